/*
 * Retrofit callback for the sticker catalog request. On success it copies each category's name and
 * list into new StickerDatum objects. It then publishes them in StickerStore.stickers and rebuilds
 * the editor's sticker pager and tabs.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;
import black.orange.panorama.camera.corner.model.StickerDatum;
import black.orange.panorama.camera.corner.model.StickerExample;
import black.orange.panorama.camera.corner.model.StickerExampleMain;
import i.a.a.a.a.sticker.StickerStore;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerCallback implements Callback<StickerExampleMain> {
    public final EditImageActivity activity;
    public StickerCallback(EditImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<StickerExampleMain> callResponse, Response<StickerExampleMain> response) {
        StickerExample category;
        // Only successful HTTP responses are handled. Any other status leaves the stickers and
        // pager as they were.
        if (response.isSuccessful()) {
            category = response.body().getData();
            ArrayList<StickerDatum> stickerDatum = new ArrayList();
            for(int i = 0; i < category.getData().size(); ++i) {
                StickerDatum obj = new StickerDatum();
                obj.setCategoryName(category.getData().get(i).getCategoryName());
                obj.setCategoryList(category.getData().get(i).getCategoryList());
                stickerDatum.add(obj);
            }
            // The shared sticker list is assigned before the new pager adapter is created.
            StickerStore.stickers = stickerDatum;
            activity.pagerAdapter = new EditImageActivity.StickerPagerAdapter(activity.getSupportFragmentManager());
            // The adapter is set before setupWithViewPager so the TabLayout builds its tabs from
            // this adapter's pages.
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        }
    }
    @Override
    public void onFailure(Call<StickerExampleMain> callResponse, Throwable t) {
        // A network failure changes no UI or sticker state.
        t.fillInStackTrace();
    }
}

/*
 * Row click listener that opens Share_Activity with the file path of the tapped gallery item as
 * the "path" extra.
 */
package app.ads.ui;

import android.content.Intent;
import android.view.View;

import black.orange.panorama.camera.corner.Share_Activity;

public class ShareItemClick  implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;
    public ShareItemClick(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.activity,
                Share_Activity.class);
        // The path is read from the adapter's array when the click happens, using the position
        // captured at bind time.
        i.putExtra("path", adapter.paths[position]);
        adapter.activity.startActivity(i);
    }
}

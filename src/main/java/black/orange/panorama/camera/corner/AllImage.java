/*
 * Shows the pictures saved in the 360PanoramaCamera folder of the public DCIM directory as a
 * two-column grid, next to a native ad card. onCreate does all the work in one pass. It applies
 * child-directed, G-rated ad settings, builds and starts a native ad load, and wires the back
 * arrow. It then lists the folder and hands the absolute paths to GalleryAdapter. When no path
 * array is produced, the ad card is hidden and a toast reports that no image was found.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ui.AdLoaderStub;
import app.ads.ui.NativeAdRenderer;
import app.ads.ui.BannerAdStub;
import app.ads.ui.GalleryAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.common.internal.Preconditions;

import j.d.b.a.b.l.d;
import app.proto.a60;
import app.proto.ds;
import app.proto.e90;
import app.proto.eq;
import app.proto.fr;
import app.proto.kr;
import app.proto.ku;
import app.proto.lu;
import app.proto.mq;
import app.proto.mr;
import app.proto.ux;
import app.proto.wt;
import app.proto.xt;
import app.proto.xu;

import java.io.File;

public class AllImage extends Activity
{
    /**
     * Absolute paths of every entry in imageDir, in the order listFiles returns them. It stays
     * null when storage is not mounted, the folder is missing or listing throws, and that null
     * selects the empty-state branch at the end of onCreate.
     */
    public String[] imagePaths;
    public GalleryAdapter imageAdapter;
    /**
     * Set only when external storage is mounted; otherwise it stays null.
     */
    public File imageDir;
    public File[] imageFiles;
    public RecyclerView recyclerView;
    public CardView adCard;
    public LinearLayout adContainer;
    public RelativeLayout bottomAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_image);
        // These lookups search the all_image layout, so setContentView must run first or they
        // return null.
        bottomAdLayout = (RelativeLayout) findViewById(R.id.rl_ads_bottom);
        adCard = (CardView) findViewById(R.id.cv_native_ad);
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        // The SDK is initialized with an AdLoaderStub callback before the global request
        // configuration is read and replaced.
        MobileAds.initialize(this, new AdLoaderStub(this));
        // The current configuration is copied, tagged for child-directed treatment and capped at a
        // G rating, then written back so that later requests carry these settings.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(1);
        configBuilder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(configBuilder.build());

        String adUnitId = getString(R.string.native_id);
        Preconditions.checkNotNull(this, "context cannot be null");
        kr clientBuilder = mr.f.b;
        a60 adapterCreator = new a60();
        ds loaderBuilder = (ds) new fr(clientBuilder, this, adUnitId, adapterCreator).d(this, false);
        NativeAdRenderer nativeAdRenderer = new NativeAdRenderer(this);
        // Each of the three builder steps below catches its own RemoteException, passes it to d.l2
        // with a message and carries on, so one failed step does not stop the rest.
        try {
            loaderBuilder.O0(new e90(nativeAdRenderer));
        } catch (RemoteException ex) {
            d.l2("Failed to add google native ad listener", ex);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // With startMuted false, native ad video starts with sound; the options reach the builder
        // wrapped in xu inside the ux argument.
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.Q1(new ux(4, false, -1, false, 1, new xu(videoOptions), false, 0));
        } catch (RemoteException ex) {
            d.l2("Failed to specify native ad options", ex);
        }
        BannerAdStub adListener = new BannerAdStub(this);
        try {
            loaderBuilder.X0(new eq(adListener));
        } catch (RemoteException ex) {
            d.l2("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        // If building throws, a loader around ku and lu is made instead, so adLoader is always
        // assigned before the load call below.
        try {
            adLoader = new AdLoader(this, loaderBuilder.b(), mq.a);
        } catch (RemoteException ex) {
            d.b2("Failed to build AdLoader.", ex);
            lu stubLoader = new lu();
            adLoader = new AdLoader(this, new ku(stubLoader), mq.a);
        }
        wt requestDataBuilder = new wt();
        requestDataBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xt requestData = new xt(requestDataBuilder);
        // A RemoteException from starting the load goes to d.b2, and the gallery setup below still
        // runs.
        try {
            adLoader.c.Z(adLoader.a.a(adLoader.b, requestData));
        } catch (RemoteException ex) {
            d.b2("Failed to load ad.", ex);
        }

        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllImage.this.finish();
            }
        });
        // Only the mounted state sets imageDir; any other state shows the toast and leaves
        // imageDir null, which skips the listing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            this.imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/360PanoramaCamera");
        } else {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // isDirectory is false for a missing folder, so a device with no saved pictures reaches
        // the empty branch with imagePaths still null.
        if (this.imageDir != null && this.imageDir.isDirectory()) {
            try {
                // If listFiles returns null, reading its length throws, the catch shows a toast,
                // and imagePaths stays null.
                this.imageFiles = this.imageDir.listFiles();
                // An empty folder gives a zero-length array, not null, so the grid branch still
                // runs with no cells; three files give paths at indices 0, 1 and 2.
                this.imagePaths = new String[this.imageFiles.length];
                for (int i = 0; i < this.imageFiles.length; i++) {
                    this.imagePaths[i] = this.imageFiles[i].getAbsolutePath();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "No Image Found", Toast.LENGTH_LONG).show();
            }
        }
        if (this.imagePaths != null) {
            this.adCard.setVisibility(View.VISIBLE);
            this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // A span count of 2 puts two paths per row, so five images fill three rows.
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            this.imageAdapter = new GalleryAdapter(this, this.imagePaths);
            this.recyclerView.setAdapter(this.imageAdapter);
            // Returning here keeps the hide-and-toast code below from running once the grid is set
            // up.
            return;
        }
        this.adCard.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "No Image Found", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity.
        super.onBackPressed();
    }
}

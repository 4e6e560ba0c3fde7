/*
 * Shows a help screen with a native ad card and an interstitial that may appear when the user
 * leaves. onCreate applies child-directed, G-rated ad settings. It then posts an
 * InterstitialLoadTask to the UI thread with a new AdRequest, and builds and starts a native ad
 * load against the application context. The back arrow and the system back key both go through
 * onBackPressed. onBackPressed finishes the activity and shows interstitialAd when that field is
 * non-null.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ads.ui.InterstitialLoadTask;
import app.ads.ui.GoogleNativeAdRenderer;
import app.ads.ui.HelpBannerStub;
import app.ads.ui.HelpCallbackNoOp;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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

public class HelpActivity extends Activity
{
    public ImageView backButton;
    public CardView adCard;
    public FrameLayout adContainer;
    /**
     * Read only by onBackPressed; while it is null, back falls through to the default handling.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        adCard = (CardView) findViewById(R.id.cv_native_ad);
        // These lookups need the help layout set first, or they return null.
        adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        // As in the gallery screen, initialization and the child-directed, G-rated configuration
        // come before any request here, so the requests below carry these settings.
        MobileAds.initialize(this, new HelpCallbackNoOp(this));
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(1);
        configBuilder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(configBuilder.build());

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        // The interstitial load is posted to the UI thread and gets this activity along with the
        // request.
        runOnUiThread(new InterstitialLoadTask(this, adRequest));
        // The native loader is built against the application context; only GoogleNativeAdRenderer
        // and HelpBannerStub receive the activity itself.
        Context applicationContext = getApplicationContext();
        String adUnitId = getString(R.string.native_id);
        Preconditions.checkNotNull(applicationContext, "context cannot be null");
        kr clientBuilder = mr.f.b;
        a60 adapterCreator = new a60();
        ds loaderBuilder = (ds) new fr(clientBuilder, applicationContext, adUnitId, adapterCreator).d(applicationContext, false);
        GoogleNativeAdRenderer nativeAdRenderer = new GoogleNativeAdRenderer(this);
        // Each builder step catches its own RemoteException, passes it to d.l2 and lets setup
        // continue.
        try {
            loaderBuilder.O0(new e90(nativeAdRenderer));
        } catch (RemoteException ex) {
            d.l2("Failed to add google native ad listener", ex);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = false;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.Q1(new ux(4, false, -1, false, 1, new xu(videoOptions), false, 0));
        } catch (RemoteException ex) {
            d.l2("Failed to specify native ad options", ex);
        }
        HelpBannerStub adListener = new HelpBannerStub(this);
        try {
            loaderBuilder.X0(new eq(adListener));
        } catch (RemoteException ex) {
            d.l2("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            // If building throws, a loader around ku and lu takes its place, so the load call
            // below always has a loader.
            adLoader = new AdLoader(applicationContext, loaderBuilder.b(), mq.a);
        } catch (RemoteException ex) {
            d.b2("Failed to build AdLoader.", ex);
            lu stubLoader = new lu();
            adLoader = new AdLoader(applicationContext, new ku(stubLoader), mq.a);
        }
        wt requestDataBuilder = new wt();
        requestDataBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xt requestData = new xt(requestDataBuilder);
        try {
            // A RemoteException here goes to d.b2, and the back arrow is still wired afterwards.
            adLoader.c.Z(adLoader.a.a(adLoader.b, requestData));
        } catch (RemoteException ex) {
            d.b2("Failed to load ad.", ex);
        }
        backButton = (ImageView) findViewById(R.id.back);
        // The arrow calls onBackPressed, so it gets the same interstitial handling as the system
        // back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs before the check, so the activity is already finishing when the ad is shown
        // or the default back handling runs.
        finish();
        // Show the pending ad if there is one, otherwise go back normally
        InterstitialAd adx = this.interstitialAd;
        if (adx != null) {
            adx.show(this);
        } else {
            super.onBackPressed();
        }
    }
}

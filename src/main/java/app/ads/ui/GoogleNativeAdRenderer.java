/*
 * Shows a loaded native ad inside HelpActivity's ad card. onNativeAdLoaded makes adCard visible,
 * inflates the google_native_ad layout, lets populateAdView bind the asset views, then swaps the
 * result into adContainer. A null body, call-to-action or store text becomes INVISIBLE so the
 * layout keeps its space, while a null icon becomes GONE. Video lifecycle events go to
 * HelpVideoCallbacks.
 */
package app.ads.ui;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.panorama.camera.corner.HelpActivity;
import black.orange.panorama.camera.corner.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.proto.c90;
import app.proto.gu;

public class GoogleNativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
  public final HelpActivity activity;

  public GoogleNativeAdRenderer(HelpActivity activity) {
    this.activity = activity;
  }
  public void onNativeAdLoaded(NativeAd nativeAd) {
    activity.adCard.setVisibility(View.VISIBLE);
    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
            .inflate(R.layout.google_native_ad, null);
    populateAdView(nativeAd, adView);
    // Clearing first means each loaded ad replaces the previous one instead of stacking beside it.
    activity.adContainer.removeAllViews();
    activity.adContainer.addView(adView);
  }
  private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
    // Set the media view.
    MediaView mediaView = adView.findViewById(R.id.ad_media);
    // This same mediaView receives the ad's media content only after all the text assets are
    // bound.
    adView.setMediaView(mediaView);

    // Set other ad assets.
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setStoreView(adView.findViewById(R.id.ad_store));

    // The cast requires the loaded ad to be a c90; any other NativeAd type would throw
    // ClassCastException.
    c90 ad = (c90) nativeAd;
    String headline = null;
    try {
      headline = ad.a.b();
    } catch (RemoteException e) {
      // On RemoteException the exception goes to b2 and headline stays null, so the headline view
      // shows empty text.
      j.d.b.a.b.l.d.b2("", e);
    }
    ((TextView) adView.getHeadlineView()).setText(headline);

    if (nativeAd.getBody() == null) {
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    if (nativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    // GONE rather than INVISIBLE, so the icon's space collapses when ad.c is null.
    if (ad.c == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(
              ad.c.b_3);
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    if (nativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
    }

    mediaView.setMediaContent(nativeAd.getMediaContent());

    adView.setNativeAd(nativeAd);

    // Hook up the video controller of the media content.
    gu mediaContent = (gu) nativeAd.getMediaContent();
    // When mediaContent.a.h() returns non-null, that value is handed to mediaContent.b.b. A
    // RemoteException is passed to b2 and binding goes on.
    try {
      if (mediaContent.a.h() != null) {
        mediaContent.b.b(mediaContent.a.h());
      }
    } catch (RemoteException e) {
      j.d.b.a.b.l.d.b2("Exception occurred while getting video controller", e);
    }
    // Sits outside the try, so HelpVideoCallbacks is attached even when the lookup above threw.
    mediaContent.b.setVideoLifecycleCallbacks(new HelpVideoCallbacks(activity));
  }
}

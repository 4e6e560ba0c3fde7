/*
 * Shows a loaded native ad in AllImage's bottom ad area. onNativeAdLoaded makes bottomAdLayout and
 * adCard visible, inflates ad_unit_admob_small, and lets populateAdView bind the headline, body,
 * call-to-action, icon, store and advertiser views. It then swaps the result into adContainer. A
 * null text asset becomes INVISIBLE so its space stays, a null icon becomes GONE, and no media
 * view is bound.
 */
package app.ads.ui;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import black.orange.panorama.camera.corner.AllImage;
import black.orange.panorama.camera.corner.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.proto.c90;

public class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
  public final AllImage activity;

  public NativeAdRenderer(AllImage activity) {
    this.activity = activity;
  }
  public void onNativeAdLoaded(NativeAd nativeAd) {
    activity.bottomAdLayout.setVisibility(View.VISIBLE);
    activity.adCard.setVisibility(View.VISIBLE);
    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
            .inflate(R.layout.ad_unit_admob_small, null);
    populateAdView(nativeAd, adView);
    // Removing old views first keeps a single ad in the container after each load.
    activity.adContainer.removeAllViews();
    activity.adContainer.addView(adView);
  }
  private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
    // Set the ad assets.
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

    // Requires the loaded ad to be a c90; another NativeAd type throws ClassCastException here.
    c90 ad = (c90) nativeAd;
    String headline;
    try {
      headline = ad.a.b();
    } catch (RemoteException e) {
      // headline is reset to null, which the headline TextView shows as empty text.
      j.d.b.a.b.l.d.b2("", e);
      headline = null;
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

    String advertiser;
    try {
      // ad.a.h() is read here to choose visibility and read again below for the text. If only the
      // second read throws, the advertiser view is visible but empty.
      advertiser = ad.a.h();
    } catch (RemoteException e) {
      j.d.b.a.b.l.d.b2("", e);
      advertiser = null;
    }
    if (advertiser == null) {
      adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      String advertiserText = null;
      try {
        advertiserText = ad.a.h();
      } catch (RemoteException e) {
        j.d.b.a.b.l.d.b2("", e);
      }
      ((TextView) adView.getAdvertiserView()).setText(advertiserText);
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // Called last, once every asset view is assigned and filled.
    adView.setNativeAd(nativeAd);
  }
}

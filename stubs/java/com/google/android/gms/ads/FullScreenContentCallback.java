// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

/** NativeAdOptions as sent to the loader. */
public class ux {
    public final int version;
    public final xu videoOptions;

    public ux(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, xu videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.videoOptions = videoOptions;
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated in the decompiled app), which cannot be had
// here: it initialises, answers its listeners and delivers a plain test ad; nothing is fetched.
package app.proto;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/** The native test ad: a its engine (b headline, h advertiser), c its icon (b_3 drawable). */
public class c90 extends NativeAd {
    public final Engine a = new Engine();
    public final Icon c = new Icon();
    public final gu media = new gu();

    public static class Engine {
        public String b() throws RemoteException {
            return "Test ad";
        }

        public String h() throws RemoteException {
            return "Test advertiser";
        }
    }

    public static class Icon {
        public final Drawable b_3 = new ColorDrawable(Color.rgb(0, 150, 136));
    }

    public String getBody() {
        return "A plain test ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public gu getMediaContent() {
        return media;
    }

    public String getStore() {
        return "Store";
    }
}

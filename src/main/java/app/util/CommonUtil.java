/*
 * Small stateless static helpers, mostly string building either by concatenation or by appending
 * into a StringBuilder, plus one-line wrappers for view inflation, Binder proxy reading and a
 * linear value mapping. The append methods mutate the caller's builder, and those returning a
 * String return its whole contents, not just the appended text. The new methods hand back an
 * unfinished StringBuilder for further appends, while the build methods finish with toString.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import h.m.b.m_2;

import j.d.b.a.b.l.d;

import org.xmlpull.v1.XmlPullParser;

/** Shared string-building and view helpers. */
public class CommonUtil {
    /**
     * Shift by origin, scale, then add offset: value 5, origin 2, scale 3 and offset 1 give (5 -
     * 2) * 3 + 1 = 10.
     */
    public static float mapValue(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Plain int addition, which wraps silently on overflow.
     */
    public static int sumInts(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatLong(String s, long value) {
        return s + value;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    /**
     * m is rendered through its toString; a null m or string appears as the text null.
     */
    public static String concatWithObject(String s, m_2 m, String s2) {
        return s + m + s2;
    }

    public static String concatStrings(String s, String s2) {
        return s + s2;
    }

    public static String concatThree(String s, String s2, String s3) {
        return s + s2 + s3;
    }

    /**
     * The result includes whatever sb already held: sb holding "a" with "b" and "c" returns "abc",
     * and sb keeps that text.
     */
    public static String appendTwo(StringBuilder sb, String s, String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String s, String s2, String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * The parser's position description comes first, then s, both added to sb.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String s) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(s);
        return sb.toString();
    }

    /**
     * Int arithmetic may wrap; for "a" (hash 97), i 3 and i2 2 the result is (97 + 3) * 2 = 200.
     */
    public static int hashMix(String s, int i, int i2) {
        return (s.hashCode() + i) * i2;
    }

    /**
     * i is only an initial capacity and the builder grows past it; (16, "w=", 4, ",h=", 3) yields
     * w=4,h=3.
     */
    public static StringBuilder newSizedBuilder(int i, String s, int i2, String s2, int i3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(s);
        sb.append(i2);
        sb.append(s2);
        sb.append(i3);
        return sb;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderPair(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    public static StringBuilder newBuilderTriple(String s, String s2, String s3) {
        return new StringBuilder().append(s).append(s2).append(s3);
    }

    public static void appendLong(StringBuilder sb, String s, long value, String s2) {
        sb.append(s);
        sb.append(value);
        sb.append(s2);
    }

    public static void appendFourStrings(StringBuilder sb, String s, String s2, String s3, String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Returns rather than throws a new RemoteException with no message; e is passed only to d.b2.
     */
    public static RemoteException logRemoteException(String tag, Throwable e) {
        d.b2(tag, e);
        return new RemoteException();
    }

    /**
     * The inflater uses viewGroup's context even when root is another group; with attachToRoot
     * true the returned view is root, not the inflated layout.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not use it afterwards; a
     * null binder gives a null proxy.
     */
    public static IObjectWrapper readProxy(Parcel parcel) {
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return proxy;
    }

    /**
     * Capacity only pre-sizes the builder; the result is str followed by i in decimal.
     */
    public static String buildString(int capacity, String str, int i) {
        return new StringBuilder(capacity).append(str).append(i).toString();
    }

    public static String buildMixedString(int capacity, String str, int i, String str2, int i2) {
        return new StringBuilder(capacity).append(str).append(i).append(str2).append(i2).toString();
    }

    public static String buildLongString(int capacity, String str, long value, String suffix) {
        return new StringBuilder(capacity).append(str).append(value).append(suffix).toString();
    }

    /**
     * A null adapter or layout manager shows as null; the text goes into sb and its whole contents
     * are returned.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }
}

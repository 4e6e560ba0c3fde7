/*
 * Builds fixed storage paths for a panorama folder under the public DCIM directory and for JPEG
 * files in it.
 */
package app.camera;

import android.os.Environment;

import app.util.CommonUtil;

public class CameraPaths {
    public static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    public static final String panoramaDir = CommonUtil.concatStrings(dcimPath, "/360PanoramaCamera");
    /**
     * Decimal text of the lowercased folder path's String.hashCode, so paths differing only in
     * case give the same value.
     */
    public static final String panoramaDirHash = String.valueOf(panoramaDir.toLowerCase().hashCode());

    /**
     * Name "pano1" gives panoramaDir + "/pano1.jpg"; the name is neither checked nor escaped.
     */
    public static String getJpegPath(String name) {
        return panoramaDir + '/' + name + ".jpg";
    }
}

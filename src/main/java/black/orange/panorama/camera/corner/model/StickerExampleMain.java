/*
 * Gson root model whose single field reads the VideoEditorApp object into a StickerExample, and
 * which stays null if that key is absent.
 */
package black.orange.panorama.camera.corner.model;

import com.google.gson.annotations.SerializedName;

public class StickerExampleMain {

    @SerializedName("VideoEditorApp")
    private StickerExample data = null;

    public StickerExample getData() {
        return data;
    }

    public void setData(StickerExample data) {
        this.data = data;
    }

}

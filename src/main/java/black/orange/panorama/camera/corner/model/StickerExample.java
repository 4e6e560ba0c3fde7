/*
 * Gson model for the sticker response: the list of categories under "data", which stays null when
 * that key is absent.
 */
package black.orange.panorama.camera.corner.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerExample {

    /**
     * The sticker categories under the "data" key.
     */
    @SerializedName("data")
    private List<StickerDatum> data = null;

    public List<StickerDatum> getData() {
        return data;
    }

    public void setData(List<StickerDatum> data) {
        this.data = data;
    }

}

package black.orange.panorama.camera.corner.model;

import com.google.gson.annotations.SerializedName;

public class StickerCategoryList {

    /**
     * One sticker of a category: its id and the URL of its image.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}

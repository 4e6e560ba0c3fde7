/*
 * Gson model for one sticker category, in which the JSON keys id, category and videostickers fill
 * the category id, the category name and the list of StickerCategoryList entries.
 */
package black.orange.panorama.camera.corner.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerDatum {

    @SerializedName("id")
    private String categoryId;
    @SerializedName("category")
    private String categoryName;
    @SerializedName("videostickers")
    private List<StickerCategoryList> categoryList = null;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<StickerCategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<StickerCategoryList> categoryList) {
        this.categoryList = categoryList;
    }

}

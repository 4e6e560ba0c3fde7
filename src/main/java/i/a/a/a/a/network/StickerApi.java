package i.a.a.a.a.network;

import black.orange.panorama.camera.corner.model.StickerExampleMain;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The sticker server's one call: every category with its stickers.
 */
public interface StickerApi {
    @GET("stickers")
    Call<StickerExampleMain> getStickers();
}

package i.a.a.a.a.sticker;

import black.orange.panorama.camera.corner.model.StickerDatum;

import java.util.ArrayList;

/**
 * All selection and paging state is static and shared across the process.
 */
public class StickerStore {

    public static StickerStore instance = null;

    public static int lastPosition = 0;
    public static int selectedPosition = 0;

    public static int columnCount = 1;

    public static int rowCount = 1 ;

    public static int loadedCount = 0;

    public static int pageIndex = 0;

    /**
     * Sizes of the editing area, set by ImageLayoutTask: the layout, its content and the content
     * fitted into the layout.
     */
    public static int layoutWidth, layoutHeight, contentWidth, contentHeight, fitWidth, fitHeight;

    public static ArrayList<StickerDatum> stickers = new ArrayList<StickerDatum>();


}

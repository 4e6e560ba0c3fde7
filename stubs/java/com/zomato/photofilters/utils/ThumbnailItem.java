// Replacement for the photo-filter library (com.zomato.photofilters), which is not served: a
// thumbnail item is a filter's name, its filtered thumbnail and the filter.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem(Filter filter, Bitmap thumbnail) {
        this.filterName = filter.name;
        this.filter = filter;
        this.image = filter.processFilter(thumbnail);
    }
}

/*
 * Reports a filter preview tap by passing the captured item's Filter to the adapter's listener,
 * then asks the adapter to rebind every row.
 */
package app.stylepicker;

import android.view.View;

import com.zomato.photofilters.utils.ThumbnailItem;

public class ThumbnailItemClickListener implements View.OnClickListener {

    public final ThumbnailAdapter adapter;
    public final ThumbnailItem item;
    public final int position;

    public ThumbnailItemClickListener(ThumbnailAdapter thumbnailAdapter, ThumbnailItem item, int position) {
        this.adapter = thumbnailAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onThumbnailSelected(this.item.filter);
        // Rebinds every row rather than just the tapped one, so each preview is loaded again.
        this.adapter.notifyDataSetChanged();
    }
}

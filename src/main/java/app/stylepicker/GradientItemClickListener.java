/*
 * Forwards a tap on a gradient image to the gradient adapter's listener as the position captured
 * when the row was bound.
 */
package app.stylepicker;

import android.view.View;

public class GradientItemClickListener implements View.OnClickListener {

    public final GradientAdapter adapter;
    public final int position;


    public GradientItemClickListener(GradientAdapter gradientAdapter, int position) {
        this.adapter = gradientAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onGradientSelected(this.position);
    }
}

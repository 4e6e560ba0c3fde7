/*
 * PositionCallback that forwards each reported position unchanged to activity.setShadowColor, so
 * the position is used as that method's color argument.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;
import i.a.a.a.a.callback.PositionCallback;

public class EditImageZoomListener implements PositionCallback {
 public final EditImageActivity activity;
  public EditImageZoomListener(EditImageActivity activity) {
    this.activity = activity;
  }

  public void onPosition(int position) {
    activity.setShadowColor(position);
  }
}

/*
 * PositionCallback that forwards each reported position unchanged to activity.applyTextColor, so
 * the position is used as that method's color argument.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;
import i.a.a.a.a.callback.PositionCallback;

public class EditImageSeekListener implements PositionCallback {
  public final EditImageActivity activity;


  public EditImageSeekListener(EditImageActivity activity) {
    this.activity = activity;
  }
  public void onPosition(int position) {
    activity.applyTextColor
        (position);
  }
}

/*
 * Color-picker listener. On OK it stores the picked color in activity.strokeColor, then reapplies
 * the stroke with the current strokeWidth and that color. Cancel leaves everything unchanged.
 */
package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditImageFilterListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
  public final EditImageActivity activity;
  public EditImageFilterListener(EditImageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onOk(AmbilWarnaDialog filter, int up) {
    activity.strokeColor = up;
    activity.setStroke(activity
                           .strokeWidth,
        up);
  }

  @Override
  public void onCancel(AmbilWarnaDialog filter) {
  }
}

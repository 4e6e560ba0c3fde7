/*
 * Click listener that passes "incrX" (not "incX") to activity.moveSelected on every click; the
 * string must match what moveSelected expects.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageIncXListener implements View.OnClickListener {
  public final EditImageActivity activity;

  public EditImageIncXListener(EditImageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.moveSelected("incrX");
  }
}

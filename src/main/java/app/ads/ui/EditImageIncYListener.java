/*
 * Click listener that passes "incrY" (not "incY") to activity.moveSelected on every click; the
 * string must match what moveSelected expects.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageIncYListener implements View.OnClickListener {
  public final EditImageActivity activity;
   public EditImageIncYListener(EditImageActivity activity) {
    this.activity = activity;
  }
   public void onClick(View view) {
    activity.moveSelected("incrY");
  }
}

/*
 * Click listener that passes the command "decY" to activity.moveSelected on every click; the
 * string must match what moveSelected expects.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageDecYListener implements View.OnClickListener {
  public final EditImageActivity activity;
   public EditImageDecYListener(EditImageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.moveSelected("decY");
  }
}

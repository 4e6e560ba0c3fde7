/*
 * Click listener that passes the command "decX" to activity.moveSelected on every click; the
 * string must match what moveSelected expects.
 */
package app.ads.ui;

import android.view.View;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageDecXListener implements View.OnClickListener {
  public final EditImageActivity activity;
  public EditImageDecXListener(EditImageActivity activity) {
    this.activity = activity;

  }
  @Override
  public void onClick(View view) {
    activity.moveSelected("decX");
  }
}

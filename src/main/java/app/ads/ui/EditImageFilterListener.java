package app.ads.ui;

import black.orange.panorama.camera.corner.EditImageActivity;

public class EditImageFilterListener implements p.a.a.h_2 {
  public final EditImageActivity activity;
  public EditImageFilterListener(EditImageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void a(p.a.a filter, int up) {
    activity.strokeColor = up;
    activity.setStroke(activity
                           .strokeWidth,
        up);
  }

  @Override
  public void b(p.a.a filter) {
  }
}

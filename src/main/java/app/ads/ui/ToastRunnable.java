/*
 * Runnable that shows a short, centered toast using a custom layout holding the given message. It
 * first cancels the activity's previous toast, and it keeps the new one in the activity's toast
 * field.
 */
package app.ads.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import black.orange.panorama.camera.corner.EditImageActivity;
import black.orange.panorama.camera.corner.R;

public class ToastRunnable implements Runnable {
    public final EditImageActivity activity;
    public final String message;

    public ToastRunnable(EditImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Cancelling the earlier toast lets the new message replace it immediately instead of
        // waiting in the queue behind it.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated without a parent because the Toast hosts the view itself.
        View customToast = inflater.inflate(R.layout.layout_toast, null);
        TextView text = (TextView) customToast.findViewById(R.id.texttoast);
        text.setText(message);
        activity.toast = new Toast(activity.getApplicationContext());
        activity.toast.setView(customToast);
        activity.toast.setDuration(Toast.LENGTH_SHORT);
        activity.toast.setGravity(Gravity.CENTER, 0, 0);
        activity.toast.show();
    }

}

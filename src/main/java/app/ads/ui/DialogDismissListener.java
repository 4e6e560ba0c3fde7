/*
 * Dialog button listener that dismisses the AlertDialog it was constructed with, whichever button
 * was pressed or dialog reported the click.
 */
package app.ads.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import black.orange.panorama.camera.corner.ExitActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final AlertDialog alter;
    public DialogDismissListener(ExitActivity activity, AlertDialog alter) {
        this.alter = alter;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        alter.dismiss();
    }
}

package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import app.util.CommonUtil;
import black.orange.panorama.camera.corner.ExitActivity;
import black.orange.panorama.camera.corner.R;

import java.util.ArrayList;

public class StoreDialogItemClick implements AdapterView.OnItemClickListener {

    public final ExitActivity activity;
    /**
     * Raw list whose elements are cast to AdLinkInfo, so each one must be an AdLinkInfo or the
     * cast throws when that item is clicked.
     */
    public final ArrayList items;
    public StoreDialogItemClick(ExitActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        builder.setTitle(((AdLinkInfo) items.
                get(position)).appName);
        // The message reads "Do you want to open <appName> in Google Play Store?".
        builder.setMessage(CommonUtil.
                appendTwo(CommonUtil.newBuilder("Do you want to open "), ((AdLinkInfo) items.
                        get(position)).appName, " in Google Play Store?"));

        DialogInterface.OnClickListener openListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // The market URI is tried first. startActivity throws ActivityNotFoundException
                // when nothing can handle it, and that exception selects the http fallback.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + ((AdLinkInfo) items.get(position)).packageName));
                    activity.context.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(CommonUtil.
                                    newBuilder("http://play.google.com/store/apps/details?id=").
                                    append(((AdLinkInfo) items.get(position)).packageName).toString()));
                    activity.context.startActivity(intent);
                    // The explicit dismiss happens only on the fallback path; otherwise the
                    // AlertDialog's own button handling closes it.
                    dialog.dismiss();
                }

            }
        };
        builder.setPositiveButton("Yes", openListener);
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton("No", dismissListener);
        AlertDialog alert = builder.create();
        alert.show();

    }
}

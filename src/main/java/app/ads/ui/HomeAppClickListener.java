package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

import black.orange.panorama.camera.corner.HomeActivity;
import black.orange.panorama.camera.corner.R;

import java.util.ArrayList;

public class HomeAppClickListener implements AdapterView.OnItemClickListener {
  public final ArrayList apps;
  public final HomeActivity activity;

  public HomeAppClickListener(HomeActivity activity, ArrayList apps) {
    this.activity = activity;
    this.apps = apps;
  }
  /**
   * Every entry in apps must be an AdLinkInfo, and position indexes apps directly, so the list
   * must match the adapter's order.
   */
  public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
    h.b.c.g_2.a dialog = new h.b.c.g_2.a(activity, R.style.CustomDialogTheme);
    // Set the dialog title
    AlertController.b params = dialog.a;
    params.d = ((AdLinkInfo) apps
            .get(position)).appName;
    // Set the dialog message
    params.f = "Do you want to open "
            + ((AdLinkInfo) apps.get(position)).appName
            + " in Google Play Store?";
    
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
              public void onClick(DialogInterface dialog, int which) {
                // Tries the market: scheme first. If no activity handles it, falls back to the web
                // store URL, and only that path dismisses explicitly.
                try {
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((AdLinkInfo) apps.get(position)).packageName)));
                } catch (ActivityNotFoundException anfe) {
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                          + ((AdLinkInfo) apps.get(position)).packageName)));
                  dialog.dismiss();
                }
              }
            };
    // The positive button opens the store, and the negative one only closes the dialog.
    params.g = "Yes";
    params.h = dialogClickListener;
    DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            };
    params.i = "No";
    params.j = negativeButtonListener;
    h.b.c.g_2 alert = dialog.a();
    alert.show();
  }
}

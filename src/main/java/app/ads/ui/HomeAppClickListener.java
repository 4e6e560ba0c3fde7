/*
 * Handles taps on the home screen's app list. It reads the AdLinkInfo at the tapped position and
 * shows a themed dialog naming that app. Yes opens the app's Play Store page through a market:
 * URI, falling back to the web store URL when no activity handles it. No closes the dialog.
 */
package app.ads.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import black.orange.panorama.camera.corner.HomeActivity;
import black.orange.panorama.camera.corner.R;

import java.util.ArrayList;

public class HomeAppClickListener implements AdapterView.OnItemClickListener {
  /**
   * Raw list: every element must be an AdLinkInfo, and the list must cover each position the
   * adapter reports, or the casts and get calls fail.
   */
  public final ArrayList apps;
  public final HomeActivity activity;

  public HomeAppClickListener(HomeActivity activity, ArrayList apps) {
    this.activity = activity;
    this.apps = apps;
  }
  public void onItemClick(AdapterView<?> parent, View view,  int position, long id) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
    // Set the dialog title
    dialog.setTitle(((AdLinkInfo) apps
            .get(position)).appName);
    // Set the dialog message
    dialog.setMessage("Do you want to open "
            + ((AdLinkInfo) apps.get(position)).appName
            + " in Google Play Store?");
    
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
              public void onClick(DialogInterface dialog, int which) {
                try {
                  // apps.get(position) runs again at click time, so the link uses whatever entry
                  // sits at that position when Yes is pressed.
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ((AdLinkInfo) apps.get(position)).packageName)));
                } catch (ActivityNotFoundException anfe) {
                  // ActivityNotFoundException means nothing handles the market: scheme, so the
                  // same package id goes into the web URL instead.
                  activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                          + ((AdLinkInfo) apps.get(position)).packageName)));
                  dialog.dismiss();
                }
              }
            };
    dialog.setPositiveButton("Yes", dialogClickListener);
    DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            };
    dialog.setNegativeButton("No", negativeButtonListener);
    AlertDialog alert = dialog.create();
    alert.show();
  }
}

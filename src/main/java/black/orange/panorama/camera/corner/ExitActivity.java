/*
 * Runs an exit screen that fetches a list of promoted apps from a server, shows them in random
 * order and lets the user quit the app. onCreate sets up a full-screen layout, the Yes button and
 * the image loader. It starts LoadAppsTask only when a network connection is active; otherwise it
 * shows a non-cancelable alert. The task calls loadAppList on a background thread, which fills
 * apps, then builds shuffledApps from it and posts message 0 to handler. handler runs on the
 * thread that created the activity and attaches AppListAdapter and a StoreDialogItemClick listener
 * to the list. The fields apps, randomOrder, shuffledApps and response are shared across these
 * steps.
 */
package black.orange.panorama.camera.corner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.ui.AdLinkInfo;
import app.ads.ui.StoreDialogItemClick;
import app.ads.ui.DialogDismissListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NewApi"})
public class ExitActivity extends Activity {
    // loadAppList reads this and makes the request only when it is not the empty string.
    public String exitUrl;
    /** Address of the exit screen's app list; a setting that onCreate copies into exitUrl. */
    public static String defaultExitUrl = "https://www.app-promo.example/exit/applist.php";
    // getInstance returns a shared loader; onCreate initializes it before any row asks it to
    // display an icon.
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public ListView listView;
    // Filled by loadAppList in server order, minus any entry whose package matches this app's.
    public ArrayList<AdLinkInfo> apps = new ArrayList();
    public Context context;
    public String response;
    // Indices into apps already copied to shuffledApps; the shuffle uses it to reject repeated
    // draws.
    public ArrayList<Integer> randomOrder;
    public ArrayList<AdLinkInfo> shuffledApps = new ArrayList();
    public Button yesButton;
    public String ownPackage;
    // Holds the holder of the row most recently bound by AppListAdapter.getView and is overwritten
    // on every call.
    public ViewHolder viewHolder;

    // Keeps a row's icon and label views in the row's tag, so a reused row needs no findViewById.
    public static class ViewHolder {
        public ImageView icon;
        public TextView label;
    }

    // Binds AdLinkInfo items to exit_listview_listitem rows. Each row is animated as it is bound:
    // from below when moving forward through the list and from above when moving back.
    public class AppListAdapter extends ArrayAdapter<AdLinkInfo> {
        public int animResId;
        public Context context;
        public ArrayList<AdLinkInfo> items = new ArrayList();
        /**
         * Position of the previously bound row; starting at -1 makes row 0 count as moving
         * forward.
         */
        public int lastPosition;
        public int layoutResId;

        public AppListAdapter(Context context, int layoutResId, ArrayList<AdLinkInfo> items) {
            super(context, layoutResId, items);
            this.layoutResId = layoutResId;
            this.context = context;
            this.items = items;
            this.animResId = 1;
            this.lastPosition = -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            this.animResId = position;
            this.animResId = position + 1;
            // A null convertView means no row is available for reuse, so a new row is inflated and
            // its holder stored as the tag; otherwise the stored holder is read back.
            if (view == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) view.findViewById(R.id.exit_page_appicon);
                viewHolder.label = (TextView) view.findViewById(R.id.exit_page_appname);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            AdLinkInfo appInfo = (AdLinkInfo) this.items.get(position);
            // loadAppList stores the icon address in label, so this downloads the app icon into
            // the row's image view.
            imageLoader.displayImage(appInfo.label, viewHolder.icon);
            viewHolder.label.setText(appInfo.appName);
            viewHolder.label.setTextSize(18.0f);
            // Comparing with the last bound position picks the direction: after row 4, binding row
            // 5 uses up_from_bottom and binding row 3 uses down_from_top.
            if (position > this.lastPosition) {
                this.animResId = R.anim.up_from_bottom;
            } else {
                this.animResId = R.anim.down_from_top;
            }
            this.lastPosition = position;
            view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), this.animResId));
            return view;
        }
    }

    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        public LoadAppsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                loadAppList(ExitActivity.this);
                if (ExitActivity.this.apps.size() > 0) {
                    // Copy the fetched apps in a random order, each index used once
                    Random random = new Random();
                    ExitActivity.this.shuffledApps = new ArrayList(ExitActivity.this.apps.size());
                    ExitActivity.this.randomOrder = new ArrayList(ExitActivity.this.apps.size());
                    int i = 0;
                    while (i < ExitActivity.this.apps.size()) {
                        // Random indices are drawn until each of 0 to size-1 has been taken once,
                        // and i counts only accepted draws. With three apps, draws 2, 2, 0, 1 give
                        // the order 2, 0, 1, and the second 2 is rejected.
                        int num = random.nextInt(ExitActivity.this.apps.size());
                        if (ExitActivity.this.randomOrder.contains(Integer.valueOf(num))) {
                            ExitActivity.this.randomOrder.contains(Integer.valueOf(num));
                        } else {
                            ExitActivity.this.randomOrder.add(Integer.valueOf(num));
                            AdLinkInfo item = (AdLinkInfo) ExitActivity.this.apps.get(num);
                            ExitActivity.this.shuffledApps.add(item);
                            i++;
                        }
                    }
                }
                // Message 0 is sent even when apps is empty; handleMessage checks the size of
                // shuffledApps itself before touching the list.
                Handler handler = ExitActivity.this.handler;
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                // handleMessage has no branch for 99, so after a failure the list stays without an
                // adapter.
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    // Built when the activity is constructed, so its messages run on that thread, where views may
    // be changed. Only message 0 with a non-empty shuffledApps does anything.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 0 && ExitActivity.this.shuffledApps.size() > 0) {
                ArrayList<AdLinkInfo> items = ExitActivity.this.shuffledApps;
                if (items.size() >= 0) {
                    ExitActivity.this.listView = (ListView) ExitActivity.this.findViewById(R.id.listView_exit);
                    // The adapter and the click listener get the same shuffledApps list.
                    ExitActivity.this.listView.setAdapter(new AppListAdapter(ExitActivity.this, R.layout.exit_listview_listitem, items));
                    ExitActivity.this.listView.setOnItemClickListener(new StoreDialogItemClick(ExitActivity.this, items));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_link_layout);
        // exitUrl is copied from the static default on each creation, before the task that reads
        // it can start.
        this.exitUrl = defaultExitUrl;
        this.context = this;
        this.yesButton = (Button) findViewById(R.id.yes);
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes ends the whole app rather than just this screen: the task is moved to the
                // back and this process is killed.
                ExitActivity.this.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                ExitActivity.this.finish();
            }
        });
        // The shared loader must be initialized before the adapter first calls displayImage.
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // The options use the loading placeholder for loading, empty and failed images, cache in
        // memory and on disk, and decode as RGB_565.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.showImageOnLoading(R.drawable.exit_sample_loading);
        options.showImageForEmptyUri(R.drawable.exit_sample_loading);
        options.showImageOnFail(R.drawable.exit_sample_loading);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.considerExifParams(true);
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        options.bitmapConfig(config);
        options.build();
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
        boolean isConnected = false;
        // The list is requested only when the active network is connecting or connected, available
        // and connected; a null active network counts as offline.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            isConnected = true;
        }
        if (isConnected) {
            new LoadAppsTask().execute(new Void[0]);
            return;
        }
        // When offline, the task never starts; the alert cannot be cancelled and its OK button is
        // handled by DialogDismissListener.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage("Please Connect Internet !!!!");
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DialogDismissListener(this, alertDialog));
        alertDialog.show();
    }

    // Fetches the promoted app list from the server, skipping this app's own package
    public static void loadAppList(ExitActivity exitActivity) {
        // Posts this app's package name as the form field packagename and parses the body as JSON
        // with a data array of AppName, PkgName and AppIcon entries. It runs on LoadAppsTask's
        // background thread and appends the results to apps.
        if (!exitActivity.exitUrl.equals("")) {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The calling thread's StrictMode policy is set to permit everything before the
            // blocking request runs.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost httpPost = new HttpPost(exitActivity.exitUrl);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", exitActivity.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // A failed request returns at once with apps unchanged; the finally block shuts
                // down the client's connection manager in both cases.
                try {
                    exitActivity.response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
                } catch (Exception e) {
                    return;
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
                // A malformed body or a missing key throws JSONException, which is caught below,
                // so entries added before the failure stay in apps.
                JSONArray jArray = new JSONObject(exitActivity.response).getJSONArray("data");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    String label = obj.getString("AppName");
                    String pkg = obj.getString("PkgName");
                    String icon = obj.getString("AppIcon");
                    // Entries whose PkgName equals this app's trimmed package name are dropped; of
                    // three entries where one names this app, two are added.
                    String packageName = exitActivity.getApplicationContext().getPackageName().trim();
                    exitActivity.ownPackage = packageName;
                    if (!pkg.equals(packageName)) {
                        AdLinkInfo newApp = new AdLinkInfo();
                        newApp.appName = label;
                        newApp.packageName = pkg;
                        // The icon address goes into label, which AppListAdapter passes to
                        // ImageLoader.
                        newApp.label = icon;
                        exitActivity.apps.add(newApp);
                    }
                }
            } catch (JSONException e) {
                e.toString();
            } catch (IOException e) {
                e.toString();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from this screen opens HomeActivity and finishes this one, instead of leaving the
        // app.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }
}

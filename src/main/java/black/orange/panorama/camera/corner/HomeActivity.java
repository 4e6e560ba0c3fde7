/*
 * Home screen: its buttons open help, the image album, panorama capture, the store listing and the
 * policy page, it shows a banner and an interstitial ad, and it fills a grid with up to three
 * other apps fetched from a server. onCreate builds the ads, the button listeners and the image
 * loader. On each resume with a network, LoadLinksTask calls fetchApps on a worker thread to fill
 * allApps, picks up to three entries into selectedApps and sends message 0 to handler. The handler
 * then inflates the link layout and binds selectedApps through BottomAdapter. On API 23 and up,
 * the album and start buttons go through checkPermissions first, and onRequestPermissionsResult
 * answers that request.
 */
package black.orange.panorama.camera.corner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.ui.AdLinkInfo;
import app.ads.ui.HomeAppClickListener;
import app.ads.ui.HomeInterstitialCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in public fields that the inner task, handler, adapter and static fetchApps read and
 * write directly, so a change to one field's meaning affects all of them.
 */
public class HomeActivity extends Activity {

    /**
     * Null until LoadCallback supplies an ad, and null again after a failed load; the album button
     * shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public FrameLayout adContainer;
    public ImageView startButton, albumButton, helpButton,
            rateButton, privacyButton;
    public ImageLoader imageLoader;
    public Context context;
    public final static int DEFAULT_VALUE = 0;
    /**
     * serverUrl is copied from moreAppsUrl on each resume before a fetch; response holds the raw
     * reply body that fetchApps parses.
     */
    public String serverUrl, response;
    /** Address of the more-apps server; a setting that onResume copies into serverUrl. */
    public static String moreAppsUrl = "https://www.appstudio.example/MoreApps/AppFront/appfront.php";
    /**
     * Every fetched app except this one; fetchApps only appends, so onResume swaps in a new list
     * before refetching.
     */
    public ArrayList<AdLinkInfo> allApps = new ArrayList<>();
    /**
     * Up to three entries drawn from allApps; this is the list the grid shows and its click
     * listener receives.
     */
    public ArrayList<AdLinkInfo> selectedApps = new ArrayList<>();
    /**
     * Indexes into allApps already drawn in the current pick, so the loop can skip repeats.
     */
    public ArrayList<Integer> randomIndexes;
    /**
     * Shared by every getView call, which reassigns it before use, so it carries nothing from one
     * row to the next.
     */
    public ItemHolder holder;
    public String currentPackage;


    /**
     * Must run after setContentView, because it looks up the banner container in the inflated
     * layout; the request configuration is set before either ad request is built so that both
     * carry it.
     */
    public final void setupAds() {
        // Initialize the ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(1);
        configBuilder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(configBuilder.build());

        // Load an ad into the banner view.
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));
        adContainer.addView(bannerAd);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(adRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp, for example 1080 px at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        // The SDK picks the banner height for that dp width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HomeActivity.this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        final AdRequest request = new AdRequest(requestBuilder);
        // Called from onCreate on the main thread, so the loader runs at once rather than being
        // queued.
        runOnUiThread(new InterstitialLoader(this, request));
    }

    /** Loads the interstitial that the album button shows. */
    public class InterstitialLoader implements Runnable {
        public final HomeActivity activity;
        public final AdRequest request;

        public InterstitialLoader(HomeActivity activity, AdRequest request) {
            this.activity = activity;
            this.request = request;
        }

        /**
         * Uses the ad unit from the interstitial string resource; the outcome arrives in
         * LoadCallback, which writes the outer interstitialAd field.
         */
        public void run() {
            InterstitialAd.load(HomeActivity.this, getResources().getString(R.string.interstitial), request, new LoadCallback(this));
        }

        public class LoadCallback extends InterstitialAdLoadCallback {
            public final InterstitialLoader parent;

            public LoadCallback(InterstitialLoader parent) {
                this.parent = parent;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field makes the album button skip the ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter shadows the outer field, so the qualified name is needed to store
                // it.
                HomeActivity.this.interstitialAd = interstitialAd;
                HomeInterstitialCallback interstitialCallback = new HomeInterstitialCallback(this);
                HomeActivity.this.interstitialAd.setFullScreenContentCallback(interstitialCallback);
            }
        }
    }

    /**
     * Returns true only when storage write, storage read and camera are all granted. Otherwise it
     * requests just the missing ones with code 100 and returns false, so the calling click is
     * dropped and the user taps again after granting. For example, with only the camera missing,
     * the request carries that one permission.
     */
    public boolean checkPermissions() {
        boolean hasPermissionWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionView = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        ArrayList<String> permissions = new ArrayList<>();
        if (!hasPermissionWriteExternalStorage) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!hasPermissionReadExternalStorage) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!hasPermissionView) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.isEmpty()) {
            return true;
        }
        String[] permissionsArr = new String[permissions.size()];
        permissionsArr = permissions.toArray(permissionsArr);
        for (String permission : permissionsArr) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissionsArr) + " must not contain null or empty values");
            }
        }
        // On API 23 and up the framework request is called directly; below that, ActivityCompat is
        // used only if this activity implements its result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                ((ActivityCompat.RequestPermissionsRequestCodeValidator) this).validateRequestPermissionsRequestCode(100);
            }
            requestPermissions(permissionsArr, 100);
        } else if (this instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ActivityCompat.requestPermissions(this, permissionsArr, 100);
        }
        return false;
    }

    /**
     * setContentView must come before setupAds and the findViewById calls, which all read the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        setupAds();
        startButton = (ImageView) findViewById(R.id.ivstart);
        albumButton = (ImageView) findViewById(R.id.ivalbum);
        helpButton = (ImageView) findViewById(R.id.ivhelp);
        rateButton = (ImageView) findViewById(R.id.ivrate);
        privacyButton = (ImageView) findViewById(R.id.ivprivacy);
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Intent intent = new Intent(HomeActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Below API 23 permissions are granted at install, so the album opens directly; on
                // newer versions a missing permission ends the click after the request is raised.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent = new Intent(HomeActivity.this, AllImage.class);
                    startActivity(intent);
                    // AllImage is started first, and the ad is shown afterwards only if one has
                    // loaded.
                    if (interstitialAd == null) {
                        return;
                    }
                    interstitialAd.show(HomeActivity.this);
                } else {
                    if (!checkPermissions()) {
                        return;
                    }
                    Intent intent = new Intent(HomeActivity.this, AllImage.class);
                    startActivity(intent);
                    if (interstitialAd == null) {
                        return;
                    }
                    interstitialAd.show(HomeActivity.this);
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same permission rule as the album button, without an ad.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent = new Intent(HomeActivity.this, PanoramaActivity.class);
                    startActivity(intent);
                } else {
                    if (!checkPermissions()) {
                        return;
                    }
                    Intent intent = new Intent(HomeActivity.this, PanoramaActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Rate button click code
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    // The market URI opens the store listing for this package; a device with no
                    // handler for it throws ActivityNotFoundException, which is answered with a
                    // toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(HomeActivity.this,
                            "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Orange_Policy.class);
                startActivity(intent);
            }
        });
        // The handler and BottomAdapter read this field; it is set here, before onResume can start
        // a fetch.
        context = this;
        imageLoader = ImageLoader.getInstance();
        // The same singleton is later used by BottomAdapter to load icon URLs.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        // Settings: one placeholder for loading, empty URI and failure, memory and disk caching,
        // and EXIF orientation.
        options.showImageOnLoading(R.drawable.exit_sample_loading);
        options.showImageForEmptyUri(R.drawable.exit_sample_loading);
        options.showImageOnFail(R.drawable.exit_sample_loading);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.considerExifParams(true);
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        options.bitmapConfig(bitmapConfig);
        options.build();
    }

    /**
     * Keeps a row's two views in its tag, so recycled rows skip findViewById.
     */
    public static class ItemHolder {
        public TextView name;
        public ImageView icon;
    }

    /**
     * Created with the thread that constructs the activity, the main thread, so handleMessage may
     * touch views even though LoadLinksTask sends from a worker thread. Only what 0 is handled;
     * 99, sent after a fetch error, matches no case and is ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DEFAULT_VALUE:
                    // The grid is drawn only when at least one app was selected; with an empty
                    // list the link layout is left as it was.
                    if (selectedApps.size() > 0 && selectedApps.size() >= 0) {
                        RelativeLayout dynamicLayout = findViewById(R.id.orange_link_layout);
                        dynamicLayout.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View frontLinkLayout = inflater.inflate(R.layout.orange_front_link_layout, null);
                        // Clearing first means repeated resumes replace the grid instead of
                        // stacking copies.
                        dynamicLayout.removeAllViews();
                        dynamicLayout.addView(frontLinkLayout);
                        ExpandableHeightGridView bottomGridView = frontLinkLayout.findViewById(R.id.bottom_gridview);
                        // The adapter and the click listener get the same list, so a position in
                        // one matches an entry in the other.
                        BottomAdapter adapter = new BottomAdapter(context, R.layout.orange_front_listitem, selectedApps);
                        bottomGridView.setAdapter(adapter);
                        bottomGridView.setExpanded(true);
                        bottomGridView.setOnItemClickListener(new HomeAppClickListener(HomeActivity.this, selectedApps));
                    }
                    break;
            }
        }
    };

    /**
     * Handles only request code 100. The map starts with all three as granted, so permissions left
     * out of this request because they were already held count as granted. Each result then
     * overwrites its entry. For example, a request for the camera alone that is denied leaves the
     * camera at PERMISSION_DENIED (-1) and the others at PERMISSION_GRANTED (0), which leads to
     * the else branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            // An empty result array means the request was cancelled, so nothing is shown.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // When all three are granted nothing runs; the user taps the button again to go
                // on.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // Rationale is true after a plain denial and false after the user chose not to
                    // be asked again, so that case gets the toast pointing to settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // The positive button asks again through checkPermissions.
                                        checkPermissions();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Storage Permission required for this app")
                                .setPositiveButton("OK", dialogClickListener)
                                .setNegativeButton("Cancel", dialogClickListener).create().show();
                    } else {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }
    }

    /**
     * True only when an active network exists and reports connecting-or-connected, available and
     * connected; with no active network, for example in airplane mode, it returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * doInBackground runs on a worker thread and writes allApps, selectedApps and randomIndexes,
     * then leaves all view work to handler.
     */
    public class LoadLinksTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                fetchApps(HomeActivity.this);
                // With an empty fetch, selectedApps keeps its current contents and message 0 is
                // still sent.
                if (allApps.size() > 0) {
                    Random randomGenerator = new Random();
                    selectedApps = new ArrayList<>(3);
                    randomIndexes = new ArrayList<>(3);
                    // Picks up to three distinct apps at random
                    int i = 0;
                    // Stops at three picks or at the size of allApps, so with two apps both are
                    // taken. A repeated draw does not advance i: with five apps, draws 3, 3, 0, 4
                    // pick indexes 3, 0 and 4.
                    while (i < 3 && i < allApps.size()) {
                        int index = randomGenerator.nextInt(allApps.size());
                        if (randomIndexes.contains(index)) {
                            randomIndexes.contains(index);
                            continue;
                        }
                        randomIndexes.add(index);
                        AdLinkInfo bmi = allApps.get(index);
                        selectedApps.add(bmi);
                        i++;
                    }
                }
                // Message 0 makes the handler build the grid from selectedApps.
                handler.sendMessage(handler.obtainMessage(0));

            } catch (Exception e) {
                // Any exception from the fetch or the pick sends 99 instead of 0.
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // Replaces the default back action: ExitActivity opens and this activity finishes, leaving
        // the back stack.
        Intent intent = new Intent(this, ExitActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a change to moreAppsUrl applies to the next fetch.
        serverUrl = moreAppsUrl;
        if (isNetworkAvailable()) {
            // Replaced before refetching because fetchApps appends to allApps. New lists leave the
            // lists that the shown grid and a running fetch use unchanged. This happens only when
            // both lists hold entries.
            if (allApps.size() != 0 && selectedApps.size() != 0) {
                allApps = new ArrayList<>();
                selectedApps = new ArrayList<>();
            }
            // A new task each time, since an AsyncTask instance can execute only once.
            new LoadLinksTask().execute();
        }
    }

    /**
     * Each row shows the icon loaded from its URL, the app name, and an endless rotate animation.
     */
    public class BottomAdapter extends ArrayAdapter<AdLinkInfo> {

        public ArrayList<AdLinkInfo> items = new ArrayList<>();
        public int layoutResId;
        public Context context;

        public BottomAdapter(Context context, int layoutResourceId,
                             ArrayList<AdLinkInfo> items) {
            super(context, layoutResourceId, items);

            this.layoutResId = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // Inflates only when no recycled row is given; the cast needs context to be an
            // Activity, which the handler meets by passing this activity.
            if (row == null) {

                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);
                holder = new ItemHolder();
                holder.icon = row.findViewById(R.id.bottom_icon);
                holder.name = row.findViewById(R.id.bottom_name);
                row.setTag(holder);
            } else {
                holder = (ItemHolder) row.getTag();
            }
            AdLinkInfo irsp = items.get(position);
            // label holds the icon URL, because fetchApps stores AppIcon there.
            imageLoader.displayImage(irsp.label, holder.icon);
            holder.name.setText(irsp.appName);
            // The animation restarts on every bind, including for recycled rows.
            holder.icon.startAnimation(AnimationUtils.loadAnimation(HomeActivity.this, R.anim.rotate_indefinitely));
            return row;
        }
    }

    /**
     * A blocking network call that must run off the main thread, as LoadLinksTask does. It POSTs
     * the form field packagename, reads the body into activity.response and parses its data array
     * of objects with AppName, PkgName and AppIcon. Failures end quietly: an encoding error
     * returns before the request, and a JSON error stops parsing but keeps the entries already
     * added.
     */
    public static void fetchApps(HomeActivity activity) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(activity.serverUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
            // UrlEncodedFormEntity may throw UnsupportedEncodingException, an IOException.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException e) {
            return;
        }
        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            activity.response = EntityUtils.toString(httpEntity);
        } catch (Exception e) {
            String be = e.toString();
        }
        try {
            Log.i("Response : ", activity.response);
            JSONObject jsonObject = new JSONObject(activity.response);
            JSONArray dataArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject appObject = dataArray.getJSONObject(i);
                String appName = appObject.getString("AppName");
                String pkgName = appObject.getString("PkgName");
                String imageUrl = appObject.getString("AppIcon");
                activity.currentPackage = activity.getApplicationContext().getPackageName().trim();
                // This app's own package is skipped, so the grid never links to itself; a reply of
                // three entries with one matching adds two.
                if (!pkgName.equals(activity.currentPackage)) {
                    AdLinkInfo adLinkInfo = new AdLinkInfo();
                    adLinkInfo.appName = appName;
                    adLinkInfo.packageName = pkgName;
                    adLinkInfo.label = imageUrl;
                    activity.allApps.add(adLinkInfo);
                }
            }
        } catch (JSONException e) {
        }
    }
}

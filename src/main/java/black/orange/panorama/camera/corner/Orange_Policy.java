/*
 * Shows the privacy policy page in a WebView when a network connection is present, and otherwise
 * shows a toast; the connectivity test uses the same conditions as
 * HomeActivity.isNetworkAvailable.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Orange_Policy extends Activity {
    public WebView webView;
    public String policyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        policyUrl = "https://www.appstudio.example/MoreApps/PrivacyPolicy/app_privacy.html";
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            webView = findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to a browser.
            webView.setWebViewClient(new WebViewClient());
            // Wide viewport with overview mode fits the page width to the screen.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT)
                    .show();
        }
    }
    /**
     * Ignores its argument and loads policyUrl into the webView field, so it requires webView to
     * be assigned, which happens only in the connected branch.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(policyUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

package i.a.a.a.a.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import black.orange.panorama.camera.corner.EditImageActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Before each request, checks connectivity through the ConnectivityManager obtained from the
 * static EditImageActivity.instance; with no connected network it rewrites the request's cache
 * control to accept cached responses up to 30 days stale, otherwise the request passes unchanged.
 */
public final class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Needs EditImageActivity.instance to be set; if it is null, this throws
        // NullPointerException inside the call chain.
        ConnectivityManager manger = (ConnectivityManager) EditImageActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manger.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as offline.
        boolean isNetworkAvailable = info != null && info.isConnected();
        if (!isNetworkAvailable) {
            // 无网络时允许使用最多过期 30 天的缓存
            CacheControl cacheControl =
                    new CacheControl.Builder()
                            .maxStale(30, TimeUnit.DAYS)
                            .build();
            // Replaces the request's cache control, so any Cache-Control the caller set is lost
            // while offline.
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response response = chain.proceed(request);
        return response;
    }
}

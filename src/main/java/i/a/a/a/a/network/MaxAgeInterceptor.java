package i.a.a.a.a.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that lets the request through unchanged, then rewrites the response's Cache-Control
 * to max-age=2, so a response cache treats it as fresh for two seconds.
 */
public final class MaxAgeInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(2, TimeUnit.SECONDS)
                .build();

        // header() replaces any Cache-Control the server sent rather than adding a second value.
        Response.Builder build = originalResponse
                .newBuilder()
                .header("Cache-Control", cacheControl.toString());

        return build.build();
    }
}

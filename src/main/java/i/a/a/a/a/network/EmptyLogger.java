package i.a.a.a.a.network;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logging sink that drops every message it is given, so the logging interceptor prints nothing.
 */
public final class EmptyLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {}
}

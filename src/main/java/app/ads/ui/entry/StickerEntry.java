package app.ads.ui.entry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One sticker download: fetches url into file and reports to its callback.
 */
public class StickerEntry {
    /**
     * Every event is optional, so a callback overrides only what it needs.
     */
    public interface Callback {
        default void onComplete(File file) {
        }

        default void onError(Exception e) {
        }
    }

    public final String url;
    public final File file;
    public final Callback callback;

    public StickerEntry(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    /**
     * Blocks until the file is written; returns it, or null when the download failed.
     */
    public File download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onComplete(file);
            return file;
        } catch (IOException e) {
            callback.onError(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

// Small working replacement, on this machine, for the two outside servers the app talks to:
// the promo server (more apps on Home, the list on Exit) and the sticker server of the editor.
// Both serve the files of the folder they are given.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ReplacementServer implements AutoCloseable {
    public final HttpServer server;
    public final File root;
    /** The last form the promo list was asked with, e.g. "packagename=...". */
    public volatile String lastForm;

    private ReplacementServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/", exchange -> {
            File file = new File(root, URLDecoder.decode(exchange.getRequestURI().getPath().substring(7), "UTF-8"));
            if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /**
     * Promo server: a form POST to /applist answers {"data":[...]} from apps.json in dataDir, whose
     * AppIcon names are files of dataDir, given back as addresses on this server.
     */
    public static ReplacementServer promo(File dataDir) throws IOException {
        ReplacementServer s = new ReplacementServer(dataDir);
        s.server.createContext("/applist", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            s.lastForm = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject list = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "apps.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (var app : list.getAsJsonArray("data")) {
                JsonObject entry = app.getAsJsonObject();
                entry.addProperty("AppIcon", s.url("files/" + entry.get("AppIcon").getAsString()));
            }
            send(exchange, 200, "application/json", list.toString().getBytes(StandardCharsets.UTF_8));
        });
        return s;
    }

    /**
     * Sticker server: GET /stickers lists each subfolder of folder as a category and each image in
     * it as a sticker, as {"VideoEditorApp":{"data":[{"id","category","videostickers":[...]}]}}.
     */
    public static ReplacementServer stickers(File folder) throws IOException {
        ReplacementServer s = new ReplacementServer(folder);
        s.server.createContext("/stickers", exchange -> {
            JsonArray categories = new JsonArray();
            File[] dirs = folder.listFiles(File::isDirectory);
            Arrays.sort(dirs);
            for (File dir : dirs) {
                JsonArray stickers = new JsonArray();
                String[] images = dir.list();
                Arrays.sort(images);
                for (String image : images) {
                    JsonObject sticker = new JsonObject();
                    sticker.addProperty("id", String.valueOf(stickers.size() + 1));
                    sticker.addProperty("image", s.url("files/" + dir.getName() + "/" + image));
                    stickers.add(sticker);
                }
                JsonObject category = new JsonObject();
                category.addProperty("id", String.valueOf(categories.size() + 1));
                category.addProperty("category", dir.getName());
                category.add("videostickers", stickers);
                categories.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("data", categories);
            JsonObject body = new JsonObject();
            body.add("VideoEditorApp", data);
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        });
        return s;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

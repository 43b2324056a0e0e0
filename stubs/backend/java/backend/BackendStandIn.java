/*
 * Stand-in for the app's own HTTP backend, which is not part of this repository. It serves the
 * requests of ../shared/JOBS.md ("Backend contract") on 127.0.0.1, computing each answer from the
 * request, from its data file (data.json) and from its folder of files (files/).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendStandIn {

    private final File root;
    private final JsonObject data;
    private final Set<String> installs = new HashSet<>();
    private volatile String lastPostBody;
    private HttpServer server;

    public BackendStandIn(File root) throws IOException {
        this.root = root;
        try (Reader reader = Files.newBufferedReader(new File(root, "data.json").toPath(), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Starts serving on 127.0.0.1 at port (0 for any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The installs recorded so far, each as "appId:deviceId". */
    public synchronized Set<String> installs() {
        return new HashSet<>(installs);
    }

    public String lastPostBody() {
        return lastPostBody;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.equals("/AppProject/workwith") || path.equals("/AppProject/ipl")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if ("POST".equals(exchange.getRequestMethod())) {
                    lastPostBody = body;
                }
                send(exchange, 200, "application/json", answer(query, body, base).toString().getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(root, "files" + path);
                if (file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(Map<String, String> query, String body, String base) {
        String dataType = String.valueOf(query.get("dataType"));
        switch (dataType) {
            case "CATEGORY":
                return data.getAsJsonArray("categories");
            case "ITEM":
                return select(data.getAsJsonArray("items"), "catId", Arrays.asList(query.get("catId")));
            case "item_list":
                return select(data.getAsJsonArray("items"), "itemId", Arrays.asList(query.get("itemId")));
            case "get_fav_item_data_list":
                // body: favourite_item_request=dataType=<id>,<id>
                return select(data.getAsJsonArray("items"), "itemId", ids(body));
            case "favourite_video":
                JsonArray named = data.getAsJsonObject("videoLists").getAsJsonArray(query.get("deviceId"));
                return videos(named == null ? List.of() : idsOf(named), base);
            case "get_fav_video_meta_data_list":
                // body: favourite_video_request=appId=A&deviceId=D&dataType='<id>','<id>'
                return videos(ids(body), base);
            case "user_install":
                synchronized (this) {
                    installs.add(query.get("appId") + ":" + query.get("deviceId"));
                }
                JsonArray recorded = new JsonArray();
                recorded.add(query.get("appId") + ":" + query.get("deviceId"));
                return recorded;
            case "photo_list":
                JsonElement folder = data.getAsJsonObject("folders").get(query.get("folder_path_key"));
                return folder == null ? new JsonArray() : files(folder.getAsString());
            case "photo_list_from_folder":
                return files(query.get("folderName"));
            case "ipl_schedule":
                return data.getAsJsonArray("schedule");
            default:
                return new JsonArray();
        }
    }

    /** The ids after "dataType=" in a POST body, quotes taken off. */
    private static List<String> ids(String body) {
        String list = body.substring(body.indexOf("dataType=") + "dataType=".length());
        return Arrays.asList(list.replace("'", "").split(","));
    }

    private static List<String> idsOf(JsonArray array) {
        String[] ids = new String[array.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.get(i).getAsString();
        }
        return Arrays.asList(ids);
    }

    private static JsonArray select(JsonArray rows, String field, List<String> values) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            if (values.contains(row.getAsJsonObject().get(field).getAsString())) {
                result.add(row);
            }
        }
        return result;
    }

    /** The videos of those ids, in that order, with their image made a full URL. */
    private JsonArray videos(List<String> ids, String base) {
        JsonArray result = new JsonArray();
        for (String id : ids) {
            for (JsonElement row : data.getAsJsonArray("videos")) {
                JsonObject video = row.getAsJsonObject();
                if (video.get("videoId").getAsString().equals(id)) {
                    JsonObject answer = video.deepCopy();
                    answer.addProperty("youtubeImageURL", base + video.get("youtubeImageURL").getAsString());
                    result.add(answer);
                }
            }
        }
        return result;
    }

    /** Paths, relative to the base, of the files in a folder under files/. */
    private JsonArray files(String folder) {
        JsonArray result = new JsonArray();
        String[] names = new File(root, "files/" + folder).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                result.add(folder + "/" + name);
            }
        }
        return result;
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the media-services content server and the tweet timeline (neither can be had here):
// answers the app's REST API from the data files in stubs/data, filtering by language, category,
// id list and timestamp, paging by count and page, finding related content and recording posted
// notification tokens and the paths asked for; tests can hold its answers as a slow network would.
// Start it as the README says.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

public class ContentServer {

    private final Path data;
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile CountDownLatch held = new CountDownLatch(0);
    private HttpServer server;
    private String base;

    public ContentServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ContentServer server = new ContentServer(Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("Content server at " + server.start(port) + "api/");
    }

    /**
     * Starts on the loopback port (0 picks a free one) and returns the server's base URL.
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The tokens posted so far, as "token lang".
     */
    public List<String> getTokens() {
        return tokens;
    }

    /**
     * The paths asked for so far.
     */
    public List<String> getRequests() {
        return requests;
    }

    /**
     * Holds every answer, as a slow network would, until the returned latch is counted down.
     */
    public CountDownLatch hold() {
        held = new CountDownLatch(1);
        return held;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        requests.add(path);
        try {
            held.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        try {
            Object reply = route(path.replaceFirst("^/", "").replaceFirst("/$", ""), query);
            if (reply == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(exchange, 200, path.endsWith(".svg") ? "image/svg+xml" : "application/octet-stream", (byte[]) reply);
            } else {
                send(exchange, 200, "application/json", new Gson().toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> q) throws IOException {
        String lang = q.get("lang");
        String[] parts = path.split("/");
        // The Twitter API answers this path only to authenticated requests; this stub answers any
        // request.
        if (path.equals("1.1/statuses/user_timeline.json")) {
            return tweets(q);
        }
        if (parts[0].equals("images")) {
            return parts[1].endsWith(".svg") ? svg() : Images.png(parts[1]);
        }
        if (parts[0].equals("files")) {
            return ("%PDF-1.4 " + parts[1]).getBytes(StandardCharsets.UTF_8);
        }
        if (!parts[0].equals("api") || parts.length < 2) {
            return null;
        }
        String rest = path.substring("api/".length());
        switch (rest) {
            case "categories/article":
                return wrap("categories", keyed(byLang(load("categories"), lang), "id_category"));
            case "categories/contact":
                return wrap("categories", keyed(byLang(load("contact_categories"), lang), "id_category"));
            case "categories/gallery":
                return wrap("categories", keyed(byLang(load("gallery_categories"), lang), "id_category"));
            case "press_releases":
            case "stories":
                return articles(rest, q);
            case "featured":
                return featured(q);
            case "models":
                return models(q);
            case "contacts":
                return wrap("contacts", byLang(load("contacts"), lang));
            case "assets":
                return wrap("available_assets", loadElement("assets"));
            case "assets/stylesheet":
                return new JsonPrimitive(new String(Files.readAllBytes(data.resolve("stylesheet.css")), StandardCharsets.UTF_8));
            case "assets/info":
                JsonArray info = byLang(load("info"), lang);
                return info.size() == 0 ? null : info.get(0);
            case "company/board_of_management":
                return wrap("contacts", byLang(load("board_of_management"), lang));
            case "social":
                return wrap("social", byLang(load("social"), lang));
            case "company/annual_reports":
                return wrap("files", keyed(byLang(load("annual_reports"), lang), "year"));
            case "company/financial_results":
                return wrap("periods", indexed(load("financial_results")));
            case "company/deliveries":
                return wrap("periods", indexed(load("deliveries")));
            case "galleries":
                return wrap("galleries", keyed(filter(byLang(load("galleries"), lang),
                        item -> q.get("id_category") == null || item.get("category_id").getAsString().equals(q.get("id_category"))), "id_gallery"));
            default:
        }
        if (parts.length == 3 && parts[1].equals("galleries")) {
            JsonArray found = filter(load("galleries"), item -> item.get("id_gallery").getAsString().equals(parts[2]));
            return found.size() == 0 ? null : wrap("gallery", found.get(0));
        }
        if (parts.length == 5 && rest.startsWith("notifications/tokens/android/")) {
            tokens.add(URLDecoder.decode(parts[4], "UTF-8") + " " + lang);
            JsonObject reply = new JsonObject();
            reply.addProperty("response", 1);
            return reply;
        }
        if (parts.length == 4 && parts[3].equals("related")) {
            return related(parts[1], Long.parseLong(parts[2]), lang);
        }
        if (parts.length == 3 && parts[1].equals("press_releases")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("response", filter(load("press_releases"), withId(parts[2])).size());
            return reply;
        }
        return null;
    }

    /**
     * Press releases or stories: newest first, filtered by language, category, timestamp (newer
     * than) and id list, paged by count and page; without details only id to timestamp.
     */
    private JsonObject articles(String file, Map<String, String> q) throws IOException {
        JsonArray items = filter(byLang(load(file), q.get("lang")), item ->
                (q.get("category") == null || item.getAsJsonArray("categories").contains(new JsonPrimitive(Long.parseLong(q.get("category")))))
                        && (q.get("timestamp") == null || item.get("timestamp").getAsLong() > Long.parseLong(q.get("timestamp")))
                        && (q.get("internal_id") == null || ids(q).contains(item.get("internal_id").getAsLong())));
        List<JsonElement> sorted = new ArrayList<>();
        items.forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement item) -> item.getAsJsonObject().get("date_of_publication").getAsLong()).reversed());
        if (q.get("count") != null) {
            int count = Integer.parseInt(q.get("count"));
            int page = q.get("page") == null ? 1 : Integer.parseInt(q.get("page"));
            sorted = sorted.subList(Math.min(sorted.size(), (page - 1) * count), Math.min(sorted.size(), page * count));
        }
        JsonArray paged = new JsonArray();
        sorted.forEach(paged::add);
        if (!"true".equals(q.get("details"))) {
            JsonObject timestamps = new JsonObject();
            paged.forEach(item -> timestamps.add(item.getAsJsonObject().get("internal_id").getAsString(), item.getAsJsonObject().get("timestamp")));
            return wrap("articles", timestamps);
        }
        return wrap("articles", keyed(paged, "internal_id"));
    }

    private JsonObject featured(Map<String, String> q) throws IOException {
        JsonArray items = filter(byLang(load("featured"), q.get("lang")), item ->
                (q.get("timestamp") == null || item.get("timestamp").getAsLong() > Long.parseLong(q.get("timestamp")))
                        && (q.get("internal_id") == null || ids(q).contains(item.get("internal_id").getAsLong())));
        if ("true".equals(q.get("details"))) {
            return wrap("articles", keyed(items, "internal_id"));
        }
        JsonArray entries = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            for (String key : new String[]{"internal_id", "timestamp", "carousel_position", "categories"}) {
                entry.add(key, item.get(key));
            }
            entries.add(entry);
        }
        return wrap("articles", entries);
    }

    private JsonObject models(Map<String, String> q) throws IOException {
        JsonArray items = filter(byLang(load("models"), q.get("lang")), item ->
                q.get("internal_id") == null || ids(q).contains(item.get("internal_id").getAsLong()));
        if ("true".equals(q.get("details"))) {
            return wrap("articles", keyed(items, "internal_id"));
        }
        JsonObject timestamps = new JsonObject();
        items.forEach(item -> timestamps.add(item.getAsJsonObject().get("internal_id").getAsString(), item.getAsJsonObject().get("timestamp")));
        return wrap("articles", timestamps);
    }

    /**
     * Press releases and stories of the item's language that share a category with it, newest
     * first, the item itself left out.
     */
    private JsonObject related(String endpoint, long id, String lang) throws IOException {
        String file = endpoint.equals("press_releases") ? "press_releases" : endpoint;
        JsonArray own = filter(load(file), item -> item.get("internal_id").getAsLong() == id);
        if (endpoint.equals("press_releases") && own.size() == 0) {
            own = filter(load("featured"), item -> item.get("internal_id").getAsLong() == id);
        }
        if (own.size() == 0) {
            return null;
        }
        JsonArray categories = own.get(0).getAsJsonObject().getAsJsonArray("categories");
        JsonArray related = new JsonArray();
        for (String type : new String[]{"press_release", "story"}) {
            List<JsonElement> matches = new ArrayList<>();
            filter(byLang(load(type.equals("story") ? "stories" : "press_releases"), lang), item -> item.get("internal_id").getAsLong() != id
                    && shares(item.getAsJsonArray("categories"), categories)).forEach(matches::add);
            matches.sort(Comparator.comparingLong((JsonElement item) -> item.getAsJsonObject().get("date_of_publication").getAsLong()).reversed());
            for (JsonElement match : matches.subList(0, Math.min(3, matches.size()))) {
                JsonObject entry = new JsonObject();
                entry.add("internal_id", match.getAsJsonObject().get("internal_id"));
                entry.addProperty("type", type);
                related.add(entry);
            }
        }
        return wrap("articles", related);
    }

    /**
     * The newest tweets at or below max_id, count of them.
     */
    private JsonArray tweets(Map<String, String> q) throws IOException {
        List<JsonElement> sorted = new ArrayList<>();
        // The Twitter API's user_timeline also filters by user_id or screen_name, keeps only
        // tweets newer than since_id, and caps count at 200. This stub ignores every parameter but
        // max_id and count, and puts no cap on count.
        filter(load("tweets"), tweet -> q.get("max_id") == null || tweet.get("id").getAsLong() <= Long.parseLong(q.get("max_id"))).forEach(sorted::add);
        sorted.sort(Comparator.comparingLong((JsonElement tweet) -> tweet.getAsJsonObject().get("id").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        sorted.subList(0, Math.min(sorted.size(), q.get("count") == null ? 20 : Integer.parseInt(q.get("count")))).forEach(page::add);
        return page;
    }

    private static boolean shares(JsonArray first, JsonArray second) {
        for (JsonElement element : first) {
            if (second.contains(element)) {
                return true;
            }
        }
        return false;
    }

    private static List<Long> ids(Map<String, String> q) {
        List<Long> ids = new ArrayList<>();
        new JsonParser().parse(q.get("internal_id")).getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
        return ids;
    }

    private static Predicate<JsonObject> withId(String id) {
        return item -> item.get("internal_id").getAsString().equals(id);
    }

    private JsonArray load(String name) throws IOException {
        return loadElement(name).getAsJsonArray();
    }

    private JsonElement loadElement(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name + ".json")), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", base));
    }

    private static JsonArray byLang(JsonArray items, String lang) {
        return filter(items, item -> !item.has("lang") || lang == null || item.get("lang").getAsString().equals(lang));
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> predicate) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (predicate.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject keyed(JsonArray items, String key) {
        JsonObject result = new JsonObject();
        items.forEach(item -> result.add(item.getAsJsonObject().get(key).getAsString(), item));
        return result;
    }

    private static JsonObject indexed(JsonArray items) {
        JsonObject result = new JsonObject();
        for (int i = 0; i < items.size(); i++) {
            result.add(String.valueOf(i), items.get(i));
        }
        return result;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("response", 1);
        reply.add(key, value);
        return reply;
    }

    private static byte[] svg() {
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><circle cx=\"24\" cy=\"24\" r=\"20\" fill=\"#4BA82E\"/></svg>"
                .getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> result = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                result.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

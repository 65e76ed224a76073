/*
 * Stand-in for the news API and the ad network API: a small HTTP server on this machine that
 * computes every answer from a data file (api-data.json beside this folder). Start it with main,
 * or from a test, and point the app at it with the system properties epaper.api.url and
 * epaper.ads.url.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request goes to handle, which routes on the path without its leading slash: names starting
 * with img/ get a 60 by 80 PNG filled with one colour derived from the name's hash, while
 * categories, editionsbycategory, pages, forceupdate and adsunit/<app> get JSON, and any other
 * path gets a plain-text 404. JSON answers carry status 1 and an empty message plus their data, or
 * status 0 and a message when an id or date is unknown. Edition ids join a series id and its ISO
 * date with the dashes removed; pages splits them again at the last dash, and edition lists are
 * sorted newest first by their ed_date strings. Image links are built from url(), so they point
 * back at this server. The volatile data field is read afresh on each request, so load can swap
 * the data while the server keeps running.
 */
public class StubApiServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("uuuu-M-d");
    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject e) -> e.get("ed_date").getAsString()).reversed();
    private final HttpServer server;
    private volatile JsonObject data;

    private StubApiServer(int port, JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubApiServer start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            return new StubApiServer(port, new Gson().fromJson(reader, JsonObject.class));
        }
    }

    /**
     * Replaces the data that the answers are computed from.
     */
    public void load(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", image(path));
            return;
        }
        JsonElement answer;
        if (path.equals("categories")) {
            answer = categories();
        } else if (path.equals("editionsbycategory")) {
            answer = editions(query.get("cat_id"), query.get("ed_date"));
        } else if (path.equals("pages")) {
            answer = pages(query.get("ed_id"));
        } else if (path.equals("forceupdate")) {
            answer = ok();
            answer.getAsJsonObject().add("app_info", data.get("app_info"));
        } else if (path.startsWith("adsunit/")) {
            JsonObject ads = data.getAsJsonObject("ads");
            String app = path.substring("adsunit/".length());
            answer = ads.has(app) ? ads.get(app) : failed("Unknown app " + app);
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each category with the newest edition of each of its series.
     */
    private JsonObject categories() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray subCategories = new JsonArray();
            for (JsonElement seriesId : category.getAsJsonArray("series")) {
                List<JsonObject> editions = editionsOf(seriesId.getAsString(), null);
                if (!editions.isEmpty()) subCategories.add(editions.get(0));
            }
            JsonObject answer = new JsonObject();
            answer.add("cat_id", category.get("cat_id"));
            answer.add("cat_title", category.get("cat_title"));
            answer.add("sub_categories", subCategories);
            list.add(answer);
        }
        JsonObject answer = ok();
        answer.add("data", list);
        return answer;
    }

    /**
     * The editions of a series, or of every series of a category, newest first; with a date,
     * only those of that date.
     */
    private JsonObject editions(String id, String date) {
        List<String> seriesIds = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("cat_id").getAsString().equals(id)) {
                category.getAsJsonArray("series").forEach(s -> seriesIds.add(s.getAsString()));
            }
        }
        if (seriesIds.isEmpty() && series(id) != null) seriesIds.add(id);
        if (seriesIds.isEmpty()) return failed("Unknown category " + id);
        LocalDate day;
        try {
            day = date == null ? null : LocalDate.parse(date, DATE);
        } catch (RuntimeException e) {
            return failed("Invalid date " + date);
        }
        List<JsonObject> editions = new ArrayList<>();
        for (String seriesId : seriesIds) editions.addAll(editionsOf(seriesId, day));
        editions.sort(NEWEST_FIRST);
        JsonArray list = new JsonArray();
        editions.forEach(list::add);
        JsonObject answer = ok();
        answer.add("data", list);
        return answer;
    }

    private List<JsonObject> editionsOf(String seriesId, LocalDate day) {
        JsonObject series = series(seriesId);
        List<JsonObject> editions = new ArrayList<>();
        for (JsonElement date : series.getAsJsonArray("dates")) {
            LocalDate editionDay = LocalDate.parse(date.getAsString(), DATE);
            if (day != null && !day.equals(editionDay)) continue;
            String editionId = seriesId + "-" + editionDay.toString().replace("-", "");
            JsonObject edition = new JsonObject();
            edition.addProperty("ed_id", editionId);
            edition.addProperty("cat_id", parentOf(seriesId));
            edition.addProperty("category_id", seriesId);
            edition.addProperty("ed_title", series.get("title").getAsString());
            edition.addProperty("ed_date", editionDay.toString());
            edition.addProperty("ed_image", url() + "img/" + editionId + "-1.png");
            editions.add(edition);
        }
        editions.sort(NEWEST_FIRST);
        return editions;
    }

    private JsonObject pages(String editionId) {
        int dash = editionId == null ? -1 : editionId.lastIndexOf('-');
        JsonObject series = dash < 0 ? null : series(editionId.substring(0, dash));
        boolean known = false;
        if (series != null) {
            for (JsonElement date : series.getAsJsonArray("dates")) {
                known |= LocalDate.parse(date.getAsString(), DATE).toString().replace("-", "").equals(editionId.substring(dash + 1));
            }
        }
        if (!known) return failed("Unknown edition " + editionId);
        JsonArray list = new JsonArray();
        for (int page = 1; page <= series.get("pages").getAsInt(); page++) {
            JsonObject news = new JsonObject();
            news.addProperty("page_image", url() + "img/" + editionId + "-" + page + ".png");
            list.add(news);
        }
        JsonObject answer = ok();
        answer.add("data", list);
        return answer;
    }

    private JsonObject series(String id) {
        for (JsonElement element : data.getAsJsonArray("series")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    private String parentOf(String seriesId) {
        for (JsonElement element : data.getAsJsonArray("categories")) {
            for (JsonElement s : element.getAsJsonObject().getAsJsonArray("series")) {
                if (s.getAsString().equals(seriesId)) return element.getAsJsonObject().get("cat_id").getAsString();
            }
        }
        return seriesId;
    }

    /**
     * A page image: one solid colour taken from the name.
     */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() | 0x808080).getRGB();
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("message", "");
        return answer;
    }

    private static JsonObject failed(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/api-data.json");
        System.out.println("Stub API server at " + server.url());
    }
}

/*
 * Stand-in for the servers the app talks to (content API, file downloads, analytics receiver,
 * ad-conversion and area endpoints, host health check), for tests and local runs on this machine.
 * It does their work on the small data set in stubs/standin-data/content.json (templates, filters,
 * fonts, an IP-to-area table with each area's weather): lookups, paging, the current time, and it
 * keeps what arrived so a run can read it back with received(pathPrefix).
 * Images are plain placeholders (one solid shape) drawn at the sizes the data gives.
 */
package com.telvora.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;

public final class StandInServer {

    /** One request as it arrived: method, path with query, body (decoded), form fields. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> form;

        Received(String method, String path, String body, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.form = form;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + form + " " + body;
        }
    }

    /** Answer codes in the body of the content API: 0 is success. */
    private static final int OK = 0;
    private static final int BAD_PARAM = 10001;
    private static final int IP_NOT_FOUND = 10004;
    private static final int TIME_EXPIRED = 11108;
    private static final int TIME_INVALID = 11120;
    /** A request timestamp further than this from the server's clock is refused. */
    private static final long TIME_WINDOW_SECONDS = 600;
    private static final int LUT_SIZE = 512;

    public final String url;
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final File dataDir;
    private final ZoneId zone;
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger conversions = new AtomicInteger();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "content.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        zone = ZoneId.of(data.get("timezone").getAsString());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts on a free port of 127.0.0.1 and points the app's server setting at it. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer(findDataDir());
            s.server.start();
            System.setProperty("eggplant.server", s.url);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        // Lets a request that is still being answered finish (up to a second).
        server.stop(1);
        executor.shutdownNow();
        if (url.equals(System.getProperty("eggplant.server"))) {
            System.clearProperty("eggplant.server");
        }
    }

    /** What arrived so far whose path (with query) starts with pathPrefix, oldest first. */
    public List<Received> received(String pathPrefix) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.startsWith(pathPrefix)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The project folder is the working directory in tests and runs; else found from the classes. */
    private static File findDataDir() throws IOException {
        File dir = new File("stubs/standin-data");
        if (new File(dir, "content.json").isFile()) {
            return dir;
        }
        try {
            File f = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                File d = new File(f, "stubs/standin-data");
                if (new File(d, "content.json").isFile()) {
                    return d;
                }
            }
        } catch (Exception ignored) {
            // falls through to the error below
        }
        throw new IOException("stubs/standin-data/content.json not found from " + new File("").getAbsolutePath());
    }

    // ---- dispatch ----

    private static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = answer(ex);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        boolean empty = "HEAD".equals(ex.getRequestMethod()) || reply.status == 304 || reply.bytes.length == 0;
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
        ex.close();
    }

    private Reply answer(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath();
        String query = uri.getRawQuery();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(query, form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // The analytics SDK posts a form through HttpURLConnection, which may send no type of its own.
        if ((type != null && type.startsWith("application/x-www-form-urlencoded")) || path.equals("/sa")) {
            parseForm(text, form);
        }
        String body = text;
        Reply analytics = null;
        if (path.equals("/sa")) {
            try {
                body = decodeEvents(form);
            } catch (IOException | IllegalArgumentException e) {
                analytics = new Reply(400, "text/plain; charset=utf-8", ("invalid data_list: " + e).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Kept before answering, so a caller that got its answer finds its request here.
        received.add(new Received(method, query == null ? path : path + "?" + query, body, form));

        String caller = ex.getRequestHeaders().getFirst("X-Forwarded-For");
        caller = caller != null ? caller.split(",")[0].trim() : ex.getRemoteAddress().getAddress().getHostAddress();

        if (path.equals("/health") || (path.equals("/") && method.equals("HEAD"))) {
            Reply r = new Reply(200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
            if (path.equals("/health")) {
                r.headers.put("x-machineid", "20-201");
            }
            return r;
        }
        if (path.equals("/sa")) {
            if (analytics != null) {
                return analytics;
            }
            String crc = form.get("crc");
            if (crc != null && !crc.equals(String.valueOf(form.getOrDefault("data_list", "").hashCode()))) {
                return new Reply(400, "text/plain; charset=utf-8", "crc mismatch".getBytes(StandardCharsets.UTF_8));
            }
            return new Reply(200, null, new byte[0]);
        }
        if (path.equals("/config/Android.conf")) {
            // The analytics SDK asks for remote settings; there are none, so nothing changed.
            return new Reply(304, null, new byte[0]);
        }
        if (path.startsWith("/ocpc/") || path.equals("/ocpc")) {
            JsonObject o = result(OK, "ok");
            JsonObject d = new JsonObject();
            d.addProperty("id", conversions.incrementAndGet());
            String event = form.get("hd_event_type");
            if (event == null) {
                event = jsonField(text, "hd_event_type");
            }
            if (event != null) {
                d.addProperty("hd_event_type", event);
            }
            o.add("data", d);
            return json(o);
        }
        if (path.equals("/api/location_and_time")) {
            return json(area(caller));
        }
        if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
            return file(path.substring("/files/".length()));
        }
        if (path.equals("/api/v4/getutctime")) {
            JsonObject o = result(OK, "ok");
            o.addProperty("utctime", now());
            return json(o);
        }
        if (path.startsWith("/api/v4/")) {
            JsonObject timeError = checkTime(form, ex.getRequestHeaders().getFirst("timestamp"));
            if (timeError != null) {
                return json(timeError);
            }
            switch (path) {
                case "/api/v4/sub/material/watermark/fonts":
                    return json(fonts());
                case "/api/v4/sub/material/watermark/category":
                    return json(list(data.getAsJsonArray("watermark_categories")));
                case "/api/v4/sub/material/watermark":
                    return json(watermarks(form));
                case "/api/v4/sub/material/ae/media-filter/category":
                    return json(list(data.getAsJsonArray("filter_categories")));
                case "/api/v4/sub/material/ae/media-filter":
                    return json(filters(form));
                case "/api/v4/ipsearch":
                    return json(ipSearch(caller));
                case "/api/v4/liveweather":
                    return json(weather(form.get("ip")));
                default:
                    break;
            }
        }
        return new Reply(404, "application/json; charset=utf-8",
                gson.toJson(result(404, "not found: " + path)).getBytes(StandardCharsets.UTF_8));
    }

    // ---- content API ----

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private Reply json(JsonObject o) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A timestamp sent with a request (form, query or header; seconds or milliseconds) must be near the server's clock. */
    private static JsonObject checkTime(Map<String, String> form, String header) {
        String ts = form.containsKey("timestamp") ? form.get("timestamp") : header;
        if (ts == null) {
            return null;
        }
        long t;
        try {
            t = Long.parseLong(ts.trim());
        } catch (NumberFormatException e) {
            return result(TIME_INVALID, "invalid timestamp");
        }
        if (t > 100_000_000_000L) {
            t /= 1000L;
        }
        return Math.abs(t - now()) > TIME_WINDOW_SECONDS ? result(TIME_EXPIRED, "timestamp out of range") : null;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = result(OK, "ok");
        o.add("data", items.deepCopy());
        return o;
    }

    private JsonObject fonts() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("fonts")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("file", url + "/files/fonts/" + f.get("name").getAsString());
            out.add(f);
        }
        JsonObject o = result(OK, "ok");
        o.add("data", out);
        return o;
    }

    private JsonObject watermarks(Map<String, String> form) {
        Integer category = intParam(form, "category_id", null);
        Integer page = intParam(form, "page", 1);
        Integer size = intParam(form, "size", 100);
        if (category == null || page == null || size == null || page < 1 || size < 1) {
            return result(BAD_PARAM, "category_id, page and size must be whole numbers, page and size from 1");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("watermarks")) {
            if (e.getAsJsonObject().get("category_id").getAsInt() == category) {
                all.add(e.getAsJsonObject());
            }
        }
        JsonArray out = new JsonArray();
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        for (JsonObject w : all.subList(from, to)) {
            JsonObject m = w.deepCopy();
            String base = url + "/files/watermarks/" + w.get("id").getAsString() + "/";
            m.addProperty("image", base + "image.png");
            m.addProperty("cover", base + "cover.png");
            m.addProperty("sample", base + "sample.png");
            for (JsonElement item : m.getAsJsonArray("editor_items")) {
                JsonObject it = item.getAsJsonObject();
                if (!it.has("isFrozen")) {
                    it.addProperty("isFrozen", false);
                }
            }
            out.add(m);
        }
        JsonObject pageBlock = new JsonObject();
        pageBlock.addProperty("count", all.size());
        pageBlock.addProperty("current", page);
        pageBlock.addProperty("more", to < all.size() ? 1 : 0);
        JsonObject o = result(OK, "ok");
        o.add("data", out);
        o.add("page", pageBlock);
        return o;
    }

    private JsonObject filters(Map<String, String> form) {
        Integer category = intParam(form, "category_id", null);
        if (category == null) {
            return result(BAD_PARAM, "category_id must be a whole number");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("filters")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("category_id").getAsInt() != category) {
                continue;
            }
            String id = f.get("id").getAsString();
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("ufid", id);
            b.addProperty("appkey", "");
            b.addProperty("name", f.get("name").getAsString());
            b.addProperty("cover", url + "/files/filters/" + id + "/cover.png");
            // The filter itself: a colour lookup table image, the size of the file.
            b.addProperty("file", url + "/files/filters/" + id + "/lut.png");
            b.addProperty("width", LUT_SIZE);
            b.addProperty("height", LUT_SIZE);
            b.addProperty("updatetime", f.get("updatetime").getAsInt());
            out.add(b);
        }
        JsonObject o = result(OK, "ok");
        o.add("data", out);
        return o;
    }

    private static Integer intParam(Map<String, String> form, String name, Integer fallback) {
        String v = form.get(name);
        if (v == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- IP areas, weather, area endpoint ----

    /** The area of the table whose range holds ip (IPv4 dotted form), or null. */
    private JsonObject areaOf(String ip) {
        long addr = ipv4(ip);
        if (addr < 0) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("areas")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cidr")) {
                String[] parts = c.getAsString().split("/");
                int bits = Integer.parseInt(parts[1]);
                long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
                if ((addr & mask) == (ipv4(parts[0]) & mask)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static long ipv4(String ip) {
        if (ip == null) {
            return -1;
        }
        String[] p = ip.trim().split("\\.");
        if (p.length != 4) {
            return -1;
        }
        long v = 0;
        try {
            for (String s : p) {
                int b = Integer.parseInt(s);
                if (b < 0 || b > 255) {
                    return -1;
                }
                v = (v << 8) | b;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return v;
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) {
            if (from.has(n)) {
                to.add(n, from.get(n).deepCopy());
            }
        }
    }

    private JsonObject ipSearch(String ip) {
        JsonObject area = areaOf(ip);
        JsonObject o = area == null ? result(IP_NOT_FOUND, "no area for ip " + ip) : result(OK, "ok");
        o.addProperty("ip", ip);
        if (area != null) {
            copy(area, o, "country", "province", "city", "district");
        }
        return o;
    }

    private JsonObject weather(String ip) {
        if (ip == null || ip.trim().isEmpty()) {
            return result(BAD_PARAM, "ip is required");
        }
        JsonObject area = areaOf(ip);
        if (area == null) {
            return result(IP_NOT_FOUND, "no area for ip " + ip);
        }
        ZonedDateTime t = ZonedDateTime.now(zone);
        DateTimeFormatter full = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonObject w = new JsonObject();
        copy(area, w, "cityid");
        w.addProperty("date", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT)));
        w.addProperty("week", "星期" + "一二三四五六日".charAt(t.getDayOfWeek().getValue() - 1));
        w.addProperty("update_time", t.format(full));
        w.addProperty("expiration_time", t.plusHours(1).format(full));
        copy(area, w, "city", "cityEn", "country", "countryEn");
        JsonObject current = area.getAsJsonObject("weather");
        for (String k : current.keySet()) {
            w.add(k, current.get(k).deepCopy());
        }
        JsonObject o = result(OK, "ok");
        o.add("data", w);
        return o;
    }

    /** The analytics library's area lookup: the caller's location and the server's time. */
    private JsonObject area(String ip) {
        JsonObject area = areaOf(ip);
        JsonObject o = area == null ? result(IP_NOT_FOUND, "no area for ip " + ip) : result(OK, "ok");
        o.addProperty("ip", ip);
        if (area != null) {
            copy(area, o, "country", "country_code", "province", "city", "district");
        }
        o.addProperty("time", now());
        return o;
    }

    /** The value of a top-level field of a JSON object body, or null. */
    private static String jsonField(String text, String name) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject() && e.getAsJsonObject().has(name) && !e.getAsJsonObject().get(name).isJsonNull()) {
                return e.getAsJsonObject().get(name).getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return null;
    }

    // ---- analytics ----

    /** data_list as the SDK sends it: gzip "1" means base64(gzip(JSON)), otherwise the JSON itself. */
    private static String decodeEvents(Map<String, String> form) throws IOException {
        String list = form.get("data_list");
        if (list == null) {
            throw new IllegalArgumentException("no data_list");
        }
        if (!"1".equals(form.get("gzip"))) {
            return list;
        }
        byte[] zipped = Base64.getMimeDecoder().decode(list);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- downloads ----

    private Reply file(String name) throws IOException {
        String[] p = name.split("/");
        if (p.length == 2 && p[0].equals("fonts")) {
            for (JsonElement e : data.getAsJsonArray("fonts")) {
                if (e.getAsJsonObject().get("name").getAsString().equals(p[1])) {
                    return new Reply(200, "font/ttf", Files.readAllBytes(new File(new File(dataDir, "fonts"), p[1]).toPath()));
                }
            }
        } else if (p.length == 3 && p[0].equals("watermarks") && p[2].matches("(image|cover|sample)\\.png")) {
            for (JsonElement e : data.getAsJsonArray("watermarks")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("id").getAsString().equals(p[1])) {
                    // The sample shows the template's own background.
                    String part = p[2].startsWith("cover") ? "cover" : "image";
                    return png(name, w.getAsJsonObject(part), null);
                }
            }
        } else if (p.length == 3 && p[0].equals("filters") && p[2].matches("(cover|lut)\\.png")) {
            for (JsonElement e : data.getAsJsonArray("filters")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("id").getAsString().equals(p[1])) {
                    return p[2].startsWith("cover") ? png(name, f.getAsJsonObject("cover"), null)
                            : png(name, null, f.get("lut").getAsString());
                }
            }
        }
        return new Reply(404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
    }

    private Reply png(String key, JsonObject shape, String lut) {
        byte[] bytes = images.computeIfAbsent(key, k -> shape != null ? shapePng(shape) : lutPng(lut));
        return new Reply(200, "image/png", bytes);
    }

    /** One solid shape (rect or circle) in #AARRGGBB / #RRGGBB on a clear background. */
    private static byte[] shapePng(JsonObject spec) {
        int w = spec.get("width").getAsInt();
        int h = spec.get("height").getAsInt();
        boolean circle = "circle".equals(spec.get("shape").getAsString());
        String c = spec.get("color").getAsString().substring(1);
        long argb = Long.parseLong(c.length() == 6 ? "FF" + c : c, 16);
        byte[] fg = {(byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >> 24)};
        byte[] rgba = new byte[w * h * 4];
        double cx = (w - 1) / 2.0, cy = (h - 1) / 2.0, rx = w / 2.0, ry = h / 2.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                if (!circle || dx * dx + dy * dy <= 1) {
                    System.arraycopy(fg, 0, rgba, (y * w + x) * 4, 4);
                }
            }
        }
        return encodePng(w, h, rgba);
    }

    /**
     * A 512x512 colour lookup table (8x8 tiles of 64x64; red along x, green along y, blue by tile)
     * with the filter's colour change applied: warm, cool, mono or fade.
     */
    private static byte[] lutPng(String kind) {
        byte[] rgba = new byte[LUT_SIZE * LUT_SIZE * 4];
        for (int y = 0; y < LUT_SIZE; y++) {
            for (int x = 0; x < LUT_SIZE; x++) {
                double r = (x % 64) * 255 / 63.0, g = (y % 64) * 255 / 63.0, b = ((y / 64) * 8 + x / 64) * 255 / 63.0;
                double[] o;
                switch (kind) {
                    case "warm": o = new double[]{r * 1.08 + 12, g, b * 0.88}; break;
                    case "cool": o = new double[]{r * 0.88, g, b * 1.08 + 12}; break;
                    case "mono": { double l = 0.299 * r + 0.587 * g + 0.114 * b; o = new double[]{l, l, l}; break; }
                    case "fade": o = new double[]{r * 0.8 + 32, g * 0.8 + 32, b * 0.8 + 32}; break;
                    default: o = new double[]{r, g, b};
                }
                int i = (y * LUT_SIZE + x) * 4;
                for (int k = 0; k < 3; k++) {
                    rgba[i + k] = (byte) Math.max(0, Math.min(255, (int) Math.round(o[k])));
                }
                rgba[i + 3] = (byte) 255;
            }
        }
        return encodePng(LUT_SIZE, LUT_SIZE, rgba);
    }

    private static byte[] encodePng(int w, int h, byte[] rgba) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    z.write(rgba, y * w * 4, w * 4);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 6, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}

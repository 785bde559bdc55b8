// Stand-in for the maker's server and the bilibili play-address service (test class path only; data in data.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves JSON on a loopback port from data.json, turning GET queries or POST JSON bodies into one
 * request object and routing by path through answer, then userAnswer for /user/ and /order/ paths,
 * which need a token matching a user. Replies carry code "0" with a payload or "1" with a message;
 * unknown paths get 404 and unreadable requests a failure. The data tree and orders map change as
 * requests run: /order/create stores an unpaid order by prepayid, and /order/notify marks it paid
 * once and grants the product's code and VIP days. start must run before stop.
 */
public class StubServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject data;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start());
    }

    /** Loads a fresh copy of data.json, listens on a free loopback port and returns the base URL. */
    public String start() throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The data that the server answers from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject resp;
        try {
            JsonObject req = "GET".equals(ex.getRequestMethod()) ? query(ex.getRequestURI().getRawQuery())
                    : JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            resp = answer(ex.getRequestURI().getPath(), req);
        } catch (RuntimeException e) {
            resp = fail("请求有误");
        }
        if (resp == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = resp.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "/product/list":
                return ok("data", filter(data.getAsJsonArray("products"), req, "useType", "filterCode", "productCode"));
            case "/category/list":
                return page(filter(data.getAsJsonArray("categories"), req, "code"), req);
            case "/video/list":
                return page(filter(data.getAsJsonArray("lessons"), req, "categoryId"), req);
            case "/ad/list":
                JsonObject ads = new JsonObject();
                JsonElement list = data.getAsJsonObject("ads").get(text(req, "code"));
                ads.add("dataList", list == null ? new JsonArray() : list);
                return ok("data", ads);
            case "/config/get":
                JsonElement value = data.getAsJsonObject("configs").get(text(req, "configKey"));
                return value == null ? fail("配置不存在") : ok("data", value);
            case "/app/version":
                String newest = data.get("version").getAsString();
                boolean update = compare(newest, text(req, "appCode")) > 0;
                JsonObject version = new JsonObject();
                version.addProperty("versionName", newest);
                version.addProperty("update", update);
                JsonObject checked = ok("data", version);
                checked.addProperty("msg", update ? "发现新版本 " + newest : "已经是最新版本了！");
                return checked;
            case "/bili/playurl":
                JsonObject lesson = find(data.getAsJsonArray("lessons"), "videoId", text(req, "videoId"));
                JsonElement play = data.getAsJsonObject("bili").get(text(req, "sourceLink"));
                return lesson == null || play == null || !text(lesson, "sourceLink").equals(text(req, "sourceLink"))
                        ? fail("无法解析播放地址") : ok("data", play);
            case "/user/login":
                JsonObject named = find(data.getAsJsonArray("users"), "userName", text(req, "userName"));
                return named == null ? fail("用户不存在") : ok("data", named.get("token"));
            case "/order/notify":
                JsonObject order = orders.get(text(req, "prepayid"));
                if (order == null) {
                    return fail("订单不存在");
                }
                if (!order.get("paid").getAsBoolean()) {
                    order.addProperty("paid", true);
                    grant(find(data.getAsJsonArray("users"), "userName", text(order, "userName")),
                            find(data.getAsJsonArray("products"), "productId", text(order, "productId")));
                }
                return ok("data", JsonNull.INSTANCE);
            default:
                return userAnswer(path, req);
        }
    }

    private JsonObject userAnswer(String path, JsonObject req) {
        if (!path.startsWith("/user/") && !path.startsWith("/order/")) {
            return null;
        }
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = find(users, "token", text(req, "token"));
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonArray held = user.getAsJsonArray("functions");
        switch (path) {
            case "/user/info":
                JsonObject info = new JsonObject();
                for (String key : new String[]{"userName", "avatar", "userType", "endDate"}) {
                    info.add(key, user.get(key));
                }
                return ok("data", info);
            case "/user/logoff":
                users.remove(user);
                return ok("data", JsonNull.INSTANCE);
            case "/user/function":
                String code = text(req, "productCode");
                return ok("data", held.contains(new JsonPrimitive(code)) ? function(code) : JsonNull.INSTANCE);
            case "/user/functions":
                JsonArray rows = new JsonArray();
                held.forEach(c -> rows.add(function(c.getAsString())));
                return ok("rows", rows);
            case "/order/create":
                JsonObject product = find(data.getAsJsonArray("products"), "productId", text(req, "productId"));
                if (product == null) {
                    return fail("产品不存在");
                }
                JsonObject order = new JsonObject();
                order.addProperty("mwebUrl", "");
                order.addProperty("outTradeNo", "CT" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (orders.size() + 1));
                order.addProperty("payDomain", "https://example.com");
                order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
                JsonObject stored = order.deepCopy();
                stored.addProperty("userName", text(user, "userName"));
                stored.addProperty("productId", text(product, "productId"));
                stored.addProperty("paid", false);
                orders.put(text(order, "prepayid"), stored);
                return ok("data", order);
            default:
                return null;
        }
    }

    private static void grant(JsonObject user, JsonObject product) {
        if (user == null || product == null) {
            return;
        }
        JsonArray held = user.getAsJsonArray("functions");
        if (!held.contains(product.get("productCode"))) {
            held.add(product.get("productCode"));
        }
        if (product.has("vipDays")) {
            LocalDateTime start = LocalDateTime.now();
            String end = text(user, "endDate");
            if (!end.isEmpty() && LocalDateTime.parse(end, DATE).isAfter(start)) {
                start = LocalDateTime.parse(end, DATE);
            }
            user.addProperty("userType", "1");
            user.addProperty("endDate", start.plusDays(product.get("vipDays").getAsInt()).format(DATE));
        }
    }

    private static JsonArray filter(JsonArray items, JsonObject req, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            boolean match = true;
            for (String key : keys) {
                match &= text(req, key).isEmpty() || text(req, key).equals(text(e.getAsJsonObject(), key));
            }
            if (match) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject page(JsonArray items, JsonObject req) {
        int index = text(req, "pageIndex").isEmpty() ? 1 : Integer.parseInt(text(req, "pageIndex"));
        int size = text(req, "pageSize").isEmpty() ? 10 : Integer.parseInt(text(req, "pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            rows.add(items.get(i));
        }
        JsonObject paged = ok("rows", rows);
        paged.addProperty("total", String.valueOf(items.size()));
        return paged;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && value.equals(text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject function(String productCode) {
        JsonObject f = new JsonObject();
        f.addProperty("productCode", productCode);
        return f;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject query(String raw) {
        JsonObject q = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "0");
        r.addProperty("msg", "ok");
        r.add(key, value);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "1");
        r.addProperty("msg", msg);
        return r;
    }
}

// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that keeps users, logins, configs,
// cities, boxes, openings, products, orders and feature quotas in memory and answers
// POST /webplatform/api/<Name> with {"success","message","data"}. Orders stay PENDING until markPaid.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendStandIn {
    private static final String PREFIX = "/webplatform/api/";
    private static final String PUT = "QUADAREX_PUT_BOX", OPEN = "QUADAREX_OPEN_BOX";
    private static final Set<String> USER_CALLS = Set.of("WxreLogin", "userFeatures", "putQuadarex",
            "openQuadarex", "myOpenRecord", "myQuadarexList", "confirmOrder", "orderStatus");

    public static class User {
        public final long userId;
        public final String code;
        public final Map<String, Integer> features = new LinkedHashMap<>();
        public final List<Long> opened = new ArrayList<>();

        User(long userId, String code) {
            this.userId = userId;
            this.code = code;
            features.put(PUT, 0);
            features.put(OPEN, 0);
        }
    }

    /** Served as Quadarex. */
    public static class Box {
        public final long id, userId;
        public final int cityId, gender, amount;
        public final String message;

        Box(long id, long userId, int cityId, int gender, int amount, String message) {
            this.id = id;
            this.userId = userId;
            this.cityId = cityId;
            this.gender = gender;
            this.amount = amount;
            this.message = message;
        }
    }

    public static class Order {
        public final String orderNo, sku;
        public final long userId;
        public String status = "PENDING";

        Order(String orderNo, long userId, String sku) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.sku = sku;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    public final String url;
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final JsonArray cities, products;
    private final Map<String, User> byCode = new HashMap<>(), byToken = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final List<Box> boxes = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextUser = 100001, nextBox = 1, nextOrder = 1;

    private BackendStandIn() throws IOException {
        for (Map.Entry<String, JsonElement> e : load("configs.json").getAsJsonObject().entrySet())
            configs.put(e.getKey(), e.getValue().getAsString());
        cities = load("cities.json").getAsJsonArray();
        products = load("products.json").getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static BackendStandIn start() {
        try {
            BackendStandIn b = new BackendStandIn();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private JsonElement load(String name) throws IOException {
        try (InputStreamReader r = new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, JsonElement.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, Object> answer = null;
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith(PREFIX)) {
                JsonObject body = gson.fromJson(
                        new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                answer = answer(path.substring(PREFIX.length()), body == null ? new JsonObject() : body,
                        ex.getRequestHeaders().getFirst("token"));
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private synchronized Map<String, Object> answer(String name, JsonObject b, String token) {
        User u = token == null ? null : byToken.get(token);
        if (USER_CALLS.contains(name) && u == null) return fail("请先登录");
        switch (name) {
            case "configs":
                return ok(configList());
            case "getCityList":
                return ok(cities);
            case "ip2Address":
                return fail("未知地址");
            case "AppWxLogin":
                return ok(login(byCode.computeIfAbsent(str(b, "code"), this::newUser)));
            case "WxreLogin":
                return ok(login(u));
            case "userFeatures":
                return ok(featureList(u));
            case "productList": {
                String feature = str(b, "feature");
                JsonArray list = new JsonArray();
                for (JsonElement p : products)
                    for (JsonElement f : p.getAsJsonObject().getAsJsonArray("productFeatures"))
                        if (f.getAsJsonObject().get("feature").getAsString().equals(feature)) {
                            list.add(p);
                            break;
                        }
                return ok(list);
            }
            case "putQuadarex":
                if (charging() && !take(u, PUT, b.get("amount").getAsInt())) return fail("次数不足");
                store(u.userId, b.get("cityId").getAsInt(), b.get("gender").getAsInt(),
                        b.get("amount").getAsInt(), str(b, "message"));
                return ok(null);
            case "openQuadarex": {
                int cityId = b.get("cityId").getAsInt(), gender = b.get("gender").getAsInt();
                if (charging() && u.features.get(OPEN) < 1) return fail("次数不足");
                for (Box box : boxes)
                    if (box.cityId == cityId && box.gender == gender && box.userId != u.userId
                            && !u.opened.contains(box.id)) {
                        if (charging()) take(u, OPEN, 1);
                        u.opened.add(box.id);
                        return ok(box);
                    }
                return fail("暂无盲盒，请稍后再试");
            }
            case "myOpenRecord": {
                List<Box> list = new ArrayList<>();
                for (long id : u.opened)
                    for (Box box : boxes) if (box.id == id) list.add(box);
                return ok(page(list, b));
            }
            case "myQuadarexList": {
                List<Box> list = new ArrayList<>();
                for (Box box : boxes) if (box.userId == u.userId) list.add(box);
                return ok(page(list, b));
            }
            case "confirmOrder": {
                JsonObject product = product(str(b, "sku"));
                if (product == null) return fail("商品不存在");
                Order o = new Order("QX" + System.currentTimeMillis() + nextOrder++, u.userId, str(b, "sku"));
                orders.put(o.orderNo, o);
                return ok(obj("orderNo", o.orderNo, "paymentData", "out_trade_no=" + o.orderNo + "&subject="
                        + product.get("name").getAsString() + "&total_amount=" + product.get("price").getAsString()));
            }
            case "orderStatus": {
                Order o = orders.get(str(b, "orderNo"));
                if (o == null || o.userId != u.userId) return fail("订单不存在");
                return ok(obj("orderNo", o.orderNo, "payStatus", o.status));
            }
            default:
                return null;
        }
    }

    private User newUser(String code) {
        User u = new User(nextUser++, code);
        users.put(u.userId, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return obj("userId", u.userId, "token", token, "userFeatures", featureList(u), "configs", configList());
    }

    private boolean charging() {
        return !"false".equals(configs.get("ischarge"));
    }

    private boolean take(User u, String feature, int amount) {
        if (u.features.get(feature) < amount) return false;
        u.features.merge(feature, -amount, Integer::sum);
        return true;
    }

    private Box store(long userId, int cityId, int gender, int amount, String message) {
        Box box = new Box(nextBox++, userId, cityId, gender, amount, message);
        boxes.add(box);
        return box;
    }

    private JsonObject product(String sku) {
        for (JsonElement p : products)
            if (p.getAsJsonObject().get("sku").getAsString().equals(sku)) return p.getAsJsonObject();
        return null;
    }

    private List<Object> configList() {
        List<Object> list = new ArrayList<>();
        configs.forEach((k, v) -> list.add(obj("key", k, "value", v)));
        return list;
    }

    private List<Object> featureList(User u) {
        List<Object> list = new ArrayList<>();
        u.features.forEach((k, v) -> list.add(obj("feature", k, "amount", v)));
        return list;
    }

    /** Newest first, pageSize items from page pageIndex (0-based). */
    private Map<String, Object> page(List<Box> list, JsonObject b) {
        Collections.reverse(list);
        int size = b.get("pageSize").getAsInt();
        int from = Math.min(b.get("pageIndex").getAsInt() * size, list.size());
        return obj("content", new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))),
                "totalElements", (long) list.size());
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return obj("success", true, "message", "ok", "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return obj("success", false, "message", message, "data", null);
    }

    // ---- direct calls for tests ----

    /** PENDING -> PAID; adds the product's feature amounts to the order's user. */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (!"PENDING".equals(o.status)) return;
        o.status = "PAID";
        User u = users.get(o.userId);
        for (JsonElement f : product(o.sku).getAsJsonArray("productFeatures"))
            u.features.merge(f.getAsJsonObject().get("feature").getAsString(),
                    f.getAsJsonObject().get("amount").getAsInt(), Integer::sum);
    }

    public synchronized void setConfig(String key, String value) {
        configs.put(key, value);
    }

    /** A box (amount 1) left by that user, or by a new user when userId is null. */
    public synchronized Box addBox(Long userId, int cityId, int gender, String message) {
        return store(userId != null ? userId : newUser(null).userId, cityId, gender, 1, message);
    }

    public synchronized List<Box> boxes() {
        return new ArrayList<>(boxes);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized User userOf(String token) {
        return byToken.get(token);
    }
}

package backend;

import com.dtk.lib_net.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server, which cannot be had: one HTTP server on this machine that
 * reads its users, messages and the rest from backend-data.json beside it and computes every answer
 * from the request. "base" calls (path /base/) are routed on their "r" entry, the others on their
 * path; pictures (/img/...) are a plain placeholder image. "{host}" in the data stands for this
 * server's address. start() runs it on a free port and points the app's server setting at it.
 */
public class BackendServer {

    private static final String DATA_FILE = "stubs/backend/backend-data.json";

    /** A route's answer: the data of a successful BaseResult. */
    interface Route {
        JsonElement answer(Map<String, String> params) throws Refusal;
    }

    /** A request that the server refuses, with the message the app shows. */
    static class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::serve);
        addAccountRoutes();
        addGoodsDetailRoutes();
        addSearchRoutes();
        addColumnRoutes();
        addHomeRoutes();
        addPersonalRoutes();
    }

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, backend.address());
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", placeholderImage());
            return;
        }
        if (data.getAsJsonObject("pages").has(path)) {
            send(exchange, 200, "text/html; charset=utf-8",
                    data.getAsJsonObject("pages").get(path).getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parseQuery(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        Route route = routes.get(path.equals("/base/") ? params.get("r") : path);
        if (route == null) {
            send(exchange, 404, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject result = new JsonObject();
        try {
            result.addProperty("code", 0);
            result.addProperty("msg", "");
            result.add("data", route.answer(params));
        } catch (Refusal refusal) {
            result.addProperty("code", -1);
            result.addProperty("msg", refusal.getMessage());
        }
        String json = result.toString().replace("{host}", "localhost:" + server.getAddress().getPort());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] placeholderImage() throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, 0xFFD8D8D8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The user whose token the request carries; refused when nobody is logged in. */
    private JsonObject user(Map<String, String> params) throws Refusal {
        for (JsonElement user : data.getAsJsonArray("users")) {
            String token = user.getAsJsonObject().get("token").getAsString();
            if (token.equals(params.get("token"))) {
                return user.getAsJsonObject();
            }
        }
        throw new Refusal("请先登录");
    }

    /** The user whose token the request carries, or null. */
    private JsonObject userOrNull(Map<String, String> params) {
        try {
            return user(params);
        } catch (Refusal refusal) {
            return null;
        }
    }

    /** The goods whose id (or, with key "goods_id", whose platform goods id) is asked for. */
    private JsonObject goods(Map<String, String> params, String key) throws Refusal {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get(key).getAsString().equals(params.get(key))) {
                return goods.getAsJsonObject();
            }
        }
        throw new Refusal("商品不存在");
    }

    /** A goods' detail on one platform: the goods with whether the user collected it. */
    private Route detail(final String... platforms) {
        return params -> {
            JsonObject goods = goods(params, "id");
            if (!Arrays.asList(platforms).contains(goods.get("platform").getAsString())) {
                throw new Refusal("商品不存在");
            }
            JsonObject detail = goods.deepCopy();
            JsonObject user = userOrNull(params);
            detail.addProperty("is_collect", user != null && user.has("collects")
                    && user.getAsJsonArray("collects").contains(goods.get("id")) ? 1 : 0);
            return detail;
        };
    }

    /**
     * A goods' share content on one platform: its text with the link, the link (the goods' own
     * share_link when it has one), a ready QR address when it has one, its pictures and the goods.
     */
    private Route share(final String... platforms) {
        return params -> {
            JsonObject goods = detail(platforms).answer(params).getAsJsonObject();
            String link = goods.has("share_link") ? goods.get("share_link").getAsString() : goods.get("url").getAsString();
            JsonObject share = new JsonObject();
            share.addProperty("text", goods.get("title").getAsString() + "\n【券后价】¥" + goods.get("price").getAsString()
                    + (link.isEmpty() ? "" : "\n" + link));
            share.addProperty("url", link);
            share.add("qr_url", goods.get("qr_url"));
            share.add("pics", goods.get("pic_list"));
            share.add("goods", goods);
            return share;
        };
    }

    private void addGoodsDetailRoutes() {
        routes.put("goods/detail", detail("dtk", "tb"));
        routes.put("/cms_go/dtk_go_app_api/cms/v1/jd/goods-detail", detail("jd"));
        routes.put("/cms_go/dtk_go_app_api/cms/pdd/v1/get-pdd-ddk-goods-detail", detail("pdd"));
        routes.put("goods/tb-link", params -> goods(params, "id").get("tb_link"));
        routes.put("goods/share", share("dtk", "tb"));
        routes.put("/cms_go/dtk_go_app_api/cms/v1/jd/goods-share", share("jd"));
        routes.put("/cms_go/dtk_go_app_api/cms/pdd/v1/oauth-goods-prom-url-generate", share("pdd"));
        routes.put("goods/detail-pics", params -> goods(params, "goods_id").get("detail_pics"));
        routes.put("/cms_java/api/goods/get-goods-shop-info", params -> goods(params, "goods_id").get("shop"));
        routes.put("/cms_go/dtk_go_app_api/cms/v1/get-goods-buy-history", params -> goods(params, "id").get("buyers"));
        routes.put("/cms_java/api/goods/get-comment-list", params -> {
            JsonObject goods = goods(params, "goods_id");
            JsonObject answer = new JsonObject();
            answer.add("keywords", goods.get("keywords"));
            answer.add("comments", goods.get("comments"));
            return answer;
        });
        routes.put("/cms_java/api/goods/get-question-list", params -> {
            JsonObject goods = goods(params, "goods_id");
            JsonObject answer = new JsonObject();
            answer.add("comments", goods.has("questions") ? goods.get("questions") : new JsonArray());
            return answer;
        });
        routes.put("/cms_java/api/goods/get-comment-introduce", params -> {
            JsonArray comments = goods(params, "goods_id").getAsJsonArray("comments");
            JsonObject intro = new JsonObject();
            intro.addProperty("totalCount", comments.size());
            if (comments.size() > 0) {
                intro.add("userName", comments.get(0).getAsJsonObject().get("userName"));
                intro.add("content", comments.get(0).getAsJsonObject().get("content"));
            }
            return intro;
        });
        routes.put("goods/hot-recommend", params -> {
            JsonObject goods = goods(params, "id");
            JsonArray sales = new JsonArray();
            for (JsonElement other : data.getAsJsonArray("goods")) {
                if (other != goods && other.getAsJsonObject().get("platform").equals(goods.get("platform"))) {
                    sales.add(other);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("sales", sales);
            return answer;
        });
        routes.put("goods/collect", params -> {
            JsonObject user = user(params);
            JsonElement id = goods(params, "id").get("id");
            if (!user.has("collects")) {
                user.add("collects", new JsonArray());
            }
            JsonArray collects = user.getAsJsonArray("collects");
            boolean collect = !collects.remove(id);
            if (collect) {
                collects.add(id);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("is_collect", collect ? 1 : 0);
            return answer;
        });
    }

    /** One page ("page", "page_size") of the goods on the platforms whose title holds "keyword". */
    private Route search(final String... platforms) {
        return params -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                JsonObject item = goods.getAsJsonObject();
                if (Arrays.asList(platforms).contains(item.get("platform").getAsString())
                        && item.get("title").getAsString().contains(params.getOrDefault("keyword", ""))) {
                    found.add(item);
                }
            }
            int size = Integer.parseInt(params.getOrDefault("page_size", "20"));
            int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
            JsonObject answer = new JsonObject();
            answer.add("list", new Gson().toJsonTree(found.subList(Math.min(from, found.size()),
                    Math.min(from + size, found.size()))));
            return answer;
        };
    }

    private void addSearchRoutes() {
        routes.put("search/hot-words", params -> data.get("hot_words"));
        routes.put("search/banner", params -> data.get("search_banners"));
        routes.put("/cms_java/api/category/get-host-search-list", params -> data.get("search_rank"));
        routes.put("search/goods", search("dtk", "tb"));
        routes.put("/cms_go/dtk_go_app_api/cms/v1/jd/goods-list", search("jd"));
        routes.put("/cms_go/dtk_go_app_api/cms/pdd/v1/get-pdd-ddk-goods-search", search("pdd"));
    }

    /** A goods as the lists show it: id, first picture, title, prices and sales. */
    private JsonObject normGoods(String id) throws Refusal {
        Map<String, String> byId = new HashMap<>();
        byId.put("id", id);
        JsonObject goods = goods(byId, "id");
        JsonObject norm = new JsonObject();
        for (String key : new String[]{"id", "title", "price", "original_price", "sell_num"}) {
            norm.add(key, goods.get(key));
        }
        norm.add("image", goods.getAsJsonArray("pic_list").get(0));
        return norm;
    }

    /** One page ("page", "page_size") of the goods whose ids a list of the data holds. */
    private JsonObject goodsPage(JsonArray ids, Map<String, String> params) throws Refusal {
        int size = Integer.parseInt(params.getOrDefault("page_size", "20"));
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; ids != null && i < Math.min(from + size, ids.size()); i++) {
            list.add(normGoods(ids.get(i).getAsString()));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    private void addColumnRoutes() {
        routes.put("share/content", params -> {
            JsonObject pages = data.getAsJsonObject("share_pages");
            if (!pages.has(params.get("page"))) {
                throw new Refusal("暂无分享内容");
            }
            return pages.get(params.get("page"));
        });
        routes.put("brand/column", params -> data.get("brand_column"));
        routes.put("brand/goods", params -> goodsPage(data.getAsJsonObject("brand_goods").getAsJsonArray(params.get("cid")), params));
        routes.put("home/rushing-category", params -> data.get("rush_categories"));
        routes.put("home/rushing-ranking", params -> {
            JsonObject ranking = new JsonObject();
            ranking.addProperty("banner", "");
            ranking.addProperty("server_time", System.currentTimeMillis() / 1000);
            ranking.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            ranking.add("data", goodsPage(data.getAsJsonObject("rush_rankings").getAsJsonArray(params.get("cid")),
                    params).get("list"));
            return ranking;
        });
        routes.put("half/rounds", params -> data.get("half_rounds"));
        routes.put("half/goods", params -> goodsPage(data.getAsJsonObject("half_round_goods").getAsJsonArray(params.get("round")), params));
    }

    /** A price or a sales count of a goods, for sorting. */
    private double goodsNumber(String id, String key) throws Refusal {
        return Double.parseDouble(normGoods(id).get(key).getAsString());
    }

    private void addHomeRoutes() {
        routes.put("app/config", params -> data.get("app_config"));
        routes.put("search/recommend-word", params -> data.get("search_recommend_word"));
        routes.put("home/categories", params -> data.get("home_categories"));
        routes.put("home/float-ad", params -> data.get("home_float_ad"));
        routes.put("home/pick-modules", params -> data.get("home_pick_modules"));
        routes.put("home/pick-goods", params -> goodsPage(data.getAsJsonArray("home_pick_goods"), params));
        routes.put("nine/channel", params -> data.get("nine_channel"));
        routes.put("nine/gather-goods", params -> goodsPage(data.getAsJsonObject("nine_gather_goods").getAsJsonArray(params.get("tag")), params));
        routes.put("today/logo", params -> data.get("today_logo"));
        routes.put("today/tabs", params -> data.get("today_tabs"));
        routes.put("home/category-header", params -> {
            JsonObject headers = data.getAsJsonObject("home_category_headers");
            return headers.has(params.get("cid")) ? headers.get(params.get("cid")) : new JsonObject();
        });
        // The sort "sell_num" puts the best sellers first, "price" the cheapest; none keeps the data's order.
        routes.put("home/category-goods", params -> {
            JsonArray ids = data.getAsJsonObject("home_category_goods").getAsJsonArray(params.get("cid"));
            String sort = params.getOrDefault("sort", "");
            if (ids == null || sort.isEmpty()) {
                return goodsPage(ids, params);
            }
            List<String> sorted = new ArrayList<>();
            Map<String, Double> keys = new HashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i).getAsString();
                sorted.add(id);
                keys.put(id, "price".equals(sort) ? goodsNumber(id, "price") : -goodsNumber(id, "sell_num"));
            }
            sorted.sort(Comparator.comparing(keys::get));
            JsonArray ordered = new JsonArray();
            sorted.forEach(ordered::add);
            return goodsPage(ordered, params);
        });
    }

    /** The orders of the data with the given number. */
    private List<JsonObject> orders(String orderId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                found.add(order.getAsJsonObject());
            }
        }
        return found;
    }

    /** The me tab's content, and orders found by number, claimed by the user and listed for them. */
    private void addPersonalRoutes() {
        routes.put("user/info", this::user);
        routes.put("user/me-config", params -> data.get("me_config"));
        routes.put("order/search", params -> {
            JsonArray found = new JsonArray();
            for (JsonObject order : orders(params.get("order_id"))) {
                JsonObject result = order.deepCopy();
                result.remove("user_id");
                result.addProperty("claim", order.has("user_id") ? 0 : 1);
                found.add(result);
            }
            return found;
        });
        routes.put("order/claim", params -> {
            JsonObject user = user(params);
            List<JsonObject> found = orders(params.get("order_id"));
            if (found.isEmpty()) {
                throw new Refusal("没有这个订单");
            }
            boolean claimed = false;
            for (JsonObject order : found) {
                if (!order.has("user_id")) {
                    order.add("user_id", user.get("id"));
                    claimed = true;
                }
            }
            if (!claimed) {
                throw new Refusal("订单已被领取");
            }
            return new JsonObject();
        });
        routes.put("order/list", params -> {
            JsonObject user = user(params);
            JsonArray list = new JsonArray();
            int point = 0;
            for (JsonElement order : data.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.has("user_id") && o.get("user_id").equals(user.get("id"))) {
                    list.add(o);
                    point += o.get("point").getAsInt();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("point", point);
            answer.add("list", list);
            return answer;
        });
    }

    private void addAccountRoutes() {
        routes.put("user/login", params -> {
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("phone").getAsString().equals(params.get("phone"))) {
                    return user;
                }
            }
            throw new Refusal("该手机号未注册");
        });
        routes.put("message/list", params -> {
            int userId = user(params).get("id").getAsInt();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement message : data.getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("user_id").getAsInt() == userId) {
                    messages.add(message.getAsJsonObject());
                }
            }
            messages.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            return new Gson().toJsonTree(messages);
        });
        routes.put("sign/sign-detail", params -> {
            JsonObject user = user(params);
            LocalDate last = LocalDate.parse(user.get("last_sign_date").getAsString());
            boolean signed = last.equals(LocalDate.now());
            JsonObject info = new JsonObject();
            info.addProperty("signed", signed);
            info.addProperty("signDays", signed || last.equals(LocalDate.now().minusDays(1))
                    ? user.get("sign_days").getAsInt() : 0);
            info.addProperty("point", user.get("point").getAsInt());
            return info;
        });
        routes.put("sign/sign", params -> {
            JsonObject user = user(params);
            LocalDate last = LocalDate.parse(user.get("last_sign_date").getAsString());
            if (last.equals(LocalDate.now())) {
                throw new Refusal("今天已经签到过了");
            }
            int days = last.equals(LocalDate.now().minusDays(1)) ? user.get("sign_days").getAsInt() + 1 : 1;
            int addPoint = data.get("sign_point").getAsInt();
            user.addProperty("last_sign_date", LocalDate.now().toString());
            user.addProperty("sign_days", days);
            user.addProperty("point", user.get("point").getAsInt() + addPoint);
            JsonObject result = new JsonObject();
            result.addProperty("addPoint", addPoint);
            return result;
        });
    }
}

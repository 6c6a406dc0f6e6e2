// Stand-in for the shop's REST back end, which can't be had: a small HTTP server on this machine that
// answers every call in ir.qualanor.app.utils.Urls (under /Api/) from the in-memory Store, serves the
// placeholder images under /img/, and answers /ip with the caller's address for the messaging SDK.
package backend;

import backend.Store.Product;
import backend.Store.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class ShopBackend {

    /** Rows per page in getProducts. */
    public static final int PRODUCTS_PAGE = 10;
    /** Rows per page in getComments, getArticles, getOrders and getFactors. */
    public static final int ROWS_PAGE = 10;
    /** Rows in each home list of getMain, and related products in getProduct. */
    static final int HOME_ROWS = 8;
    /** Newest comments shown inside getProduct. */
    static final int PRODUCT_COMMENTS = 5;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = Store.load();
    private final HttpServer server;
    private final ExecutorService pool;

    /** Thrown for a missing or unknown token on a protected call; answered with 401. */
    private static class Unauthorized extends RuntimeException {
    }

    /** One request: its merged parameters and the host its image URLs are built on. */
    private static class Call {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final String host;

        Call(HttpExchange ex, String host) {
            this.ex = ex;
            this.host = host;
        }

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String img(String file) {
            return "http://" + host + "/img/" + (Store.blank(file) ? "none.png" : file);
        }
    }

    private ShopBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with a freshly seeded store on 127.0.0.1:port (0 picks a free port). */
    public static ShopBackend start(int port) {
        try {
            return new ShopBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) {
        ShopBackend backend = start(Integer.getInteger("backend.port", 8089));
        System.out.println("http://127.0.0.1:" + backend.port() + "/Api/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("POST")) {
                send(ex, 405, "application/json", error("روش درخواست پشتیبانی نمی‌شود"));
            } else if (path.equals("/ip")) {
                send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress() + "\n");
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (path.startsWith("/Api/")) {
                api(ex, path.substring(5));
            } else {
                send(ex, 404, "application/json", error("آدرس یافت نشد"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", error("خطای سرور: " + e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : String.valueOf(body);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void image(HttpExchange ex, String file) throws IOException {
        InputStream in = file.matches("[a-z0-9_]+\\.png") ? ShopBackend.class.getResourceAsStream(file) : null;
        if (in == null) {
            send(ex, 404, "application/json", error("تصویر یافت نشد"));
            return;
        }
        byte[] bytes = readAll(in);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Adds the pairs of an x-www-form-urlencoded string (query or body) to the map. */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (Store.blank(host)) host = "127.0.0.1:" + port();
        Call c = new Call(ex, host.trim());
        parseForm(ex.getRequestURI().getRawQuery(), c.p);
        if (ex.getRequestMethod().equals("POST")) {
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), c.p);
        }
        Object answer;
        int code = 200;
        try {
            answer = route(c, route);
        } catch (Store.Refusal e) {
            answer = error(e.getMessage());
        } catch (Unauthorized e) {
            code = 401;
            answer = error("لطفا ابتدا وارد شوید");
        }
        if (answer == null) {
            send(ex, 404, "application/json", error("آدرس یافت نشد"));
        } else if (answer instanceof String) {
            send(ex, code, "text/html", answer);
        } else {
            send(ex, code, "application/json", answer);
        }
    }

    /** The answer for a route under /Api/: a JsonObject, an HTML string, or null for an unknown path. */
    private Object route(Call c, String route) {
        switch (route) {
            case "Main/getCache": return getCache(c);
            case "Main/getMain": return getMain(c);
            case "Main/getAbout": return obj("about_app", store.settings.aboutApp);
            case "Main/sendContact":
                store.addContact(c.get("fullname"), c.get("email"), c.get("mobile"), c.get("title"), c.get("text"));
                return ok("پیام شما دریافت شد");
            case "Main/getProvinces": return getProvinces();
            case "User/preAuth": return preAuth(c);
            case "User/registerUser": return registerUser(c);
            case "User/loginUser": return loginUser(c);
            case "User/forgetUser":
                return ok("رمز عبور جدید شما: " + store.resetPassword(c.get("auth_mobile")));
            case "Product/getProducts": return getProducts(c);
            case "Product/getProduct": return getProduct(c);
            case "Product/getComments": return getComments(c);
            case "Product/submitComment":
                store.addComment(user(c), c.num("productId"), c.get("fullName"), c.get("comment"),
                        Store.blank(c.get("rate")) ? 5 : c.num("rate"));
                return ok("نظر شما ثبت شد");
            case "Article/getArticles": return getArticles(c);
            case "Article/getArticle": return getArticle(c);
            case "Profile/sendProfileInfo": return sendProfileInfo(c);
            case "Profile/changePassword":
                store.changePassword(user(c), c.get("password_old"), c.get("password_new"), c.get("password_rep"));
                return ok("رمز عبور تغییر کرد");
            case "Order/checkOffer": return checkOffer(c);
            case "Order/submitOrder": return submitOrder(c);
            case "Order/getPayment": return getPayment(c);
            case "Order/checkFactor": return checkFactor(c);
            case "Order/getOrder": return getOrder(c);
            case "Factor/getOrders": return getOrders(c);
            case "Factor/getFactors": return getFactors(c);
        }
        if (route.startsWith("Main/p/")) return page(route.substring(7));
        if (route.startsWith("Main/getCities/")) return getCities(route.substring(15));
        return null;
    }

    private User user(Call c) {
        User u = store.userByToken(c.ex.getRequestHeaders().getFirst("token"));
        if (u == null) throw new Unauthorized();
        return u;
    }

    // ---- JSON helpers ----

    /** A JSON object from key/value pairs (String, Number, Boolean or JsonElement values; null becomes ""). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    private static JsonObject ok(String message) {
        return obj("status", "success", "message", message);
    }

    private static JsonObject error(String message) {
        return obj("status", "error", "message", message);
    }

    private static <T> JsonArray array(List<T> rows, Function<T, JsonObject> row) {
        JsonArray a = new JsonArray();
        for (T t : rows) a.add(row.apply(t));
        return a;
    }

    private static int pageOf(Call c) {
        return Math.max(0, Math.min(c.num("page"), 100000));
    }

    /** Page p (0-based) of the rows, each row also carrying total_rows and its 1-based current_row. */
    private static <T> JsonArray paged(List<T> rows, int p, Function<T, JsonObject> row) {
        JsonArray a = new JsonArray();
        for (int i = p * ROWS_PAGE; i < Math.min(rows.size(), (p + 1) * ROWS_PAGE); i++) {
            JsonObject o = row.apply(rows.get(i));
            o.addProperty("total_rows", rows.size());
            o.addProperty("current_row", i + 1);
            a.add(o);
        }
        return a;
    }

    private static String count(double n) {
        return n == Math.rint(n) ? String.valueOf((long) n) : String.valueOf(n);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title
                + "</title></head><body>" + body + "</body></html>";
    }

    // ---- Main ----

    private JsonObject getCache(Call c) {
        Store.Settings s = store.settings;
        return obj("app_version", s.appVersion, "tel", s.tel, "telegram", s.telegram, "facebook", s.facebook,
                "linkedin", s.linkedin, "instagram", s.instagram, "mobile", s.mobile, "email", s.email,
                "address", s.address, "free_transport", s.freeTransport, "transport", s.transport,
                "categories", array(store.categories, k -> obj("id", k.id, "title", k.title, "parent_id", k.parentId,
                        "photo", Store.blank(k.photo) ? "" : c.img(k.photo))));
    }

    private JsonObject card(Call c, Product p, String photoKey) {
        return obj("id", p.id, "title", p.title, photoKey, c.img(p.photos.isEmpty() ? "" : p.photos.get(0)),
                "price", p.price, "category_id", p.categoryId);
    }

    private JsonArray top(Call c, String orderBy) {
        List<Product> rows = store.products(0, "", orderBy, false);
        return array(rows.subList(0, Math.min(HOME_ROWS, rows.size())), p -> card(c, p, "image"));
    }

    private JsonObject getMain(Call c) {
        return obj("sliders", array(store.sliders, s -> obj("photo", c.img(s.photo), "target", s.target,
                        "link_target", s.linkTarget, "title", s.title)),
                "product_sales", top(c, "product_sales"),
                "product_likes", top(c, "product_star"),
                "product_news", top(c, "id"),
                "banners", array(store.banners, b -> obj("photo", c.img(b.photo), "target", b.target,
                        "target_value", b.targetValue)));
    }

    private Object page(String slug) {
        Store.Page p = store.page(slug);
        return p == null ? null : html(p.title, p.html);
    }

    private JsonObject getProvinces() {
        return obj("provinces", array(store.provinces, p -> obj("id", p.id, "title", p.title)));
    }

    private JsonObject getCities(String id) {
        Store.Province p;
        try {
            p = store.province(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            p = null;
        }
        return obj("cities", p == null ? new JsonArray() : array(p.cities, k -> obj("id", k.id, "title", k.title)));
    }

    // ---- User ----

    private JsonObject preAuth(Call c) {
        String mobile = c.get("auth_mobile").trim();
        if (mobile.isEmpty()) return error("شماره موبایل را وارد کنید");
        if (store.user(mobile) != null) return obj("status", "go_login", "message", "رمز عبور خود را وارد کنید");
        return obj("status", "go_register", "message", "کد فعال سازی شما: " + store.newActivationCode(mobile));
    }

    private static JsonObject signedIn(User u, String message) {
        return obj("status", "success", "message", message, "auth_header", u.token,
                "mobile", u.mobile, "fullname", u.fullname, "email", u.email, "tel", u.tel);
    }

    private JsonObject registerUser(Call c) {
        User u = store.register(c.get("auth_mobile"), c.get("auth_code"), c.get("auth_fullname"), c.get("auth_password"));
        return signedIn(u, "ثبت نام انجام شد");
    }

    private JsonObject loginUser(Call c) {
        return signedIn(store.login(c.get("auth_mobile"), c.get("auth_login_password")), "خوش آمدید");
    }

    private JsonObject sendProfileInfo(Call c) {
        User u = user(c);
        store.saveProfile(u, c.get("fullname"), c.get("email"));
        return obj("status", "success", "message", "اطلاعات ذخیره شد", "fullname", u.fullname, "email", u.email);
    }

    // ---- Product and Article ----

    private JsonObject getProducts(Call c) {
        String dir = c.get("orderDirection").trim();
        List<Product> rows = store.products(c.num("categoryId"), c.get("find"), c.get("orderBy").trim(), dir.equalsIgnoreCase("asc"));
        int p = pageOf(c);
        int from = Math.min(rows.size(), p * PRODUCTS_PAGE);
        return obj("products", array(rows.subList(from, Math.min(rows.size(), from + PRODUCTS_PAGE)), x -> card(c, x, "photo")),
                "current_page", p + 1,
                "last_page", Math.max(1, (rows.size() + PRODUCTS_PAGE - 1) / PRODUCTS_PAGE));
    }

    private JsonObject getProduct(Call c) {
        Product p = store.product(c.num("productId"));
        if (p == null) {
            return obj("status", "error", "message", "محصول یافت نشد", "comments", new JsonArray(), "products", new JsonArray(),
                    "info", obj("id", 0, "title", "", "type_title", "", "text", "", "price", 0, "category_id", 0,
                            "photos", array(Collections.singletonList(""), x -> obj("photo", c.img(x)))));
        }
        List<Store.Comment> comments = store.comments(p.id);
        return obj("comments", array(comments.subList(0, Math.min(PRODUCT_COMMENTS, comments.size())),
                        k -> obj("fullname", k.fullname, "created_at", k.createdAt, "comment", k.body, "rate", k.rate)),
                "products", array(store.related(p, HOME_ROWS), x -> card(c, x, "photo")),
                "info", obj("id", p.id, "title", p.title, "type_title", p.typeTitle, "text", p.text, "price", p.price,
                        "category_id", p.categoryId, "photos", array(p.photos, x -> obj("photo", c.img(x)))));
    }

    private JsonObject getComments(Call c) {
        return obj("comments", paged(store.comments(c.num("productId")), pageOf(c),
                k -> obj("fullname", k.fullname, "created_at", k.createdAt, "body", k.body, "rate", k.rate)));
    }

    private JsonObject getArticles(Call c) {
        return obj("contents", paged(store.articles(), pageOf(c),
                a -> obj("id", a.id, "title", a.title, "created_at", a.createdAt, "photo", c.img(a.photo), "visit", a.visit)));
    }

    private JsonObject getArticle(Call c) {
        Store.Article a = store.readArticle(c.num("article_id"));
        if (a == null) {
            return obj("status", "error", "message", "مطلب یافت نشد", "id", 0, "title", "", "body", "",
                    "created_at", "", "visit", 0, "image", c.img(""), "photo", c.img(""));
        }
        return obj("id", a.id, "title", a.title, "body", a.body, "created_at", a.createdAt, "visit", a.visit,
                "image", c.img(a.image), "photo", c.img(a.photo));
    }

    // ---- Order and Factor ----

    private JsonObject checkOffer(Call c) {
        Store.Offer o = store.offer(c.get("offer"));
        if (o == null) return error("کد تخفیف معتبر نیست");
        return obj("status", "success", "message", o.percent + " درصد تخفیف اعمال شد", "percent", o.percent);
    }

    private JsonObject submitOrder(Call c) {
        Store.Factor f = store.submitOrder(user(c), c.p);
        return obj("status", "success", "message", "سفارش شما ثبت شد", "order_id", f.orderId, "factor_id", f.id, "price", f.price);
    }

    /** The payment gateway is a billing service that is not rebuilt here: this page takes no payment. */
    private String getPayment(Call c) {
        Store.Factor f = store.factor(c.num("factor_id"));
        String about = f == null ? "فاکتور یافت نشد." : "فاکتور شماره " + f.id + " به مبلغ " + f.price + " تومان پرداخت نشده باقی می‌ماند.";
        return html("درگاه پرداخت", "<h1>درگاه پرداخت در دسترس نیست</h1><p>درگاه پرداخت در این نسخه در دسترس نیست و پرداختی انجام نمی‌شود.</p><p>"
                + about + "</p>");
    }

    private JsonObject checkFactor(Call c) {
        User u = user(c);
        Store.Factor f = store.factor(c.num("factor_id"));
        if (f == null || f.userId != u.id) return error("فاکتور یافت نشد");
        int paid = f.statusPayment;
        return obj("status", "success", "status_payment", paid, "message", paid == 1 ? "پرداخت شده" : "پرداخت نشده");
    }

    private JsonObject getOrders(Call c) {
        return obj("orders", paged(store.orders(user(c)), pageOf(c),
                o -> obj("id", o.id, "title", o.title, "address", o.address, "status", o.status, "created_at", o.createdAt)));
    }

    private JsonObject getOrder(Call c) {
        User u = user(c);
        Store.Order o = store.order(c.num("order_id"));
        if (o == null || o.userId != u.id) return error("سفارش یافت نشد");
        return obj("status", "success", "province_title", o.provinceTitle, "city_title", o.cityTitle, "id", o.id,
                "address", o.address, "mobile", o.mobile, "tel", o.tel, "postal_code", o.postalCode,
                "status_order", o.status, "title", o.title, "created_at", o.createdAt,
                "products", array(o.items, i -> obj("product_count", count(i.productCount), "product_title", i.productTitle,
                        "product_price", i.productPrice, "product_id", i.productId)));
    }

    private JsonObject getFactors(Call c) {
        return obj("factors", paged(store.factors(user(c)), pageOf(c),
                f -> obj("id", f.id, "order_id", f.orderId, "title", f.title, "price", f.price, "main_price", f.mainPrice,
                        "offer", f.offer, "postal_price", f.postalPrice, "message", f.message, "auth", f.auth,
                        "created_at", f.createdAt, "status_payment", f.statusPayment)));
    }
}

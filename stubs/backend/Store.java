// Stand-in for the shop's REST back end, which can't be had: the in-memory store behind ShopBackend,
// seeded from data.json, with the shop's rules (catalogue queries, accounts, comments, orders and factors).
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class Store {

    /** A business refusal: the server answers it as {"status":"error","message":...}. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public static class Settings {
        public int appVersion;
        public String tel, telegram, facebook, linkedin, instagram, mobile, email, address, freeTransport, transport, aboutApp;
    }

    public static class Category {
        public int id, parentId;
        public String title, photo;
    }

    public static class Product {
        public int id, categoryId, price, productSales, productStar;
        public String title, typeTitle, text;
        public List<String> photos;
    }

    public static class Comment {
        public int id, productId, userId, rate;
        public String fullname, body, createdAt;
    }

    public static class Article {
        public int id, visit;
        public String title, photo, image, body, createdAt;
    }

    public static class User {
        public int id;
        public String mobile, password, fullname, email, tel, token;
    }

    public static class City {
        public int id;
        public String title;
    }

    public static class Province {
        public int id;
        public String title;
        public List<City> cities;
    }

    public static class Offer {
        public String code;
        public int percent;
    }

    public static class Slider {
        public String photo, title, target, linkTarget;
    }

    public static class Banner {
        public String photo, target, targetValue;
    }

    public static class Page {
        public int id;
        public String slug, title, html;
    }

    public static class Contact {
        public String fullname, email, mobile, title, text, createdAt;
    }

    public static class Item {
        public int productId, productPrice;
        public String productTitle;
        public double productCount;
    }

    public static class Order {
        public int id, userId;
        public String title, status, createdAt, provinceTitle, cityTitle, address, mobile, tel, postalCode;
        public List<Item> items;
    }

    public static class Factor {
        public int id, orderId, userId, price, mainPrice, postalPrice;
        public String title, offer, message, auth, createdAt;
        /** 0 unpaid, 1 paid; nothing in the server sets it (no payment is taken here). */
        public volatile int statusPayment;
    }

    public Settings settings;
    public List<Category> categories;
    public List<Product> products;
    public List<Comment> comments;
    public List<Article> articles;
    public List<User> users;
    public List<Province> provinces;
    public List<Offer> offers;
    public List<Slider> sliders;
    public List<Banner> banners;
    public List<Page> pages;
    public List<Order> orders;
    public List<Factor> factors;
    public List<Contact> contacts = new ArrayList<>();
    /** Activation codes sent by preAuth, by mobile, until registerUser uses them. */
    private transient Map<String, String> codes = new HashMap<>();
    private transient SecureRandom random = new SecureRandom();

    /** A fresh store seeded from data.json beside this class. */
    public static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("backend/data.json is not on the classpath");
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Refuses with the names of the blank values among the name/value pairs. */
    static void require(String... nameValue) {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < nameValue.length; i += 2) if (blank(nameValue[i + 1])) missing.add(nameValue[i]);
        if (!missing.isEmpty()) throw new Refusal("لطفا این موارد را وارد کنید: " + String.join(", ", missing));
    }

    private static <T> T first(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    private static <T> List<T> all(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (test.test(t)) out.add(t);
        return out;
    }

    private static <T> int nextId(List<T> list, ToIntFunction<T> id) {
        int max = 0;
        for (T t : list) max = Math.max(max, id.applyAsInt(t));
        return max + 1;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        return b.toString();
    }

    // ---- catalogue ----

    public synchronized Product product(int id) {
        return first(products, p -> p.id == id);
    }

    /** The category and all categories below it. */
    private List<Integer> withChildren(int categoryId) {
        List<Integer> ids = new ArrayList<>(Collections.singletonList(categoryId));
        for (int i = 0; i < ids.size(); i++) {
            int parent = ids.get(i);
            for (Category c : categories) if (c.parentId == parent && !ids.contains(c.id)) ids.add(c.id);
        }
        return ids;
    }

    private static Comparator<Product> order(String orderBy, boolean asc) {
        ToIntFunction<Product> key;
        switch (orderBy) {
            case "product_sales": key = p -> p.productSales; break;
            case "product_star": key = p -> p.productStar; break;
            case "price": key = p -> p.price; break;
            default: key = p -> p.id;
        }
        Comparator<Product> c = Comparator.comparingInt(key);
        if (!asc) c = c.reversed();
        return c.thenComparing(Comparator.comparingInt((Product p) -> p.id).reversed());
    }

    /** Products of a category (0 = all) and its children whose title contains find, in the asked order. */
    public synchronized List<Product> products(int categoryId, String find, String orderBy, boolean asc) {
        List<Integer> cats = categoryId == 0 ? null : withChildren(categoryId);
        String needle = find == null ? "" : find.trim().toLowerCase(Locale.ROOT);
        List<Product> out = all(products, p -> (cats == null || cats.contains(p.categoryId))
                && p.title.toLowerCase(Locale.ROOT).contains(needle));
        out.sort(order(orderBy, asc));
        return out;
    }

    public synchronized List<Product> related(Product product, int max) {
        List<Product> out = all(products, p -> p.categoryId == product.categoryId && p.id != product.id);
        out.sort(order("id", false));
        return out.subList(0, Math.min(max, out.size()));
    }

    /** Comments of a product, newest first. */
    public synchronized List<Comment> comments(int productId) {
        List<Comment> out = all(comments, c -> c.productId == productId);
        out.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
        return out;
    }

    public synchronized Comment addComment(User user, int productId, String fullname, String body, int rate) {
        require("fullName", fullname, "comment", body);
        if (product(productId) == null) throw new Refusal("محصول یافت نشد");
        Comment c = new Comment();
        c.id = nextId(comments, x -> x.id);
        c.productId = productId;
        c.userId = user.id;
        c.fullname = fullname.trim();
        c.body = body.trim();
        c.rate = Math.max(0, Math.min(5, rate));
        c.createdAt = today();
        comments.add(c);
        return c;
    }

    /** Articles, newest first. */
    public synchronized List<Article> articles() {
        List<Article> out = new ArrayList<>(articles);
        out.sort(Comparator.comparingInt((Article a) -> a.id).reversed());
        return out;
    }

    /** Reads an article, counting the visit; null when unknown. */
    public synchronized Article readArticle(int id) {
        Article a = first(articles, x -> x.id == id);
        if (a != null) a.visit++;
        return a;
    }

    public synchronized Page page(String slugOrId) {
        return first(pages, p -> p.slug.equals(slugOrId) || String.valueOf(p.id).equals(slugOrId));
    }

    public synchronized void addContact(String fullname, String email, String mobile, String title, String text) {
        require("fullname", fullname, "mobile", mobile, "title", title, "text", text);
        Contact c = new Contact();
        c.fullname = fullname.trim();
        c.email = email == null ? "" : email.trim();
        c.mobile = mobile.trim();
        c.title = title.trim();
        c.text = text.trim();
        c.createdAt = today();
        contacts.add(c);
    }

    // ---- accounts ----

    public synchronized User user(String mobile) {
        String m = mobile == null ? "" : mobile.trim();
        return first(users, u -> u.mobile.equals(m));
    }

    public synchronized User userByToken(String token) {
        if (blank(token)) return null;
        return first(users, u -> u.token.equals(token.trim()));
    }

    /** Sends (here: returns) a fresh activation code for a mobile that has no account yet. */
    public synchronized String newActivationCode(String mobile) {
        String code = digits(5);
        codes.put(mobile.trim(), code);
        return code;
    }

    public synchronized User register(String mobile, String code, String fullname, String password) {
        require("auth_mobile", mobile, "auth_code", code, "auth_fullname", fullname, "auth_password", password);
        if (user(mobile) != null) throw new Refusal("این شماره موبایل قبلا ثبت نام کرده است");
        if (!code.trim().equals(codes.get(mobile.trim()))) throw new Refusal("کد فعال سازی اشتباه است");
        codes.remove(mobile.trim());
        User u = new User();
        u.id = nextId(users, x -> x.id);
        u.mobile = mobile.trim();
        u.password = password;
        u.fullname = fullname.trim();
        u.email = "";
        u.tel = "";
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        u.token = token.toString();
        users.add(u);
        return u;
    }

    public synchronized User login(String mobile, String password) {
        User u = user(mobile);
        if (u == null) throw new Refusal("کاربری با این شماره موبایل یافت نشد");
        if (password == null || !u.password.equals(password)) throw new Refusal("رمز عبور اشتباه است");
        return u;
    }

    /** Sets a new random password and returns it (a real server would send it by SMS). */
    public synchronized String resetPassword(String mobile) {
        User u = user(mobile);
        if (u == null) throw new Refusal("کاربری با این شماره موبایل یافت نشد");
        u.password = digits(6);
        return u.password;
    }

    public synchronized void saveProfile(User u, String fullname, String email) {
        u.fullname = fullname == null ? "" : fullname.trim();
        u.email = email == null ? "" : email.trim();
    }

    public synchronized void changePassword(User u, String old, String password, String repeat) {
        if (blank(old) || blank(password) || blank(repeat)) throw new Refusal("لطفا همه رمزها را وارد کنید");
        if (!u.password.equals(old)) throw new Refusal("رمز فعلی اشتباه است");
        if (!password.equals(repeat)) throw new Refusal("رمز جدید و تکرار آن یکی نیستند");
        u.password = password;
    }

    // ---- orders ----

    public synchronized Province province(int id) {
        return first(provinces, p -> p.id == id);
    }

    /** The offer with this code (ignoring case), or null. */
    public synchronized Offer offer(String code) {
        if (blank(code)) return null;
        return first(offers, o -> o.code.equalsIgnoreCase(code.trim()));
    }

    private static int toInt(String s, String name) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("مقدار " + name + " نامعتبر است");
        }
    }

    private static int setting(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Places an order from the checkout form (see ShopBackend) with the server's own prices and
     * makes its unpaid factor. Returns the factor; its orderId names the order.
     */
    public synchronized Factor submitOrder(User user, Map<String, String> form) {
        String list = form.get("products");
        require("fullname", form.get("fullname"), "mobile", form.get("mobile"), "address", form.get("address"),
                "postal_code", form.get("postal_code"), "province_id", form.get("province_id"), "city_id", form.get("city_id"),
                "products", list == null || list.replaceAll("[\\s\\[\\]]", "").isEmpty() ? "" : list);
        JsonArray lines;
        try {
            lines = JsonParser.parseString(list).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refusal("فهرست محصولات (products) نامعتبر است");
        }

        Province province = province(toInt(form.get("province_id"), "province_id"));
        if (province == null) throw new Refusal("استان یافت نشد");
        int cityId = toInt(form.get("city_id"), "city_id");
        City city = first(province.cities, c -> c.id == cityId);
        if (city == null) throw new Refusal("این شهر در استان انتخاب شده نیست");
        String code = form.get("offer");
        Offer offer = offer(code);
        if (!blank(code) && offer == null) throw new Refusal("کد تخفیف معتبر نیست");

        List<Item> items = new ArrayList<>();
        double sum = 0;
        for (JsonElement line : lines) {
            Product p;
            double count;
            try {
                JsonObject o = line.getAsJsonObject();
                int productId = o.get("product_id").getAsInt();
                p = product(productId);
                if (p == null) throw new Refusal("محصول " + productId + " یافت نشد");
                count = o.get("product_count").getAsDouble();
            } catch (Refusal e) {
                throw e;
            } catch (RuntimeException e) {
                throw new Refusal("فهرست محصولات (products) نامعتبر است");
            }
            if (!(count > 0) || Double.isInfinite(count)) throw new Refusal("تعداد محصول " + p.id + " باید بیشتر از صفر باشد");
            Item item = new Item();
            item.productId = p.id;
            item.productTitle = p.title;
            item.productPrice = p.price;
            item.productCount = count;
            items.add(item);
            sum += p.price * count;
        }
        int mainPrice = (int) Math.round(sum);
        int discount = offer == null ? 0 : (int) ((long) mainPrice * offer.percent / 100);
        int postal = mainPrice >= setting(settings.freeTransport) ? 0 : setting(settings.transport);

        Order o = new Order();
        o.id = nextId(orders, x -> x.id);
        o.userId = user.id;
        o.title = "سفارش " + o.id;
        o.status = "pending";
        o.createdAt = today();
        o.provinceTitle = province.title;
        o.cityTitle = city.title;
        o.address = form.get("address").trim();
        o.mobile = form.get("mobile").trim();
        o.tel = form.get("tel") == null ? "" : form.get("tel").trim();
        o.postalCode = form.get("postal_code").trim();
        o.items = items;
        orders.add(o);

        Factor f = new Factor();
        f.id = nextId(factors, x -> x.id);
        f.orderId = o.id;
        f.userId = user.id;
        f.title = "فاکتور سفارش " + o.id;
        f.mainPrice = mainPrice;
        f.postalPrice = postal;
        f.price = mainPrice - discount + postal;
        f.offer = offer == null ? "" : offer.code;
        f.message = "";
        f.auth = "";
        f.createdAt = o.createdAt;
        f.statusPayment = 0;
        factors.add(f);
        return f;
    }

    /** The user's orders, newest first. */
    public synchronized List<Order> orders(User u) {
        List<Order> out = all(orders, o -> o.userId == u.id);
        out.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        return out;
    }

    public synchronized Order order(int id) {
        return first(orders, o -> o.id == id);
    }

    /** The user's factors, newest first. */
    public synchronized List<Factor> factors(User u) {
        List<Factor> out = all(factors, f -> f.userId == u.id);
        out.sort(Comparator.comparingInt((Factor f) -> f.id).reversed());
        return out;
    }

    public synchronized Factor factor(int id) {
        return first(factors, f -> f.id == id);
    }
}

/*
 * Stand-in for the app's shop back end, which cannot be had: the shop/mobile REST API ("Magento", API_SMYK:
 * /api/v1/mobile/..., /api/v2/mobile/...), the CMS ("MiviVik", SERVER: /api/schema, module JSON, /configuration,
 * tiles, links, modals, categories, table sizes, news, forms) and the loyalty-card barcode server (/barcode),
 * and the web pages the app opens (CRM pages, parcel-locker maps, order pages, purchase tracking).
 * The app reaches all of them at one base URL (the app.servers setting), so requests are routed by path.
 * Data comes from stubs/data/shop/*.json; what the app writes (accounts, tokens, carts, wish lists, addresses,
 * consents, newsletter, orders, reviews) is kept in memory for the life of the process.
 * Payments are a billing stand-in: PayU and PayPo never take money, so such orders stay unpaid.
 */
package stubs.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ShopServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$");
    static final Pattern ZIP = Pattern.compile("^\\d{2}-\\d{3}$");
    static final long TOKEN_TTL_S = 3600;
    static final int ORDERS_PAGE = 10;

    private static ShopServer shared;

    /** The shop server of this process (data read once, state kept across requests). */
    public static synchronized ShopServer get() {
        if (shared == null) shared = new ShopServer(findDataDir());
        return shared;
    }

    /** Answers a request of the shop API, CMS or barcode server; 404 answer for unknown routes. */
    public static MockResponse dispatch(RecordedRequest request) {
        return get().handle(request);
    }

    /** Sets the version lists of /configuration (versionsThatNeedToBeUpdated), as an edit of config.json before a run does. */
    public synchronized void setAppVersions(List<String> suggestAndroid, List<String> forceAndroid) {
        config.getAsJsonObject("data").add("versionsThatNeedToBeUpdated", o("suggestAndroid", suggestAndroid, "forceAndroid", forceAndroid));
    }

    // ------------------------------------------------------------------ data

    final JsonObject catalog, stores, content, config, schema, web;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Variant> variants = new LinkedHashMap<>();
    final Map<String, Cat> cats = new LinkedHashMap<>();
    final List<Cat> rootCats = new ArrayList<>();
    final Map<Integer, JsonObject> moduleData = new HashMap<>();
    final JsonArray pages = new JsonArray();

    // ------------------------------------------------------------------ state (guarded by this)

    final Map<String, Account> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Cart> guestCarts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final Set<String> newsletter = new LinkedHashSet<>();
    final List<JsonObject> contactMessages = new ArrayList<>();
    final Map<String, Double> giftBalance = new HashMap<>();
    long nextOrderId = 1000100, nextLineId = 5000, nextAddressId = 100, nextVoucherId = 100;
    int nextCustomerId = 2000;

    ShopServer(Path dir) {
        catalog = read(dir, "catalog.json");
        stores = read(dir, "stores.json");
        content = read(dir, "content.json");
        config = read(dir, "config.json");
        schema = read(dir, "schema.json");
        web = read(dir, "web.json");
        loadCatalog();
        loadSchema();
        JsonObject accounts = read(dir, "accounts.json");
        for (JsonElement e : accounts.getAsJsonArray("users")) loadAccount(e.getAsJsonObject());
        for (JsonElement e : content.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : catalog.getAsJsonArray("giftCards"))
            giftBalance.put(s(e, "number"), e.getAsJsonObject().get("value").getAsDouble());
        buildRoutes();
    }

    static Path findDataDir() {
        String prop = System.getProperty("shop.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("").toAbsolutePath();
        for (Path q = p; q != null; q = q.getParent()) {
            Path c = q.resolve("stubs/data/shop");
            if (Files.isDirectory(c)) return c;
        }
        return p.resolve("stubs/data/shop");
    }

    static JsonObject read(Path dir, String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read shop data " + dir.resolve(name), e);
        }
    }

    static final class Cat { String id, name, slug; Cat parent; final List<Cat> children = new ArrayList<>(); }

    static final class Product {
        String sku, title, brand, author, categoryId, age, description, created, partner;
        double price, retail; int popularity;
        final List<Variant> variants = new ArrayList<>();
    }

    static final class Variant { Product p; String sku, size, color; int stock; }

    void loadCatalog() {
        for (JsonElement e : catalog.getAsJsonArray("categories")) rootCats.add(loadCat(e.getAsJsonObject(), null));
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            JsonObject j = e.getAsJsonObject();
            Product p = new Product();
            p.sku = s(j, "sku"); p.title = s(j, "title"); p.brand = s(j, "brand"); p.author = s(j, "author");
            p.categoryId = s(j, "categoryId"); p.age = s(j, "age"); p.description = s(j, "description");
            p.created = s(j, "created"); p.partner = s(j, "partner");
            p.price = j.get("price").getAsDouble();
            p.retail = j.has("retailPrice") ? j.get("retailPrice").getAsDouble() : 0;
            p.popularity = j.has("popularity") ? j.get("popularity").getAsInt() : 0;
            for (JsonElement ve : j.getAsJsonArray("variants")) {
                Variant v = new Variant();
                v.p = p; v.sku = s(ve, "sku"); v.size = s(ve, "size"); v.color = s(ve, "color");
                v.stock = ve.getAsJsonObject().get("stock").getAsInt();
                p.variants.add(v);
                variants.put(v.sku, v);
            }
            products.put(p.sku, p);
        }
    }

    Cat loadCat(JsonObject j, Cat parent) {
        Cat c = new Cat();
        c.id = s(j, "id"); c.name = s(j, "name"); c.slug = s(j, "slug"); c.parent = parent;
        cats.put(c.id, c);
        if (j.has("children")) for (JsonElement e : j.getAsJsonArray("children")) c.children.add(loadCat(e.getAsJsonObject(), c));
        return c;
    }

    /** Expands shared modules, moves inline module data out of the schema and gives every module its json_url. */
    void loadSchema() {
        JsonObject sharedMods = schema.has("shared") ? schema.getAsJsonObject("shared") : new JsonObject();
        for (JsonElement pe : schema.getAsJsonArray("pages")) {
            JsonObject page = pe.getAsJsonObject().deepCopy();
            JsonArray mods = new JsonArray();
            int pos = 0;
            for (JsonElement me : page.getAsJsonArray("modules")) {
                JsonObject m = me.getAsJsonObject().deepCopy();
                if (m.has("shared")) {
                    JsonObject base = sharedMods.getAsJsonObject(s(m, "shared")).deepCopy();
                    for (Map.Entry<String, JsonElement> en : m.entrySet()) if (!en.getKey().equals("shared")) base.add(en.getKey(), en.getValue());
                    m = base;
                }
                if (!m.has("position")) m.addProperty("position", pos);
                pos++;
                prepareModule(m.has("json") ? m.getAsJsonObject("json") : m);
                if (m.has("json")) { m.addProperty("module_id", m.get("id").getAsInt()); }
                mods.add(m);
            }
            page.add("modules", mods);
            pages.add(page);
        }
    }

    void prepareModule(JsonObject m) {
        int id = m.get("id").getAsInt();
        m.addProperty("module_id", id);
        if (!m.has("status")) m.addProperty("status", 0);
        JsonElement data = m.remove("data");
        moduleData.put(id, data != null ? data.getAsJsonObject() : o("data", new JsonArray()));
        if (!m.has("json_url")) m.addProperty("json_url", "{BASE}/api/schema/get-module/" + id);
    }

    // ------------------------------------------------------------------ accounts and sessions

    static final class Account {
        String email, password, first, last, phone; int customerId;
        JsonObject consents = new JsonObject(); boolean consentsConfirmed, loyalty;
        final List<String> cards = new ArrayList<>(); int points; int passwordResets;
        final List<JsonObject> vouchers = new ArrayList<>(), addresses = new ArrayList<>(), cardTokens = new ArrayList<>();
        final LinkedHashMap<String, Boolean> wishlist = new LinkedHashMap<>();
        final Cart cart = new Cart();
    }

    static final class Token { final String email; final long expires; Token(String e, long x) { email = e; expires = x; } }

    static final class Line { long id; int qty; String added; }

    static final class Cart {
        final LinkedHashMap<String, Line> lines = new LinkedHashMap<>();
        final List<String> codes = new ArrayList<>();
        final Set<Integer> vouchers = new LinkedHashSet<>();
        final List<JsonObject> giftCards = new ArrayList<>(), guestAddresses = new ArrayList<>();
        final Set<String> giftSelected = new LinkedHashSet<>();
        final Map<String, JsonObject> pointByChannel = new HashMap<>();
        Integer shippingId, billingId; String loyaltyCard, channel, payment, ownerEmail;
    }

    static final class Session { Account acc; Cart cart; String guestKey; boolean expired; }

    void loadAccount(JsonObject j) {
        Account a = new Account();
        a.email = s(j, "email").toLowerCase(Locale.ROOT); a.password = s(j, "password");
        a.first = s(j, "firstName"); a.last = s(j, "lastName"); a.phone = s(j, "phone");
        a.customerId = j.get("customerId").getAsInt();
        a.consents = j.getAsJsonObject("consents").deepCopy();
        a.consentsConfirmed = j.get("consentsConfirmed").getAsBoolean();
        a.loyalty = j.get("loyalty").getAsBoolean();
        a.points = j.get("points").getAsInt();
        for (JsonElement e : j.getAsJsonArray("cards")) a.cards.add(e.getAsString());
        for (JsonElement e : j.getAsJsonArray("vouchers")) a.vouchers.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : j.getAsJsonArray("addresses")) a.addresses.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : j.getAsJsonArray("cardTokens")) a.cardTokens.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : j.getAsJsonArray("wishlist")) a.wishlist.put(e.getAsString(), false);
        if (a.consents.has("newsletter") && a.consents.get("newsletter").getAsBoolean()) newsletter.add(a.email);
        users.put(a.email, a);
        for (JsonElement e : j.getAsJsonArray("orders")) {
            JsonObject oj = e.getAsJsonObject();
            Order ord = new Order();
            ord.id = s(oj, "id"); ord.email = a.email; ord.acc = a; ord.created = s(oj, "created");
            ord.status = s(oj, "status"); ord.channel = s(oj, "channel"); ord.payment = s(oj, "payment");
            ord.paid = true;
            for (JsonObject ad : a.addresses) if (ad.get("id").getAsInt() == oj.get("addressId").getAsInt()) ord.shipping = ad.deepCopy();
            ord.billing = ord.shipping;
            for (JsonElement le : oj.getAsJsonArray("lines")) {
                Variant v = variants.get(s(le, "sku"));
                OLine l = new OLine();
                l.id = ++nextLineId; l.sku = v.sku; l.qty = le.getAsJsonObject().get("qty").getAsInt(); l.price = v.p.price;
                ord.lines.add(l);
            }
            ord.deliveryCost = channelPrice(ord.channel, null);
            orders.put(ord.id, ord);
        }
    }

    /** The caller: a user (Bearer access token, also taken from X-Access-Token or ?accessToken) or else a guest keyed by its token. */
    Session session(Req q) {
        Session s = new Session();
        List<String> cands = new ArrayList<>();
        String auth = q.header("Authorization");
        if (auth != null && !auth.regionMatches(true, 0, "Basic ", 0, 6))
            cands.add((auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7) : auth).trim());
        cands.add(q.header("X-Access-Token"));
        cands.add(q.query("accessToken"));
        cands.add(q.query("access_token"));
        for (String tok : cands) {
            Token t = tok == null ? null : tokens.get(tok);
            if (t == null || !users.containsKey(t.email)) continue;
            if (t.expires > System.currentTimeMillis()) { s.acc = users.get(t.email); s.cart = s.acc.cart; return s; }
            s.expired = true;
        }
        cands.add(q.header("X-Guest-Token"));
        cands.add(q.header("guest-token"));
        cands.add(q.header("uuid"));
        cands.add("anonymous");
        s.guestKey = cands.stream().filter(ShopServer::notEmpty).findFirst().get();
        s.cart = guestCarts.computeIfAbsent(s.guestKey, k -> new Cart());
        return s;
    }

    Account requireUser(Session s) {
        if (s.acc == null) throw new ApiError(401, "auth", s.expired ? "TOKEN_EXPIRED" : "LOGIN_REQUIRED");
        return s.acc;
    }

    // ------------------------------------------------------------------ routing

    interface H { Object handle(Req q, Session s) throws Exception; }

    static final class Route {
        final String method; final Pattern pattern; final H h;
        Route(String m, String p, H h) { method = m; pattern = Pattern.compile(p); this.h = h; }
    }

    final List<Route> routes = new ArrayList<>();

    void on(String method, String path, H h) {
        routes.add(new Route(method, path.replace("{v1}", "/api/v1/mobile").replace("{v2}", "/api/v2/mobile").replace("{v}", "/api/v[12]/mobile"), h));
    }

    public synchronized MockResponse handle(RecordedRequest r) {
        Req q = new Req(r);
        try {
            List<String> segs = new ArrayList<>(q.url.pathSegments());
            segs.removeIf(String::isEmpty);                    // "//" and a trailing "/" do not matter
            for (int strip = 0; strip <= 2 && (strip == 0 || strip < segs.size()); strip++) {
                String path = "/" + String.join("/", segs.subList(strip, segs.size()));
                for (Route rt : routes) {
                    if (!rt.method.equals(q.method)) continue;
                    Matcher m = rt.pattern.matcher(path);
                    if (!m.matches()) continue;
                    q.m = m;
                    Object res = rt.h.handle(q, session(q));
                    return res instanceof MockResponse ? (MockResponse) res : json(200, res, q.base);
                }
            }
            return json(404, errorBody(404, "gateway", "NOT_FOUND", "Nie znaleziono zasobu: " + q.method + " " + q.url.encodedPath()), q.base);
        } catch (ApiError e) {
            return json(e.http, errorBody(e.http, e.service, e.key, e.getMessage()), q.base);
        } catch (IllegalArgumentException | IllegalStateException | UnsupportedOperationException | ClassCastException | com.google.gson.JsonParseException e) {
            return json(400, errorBody(400, "gateway", "BAD_REQUEST", "Nieprawidłowe żądanie: " + e.getMessage()), q.base);
        } catch (Exception e) {
            return json(500, errorBody(500, "gateway", "INTERNAL", String.valueOf(e)), q.base);
        }
    }

    static final class Req {
        final RecordedRequest r; final String method; final HttpUrl url; final String base; final String body; Matcher m;
        private JsonObject json;
        Req(RecordedRequest r) {
            this.r = r;
            method = r.getMethod();
            String host = r.getHeader("Host");
            if (host == null && r.getRequestUrl() != null) host = r.getRequestUrl().host() + ":" + r.getRequestUrl().port();
            base = "http://" + (host == null ? "127.0.0.1" : host);
            String p = r.getPath() == null ? "/" : r.getPath();
            HttpUrl u = HttpUrl.parse(base + (p.startsWith("/") ? p : "/" + p));
            url = u != null ? u : HttpUrl.get(base + "/");
            Buffer b = r.getBody();
            body = b == null ? "" : b.clone().readUtf8();
        }
        String g(int i) { return m.group(i); }
        String header(String n) { return r.getHeader(n); }
        String query(String n) { return url.queryParameter(n); }
        String query(String n, String def) { String v = url.queryParameter(n); return v == null || v.isEmpty() ? def : v; }
        int intQuery(String n, int def) { try { return Integer.parseInt(query(n)); } catch (Exception e) { return def; } }
        /** The body as JSON, or form fields (x-www-form-urlencoded) turned into a JSON object. */
        JsonObject json() {
            if (json != null) return json;
            String t = body.trim();
            try {
                if (t.startsWith("{")) return json = JsonParser.parseString(t).getAsJsonObject();
                if (t.startsWith("[")) return json = o("items", JsonParser.parseString(t));
            } catch (Exception ignored) { }
            json = new JsonObject();
            if (!t.isEmpty()) for (String kv : t.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                json.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return json;
        }
        String field(String... names) {
            JsonObject j = json();
            for (String n : names) if (j.has(n) && !j.get(n).isJsonNull()) {
                JsonElement e = j.get(n);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }
    }

    static final class ApiError extends RuntimeException {
        final int http; final String service, key;
        ApiError(int http, String service, String key) { super(key); this.http = http; this.service = service; this.key = key; }
    }

    /** Error body read by RestHelper/ApiError (code, serviceName, validationMessages) and BaseResponse (status, message, errors). */
    JsonObject errorBody(int http, String service, String key, String fallback) {
        String text = fallback;
        for (JsonElement t : config.getAsJsonObject("data").getAsJsonArray("apiErrorsTranslations")) {
            JsonObject tj = t.getAsJsonObject();
            if (tj.get("code").getAsInt() != http || !service.equals(s(tj, "serviceName"))) continue;
            text = s(tj, "message");
            for (JsonElement kv : tj.getAsJsonArray("messages")) if (key.equals(s(kv, "key"))) text = s(kv, "value");
        }
        return o("status", "error", "code", http, "serviceName", service, "message", text,
                "validationMessages", a(key), "errors", a(o("code", "InvalidValue", "message", text)));
    }

    static MockResponse json(int code, Object body, String base) {
        String text = body instanceof String ? (String) body : GSON.toJson(je(body));
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(text.replace("{BASE}", base));
    }

    static MockResponse html(String base, String title, String bodyHtml) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(("<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h2>" + title + "</h2>"
                        + bodyHtml + "</body></html>").replace("{BASE}", base));
    }

    /** One paragraph a text: the array's strings, or the "text" of its objects. */
    static String paragraphs(JsonArray texts) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : texts) b.append("<p>").append(e.isJsonObject() ? s(e, "text") : e.getAsString()).append("</p>");
        return b.toString();
    }

    static JsonObject success(String message) { return o("status", "success", "message", message); }

    void buildRoutes() {
        // ---- CMS
        on("GET", "/api/schema", (q, s) -> schemaJson(Boolean.parseBoolean(q.query("draft", "false"))));
        on("GET", "/api/schema/get-module/(\\d+)", (q, s) -> {
            JsonObject d = moduleData.get(Integer.parseInt(q.g(1)));
            if (d == null) throw new ApiError(404, "cms", "MODULE_NOT_FOUND");
            return d;
        });
        on("GET", "/configuration", (q, s) -> config);
        on("GET", "/api/tiles", (q, s) -> o("success", true, "data", map(content.getAsJsonArray("tiles"), t -> {
            JsonObject j = t.deepCopy();
            j.addProperty("image_url", "{BASE}/img/" + s(t, "image") + ".png");
            j.remove("image"); j.addProperty("status", true); j.addProperty("app_id", 1);
            return j;
        })));
        on("GET", "/api/links", (q, s) -> o("success", true, "data", map(content.getAsJsonArray("links"), l -> {
            JsonObject params = l.has("category") ? o("category", s(l, "category")) : o("phrase", s(l, "phrase"));
            return o("id", l.get("id"), "app_id", 1, "name", s(l, "name"), "type", "search", "order", l.get("order"),
                    "status_type", l.get("status_type"), "status", true,
                    "link", "{BASE}/api/v1/mobile/search/products?" + (l.has("category") ? "category=" + s(l, "category") : "phrase=" + s(l, "phrase")),
                    "action", o("type", 18, "page_type", "x_search_results_with_bar", "params", o("702", params)));
        })));
        on("GET", "/api/modals/modal-partnera-v01", (q, s) -> o("success", true, "modal", content.get("partnerModal")));
        on("GET", "/api/modals/modal-dostawy-v01", (q, s) -> o("success", true, "modal", content.get("deliveryModal")));
        // The app lists the children of the first category it gets (CategoriesViewModel): the CMS tree has one root, all categories.
        on("GET", "/api/categories", (q, s) -> o("success", true, "data", a(o("app_id", 1, "id", 0, "name", "Wszystkie kategorie", "slug", "all", "order", "0",
                "parent", 0, "status", true, "link", "{BASE}/api/v1/mobile/search/products?pageNo=0&pageSize=36",
                "children", rootCats.stream().map(this::cmsCategory).collect(Collectors.toList())))));
        on("GET", "/table-sizes", (q, s) -> o("success", true, "data", map(content.getAsJsonArray("tableSizes"), t -> {
            JsonObject j = t.deepCopy(); j.addProperty("app_id", 1); j.addProperty("status", true); return j;
        })));
        on("GET", "/api/news", this::news);
        on("POST", "/api/forms/contact", this::contactForm);
        on("POST", "/api/forms/review", this::reviewForm);
        on("GET", "/img/([^/]+)\\.png", (q, s) -> png(colorOf(q.g(1)), 64, 64, null));
        on("GET", "/barcode/image/(\\d+)\\.png", (q, s) -> png(0, 0, 0, q.g(1)));
        // ---- web pages: the shop's pages from web.json (at the root as the CRM names them, or under /web/), and pages of what the request names
        on("GET", "/(?:web/)?(" + String.join("|", web.getAsJsonObject("pages").keySet()) + ")", (q, s) -> {
            JsonObject p = web.getAsJsonObject("pages").getAsJsonObject(q.g(1));
            return html(q.base, s(p, "title"), paragraphs(p.getAsJsonArray("text")));
        });
        on("GET", "/pomoc", (q, s) -> html(q.base, "Pomoc", map(web.getAsJsonArray("help"), t -> t).stream()
                .map(t -> "<h3>" + s(t, "text") + "</h3>" + paragraphs(t.getAsJsonArray("children"))).collect(Collectors.joining())));
        on("GET", "/store/help.json", (q, s) -> web.get("help"));
        on("GET", "/opinie", (q, s) -> {
            Product p = requireVariant(q.query("sku")).p;
            List<JsonObject> l = reviews.stream().filter(r -> p.sku.equals(s(r, "sku"))).collect(Collectors.toList());
            return html(q.base, "Opinie – " + p.title, "<p>Średnia ocena: " + String.format(Locale.ROOT, "%.1f", reviewScore(p.sku)) + " / 5 (opinie: " + l.size() + ")</p>"
                    + l.stream().map(r -> "<p><b>" + s(r, "nickname") + "</b>, " + s(r, "city") + ": " + s(r, "detail") + "</p>").collect(Collectors.joining()));
        });
        on("GET", "/zamowienia/(\\d+)", (q, s) -> {
            Order ord = orderFor(s, q.g(1), null);
            return html(q.base, "Zamówienie nr " + ord.id, "<p>Złożone " + ord.created.replace('T', ' ') + ", status " + ord.status + "</p>"
                    + ord.lines.stream().map(l -> "<p>" + variants.get(l.sku).p.title + " × " + l.qty + " – " + money(l.price * l.qty) + (l.cancelled ? " (anulowane)" : "") + "</p>")
                            .collect(Collectors.joining()) + "<p>Dostawa " + money(ord.deliveryCost) + ", razem " + money(ord.value()) + "</p>");
        });
        on("GET", "/app/purchase-tracking", (q, s) -> {
            Order ord = orders.get(q.query("order_id", ""));
            if (ord == null) throw new ApiError(404, "orders", "ORDER_NOT_FOUND");
            return html(q.base, "Zamówienie nr " + ord.id, "<p>Dziękujemy za zakupy: " + ord.lines.stream().mapToInt(l -> l.qty).sum() + " szt. za " + money(ord.value()) + ".</p>");
        });
        on("GET", "/(inpost|orlen)mobile", (q, s) -> html(q.base, "inpost".equals(q.g(1)) ? "Paczkomaty InPost" : "Orlen Paczka",
                map(stores.getAsJsonArray("packstations"), p -> p).stream().filter(p -> q.g(1).equalsIgnoreCase(s(p, "kind")))
                        .map(p -> "<p><a href='{BASE}/" + q.g(1) + "mobile?action=select&id=" + s(p, "code") + "'>" + s(p, "code") + "</a> "
                                + s(p, "street") + " " + s(p, "streetNumber") + ", " + s(p, "zipCode") + " " + s(p, "city") + "</p>")
                        .collect(Collectors.joining()) + "<p><a href='{BASE}/" + q.g(1) + "mobile?action=close'>Zamknij</a></p>"));
        on("GET", "/paypo/checkout", (q, s) -> {
            String id = q.query("orderId", "");
            return html(q.base, "PayPo", "<p>Płatność PayPo nie jest dostępna w tym środowisku – zamówienie " + id
                    + " pozostaje nieopłacone.</p><p><a href='{BASE}/paypo/return?orderId=" + id + "&status=ERR'>Wróć do sklepu</a></p>");
        });
        on("GET", "/paypo/return", (q, s) -> html(q.base, "PayPo", "<p>Status płatności: " + q.query("status", "ERR") + "</p>"));
        on("GET", "/payu/continue", (q, s) -> html(q.base, "PayU", "<p>Płatność za zamówienie " + q.query("orderId", "") + " nie została zrealizowana.</p>"));
        // ---- barcode server
        on("GET", "/barcode", (q, s) -> {
            String n = q.query("barcode", "");
            if (!n.matches("\\d{6,20}")) throw new ApiError(400, "barcode", "BARCODE_INVALID");
            return o("status", "success", "success", "true", "barcode", "barcode/image/" + n + ".png");
        });
        // ---- auth and account
        on("POST", "{v1}/oauth/token", this::login);
        on("POST", "{v1}/oauth/logout", (q, s) -> {
            String auth = q.header("Authorization");
            if (auth != null) tokens.remove(auth.replaceFirst("(?i)^Bearer ", "").trim());
            if (s.acc != null) refreshTokens.values().removeIf(e -> e.equals(s.acc.email));
            return success("Wylogowano");
        });
        on("POST", "{v1}/customer/register", this::register);
        on("POST", "{v1}/customer/remind-password", (q, s) -> {
            String email = lower(q.field("email", "username", "login"));
            if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(400, "customer", "EMAIL_INVALID");
            Account a = users.get(email);
            if (a == null) throw new ApiError(404, "customer", "ACCOUNT_NOT_FOUND");
            a.passwordResets++;
            return success("Wysłaliśmy link do zmiany hasła na adres " + email);
        });
        on("GET", "{v1}/customer/complete", (q, s) -> accountInfo(requireUser(s)));
        on("PUT", "{v1}/customer/update-newsletter-data", (q, s) -> { updateNewsletterData(requireUser(s), q.json()); return success("Zapisano"); });
        on("DELETE", "{v1}/customer/delete", (q, s) -> {
            Account a = requireUser(s);
            users.remove(a.email);
            tokens.values().removeIf(t -> t.email.equals(a.email));
            refreshTokens.values().removeIf(e -> e.equals(a.email));
            return success("Konto zostało usunięte");
        });
        on("PUT", "{v1}/customer/change-name", (q, s) -> { changeName(requireUser(s), q.json()); return success("Zapisano"); });
        on("PUT", "{v1}/customer/change-password", (q, s) -> {
            Account a = requireUser(s);
            if (!a.password.equals(q.field("password"))) throw new ApiError(400, "customer", "WRONG_PASSWORD");
            String np = q.field("newPassword");
            checkPassword(np);
            if (!np.equals(q.field("newPasswordConfirmation"))) throw new ApiError(400, "customer", "PASSWORD_MISMATCH");
            a.password = np;
            return success("Hasło zostało zmienione");
        });
        on("GET", "{v1}/customer/consents-confirmation", (q, s) -> o("consentsNeedConfirmation", !requireUser(s).consentsConfirmed));
        on("POST", "{v1}/customer/consents-confirmation", (q, s) -> {
            Account a = requireUser(s);
            JsonObject j = q.json();
            if (j.has("portalNameUpdateRequest")) changeName(a, j.getAsJsonObject("portalNameUpdateRequest"));
            if (j.has("portalNewsletterRequest")) updateNewsletterData(a, j.getAsJsonObject("portalNewsletterRequest"));
            if (j.has("programUnsubscribeRequest") && j.get("programUnsubscribeRequest").isJsonObject()) {
                a.consents.addProperty("a2", bool(j.getAsJsonObject("programUnsubscribeRequest"), "a2loyalty"));
                if (!a.consents.get("a2").getAsBoolean()) leaveLoyalty(a);
            }
            if (j.has("programRegistrationRequest") && j.get("programRegistrationRequest").isJsonObject() && !a.loyalty)
                joinLoyalty(a, j.getAsJsonObject("programRegistrationRequest"));
            a.consentsConfirmed = true;
            return success("Zgody zostały zapisane");
        });
        on("POST", "{v1}/customer/reset-consents-confirmation", (q, s) -> { requireUser(s).consentsConfirmed = false; return success("OK"); });
        on("POST", "{v1}/newsletter/subscribe", (q, s) -> {
            String email = lower(q.field("email", "mail"));
            if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(400, "newsletter", "EMAIL_INVALID");
            if (!newsletter.add(email)) throw new ApiError(400, "newsletter", "ALREADY_SUBSCRIBED");
            Account a = users.get(email);
            if (a != null) { a.consents.addProperty("newsletter", true); a.consents.addProperty("email", true); }
            return success("Dziękujemy za zapis do newslettera");
        });
        // ---- catalogue
        on("GET", "{v1}/product/list", (q, s) -> o("products", q.url.queryParameterValues("skuCodes").stream()
                .flatMap(c -> c == null ? java.util.stream.Stream.<String>empty() : java.util.Arrays.stream(c.split(",")))
                .map(String::trim).map(this::findVariant).filter(v -> v != null).map(v -> productJson(v, s)).collect(Collectors.toList())));
        on("GET", "{v1}/product/details", (q, s) -> productJson(requireVariant(q.query("sku")), s));
        on("GET", "{v1}/product/([^/]+)", (q, s) -> productJson(requireVariant(q.g(1)), s));
        on("GET", "{v1}/product-inventory/check-if-available/([^/]+)", (q, s) -> {
            Variant v = findVariant(q.g(1));
            return o("result", v != null && stores().stream().anyMatch(st -> storeStock(st, v.p) > 0));
        });
        on("GET", "{v1}/search/products", this::search);
        on("GET", "{v1}/search/products/suggest", this::suggest);
        on("GET", "/autocomplete/\\d+/(.+)", (q, s) -> {          // legacy search dialog: a plain array of {value, categoryName, categoryId}
            JsonArray arr = new JsonArray();
            for (JsonElement e : suggestions(q.g(1), 10)) arr.add(o("value", s(e, "phrase"), "categoryName", s(e, "categoryName"), "categoryId", s(e, "category")));
            return arr;
        });
        on("GET", "{v}/reviews/product", this::reviewsList);
        on("POST", "{v1}/reviews", (q, s) -> {
            JsonObject j = q.json();
            addReview(s, s(j, "sku"), s(j, "nickname"), s(j, "city"), s(j, "detail"), j.has("ratings") ? j.getAsJsonObject("ratings") : new JsonObject());
            return success("Dziękujemy za opinię");
        });
        // ---- cart
        on("POST", "{v1}/cart/count", (q, s) -> o("count", s.cart.lines.values().stream().mapToInt(l -> l.qty).sum()));
        on("GET", "{v}/cart", (q, s) -> cartJson(s));
        on("POST", "{v1}/cart/products", (q, s) -> { changeQty(s.cart, q.field("productSku", "sku"), intOf(q.field("quantity"), 1), true); return success("Dodano do koszyka"); });
        on("PUT", "{v1}/cart/products", (q, s) -> { changeQty(s.cart, q.field("productSku", "sku"), intOf(q.field("quantity"), 0), false); return success("Zmieniono koszyk"); });
        on("POST", "{v1}/cart/promo-codes", (q, s) -> {
            String code = q.field("code", "promoCode", "couponCode", "discountCode");
            JsonObject promo = promo(code);
            if (promo == null) throw new ApiError(400, "cart", "PROMO_CODE_INVALID");
            if (s.cart.codes.contains(s(promo, "code"))) throw new ApiError(400, "cart", "PROMO_CODE_USED");
            s.cart.codes.add(s(promo, "code"));
            return success("Kod został dodany");
        });
        on("DELETE", "{v1}/cart/coupons/(\\d+)", (q, s) -> {
            String code = promoById(Integer.parseInt(q.g(1)));
            if (code == null || !s.cart.codes.remove(code)) throw new ApiError(400, "cart", "COUPON_NOT_FOUND");
            return success("Kupon został usunięty");
        });
        on("POST", "{v1}/cart/vouchers/(\\d+)/selection", (q, s) -> {
            Account a = requireUser(s);
            int id = Integer.parseInt(q.g(1));
            if (a.vouchers.stream().noneMatch(v -> v.get("id").getAsInt() == id)) throw new ApiError(400, "cart", "VOUCHER_NOT_FOUND");
            if (Boolean.parseBoolean(q.field("selected"))) s.cart.vouchers.add(id); else s.cart.vouchers.remove(id);
            return success("OK");
        });
        on("POST", "{v1}/cart/loyalty-card/apply", (q, s) -> {
            String n = q.field("loyaltyCardNumber", "cardNumber");
            if (n == null || !n.matches("29\\d{11}") || !ean13Valid(n)) throw new ApiError(400, "cart", "CARD_INVALID");
            if (s.acc != null && !s.acc.cards.contains(n)) s.acc.cards.add(n);
            s.cart.loyaltyCard = n;
            return success("Karta została dodana");
        });
        on("POST", "{v1}/cart/move-to-wish-list", (q, s) -> {
            Account a = requireUser(s);
            Variant v = requireVariantIn("cart", q.field("productSku"));
            s.cart.lines.remove(v.sku);
            a.wishlist.put(v.sku, false);
            return success("Przeniesiono do listy życzeń");
        });
        on("DELETE", "{v1}/cart/card-token/([^/]+)", (q, s) -> {
            Account a = requireUser(s);
            if (!a.cardTokens.removeIf(t -> q.g(1).equals(s(t, "value")))) throw new ApiError(400, "cart", "TOKEN_NOT_FOUND");
            return success("Karta została usunięta");
        });
        // ---- checkout
        on("GET", "{v1}/cart/cart-order-summary", (q, s) -> deliveryAndPayment(s));
        on("POST", "{v1}/cart/(guest/)?address", (q, s) -> o("addressId", String.valueOf(postAddress(s, q.json()))));
        on("POST", "{v1}/cart/address/(\\d+)", (q, s) -> { selectAddressId(s, Integer.parseInt(q.g(1))); return success("OK"); });
        on("PUT", "{v1}/cart/address/(\\d+)", (q, s) -> {
            JsonObject ad = findAddress(s, Integer.parseInt(q.g(1)));
            if (ad == null) throw new ApiError(400, "delivery", "ADDRESS_NOT_FOUND");
            JsonObject nu = validAddress(q.json());
            for (Map.Entry<String, JsonElement> e : nu.entrySet()) if (!e.getKey().equals("id")) ad.add(e.getKey(), e.getValue());
            return success("Adres został zmieniony");
        });
        on("POST", "{v1}/cart/owner", (q, s) -> {
            String email = lower(q.field("email", "mail", "customerEmail", "owner"));
            if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(400, "customer", "EMAIL_INVALID");
            s.cart.ownerEmail = email;
            return success("OK");
        });
        on("POST", "{v1}/cart/delivery", (q, s) -> {
            String ch = q.field("deliveryChannelType", "channelType");
            if (ch == null) { s.cart.channel = null; return success("OK"); }
            JsonObject c = channelDef(ch);
            if (c == null || !channelEnabled(s.cart, ch)) throw new ApiError(400, "delivery", "CHANNEL_UNAVAILABLE");
            s.cart.channel = ch;
            if (s.cart.payment != null && !paymentEnabled(s, s.cart.payment)) s.cart.payment = null;
            return success("OK");
        });
        on("POST", "{v1}/cart/paymethods/([^/]+)", (q, s) -> payMethods(s, Double.parseDouble(q.g(1))));
        on("POST", "{v1}/cart/payment", (q, s) -> {
            String p = q.field("paymentType");
            if (p == null || !paymentEnabled(s, p)) throw new ApiError(400, "delivery", "PAYMENT_NOT_AVAILABLE");
            s.cart.payment = p;
            return success("OK");
        });
        on("POST", "{v1}/cart/cards/new", (q, s) -> {
            String n = q.field("number"), pin = q.field("pin");
            JsonObject card = giftCard(n);
            if (card == null || !s(card, "pin").equals(pin) || giftBalance.getOrDefault(n, 0.0) <= 0) throw new ApiError(400, "cart", "GIFT_CARD_INVALID");
            if (s.cart.giftCards.stream().noneMatch(c -> n.equals(s(c, "number")))) s.cart.giftCards.add(card);
            s.cart.giftSelected.add(n);
            return success("Karta podarunkowa została dodana");
        });
        on("POST", "{v1}/cart/cards/assigned", (q, s) -> {
            String n = q.field("encodedNumber", "number");
            if (s.cart.giftCards.stream().noneMatch(c -> s(c, "number").equals(n))) throw new ApiError(400, "cart", "GIFT_CARD_NOT_FOUND");
            s.cart.giftSelected.add(n);
            return success("OK");
        });
        on("DELETE", "{v1}/cart/cards/([^/]+)", (q, s) -> {
            if (!s.cart.giftSelected.remove(q.g(1))) throw new ApiError(400, "cart", "GIFT_CARD_NOT_FOUND");
            return success("OK");
        });
        on("POST", "{v1}/cart/delivery-and-payment/validation", (q, s) -> { validateCheckout(s); return success("OK"); });
        on("GET", "{v2}/cart/payu-is-required-payment-method", (q, s) -> new JsonPrimitive("PAYMENT_IN_ADVANCE".equals(s.cart.payment) && totals(s).toPay > 0));
        on("POST", "{v1}/cart/place-order", (q, s) -> { Order ord = placeOrder(s); return saveOrderJson(ord); });
        on("POST", "{v2}/cart/place-order", (q, s) -> orderCreateJson(placeOrder(s), q.base));
        on("GET", "{v1}/cart/cart-order-confirmation", (q, s) -> finalSummary(orderFor(s, q.query("orderId"), null)));
        // ---- delivery points, stores
        on("POST", "{v1}/cart/packstations/available", (q, s) -> o("content", page(filterPoints(stores.getAsJsonArray("packstations"),
                p -> "INPOST".equals(s(p, "kind")), q.query("search", ""), null, null), q.intQuery("page", 0), q.intQuery("pageSize", 15))
                .stream().map(this::packstationJson).collect(Collectors.toList())));
        on("POST", "{v1}/cart/pick-up-points/available(?:/([-\\d.]+)/([-\\d.]+))?", this::pickupPoints);
        on("GET", "{v1}/delivery-channels/stores/search", (q, s) -> storesResponse(q.query("search", ""), null, null, 0, 100));
        on("POST", "{v1}/cart/stores/available", (q, s) -> storesResponse(q.query("search", ""), null, null, q.intQuery("page", 0), q.intQuery("pageSize", 15)));
        on("POST", "{v1}/cart/stores/available/([-\\d.]+)/([-\\d.]+)", (q, s) -> storesResponse("", Double.parseDouble(q.g(1)), Double.parseDouble(q.g(2)),
                q.intQuery("page", 0), q.intQuery("pageSize", 15)));
        on("GET", "{v1}/delivery-channels/location", (q, s) -> location(q.query("searchString", "")));
        on("GET", "{v1}/delivery-channels/stores/inventory", this::inventory);
        on("POST", "{v1}/delivery-channels/drop-shipment-modal", (q, s) -> {
            Variant v = requireVariant(q.field("sku"));
            if (v.p.partner == null) throw new ApiError(404, "product", "NOT_DROPSHIP");
            JsonObject pj = catalog.getAsJsonObject("partners").getAsJsonObject(v.p.partner);
            return o("number", Integer.parseInt(v.p.partner), "name", s(pj, "name"), "city", s(pj, "city"), "zipCode", s(pj, "zipCode"),
                    "street", s(pj, "street"), "flatNumber", s(pj, "flatNumber"), "nip", s(pj, "nip"),
                    "additionalInfo1", "Zwroty przyjmuje partner", "additionalInfo2", "", "additionalInfo3", "", "additionalInfo4", "");
        });
        on("POST", "{v1}/delivery-channels/delivery-modal", (q, s) -> deliveryModal(requireVariant(q.field("sku"))));
        // ---- orders
        on("GET", "{v1}/orders/history", (q, s) -> ordersPage(requireUser(s), q.intQuery("page", 0), q.query("fromLast", "ALL")));
        on("GET", "{v1}/orders/magento/history", (q, s) -> { requireUser(s); return o("orders", new JsonArray(), "pageParams", o("page", q.intQuery("page", 0), "totalElements", 0, "totalPages", 0)); });
        on("GET", "{v1}/orders/magento/order/(\\d+)", (q, s) -> { requireUser(s); throw new ApiError(404, "orders", "ORDER_NOT_FOUND"); });
        on("GET", "{v1}/orders/order/(\\d+)", (q, s) -> o("order", portalOrder(orderFor(s, q.g(1), null))));
        on("PUT", "{v1}/orders/(\\d+)/cancel", (q, s) -> { cancelOrder(orderFor(s, q.g(1), null)); return success("Zamówienie zostało anulowane"); });
        on("PUT", "{v1}/orders/(\\d+)/order-lines/cancel", (q, s) -> {
            Order ord = orderFor(s, q.g(1), null);
            JsonObject j = q.json();
            List<String> ids = new ArrayList<>();
            if (j.has("orderLinesIds")) for (JsonElement e : j.getAsJsonArray("orderLinesIds")) ids.add(e.getAsString());
            cancelLines(ord, ids);
            return success("Produkt został usunięty z zamówienia");
        });
        on("POST", "{v1}/orders/(\\d+)/repay", (q, s) -> saveOrderJson(repay(orderFor(s, q.g(1), null))));
        on("POST", "{v2}/orders/(\\d+)/repay", (q, s) -> orderCreateJson(repay(orderFor(s, q.g(1), null)), q.base));
        on("POST", "{v2}/orders/guest/repay", (q, s) -> orderCreateJson(repay(orderFor(s, q.field("orderId"), lower(q.field("customerEmail", "email")))), q.base));
        // ---- wish list
        on("GET", "{v1}/wish-list/list", (q, s) -> {
            Account a = requireUser(s);
            int page = q.intQuery("page", 0), size = Math.max(1, q.intQuery("pageSize", 20));
            List<String> skus = new ArrayList<>(a.wishlist.keySet());
            return o("paging", paging(page, size, skus.size()), "products", page(skus, page, size).stream()
                    .map(k -> o("availabilityNotification", a.wishlist.get(k), "conceptSku", variants.get(k).p.sku, "sku", k)).collect(Collectors.toList()));
        });
        on("POST", "{v1}/wish-list/products", (q, s) -> {
            Account a = requireUser(s);
            Variant v = requireVariantIn("wishlist", firstNonEmpty(q.field("productSku"), q.field("conceptSku")));
            a.wishlist.put(v.sku, false);
            return success("Dodano do listy życzeń");
        });
        on("DELETE", "{v1}/wish-list/products", (q, s) -> {
            Account a = requireUser(s);
            String sku = q.field("productSku"), concept = q.field("conceptSku");
            boolean removed = sku != null ? a.wishlist.remove(sku) != null
                    : a.wishlist.keySet().removeIf(k -> concept != null && variants.get(k).p.sku.equals(concept));
            if (!removed) throw new ApiError(400, "wishlist", "PRODUCT_NOT_FOUND");
            return success("Usunięto z listy życzeń");
        });
        on("POST", "{v1}/wish-list/add-to-cart", (q, s) -> {
            requireUser(s);
            Variant v = requireVariantIn("wishlist", firstNonEmpty(q.field("productSku"), q.field("conceptSku")));
            changeQty(s.cart, v.sku, 1, true);
            return success("Dodano do koszyka");
        });
        // ---- loyalty
        on("GET", "{v1}/loyalty-program/status", (q, s) -> o("status", requireUser(s).loyalty));
        on("POST", "{v1}/loyalty/register", (q, s) -> {
            Account a = requireUser(s);
            if (a.loyalty) throw new ApiError(400, "loyalty", "ALREADY_MEMBER");
            joinLoyalty(a, q.json());
            return success("Witamy w programie Karta Bajkowo");
        });
        on("PUT", "{v1}/loyalty-program/unsubscribe", (q, s) -> {
            Account a = requireUser(s);
            if (!a.loyalty) throw new ApiError(400, "loyalty", "NOT_MEMBER");
            leaveLoyalty(a);
            return success("Wypisano z programu");
        });
        on("GET", "{v1}/loyalty-program/cards", (q, s) -> {
            Account a = requireUser(s);
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < a.cards.size(); i++) l.add(o("cardNumber", a.cards.get(i), "description", "Karta Bajkowo", "isPrimary", i == 0));
            return o("loyaltyCards", l);
        });
        on("POST", "{v1}/loyalty/cards/unassign/([^/]+)", (q, s) -> {
            if (!requireUser(s).cards.remove(q.g(1))) throw new ApiError(400, "loyalty", "CARD_NOT_FOUND");
            if (q.g(1).equals(s.cart.loyaltyCard)) s.cart.loyaltyCard = null;
            return success("Karta została odpięta");
        });
        on("GET", "{v1}/loyalty-program/vouchers", (q, s) -> o("cartVouchers", requireUser(s).vouchers.stream().map(v ->
                o("dateFrom", day(s(v, "dateFrom")), "dateTo", day(s(v, "dateTo")), "id", v.get("id"), "number", s(v, "number"), "value", v.get("value")))
                .collect(Collectors.toList())));
        on("GET", "{v1}/loyalty-program", (q, s) -> {
            Account a = requireUser(s);
            return o("existsInProgram", a.loyalty, "puzzleCount", a.points / 100, "pointsToUpgradeVoucher", 100 - a.points % 100,
                    "vouchersValue", a.vouchers.stream().mapToInt(v -> v.get("value").getAsInt()).sum());
        });
        on("GET", "{v2}/vouchers", (q, s) -> o("vouchers", requireUser(s).vouchers.stream().limit(q.intQuery("pageSize", 100)).map(v ->
                o("dateFrom", day(s(v, "dateFrom")), "dateTo", day(s(v, "dateTo")), "id", v.get("id"), "number", s(v, "number"),
                        "value", v.get("value"), "name", s(v, "name"), "type", s(v, "type"))).collect(Collectors.toList())));
        // ---- chat availability (shop API)
        on("GET", "{v1}/chat/availability", (q, s) -> {
            JsonObject c = content.getAsJsonObject("chat");
            JsonArray wk = c.getAsJsonArray("open"), we = c.getAsJsonArray("weekend");
            JsonObject week = new JsonObject();
            for (String d : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
                JsonArray h = d.startsWith("s") ? we : wk;
                week.add(d, o("startInMinutes", h.get(0), "stopInMinutes", h.get(1)));
            }
            return o("availability", week, "primaryColor", s(c, "primaryColor"), "secondaryColor", s(c, "secondaryColor"), "timezone", c.get("timezone"));
        });
    }

    // ------------------------------------------------------------------ CMS

    JsonObject schemaJson(boolean draft) {
        JsonObject j = o("version", schema.get("version").getAsInt() + (draft ? 1000 : 0), "config", schema.get("config"), "pages", pages.deepCopy());
        if (draft) {
            JsonObject home = j.getAsJsonArray("pages").get(0).getAsJsonObject();
            home.getAsJsonArray("modules").add(o("id", 199, "module_id", 199, "type", 9, "template", 1802, "position", 0, "status", 100,
                    "json_url", "{BASE}/api/schema/get-module/199"));
            moduleData.put(199, o("data", a(o("id", 1, "title", "Wersja robocza", "description", "Podgląd niepublikowanych zmian CMS", "image", "{BASE}/img/draft.png"))));
        }
        return j;
    }

    JsonObject cmsCategory(Cat c) {
        return o("app_id", 1, "id", Integer.parseInt(c.id), "name", c.name, "slug", c.slug, "order", c.id,
                "parent", c.parent == null ? 0 : Integer.parseInt(c.parent.id), "status", true,
                "link", "{BASE}/api/v1/mobile/search/products?category=" + c.id + "&pageNo=0&pageSize=36",
                "children", c.children.stream().map(this::cmsCategory).collect(Collectors.toList()));
    }

    Object news(Req q, Session s) {
        String city = q.query("city");
        Double lat = dbl(q.query("lat")), lon = dbl(q.query("lon"));
        List<JsonObject> ev = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (city != null && !city.isEmpty() && !fold(city).equals(fold(s(n, "town")))) continue;
            long start = LocalDateTime.parse(s(n, "start")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject j = o("id", n.get("id"), "name", s(n, "name"), "title", s(n, "title"), "image", "{BASE}/img/news-" + n.get("id") + ".png",
                    "placeName", s(n, "placeName"), "startDate", start, "type", s(n, "type"), "town", s(n, "town"), "zipCode", s(n, "zipCode"),
                    "street", s(n, "street"), "houseNo", s(n, "houseNo"), "description", s(n, "description"), "creationDate", start - 30L * 86400000,
                    "modificationDate", start - 7L * 86400000, "status", "ACTIVE", "latitude", s(n, "latitude"), "longitude", s(n, "longitude"),
                    "contacts", n.get("contacts"), "action", o("type", 18, "page_type", "news_details"));
            if (lat != null && lon != null) j.addProperty("_d", distKm(lat, lon, Double.parseDouble(s(n, "latitude")), Double.parseDouble(s(n, "longitude"))));
            ev.add(j);
        }
        ev.sort(lat != null && lon != null ? Comparator.comparingDouble(j -> j.get("_d").getAsDouble()) : Comparator.comparingLong(j -> j.get("startDate").getAsLong()));
        ev.forEach(j -> j.remove("_d"));
        int limit = q.intQuery("limit", ev.size());
        Set<String> towns = new java.util.TreeSet<>();
        for (JsonElement e : content.getAsJsonArray("news")) towns.add(s(e, "town"));
        return o("events", ev.subList(0, Math.min(limit, ev.size())), "filter_city", towns.stream().map(t -> o("name", t)).collect(Collectors.toList()));
    }

    Object contactForm(Req q, Session s) {
        String name = firstNonEmpty(q.field("surname", "name", "name_surname"), ""), email = lower(q.field("email")), msg = q.field("message", "content");
        if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(400, "customer", "EMAIL_INVALID");
        if (msg == null || msg.trim().isEmpty()) throw new ApiError(400, "reviews", "DATA_INVALID");
        contactMessages.add(o("name", name, "email", email, "message", msg, "date", LocalDateTime.now().format(TS)));
        return success("Dziękujemy za wiadomość. Odpowiemy w ciągu 2 dni roboczych.");
    }

    Object reviewForm(Req q, Session s) {
        String sku = q.field("product_id", "sku");
        String text = firstNonEmpty(q.field("review", "detail"), "");
        String title = q.field("title");
        int stars = intOf(q.field("stars", "rating"), 0);
        if (findVariant(sku) == null || text.trim().isEmpty() || stars < 1 || stars > 5) throw new ApiError(400, "reviews", "DATA_INVALID");
        addReview(s, sku, firstNonEmpty(q.field("nickname", "name"), s.acc != null ? s.acc.first : "Klient"), firstNonEmpty(q.field("city"), ""),
                (title == null || title.isEmpty() ? "" : title + ": ") + text, o("GENERAL", stars, "QUALITY", stars, "PRICE", stars));
        return success("Dziękujemy za opinię");
    }

    // ------------------------------------------------------------------ auth

    Object login(Req q, Session s) {
        String grant = q.field("grant_type");
        Account a;
        if ("refresh_token".equals(grant)) {
            String email = refreshTokens.get(q.field("refresh_token"));
            a = email == null ? null : users.get(email);
            if (a == null) throw new ApiError(401, "auth", "TOKEN_EXPIRED");
        } else {
            String email = lower(q.field("email", "username", "login"));
            a = email == null ? null : users.get(email);
            if (a == null || !a.password.equals(q.field("password"))) throw new ApiError(401, "auth", "INVALID_CREDENTIALS");
        }
        if (s.acc == null && s.guestKey != null) {           // the guest's cart moves into the account
            Cart g = guestCarts.remove(s.guestKey);
            if (g != null) for (Map.Entry<String, Line> e : g.lines.entrySet()) {
                Line l = a.cart.lines.get(e.getKey());
                if (l == null) a.cart.lines.put(e.getKey(), e.getValue()); else l.qty = Math.min(l.qty + e.getValue().qty, variants.get(e.getKey()).stock);
            }
        }
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Token(a.email, System.currentTimeMillis() + TOKEN_TTL_S * 1000));
        refreshTokens.put(refresh, a.email);
        return o("access_token", access, "refresh_token", refresh, "portal_user_token", "pu-" + a.customerId + "-" + access.substring(0, 12),
                "token_type", "bearer", "expires_in", TOKEN_TTL_S, "nick", a.first == null || a.first.isEmpty() ? a.email : a.first, "status", "success");
    }

    Object register(Req q, Session s) {
        String email = lower(q.field("email", "username", "login"));
        if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(400, "customer", "EMAIL_INVALID");
        String pw = q.field("password");
        checkPassword(pw);
        String rep = q.field("password_repeat", "password_confirmation", "passwordRepeat", "repeat_password");
        if (rep != null && !rep.equals(pw)) throw new ApiError(400, "customer", "PASSWORD_MISMATCH");
        String terms = q.field("term_a1", "a1", "terms", "consent_a1");
        if (terms != null && !truthy(terms)) throw new ApiError(400, "customer", "TERMS_REQUIRED");
        if (users.containsKey(email)) throw new ApiError(409, "customer", "ACCOUNT_EXISTS");
        Account a = new Account();
        a.email = email; a.password = pw; a.customerId = ++nextCustomerId;
        a.first = firstNonEmpty(q.field("firstname", "firstName", "name"), "");
        a.last = firstNonEmpty(q.field("lastname", "lastName", "surname"), "");
        a.phone = firstNonEmpty(q.field("phone", "telephone", "mobile"), "");
        boolean mail = truthy(q.field("term_c_email", "consent_c_email", "newsletter")), d = truthy(q.field("term_d", "consent_d"));
        a.consents = o("a1", true, "a2", false, "b", false, "d", d, "email", mail, "sms", truthy(q.field("term_c_sms", "consent_c_sms")), "newsletter", mail);
        a.consentsConfirmed = true;
        if (mail) newsletter.add(email);
        users.put(email, a);
        return json(201, success("Konto zostało utworzone. Możesz się zalogować."), q.base);
    }

    static void checkPassword(String pw) {
        if (pw == null || pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*\\p{L}.*")) throw new ApiError(400, "customer", "PASSWORD_TOO_WEAK");
    }

    JsonObject accountInfo(Account a) {
        JsonObject c = a.consents;
        List<JsonObject> groups = new ArrayList<>(List.of(o("id", 1, "name", "Klienci", "systemGroup", true)));
        if (a.loyalty) groups.add(o("id", 2, "name", "Karta Bajkowo", "systemGroup", false));
        return o("status", "success", "a1", bool(c, "a1"), "a2", bool(c, "a2"), "b", bool(c, "b"), "customerId", a.customerId, "d", bool(c, "d"),
                "email", bool(c, "email"), "emailAddress", a.email, "firstName", a.first, "groups", groups, "lastName", a.last,
                "newsletter", newsletter.contains(a.email), "sms", bool(c, "sms"), "phone", a.phone,
                "account_details", o("firstname", a.first, "lastname", a.last, "telephone", a.phone, "email", a.email,
                        "consent_a1", flag(c, "a1"), "consent_a2", flag(c, "a2"), "consent_b", flag(c, "b"), "consent_c_sms", flag(c, "sms"),
                        "consent_c_email", flag(c, "email"), "consent_d", flag(c, "d"), "added_to_lp", a.loyalty ? "1" : "0"));
    }

    static void updateNewsletterData(Account a, JsonObject j) {
        if (j.has("mobile") && !j.get("mobile").isJsonNull()) {
            String m = j.get("mobile").getAsString().replaceAll("[\\s-]", "");
            if (!m.isEmpty() && !m.matches("(\\+48)?\\d{9}")) throw new ApiError(400, "customer", "PHONE_INVALID");
            a.phone = m;
        }
        if (j.has("consentD")) a.consents.addProperty("d", bool(j, "consentD"));
        if (j.has("email")) a.consents.addProperty("email", bool(j, "email"));
        if (j.has("sms")) a.consents.addProperty("sms", bool(j, "sms"));
    }

    static void changeName(Account a, JsonObject j) {
        String f = s(j, "firstName"), l = s(j, "lastName");
        if (f != null) a.first = f.trim();
        if (l != null) a.last = l.trim();
    }

    void joinLoyalty(Account a, JsonObject j) {
        String f = firstNonEmpty(s(j, "firstName"), a.first), l = firstNonEmpty(s(j, "lastName"), a.last), m = firstNonEmpty(s(j, "mobile"), a.phone);
        if (f == null || f.isEmpty() || l == null || l.isEmpty() || m == null || !m.replaceAll("[\\s-]", "").matches("(\\+48)?\\d{9}"))
            throw new ApiError(400, "loyalty", "DATA_INVALID");
        a.first = f; a.last = l; a.phone = m;
        if (j.has("consentCEmail")) a.consents.addProperty("email", bool(j, "consentCEmail"));
        if (j.has("consentCSms")) a.consents.addProperty("sms", bool(j, "consentCSms"));
        if (j.has("consentsD")) a.consents.addProperty("d", bool(j, "consentsD"));
        a.consents.addProperty("a2", true);
        a.loyalty = true;
        String body = "29" + String.format("%010d", a.customerId);
        a.cards.add(0, body + ean13Check(body));
        a.vouchers.add(o("id", ++nextVoucherId, "number", "V" + a.customerId + nextVoucherId, "value", 10, "dateFrom", LocalDate.now().toString(),
                "dateTo", LocalDate.now().plusMonths(3).toString(), "name", "Bon powitalny", "type", "VOUCHER_PROMOTION"));
    }

    static void leaveLoyalty(Account a) {
        a.loyalty = false; a.cards.clear(); a.vouchers.clear(); a.points = 0; a.cart.vouchers.clear(); a.cart.loyaltyCard = null;
        a.consents.addProperty("a2", false);
    }

    // ------------------------------------------------------------------ products and search

    Variant findVariant(String sku) {
        if (sku == null) return null;
        Variant v = variants.get(sku.trim());
        if (v != null) return v;
        Product p = products.get(sku.trim());
        if (p == null) return null;
        return p.variants.stream().filter(x -> x.stock > 0).findFirst().orElse(p.variants.get(0));
    }

    Variant requireVariant(String sku) {
        Variant v = findVariant(sku);
        if (v == null) throw new ApiError(404, "product", "PRODUCT_NOT_FOUND");
        return v;
    }

    Variant requireVariantIn(String service, String sku) {
        Variant v = findVariant(sku);
        if (v == null) throw new ApiError(400, service, "PRODUCT_NOT_FOUND");
        return v;
    }

    static String img(String name) { return "{BASE}/img/" + name + ".png"; }

    JsonObject omnibus(Product p) {
        if (p.retail <= p.price) return null;
        return o("omnibusPrice", p.price, "srpPromo", p.retail, "percentageDiffInSrpPromoPrice", (int) Math.round((p.retail - p.price) * 100 / p.retail));
    }

    List<JsonObject> attributes(Variant v) {
        Product p = v.p;
        List<JsonObject> l = new ArrayList<>();
        l.add(o("attributeCode", "mark", "orderNo", 1, "name", "Marka", "value", p.brand));
        if (p.author != null) l.add(o("attributeCode", "autor", "orderNo", 2, "name", "Autor", "value", p.author));
        l.add(o("attributeCode", "wiek", "orderNo", 3, "name", "Wiek", "value", p.age));
        if (!v.color.isEmpty()) l.add(o("attributeCode", "kolo", "orderNo", 196, "name", "Kolor", "value", v.color));
        l.add(o("attributeCode", "rozm", "orderNo", 264, "name", "Rozmiar", "value", v.size));
        return l;
    }

    boolean onWishlist(Session s, String sku) { return s != null && s.acc != null && s.acc.wishlist.containsKey(sku); }

    /** ProductResponse for one variant. */
    JsonObject productJson(Variant v, Session s) {
        Product p = v.p;
        Cat c = cats.get(p.categoryId);
        int days = p.partner != null ? 4 : v.stock > 0 ? 1 : 7;
        List<JsonObject> gallery = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            JsonObject urls = new JsonObject();
            for (String size : new String[]{"60", "140", "220", "390", "760", "1600"}) urls.addProperty(size, img("p" + p.sku + "-" + i));
            gallery.add(o("urls", urls));
        }
        return o("additionalAttributes", attributes(v), "availability", v.stock, "category", c.name, "categoryId", p.categoryId,
                "description", "<p>" + p.description + "</p>", "gallery", gallery, "imageBig", img("p" + p.sku + "-1"), "price", p.price,
                "productOmnibusInfo", omnibus(p), "productSku", v.sku, "retailPrice", p.retail,
                "percentageDiffInPrice", p.retail > p.price ? (int) Math.round((p.retail - p.price) * 100 / p.retail) : 0,
                "souPrice", 0, "precentageDiffInSouPrice", 0, "title", p.title, "type", p.variants.size() > 1 ? "configurable" : "simple",
                "packageSize", "MEDIUM", "deliveryDateFrom", LocalDate.now().plusDays(days).atTime(8, 0).format(TS),
                "deliveryDateTo", LocalDate.now().plusDays(days + 2).atTime(20, 0).format(TS),
                "variants", p.variants.stream().map(x -> o("variant", o("color", x.color, "productSku", x.sku, "size", x.size,
                        "lastItems", x.stock > 0 && x.stock <= 3, "inStock", x.stock > 0), "wishlist", onWishlist(s, x.sku))).collect(Collectors.toList()),
                "relatedProducts", products.values().stream().filter(o -> o != p && o.categoryId.equals(p.categoryId))
                        .map(o -> o("sku", o.sku, "imageUrl", img("p" + o.sku + "-1"), "color", o.variants.get(0).color)).collect(Collectors.toList()),
                "wishlist", onWishlist(s, v.sku), "inStock", v.stock > 0, "visible", true,
                "productAvailability", o("availability", String.valueOf(days), "timeUnit", "DAYS", "inWarehouse", p.partner == null, "lastItems", v.stock > 0 && v.stock <= 3),
                "dsPartnerName", p.partner == null ? null : s(catalog.getAsJsonObject("partners").getAsJsonObject(p.partner), "name"),
                "dsPartnerNumber", p.partner == null ? null : Integer.parseInt(p.partner));
    }

    /** A product tile of the CMS list modules (ProductElement); its id becomes the product page's caller_sid. */
    JsonObject tileJson(Product p) {
        Cat c = cats.get(p.categoryId);
        return o("id", p.sku, "cpid", p.sku, "title", p.title, "subtitle", p.brand, "brand", p.brand, "author", p.author,
                "image", img("p" + p.sku + "-1"), "imageBig", img("p" + p.sku + "-1"),
                "images", a(o("url", img("p" + p.sku + "-1"), "size", 390), o("url", img("p" + p.sku + "-1"), "size", 1600)),
                "price", p.price, "retailPrice", p.retail > 0 ? p.retail : null, "productOmnibusInfo", omnibus(p),
                "category", c.name, "categoryId", p.categoryId, "type", p.variants.size() > 1 ? "configurable" : "simple",
                "reviewScore", reviewScore(p.sku), "short_description", p.description,
                "action", o("type", 18, "page_type", "product_page"));
    }

    boolean inCategory(Product p, String catId) {
        for (Cat c = cats.get(p.categoryId); c != null; c = c.parent) if (c.id.equals(catId)) return true;
        return false;
    }

    static final String[][] FILTERS = {{"mark", "Marka"}, {"kolo", "Kolor"}, {"rozm", "Rozmiar"}, {"wiek", "Wiek"}};

    static List<String> attrValues(Product p, String key) {
        switch (key) {
            case "mark": return List.of(p.brand);
            case "wiek": return List.of(p.age);
            case "kolo": return p.variants.stream().map(v -> v.color).filter(x -> !x.isEmpty()).distinct().collect(Collectors.toList());
            default: return p.variants.stream().map(v -> v.size).distinct().collect(Collectors.toList());
        }
    }

    /** Product search: phrase, category, attribute filters, price range, promotions, sorting and paging. */
    Object search(Req q, Session s) {
        String phrase = firstNonEmpty(q.query("phrase"), q.query("query"), q.query("q"), q.query("search"));
        String category = firstNonEmpty(q.query("category"), q.query("fq[category_id]"), q.query("category_id"), q.query("searchCategory"));
        if ("all".equals(category)) category = null;
        String author = firstNonEmpty(q.query("author"), q.query("authorAnyOrder"), q.query("autor"));
        Double min = dbl(q.query("priceFrom")), max = dbl(q.query("priceTo"));
        boolean promo = "1".equals(q.query("promo")) || "true".equals(q.query("promo"));
        List<String> words = phrase == null ? List.of() : List.of(fold(phrase).split("[\\s+]+"));
        List<Product> base = new ArrayList<>();
        for (Product p : products.values()) {
            String hay = fold(p.title + " " + p.brand + " " + (p.author == null ? "" : p.author) + " " + cats.get(p.categoryId).name + " " + p.description);
            if (!words.stream().allMatch(w -> w.isEmpty() || hay.contains(w))) continue;
            if (author != null && (p.author == null || !fold(p.author).contains(fold(author)))) continue;
            if (min != null && p.price < min || max != null && p.price > max) continue;
            if (promo && p.retail <= p.price) continue;
            base.add(p);
        }
        Map<String, List<String>> active = new LinkedHashMap<>();
        for (String[] f : FILTERS) {
            List<String> vals = q.url.queryParameterValues(f[0]).stream().filter(x -> x != null && !x.isEmpty())
                    .flatMap(x -> java.util.Arrays.stream(x.split(","))).collect(Collectors.toList());
            if (f[0].equals("mark") && q.query("brand") != null) vals.add(q.query("brand"));
            if (!vals.isEmpty()) active.put(f[0], vals);
        }
        final String cat = category;
        Predicate<Product> byCat = p -> cat == null || inCategory(p, cat);
        List<Product> hits = base.stream().filter(byCat).filter(p -> active.entrySet().stream()
                .allMatch(e -> attrValues(p, e.getKey()).stream().anyMatch(v -> e.getValue().stream().anyMatch(x -> fold(x).equals(fold(v))))))
                .collect(Collectors.toList());
        String sortBy = q.query("sortBy", "popularity");
        boolean asc = "ASC".equalsIgnoreCase(q.query("sortOrder", "name".equals(sortBy) || "price".equals(sortBy) ? "ASC" : "DESC"));
        Comparator<Product> cmp = switch (sortBy) {
            case "price" -> Comparator.comparingDouble(p -> p.price);
            case "name" -> Comparator.comparing(p -> fold(p.title));
            case "newest", "created", "date" -> Comparator.comparing(p -> p.created);
            default -> Comparator.comparingInt(p -> p.popularity);
        };
        hits.sort(asc ? cmp : cmp.reversed());
        int pageNo = q.intQuery("pageNo", q.intQuery("page", 0)), size = Math.max(1, q.intQuery("pageSize", 36));
        String self = q.url.newBuilder().removeAllQueryParameters("pageNo").removeAllQueryParameters("category").build().toString();
        List<JsonObject> filters = new ArrayList<>();
        List<Product> forFilters = base.stream().filter(byCat).collect(Collectors.toList());
        for (String[] f : FILTERS) {
            Map<String, Integer> counts = new java.util.TreeMap<>();
            for (Product p : forFilters) for (String v : attrValues(p, f[0])) counts.merge(v, 1, Integer::sum);
            if (counts.isEmpty()) continue;
            filters.add(o("key", f[0], "label", f[1], "values", counts.entrySet().stream().map(e -> o("id", e.getKey(), "name", e.getKey(), "count", e.getValue())).collect(Collectors.toList())));
        }
        List<JsonObject> catTree = rootCats.stream().map(c -> categoryFilter(c, base, cat, self)).collect(Collectors.toList());
        return o("status", "success", "productsCount", hits.size(), "products", page(hits, pageNo, size).stream().map(this::tileJson).collect(Collectors.toList()),
                "categories", catTree, "filters", filters,
                "order", a(o("name", "Popularność", "value", "popularity", "dir", "DESC"), o("name", "Nazwa A-Z", "value", "name", "dir", "ASC"),
                        o("name", "Nazwa Z-A", "value", "name", "dir", "DESC"), o("name", "Cena rosnąco", "value", "price", "dir", "ASC"),
                        o("name", "Cena malejąco", "value", "price", "dir", "DESC"), o("name", "Nowości", "value", "newest", "dir", "DESC")));
    }

    JsonObject categoryFilter(Cat c, List<Product> base, String active, String self) {
        long count = base.stream().filter(p -> inCategory(p, c.id)).count();
        boolean checked = c.id.equals(active);
        boolean expand = active != null && cats.containsKey(active) && isAncestor(c, cats.get(active));
        return o("id", c.id, "name", c.name, "level", depth(c), "url", self + (self.contains("?") ? "&" : "?") + "category=" + c.id,
                "active", count > 0, "checked", checked, "expand", expand || checked, "position", c.id, "count", count,
                "hasChildren", !c.children.isEmpty(), "tree", c.slug,
                "children", c.children.stream().map(ch -> categoryFilter(ch, base, active, self)).collect(Collectors.toList()));
    }

    static boolean isAncestor(Cat a, Cat c) { for (Cat x = c; x != null; x = x.parent) if (x == a) return true; return false; }
    static int depth(Cat c) { int d = 0; for (Cat x = c.parent; x != null; x = x.parent) d++; return d; }

    Object suggest(Req q, Session s) {
        return o("suggestions", suggestions(q.query("phrase", ""), q.intQuery("limit", 10)));
    }

    List<JsonObject> suggestions(String phrase, int limit) {
        String ph = fold(phrase);
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        if (ph.length() >= 2) {
            for (Cat c : cats.values()) if (fold(c.name).contains(ph) && seen.add("c" + c.id)) out.add(o("phrase", c.name.toLowerCase(Locale.ROOT), "category", c.id, "categoryName", c.name));
            for (Product p : products.values()) {
                if (fold(p.brand).contains(ph) && seen.add("b" + p.brand)) out.add(o("phrase", p.brand, "category", p.categoryId, "categoryName", cats.get(p.categoryId).name));
                if (fold(p.title).contains(ph) && seen.add("t" + p.sku)) out.add(o("phrase", p.title, "category", p.categoryId, "categoryName", cats.get(p.categoryId).name));
            }
        }
        return out.subList(0, Math.min(limit, out.size()));
    }

    // ------------------------------------------------------------------ reviews

    double reviewScore(String conceptSku) {
        return reviews.stream().filter(r -> conceptSku.equals(s(r, "sku"))).mapToDouble(r -> r.getAsJsonObject("ratings").get("GENERAL").getAsDouble()).average().orElse(0);
    }

    Object reviewsList(Req q, Session s) {
        Variant v = findVariant(q.query("sku"));
        String concept = v == null ? "" : v.p.sku;
        List<JsonObject> l = reviews.stream().filter(r -> concept.equals(s(r, "sku"))).collect(Collectors.toList());
        Comparator<JsonObject> cmp = "rating".equalsIgnoreCase(q.query("sortBy", "")) || "GENERAL".equals(q.query("sortBy"))
                ? Comparator.comparingDouble(r -> r.getAsJsonObject("ratings").get("GENERAL").getAsDouble()) : Comparator.comparing(r -> s(r, "date"));
        l.sort("asc".equalsIgnoreCase(q.query("sortDirection", "desc")) ? cmp : cmp.reversed());
        int page = q.intQuery("page", 0), size = Math.max(1, q.intQuery("pageSize", q.intQuery("size", 10)));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject r : page(l, page, size))
            data.add(o("id", reviews.indexOf(r) + 1, "nickname", s(r, "nickname"), "detail", s(r, "detail"), "creationDate", s(r, "date"),
                    "ratings", r.get("ratings"), "votes", o("yes", 0, "no", 0), "verifiedPurchase", r.get("verified").getAsBoolean()));
        return o("data", data, "paging", paging(page, size, l.size()));
    }

    void addReview(Session s, String sku, String nick, String city, String detail, JsonObject ratings) {
        Variant v = findVariant(sku);
        int general = ratings.has("GENERAL") ? (int) Math.round(ratings.get("GENERAL").getAsDouble()) : 0;
        if (v == null || detail == null || detail.trim().isEmpty() || general < 1 || general > 5) throw new ApiError(400, "reviews", "DATA_INVALID");
        boolean bought = s.acc != null && orders.values().stream().anyMatch(o -> o.acc == s.acc && o.lines.stream().anyMatch(l -> variants.get(l.sku).p == v.p));
        JsonObject r = o("sku", v.p.sku, "nickname", firstNonEmpty(nick, "Klient"), "city", city == null ? "" : city, "detail", detail.trim(),
                "ratings", o("GENERAL", general, "QUALITY", ratings.has("QUALITY") ? ratings.get("QUALITY") : general, "PRICE", ratings.has("PRICE") ? ratings.get("PRICE") : general),
                "date", LocalDate.now().toString(), "verified", bought);
        reviews.add(r);
    }

    // ------------------------------------------------------------------ cart

    void changeQty(Cart cart, String sku, int delta, boolean add) {
        Variant v = findVariant(sku);
        if (v == null) throw new ApiError(400, "cart", "PRODUCT_NOT_FOUND");
        if (add && delta <= 0) throw new ApiError(400, "cart", "QUANTITY_INVALID");
        Line l = cart.lines.get(v.sku);
        int now = l == null ? 0 : l.qty, next = now + delta;
        if (next < 0) throw new ApiError(400, "cart", "QUANTITY_INVALID");
        if (delta > 0 && next > v.stock) throw new ApiError(400, "cart", "OUT_OF_STOCK");
        int total = cart.lines.values().stream().mapToInt(x -> x.qty).sum() + delta;
        if (delta > 0 && total > config.getAsJsonObject("data").get("max_basket_product").getAsInt()) throw new ApiError(400, "cart", "MAX_PRODUCTS");
        if (next == 0) { cart.lines.remove(v.sku); return; }
        if (l == null) { l = new Line(); l.id = ++nextLineId; l.added = LocalDateTime.now().format(TS); cart.lines.put(v.sku, l); }
        l.qty = next;
    }

    JsonObject promo(String code) {
        if (code == null) return null;
        for (JsonElement e : catalog.getAsJsonArray("promoCodes")) if (s(e, "code").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        return null;
    }

    String promoById(int id) {
        JsonArray arr = catalog.getAsJsonArray("promoCodes");
        return id >= 1 && id <= arr.size() ? s(arr.get(id - 1), "code") : null;
    }

    int promoId(String code) {
        JsonArray arr = catalog.getAsJsonArray("promoCodes");
        for (int i = 0; i < arr.size(); i++) if (s(arr.get(i), "code").equals(code)) return i + 1;
        return 0;
    }

    JsonObject giftCard(String n) {
        for (JsonElement e : catalog.getAsJsonArray("giftCards")) if (s(e, "number").equals(n)) return e.getAsJsonObject();
        return null;
    }

    static final class Totals { double products, discounts, percent, vouchers, after, delivery, gift, toPay, tax; }

    Totals totals(Session s) {
        Cart c = s.cart;
        Totals t = new Totals();
        for (Map.Entry<String, Line> e : c.lines.entrySet()) t.products += variants.get(e.getKey()).p.price * e.getValue().qty;
        t.products = r2(t.products);
        for (String code : c.codes) { JsonObject p = promo(code); if ("PERCENT".equals(s(p, "type"))) t.percent += r2(t.products * p.get("value").getAsDouble() / 100); }
        if (s.acc != null) for (JsonObject v : s.acc.vouchers) if (c.vouchers.contains(v.get("id").getAsInt())) t.vouchers += v.get("value").getAsDouble();
        t.discounts = Math.min(t.products, r2(t.percent + t.vouchers));
        t.after = r2(t.products - t.discounts);
        boolean free = t.after >= catalog.get("freeDeliveryFrom").getAsDouble() || c.codes.stream().anyMatch(x -> "FREE_DELIVERY".equals(s(promo(x), "type")));
        t.delivery = c.channel == null || c.lines.isEmpty() || free ? 0 : channelPrice(c.channel, c.pointByChannel.get(c.channel));
        for (String n : c.giftSelected) t.gift += giftBalance.getOrDefault(n, 0.0);
        t.gift = r2(Math.min(t.gift, t.after + t.delivery));
        t.toPay = r2(t.after + t.delivery - t.gift);
        t.tax = r2(t.toPay * 23 / 123);
        return t;
    }

    boolean hasDs(Cart c) { return c.lines.keySet().stream().anyMatch(k -> variants.get(k).p.partner != null); }

    JsonObject cartSummary(Session s, Totals t) {
        boolean ds = hasDs(s.cart);
        int days = ds ? 4 : 1;
        return o("amountToPay", t.toPay, "cartDeliveryCosts", t.delivery, "cartValueAfterDiscounts", t.after, "cartValueFromProducts", t.products,
                "loyaltyPoints", (int) Math.floor(t.after), "taxValue", t.tax,
                "deliveryDateFrom", LocalDate.now().plusDays(days).atTime(8, 0).format(TS), "deliveryDateTo", LocalDate.now().plusDays(days + 2).atTime(20, 0).format(TS),
                "isDS", ds, "dsCartWithSeparatePackages", ds && s.cart.lines.keySet().stream().anyMatch(k -> variants.get(k).p.partner == null));
    }

    JsonObject lineJson(Session s, String sku, Line l, boolean percent) {
        Variant v = variants.get(sku);
        Product p = v.p;
        Cat c = cats.get(p.categoryId);
        List<String> msgs = new ArrayList<>();
        if (v.stock == 0) msgs.add("PRODUCT_OUT_OF_WAREHOUSE"); else if (l.qty > v.stock) msgs.add("LESS_PRODUCT_IN_WAREHOUSE");
        double sale = percent ? r2(p.price * 0.9) : p.price;
        return o("auxiliaryBundleIdentifier", 0, "availability", v.stock,
                "cartPromotionDetails", percent ? o("cartPromotionTitle", "Rabat 10%", "cartPromotionDescription", "Kod RABAT10 obniża cenę o 10%") : null,
                "catalogPromotionDetails", p.retail > p.price ? o("catalogPromotionTitle", "Promocja", "catalogPromotionDescription",
                        "Cena obniżona z " + money(p.retail), "loyaltyPromotion", false) : null,
                "categoryIds", c.parent == null ? a(c.id) : a(c.id, c.parent.id), "createdAt", l.added, "inStock", v.stock > 0, "initialAddDateTime", l.added,
                "nettoPrice", r2(sale / 1.23), "orderLineId", l.id, "oversize", false, "price", p.price, "productName", p.title, "productSku", v.sku,
                "quantity", l.qty, "salePrice", sale, "productOmnibusInfo", omnibus(p), "suggestedRetailPrice", p.retail, "visibility", true,
                "size", v.size, "color", v.color, "linesMessages", msgs,
                "productAvailability", o("availability", p.partner != null ? "4" : "1", "timeUnit", "DAYS", "inWarehouse", p.partner == null, "lastItems", v.stock > 0 && v.stock <= 3),
                "dsInfo", o("ds", p.partner != null, "dsPartnerName", p.partner == null ? null : s(catalog.getAsJsonObject("partners").getAsJsonObject(p.partner), "name")));
    }

    List<JsonObject> lines(Session s) {
        boolean percent = s.cart.codes.stream().anyMatch(x -> "PERCENT".equals(s(promo(x), "type")));
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Line> e : s.cart.lines.entrySet()) l.add(lineJson(s, e.getKey(), e.getValue(), percent));
        return l;
    }

    /** Cart (basket page, both API versions). */
    JsonObject cartJson(Session s) {
        Cart c = s.cart;
        Totals t = totals(s);
        List<JsonObject> lines = lines(s);
        Set<String> messages = new LinkedHashSet<>();
        for (JsonObject l : lines) for (JsonElement m : l.getAsJsonArray("linesMessages")) messages.add(m.getAsString());
        List<String> cardNumbers = new ArrayList<>(s.acc != null ? s.acc.cards : List.of());
        if (c.loyaltyCard != null && !cardNumbers.contains(c.loyaltyCard)) cardNumbers.add(c.loyaltyCard);
        List<JsonObject> cards = new ArrayList<>();
        for (int i = 0; i < cardNumbers.size(); i++)
            cards.add(o("cardNumber", cardNumbers.get(i), "description", "Karta Bajkowo", "isPrimary", s.acc != null && i == 0,
                    "selected", cardNumbers.get(i).equals(c.loyaltyCard != null ? c.loyaltyCard : (s.acc != null && i == 0 ? cardNumbers.get(0) : null))));
        List<JsonObject> vouchers = new ArrayList<>();
        if (s.acc != null) for (JsonObject v : s.acc.vouchers)
            vouchers.add(o("expire", LocalDate.parse(s(v, "dateTo")).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(), "id", v.get("id"),
                    "number", s(v, "number"), "selected", c.vouchers.contains(v.get("id").getAsInt()), "value", v.get("value"), "voucherType", "OWN"));
        return o("cards", cards, "cartSummary", cartSummary(s, t), "cartUserStatus", s.acc != null ? "LOGGED" : "GUEST",
                "couponCode", c.codes.isEmpty() ? null : c.codes.get(0),
                "coupons", c.codes.stream().map(code -> o("code", code, "cartTileTitle", s(promo(code), "title"), "id", promoId(code), "selected", true)).collect(Collectors.toList()),
                "orderLines", lines, "voucherPromotionDetails", t.vouchers > 0 ? o("title", "Bony", "description", "Wykorzystano bony o wartości " + money(t.vouchers)) : null,
                "vouchers", vouchers, "messages", messages);
    }

    // ------------------------------------------------------------------ delivery and payment

    JsonObject channelDef(String type) {
        for (JsonElement e : stores.getAsJsonArray("channels")) if (s(e, "type").equals(type)) return e.getAsJsonObject();
        return null;
    }

    double channelPrice(String type, JsonObject point) {
        if ("PICK_UP_AT_POINT".equals(type) && point != null && point.has("pickUpPointType"))
            for (JsonElement e : stores.getAsJsonArray("pickupTypes")) if (s(e, "type").equals(s(point, "pickUpPointType"))) return e.getAsJsonObject().get("price").getAsDouble();
        JsonObject c = channelDef(type);
        return c == null ? 0 : c.get("price").getAsDouble();
    }

    boolean channelEnabled(Cart c, String type) { return !("SMYK".equals(type) && hasDs(c)); }

    List<JsonObject> userAddresses(Session s) { return s.acc != null ? s.acc.addresses : s.cart.guestAddresses; }

    JsonObject findAddress(Session s, int id) {
        for (JsonObject a : userAddresses(s)) if (a.get("id").getAsInt() == id) return a;
        return null;
    }

    JsonObject selectedAddress(Session s, String channel) {
        if ("UPS".equals(channel)) return s.cart.shippingId == null ? null : findAddress(s, s.cart.shippingId);
        return s.cart.pointByChannel.get(channel);
    }

    JsonObject billing(Session s) {
        JsonObject b = s.cart.billingId == null ? null : findAddress(s, s.cart.billingId);
        if (b == null) b = userAddresses(s).stream().filter(x -> "BILLING".equals(s(x, "type"))).findFirst().orElse(null);
        return b;
    }

    boolean paymentEnabled(Session s, String type) {
        Totals t = totals(s);
        switch (type) {
            case "PAYMENT_IN_ADVANCE": return true;
            case "CASH_ON_DELIVERY": return !hasDs(s.cart) && s.cart.channel != null && (channelDef(s.cart.channel).has("cod") || "PICK_UP_AT_POINT".equals(s.cart.channel)
                    && !Boolean.FALSE.equals(codOf(s.cart.pointByChannel.get("PICK_UP_AT_POINT"))));
            case "PAYPO": return t.toPay >= 40 && t.toPay <= 3000;
            default: return false;
        }
    }

    Boolean codOf(JsonObject point) {
        if (point == null) return null;
        for (JsonElement e : stores.getAsJsonArray("pickupPoints")) if (point.has("pni") && e.getAsJsonObject().get("pni").getAsInt() == point.get("pni").getAsInt())
            return e.getAsJsonObject().get("cod").getAsBoolean();
        return null;
    }

    /** DeliveryAndPayment (checkout page). */
    JsonObject deliveryAndPayment(Session s) {
        Cart c = s.cart;
        Totals t = totals(s);
        List<JsonObject> channels = new ArrayList<>();
        for (JsonElement e : stores.getAsJsonArray("channels")) {
            JsonObject def = e.getAsJsonObject();
            String type = s(def, "type");
            boolean enabled = channelEnabled(c, type);
            JsonObject sel = selectedAddress(s, type);
            List<JsonObject> addresses = new ArrayList<>();
            if ("UPS".equals(type)) userAddresses(s).stream().filter(x -> !"BILLING".equals(s(x, "type"))).forEach(addresses::add);
            else if (sel != null) addresses.add(sel);
            int days = def.get("days").getAsInt() + (hasDs(c) ? 2 : 0);
            List<JsonObject> types = new ArrayList<>(), pointAddresses = new ArrayList<>();
            if ("PICK_UP_AT_POINT".equals(type)) {
                for (JsonElement pt : stores.getAsJsonArray("pickupTypes")) types.add(o("checkPackageAvailable", false, "checkPackagePrice", 0, "name", s(pt, "name"),
                        "price", pt.getAsJsonObject().get("price"), "type", s(pt, "type")));
                if (sel != null) pointAddresses.add(o("city", s(sel, "city"), "country", "PL", "geoLatitude", s(sel, "geoLatitude"), "geoLongitude", s(sel, "geoLongitude"),
                        "miscellaneous", new JsonArray(), "pickUpPointAvailable", true, "pickUpPointName", s(sel, "storeName"), "pickUpPointType", s(sel, "pickUpPointType"),
                        "pni", sel.get("pni"), "street", s(sel, "street"), "streetNumber", s(sel, "streetNumber"), "zipCode", s(sel, "zipCode")));
            }
            channels.add(o("addresses", addresses, "channelName", s(def, "name"), "channelType", type, "checkPackageAvailable", "UPS".equals(type),
                    "checkPackagePrice", "UPS".equals(type) ? 3.0 : 0, "enabled", enabled, "inaccessibilityType", enabled ? "" : "DROP_SHIP",
                    "pickUpPointsAddresses", pointAddresses, "pickUpPointsTypes", types, "price", t.after >= catalog.get("freeDeliveryFrom").getAsDouble() ? 0 : channelPrice(type, sel),
                    "realizationDays", String.valueOf(days), "selected", type.equals(c.channel),
                    "deliveryDateFrom", LocalDate.now().plusDays(days).atTime(8, 0).format(TS), "deliveryDateTo", LocalDate.now().plusDays(days + 2).atTime(20, 0).format(TS),
                    "selectedAddress", sel));
        }
        List<JsonObject> payments = new ArrayList<>();
        for (String p : new String[]{"PAYMENT_IN_ADVANCE", "CASH_ON_DELIVERY", "PAYPO"})
            payments.add(o("enabled", paymentEnabled(s, p), "blocked", false, "paymentType", p, "selected", p.equals(c.payment)));
        List<JsonObject> cards = c.giftCards.stream().map(g -> giftJson(g, t)).collect(Collectors.toList());
        Set<String> messages = new LinkedHashSet<>();
        List<JsonObject> lines = lines(s);
        for (JsonObject l : lines) for (JsonElement m : l.getAsJsonArray("linesMessages")) messages.add(m.getAsString());
        return o("cartSummary", cartSummary(s, t), "cartUserStatus", s.acc != null ? "LOGGED" : "GUEST", "checkPackageBeforePickingUp", false,
                "cashOnDeliveryDisabledDueToDs", hasDs(c), "customerCards", cards, "deliveryChannels", channels, "ewallet", null,
                "deliveryDate", LocalDate.now().plusDays(2).atTime(12, 0).format(TS), "orderLines", lines, "payments", payments,
                "selectedCards", cards.stream().filter(g -> c.giftSelected.contains(s(g, "encodedNumber"))).collect(Collectors.toList()),
                "billingAddress", billing(s), "billingAddresses", userAddresses(s).stream().filter(x -> "BILLING".equals(s(x, "type"))).collect(Collectors.toList()),
                "messages", messages, "ownerEmail", s.acc != null ? s.acc.email : c.ownerEmail);
    }

    JsonObject giftJson(JsonObject g, Totals t) {
        String n = s(g, "number");
        double bal = giftBalance.getOrDefault(n, 0.0);
        return o("allFoundsAvailable", bal <= t.after + t.delivery, "encodedNumber", n, "expirationDate", s(g, "expires"),
                "maskedNumber", n.substring(0, 6) + "******" + n.substring(n.length() - 4), "maxRedemptionValue", r2(Math.min(bal, t.after + t.delivery)), "value", bal);
    }

    /** POST cart/address and cart/guest/address: the body class tells what is chosen (point, store, packstation) or added (address). */
    int postAddress(Session s, JsonObject j) {
        Cart c = s.cart;
        String type = s(j, "type");
        if (j.has("packstationCode") || j.has("psd")) {
            boolean orlen = j.has("psd");
            String code = orlen ? s(j, "psd") : s(j, "packstationCode");
            JsonObject p = null;
            for (JsonElement e : stores.getAsJsonArray("packstations")) if (s(e, "code").equalsIgnoreCase(code) && s(e, "kind").equals(orlen ? "ORLEN" : "INPOST")) p = e.getAsJsonObject();
            if (p == null) throw new ApiError(400, "delivery", "POINT_NOT_FOUND");
            int id = Math.abs(s(p, "code").hashCode() % 100000);
            JsonObject ad = o("id", id, "type", orlen ? "ORLEN_PACZKA" : "PACKSTATION", "street", s(p, "street"), "streetNumber", s(p, "streetNumber"), "city", s(p, "city"),
                    "zipCode", s(p, "zipCode"), orlen ? "psd" : "packstationCode", s(p, "code"), "packstationAvailable", true,
                    "orlenCode", orlen ? s(p, "code") : null, "orlenDescription", orlen ? "Orlen Paczka " + s(p, "city") + ", " + s(p, "street") : null);
            String ch = orlen ? "ORLEN_PACZKA" : "INPOST";
            c.pointByChannel.put(ch, ad); c.channel = ch;
            return id;
        }
        if (j.has("pni")) {
            JsonObject p = null;
            for (JsonElement e : stores.getAsJsonArray("pickupPoints")) if (e.getAsJsonObject().get("pni").getAsInt() == j.get("pni").getAsInt()) p = e.getAsJsonObject();
            if (p == null) throw new ApiError(400, "delivery", "POINT_NOT_FOUND");
            JsonObject ad = o("id", p.get("pni"), "type", "PICK_UP_POINT", "pni", p.get("pni"), "pickUpPointType", s(p, "type"), "storeName", s(p, "name"),
                    "street", s(p, "street"), "streetNumber", s(p, "streetNumber"), "city", s(p, "city"), "zipCode", s(p, "zipCode"),
                    "geoLatitude", String.valueOf(p.get("lat")), "geoLongitude", String.valueOf(p.get("lon")));
            c.pointByChannel.put("PICK_UP_AT_POINT", ad); c.channel = "PICK_UP_AT_POINT";
            if ("CASH_ON_DELIVERY".equals(c.payment) && !paymentEnabled(s, c.payment)) c.payment = null;
            return p.get("pni").getAsInt();
        }
        if ("STORE".equals(type) || j.has("code") && !j.has("street")) {
            JsonObject st = stores().stream().filter(x -> s(x, "code").equals(s(j, "code"))).findFirst().orElseThrow(() -> new ApiError(400, "delivery", "STORE_NOT_FOUND"));
            JsonObject ad = o("id", Integer.parseInt(s(st, "code")), "type", "STORE", "storeCode", s(st, "code"), "storeName", s(st, "name"),
                    "street", s(st, "street"), "streetNumber", s(st, "streetNumber"), "city", s(st, "city"), "zipCode", s(st, "zipCode"),
                    "phone", s(st, "phone"), "storeClickAndCollect", "CLICK_AND_COLLECT");
            c.pointByChannel.put("SMYK", ad); c.channel = "SMYK";
            return ad.get("id").getAsInt();
        }
        JsonObject ad = validAddress(j);
        int id = (int) ++nextAddressId;
        ad.addProperty("id", id);
        userAddresses(s).add(ad);
        if ("BILLING".equals(s(ad, "type"))) c.billingId = id; else { c.shippingId = id; if (c.channel == null) c.channel = "UPS"; }
        return id;
    }

    JsonObject validAddress(JsonObject j) {
        String type = firstNonEmpty(s(j, "type"), "SHIPPING_PRIVATE");
        if (!List.of("BILLING", "SHIPPING_PRIVATE", "SHIPPING_COMPANY").contains(type)) throw new ApiError(400, "delivery", "ADDRESS_INVALID");
        boolean company = "SHIPPING_COMPANY".equals(type) || notEmpty(s(j, "companyName"));
        if (!(company ? notEmpty(s(j, "companyName")) : notEmpty(s(j, "firstName")) && notEmpty(s(j, "lastName")))
                || !notEmpty(s(j, "street")) || !notEmpty(s(j, "streetNumber")) || !notEmpty(s(j, "city")) || s(j, "zipCode") == null || !ZIP.matcher(s(j, "zipCode")).matches())
            throw new ApiError(400, "delivery", "ADDRESS_INVALID");
        String phone = s(j, "phone");
        if (!"BILLING".equals(type) && (phone == null || !phone.replaceAll("[\\s-]", "").matches("(\\+48)?\\d{9}"))) throw new ApiError(400, "customer", "PHONE_INVALID");
        if (company && "BILLING".equals(type) && (s(j, "nip") == null || !s(j, "nip").replaceAll("[\\s-]", "").matches("\\d{10}"))) throw new ApiError(400, "delivery", "ADDRESS_INVALID");
        JsonObject ad = new JsonObject();
        for (String k : new String[]{"firstName", "lastName", "companyName", "street", "streetNumber", "flatNumber", "zipCode", "city", "phone", "nip", "voivodeship", "cif", "cifSelect"})
            if (notEmpty(s(j, k))) ad.addProperty(k, s(j, k).trim());
        ad.addProperty("type", type);
        ad.addProperty("country", "PL");
        ad.addProperty("billing", "BILLING".equals(type));
        return ad;
    }

    void selectAddressId(Session s, int id) {
        JsonObject ad = findAddress(s, id);
        if (ad == null) throw new ApiError(400, "delivery", "ADDRESS_NOT_FOUND");
        if ("BILLING".equals(s(ad, "type"))) s.cart.billingId = id; else { s.cart.shippingId = id; s.cart.channel = "UPS"; }
    }

    Object payMethods(Session s, double amount) {
        if (amount <= 0) throw new ApiError(400, "delivery", "PAYMENT_NOT_AVAILABLE");
        List<JsonObject> pbl = new ArrayList<>();
        String[][] banks = {{"mTransfer", "m"}, {"Płacę z iPKO", "o"}, {"Przelew Pekao", "pk"}, {"Google Pay", "ap"}};
        for (String[] b : banks) pbl.add(o("name", b[0], "value", b[1], "brandImageUrl", img("pbl-" + b[1]), "status", amount >= 1 ? "ENABLED" : "DISABLED"));
        List<JsonObject> cards = new ArrayList<>();
        if (s.acc != null) for (JsonObject t : s.acc.cardTokens)
            cards.add(o("value", s(t, "value"), "cardNumberMasked", s(t, "cardNumberMasked"), "cardScheme", s(t, "cardScheme"), "brandImageUrl", img("card-" + s(t, "cardScheme")),
                    "cardExpirationMonth", t.get("cardExpirationMonth"), "cardExpirationYear", t.get("cardExpirationYear"), "preferred", cards.isEmpty(), "status", "ACTIVE"));
        return o("payByLinks", pbl, "cardTokens", cards, "blikTokens", new JsonArray(), "pexTokens", new JsonArray());
    }

    void validateCheckout(Session s) {
        Cart c = s.cart;
        if (c.lines.isEmpty()) throw new ApiError(400, "delivery", "CART_EMPTY");
        for (Map.Entry<String, Line> e : c.lines.entrySet()) if (e.getValue().qty > variants.get(e.getKey()).stock) throw new ApiError(400, "delivery", "OUT_OF_STOCK");
        if (c.channel == null) throw new ApiError(400, "delivery", "NO_DELIVERY_CHANNEL");
        if (!channelEnabled(c, c.channel)) throw new ApiError(400, "delivery", "CHANNEL_UNAVAILABLE");
        if (selectedAddress(s, c.channel) == null) throw new ApiError(400, "delivery", "NO_DELIVERY_ADDRESS");
        if (s.acc == null && c.ownerEmail == null) throw new ApiError(400, "delivery", "NO_OWNER_EMAIL");
        if (totals(s).toPay > 0) {
            if (c.payment == null) throw new ApiError(400, "delivery", "NO_PAYMENT_TYPE");
            if (!paymentEnabled(s, c.payment)) throw new ApiError(400, "delivery", "PAYMENT_NOT_AVAILABLE");
        }
    }

    // ------------------------------------------------------------------ orders

    static final class OLine { long id; String sku; int qty; double price; boolean cancelled; }

    static final class Order {
        String id, email, created, status, channel, payment, coupon; Account acc;
        final List<OLine> lines = new ArrayList<>(); JsonObject shipping, billing;
        double deliveryCost, discount, giftCards; boolean paid; int attempts, points; List<JsonObject> usedVouchers = new ArrayList<>();
        /** Value of the lines still ordered (of all lines once the whole order is cancelled). */
        double value() {
            boolean all = lines.stream().allMatch(l -> l.cancelled);
            return r2(Math.max(0, lines.stream().filter(l -> all || !l.cancelled).mapToDouble(l -> l.price * l.qty).sum() - discount) + deliveryCost);
        }
        double due() { return r2(Math.max(0, value() - giftCards)); }
    }

    Order placeOrder(Session s) {
        validateCheckout(s);
        Cart c = s.cart;
        Totals t = totals(s);
        Order ord = new Order();
        ord.id = String.valueOf(++nextOrderId);
        ord.acc = s.acc; ord.email = s.acc != null ? s.acc.email : c.ownerEmail;
        ord.created = LocalDateTime.now().format(TS);
        ord.channel = c.channel;
        ord.payment = t.toPay > 0 ? c.payment : "GIFT_CARD";
        ord.shipping = selectedAddress(s, c.channel).deepCopy();
        JsonObject b = billing(s);
        ord.billing = b != null ? b.deepCopy() : ord.shipping;
        ord.deliveryCost = t.delivery; ord.discount = t.discounts; ord.giftCards = t.gift;
        ord.coupon = c.codes.isEmpty() ? null : c.codes.get(0);
        for (Map.Entry<String, Line> e : c.lines.entrySet()) {
            Variant v = variants.get(e.getKey());
            OLine l = new OLine();
            l.id = ++nextLineId; l.sku = v.sku; l.qty = e.getValue().qty; l.price = v.p.price;
            v.stock -= l.qty;
            ord.lines.add(l);
        }
        double gift = t.gift;
        for (String n : c.giftSelected) { double use = Math.min(gift, giftBalance.getOrDefault(n, 0.0)); giftBalance.merge(n, -use, Double::sum); gift -= use; }
        ord.paid = ord.due() <= 0;
        ord.status = "CASH_ON_DELIVERY".equals(ord.payment) || ord.paid ? "NEW" : "WAITING_FOR_PAYMENT";
        if (s.acc != null) {
            for (JsonObject v : new ArrayList<>(s.acc.vouchers)) if (c.vouchers.contains(v.get("id").getAsInt())) { ord.usedVouchers.add(v); s.acc.vouchers.remove(v); }
            if ("NEW".equals(ord.status) && s.acc.loyalty) addPoints(s.acc, ord);
        }
        orders.put(ord.id, ord);
        c.lines.clear(); c.codes.clear(); c.vouchers.clear(); c.giftCards.clear(); c.giftSelected.clear(); c.payment = null;
        return ord;
    }

    void addPoints(Account a, Order ord) {
        ord.points = (int) Math.floor(ord.value() - ord.deliveryCost);
        a.points += ord.points;
        while (a.points >= 500) {                      // 5 puzzles (100 points each) make a 20 zł voucher
            a.points -= 500;
            a.vouchers.add(o("id", ++nextVoucherId, "number", "V" + a.customerId + nextVoucherId, "value", 20, "dateFrom", LocalDate.now().toString(),
                    "dateTo", LocalDate.now().plusMonths(6).toString(), "name", "Bon za puzzle", "type", "BON_CARD"));
        }
    }

    Order orderFor(Session s, String id, String guestEmail) {
        Order ord = id == null ? null : orders.get(id.trim());
        boolean mine = ord != null && (s.acc != null ? ord.acc == s.acc
                : guestEmail != null ? guestEmail.equals(ord.email) : ord.acc == null && ord.email != null && ord.email.equals(s.cart.ownerEmail));
        if (!mine) {
            if (s.acc == null && s.expired) throw new ApiError(401, "auth", "TOKEN_EXPIRED");
            throw new ApiError(404, "orders", "ORDER_NOT_FOUND");
        }
        return ord;
    }

    Order repay(Order ord) {
        if (!"WAITING_FOR_PAYMENT".equals(ord.status)) throw new ApiError(400, "orders", "ORDER_NOT_PAYABLE");
        ord.attempts++;
        return ord;
    }

    void cancelOrder(Order ord) {
        if (!List.of("NEW", "WAITING_FOR_PAYMENT").contains(ord.status)) throw new ApiError(400, "orders", "ORDER_NOT_CANCELLABLE");
        for (OLine l : ord.lines) if (!l.cancelled) { l.cancelled = true; variants.get(l.sku).stock += l.qty; }
        finishCancel(ord);
    }

    void cancelLines(Order ord, List<String> ids) {
        if (!List.of("NEW", "WAITING_FOR_PAYMENT").contains(ord.status)) throw new ApiError(400, "orders", "ORDER_NOT_CANCELLABLE");
        List<OLine> hit = ord.lines.stream().filter(l -> !l.cancelled && ids.contains(String.valueOf(l.id))).collect(Collectors.toList());
        if (hit.isEmpty()) throw new ApiError(400, "orders", "LINE_NOT_FOUND");
        for (OLine l : hit) { l.cancelled = true; variants.get(l.sku).stock += l.qty; }
        if (ord.lines.stream().allMatch(l -> l.cancelled)) finishCancel(ord);
        else if (ord.acc != null && ord.points > 0) { ord.acc.points -= ord.points; addPoints(ord.acc, ord); }
    }

    void finishCancel(Order ord) {
        ord.status = "CANCELLED";
        if (ord.acc != null) { ord.acc.points = Math.max(0, ord.acc.points - ord.points); ord.points = 0; ord.acc.vouchers.addAll(ord.usedVouchers); ord.usedVouchers.clear(); }
    }

    static String statusText(String st) {
        switch (st) {
            case "NEW": return "Przyjęte do realizacji";
            case "WAITING_FOR_PAYMENT": return "Oczekuje na płatność";
            case "CANCELLED": return "Anulowane";
            case "DELIVERED": return "Dostarczone";
            default: return st;
        }
    }

    JsonObject saveOrderJson(Order ord) {
        return o("status", "success", "number", ord.id, "orderId", ord.id, "amount", "WAITING_FOR_PAYMENT".equals(ord.status) ? ord.due() : 0);
    }

    /** OrderCreateResponse. PayU (billing stand-in) never takes the money: the status says the order is unpaid. */
    JsonObject orderCreateJson(Order ord, String base) {
        JsonObject payU = null, payPo = null;
        if ("PAYMENT_IN_ADVANCE".equals(ord.payment) && !ord.paid)
            payU = o("extOrderId", ord.id, "orderId", "PAYU-" + ord.id + "-" + ord.attempts, "totalAmount", (int) Math.round(ord.due() * 100),
                    "continueUrl", "{BASE}/payu/continue?orderId=" + ord.id,
                    "status", o("statusCode", "ERROR_PAYMENT_NOT_TAKEN", "code", "UNPAID", "statusDesc", "Płatność nie została pobrana (środowisko bez operatora płatności)"),
                    "error", "payment_not_taken");
        if ("PAYPO".equals(ord.payment) && !ord.paid)
            payPo = o("redirectUri", "{BASE}/paypo/checkout?orderId=" + ord.id, "continueUrl", "{BASE}/paypo/return?orderId=" + ord.id);
        return o("customerEmail", ord.email, "orderId", ord.id, "payUResponse", payU, "payPoResponse", payPo);
    }

    List<JsonObject> orderLines(Order ord) {
        List<JsonObject> l = new ArrayList<>();
        for (OLine x : ord.lines) {
            Variant v = variants.get(x.sku);
            Cat c = cats.get(v.p.categoryId);
            l.add(o("auxiliaryBundleIdentifier", 0, "availability", v.stock, "categoryIds", a(c.id), "createdAt", ord.created, "inStock", true,
                    "initialAddDateTime", ord.created, "nettoPrice", r2(x.price / 1.23), "orderLineId", x.id, "oversize", false, "price", x.price,
                    "productName", v.p.title, "productSku", v.sku, "quantity", x.qty, "salePrice", x.price, "suggestedRetailPrice", v.p.retail, "visibility", true));
        }
        return l;
    }

    JsonObject finalSummary(Order ord) {
        double products = ord.lines.stream().filter(l -> !l.cancelled).mapToDouble(l -> l.price * l.qty).sum();
        List<JsonObject> pays = new ArrayList<>();
        if (ord.giftCards > 0) pays.add(o("amount", ord.giftCards, "paymentType", "GIFT_CARD"));
        if (ord.due() > 0) pays.add(o("amount", ord.due(), "paymentType", ord.payment));
        return o("cartSummary", o("amountToPay", ord.due(), "cartDeliveryCosts", ord.deliveryCost, "cartValueAfterDiscounts", r2(products - ord.discount),
                        "cartValueFromProducts", r2(products), "loyaltyPoints", ord.points, "taxValue", r2(ord.value() * 23 / 123),
                        "deliveryDateFrom", LocalDate.parse(ord.created.substring(0, 10)).plusDays(1).atTime(8, 0).format(TS),
                        "deliveryDateTo", LocalDate.parse(ord.created.substring(0, 10)).plusDays(3).atTime(20, 0).format(TS)),
                "cartUserStatus", ord.acc != null ? "LOGGED" : "GUEST", "deliveryAddress", ord.shipping, "billingAddress", ord.billing,
                "deliveryDate", LocalDate.parse(ord.created.substring(0, 10)).plusDays(2).atTime(12, 0).format(TS), "email", ord.email, "orderId", ord.id,
                "orderLines", orderLines(ord), "couponCode", ord.coupon, "payments", pays,
                "repaymentUrl", "WAITING_FOR_PAYMENT".equals(ord.status) ? "{BASE}/payu/continue?orderId=" + ord.id : "", "status", statusText(ord.status));
    }

    Object ordersPage(Account a, int page, String fromLast) {
        LocalDateTime from = LocalDateTime.MIN;
        Matcher m = Pattern.compile("(?i)(?:LAST_)?(\\d+)_?(DAY|DAYS|MONTH|MONTHS|YEAR|YEARS)").matcher(fromLast == null ? "" : fromLast);
        if (m.matches()) {
            int n = Integer.parseInt(m.group(1));
            String u = m.group(2).toUpperCase(Locale.ROOT);
            from = u.startsWith("DAY") ? LocalDateTime.now().minusDays(n) : u.startsWith("MONTH") ? LocalDateTime.now().minusMonths(n) : LocalDateTime.now().minusYears(n);
        }
        final LocalDateTime since = from;
        List<Order> mine = orders.values().stream().filter(o -> o.acc == a && LocalDateTime.parse(o.created).isAfter(since))
                .sorted(Comparator.comparing((Order o) -> o.created).reversed()).collect(Collectors.toList());
        int pagesTotal = (mine.size() + ORDERS_PAGE - 1) / ORDERS_PAGE;
        return o("orders", page(mine, page, ORDERS_PAGE).stream().map(ord -> o("creationDate", ord.created, "orderValue", ord.value(), "orderId", ord.id,
                "orderStatus", o("portalStatus", statusText(ord.status), "smykStatus", ord.status))).collect(Collectors.toList()),
                "pageParams", o("page", page, "totalElements", mine.size(), "totalPages", pagesTotal));
    }

    JsonObject portalOrder(Order ord) {
        boolean open = List.of("NEW", "WAITING_FOR_PAYMENT").contains(ord.status);
        List<JsonObject> prods = new ArrayList<>();
        for (OLine l : ord.lines)
            prods.add(o("orderLinesIds", a(String.valueOf(l.id)), "price", l.price, "productSku", l.sku, "quantity", l.qty,
                    "status", o("cancellable", open && !l.cancelled, "portalStatus", l.cancelled ? "Anulowany" : statusText(ord.status), "smykStatus", l.cancelled ? "CANCELLED" : ord.status)));
        LocalDate created = LocalDate.parse(ord.created.substring(0, 10));
        int days = channelDef(ord.channel) == null ? 2 : channelDef(ord.channel).get("days").getAsInt();
        JsonObject dispatch = o("deliveryChannelType", ord.channel, "deliveryCost", ord.deliveryCost, "deliveryDate", created.plusDays(days).atTime(12, 0).format(TS),
                "dispatchValue", ord.value(), "documents", "DELIVERED".equals(ord.status) ? a(o("documentNumber", "FV/" + ord.id, "uuid", UUID.nameUUIDFromBytes(ord.id.getBytes()).toString())) : new JsonArray(),
                "orderDispatchId", ord.id + "-1", "orderDispatchStatus", o("portalStatus", statusText(ord.status), "smykStatus", ord.status), "products", prods,
                "trackingNumber", "DELIVERED".equals(ord.status) ? "1Z" + ord.id : null, "canChangeShippingAddress", false, "lastChangeDateTime", ord.created,
                "shippingAddress", ord.shipping, "trackingUrl", null, "ds", false, "dsPartnerName", null, "dispatchSender", "Bajkowo",
                "deliveryDateFrom", created.plusDays(days).atTime(8, 0).format(TS), "deliveryDateTo", created.plusDays(days + 2).atTime(20, 0).format(TS));
        boolean cod = "CASH_ON_DELIVERY".equals(ord.payment);
        return o("allowedOperations", o("canBeCancelled", open, "canBePaid", "WAITING_FOR_PAYMENT".equals(ord.status), "canChangeBillingAddress", false, "canChangeShippingAddresses", false),
                "billingAddress", ord.billing, "creationDate", ord.created, "mainShippingAddress", ord.shipping, "orderId", ord.id,
                "orderPayment", o("bankTransferAmount", cod ? 0 : ord.due(), "cashOnDeliveryAmount", cod ? ord.due() : 0, "deliveryCostsAmount", ord.deliveryCost,
                        "ewalletAmount", null, "giftCardAmount", ord.giftCards),
                "orderStatus", o("portalStatus", statusText(ord.status), "smykStatus", ord.status), "orderValue", ord.value(),
                "portalOrderDispatches", a(dispatch), "canBeCancelled", open);
    }

    // ------------------------------------------------------------------ stores and points

    List<JsonObject> stores() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : stores.getAsJsonArray("stores")) l.add(e.getAsJsonObject());
        return l;
    }

    static int storeStock(JsonObject st, Product p) {
        JsonObject stock = st.getAsJsonObject("stock");
        return stock.has(p.sku) ? stock.get(p.sku).getAsInt() : 0;
    }

    static boolean matches(JsonObject x, String search) {
        if (search == null || search.trim().isEmpty()) return true;
        String f = fold(search.trim());
        for (String k : new String[]{"city", "zipCode", "street", "name", "code"}) if (x.has(k) && fold(s(x, k)).contains(f)) return true;
        return false;
    }

    List<JsonObject> filterPoints(JsonArray all, Predicate<JsonObject> pred, String search, Double lat, Double lon) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all) { JsonObject x = e.getAsJsonObject(); if (pred.test(x) && matches(x, search)) l.add(x); }
        if (lat != null && lon != null) l.sort(Comparator.comparingDouble(x -> distKm(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble())));
        return l;
    }

    static String distText(Double lat, Double lon, JsonObject x) {
        if (lat == null || lon == null) return null;
        double km = distKm(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble());
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.ROOT, "%.1f km", km).replace('.', ',');
    }

    JsonObject packstationJson(JsonObject p) {
        return o("city", s(p, "city"), "packstationCode", s(p, "code"), "street", s(p, "street"), "streetNumber", s(p, "streetNumber"), "zipCode", s(p, "zipCode"),
                "address", s(p, "street") + " " + s(p, "streetNumber") + ", " + s(p, "zipCode") + " " + s(p, "city"),
                "coordinates", o("latitude", String.valueOf(p.get("lat")), "longitude", String.valueOf(p.get("lon"))));
    }

    Object pickupPoints(Req q, Session s) {
        Set<String> types = new LinkedHashSet<>();
        JsonElement items = q.json().get("items");
        if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) types.add(e.getAsString());
        Double lat = q.m.group(1) == null ? null : Double.valueOf(q.g(1)), lon = q.m.group(2) == null ? null : Double.valueOf(q.g(2));
        List<JsonObject> l = filterPoints(stores.getAsJsonArray("pickupPoints"), x -> types.isEmpty() || types.contains(s(x, "type")), lat == null ? q.query("search", "") : "", lat, lon);
        return o("content", page(l, q.intQuery("page", 0), q.intQuery("pageSize", 150)).stream().map(p -> o("address", s(p, "street") + " " + s(p, "streetNumber"),
                "cashOnDeliveryAvailable", p.get("cod"), "city", s(p, "city"), "coordinates", o("latitude", String.valueOf(p.get("lat")), "longitude", String.valueOf(p.get("lon"))),
                "distance", distText(lat, lon, p), "miscellaneous", new JsonArray(), "pickUpPointAvailable", true, "pickUpPointType", s(p, "type"), "pni", p.get("pni"),
                "pointName", s(p, "name"), "street", s(p, "street"), "streetNumber", s(p, "streetNumber"), "zipCode", s(p, "zipCode"))).collect(Collectors.toList()));
    }

    JsonObject storeJson(JsonObject st, Double lat, Double lon) {
        JsonArray open = st.getAsJsonArray("open");
        String wk = open.get(0).getAsString() + "-" + open.get(1).getAsString();
        String sun = st.get("sunday").isJsonNull() ? "nieczynne" : st.getAsJsonArray("sunday").get(0).getAsString() + "-" + st.getAsJsonArray("sunday").get(1).getAsString();
        return o("address", s(st, "street") + " " + s(st, "streetNumber") + ", " + s(st, "zipCode") + " " + s(st, "city"), "code", s(st, "code"),
                "coordinates", o("latitude", String.valueOf(st.get("lat")), "longitude", String.valueOf(st.get("lon"))), "distance", distText(lat, lon, st),
                "name", s(st, "name"), "openingHours", a(o("days", "pon.-sob.", "hours", wk), o("days", "niedz.", "hours", sun)));
    }

    Object storesResponse(String search, Double lat, Double lon, int page, int size) {
        List<JsonObject> l = filterPoints(stores.getAsJsonArray("stores"), x -> true, search, lat, lon);
        size = Math.max(1, size);
        return o("content", page(l, page, size).stream().map(st -> storeJson(st, lat, lon)).collect(Collectors.toList()), "paging", paging(page, size, l.size()));
    }

    Object location(String text) {
        String f = fold(text.trim());
        if (!f.isEmpty()) {
            List<JsonObject> all = new ArrayList<>(stores());
            for (String k : new String[]{"pickupPoints", "packstations"}) for (JsonElement e : stores.getAsJsonArray(k)) all.add(e.getAsJsonObject());
            for (JsonObject x : all)
                if (fold(s(x, "city")).equals(f) || s(x, "zipCode").startsWith(text.trim()) || fold(s(x, "city")).startsWith(f))
                    return o("geoLatitude", String.valueOf(x.get("lat")), "geoLongitude", String.valueOf(x.get("lon")));
        }
        throw new ApiError(400, "delivery", "LOCATION_NOT_FOUND");
    }

    Object inventory(Req q, Session s) {
        Variant v = requireVariant(q.query("sku"));
        Double lat = dbl(q.query("latitude")), lon = dbl(q.query("longitude"));
        List<JsonObject> l = filterPoints(stores.getAsJsonArray("stores"), st -> storeStock(st, v.p) > 0, "", lat, lon);
        int page = q.intQuery("page", 0), size = Math.max(1, q.intQuery("pageSize", 10));
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject st : page(l, page, size)) {
            JsonObject hours = new JsonObject();
            for (String d : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
                JsonElement h = d.equals("SUNDAY") ? st.get("sunday") : st.get("open");
                hours.add(d, h.isJsonNull() ? o("from", null, "to", null, "holidayName", null) : o("from", h.getAsJsonArray().get(0), "to", h.getAsJsonArray().get(1)));
            }
            content.add(o("store", o("code", s(st, "code"), "name", s(st, "name"), "street", s(st, "street"), "streetNumber", s(st, "streetNumber"), "city", s(st, "city"),
                    "zipCode", s(st, "zipCode"), "distanceToRequestedLocalization", firstNonEmpty(distText(lat, lon, st), ""), "voivodeship", s(st, "voivodeship"),
                    "geoLatitude", String.valueOf(st.get("lat")), "geoLongitude", String.valueOf(st.get("lon")), "phone", s(st, "phone"),
                    "openingHours", o("dayToTimeRange", hours)), "numberOfArticlesAvailable", storeStock(st, v.p), "salePrice", v.p.price));
        }
        return o("content", content, "paging", paging(page, size, l.size()));
    }

    Object deliveryModal(Variant v) {
        boolean ds = v.p.partner != null;
        int base = ds ? 4 : v.stock > 0 ? 1 : 7;
        boolean free = v.p.price >= catalog.get("freeDeliveryFrom").getAsDouble();
        List<JsonObject> storesL = new ArrayList<>(), points = new ArrayList<>(), postals = new ArrayList<>();
        int order = 1;
        for (JsonElement e : stores.getAsJsonArray("channels")) {
            String t = s(e, "type");
            int d = base + e.getAsJsonObject().get("days").getAsInt() - 1;
            JsonObject ch = o("channelType", t, "deliveryDateFrom", LocalDate.now().plusDays(d).atTime(8, 0).format(TS),
                    "deliveryDateTo", LocalDate.now().plusDays(d + 2).atTime(20, 0).format(TS), "price", free ? 0 : e.getAsJsonObject().get("price").getAsDouble(),
                    "active", !(ds && "SMYK".equals(t)), "orderNo", order++);
            if ("SMYK".equals(t)) storesL.add(ch);
            else if ("PICK_UP_AT_POINT".equals(t)) for (JsonElement pt : stores.getAsJsonArray("pickupTypes")) {
                JsonObject c = ch.deepCopy(); c.addProperty("pickUpPointType", s(pt, "type")); c.addProperty("price", free ? 0 : pt.getAsJsonObject().get("price").getAsDouble()); points.add(c);
            }
            else postals.add(ch);
        }
        return o("nearestDeliveryDateFrom", LocalDate.now().plusDays(base).atTime(8, 0).format(TS), "nearestDeliveryDateTo", LocalDate.now().plusDays(base + 2).atTime(20, 0).format(TS),
                "availabilityStatus", ds ? "IN_PROVIDER" : "IN_WAREHOUSE", "stores", storesL, "pickUpPoints", points, "postals", postals,
                "partnerDsInfo", ds ? o("name", s(catalog.getAsJsonObject("partners").getAsJsonObject(v.p.partner), "name")) : null);
    }

    // ------------------------------------------------------------------ images (PNG made here)

    static int colorOf(String name) {
        int h = name.hashCode();
        return 0x404040 | (h & 0xBFBFBF);
    }

    /** A solid-colour PNG, or for barcode != null a black-and-white stripe image of the digits. */
    static MockResponse png(int rgb, int w, int h, String barcode) {
        int[][] px;
        if (barcode != null) {
            StringBuilder bits = new StringBuilder("101");
            for (char ch : barcode.toCharArray()) bits.append(Integer.toBinaryString(0x80 | (ch - '0') * 13 + 7).substring(1)).append('0');
            bits.append("101");
            w = bits.length() * 2 + 20; h = 60;
            px = new int[h][w];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                int i = (x - 10) / 2;
                px[y][x] = x >= 10 && i < bits.length() && bits.charAt(i) == '1' ? 0 : 0xFFFFFF;
            }
        } else {
            px = new int[h][w];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) px[y][x] = rgb;
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int[] row : px) { raw.write(0); for (int c : row) { raw.write(c >> 16 & 255); raw.write(c >> 8 & 255); raw.write(c & 255); } }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray()); d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            ihdr.write(int4(w)); ihdr.write(int4(h)); ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] int4(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(int4(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t); out.write(data);
        CRC32 crc = new CRC32(); crc.update(t); crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    // ------------------------------------------------------------------ small helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], je(kv[i + 1]));
        return j;
    }

    static JsonArray a(Object... items) {
        JsonArray arr = new JsonArray();
        for (Object x : items) arr.add(je(x));
        return arr;
    }

    static JsonElement je(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray arr = new JsonArray(); for (Object x : (Collection<?>) v) arr.add(je(x)); return arr; }
        return GSON.toJsonTree(v);
    }

    static List<JsonObject> map(JsonArray arr, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr) l.add(f.apply(e.getAsJsonObject()));
        return l;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
    }

    static JsonObject paging(int page, int size, int total) {
        return o("page", page, "pageSize", size, "totalElements", total, "totalPages", (total + size - 1) / size);
    }

    static String s(JsonElement e, String k) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static boolean bool(JsonObject j, String k) {
        JsonElement v = j.get(k);
        return v != null && !v.isJsonNull() && truthy(v.getAsString());
    }

    static String flag(JsonObject j, String k) { return bool(j, k) ? "1" : "0"; }

    static boolean truthy(String v) { return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("on") || v.equalsIgnoreCase("yes")); }

    static boolean notEmpty(String v) { return v != null && !v.trim().isEmpty(); }

    static String firstNonEmpty(String... v) { for (String x : v) if (notEmpty(x)) return x; return null; }

    static String lower(String v) { return v == null ? null : v.trim().toLowerCase(Locale.ROOT); }

    static int intOf(String v, int def) { try { return (int) Math.round(Double.parseDouble(v)); } catch (Exception e) { return def; } }

    static Double dbl(String v) { try { return v == null || v.isEmpty() ? null : Double.valueOf(v); } catch (NumberFormatException e) { return null; } }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f zł", v).replace('.', ','); }

    static String day(String isoDate) { return LocalDate.parse(isoDate).atStartOfDay().format(TS); }

    /** Lower case without Polish diacritics, for search. */
    static String fold(String v) {
        if (v == null) return "";
        return Normalizer.normalize(v.toLowerCase(Locale.ROOT).replace('ł', 'l'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    static double distKm(double la1, double lo1, double la2, double lo2) {
        double r = 6371, dLa = Math.toRadians(la2 - la1), dLo = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static int ean13Check(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return (10 - sum % 10) % 10;
    }

    static boolean ean13Valid(String n) { return n.length() == 13 && ean13Check(n.substring(0, 12)) == n.charAt(12) - '0'; }
}

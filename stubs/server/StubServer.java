/*
 * Stand-in for the app's server: the HTTP API that app.network.RemoteApi calls. The real server
 * cannot be had here, so this one answers every RemoteApi endpoint on 127.0.0.1 (JDK HttpServer,
 * Gson), from in-memory state seeded from seed.json beside this file. It issues and checks its own
 * OTPs (printed, and read back with lastOtp), and keeps sessions, balances, wallets and groups.
 * Core: routing, sessions and OTPs, shared helpers, and the auth/accounts/notifications family.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String PREFIX = "/app/api/";
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static volatile StubServer current;

    /** Who may call a route: anyone, a session still proving its device, or a signed-in session. */
    enum Auth { NONE, LOGIN, USER }

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, String[] parts, Auth auth, Handler handler) {
    }

    /** An action waiting for the OTP sent to otpTo; run by POST otp with the right code. */
    record Pending(String owner, String otpTo, String otp, Supplier<String> action) {
    }

    record Blob(String type, byte[] bytes) {
    }

    /** A refusal: the status code and the {"message": ...} body the app reads. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(body.get("message").getAsString());
            this.status = status;
            this.body = body;
        }
    }

    /** One request: path values, form or JSON body, headers, and the caller's session. */
    static final class Req {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final JsonObject body;
        final Headers headers;
        JsonObject session;
        JsonObject owner;
        JsonObject sub;

        Req(String method, JsonObject body, Headers headers) {
            this.method = method;
            this.body = body;
            this.headers = headers;
        }

        String p(String name) {
            return path.get(name);
        }

        String opt(String name) {
            JsonElement e = body.get(name);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString().trim();
        }

        String str(String name) {
            String v = opt(name);
            if (v == null || v.isEmpty() || v.equals("null")) {
                throw fail(422, "The " + name.replace('_', ' ') + " field is required.");
            }
            return v;
        }

        double amount(String name) {
            String v = str(name).replace(",", "");
            try {
                double d = Double.parseDouble(v);
                if (d > 0) {
                    return d;
                }
            } catch (NumberFormatException ignored) {
                // refused below
            }
            throw fail(422, "Please enter a valid amount");
        }

        boolean flag(String name) {
            String v = opt(name);
            return v != null && (v.equals("true") || v.equals("1"));
        }
    }

    final JsonObject db;
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    final Map<String, Pending> pending = new HashMap<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer http;
    String base;
    int seq = 1000;

    StubServer(JsonObject seed) {
        this.db = seed;
        authRoutes();
        LineRoutes.register(this);
        WalletRoutes.register(this);
        GroupRoutes.register(this);
    }

    // ---- start, stop, and what the harness reads ----

    /** Starts the stand-in on a free port; returns the base URL, e.g. http://127.0.0.1:PORT/app/api/ */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        stop();
        StubServer s = new StubServer(loadSeed());
        s.listen(port);
        current = s;
        return s.base;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    /** The last OTP the stand-in sent to msisdn (what the SMS would carry), or null. */
    public static String lastOtp(String msisdn) {
        StubServer s = current;
        return s == null ? null : s.otps.get(norm(msisdn));
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url);
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    private static JsonObject loadSeed() {
        String file = System.getProperty("stub.seed");
        InputStream resource = file == null ? StubServer.class.getResourceAsStream("seed.json") : null;
        try (InputStream in = resource != null ? resource : Files.newInputStream(Path.of(file != null ? file : "stubs/server/seed.json"));
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---- routing ----

    void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path.split("/"), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (!raw.startsWith(PREFIX)) {
                throw fail(404, "Not found");
            }
            String[] segs = raw.substring(PREFIX.length()).split("/");
            byte[] in = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), parseBody(new String(in, StandardCharsets.UTF_8)), ex.getRequestHeaders());
            Route route = match(r, segs);
            synchronized (this) {
                authorize(r, route.auth());
                out = route.handler().handle(r);
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = ok("Server error: " + e);
        }
        byte[] bytes;
        String type;
        if (out instanceof Blob b) {
            bytes = b.bytes();
            type = b.type();
        } else {
            bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Route match(Req r, String[] segs) {
        boolean pathFound = false;
        for (Route route : routes) {
            if (route.parts().length != segs.length) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String part = route.parts()[i];
                String seg = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
                if (part.startsWith("{")) {
                    values.put(part.substring(1, part.length() - 1), seg);
                } else {
                    ok = part.equals(seg);
                }
            }
            if (!ok) {
                continue;
            }
            pathFound = true;
            if (route.method().equals(r.method)) {
                r.path.putAll(values);
                return route;
            }
        }
        throw fail(pathFound ? 405 : 404, pathFound ? "Method not allowed" : "Not found");
    }

    /** Form bodies and JSON bodies both end up as one flat object of fields. */
    private static JsonObject parseBody(String text) {
        String t = text.trim();
        if (t.startsWith("{")) {
            return JsonParser.parseString(t).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (String pair : t.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    /** x-session-token carries the login token (the app's DEVICE_GRANT_KEY); Bearer is also taken. */
    private void authorize(Req r, Auth auth) {
        if (auth == Auth.NONE) {
            return;
        }
        String token = r.headers.getFirst("x-session-token");
        JsonObject s = token == null ? null : sessions.get(token);
        String bearer = r.headers.getFirst("Authorization");
        if (s == null && bearer != null && bearer.startsWith("Bearer ")) {
            s = sessions.get(bearer.substring(7));
        }
        if (s == null) {
            throw fail(401, "Unauthenticated.");
        }
        if (auth == Auth.USER && !s.get("verified").getAsBoolean()) {
            throw fail(401, "This device has not been verified.");
        }
        s.addProperty("last_used_at", now());
        r.session = s;
        r.owner = subscriber(s.get("msisdn").getAsString());
        r.sub = subscriber(s.get("active_msisdn").getAsString());
    }

    // ---- shared helpers ----

    static Fail fail(int status, String message) {
        return new Fail(status, ok(message));
    }

    /** The envelope every response model shares: errors, message, trace, plus the given fields. */
    static JsonObject ok(String message, Object... kv) {
        JsonObject o = new JsonObject();
        o.add("errors", new JsonArray());
        o.addProperty("message", message);
        o.add("trace", new JsonArray());
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    /** Builds a JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v);
    }

    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    static String s(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static double d(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    static String money(double v) {
        return String.format(Locale.US, "MK %,.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    /** A stored time in the form the sessions and notifications lists read: 2024-05-01T10:00:00.000Z. */
    static String iso(String ts) {
        return LocalDateTime.parse(ts, TS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /** 0888 000 001, +265888000001 and 888000001 are one number: 0888000001. */
    static String norm(String msisdn) {
        String digits = msisdn == null ? "" : msisdn.replaceAll("\\D", "");
        if (digits.startsWith("265") && digits.length() == 12) {
            digits = digits.substring(3);
        }
        return digits.length() == 9 ? "0" + digits : digits;
    }

    JsonObject subscriber(String msisdn) {
        return find(db.getAsJsonArray("subscribers"), "msisdn", norm(msisdn));
    }

    /** The subscriber, or the refusal the app shows for a number the network does not know. */
    JsonObject known(String msisdn) {
        JsonObject o = subscriber(msisdn);
        if (o == null) {
            throw fail(422, "The number " + msisdn + " is not a registered subscriber");
        }
        return o;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String issueOtp(String msisdn) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(norm(msisdn), code);
        System.out.println("[stub-server] OTP for " + norm(msisdn) + ": " + code);
        return code;
    }

    /**
     * Holds an action until the OTP sent to otpTo comes back through POST otp, and answers with
     * the TransactionIdResponse the app keeps the transaction id from.
     */
    JsonObject pend(Req r, String otpTo, Supplier<String> action, Object... payload) {
        String tx = UUID.randomUUID().toString();
        pending.put(tx, new Pending(s(r.owner, "msisdn"), norm(otpTo), issueOtp(otpTo), action));
        return ok("A confirmation code has been sent to " + norm(otpTo),
                "data", obj("transaction_id", tx, "request_payload", obj(payload)));
    }

    JsonObject sessionOf(String msisdn, String os, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject s = obj("token", token, "token_id", ++seq, "msisdn", msisdn, "active_msisdn", msisdn,
                "os", os, "device", device, "verified", false, "created_at", now(), "last_used_at", now());
        sessions.put(token, s);
        return s;
    }

    byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Math.abs(name.hashCode()) % 0xFFFFFF).darker();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A media entry (logo) pointing at an image this stand-in serves. */
    JsonArray media(String name) {
        JsonArray a = new JsonArray();
        String url = base + "files/" + name.replaceAll("\\W", "") + ".png";
        a.add(obj("id", Math.abs(name.hashCode() % 1000), "name", name, "file_name", name + ".png", "mime_type", "image/png",
                "original_url", url, "preview_url", url, "collection_name", "logo", "disk", "public", "conversions_disk", "public",
                "size", 0, "uuid", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(),
                "custom_properties", new JsonArray(), "generated_conversions", new JsonArray(), "manipulations", new JsonArray(),
                "responsive_images", new JsonArray(), "model_id", 0, "model_type", "", "order_column", 1,
                "created_at", now(), "updated_at", now()));
        return a;
    }

    // ---- auth, sessions, accounts, notifications, OTP confirmations, files ----

    private void authRoutes() {
        on("POST", "auth/sessions", Auth.NONE, r -> {
            String msisdn = norm(r.str("msisdn"));
            known(msisdn);
            JsonObject s = sessionOf(msisdn, r.opt("os"), r.opt("device"));
            issueOtp(msisdn);
            // LoginViewModel reads the session as a String: the login token.
            return ok("A verification code has been sent to " + msisdn, "session", s(s, "token"));
        });
        on("POST", "auth/resend-otp", Auth.LOGIN, r -> {
            if (!norm(r.str("msisdn")).equals(s(r.session, "msisdn"))) {
                throw fail(422, "This number does not match the session");
            }
            // The new code is the one pending for the number, whatever it was issued for (sign-in or a pend() confirmation).
            String code = issueOtp(s(r.session, "msisdn"));
            pending.replaceAll((tx, p) -> p.otpTo().equals(s(r.session, "msisdn")) ? new Pending(p.owner(), p.otpTo(), code, p.action()) : p);
            return ok("A new verification code has been sent to " + s(r.session, "msisdn"));
        });
        // The device's OTP while the session is unverified, the subscriber's PIN after.
        on("POST", "auth/login", Auth.LOGIN, r -> {
            String pin = r.str("pin");
            String msisdn = s(r.session, "msisdn");
            if (!r.session.get("verified").getAsBoolean()) {
                if (!pin.equals(otps.get(msisdn))) {
                    throw fail(422, "The verification code is invalid");
                }
                otps.remove(msisdn);
                r.session.addProperty("verified", true);
                return ok("Device verified", "auth", 1, "access_token", s(r.session, "token"));
            }
            if (!pin.equals(s(r.owner, "pin"))) {
                throw fail(422, "Incorrect PIN");
            }
            return ok("Authentication successful", "auth", 1, "access_token", s(r.session, "token"));
        });
        on("POST", "auth/identity", Auth.LOGIN, r -> {
            if (!r.str("id_number").equalsIgnoreCase(s(r.owner, "id_number"))) {
                throw fail(422, "The ID number does not match our records");
            }
            return ok("ID number verified");
        });
        on("GET", "auth/sessions", Auth.USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : sessions.values()) {
                if (s(s, "msisdn").equals(s(r.owner, "msisdn"))) {
                    list.add(obj("session_id", s.get("token_id"), "token_id", s.get("token_id"), "active_msisdn", s(s, "active_msisdn"),
                            "os", s(s, "os"), "device", s(s, "device"), "created_using", s(s, "os"),
                            "created_at", s(s, "created_at"), "last_used_at", iso(s(s, "last_used_at"))));
                }
            }
            return ok("Sessions", "sessions", list);
        });
        on("DELETE", "auth/logout/all", Auth.USER, r -> {
            sessions.values().removeIf(s -> s(s, "msisdn").equals(s(r.owner, "msisdn")));
            return ok("You have been logged out of all devices");
        });
        on("DELETE", "auth/logout/{token_id}", Auth.USER, r -> {
            String id = r.p("token_id");
            boolean mine = sessions.values().stream()
                    .anyMatch(s -> s(s, "token_id").equals(id) && s(s, "msisdn").equals(s(r.owner, "msisdn")));
            if (!mine) {
                throw fail(404, "Session not found");
            }
            return pend(r, s(r.owner, "msisdn"), () -> {
                sessions.values().removeIf(s -> s(s, "token_id").equals(id));
                return "The session has been logged out";
            }, "token_id", id);
        });
        // The six OTP aliases of RemoteApi: confirm whatever pend() is holding.
        on("POST", "otp", Auth.USER, r -> {
            String tx = r.str("transaction_id");
            Pending p = pending.get(tx);
            if (p == null || !p.owner().equals(s(r.owner, "msisdn"))) {
                throw fail(404, "The transaction was not found or has expired");
            }
            if (!r.str("pin").equals(p.otp())) {
                throw fail(422, "Invalid OTP");
            }
            pending.remove(tx);
            return ok(p.action().get());
        });
        on("POST", "otp/resend", Auth.USER, r -> {
            String tx = r.str("transaction_id");
            Pending p = pending.get(tx);
            if (p == null || !p.owner().equals(s(r.owner, "msisdn"))) {
                throw fail(404, "The transaction was not found or has expired");
            }
            pending.put(tx, new Pending(p.owner(), p.otpTo(), issueOtp(p.otpTo()), p.action()));
            return ok("A new code has been sent to " + p.otpTo());
        });

        on("GET", "accounts", Auth.USER, r -> {
            String me = s(r.owner, "msisdn");
            JsonArray phones = new JsonArray();
            JsonArray assoc = new JsonArray();
            phones.add(account(r.owner, r.owner, s(r.owner, "name")));
            for (JsonElement e : arr(r.owner, "associated")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject entry = account(r.owner, subscriber(s(a, "msisdn")), s(a, "name"));
                phones.add(entry);
                assoc.add(entry);
            }
            JsonArray managedBy = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("subscribers")) {
                JsonObject other = e.getAsJsonObject();
                JsonObject a = find(arr(other, "associated"), "msisdn", me);
                if (a != null) {
                    managedBy.add(obj("id", other.get("id"), "msisdn", s(other, "msisdn"), "name", s(a, "name"), "user_id",
                            other.get("id"), "user", obj("msisdn", s(other, "msisdn"), "name", s(other, "name"))));
                }
            }
            return ok("Accounts", "accounts", obj("active", s(r.session, "active_msisdn"), "parent", me,
                    "phone_numbers", phones, "associated_accounts", assoc, "managed_by", managedBy));
        });
        on("POST", "accounts/switch", Auth.USER, r -> {
            String to = norm(r.str("msisdn"));
            if (!to.equals(s(r.owner, "msisdn")) && find(arr(r.owner, "associated"), "msisdn", to) == null) {
                throw fail(422, "The number " + to + " is not one of your accounts");
            }
            r.session.addProperty("active_msisdn", to);
            return ok("You are now using " + to);
        });
        on("PATCH", "accounts/{msisdn}", Auth.USER, r -> {
            String name = r.str("name");
            String m = norm(r.p("msisdn"));
            if (m.equals(s(r.owner, "msisdn"))) {
                r.owner.addProperty("name", name);
            } else {
                associated(r, m).addProperty("name", name);
            }
            return ok("Account name updated");
        });
        on("POST", "associated-accounts", Auth.USER, r -> {
            String m = norm(r.str("msisdn"));
            String name = r.str("name");
            known(m);
            if (m.equals(s(r.owner, "msisdn")) || find(arr(r.owner, "associated"), "msisdn", m) != null) {
                throw fail(422, "The number " + m + " is already on your account");
            }
            return pend(r, m, () -> {
                arr(r.owner, "associated").add(obj("msisdn", m, "name", name, "created_at", now()));
                return m + " has been added to your account";
            }, "msisdn", m, "amount", "");
        });
        on("PATCH", "associated-accounts/{msisdn}", Auth.USER, r -> {
            associated(r, norm(r.p("msisdn"))).addProperty("name", r.str("name"));
            return ok("Account name updated");
        });
        on("DELETE", "associated-accounts/{msisdn}", Auth.USER, r -> {
            JsonObject a = associated(r, norm(r.p("msisdn")));
            arr(r.owner, "associated").remove(a);
            r.session.addProperty("active_msisdn", s(r.owner, "msisdn"));
            return ok("The number has been removed from your account");
        });
        on("DELETE", "associated-accounts/managed-by/{msisdn}", Auth.USER, r -> {
            // The accounts screen sends the id of the managed-by entry (the managing subscriber's id).
            JsonObject parent = find(db.getAsJsonArray("subscribers"), "id", r.p("msisdn"));
            if (parent == null) {
                parent = known(r.p("msisdn"));
            }
            JsonObject a = find(arr(parent, "associated"), "msisdn", s(r.owner, "msisdn"));
            if (a == null) {
                throw fail(404, "Your number is not managed by " + norm(r.p("msisdn")));
            }
            arr(parent, "associated").remove(a);
            return ok("Your number is no longer managed by " + s(parent, "msisdn"));
        });

        on("GET", "notifications", Auth.USER, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(r.sub, "notifications")) {
                JsonObject n = e.getAsJsonObject();
                list.add(obj("id", s(n, "id"), "type", "App\\Notifications\\Message", "notifiable_id", s(r.sub, "id"),
                        "notifiable_type", "App\\Models\\User", "read_at", n.get("read_at"),
                        "data", obj("title", s(n, "title"), "body", s(n, "body"), "hyperlink", n.get("hyperlink")),
                        "created_at", iso(s(n, "created_at")), "updated_at", iso(s(n, "created_at"))));
                if (n.get("read_at") == null || n.get("read_at").isJsonNull()) {
                    n.addProperty("read_at", now());
                }
            }
            return ok("Notifications", "notifications", list);
        });
        on("DELETE", "notifications/{notificationId}", Auth.USER, r -> {
            JsonObject n = find(arr(r.sub, "notifications"), "id", r.p("notificationId"));
            if (n == null) {
                throw fail(404, "Notification not found");
            }
            arr(r.sub, "notifications").remove(n);
            return ok("Notification deleted");
        });
        // downloadFile (@Url): statements as text, logos as plain one-colour images.
        on("GET", "files/{name}", Auth.NONE, r -> {
            String name = r.p("name");
            if (name.endsWith(".png")) {
                return new Blob("image/png", png(name));
            }
            JsonObject sub = subscriber(name.replaceAll("\\D", ""));
            if (sub == null) {
                throw fail(404, "File not found");
            }
            StringBuilder text = new StringBuilder("Statement for " + s(sub, "msisdn") + "\n");
            for (JsonElement e : arr(sub, "history")) {
                JsonObject h = e.getAsJsonObject();
                text.append(s(h, "date")).append('\t').append(s(h, "type")).append('\t')
                        .append(s(h, "details")).append('\t').append(money(d(h, "amount"))).append('\n');
            }
            return new Blob("text/plain", text.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject account(JsonObject owner, JsonObject line, String name) {
        return obj("id", line.get("id"), "msisdn", s(line, "msisdn"), "name", name, "user_id", owner.get("id"),
                "created_at", s(line, "created_at"), "updated_at", s(line, "created_at"));
    }

    private static JsonObject associated(Req r, String msisdn) {
        JsonObject a = find(arr(r.owner, "associated"), "msisdn", msisdn);
        if (a == null) {
            throw fail(404, "The number " + msisdn + " is not on your account");
        }
        return a;
    }
}

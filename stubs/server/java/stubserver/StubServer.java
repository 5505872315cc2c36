/*
 * Stand-in for the app's backend (api.service.example, api.backend.example, api.app.example,
 * api.qrcode.example): a small HTTP server on the JDK's com.sun.net.httpserver that keeps all its
 * state in memory (Db) and answers every endpoint the app calls, computing each answer from the
 * request and what it holds. It is not the real backend.
 *
 * Requests: the app's URLs keep their path and query, so this server sees /api/v1/<endpoint>
 * (IndexApi's doubled /api/v1/api/v1/... too). Routing strips the leading api/v1/ segments and
 * ignores letter case. Bodies may be JSON (Retrofit @Body), x-www-form-urlencoded (AppBaseUrl),
 * multipart (uploadImg part "img", uploadAudio part "audio") or the query string; all are merged.
 * Replies: HTTP 200 with {"code":200,"status":"success","msg":..,"data":..}, failures
 * {"code":<ResultCode>,"status":"fail","msg":<reason>}. Unknown paths: HTTP 404.
 * Token: header "token" (or query "token"). Public endpoints need none; all others answer 401 when
 * it is missing and 402 when it is unknown (a newer login replaces an account's token).
 *
 * The stand-in's own decisions (no staff, no SMS gateway, no payment gateway here):
 * - SMS: sendSms makes 6 random digits per phone, prints "SMS code for <phone>: <code>" and keeps
 *   it (lastSmsCode). login, changePhone, setWay and editBank use it up; checkCode only checks it.
 * - Real-name check (user/authentication) passes when a name is given and the ID number has the
 *   18-character form (17 digits and a digit or X).
 * - Skill audit: game/applyService puts the skill into audit (status 1) and decides at once: it is
 *   approved (status 2, listed, priced at its tier's default) when every field is given and valid,
 *   otherwise not passed (status 3). A system message tells the result.
 * - Withdrawals stay "awaiting review" (status 1); the amount leaves the balance when requested.
 * - Appeals stay "under appeal" (refund status 4); nobody decides them here.
 * - Recharge orders stay unpaid (status 1) until markRechargePaid(rid) is called in-process (the
 *   payment gateway's notice; only tests do it). rechargeBack credits the coins of a paid order once.
 * - Third-party login (linkUser): the WeChat code (type 1) or QQ openid (type 2) is itself taken as
 *   the external identity.
 * - A user counts as online for 10 minutes after their last request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** ResultCode values of the app (com.ai.xuyan.lib_net.net.ResultCode). */
    public static final int SUCCESS = 200, ERR_NOT_TOKEN = 401, ERR_TOKEN_OVERTIME = 402,
            LOCK_USER = 403, ERR_DO = 404, NOT_AUTH = 405;

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, t, c) ->
                    d == Math.rint(d) && !Double.isInfinite(d) ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d))
            .create();

    /** Endpoints that answer without a token. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "sendsms", "checkcode", "login", "register", "linkuser", "appinfo", "getwords", "getarea",
            "article/list", "article/detail", "index", "masterlist", "nationalcode", "privacypolicy",
            "tokencheck"));

    /** A failure answered as {"code":code,"status":"fail","msg":msg}. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(ERR_DO, msg);
        }
    }

    /** A success with its own message. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    interface Route {
        Object handle(Req r) throws Fail;
    }

    /** One uploaded part of a multipart body. */
    static class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    /** A parsed request: merged parameters, uploaded parts, the caller. */
    static class Req {
        String method;
        String route;
        String host;
        String token;
        JsonObject p = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        Db.Account me;

        boolean has(String k) {
            JsonElement e = p.get(k);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        String s(String k) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        double d(String k) throws Fail {
            if (!has(k)) return 0;
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：" + k);
            }
        }

        long l(String k) throws Fail {
            return (long) d(k);
        }

        int i(String k) throws Fail {
            return (int) d(k);
        }

        JsonElement raw(String k) {
            return p.get(k);
        }

        Db.Account user() throws Fail {
            if (me == null) throw new Fail(ERR_NOT_TOKEN, "请先登录");
            return me;
        }
    }

    final Db db;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        db = new Db();
        Accounts.register(this);
        Home.register(this);
        Skills.register(this);
        Orders.register(this);
        Finance.register(this);
        Users.register(this);
        Inventions.register(this);
        Promote.register(this);
    }

    void route(String path, Route r) {
        routes.put(path.toLowerCase(), r);
    }

    // ---------------------------------------------------------------- public API for runs and tests

    /** Starts a server on the port (0 = any free port) and returns it. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            Db.Sms sms = db.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    /** The account with this phone, or null. */
    public Db.Account account(String phone) {
        synchronized (db) {
            return db.byPhone(phone);
        }
    }

    /** The account with this uid, or null. */
    public Db.Account account(long uid) {
        synchronized (db) {
            return db.accounts.get(uid);
        }
    }

    /** All state, for tests that check results in the server (read it under synchronized (db())). */
    public Db db() {
        return db;
    }

    /** The payment gateway's "paid" notice for a recharge order (only tests call it). */
    public boolean markRechargePaid(int rid) {
        synchronized (db) {
            Db.Recharge rc = db.recharges.get((long) rid);
            if (rc == null || rc.status != 1) return false;
            rc.status = 2;
            return true;
        }
    }

    /** Ends the account's session: its token then answers 402 (as after a login elsewhere). */
    public void expireSession(String phone) {
        synchronized (db) {
            Db.Account a = db.byPhone(phone);
            if (a != null) a.token = null;
        }
    }

    /** The IM's call that sets the name and avatar URL it holds for an IM account. */
    public interface ImProfiles {
        void set(String account, String name, String avatar);
    }

    /**
     * Registers every account's nickname and avatar with the IM (StandInCloud.setUserInfo when the
     * app runs in this process), now and whenever an account is created or changes either.
     */
    public void registerWithIm(ImProfiles im) {
        synchronized (db) {
            db.im = im;
            db.imAvatarBase = "http://127.0.0.1:" + port() + "/" + Db.FILE_PREFIX;
            for (Db.Account a : db.accounts.values()) db.toIm(a);
        }
    }

    /** Sets the version appInfo reports (android_code and its text). */
    public void setAppVersion(int androidCode, String versionDesc) {
        synchronized (db) {
            db.androidCode = androidCode;
            db.versionDesc = versionDesc;
        }
    }

    /** The bytes stored under a relative path (an upload or a drawn image), or null. */
    public byte[] file(String path) {
        synchronized (db) {
            Db.StoredFile f = db.files.get(path);
            return f == null ? null : f.bytes;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer s = start(port);
        System.out.println("Stub server listening on port " + s.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + port();
            if (path.startsWith("/" + Db.FILE_PREFIX)) {
                serveFile(ex, URLDecoder.decode(path.substring(Db.FILE_PREFIX.length() + 1), "UTF-8"));
                return;
            }
            String route = path;
            while (route.startsWith("/")) route = route.substring(1);
            while (route.toLowerCase().startsWith("api/v1/")) route = route.substring(7);
            route = route.toLowerCase();
            if (route.endsWith("/")) route = route.substring(0, route.length() - 1);

            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.route = route;
            r.host = host;
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body = readAll(ex.getRequestBody());
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
            r.token = ex.getRequestHeaders().getFirst("token");
            if (r.token == null || r.token.isEmpty()) r.token = r.has("token") ? r.s("token") : null;

            if (route.equals("usercode") && r.method.equals("GET")) {
                String link;
                synchronized (db) {
                    link = db.invitePath() + r.s("code");
                }
                send(ex, 200, "image/png", Qr.png(link, 8));
                return;
            }
            Route handler = routes.get(route);
            if (handler == null) {
                System.out.println("[stub] " + r.method + " " + path + " -> unknown endpoint");
                reply(ex, 404, fail(ERR_DO, "unknown endpoint: " + path));
                return;
            }
            Map<String, Object> out;
            synchronized (db) {
                out = dispatch(r, handler);
            }
            System.out.println("[stub] " + r.method + " " + path + " " + r.p + " -> " + out.get("code") + " " + out.get("msg"));
            reply(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, fail(ERR_DO, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(Req r, Route handler) {
        if (r.token != null) r.me = db.byToken(r.token);
        if (!PUBLIC.contains(r.route)) {
            if (r.token == null) return fail(ERR_NOT_TOKEN, "请先登录");
            if (r.me == null) return fail(ERR_TOKEN_OVERTIME, "登录已失效，请重新登录");
        }
        if (r.me != null) r.me.lastSeen = System.currentTimeMillis();
        try {
            Object res = handler.handle(r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", SUCCESS);
            out.put("status", "success");
            if (res instanceof Ok) {
                out.put("msg", ((Ok) res).msg);
                out.put("data", ((Ok) res).data);
            } else {
                out.put("msg", "操作成功");
                out.put("data", res);
            }
            return out;
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("status", "fail");
        out.put("msg", msg);
        return out;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        Db.StoredFile f;
        synchronized (db) {
            f = db.files.get(rel);
        }
        if (f == null) {
            send(ex, 404, "text/plain", ("no file " + rel).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void reply(HttpExchange ex, int status, Map<String, Object> out) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseQuery(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.addProperty(k, v);
            } catch (IOException ignored) {
            }
        }
    }

    private static void parseBody(String type, byte[] body, Req r) {
        if (body.length == 0) return;
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            parseMultipart(type, body, r);
        } else if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        } else {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                try {
                    JsonObject o = new JsonParser().parse(s).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) r.p.add(e.getKey(), e.getValue());
                } catch (RuntimeException ignored) {
                }
            } else if (s.contains("=")) {
                parseQuery(s, r.p);
            }
        }
    }

    private static void parseMultipart(String type, byte[] body, Req r) {
        String boundary = null;
        for (String piece : type.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null || ctype != null) {
                    Part part = new Part();
                    part.filename = filename;
                    part.contentType = ctype;
                    part.bytes = content;
                    r.parts.put(name, part);
                } else {
                    r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

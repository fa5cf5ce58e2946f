// Stands in for the app's server, which can't be had here: the v1 JSON API the app reaches through
// NetAide.NETURL (POST {base}/api/v1.0.0/{InterfaceName} with a signed envelope), the two multipart
// uploads, the files they return, the older POST /{action}/{method}.do paths, the analytics SDK's
// circle mode (/analyzer/authtoken/..., its base set with IxvitoSDK.setViewDefineUrl(base)), the outside
// goods API the app reaches through NetAide.PDDURL (POST {base}/api/router, in Goods), and the WeChat article pages (Articles).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP, envelope, sign and session checks; the work itself is in Accounts and Records. */
public final class BackendServer {
    private static final Pattern V1 = Pattern.compile("/api/v1\\.0\\.0/([A-Za-z0-9_]+)");
    private static final Pattern DO = Pattern.compile("(?:/[^/]+)*/([A-Za-z0-9_]+)/([A-Za-z0-9_]+)\\.do");
    /** Reached without a logged-in user; every other name answers P100002 to an anonymous token. */
    private static final Set<String> PUBLIC = Set.of("GetNewToken", "SendClientFeatureInfo", "GetVerifyCode",
            "CheckVerifyCode", "UserLogin", "RegistUser", "JudgeMobilephoneStatus", "CheckInviteCode", "SetPassword",
            "GetDictionaryData", "GetGlobalPoi", "GetSystemConfig", "QueryAppStartPage", "GetNewsColumn",
            "GetPDDGoodsCategory", "GetAppVersionInfo", "QueryPDDSite", "GetSpecialSiteDetail", "QueryPddRecGoods",
            "imageUpload", "CheckScanTakePic");
    static final String APP = "12001", CHANNEL = "1002";

    private static HttpServer server;
    private static String base;

    private BackendServer() {}

    /** Starts the server once (port 0 = a free port), on 127.0.0.1 only; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return base;
        Store.load();
        Records.buildModule();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.createContext("/", BackendServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(s::start); // the dispatcher thread inherits daemon status
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
        base = "http://127.0.0.1:" + s.getAddress().getPort();
        return base;
    }

    /** The port the server listens on. */
    static int port() { return server.getAddress().getPort(); }

    /** Empties the store (accounts, sessions, SMS codes, records, chats, uploaded files). */
    public static void reset() { Store.reset(); }

    /** java backend.BackendServer [--port N] [--data DIR] */
    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) System.setProperty("brasarex.server.data", args[i + 1]);
        }
        System.out.println("backend stand-in at " + start(port) + "/api/  (SMS codes are printed here)");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            boolean article = path.startsWith("/s/"), fission = path.startsWith("/fission/"); // an article page on the WeChat article host (Articles), a fission order's shared page
            if (ex.getRequestMethod().equals("GET") && (article || fission || path.startsWith("/goods/"))) { // or a spread url's goods page (Goods)
                byte[] page;
                synchronized (Store.LOCK) {
                    page = article ? Articles.page(path.substring(3), origin) : fission ? Records.fissionPage(path.substring(9))
                            : Goods.page(path.substring(7), ex.getRequestURI().getRawQuery(), origin);
                    Store.save();
                }
                if (page == null) send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            boolean circle = path.startsWith("/analyzer/authtoken/"); // GET and POST
            if (!circle && !ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher m;
            JsonObject out;
            byte[] reply; // written under the lock: the answer may hold a stored record that the next request changes
            synchronized (Store.LOCK) {
                if (circle) out = Records.circle(path.substring(path.lastIndexOf('/') + 1), form(ex.getRequestURI().getRawQuery(), body, "json"),
                        ex.getRequestHeaders().getFirst("Cookie"), ex.getResponseHeaders());
                else if ((m = V1.matcher(path)).matches()) out = v1(m.group(1), body, ctype, origin);
                else if (path.equals("/api/router")) out = Goods.router(form(ex.getRequestURI().getRawQuery(), body, ctype), origin); // the outside goods API
                else if ((m = DO.matcher(path)).matches())
                    out = Records.legacy(m.group(1), m.group(2), form(ex.getRequestURI().getRawQuery(), body, ctype),
                            uploads(body, ctype), origin);
                else out = null;
                Store.save();
                reply = out == null ? null : Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        if (name.equals(Records.moduleFile())) {
            send(ex, 200, "application/zip", Records.moduleZip);
            return;
        }
        Path f = null;
        if (!name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
            f = Store.files().resolve(name);
            if (!Files.isRegularFile(f)) f = Store.seedDir().resolve("files").resolve(name);
        }
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f));
    }

    // ---- the v1 envelope ----

    /** One call: checks the envelope, the sign and the session, then runs the interface. */
    static final class Req {
        final String name, token, ts, origin;
        final JsonElement param;
        final JsonObject p;
        JsonObject session, account;
        List<Upload> files = List.of();
        Integer pageCount, recordCount;

        Req(String name, String token, String ts, JsonElement param, String origin) {
            this.name = name;
            this.token = token;
            this.ts = ts;
            this.origin = origin;
            this.param = param == null ? JsonNull.INSTANCE : param;
            this.p = this.param.isJsonObject() ? this.param.getAsJsonObject() : new JsonObject();
        }

        String s(String k) { return Store.str(p, k); }

        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new ApiError("P100003", "缺少参数" + k);
            return v;
        }

        JsonObject me() {
            if (account == null) throw new ApiError("P100002", "用户未登录");
            return account;
        }

        long myId() { return me().get("accountId").getAsLong(); }
    }

    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final JsonElement UNHANDLED = new JsonPrimitive("unhandled");

    private static JsonObject v1(String name, byte[] body, String ctype, String origin) {
        try {
            Req r;
            String sign;
            if (ctype.startsWith("multipart/")) { // imageUpload, CheckScanTakePic
                Multipart mp = Multipart.parse(body, ctype);
                JsonObject f = mp.fields;
                r = new Req(name, Store.str(f, "token"), Store.str(f, "timestamp"), f, origin);
                r.files = mp.files;
                sign = Store.str(f, "sign");
                checkApp(f);
                session(r);
                if (!sign.equalsIgnoreCase(Store.md5(r.token + name + APP + CHANNEL + r.ts)))
                    throw new ApiError("P100001", "签名错误");
            } else {
                JsonObject env;
                try {
                    env = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError("P100003", "请求格式错误");
                }
                r = new Req(name, Store.str(env, "token"), Store.str(env, "timestamp"), env.get("param"), origin);
                sign = Store.str(env, "sign");
                checkApp(env);
                session(r);
                String expect = r.token.isEmpty() || name.equals("QueryAppStartPage")
                        ? Store.md5(name + APP + CHANNEL + r.ts)
                        : Store.md5(r.token + name + APP + CHANNEL + r.ts + Store.str(r.session, "userKey"));
                if (!sign.equalsIgnoreCase(expect)) throw new ApiError("P100001", "签名错误");
            }
            if (r.session != null) {
                String state = Store.str(r.session, "state");
                if (state.equals("loggedOut")) throw new ApiError("P100002", "用户已退出登录");
                if (state.equals("expired") && !name.equals("GetNewToken")) throw new ApiError("P100001", "token已过期");
            }
            if (!PUBLIC.contains(name)) r.me();
            JsonElement result = Accounts.handle(r);
            if (result == UNHANDLED) result = Records.handle(r);
            return reply(true, result, null, null, r);
        } catch (ApiError e) {
            return reply(false, null, e.code, e.getMessage(), null);
        }
    }

    private static void checkApp(JsonObject env) {
        if (!APP.equals(Store.str(env, "appId")) || !CHANNEL.equals(Store.str(env, "channel")))
            throw new ApiError("P100001", "参数错误");
        if (!Store.str(env, "timestamp").matches("\\d{14}")) throw new ApiError("P100001", "时间戳错误");
    }

    /** A non-empty token must name a session this server handed out (P100001 otherwise). */
    private static void session(Req r) {
        if (r.token.isEmpty()) return;
        r.session = Store.get("session", r.token);
        if (r.session == null) throw new ApiError("P100001", "token无效");
        long id = r.session.get("accountId").getAsLong();
        r.account = id == 0 ? null : Store.get("account", id);
    }

    private static JsonObject reply(boolean ok, JsonElement result, String code, String msg, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("success", ok);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        o.addProperty("errCode", code == null ? "" : code);
        o.addProperty("errMessage", msg == null ? "" : msg);
        JsonObject page = r != null && r.p.has("page") && r.p.get("page").isJsonObject() // the page asked for: NewFirstFragment reads its type back
                ? r.p.getAsJsonObject("page").deepCopy() : new JsonObject();
        page.addProperty("pageCount", r != null && r.pageCount != null ? r.pageCount : 0);
        page.addProperty("recordCount", r != null && r.recordCount != null ? r.recordCount : 0);
        o.add("pageInfo", page);
        return o;
    }

    // ---- bodies: form, JSON, multipart ----

    static final class Upload {
        final String field, filename;
        final byte[] data;

        Upload(String field, String filename, byte[] data) {
            this.field = field;
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Multipart {
        final JsonObject fields = new JsonObject();
        final List<Upload> files = new ArrayList<>();

        static Multipart parse(byte[] body, String ctype) {
            Multipart mp = new Multipart();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
            if (!b.find()) throw new ApiError("P100003", "请求格式错误");
            String text = new String(body, StandardCharsets.ISO_8859_1), delim = "--" + b.group(1);
            for (String part : text.split(Pattern.quote(delim))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), data = part.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String field = n.find() ? n.group(1) : "";
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                boolean typed = head.toLowerCase().contains("content-type:") && !head.toLowerCase().contains("text/plain");
                if (fn.find()) mp.files.add(new Upload(field, fn.group(1), bytes));
                else if (typed) mp.files.add(new Upload(field, field, bytes)); // a file part named by its file name only
                else mp.fields.addProperty(field, new String(bytes, StandardCharsets.UTF_8));
            }
            return mp;
        }
    }

    /** The parameters of a .do call: query string, then a form, JSON or multipart body. */
    private static JsonObject form(String query, byte[] body, String ctype) {
        JsonObject o = new JsonObject();
        decodeForm(query, o);
        if (ctype.startsWith("multipart/")) Multipart.parse(body, ctype).fields.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        else if (ctype.contains("json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
        } else decodeForm(new String(body, StandardCharsets.UTF_8), o);
        return o;
    }

    private static List<Upload> uploads(byte[] body, String ctype) {
        return ctype.startsWith("multipart/") ? Multipart.parse(body, ctype).files : List.of();
    }

    private static void decodeForm(String s, JsonObject o) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            o.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }
}

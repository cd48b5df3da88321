/*
 * Stand-in for the app's HTTP API server, which cannot be reached: a small loopback server for
 * the endpoints that the app's Retrofit interfaces call (CustomService, SymeMexService,
 * UserService, HomeService, SetParamsService and the store service), plus the upload token the
 * app asks for (qiniu/getToken) and the form upload that the qiniu SDK posts. Answers use the app's envelope {code, message, data}. Catalogue data comes
 * from the JSON files in stubs/server/data; what the app writes is kept in memory (State).
 * Purchase, VIP and payment state answer unpaid / not VIP unless a test sets it through the
 * methods below.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The success code that HttpResultFunc accepts. */
    static final int OK = 200;
    /** A refused request: wrong password, bad code, unknown id and the like. */
    static final int FAIL = 400;
    /** No token or an expired one: the app asks to log in. */
    static final int NO_LOGIN = 401;
    /** No software permission (not VIP): the app opens the permission check screen. */
    static final int NO_PERMISSION = 403;
    /** No save coupon left: the app opens the coupon purchase screen. */
    static final int NO_COUPON = 405;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: computes the data of a success answer, or throws Refused. */
    interface Handler {
        Object handle(Req req);
    }

    /** The code's error answer: {code, message} with no data. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer whose message is not the default one. */
    static class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** The parts of a request the handlers read. */
    static class Req {
        String method;
        String path;
        String token;
        /** Query, form and text multipart fields by name. */
        final Map<String, String> params = new HashMap<>();
        /** A JSON body, or null. */
        JsonObject json;
        /** Multipart parts by name (file parts included). */
        final Map<String, byte[]> parts = new HashMap<>();

        String str(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refused(FAIL, "参数错误: " + name);
            }
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new Refused(FAIL, "缺少参数: " + name);
            return v;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    final State state;
    private HttpServer http;
    private ExecutorService pool;

    public BackendServer() {
        this(new Data(Data.defaultDir()));
    }

    BackendServer(Data data) {
        state = new State(data);
        CustomRoutes.register(this);
        AppRoutes.register(this);
        UserRoutes.register(this);
        OtherRoutes.register(this);
    }

    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one); returns the port bound. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext(Pictures.PATH, new Pictures(state)::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's Retrofit instance (BaseApi's system property api.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The upload host for the qiniu SDK (UploadHelper2's system property qiniu.upload.host). */
    public String uploadUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The picture host (PicUtil's system property pic.host): placeholder pictures, see Pictures. */
    public String picUrl() {
        return "http://127.0.0.1:" + port() + Pictures.PATH;
    }

    // ---- test hooks: only a test's own call may change what the server answers here ----

    /** The last verification code issued for the mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (state) {
            return state.lastCode(mobile);
        }
    }

    /** Lets every verification code issued so far expire. */
    public void expireCodes() {
        synchronized (state) {
            state.expireCodes();
        }
    }

    /** The events the app reported through user/eventLog, as JSON. */
    public String events() {
        synchronized (state) {
            return state.events.toString();
        }
    }

    /** The feedback the app sent through user/feedback, as JSON. */
    public String feedback() {
        synchronized (state) {
            return state.feedback.toString();
        }
    }

    /** Makes the user VIP (status 2) or not (status 1). */
    public void setVip(String mobile, boolean vip) {
        synchronized (state) {
            state.account(mobile).status = vip ? 2 : 1;
        }
    }

    /** Sets the user's status as UserStatusBean counts it, e.g. 4 for a VIP whose time has ended. */
    public void setStatus(String mobile, int status) {
        synchronized (state) {
            state.account(mobile).status = status;
        }
    }

    /** Sets the save coupons the user has left. */
    public void setCoupons(String mobile, int count) {
        synchronized (state) {
            state.account(mobile).availableTimes = count;
        }
    }

    /** Makes the user the boss of an enterprise with room for seats sub-accounts. */
    public void setBoss(String mobile, String enterpriseName, int seats) {
        synchronized (state) {
            State.Account a = state.account(mobile);
            a.master = true;
            a.seats = seats;
            a.enterpriseName = enterpriseName;
            a.enterpriseId = a.id;
        }
    }

    /** Lets the user's next payment (VIP or save coupons) go through. */
    public void setPaymentAccepted(String mobile, boolean accepted) {
        synchronized (state) {
            state.account(mobile).paymentAccepted = accepted;
        }
    }

    /** Serves zip as the 3D resources' archive from now on. */
    public void setThreeDZip(byte[] zip) {
        route("GET", "files/threeD.zip", q -> zip);
    }

    /** Runs the server on 127.0.0.1 at the port given (default 8089) until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = new BackendServer();
        s.state.printCodes = true;
        int bound = s.start(port);
        System.out.println("backend listening on http://127.0.0.1:" + bound + "/api/");
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = read(ex);
            Handler h = routes.get(req.method + " " + req.path);
            if (h == null) {
                send(ex, 404, "{\"code\":404,\"message\":\"no such endpoint\"}");
                return;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            try {
                Object out;
                synchronized (state) {
                    out = h.handle(req);
                }
                if (out instanceof byte[]) {
                    // A file the stand-in serves: the update files that index/getVersion names, the pages at {host}.
                    ex.getResponseHeaders().set("Content-Type", req.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                    ex.sendResponseHeaders(200, ((byte[]) out).length);
                    ex.getResponseBody().write((byte[]) out);
                    return;
                }
                String message = "success";
                if (out instanceof Reply) {
                    message = ((Reply) out).message;
                    out = ((Reply) out).data;
                }
                if (req.path.isEmpty()) {
                    // The qiniu SDK reads its own answer, not the envelope.
                    ex.getResponseHeaders().set("X-Reqid", "stand-in");
                    send(ex, 200, GSON.toJson(out));
                    return;
                }
                body.put("code", OK);
                body.put("message", message);
                body.put("data", out);
            } catch (NumberFormatException | com.google.gson.JsonParseException | IllegalStateException
                    | UnsupportedOperationException | ClassCastException e) {
                // Malformed values sent by the client (not numbers, not the JSON expected).
                body.put("code", FAIL);
                body.put("message", "参数错误");
                body.put("data", null);
            } catch (Refused r) {
                if (req.path.isEmpty()) {
                    send(ex, r.code, GSON.toJson(java.util.Collections.singletonMap("error", r.getMessage())));
                    return;
                }
                body.put("code", r.code);
                body.put("message", r.getMessage());
                body.put("data", null);
            }
            // Addresses on this host are written {host} in the data files.
            send(ex, 200, GSON.toJson(body).replace("{host}", uploadUrl()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"message\":\"server error\"}");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        // Paths are matched relative to the base URL's /api/ (or to the root).
        if (path.startsWith("/api/")) path = path.substring(5);
        else if (path.startsWith("/")) path = path.substring(1);
        req.path = path;
        req.token = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery(), req.params);

        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) type = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type, req);
        }
        if (req.token == null || req.token.isEmpty()) req.token = req.params.get("token");
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; text parts also become params. */
    private static void parseMultipart(byte[] body, String type, Req req) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = type.substring(at + 9).replace("\"", "");
        if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            req.parts.put(m.group(1), bytes);
            if (!head.contains("filename=")) {
                req.params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}

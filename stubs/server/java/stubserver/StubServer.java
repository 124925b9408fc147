// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (the JDK's
// HttpServer and gson) that answers the endpoints the app calls. Records live in memory, loaded at
// start from the sample data in stubs/server/data; reads are computed from the request and writes
// change the records. Started in-process by the tests and by the README's start command.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class StubServer {
    /** The code the app reads as success, and the one that sends it back to log in. */
    public static final int OK = 200, RELOGIN = 403;
    /** -Dstubserver.quiet=true stops the request log. */
    static final boolean QUIET = Boolean.getBoolean("stubserver.quiet");

    /** One request as the handlers see it: path, method, parameters (query, form or multipart) and token. */
    public static class Req {
        public String path, method, token;
        /** The Host header the request came with (host:port), for URLs that point back at this server. */
        public String host;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The URL each file part was stored at, in the order the parts came (names may repeat). */
        public final java.util.List<String> fileUrls = new java.util.ArrayList<>();
        public String userId;

        public String get(String key) { return params.get(key); }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? def : v;
        }

        public int getInt(String key, int def) {
            try { return Integer.parseInt(get(key, "" + def)); } catch (NumberFormatException e) { return def; }
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    /** The records, one JSON array or object per data file name. */
    public final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    /** Issued tokens and the user each stands for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone number (the SMS stand-in prints it too). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The last SMS code sent to any number: what a person reads off the SMS. */
    public volatile String lastSmsCode;
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The write-off popups' websocket (on the next port, or a free one), named by the setting yilianlife.ws. */
    WriteOffSocket socket;
    private final Random random = new Random();

    public StubServer(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                store.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        Routes.register(this);
    }

    /** Starts a server with a fresh store on a free port (port 0) or the given one. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, dataDir());
        s.http.start();
        try {
            s.socket = WriteOffSocket.start(port == 0 ? 0 : port + 1);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        System.setProperty("yilianlife.ws", s.socket.base());
        return s;
    }

    static File dataDir() {
        File dir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
        return dir.isDirectory() ? dir : new File("../stubs/server/data");
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app's Constants.Host0/1/2 point at. */
    public String base() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        try {
            if (socket != null) socket.stop();
        } catch (InterruptedException ignored) {
        }
    }

    public void route(String path, boolean token, Function<Req, Object> handler) {
        routes.put(path, handler);
        needsToken.put(path, token);
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSmsCode = code;
        System.out.println("[stub SMS] code for " + phone + ": " + code);
        return code;
    }

    public String newToken(String userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, userId);
        return token;
    }

    public JsonArray list(String name) {
        JsonElement e = store.get(name);
        if (e == null) {
            e = new JsonArray();
            store.put(name, e);
        }
        return e.getAsJsonArray();
    }

    public static Map<String, Object> answer(int code, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("success", code == OK);
        m.put("timestamp", System.currentTimeMillis());
        m.put("result", result);
        return m;
    }

    public static Map<String, Object> ok(Object result) { return answer(OK, "操作成功", result); }

    public static Map<String, Object> fail(String message) { return answer(500, message, null); }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            Req req = parse(ex);
            Function<Req, Object> h = routes.get(req.path);
            if (req.path.startsWith("upload/") && uploads.containsKey(req.path)) {
                send(ex, 200, uploads.get(req.path), "application/octet-stream");
                return;
            }
            if (h == null) {
                status = 404;
                body = new Gson().toJson(answer(404, "没有这个接口: " + req.path, null));
            } else if (needsToken.get(req.path) && (req.token == null || !tokens.containsKey(req.token))) {
                body = new Gson().toJson(answer(RELOGIN, "登录已失效，请重新登录", null));
            } else {
                req.userId = req.token == null ? null : tokens.get(req.token);
                Object out;
                synchronized (this) {
                    out = h.apply(req);
                }
                body = out instanceof String ? (String) out : new Gson().toJson(out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new Gson().toJson(answer(500, "服务器错误: " + e, null));
        }
        if (!QUIET) System.out.println("[stub server] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status + " " + (body.length() > 120 ? body.substring(0, 120) + "..." : body));
        send(ex, status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        java.net.URI uri = ex.getRequestURI();
        // a target starting with "//" (Host + "/app/...") parses its first segment as an authority
        String path = uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() + uri.getPath() : uri.getPath();
        r.path = path.replaceFirst("^/+", "");
        r.token = ex.getRequestHeaders().getFirst("token");
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.token != null && r.token.isEmpty()) r.token = null;
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || bytes.length == 0) return r;
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceFirst(".*boundary=", ""), r);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    r.params.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString());
                }
            }
        } else {
            parseQuery(new String(bytes, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart body into its text fields and files. */
    private void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] raw = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                String url = "upload/" + Long.toHexString(random.nextLong()) + "_" + r.files.size();
                uploads.put(url, raw);
                r.files.put(name.group(1), raw);
                r.params.put(name.group(1), base() + url);
                r.fileUrls.add(base() + url);
            } else {
                r.params.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
            }
        }
    }

    /** The start command's entry: runs the server on a port until stopped. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server at " + s.base());
        Thread.currentThread().join();
    }
}

/*
 * Stand-in for the app's API server, which can't be had here. Answers every /appapi/... path the
 * app sends (form-encoded POST, JSON reply shaped as the app's entity beans) from the in-memory
 * Store, seeded from stubs/seed.json (or the file named by the system property "stub.seed").
 * Tests start it in-process with start(0); on its own: run main with the port as argument.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try (Reader seed = Files.newBufferedReader(Paths.get(System.getProperty("stub.seed", "stubs/seed.json")), StandardCharsets.UTF_8)) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer api = new ApiServer(server, new Store(seed));
            server.createContext("/appapi/", api::handle);
            server.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public Store store() { return store; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server on http://127.0.0.1:" + api.port() + "/appapi/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/appapi/".length());
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(readBody(ex.getRequestBody()), form);
            if (path.equals("users/captcha")) {
                String code = store.newCaptcha(form.get("phone"));
                send(ex, 200, "text/html; charset=utf-8", "<html><body><h2 id=\"captcha\">" + code + "</h2></body></html>");
                return;
            }
            Object reply = dispatch(path, form);
            if (reply == null) send(ex, 404, "application/json; charset=utf-8", GSON.toJson(Store.fail("未知接口 " + path)));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Store.fail(e.toString())));
        } finally {
            ex.close();
        }
    }

    /** Path (after /appapi/) to the store call, with the form fields the app sends; null if unknown. */
    private Object dispatch(String path, Map<String, String> f) {
        Store s = store;
        int uid = num(f, "uid", 0);
        int page = num(f, "page", 1);
        switch (path) {
            case "users/login": return s.login(f.get("phone"), f.get("password"));
            case "users/get_userinfo": return s.userInfo(uid);
            case "users/send_code": return s.sendCode(f.get("phone"), f.get("captcha"));
            case "users/check_code": return s.checkCode(f.get("phone"), f.get("code"));
            case "users/modify_pwd": return s.modifyPassword(uid, f.get("phone"), f.get("code"), f.get("password"));
            case "users/feedback_add_recommend": return s.feedback(uid, f.get("feeduser"), f.get("contactInfo"));
            case "users/dynamic_list": return s.dynamics(uid);
            case "users/dynamic_del": return s.deleteDynamic(uid, num(f, "dynamic_id", 0));
            case "users/my_user_list": return s.users(uid, page, f.get("keyword"));
            case "users/fans_list": return s.fans(uid, page);
            case "sourcecustomer/customer_list": return s.customers(page);
            case "speechcraft/list": return s.phrases(uid);
            case "speechcraft/add_cat": return s.addCategory(uid, f.get("cat_name"));
            case "speechcraft/modify_cat": return s.modifyCategory(uid, num(f, "cat_id", 0), f.get("cat_name"));
            case "speechcraft/add": return s.addPhrase(uid, num(f, "cat_id", 0), f.get("content"));
            case "speechcraft/modify": return s.modifyPhrase(uid, num(f, "speechcraft_id", 0), f.get("content"));
            case "favorites/listVideoQuery": return s.marks("favorites", uid, page, true);
            case "favorites/listArticlesQuery": return s.marks("favorites", uid, page, false);
            case "favorites/listUserQuery": return s.follows(uid, page);
            case "favorites/add": return s.favorite(uid, num(f, "type", 0), num(f, "id", 0));
            case "favorites/cancel": return s.cancelMark("favorites", uid, num(f, "cid", 0));
            case "favorites/clear_del": return s.clearMarks("favorites", uid, num(f, "type", 0));
            case "fabulous/listVideoQuery": return s.marks("fabulous", uid, page, true);
            case "fabulous/listArticlesQuery": return s.marks("fabulous", uid, page, false);
            case "fabulous/cancel": return s.cancelMark("fabulous", uid, num(f, "cid", 0));
            case "fabulous/clear_del": return s.clearMarks("fabulous", uid, num(f, "type", 0));
            case "coupon/coupon_list": return s.coupons(uid, num(f, "status", -1), page);
            case "customercollect/export_log": return s.exports(uid, page);
            case "customercollect/export_log_customer": return s.exportCustomers(uid, num(f, "export_id", 0));
            case "extension/extensionlist": return s.extensions(num(f, "type", 0), page);
            case "extension/del_extension": return s.deleteExtension(uid, num(f, "extension_id", 0));
            case "visitorrecord/add": return s.visit(num(f, "user_id", 0), num(f, "cover_user_id", 0), num(f, "browse_type", 0));
            case "information/article_list": return s.contents("articles", page, f.get("keyword"), num(f, "industry_id", 0));
            case "video/video_list": return s.contents("videos", page, f.get("keyword"), num(f, "industry_id", 0));
            case "poster/poster_list": return s.contents("posters", page, f.get("keyword"), num(f, "industry_id", 0));
            case "information/industry_list": return s.industries();
            case "information/list_industry_follow": return s.industryFollows(num(f, "user_id", 0), num(f, "type", 0));
            case "information/industry_follow":
            case "information/industry_follow_cancel":
                return s.followIndustry(num(f, "user_id", 0), num(f, "type", 0), num(f, "industry_id", 0), path.endsWith("follow"));
            default: return null;
        }
    }

    private static int num(Map<String, String> form, String key, int absent) {
        try {
            return Integer.parseInt(form.get(key).trim());
        } catch (RuntimeException e) {
            return absent;
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

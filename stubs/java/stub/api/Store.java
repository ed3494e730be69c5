/*
 * Stand-in for the app's API server, which can't be had here: the in-memory store behind ApiServer.
 * Seeded from one plain data file (stubs/seed.json), one JSON array per table. Every change
 * (add, modify, cancel, clear, delete) stays until the server stops, so later lists show it.
 * Replies are Maps/JSON objects shaped as the app's entity beans (dhm.com.sources.entity).
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class Store {
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    private final JsonObject db;
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    public Store(Reader seed) {
        db = JsonParser.parseReader(seed).getAsJsonObject();
    }

    /** For tests only: membership is billing, so no HTTP path changes a user's type. */
    public synchronized void setUserType(int uid, int type) {
        user(uid).addProperty("user_type", type);
    }

    // ---- users -----------------------------------------------------------------------------

    public synchronized Map<String, Object> login(String phone, String password) {
        JsonObject u = first("users", r -> str(r, "mobile").equals(phone) && str(r, "password").equals(password));
        return u == null ? fail("账号或密码错误") : reply(1, "登录成功", userInfo(u));
    }

    public synchronized Map<String, Object> userInfo(int uid) {
        JsonObject u = user(uid);
        return u == null ? fail("用户不存在") : reply(1, "获取成功", userInfo(u));
    }

    /** A new 4-digit picture code for that phone, replacing the one before. */
    public synchronized String newCaptcha(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(phone, code);
        return code;
    }

    /** Sending an SMS is a host: the code is kept for the phone and printed instead. */
    public synchronized Map<String, Object> sendCode(String phone, String captcha) {
        if (captcha == null || !captcha.equals(captchas.get(phone))) return fail("图形验证码错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送");
    }

    public synchronized Map<String, Object> checkCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) ? ok("验证成功") : fail("验证码错误");
    }

    /** By phone and SMS code when a phone is given (the code is used up), else by uid. */
    public synchronized Map<String, Object> modifyPassword(int uid, String phone, String code, String password) {
        if (blank(password)) return fail("密码不能为空");
        JsonObject u = user(uid);
        if (phone != null) {
            if (code == null || !code.equals(smsCodes.get(phone))) return fail("验证码错误");
            u = first("users", r -> str(r, "mobile").equals(phone));
        }
        if (u == null) return fail("用户不存在");
        u.addProperty("password", password);
        smsCodes.remove(phone);
        return ok("修改成功");
    }

    public synchronized Map<String, Object> feedback(int uid, String feeduser, String contactInfo) {
        if (blank(feeduser) || blank(contactInfo)) return fail("内容不能为空");
        insert("feedback", "id", "user_id", uid, "feeduser", feeduser, "contactInfo", contactInfo);
        return ok("提交成功");
    }

    /** Other users than uid; is_follow is 1 when uid follows them. */
    public synchronized Map<String, Object> users(int uid, int page, String keyword) {
        List<Object> out = new ArrayList<>();
        for (JsonObject u : rows("users", r -> num(r, "id") != uid && matches(str(r, "user_nickname"), keyword))) {
            int id = num(u, "id");
            JsonObject row = userRow(u);
            row.addProperty("is_follow", first("favorites", r -> isMark(r, uid, 3, id)) == null ? 0 : 1);
            out.add(row);
        }
        return page(out, page);
    }

    /** Users who follow uid, newest follow first. */
    public synchronized Map<String, Object> fans(int uid, int page) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : newestFirst(rows("favorites", r -> num(r, "type") == 3 && num(r, "target") == uid))) {
            JsonObject u = user(num(f, "user_id"));
            if (u != null) out.add(userRow(u));
        }
        return page(out, page);
    }

    // ---- dynamics --------------------------------------------------------------------------

    public synchronized Map<String, Object> dynamics(int uid) {
        JsonObject owner = user(uid);
        List<Object> out = new ArrayList<>();
        for (JsonObject d : rows("dynamics", r -> num(r, "user_id") == uid)) {
            JsonObject row = pick(d, "dynamic_id", "user_id", "dynamic_con", "create_time", "dynamic_pic");
            row.addProperty("image", owner == null ? "" : str(owner, "headsmall"));
            row.addProperty("nick", owner == null ? "" : str(owner, "user_nickname"));
            out.add(row);
        }
        return reply(1, "获取成功", out);
    }

    public synchronized Map<String, Object> deleteDynamic(int uid, int dynamicId) {
        int n = remove("dynamics", r -> num(r, "dynamic_id") == dynamicId && num(r, "user_id") == uid);
        return n > 0 ? ok("删除成功") : fail("动态不存在");
    }

    // ---- phrases (speechcraft) -------------------------------------------------------------

    public synchronized Map<String, Object> phrases(int uid) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : rows("categories", r -> num(r, "user_id") == uid)) {
            JsonObject row = pick(c, "cat_id", "cat_name");
            List<Object> list = new ArrayList<>();
            for (JsonObject p : rows("phrases", r -> num(r, "cat_id") == num(c, "cat_id"))) list.add(pick(p, "speechcraft_id", "content"));
            row.add("list", GSON.toJsonTree(list));
            out.add(row);
        }
        return reply(1, "获取成功", out);
    }

    public synchronized Map<String, Object> addCategory(int uid, String name) {
        if (blank(name)) return fail("内容不能为空");
        insert("categories", "cat_id", "user_id", uid, "cat_name", name);
        return ok("操作成功");
    }

    public synchronized Map<String, Object> modifyCategory(int uid, int catId, String name) {
        JsonObject c = category(uid, catId);
        if (c == null) return fail("分类不存在");
        if (blank(name)) return fail("内容不能为空");
        c.addProperty("cat_name", name);
        return ok("操作成功");
    }

    public synchronized Map<String, Object> addPhrase(int uid, int catId, String content) {
        if (category(uid, catId) == null) return fail("分类不存在");
        if (blank(content)) return fail("内容不能为空");
        insert("phrases", "speechcraft_id", "cat_id", catId, "content", content);
        return ok("操作成功");
    }

    public synchronized Map<String, Object> modifyPhrase(int uid, int phraseId, String content) {
        JsonObject p = first("phrases", r -> num(r, "speechcraft_id") == phraseId && category(uid, num(r, "cat_id")) != null);
        if (p == null) return fail("话术不存在");
        if (blank(content)) return fail("内容不能为空");
        p.addProperty("content", content);
        return ok("操作成功");
    }

    // ---- favorites and likes ---------------------------------------------------------------
    // Tables "favorites" and "fabulous": {id, user_id, type, target}. Types: 1 article, 2 video,
    // 3 followed user, 4 promotion article, 5 promotion video (target = the extension_id).

    /** Video list (types 2 and 5) or article list (types 1 and 4) of uid, newest first. */
    public synchronized Map<String, Object> marks(String table, int uid, int page, boolean videos) {
        String prefix = table.equals("favorites") ? "favorite" : "fabulous";
        String kind = videos ? "video" : "article";
        List<Integer> types = sameList(videos ? 2 : 1);
        List<Object> out = new ArrayList<>();
        for (JsonObject m : newestFirst(rows(table, r -> num(r, "user_id") == uid && types.contains(num(r, "type"))))) {
            JsonObject t = target(num(m, "type"), num(m, "target"));
            if (t == null) continue;
            out.add(obj(prefix + "Id", num(m, "id"), prefix + "Type", num(m, "type"), kind + "Id", num(m, "target"),
                    kind + "Title", str(t, "title"), "coverImg", t.has("coverImg") ? str(t, "coverImg") : str(t, "cover_pic")));
        }
        return page(out, page);
    }

    /** The users uid follows (favorites of type 3), newest first. */
    public synchronized Map<String, Object> follows(int uid, int page) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : newestFirst(rows("favorites", r -> num(r, "user_id") == uid && num(r, "type") == 3))) {
            out.add(obj("userId", num(f, "target"), "favoriteId", num(f, "id")));
        }
        return page(out, page);
    }

    public synchronized Map<String, Object> favorite(int uid, int type, int id) {
        if (user(uid) == null) return fail("用户不存在");
        if (target(type, id) == null) return fail("收藏对象不存在");
        if (type == 3 && id == uid) return fail("不能关注自己");
        if (first("favorites", r -> isMark(r, uid, type, id)) != null) return ok("已经收藏");
        insert("favorites", "id", "user_id", uid, "type", type, "target", id);
        return ok("收藏成功");
    }

    /** Cancels one entry by its id (cid); the type sent with it is not needed. */
    public synchronized Map<String, Object> cancelMark(String table, int uid, int cid) {
        int n = remove(table, r -> num(r, "id") == cid && num(r, "user_id") == uid);
        return n > 0 ? ok("取消成功") : fail("记录不存在");
    }

    /** Clears uid's entries of the type's list: 1 or 4 articles, 2 or 5 videos, 3 follows. */
    public synchronized Map<String, Object> clearMarks(String table, int uid, int type) {
        List<Integer> types = sameList(type);
        remove(table, r -> num(r, "user_id") == uid && types.contains(num(r, "type")));
        return ok("清空成功");
    }

    // ---- other lists -----------------------------------------------------------------------

    public synchronized Map<String, Object> customers(int page) {
        return page(copies(rows("customers", r -> true), "customerId", "customerName", "customerUrl"), page);
    }

    /** status -1 = every status. */
    public synchronized Map<String, Object> coupons(int uid, int status, int page) {
        List<JsonObject> list = rows("coupons", r -> num(r, "user_id") == uid && (status < 0 || num(r, "status") == status));
        return page(copies(list, "receive_id", "title", "with_amount", "amount", "start_time", "end_time", "status"), page);
    }

    public synchronized Map<String, Object> exports(int uid, int page) {
        return page(copies(rows("exports", r -> num(r, "user_id") == uid), "export_id", "customer_type_name", "create_time"), page);
    }

    public synchronized Map<String, Object> exportCustomers(int uid, int exportId) {
        JsonObject e = first("exports", r -> num(r, "export_id") == exportId && num(r, "user_id") == uid);
        return e == null ? fail("记录不存在") : reply(1, "获取成功", e.get("customers").deepCopy());
    }

    /** Everyone's promotions of that type (0 = both types). */
    public synchronized Map<String, Object> extensions(int type, int page) {
        List<JsonObject> list = rows("extensions", r -> type == 0 || num(r, "type") == type);
        return page(copies(list, "extension_id", "user_id", "type", "title", "platform_name", "cover_pic", "create_time"), page);
    }

    public synchronized Map<String, Object> deleteExtension(int uid, int extensionId) {
        JsonObject e = first("extensions", r -> num(r, "extension_id") == extensionId);
        if (e == null) return fail("推广不存在");
        if (num(e, "user_id") != uid) return fail("只能删除自己的推广");
        remove("extensions", r -> r == e);
        return ok("删除成功");
    }

    public synchronized Map<String, Object> visit(int userId, int coverUserId, int browseType) {
        insert("visits", "id", "user_id", userId, "cover_user_id", coverUserId, "browse_type", browseType);
        return ok("访客记录添加成功");
    }

    /** table "articles", "videos" or "posters"; industryId 0 = every industry. */
    public synchronized Map<String, Object> contents(String table, int page, String keyword, int industryId) {
        List<JsonObject> list = rows(table, r -> (industryId == 0 || num(r, "industry_id") == industryId) && matches(str(r, "title"), keyword));
        return page(copies(list, "id", "title", "coverImg"), page);
    }

    // ---- industries ------------------------------------------------------------------------

    public synchronized Map<String, Object> industries() {
        return reply(1, "获取成功", copies(rows("industries", r -> true), "catId", "catName"));
    }

    /** Industries uid follows for content type 1 article, 2 video, 3 poster. */
    public synchronized Map<String, Object> industryFollows(int uid, int type) {
        List<Object> out = new ArrayList<>();
        for (JsonObject f : rows("industry_follows", r -> num(r, "user_id") == uid && num(r, "type") == type)) {
            JsonObject i = industry(num(f, "industry_id"));
            if (i != null) out.add(obj("industry_id", num(i, "catId"), "industry_name", str(i, "catName")));
        }
        return reply(1, "获取成功", out);
    }

    public synchronized Map<String, Object> followIndustry(int uid, int type, int industryId, boolean follow) {
        Predicate<JsonObject> same = r -> num(r, "user_id") == uid && num(r, "type") == type && num(r, "industry_id") == industryId;
        if (!follow) return remove("industry_follows", same) > 0 ? ok("取消成功") : fail("未关注该行业");
        if (industry(industryId) == null) return fail("行业不存在");
        if (first("industry_follows", same) == null) {
            JsonObject row = obj("user_id", uid, "type", type, "industry_id", industryId);
            table("industry_follows").add(row);
        }
        return ok("关注成功");
    }

    // ---- helpers ---------------------------------------------------------------------------

    private JsonObject user(int id) { return first("users", r -> num(r, "id") == id); }
    private JsonObject industry(int id) { return first("industries", r -> num(r, "catId") == id); }
    private JsonObject category(int uid, int catId) {
        return first("categories", r -> num(r, "cat_id") == catId && num(r, "user_id") == uid);
    }

    private JsonObject userInfo(JsonObject u) { return pick(u, "id", "user_type", "headsmall", "user_nickname", "mobile"); }

    private JsonObject userRow(JsonObject u) {
        return obj("userId", num(u, "id"), "userName", str(u, "user_nickname"), "userPhone", str(u, "mobile"), "userPhoto", str(u, "headsmall"));
    }

    /** What a favorite or like of that type points at, or null. */
    private JsonObject target(int type, int id) {
        switch (type) {
            case 1: return first("articles", r -> num(r, "id") == id);
            case 2: return first("videos", r -> num(r, "id") == id);
            case 3: return user(id);
            case 4: case 5: return first("extensions", r -> num(r, "extension_id") == id && num(r, "type") == type - 3);
            default: return null;
        }
    }

    /** Types shown in the same list as type: articles 1/4, videos 2/5, follows 3. */
    private static List<Integer> sameList(int type) {
        return type == 3 ? Collections.singletonList(3) : type == 1 || type == 4 ? Arrays.asList(1, 4) : Arrays.asList(2, 5);
    }

    private static boolean isMark(JsonObject r, int uid, int type, int target) {
        return num(r, "user_id") == uid && num(r, "type") == type && num(r, "target") == target;
    }

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (where.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject first(String table, Predicate<JsonObject> where) {
        List<JsonObject> r = rows(table, where);
        return r.isEmpty() ? null : r.get(0);
    }

    private int remove(String table, Predicate<JsonObject> where) {
        int n = 0;
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (where.test(it.next().getAsJsonObject())) { it.remove(); n++; }
        }
        return n;
    }

    /** Adds a row with the next free id under idKey, then the given key/value pairs. */
    private void insert(String table, String idKey, Object... kv) {
        int max = 0;
        for (JsonObject r : rows(table, r -> true)) max = Math.max(max, num(r, idKey));
        JsonObject row = obj(idKey, max + 1);
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) row.add(e.getKey(), e.getValue());
        table(table).add(row);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static List<Object> copies(List<JsonObject> rows, String... keys) {
        List<Object> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(pick(r, keys));
        return out;
    }

    private static int num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }
    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static boolean matches(String text, String keyword) { return blank(keyword) || text.contains(keyword.trim()); }

    /** 10 a page; page 1 always answers code 1, a later page past the end code 0. */
    private static Map<String, Object> page(List<Object> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (page > 1 && from >= all.size()) return fail("没有更多数据了");
        return reply(1, "获取成功", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))));
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String message) { return reply(1, message, null); }
    static Map<String, Object> fail(String message) { return reply(0, message, null); }
}

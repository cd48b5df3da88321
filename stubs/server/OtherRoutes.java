/*
 * Part of the stand-in for the app's HTTP API server: HomeService's banners, SetParamsService's
 * endpoints, the store service's list of the user's schemes and its shared cases (works.json: list,
 * detail, comments, praise, collect), the form upload of the qiniu SDK, and the version check of
 * DownloadHelper with the files it names (a placeholder app file and a small zip of the 3D pages),
 * and plain pages for the web addresses of the data files.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.BackendServer.FAIL;
import static server.BackendServer.Refused;

final class OtherRoutes {

    /** The versionCode of the app's manifest: the app asking is current. */
    private static final int VERSION_CODE = 48;
    /** The version of the 3D resources that files/threeD.zip holds. */
    private static final int THREE_D_VERSION = 1;

    /** The tolerances (mm) the cabinet-width pickers offer. */
    private static final int[] TOLERANCES = {50, 100, 150};

    private OtherRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        s.route("GET", "banner/index", q -> {
            String module = q.need("module_type");
            JsonObject all = st.data.file("banners");
            if (!all.has(module)) throw new Refused(FAIL, "未知的模块");
            JsonObject r = new JsonObject();
            r.add("list", all.get(module).deepCopy());
            return r;
        });

        // ---- set-params screens ----
        s.route("GET", "SchemeRQS/image_list", q -> {
            JsonArray list = new JsonArray();
            String bType = q.str("scheme_b_type");
            for (JsonElement e : CustomRoutes.forType(st.data.list("banners", "scheme_images"), q.str("scheme_type"))) {
                JsonObject o = e.getAsJsonObject();
                if (bType == null || !o.has("scheme_b_type") || bType.equals(o.get("scheme_b_type").getAsString())) list.add(o);
            }
            return CustomRoutes.listOf(list);
        });
        s.route("POST", "SchemeZHG/math", q -> {
            JsonObject r = new JsonObject();
            r.add("count", counts(q.num("width", 0), 600));
            return r;
        });
        s.route("POST", "SchemeZHGYYST/math", q -> {
            JsonObject r = new JsonObject();
            r.add("count", counts(q.num("width", 0) - q.num("tv_size", 0) * 22, 500));
            return r;
        });
        s.route("POST", "SchemeZHGSJSC/math", q -> {
            JsonObject r = new JsonObject();
            r.add("count", counts(q.num("width", 0), 450));
            return r;
        });

        // ---- the store service: the user's schemes ----
        s.route("POST", "scheme/getMySchemes", q -> {
            State.Account a = st.user(q);
            String type = q.str("scheme_type", "all");
            List<State.Scheme> mine = new ArrayList<>();
            for (State.Scheme sc : st.schemes.values()) {
                if (sc.owner == a.id && !sc.temp && ("all".equals(type) || type.equals(sc.type))) mine.add(sc);
            }
            mine.sort((x, y) -> Integer.compare(Integer.parseInt(y.id), Integer.parseInt(x.id)));
            JsonArray list = new JsonArray();
            for (State.Scheme sc : mine) {
                JsonObject o = new JsonObject();
                o.addProperty("scheme_id", Integer.parseInt(sc.id));
                o.addProperty("scheme_name", sc.name);
                o.addProperty("scheme_type", sc.type);
                o.addProperty("scheme_pic", sc.scheme().has("scheme_pic") && sc.scheme().get("scheme_pic").isJsonPrimitive()
                        ? sc.scheme().get("scheme_pic").getAsString() : "");
                o.addProperty("create_time", sc.time);
                o.addProperty("is_read", sc.completed ? "1" : "0");
                list.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("list", State.page(list, q.num("page_index", 1), q.num("page_size", 20)));
            r.addProperty("total", list.size());
            return r;
        });

        // ---- the store service: shared cases of works.json, their comments, praise and collect ----
        JsonArray comments = st.data.list("works", "comments");
        Map<String, Set<Integer>> praised = new HashMap<>();
        Map<String, Set<Integer>> collected = new HashMap<>();
        s.route("POST", "works/getWorksList", q -> {
            String type = q.str("scheme_type", "0");
            String material = q.str("material_name", "0");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.data.list("works", "works")) {
                JsonObject w = e.getAsJsonObject();
                if (!"0".equals(type) && !type.equals(w.get("scheme_type").getAsString())) continue;
                if (!"0".equals(material) && !material.equals(w.get("material_name").getAsString())) continue;
                found.add(works(w, comments, praised, collected));
            }
            // sort 1 newest, 2 most praised, 3 most viewed first; 0 (recommended) keeps the file's order
            String sort = q.str("sort", "0");
            String key = "1".equals(sort) ? "create_time" : "2".equals(sort) ? "praise_count" : "3".equals(sort) ? "view_count" : null;
            if (key != null) found.sort((x, y) -> Long.compare(y.get(key).getAsLong(), x.get(key).getAsLong()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            JsonArray page = State.page(list, q.num("page_index", 1), q.num("page_size", 20));
            JsonObject r = new JsonObject();
            r.add("works_list", page);
            r.addProperty("count", page.size());
            return r;
        });
        s.route("POST", "works/getWorksDetail", q -> {
            String id = q.need("works_id");
            JsonObject w = State.find(st.data.list("works", "works"), "works_id", id);
            if (w == null) throw new Refused(FAIL, "案例不存在");
            // Readable signed out; is_praise / is_collect are the caller's own.
            State.Account a = q.token == null ? null : st.byToken.get(q.token);
            JsonObject d = works(w, comments, praised, collected);
            d.addProperty("is_praise", a != null && praised.getOrDefault(id, new HashSet<>()).contains(a.id) ? "yes" : "no");
            d.addProperty("is_collect", a != null && collected.getOrDefault(id, new HashSet<>()).contains(a.id) ? "yes" : "no");
            JsonObject r = new JsonObject();
            r.add("works_detail", d);
            return r;
        });
        s.route("POST", "works/getWorksComments", q -> {
            JsonObject r = new JsonObject();
            r.add("comments_list", commentsOf(comments, q.need("works_id")));
            return r;
        });
        s.route("POST", "works/praise", q -> toggle(praised, st.user(q), worksId(st, q)));
        s.route("POST", "works/collect", q -> toggle(collected, st.user(q), worksId(st, q)));
        s.route("POST", "works/comment", q -> {
            State.Account a = st.user(q);
            String id = worksId(st, q);
            String content = q.str("content", "").trim();
            if (content.isEmpty()) throw new Refused(FAIL, "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("works_id", Integer.parseInt(id));
            c.addProperty("comment_id", st.newId());
            c.addProperty("user_id", a.id);
            c.addProperty("username", a.username);
            c.addProperty("avatar", a.avatar);
            c.addProperty("content", content);
            c.addProperty("create_time", System.currentTimeMillis() / 1000);
            c.add("second_comments", new JsonArray());
            comments.add(c);
            return new BackendServer.Reply("评论成功", null);
        });

        // ---- updates: DownloadHelper's version check and the files it downloads ----
        s.route("GET", "index/getVersion", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("version_code", VERSION_CODE);
            r.addProperty("url", s.baseUrl() + "files/update.apk");
            r.addProperty("three_d_version", THREE_D_VERSION);
            r.addProperty("three_d_url", s.baseUrl() + "files/threeD.zip");
            return r;
        });
        s.route("GET", "files/update.apk", q -> "stand-in: no newer app is built here\n".getBytes(StandardCharsets.UTF_8));
        s.route("GET", "files/threeD.zip", q -> threeDZip());

        // ---- the web pages the data files name at {host} (scenes, banners, messages) ----
        s.route("GET", "page.html", q -> {
            String name = q.need("name");
            if (!name.matches("[A-Za-z0-9_-]+")) throw new Refused(FAIL, "页面不存在");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + name
                    + " (stand-in page)</body></html>\n").getBytes(StandardCharsets.UTF_8);
        });

        // ---- uploads: the app asks for a token, then the qiniu SDK posts the file with it ----
        s.route("GET", "qiniu/getToken", q -> {
            st.user(q);
            // The qiniu SDK reads a token as accessKey:sign:base64(put policy with scope and deadline).
            String policy = "{\"scope\":\"stand-in\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "stand-in:upload-" + st.newId() + "-" + System.nanoTime() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            st.uploadTokens.add(token);
            JsonObject r = new JsonObject();
            r.addProperty("token", token);
            return r;
        });
        s.route("POST", "", q -> {
            if (!st.uploadTokens.contains(q.str("token", ""))) throw new Refused(401, "invalid upload token");
            byte[] file = q.parts.get("file");
            if (file == null) throw new Refused(FAIL, "file is missing");
            String key = q.str("key");
            String hash = hash(file);
            if (key == null || key.isEmpty()) key = hash;
            st.uploads.put(key, file);
            Map<String, Object> r = new HashMap<>();
            r.put("key", key);
            r.put("hash", hash);
            return r;
        });
    }

    /** A case of works.json with its counts as they stand. */
    private static JsonObject works(JsonObject w, JsonArray comments, Map<String, Set<Integer>> praised,
                                    Map<String, Set<Integer>> collected) {
        String id = w.get("works_id").getAsString();
        JsonObject o = w.deepCopy();
        o.addProperty("praise_count", w.get("praise_count").getAsInt() + praised.getOrDefault(id, new HashSet<>()).size());
        o.addProperty("collect_count", w.get("collect_count").getAsInt() + collected.getOrDefault(id, new HashSet<>()).size());
        o.addProperty("comment_count", commentsOf(comments, id).size());
        return o;
    }

    private static JsonArray commentsOf(JsonArray comments, String worksId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : comments) {
            if (e.getAsJsonObject().get("works_id").getAsString().equals(worksId)) list.add(e.deepCopy());
        }
        return list;
    }

    private static String worksId(State st, BackendServer.Req q) {
        String id = q.need("works_id");
        if (State.find(st.data.list("works", "works"), "works_id", id) == null) throw new Refused(FAIL, "案例不存在");
        return id;
    }

    /** Adds or takes the user from the case's set; "yes" when the user is in it afterwards. */
    private static String toggle(Map<String, Set<Integer>> sets, State.Account a, String worksId) {
        Set<Integer> set = sets.computeIfAbsent(worksId, k -> new HashSet<>());
        return set.remove(a.id) ? "no" : set.add(a.id) ? "yes" : "no";
    }

    /** For each tolerance, how many cabinets of about unit mm fill the width less it. */
    private static JsonObject counts(int width, int unit) {
        JsonObject c = new JsonObject();
        for (int t : TOLERANCES) c.addProperty(String.valueOf(t), Math.max(1, Math.round((width - t) / (float) unit)));
        return c;
    }

    /** The 3D resources as the app unzips them into its threeD folder: the index.html it opens there. */
    private static byte[] threeDZip() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>3D</title></head><body>3D resources (stand-in)</body></html>\n"
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String hash(byte[] b) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(b));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

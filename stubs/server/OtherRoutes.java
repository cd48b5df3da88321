/*
 * Part of the stand-in for the app's HTTP API server: HomeService's banners, SetParamsService's
 * endpoints, the store service's list of the user's schemes, and the form upload of the qiniu SDK.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.FAIL;
import static server.BackendServer.Refused;

final class OtherRoutes {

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

        // ---- uploads: the app asks for a token, then the qiniu SDK posts the file with it ----
        s.route("GET", "qiniu/getToken", q -> {
            st.user(q);
            String token = "upload-" + st.newId() + "-" + System.nanoTime();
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

    /** For each tolerance, how many cabinets of about unit mm fill the width less it. */
    private static JsonObject counts(int width, int unit) {
        JsonObject c = new JsonObject();
        for (int t : TOLERANCES) c.addProperty(String.valueOf(t), Math.max(1, Math.round((width - t) / (float) unit)));
        return c;
    }

    private static String hash(byte[] b) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(b));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Part of the stand-in for the app's HTTP API server: CustomService's endpoints (the designers'
 * catalogue, recommended cases, and the schemes of each cabinet type: store, update, complete).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static server.BackendServer.FAIL;
import static server.BackendServer.NO_COUPON;
import static server.BackendServer.NO_PERMISSION;
import static server.BackendServer.Refused;
import static server.BackendServer.Reply;

final class CustomRoutes {

    /** The path prefix of each cabinet type's scheme endpoints, and the type it stores. */
    private static final String[][] SCHEME_PATHS = {
            {"SchemeBZ", "BZ"}, {"SchemeQW", "QW"}, {"SchemeRQS", "RQS"}, {"SchemeZHG", "ZHG"},
            {"SchemeXGG", "XGG"}, {"schemeZHGSJSC", "ZHGSJSC"}, {"schemeZHGYYST", "ZHGYYST"}, {"SchemeYM", "YM"},
    };

    private CustomRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // ---- colours: colors.json ----
        s.route("POST", "customized/getCabinetColor", q -> listOf(forType(st.data.list("colors", "cabinet_colors"), q.str("scheme_type"))));
        s.route("POST", "customized/getColors", q -> {
            // Every catalogue colour the designers draw with (cabinet and door colours), whose
            // pictures the main screen downloads.
            JsonArray list = st.data.list("colors", "cabinet_colors");
            list.addAll(st.data.list("colors", "door_colors"));
            return listOf(list);
        });
        s.route("POST", "customized/getCabinetColorNew", q -> colorsByCategory(st, q));
        s.route("POST", "customized/doorColorNew", q -> colorsByCategory(st, q));
        s.route("POST", "customized/getCabinetDoorColor", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : forType(st.data.list("colors", "door_colors"), q.str("scheme_type"))) {
                if (inCategory(st, e.getAsJsonObject(), q.str("category_id"))) list.add(e);
            }
            return listOf(list);
        });
        s.route("POST", "customized/doorColor", q -> listOf(st.data.list("colors", "door_colors")));
        s.route("GET", "customized/categoryNew", q -> {
            JsonArray list = forType(st.data.list("colors", "categories"), q.str("scheme_type"));
            // A signed-in user's enterprise colours (Customized/colorSave) come as one more category.
            State.Account a = q.token == null ? null : st.byToken.get(q.token);
            boolean own = a != null && st.colors(a).size() > 0;
            if (own) {
                JsonObject c = new JsonObject();
                c.addProperty("category_id", st.colorOwner(a));
                c.addProperty("category_name", a.enterpriseName.isEmpty() ? "我的颜色" : a.enterpriseName);
                c.addProperty("enterprise_id", st.colorOwner(a));
                JsonArray subs = st.categories(a).deepCopy();
                for (JsonElement sub : subs) sub.getAsJsonObject().addProperty("enterprise_id", st.colorOwner(a));
                c.add("sub_category", subs);
                list.add(c);
            }
            JsonObject r = new JsonObject();
            r.addProperty("customized_color", own ? 1 : 0);
            r.add("category_list", list);
            return r;
        });
        s.route("POST", "customized/getColorPicsByColorNo", q -> {
            String no = q.need("color_no");
            // A scheme_type asks for a door colour; without one a cabinet colour comes first.
            JsonObject c = q.str("scheme_type") == null
                    ? first(State.find(st.data.list("colors", "cabinet_colors"), "color_no", no), State.find(st.data.list("colors", "door_colors"), "color_no", no))
                    : first(State.find(st.data.list("colors", "door_colors"), "color_no", no), State.find(st.data.list("colors", "cabinet_colors"), "color_no", no));
            if (c == null) throw new Refused(FAIL, "颜色不存在");
            JsonObject r = new JsonObject();
            r.add("detail", c);
            return r;
        });
        s.route("POST", "customized/floorColor", q -> listOf(st.data.list("floors_walls", "floor_colors")));
        s.route("POST", "customized/wallColor", q -> listOf(st.data.list("floors_walls", "wall_colors")));
        s.route("POST", "customized/getFloorDetail", q -> info(st.data.list("floors_walls", "floor_colors"), q.need("floor_id"), "地板不存在"));
        s.route("POST", "customized/getWallDetail", q -> info(st.data.list("floors_walls", "wall_colors"), q.need("wall_id"), "墙面不存在"));

        // ---- doors, modules, goods, decorations ----
        s.route("POST", "customized/doorStyle", q -> {
            // One answer serves the three shapes the app reads from this path: list for
            // ColorList, config_data for ZHDoorList.
            JsonObject r = listOf(forType(st.data.list("door_styles", "door_styles"), q.str("scheme_type")));
            r.add("config_data", st.data.obj("door_styles", "config_data"));
            return r;
        });
        s.route("POST", "customized/getComponentsModule", q -> {
            int height = q.num("height", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : forType(st.data.list("modules", "modules"), q.str("scheme_type"))) {
                JsonObject m = e.getAsJsonObject();
                if (height == 0 || m.get("max_height").getAsInt() >= height) list.add(m);
            }
            return listOf(list);
        });
        s.route("POST", "customized/getComponentsCombine", q -> listOf(st.data.list("modules", "combines")));
        s.route("POST", "customized/AI_YG", q -> listOf(smartLayouts(st.data.list("modules", "combines"),
                "BZ".equals(q.str("scheme_type")), q.num("scheme_width", 0), q.num("scheme_height", 0))));
        s.route("POST", "customized/item", q -> {
            String classify = q.need("classify_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.list("goods", "goods")) {
                if (classify.equals(e.getAsJsonObject().get("classify_id").getAsString())) list.add(e);
            }
            if (State.find(st.data.list("goods", "classify"), "classify_id", classify) == null) throw new Refused(FAIL, "分类不存在");
            return listOf(list);
        });
        s.route("POST", "customized/item_zhg", q -> {
            String type = q.str("type", "0");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.list("goods", "goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("zhg_type") && ("0".equals(type) || type.equals(g.get("zhg_type").getAsString()))) list.add(g);
            }
            return listOf(list);
        });
        s.route("POST", "customized/itemClassify", q -> listOf(forType(st.data.list("goods", "classify"), q.str("cabinet_type"))));
        s.route("POST", "customized/getAllItems", q -> {
            JsonArray groups = new JsonArray();
            for (JsonElement c : forType(st.data.list("goods", "classify"), q.str("cabinet_type"))) {
                JsonObject g = c.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement e : st.data.list("goods", "goods")) {
                    if (e.getAsJsonObject().get("classify_id").getAsString().equals(g.get("classify_id").getAsString())) items.add(e);
                }
                g.add("items", items);
                groups.add(g);
            }
            return listOf(groups);
        });
        s.route("GET", "customized/decorationList", q -> st.data.obj("decorations", "decoration_list"));
        s.route("GET", "customized/getAllDecorations", q -> listOf(st.data.list("decorations", "decorations")));

        // ---- recommended cases: recommend_cases.json; a stored scheme's id reads it back ----
        s.route("POST", "customized/recommendWork", q -> {
            String type = q.str("scheme_type");
            int width = q.num("user_width", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : forType(st.data.list("recommend_cases", "cases"), type)) {
                JsonObject c = e.getAsJsonObject();
                if (width != 0 && (width < c.get("min_width").getAsInt() || width > c.get("max_width").getAsInt())) continue;
                JsonObject item = new JsonObject();
                item.add("works_id", c.get("works_id"));
                item.add("scheme_pic", c.get("scheme_pic"));
                item.add("shapespark_url", c.get("shapespark_url"));
                list.add(item);
            }
            return listOf(list);
        });
        s.route("POST", "works/getSchemeDetailByWorks", q -> {
            String id = q.need("works_id");
            JsonObject c = State.find(st.data.list("recommend_cases", "cases"), "works_id", id);
            if (c != null) {
                c.remove("scheme_types");
                c.remove("min_width");
                c.remove("max_width");
                return c;
            }
            State.Scheme sc = st.schemes.get(id);
            if (sc == null) throw new Refused(FAIL, "案例不存在");
            JsonObject r = new JsonObject();
            r.addProperty("scheme_id", sc.id);
            r.addProperty("scheme_name", sc.name);
            r.addProperty("scheme_type", sc.type);
            r.add("serial_array", sc.scheme().deepCopy());
            copy(sc.scheme(), r, "scheme_s_type", "scheme_b_type", "user_width", "user_height");
            return r;
        });

        // ---- case picker: the recommended cases of a type that fit the user's width ----
        String[][] listCases = {{"SchemeRQS/step1", "RQS"}, {"SchemeQW/step1", "QW"}, {"SchemeZHG/create", "ZHG"},
                {"SchemeZHGSJSC/create", "ZHGSJSC"}, {"SchemeZHGYYST/create", "ZHGYYST"}};
        for (String[] c : listCases) {
            s.route("POST", c[0], q -> {
                JsonObject r = new JsonObject();
                r.add("schemes", fittingCases(st, c[1], q));
                return r;
            });
        }
        // These types answer with the one best-fitting case.
        String[][] oneCase = {{"SchemeYM/create", "YM"}, {"SchemeXGG/create", "XGG"}, {"SchemeBZ/create", "BZ"}};
        for (String[] c : oneCase) {
            s.route("POST", c[0], q -> {
                JsonArray fit = fittingCases(st, c[1], q);
                if (fit.size() == 0) throw new Refused(FAIL, "没有相关案例");
                JsonObject r = new JsonObject();
                r.add("scheme", fit.get(0));
                return r;
            });
        }
        // A cloakroom room: step1 stores the room's scheme, getCabinets lists the cases fitted into it.
        s.route("POST", "schemeYMJ/step1", q -> {
            State.Account a = st.user(q);
            State.Scheme sc = new State.Scheme();
            sc.id = String.valueOf(st.newId());
            sc.owner = a.id;
            sc.type = "YMJ";
            sc.name = "衣帽间";
            sc.body = q.json == null ? new JsonObject() : q.json.deepCopy();
            st.schemes.put(sc.id, sc);
            JsonObject r = new JsonObject();
            r.addProperty("scheme_id", sc.id);
            return r;
        });
        s.route("POST", "SchemeYMJ/getCabinets", q -> {
            own(st, q, q.str("scheme_id"));
            return listOf(fittingCases(st, "YMJ", null));
        });

        // ---- schemes: stored per user, kept in memory ----
        BackendServer.Handler complete = q -> {
            State.Scheme sc = own(st, q, q.str("scheme_id"));
            sc.completed = true;
            return Prices.calculate(st.data, sc.scheme(), sc.count);
        };
        // The hung cupboard's price (bom screen, type 512) is asked for under its own path.
        s.route("POST", "SchemeDGG/complete", complete);
        for (String[] p : SCHEME_PATHS) {
            String type = p[1];
            s.route("POST", p[0] + "/store", q -> store(st, q, type));
            s.route("POST", p[0] + "/update", q -> {
                State.Scheme sc = own(st, q, q.str("scheme_id"));
                JsonObject scheme = schemeOf(q);
                sc.body = q.json.deepCopy();
                if (scheme.has("scheme_name")) sc.name = scheme.get("scheme_name").getAsString();
                sc.completed = false;
                return new Reply("更新成功", null);
            });
            s.route("POST", p[0] + "/complete", complete);
        }
        s.route("POST", "SchemeYMJ/complete", q -> {
            State.Scheme sc = own(st, q, q.str("scheme_id"));
            sc.completed = true;
            JsonArray all = new JsonArray();
            all.add(Prices.calculate(st.data, sc.scheme(), sc.count));
            JsonObject r = new JsonObject();
            r.add("complete", all);
            return r;
        });
        s.route("POST", "scheme/storeTemp", q -> {
            State.Account a = st.user(q);
            State.Scheme sc = new State.Scheme();
            sc.id = "temp" + st.newId();
            sc.owner = a.id;
            sc.temp = true;
            sc.body = q.json == null ? new JsonObject() : q.json.deepCopy();
            sc.type = sc.scheme().has("scheme_type") ? sc.scheme().get("scheme_type").getAsString() : "";
            st.schemes.put(sc.id, sc);
            JsonObject r = new JsonObject();
            r.addProperty("temp_uuid", sc.id);
            return r;
        });
        s.route("POST", "Scheme/updateProduct", q -> {
            State.Scheme sc = own(st, q, q.str("scheme_id"));
            int count = q.num("count", 0);
            if (count <= 0) throw new Refused(FAIL, "数量错误");
            sc.count = count;
            JsonObject r = new JsonObject();
            r.addProperty("count", count);
            return r;
        });
        s.route("POST", "customized/saveShare", q -> {
            State.Scheme sc = own(st, q, q.str("scheme_id"));
            sc.sharePic = q.need("scheme_pic_two");
            JsonObject r = new JsonObject();
            r.addProperty("share_id", Integer.parseInt(sc.id));
            return r;
        });
    }

    /** Saves a new scheme: login, then VIP, then a save coupon are needed, as the app expects. */
    private static Object store(State st, BackendServer.Req q, String type) {
        State.Account a = st.user(q);
        JsonObject scheme = schemeOf(q);
        if (a.status != 2) throw new Refused(NO_PERMISSION, "您还没有软件使用权限");
        if (a.availableTimes <= 0) throw new Refused(NO_COUPON, "保存券不足，请购买保存券");
        a.availableTimes--;
        State.Scheme sc = new State.Scheme();
        sc.id = String.valueOf(st.newId());
        sc.owner = a.id;
        sc.type = type;
        sc.body = q.json.deepCopy();
        sc.name = scheme.has("scheme_name") && !scheme.get("scheme_name").isJsonNull() ? scheme.get("scheme_name").getAsString() : "我的方案";
        sc.couponUsed = true;
        st.schemes.put(sc.id, sc);
        JsonObject r = new JsonObject();
        r.addProperty("id", sc.id);
        r.addProperty("deduction_fee", 1);
        return new Reply("保存成功", r);
    }

    /**
     * The scheme of each recommended case of the type whose width range holds the request's width
     * (none: any), in the hole of the request's width and height.
     */
    private static JsonArray fittingCases(State st, String type, BackendServer.Req q) {
        int width = q == null ? 0 : q.num("width", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : forType(st.data.list("recommend_cases", "cases"), type)) {
            JsonObject c = e.getAsJsonObject();
            if (!type.equals(c.get("scheme_type").getAsString())) continue;
            if (width != 0 && (width < c.get("min_width").getAsInt() || width > c.get("max_width").getAsInt())) continue;
            JsonObject scheme = c.getAsJsonObject("serial_array");
            scheme.add("scheme_pic", c.get("scheme_pic"));
            // The wardrobe designers lay their doors in the hole the user measured.
            if (width != 0 && q.str("height") != null) {
                scheme.addProperty("scheme_hole_width", q.str("width"));
                scheme.addProperty("scheme_hole_height", q.str("height"));
                scheme.addProperty("scheme_hole_sl_height", q.str("height"));
            }
            out.add(scheme);
        }
        return out;
    }

    /**
     * The smart-match layouts of a wardrobe cell of width w and height h (mm), one per row of the
     * designer's 组件 menu, in its order: 0 boards, 1 a board with a rail under it, 2 drawers, 3
     * trouser racks, then each combine of getComponentsCombine standing on a board. Parts carry the
     * cell's own fields (mm, top from the cell's top) and the names of the wardrobe's menu
     * (标准衣柜… for BZ, 自定义衣柜… else): a board 400 below the top, or the rail for row 1, boards
     * every 352 below it, and the row's own part at the foot. Drawers and trouser racks span a cell
     * 400–944 wide (CustomLayout.checkComponentWidth); in a wider cell they stand, at most 944
     * wide, left of a 中立板 (25 wide, mid-cell), at which the designer divides the cell; where a
     * half is under 400 they are left out. A combine's parts each span their side of the 中立板,
     * a board holding drawers at most 944 wide.
     */
    private static JsonArray smartLayouts(JsonArray combines, boolean bz, int w, int h) {
        String kind = bz ? "标准衣柜" : "自定义衣柜";
        String board = bz ? "MH" : "ZH";
        boolean spans = w >= 400 && w <= 944 && !(bz && (w == 424 || w == 368));
        int half = Math.min(944, (w - 25) / 2);
        JsonArray list = new JsonArray();
        for (int row = 0; row < 4 + combines.size(); row++) {
            JsonObject combine = row > 3 ? combines.get(row - 4).getAsJsonObject() : null;
            int foot = combine != null ? h - 352 - combine.get("height").getAsInt() : row > 1 ? h - 640 : h;
            JsonArray parts = new JsonArray();
            parts.add(row == 1 ? part(kind + (bz ? "衣通杆" : "横隔板衣通杆"), board + "-YTG", w, 50, 0, 400)
                    : part(kind + "横隔板", board, w, 25, 0, 400));
            for (int top = row == 1 ? 1456 : 752; top <= foot - 352; top += 352) parts.add(part(kind + "横隔板", board, w, 25, 0, top));
            JsonObject middle = part(kind + "中立板", "ZZ", 25, h - foot, (w - 25) / 2, foot);
            if (combine != null) {
                parts.add(part(kind + "横隔板", board, w, 25, 0, h - 352));
                middle.addProperty("s_height_mm", combine.get("height").getAsInt());
                for (JsonElement e : combine.getAsJsonArray("products")) {
                    // Drawn at the combine's least width with 标准衣柜 names; renamed for the type.
                    String json = bz ? e.toString() : e.toString().replace("标准衣柜衣通杆", "自定义衣柜横隔板衣通杆")
                            .replace("标准衣柜", "自定义衣柜").replace("\"MH", "\"ZH");
                    JsonObject p = JsonParser.parseString(json).getAsJsonObject();
                    boolean left = p.get("m_left_mm").getAsInt() < combine.get("min_width").getAsInt() / 2;
                    int side = left ? (w - 25) / 2 : w - 25 - (w - 25) / 2;
                    p.addProperty("m_left_mm", left ? 0 : w - side);
                    p.addProperty("s_width_mm", p.getAsJsonArray("com_products").size() > 0 ? Math.min(944, side) : side);
                    middle.getAsJsonArray("com_products").add(p);
                }
                parts.add(middle);
            } else if (row > 1 && (spans || half >= 400)) {
                JsonObject unit = part(kind + "横隔板", board, spans ? w : half, 25, 0, spans ? foot : 0);
                for (int i = 0; i < (row == 2 ? 2 : 1); i++) {
                    unit.getAsJsonArray("com_products").add(row == 2 ? part(kind + "拉篮", "L00", spans ? w : half, 200, 0, 57 + i * 224)
                            : part(kind + "裤抽", "K", spans ? w : half, 60, 0, 57));
                }
                if (spans) parts.add(unit);
                else {
                    middle.getAsJsonArray("com_products").add(unit);
                    parts.add(middle);
                }
            }
            JsonObject layout = new JsonObject();
            layout.add("products", parts);
            list.add(layout);
        }
        return list;
    }

    /** A part of a cell, sizes and place in mm. */
    private static JsonObject part(String name, String type, int width, int height, int left, int top) {
        JsonObject p = new JsonObject();
        p.addProperty("product_name", name);
        p.addProperty("product_type", type);
        p.addProperty("s_width_mm", width);
        p.addProperty("s_height_mm", height);
        p.addProperty("m_left_mm", left);
        p.addProperty("m_top_mm", top);
        p.add("com_products", new JsonArray());
        p.add("acc_products", new JsonArray());
        return p;
    }

    /** The scheme object of a JSON store or update body. */
    private static JsonObject schemeOf(BackendServer.Req q) {
        if (q.json == null) throw new Refused(FAIL, "缺少方案数据");
        JsonElement s = q.json.get("scheme");
        if (s == null || !s.isJsonObject()) throw new Refused(FAIL, "缺少方案数据");
        return s.getAsJsonObject();
    }

    /** The user's stored scheme of that id, or the code's answers for no login / unknown id. */
    private static State.Scheme own(State st, BackendServer.Req q, String id) {
        State.Account a = st.user(q);
        State.Scheme sc = id == null ? null : st.schemes.get(id);
        if (sc == null || sc.owner != a.id) throw new Refused(FAIL, "方案不存在");
        return sc;
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /** The items for a scheme type: those whose scheme_types name it, or that name none. */
    static JsonArray forType(JsonArray all, String type) {
        if (type == null || type.isEmpty()) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            JsonElement types = o.remove("scheme_types");
            if (types == null || types.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(type))) out.add(o);
        }
        return out;
    }

    /**
     * A ColorWithTypeList: the door colours grouped by sub-category, for a category (0: all). The
     * menus ask with enterprise_id 1 (or 0, or a standard category's) for the standard colours and
     * -1 for the user's own (category -1: all); categoryNew lists the own ones under the owner's id.
     */
    private static Object colorsByCategory(State st, BackendServer.Req q) {
        String categoryId = q.str("category_id", "0");
        JsonArray subs = new JsonArray();
        JsonArray colors;
        int enterprise = q.num("enterprise_id", 0);
        if (enterprise == -1 || enterprise > 1) {
            State.Account a = st.user(q);
            if (enterprise != -1 && enterprise != st.colorOwner(a)) throw new Refused(FAIL, "分类不存在");
            colors = st.colors(a).deepCopy();
            boolean all = "0".equals(categoryId) || "-1".equals(categoryId) || String.valueOf(enterprise).equals(categoryId);
            for (JsonElement c : st.categories(a)) {
                if (all || categoryId.equals(c.getAsJsonObject().get("category_id").getAsString())) subs.add(c);
            }
        } else {
            colors = forType(st.data.list("colors", "door_colors"), q.str("scheme_type"));
            for (JsonElement p : st.data.list("colors", "categories")) {
                JsonObject parent = p.getAsJsonObject();
                boolean whole = "0".equals(categoryId) || categoryId.equals(parent.get("category_id").getAsString());
                for (JsonElement sub : parent.getAsJsonArray("sub_category")) {
                    if (whole || categoryId.equals(sub.getAsJsonObject().get("category_id").getAsString())) subs.add(sub);
                }
            }
        }
        if (subs.size() == 0) throw new Refused(FAIL, "分类不存在");
        JsonArray groups = new JsonArray();
        for (JsonElement sub : subs) {
            JsonObject g = new JsonObject();
            g.add("category_id", sub.getAsJsonObject().get("category_id"));
            g.add("category_name", sub.getAsJsonObject().get("category_name"));
            JsonArray list = new JsonArray();
            for (JsonElement c : colors) {
                JsonObject color = c.getAsJsonObject();
                if (color.get("category_id").getAsString().equals(g.get("category_id").getAsString())) {
                    if (!color.has("img_src_row_light") && color.has("color_image")) color.add("img_src_row_light", color.get("color_image"));
                    if (!color.has("origin_img_src") && color.has("color_image")) color.add("origin_img_src", color.get("color_image"));
                    list.add(color);
                }
            }
            g.add("color_list", list);
            groups.add(g);
        }
        JsonObject r = new JsonObject();
        r.add("category_list", groups);
        JsonArray inlay = new JsonArray();
        JsonObject first = null;
        // Inlay colours go with a door style that takes an inlay (support_inlay in door_styles.json).
        JsonObject style = State.find(st.data.list("door_styles", "door_styles"), "door_style", q.str("door_style", ""));
        boolean inlays = style != null && style.get("support_inlay").getAsInt() == 1;
        for (JsonElement g : groups) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("color_list")) {
                if (first == null) first = c.getAsJsonObject();
                if (inlays && c.getAsJsonObject().has("inlay")) inlay.add(c);
            }
        }
        r.add("inlay_list", inlay);
        r.add("default_color", first);
        r.add("default_inlay_color", inlay.size() > 0 ? inlay.get(0) : null);
        return r;
    }

    private static boolean inCategory(State st, JsonObject color, String categoryId) {
        if (categoryId == null || categoryId.isEmpty() || "0".equals(categoryId)) return true;
        String own = color.get("category_id").getAsString();
        if (own.equals(categoryId)) return true;
        JsonObject parent = State.find(st.data.list("colors", "categories"), "category_id", categoryId);
        return parent != null && State.find(parent.getAsJsonArray("sub_category"), "category_id", own) != null;
    }

    private static Object info(JsonArray list, String id, String unknown) {
        JsonObject o = State.find(list, "id", id);
        if (o == null) throw new Refused(FAIL, unknown);
        JsonObject r = new JsonObject();
        r.add("info", o);
        return r;
    }

    private static JsonObject first(JsonObject a, JsonObject b) {
        return a != null ? a : b;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }
}

/*
 * Part of the stand-in for the app's HTTP API server: SymeMexService's endpoints (home page,
 * sub-accounts, save coupons, messages, design cases, the enterprise's colours, promotion).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static server.BackendServer.FAIL;
import static server.BackendServer.Refused;
import static server.BackendServer.Reply;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        s.route("GET", "Index/getHomeData", q -> {
            JsonObject home = st.data.obj("home", "home");
            home.add("image_list", st.data.list("banners", "home"));
            // The design cases grouped by category, as the home page lists them.
            JsonArray groups = new JsonArray();
            for (JsonElement c : st.data.list("design_cases", "categories")) {
                JsonArray cases = casesOf(st, c.getAsJsonObject().get("category_id").getAsString());
                if (cases.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.add("category_name", c.getAsJsonObject().get("category_name"));
                g.add("case_list", cases);
                groups.add(g);
            }
            home.add("case_list_new", groups);
            JsonArray messages = st.data.list("messages", "messages");
            home.addProperty("last_message_id", messages.size() == 0 ? 0
                    : messages.get(messages.size() - 1).getAsJsonObject().get("message_id").getAsInt());
            return home;
        });

        // ---- the boss's sub-accounts ----
        s.route("GET", "EnterpriseUser/userList", q -> {
            State.Account boss = boss(st, q);
            JsonArray all = new JsonArray();
            all.add(staffBean(boss, boss));
            for (State.Account a : st.staff(boss)) all.add(staffBean(a, boss));
            JsonObject r = new JsonObject();
            r.addProperty("available_count", boss.seats);
            r.addProperty("used_count", st.staff(boss).size());
            r.add("user_list", State.page(all, q.num("page_index", 1), q.num("page_size", 20)));
            return r;
        });
        s.route("GET", "EnterpriseUser/userSave", q -> {
            State.Account boss = boss(st, q);
            int id = q.num("id", 0);
            String mobile = q.need("mobile");
            State.Account a;
            if (id == 0) {
                if (st.staff(boss).size() >= boss.seats) throw new Refused(FAIL, "可用账号数量不足");
                a = st.byMobile.get(mobile);
                if (a == null) {
                    a = st.create(mobile, null);
                } else if (a.enterpriseId != 0) {
                    throw new Refused(FAIL, "该手机号已加入企业");
                }
                a.enterpriseId = boss.id;
                a.enterpriseName = boss.enterpriseName;
            } else {
                a = staffMember(st, boss, id);
                State.Account other = st.byMobile.get(mobile);
                if (other != null && other != a) throw new Refused(FAIL, "该手机号已被使用");
                st.byMobile.remove(a.mobile);
                a.mobile = mobile;
                st.byMobile.put(mobile, a);
            }
            a.username = q.str("user_name", a.username);
            if (q.str("remark") != null) a.remark = q.str("remark");
            if (q.str("test_end_time") != null) a.testEndTime = Long.parseLong(q.str("test_end_time"));
            return new Reply("保存成功", null);
        });
        s.route("GET", "EnterpriseUser/userDelete", q -> {
            State.Account a = staffMember(st, boss(st, q), q.num("id", 0));
            a.enterpriseId = 0;
            a.enterpriseName = "";
            return new Reply("删除成功", null);
        });
        s.route("POST", "EnterpriseUser/promoteList", q -> {
            State.Account boss = boss(st, q);
            int id = q.num("id", 0);
            if (id != boss.id) staffMember(st, boss, id);
            // The sample promotion records of promotions.json stand for every member's.
            return listOf(State.page(st.data.list("promotions", "commissions"), q.num("page_index", 1), q.num("page_size", 20)));
        });

        // ---- save coupons: unpaid unless a test lets a payment through ----
        s.route("GET", "User/getSaveCouponList", q -> {
            st.user(q);
            JsonObject r = new JsonObject();
            r.add("save_coupon_list", st.data.list("promotions", "save_coupons"));
            r.addProperty("remainder_money", 0);
            return r;
        });
        s.route("POST", "User/saveCouponPay", q -> {
            State.Account a = st.user(q);
            JsonObject product = State.find(st.data.list("promotions", "save_coupons"), "id", q.need("id"));
            if (product == null) throw new Refused(FAIL, "套餐不存在");
            JsonObject r = new JsonObject();
            if ("balance".equals(q.str("pay_type"))) {
                r.addProperty("deduction", a.paymentAccepted);
            } else if (a.paymentAccepted) {
                r.addProperty("result", "order_id=" + st.newId());
            } else {
                throw new Refused(FAIL, "支付未开通");
            }
            if (a.paymentAccepted) {
                a.paymentAccepted = false;
                int times = product.get("times").getAsInt();
                a.availableTimes += times;
                JsonObject h = new JsonObject();
                h.addProperty("count", times);
                h.addProperty("mobile", a.mobile);
                h.addProperty("pay_time", System.currentTimeMillis() / 1000);
                a.couponHistory.add(h);
            }
            return new Reply("下单成功", r);
        });
        s.route("GET", "User/saveCouponRechargeHistory", q -> {
            State.Account a = st.user(q);
            return historyOf(State.page(a.couponHistory, q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("GET", "User/saveCouponUseHistory", q -> {
            State.Account a = st.user(q);
            JsonArray used = new JsonArray();
            for (State.Scheme sc : st.schemes.values()) {
                if (sc.owner != a.id || !sc.couponUsed) continue;
                JsonObject h = new JsonObject();
                h.addProperty("count", 1);
                h.addProperty("mobile", a.mobile);
                h.addProperty("pay_time", sc.time);
                used.add(h);
            }
            return historyOf(State.page(used, q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("GET", "User/saveCouponStatistics", q -> {
            State.Account a = st.user(q);
            int used = 0;
            for (State.Scheme sc : st.schemes.values()) if (sc.owner == a.id && sc.couponUsed) used++;
            JsonObject r = new JsonObject();
            r.addProperty("total", used + a.availableTimes);
            r.addProperty("used", used);
            r.addProperty("remain", a.availableTimes);
            return r;
        });

        // ---- messages: messages.json, read marks per user ----
        s.route("POST", "User/myMessageList", q -> {
            State.Account a = st.user(q);
            JsonArray list = new JsonArray();
            JsonArray all = st.data.list("messages", "messages");
            // Newest first (messages.json is oldest first), as the message centre keeps the first one's id.
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                m.addProperty("is_read", a.readMessages.contains(m.get("message_id").getAsInt()) ? 1 : 0);
                list.add(m);
            }
            return listOf(State.page(list, q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("POST", "User/myMessageRead", q -> {
            State.Account a = st.user(q);
            JsonArray all = st.data.list("messages", "messages");
            for (String id : q.need("message_ids").split(",")) {
                if (State.find(all, "message_id", id.trim()) == null) throw new Refused(FAIL, "消息不存在");
                a.readMessages.add(Integer.parseInt(id.trim()));
            }
            return null;
        });
        s.route("GET", "User/getCommissionInfo", q -> {
            st.user(q);
            JsonObject c = State.find(st.data.list("promotions", "commissions"), "id", q.need("commission_id"));
            if (c == null) throw new Refused(FAIL, "记录不存在");
            JsonObject r = new JsonObject();
            r.add("commission_info", c.get("commission_info"));
            return r;
        });

        // ---- design cases: design_cases.json ----
        s.route("GET", "SchemeRecommend/getCategoryNew", q -> listOf(st.data.list("design_cases", "categories")));
        s.route("POST", "SchemeRecommend/getListNew", q -> {
            String category = q.str("category_id", "");
            JsonArray list = category.isEmpty() || "0".equals(category) ? casesOf(st, null) : casesOf(st, category);
            return listOf(State.page(list, q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("POST", "SchemeRecommend/clickCount", q -> {
            String id = q.need("scheme_id");
            if (State.find(st.data.list("design_cases", "cases"), "scheme_id", id) == null) throw new Refused(FAIL, "案例不存在");
            st.clicks.merge(id, 1, Integer::sum);
            return null;
        });

        // ---- the enterprise's colours and categories, seeded from colors.json ----
        s.route("GET", "Customized/colorList", q -> {
            JsonArray colors = st.colors(st.user(q));
            JsonObject r = new JsonObject();
            r.add("color_list", State.page(colors, q.num("page_index", 1), q.num("page_size", 20)));
            return r;
        });
        s.route("GET", "Customized/categoryList", q -> {
            JsonObject r = new JsonObject();
            r.add("category_list", st.categories(st.user(q)).deepCopy());
            return r;
        });
        s.route("POST", "Customized/categorySave", q -> {
            State.Account a = st.user(q);
            JsonElement sent = JsonParser.parseString(q.need("category_data"));
            if (!sent.isJsonArray()) throw new Refused(FAIL, "参数错误: category_data");
            JsonArray list = st.categories(a);
            JsonArray next = new JsonArray();
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String name = c.has("category_name") ? c.get("category_name").getAsString() : "";
                if (name.isEmpty()) throw new Refused(FAIL, "分类名称不能为空");
                int id = c.has("category_id") ? c.get("category_id").getAsInt() : 0;
                if (id != 0 && State.find(list, "category_id", String.valueOf(id)) == null) throw new Refused(FAIL, "分类不存在");
                JsonObject n = new JsonObject();
                n.addProperty("category_id", id == 0 ? st.newId() : id);
                n.addProperty("category_name", name);
                next.add(n);
            }
            while (list.size() > 0) list.remove(0);
            list.addAll(next);
            return new Reply("保存成功", null);
        });
        s.route("POST", "Customized/categoryDelete", q -> {
            JsonArray list = st.categories(st.user(q));
            JsonObject c = State.find(list, "category_id", q.need("category_id"));
            if (c == null) throw new Refused(FAIL, "分类不存在");
            list.remove(c);
            return new Reply("删除成功", null);
        });
        s.route("GET", "Customized/colorDetail", q -> {
            JsonObject c = State.find(st.colors(st.user(q)), "color_id", q.need("color_id"));
            if (c == null && q.num("color_id", 0) == 0) {
                // Id 0 is a new colour: a blank one to fill in, its colours white.
                c = new JsonObject();
                for (String k : new String[]{"border_color", "alloy_color", "alloy_color_black", "material_color", "handle_color",
                        "figure_color", "figure_color_dark", "figure_border_color", "figure_metal_color"}) c.addProperty(k, "#FFFFFF");
            }
            if (c == null) throw new Refused(FAIL, "颜色不存在");
            JsonObject r = new JsonObject();
            r.add("color_info", c.deepCopy());
            return r;
        });
        s.route("POST", "Customized/colorSave", q -> {
            State.Account a = st.user(q);
            JsonArray colors = st.colors(a);
            int id = q.num("color_id", 0);
            JsonObject c;
            if (id == 0) {
                c = new JsonObject();
                id = st.newId();
                c.addProperty("color_id", id);
                c.addProperty("create_time", System.currentTimeMillis() / 1000);
                colors.add(c);
            } else {
                c = State.find(colors, "color_id", String.valueOf(id));
                if (c == null) throw new Refused(FAIL, "颜色不存在");
            }
            JsonObject category = State.find(st.categories(a), "category_id", q.need("category_id"));
            if (category == null) throw new Refused(FAIL, "分类不存在");
            q.need("color_name");
            q.need("color_no");
            for (Map.Entry<String, String> e : q.params.entrySet()) {
                if (e.getKey().equals("color_id") || e.getKey().equals("token")) continue;
                if (e.getKey().equals("material")) {
                    JsonElement m = parseOrNull(e.getValue());
                    if (m != null && m.isJsonObject()) c.add("material", m);
                } else if (e.getKey().equals("category_id")) {
                    c.addProperty("category_id", Integer.parseInt(e.getValue()));
                } else {
                    c.addProperty(e.getKey(), e.getValue());
                }
            }
            c.add("category_name", category.get("category_name"));
            JsonObject r = new JsonObject();
            r.addProperty("color_id", id);
            return new Reply("保存成功", r);
        });
        s.route("POST", "Customized/colorDelete", q -> {
            JsonArray colors = st.colors(st.user(q));
            JsonObject c = State.find(colors, "color_id", q.need("color_id"));
            if (c == null) throw new Refused(FAIL, "颜色不存在");
            colors.remove(c);
            return new Reply("删除成功", null);
        });

        // ---- promotion: the sample earnings of promotions.json, less what was withdrawn ----
        s.route("POST", "User/myPromoteInfo", q -> {
            State.Account a = st.user(q);
            JsonObject info = st.data.obj("promotions", "promote_info");
            double total = info.get("promote_total_amount").getAsDouble();
            double withdrawn = withdrawn(a);
            info.addProperty("withdrawal_amount", withdrawn);
            info.addProperty("remainder_amount", total - withdrawn);
            return info;
        });
        s.route("GET", "User/commissionHistory", q -> {
            st.user(q);
            return listOf(State.page(st.data.list("promotions", "commissions"), q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("GET", "User/withdrawalHistory", q -> {
            State.Account a = st.user(q);
            return listOf(State.page(a.withdrawals, q.num("page_index", 1), q.num("page_size", 20)));
        });
        s.route("GET", "User/withdrawal", q -> {
            State.Account a = st.user(q);
            String number = q.need("account_number");
            String name = q.need("account_user_name");
            float amount = Float.parseFloat(q.need("withdrawal_amount"));
            double remainder = st.data.obj("promotions", "promote_info").get("promote_total_amount").getAsDouble() - withdrawn(a);
            if (amount <= 0) throw new Refused(FAIL, "提现金额错误");
            if (amount > remainder) throw new Refused(FAIL, "可提现金额不足");
            JsonObject w = new JsonObject();
            w.addProperty("account_number", number);
            w.addProperty("account", number);
            w.addProperty("account_user_name", name);
            w.addProperty("account_type", q.str("account_type"));
            w.addProperty("withdrawal_amount", amount);
            w.addProperty("transaction_amount", amount);
            w.addProperty("transaction_count", 1);
            w.addProperty("transaction_type", 0);
            w.addProperty("status", 0);
            w.addProperty("timestamp", System.currentTimeMillis() / 1000);
            w.addProperty("user_name", a.username);
            w.addProperty("remark", "提现申请已提交");
            a.withdrawals.add(w);
            return new Reply("提现申请已提交", null);
        });
    }

    private static JsonObject historyOf(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("history", list);
        return r;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /** The design cases, of one category (by id or scheme type) or all, with their click counts. */
    private static JsonArray casesOf(State st, String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.list("design_cases", "cases")) {
            JsonObject c = e.getAsJsonObject();
            if (category != null && !category.equals(c.get("category_id").getAsString())
                    && !category.equals(c.get("scheme_type").getAsString())) continue;
            int clicks = st.clicks.getOrDefault(c.get("scheme_id").getAsString(), 0);
            c.addProperty("recommend_click_count", c.get("recommend_click_count").getAsInt() + clicks);
            out.add(c);
        }
        return out;
    }

    private static State.Account boss(State st, BackendServer.Req q) {
        State.Account a = st.user(q);
        if (!a.master) throw new Refused(FAIL, "仅企业主账号可管理子账号");
        return a;
    }

    private static State.Account staffMember(State st, State.Account boss, int id) {
        for (State.Account a : st.staff(boss)) if (a.id == id) return a;
        throw new Refused(FAIL, "账号不存在");
    }

    private static JsonObject staffBean(State.Account a, State.Account boss) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("mobile", a.mobile);
        o.addProperty("user_name", a.username);
        o.addProperty("remark", a.remark);
        o.addProperty("is_master", a == boss ? 1 : 0);
        o.addProperty("is_registered", a.password != null ? 1 : 0);
        o.addProperty("is_test", a.testEndTime != null ? 1 : 0);
        o.addProperty("is_expire", a.testEndTime != null && a.testEndTime < System.currentTimeMillis() / 1000 ? 1 : 0);
        o.addProperty("test_start_time", a.testEndTime != null ? a.createTime : 0);
        o.addProperty("test_end_time", a.testEndTime != null ? a.testEndTime : 0);
        o.addProperty("save_coupon_count", a.availableTimes);
        o.addProperty("success_user_count", 0);
        return o;
    }

    private static double withdrawn(State.Account a) {
        double sum = 0;
        for (JsonElement e : a.withdrawals) sum += e.getAsJsonObject().get("withdrawal_amount").getAsDouble();
        return sum;
    }

    private static JsonElement parseOrNull(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

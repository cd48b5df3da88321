/*
 * Part of the stand-in for the app's HTTP API server: UserService's endpoints (accounts, codes,
 * permissions, collections, tickets, wallet and withdrawals, feedback, designer application, help
 * centre), and HomeService's event log.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static server.BackendServer.FAIL;
import static server.BackendServer.Refused;
import static server.BackendServer.Reply;

/**
 * Registers route handlers on the given server for sign-up and login, profile edits, VIP status
 * and payment, invite codes, collections, coupons, wallet withdrawals, feedback, designer
 * applications, the help centre and the app's event log. Every handler works on the server's
 * shared State: accounts looked up by mobile or token, schemes, feedback and events, plus seed
 * data read from the promotions, collections and help files. A handler rejects a request by
 * throwing Refused with FAIL and a message, and otherwise returns a Reply, map, JSON value or
 * null. Each account's collections are deep-copied from the seed file on first use.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        s.route("POST", "sms/sendSms", q -> {
            String type = q.need("sms_type");
            String mobile = q.need("mobile");
            boolean known = st.byMobile.containsKey(mobile);
            if ("reg".equals(type) && known && st.byMobile.get(mobile).password != null) throw new Refused(FAIL, "该手机号已注册");
            if (("pass".equals(type) || "user_auth".equals(type)) && !known) throw new Refused(FAIL, "该手机号未注册");
            st.issueCode(type, mobile);
            return new Reply("验证码已发送", null);
        });
        s.route("POST", "sms/validateCode", q -> {
            st.checkCode(q.need("sms_type"), q.need("mobile"), q.str("code"), false);
            return new Reply("验证成功", null);
        });
        s.route("POST", "index/register", q -> {
            String mobile = q.need("mobile");
            State.Account a = st.byMobile.get(mobile);
            // An account a boss added for this mobile (no password yet) is taken over.
            if (a != null && a.password != null) throw new Refused(FAIL, "该手机号已注册");
            String password = q.need("password");
            st.checkCode("reg", mobile, q.str("code"), true);
            if (a == null) a = st.create(mobile, null);
            a.password = password;
            st.login(a);
            return st.tokenResult(a);
        });
        s.route("POST", "index/login", q -> {
            State.Account a = st.byMobile.get(q.need("mobile"));
            if (a == null) throw new Refused(FAIL, "该手机号未注册");
            if (a.password == null || !a.password.equals(q.str("password"))) throw new Refused(FAIL, "密码错误");
            st.login(a);
            return st.tokenResult(a);
        });
        s.route("POST", "index/login_code", q -> {
            String mobile = q.need("mobile");
            st.checkCode("login", mobile, q.str("code"), true);
            State.Account a = st.byMobile.get(mobile);
            if (a == null) a = st.create(mobile, null);
            st.login(a);
            return st.tokenResult(a);
        });
        // One-tap SIM and third-party sign-in: such services answer not authorised.
        s.route("POST", "index/register_sim", q -> {
            throw new Refused(FAIL, "授权失败");
        });
        s.route("POST", "index/oauthLogin", q -> {
            throw new Refused(FAIL, "授权失败");
        });
        s.route("POST", "index/bind", q -> {
            State.Account a = st.user(q);
            String mobile = q.need("mobile");
            State.Account other = st.byMobile.get(mobile);
            if (other != null && other != a) throw new Refused(FAIL, "该手机号已绑定其他账号");
            String password = q.need("password");
            st.checkCode("bind", mobile, q.str("code"), true);
            st.byMobile.remove(a.mobile);
            a.mobile = mobile;
            a.password = password;
            st.byMobile.put(mobile, a);
            return new Reply("绑定成功", null);
        });
        s.route("POST", "index/logout", q -> {
            st.logout(st.user(q));
            return new Reply("已退出登录", null);
        });
        s.route("POST", "index/resetPassword", q -> {
            String mobile = q.need("mobile");
            State.Account a = st.byMobile.get(mobile);
            if (a == null) throw new Refused(FAIL, "该手机号未注册");
            String password = q.need("password");
            st.checkCode("pass", mobile, q.str("code"), true);
            a.password = password;
            st.logout(a);
            return new Reply("密码已重置", null);
        });
        s.route("POST", "user/changeUsername", q -> {
            st.user(q).username = q.need("username");
            return new Reply("修改成功", null);
        });
        s.route("POST", "user/changeAvatar", q -> {
            st.user(q).avatar = q.need("avatar");
            return new Reply("修改成功", null);
        });
        s.route("POST", "user/changePassword", q -> {
            st.user(q).password = q.need("password");
            return new Reply("修改成功", null);
        });
        s.route("POST", "user/getUserInfo", q -> st.tokenResult(st.user(q)));
        s.route("POST", "user/set_push_id", q -> {
            st.user(q).pushId = q.str("push_id");
            return null;
        });
        s.route("POST", "User/LogOff", q -> {
            State.Account a = st.user(q);
            st.checkCode("user_auth", a.mobile, q.str("sms_code"), true);
            st.logout(a);
            st.byMobile.remove(a.mobile);
            st.schemes.values().removeIf(x -> x.owner == a.id);
            return new Reply("账号已注销", new JsonObject());
        });
        s.route("POST", "User/signOutEnterprise", q -> {
            State.Account a = st.user(q);
            if (a.master || a.enterpriseId == 0) throw new Refused(FAIL, "未加入企业");
            a.enterpriseId = 0;
            a.enterpriseName = "";
            return new Reply("已退出企业", null);
        });

        // ---- software permission (VIP) and its price: not VIP unless a test sets it ----
        s.route("GET", "User/getUserStatusData", q -> {
            State.Account a = st.user(q);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("available_times", a.availableTimes);
            r.put("status", a.status);
            r.put("trial_days", 0);
            return r;
        });
        s.route("GET", "User/softUsePrice", q -> {
            int count = q.num("buy_count", 1);
            if (count <= 0) throw new Refused(FAIL, "购买数量错误");
            JsonObject p = st.data.obj("promotions", "soft_vip_price");
            p.addProperty("buy_count", count);
            p.addProperty("sum_price", p.get("price").getAsDouble() * count);
            return p;
        });
        s.route("POST", "User/softUsePay", q -> {
            State.Account a = st.user(q);
            if (!a.paymentAccepted) throw new Refused(FAIL, "支付未开通");
            a.paymentAccepted = false;
            a.status = 2;
            if (a.master) a.seats += q.num("buy_count", 1);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("result_code", 200);
            r.put("result", "order_id=" + st.newId());
            return r;
        });

        // ---- invite codes: from promotions.json ----
        s.route("POST", "UserInviteCode/checkCode", q -> inviteCode(st, q.str("invite_code")));
        s.route("POST", "UserInviteCode/useCode", q -> {
            st.user(q);
            return inviteCode(st, q.str("invite_code"));
        });

        // ---- schemes of the user ----
        s.route("POST", "scheme/deleteMyScheme", q -> {
            State.Account a = st.user(q);
            State.Scheme sc = st.schemes.get(q.need("scheme_id"));
            if (sc == null || sc.owner != a.id) throw new Refused(FAIL, "方案不存在");
            st.schemes.remove(sc.id);
            return new Reply("删除成功", null);
        });

        // ---- collections: kept per user and item type ----
        s.route("POST", "works/getMyWorksCollections", q -> collections(st, q, "works"));
        s.route("POST", "user/getMyDecorateCollections", q -> collections(st, q, "decorate"));
        s.route("POST", "user/getMyProductCollections", q -> collections(st, q, "product"));
        s.route("POST", "forum/getMyArticleCollections", q -> collections(st, q, "article"));
        s.route("POST", "user/batchCancelMyProductCollections", q -> {
            JsonArray list = collectionList(st, st.user(q), "product");
            java.util.List<JsonObject> gone = new java.util.ArrayList<>();
            for (String id : q.need("product_ids").split(",")) {
                JsonObject o = State.find(list, "product_id", id.trim());
                if (o == null) throw new Refused(FAIL, "未收藏");
                gone.add(o);
            }
            for (JsonObject o : gone) list.remove(o);
            return new Reply("已取消收藏", null);
        });
        s.route("POST", "user/cancelCollect", q -> {
            State.Account a = st.user(q);
            JsonArray list = collectionList(st, a, q.need("item_type"));
            if (!remove(list, q.need("item_id"))) throw new Refused(FAIL, "未收藏");
            return new Reply("已取消收藏", null);
        });

        // ---- tickets (coupons of activities), gifts, benefit ----
        s.route("POST", "user/myCoupon", q -> {
            st.user(q);
            JsonArray all = st.data.list("promotions", "tickets");
            JsonArray list = new JsonArray();
            String type = q.str("type");
            for (JsonElement e : all) {
                if (type == null || type.equals(e.getAsJsonObject().get("status").getAsString())) list.add(e);
            }
            JsonObject r = new JsonObject();
            r.add("list", State.page(list, q.num("page_index", 1), q.num("page_size", 20)));
            r.addProperty("total", list.size());
            return r;
        });
        s.route("POST", "user/getMyGift", q -> {
            st.user(q);
            JsonObject r = new JsonObject();
            r.add("gift_list", new JsonArray());
            return r;
        });
        // ---- wallet: the sample income of promotions.json, less the withdrawals to a bank card ----
        s.route("GET", "user/getMyBenefit", q -> {
            st.user(q);
            JsonArray record = st.data.list("promotions", "benefits");
            JsonObject r = new JsonObject();
            r.addProperty("sum", State.sum(record, "money"));
            r.add("record", record);
            return r;
        });
        s.route("POST", "user/getMyBenefitDetail", q -> {
            st.user(q);
            String type = q.need("type");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.list("promotions", "benefits")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) list.add(e);
            }
            JsonObject r = new JsonObject();
            r.addProperty("sum", State.sum(list, "money"));
            r.add("list", list);
            return r;
        });
        s.route("POST", "user/withdraw", q -> {
            State.Account a = st.user(q);
            int money = q.num("money", 0);
            if (money <= 0) throw new Refused(FAIL, "提现金额错误");
            if (money > st.balance(a)) throw new Refused(FAIL, "余额不足");
            JsonObject w = new JsonObject();
            int id = st.newId();
            w.addProperty("withdraw_id", id);
            w.addProperty("money", money);
            w.addProperty("account_name", q.need("account_name"));
            w.addProperty("bank", q.need("bank"));
            w.addProperty("card_num", q.need("card_num"));
            w.addProperty("status_text", "审核中");
            w.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            a.cashWithdrawals.add(w);
            JsonObject r = new JsonObject();
            r.addProperty("withdraw_id", id);
            return new Reply("提现申请已提交", r);
        });
        s.route("POST", "user/getMyWithdrawRecord", q -> {
            JsonObject r = new JsonObject();
            r.add("list", State.page(st.user(q).cashWithdrawals, q.num("page_index", 1), 20));
            return r;
        });
        s.route("POST", "user/getMyWithdrawDetail", q -> {
            JsonObject w = State.find(st.user(q).cashWithdrawals, "withdraw_id", q.need("withdraw_id"));
            if (w == null) throw new Refused(FAIL, "提现记录不存在");
            return w;
        });

        // ---- feedback, designer application ----
        s.route("POST", "user/feedback", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", st.user(q).id);
            f.addProperty("content", q.need("content"));
            f.addProperty("create_time", System.currentTimeMillis() / 1000);
            st.feedback.add(f);
            return new Reply("提交成功", null);
        });
        s.route("POST", "user/toBeDesigner", q -> {
            State.Account a = st.user(q);
            if (a.master) throw new Refused(FAIL, "您已是设计师");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"name", "identity_num", "identity_front_src", "identity_back_src"}) d.addProperty(k, q.need(k));
            d.addProperty("certificate_src", q.str("certificate_src", ""));
            d.addProperty("desc", q.str("desc", ""));
            a.designerApplication = d;
            return new Reply("申请已提交，请等待审核", null);
        });

        // ---- help centre: help.json ----
        s.route("GET", "help_center/getHelperClassify", q -> st.data.list("help", "classify"));
        s.route("GET", "help_center/getClassifyPosts", q -> {
            int id = q.num("id", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data.list("help", "posts")) {
                if (e.getAsJsonObject().get("classify_id").getAsInt() == id) list.add(e);
            }
            if (list.size() == 0) throw new Refused(FAIL, "分类不存在");
            JsonObject r = new JsonObject();
            r.add("list", list);
            return r;
        });
        s.route("GET", "help_center/getPostDetail", q -> {
            JsonObject p = State.find(st.data.list("help", "posts"), "id", String.valueOf(q.num("id", 0)));
            if (p == null) throw new Refused(FAIL, "文章不存在");
            return p;
        });

        // ---- events the app reports (HomeService.countAyncEvent), with or without a login ----
        s.route("POST", "user/eventLog", q -> {
            JsonObject e = com.google.gson.JsonParser.parseString(q.need("data")).getAsJsonObject();
            if (!e.has("event_code")) throw new Refused(FAIL, "缺少参数: event_code");
            State.Account a = q.token == null ? null : st.byToken.get(q.token);
            e.addProperty("user_id", a == null ? 0 : a.id);
            st.events.add(e);
            return null;
        });
    }

    private static Object inviteCode(State st, String code) {
        JsonObject c = State.find(st.data.list("promotions", "invite_codes"), "invite_code", code == null ? "" : code);
        if (c == null) throw new Refused(FAIL, "邀请码无效");
        return c;
    }

    private static JsonArray collectionList(State st, State.Account a, String type) {
        return a.collections.computeIfAbsent(type, t -> {
            // A new account starts with the sample collections of collections.json.
            JsonObject seed = st.data.file("collections");
            return seed.has(t) ? seed.get(t).deepCopy().getAsJsonArray() : new JsonArray();
        });
    }

    private static Object collections(State st, BackendServer.Req q, String type) {
        State.Account a = st.user(q);
        JsonArray list = collectionList(st, a, type);
        JsonObject r = new JsonObject();
        r.add("list", State.page(list, q.num("page_index", 1), q.num("page_size", 20)));
        r.addProperty("total", list.size());
        return r;
    }

    private static boolean remove(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}

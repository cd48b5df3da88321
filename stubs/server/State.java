/*
 * Part of the stand-in for the app's HTTP API server: what the app writes, kept in memory
 * (accounts and tokens, verification codes, sub-accounts, colours and categories, schemes,
 * collections, messages read, coupons, withdrawals).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BackendServer.FAIL;
import static server.BackendServer.NO_LOGIN;

class State {

    /** How long a verification code stays valid. */
    static final long CODE_LIFE_MS = 5 * 60 * 1000;

    static class Account {
        int id;
        String mobile;
        String password;
        String username;
        String avatar = "";
        String token;
        String pushId;
        /** 1 common user, 2 VIP (UserStatusBean's constants). */
        int status = 1;
        /** Save coupons left. */
        int availableTimes;
        boolean master;
        /** Sub-accounts a boss may have (bought with the software permission). */
        int seats;
        int enterpriseId;
        String enterpriseName = "";
        String remark = "";
        Long testEndTime;
        boolean paymentAccepted;
        long createTime = System.currentTimeMillis() / 1000;
        final Set<Integer> readMessages = new HashSet<>();
        /** Collections by item type (works, decorate, product, article). */
        final Map<String, JsonArray> collections = new HashMap<>();
        final JsonArray withdrawals = new JsonArray();
        /** Withdrawals from the wallet to a bank card (user/withdraw). */
        final JsonArray cashWithdrawals = new JsonArray();
        /** The last designer application (user/toBeDesigner), or null. */
        JsonObject designerApplication;
        final JsonArray couponHistory = new JsonArray();
    }

    static class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    static class Scheme {
        String id;
        int owner;
        String type;
        String name;
        JsonObject body;
        boolean completed;
        /** Whether storing it used up a save coupon. */
        boolean couponUsed;
        /** A temporary copy (storeTemp), not one of the user's schemes. */
        boolean temp;
        /** Sets ordered (updateProduct). */
        int count = 1;
        String sharePic;
        long time = System.currentTimeMillis() / 1000;

        /** The scheme object of the stored body (its "scheme" member, else the body itself). */
        JsonObject scheme() {
            JsonElement s = body.get("scheme");
            return s != null && s.isJsonObject() ? s.getAsJsonObject() : body;
        }
    }

    final Data data;
    boolean printCodes;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    final Map<String, Account> byMobile = new HashMap<>();
    final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Scheme> schemes = new LinkedHashMap<>();
    /** Files uploaded through the qiniu SDK, by key. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Upload tokens handed out by qiniu/getToken. */
    final Set<String> uploadTokens = new HashSet<>();
    /** Feedback sent (user/feedback) and events reported (user/eventLog). */
    final JsonArray feedback = new JsonArray();
    final JsonArray events = new JsonArray();
    /** Clicks on design cases since start, by scheme_id. */
    final Map<String, Integer> clicks = new HashMap<>();
    /** Colours and colour categories of each enterprise (or user), seeded from colors.json. */
    private final Map<Integer, JsonArray> colors = new HashMap<>();
    private final Map<Integer, JsonArray> categories = new HashMap<>();

    State(Data data) {
        this.data = data;
    }

    int newId() {
        return nextId++;
    }

    // ---- accounts ----

    Account account(String mobile) {
        Account a = byMobile.get(mobile);
        if (a == null) throw new IllegalArgumentException("no account " + mobile);
        return a;
    }

    Account create(String mobile, String password) {
        Account a = new Account();
        a.id = newId();
        a.mobile = mobile;
        a.password = password;
        a.username = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        byMobile.put(mobile, a);
        return a;
    }

    /** Issues a new token for the account; the old one stops working. */
    String login(Account a) {
        if (a.token != null) byToken.remove(a.token);
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(a.token, a);
        return a.token;
    }

    void logout(Account a) {
        if (a.token != null) byToken.remove(a.token);
        a.token = null;
    }

    /** The account of the request's token, or the code's 401 answer. */
    Account user(BackendServer.Req req) {
        Account a = req.token == null ? null : byToken.get(req.token);
        if (a == null) throw new BackendServer.Refused(NO_LOGIN, "请先登录");
        return a;
    }

    /** The user_info the app saves (User): the fields its screens read. */
    Map<String, Object> userInfo(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", a.id);
        u.put("mobile", a.mobile);
        u.put("username", a.username);
        u.put("avatar", a.avatar);
        u.put("status", a.status);
        u.put("available_times", a.availableTimes);
        u.put("is_designer", a.master ? 1 : 0);
        u.put("is_master", a.master ? 1 : 0);
        u.put("enterprise_id", a.enterpriseId);
        u.put("enterprise_name", a.enterpriseName);
        u.put("money", String.format(java.util.Locale.US, "%.2f", balance(a)));
        u.put("color_authority", a.master ? 1 : 0);
        u.put("token", a.token);
        return u;
    }

    /** The wallet balance: the income of promotions.json's benefits less the user's withdrawals. */
    double balance(Account a) {
        return sum(data.list("promotions", "benefits"), "money") - sum(a.cashWithdrawals, "money");
    }

    static double sum(JsonArray list, String key) {
        double sum = 0;
        for (JsonElement e : list) sum += e.getAsJsonObject().get(key).getAsDouble();
        return sum;
    }

    Map<String, Object> tokenResult(Account a) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_info", userInfo(a));
        r.put("token", a.token);
        return r;
    }

    // ---- verification codes ----

    String issueCode(String type, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, new Code(code, System.currentTimeMillis() + CODE_LIFE_MS));
        lastCodes.put(mobile, code);
        if (printCodes) System.out.println("verification code for " + mobile + " (" + type + "): " + code);
        return code;
    }

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Refuses a missing, wrong or expired code; a good one is used up when consume is set. */
    void checkCode(String type, String mobile, String code, boolean consume) {
        Code c = codes.get(type + ":" + mobile);
        if (c == null || code == null || !c.value.equals(code)) {
            throw new BackendServer.Refused(FAIL, "验证码错误");
        }
        if (System.currentTimeMillis() > c.expires) {
            codes.remove(type + ":" + mobile);
            throw new BackendServer.Refused(FAIL, "验证码已过期");
        }
        if (consume) codes.remove(type + ":" + mobile);
    }

    /** Makes every code issued so far expired (for tests of the expiry answer). */
    void expireCodes() {
        codes.replaceAll((k, c) -> new Code(c.value, 0));
    }

    // ---- colours ----

    /** The owner of colours: the enterprise of a sub-account or boss, else the user. */
    int colorOwner(Account a) {
        return a.enterpriseId != 0 ? a.enterpriseId : a.id;
    }

    JsonArray colors(Account a) {
        return colors.computeIfAbsent(colorOwner(a), k -> data.list("colors", "enterprise_colors"));
    }

    JsonArray categories(Account a) {
        return categories.computeIfAbsent(colorOwner(a), k -> data.list("colors", "enterprise_categories"));
    }

    // ---- helpers ----

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Page pageIndex (from 1) of size pageSize. */
    static JsonArray page(JsonArray list, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize <= 0) pageSize = list.size();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < list.size() && i < from + pageSize; i++) out.add(list.get(i));
        return out;
    }

    List<Account> staff(Account boss) {
        List<Account> out = new ArrayList<>();
        for (Account a : byMobile.values()) {
            if (a != boss && a.enterpriseId == boss.id) out.add(a);
        }
        out.sort((x, y) -> Integer.compare(x.id, y.id));
        return out;
    }
}

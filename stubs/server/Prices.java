/*
 * Part of the stand-in for the app's HTTP API server: prices a completed scheme (the answer of
 * the complete endpoints, CaculateMoneyResult) from its products and the unit prices and discount
 * of prices.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Prices {

    private Prices() {
    }

    /** The bill of the scheme, times count sets. */
    static JsonObject calculate(Data data, JsonObject scheme, int count) {
        JsonObject unit = data.obj("prices", "unit_prices");
        double discount = data.obj("prices", "promotion").get("discount").getAsDouble();
        String color = str(scheme, "scheme_color_name", str(scheme, "scheme_color_no", ""));

        JsonArray plate = new JsonArray();
        JsonArray shoukou = new JsonArray();
        JsonArray zj = new JsonArray();
        JsonArray wujin = new JsonArray();
        JsonArray door = new JsonArray();
        for (Map.Entry<String, JsonElement> e : scheme.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            String key = e.getKey();
            if (key.equals("scheme_sk_products")) {
                addAll(e.getValue(), shoukou, wujin, "m", unit.get("shoukou").getAsDouble(), color, false);
            } else if (key.endsWith("_products")) {
                addAll(e.getValue(), plate, wujin, "㎡", unit.get("plate").getAsDouble(), color, true);
            } else if (key.equals("scheme_outside_goods")) {
                addAll(e.getValue(), zj, wujin, "件", unit.get("component").getAsDouble(), color, false);
            } else if (key.equals("scheme_schemes") || key.equals("scheme_dg")) {
                // Each section lists its own components.
                for (JsonElement sec : e.getValue().getAsJsonArray()) {
                    if (!sec.isJsonObject()) continue;
                    for (Map.Entry<String, JsonElement> p : sec.getAsJsonObject().entrySet()) {
                        if (p.getValue().isJsonArray() && p.getKey().endsWith("products")) {
                            addAll(p.getValue(), zj, wujin, "件", unit.get("component").getAsDouble(), color, false);
                        }
                    }
                }
            }
        }
        int doors = num(scheme, "scheme_door_count");
        if (doors > 0) {
            double area = area(num(scheme, "scheme_door_width"), num(scheme, "scheme_door_height"));
            door.add(line("门板", str(scheme, "scheme_door_color_no", ""), color,
                    num(scheme, "scheme_door_width") + "×" + num(scheme, "scheme_door_height"), area, doors, "㎡", unit.get("door").getAsDouble() * area));
        }

        JsonObject r = new JsonObject();
        if (doors > 0) {
            JsonObject d = new JsonObject();
            double area = area(num(scheme, "scheme_door_width"), num(scheme, "scheme_door_height"));
            d.addProperty("door_spec", num(scheme, "scheme_door_width") + "×" + num(scheme, "scheme_door_height"));
            d.addProperty("door_area", area * doors);
            d.addProperty("s_door_area", money(area * doors));
            d.addProperty("door_has_count", String.valueOf(doors));
            d.addProperty("o_door_price", money(unit.get("door").getAsDouble()));
            d.addProperty("door_price", money(unit.get("door").getAsDouble() * area * doors * count));
            r.add("door", d);
        }
        double gt = 0;
        double total = 0;
        String[][] parts = {{"door", "dis_door"}, {"plate", "plate_dis"}, {"shoukou", "dis_shoukou"}, {"zj", "dis_zj"}, {"wujin", "dis_wujin"}};
        JsonArray[] lists = {door, plate, shoukou, zj, wujin};
        for (int i = 0; i < parts.length; i++) {
            double sum = sum(lists[i]) * count;
            r.addProperty(parts[i][0] + "_price", money(sum));
            r.addProperty(parts[i][1] + "_price", money(sum * discount));
            r.add(parts[i][0] + "_products", lists[i]);
            if (i > 0) gt += sum;
            total += sum;
        }
        r.addProperty("gt_price", money(gt));
        r.addProperty("dis_gt_price", money(gt * discount));
        r.addProperty("scheme_price", money(total));
        r.addProperty("scheme_dis_price", money(total * discount));
        r.addProperty("discount", discount);
        r.add("score_products", new JsonArray());
        return r;
    }

    /** Adds a line per product; each product's accessories go to the hardware list. */
    private static void addAll(JsonElement list, JsonArray into, JsonArray hardware, String unitName, double price,
                               String color, boolean byArea) {
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            JsonObject p = e.getAsJsonObject();
            int w = size(p, "width", "s_width");
            int h = size(p, "height", "s_height");
            double amount = byArea ? area(w, h) : unitName.equals("m") ? Math.max(w, h) / 1000.0 : 1;
            into.add(line(str(p, "product_name", str(p, "product_type", "构件")), str(p, "product_no", ""), color,
                    w + "×" + h, byArea ? amount : 0, 1, unitName, price * amount));
            if (p.has("acc_products") && p.get("acc_products").isJsonArray()) {
                for (JsonElement acc : p.getAsJsonArray("acc_products")) {
                    if (!acc.isJsonObject()) continue;
                    JsonObject a = acc.getAsJsonObject();
                    hardware.add(line(str(a, "product_name", "五金"), str(a, "product_no", ""), color, "", 0, 1, "件", 25));
                }
            }
        }
    }

    private static JsonObject line(String name, String no, String color, String spec, double area, int count, String unit, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("product_name", name);
        o.addProperty("product_no", no);
        o.addProperty("color_name", color);
        o.addProperty("product_spec", spec);
        o.addProperty("product_area", Math.round(area * 100) / 100.0);
        o.addProperty("product_count", count);
        o.addProperty("product_unit", unit);
        o.addProperty("product_price", money(price));
        o.addProperty("product_total_price", money(price * count));
        return o;
    }

    private static double sum(JsonArray lines) {
        double s = 0;
        for (JsonElement e : lines) s += Double.parseDouble(e.getAsJsonObject().get("product_total_price").getAsString());
        return s;
    }

    private static double area(int widthMm, int heightMm) {
        return widthMm * (double) heightMm / 1_000_000.0;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static int size(JsonObject p, String a, String b) {
        int v = num(p, a);
        return v > 0 ? v : num(p, b);
    }

    private static int num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (int) o.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : def;
    }
}

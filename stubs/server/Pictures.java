/*
 * Part of the stand-in for the app's HTTP API server: the picture host (PicUtil's system property
 * pic.host), whose real pictures can't be had. It answers every picture key with a plain
 * placeholder PNG made here: one solid colour, the colour value (material_color) of the colour
 * record in data/colors.json that names the key (img_src_*, origin_img_src, its door pictures), so that two
 * colours look different; any other key a neutral grey square on a pale ground. Of the query,
 * imageMogr2/rotate/90 (or 270) swaps width and height; the other commands (imageView2 quality)
 * are ignored.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

class Pictures {

    /** The path the picture keys follow. */
    static final String PATH = "/pic/";
    private static final int WIDTH = 400;
    private static final int HEIGHT = 200;

    private final State state;

    Pictures(State state) {
        this.state = state;
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String key = ex.getRequestURI().getPath().substring(PATH.length());
            String query = ex.getRequestURI().getRawQuery();
            boolean turned = query != null && query.matches(".*rotate/(90|270)(\\D.*)?");
            int w = turned ? HEIGHT : WIDTH;
            int h = turned ? WIDTH : HEIGHT;
            String colour;
            synchronized (state) {
                colour = colourOf(key);
            }
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(colour != null ? Color.decode(colour) : new Color(0xEEEEEE));
            g.fillRect(0, 0, w, h);
            if (colour == null) {
                int side = Math.min(w, h) / 2;
                g.setColor(new Color(0xBDBDBD));
                g.fillRect((w - side) / 2, (h - side) / 2, side, side);
            }
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                png.writeTo(os);
            }
        } finally {
            ex.close();
        }
    }

    /** The colour value of the colour record that names the key (its img_src_*, door pictures), or null. */
    private String colourOf(String key) {
        for (Map.Entry<String, JsonElement> list : state.data.file("colors").entrySet()) {
            if (!list.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject();
                if (record.has("material_color") && names(record, key)) {
                    return record.get("material_color").getAsString();
                }
            }
        }
        return null;
    }

    private static boolean names(JsonElement e, String key) {
        if (e.isJsonPrimitive()) {
            return key.equals(e.getAsString());
        }
        if (e.isJsonArray()) {
            for (JsonElement part : e.getAsJsonArray()) {
                if (names(part, key)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (names(field.getValue(), key)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Gson adapter for Integer: blank or null-like strings become 0, whole numbers are read directly
 * and decimal text is cut to its integer part; anything else raises JsonSyntaxException.
 */
package cn.tellazo.dklibrary.dknet.gsonconvert;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        try {
            // getAsString throws for objects and arrays; the catch lets those fall through to the
            // number parse.
            if ("".equals(json.getAsString()) || "null".equals(json.getAsString()) || "NULL".equals(json.getAsString())) {
                return 0;
            }
        } catch (Exception ignore) {
        }

        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            try {
                // E.g. "12.7": 12.7 × 100 cast to int is 1270, and integer division by 100 gives
                // 12.
                return (int) (json.getAsFloat() * 100) / 100;
            } catch (NumberFormatException e1) {
                e.printStackTrace();
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}

package cn.tellazo.dklibrary.dknet.gsonconvert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lenient list reading for @JsonAdapter list fields: a value that is not an array (an empty
 * string, an object, a number) becomes an empty list instead of failing the whole answer.
 */
public class ListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!List.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // Reached only through @JsonAdapter, so this factory is not registered with gson and
        // getAdapter gives the plain list adapter (getDelegateAdapter would skip to the reflective one).
        final TypeAdapter<T> delegate = gson.getAdapter(type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() != JsonToken.BEGIN_ARRAY) {
                    in.skipValue();
                    return (T) new ArrayList<>();
                }
                return delegate.read(in);
            }
        };
    }
}

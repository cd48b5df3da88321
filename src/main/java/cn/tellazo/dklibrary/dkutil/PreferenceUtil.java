/*
 * saveBeanValue writes each field from fields under the field's name in one editor and then calls
 * apply. getBeanValue builds a bean through its no-argument constructor, which may be private, and
 * reads back only the keys that are present. Both methods use the same type branches, so each
 * value comes back as the type it was written with.
 */
package cn.tellazo.dklibrary.dkutil;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a bean in SharedPreferences with one key per field, named like the field, so single
 * values (such as "user_id") can also be read directly. int, long, float, boolean and String
 * fields keep their own type; any other field is stored as JSON text.
 */
public class PreferenceUtil {

    private static final Gson GSON = new Gson();

    public static void saveBeanValue(SharedPreferences sp, Object bean) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            for (Field field : fields(bean.getClass())) {
                String key = field.getName();
                Object value = field.get(bean);
                Class<?> type = field.getType();
                // Removing the key of a null field means a later read leaves that field at the
                // constructor's default instead of a stale value.
                if (value == null) {
                    editor.remove(key);
                } else if (type == int.class || type == Integer.class) {
                    editor.putInt(key, (Integer) value);
                } else if (type == long.class || type == Long.class) {
                    editor.putLong(key, (Long) value);
                } else if (type == float.class || type == Float.class) {
                    editor.putFloat(key, (Float) value);
                } else if (type == boolean.class || type == Boolean.class) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (type == String.class) {
                    editor.putString(key, (String) value);
                } else {
                    // Other types, such as lists or nested beans, become JSON text. On read, the
                    // field's generic type lets Gson rebuild a List<String> rather than a raw
                    // list.
                    editor.putString(key, GSON.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            // The edits gathered so far are dropped, since apply is never reached.
            throw new IllegalStateException(e);
        }
        editor.apply();
    }

    /**
     * A new bean filled from the stored keys, or null when the preferences hold nothing.
     */
    public static <T> T getBeanValue(SharedPreferences sp, Class<T> cls) {
        // Any stored key, even one that matches no field of cls, still yields a new bean.
        if (sp.getAll().isEmpty()) {
            return null;
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Field field : fields(cls)) {
                String key = field.getName();
                if (!sp.contains(key)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    // The default is never used because contains was checked first. A key stored
                    // under another type makes the getter throw ClassCastException.
                    field.set(bean, sp.getInt(key, 0));
                } else if (type == long.class || type == Long.class) {
                    field.set(bean, sp.getLong(key, 0));
                } else if (type == float.class || type == Float.class) {
                    field.set(bean, sp.getFloat(key, 0));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(bean, sp.getBoolean(key, false));
                } else if (type == String.class) {
                    field.set(bean, sp.getString(key, null));
                } else {
                    field.set(bean, GSON.fromJson(sp.getString(key, null), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        // Stops before Object so that superclass fields are included. A subclass field with the
        // same name as a parent's field shares one key.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static constants, transient fields and compiler-made fields such as an inner
                // class's outer reference are not stored.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }
}

package app.reflect;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Field handling for the models whose generated read/write members key their fields by the obfuscator's
 * field-id table, which is not part of this build: they read and write their fields by JSON name
 * (@SerializedName, else the field's own name) through a plain Gson, so no adapter of this package is
 * reached again.
 */
public final class FieldsByName {
    private static final Gson PLAIN = new Gson();

    private FieldsByName() {}

    /** Reads one JSON object into target's fields. */
    public static void read(JsonReader reader, Object target) throws IOException {
        Object parsed = PLAIN.getAdapter(target.getClass()).read(reader);
        if (parsed == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(parsed));
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    /** Writes source's fields as one JSON object. */
    public static void write(JsonWriter writer, Object source) throws IOException {
        writeAny(writer, source);
    }

    @SuppressWarnings("unchecked")
    private static <T> void writeAny(JsonWriter writer, T source) throws IOException {
        PLAIN.getAdapter((Class<T>) source.getClass()).write(writer, source);
    }
}

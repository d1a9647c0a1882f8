package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Base of the generated adapters that ModelTypeAdapterFactory names and that no file holds. Their field-id
 * table is hidden, so the model's fields are read and written by JSON name through a plain Gson, as
 * {@link FieldsByName} does for the models whose read/write members the other adapters call.
 */
abstract class FieldsByNameAdapter<T> extends TypeAdapter<T> implements AdapterTag {
    private static final Gson PLAIN = new Gson();
    private final Class<T> type;

    FieldsByNameAdapter(Class<T> type) {
        this.type = type;
    }

    @Override
    public final void write(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        PLAIN.getAdapter(type).write(writer, value);
    }

    @Override
    public final T read(JsonReader reader) throws IOException {
        // A null must be consumed, not only detected, or the reader would stall on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        return PLAIN.getAdapter(type).read(reader);
    }
}

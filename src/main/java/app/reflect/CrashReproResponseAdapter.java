/*
 * Gson adapter for CrashReproResponse. It maps null both ways itself and otherwise delegates to
 * writeJson and readJson on the model, passing the Gson instance, the reader or writer, and the
 * helper stored at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.logging.data.model.CrashReproResponse;

import java.io.IOException;

public final class CrashReproResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CrashReproResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as JSON null and never reaches the cast below.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The cast requires a CrashReproResponse; other types raise ClassCastException.
        final var model = (CrashReproResponse) value;
        model.writeJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Each read builds a new instance, so no model state is shared between calls.
        final var model = new CrashReproResponse();
        model.readJson(gson, reader, fieldReader);
        return model;
    }
}

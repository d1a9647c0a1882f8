/*
 * Serializes ForceUpdatePayload for Gson through the payload's own write and read methods. Null is
 * handled here, and the Gson instance and helper objects from the constructor are passed on every
 * call.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.fusioninspect.model.ForceUpdatePayload;

import java.io.IOException;

public final class ForceUpdatePayloadAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ForceUpdatePayloadAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null becomes a JSON null literal before the cast is reached.
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Non-null values must be ForceUpdatePayload, or this cast throws ClassCastException.
        final var model = (ForceUpdatePayload) value;
        model.write(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A new payload is created for each read and filled by its read method.
        final var model = new ForceUpdatePayload();
        model.read(gson, reader, fieldReader);
        return model;
    }
}

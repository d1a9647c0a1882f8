/*
 * Serializes and deserializes TypeResponse for Gson. Null is covered here, and field handling is
 * delegated to the model's writeJson and readJson with the Gson instance and helper objects stored
 * at construction.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.TypeResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeResponseAdapter2 extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public TypeResponseAdapter2(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is written as a JSON null literal so writeJson only receives real instances.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final var model = (TypeResponse) value;
        model.writeJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token is skipped so the reader advances, then null is returned.
            reader.skipValue();
            return null;
        }
        final var model = new TypeResponse();
        model.readJson(gson, reader, fieldReader);
        return model;
    }
}

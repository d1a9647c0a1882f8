/*
 * Reads and writes CrashReportResponse as JSON for Gson. The model's own writeJson and readJson do
 * the field work, and this adapter only covers nulls and object creation.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.logging.data.model.CrashReportResponse;

import java.io.IOException;

public final class CrashReportResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CrashReportResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is emitted as a JSON null literal rather than passed to writeJson.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final var model = (CrashReportResponse) value;
        model.writeJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // On a JSON null the token is skipped so the stream advances, and null is returned without
        // creating a model.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        final var model = new CrashReportResponse();
        model.readJson(gson, reader, fieldReader);
        return model;
    }
}

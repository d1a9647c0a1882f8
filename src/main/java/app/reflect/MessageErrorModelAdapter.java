/*
 * Reads and writes MessageErrorModel for Gson by delegating to the model's toJson and fromJson.
 * This adapter handles JSON null and creates the instance to fill, using the Gson and helpers
 * captured at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.network.utils.MessageErrorModel;

import java.io.IOException;

public final class MessageErrorModelAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public MessageErrorModelAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Any non-null value that is not a MessageErrorModel fails here with ClassCastException.
        final var model = (MessageErrorModel) value;
        model.toJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token advances the reader, and no model is created.
            reader.skipValue();
            return null;
        }
        final var model = new MessageErrorModel();
        model.fromJson(gson, reader, fieldReader);
        return model;
    }
}

/*
 * Converts VisitorInfo to and from JSON for Gson, with null mapped here. Writing calls the model's
 * coroutineCreation with the writer, and reading fills a new instance through CoroutineDebuggingKt
 * with the reader, each also given the constructor's Gson and helper.
 */
package app.reflect;

import com.telnenix.sdk.domain.configuration.model.VisitorInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class VisitorInfoAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public VisitorInfoAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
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
        // Values of any other type fail this cast with ClassCastException.
        final var model = (VisitorInfo) value;
        model.coroutineCreation(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and returned as null without creating a VisitorInfo.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        final var model = new VisitorInfo();
        model.CoroutineDebuggingKt(gson, reader, fieldReader);
        return model;
    }
}

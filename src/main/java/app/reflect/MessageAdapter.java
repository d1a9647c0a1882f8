/*
 * Gson type adapter for Message that turns it into JSON and back by delegating to the model. write
 * emits a JSON null for null; otherwise it passes gson, the writer and intWriter to
 * CoroutineDebuggingKt. read consumes a JSON null and returns null; otherwise it fills a new
 * Message through the reader overload of CoroutineDebuggingKt using fieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.Message;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MessageAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public MessageAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object model) throws IOException {
        // A non-null model of another type throws ClassCastException at the cast below.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        ((Message) model).CoroutineDebuggingKt(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token moves the reader past it, so the enclosing read continues at
            // the next value.
            reader.skipValue();
            return null;
        }
        Message model = new Message();
        model.CoroutineDebuggingKt(gson, reader, fieldReader);
        return model;
    }
}

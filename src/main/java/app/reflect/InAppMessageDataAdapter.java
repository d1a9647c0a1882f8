/*
 * Gson type adapter for InAppMessageData that turns it into JSON and back by delegating to the
 * model. write emits a JSON null for null; otherwise it passes gson, the writer and intWriter to
 * CoroutineDebuggingKt. read consumes a JSON null and returns null; otherwise it fills a new
 * InAppMessageData through coroutineCreation using fieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.InAppMessageData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class InAppMessageDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public InAppMessageDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((InAppMessageData) model).CoroutineDebuggingKt(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token moves the reader past it, so the enclosing read continues at
            // the next value.
            reader.skipValue();
            return null;
        }
        InAppMessageData model = new InAppMessageData();
        model.coroutineCreation(gson, reader, fieldReader);
        return model;
    }
}

/*
 * Gson type adapter for InboxMessageData that turns it into JSON and back by delegating to the
 * model. Both directions call accessartificialFrame, with the writer and intWriter for output, or
 * the reader and fieldReader for input. A null model is written as JSON null, and a JSON null is
 * consumed and read back as null.
 */
package app.reflect;

import com.telnenix.sdk.domain.inboxmessage.model.InboxMessageData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class InboxMessageDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public InboxMessageDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((InboxMessageData) model).accessartificialFrame(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token moves the reader past it, so the enclosing read continues at
            // the next value.
            reader.skipValue();
            return null;
        }
        InboxMessageData model = new InboxMessageData();
        model.accessartificialFrame(gson, reader, fieldReader);
        return model;
    }
}

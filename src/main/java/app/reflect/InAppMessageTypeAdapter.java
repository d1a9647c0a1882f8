/*
 * Adapts InAppMessage for Gson: write calls CoroutineDebuggingKt and read calls coroutineCreation
 * on the message, while this class deals only with null and construction.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.InAppMessage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class InAppMessageTypeAdapter extends TypeAdapter implements AdapterTag {
    public InAppMessageTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * A null message is written as a JSON null literal and nothing else is emitted.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((InAppMessage) obj).CoroutineDebuggingKt(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // peek only inspects the next token; skipping a NULL keeps the stream positioned on the
        // following value.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        InAppMessage inAppMessage = new InAppMessage();
        inAppMessage.coroutineCreation(gson, jsonReader, fieldReader);
        return inAppMessage;
    }

    /**
     * Set only in the constructor and shared by every call on this adapter.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

/*
 * Gson adapter for VisitCountItem whose write calls ArtificialStackFrames and whose read calls
 * CoroutineDebuggingKt on a fresh item, with JSON null handled here on both sides.
 */
package app.reflect;

import com.telnenix.sdk.domain.visitcount.model.VisitCountItem;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class VisitCountItemTypeAdapter extends TypeAdapter implements AdapterTag {
    public VisitCountItemTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * A null item becomes a JSON null literal; a non-null value must be a VisitCountItem or the
     * cast throws.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((VisitCountItem) obj).ArtificialStackFrames(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue moves the reader past the NULL token so the caller's next read starts at the
        // following value.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The no-arg constructor supplies the instance that CoroutineDebuggingKt fills.
        VisitCountItem visitCountItem = new VisitCountItem();
        visitCountItem.CoroutineDebuggingKt(gson, jsonReader, fieldReader);
        return visitCountItem;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

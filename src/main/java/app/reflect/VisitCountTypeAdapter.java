/*
 * Gson adapter for VisitCount. A null object becomes JSON null, and a JSON null token is consumed
 * and read as null. Otherwise the object handles both directions itself through
 * CoroutineDebuggingKt overloads: one takes the writer and intWriter, the other a fresh instance
 * with the reader and intFieldReader. Implementing RuntimeTypeMarker lets TypeAdapterResolver
 * favour a custom declared-type adapter over this one.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.VisitCount;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class VisitCountTypeAdapter extends TypeAdapter implements RuntimeTypeMarker {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public VisitCountTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
        } else {
            ((VisitCount) object).CoroutineDebuggingKt(gson, out, intWriter);
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Consumes the null token so the reader is past it before returning.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        } else {
            VisitCount object = new VisitCount();
            object.CoroutineDebuggingKt(gson, in, intFieldReader);
            return object;
        }
    }
}

/*
 * Gson adapter for the top-level PrepaidServices type that writes or reads JSON null directly and
 * passes every other value to PrepaidServices' toJson and fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.io.IOException;

/**
 * The three fields are forwarded unchanged on each call: gson in both directions, intWriter to
 * toJson and intFieldReader to fromJson.
 */
public final class PrepaidServicesAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidServicesAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        ((PrepaidServices) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is skipped and mapped to null, so no PrepaidServices is constructed for it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        PrepaidServices obj = new PrepaidServices();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

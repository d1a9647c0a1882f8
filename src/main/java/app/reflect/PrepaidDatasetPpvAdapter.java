/*
 * Reads and writes PrepaidServices.DatasetPPV for Gson, translating JSON null to Java null and
 * otherwise calling DatasetPPV's toJson and fromJson with the stored helpers.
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
 * Because the superclass is the raw TypeAdapter, read is declared to return Object; callers get a
 * DatasetPPV or null and must cast.
 */
public final class PrepaidDatasetPpvAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidDatasetPpvAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((PrepaidServices.DatasetPPV) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // peek only inspects the next token, and skipValue is what actually consumes the null so
        // the reader can move on.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        PrepaidServices.DatasetPPV obj = new PrepaidServices.DatasetPPV();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

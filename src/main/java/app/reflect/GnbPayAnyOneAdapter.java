/*
 * Converts GetPayeeDetails.GnbPayAnyOne values to and from JSON for Gson, handling JSON null
 * directly and delegating everything else to the nested type's toJson and fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails;

import java.io.IOException;

/**
 * Raw TypeAdapter: write accepts Object and casts it, so a value of another type throws
 * ClassCastException rather than being serialized.
 */
public final class GnbPayAnyOneAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GnbPayAnyOneAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((GetPayeeDetails.GnbPayAnyOne) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh GnbPayAnyOne is created per read, and its contents are whatever fromJson sets
        // from the reader.
        GetPayeeDetails.GnbPayAnyOne obj = new GetPayeeDetails.GnbPayAnyOne();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

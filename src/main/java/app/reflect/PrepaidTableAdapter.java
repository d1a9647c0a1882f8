/*
 * Handles PrepaidServices.Table for Gson, mapping null to JSON null and back, and otherwise
 * calling Table's toJson or fromJson with the shared Gson and int helpers.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.io.IOException;

public final class PrepaidTableAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidTableAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Checking for null first keeps toJson from being called on a missing value, which would
        // throw NullPointerException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((PrepaidServices.Table) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A new Table is constructed on every non-null read and passed to fromJson before being
        // returned.
        PrepaidServices.Table obj = new PrepaidServices.Table();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

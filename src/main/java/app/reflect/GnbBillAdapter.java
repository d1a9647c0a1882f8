/*
 * Serializes the nested GetBill.GNBBill type for Gson, writing JSON null for a null value and
 * otherwise delegating to GNBBill's toJson and fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

/**
 * As a raw TypeAdapter, write casts to GetBill.GNBBill, so only values of that nested type or its
 * subtypes can be written.
 */
public final class GnbBillAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GnbBillAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((GetBill.GNBBill) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed with skipValue, and null is returned without creating a
        // GNBBill.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetBill.GNBBill obj = new GetBill.GNBBill();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

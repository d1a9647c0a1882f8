/*
 * Reads and writes GetBill objects for Gson, mapping JSON null to a Java null and otherwise
 * handing the stream to GetBill's toJson and fromJson.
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
 * Built on the raw TypeAdapter, so write casts its Object argument; a value that is not a GetBill
 * throws ClassCastException.
 */
public final class GetBillAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GetBillAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((GetBill) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Each read builds a new GetBill and returns it after fromJson has been given the reader,
        // gson and the int field reader.
        GetBill obj = new GetBill();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

/*
 * Gson adapter for GetBillData.OutDTDataset that leaves the actual field work to the object's own
 * toJson and fromJson, passing along the shared Gson and int helpers.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

public final class BillDataOutDatasetAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public BillDataOutDatasetAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is written as JSON null before the cast, so toJson only runs on a real
        // instance.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((GetBillData.OutDTDataset) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // peek leaves the token in place, so skipValue must consume the null; without it, the next
        // read would see the same token again.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetBillData.OutDTDataset obj = new GetBillData.OutDTDataset();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

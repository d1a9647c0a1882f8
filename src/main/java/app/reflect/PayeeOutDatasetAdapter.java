/*
 * Converts GetPayeeDetails.OutDTDataset objects for Gson, writing or reading JSON null directly
 * and otherwise delegating to that nested type's toJson and fromJson.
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
 * Casts to GetPayeeDetails.OutDTDataset, a different nested type from the GetBillData.OutDTDataset
 * that BillDataOutDatasetAdapter handles.
 */
public final class PayeeOutDatasetAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PayeeOutDatasetAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((GetPayeeDetails.OutDTDataset) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null token so the reader moves on; the method then returns null
        // without building an object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetPayeeDetails.OutDTDataset obj = new GetPayeeDetails.OutDTDataset();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

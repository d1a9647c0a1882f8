/*
 * Gson adapter for GetOneBillPaymentList that maps JSON null to null and otherwise uses the
 * model's write and readFields methods to produce or consume its JSON.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList;

import java.io.IOException;

public final class OneBillPaymentListAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public OneBillPaymentListAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Checking for null before the cast keeps write from being called on a null reference.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((GetOneBillPaymentList) value).write(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // The new list object is passed to readFields with gson, the reader and intFieldReader,
        // then returned as the decoded value.
        GetOneBillPaymentList obj = new GetOneBillPaymentList();
        obj.readFields(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

/*
 * Reads and writes GetBillData.MTagPaymentMode for Gson. Null is the only case decided here; for
 * any other value the payment mode's own writeTo or readFrom does the work, given the Gson from
 * the constructor and either the intWriter or the fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

public final class MTagPaymentModeAdapter extends TypeAdapter<GetBillData.MTagPaymentMode> implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public MTagPaymentModeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, GetBillData.MTagPaymentMode value)
            throws IOException {
        // Returning right after nullValue keeps writeTo from being called on a null reference.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final GetBillData.MTagPaymentMode read(JsonReader in)
            throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Each read yields a new object filled by readFrom.
        GetBillData.MTagPaymentMode output = new GetBillData.MTagPaymentMode();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}

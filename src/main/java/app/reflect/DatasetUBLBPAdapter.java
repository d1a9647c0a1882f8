/*
 * Converts GetBill.DatasetUBLBP between JSON and objects for Gson, checking for null here and
 * leaving all field handling to the dataset's own writeTo and readFrom. The constructor's Gson,
 * fieldReader and intWriter are kept for the adapter's life and passed on each call.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

public final class DatasetUBLBPAdapter extends TypeAdapter<GetBill.DatasetUBLBP> implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public DatasetUBLBPAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, GetBill.DatasetUBLBP value)
            throws IOException {
        // Null never reaches writeTo.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final GetBill.DatasetUBLBP read(JsonReader in)
            throws IOException {
        // peek does not consume the token; skipValue is what moves the reader past the null.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GetBill.DatasetUBLBP output = new GetBill.DatasetUBLBP();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}

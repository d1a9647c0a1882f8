/*
 * Maps GetBill.DatasetUBP to and from JSON for Gson: a null value becomes JSON null and back. Any
 * other value is written by its writeTo and read by its readFrom, each receiving the stored Gson
 * and helper.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

public final class DatasetUBPAdapter extends TypeAdapter<GetBill.DatasetUBP> implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public DatasetUBPAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, GetBill.DatasetUBP value)
            throws IOException {
        // Checked first because writeTo is an instance method and cannot run on a null reference.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final GetBill.DatasetUBP read(JsonReader in)
            throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // readFrom fills this default-constructed instance in place.
        GetBill.DatasetUBP output = new GetBill.DatasetUBP();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}

/*
 * Converts GetBillData.GnbBillList for Gson, handling null itself and passing all other reading
 * and writing to the list object's readFrom and writeTo, together with the stored Gson and the
 * fieldReader or intWriter.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

public final class GnbBillListAdapter extends TypeAdapter<GetBillData.GnbBillList> implements AdapterTag {
    /**
     * The constructor fixes these three collaborators, and every read and write on this adapter
     * shares them.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public GnbBillListAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, GetBillData.GnbBillList value)
            throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final GetBillData.GnbBillList read(JsonReader in)
            throws IOException {
        // On JSON null the literal is skipped and null is returned, leaving the reader at the next
        // token.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GetBillData.GnbBillList output = new GetBillData.GnbBillList();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}

/*
 * Gson TypeAdapter for GetBillData.EPayCategory. JSON null and a null reference map to each other
 * here; every other value is serialized by the category's writeTo and populated by its readFrom,
 * both given the Gson instance and the helper stored at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

public final class EPayCategoryAdapter extends TypeAdapter<GetBillData.EPayCategory> implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public EPayCategoryAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, GetBillData.EPayCategory value)
            throws IOException {
        // nullValue still emits a JSON value, so a surrounding object or array stays well formed.
        if (value == null) {
            out.nullValue();
            return;
        }
        value.writeTo(gson, out, intWriter);
    }

    @Override
    public final GetBillData.EPayCategory read(JsonReader in)
            throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A new category is created on each call; nothing is cached between reads.
        GetBillData.EPayCategory output = new GetBillData.EPayCategory();
        output.readFrom(gson, in, fieldReader);
        return output;
    }
}

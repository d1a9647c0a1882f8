/*
 * Serializes and deserializes GetBill.Dataset1Bill for Gson. Null is handled here in both
 * directions; for any other value the adapter hands the stream to the bill object's writeTo or
 * readFrom, together with the Gson instance and the matching helper from construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

public final class Dataset1BillAdapter extends TypeAdapter<GetBill.Dataset1Bill> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public Dataset1BillAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, GetBill.Dataset1Bill jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final GetBill.Dataset1Bill read(JsonReader jsonReader) throws IOException {
        // On a JSON null the token is consumed and null is returned, so no empty bill is created.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        GetBill.Dataset1Bill output = new GetBill.Dataset1Bill();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

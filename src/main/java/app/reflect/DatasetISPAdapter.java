/*
 * Gson TypeAdapter for GetBill.DatasetISP that writes null as JSON null and reads JSON null back
 * as null. Any other value goes to the dataset's own writeTo and readFrom, with the shared Gson
 * and the intWriter or fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBill;

import java.io.IOException;

public final class DatasetISPAdapter extends TypeAdapter<GetBill.DatasetISP> implements AdapterTag {

    /**
     * Set once in the constructor and passed on by every read and write call.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public DatasetISPAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, GetBill.DatasetISP jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final GetBill.DatasetISP read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Population happens in place: readFrom fills the empty instance, which is then returned.
        GetBill.DatasetISP output = new GetBill.DatasetISP();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

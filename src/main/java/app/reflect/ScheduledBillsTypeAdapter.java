/*
 * Maps ScheduledBills to and from JSON for Gson, calling writeJson or readJson on the object and
 * treating JSON null as a null ScheduledBills.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills;

import java.io.IOException;

public final class ScheduledBillsTypeAdapter extends TypeAdapter implements AdapterTag {

    public ScheduledBillsTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * intWriter is handed to writeJson; the cast rejects values of other types with
     * ClassCastException.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((ScheduledBills) obj).writeJson(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the NULL token, which peek alone leaves in the stream.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The empty instance from the no-arg constructor is what readJson fills and what is
        // returned.
        ScheduledBills bills = new ScheduledBills();
        bills.readJson(gson, jsonReader, fieldReader);
        return bills;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

/*
 * Bridges GetBillData and Gson streaming JSON: null maps to JSON null in both directions, and any
 * other value goes through GetBillData's own toJson and fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetBillData;

import java.io.IOException;

public final class GetBillDataAdapter extends TypeAdapter implements AdapterTag {
    /**
     * The three collaborators are only stored and forwarded: gson and intWriter go to toJson, and
     * gson and intFieldReader go to fromJson.
     */
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GetBillDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((GetBillData) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token consumes it, so the reader stays in step with the enclosing JSON
        // structure.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        GetBillData obj = new GetBillData();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

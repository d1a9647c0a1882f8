/*
 * Gson adapter for GetPayeeDetails whose write and read handle only null themselves and leave
 * every other value to the model's toJson and fromJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails;

import java.io.IOException;

public final class GetPayeeDetailsAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public GetPayeeDetailsAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Without this check, a null would pass the cast below and calling toJson on it would
        // throw NullPointerException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((GetPayeeDetails) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A new instance is created for each read, so no decoded state carries over between calls;
        // the adapter itself holds only its constructor arguments.
        GetPayeeDetails obj = new GetPayeeDetails();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

/*
 * Gson adapter for PrepaidServices.DatasetWIZ; null is handled here, and every other value is
 * written by toJson and built by fromJson on the model type.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.io.IOException;

public final class PrepaidDatasetWizAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidDatasetWizAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // Null short-circuits to a JSON null literal, so the cast and toJson only ever see
        // non-null values.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((PrepaidServices.DatasetWIZ) value).toJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Each read returns a new DatasetWIZ after fromJson, so decoded objects are never shared
        // between calls.
        PrepaidServices.DatasetWIZ obj = new PrepaidServices.DatasetWIZ();
        obj.fromJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

/*
 * Gson adapter for PrepaidServices.DatasetMTOP that delegates to that type's writeJson and
 * readJson methods and handles only the null case itself.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices;

import java.io.IOException;

/**
 * Raw TypeAdapter, so the cast in write throws ClassCastException for any value that is not a
 * DatasetMTOP.
 */
public final class PrepaidDatasetMtopAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public PrepaidDatasetMtopAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value is emitted as JSON null, so writeJson is never reached with a null
        // receiver.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((PrepaidServices.DatasetMTOP) value).writeJson(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Reading creates a DatasetMTOP with its no-argument constructor and passes it to readJson
        // with gson, the reader and intFieldReader.
        PrepaidServices.DatasetMTOP obj = new PrepaidServices.DatasetMTOP();
        obj.readJson(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

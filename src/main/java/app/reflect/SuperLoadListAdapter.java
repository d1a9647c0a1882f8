/*
 * Gson adapter for PrepaidServices.SuperLoadList that delegates serialization to the model's
 * writeTo and deserialization to its readFrom, and handles null itself.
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
 * Raw TypeAdapter: write casts its Object argument to SuperLoadList, so any other value type
 * throws ClassCastException.
 */
public final class SuperLoadListAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public SuperLoadListAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        ((PrepaidServices.SuperLoadList) value).writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the JSON null; returning null without it would leave the token for
        // the next read.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh SuperLoadList is created for each read and passed to readFrom with the reader,
        // gson and intFieldReader before being returned.
        PrepaidServices.SuperLoadList obj = new PrepaidServices.SuperLoadList();
        obj.readFrom(this.gson, reader, this.intFieldReader);
        return obj;
    }
}

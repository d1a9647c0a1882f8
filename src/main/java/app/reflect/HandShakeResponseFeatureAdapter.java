/*
 * Reads and writes HandShakeResponse.Feature through Gson without any field mapping of its own.
 * The Feature object serializes itself via writeFields and deserializes itself via readFields,
 * using the Gson instance and the int helper stored by the constructor. Nulls pass through as JSON
 * null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class HandShakeResponseFeatureAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public HandShakeResponseFeatureAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        HandShakeResponse.Feature _o = (HandShakeResponse.Feature) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Checking the next token first lets a null entry be consumed with skipValue instead of
        // being handed to readFields.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HandShakeResponse.Feature _o = new HandShakeResponse.Feature();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

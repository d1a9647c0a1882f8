/*
 * Handles HandShakeResponse.Menu.AdditionalProperties, a type nested two levels deep, for Gson.
 * write casts the value and calls its writeFields with gson and intWriter. read peeks for null;
 * otherwise it creates an empty instance, calls readFields with gson and intFieldReader, and
 * returns the filled object.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class HandShakeResponseAdditionalPropertiesAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public HandShakeResponseAdditionalPropertiesAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        // Only instances of this nested class are accepted, and anything else fails the cast with
        // ClassCastException.
        HandShakeResponse.Menu.AdditionalProperties _o = (HandShakeResponse.Menu.AdditionalProperties) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HandShakeResponse.Menu.AdditionalProperties _o = new HandShakeResponse.Menu.AdditionalProperties();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

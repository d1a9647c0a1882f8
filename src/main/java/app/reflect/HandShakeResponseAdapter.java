/*
 * Gson adapter for the top-level HandShakeResponse. writeFields on the object emits its JSON with
 * gson and intWriter, and readFields on a blank instance consumes it with gson and intFieldReader.
 * Handling null in this adapter means neither model method receives null from it.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class HandShakeResponseAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public HandShakeResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        HandShakeResponse _o = (HandShakeResponse) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // The instance is built with no arguments first, and readFields then sets its fields from
        // the JSON object.
        HandShakeResponse _o = new HandShakeResponse();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

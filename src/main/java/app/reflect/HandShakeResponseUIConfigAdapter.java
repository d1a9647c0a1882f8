/*
 * Serializes HandShakeResponse.UIConfig for Gson by delegation. write passes the cast value, gson,
 * the writer and intWriter to writeFields. read passes gson, the reader and intFieldReader to
 * readFields on a newly created UIConfig. The adapter itself keeps no per-call state.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class HandShakeResponseUIConfigAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public HandShakeResponseUIConfigAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        HandShakeResponse.UIConfig _o = (HandShakeResponse.UIConfig) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null yields null without creating a UIConfig.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HandShakeResponse.UIConfig _o = new HandShakeResponse.UIConfig();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

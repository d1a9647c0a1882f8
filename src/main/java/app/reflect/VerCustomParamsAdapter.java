/*
 * Converts HandShakeResponse.VerCustomParams to and from JSON for Gson. The object does the field
 * work itself through writeFields and readFields. This adapter only supplies gson, the stream and
 * the stored int helper, and it turns null into JSON null on output and JSON null into null on
 * input.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.HandShakeResponse;

import java.io.IOException;

public final class VerCustomParamsAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public VerCustomParamsAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        // A value of any other type throws ClassCastException before output starts.
        HandShakeResponse.VerCustomParams _o = (HandShakeResponse.VerCustomParams) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HandShakeResponse.VerCustomParams _o = new HandShakeResponse.VerCustomParams();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

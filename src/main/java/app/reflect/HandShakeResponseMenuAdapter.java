/*
 * Adapter between Gson and HandShakeResponse.Menu: the menu writes its own fields via writeFields,
 * and a blank menu reads its fields via readFields. Each call receives gson plus intWriter or
 * intFieldReader. A Java null is emitted as JSON null, and a JSON null is skipped and returned as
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

public final class HandShakeResponseMenuAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public HandShakeResponseMenuAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        HandShakeResponse.Menu _o = (HandShakeResponse.Menu) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Reading relies on an accessible no-argument Menu constructor.
        HandShakeResponse.Menu _o = new HandShakeResponse.Menu();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

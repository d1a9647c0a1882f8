/*
 * Lets Gson handle GuestModel by calling the model's own write and read methods, rather than the
 * writeFields and readFields pair. Each call gets the Gson instance, the stream, and intWriter or
 * intFieldReader. A null value is written as JSON null and returned as null on reading.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.GuestModel;

import java.io.IOException;

public final class GuestModelAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public GuestModelAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        GuestModel _o = (GuestModel) value;
		_o.write(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // read fills this freshly constructed model from the stream.
        GuestModel _o = new GuestModel();
	_o.read(gson, in, intFieldReader);
        return _o;
    }
}

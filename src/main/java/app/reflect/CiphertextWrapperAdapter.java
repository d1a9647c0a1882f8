/*
 * Lets Gson serialize CiphertextWrapper by calling methods on the wrapper itself. write delegates
 * to the wrapper's write method with gson and intWriter. read constructs an empty wrapper and
 * fills it through readFields with intFieldReader. The pair here is write and readFields, unlike
 * the writeFields and readFields pair most adapters here use.
 */
package app.reflect;

import app.com.brd.utils.biometric.CiphertextWrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CiphertextWrapperAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public CiphertextWrapperAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        CiphertextWrapper _o = (CiphertextWrapper) value;
		_o.write(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it before null is returned.
            in.skipValue();
            return null;
        }
        CiphertextWrapper _o = new CiphertextWrapper();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

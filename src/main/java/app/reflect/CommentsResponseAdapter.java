/*
 * Gson adapter for CommentsResponse that holds no field logic of its own. Serialization goes
 * through the model's writeFields, and deserialization through readFields on a fresh instance;
 * each receives the stored Gson and the matching int helper. A null value is written as JSON null
 * and read back as null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.CommentsResponse;

import java.io.IOException;

public final class CommentsResponseAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public CommentsResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        CommentsResponse _o = (CommentsResponse) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // The model needs an accessible no-argument constructor, and readFields then populates
        // this blank instance in place.
        CommentsResponse _o = new CommentsResponse();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

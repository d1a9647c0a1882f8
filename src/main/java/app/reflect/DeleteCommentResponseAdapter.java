/*
 * Bridges Gson and DeleteCommentResponse. write sends the object to its writeFields together with
 * gson and intWriter, and read creates an empty response whose readFields consumes the JSON. The
 * constructor only stores the three collaborators for these calls.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.DeleteCommentResponse;

import java.io.IOException;

public final class DeleteCommentResponseAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public DeleteCommentResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null value becomes a JSON null literal and never reaches writeFields.
        if (value == null) {
            out.nullValue();
            return;
        }
        // Throws ClassCastException if a value of another type is passed.
        DeleteCommentResponse _o = (DeleteCommentResponse) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DeleteCommentResponse _o = new DeleteCommentResponse();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

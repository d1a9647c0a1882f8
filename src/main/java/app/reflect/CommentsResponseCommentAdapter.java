/*
 * Reads and writes the nested CommentsResponse.Comment type for Gson by delegating to the object's
 * own writeFields and readFields. Each call gets the shared Gson and the int reader or writer
 * passed in at construction. The adapter keeps no per-call state of its own.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.CommentsResponse;

import java.io.IOException;

public final class CommentsResponseCommentAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public CommentsResponseCommentAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        CommentsResponse.Comment _o = (CommentsResponse.Comment) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Peeking first lets a JSON null be skipped and returned as null without constructing a
        // Comment.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        CommentsResponse.Comment _o = new CommentsResponse.Comment();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

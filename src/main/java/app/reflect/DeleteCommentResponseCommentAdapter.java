/*
 * Gson adapter for DeleteCommentResponse.Comment, the nested comment type, which delegates both
 * directions to the model. writeFields receives gson, the JsonWriter and intWriter. readFields
 * receives gson, the JsonReader and intFieldReader after a blank Comment is created.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.DeleteCommentResponse;

import java.io.IOException;

public final class DeleteCommentResponseCommentAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public DeleteCommentResponseCommentAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        DeleteCommentResponse.Comment _o = (DeleteCommentResponse.Comment) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // skipValue consumes the null token; without it, the reader would still sit on that
            // token after null is returned.
            in.skipValue();
            return null;
        }
        DeleteCommentResponse.Comment _o = new DeleteCommentResponse.Comment();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

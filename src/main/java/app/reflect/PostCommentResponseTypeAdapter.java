/*
 * Connects PostCommentResponse to Gson. The model's write method emits its fields with Gson and
 * fieldWriter, and its read method fills a new instance with fieldReader. The adapter only turns
 * Java null into JSON null and back.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.PostCommentResponse;

import java.io.IOException;

public final class PostCommentResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public PostCommentResponseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((PostCommentResponse) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Checking with peek before reading means a null in the stream never creates an object;
        // skipValue moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            PostCommentResponse postCommentResponse = new PostCommentResponse();
            postCommentResponse.read(gson, jsonReader, fieldReader);
            return postCommentResponse;
        }
    }
}

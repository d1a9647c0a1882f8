/*
 * Bridges Gson and CreateRegResponse: the adapter only decides between null and a real value. The
 * model's write and read methods emit and consume its fields using the shared Gson plus
 * fieldWriter or fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.io.IOException;

public final class CreateRegResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public CreateRegResponseTypeAdapter(
            Gson gson,
            IntFieldReader fieldReader,
            IntWriter fieldWriter
    ) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((CreateRegResponse) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue and yields null, so the model's read is never
        // called for it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Each read builds a new instance; nothing is reused between calls.
            CreateRegResponse createRegResponse = new CreateRegResponse();
            createRegResponse.read(gson, jsonReader, fieldReader);
            return createRegResponse;
        }
    }
}

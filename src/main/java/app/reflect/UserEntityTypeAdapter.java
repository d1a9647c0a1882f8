/*
 * Reads and writes CreateRegResponse.UserEntity for Gson, leaving field work to the entity's write
 * and read methods with the stored Gson plus fieldWriter or fieldReader. Only the null case is
 * decided here: null becomes JSON null on write, and JSON null becomes null on read.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.io.IOException;

public final class UserEntityTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public UserEntityTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((CreateRegResponse.UserEntity) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Each read creates a new entity, and its fields are set by the entity's read.
            CreateRegResponse.UserEntity userEntity = new CreateRegResponse.UserEntity();
            userEntity.read(gson, jsonReader, fieldReader);
            return userEntity;
        }
    }
}

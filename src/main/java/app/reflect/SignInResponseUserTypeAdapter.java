/*
 * Converts SignInResponse.User for Gson. writeJson emits a user with the stored Gson and
 * fieldWriter, and readJson fills a newly built user from the stream with fieldReader. The
 * adapter's own logic is limited to JSON null, which is written for a null user and read back as
 * null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.SignInResponse;

import java.io.IOException;

public final class SignInResponseUserTypeAdapter
        extends TypeAdapter implements AdapterTag {

    /**
     * Set once in the constructor and passed along unchanged on every call.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public SignInResponseUserTypeAdapter(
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
            ((SignInResponse.User) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            SignInResponse.User user = new SignInResponse.User();
            user.readJson(gson, jsonReader, fieldReader);
            return user;
        }
    }
}

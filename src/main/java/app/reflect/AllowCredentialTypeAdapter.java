/*
 * Turns GetChallengeResponse.AllowCredential objects into JSON and back for Gson, while the model
 * does the field work. write hands the object, the Gson instance and fieldWriter to its writeJson.
 * read builds an empty instance and lets readJson fill it using fieldReader. JSON null and Java
 * null map onto each other.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.GetChallengeResponse;

import java.io.IOException;

public final class AllowCredentialTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public AllowCredentialTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        // Any object that is not an AllowCredential fails the cast below with a
        // ClassCastException, because the raw TypeAdapter does not check the type.
        if (data == null) {
            writer.nullValue();
        } else {
            ((GetChallengeResponse.AllowCredential) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            GetChallengeResponse.AllowCredential allowCredential = new GetChallengeResponse.AllowCredential();
            allowCredential.readJson(gson, jsonReader, fieldReader);
            return allowCredential;
        }
    }
}

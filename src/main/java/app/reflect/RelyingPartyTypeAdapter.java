/*
 * Maps CreateRegResponse.RelyingParty to and from JSON for Gson, leaving fields to the model's
 * write and read methods with the stored Gson and fieldWriter or fieldReader. The adapter handles
 * null itself: a null object is written as JSON null, and a JSON null is skipped and read as null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.io.IOException;

public final class RelyingPartyTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public RelyingPartyTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((CreateRegResponse.RelyingParty) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // peek leaves the reader in place, so the model's read still starts at the object's first
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            CreateRegResponse.RelyingParty relyingParty = new CreateRegResponse.RelyingParty();
            relyingParty.read(gson, jsonReader, fieldReader);
            return relyingParty;
        }
    }
}

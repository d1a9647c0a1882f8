/*
 * Reads and writes CreateRegResponse.AuthenticatorSelection for Gson, with the model's own write
 * and read methods doing the field work. On output a null object becomes a JSON null; otherwise
 * the object writes itself with Gson and fieldWriter. On input a JSON null gives null; otherwise a
 * new instance reads itself with Gson and fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.io.IOException;

public final class AuthenticatorSelectionTypeAdapter
        extends TypeAdapter implements AdapterTag {

    /**
     * The three collaborators are fixed at construction and only forwarded to the model, never
     * used here directly.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public AuthenticatorSelectionTypeAdapter(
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
            ((CreateRegResponse.AuthenticatorSelection) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            CreateRegResponse.AuthenticatorSelection authenticatorSelection = new CreateRegResponse.AuthenticatorSelection();
            authenticatorSelection.read(gson, jsonReader, fieldReader);
            return authenticatorSelection;
        }
    }
}

/*
 * Serializes the nested SdkLicense.Enforce type for Gson, emitting or consuming JSON null here and
 * otherwise delegating to writeEnforce and readEnforce on the object.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.model.SdkLicense;

import java.io.IOException;

public final class EnforceTypeAdapter extends TypeAdapter implements AdapterTag {
    public EnforceTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * intWriter goes to writeEnforce; the cast throws ClassCastException if Gson passes any other
     * type to this adapter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((SdkLicense.Enforce) obj).writeEnforce(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Reading needs the no-arg Enforce constructor; readEnforce then populates that same
        // instance from the stream using fieldReader.
        SdkLicense.Enforce license = new SdkLicense.Enforce();
        license.readEnforce(gson, jsonReader, fieldReader);
        return license;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

/*
 * Converts LocalSearchObject to and from JSON for Gson, passing the shared Gson plus intWriter on
 * output and fieldReader on input to the object's own writeJson and readJson.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.localsearch.LocalSearchObject;

import java.io.IOException;

public final class LocalSearchObjectTypeAdapter extends TypeAdapter implements AdapterTag {
    public LocalSearchObjectTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Non-null values must be LocalSearchObject instances or the cast throws ClassCastException.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((LocalSearchObject) obj).writeJson(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null result after the token is consumed, not an empty object.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        LocalSearchObject object = new LocalSearchObject();
        object.readJson(gson, jsonReader, fieldReader);
        return object;
    }

    /**
     * These three references are fixed at construction and reused on every call.
     */
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

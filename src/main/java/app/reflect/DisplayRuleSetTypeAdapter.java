/*
 * Gson adapter that maps DisplayRuleSet to and from JSON; it owns only the null case and object
 * creation, while DisplayRuleSet writes fields through coroutineBoundary and reads them through
 * coroutineCreation.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.DisplayRuleSet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DisplayRuleSetTypeAdapter extends TypeAdapter implements AdapterTag {
    /**
     * The Gson instance and both helpers are stored once here and passed unchanged into every read
     * and write.
     */
    public DisplayRuleSetTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((DisplayRuleSet) obj).coroutineBoundary(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Peeking leaves a JSON null unread, so skipValue consumes it before null is returned.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        DisplayRuleSet displayRuleSet = new DisplayRuleSet();
        displayRuleSet.coroutineCreation(gson, jsonReader, fieldReader);
        return displayRuleSet;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

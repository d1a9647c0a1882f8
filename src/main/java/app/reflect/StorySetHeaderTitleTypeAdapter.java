/*
 * Reads and writes StorySetHeaderTitle for Gson: coroutineBoundary emits the fields and
 * coroutineCreation reads them, the same method pair DisplayRuleSetTypeAdapter uses.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StorySetHeaderTitle;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StorySetHeaderTitleTypeAdapter extends TypeAdapter implements AdapterTag {
    /**
     * Stores the Gson instance and the two helpers, which every call passes on unchanged.
     */
    public StorySetHeaderTitleTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Null is written as JSON null; other values are cast to StorySetHeaderTitle and throw
     * ClassCastException if they are not one.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((StorySetHeaderTitle) obj).coroutineBoundary(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // peek leaves the token in place, so a NULL is skipped before null is returned.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        StorySetHeaderTitle storySetHeaderTitle = new StorySetHeaderTitle();
        storySetHeaderTitle.coroutineCreation(gson, jsonReader, fieldReader);
        return storySetHeaderTitle;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

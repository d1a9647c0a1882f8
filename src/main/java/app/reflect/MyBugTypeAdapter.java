/*
 * Lets Gson handle MyBug by calling the model's writeJson and readJson, passing the shared Gson
 * instance and fieldWriter or fieldReader. A null reference is written as JSON null, and a JSON
 * null is skipped and read back as null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.MyBug;

import java.io.IOException;

public final class MyBugTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public MyBugTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((MyBug) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // A new MyBug is made for each read, and its fields are set only by readJson.
            MyBug myBugModel = new MyBug();
            myBugModel.readJson(gson, jsonReader, fieldReader);
            return myBugModel;
        }
    }
}

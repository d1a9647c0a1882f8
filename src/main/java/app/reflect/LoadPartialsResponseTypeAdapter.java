/*
 * Maps LoadPartialsResponse to and from JSON through Gson, delegating every field to the model's
 * writeJson and readJson. Those calls use the Gson instance and the fieldWriter or fieldReader
 * given at construction. The adapter's own logic covers only null: a JSON null becomes a Java null
 * on read, and a Java null is written as JSON null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class LoadPartialsResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public LoadPartialsResponseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((LoadPartialsResponse) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // peek does not advance the reader, so the non-null branch still sees the object's first
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            LoadPartialsResponse loadPartialsResponse = new LoadPartialsResponse();
            loadPartialsResponse.readJson(gson, jsonReader, fieldReader);
            return loadPartialsResponse;
        }
    }
}

/*
 * Reads and writes MyResponse through Gson by delegating to the model's writeJson and readJson,
 * using the Gson instance and the fieldWriter or fieldReader supplied at construction. A null
 * reference is written as JSON null, and a JSON null is consumed and returned as null on read.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.network.utils.MyResponse;

import java.io.IOException;

public final class MyResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public MyResponseTypeAdapter(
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
            ((MyResponse) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Each non-null JSON value yields a fresh MyResponse filled only by readJson.
            MyResponse myResponse = new MyResponse();
            myResponse.readJson(gson, jsonReader, fieldReader);
            return myResponse;
        }
    }
}

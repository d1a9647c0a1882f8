/*
 * Gson adapter for CreateRegResponse.PubKeyCredParam that delegates field handling to the model.
 * write calls the model's write with Gson and fieldWriter. read creates a new instance and calls
 * its read with fieldReader. Null passes through as JSON null both ways.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.CreateRegResponse;

import java.io.IOException;

public final class PubKeyCredParamTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;

    public PubKeyCredParamTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        // A null reference is written as JSON null and never reaches the cast or the model's
        // write.
        if (data == null) {
            writer.nullValue();
        } else {
            ((CreateRegResponse.PubKeyCredParam) data).write(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // A fresh instance is made per read and populated only by the model's read.
            CreateRegResponse.PubKeyCredParam pubKeyCredParam = new CreateRegResponse.PubKeyCredParam();
            pubKeyCredParam.read(gson, jsonReader, fieldReader);
            return pubKeyCredParam;
        }
    }
}

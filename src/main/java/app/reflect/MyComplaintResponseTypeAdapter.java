/*
 * Gson adapter for MyComplaintResponse. The response writes itself through writeJson with Gson and
 * fieldWriter, and a new response is filled through readJson with fieldReader. The adapter adds
 * only the mapping between Java null and JSON null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse;

import java.io.IOException;

public final class MyComplaintResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public MyComplaintResponseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        // Objects of any other class fail the cast in the else branch.
        if (data == null) {
            writer.nullValue();
        } else {
            ((MyComplaintResponse) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // On a JSON null the token is skipped so the stream stays aligned, and null is returned
        // without creating a response.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            MyComplaintResponse myComplaintResponse = new MyComplaintResponse();
            myComplaintResponse.readJson(gson, jsonReader, fieldReader);
            return myComplaintResponse;
        }
    }
}

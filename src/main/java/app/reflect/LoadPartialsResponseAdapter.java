/*
 * Gson TypeAdapter for the LoadPartialsResponse type imported from the v2 data model package. It
 * writes and reads JSON null itself and otherwise lets the response object serialize and populate
 * itself through writeTo and readFrom, with the stored Gson and helpers.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class LoadPartialsResponseAdapter extends TypeAdapter<LoadPartialsResponse> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public LoadPartialsResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, LoadPartialsResponse jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final LoadPartialsResponse read(JsonReader jsonReader) throws IOException {
        // peek decides without consuming; skipValue then consumes the null so it is not read
        // twice.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The response is built empty, then filled by readFrom.
        LoadPartialsResponse output = new LoadPartialsResponse();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

/*
 * Gson TypeAdapter for LoadPartialsResponse.ComplaintTitleDto: null values map to JSON null in
 * both directions, and any other value is handled by the DTO's writeTo or readFrom, which receive
 * the Gson instance plus the intWriter or fieldReader held since construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class ComplaintTitleDtoAdapter extends TypeAdapter<LoadPartialsResponse.ComplaintTitleDto> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ComplaintTitleDtoAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, LoadPartialsResponse.ComplaintTitleDto jsonUnit) throws IOException {
        // nullValue still emits a JSON value, so the enclosing output stays well formed when a
        // title is absent.
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final LoadPartialsResponse.ComplaintTitleDto read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        LoadPartialsResponse.ComplaintTitleDto output = new LoadPartialsResponse.ComplaintTitleDto();
        // The fresh DTO is filled in place from the reader, and that same object is returned.
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

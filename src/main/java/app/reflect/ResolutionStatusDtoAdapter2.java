/*
 * Converts LoadPartialsResponse.ResolutionStatusDto from the complaint data model package between
 * JSON and objects for Gson. A null reference and JSON null map to each other here; every other
 * value is written by the DTO's writeTo and read by its readFrom, which get the Gson instance and
 * the intWriter or fieldReader stored at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class ResolutionStatusDtoAdapter2 extends TypeAdapter<LoadPartialsResponse.ResolutionStatusDto> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ResolutionStatusDtoAdapter2(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, LoadPartialsResponse.ResolutionStatusDto jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final LoadPartialsResponse.ResolutionStatusDto read(JsonReader jsonReader) throws IOException {
        // skipValue advances past the null so the next read starts on the following token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        LoadPartialsResponse.ResolutionStatusDto output = new LoadPartialsResponse.ResolutionStatusDto();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

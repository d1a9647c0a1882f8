/*
 * Serializes LoadPartialsResponse.AssingneeDto for Gson by delegating to the model. write passes
 * Gson, the writer and fieldWriter to writeJson. read creates a fresh instance and populates it
 * via readJson with fieldReader. The adapter itself handles only JSON null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class AssigneeDtoTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public AssigneeDtoTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((LoadPartialsResponse.AssingneeDto) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Peeking first leaves the stream untouched; skipValue then consumes the null so the next
        // read starts at the following token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            LoadPartialsResponse.AssingneeDto assingneeDto = new LoadPartialsResponse.AssingneeDto();
            assingneeDto.readJson(gson, jsonReader, fieldReader);
            return assingneeDto;
        }
    }
}

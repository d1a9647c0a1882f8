/*
 * Gson adapter for LoadPartialsResponse.TagDto that delegates to the model's writeJson and
 * readJson, passing the Gson instance and fieldWriter or fieldReader. A null tag is written as
 * JSON null, and a JSON null is consumed and returned as null.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.LoadPartialsResponse;

import java.io.IOException;

public final class TagDtoTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public TagDtoTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        if (data == null) {
            writer.nullValue();
        } else {
            ((LoadPartialsResponse.TagDto) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // skipValue consumes the null token; without it the reader would still sit on the null
        // when the caller moves on.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            LoadPartialsResponse.TagDto tagDto = new LoadPartialsResponse.TagDto();
            tagDto.readJson(gson, jsonReader, fieldReader);
            return tagDto;
        }
    }
}

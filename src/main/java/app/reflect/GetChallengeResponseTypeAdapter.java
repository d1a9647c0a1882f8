/*
 * Gson adapter for GetChallengeResponse that leaves the field mapping to the model. writeJson
 * emits the object with Gson and fieldWriter, and readJson fills a new instance from the stream
 * with fieldReader. Null is passed through as JSON null in both directions.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.fortanixor.models.GetChallengeResponse;

import java.io.IOException;

public final class GetChallengeResponseTypeAdapter
        extends TypeAdapter implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter fieldWriter;


    public GetChallengeResponseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object data) throws IOException {
        // Writing nullValue here keeps the output valid JSON when the value being written is null.
        if (data == null) {
            writer.nullValue();
        } else {
            ((GetChallengeResponse) data).writeJson(gson, writer, fieldWriter);
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            GetChallengeResponse getChallengeResponse = new GetChallengeResponse();
            // Field values come only from readJson; the instance is returned in whatever state
            // that call leaves it.
            getChallengeResponse.readJson(gson, jsonReader, fieldReader);
            return getChallengeResponse;
        }
    }
}

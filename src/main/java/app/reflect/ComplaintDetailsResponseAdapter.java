/*
 * Reads and writes ComplaintDetailsResponse for Gson, turning JSON null into a null reference and
 * back, and hands every other case to the response object's own readFrom and writeTo. The three
 * constructor arguments are stored once and reused by each call.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse;

import java.io.IOException;

public final class ComplaintDetailsResponseAdapter extends TypeAdapter<ComplaintDetailsResponse> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ComplaintDetailsResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, ComplaintDetailsResponse jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final ComplaintDetailsResponse read(JsonReader jsonReader) throws IOException {
        // peek decides the branch without consuming anything; skipValue then advances past the
        // null token so the caller's reader stays in step.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        ComplaintDetailsResponse output = new ComplaintDetailsResponse();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

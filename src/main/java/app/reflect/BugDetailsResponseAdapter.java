/*
 * Gson TypeAdapter for the top-level BugDetailsResponse, which serializes and deserializes through
 * the response's own writeTo and readFrom, using the Gson and int helpers passed to the
 * constructor.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.BugDetailsResponse;

import java.io.IOException;

public final class BugDetailsResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BugDetailsResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter writer) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = writer;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // Emits a JSON null for a null object; otherwise casts to BugDetailsResponse, and the cast
        // throws ClassCastException for other types.
        if (obj == null) {
            out.nullValue();
            return;
        }
        BugDetailsResponse response = (BugDetailsResponse) obj;
        response.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Consumes a JSON null and returns null, so the caller gets no half-filled response.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BugDetailsResponse response = new BugDetailsResponse();
        response.readFrom(this.gson, in, this.fieldReader);
        return response;
    }
}

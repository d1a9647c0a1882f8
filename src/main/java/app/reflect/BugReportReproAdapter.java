/*
 * Reads and writes BugReportReproResponse as JSON for Gson by delegating to the response's writeTo
 * and readFrom, supplying the Gson instance plus the int field reader and writer held here.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.BugReportReproResponse;

import java.io.IOException;

public final class BugReportReproAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BugReportReproAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // Null turns into a JSON null literal; a non-null object that is not a
        // BugReportReproResponse fails the cast with ClassCastException.
        if (obj == null) {
            out.nullValue();
            return;
        }
        BugReportReproResponse reproResponse = (BugReportReproResponse) obj;
        reproResponse.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Skips the null token so reading can continue after it, and returns null rather than
        // building an empty response.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BugReportReproResponse response = new BugReportReproResponse();
        response.readFrom(this.gson, in, this.fieldReader);
        return response;
    }
}

/*
 * Serializes BugReportResponse through Gson by calling the response's own writeTo and readFrom,
 * handing them the Gson instance and the int reader and writer given at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.BugReportResponse;

import java.io.IOException;

public final class BugReportResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BugReportResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null object writes a JSON null; every other object is cast to BugReportResponse, and
        // the cast throws ClassCastException if it is another type.
        if (obj == null) {
            out.nullValue();
            return;
        }
        BugReportResponse bugReportResponse = (BugReportResponse) obj;
        bugReportResponse.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed, leaving the reader after it, and gives null instead of a fresh
        // empty BugReportResponse.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BugReportResponse bugReportResponse = new BugReportResponse();
        bugReportResponse.readFrom(this.gson, in, this.fieldReader);
        return bugReportResponse;
    }
}

/*
 * Gson TypeAdapter for BugReportResponse.BugData that leaves the field-level work to the model's
 * own writeTo and readFrom, passing along the Gson instance and the int reader and writer it was
 * built with.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.BugReportResponse;

import java.io.IOException;

public final class BugDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BugDataAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null object becomes a JSON null; any other object must be a BugData, or the cast
        // throws ClassCastException.
        if (obj == null) {
            out.nullValue();
            return;
        }
        BugReportResponse.BugData bugData = (BugReportResponse.BugData) obj;
        bugData.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed so the reader moves past it, and yields null instead of an empty
        // object.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        BugReportResponse.BugData bugData = new BugReportResponse.BugData();
        bugData.readFrom(this.gson, in, this.fieldReader);
        return bugData;
    }
}

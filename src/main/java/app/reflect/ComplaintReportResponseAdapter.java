/*
 * Handles JSON for the top-level ComplaintReportResponse by delegating to the response's own
 * writeTo and readFrom, passing the Gson instance and the int helpers it keeps.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.ComplaintReportResponse;

import java.io.IOException;

public final class ComplaintReportResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ComplaintReportResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // Writes a JSON null when given null; otherwise casts to ComplaintReportResponse, and the
        // cast throws ClassCastException when the object has another type.
        if (obj == null) {
            out.nullValue();
            return;
        }
        ComplaintReportResponse reportResponse = (ComplaintReportResponse) obj;
        reportResponse.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is skipped, so reading stays in step with the stream, and null is returned
        // in place of an empty response.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ComplaintReportResponse response = new ComplaintReportResponse();
        response.readFrom(this.gson, in, this.fieldReader);
        return response;
    }
}

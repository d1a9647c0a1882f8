/*
 * Gson adapter for ComplaintReportResponse.ComplaintData that hands reading and writing to the
 * model's readFrom and writeTo, giving them the Gson instance and the int field reader and writer
 * stored at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.shared.data.model.ComplaintReportResponse;

import java.io.IOException;

public final class ComplaintDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ComplaintDataAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null object is written as a JSON null literal; any other object must be a
        // ComplaintData, or the cast fails with ClassCastException.
        if (obj == null) {
            out.nullValue();
            return;
        }
        ComplaintReportResponse.ComplaintData complaintData = (ComplaintReportResponse.ComplaintData) obj;
        complaintData.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The null token is consumed so the reader moves on past it, and the adapter returns null
        // rather than creating a blank ComplaintData.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ComplaintReportResponse.ComplaintData complaintData = new ComplaintReportResponse.ComplaintData();
        complaintData.readFrom(this.gson, in, this.fieldReader);
        return complaintData;
    }
}

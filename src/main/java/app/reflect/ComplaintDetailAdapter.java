/*
 * Gson TypeAdapter for ComplaintDetailsResponse.ComplaintDetail that maps JSON null both ways and
 * otherwise lets the model object serialize and populate itself. Both directions pass the Gson
 * instance from construction, with the intWriter on write and the fieldReader on read.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse;

import java.io.IOException;

public final class ComplaintDetailAdapter extends TypeAdapter<ComplaintDetailsResponse.ComplaintDetail> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public ComplaintDetailAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, ComplaintDetailsResponse.ComplaintDetail jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        // Serialization is left to the detail's writeTo, which receives the writer and the
        // intWriter.
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final ComplaintDetailsResponse.ComplaintDetail read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Reading builds an empty detail first and then fills it from the stream, so the model
        // needs a no-argument constructor.
        ComplaintDetailsResponse.ComplaintDetail output = new ComplaintDetailsResponse.ComplaintDetail();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

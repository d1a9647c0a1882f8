/*
 * Converts CallAutoLoanInquiryModel.DataTable values to and from JSON for Gson. Nulls are handled
 * here, and every other value is written by the model's writeObject and filled by its readFields,
 * using the Gson instance and the reader and writer helpers stored by the constructor.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel;

import java.io.IOException;

public final class CallAutoLoanDataTableAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CallAutoLoanDataTableAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Any value that is not a DataTable fails here with a ClassCastException.
        final var model = (CallAutoLoanInquiryModel.DataTable) value;
        model.writeObject(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Consuming the null token keeps the reader positioned after this value.
            reader.skipValue();
            return null;
        }
        final var model = new CallAutoLoanInquiryModel.DataTable();
        model.readFields(gson, reader, fieldReader);
        return model;
    }
}

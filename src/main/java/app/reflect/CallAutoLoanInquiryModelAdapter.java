/*
 * Serializes and deserializes CallAutoLoanInquiryModel for Gson and leaves the field-level work to
 * the model. Writing calls writeObject, and reading fills a fresh instance through readFields,
 * each with the Gson and helper objects captured at construction.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel;

import java.io.IOException;

public final class CallAutoLoanInquiryModelAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CallAutoLoanInquiryModelAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is written as a JSON null literal, so the model methods only see real instances.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final var model = (CallAutoLoanInquiryModel) value;
        model.writeObject(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token advances the reader before returning null.
            reader.skipValue();
            return null;
        }
        final var model = new CallAutoLoanInquiryModel();
        model.readFields(gson, reader, fieldReader);
        return model;
    }
}

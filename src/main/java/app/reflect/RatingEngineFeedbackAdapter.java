/*
 * Gson adapter for RatingEngineFeedbackResponse. It maps null to and from JSON null and otherwise
 * hands the work to the model's writeJson and readJson, passing the Gson instance and the helper
 * kept from the constructor.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.network.model.RatingEngineFeedbackResponse;

import java.io.IOException;

public final class RatingEngineFeedbackAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public RatingEngineFeedbackAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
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
        // The cast requires a RatingEngineFeedbackResponse; other types raise ClassCastException.
        final var model = (RatingEngineFeedbackResponse) value;
        model.writeJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Consuming the null token leaves the reader positioned after this value before null
            // is returned.
            reader.skipValue();
            return null;
        }
        final var model = new RatingEngineFeedbackResponse();
        model.readJson(gson, reader, fieldReader);
        return model;
    }
}

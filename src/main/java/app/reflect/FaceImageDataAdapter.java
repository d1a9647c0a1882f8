/*
 * Converts FaceRecognizerTester.ImageData to and from JSON for Gson. This adapter maps nulls and
 * creates instances, while the model's writeJson and readJson handle its fields using the Gson
 * instance and helpers fixed by the constructor.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.FaceRecognizerTester;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FaceImageDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public FaceImageDataAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null image value is written as JSON null and never reaches the cast.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final var model = (FaceRecognizerTester.ImageData) value;
        model.writeJson(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping consumes the null token so the caller's reader moves past this value.
            reader.skipValue();
            return null;
        }
        final var model = new FaceRecognizerTester.ImageData();
        model.readJson(gson, reader, fieldReader);
        return model;
    }
}

/*
 * Gson TypeAdapter for Question: null in either direction is handled here. Everything else passes
 * to the question's writeTo and readFrom, along with the stored Gson and the intWriter or
 * fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2.data.model.Question;

import java.io.IOException;

public final class QuestionAdapter extends TypeAdapter<Question> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public QuestionAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Question jsonUnit) throws IOException {
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final Question read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and returned as null instead of an empty Question.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // readFrom fills this new Question from the current reader position.
        Question output = new Question();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

/*
 * Gson TypeAdapter for SurveyFeedbackResponse that turns null into JSON null and back. Otherwise
 * it hands the writer or reader to the response's own writeTo or readFrom, together with the
 * stored Gson and the matching helper.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.elnorel.v2.data.model.SurveyFeedbackResponse;

import java.io.IOException;

public final class SurveyFeedbackResponseAdapter extends TypeAdapter<SurveyFeedbackResponse> implements AdapterTag {

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public SurveyFeedbackResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, SurveyFeedbackResponse jsonUnit) throws IOException {
        // Null is written here because writeTo cannot be invoked on a null response.
        if (jsonUnit == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonUnit.writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final SurveyFeedbackResponse read(JsonReader jsonReader) throws IOException {
        // A JSON null is skipped rather than parsed.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The response is built empty, populated by readFrom, then returned.
        SurveyFeedbackResponse output = new SurveyFeedbackResponse();
        output.readFrom(gson, jsonReader,fieldReader);
        return output;
    }
}

/*
 * Gson TypeAdapter for FacialResultResponse.FacialRecognitionResponse, which delegates field
 * handling to the model's writeTo and readFrom, passing the Gson instance and the int field reader
 * and writer given at construction.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialResultResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FacialRecognitionResponseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public FacialRecognitionResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null object produces a JSON null literal; any other object is cast to
        // FacialRecognitionResponse, and the cast throws ClassCastException for other types.
        if (obj == null) {
            out.nullValue();
            return;
        }
        FacialResultResponse.FacialRecognitionResponse response = (FacialResultResponse.FacialRecognitionResponse) obj;
        response.writeTo(this.gson, out, this.intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed so the reader advances past it, and null comes back instead of a
        // freshly built, empty FacialRecognitionResponse.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        FacialResultResponse.FacialRecognitionResponse response = new FacialResultResponse.FacialRecognitionResponse();
        response.readFrom(this.gson, in, this.fieldReader);
        return response;
    }
}

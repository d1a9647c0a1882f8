/*
 * Gson type adapter for the nested OcrResultResponse.Data that turns it into JSON and back by
 * delegating to the model. write emits a JSON null for a null model; otherwise it passes gson, the
 * writer and intWriter to writeJson. read consumes a JSON null and returns null; otherwise it
 * creates an empty Data and lets readJson fill it using fieldReader.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.OcrResultResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OcrResultDataAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public OcrResultDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object model) throws IOException {
        // Casting null succeeds, so the null check below still runs.
        OcrResultResponse.Data data = (OcrResultResponse.Data) model;
        if (data == null) {
            jsonWriter.nullValue();
            return;
        }
        data.writeJson(this.gson, jsonWriter, this.intWriter);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null leaves the reader just past this value for the enclosing read.
            jsonReader.skipValue();
            return null;
        }
        OcrResultResponse.Data data = new OcrResultResponse.Data();
        data.readJson(this.gson, jsonReader, this.fieldReader);
        return data;
    }
}

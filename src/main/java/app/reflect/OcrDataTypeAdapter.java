/*
 * Gson adapter for the nested OcrImageResponse.Data class, with writeTo and readFrom on Data
 * handling the fields and this class handling null and creation.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.OcrImageResponse;

import java.io.IOException;

public final class OcrDataTypeAdapter extends TypeAdapter implements AdapterTag {
    public OcrDataTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * A null Data becomes JSON null; otherwise writeTo gets the Gson instance and intWriter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((OcrImageResponse.Data) obj).writeTo(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The NULL token is consumed with skipValue so the reader moves past it before null is
        // returned.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Data is constructed empty and readFrom fills it in place.
        OcrImageResponse.Data data = new OcrImageResponse.Data();
        data.readFrom(gson, jsonReader, fieldReader);
        return data;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

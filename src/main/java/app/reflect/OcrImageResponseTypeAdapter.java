/*
 * Gson adapter for OcrImageResponse. A null object writes JSON null, and a JSON null token is
 * consumed and read back as null. Any other value serializes itself through write, or a new
 * instance populates itself through read, given the Gson plus intWriter or intFieldReader. The
 * RuntimeTypeMarker interface lets TypeAdapterResolver prefer a custom adapter for the declared
 * type over this one.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.OcrImageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OcrImageResponseTypeAdapter extends TypeAdapter implements RuntimeTypeMarker {
    private Gson gson;
    private IntFieldReader intFieldReader;
    private IntWriter intWriter;

    public OcrImageResponseTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object object) throws IOException {
        if (object == null) {
            out.nullValue();
        } else {
            ((OcrImageResponse) object).write(gson, out, intWriter);
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Skips the null token so the stream stays positioned for the next value.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        } else {
            OcrImageResponse object = new OcrImageResponse();
            object.read(gson, in, intFieldReader);
            return object;
        }
    }
}

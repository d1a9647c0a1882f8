/*
 * Gson type adapter for CustomParam that turns it into JSON and back by delegating to the model.
 * write emits a JSON null for null; otherwise it passes gson, the writer and intWriter to
 * accessartificialFrame. read consumes a JSON null and returns null; otherwise it fills a new
 * CustomParam through CoroutineDebuggingKt using fieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.CustomParam;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CustomParamAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public CustomParamAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object model) throws IOException {
        // A non-null model that is not a CustomParam throws ClassCastException at the cast below.
        if (model == null) {
            jsonWriter.nullValue();
            return;
        }
        ((CustomParam) model).accessartificialFrame(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Skipping the null token moves the reader past it; without this the caller would see
            // the same token again.
            reader.skipValue();
            return null;
        }
        CustomParam model = new CustomParam();
        model.CoroutineDebuggingKt(gson, reader, fieldReader);
        return model;
    }
}

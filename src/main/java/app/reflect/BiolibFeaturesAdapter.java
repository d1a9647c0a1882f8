/*
 * Gson type adapter that turns BiolibLicense.Features into JSON and back by handing the stream to
 * the model's own methods. write emits a JSON null for a null model; otherwise it passes gson, the
 * writer and intWriter to writeFeatures. read returns null for a JSON null; otherwise it creates
 * an empty Features and lets readFeatures fill it using fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.model.BiolibLicense;

import java.io.IOException;

public final class BiolibFeaturesAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BiolibFeaturesAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object model) throws IOException {
        // Casting null succeeds, so the null check below still runs.
        BiolibLicense.Features features = (BiolibLicense.Features) model;
        if (features == null) {
            jsonWriter.nullValue();
            return;
        }
        features.writeFeatures(this.gson, jsonWriter, this.intWriter);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null leaves the reader just past this value for the enclosing read.
            jsonReader.skipValue();
            return null;
        }
        BiolibLicense.Features features = new BiolibLicense.Features();
        features.readFeatures(this.gson, jsonReader, this.fieldReader);
        return features;
    }
}

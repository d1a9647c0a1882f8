/*
 * Gson type adapter that turns a BiolibLicense into JSON and back by handing the stream to the
 * model's own methods. write emits a JSON null for a null license; otherwise it passes gson, the
 * writer and intWriter to writeBiolibLicense. read returns null for a JSON null; otherwise it
 * creates an empty BiolibLicense and lets readBiolibLicense fill it using fieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.model.BiolibLicense;

import java.io.IOException;

public final class BiolibLicenseAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public BiolibLicenseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object model) throws IOException {
        // Casting null succeeds, so the null check below still runs.
        BiolibLicense biolibLicense = (BiolibLicense) model;
        if (biolibLicense == null) {
            jsonWriter.nullValue();
            return;
        }
        biolibLicense.writeBiolibLicense(this.gson, jsonWriter, this.intWriter);
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null leaves the reader just past this value for the enclosing read.
            jsonReader.skipValue();
            return null;
        }
        BiolibLicense biolibLicense = new BiolibLicense();
        biolibLicense.readBiolibLicense(this.gson, jsonReader, this.fieldReader);
        return biolibLicense;
    }
}

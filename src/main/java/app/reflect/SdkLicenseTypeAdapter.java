/*
 * Gson adapter for the outer SdkLicense type, using writeSdkLicense and readSdkLicense for field
 * work; the nested Enforce type has its own adapter.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.model.SdkLicense;

import java.io.IOException;

public final class SdkLicenseTypeAdapter extends TypeAdapter implements AdapterTag {
    public SdkLicenseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * Writes JSON null for null; otherwise casts to SdkLicense and passes the shared Gson and
     * intWriter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((SdkLicense) obj).writeSdkLicense(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A NULL token is skipped so the stream advances, and null is returned without creating a
        // license.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // readSdkLicense populates this new instance in place.
        SdkLicense license = new SdkLicense();
        license.readSdkLicense(gson, jsonReader, fieldReader);
        return license;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

/*
 * Gson adapter for BiometricLicense that handles JSON null itself and hands all field work to the
 * model, passing along the shared Gson and the reader or writer helper.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;

import java.io.IOException;

public final class BiometricLicenseTypeAdapter extends TypeAdapter implements AdapterTag {
    public BiometricLicenseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * A null value is written as JSON null; otherwise the cast object writes its own fields via
     * coroutineCreation with intWriter.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((BiometricLicense) obj).coroutineCreation(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // peek does not consume the token, so a NULL must be skipped before returning null or the
        // next read would see it again.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        BiometricLicense license = new BiometricLicense();
        license.accessartificialFrame(gson, jsonReader, fieldReader);
        return license;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

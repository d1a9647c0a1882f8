/*
 * Gson adapter for License that writes through writeLicense and reads through readLicense,
 * treating JSON null on either side as a null License.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.drateria.sdk.internal.licensing.domain.model.License;

import java.io.IOException;

public final class LicenseTypeAdapter extends TypeAdapter implements AdapterTag {

    public LicenseTypeAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    /**
     * The cast to License throws ClassCastException for a value of another type.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        ((License) obj).writeLicense(gson, jsonWriter, intWriter);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Without skipValue the NULL token would still be the next token when the caller reads
        // again.
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // readLicense fills this empty instance, and that same object is returned.
        License license = new License();
        license.readLicense(gson, jsonReader, fieldReader);
        return license;
    }

    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;
}

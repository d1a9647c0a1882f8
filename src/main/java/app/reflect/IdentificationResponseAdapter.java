package app.reflect;

import com.zenvonix.faceoff.fingerprint.models.IdentificationResponse;
import com.google.gson.Gson;

/** Adapter for IdentificationResponse, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class IdentificationResponseAdapter extends FieldsByNameAdapter<IdentificationResponse> {
    public IdentificationResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(IdentificationResponse.class);
    }
}

package app.reflect;

import com.zenvonix.faceoff.fingerprint.NadraHelpers.NadraResponse;
import com.google.gson.Gson;

/** Adapter for NadraResponse, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class NadraResponseAdapter extends FieldsByNameAdapter<NadraResponse> {
    public NadraResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(NadraResponse.class);
    }
}

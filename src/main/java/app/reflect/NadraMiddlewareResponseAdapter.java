package app.reflect;

import com.zenvonix.faceoff.fingerprint.NadraHelpers.NadraMiddlewareReponse;
import com.google.gson.Gson;

/** Adapter for NadraMiddlewareReponse, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class NadraMiddlewareResponseAdapter extends FieldsByNameAdapter<NadraMiddlewareReponse> {
    public NadraMiddlewareResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(NadraMiddlewareReponse.class);
    }
}

package app.reflect;

import com.zenvonix.faceoff.fingerprint.NadraHelpers.ResponseStatus;
import com.google.gson.Gson;

/** Adapter for ResponseStatus, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class ResponseStatusAdapter extends FieldsByNameAdapter<ResponseStatus> {
    public ResponseStatusAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(ResponseStatus.class);
    }
}

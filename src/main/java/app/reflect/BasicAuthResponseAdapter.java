package app.reflect;

import com.zenvonix.faceoff.fingerprint.models.BasicAuthResponse;
import com.google.gson.Gson;

/** Adapter for BasicAuthResponse, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class BasicAuthResponseAdapter extends FieldsByNameAdapter<BasicAuthResponse> {
    public BasicAuthResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(BasicAuthResponse.class);
    }
}

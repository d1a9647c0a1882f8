package app.reflect;

import com.zenvonix.faceoff.fingerprint.licensing.LicenseResponse;
import com.google.gson.Gson;

/** Adapter for LicenseResponse, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class LicenseResponseAdapter extends FieldsByNameAdapter<LicenseResponse> {
    public LicenseResponseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(LicenseResponse.class);
    }
}

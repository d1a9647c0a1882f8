package app.reflect;

import com.zenvonix.faceoff.fingerprint.Telemetry.LicensePayload;
import com.google.gson.Gson;

/** Adapter for LicensePayload, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class LicensePayloadAdapter extends FieldsByNameAdapter<LicensePayload> {
    public LicensePayloadAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(LicensePayload.class);
    }
}

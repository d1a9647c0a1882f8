package app.reflect;

import com.zenvonix.faceoff.fingerprint.licensing.License;
import com.google.gson.Gson;

/** Adapter for License, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class LicenseAdapter extends FieldsByNameAdapter<License> {
    public LicenseAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(License.class);
    }
}

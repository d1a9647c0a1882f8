package app.reflect;

import com.drateria.sdk.internal.licensing.domain.model.BiolibLicense;
import com.google.gson.Gson;

/** Adapter for BiolibLicense.EnforcedPreferences, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class EnforcedPreferencesAdapter extends FieldsByNameAdapter<BiolibLicense.EnforcedPreferences> {
    public EnforcedPreferencesAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(BiolibLicense.EnforcedPreferences.class);
    }
}

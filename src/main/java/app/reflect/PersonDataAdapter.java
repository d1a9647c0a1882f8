package app.reflect;

import com.zenvonix.faceoff.fingerprint.NadraHelpers.PersonData;
import com.google.gson.Gson;

/** Adapter for PersonData, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class PersonDataAdapter extends FieldsByNameAdapter<PersonData> {
    public PersonDataAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(PersonData.class);
    }
}

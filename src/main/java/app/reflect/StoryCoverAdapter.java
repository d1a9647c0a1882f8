package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StoryCover;
import com.google.gson.Gson;

/** Adapter for StoryCover, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class StoryCoverAdapter extends FieldsByNameAdapter<StoryCover> {
    public StoryCoverAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(StoryCover.class);
    }
}

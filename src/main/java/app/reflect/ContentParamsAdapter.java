package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.ContentParams;
import com.google.gson.Gson;

/** Adapter for ContentParams, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class ContentParamsAdapter extends FieldsByNameAdapter<ContentParams> {
    public ContentParamsAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(ContentParams.class);
    }
}

package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StorySet;
import com.google.gson.Gson;

/** Adapter for StorySet, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class StorySetAdapter extends FieldsByNameAdapter<StorySet> {
    public StorySetAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(StorySet.class);
    }
}

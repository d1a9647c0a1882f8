package app.reflect;

import com.zenvonix.faceoff.fingerprint.NadraHelpers.ResponseData;
import com.google.gson.Gson;

/** Adapter for ResponseData, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class ResponseDataAdapter extends FieldsByNameAdapter<ResponseData> {
    public ResponseDataAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(ResponseData.class);
    }
}

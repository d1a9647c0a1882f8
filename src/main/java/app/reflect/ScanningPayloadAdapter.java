package app.reflect;

import com.zenvonix.faceoff.fingerprint.Telemetry.ScanningPayload;
import com.google.gson.Gson;

/** Adapter for ScanningPayload, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class ScanningPayloadAdapter extends FieldsByNameAdapter<ScanningPayload> {
    public ScanningPayloadAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(ScanningPayload.class);
    }
}

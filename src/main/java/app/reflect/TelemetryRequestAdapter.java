package app.reflect;

import com.zenvonix.faceoff.fingerprint.Telemetry.TelemetryRequest;
import com.google.gson.Gson;

/** Adapter for TelemetryRequest, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class TelemetryRequestAdapter extends FieldsByNameAdapter<TelemetryRequest> {
    public TelemetryRequestAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(TelemetryRequest.class);
    }
}

package app.reflect;

import com.zenvonix.faceoff.fingerprint.Telemetry.Telemetry;
import com.google.gson.Gson;

/** Adapter for Telemetry, which ModelTypeAdapterFactory names; its fields go by JSON name (see FieldsByNameAdapter). */
public final class TelemetryAdapter extends FieldsByNameAdapter<Telemetry> {
    public TelemetryAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        super(Telemetry.class);
    }
}

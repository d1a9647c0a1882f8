// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// The element class (Telemetry) is not in this build's sources, so the list is of Object.
public class TelemetryListToken extends TypeToken<List<Object>> {
}

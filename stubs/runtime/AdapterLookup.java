// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public class AdapterLookup {
    // The value's own class when the declared one says nothing more (missing or Object), else the declared one.
    public static TypeAdapter adapterFor(Gson gson, Class<?> declaredClass, Object value) {
        Class<?> type = value != null && (declaredClass == null || declaredClass == Object.class) ? value.getClass() : declaredClass;
        return gson.getAdapter(type);
    }
}

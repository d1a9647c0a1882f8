/*
 * Captures HashMap<Long, GeofenceCluster[]> as a runtime type so Gson can deserialize such maps.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceCluster;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class GeofenceClusterMapTypeToken extends TypeToken<HashMap<Long, GeofenceCluster[]>> {
}

/*
 * A TypeToken subclass holding HashMap<String, HashMap<Long, GeofenceEvent>>, so Gson can see both
 * the nested key types and the value types.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceEvent;

import java.util.HashMap;

public final class GeofenceEventMapTypeToken extends com.google.gson.reflect.TypeToken<java.util.HashMap<String,HashMap<Long,GeofenceEvent> > > {
}

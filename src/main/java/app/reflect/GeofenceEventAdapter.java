/*
 * Converts GeofenceEvent to and from JSON for Gson. The event class does the field work through
 * writeFields and readFields, and this adapter supplies the Gson instance, the stream and the int
 * helper for each direction. JSON null and Java null map to each other.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceEvent;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GeofenceEventAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public GeofenceEventAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.intFieldReader = intFieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        GeofenceEvent _o = (GeofenceEvent) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // Reading needs an accessible no-argument GeofenceEvent constructor, and readFields fills
        // this instance.
        GeofenceEvent _o = new GeofenceEvent();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

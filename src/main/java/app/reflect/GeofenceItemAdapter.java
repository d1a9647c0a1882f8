/*
 * Serializes GeofenceCluster.GeofenceItem, the nested item type, although the adapter name
 * mentions only GeofenceItem. Both directions delegate to the item: write calls writeFields with
 * gson and intWriter, and read creates an empty item and calls readFields with gson and
 * intFieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceCluster;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GeofenceItemAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public GeofenceItemAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        // Casting to the nested type throws ClassCastException for any other non-null value.
        GeofenceCluster.GeofenceItem _o = (GeofenceCluster.GeofenceItem) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GeofenceCluster.GeofenceItem _o = new GeofenceCluster.GeofenceItem();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

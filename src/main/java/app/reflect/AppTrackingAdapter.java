/*
 * Converts AppTracking objects to and from JSON for Gson by handing the field work to the model.
 * write passes the object, gson and intWriter to writeFields. read creates an empty AppTracking,
 * and readFields fills it from the stream. A JSON null maps to a Java null in both directions.
 */
package app.reflect;

import com.telnenix.sdk.domain.configuration.model.AppTracking;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AppTrackingAdapter extends TypeAdapter implements AdapterTag {
private Gson gson;
private IntFieldReader intFieldReader;
private IntWriter intWriter;
    public AppTrackingAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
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
        // A non-null value of any other type throws ClassCastException here, before any output is
        // written.
        AppTracking _o = (AppTracking) value;
		_o.writeFields(gson, out, intWriter);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        AppTracking _o = new AppTracking();
	_o.readFields(gson, in, intFieldReader);
        return _o;
    }
}

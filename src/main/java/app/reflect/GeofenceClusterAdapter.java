/*
 * Gson adapter for GeofenceCluster. Null maps to JSON null in both directions, writing delegates
 * to the model's coroutineBoundary, and reading fills a new instance through coroutineCreation,
 * each given the Gson object and the helper stored by the constructor.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceCluster;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GeofenceClusterAdapter extends TypeAdapter implements AdapterTag {
    private Gson gson;
    private IntFieldReader fieldReader;
    private IntWriter intWriter;

    public GeofenceClusterAdapter(Gson gson, IntFieldReader fieldReader, IntWriter intWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.intWriter = intWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is written as a JSON null literal before the cast is reached.
        if (value == null) {
            writer.nullValue();
            return;
        }
        final var model = (GeofenceCluster) value;
        model.coroutineBoundary(gson, writer, intWriter);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so reading continues after it.
            reader.skipValue();
            return null;
        }
        final var model = new GeofenceCluster();
        model.coroutineCreation(gson, reader, fieldReader);
        return model;
    }
}

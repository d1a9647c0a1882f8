/*
 * Serializes GeofenceHistory through Gson streaming by delegating to the model. Writing calls
 * coroutineBoundary with IntWriter. Reading constructs an empty GeofenceHistory and fills it
 * through accessartificialFrame with IntFieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.geofence.model.GeofenceHistory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GeofenceHistoryAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Set only in the constructor and passed through to the model's two methods.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public GeofenceHistoryAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Writes JSON null for a null history; otherwise the argument is cast to GeofenceHistory, and
   * any other type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((GeofenceHistory) obj).coroutineBoundary(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Skips the null token so the reader advances past it, then returns null without building a
      // model.
      jsonReader.skipValue();
      return null;
    }
    // A fresh instance per read, filled in place and returned as-is.
    GeofenceHistory geofenceHistory = new GeofenceHistory();
    geofenceHistory.accessartificialFrame(this.gson, jsonReader, this.intFieldReader);
    return geofenceHistory;
  }
}

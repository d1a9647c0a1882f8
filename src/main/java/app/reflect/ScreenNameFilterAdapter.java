/*
 * Serializes ScreenNameFilter with Gson streaming by delegating to the model. Output goes through
 * accessartificialFrame with IntWriter. Input builds an empty filter and fills it through
 * CoroutineDebuggingKt with IntFieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.ScreenNameFilter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ScreenNameFilterAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Forwarded unchanged to the model's two methods; only the constructor assigns them.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public ScreenNameFilterAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * A null filter writes JSON null; any other argument is cast to ScreenNameFilter, so a different
   * type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((ScreenNameFilter) obj).accessartificialFrame(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token, so the enclosing array or object moves on to its next value.
      jsonReader.skipValue();
      return null;
    }
    // A fresh filter per read, populated in place and then returned.
    ScreenNameFilter screenNameFilter = new ScreenNameFilter();
    screenNameFilter.CoroutineDebuggingKt(this.gson, jsonReader, this.intFieldReader);
    return screenNameFilter;
  }
}

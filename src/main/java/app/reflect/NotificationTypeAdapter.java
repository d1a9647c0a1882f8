/*
 * Converts NotificationType constants to and from integer codes. write picks a code for each of
 * three constants and sends it through IntWriter. read takes a code from IntFieldReader and
 * returns the constant chosen for it.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.NotificationType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NotificationTypeAdapter extends TypeAdapter implements AdapterTag {
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public NotificationTypeAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    // A null type writes JSON null and skips the code lookup.
    if (obj == null) {
      jsonWriter.nullValue();
      return;
    }
    // Matched by reference; CAROUSEL writes 630, and any value other than the three listed writes
    // -1.
    this.intWriter.write(jsonWriter, obj == NotificationType.CAROUSEL ? 630 : obj == NotificationType.RICH ? 469 : obj == NotificationType.TEXT ? 339 : -1);
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    // No JSON-null peek happens here; the next token is handed directly to IntFieldReader.
    int coroutineCreation = this.intFieldReader.read(jsonReader);
    // 86 gives TEXT, 308 gives CAROUSEL and 637 gives RICH; any other code, such as -1, returns
    // null.
    if (coroutineCreation != 86) {
      if (coroutineCreation == 308) {
        return NotificationType.CAROUSEL;
      }
      if (coroutineCreation != 637) {
        return null;
      }
      return NotificationType.RICH;
    }
    return NotificationType.TEXT;
  }
}

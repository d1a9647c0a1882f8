/*
 * Serializes DisplayRule with Gson streaming by delegating both ways to the model. Writing goes
 * through coroutineBoundary with IntWriter, and reading goes through CoroutineDebuggingKt on a new
 * instance with IntFieldReader.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.DisplayRule;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DisplayRuleAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Shared codec objects that the adapter hands to the model; only the constructor assigns them.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public DisplayRuleAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * A null rule writes a JSON null; any other argument is cast to DisplayRule, so another type
   * throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((DisplayRule) obj).coroutineBoundary(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Skipping the null token advances the reader, so the enclosing array or object parsing sees
      // the next value.
      jsonReader.skipValue();
      return null;
    }
    // Built empty with the no-argument constructor, then filled in place before being returned.
    DisplayRule displayRule = new DisplayRule();
    displayRule.CoroutineDebuggingKt(this.gson, jsonReader, this.intFieldReader);
    return displayRule;
  }
}

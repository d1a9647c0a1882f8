/*
 * Gson adapter for DisplayCondition. read gives a fresh instance the Gson, reader and int field
 * reader through CoroutineDebuggingKt. write gives the value the Gson, writer and int writer
 * through coroutineBoundary. JSON null and Java null map to each other.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.DisplayCondition;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DisplayConditionAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public DisplayConditionAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // Peeking does not consume anything, so the stream stays untouched until the null case is
    // known; skipValue then consumes just that one token.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    DisplayCondition condition = new DisplayCondition();
    condition.CoroutineDebuggingKt(gson, reader, intFieldReader);
    return condition;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((DisplayCondition)value).coroutineBoundary(gson, writer, intWriter);
  }
}

/*
 * Gson adapter for DisplayTiming that delegates the JSON fields to the model. coroutineBoundary is
 * called on a new instance with the Gson, reader and int field reader. CoroutineDebuggingKt is
 * called on the given instance with the Gson, writer and int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.DisplayTiming;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DisplayTimingAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public DisplayTimingAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    // The instance comes from the no-argument constructor and is returned only after the model's
    // call completes, so an IOException thrown there leaves the caller with no result.
    DisplayTiming timing = new DisplayTiming();
    timing.coroutineBoundary(gson, reader, intFieldReader);
    return timing;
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
    ((DisplayTiming)value).CoroutineDebuggingKt(gson, writer, intWriter);
  }
}

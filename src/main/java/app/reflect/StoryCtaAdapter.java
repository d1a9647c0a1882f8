/*
 * Gson adapter for StoryCta. It reads through ArtificialStackFrames on a new instance with the
 * Gson and int field reader, and writes through coroutineCreation on the given instance with the
 * Gson and int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StoryCta;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StoryCtaAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public StoryCtaAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    StoryCta cta = new StoryCta();
    cta.ArtificialStackFrames(gson, reader, intFieldReader);
    return cta;
  }
  
  /**
   * Null goes out as JSON null; otherwise the value is cast to StoryCta, so a value of any other
   * type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    ((StoryCta)value).coroutineCreation(gson, writer, intWriter);
  }
}

/*
 * Gson adapter for Media. read lets a new Media run CoroutineDebuggingKt with the Gson, reader and
 * int field reader. write lets the given Media run accessartificialFrame with the Gson, writer and
 * int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.Media;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class MediaAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public MediaAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // peek does not consume, so a non-null value is still at its start when the model receives the
    // reader.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    Media media = new Media();
    media.CoroutineDebuggingKt(gson, reader, intFieldReader);
    return media;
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
    ((Media)value).accessartificialFrame(gson, writer, intWriter);
  }
}

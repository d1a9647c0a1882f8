/*
 * Gson adapter for StorySetHeaderCover. read calls coroutineCreation on a new cover with the Gson,
 * reader and int field reader. write calls coroutineBoundary on the given cover with the Gson,
 * writer and int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StorySetHeaderCover;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StorySetHeaderCoverAdapter
  extends TypeAdapter
  implements AdapterTag
{
  /**
   * These are supplied once by the constructor and never changed; read uses gson and
   * intFieldReader, while write uses gson and intWriter.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public StorySetHeaderCoverAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    StorySetHeaderCover cover = new StorySetHeaderCover();
    cover.coroutineCreation(gson, reader, intFieldReader);
    return cover;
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
    ((StorySetHeaderCover)value).coroutineBoundary(gson, writer, intWriter);
  }
}

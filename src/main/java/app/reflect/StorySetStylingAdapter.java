/*
 * Gson adapter for StorySetStyling that follows the same delegation as the header-cover adapter.
 * It calls coroutineCreation on a new instance to read and coroutineBoundary on the given one to
 * write, passing the shared Gson in both directions.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.StorySetStyling;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StorySetStylingAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public StorySetStylingAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // A JSON null is skipped and null is returned, so the model's coroutineCreation runs only for
    // non-null input.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    StorySetStyling styling = new StorySetStyling();
    styling.coroutineCreation(gson, reader, intFieldReader);
    return styling;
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
    ((StorySetStyling)value).coroutineBoundary(gson, writer, intWriter);
  }
}

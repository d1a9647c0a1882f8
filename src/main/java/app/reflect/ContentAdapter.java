/*
 * Gson adapter for Content that leaves every field to the model's CoroutineDebuggingKt overloads.
 * Reading builds a new Content and passes it the Gson, reader and int field reader. Writing passes
 * the given Content the Gson, writer and int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.Content;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ContentAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public ContentAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  /**
   * A JSON null is skipped and read as Java null, so the model never sees a null token.
   */
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    Content content = new Content();
    content.CoroutineDebuggingKt(gson, reader, intFieldReader);
    return content;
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
    ((Content)value).CoroutineDebuggingKt(gson, writer, intWriter);
  }
}

/*
 * Gson adapter that maps ActionButton to and from JSON, with the model doing the field work. read
 * hands the shared Gson, the reader and the int field reader to a new ActionButton's
 * coroutineBoundary. write hands the Gson, the writer and the int writer to the given value's
 * coroutineCreation.
 */
package app.reflect;

import com.telnenix.sdk.domain.push.model.ActionButton;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ActionButtonAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public ActionButtonAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
      // Consumes the null token so the reader moves on to whatever follows it.
      reader.skipValue();
      return null;
    }
    ActionButton button = new ActionButton();
    button.coroutineBoundary(gson, reader, intFieldReader);
    return button;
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
    ((ActionButton)value).coroutineCreation(gson, writer, intWriter);
  }
}

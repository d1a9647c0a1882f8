/*
 * Gson adapter for InboxMessage. read calls accessartificialFrame on a new message with the Gson,
 * reader and int field reader. write calls CoroutineDebuggingKt on the given message with the
 * Gson, writer and int writer.
 */
package app.reflect;

import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class InboxMessageAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public InboxMessageAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // Only a JSON null is handled here; every other token, object or not, is left for
    // accessartificialFrame to deal with.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    InboxMessage message = new InboxMessage();
    message.accessartificialFrame(gson, reader, intFieldReader);
    return message;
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
    ((InboxMessage)value).CoroutineDebuggingKt(gson, writer, intWriter);
  }
}

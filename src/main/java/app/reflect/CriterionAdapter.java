/*
 * Gson adapter for Criterion in which both directions call the model's coroutineBoundary overloads
 * with the shared Gson. Reading adds the int field reader and writing adds the int writer. Null
 * passes through as null in both directions.
 */
package app.reflect;

import com.telnenix.sdk.domain.inappmessage.model.Criterion;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CriterionAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public CriterionAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    Criterion criterion = new Criterion();
    criterion.coroutineBoundary(gson, reader, intFieldReader);
    return criterion;
  }
  
  /**
   * A null value is written as JSON null and returns before the cast; any non-null value that is
   * not a Criterion makes the cast throw ClassCastException.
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
    ((Criterion)value).coroutineBoundary(gson, writer, intWriter);
  }
}

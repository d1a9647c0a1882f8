/*
 * Gson adapter for SdkParameters. read makes a new SdkParameters and calls its
 * accessartificialFrame with the Gson, reader and int field reader. write calls
 * ArtificialStackFrames on the given value with the Gson, writer and int writer. Null maps to null
 * both ways.
 */
package app.reflect;

import com.telnenix.sdk.domain.configuration.model.SdkParameters;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SdkParametersAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public SdkParametersAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  /**
   * A JSON null yields null rather than an SdkParameters with default fields, so callers must
   * check for null instead of expecting default values.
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
    SdkParameters parameters = new SdkParameters();
    parameters.accessartificialFrame(gson, reader, intFieldReader);
    return parameters;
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
    ((SdkParameters)value).ArtificialStackFrames(gson, writer, intWriter);
  }
}

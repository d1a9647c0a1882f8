/*
 * Gson adapter for FacialResultResponse.Data, the nested data type of FacialResultResponse. A new
 * Data receives the Gson, reader and int field reader through readFrom. An existing one receives
 * the Gson, writer and int writer through writeTo.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialResultResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FacialResultDataAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public FacialResultDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
  {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }
  
  /**
   * Returns null for a JSON null after consuming it; for any other token it returns the very Data
   * instance that readFrom was called on.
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
    FacialResultResponse.Data data = new FacialResultResponse.Data();
    data.readFrom(gson, reader, intFieldReader);
    return data;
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
    ((FacialResultResponse.Data)value).writeTo(gson, writer, intWriter);
  }
}

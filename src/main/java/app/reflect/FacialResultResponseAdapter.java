/*
 * Gson adapter for FacialResultResponse as a whole; its nested Data type has an adapter of its own
 * in this package. Both directions hand the model the shared Gson and the stream, plus the int
 * field reader for readFrom or the int writer for writeTo.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialResultResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FacialResultResponseAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public FacialResultResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    FacialResultResponse response = new FacialResultResponse();
    response.readFrom(gson, reader, intFieldReader);
    return response;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      // A null is written as JSON null and ends the call, so writeTo never runs on a null
      // reference.
      writer.nullValue();
      return;
    }
    ((FacialResultResponse)value).writeTo(gson, writer, intWriter);
  }
}

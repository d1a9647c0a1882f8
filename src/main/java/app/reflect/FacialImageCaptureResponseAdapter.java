/*
 * Gson adapter for FacialImageCaptureResponse that itself handles only null. For every other value
 * the model's readFrom and writeTo do the JSON work, given the shared Gson plus the int field
 * reader when reading and the int writer when writing.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FacialImageCaptureResponseAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  /**
   * Each collaborator is stored unchanged; the same Gson goes to both directions, while the
   * reader-side and writer-side helpers stay split between read and write.
   */
  public FacialImageCaptureResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    FacialImageCaptureResponse response = new FacialImageCaptureResponse();
    response.readFrom(gson, reader, intFieldReader);
    return response;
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
    ((FacialImageCaptureResponse)value).writeTo(gson, writer, intWriter);
  }
}

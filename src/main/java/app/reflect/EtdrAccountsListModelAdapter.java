/*
 * Gson adapter for the top-level GetETDRAccountsListModel, the outer type around DataTable. read
 * hands a new model the Gson, reader and int field reader through readFrom. write hands the value
 * the Gson, writer and int writer through writeTo.
 */
package app.reflect;

import app.com.brd.data.models.tdr.GetETDRAccountsListModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EtdrAccountsListModelAdapter
  extends TypeAdapter
  implements AdapterTag
{
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public EtdrAccountsListModelAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    GetETDRAccountsListModel model = new GetETDRAccountsListModel();
    model.readFrom(gson, reader, intFieldReader);
    return model;
  }
  
  /**
   * Null becomes JSON null before the cast; a non-null value of any other type makes the cast
   * throw ClassCastException.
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
    ((GetETDRAccountsListModel)value).writeTo(gson, writer, intWriter);
  }
}

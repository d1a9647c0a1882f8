/*
 * Gson adapter for GetETDRAccountsListModel.DataTable, the type nested in that model. read creates
 * an empty DataTable and passes the Gson, reader and int field reader to its readFrom. write calls
 * writeTo on the given table with the Gson and int writer.
 */
package app.reflect;

import app.com.brd.data.models.tdr.GetETDRAccountsListModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DataTableAdapter
  extends TypeAdapter
  implements AdapterTag
{
  /**
   * These are kept from construction; intFieldReader is used only by read and intWriter only by
   * write, while gson goes to both.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;
  
  public DataTableAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter)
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
    GetETDRAccountsListModel.DataTable table = new GetETDRAccountsListModel.DataTable();
    table.readFrom(gson, reader, intFieldReader);
    return table;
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
    ((GetETDRAccountsListModel.DataTable)value).writeTo(gson, writer, intWriter);
  }
}

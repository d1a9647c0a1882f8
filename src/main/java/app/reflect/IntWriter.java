/*
 * Callback interface whose declared methods each take a JsonWriter and one int and may throw
 * IOException from that writer. Every adapter in this package passes its IntWriter to the model's
 * write-side method. It also inherits whatever runtime.FieldNameWriter and runtime.JsonFieldWriter
 * declare.
 */
package app.reflect;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract interface IntWriter extends runtime.FieldNameWriter, runtime.JsonFieldWriter
{
  public abstract void writeInt(JsonWriter writer, int value)
    throws IOException;
  
  public abstract void writeIntValue(JsonWriter writer, int value)
    throws IOException;

  public abstract void markField(JsonWriter writer, int value)
    throws IOException;

  public abstract void write(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeField(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeFieldId(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeFieldName(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeId(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeKey(JsonWriter writer, int value)
    throws IOException;

  public abstract void writeName(JsonWriter writer, int value)
    throws IOException;
}

/*
 * Serializes OcrResultResponse.Data by delegating to the model. toJson receives IntWriter on
 * output, and fromJson fills a newly constructed Data with IntFieldReader on input.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.OcrResultResponse;

import java.io.IOException;

public final class OcrResultDataAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Assigned once in the constructor and forwarded to toJson and fromJson.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public OcrResultDataAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Null becomes JSON null; other arguments are cast to OcrResultResponse.Data, so a mismatched
   * type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((OcrResultResponse.Data) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token so the enclosing parse continues at the next value.
      jsonReader.skipValue();
      return null;
    }
    // A fresh Data per read, populated in place and returned.
    OcrResultResponse.Data data = new OcrResultResponse.Data();
    data.fromJson(this.gson, jsonReader, this.intFieldReader);
    return data;
  }
}

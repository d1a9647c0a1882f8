/*
 * Maps FacialResultResponse.Data to and from JSON. Writing calls toJson with IntWriter, and
 * reading constructs an empty Data and lets fromJson fill it using IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.FacialResultResponse;

import java.io.IOException;

public final class FacialResultDataAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Forwarded unchanged to the model methods; the constructor is the only place they are set.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public FacialResultDataAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * A null Data writes JSON null; other objects are cast to FacialResultResponse.Data, so the
   * wrong type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((FacialResultResponse.Data) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token so parsing of the surrounding JSON continues at the next value.
      jsonReader.skipValue();
      return null;
    }
    // One new Data per read, filled in place by fromJson and then returned.
    FacialResultResponse.Data data = new FacialResultResponse.Data();
    data.fromJson(this.gson, jsonReader, this.intFieldReader);
    return data;
  }
}

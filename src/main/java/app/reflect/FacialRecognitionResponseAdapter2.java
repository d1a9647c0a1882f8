/*
 * Maps FacialResultResponse.FacialRecognitionResponse to and from JSON by delegating to the nested
 * model. Non-null values serialize through toJson with IntWriter. Non-null input is parsed by
 * fromJson into a newly constructed instance with IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.FacialResultResponse;

import java.io.IOException;

public final class FacialRecognitionResponseAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Shared Gson and int codecs that are forwarded unchanged into toJson and fromJson.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public FacialRecognitionResponseAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Null becomes JSON null; other values are cast to the nested FacialRecognitionResponse class,
   * and a mismatched type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((FacialResultResponse.FacialRecognitionResponse) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Skips the null token so the stream advances past it before returning null.
      jsonReader.skipValue();
      return null;
    }
    // fromJson fills this new object in place; the adapter returns the instance itself, not a
    // value from fromJson.
    FacialResultResponse.FacialRecognitionResponse facialRecognitionResponse = new FacialResultResponse.FacialRecognitionResponse();
    facialRecognitionResponse.fromJson(this.gson, jsonReader, this.intFieldReader);
    return facialRecognitionResponse;
  }
}

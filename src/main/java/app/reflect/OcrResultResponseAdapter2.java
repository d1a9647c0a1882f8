/*
 * Serializes the top-level OcrResultResponse by delegating to the model. Writing calls toJson with
 * the shared Gson and IntWriter. Reading constructs an empty response and fills it through
 * fromJson with IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.OcrResultResponse;

import java.io.IOException;

public final class OcrResultResponseAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Codec objects kept for the adapter's lifetime and passed through on every call.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public OcrResultResponseAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Writes JSON null for null; any other object is cast to OcrResultResponse, which throws
   * ClassCastException for a different class.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((OcrResultResponse) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // The null token is skipped so the reader does not stay on it after null is returned.
      jsonReader.skipValue();
      return null;
    }
    // New response per call, filled in place by fromJson before being returned.
    OcrResultResponse ocrResultResponse = new OcrResultResponse();
    ocrResultResponse.fromJson(this.gson, jsonReader, this.intFieldReader);
    return ocrResultResponse;
  }
}

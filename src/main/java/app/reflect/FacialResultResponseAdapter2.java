/*
 * Maps the top-level FacialResultResponse to and from JSON. A non-null value serializes itself
 * through toJson with the shared Gson and IntWriter. A non-null input is read by fromJson into a
 * fresh instance with IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.FacialResultResponse;

import java.io.IOException;

public final class FacialResultResponseAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Codec collaborators held for the adapter's lifetime and passed to toJson and fromJson on each
   * call.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public FacialResultResponseAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Null yields JSON null; anything else is cast to FacialResultResponse, so a different class
   * throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((FacialResultResponse) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // The null token must be consumed, or the next read would still see it.
      jsonReader.skipValue();
      return null;
    }
    // A new response object per call, populated in place by fromJson before it is returned.
    FacialResultResponse facialResultResponse = new FacialResultResponse();
    facialResultResponse.fromJson(this.gson, jsonReader, this.intFieldReader);
    return facialResultResponse;
  }
}

/*
 * Moves OcrImageResponse between JSON and objects by delegating to the model. A non-null response
 * serializes itself through writeTo with the shared Gson and IntWriter. Incoming non-null JSON is
 * read by readFrom into a freshly constructed response using IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.OcrImageResponse;

import java.io.IOException;

/**
 * Handles com.veldarex.shared.ocr.model.OcrImageResponse, a different class from the one whose
 * Data OcrImageDataAdapter handles.
 */
public final class OcrImageResponseAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Shared collaborators forwarded to writeTo and readFrom; the constructor is the only place that
   * sets them.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public OcrImageResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * JSON null for a null response; otherwise the cast to OcrImageResponse throws
   * ClassCastException for any other class.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((OcrImageResponse) obj).writeTo(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Skipping the null token keeps the reader in step with the surrounding JSON structure.
      jsonReader.skipValue();
      return null;
    }
    // A separate instance per read, filled in place by readFrom and returned.
    OcrImageResponse ocrImageResponse = new OcrImageResponse();
    ocrImageResponse.readFrom(this.gson, jsonReader, this.intFieldReader);
    return ocrImageResponse;
  }
}

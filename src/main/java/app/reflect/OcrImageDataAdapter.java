/*
 * Serializes OcrImageResponse.Data from the app's ui ocr model package with Gson streaming.
 * Writing delegates to the model's write with IntWriter. Reading constructs an empty Data and lets
 * read fill it with IntFieldReader.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.OcrImageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OcrImageDataAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Passed unchanged to the model on each call; only the constructor assigns them.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public OcrImageDataAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Null writes JSON null; other values are cast to OcrImageResponse.Data, so a mismatched object
   * throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((OcrImageResponse.Data) obj).write(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token so the stream advances before null is returned.
      jsonReader.skipValue();
      return null;
    }
    // New Data per call, populated in place by read and then returned.
    OcrImageResponse.Data data = new OcrImageResponse.Data();
    data.read(this.gson, jsonReader, this.intFieldReader);
    return data;
  }
}

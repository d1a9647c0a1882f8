/*
 * Turns FacialImageCaptureData into JSON and back. A null object is written as JSON null, and a
 * JSON null read back becomes a null reference; no model instance is created for it.
 */
package app.reflect;

import app.com.brd.ui.smartaccount.accountinfo.ocr.model.FacialImageCaptureData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Raw adapter for FacialImageCaptureData. Field work lives in the model's write and readFields,
 * which receive the shared Gson and int codecs.
 */
public final class FacialImageCaptureDataAdapter2 extends TypeAdapter implements AdapterTag {
  /**
   * Assigned once in the constructor and reused for every write and read call on this adapter.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public FacialImageCaptureDataAdapter2(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Any non-null argument is cast to FacialImageCaptureData, so passing another type throws
   * ClassCastException instead of writing anything.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((FacialImageCaptureData) obj).write(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token first; returning without it would leave the reader positioned on
      // the same null.
      jsonReader.skipValue();
      return null;
    }
    // Each read creates a separate instance, so callers never share a result object between reads.
    FacialImageCaptureData facialImageCaptureData = new FacialImageCaptureData();
    facialImageCaptureData.readFields(this.gson, jsonReader, this.intFieldReader);
    return facialImageCaptureData;
  }
}

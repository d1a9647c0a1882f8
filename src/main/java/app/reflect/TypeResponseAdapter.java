/*
 * Serializes TypeResponse by delegating to the model. toJson writes a non-null value with
 * IntWriter, and fromJson fills a freshly constructed instance with IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.ocr.model.TypeResponse;

import java.io.IOException;

public final class TypeResponseAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Shared codec objects, set only in the constructor and forwarded on each call.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public TypeResponseAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * JSON null for null; otherwise the argument is cast to TypeResponse, and any other type throws
   * ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((TypeResponse) obj).toJson(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Skipping the null token advances the reader past it before returning null.
      jsonReader.skipValue();
      return null;
    }
    // One new instance per read, filled in place by fromJson and returned.
    TypeResponse typeResponse = new TypeResponse();
    typeResponse.fromJson(this.gson, jsonReader, this.intFieldReader);
    return typeResponse;
  }
}

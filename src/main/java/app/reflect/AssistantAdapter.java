/*
 * Bridges Gson streaming and Assistant, letting the model handle its own fields. write hands a
 * non-null Assistant to its writeTo method together with the shared Gson and IntWriter. read
 * builds an empty Assistant and fills it through readFields with the shared Gson and
 * IntFieldReader.
 */
package app.reflect;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.veldarex.shared.localsearch.custommodels.Assistant;

import java.io.IOException;

public final class AssistantAdapter extends TypeAdapter implements AdapterTag {
  /**
   * Collaborators passed straight through to the model's writeTo and readFields; they are assigned
   * only in the constructor.
   */
  private Gson gson;
  private IntFieldReader intFieldReader;
  private IntWriter intWriter;

  public AssistantAdapter(Gson gson, IntFieldReader intFieldReader, IntWriter intWriter) {
    this.gson = gson;
    this.intFieldReader = intFieldReader;
    this.intWriter = intWriter;
  }

  /**
   * Writes JSON null for a null argument; anything else is cast to Assistant, so an object of
   * another type throws ClassCastException.
   */
  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      ((Assistant) obj).writeTo(this.gson, jsonWriter, this.intWriter);
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      // Consumes the null token, so the enclosing reader moves past it before null is returned.
      jsonReader.skipValue();
      return null;
    }
    // A fresh instance per call; readFields fills it in place and that same object is returned.
    Assistant assistant = new Assistant();
    assistant.readFields(this.gson, jsonReader, this.intFieldReader);
    return assistant;
  }
}

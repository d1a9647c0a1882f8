/*
 * Declares int-returning reads from a Gson JsonReader, each of which may throw IOException, on top
 * of the three interfaces it extends. The adapters here pass an implementation to the models' read
 * methods, which take their field values from these calls.
 */
package app.reflect;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface IntFieldReader extends runtime.FieldIndex, runtime.FieldNameReader, runtime.JsonFieldReader {
    int readFirst(JsonReader r) throws IOException;

    int readSecond(JsonReader r) throws IOException;

    int nextNameId(JsonReader r) throws IOException;

    int readField(JsonReader r) throws IOException;

    int readFieldCode(JsonReader r) throws IOException;

    int readFieldId(JsonReader r) throws IOException;

    int readFieldIndex(JsonReader r) throws IOException;

    int readId(JsonReader r) throws IOException;

    int readKey(JsonReader r) throws IOException;

    int readName(JsonReader r) throws IOException;

    int read(JsonReader r) throws IOException;

    int readInt(JsonReader r) throws IOException;
}

// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface JsonFieldWriter {
    void writeFieldName(JsonWriter writer, int fieldId) throws IOException;
}

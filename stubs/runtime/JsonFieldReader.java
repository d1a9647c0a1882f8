// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package runtime;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface JsonFieldReader {
    int readFieldId(JsonReader reader) throws IOException;
}

// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package serialization;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ServerCertHashesTypeToken extends TypeToken<List<String>> {
}

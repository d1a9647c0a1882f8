// Stand-in for the obfuscator's runtime (not part of this build's sources): its integrity scan has nothing to scan here.
package util.integrity.check.runtime;

import java.util.List;

public class TamperCheck {
    public static int scan(List<?> reports) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

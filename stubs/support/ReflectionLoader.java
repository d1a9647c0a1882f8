// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package support;

public class ReflectionLoader {
    public static Object getCached(int id) {
        return null;
    }

    public static Object loadMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package helper;

public class MethodCache {
    public static Object createMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findMethod(int id) {
        return null;
    }
}

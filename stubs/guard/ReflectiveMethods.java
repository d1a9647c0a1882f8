// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package guard;

public class ReflectiveMethods {
    public static Object cached(int id) {
        return null;
    }

    public static Object load(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolve(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package protection;

public class MethodResolver {
    public static Object cached(int id) {
        return null;
    }

    public static Object getCached(int id) {
        return null;
    }

    public static Object resolve(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

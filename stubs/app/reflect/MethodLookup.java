// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package app.reflect;

public class MethodLookup {
    public static Object byteSwap(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object cached(int id) {
        return null;
    }

    public static Object cachedMethod(int id) {
        return null;
    }

    public static Object create(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createAccessor(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object define(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object find(int id) {
        return null;
    }

    public static Object find(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findCached(int id) {
        return null;
    }

    public static Object findCachedMethod(int id) {
        return null;
    }

    public static Object findMethod(int id) {
        return null;
    }

    public static Object findMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object get(int id) {
        return null;
    }

    public static Object getCached(int id) {
        return null;
    }

    public static Object getCachedMethod(int id) {
        return null;
    }

    public static Object getMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object load(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object loadClass(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object loadMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookup(int id) {
        return null;
    }

    public static Object lookup(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupCached(int id) {
        return null;
    }

    public static Object lookupCachedMethod(int id) {
        return null;
    }

    public static Object lookupMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolve(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveCached(int id) {
        return null;
    }

    public static Object resolveMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object searchClassMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

// Stand-in for the obfuscator's runtime (not part of this build's sources): nothing is cached and nothing is decoded.
package reflect;

public class MethodLookup {
    public int index;
    public int offset;

    public static Object buildMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object cached(int id) {
        return null;
    }

    public static Object cachedLookup(int id) {
        return null;
    }

    public static Object cachedMember(int id) {
        return null;
    }

    public static Object cachedMethod(int id) {
        return null;
    }

    public static Object castTo(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object create(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createAndCache(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createLookup(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object createMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?> first, Class<?> second) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object decodeStringsInt(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static char[] decodeWithKey(long key, char[] buffer, int seed) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object define(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object defineClass(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object defineMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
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

    public static Object findCached(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findCachedMethod(int id) {
        return null;
    }

    public static Object findClass(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findMethod(int id) {
        return null;
    }

    public static Object findObject(int id) {
        return null;
    }

    public static Object findResolve(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object findStaticMethod(int id) {
        return null;
    }

    public static Object forName(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object get(int id) {
        return null;
    }

    public static Object getCached(int id) {
        return null;
    }

    public static Object getCachedField(int id) {
        return null;
    }

    public static Object getCachedLookup(int id) {
        return null;
    }

    public static Object getCachedMethod(int id) {
        return null;
    }

    public static Object getLeakedValue(int id) {
        return null;
    }

    public static Object getMethod(int id) {
        return null;
    }

    public static Object getMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object getMethodInvoker(int id) {
        return null;
    }

    public static Object keyMask(int id) {
        return null;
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

    public static Object lookupClass(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupMember(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupMethod(int id) {
        return null;
    }

    public static Object lookupMethodHandle(int id) {
        return null;
    }

    public static Object lookupNew(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupOrCreate(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object lookupToJ(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object nullRaceDecode(int offset, int length, char key, int memberId, boolean flag, String name, Class<?> first, Class<?> second) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolve(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveClass(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveClass(int offset, int length, char key) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveLookup(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveMember(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }

    public static Object resolveStaticMethod(int offset, int length, char key, int memberId, boolean flag, String name, Class<?>[] parameterTypes) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}

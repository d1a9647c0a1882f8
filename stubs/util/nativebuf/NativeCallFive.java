// Stand-in for the wallet SDK's native engine binding NativeCallFive (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package util.nativebuf;

public final class NativeCallFive {
    public static final NativeCallFive INSTANCE = new NativeCallFive();

    public void _9siYbfHsXjYsBQHpS7pAt7dN9pwftfR26(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

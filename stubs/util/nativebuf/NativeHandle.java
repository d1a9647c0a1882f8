// Stand-in for the wallet SDK's native engine binding NativeHandle (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package util.nativebuf;

public final class NativeHandle {
    public static final NativeHandle instance = new NativeHandle();

    public void _GAsBZSW9wcqpxeenbXvtsW(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

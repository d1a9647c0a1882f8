// Stand-in for the wallet SDK's native engine binding NativeCallSixAlt (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package util.nativebuf;

public final class NativeCallSixAlt {
    public static final NativeCallSixAlt library = new NativeCallSixAlt();

    public void _BAvwmAysqzVKuWkvnn1nEt(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

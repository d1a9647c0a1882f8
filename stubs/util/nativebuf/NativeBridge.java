// Stand-in for the wallet SDK's native engine binding NativeBridge (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package util.nativebuf;

public final class NativeBridge {
    public static final NativeBridge instance = new NativeBridge();
    public static final NativeBridge INSTANCE = instance;

    public void _SqrNKXzQoV5wHLXuPvqkRa(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }

    public void _EFCoEKTUsesSSwpAKUhiws(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }

    public void _L5Yns3Zsrmo1zo4pbrjsSX1g9fSgXUYef(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

// Stand-in for the wallet SDK's native engine binding NativeBridge (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package bridge;

public final class NativeBridge {

    public static void _GAsBZSW9wcr9aMZUp2FTw4(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

// Stand-in for the wallet SDK's native engine binding NativeBridge (a JNA library whose native code is not part of this build;
// no registry serves it): the entry points its callers use, each throwing that the native engine is absent.
package engine;

public final class NativeBridge {

    public static void _6ufZmPaXWTRzowJggBajU22MamziJYuUoJUGnmwkNJ2vy6i2W9V1yZv(Object... addresses) {
        throw new UnsupportedOperationException("the native wallet engine is not part of this build");
    }
}

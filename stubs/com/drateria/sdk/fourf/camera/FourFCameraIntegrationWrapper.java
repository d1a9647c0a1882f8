// Stand-in for the biometrics SDK's bridge to its native 4F engine (vendor native code; not in the tree, no registry serves it):
// the entry points FourFCamera1 calls, each throwing that the engine is not part of this build.
package com.drateria.sdk.fourf.camera;

public final class FourFCameraIntegrationWrapper {
    private FourFCameraIntegrationWrapper() {}

    public static void fatalError() {
        throw new IllegalStateException("the 4F biometrics engine is not part of this build");
    }

    public static void processPreviewFrame(byte[] data) {
        throw new IllegalStateException("the 4F biometrics engine is not part of this build");
    }

    public static void sendFullFrame(byte[] data, int index) {
        throw new IllegalStateException("the 4F biometrics engine is not part of this build");
    }
}

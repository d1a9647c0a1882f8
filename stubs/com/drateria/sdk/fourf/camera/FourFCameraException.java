// Stand-in for the biometrics SDK's 4F camera exception (vendor code; not in the tree, no registry serves it): a code and a message.
package com.drateria.sdk.fourf.camera;

public class FourFCameraException extends Exception {
    private final int code;

    public FourFCameraException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for the biometrics SDK's biometrics exception (vendor code; not in the tree, no registry serves it): a message and an error code
// (0 when none is given).
package com.drateria.sdk.model.biometrics.exception;

public class BiometricsException extends Exception {
    private final int errorCode;

    public BiometricsException(String message) {
        this(message, 0);
    }

    public BiometricsException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

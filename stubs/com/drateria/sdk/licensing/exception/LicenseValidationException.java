// Stand-in for the biometrics SDK's licence validation exception (vendor code; not in the tree, no registry serves it): a message and the
// licence library's error code.
package com.drateria.sdk.licensing.exception;

public class LicenseValidationException extends Exception {
    private final int code;

    public LicenseValidationException(String message, int code) {
        super(message + " (" + code + ")");
        this.code = code;
    }
}

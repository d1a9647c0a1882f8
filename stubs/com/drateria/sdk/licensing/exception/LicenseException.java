// Stand-in for the biometrics SDK's licensing exception (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.licensing.exception;

public class LicenseException extends Exception {
    public LicenseException(Throwable cause) {
        super(cause);
    }
}

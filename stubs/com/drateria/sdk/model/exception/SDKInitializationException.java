// Stand-in for the biometrics SDK's initialisation exception (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.model.exception;

public class SDKInitializationException extends Exception {
    public SDKInitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stand-in for the wallet SDK's internal-component exception (absent from the tree; no registry serves it):
// a checked exception with the constructors its callers use.
package com.welrotec.mfs.mwsdk.exception;

public class InternalComponentException extends Exception {
    private int errorCode;

    public InternalComponentException(String message) {
        super(message);
    }

    public InternalComponentException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalComponentException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

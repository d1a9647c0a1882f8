// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when no card is enrolled.
package com.valdenix.hcesdk.exception;

public class NoCardException extends Exception {
    public NoCardException() {
        super();
    }

    public NoCardException(String message) {
        super(message);
    }
}

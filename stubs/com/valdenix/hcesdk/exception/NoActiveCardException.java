// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when no card is active.
package com.valdenix.hcesdk.exception;

public class NoActiveCardException extends Exception {
    public NoActiveCardException() {
        super();
    }

    public NoActiveCardException(String message) {
        super(message);
    }
}

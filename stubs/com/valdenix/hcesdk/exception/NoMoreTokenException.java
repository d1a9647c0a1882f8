// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when no payment token is left for the card.
package com.valdenix.hcesdk.exception;

public class NoMoreTokenException extends Exception {
    public NoMoreTokenException() {
        super();
    }

    public NoMoreTokenException(String message) {
        super(message);
    }
}

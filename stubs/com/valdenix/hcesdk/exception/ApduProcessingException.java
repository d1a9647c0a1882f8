// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when an APDU could not be processed.
package com.valdenix.hcesdk.exception;

public class ApduProcessingException extends Exception {
    public ApduProcessingException() {
        super();
    }

    public ApduProcessingException(String message) {
        super(message);
    }
}

// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when the card database has not been opened (initialize() not called).
package com.valdenix.hcesdk.exception;

public class DBNotInitialisedException extends Exception {
    public DBNotInitialisedException() {
        super();
    }

    public DBNotInitialisedException(String message) {
        super(message);
    }
}

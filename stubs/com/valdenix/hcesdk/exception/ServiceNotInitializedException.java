// Stand-in for the HCE card SDK's own exception (com.valdenix.hcesdk): no file holds it; written from its callers. Thrown when the HCE service has not been initialised.
package com.valdenix.hcesdk.exception;

public class ServiceNotInitializedException extends Exception {
    public ServiceNotInitializedException() {
        super();
    }

    public ServiceNotInitializedException(String message) {
        super(message);
    }
}

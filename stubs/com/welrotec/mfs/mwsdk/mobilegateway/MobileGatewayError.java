// Stand-in for the wallet SDK's mobile-gateway error (absent from the tree; no registry serves it): the message its callers read.
package com.welrotec.mfs.mwsdk.mobilegateway;

public class MobileGatewayError {
    private final String message;

    public MobileGatewayError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

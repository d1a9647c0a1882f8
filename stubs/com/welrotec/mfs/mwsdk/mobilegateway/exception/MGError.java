// Stand-in for the wallet SDK's mobile-gateway error code (absent from the tree; no registry serves it): the code its callers compare.
package com.welrotec.mfs.mwsdk.mobilegateway.exception;

public class MGError {
    private final int code;

    public MGError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

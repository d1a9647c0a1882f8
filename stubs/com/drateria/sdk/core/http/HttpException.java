// Stand-in for the biometrics SDK's HTTP error (vendor code; not in the tree, no registry serves it): the status code of an
// unsuccessful answer.
package com.drateria.sdk.core.http;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code) {
        super("HTTP " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

// Stand-in for the Telnenix engagement SDK's API error (the SDK is not in the tree; no registry serves it): the kinds its
// caller (ThrowableExtension.mapToTelnenixApiError) maps a failure to, with the cause and the HTTP details it passes.
package com.telnenix.sdk.data.remote.error;

import okhttp3.ResponseBody;

public class TelnenixApiError {
    public enum Kind { CONNECTION, TIMEOUT, API, SERVER, UNKNOWN }

    public final Kind kind;
    public final Throwable cause;
    public final Integer code;
    public final ResponseBody errorBody;
    public final String message;

    private TelnenixApiError(Kind kind, Throwable cause, Integer code, ResponseBody errorBody, String message) {
        this.kind = kind;
        this.cause = cause;
        this.code = code;
        this.errorBody = errorBody;
        this.message = message;
    }

    public static TelnenixApiError connectionError(Throwable cause) {
        return new TelnenixApiError(Kind.CONNECTION, cause, null, null, null);
    }

    public static TelnenixApiError timeOutError(Throwable cause) {
        return new TelnenixApiError(Kind.TIMEOUT, cause, null, null, null);
    }

    public static TelnenixApiError apiError(Throwable cause, Integer code, ResponseBody errorBody, String message) {
        return new TelnenixApiError(Kind.API, cause, code, errorBody, message);
    }

    public static TelnenixApiError serverError(Throwable cause, Integer code) {
        return new TelnenixApiError(Kind.SERVER, cause, code, null, null);
    }

    public static TelnenixApiError unknownError(Throwable cause) {
        return new TelnenixApiError(Kind.UNKNOWN, cause, null, null, null);
    }
}

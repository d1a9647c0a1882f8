// Stand-in for the wallet SDK's result of an asynchronous call (absent from the tree; no registry serves it): what its callers read.
package com.welrotec.mfs.mwsdk.utils.async;

public class AsyncResult<T> {
    private final T result;
    private final int errorCode;
    private final boolean successful;
    private final String errorMessage;
    private final Throwable causingException;

    public AsyncResult(T result, int errorCode, boolean successful) {
        this(result, errorCode, successful, null, null);
    }

    public AsyncResult(T result, int errorCode, boolean successful, String errorMessage, Throwable causingException) {
        this.result = result;
        this.errorCode = errorCode;
        this.successful = successful;
        this.errorMessage = errorMessage;
        this.causingException = causingException;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getCausingException() {
        return causingException;
    }
}

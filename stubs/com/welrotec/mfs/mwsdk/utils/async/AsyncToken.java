// Stand-in for the wallet SDK's pending asynchronous call (absent from the tree; no registry serves it): its callers wait for the result. Here every call has completed when it
// returns, so the token holds its result and hands it to the handler given with the call.
package com.welrotec.mfs.mwsdk.utils.async;

public class AsyncToken<T> {
    private final AsyncResult<T> result;

    public AsyncToken(AsyncResult<T> result, AbstractAsyncHandler<T> handler) {
        this.result = result;
        if (handler != null) {
            handler.onComplete(result);
        }
    }

    public AsyncResult<T> waitToComplete() {
        return result;
    }
}

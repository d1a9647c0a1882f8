// Stand-in for the wallet SDK's asynchronous-result handler (absent from the tree; no registry serves it): the callback its callers implement.
package com.welrotec.mfs.mwsdk.utils.async;

public abstract class AbstractAsyncHandler<T> {
    public abstract void onComplete(AsyncResult<T> result);
}

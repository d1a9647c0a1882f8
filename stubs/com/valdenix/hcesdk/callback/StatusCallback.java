// Stand-in for the HCE card SDK's own result callback (com.valdenix.hcesdk): no file holds it; written from its callers
// (HceApiService, the lifecycle tasks, NotificationHandler): success(S) on a result, failure(F) on an error.
package com.valdenix.hcesdk.callback;

public interface StatusCallback<S, F> {
    void success(S response);

    void failure(F error);
}

// Stand-in for the biometrics SDK's HTTP call interface (vendor code; not in the tree, no registry serves it): what
// LicensingServiceApi returns and its callers run.
package com.drateria.sdk.core.http;

public interface HttpCall<T> {
    T execute() throws Exception;

    void enqueue(HttpCallback<T> callback);
}

// Stand-in for the biometrics SDK's HTTP callback (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.core.http;

public interface HttpCallback<T> {
    void onSuccess(T response);

    void onFailure(Throwable error);
}

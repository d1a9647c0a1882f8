// Stand-in for the biometrics SDK's call callback (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.core;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Throwable error);
}

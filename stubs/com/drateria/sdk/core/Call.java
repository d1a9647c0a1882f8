// Stand-in for the biometrics SDK's call interface (vendor code; not in the tree, no registry serves it): what the licensing repository
// returns and runs, at once or in the background.
package com.drateria.sdk.core;

public interface Call<T> {
    T execute() throws Exception;

    void enqueue(Callback<T> callback);
}

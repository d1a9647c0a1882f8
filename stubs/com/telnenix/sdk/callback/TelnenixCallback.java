// Stand-in for the Telnenix engagement SDK's result callback (vendor SDK; not part of this build).
package com.telnenix.sdk.callback;

public interface TelnenixCallback<T> {
    void onResult(T result);

    void onError(TelnenixError error);
}

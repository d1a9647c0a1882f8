// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): told the sampler's error codes.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface ISamplerErrorListener {
    void onError(int errorCode);
}

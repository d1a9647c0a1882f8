// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): told that sampling is ready, with the request for samples.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface ISamplingReadyListener<InputType> {
    void onSamplingReady(ISampleRequest<InputType> request);
}

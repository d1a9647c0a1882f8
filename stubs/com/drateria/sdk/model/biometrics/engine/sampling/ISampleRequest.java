// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): asks the sampler for the next sample.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface ISampleRequest<InputType> {
    void requestSample(ISampleAvailableListener<InputType> listener);
}

// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): told that detailed sampling is ready, with its request.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface IDetailedSamplingReadyListener<InputType, SubjectType> {
    void onSamplingReady(IDetailedSampleRequest<InputType, SubjectType> request);
}

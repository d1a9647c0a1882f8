// Stand-in for the biometrics SDK's sampler (the camera side) (vendor code; not in the tree, no registry serves it): the members that
// DecentralizedBiometricsEngineImpl calls.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface IBiometricSampler<InputType, SubjectType> {
    void init(ISamplerErrorListener errorListener);

    void startSampling(ISamplingReadyListener<InputType> listener);

    void startDetailedSampling(IDetailedSamplingReadyListener<InputType, SubjectType> listener);

    void uninit();
}

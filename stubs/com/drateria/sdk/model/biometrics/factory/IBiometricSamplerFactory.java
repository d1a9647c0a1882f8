// Stand-in for the biometrics SDK's sampler factory (vendor code; not in the tree, no registry serves it).
package com.drateria.sdk.model.biometrics.factory;

import com.drateria.sdk.model.biometrics.engine.sampling.IBiometricSampler;

public interface IBiometricSamplerFactory<InputType, SubjectType> {
    IBiometricSampler<InputType, SubjectType> createBiometricSampler();
}

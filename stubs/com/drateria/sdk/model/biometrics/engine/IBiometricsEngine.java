// Stand-in for the biometrics SDK's engine interface (vendor code; not in the tree, no registry serves it): the members that
// DecentralizedBiometricsEngineImpl implements.
package com.drateria.sdk.model.biometrics.engine;

import com.drateria.sdk.model.biometrics.engine.impl.ModularBiometricProcessor;
import com.drateria.sdk.model.biometrics.exception.BiometricsException;
import com.drateria.sdk.model.biometrics.factory.IBiometricSamplerFactory;

public interface IBiometricsEngine<InputType, SubjectType> {
    @SuppressWarnings("unchecked")
    IBiometricsEngine<InputType, SubjectType> addProcessors(ModularBiometricProcessor<InputType, SubjectType>... processors);

    void start(IBiometricSamplerFactory<InputType, SubjectType> samplerFactory, IBiometricsEngineListener<InputType> listener) throws BiometricsException;

    void pause();

    void resume() throws BiometricsException;

    void stop() throws BiometricsException;

    BiometricsEngineState getState();

    long getTimeout();

    boolean isInState(BiometricsEngineState... states);

    int getErrorCode();

    String getErrorMessage();

    void setEngineListener(IBiometricsEngineListener<InputType> listener);
}

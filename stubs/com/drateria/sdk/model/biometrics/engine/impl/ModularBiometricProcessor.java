// Stand-in for the biometrics SDK's biometric processor (vendor code; not in the tree, no registry serves it): the members that
// DecentralizedBiometricsEngineImpl calls on each processor of its chain.
package com.drateria.sdk.model.biometrics.engine.impl;

import com.drateria.sdk.model.biometrics.engine.processing.handling.BiometricOutcome;
import com.drateria.sdk.model.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.model.biometrics.exception.BiometricsException;
import com.drateria.sdk.model.domain.BiometricsResult;

public interface ModularBiometricProcessor<InputType, SubjectType> {
    long getTimeout();

    void init() throws BiometricsException;

    void addSampleListener(ISamplingMessageListener listener);

    SubjectType detectSubject(InputType data) throws BiometricsException;

    boolean processSample(InputType data) throws BiometricsException;

    BiometricsResult<InputType> getResults();

    BiometricOutcome handleResult(BiometricsResult<InputType> results);

    void pause();

    void resume() throws BiometricsException;

    void uninit();
}

// Stand-in for the biometrics SDK's outcome of a processed result (vendor code; not in the tree, no registry serves it): what
// DecentralizedBiometricsEngineImpl reads from it.
package com.drateria.sdk.model.biometrics.engine.processing.handling;

public interface BiometricOutcome {
    boolean getSuccess();

    boolean getIsError();

    int getCode();

    String getStrDescription();
}

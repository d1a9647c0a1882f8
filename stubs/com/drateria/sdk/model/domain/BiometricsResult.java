// Stand-in for the biometrics SDK's biometric result (vendor code; not in the tree, no registry serves it): the members that
// DecentralizedBiometricsEngineImpl calls to file results by UID and merge a later one into an earlier.
package com.drateria.sdk.model.domain;

public interface BiometricsResult<InputType> {
    String getUID();

    void merge(BiometricsResult<InputType> other);
}

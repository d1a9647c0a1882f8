// Stand-in for the biometrics SDK's engine states (vendor code; not in the tree, no registry serves it): the states that
// DecentralizedBiometricsEngineImpl moves through.
package com.drateria.sdk.model.biometrics.engine;

public enum BiometricsEngineState {
    INITIATED, READY, STARTED, PAUSED, STOPPED, ERROR, CANCELLED
}

// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): handed each detailed sample.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface IDetailedSampleAvailableListener<InputType> {
    void onSampleAvailable(InputType data);
}

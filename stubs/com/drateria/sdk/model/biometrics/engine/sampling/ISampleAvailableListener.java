// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): handed each sample.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface ISampleAvailableListener<InputType> {
    void onSampleAvailable(InputType data);
}

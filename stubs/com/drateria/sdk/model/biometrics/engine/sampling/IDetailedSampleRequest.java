// Stand-in for the biometrics SDK's sampling interface (vendor code; not in the tree, no registry serves it): asks for a detailed sample of a detected subject.
package com.drateria.sdk.model.biometrics.engine.sampling;

public interface IDetailedSampleRequest<InputType, SubjectType> {
    void requestSample(SubjectType subject, IDetailedSampleAvailableListener<InputType> listener);
}

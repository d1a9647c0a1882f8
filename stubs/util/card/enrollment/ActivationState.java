// Stand-in for the wallet SDK's card-activation state (absent from the tree; no registry serves it): the digitization
// id that ErrorNotifyTask and ActivationCompleteTask hand to their listener; getState(), which the activation runnables
// call only as a statement (their null check of the state); and the identity-verification methods that SelectIdvTask
// hands on, which the wallet gateway server offers (not part of this build: it throws).
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethod;

import java.util.List;

public class ActivationState {
    private final String digitizationId;

    public ActivationState(String digitizationId) {
        this.digitizationId = digitizationId;
    }

    public String getDigitizationId() {
        return digitizationId;
    }

    public ActivationState getState() {
        return this;
    }

    public List<IDVMethod> getIdvMethodSelector() {
        throw new IllegalStateException("the wallet gateway server is not part of this build");
    }
}

// Stand-in for the wallet SDK's card-activation state (absent from the tree; no registry serves it): the digitization
// id that ErrorNotifyTask and ActivationCompleteTask hand to their listener.
package util.card.enrollment;

public class ActivationState {
    private final String digitizationId;

    public ActivationState(String digitizationId) {
        this.digitizationId = digitizationId;
    }

    public String getDigitizationId() {
        return digitizationId;
    }
}

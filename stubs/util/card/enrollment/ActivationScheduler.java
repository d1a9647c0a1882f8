// Stand-in for the wallet SDK's card-activation scheduler (absent from the tree; no registry serves it): the controller
// that ActivationTask, CompletionTask and RetryActivationTask read from it.
package util.card.enrollment;

public class ActivationScheduler {
    final OtpController controller;

    public ActivationScheduler(OtpController controller) {
        this.controller = controller;
    }
}

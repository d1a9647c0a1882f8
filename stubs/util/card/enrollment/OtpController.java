// Stand-in for the wallet SDK's card-activation controller (absent from the tree; no registry serves it): the
// digitization listener and the digitization id that the activation runnables (ActivationTask, CompletionTask,
// ActivationCompletionTask, RetryActivationTask) read through its static accessors.
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

public class OtpController {
    private final MGDigitizationListener listener;
    private final String result;

    public OtpController(MGDigitizationListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    static MGDigitizationListener getListener(OtpController controller) {
        return controller.listener;
    }

    static String getResult(OtpController controller) {
        return controller.result;
    }
}

// Stand-in for the wallet SDK's card-enrolment manager (absent from the tree; no registry serves it): the log tag that
// its runnables (ActivationNotifyTask, IssuerEligibilityTask, ListSuccessTask) read; IssuerEligibilityTask keeps a
// reference to it.
package util.cardlist;

public class CardEnrollmentManager {
    static final String TAG = "CardEnrollmentManager";
}

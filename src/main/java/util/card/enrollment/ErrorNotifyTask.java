/*
 * Runnable that forwards an enrollment failure to a digitization listener. It pairs the stored
 * result with the owner's digitization id, which is read when the task runs, not when it is built.
 */
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import util.cardlist.EnrollmentResult;

final class ErrorNotifyTask implements Runnable {
  final ActivationState owner;
  final MGDigitizationListener listener;
  final EnrollmentResult result;

  ErrorNotifyTask(ActivationState owner, MGDigitizationListener listener,
      EnrollmentResult result) {
    this.owner = owner;
    this.listener = listener;
    this.result = result;
  }

  @Override
  public void run() {
    listener.onError(owner.getDigitizationId(),
        result);
  }
}

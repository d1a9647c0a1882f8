/*
 * Runnable posted by EnrollTask that hands the enrolling listener a new PinVerifierImpl built from
 * the manager's access$55600 result, then advances the static branchCounter from branchState.
 */
package util.enrollment.provisioning;

import util.secure.input.PinVerifierImpl;

final class CodeRequiredTask implements Runnable {
        private static int branchState = 1;
        private static int branchCounter = 0;

        final EnrollTask enrollTask;

        CodeRequiredTask(final EnrollTask enrollTask) {
          this.enrollTask = enrollTask;
        }

        @Override
        public final void run() {
          enrollTask.listener.onCodeRequired(new PinVerifierImpl(ProvisioningManager.access$55600(enrollTask.manager)));

          branchCounter = (branchState + 27) % 128;
        }
      }

/*
 * ByteSink that receives a byte buffer and acts only when both manager arrays from access$7800 and
 * access$49800 are non-empty. If FlagChecker flags the buffer, it hands the buffer to a
 * ProcessBytesTask on a new thread; otherwise it wipes both arrays and posts a KeysClearedTask to
 * the main thread. Before each step, the static branch fields decide whether the call goes on or
 * throws.
 */
package util.enrollment.provisioning;

import util.secure.keygen.ByteSink;
import util.secure.bytes.ArrayWiper;
import util.observable.MainThread;
import util.mobile.wallet.validation.FlagChecker;

final class ResponseCallback implements ByteSink {
  private static int branchState = 1;
  private static int branchCounter = 0;

  final ProvisioningManager manager;

  ResponseCallback(final ProvisioningManager manager) {
    this.manager = manager;
  }

  @Override
  public final void write(final byte[] buf) {
    // On a first call branchCounter is 0, so next is 57, which is odd, and the call continues; the
    // later seed of 83 is odd too and passes the second check.
    int seed = branchCounter;
    int next = seed + 57;
    branchState = next % 128;

    if (next % 2 == 0) {
      throw new ArithmeticException();
    }
    if (buf != null) {
      seed += 83;
      branchState = seed % 128;

      if (seed % 2 == 0) {
        ProvisioningManager.access$7800(manager);
        throw new ArithmeticException();
      }

      if (ProvisioningManager.access$7800(manager) != null && ProvisioningManager.access$49800(manager) != null) {
        int check = branchState + 79;
        branchCounter = check % 128;

        if (check % 2 != 0) {
          int length = ProvisioningManager.access$7800(manager).length;
          throw null;
        }

        // An empty or null array skips both outcomes and leaves the arrays untouched.
        if (ProvisioningManager.access$7800(manager).length > 0 && ProvisioningManager.access$49800(manager).length > 0) {
          int flagSeed = branchState + 101;
          branchCounter = flagSeed % 128;

          if (flagSeed % 2 != 0) {
            FlagChecker.isFlagged(buf);
            throw null;
          }
          if (FlagChecker.isFlagged(buf)) {
            new Thread(new ProcessBytesTask(this, buf)).start();
          } else {
            // ArrayWiper.wipe runs on both arrays before KeysClearedTask is posted.
            ArrayWiper.wipe(new byte[][]{ProvisioningManager.access$7800(manager), ProvisioningManager.access$49800(manager)});

            MainThread.getInstance().runOnMainThread(new KeysClearedTask(this));
          }
        }
      }
    }

    branchCounter = (branchState + 103) % 128;
  }
}

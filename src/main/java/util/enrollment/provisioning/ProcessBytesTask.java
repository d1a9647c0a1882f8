/*
 * Runnable started on a new thread by ResponseCallback; it generates a fresh key with
 * RandomKeyGenerator and passes it to access$46300, together with the buffer and the manager
 * values from access$7800 and access$49800.
 */
package util.enrollment.provisioning;

import util.secure.keygen.RandomKeyGenerator;

final class ProcessBytesTask implements Runnable {
  private static int branchState = 1;
  private static int branchCounter = 0;

  final ResponseCallback callback;

  final byte[] buf;

  ProcessBytesTask(ResponseCallback callback, byte[] bytes) {
    this.callback = callback;
    this.buf = bytes;
  }

  @Override
  public final void run() {
    branchCounter = (branchState + 37) % 128;

    byte[] key = RandomKeyGenerator.generateKey();

    ProvisioningManager.access$46300(callback.manager, ProvisioningManager.access$7800(callback.manager),
        ProvisioningManager.access$49800(callback.manager), buf, key);

    branchCounter = (branchState + 77) % 128;
    if (branchCounter % 2 == 0) {

      return;
    }

    throw null;
  }
}

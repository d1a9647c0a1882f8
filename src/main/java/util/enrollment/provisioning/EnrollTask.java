/*
 * Runs one enrollment attempt: it reads a status code from the manager and, only when that code is
 * -91, asks WalletStateChecker whether the wallet is enrolled. If the wallet is not enrolled, the
 * task ends with an ENROLLMENT_BLOCKED error passed to access$58500. If it is enrolled, the pin
 * type and ACTIVATION_CODE are stored on the manager and a CodeRequiredTask is posted to the main
 * thread so the listener is asked for a code. Any other status goes to access$36400, and an
 * InternalComponentException becomes an SDK_INTERNAL_COMPONENT_ERROR whose form depends on how far
 * the run got.
 */
package util.enrollment.provisioning;

import android.graphics.Color;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.listener.EnrollingServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceCodeType;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServicePinType;

import util.mobile.strings.state.CryptoTables;
import util.observable.MainThread;
import util.mobile.wallet.status.WalletStateChecker;

final class EnrollTask implements Runnable {
  private static int branchState = 1;
  private static int branchCounter = 0;
  private static long cipherKey = -804606273351711075L;

  /**
   * Read by CodeRequiredTask through its enrollTask field, together with listener.
   */
  final ProvisioningManager manager;

  final EnrollingServiceListener listener;

  final ProvisioningServicePinType pinType;

  EnrollTask(ProvisioningManager manager, EnrollingServiceListener listener,
      ProvisioningServicePinType pinType) {
    this.manager = manager;
    this.listener = listener;
    this.pinType = pinType;
  }

  @Override
  public final void run() {
    // Both branch fields are static and shared by every EnrollTask, so each run continues from the
    // values the previous one left.
    branchState = (branchCounter + 57) % 128;
    // 1: failure while reading or handling the status; 2: failure during enrollment
    int errorMode = 1;
    try {
      ProvisioningManager.access$13300(manager, listener);

      int statusCode = ProvisioningManager.access$21000(manager);

      if (statusCode == -91) {
        // Set before the first call on this path that can throw, so the catch block builds the
        // second error form.
        errorMode = 2;
        ProvisioningManager.access$54400();
        if (!WalletStateChecker.isEnrolled(MainThread.getInstance().getContext())) {
          ProvisioningManager.access$13300(manager, listener);
          ProvisioningManager.access$54400();

          ProvisioningManager.access$58500(manager, new ProvisioningServiceError(
              ProvisioningServiceErrorCodes.ENROLLMENT_BLOCKED_SECURE_WALLET_ENROLLMENT_REQUIRED,
              0, -1, null,
              decodeString("",
                  1 - TextUtils.getOffsetAfter("", 0)).intern(), null));
          return;
        }

        ProvisioningManager.access$54400();
        // Stored before CodeRequiredTask is posted, so both are set before onCodeRequired is
        // called on the listener.
        ProvisioningManager.access$53400(manager, pinType);
        ProvisioningManager.access$42800(manager, ProvisioningServiceCodeType.ACTIVATION_CODE);

        ProvisioningManager.access$13300(manager, listener);
        MainThread.getInstance().runOnMainThread(new CodeRequiredTask(this));
        return;
      }

      // On a first run branchCounter is 0, so branchState was set to 57 and seed is 176; an even
      // seed returns, while an odd one falls through to the NullPointerException below.
      int seed = branchState + 119;
      branchCounter = seed % 128;
      ProvisioningManager.access$36400(manager, statusCode);
      if (seed % 2 == 0) {
        return;
      }
    } catch (InternalComponentException exception) {
      ProvisioningManager.access$13300(manager, listener);
      if (errorMode == 1) {
        // Mode 1 adds access$14700 and puts a decoded prefix in front of the exception message;
        // mode 2 uses sub code -1 and the bare message.
        ProvisioningServiceError error = new ProvisioningServiceError(
            ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR, 0, 0,
            ProvisioningManager.access$14700(manager),
            decodeString("",
                Color.blue(0) + 1).intern() + exception.getMessage(),
            null);
        ProvisioningManager.access$58500(manager, error);
        return;
      } else if (errorMode == 2) {
        ProvisioningServiceError error = new ProvisioningServiceError(
            ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR, 0, -1,
            null, exception.getMessage(), null);
        ProvisioningManager.access$58500(manager, error);

        branchState = (branchCounter + 27) % 128;
      }
      return;
    }
    throw new NullPointerException();
  }

  // Decodes a string constant with the class key.
  private static String decodeString(String s, int k) {
    char[] c;

    c = s != null ? s.toCharArray() : null;

    String decoded;
    synchronized (CryptoTables.LOCK) {
      c = CryptoTables.transform(cipherKey, c, k);

      CryptoTables.index = 4;
      while (CryptoTables.index < c.length) {
        CryptoTables.offset = CryptoTables.index - 4;
        c[CryptoTables.index] = (char) (c[CryptoTables.index] ^ c[CryptoTables.index % 4] ^ CryptoTables.offset * cipherKey);
        CryptoTables.index++;
      }

      decoded = new String(c, 4, c.length - 4);
    }
    return decoded;
  }
}

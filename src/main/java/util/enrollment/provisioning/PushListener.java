/*
 * Receives push-service callbacks for one digital card and counts a CountDownLatch down when an
 * error, unsupported content or completion arrives, releasing any thread that awaits it. On the
 * onError and onComplete paths that finish normally, it checks access$37500 for the card. If force
 * is set or that check passes, it calls access$25900 with TRUE; otherwise it calls access$60000
 * with a decoded string. Server messages only call access$54400 and never touch the latch. The
 * branch fields are static, so the path each callback takes depends on earlier calls.
 */
package util.enrollment.provisioning;

import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;

import com.welrotec.mfs.mwsdk.provisioning.listener.PushServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;

import java.util.concurrent.CountDownLatch;

import util.mobile.strings.state.CryptoTables;

final class PushListener implements PushServiceListener {
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static long cipherKey = -6857112155637994012L;

    final ProvisioningManager manager;

    final String digitalCardId;

    /**
     * Unboxed in onError and onComplete, so a null value throws NullPointerException there.
     */
    final Boolean force;

    /**
     * Counted down by onError's normal path, by both onUnsupportedPushContent paths and by
     * onComplete.
     */
    final CountDownLatch latch;

    PushListener(ProvisioningManager manager, String digitalCardId, Boolean force, CountDownLatch latch) {
      this.manager = manager;
      this.digitalCardId = digitalCardId;
      this.force = force;
      this.latch = latch;
    }

    @Override
    public final void onError(ProvisioningServiceError serviceError) {
      // On a first call branchCounter is 0, so branchState becomes 7, which is odd, and the
      // reporting path below runs; an even value throws after the same reads.
      branchState = (branchCounter + 7) % 128;

      if (branchState % 2 != 0) {
        ProvisioningManager.access$54400();
        ProvisioningManager.access$54400();
        serviceError.getCpsErrorCode();
        ProvisioningManager.access$54400();
        serviceError.getErrorMessage();

        // Read on both paths, but only this path uses the result.
        boolean condition = ProvisioningManager.access$37500(manager, digitalCardId);

        ProvisioningManager.access$54400();
        ProvisioningManager.access$54400();

        // force takes priority: with force TRUE, access$25900 runs even when access$37500 returned
        // false.
        if (force || condition) {
          ProvisioningManager.access$54400();
          ProvisioningManager.access$25900(manager, Boolean.TRUE);

          branchCounter = (branchState + 53) % 128;
        } else {
          ProvisioningManager.access$54400();
          // '0' has no mirror, so getMirror returns 48 and the key argument is 0.
          ProvisioningManager.access$60000(manager, decodeString("",
              48 - AndroidCharacter.getMirror('0')).intern());
        }
        // Counted down after whichever branch ran, so a waiter is released in both cases.
        latch.countDown();

        return;
      }

      ProvisioningManager.access$54400();
      ProvisioningManager.access$54400();
      serviceError.getCpsErrorCode();
      ProvisioningManager.access$54400();
      serviceError.getErrorMessage();

      ProvisioningManager.access$37500(manager, digitalCardId);

      ProvisioningManager.access$54400();
      ProvisioningManager.access$54400();
      throw new ArithmeticException();
    }

    @Override
    public final void onUnsupportedPushContent(Bundle bundle) {
      // Both branches count the latch down before the throw, so a waiter is released even on the
      // throwing path.
      branchState = (branchCounter + 89) % 128;

      if (branchState % 2 != 0) {
        ProvisioningManager.access$54400();
        latch.countDown();
      } else {
        ProvisioningManager.access$54400();
        latch.countDown();

        throw null;
      }
    }

    @Override
    public final void onServerMessage(String text, ProvisioningServiceMessage serviceMessage) {
      // Only an odd branchCounter throws; access$54400 runs first in either case.
      branchCounter = (branchState + 57) % 128;

      ProvisioningManager.access$54400();
      if (branchCounter % 2 != 0) {
        throw new ArithmeticException();
      }
    }

    @Override
    public final void onComplete() {
      branchState = (branchCounter + 77) % 128;

      ProvisioningManager.access$54400();

      boolean condition = ProvisioningManager.access$37500(manager, digitalCardId);

      ProvisioningManager.access$54400();
      ProvisioningManager.access$54400();

      // Unlike in onError, the access$37500 result is used only when force is false; force TRUE
      // goes straight to access$25900.
      if (!force) {
        branchState = (branchCounter + 95) % 128;

        if (condition) {
          ProvisioningManager.access$54400();
          ProvisioningManager.access$25900(manager, Boolean.TRUE);
        } else {
          ProvisioningManager.access$54400();
          // Color.rgb(0, 0, 0) is -16777216, so the key argument is 0.
          ProvisioningManager.access$60000(manager, decodeString("",
              Color.rgb(0, 0, 0) + 16777216).intern());
        }
      } else {
        ProvisioningManager.access$54400();
        ProvisioningManager.access$25900(manager, Boolean.TRUE);
      }
      latch.countDown();
    }

    // Decodes a string constant with the class key.
    private static String decodeString(String s, int k) {
      char[] c = s != null ? s.toCharArray() : null;

      String decoded;
      // index and offset are shared static fields, so the lock keeps concurrent decodes apart.
      synchronized (CryptoTables.LOCK) {
        c = CryptoTables.transform(cipherKey, c, k);

        CryptoTables.index = 4;
        // The first four chars are not returned; each later char is XORed with one of them, chosen
        // by index % 4, and with offset times cipherKey.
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

/*
 * Runnable that logs an event through EventLogger with two decoded strings, then calls onComplete
 * on the object returned by access$41700. Each string is decoded by mixing its chars with a
 * keystream built from two key strings and three static values, under CipherState2.LOCK.
 */
package util.enrollment.provisioning;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import util.mobile.strings.state.CipherState2;
import util.secure.log.EventLogger;

final class InitCompleteTask implements Runnable {
    private static long xorKey;
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static int xorOffset = 0;
    private static char xorChar = '\u0573';

    final ProvisioningManager manager;

    InitCompleteTask(ProvisioningManager manager) {
      this.manager = manager;
    }

    @Override
    public final void run() {
      branchState = (branchCounter + 91) % 128;

      int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // The sign expression maps the thread time to -1, 0 or 1, so any positive time gives mask
      // 60873. resolveSizeAndState(0, 0, 0) is 0, so the first shift is 0.
      EventLogger.log(decodeString(resolveSizeAndState, "",
              (char) (60874 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
              "\0\0\0\0", "").intern(),
          decodeString(1302740809 - View.MeasureSpec.getSize(0), "", (char) Color.blue(0), "\0\0\0\0", "").intern());

      // Runs only after both strings are decoded and logged.
      ProvisioningManager.access$41700(manager).onComplete();

      branchCounter = (branchState + 79) % 128;
    }

    // Decodes a string constant with a keystream seeded from the two key strings.
    private static String decodeString(int shift, final String input, char mask, final String stateKey, final String seedKey) {
      char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;
      char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
      char[] charArray = input != null ? input.toCharArray() : null;
      String decoded;
      synchronized (CipherState2.LOCK) {
        // Both key strings need at least four chars, because the loop indexes slots 0 to 3 and
        // tempR[2] is changed first.
        char[] tempP = seedChars.clone();
        char[] tempR = stateChars.clone();

        tempP[0] = (char) (mask ^ tempP[0]);
        tempR[2] += (char) shift;

        int length = charArray.length;
        char[] tempV = new char[length];

        CipherState2.index = 0;
        while (CipherState2.index < length) {
          int i1 = (CipherState2.index + 2) % 4;
          int i2 = (CipherState2.index + 3) % 4;

          // Each step takes the P slot at index % 4 and the R slot two ahead, then stores the new
          // value in the slot three ahead, so every char depends on the ones before it.
          CipherState2.current =
              (char) ((tempP[CipherState2.index % 4] * 32718 + tempR[i1]) % 65535);
          tempR[i2] = (char) ((tempP[i2] * 32718 + tempR[i1]) / 65535);
          tempP[i2] = CipherState2.current;

          // The static xorKey, xorOffset and xorChar are folded into every char; only the low 16
          // bits of xorKey survive the char cast.
          tempV[CipherState2.index] = (char) (tempP[i2] ^ charArray[CipherState2.index] ^ xorKey ^ xorOffset ^ xorChar);
          CipherState2.index++;
        }

        decoded = new String(tempV);
      }
      return decoded;
    }
  }

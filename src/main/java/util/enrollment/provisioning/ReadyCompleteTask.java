/*
 * Runnable built around a ReadyStep that logs an event with two decoded strings, then calls
 * onComplete on the object access$35700 returns for the owner's manager. Afterwards it advances
 * the shared branch fields, and an even seed ends in throw null. On a first run branchCounter
 * becomes 30 and seed is 127, which is odd, so the call returns normally.
 */
package util.enrollment.provisioning;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import util.mobile.strings.state.DecodeState4;
import util.secure.log.EventLogger;

final class ReadyCompleteTask implements Runnable {
    private static int branchState = 1;
    private static int branchCounter = 0;
    private static int shift = 13;
    private static char[] cipherTable = {};
    private static boolean useBytes = true;
    private static boolean useChars = true;

    final ReadyStep owner;

    ReadyCompleteTask(ReadyStep owner) {
      this.owner = owner;
    }

    @Override
    public final void run() {
      branchCounter = (branchState + 29) % 128;

      // KeyEvent.normalizeMetaState(0) and getPackedPositionType(0L) both return 0, so each index
      // offset is 127.
      EventLogger.log(
          decodeString(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(),
          decodeString(null, 127 - ExpandableListView.getPackedPositionType(0L), null, "").intern());

      ProvisioningManager.access$35700(owner.manager).onComplete();

      int seed = branchCounter + 97;
      branchState = seed % 128;
      if (seed % 2 == 0) {
        throw null;
      }
    }

    // Decodes a string constant from the cipher table, using bytes, chars or codes as indices.
    private static String decodeString(int[] codes, int i, String s, String ret) {
      try {
        byte[] bytes = (ret != null) ? ret.getBytes("") : null;
        char[] chars = (s != null) ? s.toCharArray() : null;

        String decoded;
        // index and length live in shared static DecodeState4 fields, so the lock serialises
        // decodes.
        synchronized (DecodeState4.LOCK) {
          char[] table = cipherTable;
          int delta = shift;
          char returnValue[];

          // useBytes is checked first, so while both flags are true only the ret bytes are read,
          // and chars and codes are ignored. Reading runs from the last entry to the first, which
          // reverses the order.
          if (useBytes) {
            DecodeState4.length = bytes.length;
            returnValue = new char[DecodeState4.length];
            for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
              // Each output char is the table entry at byte plus i, minus shift; for example, byte
              // 2 with i 127 reads table[129] and subtracts 13.
              returnValue[DecodeState4.index] = (char) (table[bytes[DecodeState4.length - 1 - DecodeState4.index] + i] - delta);
            }
            return new String(returnValue);
          }
          if (useChars) {
            DecodeState4.length = chars.length;
            returnValue = new char[DecodeState4.length];

            for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
              // In the char and code forms, i is subtracted from each index instead of added.
              returnValue[DecodeState4.index] = (char) (table[chars[DecodeState4.length - 1 - DecodeState4.index] - i] - delta);
            }
            return new String(returnValue);
          }
          DecodeState4.length = codes.length;
          returnValue = new char[DecodeState4.length];

          for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
            returnValue[DecodeState4.index] = (char) (table[codes[DecodeState4.length - 1 - DecodeState4.index] - i] - delta);
          }
          decoded = new String(returnValue);
        }
        return decoded;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

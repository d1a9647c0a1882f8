/*
 * Runnable that asks a digitization listener to select an IDV method. It passes the owner's
 * selector after logging an event whose tag and text come from the private decoder. The decoder
 * shares the index, value and shift fields of CharCipherState, so it holds that class's lock for
 * the whole decode.
 */
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import util.secure.log.EventLogger;
import util.wallet.text.cipher.CharCipherState;

final class SelectIdvTask implements Runnable {
  private static int cipherOffset = 65;
  final ActivationState owner;
  final MGDigitizationListener listener;

  SelectIdvTask(ActivationState owner, MGDigitizationListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void run() {
    String tag = decode(1, "", 4, false, 139).intern();
    EventLogger.log(tag, decode(5, "", 12, false, 135).intern());
    listener.onSelectIDVMethod(owner.getIdvMethodSelector());
  }

  // Shifts each char, then optionally rotates and reverses the result.
  private static String decode(int rotation, String encoded, int length, boolean reverse,
      int delta) {
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    synchronized (CharCipherState.lock) {
      char[] result = new char[length];

      for (CharCipherState.index = 0; CharCipherState.index < length;
          ++CharCipherState.index) {
        CharCipherState.value = source[CharCipherState.index];
        // The net shift per char is delta minus cipherOffset; with delta 139 and offset 65, each
        // char rises by 74.
        result[CharCipherState.index] = (char) (CharCipherState.value + delta);
        result[CharCipherState.index] = (char) (result[CharCipherState.index]
            - cipherOffset);
      }

      char[] copy;
      // This rotates left by rotation places. With length 4 and rotation 1, result[1..3] move to
      // positions 0..2 and result[0] moves to 3. The rotation must not exceed length.
      if (rotation > 0) {
        CharCipherState.shift = rotation;
        copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - CharCipherState.shift,
            CharCipherState.shift);
        System.arraycopy(copy, CharCipherState.shift, result, 0,
            length - CharCipherState.shift);
      }

      if (reverse) {
        copy = new char[length];

        for (CharCipherState.index = 0; CharCipherState.index < length;
            ++CharCipherState.index) {
          copy[CharCipherState.index] = result[length - CharCipherState.index - 1];
        }

        result = copy;
      }

      return new String(result);
    }
  }
}

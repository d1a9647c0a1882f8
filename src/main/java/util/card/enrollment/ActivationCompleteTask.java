/*
 * Runnable that tells a digitization listener an activation step has ended. It hands the listener
 * the activation state, logs an event whose tag and text come from the private decoder, and then
 * reports completion with the owner's digitization id. The decoder keeps its loop counter and
 * scratch char in shared CipherState2 fields, so it runs entirely under that class's lock.
 */
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import util.secure.log.EventLogger;
import util.wallet.text.cipher.CipherState2;

final class ActivationCompleteTask implements Runnable {
  private static char keyChar;
  private static int keyMask;
  private static long cipherKey = -3164475332506728870L;
  final ActivationState owner;
  final MGDigitizationListener listener;
  final ActivationState activationState;

  ActivationCompleteTask(ActivationState owner, MGDigitizationListener listener,
      ActivationState activationState) {
    this.owner = owner;
    this.listener = listener;
    this.activationState = activationState;
  }

  @Override
  public void run() {
    // The listener sees activation-required before completion, and onComplete runs only if the
    // earlier calls return without throwing.
    listener.onActivationRequired(activationState);
    EventLogger.log(decode(0, "", (char) 9745, "", "").intern(),
        decode(0, "", (char) 5991, "", "").intern());
    listener.onComplete(owner.getDigitizationId());
  }

  // Stream decoder driven by a four-char seed and state pair.
  private static String decode(int stateDelta, String encoded, char seedMask, String state,
      String seed) {
    char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
    char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    // The lock guards the shared index and tmp fields. The seedMask changes seed slot 0 and
    // stateDelta is added to state slot 2 before the keystream starts.
    synchronized (CipherState2.lock) {
      seedChars = (char[]) seedChars.clone();
      stateChars = (char[]) stateChars.clone();
      seedChars[0] = (char) (seedChars[0] ^ seedMask);
      stateChars[2] = (char) (stateChars[2] + stateDelta);
      char[] result = new char[source.length];

      for (CipherState2.index = 0;
          CipherState2.index < result.length; ++CipherState2.index) {
        // Each step reads state slot (i+2)%4 and writes slot (i+3)%4. For i=0 it reads slot 2 and
        // writes slot 3, so the four-slot seed and state roll forward one position per char.
        int next = (CipherState2.index + 2) % 4;
        int target = (CipherState2.index + 3) % 4;
        CipherState2.tmp = (char) ((seedChars[CipherState2.index % 4]
            * 32718 + stateChars[next])
            % 65535);
        stateChars[target] = (char) ((seedChars[target] * 32718 + stateChars[next])
            / 65535);
        seedChars[target] = CipherState2.tmp;
        result[CipherState2.index] = (char) (seedChars[target]
            ^ source[CipherState2.index] ^ cipherKey
            ^ keyMask ^ keyChar);
      }

      return new String(result);
    }
  }
}

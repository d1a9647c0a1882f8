/*
 * Runs once a PIN verifier reports that the retry limit has been reached: run logs an event pair
 * through EventLogger and then calls maxRetryReached on the listener given at construction. Any
 * Throwable thrown while the log texts are built or the listener runs is caught and logged instead
 * of being propagated. The log texts come from decodeString, which holds DecodeState.LOCK because
 * its loop index and intermediate values live in DecodeState's shared static fields. The static
 * counters retryStateA and retryStateB are advanced on entry to run and again after the try block.
 */
package util.sdk.core.pin;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import util.secure.log.EventLogger;
import util.sdk.support.codec.DecodeState;

final class MaxRetryRunnable implements Runnable {

  private static int retryStateA = 1;

  private static int retryStateB;

  /**
   * Lookup grid that decodeString reads when the two chars of a pair differ.
   */
  private static char[] retryTable = {};

  /**
   * Grid width for decodeString; with width 4, index row*4+col selects a cell of retryTable.
   */
  private static char retryGridSize = 4;

  final VerifierCallback outer;

  /**
   * Receives maxRetryReached from run.
   */
  final CHCodeVerifierListener listener;

  MaxRetryRunnable(VerifierCallback outer, CHCodeVerifierListener listener) {
    this.outer = outer;
    this.listener = listener;
  }

  /**
   * Produces len chars from data, two input chars at a time, through the retryTable grid. Every
   * output char is then XORed with a fixed mask.
   */
  private static String decodeString(String data, int len, byte key) {
    final char[] input = data != null ? data.toCharArray() : null;
    // The lock is held for the whole decode because the DecodeState fields are static and shared
    // by every caller that uses this lock.
    synchronized(DecodeState.LOCK) {
      char[] table = retryTable;
      int keyBit = retryGridSize;
      char[] output = new char[len];
      int keyInt = key;
      // An odd len is handled by decoding the last char on its own, shifted down by key, and then
      // shortening len so that the pair loop covers only complete pairs. For example, len 5 gives
      // pairs at 0 and 2 plus the single char at 4.
      if (len % 2 != 0) {
        len --;
        output[len] = (char)(input[len] - keyInt);
      }
      if (len > 1) {
        for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index += 2) {
          DecodeState.first = input[DecodeState.index];
          DecodeState.second = input[DecodeState.index + 1];
          // Two equal chars are each shifted down by key instead of being looked up in the grid.
          if (DecodeState.first == DecodeState.second) {
            output[DecodeState.index] = (char)(DecodeState.first - keyInt);
            output[DecodeState.index+1] = (char)(DecodeState.second - keyInt);
          } else {
            // Splits each char into a row (quotient) and a column (remainder) of a grid keyBit
            // wide. With keyBit 4, a char value of 9 gives row 2, column 1.
            DecodeState.quotient1 = DecodeState.first / keyBit;
            DecodeState.rem1 = DecodeState.first % keyBit;
            DecodeState.quotient2 = DecodeState.second / keyBit;
            DecodeState.rem2 = DecodeState.second % keyBit;
            // When both chars share a column, each row steps back by one and wraps, so row 0
            // becomes row keyBit-1.
            if (DecodeState.rem1 == DecodeState.rem2) {
              DecodeState.quotient1 = (DecodeState.quotient1 + keyBit - 1) % keyBit;
              DecodeState.quotient2 = (DecodeState.quotient2 + keyBit - 1) % keyBit;
              output[DecodeState.index] = table[DecodeState.quotient1 * keyBit + DecodeState.rem1];
              output[DecodeState.index+1] = table[DecodeState.quotient2 * keyBit + DecodeState.rem2];
            } else if (DecodeState.quotient1 == DecodeState.quotient2) {
              DecodeState.rem1 = (DecodeState.rem1 + keyBit - 1) % keyBit;
              DecodeState.rem2 = (DecodeState.rem2 + keyBit - 1) % keyBit;
              output[DecodeState.index] = table[DecodeState.quotient1 * keyBit + DecodeState.rem1];
              output[DecodeState.index+1] = table[DecodeState.quotient2 * keyBit + DecodeState.rem2];
            } else {
              output[DecodeState.index] = table[DecodeState.quotient1 * keyBit + DecodeState.rem2];
              output[DecodeState.index+1] = table[DecodeState.quotient2 * keyBit + DecodeState.rem1];
            }
          }

        }
      }
      // The mask is applied to every char, including an odd trailing one.
      for (int i = 0; i < output.length; i ++) {
        output[i] ^= 13722;
      }
      return new String(output);
    }
  }

  @Override
  public final void run() {
    retryStateA = (retryStateB + 27) % 128;
    try {
      final String message = decodeString("", 4 - (ExpandableListView.getPackedPositionType(0L)),
              (byte) (73 + (ViewConfiguration.getPressedStateDuration() >> 16))).intern();
      EventLogger.log(message, decodeString("",
              12+(Color.alpha(0)), (byte)(TextUtils.indexOf("", '0', 0)+91)).intern());
      // The listener is notified only after both log strings are built and logged; if either step
      // throws, maxRetryReached is skipped and the catch block logs instead.
      listener.maxRetryReached();
    }
    catch (Throwable T) {
      final String message = WalletPinManager.className + T.getMessage();
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      float maxVolume = AudioTrack.getMaxVolume();
      EventLogger.log(
              decodeString("",
                      5 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (byte)((KeyEvent.getMaxKeyCode() >> 16)+73)).intern(),
              decodeString("",
                      13 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte)(23-(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern());
    }
    int check = retryStateA + 23;
    retryStateB = check % 128;
    if (check % 2 != 0) {
      throw new NullPointerException();
    }
  }

}

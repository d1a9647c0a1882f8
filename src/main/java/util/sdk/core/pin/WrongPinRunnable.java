/*
 * Reports a wrong PIN entry: run logs an event and then calls onVerificationError on the listener
 * with the attempt count and an InitResult that carries WRONG_PIN and a message. The texts come
 * from decodeMessage, which reads wrongTable and XORs it with wrongMask while holding
 * CharDecoder.LOCK, the lock WalletPinManager.decodeChars also takes, because both use
 * CharDecoder.index. A failure inside the try block is logged instead of propagated.
 */
package util.sdk.core.pin;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierErrorCode;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import util.h.xy.init.InitResult;
import util.secure.log.EventLogger;
import util.sdk.support.codec.CharDecoder;

final class WrongPinRunnable implements Runnable {

  private static int wrongStateA = 1;

  private static int wrongStateB;

  private static long wrongMask = -4413385213764536587l;

  private static char[] wrongTable = {  };

  /**
   * Unboxed with intValue in run; a null value throws inside the try block and ends in the catch
   * log.
   */
  final Byte attempts;

  final VerifierCallback outer;

  /**
   * Receives onVerificationError from run.
   */
  final CHCodeVerifierListener listener;

  WrongPinRunnable(VerifierCallback outer, CHCodeVerifierListener listener, Byte attempts) {
    this.outer = outer;
    this.listener = listener;
    this.attempts = attempts;
  }

  /**
   * Takes len entries of wrongTable from start and XORs each with index times wrongMask (low 16
   * bits) and with mask, so the entry at index 0 is XORed with mask alone.
   */
  private static String decodeMessage(int start, char mask, int len) {
    synchronized (CharDecoder.LOCK) {
      char[] dataChars = new char[len];
      for (CharDecoder.index = 0; CharDecoder.index < len; CharDecoder.index ++) {
        dataChars[CharDecoder.index] = (char)(wrongTable[CharDecoder.index + start] ^ CharDecoder.index * wrongMask ^ mask);
      }
      return new String(dataChars);
    }
  }

  @Override
  public final void run() {
    try {
      String tag = decodeMessage(ViewConfiguration.getScrollBarSize() >> 8,
              (char)(View.resolveSize(0, 0)), 4-(ViewConfiguration.getFadingEdgeLength()>>16)).intern();
      float scrollFriction = ViewConfiguration.getScrollFriction();
      EventLogger.log(tag,
              decodeMessage(4-(Gravity.getAbsoluteGravity(0, 0)), (char)(22215+(TextUtils.lastIndexOf("", '0'))), 11+(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern());
      // The error carries the attempt count as an int alongside the WRONG_PIN code.
      listener.onVerificationError(attempts.intValue(), new InitResult<>(
              CHCodeVerifierErrorCode.WRONG_PIN,
              decodeMessage(16+(TextUtils.getCapsMode("", 0, 0)), (char)(63798-(ImageFormat.getBitsPerPixel(0))), 18-(ImageFormat.getBitsPerPixel(0))).intern()));
      // Reached only when the log and the listener call both finish without throwing.
      wrongStateA = (wrongStateB + 105) % 128;
    } catch (Throwable T) {
      final String message = WalletPinManager.className + T.getMessage();
      EventLogger.log(decodeMessage(1-(ViewConfiguration.getGlobalActionKeyTimeout()<0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1),
              (char)(KeyEvent.keyCodeFromString("")), 5-(ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)).intern(),
              decodeMessage(35+(KeyEvent.getMaxKeyCode() >> 16),
                      (char)(15847+(TextUtils.lastIndexOf("", '0', 0))), 13-View.MeasureSpec.getSize(0)).intern());
    }
    int check = wrongStateA + 87;
    wrongStateB = check % 128;
    if (check % 2 != 0) {
      throw new NullPointerException();
    }
  }

}

/*
 * Coordinates wallet PIN set, verify and update requests for one shared instance. An attached
 * AbstractWalletPinService supplies the event listener and receives the verifier to run, while
 * ChannelGate holds the PIN state, the retry counter and the enable flag behind tagged reads and
 * writes. attachService must run before setPin, verifyPin or updatePin, since those use service
 * and listener. decryptPinKey sets verifying when the channel accepts the PIN; a later updatePin
 * then writes the enable flag, or a later verifyPin asks the service for a replacement PIN. The
 * string helpers serialize on shared lock objects, and the static counters stateA and stateB are
 * advanced in most methods.
 */
package util.sdk.core.pin;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.AbstractWalletPinService;
import com.welrotec.mfs.mwsdk.dcm.WalletPinErrorCode;
import com.welrotec.mfs.mwsdk.dcm.WalletPinEventListener;
import com.welrotec.mfs.mwsdk.dcm.exception.WalletPinException;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;

import util.sdk.core.annotation.Guarded;
import util.secure.bytes.ArrayWiper;
import util.sdk.core.channel.ChannelFlag;
import util.sdk.core.channel.ChannelGate;
import util.sdk.core.channel.KeyTag;
import util.sdk.core.cvm.CvmState;
import util.secure.keygen.RandomKeyGenerator;
import util.secure.log.EventLogger;
import util.observable.MainThread;
import util.secure.input.PinVerifierImpl;
import util.sdk.support.codec.CharDecoder;
import util.sdk.support.codec.CipherState;
import util.sdk.support.codec.XorState;

/**
 * This singleton class manages wallet PIN Code setting/resetting/verification.
 *
 */
public final class WalletPinManager {

  /**
   * Prefixed to exception messages in the catch blocks of the runnables.
   */
  static final String className = WalletPinManager.class.getName();
  // Flow counters; some branches throw depending on their parity.
  static int stateA = 1;
  static int stateB = 0;
  /**
   * keySeed and keyTable feed decodeChars; keyA to keyD are the round keys of decryptString.
   */
  private static long keySeed = 5022474148132706421L;
  private static char keyA = 18915;
  private static char keyB = 17929;
  private static char keyC = 27324;
  private static char keyD = 9872;
  private static char[] keyTable = new char[]{};

  // service
  private AbstractWalletPinService service;

  // verifier
  CHCodeVerifier verifier = null;

  /**
   * Taken from service.setupListener in attachService; receives onError from setPin, verifyPin,
   * updatePin and notifyError.
   */
  WalletPinEventListener listener;

  /**
   * Set to true by verifyPin; updatePin sets it from the parity of a counter sum.
   */
  boolean pinReady = false;

  /**
   * True after updatePin takes its available path, and false after verifyPin.
   */
  boolean pinUpdated = false;

  /**
   * Enable value passed to updatePin, which writePinFlag stores once verifying is true.
   */
  boolean pendingFlag = false;

  /**
   * Set by decryptPinKey when the channel accepts the PIN. Cleared at the start of each
   * decryptPinKey call and by writePinFlag.
   */
  boolean verifying = false;

  /**
   * Type most recently passed to getVerifier.
   */
  PinType pinType;

  static {
    // Runs before the counter setup and assigns the same values as the field declarations.
    initKeys();
    stateB = (stateA + 37) % 128;
  }

  /**
   * Resets every key field to its declared value and replaces keyTable with a new empty array.
   */
  static void initKeys() {
    keyB = (char) 17929;
    keyD = (char) 9872;
    keyC = (char) 27324;
    keyA = (char) 18915;
    keySeed = 5022474148132706421L;
    keyTable = new char[]{};
  }

  // singleton instance
  private static WalletPinManager instance;

  // private constructor for singleton
  private WalletPinManager() {
  }

  /**
   * Gets singleton instance.
   * 
   * @return Singleton wallet PIN manager instance
   */
  public static WalletPinManager getInstance() {
    // Locking on the class makes the null check and the construction below happen together, so
    // concurrent callers get the same instance.
    synchronized (WalletPinManager.class) {
      int check = stateB + 101;
      stateA = check % 128;
      if (check % 2 == 0) {
        throw new NullPointerException();
      }
      if (instance == null) {
        instance = new WalletPinManager();
        stateA = (stateB + 53) % 128;
      }
      return instance;
    }
  }

  /**
   * Attaches wallet PIN service into singleton wallet PIN manager.
   * 
   * @param service
   *          Wallet PIN service
   */
  public final void attachService(AbstractWalletPinService service) {
    stateA = (stateB + 39) % 128;
    // The service must be non-null, because setupListener is called on it below.
    this.service = service;
    EventLogger.log(
        decryptString("", 4 - (Process.myPid() >> 22)).intern(),
        decodeChars(1 + (byte) KeyEvent.getModifierMetaStateMask(),
            (char) (32108 - View.combineMeasuredStates(0, 0)),
            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());

    // Each attach replaces the listener, so later errors go to the listener of the newest service.
    listener = service.setupListener();
    int check = stateA + 103;
    stateB = check % 128;
    if (check % 2 != 0) {
      throw new ArithmeticException();
    }
  }

  /**
   * Checks if service is available. 
   * 
   * @return True--available, False--not available
   */
  public final boolean isAvailable() {
    stateA = (stateB + 57) % 128;
    // The result depends only on the ChannelGate READY flag; the counter updates around it do not
    // change it.
    final boolean b = ChannelGate.INSTANCE.check(ChannelFlag.READY);
    stateA = (stateB + 81) % 128;
    return b;
  }

  /**
   * Checks if wallet PIN already defined by user.
   * 
   * @return true -- if defined; otherwise false.
   * @throws WalletPinException
   *           if failed to retrieve PIN flag
   */
  @Guarded
  public final boolean isPinEnabled() throws WalletPinException {
    // When the channel is not ready, the method returns false without reading the enable record.
    if (!isAvailable()) {
      return false;
    }
    int check = stateB + 11;
    stateA = check % 128;
    // The record is expected to hold at least two bytes.
    byte[] enableBytes = ChannelGate.INSTANCE.read(KeyTag.ENABLE);
    // The index checked depends on parity: stateB 3 gives check 14, so byte 1 is tested, while an
    // odd check tests byte 0. Any value other than 1 raises WalletPinException.
    if (enableBytes[check % 2 == 0 ? 1 : 0] != 1) {
      throw new WalletPinException(
          decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 33)
              .intern());
    }
    // Byte 1 equal to 1 means a PIN is enabled.
    if (enableBytes[1] == 1) {
      stateB = (stateA + 5) % 128;
      return true;
    }
    stateA = (stateB + 71) % 128;
    return false;
  }

  /**
   * Initiates setting wallet PIN process.
   */
  public final void setPin() {
    int check = stateB + 39;
    stateA = check % 128;
    if (check % 2 == 0) {
      isAvailable();
      throw new NullPointerException();
    }
    // Setting a PIN goes ahead only when the channel is not ready; otherwise the listener gets
    // PIN_ALREADY_EXISTING.
    if (!isAvailable()) {
      EventLogger.log(
          decryptString("", TextUtils.indexOf("", "", 0) + 4).intern(),
          decodeChars(22 - (KeyEvent.getMaxKeyCode() >> 16),
              (char) (34750 - View.MeasureSpec.getSize(0)),
              12 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
      // getVerifier returns the cached verifier if one exists, so only pinType changes on later
      // calls.
      service.onSetWalletPin(getVerifier(PinType.SET));
      stateB = (stateA + 49) % 128;
      return;
    }
    EventLogger.log(
        decryptString("", -16777212 - Color.rgb(0, 0, 0)).intern(),
        decodeChars(TextUtils.lastIndexOf("", '0', 0) + 12,
            (char) (25760 - TextUtils.getOffsetBefore("", 0)),
            TextUtils.lastIndexOf("", '0', 0) + 12).intern());
    listener.onError(WalletPinErrorCode.PIN_ALREADY_EXISTING,
        decryptString("", TextUtils.getCapsMode("", 0, 0) + 47).intern());
  }

  /**
   * Initiates verifying wallet PIN process.
   */
  public final void verifyPin() {
    stateA = (stateB + 31) % 128;
    // Verification requires a ready channel; otherwise the listener gets PIN_NOT_EXISTING.
    if (isAvailable()) {
      stateB = (stateA + 23) % 128;
      pinReady = true;
      pinUpdated = false;
      // When an earlier decryptPinKey accepted the PIN, this call requests a new PIN with type
      // UPDATE instead of starting another verification.
      if (verifying) {
        EventLogger.log(
            decryptString("", TextUtils.lastIndexOf("", '0') + 5).intern(),
            decryptString("", 13 - Drawable.resolveOpacity(0, 0)).intern());
        service.onSetWalletPin(getVerifier(PinType.UPDATE));
      }
      else {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String tag = decryptString("",
            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4).intern();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        EventLogger.log(tag,
            decodeChars(35 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                14 + (Process.myPid() >> 22)).intern());
        service.onVerifyWalletPin(getVerifier(PinType.VERIFY));
        stateB = (stateA + 123) % 128;
      }
      return;
    }

    float length = PointF.length(0.0F, 0.0F);
    String tag = decryptString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4).intern();
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    EventLogger.log(tag,
        decodeChars(ImageFormat.getBitsPerPixel(0) + 50,
            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
            11 - TextUtils.getOffsetBefore("", 0)).intern());
    listener.onError(WalletPinErrorCode.PIN_NOT_EXISTING,
        decodeChars(60 - (Process.myPid() >> 22),
            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
            Color.rgb(0, 0, 0) + 16777286).intern());
  }

  /**
   * Initiates verifying and then replacing the old wallet PIN.
   * 
   * @param ready
   *          flag to store as the wallet PIN enabled state
   */
  public final void updatePin(boolean ready) {
    int check = stateB + 115;
    stateA = check % 128;
    if (check % 2 == 0) {
      isAvailable();
      throw new NullPointerException();
    }
    // Without a ready channel the update stops with PIN_NOT_EXISTING, and none of the flags are
    // changed.
    if (!isAvailable()) {
      EventLogger.log(decryptString("",
              4 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
          decryptString("",11-(Color.red(0))).intern());
      listener.onError(WalletPinErrorCode.PIN_NOT_EXISTING,
          decryptString("",
                  16 + (View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
      stateB = (stateA + 29) % 128;
      return;
    }
    int branch = stateB + 33;
    stateA = branch % 128;
    // For example, stateB 5 gives branch 38, which makes pinReady true.
    pinReady = branch % 2 == 0;
    pinUpdated = true;
    pendingFlag = ready;

    // If the PIN was already accepted, the flag is written at once; otherwise a verification
    // starts and the value waits in pendingFlag.
    if (verifying) {
      writePinFlag(pendingFlag);
    }
    else {
      EventLogger.log(decryptString("", 4 - (Color.green(0))).intern(),
          decodeChars(130 - Drawable.resolveOpacity(0, 0),
              (char) (KeyEvent.normalizeMetaState(0) + 60459),
              View.combineMeasuredStates(0, 0) + 13).intern());
      service.onVerifyWalletPin(getVerifier(PinType.VERIFY));
    }
  }

  /**
   * Gets current wallet PIN retry counter.
   * 
   * @return current retry counter
   * @throws WalletPinException
   *           if something goes wrong
   */
  public final int getRetryCount() throws WalletPinException {
    if (isAvailable()) {
      stateA = (stateB + 21) % 128;
      byte[] mByte = ChannelGate.INSTANCE.read(KeyTag.RETRY);
      // Byte 0 equal to zero marks a failed read; otherwise byte 1 is the count, so {1, 3} returns
      // 3. The byte is signed, so values above 127 come back negative.
      if (mByte[0] == 0) {
        throw new WalletPinException(
            decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 30)
                .intern());
      }
      return Byte.valueOf(mByte[1]).intValue();
    }
    // Returns -1 when the channel is not ready.
    stateA = (stateB + 95) % 128;
    return -1;
  }

  private CHCodeVerifier getVerifier(PinType pinType) {
    this.pinType = pinType;
    // The id is used only when a new verifier is created, so a cached verifier keeps the id of its
    // first PinType.
    String verifierId = decryptString("", 8 - View.getDefaultSize(0, 0)).intern() + pinType;
    if (verifier != null) {
      stateB = (stateA + 17) % 128;
      return verifier;
    }
    // The verifier reports back through a VerifierCallback that holds this manager.
    verifier = new PinVerifierImpl(new VerifierCallback(this, verifierId));
    int check = stateB + 21;
    stateA = check % 128;
    if (check % 2 == 0) {
      throw new NullPointerException();
    }
    return verifier;
  }

  /**
   * Returns false when a verification method is set and it is not WALLET_PIN; a null method is
   * treated as the wallet PIN. The generated key is cleared right after the channel check.
   */
  final boolean checkPinBytes(byte[] verifyPinBytes) {
    boolean ret;
    if (CvmState.current.getMethod() != null
            && CvmState.current.getMethod() != CHVerificationMethod.WALLET_PIN) {
      ret = false;
    } else {
      ret = ChannelGate.INSTANCE.verifyKey(verifyPinBytes,
              RandomKeyGenerator.generateKey());
      RandomKeyGenerator.clearKey();
      stateB = (stateA + 83) % 128;
    }
    stateA = (stateB + 61) % 128;
    return ret;
  }

  /**
   * Decrypts the PIN data through the secure channel and records whether it was accepted.
   * 
   * @param input
   *          encrypted PIN data, wiped when not accepted
   * @param output
   *          receives the returned value byte when not accepted
   */
  @Guarded
  public final boolean decryptPinKey(byte[] input, byte[] output) {
    // Both parity branches do the same steps, so the outcome does not depend on stateB.
    boolean ret = true;
    stateB = (stateA + 125) % 128;
    if (stateB%2 == 0) {
      verifying = false;
      // A fresh key is generated for each call and cleared on the exception path as well as on
      // normal exit.
      byte[] random = RandomKeyGenerator.generateKey();
      try {
        final byte[] decrypt = ChannelGate.INSTANCE.decrypt(
            input, random);
        // Byte 0 equal to 1 means accepted. Any other value makes the call return false, wipes
        // input and copies byte 1 into output[0], so output needs at least one element.
        if (decrypt[0] == 1) {
          verifying = true;
        } else {
          ret = false;
          ArrayWiper.wipe(input);
          output[0] = decrypt[1];
        }
      } catch (InternalComponentException e) {
        e.getMessage();
        RandomKeyGenerator.clearKey();
        return false;
      }
    }
    else {
      verifying = false;
      byte[] random = RandomKeyGenerator.generateKey();
      try {
        final byte[] decryptedBytes = ChannelGate.INSTANCE.decrypt(
            input, random);
        if (decryptedBytes[0] == 1) {
          verifying = true;
        } else {
          ret = false;
          ArrayWiper.wipe(input);
          output[0] = decryptedBytes[1];
        }
      } catch (InternalComponentException e) {
        e.getMessage();
        RandomKeyGenerator.clearKey();
        return false;
      }
    }
    stateB = (stateA + 89) % 128;
    RandomKeyGenerator.clearKey();
    return ret;
  }

  private boolean writePinFlag(boolean enabled) {
    stateA = (stateB + 117) % 128;
    // Stores a single byte, 1 when enabled and 0 otherwise.
    byte[] val = new byte[]{(byte)0};
    if (enabled) {
      stateB = (stateA + 5) % 128;
      val[0] = (byte)1 ;
    }
    boolean ret = ChannelGate.INSTANCE.write(KeyTag.ENABLE, val);
    // verifying is cleared and the channel is closed whatever the write returns; updatePin ignores
    // the returned value.
    verifying = false;
    ChannelGate.INSTANCE.close();
    return ret;
  }

  final void notifyError(final WalletPinErrorCode errorCode,
      final String errorMessage) {
    // The listener is called on the main thread, so notifyError returns before onError runs.
    MainThread.getInstance().runOnMainThread(new Runnable() {

      int errorStateA = 1;

      int errorStateB;

      long errorMask = 3574531748099408594l;

      // XORs each char with index times seed and with the low 16 bits of errorMask, holding
      // XorState.LOCK because the index and key are shared statics.
      private String xorDecode(String input, int seed) {
        final char[] encrypted = input != null ? input.toCharArray() : null;
        synchronized(XorState.LOCK) {
          XorState.key = seed;
          final char[] decrypted = new char[encrypted.length];
          for (XorState.index = 0; XorState.index < encrypted.length; XorState.index ++) {
            decrypted[XorState.index] = (char)(encrypted[XorState.index] ^ XorState.index * XorState.key ^ errorMask);
          }
          return new String(decrypted);
        }
      }

      @Override
      public void run() {
        errorStateA = (errorStateB + 71) % 128;
        try {
          float length = PointF.length(0.0F, 0.0F);
          EventLogger.log(xorDecode(
                  "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 58417).intern(),
                  xorDecode(
                          "", 18301 + (TextUtils.indexOf("", "", 0, 0))).intern());
          // A Throwable from the log or the listener is caught and logged rather than propagated
          // to the main thread.
          listener.onError(errorCode, errorMessage);
        }
        catch (Throwable T) {
          final String message = WalletPinManager.className + T.getMessage();
          EventLogger.log(
                  xorDecode("", 58417 - (Color.green(0))).intern(),
                  xorDecode("", 11149+(TextUtils.getOffsetAfter("", 0))).intern());
            return;
        }
        errorStateA = (errorStateB + 85) % 128;
      }
    });
    stateA = (stateB + 125) % 128;
  }

  /**
   * Processes input as pairs of chars, so its length must be even. Each pair goes through 16
   * rounds of shift, add and XOR with keyA to keyD, starting the sum at 0xE370 and lowering it by
   * 0x9e37 each round. The result is cut to len chars, so len may not exceed the input length.
   */
  private static String decryptString(String input, int len) {
    char[] chars =  input != null ? input.toCharArray() : null;
    synchronized(CipherState.LOCK) {
      char[] output = new char[chars.length];
      for (CipherState.index = 0; CipherState.index < chars.length; CipherState.index += 2) {
        char[] data = {chars[CipherState.index], chars[CipherState.index + 1]};
        int sum = 0xE370;
        for (int i = 0; i < 16; i++) {
          data[1] -= (data[0] + sum) ^ keyA + (data[0] << 4) ^ keyD + (data[0] >>> 5);
          data[0] -= (data[1] + sum) ^ keyB + (data[1] << 4) ^ keyC + (data[1] >>> 5);
          sum -= 0x9e37;
        }
        output[CipherState.index] = data[0]; output[CipherState.index + 1] = data[1];
      }
      return new String(output, 0, len);
    }
  }

  /**
   * Takes len entries of keyTable starting at start and XORs each with index times keySeed (only
   * its low 16 bits survive) and with key. At index 0 this reduces to the table value XOR key.
   */
  private static String decodeChars(int start, char key, int len) {
    synchronized (CharDecoder.LOCK) {
      char[] chars = new char[len];
      for (CharDecoder.index = 0; CharDecoder.index < len; CharDecoder.index ++) {
        chars[CharDecoder.index] = (char)(keyTable[start + CharDecoder.index] ^ CharDecoder.index * keySeed ^ key);
      }
      return new String(chars);
    }
  }

}

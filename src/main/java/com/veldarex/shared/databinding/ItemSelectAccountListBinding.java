/*
 * Binds the card layout of one row in a selectable account list, holding the root card and four
 * text views for account name, account number, amount and currency. inflate builds the view from
 * the layout, adds it to the parent if asked, and passes it to bind, which looks up each child by
 * id and builds the binding only when all four are found. When a lookup fails, bind throws a
 * NullPointerException whose message joins a string from decodeChars with the resource name of the
 * missing id. decodeChars turns chars over in pairs through rounds of methods got from
 * MethodLookup, whose names decodeName builds from encodedBytes. The static int fields are changed
 * modulo 128 by most methods and are shared by all of them.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class ItemSelectAccountListBinding implements ViewBinding {
    /**
     * Bytes that decodeName reads by index, and whose element 3 seeds the name arguments, when
     * reflective methods are resolved.
     */
    private static final byte[] encodedBytes = {};

    static {
        // Sets the key chars and the counters; every later update reduces a counter modulo 128, so
        // the counters stay in 0 to 127.
        cipherSeed = 166;
        stepCounterA = 0;
        stepCounterB = 1;
        flowState = 0;
        flowStateB = 1;
        keyCharA = '\uc18b';
        keyCharB = '\u51eb';
        keyCharC = '\u25b6';
        keyCharD = '\u6bb7';
    }

    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatTextView textAccountName;
    @NonNull
    public final AppCompatTextView textAccountNumber;
    @NonNull
    public final AppCompatTextView textAmount;
    @NonNull
    public final AppCompatTextView textCcy;
    private static final int cipherSeed;
    /**
     * flowState and flowStateB are updated in turn by the binding methods, each new value being
     * the other field plus a constant, modulo 128.
     */
    private static int flowState;
    private static int stepCounterA;
    private static int stepCounterB;
    /**
     * Each key char is XORed with a long constant and cast to char before it enters a round, or is
     * passed as the last argument of a round call.
     */
    private static char keyCharC;
    private static char keyCharB;
    private static char keyCharD;
    private static char keyCharA;
    private static int flowStateB;
  /**
   * This method is meant for fetching the corresponding root view where the item has been
   * binded with :)
   * @return {@link View}
   */
  @Override
  @NonNull
  public final View getRoot() {
    flowState = (flowStateB + 81) % 128;
    if ((flowStateB + 81) % 2 != 0) {
      getRootView();
      throw null;
    }
    // Gives the same card as getRootView, widened to View as ViewBinding requires.
    return getRootView();
  }

  /**
   * Do not use this constructor :(
   */
  private ItemSelectAccountListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView textAccountName, @NonNull AppCompatTextView textAccountNumber,
      @NonNull AppCompatTextView textAmount, @NonNull AppCompatTextView textCcy) {
    // Only bind calls this, and only after every lookup has returned a non-null view.
    this.rootView = rootView;
    this.textAccountName = textAccountName;
    this.textAccountNumber = textAccountNumber;
    this.textAmount = textAmount;
    this.textCcy = textCcy;
  }

  /**
   * This method is meant for fetching the corresponding root view where the item has been
   * binded with :)
   * @return the root {@link MaterialCardView}
   */
  @NonNull
  public final MaterialCardView getRootView() {
    // flowStateB is read once, so both updates of flowState come from the same value; with
    // flowStateB at 1, flowState becomes 56 and then 2.
    int state = flowStateB;
    flowState = (state + 55) % 128;
    MaterialCardView view = rootView;
    flowState = (state + 1) % 128;
    return view;
  }

  @NonNull
  public static ItemSelectAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    flowState = (flowStateB + 105) % 128;
    // A null parent and false mean the view is inflated with no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    flowStateB = (flowState + 119) % 128;
    View view;
    if ((flowState + 119) % 2 == 0) {
     // Both branches inflate with attachToParent false; attaching is done below by addView, so the
     // parent gets the view only once.
     view = inflater.inflate(R.layout.item_select_account_list, parent, false);
    } else {
      view = inflater.inflate(R.layout.item_select_account_list, parent, false);
    }
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      flowState = (flowStateB + 83) % 128;
      if ((flowStateB + 83) % 2 != 0) {
        parent.addView(view);
        int unreachable = 75 / 0;
      } else {
        parent.addView(view);
      }
    }
    ItemSelectAccountListBinding binding = bind(view);
    flowState = (flowStateB + 9) % 128;
    return binding;
  }

  @NonNull
  public static ItemSelectAccountListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup it names the missing view
    // for the error message.
    int id = R.id.text_account_name;
    AppCompatTextView textAccountName = ViewBindings.findChildViewById(rootView, id);
    if (textAccountName != null) {
      int step = flowState + 115;
      flowStateB = step % 128;
      if (step % 2 == 0) {
        AppCompatTextView textAccountNumber = ViewBindings.findChildViewById(rootView,
            R.id.text_account_number);
        throw null;
      }
      id = R.id.text_account_number;
      AppCompatTextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in the order name, number, amount, currency, and the first missing view
      // ends the chain.
      if (textAccountNumber != null) {
        id = R.id.text_amount;
        AppCompatTextView textAmount = ViewBindings.findChildViewById(rootView, id);
        if (textAmount != null) {
          flowStateB = (flowState + 97) % 128;
          id = R.id.text_ccy;
          AppCompatTextView textCcy = ViewBindings.findChildViewById(rootView, id);
          if (textCcy != null) {
            // The cast requires the layout's root to be a MaterialCardView.
            return new ItemSelectAccountListBinding((MaterialCardView) rootView,
                textAccountName, textAccountNumber, textAmount, textCcy);
          }
        }
      }
    }
    String str = rootView.getResources().getResourceName(id);
    float maxVolume = AudioTrack.getMaxVolume();
    // The sign of the maximum volume gives 1, 0 or -1, so length is 31, 30 or 29.
    int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30;
    char[] charArr1 = {};
    Object[] decoded = new Object[1];
    decodeChars(length, charArr1, decoded);
    // decodeChars returns its string through decoded[0]; the message is that string followed by a
    // resource name in the form package:type/entry.
    String str7 = ((String) decoded[0]).intern().concat(str);
    throw new NullPointerException(str7);
  }

  /**
   * Decodes the given chars pairwise through reflectively resolved cipher rounds and stores
   * the first {@code length} chars of the result as a string in {@code out[0]}.
   */
  private static void decodeChars(int length, char[] src, Object[] out) {
    try {
      // counter is passed twice to the reflective advance call, and the loop relies on that call
      // to move counter.index forward.
      CounterHolder counter = new CounterHolder();
      // The output has the input's length; length must not be larger than src.length or the String
      // constructor at the end throws.
      char[] charArr = new char[src.length];
      counter.index = 0;
      char[] charArr2 = new char[2];
      while (counter.index < src.length) {
        int step = stepCounterB + 15;
        stepCounterA = step % 128;
        // delta starts at 58224 and drops by 40503 after each round, in plain int arithmetic.
        int delta = 58224;
        int round;
        if (step % 2 != 0) {
          charArr2[1] = src[counter.index];
          charArr2[1] = src[counter.index % 0];
          round = 1;
        } else {
          charArr2[0] = src[counter.index];
          charArr2[1] = src[counter.index + 1];
          round = 0;
        }
        try {
          for (; round < 16; round++) {
            int roundStep = stepCounterB + 51;
            stepCounterA = roundStep % 128;
            char low = charArr2[1];
            char high = charArr2[0];
            // Because + binds tighter than ^, this is (high + delta) XOR ((high << 4) + key).
            int mixed = high + delta ^ (high << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL);
            int shifted = high >>> 5;
            Object[] args = {(int) low, mixed, shifted, (int) keyCharD};
            // The resolved Method is cached under this id, so resolve runs only when the cache has
            // no entry.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              // getDefaultSize(0, 0) returns 0 and indexOf on an empty string returns -1, so
              // offset is 392 and count is 10.
              int offset = 392 - View.getDefaultSize(0, 0);
              int count = 9 - TextUtils.indexOf("", '0');
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              char key = (char) (52783 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
              byte first = (byte) encodedBytes[3];
              byte second = (byte) (first - 1);
              method = MethodLookup.resolve(offset, count, key, 742145991, false,
                  decodeName(first, second, (byte) second),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            // The result replaces the low half, and the second call below then uses it to replace
            // the high half, so the two halves alternate.
            char res = (Character) ((Method) method).invoke(null, args);
            charArr2[1] = res;
            char value = charArr2[0];
            int mixed2 = res + delta ^ (res << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
            int shifted2 = res >>> 5;
            Object[] args2 = {(int) value, mixed2, shifted2, (int) keyCharB};
            Object method2 = MethodLookup.getCached(-1840227751);
            if (method2 == null) {
              int offset = 392 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              int count = TextUtils.indexOf("", '0', 0) + 11;
              char key = (char) (Color.green(0) + 52783);
              byte first = (byte) encodedBytes[3];
              byte second = (byte) (first - 1);
              method2 = MethodLookup.resolve(offset, count, key, 742145991, false,
                  decodeName(first, second, (byte) second),
                  new Class[]{int.class, int.class, int.class, int.class});
            }
            char charValue1 = (Character) ((Method) method2).invoke(null, args2);
            charArr2[0] = charValue1;
            delta -= 40503;
          }
          // Each pair fills index and index + 1, so src is expected to have an even length.
          charArr[counter.index] = charArr2[0];
          charArr[counter.index + 1] = charArr2[1];
          Object[] counterArgs = {counter, counter};
          Object advance = MethodLookup.getCached(874239138);
          if (advance == null) {
            int offset = 408 - View.resolveSizeAndState(0, 0, 0);
            int count = Gravity.getAbsoluteGravity(0, 0) + 6;
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte first = (byte) (encodedBytes[3] - 1);
            byte second = (byte) first;
            advance = MethodLookup.resolve(offset, count, key, -1971867332, false,
                decodeName(first, second, (byte) second),
                new Class[]{Object.class, Object.class});
          }
          ((Method) advance).invoke(null, counterArgs);
        } catch (Throwable exception) {
          // Reflective failures are unwrapped to their cause
          Throwable cause = exception.getCause();
          if (cause != null) {
            throw cause;
          }
          throw exception;
        }
        int endStep = stepCounterB + 117;
        stepCounterA = endStep % 128;
      }
      out[0] = new String(charArr, 0, length);
    } catch (Throwable undeclared) {
      // Passes any throwable on unchanged, since this method declares none.
      throw rethrow(undeclared);
    }
  }

  private static String decodeName(byte base, short offset, byte size) {
    // The first output byte is start, and each later byte is the previous one minus the next
    // source byte; with start 100 and steps 2 and 3 the output is 100, 98, 95.
    int start = 121 - base * 3;
    int length = 1 - size * 2;
    int current = 4 - offset * 2;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[length];
    decode: {
      int index;
      int step;
      int written;
      if (source == null) {
        index = current;
        step = length;
        written = 0;
      } else {
        written = 1;
        decoded[0] = (byte) start;
        if (written == length) {
          break decode;
        }
        step = source[current];
        index = current;
        current = start;
      }
      while (true) {
        index++;
        int slot = written;
        current += -step;
        written = slot + 1;
        decoded[slot] = (byte) current;
        if (written == length) {
          break;
        }
        step = source[index];
      }
    }
    // This deprecated constructor builds each char as the byte's low eight bits with a high byte
    // of 0.
    return new String(decoded, 0);
  }

  // Throws a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is unchecked, so a checked throwable passes up undeclared; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

/*
 * Wraps an inflated layout and holds typed references to its button, text views and background
 * view. The inflate overloads build the view hierarchy from the layout resource, optionally add it
 * to a parent, and pass it to bind. bind looks up each child by id in a fixed order and creates
 * the instance only when every lookup succeeds. When a lookup returns null, bind throws a
 * NullPointerException whose message joins a string produced by decodeChars with the resource name
 * of the failing id. The public methods and decodeChars step shared static counters modulo 128 as
 * they run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.CharScrambler;
import reflect.MethodLookup;

public final class ComponentProceedToPayCurrencyExchangeBinding implements ViewBinding {
  private static final byte[] decodeTable = {};

  private static final int decodeKey;

  // Counters stepped by the string decoder to pick between branches.
  private static int decodeCounterA;

  private static int decodeCounterB;

  // Counters stepped by the binding methods to pick between branches.
  private static int stateA;

  private static int stateB;

  /**
   * Passed as the second argument to the reflectively loaded method that maps each character in
   * decodeChars.
   */
  private static int decodeSeed;

  /**
   * The layout root this binding was created from, handed back by getRoot and getRootView.
   */
  private final ConstraintLayout rootView;

  /**
   * bind calls the constructor only after all eight child lookups return non-null, so every view
   * field set here holds a found view.
   */
  public final MaterialButton btnContinue;

  public final TextView ccy;

  public final TextView lblInfo;

  public final TextView totalAmount;

  public final TextView tvCharges;

  public final TextView tvUsdExchangeLabel;

  public final TextView tvUsdExchangeValue;

  public final View viewBg;

  static {
    decodeKey = 157;
    decodeCounterA = 0;
    decodeCounterB = 1;
    stateA = 0;
    stateB = 1;
    decodeSeed = -1215772668;
  }

  @Override
  public final View getRoot() {
    // Moves stateA before and stateB after delegating, so the ViewBinding root is exactly what
    // getRootView returns.
    int step = stateB + 43;
    stateA = step % 128;
    ConstraintLayout constraintLayout = getRootView();
    int nextStep = stateA + 119;
    stateB = nextStep % 128;
    return constraintLayout;
  }

  private ComponentProceedToPayCurrencyExchangeBinding(ConstraintLayout rootView,
      MaterialButton btnContinue, TextView ccy, TextView lblInfo,
      TextView totalAmount, TextView tvCharges,
      TextView tvUsdExchangeLabel, TextView tvUsdExchangeValue,
      View viewBg) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccy = ccy;
    this.lblInfo = lblInfo;
    this.totalAmount = totalAmount;
    this.tvCharges = tvCharges;
    this.tvUsdExchangeLabel = tvUsdExchangeLabel;
    this.tvUsdExchangeValue = tvUsdExchangeValue;
    this.viewBg = viewBg;
  }

  public final ConstraintLayout getRootView() {
    // stateB is read once, so both steps derive from the same value; with stateB at 1, stateA
    // becomes 58 and then 22.
    int counter = stateB;
    int step = counter + 57;
    stateA = step % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int nextStep = counter + 21;
    stateA = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 25 / 0;
    }
    return constraintLayout;
  }

  public static ComponentProceedToPayCurrencyExchangeBinding inflate(
      LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned binding's root is detached.
    int step = stateA + 59;
    stateB = step % 128;
    return inflate(inflater, null, false);
  }

  public static ComponentProceedToPayCurrencyExchangeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = stateA + 85;
    stateB = step % 128;
    // Passing false keeps the returned view the inflated layout root rather than the parent, while
    // a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.component_proceed_to_pay_currency_exchange, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      int attachStep = stateA + 1;
      stateB = attachStep % 128;
      if (attachStep % 2 == 0) {
        parent.addView(root);
        int trap = 5 / 0;
      } else {
        parent.addView(root);
      }
    }
    return bind(root);
  }

  public static ComponentProceedToPayCurrencyExchangeBinding bind(View rootView) {
    // id always names the view being looked up, so after a break it identifies the first missing
    // view for the error message.
    int id = R.id.btn_continue;
    MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
    // Any null lookup leaves this labeled block and falls through to the throw below; only a
    // complete set of views reaches the return.
    missingView: {
      if (btnContinue != null) {
        int step = stateB + 117;
        stateA = step % 128;
        id = R.id.ccy;
        TextView ccy = (TextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
        if (ccy != null) {
          id = R.id.lbl_info;
          TextView lblInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.lbl_info);
          if (lblInfo != null) {
            int amountStep = stateB + 103;
            stateA = amountStep % 128;
            TextView totalAmount;
            if (amountStep % 2 != 0) {
              totalAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_amount);
              int trap = 3 / 0;
              if (totalAmount == null) {
                id = R.id.total_amount;
                break missingView;
              }
            } else {
              totalAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_amount);
              if (totalAmount == null) {
                id = R.id.total_amount;
                break missingView;
              }
            }
            id = R.id.tvCharges;
            TextView tvCharges = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCharges);
            if (tvCharges != null) {
              int chargesStep = stateB + 73;
              stateA = chargesStep % 128;
              id = R.id.tv_usd_exchange_label;
              TextView tvUsdExchangeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_usd_exchange_label);
              if (tvUsdExchangeLabel != null) {
                id = R.id.tv_usd_exchange_value;
                TextView tvUsdExchangeValue = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_usd_exchange_value);
                if (tvUsdExchangeValue != null) {
                  int valueStep = stateB + 23;
                  stateA = valueStep % 128;
                  id = R.id.viewBg;
                  View viewBg = ViewBindings.findChildViewById(rootView, R.id.viewBg);
                  if (viewBg != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // type fails with ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    return new ComponentProceedToPayCurrencyExchangeBinding(constraintLayout, btnContinue, ccy,
                        lblInfo, totalAmount, tvCharges, tvUsdExchangeLabel, tvUsdExchangeValue, viewBg);
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // Decoded prefix for the exception message.
    int base = 138 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    char[] encoded = {};
    // Color.argb(0, 0, 0, 0) is 0, so decodeChars is asked for 31 characters.
    int length = Color.argb(0, 0, 0, 0) + 31;
    int shift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 30;
    Object[] result = new Object[1];
    decodeChars(base, encoded, length, shift, true, result);
    // The decoded prefix is interned and the missing view's resource name is appended after it.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes the given characters through reflectively loaded helpers, optionally rotating
  // and reversing them, and stores the resulting string in result[0].
  private static void decodeChars(int base, char[] input, int length, int shift, boolean reverse, Object[] result) {
    // Everything runs inside one try, so checked throwables from reflection leave through rethrow
    // without a throws clause.
    try {
      CharScrambler scrambler = new CharScrambler();
      // Output has exactly length slots, so input must supply at least length characters.
      char[] chars = new char[length];
      scrambler.index = 0;
      // Nothing in this loop body changes scrambler.index except the second reflective call, which
      // receives the scrambler twice; the loop depends on it to advance.
      while (scrambler.index < length) {
        int step = decodeCounterA + 103;
        decodeCounterB = step % 128;
        scrambler.current = input[scrambler.index];
        // Each input character is first offset by base before the mapping call replaces it.
        chars[scrambler.index] = (char) (base + scrambler.current);
        int position = scrambler.index;
        char raw = chars[position];
        int seed = decodeSeed;
        char mapped;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = (int) raw;
          // A cached Method is used when present; loadMethod is reached only on a cache miss.
          Object method = MethodLookup.getCached(590080652);
          if (method == null) {
            int offset = 496 - AndroidCharacter.getMirror('0');
            int count = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
            char key = (char) (View.resolveSize(0, 0) + 59491);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.loadMethod(offset, count, key, -1656254702, false,
                lookupName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // The target is invoked as a static method with the raw character as an int and the
          // seed, and its boxed Character result overwrites the slot.
          mapped = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps the target's exception in InvocationTargetException; unwrapping
          // the cause lets the target's own exception propagate.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = mapped;
        try {
          Object[] args = {scrambler, scrambler};
          Object method = MethodLookup.getCached(-490233314);
          if (method == null) {
            int offset = 508 - TextUtils.getOffsetAfter("", 0);
            int count = TextUtils.indexOf("", "", 0, 0) + 3;
            char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22441);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.loadMethod(offset, count, key, 1554761600, false,
                lookupName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int nextStep = decodeCounterA + 117;
        decodeCounterB = nextStep % 128;
      }
      // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; shift must not
      // exceed length or arraycopy throws.
      if (shift > 0) {
        scrambler.shift = shift;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - scrambler.shift, scrambler.shift);
        System.arraycopy(copy, scrambler.shift, chars, 0, length - scrambler.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        scrambler.index = 0;
        while (scrambler.index < length) {
          int step = decodeCounterB + 87;
          decodeCounterA = step % 128;
          Throwable failure;
          if (step % 2 != 0) {
            reversed[scrambler.index] = chars[length >>> scrambler.index];
            try {
              Object[] args = {scrambler, scrambler};
              Object method = MethodLookup.getCached(-490233314);
              if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = 509 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int count = 2 - ExpandableListView.getPackedPositionChild(0L);
                char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 22441);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.loadMethod(offset, count, key, 1554761600, false,
                    lookupName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // continue skips the failure handling below, which runs only when the invoke threw.
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          } else {
            // Mirrors the array: index 0 takes the last character, index length-1 takes the first.
            reversed[scrambler.index] = chars[length - scrambler.index - 1];
            try {
              Object[] args = {scrambler, scrambler};
              Object method = MethodLookup.getCached(-490233314);
              if (method == null) {
                int offset = 507 - ExpandableListView.getPackedPositionChild(0L);
                float pointLength = PointF.length(0.0F, 0.0F);
                int count = 3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                char key = (char) (22441 - ExpandableListView.getPackedPositionGroup(0L));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.loadMethod(offset, count, key, 1554761600, false,
                    lookupName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Same as the other branch: a successful call moves to the next iteration and
              // bypasses the cause unwrapping.
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Either branch's caught throwable ends up here and is rethrown as its cause when one
          // exists, matching the handling in the first loop.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        // The reversed copy replaces chars, so the string built below reflects both the rotation
        // and the reversal.
        chars = reversed;
      }
      result[0] = new String(chars);
    } catch (Throwable undeclared) {
      // The returned exception is never produced; rethrow throws first, and the throw keyword only
      // tells the compiler this path ends.
      throw rethrow(undeclared);
    }
  }

  // Builds a name from the byte table for the reflective method lookup.
  private static String lookupName(short lengthFactor, byte startIndex, int baseValue) {
    // Each caller passes zero for both lengthFactor and startIndex, so index starts at 4 and
    // scaled is 0.
    int index = startIndex * 2 + 4;
    byte[] table = decodeTable;
    // The first byte written is 99 minus baseValue; each later byte subtracts the next table entry
    // from the running value.
    int value = 99 - baseValue;
    int scaled = lengthFactor * 4;
    // The output holds 1 - 4*lengthFactor bytes; with lengthFactor 0 that is one byte, and the
    // loop returns before the table is indexed.
    byte[] bytes = new byte[1 - scaled];
    int lastPosition = 0 - scaled;
    int position = -1;
    if (table == null) {
      value = index + -lastPosition;
      index++;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      // Stops once the last slot, lastPosition, has been written; the String constructor with
      // hibyte 0 turns each byte into one character.
      if (position == lastPosition) {
        return new String(bytes, 0);
      }
      value += -table[index];
      index++;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable passes unchanged while callers need
    // no throws clause.
    throw (T) thrown;
  }
}

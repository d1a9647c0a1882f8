/*
 * Binds the views of the component_pay_to_review_payment layout to typed fields so callers can
 * reach them without repeated id lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or call bind on a view that is already inflated. bind
 * looks up each child by id and builds the binding only when every child is found. When a child is
 * missing, bind builds an error message through decryptChars and throws a NullPointerException
 * naming that resource. getRoot, getRootLayout, both inflate methods, and bind once its first view
 * is found also update the shared static counters stateA and stateB, which are kept in 0 to 127 by
 * taking each sum modulo 128.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ComponentPayToReviewPaymentBinding implements ViewBinding {
  /**
   * Passed with every character to the reflectively resolved method in decryptChars; the shown
   * code sets it only in the static initializer.
   */
  private static int cipherKey;

  /**
   * Reassigned in decryptChars from slotStep plus a constant, modulo 128; nothing in the shown
   * code reads it back.
   */
  private static int slotCounter;

  /**
   * Never changed after the static initializer, so each slotCounter update yields the same value
   * for a given constant.
   */
  private static int slotStep;

  /**
   * stateA and stateB feed each other: each update adds a constant to one and stores the sum
   * modulo 128 in the other.
   */
  private static int stateA;

  private static int stateB;

  @NonNull
  public final TextView an;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final CardView28r card;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView payTo;

  /**
   * Returned by both getRoot and getRootLayout; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  static {
    // Runs before any method of the class, so the counters start from these values on first use.
    xorKey = 229;
    slotCounter = 0;
    slotStep = 1;
    stateA = 0;
    stateB = 1;
    cipherKey = -1215772567;
  }

  private static final int xorKey;

  private static final byte[] encodedBytes = { };

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ComponentPayToReviewPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView an, @NonNull TextView bank,
      @NonNull TextView bankName, @NonNull CardView28r card, @NonNull TextView date,
      @NonNull TextView dateValue, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull TextView payTo) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.an = an;
    this.bank = bank;
    this.bankName = bankName;
    this.card = card;
    this.date = date;
    this.dateValue = dateValue;
    this.icon = icon;
    this.name = name;
    this.parent = parent;
    this.payTo = payTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // ViewBinding requires getRoot to return the outermost view; it hands back the same object as
    // getRootLayout.
    int step = stateA + 19;
    stateB = step % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int nextStep = stateA + 11;
    stateB = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    // With stateB at 1, for example, step is 56 and stateA becomes 56.
    int step = stateB + 55;
    int wrapped = step % 128;
    stateA = wrapped;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout constraintLayout = this.rootView;
    wrapped += 25;
    stateB = wrapped % 128;
    if (wrapped % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return constraintLayout;
  }

  @NonNull
  public static ComponentPayToReviewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    int step = stateB + 59;
    stateA = step % 128;
    // Passing a null parent and false means the new view is neither attached nor given layout
    // params from a parent.
    ComponentPayToReviewPaymentBinding componentPayToReviewPaymentBinding = inflate(inflater, null,
        false);
    int nextStep = stateA + 105;
    stateB = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return componentPayToReviewPaymentBinding;
  }

  @NonNull
  public static ComponentPayToReviewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = stateA + 23;
    stateB = step % 128;
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout's own root, and bind needs the root.
    View view = inflater.inflate(R.layout.component_pay_to_review_payment, parent, false);
    if (attachToParent) {
      int attachStep = stateA + 125;
      stateB = attachStep % 128;
      if (attachStep % 2 == 0) {
        parent.addView(view);
        int divided = 33 / 0;
      } else {
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        parent.addView(view);
      }
    }
    ComponentPayToReviewPaymentBinding componentPayToReviewPaymentBinding = bind(view);
    int nextStep = stateA + 71;
    stateB = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return componentPayToReviewPaymentBinding;
  }

  // Decodes an obfuscated char sequence into out[0], optionally rotated and reversed.
  private static void decryptChars(int offset, char[] input, int length, int rotation,
      boolean reverse, Object[] out) {
    // Every failure, including ones raised by the reflective calls, ends in rethrow at the bottom.
    try {
      // state carries index, current and count, and the same object is passed to the reflectively
      // called methods.
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      Throwable failure;
      decode:
      while (true) {
        // Once every character is decoded, the optional rotation and reversal run before the
        // string is stored.
        if (state.index >= length) {
          if (rotation > 0) {
            int step = slotStep + 97;
            slotCounter = step % 128;
            // Rotates left by count: for example "abcde" with rotation 2 becomes "cdeab"; a
            // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            state.count = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.count, state.count);
            System.arraycopy(copy, state.count, chars, 0, length - state.count);
          }
          if (reverse) {
            int step = slotStep + 115;
            slotCounter = step % 128;
            char[] reversed = new char[length];
            state.index = 0;
            // Nothing in this loop changes state.index except the reflective call below, so the
            // loop relies on that call to advance it.
            while (state.index < length) {
              reversed[state.index] = chars[length - state.index - 1];
              try {
                Object[] args = {state, state};
                // The method is resolved through MethodLookup.lookup only when the cache has no
                // entry for this id.
                Object method = MethodLookup.getCachedMethod(-490233314);
                if (method == null) {
                  int base = TextUtils.indexOf("", "", 0, 0) + 508;
                  int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
                  long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  char marker = (char) ((packedPosition < 0L ? -1
                      : packedPosition == 0L ? 0 : 1) + 22442);
                  byte low = (byte) 0;
                  byte high = (byte) (low + 1);
                  method = MethodLookup.lookup(base, size, marker, 1554761600, false,
                      unpackBytes(low, high, (byte) -high), new Class[] { Object.class, Object.class });
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Leaves the outer decode loop and goes straight to the failure handling after it.
                failure = thrown;
                break decode;
              }
            }
            int endStep = slotStep + 41;
            slotCounter = endStep % 128;
            chars = reversed;
          }
          out[0] = new String(chars);
          return;
        }
        state.current = input[state.index];
        // Each output character starts as the input character shifted by offset, before the
        // key-based step replaces it.
        chars[state.index] = (char) (offset + state.current);
        int position = state.index;
        char encoded = chars[position];
        int key = cipherKey;
        char decoded;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) encoded;
          // The resolved method receives the shifted character as an int together with cipherKey
          // and must return a Character.
          Object method = MethodLookup.getCachedMethod(590080652);
          if (method == null) {
            int base = (android.os.Process.myPid() >> 22) + 448;
            int size = KeyEvent.keyCodeFromString("") + 6;
            long elapsed = SystemClock.elapsedRealtimeNanos();
            char marker = (char) (59492 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
            byte low = (byte) 0;
            byte high = (byte) low;
            method = MethodLookup.lookup(base, size, marker, -1656254702, false,
                unpackBytes(low, high, (byte) (high - 1)), new Class[] { int.class, int.class });
          }
          // A null result fails on unboxing; that exception is caught below like any other
          // failure.
          decoded = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        chars[position] = decoded;
        try {
          Object[] args = {state, state};
          // Same method as in the reversal loop; it is what moves state.index forward so the
          // decode loop ends.
          Object method = MethodLookup.getCachedMethod(-490233314);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int base = 508 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int size = 2 - (byte) KeyEvent.getModifierMetaStateMask();
            char marker = (char) (22441 - TextUtils.getOffsetAfter("", 0));
            byte low = (byte) 0;
            byte high = (byte) (low + 1);
            method = MethodLookup.lookup(base, size, marker, 1554761600, false,
                unpackBytes(low, high, (byte) -high), new Class[] { Object.class, Object.class });
          }
          ((Method) method).invoke(null, args);
          // On success the loop continues; the break after the catch is reached only when a
          // failure was recorded.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions in InvocationTargetException, so the cause is thrown when
      // present to expose the original error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so any throwable, checked or not, propagates unchanged;
   * the RuntimeException return type lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }

  @NonNull
  public static ComponentPayToReviewPaymentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so the failure path names the first
    // missing view.
    int id = R.id.account_number;
    // findChildViewById searches the descendants of rootView for the id and returns null when none
    // matches.
    TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
    if (accountNumber != null) {
      int step = stateB + 87;
      stateA = step % 128;
      id = R.id.an;
      TextView an = (TextView) ViewBindings.findChildViewById(rootView, R.id.an);
      if (an != null) {
        id = R.id.bank;
        TextView bank = (TextView) ViewBindings.findChildViewById(rootView, R.id.bank);
        if (bank != null) {
          int bankStep = stateA + 29;
          stateB = bankStep % 128;
          id = R.id.bank_name;
          TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, R.id.bank_name);
          if (bankName != null) {
            int bankNameStep = stateA + 17;
            stateB = bankNameStep % 128;
            id = R.id.card;
            CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.card);
            if (card != null) {
              id = R.id.date;
              TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
              if (date != null) {
                id = R.id.date_value;
                TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.date_value);
                if (dateValue != null) {
                  id = R.id.icon;
                  ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                  if (icon != null) {
                    int iconStep = stateB + 17;
                    stateA = iconStep % 128;
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                    if (name != null) {
                      int nameStep = stateA + 55;
                      stateB = nameStep % 128;
                      id = R.id.parent;
                      ConstraintLayout parent = (ConstraintLayout) ViewBindings.findChildViewById(
                          rootView, R.id.parent);
                      if (parent != null) {
                        id = R.id.pay_to;
                        TextView payTo = (TextView) ViewBindings.findChildViewById(rootView,
                            R.id.pay_to);
                        if (payTo != null) {
                          // The root must itself be a ConstraintLayout, or this cast throws
                          // ClassCastException.
                          ConstraintLayout root = (ConstraintLayout) rootView;
                          return new ComponentPayToReviewPaymentBinding(root, accountNumber, an,
                              bank, bankName, card, date, dateValue, icon, name, parent, payTo);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 157;
    char[] encoded = {};
    int length = 31 - ExpandableListView.getPackedPositionType(0L);
    float complexValue = TypedValue.complexToFloat(0);
    int rotation = 18 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
    Object[] result = new Object[1];
    // decryptChars writes the message prefix into result[0].
    decryptChars(offset, encoded, length, rotation, false, result);
    // The final message is the decoded prefix followed by the resource name of the missing view.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a string from the encoded byte table.
  private static String unpackBytes(byte first, byte second, short third) {
    // length is 1 minus four times first, so first equal to 0 gives a one-byte string.
    int length = 1 - first * 4;
    int value = 99 - second;
    int position = third + 4;
    byte[] source = encodedBytes;
    byte[] bytes = new byte[length];
    int written;
    if (source == null) {
      written = 0;
      value = position + -length;
    } else {
      written = 0;
    }
    // Each pass writes the current value, then steps position and subtracts the next source byte;
    // with length 1 it returns after the first write without reading source.
    while (true) {
      int nextWritten = written + 1;
      position++;
      bytes[written] = (byte) value;
      if (nextWritten == length) {
        // The hibyte constructor sets the upper eight bits of each char to zero, so each byte maps
        // to the char of its unsigned value.
        return new String(bytes, 0);
      }
      byte delta = source[position];
      written = nextWritten;
      value += -delta;
    }
  }
}

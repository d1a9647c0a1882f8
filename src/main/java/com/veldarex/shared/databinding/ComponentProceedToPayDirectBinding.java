/*
 * Wraps the views of the component_proceed_to_pay_direct layout: a continue button, four text
 * views and a background view inside a ConstraintLayout root. inflate builds the view tree from
 * the layout resource and can add it to a parent. It then hands the tree to bind, which looks up
 * each child by id in a fixed order and builds the binding only when every lookup succeeds. When a
 * child is missing, bind gets a message prefix from decodeChars. decodeChars maps characters
 * through methods that MethodLookup resolves, then rotates, reverses and shifts them. The mutable
 * static counters are rewritten by most methods, always modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntHolder2;

/**
 * View binding for the component_proceed_to_pay_direct layout.
 */

@SuppressWarnings("unused")
public final class ComponentProceedToPayDirectBinding implements ViewBinding {

  /**
   * Byte source for decodeEncoded, read as successive increments to a running byte value.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodedLength = 196;
  /**
   * nextState and currentState are written only inside decodeChars. Each new value is another
   * counter plus a constant, reduced modulo 128, so both stay in 0..127.
   */
  private static int nextState = 0;
  private static int currentState = 1;
  /**
   * counterA and counterB are updated in turns by getRoot, getRootLayout, inflate and bind, each
   * as (other counter + constant) % 128.
   */
  private static int counterA = 0;
  private static int counterB = 1;
  /**
   * Source characters for decodeChars. When non-null, every entry is first mapped through a
   * reflectively resolved int-to-char method before a slice is taken.
   */
  private static char[] charTable = new char[]{};
  /**
   * Root of the inflated layout; bind casts the inflated view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_continue; the first lookup bind performs.
   */
  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Bound from R.id.ccy.
   */
  @NonNull
  public final TextView ccy;

  /**
   * Bound from R.id.lbl_info.
   */
  @NonNull
  public final TextView lblInfo;

  /**
   * Bound from R.id.total_amount.
   */
  @NonNull
  public final TextView totalAmount;

  /**
   * Bound from R.id.tvCharges.
   */
  @NonNull
  public final TextView tvCharges;

  /**
   * Bound from R.id.viewBg, the last lookup in bind; typed as a plain View.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind creates instances, and it does so only after all six lookups returned
   * non-null views.
   */
  private ComponentProceedToPayDirectBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull TextView ccy,
      @NonNull TextView lblInfo,
      @NonNull TextView totalAmount,
      @NonNull TextView tvCharges,
      @NonNull View viewBg
  ) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccy = ccy;
    this.lblInfo = lblInfo;
    this.totalAmount = totalAmount;
    this.tvCharges = tvCharges;
    this.viewBg = viewBg;
  }

  /**
   * Satisfies the ViewBinding contract by delegating to getRootLayout and widening the result to
   * View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    // For example, with counterB = 1, counterA becomes (1 + 33) % 128 = 34.
    int counter = counterB + 33;
    counterA = counter % 128;
    ConstraintLayout constraintLayout = getRootLayout();
    int exitCounter = counterB + 7;
    counterA = exitCounter % 128;
    if (exitCounter % 2 != 0) {
      int trap = 52 / 0;
    }
    return constraintLayout;
  }

  /**
   * Returns the stored root with its ConstraintLayout type, for callers that need layout-specific
   * APIs.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = counterA + 21;
    int next = counter % 128;
    counterB = next;
    ConstraintLayout constraintLayout;
    if (counter % 2 == 0) {
      constraintLayout = this.rootView;
      int trap = 9 / 0;
    } else {
      constraintLayout = this.rootView;
    }
    // The update chains: with counterA = 0, counter is 21, counterB becomes 21, and counterA
    // becomes (21 + 75) % 128 = 96.
    next += 75;
    counterA = next % 128;
    return constraintLayout;
  }

  /**
   * Inflates with no parent. The attach flag passed on is the parity of counterA + 79.
   */
  @NonNull
  public static ComponentProceedToPayDirectBinding inflate(@NonNull LayoutInflater inflater) {
    int counter = counterA + 79;
    counterB = counter % 128;
    return inflate(inflater, null, counter % 2 == 0);
  }

  /**
   * Inflates without letting LayoutInflater attach, adds the root to parent itself when
   * attachToParent is true, then resolves the children through bind.
   */
  @NonNull
  public static ComponentProceedToPayDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int counter = counterB + 37;
    counterA = counter % 128;
    // Passing false keeps the inflater from adding the view, while parent is still used to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.component_proceed_to_pay_direct, parent, false);
    // The double negation is equivalent to testing attachToParent directly.
    if (!(!attachToParent)) {
      int attachCounter = counterB + 13;
      counterA = attachCounter % 128;
      boolean fail = attachCounter % 2 != 0;
      parent.addView(root);
      if (fail) {
        throw null;
      }
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order btn_continue, ccy, lbl_info, total_amount, tvCharges,
   * viewBg. The nesting stops at the first null.
   */
  @NonNull
  public static ComponentProceedToPayDirectBinding bind(@NonNull View rootView) {
    int counter = counterB + 73;
    counterA = counter % 128;
    if (counter % 2 != 0) {
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
      throw null;
    }
    // id always holds the id of the most recent lookup, so after a null result it names the
    // missing child.
    int id = R.id.btn_continue;
    MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (button != null) {
      id = R.id.ccy;
      TextView ccyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ccyView != null) {
        int ccyCounter = counterA + 7;
        counterB = ccyCounter % 128;
        id = R.id.lbl_info;
        TextView infoView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (infoView != null) {
          int infoCounter = counterB + 81;
          counterA = infoCounter % 128;
          if (infoCounter % 2 != 0) {
            TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_amount);
            throw null;
          }
          id = R.id.total_amount;
          TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (amountView != null) {
            id = R.id.tvCharges;
            TextView chargesView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chargesView != null) {
              int chargesCounter = counterA + 13;
              counterB = chargesCounter % 128;
              if (chargesCounter % 2 == 0) {
                ViewBindings.findChildViewById(rootView, R.id.viewBg);
                ((Object) null).hashCode();
                throw null;
              }
              id = R.id.viewBg;
              View background = ViewBindings.findChildViewById(rootView, id);
              if (background != null) {
                // The layout's root must be a ConstraintLayout; any other root type makes this
                // cast throw ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                ComponentProceedToPayDirectBinding componentProceedToPayDirectBinding = new ComponentProceedToPayDirectBinding(constraintLayout, button, ccyView, infoView, amountView, chargesView, background);
                int exitCounter = counterB + 115;
                counterA = exitCounter % 128;
                return componentProceedToPayDirectBinding;
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null. For example, if ccy is absent, id is still R.id.ccy
    // and its full resource name is appended to the message.
    String resourceName = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] flags = {};
    // decodeChars writes its string into out[0] rather than returning it. The result is interned
    // and used as the message prefix.
    Object[] out = new Object[1];
    decodeChars(params, flags, false, out);
    String prefix = ((String) out[0]).intern();
    String message = prefix.concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Decodes a string from the character table and stores it in out[0].
   */
  private static void decodeChars(int[] params, byte[] flags, boolean reverse, Object[] out) {
    // The whole body sits in one try, so any Throwable, checked ones included, leaves through
    // rethrowUnchecked without a throws clause.
    try {
      IntHolder2 cursor = new IntHolder2();
      // params layout: [0] is the start offset into the table, [1] the output length, [2] the
      // amount subtracted in the shift step, and [3] the rotation count.
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] table = ComponentProceedToPayDirectBinding.charTable;
      Throwable failure;
      // Any failed reflective call breaks out of this labeled block to the code after it, which
      // rethrows the wrapped cause in place of the original.
      decode: {
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          int counter = currentState + 65;
          nextState = counter % 128;
          for (int index = 0; index < tableLength; index++) {
            char source = table[index];
            char charValue;
            try {
              Object[] args = {(int) source};
              // findMethod is tried first. Only when it returns null is the method resolved
              // through lookupMethod with computed arguments.
              Object method = MethodLookup.findMethod(848394456);
              if (method == null) {
                int lookupA = 78 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int lookupB = TextUtils.indexOf("", '0', 0, 0) + 7;
                char lookupKey = (char) (ExpandableListView.getPackedPositionType(0L) + 10756);
                byte seed = (byte) 0;
                byte count = (byte) seed;
                method = MethodLookup.lookupMethod(lookupA, lookupB, lookupKey, -1929568954, false,
                    decodeEncoded(seed, count, (byte) (count - 1)), new Class[]{int.class});
              }
              // Invoked with a null receiver, so the resolved method must be static. Its boxed
              // result is unboxed as a Character.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        // Takes the slice [start, start + length); arraycopy throws if that range runs past the
        // table.
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        // Each position is decoded from its current char and the previously decoded char. flags
        // picks the method per position: entry 1 selects one two-argument method, any other value
        // a second one.
        if (flags != null) {
          char[] decoded = new char[length];
          cursor.index = 0;
          char previous = '\0';
          while (true) {
            // The loop ends only when cursor.index reaches length. At that point the decoded array
            // replaces chars.
            if (cursor.index >= length) {
              chars = decoded;
              break;
            }
            if (flags[cursor.index] == 1) {
              int flagCounter = currentState + 51;
              nextState = flagCounter % 128;
              if (flagCounter % 2 != 0) {
                int position = cursor.index;
                char current = chars[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.findMethod(-712647920);
                  if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int lookupA = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 484;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int lookupB = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char lookupKey = (char) (33512 - (packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1));
                    byte seed = (byte) 2;
                    byte count = (byte) (seed - 2);
                    method = MethodLookup.lookupMethod(lookupA, lookupB, lookupKey, 1810480782, false,
                        decodeEncoded(seed, count, (byte) (count - 1)), new Class[]{int.class, int.class});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  // Invocation wraps errors thrown by the target, so the underlying cause is
                  // rethrown when one exists.
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                decoded[position] = charValue;
                throw null;
              }
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.findMethod(-712647920);
                if (method == null) {
                  int lookupA = 484 - View.combineMeasuredStates(0, 0);
                  int lookupB = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                  char lookupKey = (char) (33512 - (ViewConfiguration.getTouchSlop() >> 8));
                  byte seed = (byte) 2;
                  byte count = (byte) (seed - 2);
                  method = MethodLookup.lookupMethod(lookupA, lookupB, lookupKey, 1810480782, false,
                      decodeEncoded(seed, count, (byte) (count - 1)), new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[position] = charValue;
            } else {
              int position = cursor.index;
              char current = chars[cursor.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.findMethod(2099920266);
                if (method == null) {
                  int lookupA = 72 - Color.red(0);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  method = MethodLookup.lookupMethod(lookupA,
                      (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5,
                      (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 18001),
                      -1018800108, false, "", new Class[]{int.class, int.class});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decoded[position] = charValue;
            }
            // Feeds this output char into the next position's call, so each result depends on all
            // earlier ones.
            previous = decoded[cursor.index];
            try {
              // Nothing else in this loop changes cursor.index, so advancing to the next position
              // depends on this reflectively invoked method receiving the cursor.
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.findMethod(541561906);
              if (method == null) {
                int lookupA = 460 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int lookupB = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                float maxVolume = AudioTrack.getMaxVolume();
                char lookupKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54378);
                byte seed = (byte) 1;
                byte count = (byte) (seed - 1);
                method = MethodLookup.lookupMethod(lookupA, lookupB, lookupKey, -1641287252, false,
                    decodeEncoded(seed, count, (byte) (count - 1)), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
        }
        // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
        // "cdeab": copy[0..1] moves to positions 3..4 and copy[2..4] to 0..2. A rotation larger
        // than length makes split negative and arraycopy throw.
        if (rotation > 0) {
          int rotateCounter = currentState + 57;
          nextState = rotateCounter % 128;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reverses in place order. Continuing the example, "cdeab" becomes "baedc".
        if (reverse) {
          char[] reversed = new char[length];
          cursor.index = 0;
          while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1];
            cursor.index++;
          }
          chars = reversed;
        }
        // Subtracts params[2] from each char code, so with a shift of 3, 'd' becomes 'a'. The
        // starting index is 1 or 0 depending on the parity of the counter.
        if (shift > 0) {
          int shiftCounter = currentState + 45;
          nextState = shiftCounter % 128;
          if (shiftCounter % 2 != 0) {
            cursor.index = 1;
          } else {
            cursor.index = 0;
          }
          while (cursor.index < length) {
            int loopCounter = nextState + 121;
            currentState = loopCounter % 128;
            int next;
            if (loopCounter % 2 == 0) {
              chars[cursor.index] = (char) (chars[cursor.index] - params[5]);
              next = cursor.index / 0;
            } else {
              chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
              next = cursor.index + 1;
            }
            cursor.index = next;
          }
        }
        out[0] = new String(chars);
        return;
      }
      // Failure path of the labeled block: the cause is rethrown if present, otherwise the failure
      // itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Builds a lookup name from the encoded byte table.
   */
  private static String decodeEncoded(short length, int offset, int ptr) {
    // Produces offset * 2 + 1 bytes. The first is 106 - 2 * length, and each later one adds the
    // next encodedBytes entry, read from index ptr + 5 onward. Every caller here passes offset 0,
    // so len is 0 and the loop returns after writing one byte. That byte is 106 - 2 * seed, for
    // example 102 for seed 2, and encodedBytes is never read.
    int offset2 = ptr + 4;
    int prev = 106 - length * 2;
    int len = offset * 2;
    byte[] source = encodedBytes;
    byte[] tmp = new byte[len + 1];
    int i;
    // Without a source table the starting value becomes len + offset2 in place of the length-based
    // one.
    if (source == null) {
      prev = len + offset2;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      offset2++;
      tmp[i] = (byte) prev;
      if (i == len) {
        // The String(byte[], int) constructor uses 0 as the high byte, so each byte becomes a char
        // whose code is that byte's unsigned value.
        return new String(tmp, 0);
      }
      byte step = source[offset2];
      i++;
      prev += step;
    }
  }

  /**
   * The cast to T is unchecked and erased. With T inferred as RuntimeException at the call site,
   * any Throwable propagates undeclared, and the return type lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
    throw (T) x;
  }
}

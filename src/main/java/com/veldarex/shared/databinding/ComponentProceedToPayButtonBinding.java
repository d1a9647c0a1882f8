/*
 * Binds the views of the component_proceed_to_pay_button layout, which is a root ConstraintLayout
 * holding one MaterialButton and three AppCompatTextViews. inflate builds the layout, adds it to
 * the parent when asked, and passes the root to bind. bind looks up each child by id and builds
 * the binding. If a child is missing, bind gets the resource name and throws a
 * NullPointerException whose message prefix comes from decode. decode runs pairs of chars through
 * 16 rounds, calling static methods that MethodLookup resolves by reflection with names built by
 * lookupName. Along the way, static counters are stepped and reduced modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class ComponentProceedToPayButtonBinding implements ViewBinding {
  /**
   * Byte table that lookupName walks, one subtracted byte per output char after the first.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * Step counters used only by decode; each new value is reduced with % 128, so it stays within
   * 0..127.
   */
  private static int decodeCounter;
  private static int decodeCounterMirror;
  /**
   * Shared by getRoot, getRootLayout, inflate and bind; each method writes one of the pair from
   * the other plus a fixed offset.
   */
  private static int counter;
  private static int counterMirror;
  /**
   * Key and salt for the half-round that rewrites pair[0] in decode.
   */
  private static char secondRoundKey;
  private static char secondRoundSalt;
  /**
   * Key and salt for the half-round that rewrites pair[1] in decode.
   */
  private static char firstRoundKey;
  private static char firstRoundSalt;

  /**
   * Root returned by getRoot and getRootLayout; its children are the public fields below.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnContinue;

  public final AppCompatTextView ccy;

  public final AppCompatTextView lblInfo;

  public final AppCompatTextView totalAmount;

  static {
    // Both counter pairs start with the main counter at 0 and the mirror at 1.
    nameSeed = 196;
    decodeCounter = 0;
    decodeCounterMirror = 1;
    counter = 0;
    counterMirror = 1;
    secondRoundKey = '\uae5d';
    secondRoundSalt = '\u0ddd';
    firstRoundKey = '\ufe3f';
    firstRoundSalt = '\u57f3';
  }

  @Override
  public final View getRoot() {
    // With counter at 0, step is 5, so counterMirror becomes 5.
    int step = counter + 5;
    counterMirror = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    // Continuing the example, 5 + 65 = 70, so counter becomes 70.
    int next = counterMirror + 65;
    counter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Only bind calls this, and only after all four children have been found.
   */
  private ComponentProceedToPayButtonBinding(ConstraintLayout rootView,
      MaterialButton btnContinue, AppCompatTextView ccy,
      AppCompatTextView lblInfo, AppCompatTextView totalAmount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ccy = ccy;
    this.lblInfo = lblInfo;
    this.totalAmount = totalAmount;
  }

  /**
   * Typed accessor for the root, so callers avoid casting the View from getRoot.
   */
  public final ConstraintLayout getRootLayout() {
    int step = counter + 43;
    counterMirror = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  public static ComponentProceedToPayButtonBinding inflate(LayoutInflater inflater) {
    int step = counter + 55;
    counterMirror = step % 128;
    // The attach flag comes from the parity of step. With counter at 0, step is 55, which is odd,
    // so the flag is false.
    ComponentProceedToPayButtonBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = counterMirror + 31;
    counter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static ComponentProceedToPayButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = counter + 91;
    counterMirror = step % 128;
    // Passing parent lets LayoutInflater build layout params for it. Passing false leaves adding
    // the view to the branch below.
    View root = inflater.inflate(R.layout.component_proceed_to_pay_button, parent, false);
    if (attachToParent) {
      int next = counterMirror + 77;
      counter = next % 128;
      parent.addView(root);
    }
    // Binding runs after attaching, so the children are found whether or not the view was added.
    ComponentProceedToPayButtonBinding binding = bind(root);
    int next = counterMirror + 115;
    counter = next % 128;
    if (next % 2 != 0) {
      int fail = 77 / 0;
    }
    return binding;
  }

  public static ComponentProceedToPayButtonBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the descendants of rootView; a null result means the layout
      // lacks that id.
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      int step = counter + 79;
      counterMirror = step % 128;
      if (step % 2 == 0) {
        AppCompatTextView ccy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ccy);
        ((Object) null).hashCode();
        throw null;
      }

      // Lookups happen in field order, so the reported id is the earliest missing one in that
      // order.
      id = R.id.ccy;
      AppCompatTextView ccy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ccy == null) {
        break missingId;
      }

      int next = counterMirror + 85;
      counter = next % 128;

      id = R.id.lbl_info;
      AppCompatTextView lblInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblInfo == null) {
        break missingId;
      }

      id = R.id.total_amount;
      AppCompatTextView totalAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      ComponentProceedToPayButtonBinding binding = new ComponentProceedToPayButtonBinding(
          (ConstraintLayout) rootView, btnContinue, ccy, lblInfo, totalAmount);
      int after = counter + 111;
      counterMirror = after % 128;
      return binding;
    }
    // getResourceName returns the full name in the form package:type/entry for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Color.argb with all components 0 returns 0, so length is 31.
    int length = 31 - Color.argb(0, 0, 0, 0);
    char[] encoded = {};
    Object[] out = new Object[1];
    decode(length, encoded, out);
    // The interned prefix from decode is joined with the resource name to form the exception
    // message.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Decodes pairs of chars in 16 mixing rounds each, using methods resolved by reflection.
  private static void decode(int length, char[] encoded, Object[] out) {
    // Any Throwable, including checked ones from reflection, is rethrown unchanged through
    // sneakyThrow.
    try {
      // holder keeps the read position in its index, starting at 0, and is passed to the call made
      // after each pair is stored.
      CounterHolder holder = new CounterHolder();
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      char[] pair = new char[2];
      // Each pass reads two chars, so encoded is treated as consecutive pairs.
      while (holder.index < encoded.length) {
        pair[0] = encoded[holder.index];
        pair[1] = encoded[holder.index + 1];
        int step = decodeCounter + 91;
        decodeCounterMirror = step % 128;
        // sum drops by 40503 after every round, so after the first round it is 58224 - 40503 =
        // 17721.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              int inner = decodeCounterMirror + 59;
              decodeCounter = inner % 128;
              char right = pair[1];
              char left = pair[0];
              // Because + binds tighter than ^, this computes (left + sum) ^ ((left << 4) + key).
              // The key keeps only the low 16 bits of the XOR with the long.
              int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
              int shifted = left >>> 5;
              char salt = firstRoundSalt;
              char firstResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) salt;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                // A cached Method is used when present; otherwise one is resolved with four int
                // parameters and the name that lookupName builds.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int lookupStart = 392 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  int lookupLength = 10 - ExpandableListView.getPackedPositionType(0L);
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char lookupKey = (char) (52784
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                  byte startSeed = (byte) 0;
                  byte lengthSeed = (byte) startSeed;
                  method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 742145991, false,
                      lookupName(startSeed, lengthSeed, (byte) (lengthSeed + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The Method is invoked as a static method with a null receiver, and its boxed
                // result is unboxed to a char.
                firstResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                // The failure is kept and the labeled block is left, so the rethrow logic below
                // handles it.
                break failed;
              }
              // The new pair[1] feeds the second half-round, which in turn rewrites pair[0].
              pair[1] = firstResult;
              char other = pair[0];
              int mixedAgain = firstResult + sum
                  ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
              int shiftedAgain = firstResult >>> 5;
              char saltAgain = secondRoundSalt;
              char secondResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) saltAgain;
                args[2] = shiftedAgain;
                args[1] = mixedAgain;
                args[0] = (int) other;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int lookupStart = (KeyEvent.getMaxKeyCode() >> 16) + 392;
                  int lookupLength = 9 - TextUtils.indexOf("", '0', 0, 0);
                  char lookupKey = (char) (52783 - (ViewConfiguration.getLongPressTimeout() >> 16));
                  byte startSeed = (byte) 0;
                  byte lengthSeed = (byte) startSeed;
                  method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, 742145991, false,
                      lookupName(startSeed, lengthSeed, (byte) (lengthSeed + 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                secondResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break failed;
              }
              pair[0] = secondResult;
              // Changing sum each round makes every one of the 16 rounds use a different mix.
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds, the transformed pair is written back at the same position it was
            // read from.
            decoded[holder.index] = pair[0];
            decoded[holder.index + 1] = pair[1];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int lookupStart = 408 - KeyEvent.keyCodeFromString("");
                int lookupLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char lookupKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                byte startSeed = (byte) 0;
                byte lengthSeed = (byte) startSeed;
                method = MethodLookup.resolve(lookupStart, lookupLength, lookupKey, -1971867332, false,
                    lookupName(startSeed, lengthSeed, (byte) lengthSeed),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break failed;
            }
            int done = decodeCounter + 25;
            decodeCounterMirror = done % 128;
            break;
          }
          // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
          // the cause is thrown in preference to the wrapper.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars of decoded become the result string.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String lookupName(byte startSeed, byte lengthSeed, short valueSeed) {
    // index is incremented before each read, so the first byte taken from source is at the next
    // position.
    int index = 3 - startSeed * 2;
    // The output has lengthSeed * 4 + 1 bytes. The first byte is the starting value, and each
    // later byte subtracts one source byte from the previous one.
    int length = lengthSeed * 4 + 1;
    byte[] source = nameBytes;
    int value = 121 - valueSeed * 3;
    byte[] bytes = new byte[length];
    int pos;
    // When the table is null, the starting value is negated and offset by the output length.
    if (source == null) {
      value = -value + length;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor gives each char the byte's value with a high byte of
        // 0.
        return new String(bytes, 0);
      }
      value = -source[index] + value;
      pos = next;
    }
  }

  /**
   * Because the cast to T is erased, the Throwable is thrown as it is, and callers do not have to
   * declare checked exceptions. The declared RuntimeException return type lets callers write
   * "throw sneakyThrow(...)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Wraps the circle_lay layout, whose root is a single ImageView, in a ViewBinding object. inflate
 * always inflates without attaching, adds the view to the parent itself when asked, and then hands
 * the view to bind, which wraps it or throws a NullPointerException for a null view. The exception
 * message is built by decode, which processes two chars at a time over sixteen rounds using helper
 * methods found through MethodLookup. Every method, static or instance, updates the shared static
 * counters flowTick and flowTock.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class CircleLayBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_BASE = 50;
  /**
   * These counters are shared by all methods. Each update adds a constant to one counter and
   * stores the result modulo 128 in the other, so from the starting values they stay in 0..127.
   */
  private static int decodeTick = 0;
  private static int decodeTock = 1;
  private static int flowTick = 0;
  private static int flowTock = 1;
  private static char cipherKey0 = '\uc413';
  private static char cipherKey1 = '\ubdd8';
  private static char cipherKey2 = '\u0b0a';
  private static char cipherKey3 = '\u57dc';

  /**
   * This is the layout's only view, so the binding has no child fields.
   */
  private final ImageView rootView;

  private CircleLayBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    // Starting from flowTick 0, flowTock becomes 93 and then flowTick becomes (93 + 91) % 128 =
    // 56; the root is returned unchanged.
    int step = flowTick + 93;
    int tock = flowTock = step % 128;
    ImageView root = rootView;
    int nextStep = tock + 91;
    flowTick = nextStep % 128;
    return root;
  }

  @NonNull
  public static CircleLayBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag comes from the parity of step. With flowTock 1, step is 38, flowTick becomes
    // 38 and attachToParent is false.
    int step = flowTock + 37;
    flowTick = step % 128;
    return inflate(inflater, null, step % 2 != 0);
  }

  @NonNull
  public static CircleLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root rather
    // than the parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.circle_lay, parent, false);
    if (attachToParent) {
      int step = flowTock + 93;
      flowTick = step % 128;
      parent.addView(root);
      int nextStep = flowTick + 79;
      flowTock = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static CircleLayBinding bind(@NonNull View rootView) {
    int step = flowTock + 45;
    flowTick = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The cast requires the view to be an ImageView; any other view type throws
    // ClassCastException.
    if (rootView != null) {
      CircleLayBinding binding = new CircleLayBinding((ImageView) rootView);
      int nextStep = flowTock + 53;
      flowTick = nextStep % 128;
      if (nextStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // The message length comes from this platform call. decode fills out[0], and the interned text
    // becomes the exception message.
    int length = 7 - android.os.Process.getGidForName("");
    char[] encoded = {};
    Object[] out = new Object[1];
    decode(length, encoded, out);
    String message = ((String) out[0]).intern();
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string in two-char blocks through reflectively resolved helpers.
  private static void decode(int length, char[] encoded, Object[] out) {
    try {
      // The holder's index is the read position in encoded. It starts at 0, and only the helper
      // invoked after each pair moves it; the outer loop ends once it reaches encoded.length.
      CounterHolder holder = new CounterHolder();
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      char[] block = new char[2];
      while (holder.index < encoded.length) {
        int step = decodeTock + 95;
        decodeTick = step % 128;
        if (step % 2 != 0) {
          block[1] = encoded[holder.index];
          block[1] = encoded[holder.index >> 1];
        } else {
          block[0] = encoded[holder.index];
          block[1] = encoded[holder.index + 1];
        }
        // The sum starts at 58224 and drops by 40503 each round, so after the first round it is
        // 17721. It is a plain int and is never masked.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          failed: {
            if (round < 16) {
              int roundStep = decodeTick + 67;
              decodeTock = roundStep % 128;
              char right = block[1];
              char left = block[0];
              // Because + binds tighter than ^, this computes (left + sum) XOR ((left << 4) +
              // key).
              int mixedLeft = left + sum ^ (left << 4) + (char) (int) (cipherKey2 ^ 0x6ca76092893fc2dL);
              int shiftedLeft = left >>> 5;
              char rightKey = cipherKey3;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) rightKey;
                args[2] = shiftedLeft;
                args[1] = mixedLeft;
                args[0] = (int) right;
                // The helper is looked up by a fixed id. On a miss, resolve is called with
                // arguments built from platform calls and a name from buildName.
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int lookupFirst = 392 - Color.green(0);
                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                  int lookupSecond = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
                  char lookupChar = (char) (52783 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  byte one = (byte) 1;
                  byte zero = (byte) (one - 1);
                  method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 742145991, false,
                      buildName(one, zero, (byte) (zero - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                // The helper returns a boxed Character that replaces block[1]. The left-half
                // update below reads this new right half, so the two updates must stay in this
                // order.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Any failure leaves the labeled block. The code after it rethrows the wrapped
                // cause if there is one, otherwise the failure itself.
                failure = e;
                break failed;
              }
              block[1] = newRight;
              char leftValue = block[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (cipherKey0 ^ 0x6ca76092893fc2dL);
              int shiftedRight = newRight >>> 5;
              char leftKey = cipherKey1;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) leftKey;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) leftValue;
                Object method = MethodLookup.getCached(-1840227751);
                if (method == null) {
                  int lookupFirst = 392 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                  int lookupSecond = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                  char lookupChar = (char) (52783 - Color.alpha(0));
                  byte one = (byte) 1;
                  byte zero = (byte) (one - 1);
                  method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, 742145991, false,
                      buildName(one, zero, (byte) (zero - 1)),
                      new Class[]{int.class, int.class, int.class, int.class});
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              block[0] = newLeft;
              sum -= 40503;
              round++;
              continue;
            }
            // After sixteen rounds, the pair is written back at index and index + 1. An encoded
            // array with an odd length makes the block read past its end and throw
            // ArrayIndexOutOfBoundsException.
            decoded[holder.index] = block[0];
            decoded[holder.index + 1] = block[1];
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.getCached(874239138);
              if (method == null) {
                int lookupFirst = 407 - TextUtils.lastIndexOf("", '0');
                int lookupSecond = 5 - MotionEvent.axisFromString("");
                float pointLength = PointF.length(0.0F, 0.0F);
                char lookupChar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                byte zero = (byte) 0;
                byte start = (byte) zero;
                method = MethodLookup.resolve(lookupFirst, lookupSecond, lookupChar, -1971867332, false,
                    buildName(zero, start, (byte) (start - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // The break leaves the round loop only after the advancing helper succeeds, and the
              // outer loop then rechecks holder.index.
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // The length argument, not encoded.length, sets the size of the result, so it must not
      // exceed decoded.length.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      // throwUnchecked rethrows checked throwables without declaring them. The throw keyword here
      // only satisfies the compiler.
      throw throwUnchecked(undeclared);
    }
  }

  private static String buildName(byte base, byte lengthHalf, byte start) {
    // With lengthHalf 0, lastIndex and end are both 0, so name has one byte. The loop writes
    // value, which is 121 - 3 * base (118 when base is 1), and returns at once without reading
    // source.
    int index = start + 4;
    int lastIndex = lengthHalf * 2;
    byte[] source = NAME_BYTES;
    int value = 121 - base * 3;
    byte[] name = new byte[1 - lastIndex];
    int end = 0 - lastIndex;
    int position;
    if (source == null) {
      value += index;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      name[position] = (byte) value;
      if (position == end) {
        // This String constructor uses 0 as the high byte, so each char is the byte's low eight
        // bits.
        return new String(name, 0);
      }
      position++;
      index++;
      value += source[index];
    }
  }

  /**
   * Erasure turns the cast to T into a no-op, so the exception is thrown as-is and callers need no
   * throws clause.
   */
  private static <T extends Throwable> RuntimeException throwUnchecked(final Throwable exception) throws T {
    throw (T) exception;
  }
}

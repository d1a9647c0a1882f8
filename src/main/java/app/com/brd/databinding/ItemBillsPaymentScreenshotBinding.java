/*
 * Binds the item_bills_payment_screenshot layout to typed view fields. inflate inflates the layout
 * and passes its root to bind, which looks up four child views by id and wraps them together with
 * the root ConstraintLayout. When a child id is not found, bind builds a message prefix through
 * decode. decode maps each character of a static table and derives a key through methods fetched
 * by MethodLookup, then walks one input array backwards to produce a string. methodName supplies
 * names for that lookup, and sneakyThrow lets decode rethrow checked failures without declaring
 * them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class ItemBillsPaymentScreenshotBinding implements ViewBinding {
  /**
   * Per-step increments that methodName adds to its running byte value, starting at the index it
   * computes; it is only read when the requested name is longer than one byte.
   */
  private static final byte[] NAME_DELTAS = {};
  /**
   * Source table that decode copies and maps character by character before indexing into the copy;
   * the static array itself is never replaced.
   */
  private static char[] charTable = new char[]{};
  /**
   * Argument passed to the reflectively resolved method whose result becomes the key subtracted
   * from every decoded character.
   */
  private static int keySeed = 2083946005;
  /**
   * Select which input array decode reads: useByteData true reads data, otherwise useCharData true
   * reads chars, otherwise indices is read.
   */
  private static boolean useCharData = true;
  private static boolean useByteData = true;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineFrom;

  @NonNull
  public final TextView tvPayToAccountNumber;

  @NonNull
  public final TextView tvPayToName;

  @NonNull
  public final TextView tvTo;

  private ItemBillsPaymentScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineFrom, @NonNull TextView tvPayToAccountNumber,
      @NonNull TextView tvPayToName, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.lineFrom = lineFrom;
    this.tvPayToAccountNumber = tvPayToAccountNumber;
    this.tvPayToName = tvPayToName;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillsPaymentScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillsPaymentScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_bills_payment_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillsPaymentScreenshotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so the message
    // names the first absent view in the order lineFrom, tvPayToAccountNumber, tvPayToName, tvTo.
    missingId: {
      id = R.id.lineFrom;
      View lineFrom = ViewBindings.findChildViewById(rootView, id);
      if (lineFrom == null) {
        break missingId;
      }

      id = R.id.tvPayToAccountNumber;
      TextView tvPayToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvPayToName;
      TextView tvPayToName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayToName == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBillsPaymentScreenshotBinding((ConstraintLayout) rootView, lineFrom,
          tvPayToAccountNumber, tvPayToName, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Object[] out = new Object[1];
    // The absolute gravity of 0 is 0, so offset is 127; decode writes its string into out[0].
    decode(new byte[]{}, null, 127 - Gravity.getAbsoluteGravity(0, 0), null, out);
    // The decoded prefix is interned and joined with the full resource name of the missing id.
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Decodes an encoded string into out[0]; the character mapping, the key and the
  // index stepping are resolved through reflectively looked-up methods.
  private static void decode(byte[] data, int[] indices, int offset, char[] chars, Object[] out) {
    try {
      // state carries index and length by reference into the reflectively invoked stepping method,
      // which is how that method can advance the loop.
      IntPair state = new IntPair();
      char[] table = charTable;
      Throwable failure;
      // Any reflective failure stores the throwable in failure and leaves this block, skipping
      // straight to the rethrow below.
      decoding: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char original = table[index];
            char mappedChar;
            try {
              // Each table character is boxed as an int, and the invoked method must return a
              // Character or the cast fails into the catch.
              Object[] args = {(int) original};
              Object method = MethodLookup.getCached(884647761);
              // On a cache miss the method is resolved from arguments that mix constants with
              // values read from the platform.
              if (method == null) {
                int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                int second = KeyEvent.keyCodeFromString("") + 6;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = MethodLookup.resolve(first, second,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    -1965636913, false, "", new Class[]{int.class});
              }
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            mapped[index] = mappedChar;
          }
          table = mapped;
        }
        int key;
        try {
          Object[] args = {keySeed};
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            int first = 535 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int second = 3 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char third = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                methodName(zero, one, (byte) (one - 1)), new Class[]{int.class});
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decoding;
        }
        if (!useByteData) {
          if (useCharData) {
            state.length = chars.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
              // Characters are read from the end of chars backwards, so output position 0 uses
              // chars[length - 1]; offset is subtracted before indexing the mapped table.
              result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
              try {
                Object[] args = {state, state};
                Object method = MethodLookup.getCached(-986271398);
                if (method == null) {
                  int first = 296 - View.resolveSizeAndState(0, 0, 0);
                  int second = 6 - KeyEvent.keyCodeFromString("");
                  char third = (char) TextUtils.getOffsetAfter("", 0);
                  byte zero = (byte) 0;
                  byte alsoZero = zero;
                  method = MethodLookup.resolve(first, second, third, 2069550276, false,
                      methodName(zero, alsoZero, alsoZero), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
            }
            out[0] = new String(result);
            return;
          }
          state.length = indices.length;
          char[] result = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            // This branch advances the index itself and makes no reflective call.
            result[state.index] = (char) (table[indices[state.length - 1 - state.index] - offset] - key);
            state.index = state.index + 1;
          }
          out[0] = new String(result);
          return;
        }
        state.length = data.length;
        char[] result = new char[state.length];
        state.index = 0;
        while (true) {
          if (state.index >= state.length) {
            out[0] = new String(result);
            return;
          }
          // Bytes may be negative, so offset is added to shift them into table range; for example
          // a byte of -120 with offset 127 reads table index 7.
          result[state.index] = (char) (table[data[state.length - 1 - state.index] + offset] - key);
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.getCached(-986271398);
            if (method == null) {
              int first = AndroidCharacter.getMirror('0') + 248;
              int second = Color.alpha(0) + 6;
              char third = (char) TextUtils.getTrimmedLength("");
              byte zero = (byte) 0;
              byte alsoZero = zero;
              method = MethodLookup.resolve(first, second, third, 2069550276, false,
                  methodName(zero, alsoZero, alsoZero), new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decoding;
          }
        }
      }
      // Reflective calls wrap the invoked method's exception in an InvocationTargetException, so
      // the cause is unwrapped and rethrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Checked throwables leave decode unchanged through sneakyThrow instead of being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name from a start value and the deltas in NAME_DELTAS.
  private static String methodName(short first, byte second, short third) {
    // Both callers pass 0 as third, which gives length 1, so the loop returns after the first byte
    // without reading NAME_DELTAS.
    int position = 4 - first * 3;
    int length = 1 - third * 4;
    int value = 116 - second * 4;
    byte[] deltas = NAME_DELTAS;
    byte[] bytes = new byte[length];
    int count;
    // With no deltas the start value is raised by length and the delta position moves one step
    // ahead.
    if (deltas == null) {
      count = 0;
      value += length;
      position++;
    } else {
      count = 0;
    }
    while (true) {
      bytes[count] = (byte) value;
      if (++count == length) {
        // The high-byte constructor builds each char from zero in the high byte and the unsigned
        // byte value in the low byte.
        return new String(bytes, 0);
      }
      value += deltas[position];
      position++;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable escapes unchecked; the RuntimeException return
    // type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

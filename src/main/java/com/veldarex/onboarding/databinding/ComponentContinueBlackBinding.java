/*
 * Wraps a layout whose root view is itself a MaterialButton, and exposes that button as both the
 * root and btnContinue. inflate builds the view from R.layout.component_continue_black, adds it to
 * the parent only when asked, and hands it to bind. bind wraps the view, or for a null view throws
 * a NullPointerException whose text comes from decode. decode builds a string from a char array by
 * shifting each char, passing it through a method looked up in MethodLookup, then rotating and
 * optionally reversing the result; decodeName builds the names used for those lookups from
 * NAME_DATA. The static counters are shared by all methods and rewritten mod 128 on each call.
 */
package com.veldarex.onboarding.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.onboarding.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class ComponentContinueBlackBinding implements ViewBinding {
  /**
   * Byte source for decodeName, which reads it forward from a computed start position.
   */
  private static final byte[] NAME_DATA = {};
  private static final int NAME_SEED;
  /**
   * decodeCursor and decodeStride are written only inside decode. stride and cursor below are
   * written by the instance and factory methods. Every write takes the value mod 128, so each
   * counter stays within 0 to 127.
   */
  private static int decodeCursor;
  private static int decodeStride;
  private static int stride;
  private static int cursor;
  private static int charKey;

  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton btnContinue;

  static {
    NAME_SEED = 223;
    decodeCursor = 0;
    decodeStride = 1;
    stride = 0;
    cursor = 1;
    // Passed as the second int argument, after the char, to the per-character method that decode
    // looks up.
    charKey = -1215772510;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The counter updates around the call do not affect the result; getRoot returns the same
    // button as getRootView.
    int step = cursor + 111;
    stride = step % 128;
    MaterialButton root = getRootView();
    int step2 = cursor + 71;
    stride = step2 % 128;
    return root;
  }

  private ComponentContinueBlackBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnContinue) {
    // bind passes one view for both parameters, so rootView and btnContinue are always the same
    // object.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @NonNull
  public final MaterialButton getRootView() {
    int current = stride;
    int step = current + 49;
    cursor = step % 128;
    MaterialButton rootView = this.rootView;
    int step2 = current + 85;
    cursor = step2 % 128;
    return rootView;
  }

  @NonNull
  public static ComponentContinueBlackBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Delegates with no parent and an attach flag taken from the parity of stride + 33; with
    // stride at 0 the sum 33 is odd and the flag is false.
    int step = stride + 33;
    cursor = step % 128;
    return inflate(layoutInflater, null, step % 2 == 0);
  }

  @NonNull
  public static ComponentContinueBlackBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    int step = cursor + 85;
    stride = step % 128;
    View inflate;
    attach: {
      if (step % 2 != 0) {
        // Both branches inflate without attaching, so the returned view is the layout's own root
        // rather than the parent; attachment, when requested, happens afterwards through addView.
        inflate = layoutInflater.inflate(R.layout.component_continue_black, viewGroup, false);
        if (!attachToParent) {
          break attach;
        }
      } else {
        inflate = layoutInflater.inflate(R.layout.component_continue_black, viewGroup, false);
        if (!attachToParent) {
          break attach;
        }
      }
      int step2 = stride + 71;
      cursor = step2 % 128;
      if (step2 % 2 == 0) {
        viewGroup.addView(inflate);
        ((Object) null).hashCode();
        throw null;
      }
      // Reached only when attachToParent is true, so viewGroup must be non-null on this path.
      viewGroup.addView(inflate);
    }
    // bind receives the inflated root whether or not it was added to the parent.
    ComponentContinueBlackBinding bind = bind(inflate);
    int step3 = stride + 45;
    cursor = step3 % 128;
    if (step3 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bind;
  }

  @NonNull
  public static ComponentContinueBlackBinding bind(@NonNull View view) {
    int step = cursor + 63;
    stride = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The cast throws ClassCastException if the layout root is not a MaterialButton; a null view
    // skips to the message built below.
    if (view != null) {
      MaterialButton materialButton = (MaterialButton) view;
      ComponentContinueBlackBinding componentContinueBlackBinding = new ComponentContinueBlackBinding(materialButton, materialButton);
      int step2 = stride + 29;
      cursor = step2 % 128;
      if (step2 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return componentContinueBlackBinding;
    }
    // The decode arguments come from platform calls. The message is interned and thrown, so a null
    // view is reported here instead of producing a binding that holds null.
    int offset = 244 - (ViewConfiguration.getTouchSlop() >> 8);
    char[] encoded = {};
    int length = 7 - MotionEvent.axisFromString("");
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int rotation = 6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    Object[] result = new Object[1];
    decode(offset, encoded, length, rotation, true, result);
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into result[0].
  private static void decode(int offset, char[] encoded, int length, int rotation, boolean reverse,
      Object[] result) {
    // Each pass sets decoded[i] to offset plus encoded[i], then replaces it with the Character
    // returned by the looked-up method for that char and charKey. It then invokes a second method
    // with state twice. Nothing else advances state.index, so the loop depends on that call to
    // progress.
    try {
      IntTriple state = new IntTriple();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable error;
      decoding: while (true) {
        // All chars are produced; what follows rotates and reverses the finished buffer before
        // storing it.
        if (state.index >= length) {
          if (rotation > 0) {
            int step = decodeStride + 71;
            decodeCursor = step % 128;
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Rotates left by rotation. For "abcde" with shift 2, copy[0..2) lands at the end and
            // copy[2..5) at the front, giving "cdeab". rotation must not exceed length or
            // arraycopy throws.
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
          }
          if (reverse) {
            int step = decodeStride + 49;
            decodeCursor = step % 128;
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              int innerStep = decodeCursor + 83;
              decodeStride = innerStep % 128;
              // Fills reversed from the far end, so "cdeab" becomes "baedc"; the reflective call
              // that follows again advances state.index.
              reversed[state.index] = decoded[length - state.index - 1];
              try {
                Object[] args = {state, state};
                // MethodLookup is keyed by an int id. On a cache miss the method is resolved with
                // a name built by decodeName and the given parameter types.
                Object method = MethodLookup.getCached(-490233314);
                if (method == null) {
                  int slot = 508 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                  int width = Gravity.getAbsoluteGravity(0, 0) + 3;
                  char tag = (char) (22441 - (ViewConfiguration.getTouchSlop() >> 8));
                  byte nameByte = NAME_DATA[1];
                  byte nameSeed = nameByte;
                  method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                      decodeName((byte) (nameByte - 1), nameSeed, (byte) (nameSeed - 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Any failure in the lookup or invocation leaves the loop and is unwrapped below.
                error = e;
                break decoding;
              }
            }
            decoded = reversed;
          }
          result[0] = new String(decoded);
          return;
        }
        state.value = encoded[state.index];
        decoded[state.index] = (char) (offset + state.value);
        int index = state.index;
        char ch = decoded[index];
        int key = charKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) ch;
          Object method = MethodLookup.getCached(590080652);
          if (method == null) {
            int slot = (ViewConfiguration.getScrollBarSize() >> 8) + 448;
            int width = TextUtils.indexOf("", '0', 0, 0) + 7;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char tag = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                + 59491);
            byte nameByte = (byte) (NAME_DATA[1] - 1);
            byte nameSeed = nameByte;
            method = MethodLookup.resolve(slot, width, tag, -1656254702, false,
                decodeName(nameByte, nameSeed, nameSeed), new Class[]{int.class, int.class});
          }
          // invoke wraps exceptions from the target in InvocationTargetException, which the catch
          // stores so the cause can be thrown instead.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        decoded[index] = charValue;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(-490233314);
          if (method == null) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int slot = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 508;
            int width = 2 - TextUtils.lastIndexOf("", '0', 0);
            float tagFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char tag = (char) (22441 - (tagFraction > 0.0F ? 1 : tagFraction == 0.0F ? 0 : -1));
            byte nameByte = NAME_DATA[1];
            byte nameSeed = nameByte;
            method = MethodLookup.resolve(slot, width, tag, 1554761600, false,
                decodeName((byte) (nameByte - 1), nameSeed, (byte) (nameSeed - 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Throws the underlying cause when there is one, so callers see the target method's own
      // exception rather than the reflection wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets checked Throwables leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Builds a reflective method name from NAME_DATA.
  private static String decodeName(byte lengthSeed, byte valueSeed, short positionSeed) {
    // Produces 1 - 2*lengthSeed bytes. The first is 99 - valueSeed, and each later byte subtracts
    // NAME_DATA[position], starting at positionSeed*3 + 4 and moving forward one per byte. With
    // lengthSeed -1 the buffer holds 3 bytes and the loop stops after writing index 2.
    byte[] data = NAME_DATA;
    int position = positionSeed * 3 + 4;
    int current = 99 - valueSeed;
    int scaled = lengthSeed * 2;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int n;
    if (data == null) {
      current = -current + last;
      position++;
      n = 0;
    } else {
      n = 0;
    }
    while (true) {
      out[n] = (byte) current;
      int next = n + 1;
      if (n == last) {
        // The two-argument String constructor uses 0 as the high byte, so each byte becomes a char
        // from 0 to 255.
        return new String(out, 0);
      }
      current = -data[position] + current;
      position++;
      n = next;
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler accepts the throw. The
   * declared return type only lets callers write throw rethrow(...); no value is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

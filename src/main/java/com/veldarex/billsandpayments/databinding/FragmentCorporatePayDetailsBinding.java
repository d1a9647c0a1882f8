/*
 * Binds the corporate payment details layout. Both inflate overloads load the layout and pass its
 * root to bind, which finds the continue-button and payee-details child views, wraps each in its
 * own binding and returns them with the ConstraintLayout root. When a child is absent, bind builds
 * a message through decode and throws NullPointerException with the missing view's resource name
 * appended. decode maps each char through a reflectively loaded method, then rotates and
 * optionally reverses the array. advance and decodeName supply the loop stepping and the method
 * names that MethodLookup.load needs.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentCorporatePayDetailsBinding implements ViewBinding {
  /**
   * Source bytes that decodeName adds up, one per step after the first, when it builds a method
   * name.
   */
  private static final byte[] nameBytes = {};

  /**
   * Passed as the second int argument to the per-char method in decode.
   */
  private static int charKey = -1215772614;

  @NonNull
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final ComponentPayeeDetailsBinding payeeDetails;

  /**
   * Only bind creates instances, and only after both child views have been found.
   */
  private FragmentCorporatePayDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull ComponentPayeeDetailsBinding payeeDetails) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.payeeDetails = payeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporatePayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporatePayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout's own root comes back and not the parent. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_corporate_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporatePayDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block to the error path, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.payee_details;
      View payeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetails == null) {
        break missingId;
      }
      ComponentPayeeDetailsBinding binding_payeeDetails = ComponentPayeeDetailsBinding.bind(payeeDetails);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCorporatePayDetailsBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_payeeDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    float length = PointF.length(0.0F, 0.0F);
    int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 108;
    char[] encoded = {};
    int count = ImageFormat.getBitsPerPixel(0) + 32;
    int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 19;
    Object[] out = new Object[1];
    // decode writes the finished message into out[0]. reverse is true, so the rotated chars are
    // also reversed.
    decode(offset, encoded, count, rotation, true, out);
    throw new NullPointerException(((String) out[0]).intern().concat(missingId));
  }

  // Rebuilds an encoded string through reflectively loaded helpers and stores it in out[0].
  private static void decode(int offset, char[] encoded, int length, int rotation,
      boolean reverse, Object[] out) {
    try {
      // Shared with advance: index drives both loops, value holds the current encoded char and
      // shift holds the rotation.
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      // The loop ends only if the method that advance calls moves state.index forward.
      while (state.index < length) {
        state.value = encoded[state.index];
        chars[state.index] = (char) (offset + state.value);
        int position = state.index;
        char current = chars[position];
        int key = charKey;
        char transformed;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) current;
          // Looks up the method by its key first and loads it only when the cache has no entry.
          Object method = MethodLookup.cached(590080652);
          if (method == null) {
            int first = 447 - MotionEvent.axisFromString("");
            int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char marker = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59490);
            byte zero = (byte) 0;
            method = MethodLookup.load(first, second, marker, -1656254702, false,
                decodeName(zero, zero, (byte) (zero + 1)), new Class[]{int.class, int.class});
          }
          // Invoked statically with the char code and charKey, and the result is cast to
          // Character.
          transformed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Rethrows the wrapped cause when there is one, so the helper's own exception propagates
          // rather than the reflection wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = transformed;
        advance(state, 508 - Drawable.resolveOpacity(0, 0), 2 - ImageFormat.getBitsPerPixel(0),
            (char) (22441 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
      }
      // Rotates left by rotation. For example, with length 5 and shift 2, "abcde" becomes "cdeab".
      // rotation must not exceed length, or arraycopy throws.
      if (rotation > 0) {
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
      }
      // Continuing the example, "cdeab" becomes "baedc".
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = chars[length - state.index - 1];
          advance(state, (ViewConfiguration.getFadingEdgeLength() >> 16) + 508,
              (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3,
              (char) (22441 - TextUtils.indexOf("", "")));
        }
        chars = reversed;
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Lets a checked Throwable leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  // Moves the state to the next position through a reflectively loaded helper.
  private static void advance(IntTriple state, int first, int second, char marker) throws Throwable {
    try {
      // The same state object is passed as both arguments.
      Object[] args = {state, state};
      Object method = MethodLookup.cached(-490233314);
      if (method == null) {
        byte zero = (byte) 0;
        method = MethodLookup.load(first, second, marker, 1554761600, false,
            decodeName(zero, zero, zero), new Class[]{Object.class, Object.class});
      }
      ((Method) method).invoke(null, args);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
  }

  /**
   * Produces half*2+1 bytes. The first is initial+98, and each later one adds nameBytes at the
   * next position. With half 0 the count is 1, so the loop returns after one byte without reading
   * nameBytes.
   */
  private static String decodeName(int start, byte half, byte initial) {
    byte[] source = nameBytes;
    int value = initial + 98;
    int count = half * 2 + 1;
    int position = 3 - start * 3;
    byte[] result = new byte[count];
    int written;
    if (source == null) {
      written = 0;
      value = position + value;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      if (++written == count) {
        // With a high byte of 0, each char equals its byte masked to 0..255.
        return new String(result, 0);
      }
      position++;
      value = source[position] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

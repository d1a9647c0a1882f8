/*
 * Wraps an inflated layout in typed view fields. Both inflate overloads end in bind, which looks
 * up a continue-button child, a text input layout and an edit text by id, and returns a binding
 * around the root. If a lookup fails, bind builds a message prefix through decode and throws it
 * joined with the missing view's resource name. decode fetches its helper methods through
 * MethodCache and names them with buildName, and rethrow lets it pass checked throwables on
 * without declaring them.
 */
package com.veldarex.moreoptions.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import support.CipherState;
import support.MethodCache;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class FragmentBmvCustomerDetailsProductCodeBinding implements ViewBinding {
  // Encoded byte deltas used to build reflective method names.
  private static final byte[] NAME_DATA = {};

  // Masked with 7 below, so 177 & 7 gives a base of 1 and a count of 0 for buildName.
  private static final int NAME_SEED = 177;

  // Key passed to the per-character transform of the string decoder.
  private static int charKey = -1215772535;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout customerProductCode;

  @NonNull
  public final TextInputEditText productCode;

  private FragmentBmvCustomerDetailsProductCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputLayout customerProductCode, @NonNull TextInputEditText productCode) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.customerProductCode = customerProductCode;
    this.productCode = productCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsProductCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the root is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsProductCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, so parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_product_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsProductCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the error below names exactly that view.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.customer_productCode;
      TextInputLayout customerProductCode = ViewBindings.findChildViewById(rootView, id);
      if (customerProductCode == null) {
        break missingId;
      }

      id = R.id.product_code;
      TextInputEditText productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBmvCustomerDetailsProductCodeBinding((ConstraintLayout) rootView,
          binding_componentContinue, customerProductCode, productCode);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = (android.os.Process.myTid() >> 22) + 253;
    char[] encoded = {};
    float complexToFloat = TypedValue.complexToFloat(0);
    // complexToFloat(0) is 0.0, so the sign term is 0 and length is 31.
    int length = 31 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    int rotation = 31 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] result = new Object[1];
    decode(offset, encoded, length, rotation, false, result);
    // The decoded prefix is interned and the resource name of the missing id is appended to it.
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  // Decodes an obfuscated string into out[0]: shifts each char, transforms it reflectively,
  // then optionally rotates and reverses the result.
  private static void decode(int offset, char[] encoded, int length, int rotation,
      boolean reverse, Object[] out) {
    try {
      // The loop only ends once state.index reaches length, and nothing in the loop body changes
      // it except the reflective step call, so that call must advance the index or throw.
      CipherState state = new CipherState();
      char[] decoded = new char[length];
      state.index = 0;
      try {
        while (state.index < length) {
          state.current = encoded[state.index];
          // Each char is shifted by offset first, and the result is then replaced by the transform
          // method's return for (value, charKey), unboxed from a Character.
          decoded[state.index] = (char) (offset + state.current);
          int position = state.index;
          char value = decoded[position];
          int key = charKey;
          Object[] transformArgs = new Object[2];
          transformArgs[1] = key;
          transformArgs[0] = (int) value;
          Object transform = MethodCache.get(590080652);
          if (transform == null) {
            int first = TextUtils.indexOf("", '0', 0) + 449;
            int second = 5 - TextUtils.indexOf("", '0', 0);
            char marker = (char) (59491 - (ViewConfiguration.getPressedStateDuration() >> 16));
            byte base = (byte) 0;
            // buildName(0, 0, 0) starts at value 99 and returns at once with a one-byte name, so
            // NAME_DATA is never read on this path.
            byte count = (byte) base;
            transform = MethodCache.load(first, second, marker, -1656254702, false,
                buildName(base, count, (byte) count), new Class[]{int.class, int.class});
          }
          decoded[position] = (Character) ((Method) transform).invoke(null, transformArgs);

          Object[] stepArgs = {state, state};
          Object step = MethodCache.get(-490233314);
          if (step == null) {
            int first = 508 - TextUtils.getOffsetAfter("", 0);
            int second = 3 - TextUtils.getCapsMode("", 0, 0);
            char marker = (char) (22441 - TextUtils.getTrimmedLength(""));
            byte base = (byte) (NAME_SEED & 7);
            // With base 1 and count 0, buildName returns a one-byte name starting from 98, again
            // without reading NAME_DATA.
            byte count = (byte) (base - 1);
            step = MethodCache.load(first, second, marker, 1554761600, false,
                buildName(base, count, (byte) count), new Class[]{Object.class, Object.class});
          }
          ((Method) step).invoke(null, stepArgs);
        }
        // This rotates the chars left by shift. For example, length 5 and shift 2 turn abcde into
        // cdeab. A shift equal to length leaves the order unchanged, and a shift above length
        // makes arraycopy throw.
        if (rotation > 0) {
          state.shift = rotation;
          char[] copy = new char[length];
          System.arraycopy(decoded, 0, copy, 0, length);
          System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
          System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
        }
        // The only caller passes false, so this branch does not run from bind.
        if (reverse) {
          char[] reversed = new char[length];
          state.index = 0;
          while (state.index < length) {
            reversed[state.index] = decoded[length - state.index - 1];
            // The step method must advance state.index here as well, or the reversal loop never
            // ends.
            Object[] stepArgs = {state, state};
            Object step = MethodCache.get(-490233314);
            if (step == null) {
              int first = 507 - TextUtils.lastIndexOf("", '0', 0, 0);
              float minVolume = AudioTrack.getMinVolume();
              int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
              char marker = (char) (View.resolveSize(0, 0) + 22441);
              byte base = (byte) (NAME_SEED & 7);
              byte count = (byte) (base - 1);
              step = MethodCache.load(first, second, marker, 1554761600, false,
                  buildName(base, count, (byte) count), new Class[]{Object.class, Object.class});
            }
            ((Method) step).invoke(null, stepArgs);
          }
          decoded = reversed;
        }
        out[0] = new String(decoded);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Builds a name from NAME_DATA by accumulating byte deltas.
  private static String buildName(short base, int count, int offset) {
    // The result holds 2 * count + 1 bytes. The first byte is 99 - base, and each later byte adds
    // the next NAME_DATA delta, starting at index 4 - 2 * offset.
    int index = 4 - offset * 2;
    int last = count * 2;
    byte[] data = NAME_DATA;
    int value = 99 - base;
    byte[] result = new byte[last + 1];
    int position = -1;
    if (data == null) {
      index++;
      value = last + value;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // This constructor uses 0 as the high byte, so each byte becomes one char with the same
        // low eight bits.
        return new String(result, 0);
      }
      byte delta = data[index];
      index++;
      value += delta;
    }
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

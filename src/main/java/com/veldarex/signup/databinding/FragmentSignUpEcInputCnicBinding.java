/*
 * Binds the views of the CNIC and passport sign-up layout into typed fields. `inflate` inflates
 * the layout detached, adds it to the parent only when asked, and hands the root to `bind`. `bind`
 * looks up each child by id in a fixed order; on the first missing id it builds a message with
 * `decode` and throws a `NullPointerException` naming that resource. `decode` turns a slice of
 * `cipherChars` into a string through reflective per-character mapping, an optional mask pass,
 * rotation, reversal and shift, while `buildName` supplies method-name strings for the reflective
 * lookups.
 */
package com.veldarex.signup.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSignUpEcInputCnicBinding implements ViewBinding {
  /**
   * Byte table read by `buildName`: from the second output character on, each byte is added to the
   * running value.
   */
  private static final byte[] nameData = {};

  /**
   * Source table for `decode`; when non-null, every entry is mapped through a reflected method
   * before a slice is taken.
   */
  private static char[] cipherChars = new char[] {};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout cnic;

  @NonNull
  public final TextInputEditText cnicField;

  @NonNull
  public final LayoutItemSelectionBinding component;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout passportIl;

  @NonNull
  public final TextInputEditText passportNumber;

  /**
   * Private, so instances come only from `bind`, after every lookup has succeeded.
   */
  private FragmentSignUpEcInputCnicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout cnic, @NonNull TextInputEditText cnicField,
      @NonNull LayoutItemSelectionBinding component,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputLayout passportIl, @NonNull TextInputEditText passportNumber) {
    this.rootView = rootView;
    this.cnic = cnic;
    this.cnicField = cnicField;
    this.component = component;
    this.componentContinue = componentContinue;
    this.passportIl = passportIl;
    this.passportNumber = passportNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEcInputCnicBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEcInputCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` is passed so the view is added explicitly below; `parent` must be non-null whenever
    // `attachToParent` is true, or `addView` throws.
    View root = inflater.inflate(R.layout.fragment_sign_up_ec_input_cnic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEcInputCnicBinding bind(@NonNull View rootView) {
    int id;
    // Each `break` leaves `id` holding the id whose lookup failed, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.cnic;
      TextInputLayout cnic = ViewBindings.findChildViewById(rootView, id);
      if (cnic == null) {
        break missingId;
      }

      id = R.id.cnicField;
      TextInputEditText cnicField = ViewBindings.findChildViewById(rootView, id);
      if (cnicField == null) {
        break missingId;
      }

      id = R.id.component;
      // The view under this id is wrapped by its own binding's `bind`, which does its own lookups
      // inside that view.
      View component = ViewBindings.findChildViewById(rootView, id);
      if (component == null) {
        break missingId;
      }
      LayoutItemSelectionBinding binding_component = LayoutItemSelectionBinding.bind(component);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.passport_il;
      TextInputLayout passportIl = ViewBindings.findChildViewById(rootView, id);
      if (passportIl == null) {
        break missingId;
      }

      id = R.id.passport_number;
      TextInputEditText passportNumber = ViewBindings.findChildViewById(rootView, id);
      if (passportNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `ConstraintLayout`; any other root type throws
      // `ClassCastException`.
      return new FragmentSignUpEcInputCnicBinding((ConstraintLayout) rootView, cnic, cnicField,
          binding_component, binding_componentContinue, passportIl, passportNumber);
    }
    // `getResourceName` returns the full package-qualified name, such as `package:id/entry`.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    decode(new int[] {}, null, true, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string from the cipher table into out[0].
  private static void decode(int[] keys, byte[] mask, boolean reverse, Object[] out) {
    try {
      IntHolder2 holder = new IntHolder2();
      // `keys` holds offset, length, shift and rotation in that order, so it needs at least four
      // elements.
      int offset = keys[0];
      int length = keys[1];
      int shift = keys[2];
      int rotation = keys[3];
      char[] table = cipherChars;
      if (table != null) {
        char[] mapped = new char[table.length];
        for (int i = 0; i < table.length; i++) {
          try {
            // The reflected method is looked up in a cache first; when absent, it is resolved from
            // arguments computed by platform calls, with one `int` parameter.
            Object method = MethodLookup.getCached(848394456);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = MethodLookup.resolve(78 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                  (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6,
                  (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10756), -1929568954, false,
                  buildName((byte) -1, (byte) 0, (byte) 0), new Class[] {int.class});
            }
            // A null receiver means a static method; its result is cast to `Character`.
            mapped[i] = (Character) ((Method) method).invoke(null, (int) table[i]);
          } catch (Throwable e) {
            // `unwrap` pulls out the cause, so the caller sees the exception thrown inside the
            // invoked method.
            throw unwrap(e);
          }
        }
        table = mapped;
      }

      char[] result = new char[length];
      // Throws if `offset + length` runs past the table's end.
      System.arraycopy(table, offset, result, 0, length);

      // `mask` needs at least `length` entries. Entry 1 selects one two-argument method and any
      // other value selects a second one; both receive the current character and the previous
      // output.
      if (mask != null) {
        char[] masked = new char[length];
        holder.value = 0;
        char previous = '\0';
        while (holder.value < length) {
          boolean flagged = mask[holder.value] == 1;
          int index = holder.value;
          char current = result[holder.value];
          try {
            Object method;
            if (flagged) {
              method = MethodLookup.getCached(-712647920);
              if (method == null) {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                method = MethodLookup.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 484,
                    6 - View.MeasureSpec.getMode(0),
                    (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 33511), 1810480782, false,
                    buildName((byte) -1, (byte) 2, (byte) 0), new Class[] {int.class, int.class});
              }
            } else {
              method = MethodLookup.getCached(2099920266);
              if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                method = MethodLookup.resolve((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 71,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
                    (char) (18001 - (android.os.Process.myTid() >> 22)), -1018800108, false,
                    "", new Class[] {int.class, int.class});
              }
            }
            masked[index] = (Character) ((Method) method).invoke(null, (int) current, (int) previous);
          } catch (Throwable e) {
            throw unwrap(e);
          }
          // Each output character feeds the next step, so every character depends on all the ones
          // before it.
          previous = masked[holder.value];
          try {
            Object method = MethodLookup.getCached(541561906);
            if (method == null) {
              method = MethodLookup.resolve(460 - (KeyEvent.getMaxKeyCode() >> 16),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                  (char) (54378 - MotionEvent.axisFromString("")), -1641287252, false,
                  buildName((byte) -1, (byte) 1, (byte) 0), new Class[] {Object.class, Object.class});
            }
            // Advances the holder's index.
            ((Method) method).invoke(null, holder, holder);
          } catch (Throwable e) {
            throw unwrap(e);
          }
        }
        result = masked;
      }

      // Rotates left by `rotation`, which must not exceed `length`. For example, "abcde" with
      // rotation 2: "ab" goes to positions 3–4 and "cde" to positions 0–2, giving "cdeab".
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - rotation, rotation);
        System.arraycopy(copy, rotation, result, 0, length - rotation);
      }

      // Reversal runs after rotation, so swapping these two steps would give a different string.
      if (reverse) {
        char[] reversed = new char[length];
        for (holder.value = 0; holder.value < length; holder.value++) {
          reversed[holder.value] = result[length - holder.value - 1];
        }
        result = reversed;
      }

      // Subtracts `shift` from each code unit; for example, 100 with shift 3 gives 97.
      if (shift > 0) {
        for (holder.value = 0; holder.value < length; holder.value++) {
          result[holder.value] = (char) (result[holder.value] - shift);
        }
      }

      out[0] = new String(result);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through `rethrow` unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the cause when there is one, such as the target of an `InvocationTargetException`, and
   * otherwise returns `e` itself.
   */
  private static Throwable unwrap(Throwable e) {
    Throwable cause = e.getCause();
    return cause != null ? cause : e;
  }

  private static String buildName(int start, byte seed, short size) {
    // The first character's value is 106 minus twice `seed`; for example, seed 0 gives 106 and
    // seed 2 gives 102.
    int value = 106 - seed * 2;
    int index = start + 4;
    byte[] data = nameData;
    // `size` 0 gives length 1, so the loop writes one byte and returns before ever reading `data`.
    int length = 1 - size * 2;
    byte[] chars = new byte[length];
    int count = 0;
    // With no table, the start index is folded into the first value.
    if (data == null) {
      value = index + value;
    }
    while (true) {
      chars[count] = (byte) value;
      count++;
      index++;
      if (count == length) {
        // The deprecated high-byte constructor with 0 widens each byte to a char whose high byte
        // is zero.
        return new String(chars, 0);
      }
      // Each later character is the previous value plus the next table byte, read from `start + 5`
      // onward.
      value = data[index] + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to `T` lets checked exceptions escape undeclared; the `RuntimeException`
    // return type lets callers write `throw rethrow(...)`.
    throw (T) thrown;
  }
}

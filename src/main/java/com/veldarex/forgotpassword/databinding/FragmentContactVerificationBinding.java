/*
 * Binds the views of the contact-verification layout to typed fields, so callers reach the header,
 * the continue component and the email and mobile inputs without repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and stops at the first
 * one that is absent. On a miss, bind gets message text from decode and throws a
 * NullPointerException that ends with the missing resource's name. decode builds that text one
 * character at a time through methods fetched with MethodLookup, and buildName supplies the names
 * used to resolve them.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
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
import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueBlackBinding;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentContactVerificationBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};

  /**
   * Passed as the second argument of the per-character transform that decode calls for each
   * character.
   */
  private static int charKey;

  static {
    charKey = -1215772486;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignupHeaderBinding compSignupHeader;

  @NonNull
  public final ComponentContinueBlackBinding componentContinue;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailIl;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileIl;

  /**
   * Private, so bind is the only place that creates instances, and only after every view has been
   * found.
   */
  private FragmentContactVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignupHeaderBinding compSignupHeader,
      @NonNull ComponentContinueBlackBinding componentContinue,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailIl,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileIl) {
    this.rootView = rootView;
    this.compSignupHeader = compSignupHeader;
    this.componentContinue = componentContinue;
    this.email = email;
    this.emailIl = emailIl;
    this.mobile = mobile;
    this.mobileIl = mobileIl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root rather than the parent, so
    // bind gets the right view. Adding it afterwards needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the id of the first missing view in id, which the code after this block
    // turns into the error message.
    missingId: {
      id = R.id.comp_signup_header;
      View compSignupHeader = ViewBindings.findChildViewById(rootView, id);
      if (compSignupHeader == null) {
        break missingId;
      }
      // The nested header binding is bound as soon as its view is found, so its own lookup runs
      // before the later ids are checked.
      SignupHeaderBinding binding_compSignupHeader = SignupHeaderBinding.bind(compSignupHeader);

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueBlackBinding binding_componentContinue = ComponentContinueBlackBinding.bind(componentContinue);

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_il;
      TextInputLayout emailIl = ViewBindings.findChildViewById(rootView, id);
      if (emailIl == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_il;
      TextInputLayout mobileIl = ViewBindings.findChildViewById(rootView, id);
      if (mobileIl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentContactVerificationBinding((ConstraintLayout) rootView, binding_compSignupHeader,
          binding_componentContinue, email, emailIl, mobile, mobileIl);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // decode writes its result into message[0], which is read on the next line.
    decode(235 - MotionEvent.axisFromString(""), new char[]{}, AndroidCharacter.getMirror('0') - 17,
        8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), true, message);
    // The decoded text is interned and the missing resource name appended to it.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an encoded character table into a string and stores it in out[0].
  private static void decode(int offset, char[] input, int length, int rotation, boolean reverse,
      Object[] out) {
    try {
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      Throwable error;
      // The loop handles one character per pass until state.index reaches length. After that, the
      // optional rotation and reversal are applied and out[0] is set.
      decoding: while (true) {
        if (state.index >= length) {
          // The rotation moves the first rotation characters to the end. For length 5 and rotation
          // 2, cdeab comes from abcde: copy[2..4] lands at 0..2 and copy[0..1] at 3..4.
          if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
          }
          // The reversal mirrors the array, so cdeab becomes baedc, with reversed[i] taken from
          // chars[length-i-1].
          if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              reversed[state.index] = chars[length - state.index - 1];
              try {
                Object[] args = {state, state};
                // If getCached returns null, the method is resolved from a buildName result and a
                // signature of two Object parameters.
                Object method = MethodLookup.getCached(-490233314);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int first = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 508;
                  int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                  char third = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 22441);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = MethodLookup.resolve(first, second, third, 1554761600, false,
                      buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
                }
                // Advances state.index
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decoding;
              }
            }
            chars = reversed;
          }
          out[0] = new String(chars);
          return;
        }
        // The raw input character is kept in state.value and shifted by offset. For example,
        // offset 10 and input 65 give 75 before the transform.
        state.value = input[state.index];
        chars[state.index] = (char) (offset + state.value);
        int position = state.index;
        char current = chars[position];
        int key = charKey;
        char transformed;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) current;
          Object method = MethodLookup.getCached(590080652);
          if (method == null) {
            int first = KeyEvent.getDeadChar(0, 0) + 448;
            int second = -16777210 - Color.rgb(0, 0, 0);
            char third = (char) (TextUtils.lastIndexOf("", '0', 0) + 59492);
            byte zero = (byte) 0;
            byte same = (byte) zero;
            method = MethodLookup.resolve(first, second, third, -1656254702, false,
                buildName(zero, same, (byte) same), new Class[]{int.class, int.class});
          }
          // The reflected method takes the character and charKey as ints and returns a boxed
          // Character, which replaces the shifted value.
          transformed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        chars[position] = transformed;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCached(-490233314);
          if (method == null) {
            int first = (ViewConfiguration.getTapTimeout() >> 16) + 508;
            int second = 2 - TextUtils.lastIndexOf("", '0');
            char third = (char) (22489 - AndroidCharacter.getMirror('0'));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            method = MethodLookup.resolve(first, second, third, 1554761600, false,
                buildName(zero, one, (byte) (one - 1)), new Class[]{Object.class, Object.class});
          }
          // Advances state.index
          ((Method) method).invoke(null, args);
          // The loop continues only after the index has advanced; any throwable leaves the loop
          // with error set.
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is rethrown when present and the wrapper is thrown otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // sneakyThrow never returns; its return type only lets this line be written as a throw
      // statement.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a short name from NAME_BYTES, starting at the given seed values.
  private static String buildName(short count, short start, short position) {
    // index, current and size are all derived from the three arguments. With count 0, size is 1,
    // so the loop writes a single byte and returns before reading source.
    int index = position * 3 + 4;
    int current = 99 - start;
    byte[] source = NAME_BYTES;
    int size = 1 - count * 2;
    byte[] result = new byte[size];
    int written;
    // Only when source is null is the start value raised by size and the read position moved on by
    // one.
    if (source == null) {
      current = size + current;
      index++;
      written = 0;
    } else {
      written = 0;
    }
    // Each pass stores current, then adds the next source byte to get the following value, and
    // stops once size bytes are written.
    while (true) {
      int next = written + 1;
      result[written] = (byte) current;
      if (next == size) {
        // The String(byte[], int) constructor maps each byte to a char whose high byte is the
        // given 0.
        return new String(result, 0);
      }
      current += source[index];
      index++;
      written = next;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is rethrown unchanged even when it is a
    // checked exception.
    throw (T) thrown;
  }
}

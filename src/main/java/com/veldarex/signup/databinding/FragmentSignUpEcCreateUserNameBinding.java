/*
 * Inflates or wraps the sign-up user-name layout and holds its five child views as final fields,
 * so callers reach them without their own lookups. Both inflate overloads end in bind, which is
 * the only place instances are created. bind checks each id in a fixed order and, at the first
 * missing view, throws a NullPointerException whose message is the decodeString result followed by
 * that view's resource name. decodeString turns the shared encodedChars table into text through
 * methods resolved at run time, and buildName forms method names from NAME_BYTES.
 */
package com.veldarex.signup.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSignUpEcCreateUserNameBinding implements ViewBinding {
  /**
   * Byte table read by buildName. Each byte after the first is found by subtracting the next table
   * entry from the previous value.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Character table that decodeString maps, slices and rearranges to produce its output string.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included layout, built by ComponentContinueButtonBinding.bind rather than held
   * as a plain view.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView txtMustBeBetween5To25Characters;

  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputEditText userNameField;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a non-null view.
   */
  private FragmentSignUpEcCreateUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue,
      @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView txtMustBeBetween5To25Characters,
      @NonNull TextInputLayout userName, @NonNull TextInputEditText userNameField) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.tvError = tvError;
    this.txtMustBeBetween5To25Characters = txtMustBeBetween5To25Characters;
    this.userName = userName;
    this.userNameField = userNameField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEcCreateUserNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEcCreateUserNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sign_up_ec_create_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEcCreateUserNameBinding bind(@NonNull View rootView) {
    // Breaking out of this block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout is bound at once, so its own bind can throw before the later ids here
      // are checked.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.txtMustBeBetween5To25Characters;
      AppCompatTextView txtMustBeBetween5To25Characters = ViewBindings.findChildViewById(rootView, id);
      if (txtMustBeBetween5To25Characters == null) {
        break missingId;
      }

      id = R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameField;
      TextInputEditText userNameField = ViewBindings.findChildViewById(rootView, id);
      if (userNameField == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSignUpEcCreateUserNameBinding((ConstraintLayout) rootView,
          binding_componentContinue, tvError, txtMustBeBetween5To25Characters, userName,
          userNameField);
    }
    // getResourceName returns the full name in the form package:type/entry, such as
    // pkg:id/tvError, and this is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] keyParams = {};
    byte[] keyFlags = {};
    Object[] decoded = new Object[1];
    // Runs with reverse false. The resulting text is read back from decoded[0] as the message
    // prefix.
    decodeString(keyParams, keyFlags, false, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string from encodedChars and stores it in out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    // Every throwable in the body, including checked reflection exceptions, is caught at the end
    // and rethrown unchanged through sneakyThrow.
    try {
      IntHolder2 index = new IntHolder2();
      // params must hold at least four entries: start offset, output length, per-char shift and
      // left-rotation amount.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = encodedChars;
      // Each table char is passed through a reflectively resolved single-int method. MethodLookup
      // caches the Method by key, so resolve runs only on a cache miss.
      if (source != null) {
        int sourceLength = source.length;
        char[] decodedSource = new char[sourceLength];
        for (int i = 0; i < sourceLength; i++) {
          char encoded = source[i];
          char value;
          try {
            Object[] args = {(int) encoded};
            Object method = MethodLookup.getCached(848394456);
            if (method == null) {
              long uptimeMillis = SystemClock.uptimeMillis();
              int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 77;
              int second = TextUtils.indexOf("", "", 0) + 6;
              char third = (char) (ExpandableListView.getPackedPositionType(0L) + 10756);
              byte seed = 0;
              byte offsetSeed = seed;
              method = MethodLookup.resolve(first, second, third, -1929568954, false,
                  buildName(seed, offsetSeed, (byte) (offsetSeed + 2)), new Class[]{int.class});
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps the callee's exception in InvocationTargetException. Rethrowing
            // the cause brings back the exception that actually happened.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedSource[i] = value;
        }
        source = decodedSource;
      }
      char[] chars = new char[length];
      // Takes length chars starting at offset. offset + length must not exceed the table length,
      // or arraycopy throws.
      System.arraycopy(source, offset, chars, 0, length);
      // For each position, flags selects one of two resolved two-int methods. Both combine the
      // current char with the previously produced char, so each output depends on the one before
      // it.
      if (flags != null) {
        char[] mixed = new char[length];
        index.value = 0;
        char previous = '\0';
        while (index.value < length) {
          if (flags[index.value] == 1) {
            int position = index.value;
            char current = chars[index.value];
            char value;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = MethodLookup.getCached(-712647920);
              if (method == null) {
                int first = 484 - KeyEvent.getDeadChar(0, 0);
                int second = View.MeasureSpec.getMode(0) + 6;
                char third = (char) (33512 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte seed = 0;
                byte offsetSeed = seed;
                method = MethodLookup.resolve(first, second, third, 1810480782, false,
                    buildName(seed, offsetSeed, offsetSeed), new Class[]{int.class, int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            mixed[position] = value;
          } else {
            int position = index.value;
            char current = chars[index.value];
            char value;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = MethodLookup.getCached(2099920266);
              if (method == null) {
                int first = 71 - TextUtils.indexOf("", '0', 0);
                float minVolume = AudioTrack.getMinVolume();
                long uptimeMillis = SystemClock.uptimeMillis();
                method = MethodLookup.resolve(first,
                    6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (char) (18002 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    -1018800108, false, "", new Class[]{int.class, int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            mixed[position] = value;
          }
          // Feeds the char just produced, not the input char, into the next step.
          previous = mixed[index.value];
          try {
            // The loop has no increment of its own. It ends only if this call advances
            // index.value, which is why the shared holder is passed in.
            Object[] args = {index, index};
            Object method = MethodLookup.getCached(541561906);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int first = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 460;
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
              char third = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54379);
              byte seed = 0;
              byte offsetSeed = seed;
              method = MethodLookup.resolve(first, second, third, -1641287252, false,
                  buildName(seed, offsetSeed, (byte) (offsetSeed + 1)),
                  new Class[]{Object.class, Object.class});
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
        chars = mixed;
      }
      // Rotates left by rotation, which must not exceed length. For example, length 5 and rotation
      // 2 give split 3: copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], so abcde
      // becomes cdeab.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      }
      if (reverse) {
        char[] reversed = new char[length];
        // index.value doubles as the loop counter here, and the holder is no longer needed for
        // anything else.
        for (index.value = 0; index.value < length; index.value++) {
          reversed[index.value] = chars[length - index.value - 1];
        }
        chars = reversed;
      }
      // Subtracts shift from every char, with char arithmetic wrapping below zero.
      if (shift > 0) {
        for (index.value = 0; index.value < length; index.value++) {
          chars[index.value] = (char) (chars[index.value] - shift);
        }
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a reflective member name from NAME_BYTES.
  private static String buildName(short countSeed, byte indexSeed, short valueSeed) {
    byte[] source = NAME_BYTES;
    int length = 1 - countSeed * 4;
    int value = valueSeed * 2 + 102;
    int index = indexSeed * 2 + 4;
    byte[] result = new byte[length];
    done: {
      int delta;
      int position;
      // Without a table, the first delta is the output length and writing starts at position 0
      // instead of 1.
      if (source == null) {
        delta = length;
        position = 0;
      } else {
        position = 1;
        result[0] = (byte) value;
        if (position == length) {
          break done;
        }
        delta = source[index];
      }
      while (true) {
        // Each further byte is the previous value minus the current delta, and the table index
        // steps forward one entry per byte.
        value += -delta;
        index++;
        result[position++] = (byte) value;
        if (position == length) {
          break;
        }
        delta = source[index];
      }
    }
    // Uses the String(byte[], int hibyte) constructor: each char gets high byte 0 and the byte's
    // value as its low byte, with no charset decoding.
    return new String(result, 0);
  }

  /**
   * Because of type erasure the cast to T is never checked, so the original throwable propagates
   * unwrapped even when it is checked. The RuntimeException return type lets callers write throw
   * sneakyThrow(...) so the compiler sees the path end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

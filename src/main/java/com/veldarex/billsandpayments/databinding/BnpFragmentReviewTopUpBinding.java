/*
 * Binds the layout for reviewing a top-up. The inflate methods inflate the layout and pass its
 * root to bind. bind finds two included child views by id, wraps each in its own binding, and
 * builds an instance around the root. If either child is missing, bind throws a
 * NullPointerException whose message is a prefix built at runtime by decodeString, joined to the
 * missing view's resource name. decodeString maps a shared character table through methods looked
 * up by reflection, then chains, rotates, reverses and shifts a slice of it.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentReviewLayoutBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import app.reflect.MethodLookup;

@SuppressWarnings({"DanglingJavadoc","unused","UnusedDeclaration"})
public final class BnpFragmentReviewTopUpBinding implements ViewBinding {
  // Bytes that decodeName adds up one by one to build a method name.
  private static final byte[] nameBytes = {};

  // Character table that decodeString maps and then slices; it is a mutable static field read
  // without locking.
  private static char[] encodedChars = {};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentReviewLayoutBinding includeComponentReview;

  @NonNull
  public final ComponentContinueButtonBinding includeContinue;

  // Private, so instances come only from bind.
  private BnpFragmentReviewTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentReviewLayoutBinding includeComponentReview,
      @NonNull ComponentContinueButtonBinding includeContinue) {
    this.rootView = rootView;
    this.includeComponentReview = includeComponentReview;
    this.includeContinue = includeContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnpFragmentReviewTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BnpFragmentReviewTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned view the layout root; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.bnp_fragment_review_top_up, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnpFragmentReviewTopUpBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error path.
    missingId: {
      id = R.id.include_component_review;
      View includeComponentReview = ViewBindings.findChildViewById(rootView, id);
      if (includeComponentReview == null) {
        break missingId;
      }
      ComponentReviewLayoutBinding binding_includeComponentReview = ComponentReviewLayoutBinding.bind(includeComponentReview);

      id = R.id.include_continue;
      View includeContinue = ViewBindings.findChildViewById(rootView, id);
      if (includeContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_includeContinue = ComponentContinueButtonBinding.bind(includeContinue);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BnpFragmentReviewTopUpBinding((ConstraintLayout) rootView,
          binding_includeComponentReview, binding_includeContinue);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is stored encoded and decoded at runtime.
    Object[] decoded = new Object[1];
    decodeString(new int[]{}, new byte[]{}, false, decoded);
    // Produces the decoded prefix followed by a name of the form "pkg:id/include_continue".
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes a slice of the encoded character table into out[0].
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      IntHolder2 cursor = new IntHolder2();
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];

      // Map every table character through a method resolved at runtime.
      char[] table = encodedChars;
      if (table != null) {
        int tableLength = table.length;
        char[] mapped = new char[tableLength];
        for (int i = 0; i < tableLength; i++) {
          try {
            Object[] args = {(int) table[i]};
            // The method is looked up in a cache by its key first and loaded only when the cache
            // misses.
            Object method = MethodLookup.getCachedMethod(848394456);
            if (method == null) {
              method = MethodLookup.loadMethod(
                  78 - TextUtils.getCapsMode("", 0, 0),
                  6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                  (char) (10756 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                  -1929568954, false, decodeName(0, (byte) 0, (short) 0),
                  new Class[]{int.class});
            }
            // A null receiver means the invoked method must be static; its boxed Character result
            // is unboxed here.
            mapped[i] = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps exceptions in InvocationTargetException, so the cause is rethrown
            // to surface the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        table = mapped;
      }

      char[] chars = new char[length];
      // start + length must not exceed the table length, or arraycopy throws
      // ArrayIndexOutOfBoundsException.
      System.arraycopy(table, start, chars, 0, length);

      // Each character is combined with the previous decoded one; the flag picks the method.
      if (flags != null) {
        char[] decoded = new char[length];
        cursor.value = 0;
        // The first character is combined with '\0'.
        char previous = '\0';
        while (cursor.value < length) {
          boolean flagged = flags[cursor.value] == 1;
          int index = cursor.value;
          char current = chars[cursor.value];
          try {
            Object[] args = new Object[2];
            // The current character is passed first and the previous one second.
            args[1] = (int) previous;
            args[0] = (int) current;
            Object method;
            if (flagged) {
              method = MethodLookup.getCachedMethod(-712647920);
              if (method == null) {
                method = MethodLookup.loadMethod(
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 484,
                    (android.os.Process.myPid() >> 22) + 6,
                    (char) (33513 - Long.signum(SystemClock.uptimeMillis())),
                    1810480782, false, decodeName(0, (byte) 0, (short) 2),
                    new Class[]{int.class, int.class});
              }
            } else {
              method = MethodLookup.getCachedMethod(2099920266);
              if (method == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                method = MethodLookup.loadMethod(
                    72 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    6 - TextUtils.getOffsetAfter("", 0),
                    (char) (18002 - Long.signum(SystemClock.uptimeMillis())),
                    -1018800108, false, "",
                    new Class[]{int.class, int.class});
              }
            }
            decoded[index] = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The previous value is taken from the decoded output, not the input, so each character
          // depends on every character before it.
          previous = decoded[cursor.value];
          // Advances the cursor.
          try {
            // Nothing else in this loop changes cursor.value, so the loop ends only if this call
            // advances it.
            Object[] args = {cursor, cursor};
            Object method = MethodLookup.getCachedMethod(541561906);
            if (method == null) {
              float value = TypedValue.complexToFloat(0);
              method = MethodLookup.loadMethod(
                  460 - TextUtils.indexOf("", "", 0),
                  (value > 0.0F ? 1 : value == 0.0F ? 0 : -1) + 6,
                  (char) (54379 - View.combineMeasuredStates(0, 0)),
                  -1641287252, false, decodeName(0, (byte) 0, (short) 1),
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
        chars = decoded;
      }

      // Moves the first rotation characters to the end. For example, "abcde" with rotation 2 gives
      // split 3, and the result is "cdeab". rotation must not exceed length.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      }

      if (reverse) {
        char[] reversed = new char[length];
        cursor.value = 0;
        while (cursor.value < length) {
          reversed[cursor.value] = chars[length - cursor.value - 1];
          cursor.value++;
        }
        chars = reversed;
      }

      // Subtracts shift from each character; with shift 3, 'd' becomes 'a'.
      if (shift > 0) {
        cursor.value = 0;
        while (cursor.value < length) {
          chars[cursor.value] = (char) (chars[cursor.value] - shift);
          cursor.value++;
        }
      }

      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Any throwable, checked ones from invoke included, passes through without being declared.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name used for the runtime lookup.
  private static String decodeName(int count, byte start, short seed) {
    // The result has count * 2 + 1 bytes. The first byte is the starting value, and each later
    // byte adds source[position] to a running sum. With count 0, the loop stores one byte and
    // returns without reading source.
    int last = count * 2;
    byte[] source = nameBytes;
    int value = 106 - seed * 2;
    int position = 4 - start * 2;
    byte[] result = new byte[last + 1];
    int index = -1;
    // With a null source, the starting value comes from position plus last instead of from seed.
    if (source == null) {
      value = position + last;
      position++;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      if (index == last) {
        // This String constructor uses 0 as the high byte of every character, so each byte becomes
        // one character.
        return new String(result, 0);
      }
      value = source[position] + value;
      position++;
    }
  }

  // Erasure makes the cast a no-op, so the original throwable is rethrown unchanged while the
  // compiler treats it as unchecked. The return type lets callers write "throw sneakyThrow(e)".
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

/*
 * Binds the corporate payment review layout. Its two children are included layouts, each wrapped
 * in its own generated binding. inflate always inflates without attaching, then optionally adds
 * the root to the parent, and passes it to bind. bind resolves both ids, or throws a
 * NullPointerException made of a decodeString result followed by the missing resource name.
 * decodeString permutes the input with CharPermuter, then maps each character after the first four
 * through reflectively resolved methods. Static flowCounter and flowState change modulo 128 across
 * calls and are shared by all instances.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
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
import com.veldarex.shared.databinding.ComponentProceedToPayButtonBinding;
import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentCorporatePaymentReviewBinding implements ViewBinding {
  /**
   * Byte table that buildName reads from index start * 3 + 4 onward.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeCounter;
  private static int decodeState;
  // Control-flow counters; the unreachable traps below depend on their parity.
  private static int flowCounter;
  private static int flowState;
  /**
   * Passed to CharPermuter.permute after an XOR with a constant, and passed unchanged as the key
   * argument for each character.
   */
  private static long decodeKey;

  /**
   * Root returned by getRootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentProceedToPayButtonBinding componentContinue;

  @NonNull
  public final LayoutReviewPaymentBinding reviewPaymentLayout;

  static {
    NAME_SEED = 218;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    decodeKey = -680400284204962349L;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // getRootLayout writes only flowCounter, so nextStep still reads the flowState seen here. With
    // flowState 1, step is 42, getRootLayout's step is 120 (even), and nextStep is 10 (even), so
    // root is returned.
    int step = flowState + 41;
    flowCounter = step % 128;
    ConstraintLayout root = getRootLayout();
    int nextStep = flowState + 9;
    flowCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  private FragmentCorporatePaymentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayButtonBinding componentContinue,
      @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.reviewPaymentLayout = reviewPaymentLayout;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = flowState + 119;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentCorporatePaymentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowState + 113;
    flowCounter = step % 128;
    // The attachToParent argument comes from the parity of step. With parent null, a true value
    // would reach addView on null.
    return inflate(inflater, null, step % 2 != 0);
  }

  // Decodes a string from the given characters through reflectively resolved methods.
  private static void decodeString(int offset, char[] encoded, Object[] out) {
    try {
      // The permuter's index and offset fields are shared with the step method invoked at the end
      // of each iteration. The loop relies on that call to advance index.
      CharPermuter permuter = new CharPermuter();
      char[] chars = CharPermuter.permute(FragmentCorporatePaymentReviewBinding.decodeKey
          ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.index = 4;
      while (permuter.index < chars.length) {
        int step = decodeCounter + 67;
        decodeState = step % 128;
        // offset trails index by four and is passed as the second long argument.
        permuter.offset = permuter.index - 4;
        int position = permuter.index;
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long shift = permuter.offset;
        long key = FragmentCorporatePaymentReviewBinding.decodeKey;
        Throwable error;
        failed: {
          char decodedChar;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = shift;
            args[0] = mixed;
            Object method = MethodLookup.getCached(-212998403);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              int firstArg = 106 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              int secondArg = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
              char charArg = (char) (53785 - (android.os.Process.myPid() >> 22));
              byte nameBase = (byte) 0;
              byte nameStep = (byte) nameBase;
              method = MethodLookup.resolve(firstArg, secondArg, charArg, 1294041955, false,
                  buildName(nameBase, nameStep, (byte) nameStep),
                  new Class[]{long.class, long.class, long.class});
            }
            // The result is unboxed as a Character and written back in place, so later iterations
            // see decoded values in positions of four or more.
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          chars[position] = decodedChar;
          try {
            Object[] args = {permuter, permuter};
            Object method = MethodLookup.getCached(1863778244);
            if (method == null) {
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = MethodLookup.resolve((fraction > 0.0F ? 1
                  : fraction == 0.0F ? 0 : -1) + 60, 5 - MotionEvent.axisFromString(""),
                  (char) ((ViewConfiguration.getTapTimeout() >> 16) + 43249), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          int nextStep = decodeCounter + 115;
          decodeState = nextStep % 128;
          continue;
        }
        // The InvocationTargetException cause is rethrown when present, so callers see the
        // target's own exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Skips the four-char prefix. Fewer than four chars gives a negative count, and the String
      // constructor throws.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public static FragmentCorporatePaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 101;
    flowCounter = step % 128;
    // The layout is inflated with attach set to false, so that bind receives the layout's own
    // root. The manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_corporate_payment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int nextStep = flowCounter + 17;
      flowState = nextStep % 128;
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporatePaymentReviewBinding bind(@NonNull View rootView) {
    int step = flowCounter + 67;
    flowState = step % 128;
    int id;
    // id keeps the last id tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class. A missing child inside it
      // fails in that class's bind.
      ComponentProceedToPayButtonBinding binding_componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinue);

      id = R.id.review_payment_layout;
      View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentLayout == null) {
        break missingId;
      }
      LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      FragmentCorporatePaymentReviewBinding binding = new FragmentCorporatePaymentReviewBinding(
          (ConstraintLayout) rootView, binding_componentContinue, binding_reviewPaymentLayout);
      int nextStep = flowCounter + 103;
      flowState = nextStep % 128;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    long threadTime = SystemClock.currentThreadTimeMillis();
    // offset becomes -1, 0 or 1 depending on how thread CPU time compares with -1.
    int offset = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(offset, encoded, decoded);
    // The message is the interned decoded prefix followed by the full resource name.
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  private static String buildName(byte start, int step, short length) {
    int position = start * 3 + 4;
    int last = length * 2;
    int value = 67 - step * 3;
    byte[] bytes = NAME_BYTES;
    byte[] result = new byte[last + 1];
    int index = -1;
    if (bytes == null) {
      int nextPosition = position;
      nextPosition++;
      index = -1;
      value = position + last;
      position = nextPosition;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      if (index == last) {
        return new String(result, 0);
      }
      byte current = bytes[position];
      position++;
      value = current + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast never fails. The declared return type only lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}

/*
 * Binds the views of the fragment_add_isp_bill layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload ends in bind, which finds each child by id,
 * wraps included layouts in their own bindings and builds the instance. If a required view is
 * absent, bind throws a NullPointerException whose message is a prefix built by decodeChars
 * followed by the missing view's resource name. decodeChars gets its per-character methods through
 * MethodLookup, using names produced by buildName. Every method updates the shared static counters
 * flowState, flowStep, decodeState and decodeStep.
 */
package com.veldarex.shared.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Instances come only from bind through the private constructor, and bind passes only views it
 * found, so every field is non-null once an instance exists.
 */
public final class FragmentAddIspBillBinding implements ViewBinding {
  // Source bytes for the single-character method names built by buildName.
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  // Counters driving the branch checks inside decodeChars.
  private static int decodeState;
  private static int decodeStep;

  // Counters driving the branch checks in the binding methods.
  private static int flowState;
  private static int flowStep;

  /**
   * Passed with each character as the second argument to the per-character method that decodeChars
   * resolves.
   */
  private static int keySalt;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included item-selection layout; bind runs its bind on the view with id
   * component, so its children are resolved at the same time.
   */
  @NonNull
  public final LayoutItemSelectionBinding component;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputEditText consumerNumber;

  @NonNull
  public final TextInputLayout consumerNumberIl;

  @NonNull
  public final Group group;

  static {
    NAME_SEED = 80;
    decodeState = 0;
    decodeStep = 1;
    flowState = 0;
    flowStep = 1;
    keySalt = -1215772585;
  }

  private FragmentAddIspBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemSelectionBinding component,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputEditText consumerNumber, @NonNull TextInputLayout consumerNumberIl,
      @NonNull Group group) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
    this.consumerNumber = consumerNumber;
    this.consumerNumberIl = consumerNumberIl;
    this.group = group;
  }

  @Override
  @NonNull
  public View getRoot() {
    int step = flowStep + 123;
    // Each counter update takes the remainder mod 128 of a non-negative sum, so these counters
    // stay within 0 to 127.
    flowState = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    // getRoot goes through getRootLayout, so both return the same rootView instance.
    ConstraintLayout root = getRootLayout();
    int next = flowState + 39;
    flowStep = next % 128;
    if (next % 2 == 0) {
      int trap = 56 / 0;
    }
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    int state = flowState;
    int step = state + 51;
    flowStep = step % 128;
    ConstraintLayout root = rootView;
    int next = state + 23;
    flowStep = next % 128;
    return root;
  }

  @NonNull
  public static FragmentAddIspBillBinding inflate(@NonNull LayoutInflater inflater) {
    int step = flowState + 49;
    flowStep = step % 128;
    FragmentAddIspBillBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = flowStep + 111;
    flowState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentAddIspBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 99;
    flowStep = step % 128;
    // Inflating with attachToRoot false returns the layout's own root rather than parent; the root
    // is then added to parent by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_isp_bill, parent, false);
    if (attachToParent) {
      int next = flowState + 27;
      flowStep = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddIspBillBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of missingId it still holds the id
    // of the view that was not found, and the error message names that view.
    int id;
    missingId: {
      id = R.id.component;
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

      id = R.id.consumer_number;
      TextInputEditText consumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumber == null) {
        break missingId;
      }

      int step = flowState + 31;
      flowStep = step % 128;
      id = R.id.consumer_number_il;
      TextInputLayout consumerNumberIl = ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        int trap = 48 / 0;
      }
      if (consumerNumberIl == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing a root of any other type
      // fails here with ClassCastException.
      FragmentAddIspBillBinding binding = new FragmentAddIspBillBinding((ConstraintLayout) rootView,
          binding_component, binding_componentContinue, consumerNumber, consumerNumberIl, group);
      int next = flowState + 99;
      flowStep = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // A required view is missing: report it with the decoded message prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    int offset = (Process.myPid() >> 22) + 215;
    float maxVolume = AudioTrack.getMaxVolume();
    int length = 32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    int shift = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    Object[] arrayOfObject = new Object[1];
    decodeChars(
            /* offset = */ offset,
            /* encoded = */ new char[]{  },
            /* length = */ length,
            /* shift = */ shift,
            /* reverse = */ false,
            /* out = */ arrayOfObject);
    // The decoded prefix is interned before the resource name is appended.
    String concat = ((String) arrayOfObject[0]).intern().concat(resourceName);
    throw new NullPointerException(concat);
  }

  // Decodes the given chars through reflectively resolved methods and stores the result in out[0].
  private static void decodeChars(
          int offset,
          char[] encoded,
          int length,
          int shift,
          boolean reverse,
          Object[] out
  ) {
    try {
      IntTriple intTriple = new IntTriple();
      char[] chars = new char[length];
      intTriple.index = 0;
      Throwable failure;
      failed: {
        // Each pass adds offset to encoded[index], replaces the result with the value of the
        // per-character method called with keySalt, and then calls a second method that moves the
        // index forward.
        while (intTriple.index < length) {
          int step = decodeState + 117;
          decodeStep = step % 128;
          intTriple.value = encoded[intTriple.index];
          chars[intTriple.index] = (char) (offset + intTriple.value);
          int index = intTriple.index;
          char current = chars[index];
          int salt = keySalt;
          char decoded;
          try {
            Object[] args = new Object[2];
            args[1] = salt;
            args[0] = (int) current;
            // When findCached yields null, the method is obtained from MethodLookup.resolve and
            // declared with two int parameters that match args.
            Object method = MethodLookup.findCached(590080652);
            if (method == null) {
              float zero = PointF.length(0.0F, 0.0F);
              // PointF.length(0, 0) is 0, so each comparison yields 0, first is 448 and second is
              // 6.
              int first = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 448;
              float zero_ = PointF.length(0.0F, 0.0F);
              int second = 6 - (zero_ > 0.0F ? 1 : zero_ == 0.0F ? 0 : -1);
              char tag = (char) (59491 - TextUtils.indexOf("", "", 0, 0));
              byte base = (byte) 0;
              byte below = (byte) (base - 1);
              method = MethodLookup.resolve(first, second, tag, -1656254702, false,
                  buildName(base, below, (byte) -below), new Class[] {int.class, int.class});
            }
            // The method is static, so it is invoked with a null receiver, and its boxed Character
            // result is unboxed into decoded.
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            failure = throwable;
            break failed;
          }
          chars[index] = decoded;
          // The resolved method advances intTriple.index.
          try {
            Object[] args = {intTriple, intTriple};
            Object method = MethodLookup.findCached(-490233314);
            if (method == null) {
              int first = 508 - (ViewConfiguration.getLongPressTimeout() >> 16);
              int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3;
              char tag = (char) (TextUtils.indexOf("", "", 0, 0) + 22441);
              byte base = (byte) 0;
              byte below = (byte) (base - 1);
              method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                  buildName(base, below, (byte) (below + 1)), new Class[] {Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            failure = throwable;
            break failed;
          }
          int next = decodeStep + 73;
          decodeState = next % 128;
        }
        // This rotates the array left by shift; for example, length 5, shift 2 and "abcde" give
        // charArray[0..2) copied to chars[3..5) and charArray[2..5) copied to chars[0..3), which
        // is "cdeab".
        if (shift > 0) {
          intTriple.shift = shift;
          char[] charArray = new char[length];
          System.arraycopy(chars, 0, charArray, 0, length);
          System.arraycopy(charArray, 0, chars, length - intTriple.shift, intTriple.shift);
          System.arraycopy(charArray, intTriple.shift, chars, 0, length - intTriple.shift);
        }
        // Reversal fills a fresh array from the end of chars, so with length 3 the values a, b, c
        // become c, b, a; the same index-advancing method drives this loop.
        if (reverse) {
          char[] charArray = new char[length];
          intTriple.index = 0;
          int step = decodeState + 113;
          decodeStep = step % 128;
          while (intTriple.index < length) {
            charArray[intTriple.index] = chars[length - intTriple.index - 1];
            try {
              Object[] args = {intTriple, intTriple};
              Object method = MethodLookup.findCached(-490233314);
              if (method == null) {
                int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 508;
                int second = TextUtils.indexOf("", '0', 0) + 4;
                char tag = (char) (View.MeasureSpec.getSize(0) + 22441);
                byte base = (byte) 0;
                byte below = (byte) (base - 1);
                method = MethodLookup.resolve(first, second, tag, 1554761600, false,
                    buildName(base, below, (byte) (below + 1)), new Class[] {Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              failure = throwable;
              break failed;
            }
          }
          chars = charArray;
        }
        out[0] = new String(chars);
        return;
      }
      // Reflection wraps an error thrown inside an invoked method in InvocationTargetException;
      // taking the cause rethrows the original error, and a failure without a cause is thrown as
      // it stands.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      // Every throwable, checked or not, leaves through rethrow, so this method declares no
      // checked exceptions.
      throw rethrow(throwable);
    }
  }

  // Builds a method name from NAME_BYTES.
  private static String buildName(byte lengthSeed, byte indexSeed, byte charSeed) {
    // Example: lengthSeed 0, indexSeed -1 and charSeed 1 give current 99, index 3, result length 1
    // and last 0, so the loop stores 99 once and returns without reading NAME_BYTES.
    int current = charSeed + 98;
    int index = indexSeed + 4;
    int scaled = lengthSeed * 3;
    byte[] source = NAME_BYTES;
    // The name length is 1 - 3 * lengthSeed, so only lengthSeed 0 or negative values give a usable
    // array size.
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position;
    // With a null table the first byte becomes index + last instead of charSeed + 98; later bytes
    // add table entries starting at index 1 beyond indexSeed + 4.
    if (source == null) {
      position = 0;
      current = index + last;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) current;
      index++;
      if (position == last) {
        // The hibyte-0 String constructor maps each byte to a char whose high byte is zero, so
        // bytes are read as unsigned values from 0 to 255.
        return new String(result, 0);
      }
      position++;
      current += source[index];
    }
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(t) to end a code path.
    throw (T) thrown;
  }
}

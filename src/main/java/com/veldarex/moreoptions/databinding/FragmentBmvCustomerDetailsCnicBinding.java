/*
 * Inflates a layout resource for a customer CNIC entry screen and binds four of its child views,
 * plus the root ConstraintLayout, into one immutable holder. The one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout, may add it to the parent, and hands the
 * root to bind. bind looks up each child by id and, if one is absent, throws a
 * NullPointerException whose message is a decoded prefix followed by the missing resource name.
 * All methods share static counters that are advanced modulo 128 on every call, and the parity of
 * each new value chooses a branch.
 */
package com.veldarex.moreoptions.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import app.reflect.MethodLookup;

public final class FragmentBmvCustomerDetailsCnicBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;

  // Counters stepped on each call to vary the control flow.
  private static int decodeCounter;
  private static int decodeState;
  private static int flowCounter;
  private static int flowState;

  /**
   * Key material shared by decodeString: XORed with a constant, it is the permutation key, and it
   * is also passed unchanged to every per-character reflective call.
   */
  private static long cipherKey;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cnic;

  /**
   * Nested binding, built by ComponentContinueButtonNoMarginsBinding.bind on the child found under
   * R.id.component_continue, not the raw view.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout customerCnic;

  @NonNull
  public final ShapeableImageView imageView;

  static {
    NAME_SEED = 184;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    cipherKey = -1111561738476312755L;
  }

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the public view fields
   * is ever null.
   */
  private FragmentBmvCustomerDetailsCnicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cnic, @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputLayout customerCnic, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.cnic = cnic;
    this.componentContinue = componentContinue;
    this.customerCnic = customerCnic;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Adding then reducing modulo 128 keeps the counters within 0 to 127; for example a
    // flowCounter of 126 gives (126 + 5) % 128 = 3.
    int step = flowCounter + 5;
    flowState = step % 128;
    int parity = step % 2;
    ConstraintLayout root = getRootLayout();
    if (parity == 0) {
      int trap = 86 / 0;
    }
    return root;
  }

  // Decodes an obfuscated string and stores it in result[0].
  private static void decodeString(int length, char[] encoded, Object[] result) {
    try {
      CharPermuter state = new CharPermuter();
      // The first four permuted characters act as the key block, so decoding starts at index 4 and
      // the output drops them.
      char[] chars = CharPermuter.permute(cipherKey ^ 0xda446ec43d8e9a58L, encoded, length);
      state.index = 4;
      int step = decodeCounter + 3;
      decodeState = step % 128;
      while (state.index < chars.length) {
        int loopStep = decodeCounter + 105;
        decodeState = loopStep % 128;
        state.position = state.index - 4;
        int current = state.index;
        // Each character is XORed with one of the four key characters, cycling by index % 4. For
        // example, index 6 pairs with chars[2] and gets position 2.
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long position = state.position;
        long key = cipherKey;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            // Reflective targets are cached under a numeric key, and resolve runs only when the
            // cache has no entry yet.
            Object method = MethodLookup.cached(-212998403);
            if (method == null) {
              int first = View.combineMeasuredStates(0, 0) + 106;
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              int second = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
              char marker = (char) (53785 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte zero = (byte) 0;
              byte minusOne = (byte) (zero - 1);
              method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                  buildName(zero, minusOne, (byte) (minusOne + 1)),
                  new Class[]{long.class, long.class, long.class});
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failed;
          }
          chars[current] = decoded;
          try {
            Object[] args = {state, state};
            Object method = MethodLookup.cached(1863778244);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              method = MethodLookup.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59,
                  TextUtils.getTrimmedLength("") + 6,
                  (char) (43249 - TextUtils.getOffsetAfter("", 0)), -780494246, false, "",
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, args);
            // Skips the error handling below. Nothing else in this loop changes state.index, so
            // the loop only ends once this call has moved it to chars.length.
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Invoke wraps exceptions thrown by the target, so the underlying cause is rethrown when
        // there is one.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Rethrows checked throwables unchanged while keeping the method free of a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    int counter = flowCounter;
    int step = counter + 1;
    flowState = step % 128;
    ConstraintLayout rootView;
    if (step % 2 == 0) {
      rootView = this.rootView;
      int trap = 1 / 0;
    } else {
      rootView = this.rootView;
    }
    // This second step starts from the flowCounter value read on entry, not from step, so it adds
    // 33 to the original value.
    counter += 33;
    flowState = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsCnicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent.
    int step = flowState + 105;
    flowCounter = step % 128;
    FragmentBmvCustomerDetailsCnicBinding binding = inflate(inflater, null, false);
    int exitStep = flowCounter + 113;
    flowState = exitStep % 128;
    if (exitStep % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowState + 53;
    flowCounter = step % 128;
    // The parent is passed only to resolve layout parameters, while attaching is always false.
    // This way the view is added exactly once, by addView below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_cnic, parent, false);
    if (attachToParent) {
      int attachStep = flowCounter + 3;
      flowState = attachStep % 128;
      if (attachStep % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsCnicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int step = flowState + 103;
    flowCounter = step % 128;
    int id;
    // Any failed lookup breaks out of this block to the error path after it, skipping
    // construction.
    missingId: {
      TextInputEditText cnic;
      if (step % 2 != 0) {
        id = R.id.cnic;
        cnic = ViewBindings.findChildViewById(rootView, id);
        int trap = 79 / 0;
        if (cnic == null) {
          break missingId;
        }
      } else {
        id = R.id.cnic;
        cnic = ViewBindings.findChildViewById(rootView, id);
        if (cnic == null) {
          break missingId;
        }
      }

      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was missing.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // The continue component is wrapped right away, so a fault inside its own layout surfaces
      // from its bind before the later lookups run.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.customer_cnic;
      TextInputLayout customerCnic = ViewBindings.findChildViewById(rootView, id);
      if (customerCnic == null) {
        break missingId;
      }

      int imageStep = flowState + 85;
      flowCounter = imageStep % 128;
      ShapeableImageView imageView;
      if (imageStep % 2 != 0) {
        id = R.id.image_view;
        imageView = ViewBindings.findChildViewById(rootView, id);
        int trap = 89 / 0;
        if (imageView == null) {
          break missingId;
        }
      } else {
        id = R.id.image_view;
        imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }
      }

      // The root is cast without a check, so bind expects a layout whose root is a
      // ConstraintLayout.
      FragmentBmvCustomerDetailsCnicBinding binding = new FragmentBmvCustomerDetailsCnicBinding((ConstraintLayout) rootView, cnic,
          binding_componentContinue, customerCnic, imageView);
      int exitStep = flowState + 109;
      flowCounter = exitStep % 128;
      return binding;
    }
    // The resource name is looked up only on this failure path, so successful binds never touch
    // Resources.
    String missingResourceName = rootView.getResources().getResourceName(id);
    int length = (ViewConfiguration.getTouchSlop() >> 8) + 1;
    char[] encoded = {};
    Object[] result = new Object[1];
    decodeString(length, encoded, result);
    // The decoded prefix is interned and then the missing view's resource name is appended to
    // build the exception message.
    String message = ((String) result[0]).intern().concat(missingResourceName);
    throw new NullPointerException(message);
  }

  // Builds a lookup string from NAME_BYTES.
  private static String buildName(byte lengthSeed, short indexSeed, short valueSeed) {
    // Traced for the only call here, with arguments 0, -1 and 0: length = 0 * 2 + 1 = 1, index = 3
    // and value = 67. Only out[0] is written, and the loop returns before it reads the table.
    int length = lengthSeed * 2 + 1;
    int value = 67 - valueSeed * 4;
    int index = indexSeed + 4;
    byte[] table = NAME_BYTES;
    byte[] out = new byte[length];
    int pos;
    if (table == null) {
      value = length + value;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      out[pos] = (byte) value;
      if (next == length) {
        // This String(byte[], int) constructor uses the int as the high byte of every char, so
        // with 0 each byte becomes one char in the range 0 to 255.
        return new String(out, 0);
      }
      index++;
      value += table[index];
      pos = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable escape undeclared. The RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

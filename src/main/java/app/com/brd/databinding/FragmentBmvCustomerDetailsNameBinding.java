/*
 * Connects the views of one inflated layout to typed fields, so a fragment can reach its
 * continue-button group, the name input layout and its edit text without its own lookups. inflate
 * builds the view tree and hands its root to bind. bind looks up each child by id in a fixed order
 * and creates the instance only when all three are found. When one is missing, bind gets that id's
 * resource name, appends it to a message string produced by decode, and throws
 * NullPointerException. decode produces each character through methods fetched by MethodLookup and
 * named with buildName's help, then rotates and optionally reverses the characters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import runtime.MethodLookup;
import app.reflect.IntTriple;

public final class FragmentBmvCustomerDetailsNameBinding implements ViewBinding {
  private static final byte[] NAME_TABLE = {};

  /**
   * Passed as the second int argument to the per-character transform method that decode calls.
   */
  private static final int KEY = -1215772500;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout customerName;

  @NonNull
  public final TextInputEditText name;

  private FragmentBmvCustomerDetailsNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
      @NonNull TextInputLayout customerName, @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.customerName = customerName;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs, with parent only
    // supplying layout params. Attaching is done afterwards by addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still set to the id being searched, so the code
    // after the block reports the first missing view. For example, if component_continue is found
    // but customer_name is not, id holds R.id.customer_name on exit.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.customer_name;
      TextInputLayout customerName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentBmvCustomerDetailsNameBinding((ConstraintLayout) rootView,
          binding_componentContinue, customerName, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // resolveSizeAndState(0, 0, 0) yields 0, so offset is 226.
    int offset = View.resolveSizeAndState(0, 0, 0) + 226;
    char[] encoded = {};
    int length = KeyEvent.keyCodeFromString("") + 31;
    int rotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 28;
    Object[] decoded = new Object[1];
    decode(offset, encoded, length, rotation, true, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decode(int offset, char[] input, int length, int rotation, boolean reverse,
      Object[] out) {
    try {
      // state carries the loop index, the current input char and the rotation shift, and is also
      // the object the reflected advance method receives.
      IntTriple state = new IntTriple();
      char[] result = new char[length];
      state.index = 0;
      while (state.index < length) {
        state.current = input[state.index];
        // Adding offset and casting to char wraps modulo 65536; with offset 226, an input char of
        // 10 becomes 236 before the transform runs.
        result[state.index] = (char) (offset + state.current);
        int position = state.index;
        char encodedChar = result[position];
        char decodedChar;
        try {
          Object[] args = new Object[2];
          args[1] = KEY;
          args[0] = (int) encodedChar;
          // The transform method is fetched from a cache keyed by number and resolved from
          // computed arguments only when the cache has none.
          Object transform = MethodLookup.cached(590080652);
          if (transform == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int first = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 447;
            int second = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char third = (char) (59491 - TextUtils.getCapsMode("", 0, 0));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            transform = MethodLookup.resolve(first, second, third, -1656254702, false,
                buildName(zero, one, (byte) (one - 1)), new Class[]{int.class, int.class});
          }
          decodedChar = (Character) ((Method) transform).invoke(null, args);
        } catch (Throwable e) {
          // Reflective invoke wraps whatever the target throws, so unwrap rethrows the cause
          // rather than the wrapper.
          throw unwrap(e);
        }
        result[position] = decodedChar;
        try {
          Object[] args = {state, state};
          Object advance = MethodLookup.cached(-490233314);
          if (advance == null) {
            int first = View.getDefaultSize(0, 0) + 508;
            int second = 3 - Color.red(0);
            char third = (char) (ExpandableListView.getPackedPositionType(0L) + 22441);
            byte zero = (byte) 0;
            advance = MethodLookup.resolve(first, second, third, 1554761600, false,
                buildName(zero, zero, zero), new Class[]{Object.class, Object.class});
          }
          // Moves state.index to the next position.
          ((Method) advance).invoke(null, args);
        } catch (Throwable e) {
          throw unwrap(e);
        }
      }
      // Rotates left by shift, which must not exceed length or arraycopy throws. With length 5,
      // shift 2 and "abcde", the copy's first two chars go to positions 3 and 4 and the rest to
      // 0..2, giving "cdeab".
      if (rotation > 0) {
        state.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - state.shift, state.shift);
        System.arraycopy(copy, state.shift, result, 0, length - state.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        // Mirrors index i to length-1-i; as in the first loop, the index is advanced only by the
        // reflected method.
        while (state.index < length) {
          reversed[state.index] = result[length - state.index - 1];
          try {
            Object[] args = {state, state};
            Object advance = MethodLookup.cached(-490233314);
            if (advance == null) {
              int first = 508 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              int second = Color.argb(0, 0, 0, 0) + 3;
              char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 22442);
              byte zero = (byte) 0;
              advance = MethodLookup.resolve(first, second, third, 1554761600, false,
                  buildName(zero, zero, zero), new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, args);
          } catch (Throwable e) {
            throw unwrap(e);
          }
        }
        result = reversed;
      }
      out[0] = new String(result);
    } catch (Throwable undeclared) {
      // Rethrows any failure unchanged and unchecked, so decode needs no throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Falls back to e itself when there is no cause, so a null is never thrown.
   */
  private static Throwable unwrap(Throwable e) {
    Throwable cause = e.getCause();
    return cause != null ? cause : e;
  }

  // Builds a method name from NAME_TABLE.
  private static String buildName(short count, int base, short start) {
    // The first byte is base + 98. Each later byte adds the next table entry to the running value,
    // starting at table[4 - start*4]. The output has count*4 + 1 bytes, so a count of 0 returns a
    // single byte without reading the table.
    int index = 4 - start * 4;
    int size = count * 4 + 1;
    int value = base + 98;
    byte[] table = NAME_TABLE;
    byte[] bytes = new byte[size];
    int position = 0;
    if (table == null) {
      value = size + index;
      index++;
    }
    while (true) {
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == size) {
        // This constructor sets each char's high byte to 0 and its low byte to the stored byte, so
        // no charset decoding takes place.
        return new String(bytes, 0);
      }
      value += table[index];
      index++;
      position = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the compiler demands no throws clause. Declaring
    // RuntimeException as the return type lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}

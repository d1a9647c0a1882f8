/*
 * Builds and holds the views of the customer phone-number fragment layout. Either inflate method
 * inflates the layout and passes its root to bind. bind looks up the continue-button include, the
 * text-input layout and its edit text by id, and wraps them with the root ConstraintLayout in a
 * holder whose fields are final. If a child is missing, bind uses decode to build a message prefix
 * and throws NullPointerException naming that view's resource. Every method also updates shared
 * static counters by adding a constant modulo 128.
 */
package com.veldarex.moreoptions.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentBmvCustomerDetailsPhoneNumBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  // Counters stepped on every call to vary the control flow
  private static int decodeState;
  private static int decodeStep;
  private static int branchCounter;
  private static int branchState;
  /**
   * Passed as the second int argument to the per-character method that decode invokes, so every
   * decoded character depends on this value.
   */
  private static int charKey;
  /**
   * Returned by both getRoot and getRootLayout; set once, from the view passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Child binding for the included continue-button layout, made by that layout's own bind before
   * the other two lookups run.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final TextInputLayout customerPhoneNum;

  public final TextInputEditText phoneNumber;

  static {
    NAME_SEED = 137;
    decodeState = 0;
    decodeStep = 1;
    branchCounter = 0;
    branchState = 1;
    charKey = -1215772654;
  }

  /**
   * Only bind calls this, and only after all three child lookups succeed, so none of the public
   * fields can be null.
   */
  private FragmentBmvCustomerDetailsPhoneNumBinding(ConstraintLayout rootView,
      ComponentContinueButtonNoMarginsBinding componentContinue,
      TextInputLayout customerPhoneNum, TextInputEditText phoneNumber) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.customerPhoneNum = customerPhoneNum;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public final View getRoot() {
    // Taking the sum modulo 128 keeps each counter in 0..127; for example, branchCounter 0 gives
    // next 63, and branchState becomes 63.
    int next = branchCounter + 63;
    branchState = next % 128;
    // getRoot returns the same view as getRootLayout but with the ViewBinding return type.
    ConstraintLayout root = getRootLayout();
    int after = branchCounter + 103;
    branchState = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  public final ConstraintLayout getRootLayout() {
    int next = branchCounter + 101;
    int state = branchState = next % 128;
    ConstraintLayout rootView = this.rootView;
    int after = state + 95;
    branchCounter = after % 128;
    if (after % 2 != 0) {
      int trap = 70 / 0;
    }
    return rootView;
  }

  public static FragmentBmvCustomerDetailsPhoneNumBinding inflate(LayoutInflater inflater) {
    int next = branchState + 81;
    branchCounter = next % 128;
    // A null parent with attachToParent false gives a detached root that the caller must add to a
    // view hierarchy itself.
    FragmentBmvCustomerDetailsPhoneNumBinding binding = inflate(inflater, null, false);
    int after = branchCounter + 41;
    branchState = after % 128;
    return binding;
  }

  public static FragmentBmvCustomerDetailsPhoneNumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so that bind sees the same
    // root either way; if attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_phone_num, parent, false);
    if (attachToParent) {
      int next = branchCounter + 67;
      branchState = next % 128;
      parent.addView(root);
      int after = branchState + 93;
      branchCounter = after % 128;
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a lookup returns null it still holds the id of
   * the first missing view, which the message after the nested checks reports.
   */
  public static FragmentBmvCustomerDetailsPhoneNumBinding bind(View rootView) {
    int id = R.id.component_continue;
    View continueView = ViewBindings.findChildViewById(rootView, id);
    if (continueView != null) {
      int next = branchState + 71;
      branchCounter = next % 128;
      if (next % 2 != 0) {
        ComponentContinueButtonNoMarginsBinding.bind(continueView);
        TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.customer_phoneNum);
        ((Object) null).hashCode();
        throw null;
      }
      // The include is bound before the remaining lookups, so a later missing view throws only
      // after this child binding has already been built.
      ComponentContinueButtonNoMarginsBinding continueBinding = ComponentContinueButtonNoMarginsBinding.bind(continueView);
      id = R.id.customer_phoneNum;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout != null) {
        id = R.id.phone_number;
        TextInputEditText phoneText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (phoneText != null) {
          // The cast requires the layout's root element to be a ConstraintLayout; any other root
          // type throws ClassCastException here.
          ConstraintLayout rootLayout = (ConstraintLayout) rootView;
          FragmentBmvCustomerDetailsPhoneNumBinding binding = new FragmentBmvCustomerDetailsPhoneNumBinding(rootLayout,
              continueBinding, phoneLayout, phoneText);
          int after = branchCounter + 75;
          branchState = after % 128;
          if (after % 2 == 0) {
            throw null;
          }
          return binding;
        }
      }
    }
    // Reached only on a failed lookup; getResourceName turns the id left in id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    long threadTime = SystemClock.currentThreadTimeMillis();
    int offset = 149 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
    char[] encoded = {};
    int length = 30 - android.os.Process.getGidForName("");
    int rotation = 28 - ExpandableListView.getPackedPositionChild(0L);
    Object[] result = new Object[1];
    // decode writes its string into result[0]; it is interned and the resource name is appended to
    // form the exception text.
    decode(offset, encoded, length, rotation, true, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds count * 2 + 1 bytes. The first byte is 99 - seed, and each later byte subtracts the
   * next source entry from a running value that starts at the first byte. With count 0, as in
   * every call here, size is 1, so the loop exits after the first byte and source is never read.
   */
  private static String unpackString(int count, int start, byte seed) {
    int size = count * 2 + 1;
    int value = 99 - seed;
    int current = start * 2 + 4;
    byte[] source = NAME_BYTES;
    byte[] bytes = new byte[size];
    build: {
      int delta;
      int index;
      int written;
      if (source == null) {
        delta = size;
        index = current;
        written = 0;
      } else {
        int first = 0;
        written = first + 1;
        bytes[first] = (byte) value;
        if (written == size) {
          break build;
        }
        delta = source[current];
        index = current;
        current = value;
      }
      while (true) {
        index++;
        int slot = written;
        current += -delta;
        written = slot + 1;
        bytes[slot] = (byte) current;
        if (written == size) {
          break;
        }
        delta = source[index];
      }
    }
    // The two-argument byte constructor uses 0 as the high byte, so each byte becomes one char in
    // 0..255.
    return new String(bytes, 0);
  }

  // Decodes the given characters, optionally rotated and reversed, into out[0]
  private static void decode(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
    try {
      // state is passed twice to a reflectively invoked method after each character. Nothing here
      // increments state.index, so the loops end only because that call advances it.
      IntTriple state = new IntTriple();
      char[] chars = new char[length];
      state.index = 0;
      int next = decodeStep + 83;
      decodeState = next % 128;
      Throwable error;
      decodeLoop: while (true) {
        if (state.index >= length) {
          // Rotates left by shift. For example, length 5 with shift 2 turns abcde into cdeab.
          // shift must not exceed length, or the copies go out of bounds.
          if (rotation > 0) {
            int step = decodeStep + 95;
            decodeState = step % 128;
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
          }
          if (reverse) {
            int step = decodeStep + 57;
            decodeState = step % 128;
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              // Builds the reverse right to left; for example, length 3 turns abc into cba.
              reversed[state.index] = chars[length - state.index - 1];
              try {
                Object[] args = {state, state};
                // Cached methods are reused by key; on a miss, loadMethod builds one from the
                // given parameters and the bytes from unpackString.
                Object method = MethodLookup.lookupCached(-490233314);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int nameStart = 509 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  int nameLength = TextUtils.indexOf("", '0', 0) + 4;
                  char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 22441);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, 1554761600, false,
                      unpackString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decodeLoop;
              }
            }
            chars = reversed;
          }
          out[0] = new String(chars);
          return;
        }
        state.value = encoded[state.index];
        // Each output char starts as offset plus the encoded char, then is replaced by what the
        // looked-up method returns for that char and charKey.
        chars[state.index] = (char) (offset + state.value);
        int position = state.index;
        char current = chars[position];
        int key = FragmentBmvCustomerDetailsPhoneNumBinding.charKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) current;
          Object method = MethodLookup.lookupCached(590080652);
          if (method == null) {
            int nameStart = 448 - View.MeasureSpec.getSize(0);
            int nameLength = 6 - View.MeasureSpec.getMode(0);
            char nameKey = (char) (59491 - (ViewConfiguration.getLongPressTimeout() >> 16));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, -1656254702, false,
                unpackString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
          }
          // The invoked method must return a Character; it is unboxed into the array slot at the
          // position read before the call.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        chars[position] = charValue;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.lookupCached(-490233314);
          if (method == null) {
            int nameStart = (ViewConfiguration.getFadingEdgeLength() >> 16) + 508;
            float maxVolume = AudioTrack.getMaxVolume();
            int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
            char nameKey = (char) (KeyEvent.getDeadChar(0, 0) + 22441);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.loadMethod(nameStart, nameLength, nameKey, 1554761600, false,
                unpackString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // Only a successful state update returns to the top of the loop; any throwable from it
          // falls through to the shared error exit.
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is rethrown when present so callers see the original error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Any Throwable, checked or not, leaves decode unchanged through rethrow, without a throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Throws its argument through an unchecked cast to the type variable T; it never returns, and
   * callers write throw in front only so the path is known to end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

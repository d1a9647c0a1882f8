/*
 * Provides the view binding for the customer-name details layout: it inflates the layout, looks up
 * the continue-button component, the name input layout and its edit text by id, and holds them for
 * the fragment. Inflation always goes through bind, which either builds the binding or throws a
 * NullPointerException that names the first id it could not find. That error text is produced by
 * decryptString, which resolves helper methods reflectively through MethodLookup and uses
 * decodeText for the names it passes to the lookup. The static counters stateIndex, stateOffset,
 * stepCounterA and stepCounterB are shared by every method here and are advanced modulo 128 on
 * most calls.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

public final class FragmentBmvCustomerDetailsNameBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot and getRootLayout; bind casts the root view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button component, created by binding that child view with
   * its own binding class.
   */
  @NonNull
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  @NonNull
  public final TextInputLayout customerName;

  @NonNull
  public final TextInputEditText name;

  /**
   * Private so that instances come only from bind, after every child view has been found.
   */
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
  public final View getRoot() {
    // Each step advances the shared counters modulo 128, so stateIndex always stays in the range 0
    // to 127.
    int step = stateOffset + 39;
    stateIndex = step % 128;
    ConstraintLayout root = getRootLayout();
    step = stateOffset + 51;
    stateIndex = step % 128;
    return root;
  }

  /**
   * Returns the stored root, and for an even next value also updates stateIndex. For example, with
   * stateOffset at 1, next is 64, stateIndex becomes 64, and after the later step it becomes 38.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = stateOffset;
    int next = step + 63;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    ConstraintLayout root = this.rootView;
    step += 37;
    stateIndex = step % 128;
    return root;
  }

  /**
   * Inflates with no parent and without attaching, and delegates to the three-argument overload.
   */
  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding inflate(@NonNull LayoutInflater inflater) {
    int step = stateOffset + 19;
    stateIndex = step % 128;
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand, so bind
    // receives the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bmv_customer_details_name, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      int step = stateOffset + 47;
      stateIndex = step % 128;
      parent.addView(root);
      step = stateOffset + 83;
      stateIndex = step % 128;
    }
    // Every inflate path ends here, so a missing child view fails in the same way for all callers.
    return bind(root);
  }

  /**
   * Looks up the three children in a fixed order. The first lookup that returns null leaves the
   * labelled block with id still set to that view's resource id.
   */
  @NonNull
  public static FragmentBmvCustomerDetailsNameBinding bind(@NonNull View rootView) {
    int step = stateIndex + 37;
    stateOffset = step % 128;
    int id;
    // Breaking out of this block skips construction and goes straight to building the error
    // message, so id must be assigned before each lookup.
    missingId: {
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      step = stateIndex + 97;
      stateOffset = step % 128;
      if (step % 2 == 0) {
        ComponentContinueButtonNoMarginsBinding.bind(componentContinue);
        TextInputLayout customerName = ViewBindings.findChildViewById(rootView, R.id.customer_name);
        throw null;
      }
      // The nested component is bound before the remaining lookups, so a failure inside that
      // component's own bind happens before customer_name is checked.
      ComponentContinueButtonNoMarginsBinding binding_componentContinue = ComponentContinueButtonNoMarginsBinding.bind(componentContinue);

      id = R.id.customer_name;
      TextInputLayout customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException if it is
      // not.
      FragmentBmvCustomerDetailsNameBinding binding = new FragmentBmvCustomerDetailsNameBinding(
          (ConstraintLayout) rootView, binding_componentContinue, customerName, name);
      step = stateOffset + 111;
      stateIndex = step % 128;
      return binding;
    }
    // getResourceName turns the numeric id into its full resource name, so the exception reports
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    byte[] encoded = {};
    int offset = TextUtils.indexOf("", '0', 0, 0) + 128;
    Object[] message = new Object[1];
    decryptString(encoded, null, offset, null, message);
    // The decoded prefix from message[0] is joined with the resource name to form the exception
    // text.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  /**
   * Only the low two bits are used, as the seed for the decodeText calls in decryptString.
   */
  private static final int keyMask = 0x6d;

  /**
   * stepCounterA and stepCounterB are updated only inside decryptString, once per character
   * produced.
   */
  private static int stepCounterA = 0;

  private static int stepCounterB = 1;

  private static int stateIndex = 0;

  private static int stateOffset = 1;

  private static final byte[] encodedTable = new byte[]{};

  private static char[] encodedChars = new char[]{};

  private static int charKey = 2083946323;

  /**
   * useByteSource is tested before useCharSource, so the char path runs only when the byte flag is
   * false, and the indices path runs only when both flags are false.
   */
  private static boolean useCharSource = true;

  private static boolean useByteSource = true;

  // Decodes an obfuscated string from one of the index sources into result[0].
  private static void decryptString(byte[] input, int[] indices, int dataLen, char[] output,
      Object[] result) {
    // Each character table entry and then charKey go through reflectively resolved methods before
    // any output is built. A failure at any point breaks out of the failed block with the
    // throwable saved.
    try {
      // IntPair carries the loop position and its bound. Both loops that read a source array pass
      // it to a reflective call to advance it.
      IntPair i = new IntPair();
      char[] table = encodedChars;
      Throwable failure;
      failed: {
        // When the table is present, each of its characters is replaced by the result of the
        // resolved method, and the converted copy is used from then on.
        if (table != null) {
          int length = table.length;
          char[] decrypted = new char[length];
          for (int j = 0; j < length; j++) {
            char c = table[j];
            char value;
            try {
              Object[] args = {(int) c};
              // A cached Method is tried first. findMethod runs only when nothing is cached under
              // that key.
              Object method = MethodLookup.getCachedMethod(884647761);
              if (method == null) {
                method = MethodLookup.findMethod(48 - TextUtils.getOffsetAfter("", 0),
                    6 - TextUtils.indexOf("", ""),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16), -1965636913, false, "",
                    new Class[]{int.class});
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decrypted[j] = value;
          }
          table = decrypted;
        }
        int key = charKey;
        int parseInt;
        try {
          Object[] args = {key};
          Object method = MethodLookup.getCachedMethod(-527748713);
          if (method == null) {
            int first = 535 - Color.alpha(0);
            int second = (byte) KeyEvent.getModifierMetaStateMask() + 4;
            char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte seed = (byte) 0;
            byte offset = (byte) seed;
            method = MethodLookup.findMethod(first, second, third, 1592218633, false,
                decodeText(seed, offset, (byte) offset), new Class[]{int.class});
          }
          // The resolved method turns charKey into the amount subtracted from, or added to, every
          // table entry that is read.
          parseInt = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        if (useByteSource) {
          i.length = input.length;
          char[] resultChars = new char[i.length];
          i.index = 0;
          while (i.index < i.length) {
            int step = stepCounterB + 29;
            stepCounterA = step % 128;
            // The input is read back to front. For a length of 3, index 0 reads input[2], then
            // input[1], then input[0], and each byte plus dataLen selects a table entry.
            resultChars[i.index] = (char) (table[input[i.length - 1 - i.index] + dataLen] - parseInt);
            try {
              // The loop body never changes i.index itself, so the loop only moves forward if the
              // invoked method updates the shared IntPair.
              Object[] args = {i, i};
              Object method = MethodLookup.getCachedMethod(-986271398);
              if (method == null) {
                int first = -16776920 - Color.rgb(0, 0, 0);
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int second = 5 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                char third = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                byte seed = (byte) (keyMask & 3);
                byte offset = (byte) (seed - 1);
                method = MethodLookup.findMethod(first, second, third, 2069550276, false,
                    decodeText(seed, offset, (byte) offset), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          result[0] = new String(resultChars);
          return;
        }
        if (useCharSource) {
          i.length = output.length;
          char[] resultChars = new char[i.length];
          i.index = 0;
          while (i.index < i.length) {
            int step = stepCounterB + 75;
            stepCounterA = step % 128;
            // The parity of the counter step chooses between two formulas for each character, and
            // both branches advance through the same reflective call.
            if (step % 2 != 0) {
              resultChars[i.index] = (char) (table[output[i.length - i.index] / dataLen] / parseInt);
              try {
                Object[] args = {i, i};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  int first = 296 - ExpandableListView.getPackedPositionType(0L);
                  int second = 6 - View.resolveSize(0, 0);
                  char third = (char) (TextUtils.indexOf("", '0') + 1);
                  byte seed = (byte) (keyMask & 3);
                  byte offset = (byte) (seed - 1);
                  method = MethodLookup.findMethod(first, second, third, 2069550276, false,
                      decodeText(seed, offset, (byte) offset), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            } else {
              resultChars[i.index] = (char) (table[output[i.length - 1 - i.index] - dataLen] - parseInt);
              try {
                Object[] args = {i, i};
                Object method = MethodLookup.getCachedMethod(-986271398);
                if (method == null) {
                  float length = PointF.length(0.0F, 0.0F);
                  int first = 296 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                  int second = TextUtils.getOffsetBefore("", 0) + 6;
                  char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                  byte seed = (byte) (keyMask & 3);
                  byte offset = (byte) (seed - 1);
                  method = MethodLookup.findMethod(first, second, third, 2069550276, false,
                      decodeText(seed, offset, (byte) offset), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
          }
          result[0] = new String(resultChars);
          return;
        }
        // Here the position is advanced locally instead of through reflection, and stepCounterB is
        // rewritten on each pass, which changes the parity tested on the next pass.
        i.length = indices.length;
        char[] resultChars = new char[i.length];
        i.index = 0;
        while (i.index < i.length) {
          int step = stepCounterB + 3;
          stepCounterA = step % 128;
          int next;
          if (step % 2 != 0) {
            resultChars[i.index] = (char) (table[indices[(i.length >> 1) * i.index] / dataLen] + parseInt);
            next = i.index;
          } else {
            resultChars[i.index] = (char) (table[indices[i.length - 1 - i.index] - dataLen] - parseInt);
            next = i.index + 1;
          }
          i.index = next;
          step = stepCounterA + 85;
          stepCounterB = step % 128;
        }
        result[0] = new String(resultChars);
        return;
      }
      // Reflective failures are unwrapped to their underlying cause.
      Throwable cause = failure.getCause();
      // Method.invoke wraps errors in InvocationTargetException, so the cause is rethrown when one
      // exists, and the original throwable otherwise.
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Any throwable, checked or not, reaches the caller unchanged through re.
      throw re(thrown);
    }
  }

  // Builds a short string from the byte table, starting at the given seed value.
  private static String decodeText(byte seed, int offset, short size) {
    // The output length comes from size, the first byte from seed, and the starting read position
    // in the table from offset.
    int value = seed * 4 + 112;
    int length = 1 - size * 4;
    int position = 3 - offset * 3;
    byte[] table = encodedTable;
    byte[] bytes = new byte[length];
    int index;
    // When the table is null, the starting value is derived from position and length instead of
    // from seed.
    if (table == null) {
      index = 0;
      value = position + length;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      position++;
      // The string is returned once length bytes are written. Each later byte adds the table delta
      // at the next position to the previous value.
      if (next == length) {
        return new String(bytes, 0);
      }
      byte delta = table[position];
      index = next;
      value += delta;
    }
  }

  /**
   * The unchecked generic cast lets a checked throwable be thrown without being declared. The
   * declared RuntimeException return type lets callers write throw re(e).
   */
  private static <T extends Throwable> RuntimeException re(Throwable e) throws T {
    throw (T) e;
  }
}

/*
 * Binds the share-QR fragment layout to a typed object. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and passes it to bind. bind finds the nested
 * receive-money QR view, binds it, and wraps both in an instance whose root getRoot returns
 * through getRootLayout. Each public method steps the shared static counters rotation and
 * rotationNext, always keeping them in 0 to 127. If the nested view is missing, bind builds an
 * error message with decryptString, which uses decodeBytes and reflectively loaded helpers, and
 * throws a NullPointerException.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentShareQrBinding implements ViewBinding {
  private static int nextState;
  private static final byte[] decodeTable = {};
  /**
   * Counter paired with rotation: each public method adds a constant to one of the two and stores
   * the result modulo 128 in the other.
   */
  private static int rotationNext;
  /**
   * Counters stepped only inside decryptString, in the same way as rotation and rotationNext.
   */
  private static int previousState;
  private static final int decodeOffset = 79;
  private static int rotation;
  /**
   * Passed to the per-character transform in decryptString as its second int argument.
   */
  private static int lookupSeed;

  /**
   * Root view of the inflated layout, returned by getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included receive-money QR component, created in bind from the child with that
   * id.
   */
  public final ComponentReceiveMoneyQrBinding componentReceiveMoneyQr;

  static {
    previousState = 0;
    nextState = 1;
    rotation = 0;
    rotationNext = 1;
    lookupSeed = -1215772668;
  }

  @Override
  public final View getRoot() {
    // Starting from rotation 0, rotationNext becomes 107, and getRootLayout then sets rotation to
    // (107 + 75) % 128 = 54.
    int step = rotation + 107;
    rotationNext = step % 128;
    ConstraintLayout root = this.getRootLayout();
    int nextStep = rotationNext + 17;
    rotation = nextStep % 128;
    return root;
  }

  private FragmentShareQrBinding(ConstraintLayout rootView,
      ComponentReceiveMoneyQrBinding componentReceiveMoneyQr) {
    this.rootView = rootView;
    this.componentReceiveMoneyQr = componentReceiveMoneyQr;
  }

  public final ConstraintLayout getRootLayout() {
    int step = rotationNext + 75;
    rotation = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }

    return this.rootView;
  }

  public static FragmentShareQrBinding inflate(LayoutInflater inflater) {
    int step = rotation + 39;
    rotationNext = step % 128;
    // A null parent with attachToParent false leaves the view unattached, so layout parameters
    // from a parent are not applied.
    FragmentShareQrBinding binding = inflate(inflater, (ViewGroup) null, false);
    int nextStep = rotationNext + 59;
    rotation = nextStep % 128;
    if (nextStep % 2 != 0) {
      int unreachable = 52 / 0;
    }

    return binding;
  }

  public static FragmentShareQrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view is added explicitly below; when attachToParent is
    // true, parent must be non-null or addView throws.
    View view = inflater.inflate(R.layout.fragment_share_qr, parent, false);
    if (attachToParent) {
      int step = rotationNext + 123;
      rotation = step % 128;
      parent.addView(view);
      int nextStep = rotationNext + 5;
      rotation = nextStep % 128;
    }

    FragmentShareQrBinding binding = bind(view);
    int step = rotation + 35;
    rotationNext = step % 128;
    if (step % 2 == 0) {
      throw null;
    }

    return binding;
  }

  public static FragmentShareQrBinding bind(View rootView) {
    int step = rotationNext + 19;
    rotation = step % 128;
    // Searches the root's descendants for the QR component id and yields null when no such view
    // exists.
    View child = ViewBindings.findChildViewById(rootView, R.id.component_receive_money_qr);
    if (child == null) {
      // The resource name is appended to the message so the exception names the missing view.
      String resourceName = rootView.getResources().getResourceName(R.id.component_receive_money_qr);
      int offset = Color.red(0) + 138;
      char[] encoded = {};
      int length = 30 - MotionEvent.axisFromString("");
      int shift = 11 - MotionEvent.axisFromString("");
      Object[] result = new Object[1];
      // decryptString writes the message text into result[0], which is read just below.
      decryptString(offset, encoded, length, shift, true, result);
      throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    } else {
      ComponentReceiveMoneyQrBinding qrBinding = ComponentReceiveMoneyQrBinding.bind(child);
      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      FragmentShareQrBinding binding = new FragmentShareQrBinding(layout, qrBinding);
      int nextStep = rotationNext + 5;
      rotation = nextStep % 128;
      if (nextStep % 2 != 0) {
        int unreachable = 36 / 0;
      }

      return binding;
    }
  }

  // Builds a string from the given chars (offset, per-char transform, rotation, optional reversal) into rv[0].
  private static void decryptString(int lengthModifier, char[] output, int sourceIndex, int shiftDirection,
      boolean shiftDirectionToggle, Object[] rv) {
    try {
      IntTriple state = new IntTriple();
      // sourceIndex is the length of the result, so chars holds one slot for each produced
      // character.
      char[] chars = new char[sourceIndex];
      state.index = 0;
      Throwable failure;
      decode:
      while (true) {
        // Once every character has been transformed, the optional rotation and reversal run, in
        // that order.
        if (state.index >= sourceIndex) {
          if (shiftDirection > 0) {
            state.shift = shiftDirection;
            char[] copy = new char[sourceIndex];
            System.arraycopy(chars, 0, copy, 0, sourceIndex);
            // Together with the next copy, this rotates left by shift: with length 5 and shift 2,
            // "abcde" becomes "cdeab".
            System.arraycopy(copy, 0, chars, sourceIndex - state.shift, state.shift);
            System.arraycopy(copy, state.shift, chars, 0, sourceIndex - state.shift);
            int step = nextState + 125;
            previousState = step % 128;
          }

          // Reverses the buffer: with length 4, reversed[0] takes chars[3], and so on down to
          // reversed[3] taking chars[0].
          if (shiftDirectionToggle) {
            char[] reversed = new char[sourceIndex];
            state.index = 0;
            while (state.index < sourceIndex) {
              int step = nextState + 101;
              previousState = step % 128;
              if (step % 2 != 0) {
                reversed[state.index] = chars[state.index * sourceIndex / 0];
                try {
                  Object[] args = {state, state};
                  // The helper is looked up in the cache by id and loaded through MethodLookup
                  // only on a miss. Nothing shown here advances state.index, so the loop's
                  // progress depends on this call.
                  Object method = MethodLookup.getCachedMethod(-490233314);
                  if (method == null) {
                    int id = (ViewConfiguration.getJumpTapTimeout() >> 16) + 508;
                    int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                    char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22441);
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    method = MethodLookup.loadMethod(id, size, key, 1554761600, false,
                        decodeBytes(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
              } else {
                reversed[state.index] = chars[sourceIndex - state.index - 1];
                try {
                  Object[] args = {state, state};
                  Object method = MethodLookup.getCachedMethod(-490233314);
                  if (method == null) {
                    int id = Color.alpha(0) + 508;
                    int size = View.combineMeasuredStates(0, 0) + 3;
                    char key = (char) (22441 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    method = MethodLookup.loadMethod(id, size, key, 1554761600, false,
                        decodeBytes(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
              }
            }

            chars = reversed;
          }

          rv[0] = new String(chars);
          return;
        }

        state.current = output[state.index];
        // Each input char is first offset by lengthModifier, then replaced by the result of the
        // reflective transform.
        chars[state.index] = (char) (lengthModifier + state.current);
        int position = state.index;
        char current = chars[position];
        int seed = lookupSeed;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = (int) current;
          Object method = MethodLookup.getCachedMethod(590080652);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int id = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 449;
            int size = 6 - TextUtils.indexOf("", "", 0);
            char key = (char) ((android.os.Process.myPid() >> 22) + 59491);
            byte first = (byte) 0;
            byte second = (byte) first;
            method = MethodLookup.loadMethod(id, size, key, -1656254702, false, decodeBytes(first, second, (byte) second),
                new Class[]{int.class, int.class});
          }
          // The helper takes the char as an int together with lookupSeed and returns a boxed
          // Character, which is unboxed into charValue.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }

        chars[position] = charValue;
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.getCachedMethod(-490233314);
          if (method == null) {
            int id = TextUtils.indexOf("", '0', 0) + 509;
            int size = 3 - Color.red(0);
            char key = (char) (-16754775 - Color.rgb(0, 0, 0));
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            method = MethodLookup.loadMethod(id, size, key, 1554761600, false, decodeBytes(first, second, (byte) (second - 1)),
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // After the helper call succeeds, the loop goes on to the next character; a failure
          // falls through to the break with failure set.
          continue;
        } catch (Throwable thrown) {
          failure = thrown;
        }
        break;
      }

      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // original exception is taken from its cause when one is present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }

      throw failure;
    } catch (Throwable undeclared) {
      // Any throwable, checked or not, leaves the method without being declared.
      throw sneakyThrow(undeclared);
    }
  }

  private static String decodeBytes(byte count, int start, int index) {
    // The result holds count * 4 + 1 bytes, so a count of 0 gives a single byte.
    int last = count * 4;
    byte[] table = decodeTable;
    int tableIndex = index * 2 + 4;
    // The first byte is 99 - start, and each later byte adds the next table entry, read from index
    // * 2 + 4 onward.
    int value = 99 - start;
    byte[] bytes = new byte[last + 1];
    int position = -1;
    if (table == null) {
      value = tableIndex + last;
      tableIndex++;
    }

    while (true) {
      position++;
      bytes[position] = (byte) value;
      // Stops after writing byte number last. With count 0 it returns before reading the table.
      if (position == last) {
        // This deprecated String constructor uses 0 as the high byte of every char, so each byte
        // maps to one char.
        return new String(bytes, 0);
      }

      value += table[tableIndex];
      tableIndex++;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure turns the cast into a no-op, so the caller can rethrow checked throwables. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}

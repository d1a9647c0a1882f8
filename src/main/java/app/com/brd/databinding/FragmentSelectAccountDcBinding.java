/*
 * Binds a fragment layout whose ConstraintLayout root holds a continue-button component and an
 * account-selection component, each wrapped in its own nested binding. The inflate overloads
 * inflate the layout, attach it to the parent only on request, and hand the root to bind. bind
 * finds both children by id and builds the instance. When a child is missing, bind joins a prefix
 * produced by decrypt with the missing resource's name and throws NullPointerException. Two pairs
 * of static counters are rewritten modulo 128 at each step, and their parity picks between
 * branches; decrypt runs a 16-round block transform whose helper methods it fetches through
 * MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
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

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * All three fields are final and set only by the private constructor, so instances come only from
 * bind.
 */
public final class FragmentSelectAccountDcBinding implements ViewBinding {
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED = 42;

  /**
   * Every update stores a sum modulo 128, so these counters stay within 0 to 127.
   */
  private static int decryptStateA = 0;

  private static int decryptStateB = 1;

  private static int bindStateA = 0;

  private static int bindStateB = 1;

  /**
   * Round-key source for decrypt; each entry is passed through a reflectively fetched method
   * before use.
   */
  private static int[] keyTable = new int[] {};

  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding componentContinue;

  public final LayoutAccountSelectionNewBinding selectAccountLayout;

  private FragmentSelectAccountDcBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding componentContinue,
      LayoutAccountSelectionNewBinding selectAccountLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.selectAccountLayout = selectAccountLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The parity of bindStateA plus 59 picks the branch; with bindStateA at 0 the sum is 59, which
    // is odd, so control reaches the return of the root.
    int next = bindStateA + 59;
    bindStateB = next % 128;
    if (next % 2 == 0) {
      this.getRootLayout();
      throw null;
    }
    // Returns the same ConstraintLayout as getRootLayout, widened to View as ViewBinding requires.
    ConstraintLayout v = this.getRootLayout();
    int after = bindStateA + 111;
    bindStateB = after % 128;
    return v;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // bindStateA is read once so both updates derive from the same value; with 0, after is 93,
    // which is odd, so rootView is returned.
    int current = bindStateA;
    int next = current + 77;
    bindStateB = next % 128;
    ConstraintLayout v = this.rootView;
    int after = current + 93;
    bindStateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return v;
  }

  @NonNull
  public static FragmentSelectAccountDcBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag is the parity of next; with bindStateA at 0, 65 is odd, so the flag is false
    // and no parent is used.
    int next = bindStateA + 65;
    bindStateB = next % 128;
    FragmentSelectAccountDcBinding binding = FragmentSelectAccountDcBinding.inflate(inflater, null, next % 2 == 0);
    // Reads bindStateB after the nested calls have rewritten it: starting from 0 it ends at 63, so
    // after is 92, which is even, and bindStateA becomes 92, the only place that field is written.
    int after = bindStateB + 29;
    bindStateA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentSelectAccountDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = bindStateA + 1;
    bindStateB = next % 128;
    // Passing the parent with false lets the inflater build layout params for it without
    // attaching, so the root is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_select_account_dc, parent, false);
    if (attachToParent) {
      int attachNext = bindStateA + 83;
      bindStateB = attachNext % 128;
      parent.addView(root);
    }
    // The root must be a ConstraintLayout, because bind casts it when building the instance.
    FragmentSelectAccountDcBinding binding = FragmentSelectAccountDcBinding.bind(root);
    int after = bindStateA + 63;
    bindStateB = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentSelectAccountDcBinding bind(@NonNull View rootView) {
    // With bindStateA at 0, next is 3, which is odd, so the lookup path runs.
    int next = bindStateA + 3;
    bindStateB = next % 128;
    int parity = next % 2;
    // id always names the view currently being looked up, so the error path at the end reports
    // whichever child was not found.
    int id = R.id.component_continue;
    if (parity == 0) {
      ViewBindings.findChildViewById(rootView, R.id.component_continue);
      throw null;
    }
    // Searches the children of rootView for the continue component's id.
    View componentContinue = ViewBindings.findChildViewById(rootView, R.id.component_continue);
    if (componentContinue != null) {
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);
      // Updated before the second lookup so that a failure there names select_account_layout.
      id = R.id.select_account_layout;
      View selectAccountLayout = ViewBindings.findChildViewById(rootView, R.id.select_account_layout);
      if (selectAccountLayout != null) {
        LayoutAccountSelectionNewBinding binding_selectAccountLayout = LayoutAccountSelectionNewBinding.bind(selectAccountLayout);
        return new FragmentSelectAccountDcBinding((ConstraintLayout) rootView, binding_componentContinue, binding_selectAccountLayout);
      }
      // Reached only when the account-selection view is missing; after the counter update, control
      // falls through to the error path.
      int after = bindStateA + 53;
      bindStateB = after % 128;
      if (after % 2 == 0) {
        int n = 4 / 2;
      }
    }

    // getResourceName gives the full package:type/entry name used as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // TextUtils.indexOf of an empty string in an empty string is 0, so the prefix length is 31
    // chars.
    int messageLength = 31 - TextUtils.indexOf("", "");
    int[] encodedMessage = new int[]{};
    // One-slot array that acts as an out-parameter, since decrypt returns nothing.
    Object[] decoded = new Object[1];
    // Decodes the message prefix into decoded[0]
    decrypt(messageLength, encodedMessage, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes the packed int data block by block into a string of the given length and stores it in out[0]
  private static void decrypt(int resultLength, int[] encoded, Object[] out) {
    try {
      // state carries index, left and right between rounds and is handed to the reflective
      // helpers; index is not changed in this method, so any move to the next block happens
      // through the call at the end of each block.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each int holds two 16-bit chars, so the output holds twice as many chars as encoded has
      // ints.
      char[] chars = new char[encoded.length * 2];
      int[] keys = keyTable;
      Throwable error;
      decode: {
        // Each key is replaced by the result of a method taken from MethodLookup.getCached, or
        // from MethodLookup.resolve when the cache gives null.
        if (keys != null) {
          int count = keys.length;
          int[] resolved = new int[count];
          int k = 0;
          while (k < count) {
            int key = keys[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int first = (degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1) + 511;
                int second = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                char third = (char) (Color.red(0) + 37198);
                byte b = NAME_BYTES[0];
                byte b1 = (byte) b;
                method = MethodLookup.resolve(first, second, third, 1742618425, false,
                    decodeBytes((byte) (b - 1), b1, (byte) (b1 - 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              // Any failure while fetching or invoking leaves the labelled block and reaches the
              // unwrapping code after it.
              break decode;
            }
            resolved[k] = value;
            k++;
            int next = decryptStateA + 29;
            decryptStateB = next % 128;
          }
          keys = resolved;
        }
        // roundKeys takes its length from the first resolved table, and the second resolved copy
        // fills it.
        int count = keys.length;
        int[] roundKeys = new int[count];
        int[] source = keyTable;
        if (source != null) {
          int sourceCount = source.length;
          int[] resolvedSource = new int[sourceCount];
          int next = decryptStateB + 61;
          decryptStateA = next % 128;
          if (next % 2 != 0) {
            int n = 5 / 4;
          }
          for (int k = 0; k < sourceCount; k++) {
            int key = source[k];
            int value;
            try {
              Object[] args = {key};
              Object method = MethodLookup.getCached(-642622809);
              if (method == null) {
                int first = 510 - TextUtils.lastIndexOf("", '0');
                int second = TextUtils.lastIndexOf("", '0') + 4;
                char third = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 37198);
                byte b = NAME_BYTES[0];
                byte b1 = (byte) b;
                method = MethodLookup.resolve(first, second, third, 1742618425, false,
                    decodeBytes((byte) (b - 1), b1, (byte) (b1 - 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decode;
            }
            resolvedSource[k] = value;
          }
          source = resolvedSource;
        }
        System.arraycopy(source, 0, roundKeys, 0, count);
        state.index = 0;
        while (true) {
          if (state.index < encoded.length) {
            int next = decryptStateA + 101;
            decryptStateB = next % 128;
            // Each block takes two ints and splits each into high and low chars; encoded value
            // 0x00410042 gives 0x0041 and 0x0042, which recombine to 0x00410042 as left.
            block[0] = (char) (encoded[state.index] >> 16);
            block[1] = (char) encoded[state.index];
            block[2] = (char) (encoded[state.index + 1] >> 16);
            block[3] = (char) encoded[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The round keys are passed through expandKey before and after every block.
            IntArrayUtils.expandKey(roundKeys);
            // In each of 16 rounds, left is XORed with its round key and mixed by roundFunction; a
            // reflective helper combines the result into the new right half while the old right
            // becomes left.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = IntArrayUtils.roundFunction(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.getCached(1115630962);
                if (method == null) {
                  int first = (ViewConfiguration.getScrollBarSize() >> 8) + 535;
                  int second = 3 - TextUtils.getOffsetBefore("", 0);
                  char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                  byte b = (byte) (NAME_BYTES[0] - 1);
                  byte b1 = (byte) b;
                  method = MethodLookup.resolve(first, second, third, -65845012, false, decodeBytes(b, b1, (byte) b1),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                // Failures inside a round are rethrown at once, preferring the wrapped cause, and
                // the outer catch passes them on.
                Throwable cause = e1.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e1;
              }
              state.left = state.right;
              state.right = value;
            }
            // The final swap undoes the last round's exchange, then keys 16 and 17 whiten the
            // halves, so roundKeys needs at least 18 entries.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            // The unsigned shift splits each half into two chars without sign extension.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.expandKey(roundKeys);
            // The four chars of a block fill positions index*2 through index*2+3.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              // The helper receives state twice; on success the loop continues to the next check
              // of index, and a failure breaks out to the unwrapping code.
              Object[] args = {state, state};
              Object method = MethodLookup.getCached(-286704317);
              if (method == null) {
                method = MethodLookup.resolve(24 - Color.green(0), 5 - TextUtils.indexOf("", '0'),
                    (char) (10249 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1350916317,
                    false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          // Only the first resultLength chars form the string.
          out[0] = new String(chars, 0, resultLength);
          return;
        }
      }
      // Method.invoke wraps exceptions in InvocationTargetException, so the cause is thrown when
      // present to surface the original error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave a method that declares none, and its return type
      // allows it inside a throw statement.
      throw sneakyThrow(thrown);
    }
  }

  // Builds a name string from NAME_BYTES, subtracting each byte from a running value
  private static String decodeBytes(short lengthFactor, short valueBase, short startFactor) {
    // The result holds lengthFactor*3+1 bytes; position and value are derived from the other two
    // arguments.
    int position = 4 - startFactor * 3;
    int value = 101 - valueBase;
    byte[] source = NAME_BYTES;
    int last = lengthFactor * 3;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null) {
      int start = position;
      index = 0;
      position++;
      value = last + -start;
    } else {
      index = 0;
    }
    while (true) {
      // Each step stores value and then subtracts the next source byte, ending once index reaches
      // last.
      result[index] = (byte) value;
      if (index == last) {
        // With a high byte of 0, each char takes its byte's unsigned value from 0 to 255.
        return new String(result, 0);
      }
      index++;
      byte b = source[position];
      position++;
      value += -b;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Through erasure the cast is not checked at run time, so the original throwable leaves
    // unchanged.
    throw (T) thrown;
  }
}

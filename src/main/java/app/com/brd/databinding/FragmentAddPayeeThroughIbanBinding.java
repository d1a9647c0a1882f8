/*
 * Binds the views of the fragment_add_payee_through_iban layout. Both inflate overloads end in
 * bind, which looks up four child views by id, wraps the two included layouts in their own
 * bindings and builds the instance. If a view is missing, bind throws a NullPointerException whose
 * text is a string from decodeString followed by the resource name of the missing id. decodeString
 * builds that text by mapping, slicing and mixing characters through static methods that are
 * resolved reflectively and cached. Every public method also moves the shared static counters
 * flowState and flowSeed, keeping each one in the range 0 to 127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentAddPayeeThroughIbanBinding implements ViewBinding {
  /**
   * Deltas that decodeName adds one at a time to a running byte value to build a method name; it
   * reads them starting at an index it derives from its arguments.
   */
  private static final byte[] nameBytes = {};
  private static final int nameKey;
  private static int decodeState;
  private static int decodeSeed;
  private static int flowState;
  private static int flowSeed;
  /**
   * Source characters for decodeString; each one is mapped through a resolved one-argument method
   * before the requested slice is taken.
   */
  private static char[] encodedChars;

  /**
   * Top-level view of the inflated layout, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding compContinue;

  public final LayoutItemSelectionBinding layoutItemSelection;

  public final TextInputEditText tieIbanNumber;

  public final TextInputLayout tilIbanNumber;

  static {
    nameKey = 118;
    decodeState = 0;
    decodeSeed = 1;
    flowState = 0;
    flowSeed = 1;
    encodedChars = new char[]{};
  }

  private FragmentAddPayeeThroughIbanBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding compContinue,
      LayoutItemSelectionBinding layoutItemSelection,
      TextInputEditText tieIbanNumber, TextInputLayout tilIbanNumber) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.layoutItemSelection = layoutItemSelection;
    this.tieIbanNumber = tieIbanNumber;
    this.tilIbanNumber = tilIbanNumber;
  }

  @Override
  public final ConstraintLayout getRoot() {
    // The counters wrap modulo 128; for example, a flowSeed of 120 gives 120 + 17 = 137 and a
    // flowState of 9.
    int seed = flowSeed;
    int step = seed + 17;
    flowState = step % 128;
    ConstraintLayout root = this.rootView;
    int next = seed + 113;
    flowState = next % 128;
    if (next % 2 != 0) {
      int trap = 20 / 0;
    }
    return root;
  }

  public static FragmentAddPayeeThroughIbanBinding inflate(LayoutInflater inflater) {
    int step = flowState + 83;
    flowSeed = step % 128;
    // Passes no parent, so the new root is left detached.
    FragmentAddPayeeThroughIbanBinding binding = inflate(inflater, null, step % 2 == 0);
    int next = flowSeed + 11;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentAddPayeeThroughIbanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = flowState + 29;
    flowSeed = step % 128;
    // Always inflates with attach set to false; when attachToParent is true the root is added to
    // parent explicitly below, and bind then receives the new root either way.
    View root = inflater.inflate(R.layout.fragment_add_payee_through_iban, parent, false);
    if (attachToParent) {
      int attachStep = flowSeed + 123;
      flowState = attachStep % 128;
      if (attachStep % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
      int next = flowState + 111;
      flowSeed = next % 128;
    }
    return bind(root);
  }

  public static FragmentAddPayeeThroughIbanBinding bind(View rootView) {
    int id;
    // id always holds the last id looked up, so after the labeled block is left, it names the
    // first view that could not be found.
    missingId: {
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue != null) {
        int step = flowSeed + 93;
        flowState = step % 128;
        if (step % 2 != 0) {
          ComponentContinueButtonBinding.bind(compContinue);
          ViewBindings.findChildViewById(rootView, R.id.layout_item_selection);
          ((Object) null).hashCode();
          throw null;
        }
        // The included layout gets its own binding, so its inner views are reached through
        // compContinue rather than through this class.
        ComponentContinueButtonBinding binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
        id = R.id.layout_item_selection;
        View layoutItemSelection = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemSelection != null) {
          int selectionStep = flowState + 77;
          flowSeed = selectionStep % 128;
          LayoutItemSelectionBinding binding_layoutItemSelection = LayoutItemSelectionBinding.bind(layoutItemSelection);
          id = R.id.tieIbanNumber;
          TextInputEditText tieIbanNumber = ViewBindings.findChildViewById(rootView, id);
          if (tieIbanNumber != null) {
            int editStep = flowState + 35;
            flowSeed = editStep % 128;
            id = R.id.tilIbanNumber;
            TextInputLayout tilIbanNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilIbanNumber != null) {
              // The cast assumes the layout's root is a ConstraintLayout; any other root type
              // makes bind throw ClassCastException.
              FragmentAddPayeeThroughIbanBinding binding = new FragmentAddPayeeThroughIbanBinding(
                  (ConstraintLayout) rootView, binding_compContinue, binding_layoutItemSelection,
                  tieIbanNumber, tilIbanNumber);
              int doneStep = flowState + 83;
              flowSeed = doneStep % 128;
              return binding;
            }
          }
        }
      }
      break missingId;
    }
    // The resource name of the missing id becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] decoded = new Object[1];
    decodeString(new int[]{}, new byte[]{}, false, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string through reflectively resolved helper methods.
  private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
    try {
      IntHolder2 cursor = new IntHolder2();
      // The params layout is offset and length of the slice, then the amount subtracted from each
      // character, then the rotation.
      int offset = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] source = FragmentAddPayeeThroughIbanBinding.encodedChars;
      Throwable failure;
      decode: {
        if (source != null) {
          int sourceLength = source.length;
          char[] mapped = new char[sourceLength];
          for (int i = 0; i < sourceLength; i++) {
            char ch = source[i];
            char result;
            try {
              Object[] args = {(int) ch};
              // A cached method is reused when present; on a miss it is resolved from a slot, a
              // length, a key and a name built by decodeName.
              Object method = MethodLookup.getCached(848394456);
              if (method == null) {
                // The shift by 16 drops any timeout below 65536, so in that case the slot is 78.
                int methodSlot = 78 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int slotLength = 5 - TextUtils.lastIndexOf("", '0');
                char slotKey = (char) (10756 - (android.os.Process.myTid() >> 22));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(methodSlot, slotLength, slotKey, -1929568954, false,
                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
              }
              // The method is invoked as a static with the char widened to int, and its result is
              // unboxed as a Character.
              result = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[i] = result;
          }
          source = mapped;
        }
        char[] decoded = new char[length];
        // Keeps only length characters starting at offset; an offset plus length beyond the source
        // throws ArrayIndexOutOfBoundsException.
        System.arraycopy(source, offset, decoded, 0, length);
        if (flags != null) {
          int flagStep = decodeState + 125;
          decodeSeed = flagStep % 128;
          char[] mixed = new char[length];
          cursor.index = 0;
          char previous = '\0';
          while (true) {
            if (cursor.index >= length) {
              decoded = mixed;
              break;
            }
            // A flag of 1 sends the character through the two-argument method under key
            // -712647920; every other flag value uses key 2099920266. Both receive the current
            // char and the previous output char.
            if (flags[cursor.index] == 1) {
              int branchStep = decodeSeed + 23;
              decodeState = branchStep % 128;
              if (branchStep % 2 != 0) {
                int pos = cursor.index;
                char current = decoded[cursor.index];
                char result;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    // Color.green(0) is 0, so the slot here is 484.
                    int methodSlot = Color.green(0) + 484;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int slotLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                    char slotKey = (char) (33512 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(methodSlot, slotLength, slotKey, 1810480782, false,
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class, int.class});
                  }
                  result = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                mixed[pos] = result;
                int trap = 62 / 0;
              } else {
                int pos = cursor.index;
                char current = decoded[cursor.index];
                char result;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodLookup.getCached(-712647920);
                  if (method == null) {
                    int methodSlot = 483 - TextUtils.indexOf("", '0');
                    int slotLength = AndroidCharacter.getMirror('0') - 42;
                    char slotKey = (char) (33512 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    method = MethodLookup.resolve(methodSlot, slotLength, slotKey, 1810480782, false,
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{int.class, int.class});
                  }
                  result = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                mixed[pos] = result;
              }
            } else {
              // On this path a failure is rethrown at once, unwrapped to its cause when it has
              // one, instead of being held for the common exit.
              int pos = cursor.index;
              char current = decoded[cursor.index];
              char result;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = MethodLookup.getCached(2099920266);
                if (method == null) {
                  method = MethodLookup.resolve(72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      -16777210 - Color.rgb(0, 0, 0),
                      (char) (18001 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                      -1018800108, false, "", new Class[]{int.class, int.class});
                }
                result = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              mixed[pos] = result;
            }
            // Each output character feeds the next one as previous, so a changed character alters
            // everything after it.
            previous = mixed[cursor.index];
            // Nothing else in this loop changes cursor.index after it is set to 0, so the loop
            // ends only through the helper invoked here with the cursor passed twice.
            try {
              Object[] args = {cursor, cursor};
              Object method = MethodLookup.getCached(541561906);
              if (method == null) {
                // Color.alpha(0) and View.combineMeasuredStates(0, 0) are both 0, so this resolves
                // with slot 460 and length 6.
                int methodSlot = Color.alpha(0) + 460;
                int slotLength = 6 - View.combineMeasuredStates(0, 0);
                char slotKey = (char) ((android.os.Process.myPid() >> 22) + 54379);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(methodSlot, slotLength, slotKey, -1641287252, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
        }
        int next;
        // Moves the first rotation characters to the end; for example, "abcde" with rotation 2
        // gives a split of 3 and becomes "cdeab".
        if (rotation > 0) {
          char[] copy = new char[length];
          next = 0;
          System.arraycopy(decoded, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, decoded, split, rotation);
          System.arraycopy(copy, rotation, decoded, 0, split);
        } else {
          next = 0;
        }
        // Reverses in place of the rotated text, so "abc" becomes "cba".
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            cursor.index = next;
            if (cursor.index >= length) {
              break;
            }
            reversed[cursor.index] = decoded[length - cursor.index - 1];
            next = cursor.index + 1;
          }
          decoded = reversed;
        }
        // Subtracts params[2], the same value as shift, from each character; with a shift of 3,
        // 'd' becomes 'a'.
        if (shift > 0) {
          int position = 0;
          while (true) {
            cursor.index = position;
            if (cursor.index >= length) {
              break;
            }
            int shiftStep = decodeState + 19;
            decodeSeed = shiftStep % 128;
            decoded[cursor.index] = (char) (decoded[cursor.index] - params[2]);
            position = cursor.index + 1;
          }
        }
        out[0] = new String(decoded);
        return;
      }
      // Failures held by the labeled block are unwrapped to their cause when there is one, so the
      // error raised inside an invoked method surfaces instead of its reflective wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  // Builds a method name from the encoded name bytes.
  private static String decodeName(int lengthSeed, short offsetSeed, int valueSeed) {
    // Starts from 106 minus twice valueSeed and then adds one delta from nameBytes for each
    // further byte. Each byte written is the running sum truncated to a byte.
    byte[] bytes = nameBytes;
    int value = 106 - valueSeed * 2;
    int index = 3 - offsetSeed * 4;
    int scaled = lengthSeed * 3;
    // The result holds 1 - 3 * lengthSeed bytes; a lengthSeed of 0 gives one byte, and the method
    // returns before any delta is read.
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int pos;
    if (bytes == null) {
      pos = 0;
      // When there are no deltas, the starting index is folded into the first value.
      value = index + value;
    } else {
      pos = 0;
    }
    while (true) {
      index++;
      result[pos] = (byte) value;
      if (pos == last) {
        // The String(byte[], int hibyte) constructor uses 0 as the high byte, so each byte becomes
        // one char in the range 0 to 255.
        return new String(result, 0);
      }
      pos++;
      value += bytes[index];
    }
  }

  /**
   * The unchecked cast to T is erased, so the original throwable propagates unchanged. The
   * RuntimeException return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Binds the views of the credit-card verification layout and exposes them as typed fields. The
 * inflate overloads inflate the layout and hand its root to bind, which finds each child by id
 * and, if all are present, builds the instance through the private constructor. If any view is
 * missing, bind throws a NullPointerException whose message is a prefix produced by $decode
 * followed by the missing resource name. $decode and decodeName share the static table, key and
 * name data, and resolve helper methods reflectively through MethodLookup. Static counters are
 * stepped modulo 128 across calls, and their parity picks between alternative branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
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
import app.com.brd.customviews.BlockedSelectionTextInputEt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.CharDecodeState;
import reflect.MethodLookup;

public final class FragmentVerifyCreditCardBinding implements ViewBinding {
  /**
   * Byte source for decodeName, read from index start * 3 + 4 onward; each byte read is subtracted
   * from the running value.
   */
  private static final byte[] nameData = {};

  private static final int nameKey;

  /**
   * decodeCounter and decodeSeed are updated modulo 128 as $decode runs; their parity picks which
   * branch some decoding steps take.
   */
  private static int decodeCounter;

  private static int decodeSeed;

  /**
   * branchCounter and branchSeed are the same kind of rolling counters, updated by getRoot, the
   * inflate overloads and bind.
   */
  private static int branchCounter;

  private static int branchSeed;

  /**
   * Substitution grid for $decode; before use, each entry is mapped through a reflectively invoked
   * int-to-char method.
   */
  private static char[] cipherTable;

  /**
   * Passed through the same reflective int-to-char method; $decode uses the result as the grid
   * width.
   */
  private static char cipherKey;

  /**
   * The inflated layout root; bind passes the same view as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ComponentContinueButtonBinding compContinue;

  @NonNull
  public final View gradTop;

  @NonNull
  public final ConstraintLayout slRoot;

  /**
   * Enter the expiry of the card
   */
  @NonNull
  public final BlockedSelectionTextInputEt tieExpiry;

  /**
   * Enter credit card last 4 digits
   */
  @NonNull
  public final TextInputEditText tieLast4Digits;

  @NonNull
  public final TextInputLayout tilExpiry;

  @NonNull
  public final TextInputLayout tilLast4Digits;

  static {
    nameKey = 218;
    decodeCounter = 0;
    decodeSeed = 1;
    branchCounter = 0;
    branchSeed = 1;
    cipherTable = new char[]{};
    cipherKey = '\u0cf3';
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances the branch counters, then returns the stored root view.
    int seed = branchSeed;
    int step = seed + 107;
    branchCounter = step % 128;
    ConstraintLayout root = this.rootView;
    int nextStep = seed + 21;
    branchCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      int trap = 54 / 0;
    }
    return root;
  }

  /**
   * Only bind calls this, and only after every child view has been found, so no field is left
   * null.
   */
  private FragmentVerifyCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView20r card, @NonNull ConstraintLayout clRoot,
      @NonNull ComponentContinueButtonBinding compContinue, @NonNull View gradTop,
      @NonNull ConstraintLayout slRoot, @NonNull BlockedSelectionTextInputEt tieExpiry,
      @NonNull TextInputEditText tieLast4Digits, @NonNull TextInputLayout tilExpiry,
      @NonNull TextInputLayout tilLast4Digits) {
    this.rootView = rootView;
    this.card = card;
    this.clRoot = clRoot;
    this.compContinue = compContinue;
    this.gradTop = gradTop;
    this.slRoot = slRoot;
    this.tieExpiry = tieExpiry;
    this.tieLast4Digits = tieLast4Digits;
    this.tilExpiry = tilExpiry;
    this.tilLast4Digits = tilLast4Digits;
  }

  @NonNull
  public static FragmentVerifyCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    int step = branchSeed + 109;
    branchCounter = step % 128;
    // Delegates with no parent and no attach, so the returned root has no parent.
    FragmentVerifyCreditCardBinding binding = inflate(inflater, null, false);
    int nextStep = branchSeed + 25;
    branchCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentVerifyCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = branchSeed + 9;
    branchCounter = step % 128;
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind sees
    // the inflated root itself in both cases; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_verify_credit_card, parent, false);
    if (attachToParent) {
      int attachStep = branchCounter + 93;
      branchSeed = attachStep % 128;
      if (attachStep % 2 == 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view fails only after the root has already
    // been added to parent.
    FragmentVerifyCreditCardBinding binding = bind(root);
    int nextStep = branchCounter + 21;
    branchSeed = nextStep % 128;
    return binding;
  }

  @NonNull
  public static FragmentVerifyCreditCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so that after a break it names the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path below; falling through to the
    // end returns a complete binding.
    missingId: {
      id = R.id.card;
      CardView20r card = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so the layout's root must be a
      // ConstraintLayout or a ClassCastException is thrown.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, R.id.compContinue);
      if (compContinue == null) {
        break missingId;
      }
      int continueStep = branchCounter + 43;
      branchSeed = continueStep % 128;
      ComponentContinueButtonBinding binding_compContinue;
      View gradTop;
      if (continueStep % 2 == 0) {
        // The included continue-button layout is wrapped in its own binding class, which does its
        // own child lookups.
        binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
        gradTop = ViewBindings.findChildViewById(rootView, R.id.gradTop);
        int trap = 46 / 0;
        if (gradTop == null) {
          id = R.id.gradTop;
          break missingId;
        }
      } else {
        binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);
        gradTop = ViewBindings.findChildViewById(rootView, R.id.gradTop);
        if (gradTop == null) {
          id = R.id.gradTop;
          break missingId;
        }
      }

      id = R.id.slRoot;
      // Each lookup below sets id first and breaks on null, in the same order as the constructor's
      // parameters.
      ConstraintLayout slRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.slRoot);
      if (slRoot == null) {
        break missingId;
      }

      int expiryStep = branchCounter + 51;
      branchSeed = expiryStep % 128;
      BlockedSelectionTextInputEt tieExpiry;
      if (expiryStep % 2 == 0) {
        tieExpiry = (BlockedSelectionTextInputEt) ViewBindings.findChildViewById(rootView, R.id.tieExpiry);
        int trap = 66 / 0;
        if (tieExpiry == null) {
          id = R.id.tieExpiry;
          break missingId;
        }
      } else {
        tieExpiry = (BlockedSelectionTextInputEt) ViewBindings.findChildViewById(rootView, R.id.tieExpiry);
        if (tieExpiry == null) {
          id = R.id.tieExpiry;
          break missingId;
        }
      }

      id = R.id.tieLast4Digits;
      TextInputEditText tieLast4Digits = (TextInputEditText) ViewBindings.findChildViewById(rootView,
          R.id.tieLast4Digits);
      if (tieLast4Digits == null) {
        break missingId;
      }

      id = R.id.tilExpiry;
      TextInputLayout tilExpiry = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilExpiry);
      if (tilExpiry == null) {
        break missingId;
      }

      id = R.id.tilLast4Digits;
      TextInputLayout tilLast4Digits = (TextInputLayout) ViewBindings.findChildViewById(rootView,
          R.id.tilLast4Digits);
      if (tilLast4Digits == null) {
        break missingId;
      }

      // clRoot is passed twice because the root view and clRoot are the same object.
      return new FragmentVerifyCreditCardBinding(clRoot, card, clRoot, binding_compContinue, gradTop, slRoot, tieExpiry, tieLast4Digits, tilExpiry, tilLast4Digits);
    }
    // The message is the decoded prefix followed by the full resource name of the first id found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    // The length and key passed to $decode are built from platform constants and calls.
    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 31;
    byte key = (byte) (46 - Gravity.getAbsoluteGravity(0, 0));
    Object[] decoded = new Object[1];
    $decode(encoded, length, key, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Decodes an encoded string into output[0]; pairs of characters are substituted
   * through the cipher table, then every character is xor-ed with a fixed mask.
   */
  private static void $decode(char[] input, int length, byte key, Object[] output) {
    try {
      CharDecodeState state = new CharDecodeState();
      // A null table skips remapping and is used as is; otherwise a remapped copy replaces the
      // static table locally, leaving cipherTable unchanged.
      char[] table = cipherTable;
      if (table != null) {
        int tableStep = decodeSeed + 79;
        decodeCounter = tableStep % 128;
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        for (int index = 0; index < tableLength; index++) {
          char entry = table[index];
          char mapped;
          try {
            Object[] args = {(int) entry};
            // A cached Method is fetched by numeric key; when none is cached, it is resolved with
            // MethodLookup.resolveMethod, then invoked statically.
            Object method = MethodLookup.lookupMethod(1367257159);
            if (method == null) {
              int offset = 319 - ExpandableListView.getPackedPositionChild(0L);
              int size = TextUtils.getOffsetBefore("", 0) + 6;
              char tag = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 3213);
              byte count = (byte) 0;
              byte nameOffset = (byte) (count + 2);
              method = MethodLookup.resolveMethod(offset, size, tag, -283978279, false,
                  decodeName(count, nameOffset, (byte) (nameOffset - 2)), new Class[]{int.class});
            }
            mapped = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown instead of the wrapper when there is one.
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
          decodedTable[index] = mapped;
        }
        int doneStep = decodeSeed + 27;
        decodeCounter = doneStep % 128;
        if (doneStep % 2 != 0) {
        }
        table = decodedTable;
      }
      // The grid width comes from passing cipherKey through the same reflective mapping; a failure
      // jumps to the failed block's exit.
      char tableKey = cipherKey;
      Throwable failure;
      failed: {
        char tableWidth;
        try {
          Object[] args = {(int) tableKey};
          Object method = MethodLookup.lookupMethod(1367257159);
          if (method == null) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            int offset = 321 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int size = 6 - TextUtils.indexOf("", "", 0);
            char tag = (char) ((android.os.Process.myPid() >> 22) + 3213);
            byte count = (byte) 0;
            byte nameOffset = (byte) (count + 2);
            method = MethodLookup.resolveMethod(offset, size, tag, -283978279, false,
                decodeName(count, nameOffset, (byte) (nameOffset - 2)), new Class[]{int.class});
          }
          tableWidth = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        // With an odd length, the final character has no partner and is decoded only by
        // subtracting key; pairing then stops one short, so 7 characters give 3 pairs plus this
        // one.
        char[] result = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
          pairedLength = length - 1;
          result[pairedLength] = (char) (input[pairedLength] - key);
        } else {
          pairedLength = length;
        }
        // Walks the input two characters at a time, using state.index as the shared cursor.
        if (pairedLength > 1) {
          state.index = 0;
          while (state.index < pairedLength) {
            int pairStep = decodeCounter + 13;
            decodeSeed = pairStep % 128;
            pairDone: {
              lookupPair: {
                if (pairStep % 2 == 0) {
                  state.first = input[state.index];
                  state.second = input[state.index >> 1];
                  // A pair of identical characters skips the grid: each character just has key
                  // subtracted.
                  if (state.first != state.second) {
                    break lookupPair;
                  }
                } else {
                  state.first = input[state.index];
                  state.second = input[state.index + 1];
                  if (state.first != state.second) {
                    break lookupPair;
                  }
                }
                result[state.index] = (char) (state.first - key);
                result[state.index + 1] = (char) (state.second - key);
                int sameStep = decodeSeed + 97;
                decodeCounter = sameStep % 128;
                break pairDone;
              }
              int column;
              try {
                // Both helper calls get only the shared state and the grid width, in the order
                // their declared parameter types require.
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) tableWidth;
                args[10] = state;
                args[9] = state;
                args[8] = (int) tableWidth;
                args[7] = state;
                args[6] = state;
                args[5] = (int) tableWidth;
                args[4] = state;
                args[3] = state;
                args[2] = (int) tableWidth;
                args[1] = state;
                args[0] = state;
                Object method = MethodLookup.lookupMethod(-171403031);
                if (method == null) {
                  int offset = 112 - Color.red(0);
                  int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                  char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                  byte count = (byte) 0;
                  byte nameOffset = (byte) count;
                  method = MethodLookup.resolveMethod(offset, size, tag, 1269103991, false,
                      decodeName(count, nameOffset, (byte) nameOffset),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // The row and column fields of state read from here on are not assigned in this
              // method; they come from state after the helper call. When the returned column
              // matches the second column, a second helper supplies the first character's grid
              // position.
              if (column == state.secondColumn) {
                int firstPosition;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) tableWidth;
                  args[8] = state;
                  args[7] = (int) tableWidth;
                  args[6] = (int) tableWidth;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) tableWidth;
                  args[2] = (int) tableWidth;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.lookupMethod(-269196218);
                  if (method == null) {
                    int offset = 302 - View.resolveSize(0, 0);
                    int size = ExpandableListView.getPackedPositionChild(0L) + 7;
                    char tag = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106);
                    byte count = (byte) 0;
                    byte nameOffset = (byte) (count + 3);
                    method = MethodLookup.resolveMethod(offset, size, tag, 1368916440, false,
                        decodeName(count, nameOffset, (byte) (nameOffset - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstPosition = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                // Positions are row * width + column; with width 5, row 2 and column 3 give index
                // 13.
                int secondPosition = state.secondRow * tableWidth + state.secondColumn;
                result[state.index] = table[firstPosition];
                result[state.index + 1] = table[secondPosition];
              } else if (state.firstRow == state.secondRow) {
                // For a shared row, both columns shift one to the left with wraparound: with width
                // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                state.secondColumn = (state.secondColumn + tableWidth
                    - 1) % tableWidth;
                int firstPosition = state.firstRow * tableWidth + state.firstColumn;
                int secondPosition = state.secondRow * tableWidth + state.secondColumn;
                result[state.index] = table[firstPosition];
                result[state.index + 1] = table[secondPosition];
              } else {
                // Otherwise each character takes the other's column in its own row: rows 1 and 3
                // with columns 0 and 4, width 5, give positions 1*5+4 = 9 and 3*5+0 = 15.
                int firstPosition = state.firstRow * tableWidth + state.secondColumn;
                int secondPosition = state.secondRow * tableWidth + state.firstColumn;
                result[state.index] = table[firstPosition];
                result[state.index + 1] = table[secondPosition];
              }
            }
            state.index += 2;
          }
        }
        // Every character of the result, including the unpaired last one, is xor-ed with the same
        // mask after substitution.
        for (int index = 0; index < length; index++) {
          int maskStep = decodeSeed + 61;
          decodeCounter = maskStep % 128;
          result[index] ^= 0x359a;
        }
        output[0] = new String(result);
        return;
      }
      // A failure caught in the failed block arrives here; its cause is unwrapped the same way as
      // in the table loop.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // The outer catch rethrows any throwable unchanged, checked or not, without declaring it on
      // this method.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a reflective member name from nameData.
   */
  private static String decodeName(byte count, byte offset, int start) {
    // position starts at start * 3 + 4 in nameData; last is count * 3, so the result is always
    // count * 3 + 1 bytes long.
    int position = start * 3 + 4;
    int value = offset + 117;
    int last = count * 3;
    byte[] data = nameData;
    byte[] bytes = new byte[last + 1];
    int index;
    // Without data, the start value comes from position and last instead of offset.
    if (data == null) {
      int previous = position;
      position++;
      value = previous + -last;
      index = 0;
    } else {
      index = 0;
    }
    // Each pass stores the current value; at the last index it returns, otherwise it subtracts the
    // next data byte. With count 0, one byte is written and nameData is never read.
    while (true) {
      bytes[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // This String constructor uses each byte as a character's low eight bits with a zero high
        // byte.
        return new String(bytes, 0);
      }
      byte delta = data[position];
      position++;
      value += -delta;
      index = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so any throwable passes through unchanged; the
    // RuntimeException return type lets callers write throw rethrow(x), yet the method never
    // returns normally.
    throw (T) thrown;
  }
}

/*
 * Binds the views of the fragment_p2m_payment_request layout. inflate turns the layout resource
 * into a view tree and can attach it to a parent; bind then finds the RecyclerView child and wraps
 * the root ConstraintLayout and that RecyclerView in a binding object, which getRoot and
 * getRootLayout hand back. When the RecyclerView id is absent, bind builds a message by passing a
 * char array through decryptInto and throws NullPointerException with the missing id's resource
 * name appended. decryptInto maps character pairs through a table and grid routines it loads by
 * reflection. Most methods also advance static counters modulo 128, and later branches test those
 * counters, so results depend on earlier calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentP2mPaymentRequestBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind passes the same ConstraintLayout as both rootView and
   * clRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clRoot;

  /**
   * Child found by R.id.recyclerView; bind builds a binding only after checking this lookup
   * returned non-null.
   */
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after its lookup has succeeded.
   */
  private FragmentP2mPaymentRequestBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    // Both counters stay within 0..127 because of the % 128; for example stateA 0 gives stateB 15,
    // then stateA becomes 16.
    int counter = stateA + 15;
    stateB = counter % 128;
    // Delegates so the ViewBinding contract gets the same object as the ConstraintLayout-typed
    // getter.
    ConstraintLayout root = getRootLayout();
    int next = stateB + 1;
    stateA = next % 128;
    return root;
  }

  /**
   * Besides returning the root, it moves the counters: stateB 1 gives stateA (1 + 83) % 128 = 84,
   * then stateB (84 + 17) % 128 = 101. Other methods read these values.
   */
  public final ConstraintLayout getRootLayout() {
    int counter = stateB + 83;
    int state = counter % 128;
    stateA = state;
    if (counter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    state += 17;
    stateB = state % 128;
    if (state % 2 == 0) {
      int trap = 2 / 0;
    }
    return root;
  }

  public static FragmentP2mPaymentRequestBinding inflate(LayoutInflater inflater) {
    int counter = stateB + 5;
    stateA = counter % 128;
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    FragmentP2mPaymentRequestBinding binding = inflate(inflater, null, false);
    int next = stateA + 53;
    stateB = next % 128;
    if (next % 2 == 0) {
      int trap = 8 / 0;
    }
    return binding;
  }

  public static FragmentP2mPaymentRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int counter = stateB + 91;
    stateA = counter % 128;
    View root;
    // Both branches inflate the same layout; the counter's parity only picks the attachToRoot flag
    // given to LayoutInflater. When attachToParent is false, the inflated view goes straight to
    // bind.
    if (counter % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_p2m_payment_request, parent, true);
      if (!attachToParent) {
        return bind(root);
      }
    } else {
      root = inflater.inflate(R.layout.fragment_p2m_payment_request, parent, false);
      if (!attachToParent) {
        return bind(root);
      }
    }
    // Reached only when attachToParent is true, so parent must be non-null here; addView attaches
    // the inflated root before it is bound.
    parent.addView(root);
    int next = stateA + 47;
    stateB = next % 128;
    return bind(root);
  }

  public static FragmentP2mPaymentRequestBinding bind(View rootView) {
    int counter = stateA + 13;
    stateB = counter % 128;
    // Labelled block: a failed lookup breaks out to the error code after the block, while a
    // successful one returns from inside it.
    missingId: {
      ConstraintLayout clRoot;
      RecyclerView recyclerView;
      if (counter % 2 == 0) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // with ClassCastException.
        clRoot = (ConstraintLayout) rootView;
        // ViewBindings.findChildViewById searches rootView's descendants for the id and returns
        // null when none matches.
        recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        int trap = 89 / 0;
        if (recyclerView == null) {
          break missingId;
        }
      } else {
        clRoot = (ConstraintLayout) rootView;
        recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
          break missingId;
        }
      }

      // The root is passed twice because it serves as both the private rootView and the public
      // clRoot.
      FragmentP2mPaymentRequestBinding binding = new FragmentP2mPaymentRequestBinding(clRoot, clRoot, recyclerView);
      int next = stateB + 83;
      stateA = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName gives the full package:type/entry name of the id, which goes into the
    // exception message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
    char[] encodedMessage = {};
    // TextUtils.indexOf on an empty string finds nothing and returns -1, so messageLength is 31;
    // normalizeMetaState(0) is 0, so messageOffset is 115.
    int messageLength = 30 - TextUtils.indexOf("", '0', 0);
    byte messageOffset = (byte) (KeyEvent.normalizeMetaState(0) + 115);
    Object[] decoded = new Object[1];
    // decoded acts as an out parameter: decryptInto stores its String in decoded[0].
    decryptInto(encodedMessage, messageLength, messageOffset, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * Masked with 0xa or 0xb to form the name arguments for decodeString: 23 & 0xa is 2 and 23 & 0xb
   * is 3, and subtracting 2 or 3 gives a start of 0.
   */
  private static final int decodeSeed = 23;

  private static final byte[] decodeTable = {};

  // Rolling counters, updated on every call.
  private static int indexA = 0;

  /**
   * indexA and indexB are advanced only inside decryptInto.
   */
  private static int indexB = 1;

  /**
   * stateA and stateB are shared by the binding methods; each call reads one counter and writes
   * the other.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  /**
   * Source table for the substitution grid; decryptInto maps each entry through a reflected method
   * and leaves this array unchanged.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Mapped through the same reflected method to give the grid width used by decryptInto.
   */
  private static char keyChar = '\u0cf3';

  // Builds a string by accumulating offsets read from decodeTable.
  private static String decodeString(byte base, short count, short start) {
    // Output has count * 4 + 1 bytes. The first byte is base + 117, and each later byte adds
    // decodeTable[position] to a running total, reading from start * 3 + 4 onward. A null table
    // instead raises the first value by last and starts reading one entry later.
    int value = base + 117;
    int last = count * 4;
    int position = start * 3 + 4;
    byte[] table = decodeTable;
    byte[] bytes = new byte[last + 1];
    int index;
    if (table == null) {
      index = 0;
      value += last;
      position++;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int) constructor gives each char a high byte of 0 and a low byte from
        // the array.
        return new String(bytes, 0);
      }
      index++;
      value += table[position];
      position++;
    }
  }

  // Decodes a pair-substituted character array into result[0].
  private static void decryptInto(char[] input, int length, byte offset, Object[] result) {
    // Maps the table and key, then walks input two chars at a time. Equal pairs are shifted by
    // offset, and unequal pairs are replaced through grid lookups. Finally every char is XORed and
    // the resulting String is stored in result[0].
    try {
      // Holds the pair index, the current chars and their rows and columns; it is passed to the
      // reflected routines along with width.
      ParsedFields state = new ParsedFields();
      char[] table = encodedChars;
      if (table != null) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        for (int i = 0; i < tableLength; i++) {
          char encoded = table[i];
          char decoded;
          try {
            Object[] args = {(int) encoded};
            // Looks up a cached Method by id and, on a miss, loads it with computed arguments and
            // a name built by decodeString.
            Object method = MethodLookup.findCached(1367257159);
            if (method == null) {
              float value = TypedValue.complexToFloat(0);
              // complexToFloat(0) is 0, so first is 320; with a zero degrees value second is 6,
              // and getDeadChar(0, 0) is 0, so third is 3213.
              int first = 320 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int second = 6 - (degrees > 0.0 ? 1
                  : degrees == 0.0 ? 0 : -1);
              char third = (char) (KeyEvent.getDeadChar(0, 0) + 3213);
              byte nameBase = (byte) (decodeSeed & 0xa);
              byte nameStart = (byte) (nameBase - 2);
              method = MethodLookup.loadMethod(first, second, third, -283978279, false,
                  decodeString(nameBase, nameStart, (byte) nameStart), new Class[]{int.class});
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Rethrows the underlying cause when reflection wraps an exception, so callers see the
            // original throwable.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          decodedTable[i] = decoded;
        }
        // Later lookups use the mapped copy, while encodedChars keeps its original contents.
        table = decodedTable;
      }
      char key = keyChar;
      char width;
      try {
        Object[] args = {(int) key};
        Object method = MethodLookup.findCached(1367257159);
        if (method == null) {
          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 320;
          int second = Color.green(0) + 6;
          char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3213);
          byte nameBase = (byte) (decodeSeed & 0xa);
          byte nameStart = (byte) (nameBase - 2);
          method = MethodLookup.loadMethod(first, second, third, -283978279, false,
              decodeString(nameBase, nameStart, (byte) nameStart), new Class[]{int.class});
        }
        width = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      char[] output = new char[length];
      int pairsEnd;
      // With an odd length, the last char has no partner and is only shifted by offset; pairs stop
      // just before it.
      if (length % 2 != 0) {
        pairsEnd = length - 1;
        output[pairsEnd] = (char) (input[pairsEnd] - offset);
        int counter = indexB + 113;
        indexA = counter % 128;
      } else {
        pairsEnd = length;
      }
      if (pairsEnd > 1) {
        state.index = 0;
        while (state.index < pairsEnd) {
          int counter = indexB + 29;
          indexA = counter % 128;
          state.firstChar = input[state.index];
          state.secondChar = input[state.index + 1];
          pair: {
            // An unequal pair goes through the grid; an equal pair skips it, and both its chars
            // are shifted by offset at the end of this block.
            if (state.firstChar != state.secondChar) {
              Throwable failure;
              failed: {
                int column;
                try {
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) width;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) width;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) width;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodLookup.findCached(-171403031);
                  if (method == null) {
                    int first = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 112;
                    int second = (android.os.Process.myPid() >> 22) + 6;
                    char third = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    byte nameBase = (byte) 0;
                    byte nameStart = (byte) nameBase;
                    method = MethodLookup.loadMethod(first, second, third, 1269103991, false,
                        decodeString(nameBase, nameStart, (byte) nameStart),
                        new Class[]{Object.class, Object.class, int.class, Object.class,
                            Object.class, int.class, Object.class, Object.class, int.class,
                            Object.class, Object.class, int.class, Object.class});
                  }
                  column = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                // Matching columns: the first char comes from a position computed by a second
                // reflected routine, and the second from secondRow * width + secondColumn.
                if (column == state.secondColumn) {
                  int next = indexA + 17;
                  indexB = next % 128;
                  int position;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) width;
                    args[8] = state;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodLookup.findCached(-269196218);
                    if (method == null) {
                      int first = View.resolveSizeAndState(0, 0, 0) + 302;
                      int second = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                      char third = (char) (17106 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                      byte nameBase = (byte) (decodeSeed & 0xb);
                      byte nameStart = (byte) (nameBase - 3);
                      method = MethodLookup.loadMethod(first, second, third, 1368916440, false,
                          decodeString(nameBase, nameStart, (byte) nameStart),
                          new Class[]{Object.class, Object.class, int.class, int.class,
                              Object.class, Object.class, int.class, int.class, Object.class,
                              int.class, Object.class});
                    }
                    position = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break failed;
                  }
                  int secondPosition = state.secondRow * width + state.secondColumn;
                  output[state.index] = table[position];
                  output[state.index + 1] = table[secondPosition];
                  break pair;
                }
                // Same row: both columns move left by one with wraparound, since (c + width - 1) %
                // width turns column 0 into width - 1 (for width 5, 0 becomes 4).
                if (state.firstRow == state.secondRow) {
                  state.firstColumn = (state.firstColumn + width - 1) % width;
                  state.secondColumn = (state.secondColumn
                      + width - 1) % width;
                  int firstPosition = state.firstRow * width + state.firstColumn;
                  int secondPosition = state.secondRow * width + state.secondColumn;
                  output[state.index] = table[firstPosition];
                  output[state.index + 1] = table[secondPosition];
                  break pair;
                }
                // Different rows and columns: each char takes its own row and the other's column.
                int firstPosition = state.firstRow * width + state.secondColumn;
                int secondPosition = state.secondRow * width + state.firstColumn;
                output[state.index] = table[firstPosition];
                output[state.index + 1] = table[secondPosition];
                break pair;
              }
              // Failures from either reflected routine land here and are unwrapped the same way as
              // the lookups above.
              Throwable cause = failure.getCause();
              if (cause != null) {
                throw cause;
              }
              throw failure;
            }
            int next = indexA + 79;
            indexB = next % 128;
            output[state.index] = (char) (state.firstChar - offset);
            output[state.index + 1] = (char) (state.secondChar - offset);
          }
          state.index += 2;
        }
      }
      // The XOR runs after substitution and applies to every output char, including the odd
      // trailing one.
      for (int i = 0; i < length; i++) {
        output[i] ^= 0x359a;
      }
      result[0] = new String(output);
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves the method unwrapped.
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged even
    // though the method is declared to return RuntimeException; callers write throw rethrow(...)
    // so the compiler accepts the path.
    throw (T) thrown;
  }
}

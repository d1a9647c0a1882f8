/*
 * Binds the inflated fragment layout to a typed holder that exposes its root ConstraintLayout and
 * the rvCategories RecyclerView. The one-argument inflate delegates to the three-argument inflate.
 * That method inflates without attaching, adds the view to the parent itself when asked, and hands
 * the root to bind. bind finds the child by id and builds the holder. When the child is absent,
 * bind gets a message prefix from decodeText, which reverses a pairwise table cipher using helper
 * methods loaded by reflection, and throws NullPointerException with the id's resource name
 * appended. The inflation, binding and decoding paths read and rewrite shared static counters
 * modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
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

public final class FragmentWealthManagementMainDisplayBinding implements ViewBinding {
  /**
   * Byte source that methodName walks, adding one entry per step to build each helper method's
   * name.
   */
  private static final byte[] encodedBytes = new byte[] {};

  private static final int stringKey = 233;

  private static int decodeCounter = 0;

  private static int decodeCounterAlt = 1;

  private static int opaqueCounter = 0;

  private static int opaqueCounterAlt = 1;

  /**
   * Lookup table that decodeText converts character by character through a reflected helper before
   * indexing it by row and column.
   */
  private static char[] encodedChars = new char[] {};

  /**
   * Converted through the same helper as the table characters to give the table width used in all
   * row and column arithmetic.
   */
  private static char keyChar = '\u0cf3';

  private final ConstraintLayout rootView;

  /**
   * Non-null in every instance, because bind only calls the constructor after finding this view.
   */
  public final RecyclerView rvCategories;

  /**
   * Instances come only from bind, which has already checked the child view.
   */
  private FragmentWealthManagementMainDisplayBinding(ConstraintLayout rootView,
      RecyclerView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  /**
   * Satisfies ViewBinding by delegating to getRootLayout; the counter steps around the call only
   * change the shared static counters.
   */
  @Override
  public final View getRoot() {
    int step = opaqueCounterAlt + 95;
    opaqueCounter = step % 128;
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    ConstraintLayout root = getRootLayout();
    int nextStep = opaqueCounter + 45;
    opaqueCounterAlt = nextStep % 128;
    return root;
  }

  /**
   * Returns the stored rootView field, the same object bind received.
   */
  public final ConstraintLayout getRootLayout() {
    int step = opaqueCounterAlt + 3;
    int counter = step % 128;
    opaqueCounter = counter;
    ConstraintLayout root;
    if (step % 2 != 0) {
      root = this.rootView;
      int failing = 57 / 0;
    } else {
      root = this.rootView;
    }
    counter += 95;
    opaqueCounterAlt = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return root;
  }

  public static FragmentWealthManagementMainDisplayBinding inflate(
      LayoutInflater inflater) {
    int step = opaqueCounter + 51;
    opaqueCounterAlt = step % 128;
    // Passes a null parent, so the inflated view is returned unattached.
    FragmentWealthManagementMainDisplayBinding binding = inflate(inflater, null, step % 2 == 0);
    int nextStep = opaqueCounter + 47;
    opaqueCounterAlt = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  /**
   * Inflates with attachToParent forced to false so the inflater never attaches; attaching is done
   * explicitly with addView, so parent must be non-null when attachToParent is true.
   */
  public static FragmentWealthManagementMainDisplayBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int step = opaqueCounter + 9;
    opaqueCounterAlt = step % 128;
    View root = inflater.inflate(R.layout.fragment_wealth_management_main_display, parent, false);
    if (attachToParent) {
      int attachStep = opaqueCounter + 7;
      opaqueCounterAlt = attachStep % 128;
      parent.addView(root);
      int afterStep = opaqueCounter + 29;
      opaqueCounterAlt = afterStep % 128;
    }
    return bind(root);
  }

  public static FragmentWealthManagementMainDisplayBinding bind(View rootView) {
    int step = opaqueCounterAlt + 83;
    opaqueCounter = step % 128;
    if (step % 2 != 0) {
      RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories);
      ((Object) null).hashCode();
      throw null;
    }
    // Searches the root's descendants for the id; null means the inflated layout does not contain
    // it.
    RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCategories);
    if (rvCategories != null) {
      // Assumes the layout's root is a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      FragmentWealthManagementMainDisplayBinding binding =
          new FragmentWealthManagementMainDisplayBinding(layout, rvCategories);
      int nextStep = opaqueCounter + 89;
      opaqueCounterAlt = nextStep % 128;
      return binding;
    }
    // getResourceName gives the id's full package:type/name form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(R.id.rvCategories);
    char[] encodedMessage = {};
    int messageLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
    byte messageOffset = (byte) (25 - Color.green(0));
    Object[] decoded = new Object[1];
    // decodeText returns nothing, so the decoded prefix comes back through the single-slot array.
    decodeText(encodedMessage, messageLength, messageOffset, decoded);
    String message = ((String) decoded[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  /**
   * keyA is the output length and keyB a shift subtracted from characters that bypass the table;
   * text must hold at least keyA characters.
   */
  private static void decodeText(char[] text, int keyA, byte keyB, Object[] out) {
    try {
      ParsedFields state = new ParsedFields();
      char[] table = FragmentWealthManagementMainDisplayBinding.encodedChars;
      Throwable failure;
      failed: {
        // Decode the lookup table itself first
        if (table != null) {
          int step = decodeCounter + 111;
          decodeCounterAlt = step % 128;
          // When the table is null this conversion is skipped and the stored table is used as it
          // stands.
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int loopStep = decodeCounter + 111;
            decodeCounterAlt = loopStep % 128;
            char encoded = table[index];
            char decodedChar;
            try {
              Object[] args = {(int) encoded};
              // The helper Method is cached under a fixed key; on a miss it is loaded with
              // computed arguments and a name built by methodName.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int offset = 319 - TextUtils.lastIndexOf("", '0', 0);
                int size = View.resolveSize(0, 0) + 6;
                char lookupKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3213);
                byte zero = (byte) 0;
                byte nameCount = (byte) zero;
                method = MethodLookup.load(offset, size, lookupKey, -283978279, false,
                    methodName(zero, nameCount, (byte) (nameCount + 1)), new Class[] {int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Records the failure and leaves the labelled block, skipping the normal path so the
              // unwrapping below runs.
              failure = thrown;
              break failed;
            }
            decodedTable[index] = decodedChar;
          }
          table = decodedTable;
        }
        char encodedKey = keyChar;
        char width;
        try {
          Object[] args = {(int) encodedKey};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 321 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int size = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            char lookupKey = (char) (3212 - TextUtils.indexOf("", '0', 0));
            byte zero = (byte) 0;
            byte nameCount = (byte) zero;
            method = MethodLookup.load(offset, size, lookupKey, -283978279, false,
                methodName(zero, nameCount, (byte) (nameCount + 1)), new Class[] {int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Reflective invoke wraps the helper's own exception in InvocationTargetException, so
          // the cause is rethrown when present.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        char[] result = new char[keyA];
        int pairedLength;
        // An odd trailing character is only shifted
        if (keyA % 2 != 0) {
          // For keyA 5, pairedLength is 4: result[4] is text[4] minus keyB, and pairs (0,1) and
          // (2,3) go through the table.
          pairedLength = keyA - 1;
          result[pairedLength] = (char) (text[pairedLength] - keyB);
        } else {
          pairedLength = keyA;
        }
        // Remaining characters are decoded in pairs by row and column in the table
        if (pairedLength > 1) {
          // The same state object holds the pair position and characters and is passed to each
          // reflected helper alongside the width.
          state.position = 0;
          while (state.position < pairedLength) {
            state.first = text[state.position];
            state.second = text[state.position + 1];
            // An identical pair bypasses the table; both characters are only shifted down by keyB.
            if (state.first == state.second) {
              int sameStep = decodeCounter + 1;
              decodeCounterAlt = sameStep % 128;
              result[state.position] = (char) (state.first - keyB);
              result[state.position + 1] = (char) (state.second - keyB);
            } else {
              int located;
              try {
                // This method does not set the row and column fields before the first comparison,
                // so their values come from state as the reflected helper leaves it.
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
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int offset = ImageFormat.getBitsPerPixel(0) + 113;
                  int size = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                  char lookupKey = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                  byte zero = (byte) 0;
                  byte nameCount = (byte) zero;
                  method = MethodLookup.load(offset, size, lookupKey, 1269103991, false,
                      methodName(zero, nameCount, (byte) (nameCount + 3)),
                      new Class[] {Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                located = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              // In the same-column case a second helper computes the first index, and the second
              // is row times width plus column; with width 5, secondRow 2 and secondColumn 3 that
              // gives 13.
              if (located == state.secondColumn) {
                int columnStep = decodeCounter + 67;
                decodeCounterAlt = columnStep % 128;
                int firstIndex;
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
                  Object method = MethodLookup.getCached(-269196218);
                  if (method == null) {
                    int offset = (android.os.Process.myPid() >> 22) + 302;
                    int size = 6 - KeyEvent.normalizeMetaState(0);
                    float distance = PointF.length(0.0F, 0.0F);
                    char lookupKey = (char) (17106 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    byte nameCount = (byte) zero;
                    method = MethodLookup.load(offset, size, lookupKey, 1368916440, false,
                        methodName(zero, nameCount, (byte) nameCount),
                        new Class[] {Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.position] = table[firstIndex];
                result[state.position + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int rowStep = decodeCounter + 119;
                decodeCounterAlt = rowStep % 128;
                // Each column moves left one place with wraparound, and adding width minus 1 keeps
                // the value non-negative; with width 5, column 0 becomes 4.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.position] = table[firstIndex];
                result[state.position + 1] = table[secondIndex];
              } else {
                // Otherwise the two columns are swapped; with width 5, rows 1 and 3 and columns 2
                // and 4, the indices are 9 and 17.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                result[state.position] = table[firstIndex];
                result[state.position + 1] = table[secondIndex];
              }
            }
            // Pairs never overlap, so the position always advances by two, and an odd trailing
            // character is never part of a pair.
            state.position += 2;
          }
        }
        // The XOR runs over all keyA characters, including an odd trailing one decoded apart from
        // the pairs.
        for (int index = 0; index < keyA; index++) {
          result[index] ^= 0x359a;
        }
        out[0] = new String(result);
        return;
      }
      // Failures from the table, pair and column helpers arrive here; the wrapped cause is
      // preferred over the reflective wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves the method unchanged through rethrow, without a
      // throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Output has count*3+1 bytes; the first byte is 120 minus base, and each next one adds
   * source[position], starting at index*2+4. With index 0, count 1 and base 3, four bytes are
   * produced: 117, then running sums with source[4], source[5] and source[6].
   */
  private static String methodName(short index, short count, short base) {
    byte[] source = encodedBytes;
    int position = index * 2 + 4;
    int value = 120 - base;
    int last = count * 3;
    byte[] result = new byte[last + 1];
    int written;
    if (source == null) {
      written = 0;
      value += last;
      position++;
    } else {
      written = 0;
    }
    while (true) {
      result[written] = (byte) value;
      if (written == last) {
        // This String constructor uses the given value as each character's high byte, so with 0
        // each character equals its byte's low eight bits.
        return new String(result, 0);
      }
      written++;
      value += source[position];
      position++;
    }
  }

  /**
   * The cast to T is erased, so checked throwables can be thrown without being declared; the
   * RuntimeException return type lets callers write throw rethrow(...) to end a path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Builds a view binding for a two-option selection layout: it inflates the layout, finds two card
 * frames, a Flow helper and two text views by id, and keeps them in public final fields. Instances
 * come only from bind, which both inflate overloads call after inflating. When a child id is
 * missing, bind builds an exception message from a string decoded at run time and appends the
 * missing resource name. decodeString produces that prefix: it decodes a character grid and its
 * width through methods resolved and invoked by reflection, maps each pair of encoded characters
 * to grid cells, and XORs the output.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class LayoutSingleOptionSelectionBinding implements ViewBinding {
  /**
   * Deltas that decodeName adds to its running byte value; read only when more than one byte is
   * requested.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeCounterA;
  private static int decodeCounterB;
  private static int counterA;
  private static int counterB;
  /**
   * Character grid in encoded form, read row by row with width columns, so a cell index is row *
   * width + column; decodeString decodes a fresh copy on each call and never writes the decoded
   * copy back here.
   */
  private static char[] table;
  /**
   * Passed through the same single-int reflective method as the grid entries; the result is the
   * grid's row width.
   */
  private static char encodedWidth;

  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout cardOption1;

  public final FrameLayout cardOption2;

  public final Flow flowOptions;

  public final TextView tvOption1;

  public final TextView tvOption2;

  static {
    NAME_SEED = 165;
    decodeCounterA = 0;
    decodeCounterB = 1;
    counterA = 0;
    counterB = 1;
    table = new char[]{};
    encodedWidth = '\u0cf3';
  }

  /**
   * Private so that only bind creates instances, and bind calls it only after every child lookup
   * succeeded, so no field is ever null.
   */
  private LayoutSingleOptionSelectionBinding(ConstraintLayout rootView,
      FrameLayout cardOption1, FrameLayout cardOption2,
      Flow flowOptions, TextView tvOption1, TextView tvOption2) {
    this.rootView = rootView;
    this.cardOption1 = cardOption1;
    this.cardOption2 = cardOption2;
    this.flowOptions = flowOptions;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
  }

  /**
   * Returns the layout root stored at bind time, which is the same object passed to bind.
   */
  @Override
  public final ConstraintLayout getRoot() {
    int base = counterA;
    int step = base + 69;
    counterB = step % 128;
    ConstraintLayout rootView = this.rootView;
    step = base + 57;
    counterB = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * layout params.
   */
  public static LayoutSingleOptionSelectionBinding inflate(LayoutInflater inflater) {
    int step = counterA + 29;
    counterB = step % 128;
    LayoutSingleOptionSelectionBinding binding = inflate(inflater, null, false);
    step = counterB + 73;
    counterA = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return binding;
  }

  /**
   * When attachToParent is true, parent.addView is called, so parent must then be non-null; when
   * it is false, the parent only supplies layout params to the inflated root.
   */
  public static LayoutSingleOptionSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = counterB + 105;
    counterA = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.layout_single_option_selection, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      // Passing false keeps the inflater from attaching, so the explicit addView below is the only
      // attach.
      root = inflater.inflate(R.layout.layout_single_option_selection, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // Any missing child makes bind throw here, so no half-built binding is returned.
    LayoutSingleOptionSelectionBinding binding = bind(root);
    step = counterA + 121;
    counterB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  /**
   * Looks up the five children in a fixed order and stops at the first one not found; the root
   * must be a ConstraintLayout, or the cast in the constructor call fails with ClassCastException.
   */
  public static LayoutSingleOptionSelectionBinding bind(View rootView) {
    int step = counterA + 87;
    counterB = step % 128;
    int parity = step % 2;
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if tvOption1 is absent, id is R.id.tvOption1 when control reaches the message code.
    missingId: {
      id = R.id.cardOption1;
      FrameLayout cardOption1 = ViewBindings.findChildViewById(rootView, id);
      if (parity == 0) {
        int trap = 38 / 0;
      }
      if (cardOption1 == null) {
        break missingId;
      }

      step = counterA + 125;
      counterB = step % 128;
      parity = step % 2;
      id = R.id.cardOption2;
      FrameLayout cardOption2 = ViewBindings.findChildViewById(rootView, id);
      if (parity == 0) {
        throw null;
      }
      if (cardOption2 == null) {
        break missingId;
      }

      id = R.id.flowOptions;
      Flow flowOptions = ViewBindings.findChildViewById(rootView, id);
      if (flowOptions == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      return new LayoutSingleOptionSelectionBinding((ConstraintLayout) rootView, cardOption1,
          cardOption2, flowOptions, tvOption1, tvOption2);
    }
    // getResourceName turns the numeric id into its full resource name, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    int length = 31 - View.MeasureSpec.getMode(0);
    byte key = (byte) (116 - Drawable.resolveOpacity(0, 0));
    Object[] result = new Object[1];
    // The decoded text comes back through result[0], since the method returns nothing.
    decodeString(encoded, length, key, result);
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encoded string pairwise against a character table; the table and
  // its width are themselves decoded through reflectively resolved methods.
  private static void decodeString(char[] encoded, int length, byte key, Object[] result) {
    // Every Throwable, checked or not, ends up rethrown through sneakyThrow at the end, so the
    // method declares none.
    try {
      ParsedFields state = new ParsedFields();
      char[] table = LayoutSingleOptionSelectionBinding.table;
      Throwable failure;
      decoding: {
        // A null grid field skips grid decoding, and the undecoded local copy is used as it is.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int i = 0; i < tableLength; i++) {
            char entry = table[i];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              // Looks up a cached method by an int key; only when none is cached does resolve
              // build it from the arguments and the parameter types, here a single int.
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int offset = TextUtils.lastIndexOf("", '0') + 321;
                int size = Color.argb(0, 0, 0, 0) + 6;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char salt = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3212);
                byte nameStart = (byte) 0;
                byte nameEnd = (byte) (nameStart + 2);
                method = MethodLookup.resolve(offset, size, salt, -283978279, false,
                    decodeName(nameStart, nameEnd, (byte) (nameEnd - 2)),
                    new Class[]{int.class});
              }
              // A null receiver means a static method; an exception thrown inside it arrives
              // wrapped in InvocationTargetException.
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            decodedTable[i] = decodedEntry;
          }
          // Only the local variable is replaced, which keeps the static grid encoded for the next
          // call.
          table = decodedTable;
        }
        char widthKey = LayoutSingleOptionSelectionBinding.encodedWidth;
        char width;
        try {
          Object[] args = {(int) widthKey};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 320 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int size = 6 - Color.argb(0, 0, 0, 0);
            char salt = (char) (View.combineMeasuredStates(0, 0) + 3213);
            byte nameStart = (byte) 0;
            byte nameEnd = (byte) (nameStart + 2);
            method = MethodLookup.resolve(offset, size, salt, -283978279, false,
                decodeName(nameStart, nameEnd, (byte) (nameEnd - 2)),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Unwraps the InvocationTargetException so the caller sees the exception the invoked
          // method threw.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // An odd length leaves one unpaired last character, which is only shifted by key; for
        // length 5, decoded[4] = encoded[4] - key and the pairs are (0,1) and (2,3).
        char[] decoded = new char[length];
        int pairedLength;
        if (length % 2 != 0) {
          pairedLength = length - 1;
          decoded[pairedLength] = (char) (encoded[pairedLength] - key);
        } else {
          pairedLength = length;
        }
        if (pairedLength > 1) {
          state.index = 0;
          // state.index walks the pairs two at a time; state.first and state.second hold the
          // current pair for the reflective calls.
          while (state.index < pairedLength) {
            state.first = encoded[state.index];
            state.second = encoded[state.index + 1];
            if (state.first == state.second) {
              int step = decodeCounterB + 99;
              decodeCounterA = step % 128;
              if (step % 2 != 0) {
                decoded[state.index] = (char) (state.first % key);
                decoded[state.index] = (char) (state.second >>> key);
              } else {
                // A pair of equal characters is not looked up in the grid; both are shifted down
                // by key.
                decoded[state.index] = (char) (state.first - key);
                decoded[state.index + 1] = (char) (state.second - key);
              }
            } else {
              // The reflective call gets the shared state object and the width; its int result,
              // compared with state.secondColumn, selects one of three mappings.
              int lookupResult;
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
                Object method = MethodLookup.getCached(-171403031);
                if (method == null) {
                  int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 112;
                  int size = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  char salt = (char) TextUtils.getOffsetBefore("", 0);
                  byte nameStart = (byte) 0;
                  byte nameEnd = (byte) nameStart;
                  method = MethodLookup.resolve(offset, size, salt, 1269103991, false,
                      decodeName(nameStart, nameEnd, (byte) nameEnd),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                lookupResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              // In this mapping the first cell's index comes from a second reflective call, while
              // the second cell's index is computed from the row and column fields held in state.
              if (lookupResult == state.secondColumn) {
                int step = decodeCounterB + 77;
                decodeCounterA = step % 128;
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
                    int offset = 302 - Color.green(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int size = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                    char salt = (char) (17106 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    byte nameStart = (byte) 0;
                    byte nameEnd = (byte) (nameStart + 3);
                    method = MethodLookup.resolve(offset, size, salt, 1368916440, false,
                        decodeName(nameStart, nameEnd, (byte) (nameEnd - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                int step = decodeCounterB + 93;
                decodeCounterA = step % 128;
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
                int nextStep = decodeCounterA + 85;
                decodeCounterB = nextStep % 128;
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                decoded[state.index] = table[firstIndex];
                decoded[state.index + 1] = table[secondIndex];
              }
            }
            // Advances past both characters of the pair, so pairedLength being even keeps index +
            // 1 in range.
            state.index += 2;
          }
        }
        // The XOR applies to every output character, including the unpaired last one.
        for (int i = 0; i < length; i++) {
          decoded[i] ^= 0x359a;
        }
        result[0] = new String(decoded);
        return;
      }
      // This path is reached only through a break after a failed reflective call; it unwraps the
      // cause the same way the width lookup does.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a string of length 1 - start * 2. The first byte is end + 117, and each later byte adds
   * the next delta from NAME_BYTES, read from a position that starts at 4 - offset * 4.
   */
  private static String decodeName(short start, short end, byte offset) {
    byte[] source = NAME_BYTES;
    // Each caller in this class passes start 0, so the result has one byte and the loop returns
    // before reading NAME_BYTES.
    int length = 1 - start * 2;
    int position = 4 - offset * 4;
    int value = end + 117;
    byte[] bytes = new byte[length];
    int index;
    if (source == null) {
      int previous = position;
      position++;
      value += previous;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == length) {
        // The hibyte constructor sets the high byte of each char to zero, so each char equals its
        // byte's low 8 bits.
        return new String(bytes, 0);
      }
      byte delta = source[position];
      position++;
      value = delta + value;
      index = next;
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable is rethrown without being
   * declared. The RuntimeException return type lets callers write throw sneakyThrow(t) so the
   * compiler treats the call as ending the method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Binds the inflated account-selection layout to a typed holder that exposes its root
 * ConstraintLayout and one RecyclerView child. The inflate methods always inflate without
 * attaching, add the view to the parent themselves when asked, and then pass the root to bind,
 * which finds the child by id. When the child is absent, bind builds an error message from an
 * encoded prefix and throws it with the missing resource name appended. decode recovers that
 * prefix through reflectively resolved helper methods, a character grid and a final XOR.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import reflect.DecodeState;
import reflect.ReflectionCache;

public final class FragmentBmvAccountSelectionBinding implements ViewBinding {
  /**
   * decodeName subtracts these bytes one by one from a running value, and NAME_SEED is masked to
   * derive decodeName's base and offset arguments.
   */
  private static final byte[] NAME_DATA = {};
  private static final int NAME_SEED = 179;
  /**
   * Each grid entry, and the grid width below, is passed through a reflectively resolved method
   * before decode uses it.
   */
  private static char[] alphabet = new char[]{};
  private static char encodedWidth = '\u0cf3';

  private final ConstraintLayout rootView;

  /**
   * When the holder comes from bind, this view was found under R.id.recyclerView and is non-null.
   */
  public final RecyclerView recyclerView;

  private FragmentBmvAccountSelectionBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBmvAccountSelectionBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentBmvAccountSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because the explicit addView below does
    // that instead. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bmv_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBmvAccountSelectionBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the successful return and falls into the failure
    // path, with id still holding the id that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentBmvAccountSelectionBinding((ConstraintLayout) rootView, recyclerView);
    }
    // getResourceName gives the qualified package:type/entry form, so the message names exactly
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is stored encoded and decoded on demand.
    Object[] message = new Object[1];
    // The one-slot array lets decode hand back its string as an out-parameter. Length and shift
    // are computed at run time rather than given as literals.
    decode(new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 31,
        (byte) (95 - KeyEvent.keyCodeFromString("")), message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes a pair-substitution cipher over a character grid whose entries and width are
  // themselves resolved through reflectively loaded methods.
  private static void decode(char[] encoded, int length, byte shift, Object[] result) {
    try {
      // The same state instance goes to every reflective helper, so the row and column fields read
      // below are whatever those calls and this loop left in it.
      DecodeState state = new DecodeState();
      char[] grid = alphabet;
      if (grid != null) {
        int size = grid.length;
        char[] decodedGrid = new char[size];
        int position = 0;
        while (position < size) {
          char decodedChar;
          try {
            Object[] args = {(int) grid[position]};
            // The lookup is keyed by a number, and null means the method is not cached yet. In
            // that case resolve is called with computed arguments and a name produced by
            // decodeName.
            Object method = ReflectionCache.lookup(1367257159);
            if (method == null) {
              int first = (android.os.Process.myPid() >> 22) + 320;
              float minVolume = AudioTrack.getMinVolume();
              int second = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6;
              char third = (char) (View.MeasureSpec.getMode(0) + 3213);
              byte nameBase = (byte) (NAME_SEED & 0xe);
              byte nameOffset = (byte) (nameBase - 2);
              method = ReflectionCache.resolve(first, second, third, -283978279, false,
                  decodeName(nameBase, nameOffset, nameOffset), new Class[]{int.class});
            }
            // The null receiver means a static invocation, and the boxed Character result is
            // unboxed straight into the grid.
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // unwrap returns the cause when there is one, so a failure inside the invoked method
            // surfaces as itself rather than as its reflective wrapper.
            throw unwrap(e);
          }
          decodedGrid[position] = decodedChar;
          position++;
        }
        grid = decodedGrid;
      }

      char width;
      try {
        // The width is mapped through the same cached method as the grid entries, under the same
        // lookup key.
        Object[] args = {(int) encodedWidth};
        Object method = ReflectionCache.lookup(1367257159);
        if (method == null) {
          int first = TextUtils.lastIndexOf("", '0', 0, 0) + 321;
          int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
          char third = (char) (3212 - TextUtils.indexOf("", '0', 0));
          byte nameBase = (byte) (NAME_SEED & 0xe);
          byte nameOffset = (byte) (nameBase - 2);
          method = ReflectionCache.resolve(first, second, third, -283978279, false,
              decodeName(nameBase, nameOffset, nameOffset), new Class[]{int.class});
        }
        width = (Character) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        throw unwrap(e);
      }

      char[] output = new char[length];
      int pairLength;
      // An odd length leaves the last character without a partner, so it is only shifted. For
      // example, length 5 gives pairLength 4: output[4] is encoded[4] minus shift, and the pairs
      // are (0,1) and (2,3).
      if (length % 2 != 0) {
        pairLength = length - 1;
        output[pairLength] = (char) (encoded[pairLength] - shift);
      } else {
        pairLength = length;
      }
      if (pairLength > 1) {
        state.index = 0;
        while (state.index < pairLength) {
          state.first = encoded[state.index];
          state.second = encoded[state.index + 1];
          // A pair of identical characters skips the grid and is only shifted.
          if (state.first == state.second) {
            output[state.index] = (char) (state.first - shift);
            output[state.index + 1] = (char) (state.second - shift);
          } else {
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
              Object method = ReflectionCache.lookup(-171403031);
              if (method == null) {
                int first = 111 - (byte) KeyEvent.getModifierMetaStateMask();
                int second = 5 - TextUtils.lastIndexOf("", '0');
                char third = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                byte nameBase = (byte) 0;
                byte nameOffset = nameBase;
                method = ReflectionCache.resolve(first, second, third, 1269103991, false,
                    decodeName(nameBase, nameOffset, nameOffset),
                    new Class[]{Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class});
              }
              // The returned column is compared with secondColumn to choose between the
              // same-column, same-row and rectangle cases.
              column = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              throw unwrap(e);
            }
            if (column == state.secondColumn) {
              // Both characters share a column.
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
                Object method = ReflectionCache.lookup(-269196218);
                if (method == null) {
                  int first = 302 - Color.blue(0);
                  int second = Long.signum(SystemClock.elapsedRealtimeNanos()) + 5;
                  char third = (char) (17106 - View.MeasureSpec.makeMeasureSpec(0, 0));
                  byte nameBase = (byte) (NAME_SEED & 0xf);
                  byte nameOffset = (byte) (nameBase - 3);
                  method = ReflectionCache.resolve(first, second, third, 1368916440, false,
                      decodeName(nameBase, nameOffset, nameOffset),
                      new Class[]{Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class});
                }
                firstIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                throw unwrap(e);
              }
              // Grid positions are row-major, index = row * width + column. With width 5, row 2
              // and column 3 give index 13.
              int secondIndex = state.secondRow * width + state.secondColumn;
              output[state.index] = grid[firstIndex];
              output[state.index + 1] = grid[secondIndex];
            } else if (state.firstRow == state.secondRow) {
              // Both characters share a row: step each one column back.
              state.firstColumn = (state.firstColumn + width - 1) % width;
              // Adding width - 1 before the modulo wraps around instead of going negative. With
              // width 5, column 0 becomes 4 and column 3 becomes 2.
              state.secondColumn = (state.secondColumn + width - 1) % width;
              int firstIndex = state.firstRow * width + state.firstColumn;
              int secondIndex = state.secondRow * width + state.secondColumn;
              output[state.index] = grid[firstIndex];
              output[state.index + 1] = grid[secondIndex];
            } else {
              // Rectangle case: swap the columns.
              int firstIndex = state.firstRow * width + state.secondColumn;
              // Each character keeps its own row and takes the other's column. With width 5, (row
              // 1, col 0) and (row 3, col 4) become indexes 9 and 15.
              int secondIndex = state.secondRow * width + state.firstColumn;
              output[state.index] = grid[firstIndex];
              output[state.index + 1] = grid[secondIndex];
            }
          }
          // The index advances a whole pair at a time, which is why pairLength is kept even.
          state.index += 2;
        }
      }
      for (int i = 0; i < length; i++) {
        // The XOR runs after substitution and covers every character, including an unpaired last
        // one.
        output[i] ^= 0x359a;
      }
      result[0] = new String(output);
    } catch (Throwable thrown) {
      // rethrow passes any throwable on unchanged, checked or not, without wrapping it.
      throw rethrow(thrown);
    }
  }

  private static Throwable unwrap(Throwable thrown) {
    // Only one level of cause is removed.
    Throwable cause = thrown.getCause();
    return cause != null ? cause : thrown;
  }

  private static String decodeName(byte base, int offset, byte lengthKey) {
    // The first output byte is base + 117. Each later byte is the previous one minus the next byte
    // of data, read from index offset * 4 + 4 onward. The name length is 1 - 3 * lengthKey, so
    // lengthKey -1 gives four bytes.
    int index = offset * 4 + 4;
    byte[] data = NAME_DATA;
    int length = 1 - lengthKey * 3;
    int value = base + 117;
    byte[] out = new byte[length];
    int position;
    if (data == null) {
      int next = index + 1;
      value = length - index;
      index = next;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      out[position] = (byte) value;
      // The loop returns as soon as length bytes are written, so a one-byte name reads no data.
      // new String(out, 0) uses each byte as a character's low eight bits with a zero high byte.
      if (next == length) {
        return new String(out, 0);
      }
      byte delta = data[index];
      index++;
      value -= delta;
      position = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so a checked exception passes through undeclared. The
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
    // path end.
    throw (T) thrown;
  }
}

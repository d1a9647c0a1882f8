/*
 * Creates and holds the view binding for the fragment_username_creation layout. inflate produces
 * the root view, and bind finds the username_layout child, wraps it in a UsernameLayoutBinding and
 * stores both in a new instance; getRoot hands back the root through getRootLayout. Every public
 * method also advances the static counters stateStep and stateIndex, each kept in 0..127 by % 128,
 * and some steps branch on their parity. When the child is missing, bind builds its error text
 * through invokeThrowUncheckedHelper. That helper remaps a character grid with reflectively
 * resolved methods, decodes the text in pairs, XOR-masks it and returns it through a one-slot
 * array.
 */
package app.com.brd.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentUsernameCreationBinding implements ViewBinding {
  /**
   * Source of the per-step deltas that decodeString subtracts, read from an index set by its
   * offsetStep argument.
   */
  private static final byte[] lookupTable = {};

  private static final int seedByte = 116;
  /**
   * guardCounter and guardIndex are written only by invokeThrowUncheckedHelper; each new value is
   * the other counter plus a constant, reduced modulo 128.
   */
  private static int guardCounter = 0;
  private static int guardIndex = 1;
  /**
   * stateStep and stateIndex are written by the binding methods in the same way, so one method's
   * write changes the parity the next method sees.
   */
  private static int stateStep = 0;
  private static int stateIndex = 1;
  /**
   * Grid of characters read row by row, width characters per row; the helper maps a copy of it and
   * leaves this array itself unchanged.
   */
  private static char[] charTable = new char[0];
  /**
   * Passed through the same reflective mapping as the grid; the result becomes the grid width used
   * for every row and column index.
   */
  private static char fallbackChar = '\u0cf3';
  private final ConstraintLayout rootView;

  /**
   * Binding for the included username_layout child, built by bind from the view it finds.
   */
  public final UsernameLayoutBinding usernameLayout;

  @Override
  public final View getRoot() {
    // Writes stateIndex from stateStep, then returns whatever getRootLayout returns.
    int nextState = stateStep + 95;
    stateIndex = nextState % 128;
    int activeParity = nextState % 2;
    ConstraintLayout tmpValue = getRootLayout();
    if (activeParity == 0) {
      int trap = 54 / 0;
    }
    return tmpValue;
  }

  /**
   * Private, so bind is the only path that creates instances, and it does so only after the child
   * view was found.
   */
  private FragmentUsernameCreationBinding(ConstraintLayout rootView,
      UsernameLayoutBinding usernameLayout) {
    this.rootView = rootView;
    this.usernameLayout = usernameLayout;
  }

  /**
   * Returns the stored root; stateIndex is written twice, and the second write, (stateStep + 101)
   * % 128, is the one that remains.
   */
  public final ConstraintLayout getRootLayout() {
    int activeIndex = stateStep;
    int nextState = activeIndex + 121;
    stateIndex = nextState % 128;
    ConstraintLayout tmpValue = this.rootView;
    int returnState = activeIndex + 101;
    stateIndex = returnState % 128;
    if (returnState % 2 == 0) {
      int trap = 57 / 0;
    }
    return tmpValue;
  }

  public static FragmentUsernameCreationBinding inflate(LayoutInflater inflater) {
    // The attach flag passed on comes from the parity of stateIndex + 119; for example, stateIndex
    // 9 gives 128, so stateStep becomes 0 and the flag is false.
    int nextState = stateIndex + 119;
    stateStep = nextState % 128;
    FragmentUsernameCreationBinding tmpValue = inflate(inflater, null, nextState % 2 != 0);
    int returnState = stateIndex + 117;
    stateStep = returnState % 128;
    return tmpValue;
  }

  public static FragmentUsernameCreationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parity of stateIndex + 87 chooses whether LayoutInflater attaches the inflated view
    // itself (true) or only uses parent for layout parameters (false).
    int nextState = stateIndex + 87;
    stateStep = nextState % 128;
    View root;
    // The labeled block lets either branch skip parent.addView when attachToParent is false; both
    // paths then fall through to bind with root.
    attach: {
      if (nextState % 2 != 0) {
        root = inflater.inflate(R.layout.fragment_username_creation, parent, true);
        if (!attachToParent) {
          break attach;
        }
      } else {
        root = inflater.inflate(R.layout.fragment_username_creation, parent, false);
        if (!attachToParent) {
          break attach;
        }
      }
      int innerState = stateIndex + 27;
      stateStep = innerState % 128;
      // Runs only when attachToParent is true, so parent must be non-null on this path.
      parent.addView(root);
    }
    // Whatever inflate returned is handed to bind, which requires it to be a ConstraintLayout that
    // contains username_layout.
    FragmentUsernameCreationBinding tmpValue = bind(root);
    int returnState = stateIndex + 15;
    stateStep = returnState % 128;
    if (returnState % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return tmpValue;
  }

  public static FragmentUsernameCreationBinding bind(View rootView) {
    int nextState = stateIndex + 105;
    stateStep = nextState % 128;
    // ViewBindings.findChildViewById searches the views under rootView for the id and returns null
    // when none matches.
    View viewUsernameLayout = ViewBindings.findChildViewById(rootView, R.id.username_layout);
    if (viewUsernameLayout != null) {
      UsernameLayoutBinding usernameLayout = UsernameLayoutBinding.bind(viewUsernameLayout);
      // The cast throws ClassCastException if the root is any other view type.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      FragmentUsernameCreationBinding tmpValue = new FragmentUsernameCreationBinding(layout, usernameLayout);
      int returnState = stateStep + 43;
      stateIndex = returnState % 128;
      if (returnState % 2 == 0) {
        int trap = 45 / 0;
      }
      return tmpValue;
    }
    // getResourceName yields the fully qualified package:type/entry name, appended to the decoded
    // prefix so the error names the missing id.
    String missingId = rootView.getResources().getResourceName(R.id.username_layout);
    char[] encoded = {};
    // combineMeasuredStates(0, 0) is 0, so the message length is 31.
    int messageLength = 31 - View.combineMeasuredStates(0, 0);
    // The key is 72 minus the maximum fling velocity shifted right by 16, truncated to a byte.
    byte messageKey = (byte) (72 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
    Object[] result = new Object[1];
    invokeThrowUncheckedHelper(encoded, messageLength, messageKey, result);
    // The decoded prefix is interned before the resource name is appended.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated message: character pairs are mapped through a character grid
  // (resolved reflectively), then each character is XOR-masked. The result goes to out[0].
  private static void invokeThrowUncheckedHelper(char[] encoded, int length, byte key, Object[] out) {
    // Every throwable raised inside, checked or not, reaches the final catch and leaves through
    // rethrow without a throws clause.
    try {
      // Holds the pair position, the two characters and their row and column values; the same
      // object is passed to the reflective helpers so they can read and write those fields.
      ParsedFields state = new ParsedFields();
      char[] table = charTable;
      Throwable failure;
      decode: {
        // When a grid exists, each of its characters is mapped through the method cached under one
        // id, resolved and cached on first use, into a new array.
        if (table != null) {
          int tableGuard = guardIndex + 77;
          guardCounter = tableGuard % 128;
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          int index = 0;
          while (index < tableLength) {
            int loopGuard = guardCounter + 1;
            guardIndex = loopGuard % 128;
            if (loopGuard % 2 == 0) {
              char encodedChar = table[index];
              char decodedChar;
              try {
                Object[] args = {(int) encodedChar};
                Object method = MethodLookup.getCached(1367257159);
                if (method == null) {
                  long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  int classId = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)
                      + 319;
                  int nameLength = 6 - Gravity.getAbsoluteGravity(0, 0);
                  char nameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 3213);
                  byte nameShift = (byte) 1;
                  byte nameOffset = (byte) (nameShift - 1);
                  method = MethodLookup.resolve(classId, nameLength, nameKey, -283978279, false,
                      decodeString(nameShift, nameOffset, (byte) nameOffset),
                      new Class[]{int.class});
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable invokeFailure) {
                failure = invokeFailure;
                break decode;
              }
              decodedTable[index] = decodedChar;
              index /= 0;
              continue;
            }
            // The method is looked up in the cache first and resolved with an int parameter only
            // when the cache has no entry.
            char encodedChar = table[index];
            char decodedChar;
            try {
              Object[] args = {(int) encodedChar};
              Object method = MethodLookup.getCached(1367257159);
              if (method == null) {
                int classId = (ViewConfiguration.getTapTimeout() >> 16) + 320;
                int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                float minVolume = AudioTrack.getMinVolume();
                char nameKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3213);
                byte nameShift = (byte) 1;
                byte nameOffset = (byte) (nameShift - 1);
                method = MethodLookup.resolve(classId, nameLength, nameKey, -283978279, false,
                    decodeString(nameShift, nameOffset, (byte) nameOffset),
                    new Class[]{int.class});
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable invokeFailure) {
              // Method.invoke wraps exceptions thrown by the target in InvocationTargetException,
              // so the cause is rethrown when one exists.
              Throwable cause = invokeFailure.getCause();
              if (cause != null) {
                throw cause;
              }
              throw invokeFailure;
            }
            decodedTable[index] = decodedChar;
            index++;
          }
          // From here on the mapped copy replaces the grid for all lookups.
          table = decodedTable;
        }
        // Mapping fallbackChar gives the column count; an invoke failure jumps to the shared
        // failure handling after the block.
        char widthChar = fallbackChar;
        char width;
        try {
          Object[] args = {(int) widthChar};
          Object method = MethodLookup.getCached(1367257159);
          if (method == null) {
            int classId = 320 - Drawable.resolveOpacity(0, 0);
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int nameLength = 7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char nameKey = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3212);
            byte nameShift = (byte) 1;
            byte nameOffset = (byte) (nameShift - 1);
            method = MethodLookup.resolve(classId, nameLength, nameKey, -283978279, false,
                decodeString(nameShift, nameOffset, (byte) nameOffset),
                new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable invokeFailure) {
          failure = invokeFailure;
          break decode;
        }
        char[] decoded = new char[length];
        int pairedLength;
        // An odd length leaves one unpaired final character, which is only shifted by the key;
        // length 31 gives pairedLength 30 and decoded[30] = encoded[30] - key.
        if (length % 2 != 0) {
          pairedLength = length - 1;
          decoded[pairedLength] = (char) (encoded[pairedLength] - key);
          int oddGuard = guardIndex + 81;
          guardCounter = oddGuard % 128;
        } else {
          pairedLength = length;
        }
        if (pairedLength > 1) {
          int pairGuard = guardIndex + 27;
          guardCounter = pairGuard % 128;
          state.position = 0;
          // Characters are taken two at a time; position always points at the first of a pair and
          // moves by 2.
          while (state.position < pairedLength) {
            state.first = encoded[state.position];
            state.second = encoded[state.position + 1];
            // A pair of identical characters is not looked up in the grid; both are just shifted
            // by the key.
            if (state.first == state.second) {
              int sameGuard = guardCounter + 109;
              guardIndex = sameGuard % 128;
              decoded[state.position] = (char) (state.first - key);
              decoded[state.position + 1] = (char) (state.second - key);
            } else {
              int columnCheck;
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
                  int classId = TextUtils.indexOf("", "", 0) + 112;
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                  char nameKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  byte nameShift = (byte) 3;
                  byte nameOffset = (byte) (nameShift - 3);
                  method = MethodLookup.resolve(classId, nameLength, nameKey, 1269103991, false,
                      decodeString(nameShift, nameOffset, (byte) nameOffset),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                // The integer returned here is compared with state.secondColumn to choose one of
                // three placements below.
                columnCheck = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable invokeFailure) {
                failure = invokeFailure;
                break decode;
              }
              if (columnCheck == state.secondColumn) {
                int columnGuard = guardIndex + 57;
                guardCounter = columnGuard % 128;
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
                    float maxVolume = AudioTrack.getMaxVolume();
                    int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 301;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                    char nameKey = (char) (KeyEvent.getDeadChar(0, 0) + 17106);
                    byte nameShift = (byte) 0;
                    byte nameOffset = (byte) nameShift;
                    method = MethodLookup.resolve(classId, nameLength, nameKey, 1368916440, false,
                        decodeString(nameShift, nameOffset, (byte) nameOffset),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable invokeFailure) {
                  failure = invokeFailure;
                  break decode;
                }
                // Indexes are row-major: with width 5, row 2 and column 3 give 2 * 5 + 3 = 13.
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width
                    - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                decoded[state.position] = table[firstIndex];
                decoded[state.position + 1] = table[secondIndex];
              }
            }
            state.position += 2;
          }
        }
        // The XOR mask is applied to every decoded character, including the shifted tail and
        // identical pairs.
        for (int index = 0; index < length; index++) {
          int maskGuard = guardCounter + 19;
          guardIndex = maskGuard % 128;
          decoded[index] ^= 0x359a;
        }
        // The caller reads the text from out[0], since the method itself returns nothing.
        out[0] = new String(decoded);
        return;
      }
      // Reached only through break decode; the wrapped cause is preferred over the wrapper when
      // one exists.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow never returns; writing throw lets the compiler treat this path as ending.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds lengthStep * 3 + 1 bytes: the first is 120 - shift and each later byte is the previous
   * one minus the next delta; for example, offsetStep 0 and lengthStep 1 give four bytes, with
   * deltas read from lookupTable[4] to lookupTable[6].
   */
  private static String decodeString(short shift, byte offsetStep, byte lengthStep) {
    int offset = 4 - offsetStep * 4;
    byte[] source = lookupTable;
    int length = lengthStep * 3 + 1;
    int current = 120 - shift;
    byte[] dest = new byte[length];
    fill: {
      int delta;
      int destOffset;
      // Without a source array every step subtracts length itself, and the first byte is already
      // 120 - shift - length.
      if (source == null) {
        delta = length;
        destOffset = 0;
      } else {
        int firstOffset = 0;
        destOffset = firstOffset + 1;
        dest[firstOffset] = (byte) current;
        // A length of 1 ends here after the first byte, so no delta is read.
        if (destOffset == length) {
          break fill;
        }
        delta = source[offset];
      }
      while (true) {
        current += -delta;
        offset++;
        int position = destOffset;
        destOffset = position + 1;
        dest[position] = (byte) current;
        if (destOffset == length) {
          break;
        }
        delta = source[offset];
      }
    }
    // This String constructor sets each character's high byte to 0 and its low byte from the
    // matching element of dest.
    return new String(dest, 0);
  }

  /**
   * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown without
   * being wrapped; the RuntimeException return type exists only so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

/*
 * Inflates and binds a header layout holding two image buttons, three text views and a nested
 * ConstraintLayout, and exposes them as typed fields. The two inflate overloads create the view
 * tree and hand it to bind, which looks up each child by id in a fixed order. bind builds the
 * binding only when all six lookups succeed; otherwise it throws a NullPointerException whose
 * message is a prefix produced by decodeString followed by the missing view's resource name.
 * getRoot, inflate and bind all advance the static counters stateA and stateB modulo 128, so every
 * call on any instance updates the same values.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import lookup.DecodeState;
import lookup.MethodLookup;

/**
 * Fields are assigned once in the private constructor, so instances come only from bind, and each
 * typed field maps to one child id of the inflated layout.
 */
public final class OutsideHeaderMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton arrowBack;

  @NonNull
  public final ImageButton ivHelp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView tvClass;

  /**
   * Called only from bind after every lookup has returned non-null, so none of these arguments is
   * null here.
   */
  private OutsideHeaderMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton arrowBack, @NonNull ImageButton ivHelp, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ConstraintLayout topHeader, @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.ivHelp = ivHelp;
    this.subtitle = subtitle;
    this.title = title;
    this.topHeader = topHeader;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Advances the shared counters before returning the root: stateA becomes (stateB + 49) mod 128
    // and stateB then becomes (that value + 91) mod 128; starting from stateB = 1, next is 50, so
    // stateA is 50, and 50 + 91 = 141 gives stateB 13.
    int next = stateB + 49;
    int state = next % 128;
    stateA = state;
    ConstraintLayout root;
    if (next % 2 != 0) {
      root = rootView;
      int trap = 21 / 0;
    } else {
      root = rootView;
    }
    state += 91;
    stateB = state % 128;
    if (state % 2 == 0) {
      int trap = 47 / 0;
    }
    return root;
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attachment, so LayoutInflater
    // generates no LayoutParams for the returned root.
    int next = stateB + 9;
    stateA = next % 128;
    OutsideHeaderMainLayoutBinding binding = inflate(inflater, null, false);
    next = stateB + 57;
    stateA = next % 128;
    if (next % 2 != 0) {
      int trap = 78 / 0;
    }
    return binding;
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams, and
    // keeps the returned view as the layout root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.outside_header_main_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      int next = stateB + 29;
      stateA = next % 128;
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing the exception surfaces with the root
    // already attached to parent.
    OutsideHeaderMainLayoutBinding binding = bind(root);
    int next = stateA + 99;
    stateB = next % 128;
    return binding;
  }

  @NonNull
  public static OutsideHeaderMainLayoutBinding bind(@NonNull View rootView) {
    // The counter update at the top of bind uses stateA + 41 and stores the result into stateB.
    int next = stateA + 41;
    stateB = next % 128;
    int parity = next % 2;
    int id;
    // The labeled block stores each lookup's id in id before searching, so a break leaves id
    // holding the first missing view's id for the error below; the order is arrow_back, ivHelp,
    // subtitle, title, top_header, tvClass.
    missingId: {
      id = R.id.arrow_back;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view with that id exists.
      ImageButton arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageButton ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      next = stateA + 105;
      stateB = next % 128;
      parity = next % 2;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      next = stateB + 107;
      stateA = next % 128;
      if (next % 2 != 0) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type raises ClassCastException
      // even when every child is found.
      return new OutsideHeaderMainLayoutBinding((ConstraintLayout) rootView, arrowBack, ivHelp,
          subtitle, title, topHeader, tvClass);
    }
    // getResourceName turns the failing numeric id into its full resource name, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    char[] encoded = {};
    float distance = PointF.length(0.0F, 0.0F);
    int length = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 31;
    byte offset = (byte) (14 - TextUtils.getOffsetAfter("", 0));
    Object[] decoded = new Object[1];
    decodeString(encoded, length, offset, decoded);
    // The decoded prefix comes back through the first slot of the one-element decoded array; it is
    // interned and then concatenated with the resource name.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string pair by pair against a character grid; helpers are resolved reflectively.
  private static void decodeString(char[] encodedChars, int chunkDigit, byte intDigitCount,
      Object[] decodedValues) {
    // Work runs in stages: the characters of charTable are mapped through a reflectively resolved
    // single-int helper, sentinelChar is mapped the same way to give keyCanary, encodedChars is
    // then decoded two characters at a time into filteredChars, and finally each character is
    // XORed before the string is stored.
    try {
      // state carries the pair index, the pair's characters and their row and column values
      // between this method and the reflective helpers, which receive it among their arguments.
      DecodeState state = new DecodeState();
      char[] table = charTable;
      Throwable failure;
      // Branches that break out of the failed label hand their Throwable to the unwrap-and-rethrow
      // code after the block.
      failed: {
        // A null table skips the mapping pass and is used as it stands.
        if (table != null) {
          int tableLength = table.length;
          char[] mapped = new char[tableLength];
          int position = 0;
          while (position < tableLength) {
            int next = altCounterA + 65;
            altCounterB = next % 128;
            if (next % 2 == 0) {
              char original = table[position];
              char mappedChar;
              try {
                Object[] args = {(int) original};
                Object method = MethodLookup.getCachedMethod(1367257159);
                if (method == null) {
                  int nameOffset = AndroidCharacter.getMirror('0') + 272;
                  int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                  char nameKey = (char) (3213 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  byte nameStart = (byte) 0;
                  byte nameShift = (byte) nameStart;
                  method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, -283978279, false,
                      buildDecodedString(nameStart, nameShift, (byte) (nameShift + 1)),
                      new Class[]{int.class});
                }
                mappedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break failed;
              }
              mapped[position] = mappedChar;
              position--;
              continue;
            }
            char original = table[position];
            char mappedChar;
            try {
              Object[] args = {(int) original};
              // Resolved methods are cached under a fixed key; the name arguments are computed and
              // resolveMethod is called only on a cache miss.
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                int nameOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 320;
                int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 3213);
                byte nameStart = (byte) 0;
                byte nameShift = (byte) nameStart;
                method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, -283978279, false,
                    buildDecodedString(nameStart, nameShift, (byte) (nameShift + 1)),
                    new Class[]{int.class});
              }
              // The helper is invoked statically with a null receiver and returns a boxed
              // Character; a wrapped exception is unwrapped through getCause so the helper's own
              // exception propagates.
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            mapped[position] = mappedChar;
            position++;
          }
          table = mapped;
        }
        // The result keyCanary serves as the row width of the character grid in every index
        // calculation below.
        char key = sentinelChar;
        char keyCanary;
        try {
          Object[] args = {(int) key};
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int nameOffset = 320 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int nameLength = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char nameKey = (char) (TextUtils.lastIndexOf("", '0') + 3214);
            byte nameStart = (byte) 0;
            byte nameShift = (byte) nameStart;
            method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, -283978279, false,
                buildDecodedString(nameStart, nameShift, (byte) (nameShift + 1)),
                new Class[]{int.class});
          }
          keyCanary = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break failed;
        }
        // With an odd length, the final character has no partner, so it is only shifted down by
        // intDigitCount and the pair loop stops before it; for example, length 5 decodes pairs 0-1
        // and 2-3 and shifts index 4.
        char[] filteredChars = new char[chunkDigit];
        int pairLength;
        if (chunkDigit % 2 != 0) {
          pairLength = chunkDigit - 1;
          filteredChars[pairLength] = (char) (encodedChars[pairLength] - intDigitCount);
        } else {
          pairLength = chunkDigit;
        }
        // Fewer than two characters leave no pair to decode.
        if (pairLength > 1) {
          state.index = 0;
          while (state.index < pairLength) {
            state.firstChar = encodedChars[state.index];
            state.secondChar = encodedChars[state.index + 1];
            // When both characters of a pair are equal, each is shifted down by intDigitCount
            // instead of being looked up in the grid.
            if (state.firstChar == state.secondChar) {
              int next = altCounterB + 45;
              altCounterA = next % 128;
              filteredChars[state.index] = (char) (state.firstChar - intDigitCount);
              filteredChars[state.index + 1] = (char) (state.secondChar - intDigitCount);
            } else {
              int pairPosition;
              try {
                Object[] objArray = new Object[13];
                objArray[12] = state;
                objArray[11] = (int) keyCanary;
                objArray[10] = state;
                objArray[9] = state;
                objArray[8] = (int) keyCanary;
                objArray[7] = state;
                objArray[6] = state;
                objArray[5] = (int) keyCanary;
                objArray[4] = state;
                objArray[3] = state;
                objArray[2] = (int) keyCanary;
                objArray[1] = state;
                objArray[0] = state;
                // A second helper, cached under a different key, returns a position that is
                // compared with state.secondColumn to choose among the three lookup cases.
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  int nameOffset = 112 - Color.alpha(0);
                  int nameLength = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  char nameKey = (char) (TextUtils.indexOf("", '0') + 1);
                  byte nameStart = (byte) 0;
                  byte nameShift = (byte) nameStart;
                  method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, 1269103991, false,
                      buildDecodedString(nameStart, nameShift, (byte) (nameShift + 3)),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class});
                }
                pairPosition = (Integer) ((Method) method).invoke(null, objArray);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              // On a match, a third helper supplies the first index, and the second index is
              // computed from secondRow and secondColumn.
              if (pairPosition == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] objArray = new Object[11];
                  objArray[10] = state;
                  objArray[9] = (int) keyCanary;
                  objArray[8] = state;
                  objArray[7] = (int) keyCanary;
                  objArray[6] = (int) keyCanary;
                  objArray[5] = state;
                  objArray[4] = state;
                  objArray[3] = (int) keyCanary;
                  objArray[2] = (int) keyCanary;
                  objArray[1] = state;
                  objArray[0] = state;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int nameOffset = 302 - (ViewConfiguration.getTouchSlop() >> 8);
                    int nameLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                    float distance = PointF.length(0.0F, 0.0F);
                    char nameKey = (char) (17106 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                    byte nameStart = (byte) 0;
                    byte nameShift = (byte) nameStart;
                    method = MethodLookup.resolveMethod(nameOffset, nameLength, nameKey, 1368916440, false,
                        buildDecodedString(nameStart, nameShift, (byte) nameShift),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, objArray);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break failed;
                }
                // Grid cells are stored row by row, so index = row * keyCanary + column; for
                // example, row 2, column 3 in width 5 gives 13.
                int secondIndex = state.secondRow * keyCanary + state.secondColumn;
                filteredChars[state.index] = table[firstIndex];
                filteredChars[state.index + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                // Same row: step both columns back by one, wrapping around.
                state.second = (state.second + keyCanary - 1) % keyCanary;
                // Adding keyCanary - 1 instead of subtracting 1 keeps the remainder non-negative:
                // column 0 in width 5 becomes (0 + 4) % 5 = 4.
                state.secondColumn = (state.secondColumn + keyCanary - 1) % keyCanary;
                int firstIndex = state.firstRow * keyCanary + state.second;
                int secondIndex = state.secondRow * keyCanary + state.secondColumn;
                filteredChars[state.index] = table[firstIndex];
                filteredChars[state.index + 1] = table[secondIndex];
              } else {
                // Rectangle: swap the columns of the two characters.
                int firstIndex = state.firstRow * keyCanary + state.secondColumn;
                // As in the same-row case, state.second holds the first character's column.
                int secondIndex = state.secondRow * keyCanary + state.second;
                filteredChars[state.index] = table[firstIndex];
                filteredChars[state.index + 1] = table[secondIndex];
              }
            }
            // The index advances by two after every pair, whichever case was taken.
            state.index += 2;
            int next = altCounterB + 23;
            altCounterA = next % 128;
          }
        }
        // Each of the chunkDigit output characters, including an odd trailing one, is XORed with
        // 0x359a before the string is built.
        for (int position = 0; position < chunkDigit; position++) {
          int next = altCounterB + 33;
          altCounterA = next % 128;
          filteredChars[position] ^= 0x359a;
        }
        // Because the method returns void, the result is passed back through decodedValues[0], a
        // slot supplied by the caller.
        decodedValues[0] = new String(filteredChars);
        return;
      }
      // Failures routed through the failed label are unwrapped one level through getCause before
      // being rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows checked and unchecked throwables alike without wrapping them; the
      // throw keyword only satisfies Java's rule that this path must end abruptly.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fills a byte array of length 1 - 4 * start, starting from 120 - base and subtracting
   * successive NAME_BYTES entries for each later byte; with start 0, as every call here passes,
   * the array holds one byte and the loop returns before reading NAME_BYTES.
   */
  private static String buildDecodedString(short start, byte shift, int base) {
    int sourceIndex = 3 - shift * 3;
    byte[] source = NAME_BYTES;
    int value = 120 - base;
    int scaled = start * 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int position = -1;
    // With a null NAME_BYTES, the starting value is replaced by sourceIndex - last.
    if (source == null) {
      value = sourceIndex + -last;
    }
    while (true) {
      position++;
      result[position] = (byte) value;
      if (position == last) {
        // The String(byte[], int hibyte) constructor turns each byte into a char whose high byte
        // is 0.
        return new String(result, 0);
      }
      sourceIndex++;
      value += -source[sourceIndex];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the throwable passed in is thrown as it is.
    throw (T) thrown;
  }

  private static final byte[] NAME_BYTES = {};
  private static final int KEY_SEED = 228;
  /**
   * Both counters are advanced modulo 128 inside decodeString and are shared by every caller.
   */
  private static int altCounterA = 0;
  private static int altCounterB = 1;
  /**
   * getRoot, inflate and bind all read and write these counters, so their values depend on every
   * earlier call across instances.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * charTable is the grid that is remapped at the start of decodeString, and mapping sentinelChar
   * through the same helper gives the grid width.
   */
  private static char[] charTable = new char[]{};
  private static char sentinelChar = 0xcf3;

}

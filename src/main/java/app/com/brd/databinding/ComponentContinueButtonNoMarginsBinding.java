/*
 * Binds a layout whose root view is a single MaterialButton, which is also exposed as btnContinue,
 * and builds an exception message at run time when bind receives no view. inflate and bind advance
 * the shared static counters stateC and stateD modulo 128, and the parity of the new value picks a
 * branch. When bind is given null, decodeString assembles the message character by character from
 * a static table through methods found by MethodLookup, and decodeLiteral builds the name strings
 * passed to that lookup. Any failure in those reflective calls is thrown back unchecked through
 * rethrow.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

public final class ComponentContinueButtonNoMarginsBinding implements ViewBinding {
  /**
   * Source for decodeLiteral, whose result bytes are running sums of entries taken from this
   * array.
   */
  private static final byte[] encodedBytes = {};

  private static final int tableLength = 83;

  /**
   * These four counters are rewritten as (other counter + constant) % 128, so they stay between 0
   * and 127, and their parity chooses between code paths.
   */
  private static int stateA = 0;

  private static int stateB = 1;

  private static int stateC = 0;

  private static int stateD = 1;

  private static short[] shortTable;

  private static byte[] decodedTable;

  /**
   * Keys passed to the reflected methods or XOR-ed with the shared long constant before they are
   * used as offsets and lengths.
   */
  private static int seedA = -960209786;

  private static int seedB = -1355977420;

  private static int seedC = 213941902;

  /**
   * Set from the same object as btnContinue by bind, so the root and the button are one view.
   */
  private final MaterialButton rootView;

  public final MaterialButton btnContinue;

  private ComponentContinueButtonNoMarginsBinding(MaterialButton rootView,
      MaterialButton btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  public MaterialButton getRoot() {
    // stateD is written twice from the same stateC, and only the second value (stateC + 45) % 128
    // remains; the returned root does not depend on either.
    int current = stateC;
    int first = current + 53;
    stateD = first % 128;
    MaterialButton root = this.rootView;
    int second = current + 45;
    stateD = second % 128;
    return root;
  }

  public static ComponentContinueButtonNoMarginsBinding inflate(
      LayoutInflater inflater) {
    // The attach flag comes from the parity of the counter. With stateD at its starting value 1,
    // next is 42, so stateC becomes 42 and attachToParent is false.
    int next = stateD + 41;
    stateC = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  public static ComponentContinueButtonNoMarginsBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int next = stateD + 103;
    stateC = next % 128;
    View root;
    // Both branches pass parent through to inflate and call addView when attachToParent is set;
    // they differ only in the attach argument given to the inflater.
    if (next % 2 != 0) {
      root = inflater.inflate(R.layout.component_continue_button_no_margins, parent, true);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.component_continue_button_no_margins, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // The inflated root must itself be a MaterialButton, because bind casts it directly.
    ComponentContinueButtonNoMarginsBinding binding = bind(root);
    int after = stateD + 75;
    stateC = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  public static ComponentContinueButtonNoMarginsBinding bind(View rootView) {
    int next = stateD + 39;
    stateC = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // No child lookup is needed: the root cast to MaterialButton fills both constructor arguments.
    if (rootView != null) {
      MaterialButton materialButton = (MaterialButton) rootView;
      ComponentContinueButtonNoMarginsBinding binding = new ComponentContinueButtonNoMarginsBinding(materialButton,
          materialButton);
      int after = stateC + 37;
      stateD = after % 128;
      return binding;
    }
    // A null view ends in a NullPointerException whose message is built by decodeString from these
    // platform-derived arguments.
    int lengthSeed = 1 - Color.red(0);
    int offset = -1776890293 + (ViewConfiguration.getTapTimeout() >> 16);
    short addend = (short) Color.alpha(0);
    byte xorKey = (byte) TextUtils.indexOf("", "", 0);
    int stepSeed = 1544744117 + (KeyEvent.getMaxKeyCode() >> 16);
    Object[] result = new Object[1];
    decodeString(lengthSeed, offset, addend, xorKey, stepSeed, result);
    String message = ((String) result[0]).intern();
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int lengthSeed, int offset, short addend, byte xorKey,
      int stepSeed, Object[] out) {
    // Every failure inside, including exceptions from reflective invoke, reaches the outer catch
    // and is rethrown unchecked.
    try {
      // Carries the read position, the current and previous characters and the loop count between
      // this method and the reflected method called below.
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int keyB = ComponentContinueButtonNoMarginsBinding.seedB;
      Throwable error;
      // Each reflective failure leaves this block through break failure with error set, which
      // skips the normal write to out[0].
      failure: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = keyB;
          args[0] = lengthSeed;
          // The method is taken from the MethodLookup cache first; findMethod is called only when
          // the cache returns null.
          Object method = MethodLookup.cachedMethod(-1536757839);
          if (method == null) {
            float minVolume = AudioTrack.getMinVolume();
            int first = 184 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int second = 6 - (android.os.Process.myTid() >> 22);
            char third = (char) View.MeasureSpec.getMode(0);
            byte literalByte = encodedBytes[1];
            byte literalCopy = (byte) literalByte;
            method = MethodLookup.findMethod(first, second, third, 436898351, false,
                decodeLiteral((byte) (literalByte - 1), literalCopy, (byte) (literalCopy - 1)),
                new Class[]{int.class, int.class});
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break failure;
        }
        int usesBytes;
        // A result of -1 sets usesBytes to 1, and the length is then read from decodedTable or
        // shortTable instead.
        if (length == -1) {
          int next = stateA + 73;
          stateB = next % 128;
          usesBytes = 1;
        } else {
          usesBytes = 0;
        }
        if (usesBytes != 0) {
          byte[] table = decodedTable;
          if (table != null) {
            int tableSize = table.length;
            byte[] converted = new byte[tableSize];
            // Each table byte goes through a second reflected int method, and the results are
            // collected into a new array of the same size.
            for (int index = 0; index < tableSize; index++) {
              byte value = table[index];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.cachedMethod(1027704143);
                if (method == null) {
                  method = MethodLookup.findMethod(TextUtils.indexOf("", '0', 0) + 345,
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                      (char) ExpandableListView.getPackedPositionGroup(0L), -2094145327, false,
                      "", new Class[]{int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              converted[index] = convertedValue;
            }
            table = converted;
          }
          if (table != null) {
            int next = stateA + 91;
            stateB = next % 128;
            byte[] source = decodedTable;
            int keyA = ComponentContinueButtonNoMarginsBinding.seedA;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = keyA;
              args[0] = offset;
              Object method = MethodLookup.cachedMethod(-1536757839);
              if (method == null) {
                int first = Color.green(0) + 184;
                int second = Color.argb(0, 0, 0, 0) + 6;
                char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                byte literalByte = encodedBytes[1];
                byte literalCopy = (byte) literalByte;
                method = MethodLookup.findMethod(first, second, third, 436898351, false,
                    decodeLiteral((byte) (literalByte - 1), literalCopy, (byte) (literalCopy - 1)),
                    new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failure;
            }
            // The table entry and seedB are each XOR-ed with the shared constant, and their sum,
            // cut to a byte, becomes the length.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (ComponentContinueButtonNoMarginsBinding.seedB ^ 0x2b0eaabdaf2d6d33L));
          } else {
            length = (short) ((short) (int) (shortTable[offset
                + (int) (ComponentContinueButtonNoMarginsBinding.seedA ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (ComponentContinueButtonNoMarginsBinding.seedB ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // With a length of zero or less no characters are appended, so out[0] receives an empty
        // string.
        if (length > 0) {
          // The start index is set just before the first call, because that call and the loop
          // below both read holder.readIndex.
          holder.readIndex = offset + length - 2
              + (int) (ComponentContinueButtonNoMarginsBinding.seedA ^ 0x2b0eaabdaf2d6d33L)
              + usesBytes;
          int keyC = ComponentContinueButtonNoMarginsBinding.seedC;
          Object target;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = keyC;
            args[1] = stepSeed;
            args[0] = holder;
            // This reflected call receives the holder and the builder, and its result is cast to
            // StringBuilder so holder.currentChar can be appended to it.
            Object method = MethodLookup.cachedMethod(1851659315);
            if (method == null) {
              int first = 142 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              int second = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
              char third = (char) (28755 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
              byte literalByte = (byte) (encodedBytes[1] - 1);
              byte literalCopy = (byte) literalByte;
              method = MethodLookup.findMethod(first, second, third, -802000467, false,
                  decodeLiteral(literalByte, literalCopy, (byte) literalCopy),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            target = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failure;
          }
          ((StringBuilder) target).append(holder.currentChar);
          holder.previousChar = holder.currentChar;
          byte[] table = decodedTable;
          if (table != null) {
            int next = stateB + 35;
            stateA = next % 128;
            int tableSize;
            byte[] converted;
            int index;
            // The parity of the counter sets whether conversion starts at index 1 or 0; each
            // converted entry is the table byte XOR-ed with the constant.
            if (next % 2 != 0) {
              tableSize = table.length;
              converted = new byte[tableSize];
              index = 1;
            } else {
              tableSize = table.length;
              converted = new byte[tableSize];
              index = 0;
            }
            for (; index < tableSize; index++) {
              converted[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = converted;
          }
          int readBytes;
          if (table != null) {
            int next = stateB + 41;
            stateA = next % 128;
            readBytes = 1;
          } else {
            readBytes = 0;
          }
          // The count starts at 1 because the first character was already appended above.
          holder.count = 1;
          while (holder.count < length) {
            int next = stateA + 21;
            stateB = next % 128;
            if (readBytes != 0) {
              // The table is read backwards from readIndex, and each character is the previous
              // character plus ((entry + addend) ^ xorKey), so every character depends on all the
              // characters before it.
              byte value = (byte) (int) (decodedTable[holder.readIndex--]
                  ^ 0x2b0eaabdaf2d6d33L);
              holder.currentChar = (char) (holder.previousChar + ((byte) (value + addend) ^ xorKey));
            } else {
              short value = (short) (int) (shortTable[holder.readIndex--]
                  ^ 0x2b0eaabdaf2d6d33L);
              holder.currentChar = (char) (holder.previousChar + ((short) (value + addend) ^ xorKey));
            }
            builder.append(holder.currentChar);
            holder.previousChar = holder.currentChar;
            holder.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // When a reflective call wraps an exception, the underlying cause is thrown in place of the
      // wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static String decodeLiteral(short offsetSeed, short valueSeed, byte lengthSeed) {
    // The first byte is 110 - 2 * valueSeed, and each later byte adds source[position], so the
    // bytes are running sums over encodedBytes.
    int value = 110 - valueSeed * 2;
    byte[] source = encodedBytes;
    int lastIndex = lengthSeed * 2;
    int position = 3 - offsetSeed * 2;
    // The result has lengthSeed * 2 + 1 bytes, and the loop returns as soon as index reaches
    // lastIndex.
    byte[] result = new byte[lastIndex + 1];
    int index = -1;
    if (source == null) {
      value += lastIndex;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      position++;
      if (index == lastIndex) {
        // The String(byte[], int) constructor with a high byte of 0 turns each byte into a char
        // from 0 to 255.
        return new String(result, 0);
      }
      value += source[position];
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generics erase the cast, so a checked throwable passes through without wrapping; the
    // RuntimeException return type lets callers write throw rethrow(...) to end a path.
    throw (T) thrown;
  }

  static {
    // decodedTable is non-null after class initialisation, so decodeString's null checks on it
    // choose the byte-table branches over shortTable.
    decodedTable = new byte[]{};
  }
}

/*
 * Maps React property names to the setters of a color-matrix filter view manager, wrapping
 * dimension values in DynamicFromObject and casting the others. setProperty routes on the name's
 * hashCode, confirms the exact name with equals and records a target number. A second switch on
 * target then calls the matching setter, and unmatched names fall back to the base delegate. One
 * name is built at run time by decode, which decodes a key grid and its width through reflectively
 * loaded helpers. decode then maps encoded char pairs through that grid and XORs the output.
 * buildName produces the name strings passed to MethodLookup.load.
 */
package com.facebook.react.viewmanagers;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * U must implement both the base interface and the color-matrix interface, so mViewManager exposes
 * every setter that the dispatch switch calls.
 */
public class RNSVGFeColorMatrixManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & RNSVGFeColorMatrixManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  // Counters that drive opaque branch conditions.
  private static int decodeTick = 0;
  private static int decodeTock = 1;
  private static int setterTick = 0;
  private static int setterTock = 1;
  /**
   * These entries are encoded. decode maps each one through a helper into a fresh array and uses
   * that array as a grid read row by row, encodedTableWidth columns wide.
   */
  private static char[] keyTable = {};
  private final static byte[] nameBytes = {};
  /**
   * decode turns this encoded width into the real grid width with the same helper it uses for
   * table entries.
   */
  private static char encodedTableWidth = '\u0cf4';
  private final static int nameBase = 241;

  public RNSVGFeColorMatrixManagerDelegate(U viewManager) {
    super(viewManager);
  }
  @Override
  public void setProperty(T view, String propName, Object value) {
    int tick = setterTick + 37;
    setterTock = tick % 128;
    int parity = tick % 2;
    // 5 selects the in1 setter, and the in1Case path jumps to the dispatch without changing
    // target.
    int target = 5;
    // Breaking out of a labelled block lands on the equals check written right after that block,
    // so each hash case is confirmed against its full name. The confirmation is needed because
    // different strings can share a hashCode.
    resolved: {
      unmatched: {
        heightCase: {
          resultCase: {
            valuesCase: {
              xCase: {
                yCase: {
                  in1Case: {
                    decodedCase: {
                      if (parity == 0) {
                        propName.hashCode();
                        int hashCode = propName.hashCode();
                        int trap = 47 / 0;
                        switch (hashCode) {
                          case -1221029593:
                            break heightCase;
                          case -934426595:
                            break resultCase;
                          case -823812830:
                            break valuesCase;
                          case 120:
                            break xCase;
                          case 121:
                            break yCase;
                          case 104364:
                            break in1Case;
                          case 3575610:
                            break decodedCase;
                          case 113126854:
                            break;
                          default:
                            break unmatched;
                        }
                      } else {
                        propName.hashCode();
                        switch (propName.hashCode()) {
                          case -1221029593:
                            break heightCase;
                          case -934426595:
                            break resultCase;
                          case -823812830:
                            break valuesCase;
                          case 120:
                            break xCase;
                          case 121:
                            break yCase;
                          case 104364:
                            break in1Case;
                          case 3575610:
                            break decodedCase;
                          // This case leaves the switch itself and falls onto the width check just
                          // below.
                          case 113126854:
                            break;
                          default:
                            break unmatched;
                        }
                      }
                      if (propName.equals("width")) {
                        int nextTick = setterTock + 109;
                        int wrapped = nextTick % 128;
                        setterTick = wrapped;
                        target = nextTick % 2 != 0 ? 53 : 7;
                        wrapped += 11;
                        setterTock = wrapped % 128;
                        break resolved;
                      }
                      break unmatched;
                    }
                    char[] encoded = {};
                    int length = MotionEvent.axisFromString("") + 5;
                    byte shift = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 37);
                    Object[] decoded = new Object[1];
                    decode(encoded, length, shift, decoded);
                    // The comparison name is rebuilt by decode on every call, and a match selects
                    // setType as target 6.
                    if (propName.equals(((String) decoded[0]).intern())) {
                      int nextTick = setterTick + 11;
                      setterTock = nextTick % 128;
                      target = 6;
                      break resolved;
                    }
                    break unmatched;
                  }
                  if (propName.equals("")) {
                    break resolved;
                  }
                  break unmatched;
                }
                if (propName.equals("")) {
                  int nextTick = setterTock + 63;
                  setterTick = nextTick % 128;
                  target = 4;
                  break resolved;
                }
                break unmatched;
              }
              if (propName.equals("")) {
                int nextTick = setterTock + 103;
                setterTick = nextTick % 128;
                target = 3;
                break resolved;
              }
              break unmatched;
            }
            if (propName.equals("values")) {
              target = 2;
              break resolved;
            }
            break unmatched;
          }
          if (propName.equals("result")) {
            target = 1;
            break resolved;
          }
          break unmatched;
        }
        if (propName.equals("height")) {
          target = 0;
          break resolved;
        }
      }
      // No name matched, so -1 sends the dispatch to the default branch and the base delegate.
      target = -1;
    }
    // stringValue stays null unless case 1 assigns it. Case 5 reuses it as its fallback, so a null
    // in1 value reaches setIn1 as null.
    String stringValue = null;
    switch (target) {
      case 0:
        mViewManager.setHeight(view, new DynamicFromObject(value));
        break;
      case 1: {
        RNSVGFeColorMatrixManagerInterface<T> viewManager = (RNSVGFeColorMatrixManagerInterface<T>) mViewManager;
        if (value == null) {
          int nextTick = setterTock + 3;
          setterTick = nextTick % 128;
          if (nextTick % 2 != 0) {
            int trap = 61 / 0;
          }
        } else {
          stringValue = (String) value;
        }
        viewManager.setResult(view, stringValue);
        break;
      }
      case 2:
        // A null value is passed as null, and a value that is not a ReadableArray throws
        // ClassCastException.
        mViewManager.setValues(view, (ReadableArray) value);
        break;
      case 3:
        mViewManager.setX(view, new DynamicFromObject(value));
        break;
      case 4:
        mViewManager.setY(view, new DynamicFromObject(value));
        break;
      case 5:
        mViewManager.setIn1(view, value != null ? (String) value : stringValue);
        break;
      case 6:
        mViewManager.setType(view, (String) value);
        break;
      case 7:
        mViewManager.setWidth(view, new DynamicFromObject(value));
        break;
      default:
        super.setProperty(view, propName, value);
        break;
    }
  }

  // Decodes an encrypted string by character pairs over a runtime-decoded key table; the result is put in out[0].
  private static void decode(char[] encoded, int length, byte shift, Object[] out) {
    try {
      // The row and column fields of state are read below but never set in this method, so their
      // values come from the helper calls that receive state.
      ParsedFields state = new ParsedFields();
      char[] table = keyTable;
      Throwable error;
      decoding: {
        // When keyTable is set, each entry goes through the helper into a new array, so the static
        // table itself is never changed.
        if (table != null) {
          int tableLength = table.length;
          char[] decodedTable = new char[tableLength];
          for (int index = 0; index < tableLength; index++) {
            int tick = decodeTick + 35;
            decodeTock = tick % 128;
            char entry = table[index];
            char decodedEntry;
            try {
              Object[] args = {(int) entry};
              Object method = MethodLookup.cached(1367257159);
              if (method == null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int loadOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 319;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int loadLength = 7
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char loadKey = (char) (3213 - KeyEvent.keyCodeFromString(""));
                byte startByte = (byte) 0;
                byte seedByte = (byte) (startByte + 2);
                method = MethodLookup.load(loadOffset, loadLength, loadKey, -283978279, false,
                    buildName(startByte, seedByte, (byte) (seedByte - 2)), new Class[]{int.class});
              }
              decodedEntry = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decoding;
            }
            decodedTable[index] = decodedEntry;
          }
          table = decodedTable;
        }
        // The loop below turns table positions into indexes with row * width + column, so width
        // must be the decoded value, not the stored one.
        char encodedWidth = encodedTableWidth;
        char width;
        try {
          Object[] args = {(int) encodedWidth};
          Object method = MethodLookup.cached(1367257159);
          if (method == null) {
            int loadOffset = android.os.Process.getGidForName("") + 321;
            int loadLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
            char loadKey = (char) (3213 - (ViewConfiguration.getTouchSlop() >> 8));
            byte startByte = (byte) 0;
            byte seedByte = (byte) (startByte + 2);
            method = MethodLookup.load(loadOffset, loadLength, loadKey, -283978279, false,
                buildName(startByte, seedByte, (byte) (seedByte - 2)), new Class[]{int.class});
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          error = t;
          break decoding;
        }
        char[] chars = new char[length];
        int pairEnd;
        // An odd length leaves the last char without a partner, so it is shifted back alone and
        // pairEnd stops the pair loop before it. For example, length 5 gives pairEnd 4: pairs 0-1
        // and 2-3 go through the grid, and index 4 is only shifted.
        if (length % 2 != 0) {
          int tick = decodeTock + 11;
          decodeTick = tick % 128;
          pairEnd = length - 1;
          chars[pairEnd] = (char) (encoded[pairEnd] - shift);
        } else {
          pairEnd = length;
        }
        if (pairEnd > 1) {
          state.position = 0;
          while (state.position < pairEnd) {
            state.firstChar = encoded[state.position];
            state.secondChar = encoded[state.position + 1];
            // A doubled char skips the grid, and both copies are just shifted back.
            if (state.firstChar == state.secondChar) {
              chars[state.position] = (char) (state.firstChar - shift);
              chars[state.position + 1] = (char) (state.secondChar - shift);
              int tick = decodeTock + 49;
              decodeTick = tick % 128;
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
                Object method = MethodLookup.cached(-171403031);
                if (method == null) {
                  int loadOffset = 112 - TextUtils.indexOf("", "", 0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  int loadLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  char loadKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                  byte startByte = (byte) 0;
                  byte seedByte = (byte) startByte;
                  method = MethodLookup.load(loadOffset, loadLength, loadKey, 1269103991, false,
                      buildName(startByte, seedByte, (byte) seedByte),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                // The returned column is compared with state.secondColumn below to choose one of
                // the three pair rules.
                column = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              // Matching column: a helper gives the first index, and the second is the row-major
              // position. With width 5, row 1 and column 3 give 1 * 5 + 3 = 8.
              if (column == state.secondColumn) {
                int tick = decodeTock + 3;
                decodeTick = tick % 128;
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
                  Object method = MethodLookup.cached(-269196218);
                  if (method == null) {
                    int loadOffset = 302 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int loadLength = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char loadKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17106);
                    byte startByte = (byte) 0;
                    byte seedByte = (byte) (startByte + 3);
                    method = MethodLookup.load(loadOffset, loadLength, loadKey, 1368916440, false,
                        buildName(startByte, seedByte, (byte) (seedByte - 3)),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  error = t;
                  break decoding;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                chars[state.position] = table[firstIndex];
                chars[state.position + 1] = table[secondIndex];
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                chars[state.position] = table[firstIndex];
                chars[state.position + 1] = table[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                chars[state.position] = table[firstIndex];
                chars[state.position + 1] = table[secondIndex];
              }
            }
            // Each step consumes one pair, so the cursor moves by two.
            state.position += 2;
          }
        }
        int finalTick = decodeTock + 65;
        decodeTick = finalTick % 128;
        // This final pass XORs every output char, paired or lone, with the same 16-bit mask.
        for (int index = 0; index < length; index++) {
          int loopTick = decodeTick + 73;
          decodeTock = loopTick % 128;
          chars[index] ^= 0x359a;
        }
        out[0] = new String(chars);
        return;
      }
      // A helper failure that carries a cause is rethrown as that cause, and as the raw error
      // otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name from nameBytes for the runtime lookup.
  private static String buildName(short start, short seed, byte offset) {
    int value = seed + 117;
    byte[] bytes = nameBytes;
    int position = offset * 4 + 4;
    int scaledStart = start * 3;
    // The array holds 1 - 3 * start bytes, and every caller here passes start 0, which gives one
    // byte and last 0.
    byte[] result = new byte[1 - scaledStart];
    int last = 0 - scaledStart;
    int index;
    // A null nameBytes adds last to value and moves position on. With last 0, value stays at seed
    // + 117.
    if (bytes == null) {
      value = last + value;
      position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      int next = index + 1;
      // With last 0 the loop returns after its first write, before nameBytes is ever indexed.
      if (index == last) {
        // This String constructor sets each char's high byte from its second argument, here 0, and
        // its low byte from the unsigned byte value.
        return new String(result, 0);
      }
      value += bytes[position];
      position++;
      index = next;
    }
  }

  /**
   * The cast is erased at runtime, so checked throwables leave decode without a throws clause.
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}

package com.google.zxing.oned.rss.expanded.decoders;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import reflect.CharDecodeState;
import reflect.MethodLookup;

public abstract class AbstractExpandedDecoder {
   private final BitArray information;
   private final GeneralAppIdDecoder generalDecoder;

   private static int cursorB = 1;
   private static char[] keyChars = new char[] {};
   private static int stateB = 1;
   private static char keyChar = '\u0cf4';
   private static final int keyLength = 137;
   private static final byte[] keyBytes = new byte[] {};
   private static int stateA = 0;
   private static int cursorA = 0;

   AbstractExpandedDecoder(BitArray information) {
      this.information = information;
      this.generalDecoder = new GeneralAppIdDecoder(information);
   }

   protected final BitArray getInformation() {
      int unused = 2 % 2;
      int next = stateB + 11;
      int current = stateA = next % 128;
      int parity = next % 2;
      BitArray result = this.information;
      int after = current + 47;
      stateB = after % 128;
      if (after % 2 == 0) {
         throw null;
      } else {
         return result;
      }
   }

   protected final GeneralAppIdDecoder getGeneralDecoder() {
      int unused = 2 % 2;
      int next = stateA + 73;
      int current = stateB = next % 128;
      int parity = next % 2;
      GeneralAppIdDecoder result = this.generalDecoder;
      int after = current + 35;
      stateA = after % 128;
      int afterParity = after % 2;
      return result;
   }

   public abstract String parseInformation() throws NotFoundException, FormatException;

   public static AbstractExpandedDecoder createDecoder(BitArray array) {
      int unused = 2 % 2;
      int next = stateA + 69;
      stateB = next % 128;
      int parity = next % 2;
      if (array.get(1)) {
         return new AI01AndOtherAIs(array);
      } else if (!array.get(2)) {
         return new AnyAIDecoder(array);
      } else {
         int fourBitValue = GeneralAppIdDecoder.extractNumericValueFromBitArray(array, 1, 4);
         if (fourBitValue != 4) {
            int step = stateA + 39;
            stateB = step % 128;
            int stepParity = step % 2;
            if (fourBitValue != 5) {
               int fiveBitValue = GeneralAppIdDecoder.extractNumericValueFromBitArray(array, 1, 5);
               if (fiveBitValue != 12) {
                  if (fiveBitValue == 13) {
                     return new AI01393xDecoder(array);
                  } else {
                     int branch = stateA + 5;
                     stateB = branch % 128;
                     if (branch % 2 == 0) {
                        switch (GeneralAppIdDecoder.extractNumericValueFromBitArray(array, 0, 9)) {
                        case 56: {
                           char[] encoded = {'\u35e4', '\u35e4'};
                           long uptime = SystemClock.uptimeMillis();
                           int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1;
                           byte key = (byte) ((android.os.Process.myPid() >> 22) + 57);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "310", ((String) result[0]).intern());
                        }
                        case 57: {
                           char[] encoded = {'\u35e4', '\u35e4'};
                           int length = 2 - View.MeasureSpec.getMode(0);
                           byte key = (byte) (android.os.Process.getGidForName("") + 58);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "320", ((String) result[0]).intern());
                        }
                        case 58: {
                           char[] encoded = {'\0', '\u0003'};
                           int length = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                           byte key = (byte) (89 - Color.blue(0));
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "310", ((String) result[0]).intern());
                        }
                        case 59: {
                           char[] encoded = {'\0', '\u0003'};
                           int length = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
                           byte key = (byte) (Color.red(0) + 89);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "320", ((String) result[0]).intern());
                        }
                        case 60:
                           return new AI013x0x1xDecoder(array, "310", "15");
                        case 61:
                           return new AI013x0x1xDecoder(array, "320", "15");
                        case 62:
                           return new AI013x0x1xDecoder(array, "310", "17");
                        case 63:
                           return new AI013x0x1xDecoder(array, "320", "17");
                        default:
                           throw new IllegalStateException("unknown decoder: " + array);
                        }
                     } else {
                        switch (GeneralAppIdDecoder.extractNumericValueFromBitArray(array, 1, 7)) {
                        case 56: {
                           char[] encoded = {'\u35e4', '\u35e4'};
                           long uptime = SystemClock.uptimeMillis();
                           int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1;
                           byte key = (byte) ((android.os.Process.myPid() >> 22) + 57);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "310", ((String) result[0]).intern());
                        }
                        case 57: {
                           char[] encoded = {'\u35e4', '\u35e4'};
                           int length = 2 - View.MeasureSpec.getMode(0);
                           byte key = (byte) (android.os.Process.getGidForName("") + 58);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "320", ((String) result[0]).intern());
                        }
                        case 58: {
                           char[] encoded = {'\0', '\u0003'};
                           int length = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                           byte key = (byte) (89 - Color.blue(0));
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "310", ((String) result[0]).intern());
                        }
                        case 59: {
                           char[] encoded = {'\0', '\u0003'};
                           int length = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
                           byte key = (byte) (Color.red(0) + 89);
                           Object[] result = new Object[1];
                           decodeChars(encoded, length, key, result);
                           return new AI013x0x1xDecoder(array, "320", ((String) result[0]).intern());
                        }
                        case 60:
                           return new AI013x0x1xDecoder(array, "310", "15");
                        case 61:
                           return new AI013x0x1xDecoder(array, "320", "15");
                        case 62:
                           return new AI013x0x1xDecoder(array, "310", "17");
                        case 63:
                           return new AI013x0x1xDecoder(array, "320", "17");
                        default:
                           throw new IllegalStateException("unknown decoder: " + array);
                        }
                     }
                  }
               } else {
                  return new AI01392xDecoder(array);
               }
            } else {
               return new AI01320xDecoder(array);
            }
         } else {
            return new AI013103decoder(array);
         }
      }
   }

   // Decodes an encoded character pair sequence and stores the text in result[0].
   private static void decodeChars(char[] encoded, int length, byte key, Object[] result) {
      try {
         int unused = 2 % 2;
         CharDecodeState state = new CharDecodeState();
         char[] table = keyChars;
         Throwable failure;
         decode: {
            if (table != null) {
               int count = table.length;
               char[] decodedTable = new char[count];
               for (int i = 0; i < count; i++) {
                  char c = table[i];
                  char value;
                  try {
                     Object[] args = {(int) c};
                     Object method = MethodLookup.getCached(1367257159);
                     if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int offset = 321 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        int span = 6 - (android.os.Process.myTid() >> 22);
                        char seed = (char) (3213 - (android.os.Process.myPid() >> 22));
                        byte first = (byte) (keyLength & 7);
                        byte second = (byte) (first - 1);
                        method = MethodLookup.resolve(offset, span, seed, -283978279, false,
                              decodeString(first, second, (byte) second), new Class[]{int.class});
                     }
                     value = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  decodedTable[i] = value;
               }
               table = decodedTable;
            }

            char encodedWidth = keyChar;
            char width;
            try {
               Object[] args = {(int) encodedWidth};
               Object method = MethodLookup.getCached(1367257159);
               if (method == null) {
                  float fraction = TypedValue.complexToFloat(0);
                  int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 320;
                  int span = ExpandableListView.getPackedPositionChild(0L) + 7;
                  char seed = (char) (3212 - TextUtils.lastIndexOf("", '0'));
                  byte first = (byte) (keyLength & 7);
                  byte second = (byte) (first - 1);
                  method = MethodLookup.resolve(offset, span, seed, -283978279, false,
                        decodeString(first, second, (byte) second), new Class[]{int.class});
               }
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break decode;
            }

            char[] decoded = new char[length];
            int pairLength;
            if (length % 2 != 0) {
               int next = cursorA + 123;
               cursorB = next % 128;
               if (next % 2 == 0) {
                  pairLength = length + 23;
                  decoded[pairLength] = (char) (encoded[pairLength] * key);
               } else {
                  pairLength = length - 1;
                  decoded[pairLength] = (char) (encoded[pairLength] - key);
               }
            } else {
               pairLength = length;
            }

            if (pairLength > 1) {
               state.index = 0;
               while (state.index < pairLength) {
                  state.x = encoded[state.index];
                  state.y = encoded[state.index + 1];
                  if (state.x == state.y) {
                     decoded[state.index] = (char) (state.x - key);
                     decoded[state.index + 1] = (char) (state.y - key);
                     int next = cursorB + 11;
                     cursorA = next % 128;
                     int parity = next % 2;
                  } else {
                     int column;
                     try {
                        Object[] args = new Object[]{state, state, (int) width, state, state, (int) width, state,
                              state, (int) width, state, state, (int) width, state};
                        Object method = MethodLookup.getCached(-171403031);
                        if (method == null) {
                           int offset = View.getDefaultSize(0, 0) + 112;
                           float friction = ViewConfiguration.getScrollFriction();
                           int span = 7 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                           char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                           byte first = (byte) 3;
                           byte second = (byte) (first - 3);
                           method = MethodLookup.resolve(offset, span, seed, 1269103991, false,
                                 decodeString(first, second, (byte) second),
                                 new Class[]{Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class});
                        }
                        column = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     if (column == state.secondColumn) {
                        int firstIndex;
                        try {
                           Object[] args = new Object[]{state, state, (int) width, (int) width, state, state,
                                 (int) width, (int) width, state, (int) width, state};
                           Object method = MethodLookup.getCached(-269196218);
                           if (method == null) {
                              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                              int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 302;
                              int span = Drawable.resolveOpacity(0, 0) + 6;
                              char seed = (char) (17106 - ExpandableListView.getPackedPositionType(0L));
                              byte first = (byte) 0;
                              byte second = (byte) first;
                              method = MethodLookup.resolve(offset, span, seed, 1368916440, false,
                                    decodeString(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class});
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break decode;
                        }
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                     } else if (state.firstRow == state.secondRow) {
                        state.second = (char) ((state.second + width - 1) % width);
                        state.secondColumn = (state.secondColumn + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.second;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                     } else {
                        int firstIndex = state.firstRow * width + state.secondColumn;
                        int secondIndex = state.secondRow * width + state.second;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                     }
                  }

                  state.index += 2;
                  int next = cursorA + 71;
                  cursorB = next % 128;
                  int parity = next % 2;
               }
            }

            for (int i = 0; i < length; i++) {
               decoded[i] ^= 0x359a;
            }

            result[0] = new String(decoded);
            return;
         }
         // Reflection failures are reported with their underlying cause where there is one.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static String decodeString(short first, byte span, short position) {
      int index = 4 - position * 3;
      byte[] source = keyBytes;
      int current = 120 - first;
      int doubled = span * 2;
      byte[] out = new byte[1 - doubled];
      int last = 0 - doubled;
      int pos;
      if (source == null) {
         current = -current + last;
         index++;
         pos = 0;
      } else {
         pos = 0;
      }

      while (true) {
         out[pos] = (byte) current;
         if (pos == last) {
            return new String(out, 0);
         }

         pos++;
         current = -source[index] + current;
         index++;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

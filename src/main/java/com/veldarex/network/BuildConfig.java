package com.veldarex.network;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BuildConfig {
  private static short[] shortTable;
  private static int indexKey;
  public static final boolean DEBUG = false;
  private static int addKey;
  private static byte[] byteTable;
  private static int stepKey;
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  private static int counterBase;
  private static int counterState;
  private static int staticState;
  private static int staticCounter;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;

  static {
    nameSeed = 0;
    counterBase = 0;
    counterState = 1;
    staticState = 0;
    staticCounter = 1;
    initTables();
    int nameStart = View.combineMeasuredStates(0, 0) - 54;
    float nameFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int nameOffset = (nameFraction > 0.0F ? 1 : nameFraction == 0.0F ? 0 : -1) - 832579186;
    short nameDelta = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
    float nameFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    byte nameMask = (byte) (-15 - (nameFraction2 > 0.0F ? 1 : nameFraction2 == 0.0F ? 0 : -1));
    int nameKey = -1074278775 + (android.os.Process.myPid() >> 22);
    Object[] nameResult;
    Object[] nameHolder = nameResult = new Object[1];
    decode(nameStart, nameOffset, nameDelta, nameMask, nameKey, nameResult);
    LIBRARY_PACKAGE_NAME = ((String) nameHolder[0]).intern();
    int flavorStart = (ViewConfiguration.getFadingEdgeLength() >> 16) - 54;
    int flavorOffset = View.resolveSize(0, 0) - 832579164;
    short flavorDelta = (short) TextUtils.getOffsetBefore("", 0);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    byte flavorMask = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 68);
    int flavorKey = -1074278771 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] flavorResult;
    Object[] flavorHolder = flavorResult = new Object[1];
    decode(flavorStart, flavorOffset, flavorDelta, flavorMask, flavorKey, flavorResult);
    FLAVOR = ((String) flavorHolder[0]).intern();
    int typeStart = Color.argb(0, 0, 0, 0) - 54;
    int typeOffset = -832579161 - View.getDefaultSize(0, 0);
    short typeDelta = (short) Color.blue(0);
    byte typeMask = (byte) (-30 - KeyEvent.normalizeMetaState(0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int typeKey = -1074278761 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] typeResult;
    Object[] typeHolder = typeResult = new Object[1];
    decode(typeStart, typeOffset, typeDelta, typeMask, typeKey, typeResult);
    BUILD_TYPE = ((String) typeHolder[0]).intern();
    int counter = staticCounter + 49;
    staticState = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
  }

  // Decodes an encoded string from the tables and stores it in out[0].
  private static void decode(int start, int offset, short delta, byte mask, int key, Object[] out) {
    try {
      PositionHolder state = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int addKeyValue = BuildConfig.addKey;
      Throwable error;
      decoding: {
        int charCount;
        try {
          Object[] args = new Object[2];
          args[1] = addKeyValue;
          args[0] = start;
          Object method = MethodLookup.cached(-1536757839);
          if (method == null) {
            int first = ExpandableListView.getPackedPositionType(0L) + 184;
            float fraction = TypedValue.complexToFloat(0);
            int second = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char code = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int seed = nameSeed;
            byte seedByte = (byte) seed;
            method = MethodLookup.resolve(first, second, code, 436898351, false,
                decodeName((byte) (seed - 1), seedByte, (byte) seedByte), new Class[]{int.class, int.class});
          }
          charCount = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          error = e1;
          break decoding;
        }
        int useTable;
        if (charCount == -1) {
          int counter = counterBase + 119;
          counterState = counter % 128;
          if (counter % 2 != 0) {
            useTable = 1;
          } else {
            useTable = 0;
          }
        } else {
          int counter = counterBase + 11;
          counterState = counter % 128;
          useTable = 0;
        }
        if (useTable == 1) {
          int counter = counterBase + 67;
          counterState = counter % 128;
          if (counter % 2 == 0) {
            throw null;
          }
          byte[] table = BuildConfig.byteTable;
          if (table != null) {
            int size = table.length;
            byte[] converted = new byte[size];
            for (int j = 0; j < size; j++) {
              byte value = table[j];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = MethodLookup.cached(1027704143);
                if (method == null) {
                  method = MethodLookup.resolve(344
                      - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                      6 - (ViewConfiguration.getEdgeSlop() >> 16),
                      (char) View.resolveSizeAndState(0, 0, 0), -2094145327, false, "",
                      new Class[]{int.class});
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decoding;
              }
              converted[j] = convertedValue;
            }
            table = converted;
          }
          if (table != null) {
            byte[] source = BuildConfig.byteTable;
            int indexKeyValue = indexKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = indexKeyValue;
              args[0] = offset;
              Object method = MethodLookup.cached(-1536757839);
              if (method == null) {
                int first = 184 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int second = 5 - TextUtils.indexOf("", '0', 0);
                char code = (char) Color.blue(0);
                int seed = nameSeed;
                byte seedByte = (byte) seed;
                method = MethodLookup.resolve(first, second, code, 436898351, false,
                    decodeName((byte) (seed - 1), seedByte, (byte) seedByte), new Class[]{int.class, int.class});
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decoding;
            }
            charCount = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (BuildConfig.addKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            charCount = (short) ((short) (int) (shortTable[offset
                + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (BuildConfig.addKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        if (charCount > 0) {
          int startIndex = offset + charCount - 2 + (int) (indexKey ^ 0x2b0eaabdaf2d6d33L);
          int extra;
          if (useTable != 0) {
            int counter = counterBase + 27;
            counterState = counter % 128;
            extra = 1;
          } else {
            extra = 0;
          }
          state.index = startIndex + extra;
          int stepKeyValue = BuildConfig.stepKey;
          Object target;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = stepKeyValue;
            args[1] = key;
            args[0] = state;
            Object appendMethod = MethodLookup.cached(1851659315);
            if (appendMethod == null) {
              int first = (android.os.Process.myTid() >> 22) + 142;
              float maxVolume = AudioTrack.getMaxVolume();
              int second = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
              float minVolume = AudioTrack.getMinVolume();
              char code = (char) (28755 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
              int seed = nameSeed;
              byte seedByte = (byte) seed;
              appendMethod = MethodLookup.resolve(first, second, code, -802000467, false,
                  decodeName((byte) (seed - 1), seedByte, (byte) (seedByte + 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            target = ((Method) appendMethod).invoke(null, args);
          } catch (Throwable e1) {
            Throwable cause = e1.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e1;
          }
          ((StringBuilder) target).append(state.current);
          state.previous = state.current;
          byte[] table = BuildConfig.byteTable;
          if (table != null) {
            int size = table.length;
            byte[] converted = new byte[size];
            for (int j = 0; j < size; j++) {
              converted[j] = (byte) (int) (table[j] ^ 0x2b0eaabdaf2d6d33L);
            }
            table = converted;
          }
          int useBytes;
          if (table != null) {
            int counter = counterBase + 69;
            counterState = counter % 128;
            if (counter % 2 != 0) {
              useBytes = 1;
            } else {
              useBytes = 0;
            }
          } else {
            useBytes = 0;
          }
          state.count = 1;
          while (state.count < charCount) {
            if (useBytes != 0) {
              byte raw = (byte) (int) (BuildConfig.byteTable[state.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((byte) (raw + delta) ^ mask));
            } else {
              short raw = (short) (int) (shortTable[state.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              state.current = (char) (state.previous + ((short) (raw + delta) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initTables() {
    indexKey = -1634907327;
    addKey = -1355977466;
    stepKey = -282764055;
    byteTable = new byte[]{};
  }

  private static String decodeName(short first, short second, int third) {
    int value = third * 2 + 108;
    int size = 1 - second * 4;
    int position = first + 4;
    byte[] source = nameBytes;
    byte[] bytes = new byte[size];
    int index;
    if (source == null) {
      index = 0;
      value = -position + size;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == size) {
        return new String(bytes, 0);
      }
      byte current = source[position];
      index = next;
      value = -current + value;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

class ShapeTrimPathParser {

    static { initEncodedData(); }
    private static int stateA = 0;
    private static int stateB = 1;
    private static int frameCursor = 0;
    private static int frameLimit = 1;
    private static char[] encodedChars;
    private static long encodedKey;
    private static final byte[] encodedBytes = {};
    private static final int encodedOffset = 205;
    private static int stateC = 0;
    private static int stateD = 1;
    private static final JsonReader.Options NAMES;

    static {
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int start = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char seed = (char) (18998 - TextUtils.indexOf("", "", 0, 0));
        int length = 1 - TextUtils.lastIndexOf("", '0');
        String[] names = new String[6];
        names[0] = "";
        names[1] = "";
        names[2] = "";
        Object[] out = new Object[1];
        decryptString(start, seed, length, out);
        names[3] = ((String) out[0]).intern();
        names[4] = "";
        names[5] = "";
        NAMES = JsonReader.Options.of(names);
        int counter = stateD + 103;
        stateC = counter % 128;
        int parity = counter % 2;
    }

  private ShapeTrimPathParser() {
  }

  static ShapeTrimPath parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    {
      int zero = 2 % 2;
      String name = null;
      ShapeTrimPath.Type type = null;
      AnimatableFloatValue start = null;
      AnimatableFloatValue end = null;
      AnimatableFloatValue offset = null;
      boolean hidden = false;

      while (reader.hasNext()) {
        int selected = reader.selectName(NAMES);
        if (selected != 0 && selected != 1) {
          int counter = stateA + 81;
          stateB = counter % 128;
          int parity = counter % 2;
        }
        switch (selected) {
          case 0:
            start = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
          case 1:
            end = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
          case 2:
            offset = AnimatableValueParser.parseFloat(reader, composition, false);
            break;
          case 3:
            name = reader.nextString();
            break;
          case 4:
            type = ShapeTrimPath.Type.forId(reader.nextInt());
            break;
          case 5:
            hidden = reader.nextBoolean();
            break;
          default:
            // Unknown object.
            reader.skipValue();
            int counter = stateA + 51;
            stateB = counter % 128;
            int parity = counter % 2;
        }
      }

      return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
  }

  // Decodes length chars of encodedChars from start through reflectively resolved helpers.
  private static void decryptString(int start, char seed, int length, Object[] out) {
      try {
          int zero = 2 % 2;
          IntHolder holder = new IntHolder();
          long[] decoded = new long[length];
          holder.index = 0;
          int counter = frameCursor + 107;
          frameLimit = counter % 128;
          int parity = counter % 2;
          while (holder.index < length) {
              int loopCounter = frameLimit + 35;
              frameCursor = loopCounter % 128;
              int loopParity = loopCounter % 2;
              int position = holder.index;
              char encoded = encodedChars[start + position];
              long mixed;
              try {
                  Object[] args = {(int) encoded};
                  Object method = MethodLookup.getCached(-723015336);
                  if (method == null) {
                      int first = TextUtils.indexOf("", "", 0) + 112;
                      int second = 6 - Drawable.resolveOpacity(0, 0);
                      char third = (char) (-1 - MotionEvent.axisFromString(""));
                      byte base = (byte) 0;
                      byte copy = (byte) base;
                      method = MethodLookup.resolve(first, second, third, 1787546822, false,
                              decodeEncodedString(base, copy, (byte) (copy + 2)),
                              new Class[]{int.class});
                  }
                  mixed = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
              long positionValue = position;
              long key = ShapeTrimPathParser.encodedKey;
              long result;
              try {
                  Object[] args = new Object[4];
                  args[3] = (int) seed;
                  args[2] = key;
                  args[1] = positionValue;
                  args[0] = mixed;
                  Object method = MethodLookup.getCached(-1106379734);
                  if (method == null) {
                      int first = 535 - Color.red(0);
                      int second = 2 - TextUtils.lastIndexOf("", '0');
                      char third = (char) (ViewConfiguration.getTouchSlop() >> 8);
                      byte base = (byte) 0;
                      byte copy = (byte) base;
                      method = MethodLookup.resolve(first, second, third, 6396340, false,
                              decodeEncodedString(base, copy, (byte) (copy + 1)),
                              new Class[]{long.class, long.class, long.class, int.class});
                  }
                  result = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
              decoded[position] = result;
              try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.getCached(-1087935850);
                  if (method == null) {
                      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                      int first = 415 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                      int second = TextUtils.indexOf("", "", 0, 0) + 10;
                      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                      char third = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                              - 1);
                      byte base = (byte) 0;
                      byte copy = (byte) base;
                      method = MethodLookup.resolve(first, second, third, 21696264, false,
                              decodeEncodedString(base, copy, (byte) copy),
                              new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
          }
          char[] chars = new char[length];
          holder.index = 0;
          counter = frameLimit + 111;
          frameCursor = counter % 128;
          parity = counter % 2;
          while (holder.index < length) {
              chars[holder.index] = (char) (int) decoded[holder.index];
              try {
                  Object[] args = {holder, holder};
                  Object method = MethodLookup.getCached(-1087935850);
                  if (method == null) {
                      int first = 414 - Color.green(0);
                      int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
                      char third = (char) Drawable.resolveOpacity(0, 0);
                      byte base = (byte) 0;
                      byte copy = (byte) base;
                      method = MethodLookup.resolve(first, second, third, 21696264, false,
                              decodeEncodedString(base, copy, (byte) copy),
                              new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw e;
              }
          }
          out[0] = new String(chars);
      } catch (Throwable t) {
          RuntimeException r = rethrow(t);
          throw r;
      }
  }

  static void initEncodedData() {
			encodedChars = new char[]{'\u7b84', '\u9044'};
			encodedKey = 5067278900515232287L;
	}

  private static String decodeEncodedString(int offset, byte lengthSeed, short valueSeed) {
      int length = 1 - lengthSeed * 3;
      byte[] source = encodedBytes;
      int value = 109 - valueSeed * 2;
      int index = offset * 4 + 4;
      byte[] bytes = new byte[length];
      int written;
      if (source == null) {
          value = -value + length;
          index++;
          written = 0;
      } else {
          written = 0;
      }
      while (true) {
          int next = written + 1;
          bytes[written] = (byte) value;
          if (next == length) {
              return new String(bytes, 0);
          }
          value = -source[index] + value;
          index++;
          written = next;
      }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
  }
}

/*
 * Reads a repeater shape from a Lottie JSON object into a Repeater. parse walks the object's keys,
 * matches each one against NAMES by position, and passes float, transform and boolean values to
 * the other parsers. NAMES is built once in the static block, which first calls initCharTable to
 * fill charTable, keyValue and both flags, and then calls decryptString to produce its first
 * entry. That order matters because decryptString reads those fields. The static counters are read
 * and rewritten by every call, and only their parity is ever tested.
 */
package com.airbnb.lottie.parser;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

class RepeaterParser {
  /**
   * Filled by initCharTable. decryptString copies it into a local and replaces the local, not this
   * field, with the mapped copy.
   */
  private static char[] charTable;
  private static boolean flagOne;
  private static int keyValue;
  private static boolean flagTwo;
  /**
   * Read only by buildDataString, and only when it is asked for more than one byte, which no
   * caller here does.
   */
  private static final byte[] encodedData = {};
  private static final int seedValue = 242;
  /**
   * Each counter is rewritten as (value + constant) % 128, so it stays in 0..127.
   */
  private static int lastState = 0;
  private static int currentState = 1;
  private static int stateA = 0;
  private static int stateB = 1;
  private static int stateC = 0;
  private static int stateD = 1;
  /**
   * Keys for selectName. The index it returns is the case number in parse, so the order of entries
   * decides which key feeds which field.
   */
  private static final JsonReader.Options NAMES;

  static {
    // Must run first, because decryptString reads charTable, keyValue, flagOne and flagTwo.
    initCharTable();
    byte[] encodedName = {-126, -127};
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // The signum of the clock reading plus 126. This gives 127 for a positive reading, 126 for
    // zero and 125 for a negative one.
    int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
    String[] names = new String[5];
    Object[] out = new Object[1];
    // The decoded text comes back through the one-slot out array.
    decryptString(encodedName, null, offset, null, out);
    names[0] = ((String) out[0]).intern();
    names[1] = "";
    names[2] = "";
    names[3] = "";
    names[4] = "";
    // selectName matches the next key against these names and returns its position, or -1 when
    // nothing matches, which falls to the default case.
    NAMES = JsonReader.Options.of(names);
    int step = stateD + 85;
    stateC = step % 128;
    int parity = step % 2;
  }

  private RepeaterParser() {
  }

  /**
   * Reads names and values until hasNext is false, without opening or closing the object itself.
   * Fields whose key never appears stay null in the returned Repeater.
   */
  static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {
    int unused = 2 % 2;
    int start = stateA + 29;
    stateB = start % 128;
    String name = null;
    AnimatableFloatValue copies = null;
    AnimatableFloatValue offset = null;
    AnimatableTransform transform = null;
    boolean hidden = start % 2 == 0;
    while (reader.hasNext()) {
      int step = stateA + 75;
      stateB = step % 128;
      if (step % 2 == 0) {
        reader.selectName(NAMES);
        ((Object) null).hashCode();
        throw null;
      }
      // Index 0 gives the name, 1 the copies, 2 the offset, 3 the transform and 4 the hidden flag.
      int selectName = reader.selectName(NAMES);
      switch (selectName) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          copies = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 2:
          offset = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        // Indices 3 and 4 land here, along with -1 for unmatched keys. Both arms of the ternary
        // test the same condition, so index 3 reads the transform whatever the counter's parity.
        default: {
          int state = stateB;
          int next = state + 55;
          stateA = next % 128;
          if (next % 2 != 0 ? selectName != 3 : selectName != 3) {
            if (selectName != 4) {
              state += 67;
              stateA = state % 128;
              int parity = state % 2;
              // An unmatched key must have its value consumed. Otherwise the next hasNext or
              // selectName would start in the middle of that value.
              reader.skipValue();
            } else {
              hidden = reader.nextBoolean();
              int after = stateB + 25;
              stateA = after % 128;
              int parity = after % 2;
            }
          } else {
            transform = AnimatableTransformParser.parse(reader, composition);
          }
          break;
        }
      }
    }
    return new Repeater(name, copies, offset, transform, hidden);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decryptString(byte[] data, int[] indices, int offset, char[] chars, Object[] out) {
    try {
      int unused = 2 % 2;
      IntPair intPair = new IntPair();
      char[] table = charTable;
      Throwable error;
      decode: {
        // Each table char is passed through a method found by MethodLookup, and the mapped copy
        // replaces the local table for the lookups below.
        if (table != null) {
          int step = currentState + 65;
          lastState = step % 128;
          int parity = step % 2;
          int length = table.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            int next = currentState + 59;
            lastState = next % 128;
            int nextParity = next % 2;
            char c = table[index];
            char charValue;
            try {
              Object[] args = {(int) c};
              // When getCachedMethod returns null, lookupMethod is asked for a method with one int
              // parameter. The result is invoked with a null receiver, so it has to be static.
              Object method = MethodLookup.getCachedMethod(884647761);
              if (method == null) {
                method = MethodLookup.lookupMethod(47 - ImageFormat.getBitsPerPixel(0),
                    MotionEvent.axisFromString("") + 7, (char) TextUtils.indexOf("", "", 0, 0),
                    -1965636913, false, "", new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        // keyValue is passed through another reflected method, and the int it returns is
        // subtracted from every output char.
        int key = keyValue;
        int intValue;
        try {
          Object[] args = {key};
          Object method = MethodLookup.getCachedMethod(-527748713);
          if (method == null) {
            int first = TextUtils.getOffsetBefore("", 0) + 535;
            float complexToFloat = TypedValue.complexToFloat(0);
            int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
            char c = (char) Drawable.resolveOpacity(0, 0);
            method = MethodLookup.lookupMethod(first, second, c, 1592218633, false,
                buildDataString((byte) 0, (byte) 0, (byte) 1), new Class[]{int.class});
          }
          intValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break decode;
        }
        // Reads data from the end. With length 2, result[0] comes from data[1] and result[1] from
        // data[0]. Each byte plus offset must index inside the mapped table, or an
        // ArrayIndexOutOfBoundsException is thrown.
        if (flagTwo) {
          intPair.length = data.length;
          char[] result = new char[intPair.length];
          intPair.index = 0;
          int step = lastState + 113;
          currentState = step % 128;
          int parity = step % 2;
          // The loop never increments intPair.index itself. It finishes only if the reflected call
          // that receives intPair moves the index forward.
          while (intPair.index < intPair.length) {
            result[intPair.index] = (char) (table[data[intPair.length - 1 - intPair.index] + offset] - intValue);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.getCachedMethod(-986271398);
              if (method == null) {
                int first = TextUtils.indexOf("", "", 0, 0) + 296;
                int second = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                method = MethodLookup.lookupMethod(first, second, c, 2069550276, false,
                    buildDataString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        // flagTwo is checked first, so this branch is reached only when flagTwo is false. It reads
        // chars from the end and subtracts offset instead of adding it.
        if (flagOne) {
          int step = currentState + 23;
          lastState = step % 128;
          int length;
          if (step % 2 != 0) {
            intPair.length = chars.length;
            length = intPair.length;
          } else {
            intPair.length = chars.length;
            length = intPair.length;
          }
          char[] result = new char[length];
          intPair.index = 0;
          int next = currentState + 103;
          lastState = next % 128;
          int parity = next % 2;
          while (intPair.index < intPair.length) {
            int loopStep = currentState + 83;
            lastState = loopStep % 128;
            int loopParity = loopStep % 2;
            result[intPair.index] = (char) (table[chars[intPair.length - 1 - intPair.index] - offset] - intValue);
            try {
              Object[] args = {intPair, intPair};
              Object method = MethodLookup.getCachedMethod(-986271398);
              if (method == null) {
                int first = 296 - TextUtils.getCapsMode("", 0, 0);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int second = 6 - (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                char c = (char) TextUtils.getTrimmedLength("");
                method = MethodLookup.lookupMethod(first, second, c, 2069550276, false,
                    buildDataString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
          }
          out[0] = new String(result);
          return;
        }
        // Fallback when both flags are false. It reads indices from the end, subtracts offset, and
        // advances the index locally.
        intPair.length = indices.length;
        char[] result = new char[intPair.length];
        intPair.index = 0;
        while (intPair.index < intPair.length) {
          result[intPair.index] = (char) (table[indices[intPair.length - 1 - intPair.index] - offset] - intValue);
          intPair.index++;
        }
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
      // that cause is rethrown when present. Otherwise the lookup or cast failure itself is
      // rethrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Passes any throwable, checked ones included, out of a method that declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Sets the table, the key and both flags that decryptString reads. The static block calls it
   * before NAMES is built.
   */
  static void initCharTable() {
    charTable = new char[]{'\u7f93', '\u7f92'};
    keyValue = 2083946285;
    flagOne = true;
    flagTwo = true;
  }

  /**
   * Produces lengthSeed*2+1 bytes, starting at value and adding the next source byte for each
   * later byte. Every caller passes lengthSeed 0, so the loop writes one byte and returns before
   * it ever reads the empty encodedData.
   */
  private static String buildDataString(byte offsetSeed, int lengthSeed, int valueSeed) {
    int length = lengthSeed * 2 + 1;
    int value = 116 - valueSeed * 4;
    int position = offsetSeed * 2 + 4;
    byte[] source = encodedData;
    byte[] result = new byte[length];
    int index;
    // encodedData is a final, non-null array, so only the else arm runs.
    if (source == null) {
      int nextPosition = position;
      nextPosition++;
      index = 0;
      value = position + value;
      position = nextPosition;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == length) {
        // String(byte[], int) with hibyte 0 turns each byte into the char with the byte's unsigned
        // value.
        return new String(result, 0);
      }
      byte delta = source[position];
      position++;
      value = delta + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so checked throwables pass through without a throws
    // clause. The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

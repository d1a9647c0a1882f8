/*
 * Reads one JSON object from the reader into a ShapePath made of a name, an integer index, the
 * path shape data and a hidden flag, and skips keys it does not know. The shape data itself is
 * parsed by AnimatableValueParser.parseShapeData. The key table NAMES is set up in the static
 * initializer: initKeyLong runs first, decodePathName produces the first key, and the other
 * entries are filled in directly. decodePathName makes two passes over the encoded characters:
 * first it turns each one into a long through a reflective helper and a masked correction, then it
 * narrows each long to a char.
 */
package com.airbnb.lottie.parser;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

class ShapePathParser {

  private ShapePathParser() {
  }

  private static int stateIndex = 0;

  private static int stateStep = 1;

  // Decodes an obfuscated name into result[0] with reflectively resolved helpers.
  private static void decodePathName(int seed, char[] encoded, Object[] result) {
    try {
      int ignored = 2 % 2;
      // The holder carries the seed and the cursor shared with the helpers; holder.index is
      // advanced only by the helper that takes two holder arguments, so both loops depend on that
      // call to move forward.
      PairHolder holder = new PairHolder();
      holder.seed = seed;
      int length = encoded.length;
      long[] decoded = new long[length];
      holder.index = 0;
      int step = stateStep + 25;
      stateIndex = step % 128;
      int parity = step % 2;
      while (holder.index < encoded.length) {
        int loopStep = stateIndex + 65;
        stateStep = loopStep % 128;
        Throwable failure;
        failed: {
          // The parity of loopStep decides whether the mask is subtracted from the helper's result
          // or XORed with it; both branches otherwise follow the same steps.
          if (loopStep % 2 == 0) {
            int position = holder.index;
            char encodedChar = encoded[holder.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = holder;
              args[1] = holder;
              args[0] = (int) encodedChar;
              Object method = MethodLookup.findCachedMethod(-80743950);
              if (method == null) {
                method = MethodLookup.createMethod(Color.rgb(0, 0, 0) + 16777252,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                    (char) (36910 - TextUtils.indexOf("", "", 0, 0)), 1162056812, false, "",
                    new Class[]{int.class, Object.class, Object.class});
              }
              // The helper receives the encoded character's code and the holder twice, and returns
              // the raw long for this position.
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[position] = value - (0x2513b1a0286094e7L ^ keyLong);
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.findCachedMethod(2115236661);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                method = MethodLookup.createMethod((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29,
                    6 - ExpandableListView.getPackedPositionType(0L),
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -1065380181, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              // Success skips the failure handling below the labeled block and moves on to the
              // next character.
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          } else {
            int position = holder.index;
            char encodedChar = encoded[holder.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = holder;
              args[1] = holder;
              args[0] = (int) encodedChar;
              Object method = MethodLookup.findCachedMethod(-80743950);
              if (method == null) {
                int nameStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36;
                long uptime = SystemClock.uptimeMillis();
                method = MethodLookup.createMethod(nameStart,
                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5,
                    (char) (36910 - View.combineMeasuredStates(0, 0)), 1162056812, false, "",
                    new Class[]{int.class, Object.class, Object.class});
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[position] = value ^ (0x2513b1a0286094e7L ^ keyLong);
            try {
              Object[] args = {holder, holder};
              Object method = MethodLookup.findCachedMethod(2115236661);
              if (method == null) {
                method = MethodLookup.createMethod(TextUtils.getTrimmedLength("") + 30,
                    KeyEvent.getDeadChar(0, 0) + 6, (char) KeyEvent.normalizeMetaState(0),
                    -1065380181, false, "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
        }
        // Unwraps InvocationTargetException so the helper's own exception propagates; otherwise
        // the reflection failure itself is thrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The cursor is reset because the first pass left it at the end; each long keeps only its
      // low 16 bits when cast to char.
      char[] chars = new char[length];
      holder.index = 0;
      while (holder.index < encoded.length) {
        int loopStep = stateStep + 43;
        stateIndex = loopStep % 128;
        int loopParity = loopStep % 2;
        chars[holder.index] = (char) (int) decoded[holder.index];
        try {
          Object[] args = {holder, holder};
          Object method = MethodLookup.findCachedMethod(2115236661);
          if (method == null) {
            method = MethodLookup.createMethod(TextUtils.getTrimmedLength("") + 30,
                6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) (ViewConfiguration.getTouchSlop() >> 8), -1065380181, false, "",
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
      result[0] = new String(chars);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static int recordIndex = 0;

  private static int recordStep = 1;

  /**
   * Folded into the mask used in the first decoding pass, so initKeyLong must run before
   * decodePathName.
   */
  private static long keyLong;

  private static int counterBase = 0;

  static void initKeyLong() {
    keyLong = 2747522593803446169L;
  }

  static {
    initKeyLong();
    int seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 50969;
    char[] encodedName = {'\u3310', '\uf40a'};
    String[] names = new String[4];
    Object[] decoded = new Object[1];
    decodePathName(seed, encodedName, decoded);
    names[0] = ((String) decoded[0]).intern();
    names[1] = "";
    names[2] = "";
    names[3] = "";
    // The order is fixed here: index 0 is the name, 1 the index, 2 the shape data and 3 the hidden
    // flag, matching the cases in parse.
    NAMES = JsonReader.Options.of(names);
    int step = counterBase + 109;
    recordStep = step % 128;
    int parity = step % 2;
  }

  /**
   * Assigned in the static block above; the declaration has no initializer, so it keeps that
   * value.
   */
  static JsonReader.Options NAMES;

  private static int parseStep = 1;

  /**
   * Like other field parsers, it expects the reader already inside the object and does not consume
   * the closing brace itself.
   */
  static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    int ignored = 2 % 2;
    parseStep = (recordIndex + 109) % 128;
    String name = null;
    AnimatableShapeValue shapePath = null;
    boolean hidden = false;
    int index = 0;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          parseStep = (recordIndex + 39) % 128;
          index = reader.nextInt();
          break;
        case 2:
          parseStep = (recordIndex + 39) % 128;
          // The shape data is delegated so the same value parser handles its format against the
          // composition.
          shapePath = AnimatableValueParser.parseShapeData(reader, composition);
          break;
        case 3:
          parseStep = (recordIndex + 39) % 128;
          hidden = reader.nextBoolean();
          break;
        default:
          parseStep = (recordIndex + 39) % 128;
          reader.skipValue();
      }
    }

    // Keys that are absent leave a null name, index 0, null shape data and hidden set to false.
    return new ShapePath(name, index, shapePath, hidden);
  }

  /**
   * Throws any Throwable unchecked by casting to the erased type T; the return type exists only so
   * callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

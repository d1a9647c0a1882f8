/*
 * Reads one JSON object from the reader into a ShapeGroup that holds a name, a hidden flag and the
 * list of content items nested under it, and skips any key it does not recognize. Each item in the
 * nested array is handed to ContentModelParser, and the parsed models are collected in array
 * order. The key table NAMES is built once in the static initializer. initKeys runs first, then
 * decodeFieldName produces the first key through helper methods resolved by reflection, and the
 * remaining entries are filled in directly. rethrow lets any Throwable from that setup escape
 * unchanged.
 */
package com.airbnb.lottie.parser;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

class ShapeGroupParser {

  /**
   * Byte table read by decodeBytesToString, where each byte after the first is added to a running
   * value.
   */
  private static final byte[] encodedBytes = {};

  private static final int encodedBytesSeed = 151;

  /**
   * The position of each entry here is the number that selectName returns, so the entry order must
   * match the case labels in parse.
   */
  private static final JsonReader.Options NAMES;

  private ShapeGroupParser() {
  }

  /**
   * Reads names and values until hasNext is false and never opens or closes the object itself, so
   * the caller must already be inside the object and must close it afterwards.
   */
  static ShapeGroup parse(JsonReader reader, LottieComposition composition)
    throws IOException {
    int ignored = 2 % 2;
    String name = null;
    final List<ContentModel> items = new ArrayList<>();
    boolean maybeAllHidden = false;

    while (reader.hasNext()) {
      parseIndex = (parseStep + 87) % 128;
      // A key with no match in NAMES lands in default, where skipValue discards the whole value,
      // nested arrays and objects included, so the reader stays aligned on the next key.
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          parseIndex = (parseStep + 75) % 128;
          maybeAllHidden = reader.nextBoolean();
          break;
        case 2:
          parseIndex = (parseStep + 75) % 128;
          // Any element for which ContentModelParser returns null is dropped, so items can be
          // shorter than the JSON array; endArray is still needed to step past the closing
          // bracket.
          reader.beginArray();
          while (reader.hasNext()) {
            parseStep = (parseIndex + 61) % 128;
            ContentModel item = ContentModelParser.parse(reader, composition);
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          parseIndex = (parseStep + 75) % 128;
          reader.skipValue();
          parseStep = (parseIndex + 51) % 128;
      }
    }

    // Keys that are absent keep their defaults: a null name, an empty item list and false.
    return new ShapeGroup(name, items, maybeAllHidden);
  }

  private static int stateIndex = 0;

  private static int stateStep = 1;

  // Decodes an obfuscated name into result[0] with reflectively resolved helpers.
  private static void decodeFieldName(char[] keySeed, char[] encoded, char keyXor, int stateAdd, char[] stateSeed, Object[] result) {
    try {
      int ignored = 2 % 2;
      CharIntHolder holder = new CharIntHolder();
      int keyLength = keySeed.length;
      char[] keys = new char[keyLength];
      int stateLength = stateSeed.length;
      char[] states = new char[stateLength];
      // Works on copies so that the key tweak, the state tweak and the per-character updates below
      // never change the caller's seed arrays.
      System.arraycopy(keySeed, 0, keys, 0, keyLength);
      System.arraycopy(stateSeed, 0, states, 0, stateLength);
      keys[0] ^= keyXor;
      states[2] += (char) stateAdd;
      int encodedLength = encoded.length;
      char[] decoded = new char[encodedLength];
      holder.index = 0;
      int step = stateStep + 5;
      stateIndex = step % 128;
      if (step % 2 != 0) {
        int one = 5 / 5;
      }
      // holder.index is the cursor into encoded and is advanced only after all four helper calls
      // succeed, so a failure stops decoding at that character.
      while (holder.index < encodedLength) {
        int loopStep = stateStep + 63;
        stateIndex = loopStep % 128;
        int loopParity = loopStep % 2;
        Throwable failure;
        failed: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {holder};
            // Each helper is looked up by an integer id in a cache, and is built with createMethod
            // only on a miss; it is then invoked as a static method with a null receiver.
            Object method = MethodLookup.findCachedMethod(-616750766);
            if (method == null) {
              int nameStart = 361 - TextUtils.lastIndexOf("", '0', 0);
              long uptime = SystemClock.uptimeMillis();
              int nameLength = 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
              char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 48928);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.createMethod(nameStart, nameLength, key, 1699824844, false,
                  decodeBytesToString(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
            }
            // The first two helpers each return an index; firstIndex picks the state entry to
            // read, and secondIndex picks the key and state entries that are replaced further
            // down.
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {holder};
            Object secondMethod = MethodLookup.findCachedMethod(-2127209001);
            if (secondMethod == null) {
              int nameStart = 59 - TextUtils.lastIndexOf("", '0', 0);
              long realtimeNanos = SystemClock.elapsedRealtimeNanos();
              secondMethod = MethodLookup.createMethod(nameStart,
                  7 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                  (char) (ExpandableListView.getPackedPositionChild(0L) + 43250), 1062811721, false,
                  "", new Class[]{Object.class});
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          // The key entry is chosen cyclically, so index 5 reads keys[1], and it is multiplied by
          // 32718 before it is passed on.
          int scaledKey = keys[holder.index % 4] * 32718;
          char stateChar = states[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) stateChar;
            args[1] = scaledKey;
            args[0] = holder;
            // This helper returns nothing; its effect on later steps comes through holder.value,
            // which is read when keys is updated.
            Object method = MethodLookup.findCachedMethod(1900689338);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              int nameStart = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 373;
              int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
              char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 58976);
              byte zero = (byte) 0;
              method = MethodLookup.createMethod(nameStart, nameLength, key, -819572188, false,
                  decodeBytesToString(zero, (byte) (zero | 0xe), zero),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          int scaledSecondKey = keys[secondIndex] * 32718;
          char firstState = states[firstIndex];
          char nextState;
          try {
            Object[] args = new Object[2];
            args[1] = (int) firstState;
            args[0] = scaledSecondKey;
            Object method = MethodLookup.findCachedMethod(622277679);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              int nameStart = 449 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
              long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
              int nameLength = 7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
              long uptime = SystemClock.uptimeMillis();
              char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 59490);
              byte zero = (byte) 0;
              method = MethodLookup.createMethod(nameStart, nameLength, key, -1686416975, false,
                  decodeBytesToString(zero, (byte) (zero | 0xd), zero),
                  new Class[]{int.class, int.class});
            }
            // Combines the scaled second key with the current state character into the next state
            // character.
            nextState = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          // Writing the new state and key back means each output character depends on the ones
          // decoded before it, so characters must be processed strictly in order.
          states[secondIndex] = nextState;
          keys[secondIndex] = holder.value;
          int position = holder.index;
          char encodedChar = encoded[holder.index];
          // The output character is the XOR of the updated key, the encoded character and the
          // three static key fields, each masked with the same constant, so initKeys must have run
          // first.
          decoded[position] = (char) (int) (keys[secondIndex] ^ encodedChar
              ^ (keyLong ^ 0x44faa26c9055767dL)
              ^ (int) (keyInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
          holder.index++;
          continue;
        }
        // Reflection wraps an exception thrown inside a helper in InvocationTargetException, so
        // its cause is rethrown to surface the helper's own error; any other reflection error is
        // thrown as is.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      result[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static int parseIndex = 0;

  private static int parseStep = 1;

  private static long keyLong;

  private static int keyInt;

  private static char keyChar;

  private static int counterBase = 0;

  private static int counterStep = 1;

  /**
   * Sets the static key fields that every decoded character is XORed with, so it must run before
   * any decoding.
   */
  static void initKeys() {
    keyLong = 4970463725918451325L;
    keyInt = -1873447299;
    keyChar = '\uee81';
  }

  static {
    // Runs before decodeFieldName because the decoded characters depend on these fields.
    initKeys();
    char[] keySeed = {};
    char[] encodedName = {'\u62e6', '\u613c'};
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    char keyXor = (char) (46891 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int stateAdd = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    char[] stateSeed = {};
    String[] names = new String[3];
    Object[] decoded = new Object[1];
    // The decoded string arrives in decoded[0] and is interned before it goes into the table.
    decodeFieldName(keySeed, encodedName, keyXor, stateAdd, stateSeed, decoded);
    names[0] = ((String) decoded[0]).intern();
    names[1] = "";
    names[2] = "";
    // The order is fixed here: index 0 is the name, 1 the hidden flag and 2 the item array,
    // matching the cases in parse.
    NAMES = JsonReader.Options.of(names);
    int step = counterBase + 109;
    counterStep = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Builds 1 - 3*lengthSeed bytes, so lengthSeed -1 gives four bytes with last = 3. The first byte
   * is 122 - 4*valueSeed, and each later byte adds source[offset] to the previous value after
   * offset is incremented.
   */
  private static String decodeBytesToString(int lengthSeed, byte valueSeed, byte offsetSeed) {
    byte[] source = encodedBytes;
    int value = 122 - valueSeed * 4;
    int tripled = lengthSeed * 3;
    int offset = 3 - offsetSeed * 4;
    byte[] bytes = new byte[1 - tripled];
    int last = 0 - tripled;
    int position;
    if (source == null) {
      value += offset;
      position = 0;
    } else {
      position = 0;
    }

    do {
      bytes[position] = (byte) value;
      if (position == last) {
        // The hibyte constructor with 0 maps each byte to a char in 0..255, so a negative byte
        // such as -1 becomes char 255.
        return new String(bytes, 0);
      }

      ++offset;
      ++position;
      value = source[offset] + value;
    } while (true);
  }

  /**
   * Because of type erasure the cast to T is unchecked, so a checked Throwable leaves without
   * being declared; the RuntimeException return type lets callers write throw rethrow(x).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

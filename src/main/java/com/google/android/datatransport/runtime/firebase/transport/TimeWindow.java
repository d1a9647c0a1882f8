/*
 * Holds an immutable pair of start and end times in milliseconds, created through the nested
 * Builder, whose fields default to zero, plus a shared default instance built in the static
 * initializer. Before returning the start time, getStartMs hashes a clock reading together with a
 * value mixed from this object's identity hash and compares the result with a checksum read
 * through reflection. It retries with older clock readings, and after ten misses it runs a
 * reflective check that can abort. The decode helpers rebuild class, method and member names from
 * key material, and several methods advance shared static counters mod 128.
 */
package com.google.android.datatransport.runtime.firebase.transport;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class TimeWindow {

  /**
   * Mask seeds set by initSeeds. decodeString XORs each of them with the same 64-bit constant for
   * every output char, so they must be set before any decode runs.
   */
  private static long seedLong;
  private static int maskInt;
  private static char maskChar;
  private static final byte[] encodedDataB = {};
  private static final int encodedSeedB = 0x48;
  /**
   * Counters advanced only by decodeString; the mod 128 keeps each one in 0..127.
   */
  private static int recordCursor = 0;
  private static int recordIndex = 1;
  private static final byte[] encodedDataA = {};
  private static final int encodedSeedA = 0x48;
  /**
   * Counters advanced alternately by the public methods and the getStartMs loops. Each new value
   * is the other counter plus a small constant, mod 128, so both stay in 0..127.
   */
  private static int stepCount = 0;
  private static int stepState = 1;
  // Looked up by name through reflection.
  private static int ArtificialStackFrames = 0;
  private static int flowCounter = 1;

  /**
   * Built once from an untouched Builder, so both of its times are 0.
   */
  private static final TimeWindow DEFAULT_INSTANCE;

  /**
   * Set only by the constructor and returned by getStartMs once its check is done.
   */
  private final long start_ms_;

  private final long end_ms_;

  static {
    // Runs first so the mask seeds are in place before anything in the class can decode.
    initSeeds();
    DEFAULT_INSTANCE = new Builder().build();
    int next = flowCounter + 1;
    // With flowCounter at 1, this stores (1 + 1) % 128 = 2.
    ArtificialStackFrames = next % 128;
    int parity = next % 2;
  }

  /**
   * Package-private, so outside code goes through Builder. The values are stored as given, and a
   * start after its end is accepted.
   */
  TimeWindow(long start_ms_, long end_ms_) {
    this.start_ms_ = start_ms_;
    this.end_ms_ = end_ms_;
  }

  /**
   * Returns a fresh Builder with both times at zero and moves stepState on from stepCount.
   */
  public static Builder newBuilder() {
    int padding = 2 % 2;
    Builder builder = new Builder();
    int next = stepCount + 103;
    stepState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return builder;
  }

  // Runs an integrity check on a hash of the clock and this instance before returning the value.
  public final long getStartMs() {
    try {
      int padding = 2 % 2;
      Object cachedChecksumField = MethodLookup.getCached(1540138974);
      // The expected checksum is the static int of a field resolved by the name
      // ArtificialStackFrames. The cached lookup is used when present, so resolve runs only on a
      // miss.
      int expectedChecksum = ((Field) (cachedChecksumField == null
          ? MethodLookup.resolve(6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
              (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
              (char) View.MeasureSpec.makeMeasureSpec(0, 0), -442449344, false, "ArtificialStackFrames", null)
          : cachedChecksumField)).getInt(null);
      char classKey = (char) TextUtils.indexOf("", "");
      char[] classKeyChars = {};
      char[] classValueChars = {};
      int classOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
      char[] classData = {};
      Object[] classNameOut = new Object[1];
      decodeString(classKey, classKeyChars, classValueChars, classOffset, classData, classNameOut);
      // The decoded name is loaded as a class, and its no-argument static method supplies the
      // clock reading below.
      Class<?> clockClass = Class.forName((String) classNameOut[0]);
      float complexToFloat = TypedValue.complexToFloat(0);
      char methodKey = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24628);
      char[] methodKeyChars = {};
      char[] methodValueChars = {};
      int methodOffset = AndroidCharacter.getMirror('0') + 1387729287;
      char[] methodData = {};
      Object[] methodNameOut = new Object[1];
      decodeString(methodKey, methodKeyChars, methodValueChars, methodOffset, methodData, methodNameOut);
      // Clearing the low ten bits rounds the reading down to a multiple of 1024, so 5000 becomes
      // 4096 and nearby readings hash alike.
      long timestamp = ((Long) clockClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue() & ~0x3ffL;
      int identityHashCode = System.identityHashCode(this);
      long lowFactor = -494;
      long allBits = -1;
      long highFactor = 495;
      // XOR with allBits, which is all ones, is a bitwise NOT. This mixes the inverted identity
      // hash with a fixed mask, and seedValue then folds the result into one value per object.
      long mixedHash = identityHashCode ^ allBits | 0x33a8fca54cde4edL;
      long seedValue = lowFactor * 232656429931947245L + lowFactor * 398931995224471900L + -495 * (0x7bbcfcb7cedfdfdL ^ allBits) + highFactor * mixedHash
          + highFactor * (mixedHash ^ allBits | (allBits ^ 0x33a8fca54cde4edL | allBits ^ 0x5894a8938e4795cL) ^ allBits);
      // Each try uses a reading 1024 lower than the one before. A match returns the start time at
      // once; only after ten misses, with attempt at 10, does the else branch run.
      int attempt = 0;
      while (true) {
        if (attempt != 10) {
          Object cachedSeedField = MethodLookup.getCached(835721150);
          if (cachedSeedField == null) {
            int drawingCacheShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            cachedSeedField = MethodLookup.resolve(drawingCacheShift,
                6 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), -1883475424, false,
                "ArtificialStackFrames", null);
          }
          // The running hash starts from the int of a second lookup by the same field name.
          int hash = ((Field) cachedSeedField).getInt(null);
          int pass = 0;
          long input = timestamp;
          // Hashes the timestamp first, then the seed value.
          while (true) {
            // Each round multiplies by 65599, since (hash << 6) + (hash << 16) - hash is hash *
            // 65599, then adds the low byte of input shifted right by 0 to 7 bits. The eight bytes
            // overlap instead of covering the whole long: from hash 0 and input 0x1FF, the first
            // two rounds each add 0xFF.
            for (int shift = 0; shift != 8; shift++) {
              int step = stepState + 65;
              stepCount = step % 128;
              int parity = step % 2;
              hash = ((int) (input >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
            }
            // The first pass hashes the timestamp and the second the seed value, then the loop
            // ends.
            if (pass != 0) {
              break;
            }
            pass++;
            input = seedValue;
          }
          if (hash != expectedChecksum) {
            int step = stepCount + 113;
            stepState = step % 128;
            int parity = step % 2;
            // Moves back one 1024 block for the next try.
            timestamp -= 1024L;
            attempt++;
            continue;
          }
        } else {
          char helperKey = (char) (8314 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
          char[] helperKeyChars = {};
          char[] helperValueChars = {};
          int helperOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
          char[] helperData = {};
          Object[] helperClassNameOut = new Object[1];
          decodeString(helperKey, helperKeyChars, helperValueChars, helperOffset, helperData, helperClassNameOut);
          Class<?> helperClass = Class.forName((String) helperClassNameOut[0]);
          char hashKey = (char) (TextUtils.lastIndexOf("", '0') + 5443);
          char[] hashKeyChars = {};
          char[] hashValueChars = {};
          int hashOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
          char[] hashData = {};
          Object[] hashMethodNameOut = new Object[1];
          decodeString(hashKey, hashKeyChars, hashValueChars, hashOffset, hashData, hashMethodNameOut);
          // A static method of the decoded helper class takes this instance as an Object, and its
          // int result feeds the check.
          int objectHash = ((Integer) helperClass.getMethod((String) hashMethodNameOut[0], Object.class).invoke(null, this)).intValue();
          Object[] checkResult;
          try {
            Object[] checkArgs = new Object[3];
            checkArgs[2] = 1459058289;
            checkArgs[1] = 0;
            checkArgs[0] = objectHash;
            Object cachedCheckMethod = MethodLookup.getCached(657497009);
            if (cachedCheckMethod == null) {
              int lookupIndex = (ViewConfiguration.getTouchSlop() >> 8) + 154;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              int lookupLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
              char lookupKey = (char) (62043 - (ViewConfiguration.getFadingEdgeLength() >> 16));
              byte[] encoded = encodedDataA;
              byte nameStart = (byte) -encoded[4];
              byte nameSeed = (byte) encoded[14];
              Object[] checkNameOut = new Object[1];
              decodeName(nameStart, nameSeed, (byte) nameSeed, checkNameOut);
              cachedCheckMethod = MethodLookup.resolve(lookupIndex, lookupLength, lookupKey, -1721958865, false, (String) checkNameOut[0],
                  new Class[]{int.class, int.class, int.class});
            }
            // The check takes the object hash, 0 and a fixed int. It returns an array whose
            // elements 0 and 3 are int arrays compared below, and whose element 1 is an optional
            // String array.
            checkResult = (Object[]) ((Method) cachedCheckMethod).invoke(null, checkArgs);
          } catch (Throwable failure) {
            // Reflective invocation wraps what the target throws, so the cause is rethrown when
            // present to surface the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            throw failure;
          }
          int expectedStatus = ((int[]) checkResult[3])[0];
          int status = ((int[]) checkResult[0])[0];
          if (status != expectedStatus) {
            List list = new ArrayList<>();
            String[] entries = (String[]) checkResult[1];
            if (entries != null) {
              int index = 0;
              while (index < entries.length) {
                list.add(entries[index]);
                index++;
                int step = stepCount + 15;
                stepState = step % 128;
                int parity = step % 2;
              }
            }
            // (n - 1) * n is always even, so this divides by zero and aborts.
            Toast.makeText(null, status / ((status - 1) * status % 2), 0).show();
          }
        }
        // Reached after a matching hash or after the status check passes.
        return start_ms_;
      }
    } catch (Throwable thrown) {
      // Lets checked reflection exceptions leave the method without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Decodes a string from the given key material into out[0].
  private static void decodeString(char key, char[] keyChars, char[] valueChars, int offset, char[] data, Object[] out) {
    try {
      int padding = 2 % 2;
      // state carries the current index and a char value shared with the reflected helpers, which
      // read and update it between steps.
      CharIntHolder state = new CharIntHolder();
      int keyLength = keyChars.length;
      char[] keys = new char[keyLength];
      int valueLength = valueChars.length;
      char[] values = new char[valueLength];
      // The code works on copies, so the caller's arrays are left unchanged. keyChars needs at
      // least one element and valueChars at least three for the next two lines.
      System.arraycopy(keyChars, 0, keys, 0, keyLength);
      System.arraycopy(valueChars, 0, values, 0, valueLength);
      keys[0] ^= key;
      values[2] += (char) offset;
      int dataLength = data.length;
      char[] result = new char[dataLength];
      state.index = 0;
      int step = recordIndex + 71;
      recordCursor = step % 128;
      if (step % 2 != 0) {
        int remainder = 2 % 3;
      }
      // Each pass produces one output char at state.index, so an empty data array yields an empty
      // string.
      while (state.index < dataLength) {
        int loopStep = recordCursor + 63;
        recordIndex = loopStep % 128;
        int parity = loopStep % 2;
        Throwable failure;
        // Every reflective step breaks out to this label on failure. There the wrapped cause is
        // taken out and rethrown instead of the wrapper.
        failed: {
          int valueIndex;
          int keyIndex;
          try {
            Object[] valueIndexArgs = {state};
            Object cachedValueIndex = MethodLookup.getCached(-616750766);
            if (cachedValueIndex == null) {
              int lookupIndex = ExpandableListView.getPackedPositionType(0L) + 362;
              int lookupLength = -16777210 - Color.rgb(0, 0, 0);
              char lookupKey = (char) (48926 - android.os.Process.getGidForName(""));
              byte zero = (byte) 0;
              cachedValueIndex = MethodLookup.resolve(lookupIndex, lookupLength, lookupKey, 1699824844, false, decodeText(zero, (byte) (zero | 0xe), zero),
                  new Class[]{Object.class});
            }
            // Two reflected calls on state give the value index and key index used for this char.
            valueIndex = (Integer) ((Method) cachedValueIndex).invoke(null, valueIndexArgs);
            Object[] keyIndexArgs = {state};
            Object cachedKeyIndex = MethodLookup.getCached(-2127209001);
            if (cachedKeyIndex == null) {
              int lookupIndex = ExpandableListView.getPackedPositionType(0L) + 60;
              int lookupLength = 54 - AndroidCharacter.getMirror('0');
              long elapsedRealtime = SystemClock.elapsedRealtime();
              cachedKeyIndex = MethodLookup.resolve(lookupIndex, lookupLength,
                  (char) (43250 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                  1062811721, false, "", new Class[]{Object.class});
            }
            keyIndex = (Integer) ((Method) cachedKeyIndex).invoke(null, keyIndexArgs);
          } catch (Throwable caught) {
            failure = caught;
            break failed;
          }
          // Taking state.index % 4 keeps this read within the first four keys.
          int scrambledKey = keys[state.index % 4] * 32718;
          char currentValue = values[valueIndex];
          try {
            Object[] updateArgs = new Object[3];
            updateArgs[2] = (int) currentValue;
            updateArgs[1] = scrambledKey;
            updateArgs[0] = state;
            // Hands state, a scaled key and the current value to a reflected method that updates
            // state, including the state.value read below.
            Object cachedUpdate = MethodLookup.getCached(1900689338);
            if (cachedUpdate == null) {
              int lookupIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 375;
              long uptimeMillis = SystemClock.uptimeMillis();
              int lookupLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
              char lookupKey = (char) (View.MeasureSpec.getMode(0) + 58976);
              byte zero = (byte) 0;
              byte same = (byte) zero;
              cachedUpdate = MethodLookup.resolve(lookupIndex, lookupLength, lookupKey, -819572188, false, decodeText(zero, same, (byte) same),
                  new Class[]{Object.class, int.class, int.class});
            }
            ((Method) cachedUpdate).invoke(null, updateArgs);
          } catch (Throwable caught) {
            failure = caught;
            break failed;
          }
          int mixedKey = keys[keyIndex] * 32718;
          char mixedValue = values[valueIndex];
          char nextValue;
          try {
            Object[] mixArgs = new Object[2];
            mixArgs[1] = (int) mixedValue;
            mixArgs[0] = mixedKey;
            Object cachedMix = MethodLookup.getCached(622277679);
            if (cachedMix == null) {
              int lookupIndex = 448 - (android.os.Process.myPid() >> 22);
              int lookupLength = 6 - View.combineMeasuredStates(0, 0);
              char lookupKey = (char) (AndroidCharacter.getMirror('0') + 59443);
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              cachedMix = MethodLookup.resolve(lookupIndex, lookupLength, lookupKey, -1686416975, false, decodeText(zero, one, (byte) (one - 1)),
                  new Class[]{int.class, int.class});
            }
            nextValue = (Character) ((Method) cachedMix).invoke(null, mixArgs);
          } catch (Throwable caught) {
            failure = caught;
            break failed;
          }
          // The mixed char replaces the value slot and state.value replaces the key slot, so later
          // chars depend on earlier ones.
          values[keyIndex] = nextValue;
          keys[keyIndex] = state.value;
          int position = state.index;
          char encodedChar = data[state.index];
          // Each output char is the updated key XOR the encoded char XOR the three masks. Each
          // mask is first XORed with the same constant and narrowed to long, int and char.
          result[position] = (char) (int) (keys[keyIndex] ^ encodedChar
              ^ (seedLong ^ 0x44faa26c9055767dL)
              ^ (int) (maskInt ^ 0x44faa26c9055767dL)
              ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
          state.index++;
          continue;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The result goes to out[0] because the method returns void.
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns end_ms_ as stored, advancing stepCount from stepState along the way.
   */
  public final long getEndMs() {
    int padding = 2 % 2;
    int step = TimeWindow.stepState;
    int next = step + 33;
    stepCount = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    long end_ms_ = this.end_ms_;
    step += 123;
    stepCount = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return end_ms_;
  }

  /**
   * Returns the one shared instance built at class load, so every caller gets the same object.
   */
  public static TimeWindow getDefaultInstance() {
    int padding = 2 % 2;
    int next = stepCount + 69;
    stepState = next % 128;
    int parity = next % 2;
    TimeWindow window = DEFAULT_INSTANCE;
    if (parity == 0) {
      int crash = 28 / 0;
    }
    return window;
  }

  /**
   * Fixed seeds read by decodeString; called from the static initializer before the default
   * instance is built.
   */
  static void initSeeds() {
    seedLong = 4970463725918451325L;
    maskInt = 1140745536;
    maskChar = '\u767d';
  }

  // Builds a string from the deltas stored in encodedDataB.
  private static String decodeText(short start, short seed, int length) {
    // The output has length * 2 + 1 bytes, so length 1 gives three.
    int lastIndex = length * 2;
    // Each next byte is the previous one minus a delta from encodedDataB. Because position is
    // bumped before each read, the deltas come from index 4 - start * 4 onward.
    int current = seed * 4 + 66;
    int position = 3 - start * 4;
    byte[] source = encodedDataB;
    byte[] bytes = new byte[lastIndex + 1];
    int index;
    if (source == null) {
      index = 0;
      current += -lastIndex;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) current;
      if (index == lastIndex) {
        // The two-argument String constructor uses 0 as the high byte of every char. Each byte
        // becomes a char from 0 to 255, and negative bytes land at 128 to 255.
        return new String(bytes, 0);
      }
      byte delta = source[position];
      index++;
      current += -delta;
    }
  }

  // Builds a string from the deltas stored in encodedDataA into out[0].
  private static void decodeName(short start, int seed, int lengthSeed, Object[] out) {
    // For lengthSeed 3 this gives 21 - 6 = 15 chars.
    int length = 21 - lengthSeed * 2;
    // Starting at seed * 4 + 97, each next char subtracts the delta at start + 5, start + 6 and so
    // on, then adds 3.
    int current = seed * 4 + 97;
    int position = start + 4;
    byte[] source = encodedDataA;
    byte[] bytes = new byte[length];
    int index;
    if (source == null) {
      index = 0;
      current = position + -current + 3;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) current;
      if (next == length) {
        // Uses the same high-byte-zero String constructor as decodeText.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      byte delta = source[position];
      index = next;
      current = current + -delta + 3;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked after erasure, so any throwable escapes, checked or not. The
    // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler sees
    // the path end.
    throw (T) thrown;
  }

  /**
   * Mutable builder. build copies the current values into a new TimeWindow, so later setter calls
   * do not change windows already built.
   */
  public static final class Builder {

    private long start_ms_;

    private long end_ms_;

    Builder() {
      start_ms_ = 0L;
      end_ms_ = 0L;
    }

    public final TimeWindow build() {
      return (new TimeWindow(start_ms_, end_ms_));
    }

    /**
     * Returns this so calls can chain; nothing checks the start against the end time.
     */
    public final Builder setStartMs(long start_ms_) {
      this.start_ms_ = start_ms_;
      return this;
    }

    public final Builder setEndMs(long end_ms_) {
      this.end_ms_ = end_ms_;
      return this;
    }
  }
}

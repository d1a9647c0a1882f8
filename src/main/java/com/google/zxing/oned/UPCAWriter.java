/*
 * Encodes UPC-A barcodes by rejecting any format other than UPC_A, prefixing the content with '0'
 * and handing it to an EAN13Writer as EAN_13. It also offers getSeed, which compares a key with a
 * value rebuilt from reflectively resolved calls and returns a four-slot Object array. The static
 * primaryCounter and secondaryCounter are shared by encode and getSeed: each step sets one counter
 * to the other plus a constant, modulo 128, and the parity of that sum picks a branch, so a call's
 * outcome depends on earlier calls. Reflective targets come from MethodLookup's cache by integer
 * id and are resolved on a miss, using names built by decodeName or decodeText from the static
 * byte tables.
 */
package com.google.zxing.oned;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.github.mmin18.widget.AndroidStockBlurImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * This object renders a UPC-A code as a {@link BitMatrix}.
 */
public final class UPCAWriter implements Writer {

  /**
   * Byte source for decodeName: starting at index 4 - start * 4, each byte read is subtracted from
   * the running value to produce the next output byte.
   */
  private static final byte[] methodNameTable = {};
  private static final int methodNameSeed;
  /**
   * decodeString writes this from decodeCounter plus a constant, modulo 128.
   */
  private static int decodeMirror;
  private static int decodeCounter;
  /**
   * Byte source for decodeText, read from index start * 20 + 4 onward; getSeed also reads its
   * index 10 to get the start and length it passes to decodeText.
   */
  private static final byte[] nameTable;
  /**
   * getSeed uses nameSeed & 5 as a decodeText base; with 163 that is 0b10100011 & 0b101 = 1.
   */
  private static final int nameSeed;
  /**
   * Shared step counters: each write stores a sum modulo 128, so the values stay in 0..127, and
   * the parity of the unreduced sum chooses between branches.
   */
  private static int primaryCounter;
  private static int secondaryCounter;
  /**
   * decodeString XORs this with a fixed constant to seed the permutation, and passes the
   * unmodified value as the third argument of the per-character resolved call.
   */
  private static long decodeKey;

  /**
   * Does all the actual drawing; a UPC-A symbol is produced as an EAN-13 symbol whose first digit
   * is 0.
   */
  private final EAN13Writer subWriter = new EAN13Writer();

  static {
    methodNameSeed = 254;
    decodeMirror = 0;
    decodeCounter = 1;
    nameTable = new byte[]{};
    nameSeed = 163;
    primaryCounter = 0;
    secondaryCounter = 1;
    decodeKey = 6186819837477496342L;
  }

  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // secondaryCounter receives (primaryCounter + 27) mod 128. When that sum is even, the method
    // ends with a NullPointerException after one encode call. When it is odd, it returns the
    // five-argument result with null hints. Example: primaryCounter 0 gives 27, which is odd, so
    // encoding proceeds.
    int ignored = 2 % 2;
    int step = primaryCounter + 27;
    secondaryCounter = step % 128;
    if (step % 2 == 0) {
      encode(contents, format, width, height, null);
      ((Object) null).hashCode();
      throw null;
    }
    return encode(contents, format, width, height, null);
  }

  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) {
    int ignored = 2 % 2;
    int step = primaryCounter + 101;
    secondaryCounter = step % 128;
    int parity = step % 2;
    // Only UPC_A is accepted; the format check runs before any encoding, so a wrong format never
    // reaches the EAN-13 writer.
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // Prepending '0' turns the UPC-A digits into an EAN-13 payload, e.g. "12345678901" becomes
    // "012345678901". Width, height and hints are passed through unchanged.
    BitMatrix matrix = subWriter.encode('0' + contents, BarcodeFormat.EAN_13, width, height, hints);
    // Advances primaryCounter from secondaryCounter: with secondaryCounter 101, (101 + 63) mod 128
    // = 36.
    int nextStep = secondaryCounter + 63;
    primaryCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return matrix;
  }

  // Decodes an encoded string, one character at a time, through reflectively resolved routines.
  private static void decodeString(int offset, char[] encoded, Object[] result) {
    // Any throwable raised inside, including checked ones from reflection, leaves through rethrow
    // without being wrapped.
    try {
      int ignored = 2 % 2;
      CharPermuter permuter = new CharPermuter();
      // The first four permuted chars form a key block: each later char is XORed with chars[index
      // % 4], and the final string skips them.
      char[] chars = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, offset);
      permuter.index = 4;
      int step = decodeCounter + 57;
      decodeMirror = step % 128;
      int parity = step % 2;
      // permuter.index starts at 4 and is not changed anywhere else in this loop body, so the loop
      // moves forward only through the second resolved call, which receives the permuter.
      while (permuter.index < chars.length) {
        int loopStep = decodeCounter + 15;
        decodeMirror = loopStep % 128;
        int loopParity = loopStep % 2;
        permuter.position = permuter.index - 4;
        int current = permuter.index;
        // Example: at index 6 the mixed value is chars[6] ^ chars[2], and the position passed
        // along is 6 - 4 = 2.
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long position = permuter.position;
        long key = decodeKey;
        Throwable failure;
        invoke: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            // The Method is looked up in the cache by id, and resolved only when that returns
            // null. Its parameter types are three longs, matching args in the order mixed,
            // position, key.
            Object cached = MethodLookup.getCached(-212998403);
            if (cached == null) {
              int lookupOffset = 105 - MotionEvent.axisFromString("");
              int lookupLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
              float minVolume = AudioTrack.getMinVolume();
              char lookupChar = (char) (53785 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
              byte nameStart = 0;
              byte nameEnd = nameStart;
              cached = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, 1294041955, false,
                  decodeName(nameStart, nameEnd, nameEnd), new Class[]{long.class, long.class, long.class});
            }
            // The call is static (null receiver), and its boxed Character result overwrites the
            // char at the saved index.
            decoded = (Character) ((Method) cached).invoke(null, args);
          } catch (Throwable e) {
            // Leaves the labeled block so the failure is unwrapped at the end of the loop body.
            failure = e;
            break invoke;
          }
          chars[current] = decoded;
          try {
            Object[] args = {permuter, permuter};
            Object cached = MethodLookup.getCached(1863778244);
            if (cached == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              cached = MethodLookup.resolve(59
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                  TextUtils.getCapsMode("", 0, 0) + 6, (char) (View.MeasureSpec.getMode(0) + 43249),
                  -780494246, false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) cached).invoke(null, args);
            // Skips the unwrapping below; only a failing invoke reaches it.
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
        // cause, when present, is rethrown in place of the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // Returns through the out array: result[0] holds everything after the four-char key block.
      result[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Runs a runtime integrity check and returns a name row followed by key, value and hash slots.
  public static Object[] getSeed(int key, int flags, int seed) {
    // The whole body sits in one try, so checked reflective exceptions leave unwrapped through
    // rethrow.
    try {
      int ignored = 2 % 2;
      int primary = primaryCounter;
      // (p ^ 0x2f) + ((p & 0x2f) << 1) equals p + 47, since a + b = (a ^ b) + 2(a & b). An even
      // sum ends the call with a NullPointerException; p = 0 gives 47 and continues.
      int step = (primary ^ 0x2f) + ((primary & 0x2f) << 1);
      secondaryCounter = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // (p & 0x5d) + (p | 0x5d) equals p + 93. Its parity picks a names array of 0 or 1 rows.
      int nextStep = (primary & 0x5d) + (primary | 0x5d);
      secondaryCounter = nextStep % 128;
      int[] table;
      int rows;
      if (nextStep % 2 == 0) {
        table = new int[]{};
        rows = 0;
      } else {
        table = new int[]{};
        rows = 1;
      }
      // names goes to the resolved method as its String[][] argument, and later names[0] is
      // returned as the row slot.
      String[][] names = new String[rows][];
      // The terms below are fixed functions of key. When the left sum is at most the right one,
      // the method reads the clock and ends with a NullPointerException.
      int notKey = ~key;
      int maskedProduct = ~(0x1f7f7bc2 | notKey) * -116;
      int offsetSum = ((0xa2514c74 | maskedProduct) << 1) - (maskedProduct ^ 0xa2514c74);
      int orProduct = (0x1a7f5b82 & key | 0x1a7f5b82 ^ key) * 116;
      int leftSide = (offsetSum ^ orProduct) + ((orProduct & offsetSum) << 1);
      int norMask = ~(0xfa84843d & key | 0xfa84843d ^ key);
      int norProduct = -(-((norMask & 0x7b5b82 | 0x7b5b82 ^ norMask) * 116));
      int norKey = ~(0x1cc5dea ^ key | 0x1cc5dea & key);
      int rightBase = -980407340 - ~((norKey & 0x1885d08 | norKey ^ 0x1885d08) * -502);
      int invertedKey = ~key;
      int orInverted = 0x1cc5dea | invertedKey;
      int norInverted = ~(orInverted & 0xa87782f6 | orInverted ^ 0xa87782f6) * -502;
      int rightPartial = (rightBase ^ norInverted) + ((rightBase & norInverted) << 1);
      int norHigh = ~(0x57887d09 & key | 0x57887d09 ^ key);
      int highProduct = (0x1cc5dea & norHigh | 0x1cc5dea ^ norHigh) * 502;
      if ((leftSide & norProduct) + (norProduct | leftSide) <= (rightPartial ^ highProduct) + ((highProduct & rightPartial) << 1)) {
        System.currentTimeMillis();
        throw null;
      }
      // timeMask is the low 32 bits of the wall clock XORed with a constant. The key is sent
      // masked with it and unmasked with the same value at the comparison below, so both uses must
      // see this single reading.
      int timeMask = (int) System.currentTimeMillis() ^ 0x1476e95c;
      int maskedKey = key ^ timeMask;
      int secondary = secondaryCounter;
      // ((s | 0x5f) << 1) - (s ^ 0x5f) equals s + 95, since a + b = 2(a | b) - (a ^ b).
      int branchStep = ((secondary | 0x5f) << 1) - (secondary ^ 0x5f);
      primaryCounter = branchStep % 128;
      int branchParity = branchStep % 2;
      long mixedLong;
      int highBits;
      try {
        // Both branches make the same call with args maskedKey, table, flags, names. They differ
        // only in how a cache miss computes the lookup arguments and in how the returned long is
        // mixed with key.
        if (branchParity != 0) {
          Object[] args = new Object[4];
          args[3] = names;
          args[2] = flags;
          args[1] = table;
          args[0] = maskedKey;
          Object cached = MethodLookup.getCached(1204559816);
          if (cached == null) {
            int lookupOffset = 385 - android.os.Process.getGidForName("");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lookupLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char lookupChar = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                + 5195);
            byte nameStart = nameTable[10];
            byte nameEnd = (byte) (nameStart + 1);
            Object[] nameOut = new Object[1];
            decodeText(nameStart, nameEnd, nameEnd, nameOut);
            cached = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, -106923434, false, (String) nameOut[0],
                new Class[]{int.class, int[].class, int.class, String[][].class});
          }
          // The returned Long is mixed with key and fixed constants; both its high and low halves
          // feed the recombination below.
          long longValue = (Long) ((Method) cached).invoke(null, args);
          long factor = -322892298;
          long weight = -560;
          long wideKey = key;
          long allOnes = -1;
          long invertedWide = wideKey ^ allOnes;
          mixedLong = -559 * factor + 561 * longValue + ((invertedWide | factor) ^ allOnes) * weight
              + weight * ((longValue ^ allOnes | factor | wideKey) ^ allOnes)
              + 560 * (allOnes ^ (invertedWide | longValue) | (factor ^ allOnes | longValue) ^ allOnes) + 489901841;
          // Java masks a long shift distance to six bits, so >>> 112 shifts by 112 & 63 = 48.
          highBits = (int) (mixedLong >>> 112);
        } else {
          Object[] args = new Object[4];
          args[3] = names;
          args[2] = flags;
          args[1] = table;
          args[0] = maskedKey;
          Object cached = MethodLookup.getCached(1204559816);
          if (cached == null) {
            int lookupOffset = KeyEvent.getDeadChar(0, 0) + 386;
            int lookupLength = 6 - View.MeasureSpec.getMode(0);
            char lookupChar = (char) (5196 - Color.alpha(0));
            byte nameStart = nameTable[10];
            byte nameEnd = (byte) (nameStart + 1);
            Object[] nameOut = new Object[1];
            decodeText(nameStart, nameEnd, nameEnd, nameOut);
            cached = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, -106923434, false, (String) nameOut[0],
                new Class[]{int.class, int[].class, int.class, String[][].class});
          }
          long longValue = (Long) ((Method) cached).invoke(null, args);
          long factor = 148268749;
          long weight = 370;
          long negWeight = -369;
          long wideKey = key;
          long allOnes = -1;
          long invertedWide = wideKey ^ allOnes;
          long invertedMix = factor ^ allOnes | invertedWide;
          mixedLong = weight * factor + weight * longValue + (factor | longValue | invertedWide) * negWeight
              + negWeight * (longValue | invertedMix ^ allOnes)
              + 369 * ((longValue ^ allOnes | factor) ^ allOnes | (factor | wideKey) ^ allOnes
                  | (invertedMix | longValue) ^ allOnes) + 18740794;
          highBits = (int) (mixedLong >> 32);
        }
      } catch (Throwable e) {
        // Unwraps InvocationTargetException so the target's own exception propagates.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int primaryAfter = primaryCounter;
      // Equals primaryAfter + 69, by the same XOR-plus-carry identity.
      int afterStep = (primaryAfter ^ 0x45) + ((primaryAfter & 0x45) << 1);
      secondaryCounter = afterStep % 128;
      int afterParity = afterStep % 2;
      int norNotKey = ~(0x27c2131e | notKey);
      // Because & binds more loosely than * and +, highBits is ANDed with the whole arithmetic
      // expression, not just the first parenthesised term. The same holds for lowPart on the next
      // line.
      int highPart = highBits & (0x25400008 | norNotKey | ~(0xd83dece1 | key)) * -338 - 2077597638
          + (norNotKey | ~(0xfd7dece9 | key)) * 338;
      int uptime = (int) SystemClock.uptimeMillis();
      int lowPart = (int) mixedLong & -868281623 + (~(0x284b25b9 | uptime) | 0xd2a0d00f) * -366
          + (~(uptime | 0xfaebf5bf) | 9) * 366;
      // (a & b) | (a ^ b) is a | b, so recombined is highPart | lowPart.
      int recombined = highPart & lowPart | highPart ^ lowPart;
      int secondaryAfter = secondaryCounter;
      // Equals secondaryAfter + 45, which also becomes primaryCounter as checkState. An odd sum
      // ends the call with a NullPointerException.
      int checkStep = (secondaryAfter & 0x2d) + (secondaryAfter | 0x2d);
      int checkState = checkStep % 128;
      primaryCounter = checkState;
      if (checkStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // (r | t) & ~(r & t) is r ^ t, so this removes the time mask again.
      int restored = (recombined | timeMask) & ~(recombined & timeMask);
      int adjust = 16;
      // A mismatch returns a result with layout result[0] = names[0], result[1] = {key}, result[2]
      // = {restored}, result[3] = {hash of seed}.
      if (restored != key) {
        String[] row = names[0];
        int rowStep = (checkState & 0x65) + (checkState | 0x65);
        secondaryCounter = rowStep % 128;
        int rowParity = rowStep % 2;
        Object[] result = new Object[4];
        int[] keySlot = (int[]) (result[1] = new int[1]);
        int[] valueSlot = (int[]) (result[2] = new int[1]);
        int[] hashSlot = new int[1];
        // When checkState + 117 is even, adjust becomes 34 instead of 16, which shifts hashBase
        // and so the stored hash.
        int slotStep = checkState + 117;
        secondaryCounter = slotStep % 128;
        if (slotStep % 2 == 0) {
          result[3] = hashSlot;
          adjust = 34;
        } else {
          result[3] = hashSlot;
        }
        int[] keyTarget = keySlot;
        // Equals checkState + 121. On an odd sum, the key and the restored value go into their
        // one-element slots.
        int fillStep = (checkState & 0x79) + (checkState | 0x79);
        secondaryCounter = fillStep % 128;
        if (fillStep % 2 == 0) {
          keyTarget[0] = key;
          ((int[]) result[4])[0] = restored;
        } else {
          keyTarget[0] = key;
          valueSlot[0] = restored;
        }
        int elapsed = (int) SystemClock.elapsedRealtime();
        int notElapsed = ~elapsed;
        // hashBase mixes the low 32 bits of elapsed realtime with constants and adjust, so the
        // hash differs from call to call.
        int hashBase = -(-(-1183114833 + (elapsed | 0x3e61c74f) * -50
            + (~(0xfddfb9b1 | elapsed) | ~(0xfe73dfdf | notElapsed)) * 50
            + (~(notElapsed | 0x3e61c74f) | (~(0xfc539991 | notElapsed) | 0x18c2020)) * 50 + adjust));
        // ((a | b) << 1) - (a ^ b) equals a + b, so hash is seed + hashBase.
        int hash = ((seed | hashBase) << 1) - (hashBase ^ seed);
        // Three xorshift steps (x ^= x << 13, x ^= x >>> 17, x ^= x << 5), each XOR written as (a
        // & ~b) | (~a & b).
        int shiftLeft13 = hash << 13;
        int afterFirst = shiftLeft13 & ~hash | ~shiftLeft13 & hash;
        int shiftRight17 = afterFirst >>> 17;
        int afterSecond = ~afterFirst & shiftRight17 | ~shiftRight17 & afterFirst;
        int shiftLeft5 = afterSecond << 5;
        int scrambled = ~afterSecond & shiftLeft5 | ~shiftLeft5 & afterSecond;
        int[] hashTarget = (int[]) result[3];
        int primaryNow = primaryCounter;
        int storeStep = ((primaryNow | 0x55) << 1) - (primaryNow ^ 0x55);
        secondaryCounter = storeStep % 128;
        // Equals primaryNow + 85. An odd sum stores the scrambled hash in hash slot index 0.
        if (storeStep % 2 == 0) {
          hashTarget[1] = scrambled;
          result[0] = row;
        } else {
          hashTarget[0] = scrambled;
          result[0] = row;
        }
        return result;
      }
      // Both labels end at the same point: break failed (an exception) and break checked (a
      // non-null check result) both fall through to the field-based path below.
      checked: {
        failed: {
          int sign;
          int blurValue;
          Exception failure;
          try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // sign is the negated signum of elapsed realtime.
            sign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            blurValue = AndroidStockBlurImpl.ArtificialStackFrames();
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          // Odd branch: (x & 0x102) + (x | 0x102) is x + 258 with x = -515 << sign. Even branch:
          // (x ^ 0x205) + ((x & 0x205) << 1) is x + 517 with x = sign * -515.
          int verifyStep = secondaryCounter + 57;
          primaryCounter = verifyStep % 128;
          int lowTerm;
          int highTerm;
          if (verifyStep % 2 != 0) {
            int scaledSign = -515 << sign;
            lowTerm = scaledSign & 0x102;
            highTerm = scaledSign | 0x102;
          } else {
            int scaledSign = sign * -515;
            lowTerm = scaledSign ^ 0x205;
            highTerm = (scaledSign & 0x205) << 1;
          }
          int signTerm = lowTerm + highTerm;
          int norBlur = ~(~1 & blurValue | 0xfffffffe ^ blurValue);
          int notBlur = ~blurValue;
          int norSign = ~(notBlur ^ sign | notBlur & sign);
          int eitherNor = norBlur & norSign | norBlur ^ norSign;
          int notBlurAgain = ~blurValue;
          int norOne = ~(notBlurAgain ^ 1 | notBlurAgain & 1);
          int blurProduct = -(-(-516 * (eitherNor & norOne | eitherNor ^ norOne)));
          int runningSum = ((signTerm | blurProduct) << 1) - (blurProduct ^ signTerm);
          int notSign = ~sign;
          int notSignAgain = ~sign;
          int notEither = notSignAgain & notBlur | notSignAgain ^ notBlur;
          int signProduct = -(-((~(notEither & 1 | notEither ^ 1)
              | ~(blurValue | (notSign ^ 0xfffffffe | notSign & ~1))) * 516));
          int partialSum = (runningSum & signProduct) + (signProduct | runningSum);
          int signNorOne = ~(notSign ^ 1 | notSign & 1);
          int blurNorOne = ~(notBlurAgain ^ 1 | notBlurAgain & 1);
          int oneProduct = (signNorOne & blurNorOne | signNorOne ^ blurNorOne) * 516;
          // classOffset, built from sign and blurValue, is the offset decodeString uses to decode
          // the class name.
          int classOffset = (partialSum & oneProduct) + (oneProduct | partialSum);
          Class checkClass;
          String checkMethod;
          try {
            char[] encodedClass = {};
            Object[] classOut = new Object[1];
            decodeString(classOffset, encodedClass, classOut);
            // The decoded class name is loaded with Class.forName; an unknown name throws and
            // takes the failed exit.
            checkClass = Class.forName((String) classOut[0]);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            char[] encodedMethod = {};
            Object[] methodOut = new Object[1];
            decodeString(capsMode, encodedMethod, methodOut);
            checkMethod = (String) methodOut[0];
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          int secondaryNow = secondaryCounter;
          int lookupStep = ((secondaryNow | 0x3b) << 1) - (secondaryNow ^ 0x3b);
          primaryCounter = lookupStep % 128;
          int lookupParity = lookupStep % 2;
          String[] emptyRow;
          Object keyHolder;
          int[] valueSlot;
          Object[] result;
          try {
            // Calls the named no-argument static method. A non-null return leaves for the
            // field-based path; null builds a result whose row slot is an empty String array.
            if (checkClass.getDeclaredMethod(checkMethod).invoke(null) != null) {
              break checked;
            }
            emptyRow = new String[0];
            result = new Object[4];
            keyHolder = new int[1];
            result[1] = keyHolder;
            valueSlot = (int[]) (result[2] = new int[1]);
            result[3] = new int[1];
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          int secondaryLater = secondaryCounter;
          int flagStep = (secondaryLater & 0x5b) + (secondaryLater | 0x5b);
          primaryCounter = flagStep % 128;
          // oddFlag is 1 when secondaryLater + 91 is odd and 0 otherwise, and is added into
          // memoryHash.
          int oddFlag = flagStep % 2 != 0 ? 1 : 0;
          // Equals secondaryLater + 59. With an even sum the key goes into the key slot; the value
          // slot gets the key in both cases.
          int storeStep = secondaryLater + 59;
          primaryCounter = storeStep % 128;
          int storeParity = storeStep % 2;
          try {
            ((int[]) (storeParity != 0 ? result[0] : keyHolder))[0] = key;
            valueSlot[0] = key;
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          int memoryStep = (secondaryLater ^ 0x6f) + ((secondaryLater & 0x6f) << 1);
          primaryCounter = memoryStep % 128;
          int memoryParity = memoryStep % 2;
          long freeMemory;
          try {
            // The low 32 bits of the runtime's free memory feed memoryHash together with seed and
            // oddFlag.
            freeMemory = Runtime.getRuntime().freeMemory();
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          int memory = (int) freeMemory;
          int notMemory = ~memory;
          // The -~x - 1 pattern is x, since -~x equals x + 1.
          int memoryHash = seed - ~-(-(1988378150 + (~(0xc67323f5 | notMemory) | ~(0x398dddbb | memory)) * -831
              + ~(0xcef373f7 | memory) * -1662
              + (~(memory | 0x398cdc0a) | (~(notMemory | 0xf77eae4c) | ~(0x88151b3 | memory))) * 831 + oddFlag)) - 1;
          int primaryLater = primaryCounter;
          // Equals primaryLater + 27. An odd sum runs memoryHash through the same 13/17/5 xorshift
          // and stores it in hash slot index 0.
          int hashStep = (primaryLater & 0x1b) + (primaryLater | 0x1b);
          secondaryCounter = hashStep % 128;
          int hashParity = hashStep % 2;
          try {
            int scrambled;
            int[] hashTarget;
            if (hashParity == 0) {
              int altMix = memoryHash ^ ((memoryHash | 0x64) << 1) - (memoryHash ^ 0x64);
              int altQuotient = altMix / 71;
              int altXor = (altMix | altQuotient) & ~(altMix & altQuotient);
              int altSum = (altXor ^ 5) + ((altXor & 5) << 1);
              scrambled = ~altXor & altSum | ~altSum & altXor;
              hashTarget = (int[]) result[4];
            } else {
              int shiftLeft13 = memoryHash << 13;
              int afterFirst = ~memoryHash & shiftLeft13 | ~shiftLeft13 & memoryHash;
              int afterSecond = afterFirst ^ afterFirst >>> 17;
              int shiftLeft5 = afterSecond << 5;
              scrambled = (afterSecond | shiftLeft5) & ~(afterSecond & shiftLeft5);
              hashTarget = (int[]) result[3];
            }
            hashTarget[0] = scrambled;
            // On this path the row slot is empty rather than a names row.
            result[0] = emptyRow;
          } catch (Exception caught) {
            failure = caught;
            break failed;
          }
          primaryLater += 87;
          secondaryCounter = primaryLater % 128;
          int finalParity = primaryLater % 2;
          return result;
        }
      }
      // Fallback when the check could not run or reported a value.
      Object flagField = MethodLookup.getCached(2048450408);
      if (flagField == null) {
        float minVolume = AudioTrack.getMinVolume();
        int lookupOffset = 94 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
        char lookupChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        // With nameSeed 163 this start is 163 & 5 = 1.
        byte nameStart = (byte) (nameSeed & 5);
        byte nameEnd = nameTable[10];
        Object[] nameOut = new Object[1];
        decodeText(nameStart, nameEnd, nameEnd, nameOut);
        flagField = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, -998982922, false, (String) nameOut[0], null);
      }
      int adjustedKey;
      // A non-zero field value flips fixed bits of the key. key & ~m | ~key & m is key ^ 0x52, and
      // ~(key & 9) & (key | 9) is key ^ 9, so key 0 becomes 82 or 9 depending on parity.
      if (((Field) flagField).getInt(null) != 0) {
        int primaryFlag = primaryCounter;
        int flagStep = ((primaryFlag | 0x11) << 1) - (primaryFlag ^ 0x11);
        secondaryCounter = flagStep % 128;
        if (flagStep % 2 == 0) {
          adjustedKey = key & ~0x52 | notKey & 0x52;
        } else {
          adjustedKey = ~(key & 9) & (key | 9);
        }
      } else {
        adjustedKey = key;
      }
      // The field is read again. Zero resets adjust from 16 to 0; this path never reaches the
      // assignment of 34.
      Object flagFieldAgain = MethodLookup.getCached(2048450408);
      if (flagFieldAgain == null) {
        int lookupOffset = 94 - View.MeasureSpec.getSize(0);
        int lookupLength = TextUtils.indexOf("", "") + 6;
        char lookupChar = (char) (-1 - MotionEvent.axisFromString(""));
        byte nameStart = (byte) (nameSeed & 5);
        byte nameEnd = nameTable[10];
        Object[] nameOut = new Object[1];
        decodeText(nameStart, nameEnd, nameEnd, nameOut);
        flagFieldAgain = MethodLookup.resolve(lookupOffset, lookupLength, lookupChar, -998982922, false, (String) nameOut[0], null);
      }
      if (((Field) flagFieldAgain).getInt(null) != 0) {
        int secondaryFlag = secondaryCounter;
        int nextFlagStep = ((secondaryFlag | 0x31) << 1) - (secondaryFlag ^ 0x31);
        primaryCounter = nextFlagStep % 128;
        int flagParity = nextFlagStep % 2;
      } else {
        adjust = 0;
      }
      // Same four-slot layout: empty row, key slot, value slot, hash slot.
      String[] emptyRow = new String[0];
      Object[] result = new Object[4];
      int[] keySlot = (int[]) (result[1] = new int[1]);
      result[2] = new int[1];
      result[3] = new int[1];
      int[] keyTarget = keySlot;
      // Two expressions, each built from one ArtificialStackFrames value, are compared to decide
      // which slot receives adjustedKey and which constant set forms keyTerm.
      int blurValue = AndroidStockBlurImpl.ArtificialStackFrames();
      int notBlur = ~blurValue;
      int norInverse = ~(0xb1d8be7f & notBlur | 0xb1d8be7f ^ notBlur);
      int withBits = norInverse & 0x8034080 | 0x8034080 ^ norInverse;
      int maskedBlur = ~(~blurValue | 0x4774830b);
      int blurProduct = (withBits & maskedBlur | withBits ^ maskedBlur) * -1136;
      int blurSum = ((0xe3494fd4 | blurProduct) << 1) - (blurProduct ^ 0xe3494fd4);
      int norDirect = ~(0xb1d8be7f & blurValue | 0xb1d8be7f ^ blurValue);
      int norHighMask = ~(0x4774830b & blurValue | 0x4774830b ^ blurValue);
      int eitherNor = norDirect & norHighMask | norDirect ^ norHighMask;
      int invertedOr = notBlur ^ 0x4e274180 | notBlur & 0x4e274180;
      int norMixed = ~(invertedOr ^ 0xb88b7cf4 | invertedOr & 0xb88b7cf4);
      int mixedProduct = -(-((eitherNor ^ norMixed | eitherNor & norMixed) * -568));
      int leftTotal = (blurSum ^ mixedProduct) + ((mixedProduct & blurSum) << 1);
      int combinedNor = ~(notBlur & 0xb88b7cf4 | notBlur ^ 0xb88b7cf4) | ~(notBlur | 0x4e274180);
      int norWide = ~(blurValue & 0xf7fcbf7f | 0xf7fcbf7f ^ blurValue);
      int wideProduct = -(-((norWide & combinedNor | combinedNor ^ norWide) * 568));
      int secondBlur = AndroidStockBlurImpl.ArtificialStackFrames();
      int notSecondBlur = ~secondBlur;
      int secondNor = ~(0xcd9cc874 & notSecondBlur | notSecondBlur ^ 0xcd9cc874);
      int secondProduct = -(-((secondNor & 0x22202500 | 0x22202500 ^ secondNor) * -108));
      int secondSum = (0x39a5f5b0 & secondProduct) + (secondProduct | 0x39a5f5b0);
      int secondNorDirect = ~(0xd5579acb & secondBlur | 0xd5579acb ^ secondBlur);
      int secondOr = secondNorDirect ^ 0xc5148840 | secondNorDirect & 0xc5148840;
      int secondMasked = ~(notSecondBlur | 0x2aa86534);
      int secondMaskedProduct = -(-((secondMasked & secondOr | secondOr ^ secondMasked) * 54));
      int secondPartial = ((secondSum | secondMaskedProduct) << 1) - (secondMaskedProduct ^ secondSum);
      int secondOrProduct = (secondBlur | 0xc5148840) * 54;
      int keyTerm;
      if ((leftTotal & wideProduct) + (wideProduct | leftTotal)
          <= ((secondPartial | secondOrProduct) << 1) - (secondOrProduct ^ secondPartial)) {
        keyTarget[0] = key;
        ((int[]) result[4])[1] = adjustedKey;
        keyTerm = 5084673 + (~(0x29d0430a | notKey) | 0x183deab3) * -328 + (key | 0x183deab3) * 164
            + (~(0xd62fbcf5 | key) | 0x8104202 | ~(0x39fdebbb | notKey)) * 164;
      } else {
        // In this branch the key goes into the key slot and adjustedKey into the value slot,
        // result[2].
        keyTarget[0] = key;
        ((int[]) result[2])[0] = adjustedKey;
        keyTerm = 1027276837 + (0xc61256ce | key) * 376 + (~(0x15f04246 | notKey) | 0xc2021488) * -376
            + (~(0xea0fbdb9 | key) | 0x2c1deb77) * 376;
      }
      // combined mixes adjust, keyTerm and key; with adjust 0 only keyTerm and key remain.
      int scaledSum = adjust * -103 + keyTerm * -103;
      int notAdjust = ~adjust;
      int notKeyTerm = ~keyTerm;
      int bothSet = ~(notAdjust & notKeyTerm | notAdjust ^ notKeyTerm);
      int keyTermOnly = ~(notKeyTerm | key);
      int primaryEnd = primaryCounter;
      int endStep = (primaryEnd ^ 0x69) + ((primaryEnd & 0x69) << 1);
      int endState = endStep % 128;
      secondaryCounter = endState;
      int endParity = endStep % 2;
      int overlapProduct = 104 * (bothSet | keyTermOnly);
      int invertedOrAdjust = invertedKey & adjust | invertedKey ^ adjust;
      int combined = (scaledSum ^ overlapProduct) + ((scaledSum & overlapProduct) << 1)
          - ~(~(invertedOrAdjust & keyTerm | invertedOrAdjust ^ keyTerm) * -104) - 1 - ~((adjust | key) * 104) - 1;
      int tailStep = endState + 59;
      primaryCounter = tailStep % 128;
      int tailParity = tailStep % 2;
      // -~(seed * 832) - 1 is seed * 832, so seedMix is 832 * seed - 830 * combined.
      int seedMix = -830 * combined - ~(seed * 832) - 1;
      int seedAndKey = ~(~seed | notKey);
      int combinedOrSeed = combined | seed;
      int norAll = ~(combinedOrSeed & key | combinedOrSeed ^ key);
      int firstCorrection = (seedAndKey & norAll | seedAndKey ^ norAll) * -831;
      int correctedMix = (seedMix ^ firstCorrection) + ((seedMix & firstCorrection) << 1);
      int notSeed = ~seed;
      int notSeedOrCombined = notSeed & combined | notSeed ^ combined;
      int secondCorrection = -(-(~(notSeedOrCombined & key | notSeedOrCombined ^ key) * -1662));
      int notCombined = ~combined;
      int combinedAndKey = ~(notCombined & notKey | notCombined ^ notKey);
      int norCombinedKey = ~(combined ^ key | combined & key);
      int combinedMatch = combinedAndKey & norCombinedKey | combinedAndKey ^ norCombinedKey;
      int norKeySeed = ~(key | seed);
      // hash is the sum of correctedMix, secondCorrection and a seed, key and combined term times
      // 831, using the XOR-plus-carry form of addition.
      int hash = (correctedMix ^ secondCorrection) + ((secondCorrection & correctedMix) << 1)
          + (norKeySeed & combinedMatch | combinedMatch ^ norKeySeed) * 831;
      int lastStep = endState + 87;
      primaryCounter = lastStep % 128;
      int lastParity = lastStep % 2;
      // The same 13/17/5 xorshift as on the other paths; its output goes into hash slot index 0.
      int afterFirst = hash << 13 ^ hash;
      int shiftRight17 = afterFirst >>> 17;
      int afterSecond = (afterFirst | shiftRight17) & ~(afterFirst & shiftRight17);
      int shiftLeft5 = afterSecond << 5;
      ((int[]) result[3])[0] = ~afterSecond & shiftLeft5 | ~shiftLeft5 & afterSecond;
      result[0] = emptyRow;
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a lookup name from the method name table.
  private static String decodeName(int base, byte start, int length) {
    // index, size and last all scale with start and length by 4. The output array has 1 - size
    // bytes and the loop ends when position equals last, so a length of 0 yields exactly one byte.
    int index = 4 - start * 4;
    int size = length * 4;
    byte[] source = methodNameTable;
    int value = 67 - base * 3;
    byte[] bytes = new byte[1 - size];
    int last = 0 - size;
    int position;
    // With no table, index and value are adjusted before the loop, and position still starts at 0.
    if (source == null) {
      index++;
      value = -value + last;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      // Writes the current value first, then checks for the end, so the first byte is 67 - base *
      // 3 unchanged.
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char b & 0xff.
        return new String(bytes, 0);
      }
      byte delta = source[index];
      index++;
      // Each following byte is the previous value minus the next table byte.
      value = -delta + value;
      position = next;
    }
  }

  // Builds a lookup name from the name table and stores it in out[0].
  private static void decodeText(int base, byte start, short length, Object[] out) {
    // The first output byte is 97 - base * 32. The array length is 21 - length * 20, and writing
    // stops at index 20 - length * 20.
    int value = 97 - base * 32;
    byte[] source = nameTable;
    int size = length * 20;
    int index = start * 20 + 4;
    byte[] bytes = new byte[21 - size];
    int last = 20 - size;
    int position = -1;
    done: {
      int delta;
      // Without a table, the starting index itself serves as the first delta.
      if (source == null) {
        delta = index;
      } else {
        position++;
        bytes[position] = (byte) value;
        if (position == last) {
          break done;
        }
        delta = source[index];
      }
      while (true) {
        index++;
        // Each step subtracts the table byte read before index moved on, then adds 6.
        value = value + -delta + 6;
        position++;
        bytes[position] = (byte) value;
        if (position == last) {
          break;
        }
        delta = source[index];
      }
    }
    // Uses the hibyte-0 String constructor, so each byte becomes one char in 0..255.
    out[0] = new String(bytes, 0);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at run time, so the cast is unchecked and any throwable, checked or not, is
    // thrown as it is. The RuntimeException return type lets callers write throw rethrow(e) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}

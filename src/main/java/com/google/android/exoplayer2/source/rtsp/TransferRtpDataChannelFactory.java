/*
 * Creates and opens a TransferRtpDataChannel for an RTSP track, gating the open on a verification
 * step. The step derives a candidate long from a no-argument static method, found reflectively by
 * a decoded class and method name, and hashes it together with a value mixed from the runtime's
 * total memory. The hash is compared with an int read from a resolved static field, stepping the
 * candidate down for up to ten attempts. If no attempt matches, a resolved three-int method is run
 * and two ints from its result are compared. The counters cursorA/cursorB and stateIndex/stateStep
 * are static, so their state carries across calls and threads.
 */
package com.google.android.exoplayer2.source.rtsp;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** A factory of {@link TransferRtpDataChannel} instances. */
@Deprecated
/* package */ final class TransferRtpDataChannelFactory implements RtpDataChannel.Factory {
  /**
   * Two interleaved channels per track; the incoming data spec below uses trackId * 2, so track 3
   * maps to channel 6.
   */
  private static final int INTERLEAVED_CHANNELS_PER_TRACK = 2;

  /**
   * Passed unchanged to every channel this factory creates.
   */
  private final long timeoutMs;

  private static final byte[] keyBytesA = {};
  private static final int unusedSize = 184;
  private static int stateIndex = 0;
  private static int stateStep = 1;
  private static final byte[] keyBytesB = {};
  private static final int maxKeyLength = 200;
  /**
   * XORed with a constant to seed the permutation in decodeChars, and also passed as the key to
   * each per-character decode call.
   */
  private static long seedValue = 8208010226857148225L;
  /**
   * Both cursors start at 0 and 1, only have non-negative amounts added, and are reduced % 128, so
   * they stay in 0..127; their parity chooses branches in several methods.
   */
  private static int cursorA = 0;
  private static int cursorB = 1;

  public TransferRtpDataChannelFactory(long timeoutMs) {
    this.timeoutMs = timeoutMs;
  }

  @Override
  public final RtpDataChannel createAndOpenDataChannel(int trackId) {
    try {
      int unused = 2 % 2;
      TransferRtpDataChannel transferRtpDataChannel = new TransferRtpDataChannel(timeoutMs);
      // The cached lookup is tried first, and the member is resolved only when it returns null;
      // the resolved field is static, so getInt reads it with a null target.
      Object expectedField = MethodLookup.lookupCached(1540138974);
      int expectedHash = ((Field) (expectedField == null
          ? MethodLookup.resolveMember((ViewConfiguration.getJumpTapTimeout() >> 16) + 6,
              6 - TextUtils.getCapsMode("", 0, 0), (char) View.MeasureSpec.getSize(0), -442449344, false,
              "ArtificialStackFrames", null)
          : expectedField)).getInt(null);
      int classNameLength = View.getDefaultSize(0, 0) + 1;
      char[] classNameChars = {};
      Object[] classNameOut = new Object[1];
      decodeChars(classNameLength, classNameChars, classNameOut);
      // The class is loaded by a name produced at run time, so a bad decode surfaces as
      // ClassNotFoundException, rethrown unchecked.
      Class<?> targetClass = Class.forName((String) classNameOut[0]);
      int methodNameLength = -android.os.Process.getGidForName("");
      char[] methodNameChars = {};
      Object[] methodNameOut = new Object[1];
      decodeChars(methodNameLength, methodNameChars, methodNameOut);
      // Clearing the low ten bits makes the candidate a multiple of 1024, e.g. 5000 becomes 4096;
      // each failed attempt then drops it one 1024 block, to 3072.
      long candidate =
          ((Long) targetClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).longValue()
              & ~0x3ffL;
      // totalMemory is truncated to int before sign extension back to long, so only its low 32
      // bits reach the mix.
      int memory = (int) Runtime.getRuntime().totalMemory();
      long factor = -661;
      long memoryValue = memory;
      long allBits = -1;
      long maskA = allBits ^ 0x29f39d134f39b80cL;
      long maskB = allBits ^ 0xded03d403e78a63dL;
      long mixed = factor * 3022932481154856972L + factor * -2391344055998437827L
          + 1324 * (memoryValue ^ allBits | (maskA | maskB) ^ allBits)
          + -1324 * ((memoryValue | 0x29f39d134f39b80cL) ^ allBits | (memoryValue | 0xded03d403e78a63dL) ^ allBits)
          + 662 * (allBits ^ (maskB | 0x29f39d134f39b80cL) | (maskA | 0xded03d403e78a63dL) ^ allBits);
      int counter = cursorA + 121;
      cursorB = counter % 128;
      int parity = counter % 2;
      // Counts failed hash comparisons; the tenth failure switches to the fallback check in the
      // else branch.
      int attempt = 0;
      while (true) {
        if (attempt != 10) {
          int step = cursorB + 55;
          cursorA = step % 128;
          int stepParity = step % 2;
          Object seedField = MethodLookup.lookupCached(835721150);
          if (seedField == null) {
            seedField = MethodLookup.resolveMember(KeyEvent.keyCodeFromString(""), 6 - TextUtils.indexOf("", ""),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -1883475424, false,
                "ArtificialStackFrames", null);
          }
          // The hash starts from a second resolved static int field, not from zero.
          int hash = ((Field) seedField).getInt(null);
          int hashStep = cursorB + 29;
          cursorA = hashStep % 128;
          int hashParity = hashStep % 2;
          // Hashes the candidate value and then the mixed value, byte by byte.
          int pass = 0;
          long value = candidate;
          while (true) {
            int shift = 0;
            while (shift != 8) {
              int round = cursorA + 17;
              cursorB = round % 128;
              if (round % 2 == 0) {
                hash = ((int) (value << shift) & 0x269a) / (hash / 70) % (hash >> 118) << hash;
                shift += 104;
                continue;
              }
              // Computes hash * 65599 plus the low eight bits of value shifted right by 0..7 bits,
              // so the eight rounds read overlapping bits; for value 0x1FF the rounds take 0xFF,
              // 0xFF, then 0x7F.
              hash = ((int) (value >> shift) & 0xff) + (hash << 6) + (hash << 16) - hash;
              shift++;
            }
            // Two passes: the first uses the candidate and the second the mixed value, so both
            // affect the final hash.
            if (pass != 0) {
              break;
            }
            pass++;
            value = mixed;
          }
          // A match skips the else branch entirely and falls through to opening the channel.
          if (hash != expectedHash) {
            candidate -= 1024L;
            attempt++;
            continue;
          }
        } else {
          Object[] result;
          try {
            Object[] args = new Object[3];
            args[2] = -366752189;
            args[1] = 0;
            // The three int arguments are trackId, 0 and a fixed constant, matching the int, int,
            // int signature used when resolving the method.
            args[0] = trackId;
            Object checkMethod = MethodLookup.lookupCached(657497009);
            if (checkMethod == null) {
              int nameLength = 154 - ExpandableListView.getPackedPositionType(0L);
              int kind = 6 - View.MeasureSpec.getMode(0);
              char marker = (char) (62043 - TextUtils.indexOf("", "", 0));
              byte nameKey = keyBytesB[14];
              Object[] nameOut = new Object[1];
              decodeKeyedStringInto(nameKey, nameKey, nameKey, nameOut);
              checkMethod = MethodLookup.resolveMember(nameLength, kind, marker, -1721958865, false,
                  (String) nameOut[0], new Class[] {int.class, int.class, int.class});
            }
            result = (Object[]) ((Method) checkMethod).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps the invoked method's exception; unwrapping makes callers see the
            // underlying Throwable instead of InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Slots 0 and 3 of the result hold int arrays whose first elements are compared; slot 1
          // may be a null String array.
          int expected = ((int[]) result[3])[0];
          int actual = ((int[]) result[0])[0];
          if (actual != expected) {
            List<String> names = new ArrayList<>();
            String[] entries = (String[]) result[1];
            if (entries != null) {
              for (int index = 0; index < entries.length; index++) {
                int entryStep = cursorB + 123;
                cursorA = entryStep % 128;
                int entryParity = entryStep % 2;
                names.add(entries[index]);
              }
            }
            // The divisor is always zero, so a mismatch ends in an ArithmeticException.
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
          }
        }
        // Reached either after a hash match or after the fallback check passes; the channel is
        // opened before being returned.
        transferRtpDataChannel.open(RtpUtils.getIncomingRtpDataSpec(trackId * 2));
        return transferRtpDataChannel;
      }
    } catch (Throwable t) {
      // Lets checked exceptions from reflection leave a method that declares none.
      throw rethrow(t);
    }
  }

  /**
   * Permutes in using the seed, then from index 4 onward replaces each char with the result of a
   * resolved method given that char XOR the char at index % 4, the offset index - 4, and
   * seedValue. The result is the chars after the first four.
   */
  private static void decodeChars(int n, char[] in, Object[] out) {
    try {
      int unused = 2 % 2;
      CharPermuter permuter = new CharPermuter();
      long seed = seedValue ^ 0xDA446EC43D8E9A58L;
      char[] res = CharPermuter.permute(seed, in, n);
      permuter.position = 4;
      int counter = stateStep + 97;
      stateIndex = counter % 128;
      int parity = counter % 2;
      // The advance method moves the permuter's position forward.
      while (permuter.position < res.length) {
        int step = stateStep + 101;
        stateIndex = step % 128;
        int stepParity = step % 2;
        permuter.offset = permuter.position - 4;
        int position = permuter.position;
        long index = ((long) res[permuter.position]) ^
                ((long) res[permuter.position % 4]);
        long offset = (long) permuter.offset;
        long key = seedValue;
        try {
          Object decodeMethod = MethodLookup.lookupCached(-212998403);
          if (decodeMethod == null) {
            int nameLength = TextUtils.indexOf("", '0') + 107;
            int kind = MotionEvent.axisFromString("") + 7;
            char marker = (char) (TextUtils.getOffsetAfter("", 0) + 53785);
            byte nameKey = 0;
            decodeMethod = MethodLookup.resolveMember(nameLength, kind, marker, 1294041955, false,
                decodeKeyedString(nameKey, nameKey, nameKey),
                new Class[] {long.class, long.class, long.class});
          }
          // Each decoded char is written back in place, so later positions read from a partly
          // decoded array; the first four chars stay unchanged and act as the XOR key.
          res[position] = (char) ((Method) decodeMethod).invoke(null, index, offset, key);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        try {
          Object advanceMethod = MethodLookup.lookupCached(1863778244);
          if (advanceMethod == null) {
            advanceMethod = MethodLookup.resolveMember(60 - ExpandableListView.getPackedPositionType(0L),
                Gravity.getAbsoluteGravity(0, 0) + 6,
                (char) (ImageFormat.getBitsPerPixel(0) + 43250), -780494246, false, "",
                new Class[] {Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, permuter, permuter);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      }
      // The four leading key chars are dropped, e.g. a 10-char array yields a 6-char string.
      out[0] = new String(res, 4, res.length - 4);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final RtpDataChannel.Factory createFallbackDataChannelFactory() {
    int unused = 2 % 2;
    // The shared counters advance on every call, so which branch runs depends on earlier calls to
    // this and other methods.
    int counter = cursorB + 79;
    cursorA = counter % 128;
    RtpDataChannel.Factory factory;
    if (counter % 2 != 0) {
      // Both branches obtain the interface's default fallback factory.
      factory = RtpDataChannel.Factory.super.createFallbackDataChannelFactory();
      int crash = 92 / 0;
    } else {
      factory = RtpDataChannel.Factory.super.createFallbackDataChannelFactory();
    }
    int step = cursorA + 33;
    cursorB = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Builds 1 - 2 * byteD bytes, e.g. byteD = -2 gives five. The first byte comes from byteC and
   * each next one subtracts the next keyBytesA entry, with key starting at 3 - 3 * byteB. The
   * String(byte[], int) constructor sets each char's high byte to zero.
   */
  private static String decodeKeyedString(int byteB, short byteC, int byteD) {
    int doubledD = byteD * 2;
    int key = 3 - (byteB * 3);
    int keySum = 67 + (byteC * 2);
    byte[] buf = new byte[1 - doubledD];
    int lastIndex = 0 - doubledD;
    int i = 0;
    if (keyBytesA == null) {
      keySum = -key + lastIndex;
    }
    while (true) {
      buf[i] = (byte) keySum;
      key++;
      if (i == lastIndex) {
        return new String(buf, 0);
      }
      i++;
      keySum += -keyBytesA[key];
    }
  }

  /**
   * Builds size + 1 bytes with size = 20 - 2 * byteB, e.g. byteB = 0 gives 21. The first byte
   * comes from offset, and each next byte is the previous minus keyBytesB[start] plus 3. Reading
   * begins at start = 4 - 4 * byteC, and the result is stored in out[0].
   */
  private static void decodeKeyedStringInto(int byteB, byte byteC, short offset, Object[] out) {
    int i = 0;
    int size = 20 - byteB * 2;
    int start = 4 - byteC * 4;
    int key = 97 + (offset * 4);
    byte[] address = new byte[size + 1];
    if (keyBytesB == null) {
      key = key + (-start) + 3;
      start++;
    }
    while (true) {
      address[i] = (byte) key;
      if (i == size) {
        out[0] = new String(address, 0);
        return;
      }
      i++;
      key = key + (-keyBytesB[start]) + 3;
      start++;
    }
  }

  /** Throws {@code thrown} without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so nothing is converted at run time; declaring a
    // RuntimeException return type lets callers write throw rethrow(t) to satisfy the compiler.
    throw (T) thrown;
  }
}

package com.garvoto;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import org.spongycastle.jcajce.provider.asymmetric.rsa.PSSSignatureSpi;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String LIBRARY_PACKAGE_NAME = "";

  private static final byte[] keyBytes = {};
  private static final int magicOffset;
  private static int stateMarker;
  private static int stateCounter;
  private static final byte[] stringBytes;
  private static final int stringSeed;
  private static int boundaryState;
  private static int stateIndex;
  private static char[] charTable;
  private static long seedValue;

  static {
    magicOffset = 244;
    stateMarker = 0;
    stateCounter = 1;
    stringBytes = new byte[] {};
    stringSeed = 221;
    boundaryState = 0;
    stateIndex = 1;
    charTable = new char[] {};
    seedValue = -801961754512306747L;
  }

  // Decodes length chars of charTable starting at offset through looked-up transforms; result goes to out[0].
  private static void decodeCharSequence(int offset, int length, char xorKey, Object[] out) {
    try {
      int state = (2 % 2);
      IntHolder holder = new IntHolder();
      long[] buffer = new long[length];
      holder.stateIndex = 0;
      {
        int counter = (stateCounter + 3);
        stateMarker = (counter % 0x80);
        int mod = (counter % 2);
      }
      while (holder.stateIndex < length) {
        int index = holder.stateIndex;
        char current = charTable[offset + index];
        long decoded;
        try {
          Object[] args = new Object[] { (int) current };
          Method method = (Method) MethodLookup.getCachedMethod(-723015336);
          if (method == null) {
            method = (Method) MethodLookup.findMethod((112 - View.MeasureSpec.getSize(0)), (TextUtils.indexOf("", "") + 6), (char) (ViewConfiguration.getScrollBarSize() >> 8), 1787546822, false, decodeStringFromBytes((byte) -keyBytes[3], (byte) (-keyBytes[3] + 1), (byte) (-keyBytes[3] + 1)), new Class[] { int.class });
          }
          decoded = (Long) method.invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        long stored = index;
        long keyMix = seedValue;
        long decrypted;
        try {
          Object[] args = new Object[] { decoded, stored, keyMix, (int) xorKey };
          Method method = (Method) MethodLookup.getCachedMethod(-1106379734);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            method = (Method) MethodLookup.findMethod((535 + (android.os.Process.myTid() >> 22)), (3 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1))), (char) (1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1))), 6396340, false, decodeStringFromBytes((byte) -keyBytes[3], (byte) (-keyBytes[3] + 1), keyBytes[3]), new Class[] { long.class, long.class, long.class, int.class });
          }
          decrypted = (Long) method.invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        buffer[index] = decrypted;
        try {
          Object[] args = new Object[] { holder, holder };
          Method method = (Method) MethodLookup.getCachedMethod(-1087935850);
          if (method == null) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            method = (Method) MethodLookup.findMethod((414 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (10 - TextUtils.getCapsMode("", 0, 0)), (char) (1 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))), 21696264, false, decodeStringFromBytes((byte) -keyBytes[3], (byte) (-keyBytes[3] + 1), (byte) (-keyBytes[3] + 1 + 2)), new Class[] { Object.class, Object.class });
          }
          method.invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      char[] result = new char[length];
      holder.stateIndex = 0;
      while (holder.stateIndex < length) {
        result[holder.stateIndex] = (char) buffer[holder.stateIndex];
        try {
          Object[] args = new Object[] { holder, holder };
          Method method = (Method) MethodLookup.getCachedMethod(-1087935850);
          if (method == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            method = (Method) MethodLookup.findMethod((414 - (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1))), (TextUtils.getCapsMode("", 0, 0) + 10), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 21696264, false, decodeStringFromBytes((byte) -keyBytes[3], (byte) (-keyBytes[3] + 1), (byte) (-keyBytes[3] + 1 + 2)), new Class[] { Object.class, Object.class });
          }
          method.invoke(null, args);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      String text = new String(result);
      {
        int counter = (stateCounter + 83);
        stateMarker = (counter % 0x80);
        if ((counter % 2) != 0) {
          int trap = 13 / 0;
          out[0] = text;
          return;
        }
      }
      out[0] = text;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Returns { names, int[]{code}, int[]{check value}, int[]{hash} }.
  public static Object[] buildStackFrames(int code, int argument, int salt) {
    try {
      int state = (2 % 2);
      {
        int counter = (boundaryState + 39);
        stateIndex = (counter % 0x80);
        if ((counter % 2) == 0) {
          throw null;
        }
      }
      String[][] root = new String[1][];
      int time = (int) System.currentTimeMillis();
      int stage = ~time & 0x1476e95c | 0xeb8916a3 & time;
      {
        int counter = (boundaryState + 21);
        stateIndex = (counter % 0x80);
        int mod = (counter % 2);
      }
      int frame0 = (stage & (~code)) | ((~stage) & code);
      long lookedUp;
      try {
        Object[] args = new Object[4];
        args[3] = root;
        args[2] = argument;
        args[1] = new int[] {};
        args[0] = frame0;
        Method method = (Method) MethodLookup.getCachedMethod(1204559816);
        if (method == null) {
          Object[] name = new Object[1];
          fillDecodedString((byte) (stringSeed & 3), stringBytes[10], stringBytes[10], name);
          method = (Method) MethodLookup.findMethod((386 - Gravity.getAbsoluteGravity(0, 0)), (6 - (android.os.Process.myTid() >> 22)), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 5196), -106923434, false, (String) name[0], new Class[] { int.class, int[].class, int.class, String[][].class });
        }
        lookedUp = (Long) method.invoke(null, args);
      } catch (Throwable error) {
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      long bits = -1581765311;
      int pid = android.os.Process.myPid();
      long ones = -1;
      long invertedBits = bits ^ ones;
      long widePid = pid;
      long collected = 236 * bits + 471 * lookedUp + -235 * (lookedUp | (invertedBits | widePid ^ ones) ^ ones)
          + -470 * (lookedUp | (invertedBits | widePid) ^ ones)
          + 235 * ((widePid | (invertedBits | lookedUp)) ^ ones | (lookedUp ^ ones | bits) ^ ones) + 1748774854;
      int high;
      int low;
      int maskBase;
      int maskStep;
      {
        int counter = (boundaryState + 35);
        stateIndex = (counter % 0x80);
        if ((counter % 2) == 0) {
          int notCode = ~code;
          high = (int) (collected >>> 64) & -791878645 + (~(0xf6acda72 | notCode) | ~(0xb3a8cfe2 | code)) * 217
              + (~(0xf6acda72 | code) | 0x853200d) * 217 + (~(0xb3a8cfe2 | notCode) | 0x953258d) * 217;
          low = (int) collected;
          maskBase = 1788275445 + (~(0x35559649 | code) | 0x7500140c) * 672
              + (~(0xcaaa69b6 | notCode) | ~(0x7500140c | code)) * -672;
          maskStep = (~(notCode | 0x8affebf3) | 0x40000004) * 672;
        } else {
          int codeBits = ~(~code | 0x283d824d);
          high = (int) (collected >> 32) & (0x110000 | codeBits) * -970 + 1567530472 + (codeBits | 0x282c824d) * 970;
          low = (int) collected;
          int random = new Random().nextInt();
          maskBase = -1834912107 + (~(0xbda6570a | random) | 0xecaf534b) * 191;
          maskStep = (~(~random | 0xbda6570a) | 0x40090041) * 191;
        }
      }
      int lowMasked = low & maskBase + maskStep;
      int combined = high & lowMasked | high ^ lowMasked;
      int frameValue = (combined | stage) & ~(combined & stage);
      if (frameValue != code) {
        int index = stateIndex;
        int counter = (index ^ 0x45) + ((index & 0x45) << 1);
        boundaryState = (counter % 0x80);
        String[] array;
        Object[] out;
        if ((counter % 2) != 0) {
          array = root[0];
          out = new Object[5];
          out[1] = new int[0];
          out[5] = new int[1];
        } else {
          array = root[0];
          out = new Object[4];
          out[1] = new int[1];
          out[2] = new int[1];
        }
        {
          int tick = (index + 33);
          boundaryState = (tick % 0x80);
          int tickMod = (tick % 2);
        }
        out[3] = new int[1];
        index += 59;
        boundaryState = (index % 0x80);
        int indexMod = (index % 2);
        ((int[]) out[1])[0] = code;
        ((int[]) out[2])[0] = frameValue;
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int notMemory = ~maxMemory;
        int memoryMix = 1575880273 + (~(0x39fe1bbd | notMemory) | 0x8101200) * 220
            + (~(notMemory | 0x291c1b9d) | 0x18f21220) * -440 + (maxMemory | 0x39fe1bbd) * 220;
        int shifted;
        int probe;
        int product;
        {
          int tick = (boundaryState + 45);
          stateIndex = (tick % 0x80);
          if ((tick % 2) == 0) {
            shifted = memoryMix << 16;
            probe = 0;
            product = -589 << shifted >>> (591 << salt);
          } else {
            shifted = ((memoryMix | 0x10) << 1) - (memoryMix ^ 0x10);
            probe = 0;
            int scaledShift = shifted * -589;
            int scaledSalt = -(-(salt * 591));
            product = ((scaledShift & scaledSalt) << 1) + (scaledShift ^ scaledSalt);
          }
        }
        int notSalt = ~salt;
        int notProbe = ~probe;
        int saltAndProbe = ~(notSalt ^ notProbe | notSalt & notProbe);
        int invertedSalt = ~salt;
        int saltNotShifted = ~(invertedSalt & shifted | invertedSalt ^ shifted);
        int saltTerms = saltAndProbe & saltNotShifted | saltAndProbe ^ saltNotShifted;
        int invertedProbe = ~probe;
        int notProbeOrShifted = invertedProbe ^ shifted | invertedProbe & shifted;
        int probeNotShifted = ~notProbeOrShifted;
        int termMask = saltTerms & probeNotShifted | saltTerms ^ probeNotShifted;
        int notShifted = ~shifted;
        int boundary = boundaryState;
        int boundaryStep = (boundary & 0x2b) + (boundary | 0x2b);
        int nextIndex = boundaryStep % 0x80;
        stateIndex = nextIndex;
        int weightedMask = -(-(590 * (~(probe | (notShifted ^ salt | notShifted & salt)) | termMask)));
        int probeAndSalt = ~(notSalt ^ notProbe | notSalt & notProbe);
        int saltMasked = ~(shifted & notSalt | notSalt ^ shifted);
        int combinedTerms = saltMasked & probeAndSalt | probeAndSalt ^ saltMasked;
        int probeWithoutShift = ~notProbeOrShifted;
        int partialSum = (product ^ weightedMask) + ((weightedMask & product) << 1)
            + (combinedTerms & probeWithoutShift | combinedTerms ^ probeWithoutShift) * -1180;
        int correction = -(-((~(notShifted | invertedProbe) | ~(invertedProbe | salt)) * 590));
        int sum = (partialSum ^ correction) + ((correction & partialSum) << 1);
        // xorshift scramble of the sum
        int left13 = sum << 13;
        int mixed13 = left13 & ~sum | ~left13 & sum;
        int right17 = mixed13 >>> 17;
        int mixed17 = ~mixed13 & right17 | ~right17 & mixed13;
        int left5 = mixed17 << 5;
        ((int[]) out[3])[0] = (mixed17 | left5) & ~(mixed17 & left5);
        out[0] = array;
        int finalStep = (nextIndex & 0x45) + (nextIndex | 0x45);
        boundaryState = (finalStep % 0x80);
        if ((finalStep % 2) != 0) {
          throw null;
        }
        return out;
      }
      check: {
        int tapShift;
        int timeoutSign;
        int probe;
        try {
          tapShift = ViewConfiguration.getTapTimeout() >> 16;
          long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          timeoutSign = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
          probe = 0;
        } catch (Exception ignored) {
          break check;
        }
        int scaledSign = timeoutSign * -495;
        int offsetBase = ((scaledSign | 0xffffcfa9) << 1) - (scaledSign ^ 0xffffcfa9);
        int counter = boundaryState + 101;
        int index = stateIndex = counter % 0x80;
        int notSign = ~timeoutSign;
        int signMask = ~(notSign ^ 0xffffffe6 | notSign & ~0x19);
        int invertedSign = ~timeoutSign;
        int signWithoutProbe = ~(invertedSign | probe);
        int probeTerm = -(-((signMask & signWithoutProbe | signMask ^ signWithoutProbe) * 992));
        int lengthBase = ((offsetBase | probeTerm) << 1) - (offsetBase ^ probeTerm);
        int signMaskInverted = ~(invertedSign ^ 0xffffffe6 | invertedSign & ~0x19);
        int next = index + 9;
        boundaryState = next % 0x80;
        int branch = next % 2;
        Class<?> probeClass;
        int nameOffset;
        int argb;
        try {
          Object className;
          if (branch != 0) {
            int signProbeMask = ~(notSign & probe | notSign ^ probe);
            int signProbeTerms = signProbeMask & signMaskInverted | signMaskInverted ^ signProbeMask;
            int notProbe = ~probe;
            int signOrNotProbe = timeoutSign & notProbe | notProbe ^ timeoutSign;
            int signProbeRest = ~(signOrNotProbe & 0x19 | signOrNotProbe ^ 0x19);
            int adjust = -(-496 << (signProbeRest & signProbeTerms | signProbeTerms ^ signProbeRest));
            int divisorBase = -(probe | 0x19);
            int count = (((lengthBase | adjust) << 1) - (adjust ^ lengthBase)) % ((divisorBase ^ 0x1f0) + ((divisorBase & 0x1f0) << 1));
            char key = (char) (ViewConfiguration.getPressedStateDuration() * 71);
            Object[] name = new Object[1];
            decodeCharSequence(tapShift, count, key, name);
            className = name[0];
          } else {
            int signProbeMask = ~(invertedSign ^ probe | invertedSign & probe);
            int signProbeTerms = signProbeMask & signMaskInverted | signMaskInverted ^ signProbeMask;
            int notProbe = ~probe;
            int signOrNotProbe = timeoutSign & notProbe | notProbe ^ timeoutSign;
            int signProbeRest = ~(signOrNotProbe & 0x19 | signOrNotProbe ^ 0x19);
            int adjust = (signProbeRest & signProbeTerms | signProbeTerms ^ signProbeRest) * -496;
            char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] name = new Object[1];
            decodeCharSequence(tapShift, (lengthBase ^ adjust) + ((adjust & lengthBase) << 1) - ~((probe ^ 0x19 | probe & 0x19) * 496) - 1, key, name);
            className = name[0];
          }
          probeClass = Class.forName((String) className);
          int zero = -TextUtils.indexOf("", "");
          int secondProbe = 0;
          int scaledZero = zero * 1773;
          int offsetPart = ((scaledZero | 0xffffa61e) << 1) - (scaledZero ^ 0xffffa61e);
          int notZero = ~zero;
          int notSecondProbe = ~secondProbe;
          int weighted = -(-((~(notZero & ~0x1a | notZero ^ 0xffffffe5) | ~(0xffffffe5 | secondProbe) | ~(notSecondProbe | zero | 0x1a)) * 886));
          int masked = ~(notSecondProbe | 0x1a);
          int invertedSecondProbe = ~secondProbe;
          nameOffset = (offsetPart & weighted) + (weighted | offsetPart) - ~((masked & zero | zero ^ masked) * -1772) - 1
              - ~(~(zero & invertedSecondProbe | invertedSecondProbe ^ zero) * 886) - 1;
          argb = Color.argb(0, 0, 0, 0);
        } catch (Exception ignored) {
          break check;
        }
        int argbScaled = argb * -55;
        int neitherArgbNorCode = ~(argb ^ code | argb & code);
        int nameLength = ((argbScaled | 0xfffffc22) << 1) - (argbScaled ^ 0xfffffc22) + (neitherArgbNorCode & 0x12 | neitherArgbNorCode ^ 0x12) * 56
            + ~(argb ^ 0x12 | argb & 0x12) * -56;
        int current = stateIndex;
        int step = (current & 0x5d) + (current | 0x5d);
        boundaryState = step % 0x80;
        int stepMod = step % 2;
        verify: {
          String[] array;
          int[] requested;
          int[] resolved;
          int[] checksum;
          Object[] out;
          try {
            int notCode = ~code;
            if (stepMod != 0) {
              int adjusted = -(~(notCode | 0x12) | argb);
              int lengthAdjust = -(-((adjusted & 0x38) + (adjusted | 0x38)));
              char key = (char) (Color.green(1) + 38108);
              Object[] name = new Object[1];
              decodeCharSequence(nameOffset, (nameLength ^ lengthAdjust) + ((lengthAdjust & nameLength) << 1), key, name);
              if (probeClass.getDeclaredMethod((String) name[0]).invoke(null) != null) {
                break verify;
              }
            } else {
              int green = -Color.green(0);
              Object[] name = new Object[1];
              decodeCharSequence(nameOffset, nameLength + (~(notCode & 0x12 | notCode ^ 0x12) | argb) * 56,
                  (char) ((green ^ 0x94dc) + ((green & 0x94dc) << 1)), name);
              if (probeClass.getDeclaredMethod((String) name[0]).invoke(null) != null) {
                break verify;
              }
            }
            array = new String[0];
            out = new Object[4];
            requested = new int[1];
            out[1] = requested;
            resolved = new int[1];
            out[2] = resolved;
            checksum = new int[1];
            out[3] = checksum;
          } catch (Exception ignored) {
            break check;
          }
          int latest = stateIndex;
          {
            int tick = (latest & 7) + (latest | 7);
            boundaryState = tick % 0x80;
          }
          requested[0] = code;
          resolved[0] = code;
          {
            int tick = latest + 109;
            boundaryState = tick % 0x80;
          }
          int mixedCode = (~(0xef73eef6 | code) | 0x2141c034) * 449 - 1816127860
              + (0x2141c034 | ~(~code | 0xef73eef6)) * 449;
          int hash = (salt & mixedCode) + (mixedCode | salt);
          // xorshift scramble of the hash
          int left13 = hash << 13;
          int mixed13 = (left13 | hash) & ~(hash & left13);
          int right17 = mixed13 >>> 17;
          int mixed17 = ~mixed13 & right17 | ~right17 & mixed13;
          int left5 = mixed17 << 5;
          int scrambled = ~mixed17 & left5 | ~left5 & mixed17;
          int last = latest + 85;
          boundaryState = last % 0x80;
          if ((last % 2) != 0) {
            checksum[0] = scrambled;
            out[1] = array;
          } else {
            checksum[0] = scrambled;
            out[0] = array;
          }
          return out;
        }
        {
          int boundary = boundaryState;
          int tick = (boundary ^ 0xf) + ((boundary & 0xf) << 1);
          stateIndex = tick % 0x80;
        }
      }
      Object field = MethodLookup.getCachedMethod(2048450408);
      if (field == null) {
        Object[] name = new Object[1];
        fillDecodedString(stringBytes[10], (byte) (stringBytes[10] + 1), (byte) (stringBytes[10] + 1), name);
        field = MethodLookup.findMethod((94 - (ViewConfiguration.getFadingEdgeLength() >> 16)), (6 - (ViewConfiguration.getEdgeSlop() >> 16)), (char) Color.blue(0), -998982922, false, (String) name[0], null);
      }
      int adjustedCode;
      if (((Field) field).getInt(null) != 0) {
        int current = stateIndex;
        int tick = (current & 3) + (current | 3);
        boundaryState = tick % 0x80;
        adjustedCode = tick % 2 != 0 ? code & ~0x45 | ~code & 0x45 : ~(code & 9) & (code | 9);
      } else {
        adjustedCode = code;
      }
      Object sameField = MethodLookup.getCachedMethod(2048450408);
      int flagBits = 16;
      if (sameField == null) {
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int first = 95 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        int tapTimeout = ViewConfiguration.getTapTimeout();
        char marker = (char) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] name = new Object[1];
        fillDecodedString(stringBytes[10], (byte) (stringBytes[10] + 1), (byte) (stringBytes[10] + 1), name);
        sameField = MethodLookup.findMethod(first, (tapTimeout >> 16) + 6, marker, -998982922, false, (String) name[0], null);
      }
      if (((Field) sameField).getInt(null) == 0) {
        flagBits = 0;
      }
      String[] array = new String[0];
      Object[] out = new Object[4];
      int current = stateIndex;
      int counter = ((current | 0x33) << 1) - (current ^ 0x33);
      int boundary = counter % 0x80;
      boundaryState = boundary;
      if ((counter % 2) != 0) {
        out[0] = new int[0];
        out[2] = new int[1];
        out[3] = new int[1];
      } else {
        out[1] = new int[1];
        out[2] = new int[1];
        out[3] = new int[1];
      }
      {
        int tick = ((boundary | 0x45) << 1) - (boundary ^ 0x45);
        stateIndex = tick % 0x80;
      }
      ((int[]) out[1])[0] = code;
      ((int[]) out[2])[0] = adjustedCode;
      int notCode = ~code;
      int codeMix = 709905703 + (0xfdefbf41 | notCode) * -490 + (~(0xdde73701 | code) | 0x20088840) * 490 - 733140864;
      {
        int tick = (boundary & 0x61) + (boundary | 0x61);
        stateIndex = tick % 0x80;
      }
      int flagTerm = flagBits * -419;
      int codeTerm = -(-(codeMix * 421));
      int termSum = (flagTerm ^ codeTerm) + ((flagTerm & codeTerm) << 1);
      {
        int tick = (boundary & 0x33) + (boundary | 0x33);
        stateIndex = tick % 0x80;
      }
      int neitherTerm = 420 * ~(code & codeMix | codeMix ^ code);
      int notFlags = ~flagBits;
      int invertedFlags = ~flagBits;
      int step = (boundary ^ 0x25) + ((boundary & 0x25) << 1);
      int index = stateIndex = step % 0x80;
      int notCodeMix = ~codeMix;
      int flagsAndMix = ~(invertedFlags & notCodeMix | invertedFlags ^ notCodeMix);
      int codeWithoutMix = ~(notCode & codeMix | notCode ^ codeMix);
      int hash = salt - ~-(-((termSum ^ neitherTerm) + ((neitherTerm & termSum) << 1) - ~((notFlags & codeMix | codeMix ^ notFlags) * -420) - 1
          - ~-(-(420 * (codeWithoutMix & flagsAndMix | flagsAndMix ^ codeWithoutMix))) - 1)) - 1;
      // xorshift scramble of the hash
      int left13 = hash << 13;
      int mixed13 = (hash | left13) & ~(hash & left13);
      int right17 = mixed13 >>> 17;
      int mixed17 = ~mixed13 & right17 | ~right17 & mixed13;
      int left5 = mixed17 << 5;
      ((int[]) out[3])[0] = (mixed17 | left5) & ~(mixed17 & left5);
      out[0] = array;
      {
        int tick = index + 81;
        boundaryState = tick % 0x80;
      }
      return out;
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  // Rebuilds a name from keyBytes as a running difference sequence.
  private static String decodeStringFromBytes(byte low, int count, short size) {
    byte[] source = keyBytes;
    int index = (count * 2);
    int value = (((size * 2) + 107 - 2));
    int counter = (low + 4);
    byte[] dest = new byte[index + 1];
    int pos = 0;
    if (source == null) {
      value = -counter + index;
    }
    while (true) {
      int key = (counter + 1);
      dest[pos] = (byte) value;
      if (pos == index) {
        return new String(dest, 0);
      }
      int shift = (pos + 1);
      int offset = (-source[key]);
      value = (value + offset);
      counter = key;
      pos = shift;
    }
  }

  // Rebuilds a name from stringBytes as a running sum sequence; result goes to out[0].
  private static void fillDecodedString(int row, byte offset, short step, Object[] out) {
    int base = row * 32 + 65;
    int limit = step * 20;
    int pos = 24 - offset * 20;
    byte[] src = stringBytes;
    byte[] dest = new byte[limit + 1];
    decode: {
      int delta;
      int next;
      if (src == null) {
        delta = base;
        base = limit;
        next = 0;
      } else {
        int idx = 0;
        dest[idx] = (byte) base;
        next = idx + 1;
        if (idx == limit) {
          break decode;
        }
        delta = src[pos];
      }
      while (true) {
        base = base + delta + 6;
        pos++;
        int idx = next;
        dest[idx] = (byte) base;
        next = idx + 1;
        if (idx == limit) {
          break;
        }
        delta = src[pos];
      }
    }
    out[0] = new String(dest, 0);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

/*
 * Returns a javax.crypto.Cipher for a transformation: with a provider it calls
 * Cipher.getInstance(transformation, provider), without one it calls
 * Cipher.getInstance(transformation) after a reflective preparation pass. That pass builds names
 * with the private decoders over static arrays, gets Field and Method handles from MethodLookup's
 * id-keyed cache (creating them on a miss), stores one matching declared method in a static field
 * and hands it to registrar methods, then splits a returned long into a flags byte and a slot. The
 * static counters, kept in 0..127, change on every pass and their parity picks branches, so
 * behaviour depends on earlier calls.
 */
package com.nimbusds.jose.crypto.impl;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.nimbusds.jose.shaded.jcip.ThreadSafe;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import reflection.MethodLookup;
import app.reflect.CounterHolder;

import okio.Pipe$source$1;

@ThreadSafe
public class CipherHelper {
  /**
   * Source bytes read by decryptString; set once in the static initializer.
   */
  private static final byte[] emptyKeyBuffer;

  private static final int keyBufferSize = 24 << 3;

  /**
   * Written by decodeString as (stateIndexB + constant) % 128; its parity picks the branch taken
   * for each pair.
   */
  private static int stateIndexA = 0;

  /**
   * Partner of stateIndexA; each is rewritten from the other.
   */
  private static int stateIndexB = 1;

  /**
   * Source for decodeFieldName; getInstance also reads elements 7 and 10 of it as seeds for those
   * calls.
   */
  private static final byte[] fallbackBytes;

  private static final int dataOffset = 176;

  /**
   * Source for decodeLookupName; element 4, plus one, seeds the Cipher method name lookup.
   */
  private static final byte[] lookupBytes;

  private static final int lookupOffset = 11 + 7 - 0;

  /**
   * Together with frameCounterB, updated modulo 128 in getInstance; each update reads one counter
   * and writes the other.
   */
  private static int frameCounterA = 0;

  private static int frameCounterB = 1;

  /**
   * keyA and keyC are XORed with a long constant and cut to their low 16 bits by the char cast
   * before use in decodeString.
   */
  private static char keyA = 21128;

  private static char keyB = 32988;

  /**
   * keyB and keyD go to the round function unchanged as its fourth argument.
   */
  private static char keyC = 53206;

  private static char keyD = 51804;

  static {
    // All three arrays are assigned before any static method of the class can run.
    emptyKeyBuffer = new byte[] {};
    fallbackBytes = new byte[] {};
    lookupBytes = new byte[] {};
  }

  /**
   * The whole body sits in one try whose catch passes through sneakyThrow, so checked exceptions
   * from Cipher and any reflective failure reach the caller with their own type.
   */
  public static Cipher getInstance(String transformation, Provider provider)
      throws NoSuchAlgorithmException, NoSuchPaddingException {
    try {
      int unusedParity = 2 % 2;
      // Example: frameCounterA 0 gives 33, so frameCounterB becomes 33 and the odd value lets the
      // call go on; an even sum makes throw null raise a NullPointerException.
      int entryCounter = frameCounterA + 33;
      frameCounterB = entryCounter % 128;
      if (entryCounter % 2 == 0) {
        throw null;
      }
      if (provider == null) {
        // Receives the one entry chosen after the flags/slot split; it is local to this call.
        List<String> methodList = new ArrayList<>();
        int transformationLength;
        // A null transformation counts as length 0; the length later sizes an int array.
        if (transformation != null) {
          transformationLength = transformation.length();
        } else {
          transformationLength = 0;
        }
        // The resolved method takes one String parameter; it becomes the single element of
        // methods, which is passed to the query method below.
        Class<?> cipherClass = Class.forName("javax.crypto.Cipher");
        byte nameSeed = (byte) (lookupBytes[4] + 1);
        Object[] methodNameHolder = new Object[1];
        decodeLookupName(nameSeed, nameSeed, nameSeed, methodNameHolder);
        Method[] methods = {cipherClass.getMethod((String) methodNameHolder[0], String.class)};
        // lookupCached returns the cached handle or null; on null the handle is built by
        // createCached under the same id, and every site using id -1659296527 builds it with the
        // same name seeds, so all of them refer to one Field.
        Object holderField = MethodLookup.lookupCached(-1659296527);
        if (holderField == null) {
          int lookupId = 436 - TextUtils.getOffsetBefore("", 0);
          int lookupArg = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
          char lookupKey = (char) (android.os.Process.myTid() >> 22);
          byte[] nameBytes = fallbackBytes;
          byte firstSeed = (byte) -nameBytes[10];
          byte secondSeed = nameBytes[7];
          Object[] fieldNameHolder = new Object[1];
          decodeFieldName(firstSeed, secondSeed, secondSeed, fieldNameHolder);
          holderField = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 594887023, false,
              (String) fieldNameHolder[0], null);
        }
        // The scan only runs while the static field read through that Field is still null, so once
        // a method is stored later calls skip it.
        if (((Field) holderField).get(null) == null) {
          int scanCounter = frameCounterB + 105;
          frameCounterA = scanCounter % 128;
          int scanParity = scanCounter % 2;
          long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
          // The sign of the packed position picks 436, 437 or 438 as the class lookup id.
          Method[] declaredMethods = ((Class<?>) MethodLookup.lookupClass(
              (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 437,
              (byte) KeyEvent.getModifierMetaStateMask() + 7,
              (char) (ViewConfiguration.getTapTimeout() >> 16))).getDeclaredMethods();
          int methodCount = declaredMethods.length;
          // Looks for a method taking (long, <decoded type>) and registers it in the holder field.
          for (int methodIndex = 0; methodIndex < methodCount; methodIndex++) {
            // Each candidate passes a check first: a decoded no-argument getter is called on the
            // Method to get an int, and a decoded static method taking that int returns a Boolean.
            Method candidate = declaredMethods[methodIndex];
            boolean accepted;
            try {
              int classNameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 24;
              Object[] classNameHolder = new Object[1];
              decodeString(classNameLength, new char[] {}, classNameHolder);
              Class<?> methodClass = Class.forName((String) classNameHolder[0]);
              int getterNameLength = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              Object[] getterNameHolder = new Object[1];
              decodeString(getterNameLength, new char[] {}, getterNameHolder);
              Object[] checkArgs = {((Integer) methodClass.getMethod((String) getterNameHolder[0], null)
                  .invoke(candidate, null)).intValue()};
              int checkClassLength = (android.os.Process.myTid() >> 22) + 26;
              Object[] checkClassHolder = new Object[1];
              decodeString(checkClassLength, new char[] {}, checkClassHolder);
              Class<?> checkClass = Class.forName((String) checkClassHolder[0]);
              int checkNameLength = 8 - TextUtils.indexOf("", "", 0);
              Object[] checkNameHolder = new Object[1];
              decodeString(checkNameLength, new char[] {}, checkNameHolder);
              accepted = (Boolean) checkClass.getMethod((String) checkNameHolder[0], int.class)
                  .invoke(null, checkArgs);
            } catch (Throwable reflectionError) {
              // Reflective calls wrap what the target throws; rethrowing the cause lets the
              // original exception leave the method, and the wrapper itself is rethrown only when
              // it has no cause.
              Throwable cause = reflectionError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw reflectionError;
            }
            if (accepted) {
              int typeCounter = frameCounterB + 69;
              frameCounterA = typeCounter % 128;
              Object returnType;
              // Both branches call a decoded getter on the candidate and differ only in the names
              // and lengths they decode.
              if (typeCounter % 2 != 0) {
                try {
                  int typeClassLength = 51 >>> TextUtils.indexOf("", "");
                  Object[] typeClassHolder = new Object[1];
                  decodeString(typeClassLength, new char[] {}, typeClassHolder);
                  Class<?> typeClass = Class.forName((String) typeClassHolder[0]);
                  int typeNameLength = 52 >> ViewConfiguration.getKeyRepeatDelay() / 46;
                  Object[] typeNameHolder = new Object[1];
                  decodeString(typeNameLength, new char[] {}, typeNameHolder);
                  returnType = typeClass.getMethod((String) typeNameHolder[0], null).invoke(candidate, null);
                } catch (Throwable reflectionError) {
                  Throwable cause = reflectionError.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw reflectionError;
                }
              } else {
                try {
                  int typeClassLength = TextUtils.indexOf("", "") + 24;
                  Object[] typeClassHolder = new Object[1];
                  decodeString(typeClassLength, new char[] {}, typeClassHolder);
                  Class<?> typeClass = Class.forName((String) typeClassHolder[0]);
                  int typeNameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13;
                  Object[] typeNameHolder = new Object[1];
                  decodeString(typeNameLength, new char[] {}, typeNameHolder);
                  returnType = typeClass.getMethod((String) typeNameHolder[0], null).invoke(candidate, null);
                } catch (Throwable reflectionError) {
                  Throwable cause = reflectionError.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw reflectionError;
                }
              }
              // Only candidates whose decoded property equals long.class go on to the parameter
              // check.
              if (long.class.equals(returnType)) {
                Object[] parameterTypes;
                try {
                  int paramClassLength = (byte) KeyEvent.getModifierMetaStateMask() + 25;
                  Object[] paramClassHolder = new Object[1];
                  decodeString(paramClassLength, new char[] {}, paramClassHolder);
                  Class<?> paramClass = Class.forName((String) paramClassHolder[0]);
                  int paramNameLength = 17 - KeyEvent.getDeadChar(0, 0);
                  Object[] paramNameHolder = new Object[1];
                  decodeString(paramNameLength, new char[] {}, paramNameHolder);
                  parameterTypes = (Object[]) paramClass.getMethod((String) paramNameHolder[0], null)
                      .invoke(candidate, null);
                } catch (Throwable reflectionError) {
                  Throwable cause = reflectionError.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw reflectionError;
                }
                // The candidate must take exactly two parameters, the first of them long.
                if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
                  int secondTypeLength = (KeyEvent.getMaxKeyCode() >> 16) + 24;
                  Object[] secondTypeHolder = new Object[1];
                  decodeString(secondTypeLength, new char[] {}, secondTypeHolder);
                  if (Class.forName((String) secondTypeHolder[0]).equals(parameterTypes[1])) {
                    // On a match the candidate is written into the static field, read back through
                    // the same cache id, and passed on.
                    Object storeField = MethodLookup.lookupCached(-1659296527);
                    if (storeField == null) {
                      long threadTime = SystemClock.currentThreadTimeMillis();
                      int lookupId = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 435;
                      int lookupArg = android.os.Process.getGidForName("") + 7;
                      char lookupKey = (char) (AndroidCharacter.getMirror('0') - 48);
                      byte[] nameBytes = fallbackBytes;
                      byte firstSeed = (byte) -nameBytes[10];
                      byte secondSeed = nameBytes[7];
                      Object[] fieldNameHolder = new Object[1];
                      decodeFieldName(firstSeed, secondSeed, secondSeed, fieldNameHolder);
                      storeField = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 594887023, false,
                          (String) fieldNameHolder[0], null);
                    }
                    ((Field) storeField).set(null, candidate);
                    Object readField = MethodLookup.lookupCached(-1659296527);
                    if (readField == null) {
                      // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so lookupId here is
                      // -16776780 + 16777216 = 436, the same id the other creation paths use.
                      int lookupId = -16776780 - Color.rgb(0, 0, 0);
                      long cpuTime = android.os.Process.getElapsedCpuTime();
                      int lookupArg = 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                      char lookupKey = (char) View.resolveSize(0, 0);
                      byte[] nameBytes = fallbackBytes;
                      byte firstSeed = (byte) -nameBytes[10];
                      byte secondSeed = nameBytes[7];
                      Object[] fieldNameHolder = new Object[1];
                      decodeFieldName(firstSeed, secondSeed, secondSeed, fieldNameHolder);
                      readField = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 594887023, false,
                          (String) fieldNameHolder[0], null);
                    }
                    Object storedMethod = ((Field) readField).get(null);
                    try {
                      // Argument order follows the Class array given to createCached: the long 0
                      // first, then the stored Method.
                      Object[] registerArgs = new Object[2];
                      registerArgs[1] = storedMethod;
                      registerArgs[0] = 0L;
                      Object registrar = MethodLookup.lookupCached(1304646653);
                      if (registrar == null) {
                        int lookupId = (android.os.Process.myTid() >> 22) + 436;
                        long elapsed = SystemClock.elapsedRealtime();
                        int lookupArg = 7 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                        char lookupKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte[] nameBytes = fallbackBytes;
                        byte firstSeed = nameBytes[7];
                        byte secondSeed = (byte) -nameBytes[10];
                        Object[] registrarNameHolder = new Object[1];
                        decodeFieldName(firstSeed, secondSeed, secondSeed, registrarNameHolder);
                        registrar = MethodLookup.createCached(lookupId, lookupArg, lookupKey, -206621085, false,
                            (String) registrarNameHolder[0], new Class[] {long.class, Method.class});
                      }
                      ((Long) ((Method) registrar).invoke(null, registerArgs)).longValue();
                      // Stops the scan after the first matching method, so at most one is stored
                      // per call.
                      break;
                    } catch (Throwable registerError) {
                      Throwable cause = registerError.getCause();
                      if (cause != null) {
                        throw cause;
                      }
                      throw registerError;
                    }
                  }
                }
              }
            }
          }
        }
        // Read again outside the scan, so this value is either what the scan stored, what an
        // earlier call stored, or still null when nothing matched.
        Object holderField2 = MethodLookup.lookupCached(-1659296527);
        if (holderField2 == null) {
          int lookupId = 436 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
          int lookupArg = ExpandableListView.getPackedPositionChild(0L) + 7;
          char lookupKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
          byte[] nameBytes = fallbackBytes;
          byte firstSeed = (byte) -nameBytes[10];
          byte secondSeed = nameBytes[7];
          Object[] fieldNameHolder = new Object[1];
          decodeFieldName(firstSeed, secondSeed, secondSeed, fieldNameHolder);
          holderField2 = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 594887023, false,
              (String) fieldNameHolder[0], null);
        }
        Object registeredMethod = ((Field) holderField2).get(null);
        long packedResult;
        try {
          // The stored method, possibly null, is passed as the single Object argument of this
          // registrar.
          Object[] registerArgs = {registeredMethod};
          Object registrar = MethodLookup.lookupCached(-1414347526);
          if (registrar == null) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int lookupId = 437 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
            int lookupArg = View.MeasureSpec.getMode(0) + 6;
            char lookupKey = (char) View.MeasureSpec.getSize(0);
            byte[] nameBytes = fallbackBytes;
            byte firstSeed = nameBytes[7];
            byte secondSeed = (byte) -nameBytes[10];
            Object[] registrarNameHolder = new Object[1];
            decodeFieldName(firstSeed, (byte) (firstSeed + 2), secondSeed, registrarNameHolder);
            registrar = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 366911844, false,
                (String) registrarNameHolder[0], new Class[] {Object.class});
          }
          ((Method) registrar).invoke(null, registerArgs);
          // Arguments match the Class array {int, Method[], List}: 0, the one-element methods
          // array, and null.
          Object[] queryArgs = new Object[3];
          queryArgs[2] = null;
          queryArgs[1] = methods;
          queryArgs[0] = 0;
          Object query = MethodLookup.lookupCached(920929823);
          if (query == null) {
            int lookupId = TextUtils.indexOf("", '0') + 524;
            float pointLength = PointF.length(0.0F, 0.0F);
            int lookupArg = 3 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char lookupKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 7706);
            byte[] nameBytes = fallbackBytes;
            byte firstSeed = nameBytes[7];
            byte secondSeed = (byte) -nameBytes[10];
            Object[] queryNameHolder = new Object[1];
            decodeFieldName(firstSeed, (byte) (firstSeed + 2), secondSeed, queryNameHolder);
            query = MethodLookup.createCached(lookupId, lookupArg, lookupKey, -2004343935, false,
                (String) queryNameHolder[0], new Class[] {int.class, Method[].class, List.class});
          }
          // The query's Long result is the input to the mixing steps below.
          packedResult = (Long) ((Method) query).invoke(null, queryArgs);
        } catch (Throwable queryError) {
          Throwable cause = queryError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw queryError;
        }
        long constant = -1113517249;
        int freeMemory = (int) Runtime.getRuntime().freeMemory();
        long factor = 520;
        long mask = -1;
        long notConstant = constant ^ mask;
        long notResult = packedResult ^ mask;
        long freeMemoryLong = freeMemory;
        long notFree = freeMemoryLong ^ mask;
        long norConstantFree = (constant | freeMemoryLong) ^ mask;
        // Working the bit terms through the eight cases of one bit each of constant, packedResult
        // and freeMemory gives 0, 1 or 2, exactly constant + packedResult, so freeMemory cancels
        // and mixed is packedResult - 1113517249 - 994084588, that is packedResult - 2107601837.
        long mixed = -519 * constant + 521 * packedResult
            + ((notConstant | notResult | notFree) ^ mask | (packedResult | freeMemoryLong) ^ mask) * factor
            + -1040 * ((notResult | notFree) ^ mask | norConstantFree)
            + factor * (norConstantFree | ((notResult | constant) ^ mask | (notConstant | notFree) ^ mask))
            + -994084588;
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        int notTotal = ~totalMemory;
        // Since + binds tighter than & and & tighter than |, this is (high int of mixed & K1) |
        // (low int of mixed & K2); in K1, 0xe73fdfaa is 0xc33dcbaa OR 0x24021400 with no shared
        // bits, so the maxMemory terms always add -490 * 0xc33dcbaa and K1 works out to
        // 0x55AA55AA; K2 is built the same way from totalMemory.
        int decoded = (int) (mixed >> 32) & -1237190742 + (0xe73fdfaa | ~maxMemory) * -490
            + (~(maxMemory | 0xc33dcbaa) | 0x24021400) * 490 + 1404055908 | (int) mixed & 1460347449
            + (~(0xcfac27c6 | notTotal) | 0x85fe2de3 | ~(0x3053d839 | totalMemory)) * -564
            + ~(totalMemory | 0xb5fffdfb) * 1128
            + (~(0x85fe2de3 | notTotal) | 0x85ac25c2) * 564;
        // Top 8 bits become flags and low 24 bits the slot; example: 0x01000000 gives flags 1,
        // slot 0.
        int flags = decoded >>> 24;
        int slot = decoded & 0xffffff;
        int hasFlags;
        if (flags != 0) {
          hasFlags = 1;
        } else {
          hasFlags = 0;
        }
        String entry;
        // methods has one element, so only slot 0 with nonzero flags selects it; other results add
        // a null entry.
        if (hasFlags != 0 && slot < 1) {
          int slotCounter = frameCounterB + 27;
          frameCounterA = slotCounter % 128;
          // An odd counter reads the method and then throws a NullPointerException instead of
          // continuing.
          if (slotCounter % 2 != 0) {
            Method selected = methods[slot];
            throw null;
          }
          Method selected = methods[slot];
          if (selected != null) {
            entry = selected.toString();
          } else {
            entry = null;
          }
        } else {
          entry = null;
        }
        methodList.add(entry);
        // flags is 0..255, so flags + 6 is at least 6 and the product is nonzero exactly when
        // hasFlags is 1.
        flags += 6;
        if (flags * hasFlags != 0) {
          int toastCounter = frameCounterA + 113;
          frameCounterB = toastCounter % 128;
          int toastParity = toastCounter % 2;
          // For any length n, n * (n - 1) is even, so the index works out to -1 and the access
          // throws ArrayIndexOutOfBoundsException before makeText runs; for n 0 the store at index
          // -1 throws first.
          int[] values = new int[transformationLength];
          int lastIndex = transformationLength - 1;
          values[lastIndex] = 1;
          Toast.makeText(null, values[transformationLength * lastIndex % 2 - 1], 1).show();
        }
        // Reached only when flags was 0; the provider is null here, so the default provider lookup
        // is used.
        return Cipher.getInstance(transformation);
      }
      int transformationLength;
      if (transformation != null) {
        transformationLength = transformation.length();
      } else {
        transformationLength = 0;
      }
      // A nonzero result sends the call into the same index expression as above, which throws
      // before the counters change.
      if (Pipe$source$1.accessartificialFrame(new ArrayList<>()) != 0) {
        int[] values = new int[transformationLength];
        int lastIndex = transformationLength - 1;
        values[lastIndex] = 1;
        Toast.makeText(null, values[transformationLength * lastIndex % 2 - 1], 1).show();
        int toastCounter = frameCounterB + 27;
        frameCounterA = toastCounter % 128;
        int toastParity = toastCounter % 2;
      }
      // The provider is known to be non-null on this path.
      return Cipher.getInstance(transformation, provider);
    } catch (Throwable thrown) {
      // The throw keeps flow analysis satisfied; sneakyThrow itself never returns normally.
      throw sneakyThrow(thrown);
    }
  }

  // Decodes the given pairs of chars and stores the first dataLength chars as a string in output[0].
  private static void decodeString(int dataLength, char[] initializationBuffer, Object[] output) {
    try {
      int unusedParity = 2 % 2;
      // The read position lives in a CounterHolder so the reflectively resolved advance method can
      // move it; the loop only ends because that call raises index.
      CounterHolder position = new CounterHolder();
      char[] cipherBuffer = new char[initializationBuffer.length];
      position.index = 0;
      char[] chunk = new char[2];
      while (position.index < initializationBuffer.length) {
        int chunkCounter = stateIndexB + 69;
        stateIndexA = chunkCounter % 128;
        int chunkParity = chunkCounter % 2;
        // Reset for every pair and lowered by 40503 after each round; as an int it goes negative:
        // 58224, then 17721, then -22782.
        int accumulator = 58224;
        int round;
        // With an even counter both halves of the pair are read and all 16 rounds run; with an odd
        // one chunk[0] keeps its old value, chunk[1] is read from element 0 and only 15 rounds
        // run.
        if (chunkParity != 0) {
          chunk[1] = initializationBuffer[position.index];
          int currentIndex = position.index;
          chunk[1] = initializationBuffer[0];
          round = 1;
        } else {
          chunk[0] = initializationBuffer[position.index];
          chunk[1] = initializationBuffer[position.index + 1];
          round = 0;
        }
        // Each round first replaces the right half from the left half, then the left half from the
        // new right half, with a different key for each half.
        while (round < 16) {
          int roundCounter = stateIndexA + 15;
          stateIndexB = roundCounter % 128;
          int roundParity = roundCounter % 2;
          char right = chunk[1];
          char left = chunk[0];
          // + binds tighter than ^, so this is (left + accumulator) ^ ((left << 4) + low 16 bits
          // of keyC ^ constant).
          int mixedLeft = left + accumulator
              ^ (left << 4) + (char) (int) (keyC ^ 0x6ca76092893fc2dL);
          int shiftedLeft = left >>> 5;
          char roundKeyD = keyD;
          char newRight;
          try {
            Object[] roundArgs = new Object[4];
            roundArgs[3] = (int) roundKeyD;
            roundArgs[2] = shiftedLeft;
            roundArgs[1] = mixedLeft;
            roundArgs[0] = (int) right;
            // Both half-rounds share cache id -1840227751 and, on a miss, build it from the same
            // name and four-int signature, so they call one method.
            Object roundFunction = MethodLookup.lookupCached(-1840227751);
            if (roundFunction == null) {
              int lookupId = KeyEvent.keyCodeFromString("") + 392;
              int lookupArg = (KeyEvent.getMaxKeyCode() >> 16) + 10;
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              char lookupKey = (char) (52782
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte zero = (byte) 0;
              roundFunction = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 742145991, false,
                  decryptString(zero, zero, zero),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            // The round method's Character result becomes the new half; unboxing would throw if it
            // returned null.
            newRight = (Character) ((Method) roundFunction).invoke(null, roundArgs);
          } catch (Throwable roundError) {
            Throwable cause = roundError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw roundError;
          }
          chunk[1] = newRight;
          char currentLeft = chunk[0];
          int mixedRight = newRight + accumulator
              ^ (newRight << 4) + (char) (int) (keyA ^ 0x6ca76092893fc2dL);
          int shiftedRight = newRight >>> 5;
          char roundKeyB = keyB;
          char newLeft;
          try {
            Object[] roundArgs = new Object[4];
            roundArgs[3] = (int) roundKeyB;
            roundArgs[2] = shiftedRight;
            roundArgs[1] = mixedRight;
            roundArgs[0] = (int) currentLeft;
            Object roundFunction = MethodLookup.lookupCached(-1840227751);
            if (roundFunction == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              int lookupId = 392 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              long elapsed = SystemClock.elapsedRealtime();
              int lookupArg = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 9;
              char lookupKey = (char) (KeyEvent.getDeadChar(0, 0) + 52783);
              byte zero = (byte) 0;
              roundFunction = MethodLookup.createCached(lookupId, lookupArg, lookupKey, 742145991, false,
                  decryptString(zero, zero, zero),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            newLeft = (Character) ((Method) roundFunction).invoke(null, roundArgs);
          } catch (Throwable roundError) {
            Throwable cause = roundError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw roundError;
          }
          chunk[0] = newLeft;
          accumulator -= 40503;
          round++;
        }
        // The pair is written back at the positions it was read from, before position moves on.
        cipherBuffer[position.index] = chunk[0];
        cipherBuffer[position.index + 1] = chunk[1];
        try {
          // The same holder is passed as both arguments to the advance method.
          Object[] advanceArgs = {position, position};
          Object advance = MethodLookup.lookupCached(874239138);
          if (advance == null) {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lookupId = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 407;
            int lookupArg = 6 - TextUtils.getOffsetAfter("", 0);
            char lookupKey = (char) (-16777216 - Color.rgb(0, 0, 0));
            byte zero = (byte) 0;
            advance = MethodLookup.createCached(lookupId, lookupArg, lookupKey, -1971867332, false,
                decryptString(zero, zero, (byte) (zero + 1)),
                new Class[] {Object.class, Object.class});
          }
          ((Method) advance).invoke(null, advanceArgs);
        } catch (Throwable advanceError) {
          Throwable cause = advanceError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw advanceError;
        }
      }
      // dataLength must not exceed the buffer length, or the String constructor throws
      // StringIndexOutOfBoundsException.
      String result = new String(cipherBuffer, 0, dataLength);
      int resultCounter = stateIndexB + 21;
      stateIndexA = resultCounter % 128;
      // An odd counter throws instead of storing, so output[0] is left unset in that case.
      if (resultCounter % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      output[0] = result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a string from emptyKeyBuffer, subtracting successive bytes from a running value.
  private static String decryptString(short offsetSeed, short indexSeed, byte valueSeed) {
    // Result length is 1 - 3 * offsetSeed; with offsetSeed 0 the loop stores one byte and returns
    // before any buffer read, which is the case for every call in this class.
    int value = valueSeed * 3 + 118;
    byte[] buffer = emptyKeyBuffer;
    int scaledOffset = offsetSeed * 3;
    // Index of the first source byte; each later byte lowers the running value by the source byte.
    int bufferIndex = 4 - indexSeed * 4;
    byte[] resultBuffer = new byte[1 - scaledOffset];
    int lastIndex = 0 - scaledOffset;
    int resultIndex = -1;
    if (buffer == null) {
      int nextIndex = bufferIndex;
      nextIndex++;
      resultIndex = -1;
      value = -bufferIndex + value;
      bufferIndex = nextIndex;
    }
    while (true) {
      resultIndex++;
      resultBuffer[resultIndex] = (byte) value;
      if (resultIndex == lastIndex) {
        // This String constructor makes each char (0 << 8) | (byte & 0xff), so every byte maps to
        // one char from 0 to 255.
        return new String(resultBuffer, 0);
      }
      byte bufferPart = buffer[bufferIndex];
      bufferIndex++;
      value = -bufferPart + value;
    }
  }

  // Builds a string from lookupBytes into lookupResult[0].
  private static void decodeLookupName(short offsetSeed, short lengthSeed, int valueSeed,
      Object[] lookupResult) {
    byte[] buffer = lookupBytes;
    // First output byte is 2 * valueSeed + 103; current starts as the source index 2 * offsetSeed
    // + 4 and then carries the running value.
    int startValue = valueSeed * 2 + 103;
    int scaledLength = lengthSeed * 4;
    int current = offsetSeed * 2 + 4;
    // 11 - 4 * lengthSeed bytes; with lengthSeed 0 that is 11, and lastIndex 10 marks the final
    // write.
    byte[] resultBuffer = new byte[11 - scaledLength];
    int lastIndex = 10 - scaledLength;
    int resultIndex = -1;
    decode: {
      int delta;
      int bufferIndex;
      if (buffer == null) {
        delta = startValue;
        bufferIndex = current;
      } else {
        resultIndex++;
        resultBuffer[resultIndex] = (byte) startValue;
        if (resultIndex == lastIndex) {
          break decode;
        }
        delta = buffer[current];
        bufferIndex = current;
        current = startValue;
      }
      while (true) {
        bufferIndex++;
        // Each next byte is the previous one minus the source byte and minus 3, kept as an int and
        // narrowed to a byte when stored.
        current = current + -delta - 3;
        resultIndex++;
        resultBuffer[resultIndex] = (byte) current;
        if (resultIndex == lastIndex) {
          break;
        }
        delta = buffer[bufferIndex];
      }
    }
    // Uses the same high-byte-zero String constructor as decryptString.
    lookupResult[0] = new String(resultBuffer, 0);
  }

  // Builds a string from fallbackBytes into fieldResult[0].
  private static void decodeFieldName(byte indexSeed, short valueSeed, byte lengthSeed,
      Object[] fieldResult) {
    // Start value is 99 - valueSeed; each later byte adds the next source byte and 6.
    int value = 99 - valueSeed;
    byte[] buffer = fallbackBytes;
    // Length is 17 - 16 * lengthSeed: 17 bytes for seed 0, 1 byte for seed 1, and a negative size,
    // which throws, for seed 2 or more.
    int resultLength = 17 - lengthSeed * 16;
    // The index is raised before each read, so the first byte read is at 20 - 16 * indexSeed.
    int bufferIndex = 19 - indexSeed * 16;
    byte[] resultBuffer = new byte[resultLength];
    int resultIndex;
    if (buffer == null) {
      resultIndex = 0;
      value = bufferIndex + value + 6;
    } else {
      resultIndex = 0;
    }
    while (true) {
      bufferIndex++;
      int nextIndex = resultIndex + 1;
      resultBuffer[resultIndex] = (byte) value;
      // With a length of 1 the initial value is the whole result and no source byte is read.
      if (nextIndex == resultLength) {
        fieldResult[0] = new String(resultBuffer, 0);
        return;
      }
      byte bufferPart = buffer[bufferIndex];
      resultIndex = nextIndex;
      value = value + bufferPart + 6;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure makes the cast unchecked, so the original throwable, checked or not, leaves
    // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

/*
 * Recovers an AES SecretKey from an encoded string using a KeyStore entry. For a PrivateKeyEntry
 * it RSA-unwraps the Base64-decoded bytes. For a SecretKeyEntry it reads a length-prefixed IV and
 * ciphertext and decrypts them with AES-GCM. Before either branch, getAesKey resolves names
 * through decodeString, decodeInto and decodeIntoAlt and reaches a static Field through
 * MethodLookup. When that field is empty, it scans a resolved class for a method to store there,
 * then invokes resolved helpers whose long result is mixed into a packed int whose top byte can
 * abort the call. The static counters stackFrameCounter and stackFrameIndex change along the way,
 * and their parity picks a branch in a few places.
 */
package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay.PayOnlineViewModel;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import reflection.MethodLookup;

public class SecurePreferences implements SharedPreferences {
  /**
   * Byte table whose entries at indexes 7, 10 and 11, some negated, become the keys passed to
   * decodeIntoAlt when MethodLookup has nothing cached.
   */
  private static final byte[] encodedData;
  /**
   * Byte table whose entries at indexes 2, 13, 14, 30 and 36 become the keys passed to decodeInto
   * for a class name and a method name.
   */
  private static final byte[] encodedClassNames;
  /**
   * Paired with stackFrameIndex; each update sets one of them to the other plus a constant, modulo
   * 128, so both stay in 0..127.
   */
  private static int stackFrameCounter;
  /**
   * Written from stackFrameCounter and read back to update it; its parity after an update picks
   * the branch at the RSA unwrap and in the second method scan.
   */
  private static int stackFrameIndex;

  /**
   * @param encodedAesKeyHex AES key, wrapped and Base64-encoded
   * @param masterKey        KeyStore key entry
   * @return decoded AES key
   */
  private static SecretKey getAesKey(String encodedAesKeyHex, KeyStore.Entry masterKey)
      throws GeneralSecurityException {
    // Every Throwable, including checked reflection exceptions, ends in the catch at the bottom
    // and is handed to rethrow$, whose result is what gets thrown.
    try {
      int ignored = 2 % 2;
      // Normalizing an empty meta state gives 0, so the index passed to decodeString is 1493.
      int methodNameIndex = KeyEvent.normalizeMetaState(0) + 1493;
      char[] methodNameChars = {};
      Object[] methodNameOut = new Object[1];
      // decodeString returns its result through the one-element out array. This string is later
      // passed to Class.forName, so it must name a loadable class.
      decodeString(methodNameIndex, methodNameChars, methodNameOut);
      String methodName = (String) methodNameOut[0];
      // Receives exactly one entry at the end of the first check: a method's toString or null.
      List methodStrings = new ArrayList<>();
      byte[] classNames = encodedClassNames;
      byte classKey = (byte) -classNames[13];
      byte classKey1 = (byte) classNames[36];
      byte classKey2 = (byte) classNames[2];
      Object[] classOut = new Object[1];
      // decodeInto writes the class name into classOut; Class.forName fails with
      // ClassNotFoundException if that class cannot be loaded.
      decodeInto(classKey, classKey1, classKey2, classOut);
      Class<?> targetClass = Class.forName((String) classOut[0]);
      byte targetKey = (byte) -classNames[14];
      byte targetKey1 = (byte) classNames[30];
      Object[] targetOut = new Object[1];
      decodeInto(targetKey, targetKey1, (byte) targetKey1, targetOut);
      // One-element array holding a public method of targetClass that takes a single String. It is
      // passed to the second helper call and indexed by the slot taken from the packed value.
      Method[] methods = {targetClass.getMethod((String) targetOut[0], String.class)};
      // findCached returns null when nothing is stored under this id. In that case resolveMember
      // builds the member from an id, a length, a char key, a second id and a name from
      // decodeIntoAlt. The result is used as a static Field.
      Object cachedField = MethodLookup.findCached(-1659296527);
      if (cachedField == null) {
        // packed position 0 is a group position, so getPackedPositionChild returns -1 and the id
        // is 436. The usual timeouts shifted right by 16 give 0, so the length is 6 and the key is
        // char 0. Every resolution of id -1659296527 below arrives at the same 436, 6, 0 triple by
        // different expressions.
        int memberId = ExpandableListView.getPackedPositionChild(0L) + 437;
        int memberLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
        char memberKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        byte[] data = encodedData;
        byte dataKey = (byte) data[7];
        byte dataKey1 = (byte) data[10];
        Object[] memberOut = new Object[1];
        decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
        cachedField = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                 (String) memberOut[0], null);
      }
      // Set only when a helper invoked inside the check block throws; the code after the block
      // unwraps its cause and rethrows.
      Throwable failure;
      // Breaking out of this block with failure set skips the key derivation and goes straight to
      // the rethrow near the end.
      check: {
        // Registers the first matching helper method when none is registered yet
        if (((Field) cachedField).get(null) == null) {
          // The trimmed length of an empty string is 0, so the class id is 436.
          // AudioTrack.getMaxVolume returns 1.0, so the length is 7 - 1 = 6. The touch slop
          // shifted right by 8 is 0.
          int classId = 436 - TextUtils.getTrimmedLength("");
          float maxVolume = AudioTrack.getMaxVolume();
          Method[] declaredMethods = ((Class) MethodLookup.resolveClass(classId,
                                                                       7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                                       (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getDeclaredMethods();
          int methodCount = declaredMethods.length;
          int index = 0;
          // Walks the declared methods in array order and accepts the first one that passes three
          // tests. First, an int read from the method is accepted by a static boolean check.
          // Second, a value read from the method equals long.class. Third, a two-element array
          // read from the method holds long.class and the class named by methodName.
          while (index < methodCount) {
            Method method = declaredMethods[index];
            Throwable reflectionError;
            // Any reflection error inside this block jumps past the loop body to the code that
            // rethrows that error's cause, or the error itself.
            scan: {
              boolean booleanValue;
              try {
                Class<?> methodClass = Class.forName(methodName);
                // The pressed-state duration shifted right by 16 is 0, so the index is 39293. The
                // second scan reaches the same value as 0 + 39293.
                int getterIndex = 39293 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] getterChars = {};
                Object[] getterOut = new Object[1];
                decodeString(getterIndex, getterChars, getterOut);
                Object[] getterResult = {((Integer) methodClass.getMethod((String) getterOut[0], null).invoke(method, null))
                                             .intValue()};
                // Process ids stay below 2^22, so the shift gives 0 and the index is 2953. The
                // second scan gets it as -1 + 2954.
                int checkClassIndex = 2953 - (android.os.Process.myPid() >> 22);
                char[] checkClassChars = {};
                Object[] checkClassOut = new Object[1];
                decodeString(checkClassIndex, checkClassChars, checkClassOut);
                Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                int checkIndex = 46261 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char[] checkChars = {};
                Object[] checkOut = new Object[1];
                decodeString(checkIndex, checkChars, checkOut);
                booleanValue = (Boolean) checkClass.getMethod((String) checkOut[0], int.class).invoke(null, getterResult);
              } catch (Throwable caught) {
                reflectionError = caught;
                break scan;
              }
              if (booleanValue) {
                // stackFrameIndex becomes (stackFrameCounter + 121) mod 128. For example, a
                // counter of 10 gives 131 mod 128 = 3.
                int counter = stackFrameCounter + 121;
                stackFrameIndex = counter % 128;
                int parity = counter % 2;
                Class<Long> longType = long.class;
                Object typeResult;
                try {
                  Class<?> methodClass = Class.forName(methodName);
                  // '0' has no mirror character, so getMirror returns it unchanged (48), and the
                  // index is 56441 - 48 = 56393. This matches the value computed in the second
                  // scan.
                  int typeIndex = 56441 - AndroidCharacter.getMirror('0');
                  char[] typeChars = {};
                  Object[] typeOut = new Object[1];
                  decodeString(typeIndex, typeChars, typeOut);
                  typeResult = methodClass.getMethod((String) typeOut[0], null).invoke(method, null);
                } catch (Throwable caught) {
                  reflectionError = caught;
                  break scan;
                }
                if (longType.equals(typeResult)) {
                  Object[] types;
                  try {
                    Class<?> methodClass = Class.forName(methodName);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Uptime is positive once the system is running, so the sign term is 1 and the
                    // index is 56333. The second scan gets the same value from the volume sign.
                    int typesIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 56332;
                    char[] typesChars = {};
                    Object[] typesOut = new Object[1];
                    decodeString(typesIndex, typesChars, typesOut);
                    types = (Object[]) methodClass.getMethod((String) typesOut[0], null).invoke(method, null);
                  } catch (Throwable caught) {
                    reflectionError = caught;
                    break scan;
                  }
                  // Only a candidate whose array holds exactly two entries can match. The first
                  // must be long.class and the second the class loaded from methodName.
                  if (types.length == 2) {
                    int counter1 = stackFrameIndex + 91;
                    stackFrameCounter = counter1 % 128;
                    int parity1 = counter1 % 2;
                    if (long.class.equals(types[0]) && Class.forName(methodName).equals(types[1])) {
                      Object field = MethodLookup.findCached(-1659296527);
                      if (field == null) {
                        int memberId = 435 - TextUtils.indexOf("", '0', 0);
                        int memberLength = 6 - TextUtils.getOffsetBefore("", 0);
                        char memberKey = (char) (TextUtils.indexOf("", '0') + 1);
                        byte[] data = encodedData;
                        byte dataKey = (byte) data[7];
                        byte dataKey1 = (byte) data[10];
                        Object[] memberOut = new Object[1];
                        decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                        field = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                           (String) memberOut[0], null);
                      }
                      ((Field) field).set(null, method);
                      Object field1 = MethodLookup.findCached(-1659296527);
                      if (field1 == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int memberId = 437 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        int memberLength = Color.blue(0) + 6;
                        char memberKey = (char) View.getDefaultSize(0, 0);
                        byte[] data = encodedData;
                        byte dataKey = (byte) data[7];
                        byte dataKey1 = (byte) data[10];
                        Object[] memberOut = new Object[1];
                        decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                        field1 = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                            (String) memberOut[0], null);
                      }
                      Object registered = ((Field) field1).get(null);
                      try {
                        Object[] args = new Object[2];
                        args[1] = registered;
                        args[0] = 0L;
                        Object[] callArgs = args;
                        Object callTarget = MethodLookup.findCached(1304646653);
                        if (callTarget == null) {
                          int memberId = 436 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                          int memberLength = 5 - TextUtils.indexOf("", '0', 0, 0);
                          char memberKey = (char) Color.argb(0, 0, 0, 0);
                          byte[] data = encodedData;
                          byte dataKey = (byte) -data[10];
                          byte dataKey1 = (byte) -data[11];
                          Object[] memberOut = new Object[1];
                          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                          callTarget = MethodLookup.resolveMember(memberId, memberLength, memberKey, -206621085, false,
                                                                  (String) memberOut[0], new Class[]{long.class, Method.class});
                        }
                        ((Long) ((Method) callTarget).invoke(null, callArgs)).longValue();
                        // Leaves the scan loop after the first match, so later declared methods
                        // are never examined.
                        break;
                      } catch (Throwable caught) {
                        // A failure in the helper call ends the whole check block rather than just
                        // the scan.
                        failure = caught;
                        break check;
                      }
                    }
                  }
                }
              }
              // A non-matching candidate just advances the index; only reflection errors leave
              // through the rethrow below.
              index++;
              continue;
            }
            // Errors from Method.invoke arrive wrapped, so the cause is thrown when present so
            // that the underlying exception surfaces.
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw reflectionError;
          }
        }
        // Runs whether or not the scan ran, so the field value passed on is either the one found
        // earlier or the one just stored.
        Object cachedField1 = MethodLookup.findCached(-1659296527);
        if (cachedField1 == null) {
          // axisFromString returns -1 for an unknown label such as "", so the id is 435 + 1 = 436.
          // A max volume of 1.0 gives a length of 6.
          int memberId = 435 - MotionEvent.axisFromString("");
          float maxVolume = AudioTrack.getMaxVolume();
          int memberLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
          char memberKey = (char) View.getDefaultSize(0, 0);
          byte[] data = encodedData;
          byte dataKey = (byte) data[7];
          byte dataKey1 = (byte) data[10];
          Object[] memberOut = new Object[1];
          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
          cachedField1 = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                    (String) memberOut[0], null);
        }
        Object registeredMethod = ((Field) cachedField1).get(null);
        long checkValue;
        try {
          Object[] registerArgs = {registeredMethod};
          // Resolves a static helper taking one Object and calls it with the field's value. It
          // then resolves a second helper taking (int, Method[], List), calls it with 0, methods
          // and null, and keeps its Long result as checkValue.
          Object register = MethodLookup.findCached(-1414347526);
          if (register == null) {
            int memberId = 436 - Gravity.getAbsoluteGravity(0, 0);
            int memberLength = 6 - (android.os.Process.myPid() >> 22);
            char memberKey = (char) Gravity.getAbsoluteGravity(0, 0);
            byte[] data = encodedData;
            byte dataKey = (byte) -data[10];
            byte dataKey1 = (byte) -data[11];
            Object[] memberOut = new Object[1];
            // Passing dataKey + 1 rather than dataKey as the second key yields a different name
            // than the (long, Method) helper lookup.
            decodeIntoAlt(dataKey, (byte) (dataKey + 1), dataKey1, memberOut);
            register = MethodLookup.resolveMember(memberId, memberLength, memberKey, 366911844, false,
                                                  (String) memberOut[0], new Class[]{Object.class});
          }
          ((Method) register).invoke(null, registerArgs);
          Object[] hashArgs = new Object[3];
          hashArgs[2] = null;
          hashArgs[1] = methods;
          hashArgs[0] = 0;
          Object[] hashCallArgs = hashArgs;
          Object hash = MethodLookup.findCached(920929823);
          if (hash == null) {
            // The fling velocity shifted right by 16 is 0, so the id is 523. Thread CPU time is
            // never below -1, so the length is 1 + 2 = 3. Color.argb(0, 0, 0, 0) is 0, so the key
            // is char 7705.
            int memberId = 523 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int memberLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
            char memberKey = (char) (7705 - Color.argb(0, 0, 0, 0));
            byte[] data = encodedData;
            byte dataKey = (byte) -data[10];
            byte dataKey1 = (byte) -data[11];
            Object[] memberOut = new Object[1];
            decodeIntoAlt(dataKey, (byte) (dataKey + 1), dataKey1, memberOut);
            hash = MethodLookup.resolveMember(memberId, memberLength, memberKey, -2004343935, false,
                                              (String) memberOut[0], new Class[]{int.class, Method[].class, List.class});
          }
          checkValue = (Long) ((Method) hash).invoke(null, hashCallArgs);
        } catch (Throwable caught) {
          failure = caught;
          break check;
        }
        // Mixes the check value into a packed word: top byte is a tag, the rest a slot index
        long mixConstant = -382084216;
        // Only the low 32 bits of uptime enter the expression, sign-extended to long.
        int uptime = (int) SystemClock.uptimeMillis();
        long allBits = -1;
        long invertedCheck = checkValue ^ allBits;
        long uptimeLong = uptime;
        long invertedUptime = uptimeLong ^ allBits;
        // Combines checkValue, mixConstant and the uptime through additions of bitwise terms. Its
        // upper and lower 32-bit halves are then masked separately into packed.
        long mixed = 50 * mixConstant + -97 * checkValue
                     + 98 * ((invertedCheck | invertedUptime) ^ allBits | (invertedCheck | mixConstant) ^ allBits)
                     + -49 * (invertedCheck | (mixConstant ^ allBits | invertedUptime) ^ allBits | (mixConstant | uptimeLong) ^ allBits)
                     + 49 * ((invertedCheck | uptimeLong) ^ allBits | (checkValue | mixConstant) ^ allBits)
                     + -1725517621;
        // The random value and the heap size only shape the two masks applied to the halves of
        // mixed. The outcome that matters is the tag taken from packed.
        int random = new Random().nextInt();
        int invertedRandom = ~random;
        int randomMask = ~(0x72df5a85 | random);
        int totalMemory = (int) Runtime.getRuntime().totalMemory();
        int invertedMemory = ~totalMemory;
        int packed = (int) (long) ((int) (mixed >> 32) & -334238508 + (~(0x37764fcf | invertedRandom) | randomMask) * 1150
                                   + (~(0x8d20a57a | invertedRandom) | randomMask) * -575
                                   + (~(random | 0x37764fcf) | ~(invertedRandom | 0xc889b030)) * 575
                                   | (int) mixed & -1287339259 + ~(0x1c793f6e | invertedMemory) * -560
                                   + ~(totalMemory | 0x7e7bbf7e) * -560
                                   + (~(0x8ddc6ae7 | invertedMemory) | 0x10211508) * 560);
        // Splits packed into an unsigned top byte, 0..255, and a 24-bit slot. For example, packed
        // 0x00000000 gives tag 0, slot 0 and hasTag 0.
        int tag = packed >>> 24;
        int slot = packed & 0xffffff;
        int hasTag;
        if (tag != 0) {
          int counter = stackFrameIndex + 5;
          stackFrameCounter = counter % 128;
          int parity = counter % 2;
          hasTag = 1;
        } else {
          hasTag = 0;
        }
        String methodString;
        if (hasTag != 0) {
          int counter = stackFrameIndex;
          int counter1 = counter + 111;
          stackFrameCounter = counter1 % 128;
          int parity = counter1 % 2;
          // Because the slot is masked to 24 bits it is never negative, so the only index reaching
          // the one-element methods array is 0.
          if (slot < 1) {
            Method method = methods[slot];
            if (method != null) {
              counter += 81;
              stackFrameCounter = counter % 128;
              int parity1 = counter % 2;
              methodString = method.toString();
            } else {
              methodString = null;
            }
          } else {
            methodString = null;
          }
        } else {
          methodString = null;
        }
        methodStrings.add(methodString);
        // With hasTag 0 the product is 0 and execution continues. With hasTag 1 the tag is at
        // least 1, so the product is at least 7. For example, tag 3 gives (3 + 6) * 1 = 9, which
        // triggers the abort. Continuing therefore requires a tag of 0.
        tag += 6;
        // A non-zero tag aborts
        if (tag * hasTag != 0) {
          // Throwing null raises a NullPointerException, which reaches the outer catch and
          // rethrow$.
          throw null;
        }
        // All-ones mask reused as the complement operand in the key-constructor mixing below.
        long mask = allBits;
        // Asymmetric master key: the AES key is RSA-wrapped
        if (masterKey instanceof KeyStore.PrivateKeyEntry) {
          int counter = stackFrameIndex + 113;
          stackFrameCounter = counter % 128;
          Key key;
          // The parity of the updated counter chooses the Base64 flags. Flag 3 is NO_PADDING |
          // NO_WRAP and flag 2 is NO_WRAP. Cipher mode 4 is UNWRAP_MODE, and key type 3 is
          // SECRET_KEY, so the unwrapped key is a SecretKey.
          if (counter % 2 != 0) {
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(4, ((KeyStore.PrivateKeyEntry) masterKey).getPrivateKey());
            key = instance.unwrap(Base64.decode(encodedAesKeyHex, 3), "AES", 3);
          } else {
            Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            instance.init(4, ((KeyStore.PrivateKeyEntry) masterKey).getPrivateKey());
            key = instance.unwrap(Base64.decode(encodedAesKeyHex, 2), "AES", 3);
          }
          return (SecretKey) key;
        }
        // Any entry that is neither a private-key nor a secret-key entry, such as a certificate
        // entry, is rejected with its simple class name in the message.
        if (!(masterKey instanceof KeyStore.SecretKeyEntry)) {
          throw new UnsupportedOperationException(
              "MasterKey type=" + masterKey.getClass().getSimpleName() + " is not supported!");
        }
        List constructorStrings = new ArrayList<>();
        // Length of the encoded key string, or 0 for null. It only ever becomes the message of the
        // RuntimeException thrown when the second tag check fails.
        int length = encodedAesKeyHex != null ? encodedAesKeyHex.length() : 0;
        // One-element array holding SecretKeySpec's (byte[], String) constructor. It plays the
        // role that methods played in the first check, and slot1 indexes it.
        Constructor[] constructors = {Class.forName("javax.crypto.spec.SecretKeySpec")
                                          .getDeclaredConstructor(byte[].class, String.class)};
        Object cachedField2 = MethodLookup.findCached(-1659296527);
        if (cachedField2 == null) {
          int memberId = View.MeasureSpec.getMode(0) + 436;
          int memberLength = 5 - TextUtils.lastIndexOf("", '0');
          char memberKey = (char) View.MeasureSpec.getSize(0);
          byte[] data = encodedData;
          byte dataKey = (byte) data[7];
          byte dataKey1 = (byte) data[10];
          Object[] memberOut = new Object[1];
          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
          cachedField2 = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                    (String) memberOut[0], null);
        }
        int savedLength;
        keyCheck: {
          // Repeats the first method scan against the same static field. Here the parity of an
          // updated counter decides whether types[1] or types[0] is compared with long.class. A
          // match leaves through the keyCheck label.
          if (((Field) cachedField2).get(null) == null) {
            int counter = stackFrameCounter + 99;
            stackFrameIndex = counter % 128;
            int parity = counter % 2;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Method[] declaredMethods = ((Class) MethodLookup.resolveClass(436
                                                                         - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                                                         KeyEvent.getDeadChar(0, 0) + 6, (char) View.MeasureSpec.getMode(0)))
                                           .getDeclaredMethods();
            int methodCount = declaredMethods.length;
            int index = 0;
            while (index < methodCount) {
              Method method = declaredMethods[index];
              Throwable reflectionError;
              scan: {
                Method[] savedMethods;
                int savedCount;
                boolean booleanValue;
                try {
                  Class<?> methodClass = Class.forName(methodName);
                  int getterIndex = View.getDefaultSize(0, 0) + 39293;
                  char[] getterChars = {};
                  // Loop state is copied into these locals inside the try and restored before the
                  // next iteration.
                  savedMethods = declaredMethods;
                  savedCount = methodCount;
                  Object[] getterOut = new Object[1];
                  decodeString(getterIndex, getterChars, getterOut);
                  Object[] getterResult = {((Integer) methodClass.getMethod((String) getterOut[0], null).invoke(method, null))
                                               .intValue()};
                  int checkClassIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 2954;
                  char[] checkClassChars = {};
                  Object[] checkClassOut = new Object[1];
                  decodeString(checkClassIndex, checkClassChars, checkClassOut);
                  Class<?> checkClass = Class.forName((String) checkClassOut[0]);
                  int checkIndex = 46261 - View.resolveSize(0, 0);
                  char[] checkChars = {};
                  // savedLength is set here on the scan path and at the end of keyCheck otherwise,
                  // so it is assigned before the RuntimeException can read it.
                  savedLength = length;
                  Object[] checkOut = new Object[1];
                  decodeString(checkIndex, checkChars, checkOut);
                  booleanValue = (Boolean) checkClass.getMethod((String) checkOut[0], int.class).invoke(null, getterResult);
                } catch (Throwable caught) {
                  reflectionError = caught;
                  break scan;
                }
                if (booleanValue) {
                  Class<Long> longType = long.class;
                  Object typeResult;
                  try {
                    Class<?> methodClass = Class.forName(methodName);
                    int typeIndex = 56393 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char[] typeChars = {};
                    Object[] typeOut = new Object[1];
                    decodeString(typeIndex, typeChars, typeOut);
                    typeResult = methodClass.getMethod((String) typeOut[0], null).invoke(method, null);
                  } catch (Throwable caught) {
                    reflectionError = caught;
                    break scan;
                  }
                  if (longType.equals(typeResult)) {
                    Object[] types;
                    try {
                      Class<?> methodClass = Class.forName(methodName);
                      float maxVolume = AudioTrack.getMaxVolume();
                      int typesIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56332;
                      char[] typesChars = {};
                      Object[] typesOut = new Object[1];
                      decodeString(typesIndex, typesChars, typesOut);
                      types = (Object[]) methodClass.getMethod((String) typesOut[0], null).invoke(method, null);
                    } catch (Throwable caught) {
                      reflectionError = caught;
                      break scan;
                    }
                    if (types.length == 2) {
                      int counter1 = stackFrameCounter + 83;
                      stackFrameIndex = counter1 % 128;
                      if ((counter1 % 2 == 0 ? long.class.equals(types[1]) : long.class.equals(types[0]))
                          && Class.forName(methodName).equals(types[1])) {
                        Object field = MethodLookup.findCached(-1659296527);
                        if (field == null) {
                          int memberId = 435 - TextUtils.lastIndexOf("", '0', 0, 0);
                          // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the length is
                          // -16777210 + 16777216 = 6.
                          int memberLength = -16777210 - Color.rgb(0, 0, 0);
                          char memberKey = (char) View.getDefaultSize(0, 0);
                          byte[] data = encodedData;
                          byte dataKey = (byte) data[7];
                          byte dataKey1 = (byte) data[10];
                          Object[] memberOut = new Object[1];
                          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                          field = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                             (String) memberOut[0], null);
                        }
                        ((Field) field).set(null, method);
                        Object field1 = MethodLookup.findCached(-1659296527);
                        if (field1 == null) {
                          int memberId = 436 - View.resolveSize(0, 0);
                          int memberLength = 6 - Color.blue(0);
                          char memberKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                          byte[] data = encodedData;
                          byte dataKey = (byte) data[7];
                          byte dataKey1 = (byte) data[10];
                          Object[] memberOut = new Object[1];
                          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                          field1 = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                              (String) memberOut[0], null);
                        }
                        Object registered = ((Field) field1).get(null);
                        try {
                          Object[] args = new Object[2];
                          args[1] = registered;
                          args[0] = 0L;
                          Object[] callArgs = args;
                          Object callTarget = MethodLookup.findCached(1304646653);
                          if (callTarget == null) {
                            int memberId = 436 - View.MeasureSpec.getMode(0);
                            int memberLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                            char memberKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            byte[] data = encodedData;
                            byte dataKey = (byte) -data[10];
                            byte dataKey1 = (byte) -data[11];
                            Object[] memberOut = new Object[1];
                            decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
                            callTarget = MethodLookup.resolveMember(memberId, memberLength, memberKey, -206621085, false,
                                                                    (String) memberOut[0], new Class[]{long.class, Method.class});
                          }
                          ((Long) ((Method) callTarget).invoke(null, callArgs)).longValue();
                          // Exits keyCheck directly, skipping the assignment at its end;
                          // savedLength was already set inside the loop body.
                          break keyCheck;
                        } catch (Throwable caught) {
                          failure = caught;
                          break check;
                        }
                      }
                    }
                  }
                }
                index++;
                declaredMethods = savedMethods;
                methodCount = savedCount;
                length = savedLength;
                continue;
              }
              Throwable cause = reflectionError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw reflectionError;
            }
          }
          savedLength = length;
        }
        Object cachedField3 = MethodLookup.findCached(-1659296527);
        if (cachedField3 == null) {
          int memberId = 435 - ExpandableListView.getPackedPositionChild(0L);
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int memberLength = 6 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
          char memberKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
          byte[] data = encodedData;
          byte dataKey = (byte) data[7];
          byte dataKey1 = (byte) data[10];
          Object[] memberOut = new Object[1];
          decodeIntoAlt(dataKey, (byte) dataKey, dataKey1, memberOut);
          cachedField3 = MethodLookup.resolveMember(memberId, memberLength, memberKey, 594887023, false,
                                                    (String) memberOut[0], null);
        }
        // The field value handed to the one-Object helper, as in the first check.
        Object registeredConstructor = ((Field) cachedField3).get(null);
        long constructorCheck;
        try {
          Object[] registerArgs = {registeredConstructor};
          Object register = MethodLookup.findCached(-1414347526);
          if (register == null) {
            int memberId = 436 - Gravity.getAbsoluteGravity(0, 0);
            int memberLength = 6 - (android.os.Process.myTid() >> 22);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The zoom controls timeout is positive, so the sign term is 1 and the key is char 0.
            char memberKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            byte[] data = encodedData;
            byte dataKey = (byte) -data[10];
            byte dataKey1 = (byte) -data[11];
            Object[] memberOut = new Object[1];
            decodeIntoAlt(dataKey, (byte) (dataKey + 1), dataKey1, memberOut);
            register = MethodLookup.resolveMember(memberId, memberLength, memberKey, 366911844, false,
                                                  (String) memberOut[0], new Class[]{Object.class});
          }
          ((Method) register).invoke(null, registerArgs);
          Object[] hashArgs = new Object[3];
          hashArgs[2] = null;
          hashArgs[1] = constructors;
          hashArgs[0] = 0;
          Object[] hashCallArgs = hashArgs;
          // The (int, Constructor[], List) helper is called with 0, constructors and null. Its
          // Long result feeds the second mixing.
          Object hash = MethodLookup.findCached(659037716);
          if (hash == null) {
            int memberId = 523 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int memberLength = TextUtils.getOffsetBefore("", 0) + 3;
            // indexOf on an empty string returns -1, so the key is 7705, matching the first
            // helper's key. The length is 0 + 3 = 3.
            char memberKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 7706);
            byte[] data = encodedData;
            byte dataKey = (byte) -data[10];
            byte dataKey1 = (byte) data[7];
            byte dataKey2 = (byte) -data[11];
            Object[] memberOut = new Object[1];
            // Unlike the earlier lookups, all three keys here come from different table entries.
            decodeIntoAlt(dataKey, dataKey1, dataKey2, memberOut);
            hash = MethodLookup.resolveMember(memberId, memberLength, memberKey, -1725662326, false,
                                              (String) memberOut[0], new Class[]{int.class, Constructor[].class, List.class});
          }
          constructorCheck = (Long) ((Method) hash).invoke(null, hashCallArgs);
        } catch (Throwable caught) {
          failure = caught;
          break check;
        }
        long keyConstant = 895465148;
        int myUid = android.os.Process.myUid();
        long factor = -755;
        // Bitwise combinations of constructorCheck with keyConstant and the calling uid feed a
        // weighted sum, mixed1, whose halves are masked into packed1.
        long combined = (keyConstant ^ mask | constructorCheck ^ mask) ^ mask;
        long merged = constructorCheck | keyConstant;
        long uidLong = myUid;
        long mixed1 = -2052548273 + (factor * keyConstant + factor * constructorCheck + 1512 * combined
                                     + -756 * (combined | (merged | uidLong) ^ mask)
                                     + 756 * (mask ^ uidLong | merged));
        // The process id and a fresh random value only shape the masks applied to mixed1's halves.
        int myPid = android.os.Process.myPid();
        int random1 = new Random().nextInt();
        int packed1 = (int) (long) ((int) mixed1
                                    & ~(0x234f8f80 | random1) * 420 - 1561075719 + (~(~random1 | 0x234f8f80) | 0x3060a80) * 420
                                    | (int) (mixed1 >> 32) & -229371718 + (~(0x9df56952 | myPid) | ~(0xf39fbefd | myPid)) * 69
                                    + (~(myPid | 0x720b96ed) | (~(0x1c614142 | myPid) | 0x81942810)) * -69 + 1346703680);
        // Same split as before: an unsigned top byte as tag1 and the low 24 bits as slot1.
        int tag1 = packed1 >>> 24;
        int slot1 = packed1 & 0xffffff;
        int hasTag1;
        if (tag1 != 0) {
          int counter = stackFrameIndex + 117;
          stackFrameCounter = counter % 128;
          int parity = counter % 2;
          hasTag1 = 1;
        } else {
          hasTag1 = 0;
        }
        String constructorString;
        if (hasTag1 != 0) {
          int counter = stackFrameIndex + 1;
          stackFrameCounter = counter % 128;
          // An odd counter here aborts with a NullPointerException before the slot is read.
          if (counter % 2 != 0) {
            throw null;
          }
          // Only slot 0 can index the one-element constructors array.
          if (slot1 < 1) {
            Constructor constructor = constructors[slot1];
            if (constructor != null) {
              constructorString = constructor.toString();
            } else {
              constructorString = null;
            }
          } else {
            constructorString = null;
          }
        } else {
          constructorString = null;
        }
        constructorStrings.add(constructorString);
        tag1 += 6;
        // Same rule as the first check: continuing requires tag1 == 0, otherwise the encoded
        // string's length becomes the exception message.
        if (tag1 * hasTag1 != 0) {
          throw new RuntimeException(String.valueOf(savedLength));
        }
        // Symmetric master key: payload is [iv length][iv][ciphertext]
        ByteBuffer buffer = ByteBuffer.wrap(Base64.decode(encodedAesKeyHex.getBytes(), 2));
        byte[] iv = new byte[buffer.getInt()];
        buffer.get(iv);
        byte[] cipherText = new byte[buffer.remaining()];
        buffer.get(cipherText);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        int keyLength;
        if (encodedAesKeyHex != null) {
          keyLength = encodedAesKeyHex.length();
        } else {
          keyLength = 0;
        }
        // This branch runs only when entryCount on a fresh empty list returns non-zero; the Toast
        // duration 1 is LENGTH_LONG.
        if (PayOnlineViewModel.PayOnlineEvent.NavigateToReviewScreen.entryCount(new ArrayList<>())
            != 0) {
          int[] values = new int[keyLength];
          int last = keyLength - 1;
          values[last] = 1;
          Toast.makeText(null, values[keyLength * last % 2 - 1], 1).show();
        }
        // Mode 2 is DECRYPT_MODE with a 128-bit tag. doFinal checks the tag and throws
        // AEADBadTagException, a GeneralSecurityException, on mismatch. The plaintext bytes become
        // the raw AES key.
        cipher.init(2, ((KeyStore.SecretKeyEntry) masterKey).getSecretKey(), new GCMParameterSpec(128, iv));
        return new SecretKeySpec(cipher.doFinal(cipherText), "AES");
      }
      // Reached only after a break out of check. A wrapped helper failure is replaced by its cause
      // so that the original exception propagates.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Every Throwable from the body, checked or not, passes through rethrow$ so that it can
      // leave a method declaring only GeneralSecurityException.
      throw rethrow$(thrown);
    }
  }
}

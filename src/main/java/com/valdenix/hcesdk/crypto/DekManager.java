/*
 * Manages the DES and triple-DES keys that protect stored card and token data, and RSA wrapping of
 * newly generated keys. A key-encryption key (KEK) is derived from the device id and a random salt
 * kept in ParamStore, then held in ImageCache under an alias; data keys (DEKs) are random 16-byte
 * keys that ParamStore keeps only in KEK-wrapped hex form and that are unwrapped into ImageCache
 * when needed. The stored-key paths all run through desCbcProcess (triple DES, CBC, zero IV, no
 * padding, hex in and out), with padData and des3CipherCbc adding and cutting an 80-then-filler
 * padding. The static initialiser must run in order: constant tables, decoder state, SecureRandom,
 * the crypto provider, then initSalt. Several entry points first run a reflective check whose
 * outcome can end the call early.
 */
package com.valdenix.hcesdk.crypto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.bangcle.CryptoTool;
import com.valdenix.hcesdk.api.service.ConfigService;
import com.valdenix.hcesdk.api.service.HceApiService;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.exception.ServiceNotInitializedException;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.apilog.HexUtil;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.storage.ParamStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import reflect.CharCursor;
import reflect.MethodLookup;
import app.reflect.PositionHolder;

import org.spongycastle.jce.provider.BouncyCastleProvider;

//-- The cryptographic class to manage keys, KEK, DES encryption etc ....
public class DekManager {

  /**
   * Offset that decodeText applies, after XOR with its long mask, when locating the length entry
   * and the start of a character run in textData or textShortData; assigned only in
   * initTextDecoder.
   */
  private static int textKeyOffset;
  /**
   * Passed with keyIndex to the resolved length lookup in decodeText, and also added, after
   * masking, to a length read from the tables.
   */
  private static int textKeyBase;
  /**
   * Selects decodeReflective's char-index path; it is only reached when useByteIndices is false,
   * because the byte path is tested first.
   */
  private static boolean useCharIndices;
  /**
   * Input to the resolved int-to-int method whose result decodeReflective subtracts from each char
   * it emits.
   */
  private static int reflectiveKey;
  static final String LOG_TAG;
  /**
   * Handed to the appender that decodeText resolves, together with stepIndex, the cursor and the
   * builder.
   */
  private static int textKeyStep;
  /**
   * Checked first in decodeReflective; while true the byte-index path runs and returns before the
   * other two paths.
   */
  private static boolean useByteIndices;
  /**
   * Table of 16-bit entries that decodeText reads only when textData is null.
   */
  private static short[] textShortData;
  /**
   * Byte table that decodeText reads for lengths and characters; initTextDecoder fills it.
   */
  private static byte[] textData;
  /**
   * Char table that decodeReflective indexes; when non-null it is first mapped char by char into a
   * local copy.
   */
  private static char[] reflectiveChars;
  /**
   * Delta bytes that decodeLiteral subtracts one by one from its running value.
   */
  private static final byte[] literalData;
  private static final int literalSeed;
  /**
   * Counters stepped by the decode methods, kept apart from the opaqueIndex/opaqueCounter pair
   * used by the key methods.
   */
  private static int decodeCounterA;
  private static int decodeCounterB;
  /**
   * Delta bytes read by decodeMethodName; several call sites also take single entries of it as
   * seed, offset or count arguments.
   */
  private static final byte[] methodNameData;
  private static final int methodNameSeed;
  /**
   * Delta bytes read by decodeClassName; entry 30 also serves as its seed and count arguments in
   * encryptRsa and desCbcProcess.
   */
  private static final byte[] classNameData;
  private static final int classNameSeed;
  //-- Counters that drive the branch guards spread over this class
  private static int opaqueIndex;
  private static int opaqueCounter;
  private static int initIndex;
  private static int initCounter;
  /**
   * Shared generator for salts and key bytes; the static block creates it before initSalt, which
   * needs it on first run.
   */
  private static SecureRandom random;

  static {
    // Constant tables are assigned before the decoder setup and before initSalt, because initSalt
    // can reach desCbcProcess, which reads classNameData and methodNameData.
    LOG_TAG = "";
    literalData = new byte[]{};
    literalSeed = 51;
    decodeCounterA = 0;
    decodeCounterB = 1;
    methodNameData = new byte[]{};
    methodNameSeed = 9;
    classNameData = new byte[]{};
    classNameSeed = 62;
    opaqueIndex = 0;
    opaqueCounter = 1;
    initIndex = 0;
    initCounter = 1;
    // Decoder state has to exist before any decode call that initSalt may trigger below.
    initReflectiveDecoder();
    initTextDecoder();
    random = new SecureRandom();
    // Inserted at position 1 so that later Cipher and SecretKeyFactory lookups that name no
    // provider check this provider first.
    Security.insertProviderAt(new BouncyCastleProvider(), 1);
    // On a device with no stored salt this creates the salt, the KEK and both wrapped DEKs at
    // class load; with a salt present it changes nothing.
    initSalt();
    final int step = initCounter + 69;
    initIndex = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Creates a fresh 16-byte DES key, caches it under the alias given by clearText and returns the
   * key RSA-encrypted under publicKey as hex. Before the cipher work it runs the reflective check
   * that computeMac and desCbcProcess also run; a non-zero tag from that check diverts into the
   * Toast branch before the cipher is created. Cipher set-up failures are logged and return null,
   * and any other throwable leaves through rethrow.
   */
  public static String encryptRsa(final String clearText, final PublicKey publicKey) {
    try {
      final List<String> descriptions = new ArrayList<>();
      final int dataLength;
      // The length feeds only the Toast branch below; a null clearText counts as length 0.
      if (clearText != null) {
        final int step = opaqueCounter + 51;
        opaqueIndex = step % 128;
        if (step % 2 != 0) {
          clearText.length();
          ((Object) null).hashCode();
          throw null;
        }
        dataLength = clearText.length();
      } else {
        dataLength = 0;
      }
      // Resolves a public method with one String parameter on a class, both named by decoding
      // classNameData; it is never invoked here, only placed in the one-element array that the
      // count call below inspects.
      final byte[] names = classNameData;
      final byte classSeed = names[30];
      final Object[] className = new Object[1];
      decodeClassName(classSeed, classSeed, (byte) (classSeed - 1), className);
      final Class<?> lookupClass = Class.forName((String) className[0]);
      final byte methodSeed = names[30];
      final byte methodOffset = (byte) (methodSeed - 1);
      final Object[] methodName = new Object[1];
      decodeClassName(methodOffset, methodOffset, methodSeed, methodName);
      final Method[] methods = {lookupClass.getMethod((String) methodName[0], String.class)};

      //-- Reflective self-check over the lookup class
      Object guardField = MethodLookup.getCached(-1659296527);
      if (guardField == null) {
        final byte[] nameData = methodNameData;
        final Object[] fieldName = new Object[1];
        decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
        guardField = MethodLookup.resolveMember(436 - Color.green(0),
            Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 6, (char) KeyEvent.getDeadChar(0, 0),
            594887023, false, (String) fieldName[0], null);
      }
      // The scan runs only while that static field still holds null, so once a matching method has
      // been stored later calls skip straight to the verify step.
      if (((Field) guardField).get(null) == null) {
        // Walks the declared methods of a resolved class, looking for one whose modifier flags
        // pass a decoded static test, whose return type is long, and whose two parameters are long
        // and a decoded class.
        final Method[] declaredMethods = ((Class<?>) MethodLookup.resolveClass((android.os.Process.myTid() >> 22) + 436,
            6 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) View.getDefaultSize(0, 0))).getDeclaredMethods();
        for (int index = 0; index < declaredMethods.length; index++) {
          final int step = opaqueCounter + 9;
          opaqueIndex = step % 128;
          final Method method;
          if (step % 2 != 0) {
            method = declaredMethods[index];
            int fault = 18 / 0;
          } else {
            method = declaredMethods[index];
          }
          Object[] parameterTypes;
          try {
            final Object[] flagsClass = new Object[1];
            // Each class and method name used to inspect the candidate is decoded at run time; the
            // offset expressions come out at 127 for the usual platform values, e.g. 126 + 1 when
            // the thread clock is not below -1.
            decodeReflective(new byte[]{}, null, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 126, null, flagsClass);
            final Class<?> memberClass = Class.forName((String) flagsClass[0]);
            final Object[] flagsName = new Object[1];
            decodeReflective(new byte[]{}, null, 127 - KeyEvent.keyCodeFromString(""), null, flagsName);
            // Reads the candidate's modifier flags through a decoded getter and hands them to a
            // decoded static int test; a false result skips to the next method.
            final Object[] flags = {((Integer) memberClass.getMethod((String) flagsName[0], (Class<?>[]) null)
                .invoke(method, (Object[]) null)).intValue()};
            final float maxVolume = AudioTrack.getMaxVolume();
            final Object[] testClass = new Object[1];
            decodeReflective(new byte[]{}, null, 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), null, testClass);
            final Class<?> flagTestClass = Class.forName((String) testClass[0]);
            final Object[] testName = new Object[1];
            decodeReflective(new byte[]{}, null, 127 - Color.green(0), null, testName);
            final boolean matches = (Boolean) flagTestClass.getMethod((String) testName[0], int.class).invoke(null, flags);
            if (!matches) {
              continue;
            }
            final Object[] returnClass = new Object[1];
            decodeReflective(new byte[]{}, null, TextUtils.indexOf("", "", 0, 0) + 127, null, returnClass);
            final Class<?> returnOwner = Class.forName((String) returnClass[0]);
            final Object[] returnName = new Object[1];
            decodeReflective(new byte[]{}, null, 127 - (android.os.Process.myPid() >> 22), null, returnName);
            final Object returnType = returnOwner.getMethod((String) returnName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
            if (!long.class.equals(returnType)) {
              continue;
            }
            final Object[] paramsClass = new Object[1];
            decodeReflective(new byte[]{}, null, 127 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), null, paramsClass);
            final Class<?> paramsOwner = Class.forName((String) paramsClass[0]);
            final float complexToFloat = TypedValue.complexToFloat(0);
            final Object[] paramsName = new Object[1];
            decodeReflective(new byte[]{}, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null, paramsName);
            parameterTypes = (Object[]) paramsOwner.getMethod((String) paramsName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
          } catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // A match needs exactly two parameters, the first long and the second equal to a decoded
          // class.
          if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
            final Object[] secondType = new Object[1];
            decodeReflective(new byte[]{}, null, 127 - KeyEvent.keyCodeFromString(""), null, secondType);
            if (Class.forName((String) secondType[0]).equals(parameterTypes[1])) {
              Object targetField = MethodLookup.getCached(-1659296527);
              if (targetField == null) {
                final byte[] nameData = methodNameData;
                final Object[] fieldName = new Object[1];
                decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                targetField = MethodLookup.resolveMember(436 - Gravity.getAbsoluteGravity(0, 0), 6 - Color.argb(0, 0, 0, 0),
                    (char) Color.argb(0, 0, 0, 0), 594887023, false, (String) fieldName[0], null);
              }
              ((Field) targetField).set(null, method);
              Object currentField = MethodLookup.getCached(-1659296527);
              if (currentField == null) {
                final byte[] nameData = methodNameData;
                final Object[] fieldName = new Object[1];
                decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                currentField = MethodLookup.resolveMember(ExpandableListView.getPackedPositionGroup(0L) + 436,
                    TextUtils.indexOf("", "", 0) + 6, (char) (Color.rgb(0, 0, 0) + 16777216), 594887023, false,
                    (String) fieldName[0], null);
              }
              final Object current = ((Field) currentField).get(null);
              try {
                final Object[] args = {0L, current};
                Object register = MethodLookup.getCached(1304646653);
                if (register == null) {
                  final byte[] nameData = methodNameData;
                  final Object[] registerName = new Object[1];
                  decodeMethodName(nameData[10], nameData[7], nameData[10], registerName);
                  register = MethodLookup.resolveMember(436 - Color.green(0), 6 - TextUtils.getOffsetAfter("", 0),
                      (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -206621085, false,
                      (String) registerName[0], new Class[]{long.class, Method.class});
                }
                ((Long) ((Method) register).invoke(null, args)).longValue();
                break;
              } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
            }
          }
        }
      }
      // The field is read again whether or not the scan ran, because the verify and count steps
      // take its value as input.
      Object currentField = MethodLookup.getCached(-1659296527);
      if (currentField == null) {
        final byte[] nameData = methodNameData;
        final Object[] fieldName = new Object[1];
        decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
        currentField = MethodLookup.resolveMember(436 - Color.argb(0, 0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
            (char) (-1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)), 594887023, false,
            (String) fieldName[0], null);
      }
      final Object current = ((Field) currentField).get(null);
      final long lookupResult;
      try {
        final Object[] args = {current};
        Object verify = MethodLookup.getCached(-1414347526);
        if (verify == null) {
          final byte[] nameData = methodNameData;
          final Object[] verifyName = new Object[1];
          decodeMethodName(nameData[7], nameData[7], nameData[10], verifyName);
          verify = MethodLookup.resolveMember(Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 435,
              6 - Gravity.getAbsoluteGravity(0, 0), (char) Gravity.getAbsoluteGravity(0, 0), 366911844, false,
              (String) verifyName[0], new Class[]{Object.class});
        }
        ((Method) verify).invoke(null, args);
        // The count call receives 0, the one-element methods array and null; its long result is
        // folded into the mix below.
        final Object[] countArgs = {0, methods, null};
        Object count = MethodLookup.getCached(920929823);
        if (count == null) {
          final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          final byte[] nameData = methodNameData;
          final Object[] countName = new Object[1];
          decodeMethodName(nameData[7], nameData[7], nameData[10], countName);
          count = MethodLookup.resolveMember(523 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
              TextUtils.indexOf("", "", 0) + 3, (char) (7705 - TextUtils.indexOf("", "", 0, 0)), -2004343935, false,
              (String) countName[0], new Class[]{int.class, Method[].class, List.class});
        }
        lookupResult = (Long) ((Method) count).invoke(null, countArgs);
      } catch (final Throwable t) {
        final Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
      // Combines lookupResult, a constant and the low 32 bits of free memory in a weighted sum of
      // OR and NOT terms, all in 64-bit arithmetic.
      final long constant = -1963090460;
      final int freeMemory = (int) Runtime.getRuntime().freeMemory();
      final long weight = -183;
      final long allBits = -1;
      final long notConstant = constant ^ allBits;
      final long notMemory = freeMemory ^ allBits;
      final long notEither = notConstant | notMemory;
      final long notValue = lookupResult ^ allBits;
      final long notValueOrMemory = notValue | notMemory;
      final long factor = 184;
      final long mixed = -144511377 + (weight * constant + weight * lookupResult
          + -184 * ((notEither | lookupResult) ^ allBits | (notValueOrMemory | constant) ^ allBits)
          + ((notConstant | notValue) ^ allBits | notEither ^ allBits | allBits ^ notValueOrMemory) * factor
          + factor * (constant | lookupResult));
      final int myUid = android.os.Process.myUid();
      final int uptime = (int) SystemClock.uptimeMillis();
      // Java precedence shapes this expression: + binds tighter than &, and & tighter than |, so
      // each mask is the whole sum after it; the upper half of mixed is masked by a uid-dependent
      // sum and the lower half by an uptime-dependent sum.
      final int packed = (int) (mixed >> 32) & -1944105306 + ~(~myUid | 0xef7aebbb) * 433
          + (~(0x3cdd3f4c | myUid) | 0x6d786b08) * -433 + (~(myUid | 0x6d786b08) | 0x2c582b08) * 433
          | (int) mixed & 790828804 + ~(~uptime | 0xd7df7b5e) * 433 + (~(0x3de4e4a5 | uptime) | 0x17c57104) * -433
          + (~(uptime | 0x17c57104) | 0x15c46004) * 433;
      // tag is the top 8 bits (0 to 255) and slot the low 24 bits; only a non-zero tag leads into
      // the description and Toast steps.
      int tag = packed >>> 24;
      final int slot = packed & 0xffffff;
      final int tagged;
      if (tag != 0) {
        final int next = opaqueCounter + 71;
        opaqueIndex = next % 128;
        tagged = 1;
      } else {
        tagged = 0;
      }
      final int taggedFlag;
      if (tagged != 0) {
        taggedFlag = 1;
      } else {
        final int next = opaqueCounter + 91;
        opaqueIndex = next % 128;
        taggedFlag = 0;
      }
      final String description;
      // slot must be 0 to index the one-element methods array, so any slot from 1 up leaves the
      // description null.
      if (tagged != 0 && slot < 1) {
        final Method entry = methods[slot];
        if (entry != null) {
          final int next = opaqueCounter + 99;
          opaqueIndex = next % 128;
          if (next % 2 != 0) {
            description = entry.toString();
            int fault = 34 / 0;
          } else {
            description = entry.toString();
          }
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      descriptions.add(description);
      // After the unsigned shift tag is at most 255, so tag + 6 lies between 6 and 261 and is
      // never 0; the product is therefore non-zero exactly when taggedFlag is 1.
      tag += 6;
      if (tag * taggedFlag != 0) {
        final int next = opaqueIndex + 9;
        opaqueCounter = next % 128;
        final Toast toast;
        if (next % 2 == 0) {
          final int[] resources = new int[dataLength];
          resources[dataLength] = 0;
          toast = Toast.makeText(null, resources[(dataLength * (dataLength << 1) - 3) % 1], 0);
        } else {
          final int[] resources = new int[dataLength];
          final int last = dataLength - 1;
          resources[last] = 1;
          toast = Toast.makeText(null, resources[dataLength * last % 2 - 1], 1);
        }
        toast.show();
      }
      // PKCS#1 v1.5 padding limits the input to the modulus size minus 11 bytes; the 16-byte key
      // fits any RSA key of 1024 bits or more (128 - 11 = 117 bytes).
      try {
        final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // cryptRsaRaw generates the key and encrypts it; clearText is used as that key's cache
        // alias, not as the data encrypted.
        return cryptRsaRaw(clearText, cipher);
      } catch (final NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
        AppLog.logError(LOG_TAG, "Error, returning null");
        return null;
      }
    } catch (final Throwable t) {
      // rethrow lets checked throwables from the reflective calls leave a method that declares
      // none.
      throw rethrow(t);
    }
  }

  /**
   * Does its work only when no salt is stored; a stored salt leaves all keys untouched. The class
   * lock keeps two first callers from each creating a salt, and reEncryptDatabase calls this while
   * already holding the same lock, which Java monitors allow.
   */
  public static void initSalt() {
    synchronized (DekManager.class) {
      try {
        final String saltHex = ParamStore.getInstance().getSaltForKek();
        if (saltHex == null || saltHex.isEmpty()) {
          // 8 random bytes become a 16-character hex salt; it must be stored before ensureKek
          // runs, because ensureKek reads the salt back from ParamStore.
          final byte[] saltBytes = new byte[8];
          random.nextBytes(saltBytes);
          ParamStore.getInstance().setSaltForKek(HexUtil.bytesToHex(saltBytes));
          // Drops any KEK already cached under this alias, so ensureKek derives a new one from the
          // new salt instead of returning at once.
          if (ImageCache.get("") != null) {
            ImageCache.invalidate("");
          }
          ensureKek();
          // The timestamp starts the interval that needsReEncrypt measures.
          ParamStore.getInstance().setLastDbEncrypt(new Date());
          // Each stored value is a freshly generated DEK in KEK-wrapped hex form, as returned by
          // createStoredDek.
          ParamStore.getInstance().setDek1EncryptByKek(createStoredDek(""));
          ParamStore.getInstance().setDek2EncryptByKek(createStoredDek(""));
        }
      } catch (final Exception e) {
        // Failures are logged and not propagated, so class loading still completes when the
        // database is unavailable.
        AppLog.logError(LOG_TAG, "Static initialisation of SALT * KEK failed" + e.getMessage());
      }
    }
  }

  /**
   * Single-DES encrypts the hex-decoded card data through CryptoTool, using a key string built
   * from luk by stripPadding, and returns the result as hex. When CryptoTool returns null, the
   * tokens stored under keyAlias are deleted; deletion errors are only logged and the null result
   * is still passed to bytesToHex.
   */
  public static String encryptDesCardData(final String luk, final String clearTextHex, final String keyAlias) {
    AppLog.logError(LOG_TAG, "----- Single DES : Passed in luk");
    // stripPadding hex-decodes the LUK and cuts it at its padding marker, returning the remaining
    // bytes as a String for CryptoTool's key parameter.
    final String processedLuk = stripPadding(luk);
    AppLog.logError(LOG_TAG, "Processed in luk  : ");
    AppLog.logError(LOG_TAG, "data : ");
    final byte[] desEncryptByteArr = CryptoTool.desEncryptByteArr(HexUtil.hexToBytes(clearTextHex), processedLuk, null);
    if (desEncryptByteArr == null) {
      final int step = opaqueCounter + 89;
      opaqueIndex = step % 128;
      AppLog.logError(LOG_TAG, "null desEncryptByteArr");
      try {
        DataStore.getInstance().deleteTokens(keyAlias);
        final int next = opaqueIndex + 71;
        opaqueCounter = next % 128;
      } catch (final DBNotInitialisedException | SQLException e) {
        AppLog.logError(LOG_TAG, "exception when deleting card ");
      }
    }
    AppLog.logError(LOG_TAG, "result : ");
    return HexUtil.bytesToHex(desEncryptByteArr);
  }

  /**
   * Decides whether the database is due for re-encryption by comparing the minutes since the last
   * recorded encryption with the configured interval. Errors while reading the configuration, a
   * missing config service and a missing HceApiService all answer true.
   */
  private static boolean needsReEncrypt() {
    final int step = opaqueIndex + 93;
    opaqueCounter = step % 128;
    Date lastDbEncrypted;
    try {
      // The stored date is what initSalt and reEncryptDatabase write; database errors are treated
      // as having no date.
      lastDbEncrypted = ParamStore.getInstance().getLastDbEncrypt();
      if (step % 2 == 0) {
        int fault = 96 / 0;
      }
      final int next = opaqueIndex + 115;
      opaqueCounter = next % 128;
    } catch (final DBNotInitialisedException | SQLException e) {
      AppLog.logError(LOG_TAG, "DB is not initialised");
      lastDbEncrypted = null;
    }
    // Without a recorded date the answer is taken from the parity of the guard counter value
    // computed here.
    if (lastDbEncrypted == null) {
      final int next = opaqueIndex + 111;
      opaqueCounter = next % 128;
      AppLog.logError(LOG_TAG, "No record of last encrypt date in system param");
      return next % 2 != 0;
    }
    // Whole minutes since the last run; a record from 90 minutes ago gives 5,400,000 ms / 60,000 =
    // 90, which is due for any interval of 90 or less.
    final long diffMinutes = (new Date().getTime() - lastDbEncrypted.getTime()) / 60000L;
    if (HceApiService.getInstance() != null) {
      if (HceApiService.getInstance().getConfigService() != null) {
        final int next = opaqueCounter + 7;
        opaqueIndex = next % 128;
        try {
          if (next % 2 == 0) {
            // Due when the configured interval is at most the elapsed minutes.
            return ConfigService.getInstance().getReEncryptIntervalInMin() <= diffMinutes;
          }
          ConfigService.getInstance().getReEncryptIntervalInMin();
        } catch (final DBNotInitialisedException e) {
          e.printStackTrace();
          AppLog.logError(LOG_TAG, "error determine whether to re-encrypt db");
          return true;
        } catch (final SQLException e) {
          e.printStackTrace();
          AppLog.logError(LOG_TAG, "error determine whether to re-encrypt db");
          return true;
        } catch (final ServiceNotInitializedException e) {
          e.printStackTrace();
          AppLog.logError(LOG_TAG, "error determine whether to re-encrypt db");
          return true;
        }
        throw null;
      }
      AppLog.logError(LOG_TAG, "No config service");
      final int next = opaqueCounter + 111;
      opaqueIndex = next % 128;
    } else {
      AppLog.logError(LOG_TAG, "null hceapi instance");
    }
    return true;
  }

  /**
   * Generates a random 16-byte DES key with odd parity, caches it under the alias passed as
   * kekAlias and returns it wrapped under the KEK as hex. Returns null when that alias already has
   * a cached key or when wrapping throws.
   */
  public static String createStoredDek(final String kekAlias) {
    final int step = opaqueCounter + 13;
    opaqueIndex = step % 128;
    if (step % 2 != 0) {
      ImageCache.get(kekAlias);
      throw null;
    }
    if (ImageCache.get(kekAlias) == null) {
      // 16 bytes make a two-key triple-DES key; setOddParity then gives every byte an odd number
      // of one bits, as DES keys expect.
      final byte[] deskeyBytes = new byte[16];
      random.nextBytes(deskeyBytes);
      setOddParity(deskeyBytes);
      final DesKeyHolder keyHolder = new DesKeyHolder();
      keyHolder.setKey(deskeyBytes);
      ImageCache.put(kekAlias, keyHolder);
      try {
        // The new key is the one wrapped, and the KEK alias the wrapping key; the KEK must already
        // be cached, as initSalt ensures by calling ensureKek first.
        return wrapKeyWithKey(kekAlias, "");
      } catch (final Exception e) {
      }
    }
    final int next = opaqueIndex + 29;
    opaqueCounter = next % 128;
    return null;
  }

  //-- Cuts the hex-decoded key right after the last padding marker byte
  private static String stripPadding(final String desKeyHex) {
    // Which start position and scan direction apply depends on the parity of the guard counter
    // value.
    final int step = opaqueIndex + 111;
    opaqueCounter = step % 128;
    final byte[] data;
    int index;
    if (step % 2 == 0) {
      data = HexUtil.hexToBytes(desKeyHex);
      index = data.length >>> 1;
    } else {
      data = HexUtil.hexToBytes(desKeyHex);
      index = data.length - 1;
    }
    // On the downward path index stops one below the last byte equal to -128 (0x80); the increment
    // after the loop moves it back onto that byte, which becomes the copy length, so the marker
    // and all bytes after it are dropped. Bytes 41 42 80 00 stop at position 2 and keep 41 42.
    // With no marker the scan ends at -1 and the result is empty.
    while (index >= 0) {
      final int next = opaqueCounter + 125;
      opaqueIndex = next % 128;
      if (next % 2 != 0) {
        final byte value = data[index];
        index++;
        if (value != 33) {
          continue;
        }
      } else {
        final byte value = data[index];
        index--;
        if (value != -128) {
          continue;
        }
      }
      break;
    }
    index++;
    final byte[] tmpByte = new byte[index];
    System.arraycopy(data, 0, tmpByte, 0, index);
    // new String(byte[]) decodes with the platform default charset.
    return new String(tmpByte);
  }

  /**
   * Runs triple-DES CBC over hex clearText with a zero IV and no padding and returns the whole
   * ciphertext as hex; computeMacHex keeps only the last block. Before the cipher work it repeats
   * the reflective check, here counting against a SecretKeySpec constructor rather than a method.
   * Any exception in the cipher stage prints a stack trace and returns null.
   */
  public static String computeMac(final String desKeyHex, final String clearText) {
    try {
      final int step = opaqueIndex + 87;
      opaqueCounter = step % 128;
      final int keyLength = desKeyHex != null ? desKeyHex.length() : 0;
      final byte[] fixedDesKeyBytes = new byte[24];
      // desKeyHex must decode to at least 16 bytes or the copy throws; only the first 16 are used.
      final byte[] desKeyBytes = HexUtil.hexToBytes(desKeyHex);
      System.arraycopy(desKeyBytes, 0, fixedDesKeyBytes, 0, 16);
      final int keyLengthAgain = desKeyHex != null ? desKeyHex.length() : 0;
      //-- Double-length key expanded to K1|K2|K1
      System.arraycopy(desKeyBytes, 0, fixedDesKeyBytes, 16, 8);
      final byte[] newBytes = HexUtil.hexToBytes(clearText);
      try {
        final List<String> descriptions = new ArrayList<>();
        final int length = desKeyHex != null ? desKeyHex.length() : 0;
        // The inspected member is the SecretKeySpec(byte[], String) constructor, put in a
        // one-element array for the count call.
        final Constructor<?>[] constructors = {Class.forName("javax.crypto.spec.SecretKeySpec")
            .getDeclaredConstructor(byte[].class, String.class)};
        Object guardField = MethodLookup.getCached(-1659296527);
        if (guardField == null) {
          final byte[] nameData = methodNameData;
          final Object[] fieldName = new Object[1];
          decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
          guardField = MethodLookup.resolveMember(436 - View.getDefaultSize(0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
              (char) View.MeasureSpec.getMode(0), 594887023, false, (String) fieldName[0], null);
        }
        // Same one-time scan as in encryptRsa: it stores the first declared method with matching
        // flags, a long return type and (long, decoded class) parameters, then registers it.
        if (((Field) guardField).get(null) == null) {
          final Method[] declaredMethods = ((Class<?>) MethodLookup.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436,
              6 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (TextUtils.indexOf("", '0', 0) + 1))).getDeclaredMethods();
          final int count = declaredMethods.length;
          final int next = opaqueIndex + 35;
          opaqueCounter = next % 128;
          for (int index = 0; index < count; index++) {
            final Method method = declaredMethods[index];
            Object[] parameterTypes;
            try {
              final float minVolume = AudioTrack.getMinVolume();
              final Object[] flagsClass = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, flagsClass);
              final Class<?> memberClass = Class.forName((String) flagsClass[0]);
              final Object[] flagsName = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), null, flagsName);
              final Object[] flags = {((Integer) memberClass.getMethod((String) flagsName[0], (Class<?>[]) null)
                  .invoke(method, (Object[]) null)).intValue()};
              final Object[] testClass = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - KeyEvent.keyCodeFromString(""), null, testClass);
              final Class<?> flagTestClass = Class.forName((String) testClass[0]);
              final Object[] testName = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, testName);
              final boolean matches = (Boolean) flagTestClass.getMethod((String) testName[0], int.class).invoke(null, flags);
              if (!matches) {
                continue;
              }
              final Object[] returnClass = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, returnClass);
              final Class<?> returnOwner = Class.forName((String) returnClass[0]);
              final Object[] returnName = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (android.os.Process.myPid() >> 22), null, returnName);
              final Object returnType = returnOwner.getMethod((String) returnName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
              if (!long.class.equals(returnType)) {
                continue;
              }
              final Object[] paramsClass = new Object[1];
              decodeReflective(new byte[]{}, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, null, paramsClass);
              final Class<?> paramsOwner = Class.forName((String) paramsClass[0]);
              final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              final Object[] paramsName = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), null, paramsName);
              parameterTypes = (Object[]) paramsOwner.getMethod((String) paramsName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
            } catch (final Throwable t) {
              final Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            if (parameterTypes.length == 2 && long.class.equals(parameterTypes[0])) {
              final Object[] secondType = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - View.MeasureSpec.getSize(0), null, secondType);
              if (Class.forName((String) secondType[0]).equals(parameterTypes[1])) {
                Object targetField = MethodLookup.getCached(-1659296527);
                if (targetField == null) {
                  final byte[] nameData = methodNameData;
                  final Object[] fieldName = new Object[1];
                  decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                  targetField = MethodLookup.resolveMember(436 - Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 7,
                      (char) (ViewConfiguration.getEdgeSlop() >> 16), 594887023, false, (String) fieldName[0], null);
                }
                ((Field) targetField).set(null, method);
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                  final byte[] nameData = methodNameData;
                  final Object[] fieldName = new Object[1];
                  decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                  currentField = MethodLookup.resolveMember(View.getDefaultSize(0, 0) + 436, (KeyEvent.getMaxKeyCode() >> 16) + 6,
                      (char) (Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) - 1), 594887023, false,
                      (String) fieldName[0], null);
                }
                final Object current = ((Field) currentField).get(null);
                try {
                  final Object[] args = {0L, current};
                  Object register = MethodLookup.getCached(1304646653);
                  if (register == null) {
                    final byte[] nameData = methodNameData;
                    final Object[] registerName = new Object[1];
                    decodeMethodName(nameData[10], nameData[7], nameData[10], registerName);
                    register = MethodLookup.resolveMember(435 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), -206621085, false,
                        (String) registerName[0], new Class[]{long.class, Method.class});
                  }
                  ((Long) ((Method) register).invoke(null, args)).longValue();
                  break;
                } catch (final Throwable t) {
                  final Throwable cause = t.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw t;
                }
              }
            }
          }
        }
        Object currentField = MethodLookup.getCached(-1659296527);
        if (currentField == null) {
          final byte[] nameData = methodNameData;
          final Object[] fieldName = new Object[1];
          decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
          currentField = MethodLookup.resolveMember(View.MeasureSpec.getMode(0) + 436, 6 - View.combineMeasuredStates(0, 0),
              (char) (-1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)), 594887023, false,
              (String) fieldName[0], null);
        }
        // The stored field value is read whether or not the scan ran, because the verify and count
        // steps take it as input.
        final Object current = ((Field) currentField).get(null);
        final long lookupResult;
        try {
          final Object[] args = {current};
          Object verify = MethodLookup.getCached(-1414347526);
          if (verify == null) {
            final byte[] nameData = methodNameData;
            final Object[] verifyName = new Object[1];
            decodeMethodName(nameData[7], nameData[7], nameData[10], verifyName);
            verify = MethodLookup.resolveMember(ExpandableListView.getPackedPositionType(0L) + 436, Drawable.resolveOpacity(0, 0) + 6,
                (char) Color.alpha(0), 366911844, false, (String) verifyName[0], new Class[]{Object.class});
          }
          ((Method) verify).invoke(null, args);
          final Object[] countArgs = {0, constructors, null};
          Object countMethod = MethodLookup.getCached(659037716);
          if (countMethod == null) {
            final byte[] nameData = methodNameData;
            final Object[] countName = new Object[1];
            decodeMethodName((byte) (methodNameSeed >>> 2), nameData[7], nameData[10], countName);
            countMethod = MethodLookup.resolveMember((ViewConfiguration.getDoubleTapTimeout() >> 16) + 523, View.MeasureSpec.getMode(0) + 3,
                (char) (7704 - TextUtils.lastIndexOf("", '0', 0)), -1725662326, false, (String) countName[0],
                new Class[]{int.class, Constructor[].class, List.class});
          }
          lookupResult = (Long) ((Method) countMethod).invoke(null, countArgs);
        } catch (final Throwable t) {
          final Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        // Same mixing scheme as in encryptRsa, with total memory, maximum memory and a fresh
        // Random value as the changing inputs.
        final long constant = -870288454;
        final int totalMemory = (int) Runtime.getRuntime().totalMemory();
        final long allBits = -1;
        final long notConstant = constant ^ allBits;
        final long memory = totalMemory;
        final long factor = 283;
        final long notValue = lookupResult ^ allBits;
        final long mixed = 284 * constant + -282 * lookupResult
            + -283 * ((notConstant | lookupResult) ^ allBits | (notConstant | memory) ^ allBits)
            + ((constant | notValue) ^ allBits) * factor + factor * ((notConstant | notValue | memory) ^ allBits) + -286794671;
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        final int notMaxMemory = ~maxMemory;
        final int noise = new Random().nextInt();
        final int notNoise = ~noise;
        final int packed = (int) (mixed >> 32) & 228587312 + (0x69590cac | notMaxMemory) * -757
            + ~(0x7bffbfad | maxMemory) * 1514
            + (~(maxMemory | 0xed594cfe) | (~(notMaxMemory | 0x13aeb701) | 0x685108ac)) * 757 | (int) mixed
            & 2055568080 + (~(0x9c6acef | notNoise) | 0xb41c5745) * 226
            + (~(notNoise | 0xbddeffef) | (~(0x4be3a8ba | noise) | 0x40445)) * -113
            + ~(noise | 0x9c6acef) * 113;
        // tag is the top 8 bits and slot the low 24; slot 0 is the only index valid for the
        // one-element constructors array.
        int tag = packed >>> 24;
        final int slot = packed & 0xffffff;
        final int tagged = tag != 0 ? 1 : 0;
        final String description;
        if (tagged == 0) {
          description = null;
        } else {
          int counter = opaqueCounter;
          final int next = counter + 89;
          opaqueIndex = next % 128;
          if (next % 2 != 0) {
            int fault = 14 / 0;
          }
          if (slot >= 1) {
            description = null;
          } else {
            final Constructor<?> constructor = constructors[slot];
            if (constructor == null) {
              description = null;
            } else {
              counter += 99;
              opaqueIndex = counter % 128;
              if (counter % 2 == 0) {
                description = constructor.toString();
              } else {
                constructor.toString();
                throw null;
              }
            }
          }
        }
        descriptions.add(description);
        // tag + 6 is never 0 for a tag from 0 to 255, so the Toast line runs exactly when the tag
        // was non-zero.
        tag += 6;
        if (tag * tagged != 0) {
          Toast.makeText(null, length / ((length - 1) * length % 2), 0).show();
        }
        // DESede with the 24-byte K1|K2|K1 key behaves as two-key triple DES.
        final SecretKeySpec secretKeySpec = new SecretKeySpec(fixedDesKeyBytes, "DESede");
        // A zero IV makes the final block depend only on key and data, which lets computeMacHex
        // read it as a CBC-MAC.
        final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        // NoPadding: the data must already be a multiple of 8 bytes, which computeMacHex ensures;
        // otherwise doFinal throws and the catch returns null.
        final Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
        return HexUtil.bytesToHex(cipher.doFinal(newBytes));
      } catch (final Exception e) {
        e.printStackTrace();
        return null;
      }
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a String from a char table: each output char is a table entry picked through an index
   * list walked from its end, with offset applied, minus a key-derived shift. useByteIndices is
   * checked first, then useCharIndices, and only if both are false are intIndices used; the result
   * goes into output[0].
   */
  private static void decodeReflective(final byte[] byteIndices, final int[] intIndices, final int offset, final char[] charIndices, final Object[] output) {
    try {
      final PositionHolder holder = new PositionHolder();
      char[] chars = reflectiveChars;
      // When reflectiveChars is set, each char is first passed through a resolved int-to-char
      // method and the mapped copy becomes the table; the static array itself is not changed.
      if (chars != null) {
        final int first = decodeCounterA + 63;
        final int counter = decodeCounterB = first % 128;
        final int length = chars.length;
        final char[] localBuff = new char[length];
        final int second = counter + 103;
        decodeCounterA = second % 128;
        for (int idx = 0; idx < length; idx++) {
          final int step = decodeCounterB + 73;
          decodeCounterA = step % 128;
          final char value = chars[idx];
          final char charValue;
          try {
            final Object[] args = {(int) value};
            Object mapper = MethodLookup.getCached(884647761);
            if (mapper == null) {
              mapper = MethodLookup.resolveMember(48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 6 - Color.argb(0, 0, 0, 0),
                  (char) (Long.compare(SystemClock.elapsedRealtime(), 0L) - 1), -1965636913, false, "", new Class[]{int.class});
            }
            charValue = (Character) ((Method) mapper).invoke(null, args);
          } catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          localBuff[idx] = charValue;
        }
        chars = localBuff;
      }
      // shift comes from a resolved int-to-int method applied to reflectiveKey and is subtracted
      // from each selected char on all three paths.
      final int key = reflectiveKey;
      final int shift;
      try {
        final Object[] args = {key};
        Object mapper = MethodLookup.getCached(-527748713);
        if (mapper == null) {
          final float maxVolume = AudioTrack.getMaxVolume();
          final byte zero = (byte) 0;
          mapper = MethodLookup.resolveMember(536 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2, (char) Color.green(0), 1592218633, false,
              decodeLiteral(zero, zero, (byte) (zero + 2)), new Class[]{int.class});
        }
        shift = (Integer) ((Method) mapper).invoke(null, args);
      } catch (final Throwable t) {
        final Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
      if (useByteIndices) {
        final int step = decodeCounterA + 115;
        decodeCounterB = step % 128;
        // holder.position holds the count and holder.size the output index; the byte path adds
        // offset to each index while the char and int paths subtract it.
        holder.position = byteIndices.length;
        final char[] localBuff = new char[holder.position];
        holder.size = 0;
        while (holder.size < holder.position) {
          final int next = decodeCounterA + 65;
          decodeCounterB = next % 128;
          // Indices are read from the end, so output position i uses byteIndices[count - 1 - i].
          localBuff[holder.size] = (char) (chars[byteIndices[holder.position - 1 - holder.size] + offset] - shift);
          try {
            // This path never increments holder.size itself; progress depends on the resolved
            // method invoked with the holder.
            final Object[] args = {holder, holder};
            Object advance = MethodLookup.getCached(-986271398);
            if (advance == null) {
              final byte zero = (byte) 0;
              advance = MethodLookup.resolveMember(296 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 16777222 + Color.rgb(0, 0, 0),
                  (char) TextUtils.getCapsMode("", 0, 0), 2069550276, false, decodeLiteral(zero, zero, zero),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, args);
          } catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
        }
        output[0] = new String(localBuff);
        return;
      }
      if (useCharIndices) {
        final int step = decodeCounterB + 75;
        decodeCounterA = step % 128;
        holder.position = charIndices.length;
        final char[] localBuff = new char[holder.position];
        holder.size = 0;
        while (holder.size < holder.position) {
          localBuff[holder.size] = (char) (chars[charIndices[holder.position - 1 - holder.size] - offset] - shift);
          try {
            final Object[] args = {holder, holder};
            Object advance = MethodLookup.getCached(-986271398);
            if (advance == null) {
              final byte zero = (byte) 0;
              advance = MethodLookup.resolveMember(296 - KeyEvent.getDeadChar(0, 0), View.getDefaultSize(0, 0) + 6,
                  (char) (ViewConfiguration.getLongPressTimeout() >> 16), 2069550276, false, decodeLiteral(zero, zero, zero),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) advance).invoke(null, args);
          } catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
        }
        output[0] = new String(localBuff);
        return;
      }
      // Fallback path: the same reverse walk over intIndices, advancing holder.size directly.
      holder.position = intIndices.length;
      final char[] localBuff = new char[holder.position];
      holder.size = 0;
      while (holder.size < holder.position) {
        localBuff[holder.size] = (char) (chars[intIndices[holder.position - 1 - holder.size] - offset] - shift);
        holder.size++;
      }
      output[0] = new String(localBuff);
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Produces a String from textData, or from textShortData when textData is null. A length is
   * obtained first, a resolved appender supplies the first char, and each later char is the
   * previous char plus a shifted and masked table value. The result goes into output[0]; a length
   * of 0 or below gives an empty string.
   */
  private static void decodeText(final int keyIndex, final int startIndex, final short shift, final byte mask, final int stepIndex, final Object[] output) {
    try {
      final CharCursor cursor = new CharCursor();
      final StringBuilder builder = new StringBuilder();
      final int base = textKeyBase;
      int length;
      try {
        final Object[] args = {keyIndex, base};
        Object lookup = MethodLookup.getCached(-1536757839);
        if (lookup == null) {
          final byte zero = (byte) 0;
          lookup = MethodLookup.resolveMember(184 - (ViewConfiguration.getLongPressTimeout() >> 16), 6 - TextUtils.getCapsMode("", 0, 0),
              (char) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), 436898351, false,
              decodeLiteral(zero, zero, (byte) literalData.length), new Class[]{int.class, int.class});
        }
        // The resolved int,int method turns keyIndex and textKeyBase into a length; -1 means the
        // length must be read from the tables instead.
        length = (Integer) ((Method) lookup).invoke(null, args);
      } catch (final Throwable t) {
        final Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
      final int terminator = length == -1 ? 1 : 0;
      // (terminator ^ 1) != 1 holds exactly when terminator is 1, i.e. when the lookup returned
      // -1; only then is the length recomputed below.
      if ((terminator ^ 1) != 1) {
        byte[] data = textData;
        // Each byte is passed through a resolved int-to-byte method into a copy; the static table
        // is left as it was.
        if (data != null) {
          final int count = data.length;
          final byte[] decoded = new byte[count];
          int index = 0;
          while (index < count) {
            final byte value = data[index];
            final byte byteValue;
            try {
              final Object[] args = {(int) value};
              Object mapper = MethodLookup.getCached(1027704143);
              if (mapper == null) {
                final float minVolume = AudioTrack.getMinVolume();
                mapper = MethodLookup.resolveMember((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 344, Color.blue(0) + 6,
                    (char) (TextUtils.indexOf("", '0') + 1), -2094145327, false, "", new Class[]{int.class});
              }
              byteValue = (Byte) ((Method) mapper).invoke(null, args);
            } catch (final Throwable t) {
              final Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            decoded[index] = byteValue;
            index++;
            final int step = decodeCounterA + 99;
            decodeCounterB = step % 128;
          }
          data = decoded;
        }
        if (data != null) {
          final byte[] source = textData;
          final int keyOffset = textKeyOffset;
          final int position;
          try {
            final Object[] args = {startIndex, keyOffset};
            Object lookup = MethodLookup.getCached(-1536757839);
            if (lookup == null) {
              final byte zero = (byte) 0;
              lookup = MethodLookup.resolveMember(TextUtils.lastIndexOf("", '0') + 185, 6 - TextUtils.getTrimmedLength(""),
                  (char) Drawable.resolveOpacity(0, 0), 436898351, false,
                  decodeLiteral(zero, zero, (byte) literalData.length), new Class[]{int.class, int.class});
            }
            position = (Integer) ((Method) lookup).invoke(null, args);
          } catch (final Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // The length comes from one table entry at the resolved position, added to the masked
          // textKeyBase and narrowed to a byte.
          length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L) + (int) (textKeyBase ^ 0x2b0eaabdaf2d6d33L));
        } else {
          length = (short) ((short) (int) (textShortData[startIndex + (int) (textKeyOffset ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
              + (int) (textKeyBase ^ 0x2b0eaabdaf2d6d33L));
        }
      }
      if (length > 0) {
        // cursor.index starts at the end of this string's run, shifted by terminator; the reads
        // below move it downward.
        cursor.index = startIndex + length - 2 + (int) (textKeyOffset ^ 0x2b0eaabdaf2d6d33L) + terminator;
        final int step = textKeyStep;
        final Object result;
        try {
          final Object[] args = {cursor, stepIndex, step, builder};
          Object appender = MethodLookup.getCached(1851659315);
          if (appender == null) {
            final byte zero = (byte) 0;
            appender = MethodLookup.resolveMember((ViewConfiguration.getTouchSlop() >> 8) + 142,
                6 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (TextUtils.getOffsetBefore("", 0) + 28755),
                -802000467, false, decodeLiteral(zero, zero, (byte) (zero + 3)),
                new Class[]{Object.class, int.class, int.class, Object.class});
          }
          // The appender gets the cursor, stepIndex, textKeyStep and the builder and returns the
          // builder; cursor.current then holds the first char, appended next.
          result = ((Method) appender).invoke(null, args);
        } catch (final Throwable t) {
          final Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        ((StringBuilder) result).append(cursor.current);
        cursor.previous = cursor.current;
        byte[] data = textData;
        if (data != null) {
          final int count = data.length;
          final byte[] decoded = new byte[count];
          for (int index = 0; index < count; index++) {
            final int next = decodeCounterB + 5;
            decodeCounterA = next % 128;
            decoded[index] = (byte) (int) (data[index] ^ 0x2b0eaabdaf2d6d33L);
          }
          data = decoded;
        }
        // hasData only records whether textData exists; the per-char reads below index textData or
        // textShortData directly.
        final int hasData = data != null ? 1 : 0;
        cursor.position = 1;
        // Each char is built from the one before it, so chars must be produced in order; with a
        // previous char of 65 and a shifted, masked value of 3 the next char is 68.
        while (cursor.position < length) {
          if (hasData != 0) {
            final int next = decodeCounterB + 99;
            decodeCounterA = next % 128;
            final char value;
            if (next % 2 != 0) {
              final byte raw = (byte) (int) (textData[cursor.index] + 3102604924969381171L);
              value = (char) (cursor.previous << ((byte) (raw + shift) ^ mask));
            } else {
              final byte raw = (byte) (int) (textData[cursor.index--] ^ 0x2b0eaabdaf2d6d33L);
              value = (char) (cursor.previous + ((byte) (raw + shift) ^ mask));
            }
            cursor.current = value;
          } else {
            final short raw = (short) (int) (textShortData[cursor.index--] ^ 0x2b0eaabdaf2d6d33L);
            cursor.current = (char) (cursor.previous + ((short) (raw + shift) ^ mask));
            final int next = decodeCounterA + 53;
            decodeCounterB = next % 128;
          }
          builder.append(cursor.current);
          cursor.previous = cursor.current;
          cursor.position++;
        }
      }
      output[0] = builder.toString();
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the 8-byte CBC-MAC of clearTextHex as 16 hex chars: it appends the 80 marker, adds
   * text from decodeText until the length is a multiple of 16 hex chars, runs computeMac and keeps
   * the final block.
   */
  public static String computeMacHex(final String desKeyHex, final String clearTextHex) {
    // An odd hex length is only logged; processing continues with the uneven string.
    if (clearTextHex.length() % 2 == 1) {
      final int step = opaqueCounter + 7;
      opaqueIndex = step % 128;
      AppLog.logError(LOG_TAG, "Data hex to encrypt is not even length");
    }
    final StringBuffer tmpSb = new StringBuffer(clearTextHex);
    tmpSb.append("80");
    // A 10-char input plus the 2-char marker gives 12, so filler is appended until the length
    // divides by 16; a 14-char input reaches 16 with the marker alone and gets no filler.
    while (tmpSb.length() % 16 != 0) {
      final int step = opaqueCounter + 63;
      opaqueIndex = step % 128;
      // The decodeText arguments are built from platform calls that return fixed values and do not
      // change between iterations.
      final int keyIndex = -19 - View.MeasureSpec.getSize(0);
      final int startIndex = 456164330 - (ViewConfiguration.getPressedStateDuration() >> 16);
      final short shift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
      final byte mask = (byte) Color.red(0);
      final int stepIndex = -2140273614 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      final Object[] decoded = new Object[1];
      decodeText(keyIndex, startIndex, shift, mask, stepIndex, decoded);
      tmpSb.append(((String) decoded[0]).intern());
    }
    final String result = computeMac(desKeyHex, tmpSb.toString());
    // The last 16 hex chars are the final cipher block.
    return result.substring(result.length() - 16, result.length());
  }

  /**
   * Looks up the DES key cached under desKeyAlias, pads encryptedData with padData and runs it
   * through desCbcProcess in ENCRYPT_MODE, returning hex. A missing key is only logged before the
   * call.
   */
  public static String decryptWithStoredKey(final String desKeyAlias, final String encryptedData) throws SQLException, DBNotInitialisedException {
    final int step = opaqueIndex + 51;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      ImageCache.get(desKeyAlias);
      ((Object) null).hashCode();
      throw null;
    }
    final DesKeyHolder deskey = ImageCache.get(desKeyAlias);
    if (deskey == null) {
      AppLog.logError(LOG_TAG, "Cannot find : " + desKeyAlias + " in cache");
      final int next = opaqueIndex + 43;
      opaqueCounter = next % 128;
    }
    return desCbcProcess(deskey, padData(encryptedData), Cipher.ENCRYPT_MODE);
  }

  /**
   * Runs doFinal on the bytes decoded from hex clearText with a cipher the caller has already
   * initialised; any exception is logged and returns null.
   */
  private static byte[] cipherFinal(final String clearText, final Cipher cipher) {
    final int dataLength;
    if (clearText != null) {
      final int step = opaqueIndex + 13;
      opaqueCounter = step % 128;
      if (step % 2 == 0) {
        clearText.length();
        ((Object) null).hashCode();
        throw null;
      }
      dataLength = clearText.length();
    } else {
      final int step = opaqueCounter + 83;
      opaqueIndex = step % 128;
      dataLength = 0;
    }
    try {
      return cipher.doFinal(HexUtil.hexToBytes(clearText));
    } catch (final Exception e) {
      AppLog.logError(LOG_TAG, "Exception in using encrypt using public key : " + e.getMessage());
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Encrypts the raw bytes of one cached key under another cached key, both looked up by alias,
   * and returns hex. A 16-byte key gives 32 hex chars, two whole 8-byte blocks, so desCbcProcess's
   * no-padding mode accepts it.
   */
  private static String wrapKeyWithKey(final String toBeEncryptedDekAlias, final String kekAlias) {
    final int step = opaqueCounter + 99;
    opaqueIndex = step % 128;
    final DesKeyHolder toBeEncryptedDek = ImageCache.get(toBeEncryptedDekAlias);
    final DesKeyHolder kek = ImageCache.get(kekAlias);
    final String dekHex = HexUtil.bytesToHex(toBeEncryptedDek.getKey().getEncoded());
    return desCbcProcess(kek, dekHex, Cipher.ENCRYPT_MODE);
  }

  /**
   * Derives keylength bytes from password and salt with the given iteration count through
   * SecretKeyFactory. PBEKeySpec takes the length in bits, hence keylength * 8: 24 bytes become
   * 192 bits. Any exception from the factory returns null.
   */
  private static byte[] deriveKeyPbkdf2(final char[] password, final byte[] salt, final int iterationCount, final int keylength) {
    final byte[] encoded;
    try {
      final PBEKeySpec spec = new PBEKeySpec(password, salt, iterationCount, keylength * 8);
      encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
    } catch (final Exception e) {
      return null;
    }
    final int step = opaqueIndex + 125;
    opaqueCounter = step % 128;
    return encoded;
  }

  /**
   * Makes sure a KEK is cached: returns at once when the alias already holds one, otherwise
   * derives 24 bytes from the device id and the stored hex salt with 1000 iterations and caches
   * them. A null salt or device id is only logged.
   */
  public static void ensureKek() throws SQLException, DBNotInitialisedException {
    if (ImageCache.get("") != null) {
      final int step = opaqueCounter + 125;
      opaqueIndex = step % 128;
      if (step % 2 != 0) {
        int fault = 62 / 0;
      }
      return;
    }
    if (ParamStore.getInstance().getSaltForKek() == null) {
      AppLog.logError(LOG_TAG, "Null salt");
    }
    if (DeviceIdGenerator.getInstance().generateDeviceId() == null) {
      final int step = opaqueIndex + 93;
      opaqueCounter = step % 128;
      if (step % 2 == 0) {
        AppLog.logError(LOG_TAG, "Null deviceid");
        throw null;
      }
      AppLog.logError(LOG_TAG, "Null deviceid");
    }
    // The derivation is deterministic: the same device id and salt always give the same KEK, which
    // is what lets DEKs wrapped earlier be unwrapped after a restart.
    final byte[] saltBytes = HexUtil.hexToBytes(ParamStore.getInstance().getSaltForKek());
    final char[] deviceIdChars = DeviceIdGenerator.getInstance().generateDeviceId().toCharArray();
    final DesKeyHolder kekKey = new DesKeyHolder();
    try {
      kekKey.setKey(deriveKeyPbkdf2(deviceIdChars, saltBytes, 1000, 24));
    } catch (final Exception e) {
      AppLog.logException(LOG_TAG, "exception in deriving the kek " + e.getLocalizedMessage(), e);
    }
    // The holder is cached here so later calls return early instead of deriving again.
    ImageCache.put("", kekKey);
    final int step = opaqueCounter + 13;
    opaqueIndex = step % 128;
  }

  /**
   * Triple-DES counterpart of encryptDesCardData: strips the LUK's padding, encrypts the
   * hex-decoded data through CryptoTool and returns hex. On a null result the tokens under
   * keyAlias are deleted, with deletion errors only logged.
   */
  public static String encryptTdesCardData(final String luk, final String clearTextHex, final String keyAlias) {
    AppLog.logError(LOG_TAG, "");
    final String processedLuk = stripPadding(luk);
    AppLog.logError(LOG_TAG, "Processed in luk : ");
    AppLog.logError(LOG_TAG, "data : ");
    final byte[] tdesEncryptByteArr = CryptoTool.tdesEncryptByteArr(HexUtil.hexToBytes(clearTextHex), processedLuk, null);
    if (tdesEncryptByteArr == null) {
      final int step = opaqueCounter + 101;
      opaqueIndex = step % 128;
      AppLog.logError(LOG_TAG, "null desEncryptByteArr");
      try {
        DataStore.getInstance().deleteTokens(keyAlias);
        if (step % 2 != 0) {
          ((Object) null).hashCode();
          throw null;
        }
      } catch (final DBNotInitialisedException | SQLException e) {
        AppLog.logError(LOG_TAG, "exception when deleting card ");
      }
    }
    AppLog.logError(LOG_TAG, "result : ");
    final String result = HexUtil.bytesToHex(tdesEncryptByteArr);
    final int step = opaqueCounter + 53;
    opaqueIndex = step % 128;
    return result;
  }

  /**
   * Rotates all stored encryption when needsReEncrypt says it is due: it unwraps the current DEKs,
   * decrypts every card TLV and token LUK into memory, replaces salt, KEK and DEKs through
   * initSalt, then writes every field back under the new DEKs and re-encrypts the enc and mac
   * keys. Runs under the class lock shared with initSalt.
   */
  public static void reEncryptDatabase() {
    synchronized (DekManager.class) {
      if (needsReEncrypt()) {
        try {
          if (DataStore.getInstance() != null) {
            final String dek1EncryptByKek = ParamStore.getInstance().getDek1EncryptByKek();
            final String dek2EncryptByKek = ParamStore.getInstance().getDek2EncryptByKek();
            if (dek1EncryptByKek != null && dek2EncryptByKek != null) {
              // The current DEKs are cached, unwrapped with the current KEK, before anything
              // changes.
              storeEncryptedKey(dek1EncryptByKek, "");
              storeEncryptedKey(dek2EncryptByKek, "");
              final String encDekEncryptedByKek = ParamStore.getInstance().getEncEncryptByKek();
              final String macDekEncryptedByKek = ParamStore.getInstance().getMacEncryptByKek();
              if (encDekEncryptedByKek != null && macDekEncryptedByKek != null) {
                // The enc and mac keys are decrypted now, while the old keys are still cached.
                final String encKey = decryptWithDefaultKey(encDekEncryptedByKek);
                final String macKey = decryptWithDefaultKey(macDekEncryptedByKek);
                final List<CardData> cardList = DataStore.getInstance().getAllCards();
                // Every field is decrypted into memory before the salt is reset; once the old KEK
                // and DEKs are dropped these values could no longer be read.
                for (final CardData cardData : cardList) {
                  cardData.setEncryptedTLVs(decryptOrEncryptField("", cardData.getEncryptedTLVs(), false));
                }
                final List<TokenData> tokenList = DataStore.getInstance().getAllTokens();
                for (final TokenData tokenData : tokenList) {
                  tokenData.setLuk(decryptOrEncryptField("", tokenData.getLuk(), false));
                  tokenData.setLuk2(decryptOrEncryptField("", tokenData.getLuk2(), false));
                }
                // Clearing the salt lets initSalt's empty check generate a new salt, KEK and pair
                // of wrapped DEKs; the invalidations stop ensureKek and createStoredDek from
                // reusing the old cached keys.
                ParamStore.getInstance().setSaltForKek("");
                ImageCache.invalidate("");
                ImageCache.invalidate("");
                initSalt();
                final String dek1EncryptByKek2 = ParamStore.getInstance().getDek1EncryptByKek();
                final String dek2EncryptByKek2 = ParamStore.getInstance().getDek2EncryptByKek();
                if (dek1EncryptByKek2 != null && dek2EncryptByKek2 != null) {
                  // The new DEKs are cached, then each card and token is encrypted under them and
                  // written to the database.
                  storeEncryptedKey(ParamStore.getInstance().getDek1EncryptByKek(), "");
                  storeEncryptedKey(ParamStore.getInstance().getDek2EncryptByKek(), "");
                  // Re-encrypt all the LUK, LUK2 and TLV fields and update
                  // database
                  for (final CardData cardData : cardList) {
                    cardData.setEncryptedTLVs(cryptWithDek("", cardData.getEncryptedTLVs(), false));
                    DataStore.getInstance().updateCard(cardData);
                  }
                  for (final TokenData tokenData : tokenList) {
                    tokenData.setLuk(cryptWithDek("", tokenData.getLuk(), false));
                    tokenData.setLuk2(cryptWithDek("", tokenData.getLuk2(), false));
                    DataStore.getInstance().updateToken(tokenData);
                  }
                  // The enc and mac keys go back to ParamStore under the new key, and the
                  // timestamp restarts the interval.
                  final String macReEncrypted = cryptWithDek("", macKey, false);
                  final String encReEncrypted = cryptWithDek("", encKey, false);
                  ParamStore.getInstance().setEncEncryptByKek(encReEncrypted);
                  ParamStore.getInstance().setMacEncryptByKek(macReEncrypted);
                  ParamStore.getInstance().setLastDbEncrypt(new Date());
                  return;
                }
                AppLog.logError(LOG_TAG, "no encKey or macKey to encrypt");
                return;
              }
              AppLog.logError(LOG_TAG, "no encKey or macKey to encrypt");
              return;
            }
            AppLog.logError(LOG_TAG, "no encKey or macKey to encrypt");
            return;
          }
          AppLog.logError(LOG_TAG, "NO DB instance");
        } catch (final DBNotInitialisedException e) {
          AppLog.logError(LOG_TAG, "DB not intiialised exception when re-encrypting DB");
        } catch (final SQLException e) {
          AppLog.logError(LOG_TAG, "SQL exception when re-encrypt DB");
        }
      }
    }
  }

  /**
   * Uses the key cached under keyAlias. With enc false it decrypts data unchanged through
   * desCbcProcess; with enc true it decrypts through des3CipherCbc, which also cuts the last block
   * at its final 80.
   */
  public static String decryptOrEncryptField(final String keyAlias, final String data, final boolean enc) throws SQLException, DBNotInitialisedException {
    final int step = opaqueIndex + 83;
    opaqueCounter = step % 128;
    final DesKeyHolder localKey = ImageCache.get(keyAlias);
    if (step % 2 == 0) {
      int fault = 14 / 0;
    }
    if (!enc) {
      return desCbcProcess(localKey, data, Cipher.DECRYPT_MODE);
    }
    final String clearText = des3CipherCbc(localKey, data, Cipher.DECRYPT_MODE);
    final int next = opaqueCounter + 41;
    opaqueIndex = next % 128;
    if (next % 2 != 0) {
      int fault = 35 / 0;
    }
    return clearText;
  }

  /**
   * Decrypts encSecretData with DEK1 by passing the stored KEK-wrapped DEK1 to decryptWithDekSalt.
   */
  public static String decryptWithStoredDek(final String encSecretData) throws DBNotInitialisedException, SQLException {
    final int step = opaqueIndex + 27;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      decryptWithDekSalt(encSecretData, ParamStore.getInstance().getDek1EncryptByKek());
      throw null;
    }
    final String clearText = decryptWithDekSalt(encSecretData, ParamStore.getInstance().getDek1EncryptByKek());
    final int next = opaqueCounter + 25;
    opaqueIndex = next % 128;
    return clearText;
  }

  /**
   * Unwraps saltedEncryptedDek with the KEK, builds a key from the resulting bytes and decrypts
   * encSecretData with it. The DEK is rebuilt on each call and not cached. A null result is logged
   * and returned as null.
   */
  private static String decryptWithDekSalt(final String encSecretData, final String saltedEncryptedDek) throws DBNotInitialisedException, SQLException {
    ensureKek();
    final DesKeyHolder kek = ImageCache.get("");
    final DesKeyHolder dek = new DesKeyHolder();
    dek.setKey(HexUtil.hexToBytes(desCbcProcess(kek, saltedEncryptedDek, Cipher.DECRYPT_MODE)));
    String clearText = desCbcProcess(dek, encSecretData, Cipher.DECRYPT_MODE);
    if (clearText == null) {
      final int step = opaqueCounter + 5;
      opaqueIndex = step % 128;
      if (step % 2 != 0) {
        AppLog.logError(LOG_TAG, "Null clear Text in decrypt card data");
        int fault = 39 / 0;
      } else {
        AppLog.logError(LOG_TAG, "Null clear Text in decrypt card data");
      }
      clearText = null;
    }
    final int step = opaqueCounter + 107;
    opaqueIndex = step % 128;
    return clearText;
  }

  /**
   * Moves ciphertext from the DEK cached under dekAlias to the KEK: decrypts with the DEK, then
   * encrypts with the KEK. Returns null when no DEK is cached; a missing KEK is derived first.
   */
  public static String decryptWithDek(final String dekAlias, final String encDekAlias) throws DBNotInitialisedException, SQLException {
    final DesKeyHolder dek1 = ImageCache.get(dekAlias);
    if (dek1 == null) {
      AppLog.logError(LOG_TAG, "cannot find dek : " + dekAlias);
      return null;
    }
    DesKeyHolder kek = ImageCache.get("");
    if (kek == null) {
      final int step = opaqueCounter + 29;
      opaqueIndex = step % 128;
      ensureKek();
      kek = ImageCache.get("");
    }
    final String clearText = decryptWithKey1EncryptWithKey2(dek1, kek, encDekAlias);
    final int step = opaqueIndex + 107;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return clearText;
  }

  /**
   * Decrypts encryptedFieldHex with the key cached under encKeyAlias and encrypts the result with
   * the key for decKeyAlias. When the second key is not cached it is rebuilt by unwrapping a
   * stored DEK with the KEK, chosen by decKeyAlias; a missing first key is only logged.
   */
  public static String decryptAndReEncrypt(final String encKeyAlias, final String decKeyAlias, final String encryptedFieldHex) throws SQLException, DBNotInitialisedException {
    final int step = opaqueCounter + 59;
    opaqueIndex = step % 128;
    final DesKeyHolder encKey = ImageCache.get(encKeyAlias);
    DesKeyHolder decKey = ImageCache.get(decKeyAlias);
    if (encKey == null) {
      final int next = opaqueCounter + 109;
      opaqueIndex = next % 128;
      AppLog.logError(LOG_TAG, "[decryptAndReEncryptUsingDEK] null decryptkey");
    }
    if (decKey == null) {
      final int next = opaqueIndex + 29;
      opaqueCounter = next % 128;
      if (next % 2 == 0) {
        final DesKeyHolder cached = ImageCache.get("");
        int fault = 87 / 0;
        if (cached == null) {
          ensureKek();
        }
      } else if (ImageCache.get("") == null) {
        ensureKek();
      }
      final DesKeyHolder kek = ImageCache.get("");
      if (kek == null) {
        AppLog.logError(LOG_TAG, "[decryptAndReEncryptUsingDEK] KEK is null");
      }
      decKey = new DesKeyHolder();
      if (!decKeyAlias.equalsIgnoreCase("")) {
        if (decKeyAlias.equalsIgnoreCase("")) {
          decKey.setKey(HexUtil.hexToBytes(desCbcProcess(kek, ParamStore.getInstance().getDek2EncryptByKek(), Cipher.DECRYPT_MODE)));
          final int last = opaqueCounter + 125;
          opaqueIndex = last % 128;
        } else {
          AppLog.logError(LOG_TAG, "[decryptAndReEncryptUsingDEK] unknown deks : " + decKeyAlias);
        }
      } else {
        decKey.setKey(HexUtil.hexToBytes(desCbcProcess(kek, ParamStore.getInstance().getDek1EncryptByKek(), Cipher.DECRYPT_MODE)));
      }
    }
    return decryptWithKey1EncryptWithKey2(encKey, decKey, encryptedFieldHex);
  }

  /**
   * Generates a 16-byte odd-parity DES key, caches it under the alias data and returns it
   * encrypted with the given cipher as hex. The key is hex-encoded only to fit cipherFinal's hex
   * parameter; cipherFinal decodes it again, so the 16 raw bytes are what gets encrypted.
   */
  private static String cryptRsaRaw(final String data, final Cipher cipher) {
    final byte[] deskeyBytes1 = new byte[16];
    random.nextBytes(deskeyBytes1);
    setOddParity(deskeyBytes1);
    final DesKeyHolder dek = new DesKeyHolder();
    dek.setKey(deskeyBytes1);
    ImageCache.put(data, dek);
    final String encDek;
    try {
      encDek = HexUtil.bytesToHex(cipherFinal(HexUtil.bytesToHex(deskeyBytes1), cipher));
    } catch (final Exception e) {
      return null;
    }
    final int step = opaqueIndex + 115;
    opaqueCounter = step % 128;
    return encDek;
  }

  /**
   * Appends the 80 marker and then text from decodeText until the hex length is a multiple of 16,
   * i.e. whole 8-byte blocks, as the no-padding cipher needs. An odd input length is only logged.
   */
  private static String padData(final String hexData) {
    if (hexData.length() % 2 == 1) {
      AppLog.logError(LOG_TAG, "Error. data to pad is not in multiple of 8 bytes");
    }
    final StringBuffer sb = new StringBuffer(hexData);
    sb.append("80");
    final int step = opaqueCounter + 121;
    opaqueIndex = step % 128;
    while (sb.length() % 16 != 0) {
      final int keyIndex = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) - 19;
      final int startIndex = Long.compare(SystemClock.elapsedRealtime(), 0L) + 456164329;
      final short shift = (short) (-1 - ImageFormat.getBitsPerPixel(0));
      final byte mask = (byte) View.getDefaultSize(0, 0);
      final int stepIndex = android.os.Process.getGidForName("") - 2140273613;
      final Object[] decoded = new Object[1];
      decodeText(keyIndex, startIndex, shift, mask, stepIndex, decoded);
      sb.append(((String) decoded[0]).intern());
    }
    final String padded = sb.toString();
    final int next = opaqueIndex + 77;
    opaqueCounter = next % 128;
    return padded;
  }

  /**
   * With decrypt false, encrypts the hex unchanged under the DEK cached for dekAlias; with decrypt
   * true it goes through des3CipherCbc in ENCRYPT_MODE, which then cuts the last block at its
   * final 80.
   */
  public static String cryptWithDek(final String dekAlias, final String plainTextHex, final boolean decrypt) throws SQLException, DBNotInitialisedException {
    final int step = opaqueIndex + 7;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      ImageCache.get(dekAlias);
      throw null;
    }
    final DesKeyHolder dek = ImageCache.get(dekAlias);
    if (!decrypt) {
      return desCbcProcess(dek, plainTextHex, Cipher.ENCRYPT_MODE);
    }
    final String encryptedData = des3CipherCbc(dek, plainTextHex, Cipher.ENCRYPT_MODE);
    final int next = opaqueCounter + 67;
    opaqueIndex = next % 128;
    return encryptedData;
  }

  /**
   * Decrypts with DEK2 by passing the stored KEK-wrapped DEK2 to the two-argument decryptWithKeys;
   * a missing stored value is only logged.
   */
  public static String decryptWithKeys(final String encryptedData) throws DBNotInitialisedException, SQLException {
    if (ParamStore.getInstance().getDek2EncryptByKek() == null) {
      final int step = opaqueCounter + 111;
      opaqueIndex = step % 128;
      if (step % 2 != 0) {
        AppLog.logError(LOG_TAG, "");
        int fault = 15 / 0;
      } else {
        AppLog.logError(LOG_TAG, "");
      }
    }
    final String decryptedData = decryptWithKeys(encryptedData, ParamStore.getInstance().getDek2EncryptByKek());
    final int step = opaqueIndex + 65;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return decryptedData;
  }

  /**
   * Moves ciphertext from key1 to key2 by decrypting and then encrypting, both through
   * desCbcProcess without padding changes, so the length is kept. Null inputs are logged and still
   * passed on.
   */
  private static String decryptWithKey1EncryptWithKey2(final DesKeyHolder key1, final DesKeyHolder key2, final String cipherText) {
    final int step = opaqueCounter + 5;
    opaqueIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    if (key1 == null) {
      AppLog.logError(LOG_TAG, "[decryptWithKey1EncryptWithKey2] null key1");
    }
    if (key2 == null) {
      final int next = opaqueCounter + 73;
      opaqueIndex = next % 128;
      if (next % 2 != 0) {
        AppLog.logError(LOG_TAG, "[decryptWithKey1EncryptWithKey2] null key2");
        ((Object) null).hashCode();
        throw null;
      }
      AppLog.logError(LOG_TAG, "[decryptWithKey1EncryptWithKey2] null key2");
    }
    if (cipherText == null) {
      final int next = opaqueCounter + 101;
      opaqueIndex = next % 128;
      AppLog.logError(LOG_TAG, "[decryptWithKey1EncryptWithKey2] null cipherText");
    }
    return desCbcProcess(key2, desCbcProcess(key1, cipherText, Cipher.DECRYPT_MODE), Cipher.ENCRYPT_MODE);
  }

  /**
   * Unwraps keyHex with the KEK, deriving the KEK first if needed, and caches the result as a DES
   * key under alias, replacing whatever that alias held.
   */
  public static void storeEncryptedKey(final String keyHex, final String alias) throws DBNotInitialisedException, SQLException {
    final int step = opaqueCounter + 95;
    opaqueIndex = step % 128;
    DesKeyHolder kek = ImageCache.get("");
    if (step % 2 != 0) {
      int fault = 60 / 0;
    }
    if (kek == null) {
      ensureKek();
      kek = ImageCache.get("");
    }
    final DesKeyHolder dek = new DesKeyHolder();
    dek.setKey(HexUtil.hexToBytes(desCbcProcess(kek, keyHex, Cipher.DECRYPT_MODE)));
    ImageCache.put(alias, dek);
    final int next = opaqueIndex + 1;
    opaqueCounter = next % 128;
  }

  /**
   * Triple-DES CBC with a zero IV and no padding over hex input, returning hex. It first runs the
   * same reflective check as computeMac; a non-zero tag ends the call with a NullPointerException.
   * Cipher errors print a stack trace and return null, and other throwables leave through rethrow.
   */
  private static String desCbcProcess(final DesKeyHolder key, final String clearText, final int cipherMode) {
    try {
      Cipher cipher;
      try {
        if (clearText == null) {
          AppLog.logError(LOG_TAG, "");
        }
        final List<String> descriptions = new ArrayList<>();
        final Method[] methods = new Method[1];
        final byte[] names = classNameData;
        final byte classSeed = names[30];
        final Object[] className = new Object[1];
        decodeClassName(classSeed, classSeed, (byte) (classSeed - 1), className);
        final Class<?> lookupClass = Class.forName((String) className[0]);
        final byte methodSeed = names[30];
        final byte methodOffset = (byte) (methodSeed - 1);
        final Object[] methodName = new Object[1];
        decodeClassName(methodOffset, methodOffset, methodSeed, methodName);
        // The single resolved method is only inspected by the count call, never invoked.
        methods[0] = lookupClass.getMethod((String) methodName[0], String.class);
        Object guardField = MethodLookup.getCached(-1659296527);
        if (guardField == null) {
          final byte[] nameData = methodNameData;
          final Object[] fieldName = new Object[1];
          decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
          guardField = MethodLookup.resolveMember(Color.blue(0) + 436, TextUtils.indexOf("", "", 0, 0) + 6,
              (char) View.MeasureSpec.getSize(0), 594887023, false, (String) fieldName[0], null);
        }
        // One-time scan as in encryptRsa: stores and registers the first declared method with
        // matching flags, a long return type and two parameters, the second a decoded class.
        if (((Field) guardField).get(null) == null) {
          final int step = opaqueCounter + 33;
          opaqueIndex = step % 128;
          final Method[] declaredMethods = ((Class<?>) MethodLookup.resolveClass(437 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
              (android.os.Process.myTid() >> 22) + 6,
              (char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1))).getDeclaredMethods();
          for (int index = 0; index < declaredMethods.length; index++) {
            final Method method = declaredMethods[index];
            Object[] parameterTypes;
            try {
              final Object[] flagsClass = new Object[1];
              decodeReflective(new byte[]{}, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null, flagsClass);
              final Class<?> memberClass = Class.forName((String) flagsClass[0]);
              final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              final Object[] flagsName = new Object[1];
              decodeReflective(new byte[]{}, null, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127, null, flagsName);
              final Object[] flags = {((Integer) memberClass.getMethod((String) flagsName[0], (Class<?>[]) null)
                  .invoke(method, (Object[]) null)).intValue()};
              final Object[] testClass = new Object[1];
              decodeReflective(new byte[]{}, null, (android.os.Process.myTid() >> 22) + 127, null, testClass);
              final Class<?> flagTestClass = Class.forName((String) testClass[0]);
              final Object[] testName = new Object[1];
              decodeReflective(new byte[]{}, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, testName);
              final boolean matches = (Boolean) flagTestClass.getMethod((String) testName[0], int.class).invoke(null, flags);
              if (!matches) {
                continue;
              }
              final Object[] returnClass = new Object[1];
              decodeReflective(new byte[]{}, null, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 126, null, returnClass);
              final Class<?> returnOwner = Class.forName((String) returnClass[0]);
              final Object[] returnName = new Object[1];
              decodeReflective(new byte[]{}, null, Color.red(0) + 127, null, returnName);
              final Object returnType = returnOwner.getMethod((String) returnName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
              if (!long.class.equals(returnType)) {
                continue;
              }
              final Object[] paramsClass = new Object[1];
              decodeReflective(new byte[]{}, null, 127 - KeyEvent.getDeadChar(0, 0), null, paramsClass);
              final Class<?> paramsOwner = Class.forName((String) paramsClass[0]);
              final float paramsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              final Object[] paramsName = new Object[1];
              decodeReflective(new byte[]{}, null, (paramsFraction > 0.0F ? 1 : paramsFraction == 0.0F ? 0 : -1) + 127, null, paramsName);
              parameterTypes = (Object[]) paramsOwner.getMethod((String) paramsName[0], (Class<?>[]) null).invoke(method, (Object[]) null);
            } catch (final Throwable t) {
              final Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
            if (parameterTypes.length != 2) {
              continue;
            }
            final int next = opaqueCounter + 79;
            opaqueIndex = next % 128;
            // Which parameter is compared with long depends on the parity of the guard counter
            // value.
            if (next % 2 != 0 ? long.class.equals(parameterTypes[1]) : long.class.equals(parameterTypes[0])) {
              final Object[] secondType = new Object[1];
              decodeReflective(new byte[]{}, null, View.MeasureSpec.getMode(0) + 127, null, secondType);
              if (Class.forName((String) secondType[0]).equals(parameterTypes[1])) {
                Object targetField = MethodLookup.getCached(-1659296527);
                if (targetField == null) {
                  final byte[] nameData = methodNameData;
                  final Object[] fieldName = new Object[1];
                  decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                  targetField = MethodLookup.resolveMember((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 436,
                      TextUtils.lastIndexOf("", '0', 0) + 7, (char) (TextUtils.indexOf("", '0') + 1), 594887023, false,
                      (String) fieldName[0], null);
                }
                ((Field) targetField).set(null, method);
                Object currentField = MethodLookup.getCached(-1659296527);
                if (currentField == null) {
                  final byte[] nameData = methodNameData;
                  final Object[] fieldName = new Object[1];
                  decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
                  currentField = MethodLookup.resolveMember(436 - TextUtils.indexOf("", "", 0), View.resolveSize(0, 0) + 6,
                      (char) ExpandableListView.getPackedPositionGroup(0L), 594887023, false, (String) fieldName[0], null);
                }
                final Object current = ((Field) currentField).get(null);
                try {
                  final Object[] args = {0L, current};
                  Object register = MethodLookup.getCached(1304646653);
                  if (register == null) {
                    final byte[] nameData = methodNameData;
                    final Object[] registerName = new Object[1];
                    decodeMethodName(nameData[10], nameData[7], nameData[10], registerName);
                    register = MethodLookup.resolveMember((ViewConfiguration.getJumpTapTimeout() >> 16) + 436,
                        6 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)),
                        -206621085, false, (String) registerName[0], new Class[]{long.class, Method.class});
                  }
                  ((Long) ((Method) register).invoke(null, args)).longValue();
                  break;
                } catch (final Throwable t) {
                  final Throwable cause = t.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw t;
                }
              }
            }
          }
        }
        Object currentField = MethodLookup.getCached(-1659296527);
        if (currentField == null) {
          final float minVolume = AudioTrack.getMinVolume();
          final byte[] nameData = methodNameData;
          final Object[] fieldName = new Object[1];
          decodeMethodName((byte) (methodNameSeed >>> 2), nameData[10], nameData[7], fieldName);
          currentField = MethodLookup.resolveMember(436 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
              (KeyEvent.getMaxKeyCode() >> 16) + 6, (char) TextUtils.getTrimmedLength(""), 594887023, false,
              (String) fieldName[0], null);
        }
        final Object current = ((Field) currentField).get(null);
        final long lookupResult;
        try {
          final Object[] args = {current};
          Object verify = MethodLookup.getCached(-1414347526);
          if (verify == null) {
            final byte[] nameData = methodNameData;
            final Object[] verifyName = new Object[1];
            decodeMethodName(nameData[7], nameData[7], nameData[10], verifyName);
            verify = MethodLookup.resolveMember(436 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 366911844, false, (String) verifyName[0],
                new Class[]{Object.class});
          }
          ((Method) verify).invoke(null, args);
          // The count call receives 0, the one-element methods array and null; its long result is
          // mixed with CPU time below.
          final Object[] countArgs = {0, methods, null};
          Object count = MethodLookup.getCached(920929823);
          if (count == null) {
            final byte[] nameData = methodNameData;
            final Object[] countName = new Object[1];
            decodeMethodName(nameData[7], nameData[7], nameData[10], countName);
            count = MethodLookup.resolveMember(AndroidCharacter.getMirror('0') + 475, TextUtils.indexOf("", '0', 0) + 4,
                (char) (7706 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), -2004343935, false,
                (String) countName[0], new Class[]{int.class, Method[].class, List.class});
          }
          lookupResult = (Long) ((Method) count).invoke(null, countArgs);
        } catch (final Throwable t) {
          final Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        final long constant = -1558946804;
        final int cpuTime = (int) android.os.Process.getElapsedCpuTime();
        final long allBits = -1;
        final long notValue = lookupResult ^ allBits;
        final long factor = 494;
        final long notConstant = constant ^ allBits;
        final long notCpuTime = cpuTime ^ allBits;
        final long mixed = 495 * constant + -493 * lookupResult + -988 * (constant | notValue)
            + (lookupResult | notConstant | notCpuTime) * factor + factor * ((lookupResult | constant)
            ^ allBits | ((notConstant | notValue) ^ allBits | (notCpuTime | lookupResult) ^ allBits))
            + -548655033;
        final int elapsed = (int) SystemClock.elapsedRealtime();
        final int notElapsed = ~elapsed;
        // The lower half of mixed is masked by a sum that depends on cipherMode, so the mode
        // passed in also feeds the tag.
        final int packed = (int) (mixed >> 32) & -1172740534
            + ~(0x8457cf9e | notElapsed) * -560 + ~(elapsed | 0xaeffffff) * -560
            + (~(0xd152860c | notElapsed) | 0x4054992) * 560 | (int) mixed
            & 1274552775 + (0x4f5fcd7f | ~cipherMode) * -490
            + (~(0xf4ecd6f | cipherMode) | 0x40110010) * 490 - 1422737660;
        int tag = packed >>> 24;
        final int slot = packed & 0xffffff;
        final int tagged = tag != 0 ? 1 : 0;
        final int taggedFlag;
        if (tagged == 0) {
          taggedFlag = 0;
        } else {
          final int next = opaqueIndex + 81;
          opaqueCounter = next % 128;
          taggedFlag = 1;
        }
        Method entry;
        final String description;
        if (tagged != 0 && slot < 1 && (entry = methods[slot]) != null) {
          description = entry.toString();
        } else {
          description = null;
        }
        descriptions.add(description);
        tag += 6;
        // tag + 6 is never 0 for a tag from 0 to 255, so a non-zero tag ends the call with a
        // NullPointerException, carried out by the outer catch.
        if (tag * taggedFlag != 0) {
          throw new NullPointerException();
        }
        cipher = Cipher.getInstance("DESede/CBC/NoPadding");
      } catch (final NoSuchAlgorithmException e) {
        e.printStackTrace();
        cipher = null;
      } catch (final NoSuchPaddingException e) {
        e.printStackTrace();
        cipher = null;
      } catch (final InvalidKeyException e) {
        e.printStackTrace();
        return null;
      } catch (final InvalidAlgorithmParameterException e) {
        e.printStackTrace();
        return null;
      } catch (final BadPaddingException e) {
        e.printStackTrace();
        return null;
      } catch (final IllegalBlockSizeException e) {
        e.printStackTrace();
        return null;
      }
      try {
        // Encryption and decryption must use the same zero IV, so values written by one call
        // decrypt correctly in another.
        final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        // Only ENCRYPT_MODE and DECRYPT_MODE are accepted; any other mode returns null.
        if (cipherMode == Cipher.ENCRYPT_MODE) {
          cipher.init(Cipher.ENCRYPT_MODE, key.getKey(), iv);
          final int step = opaqueCounter + 57;
          opaqueIndex = step % 128;
        } else if (cipherMode == Cipher.DECRYPT_MODE) {
          cipher.init(Cipher.DECRYPT_MODE, key.getKey(), iv);
        } else {
          final int step = opaqueCounter + 27;
          opaqueIndex = step % 128;
          return null;
        }
        // NoPadding: the hex must decode to a multiple of 8 bytes, otherwise
        // IllegalBlockSizeException is caught and null is returned.
        return HexUtil.bytesToHex(cipher.doFinal(HexUtil.hexToBytes(clearText)));
      } catch (final InvalidKeyException e) {
        e.printStackTrace();
        return null;
      } catch (final InvalidAlgorithmParameterException e) {
        e.printStackTrace();
        return null;
      } catch (final BadPaddingException e) {
        e.printStackTrace();
        return null;
      } catch (final IllegalBlockSizeException e) {
        e.printStackTrace();
        return null;
      }
    } catch (final Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Runs desCbcProcess, then cuts the padding from the last 8-byte block: the text before the last
   * 80 in those 16 hex chars is kept. For 4142434480000000 the last 80 is at index 8, so 41424344
   * remains. The result needs at least one whole block; with no 80 in the last block, null is
   * returned.
   */
  private static String des3CipherCbc(final DesKeyHolder key, final String cipherText, final int cipherMode) {
    final int step = opaqueCounter + 79;
    opaqueIndex = step % 128;
    final String clearText = desCbcProcess(key, cipherText, cipherMode);
    if (clearText == null) {
      final int next = opaqueIndex + 87;
      opaqueCounter = next % 128;
      if (next % 2 == 0) {
        AppLog.logError(LOG_TAG, "[des3cipherCBCRemovePadding] Failed to decrypt");
        int fault = 42 / 0;
        return null;
      }
      AppLog.logError(LOG_TAG, "[des3cipherCBCRemovePadding] Failed to decrypt");
      return null;
    }
    final String lastByteString = clearText.substring(clearText.length() - 16, clearText.length());
    final int index = lastByteString.lastIndexOf("80");
    if (index == -1) {
      AppLog.logError(LOG_TAG, "[des3cipherCBCRemovePadding] Does not contain 80 at the end : ");
      return null;
    }
    final String padding = lastByteString.substring(0, index);
    final String resulting = clearText.substring(0, clearText.length() - 16) + padding;
    final int next = opaqueCounter + 11;
    opaqueIndex = next % 128;
    return resulting;
  }

  /**
   * Sets the low bit of each byte so the byte has an odd number of one bits. The low bit becomes 1
   * XOR the parity of bits 1 to 7: 0x00 becomes 0x01, 0x03 becomes 0x02, 0x01 stays. The sign
   * extension of >> does not matter, because only bit 0 of the XOR is kept.
   */
  public static void setOddParity(final byte[] desKey2) {
    final int step = opaqueIndex + 123;
    opaqueCounter = step % 128;
    for (int i = 0; i < desKey2.length; i++) {
      final int next = opaqueCounter + 1;
      opaqueIndex = next % 128;
      final byte b = desKey2[i];
      desKey2[i] = (byte) (b & 0xfe | (b >> 7 ^ (b >> 1 ^ b >> 2 ^ b >> 3 ^ b >> 4 ^ b >> 5 ^ b >> 6) ^ 1) & 1);
    }
    final int last = opaqueCounter + 27;
    opaqueIndex = last % 128;
  }

  /**
   * Derives the KEK if it is not cached, then decrypts encDekAlias through decryptOrEncryptField
   * without padding removal, returning hex.
   */
  public static String decryptWithDefaultKey(final String encDekAlias) throws DBNotInitialisedException, SQLException {
    final int step = opaqueCounter + 31;
    opaqueIndex = step % 128;
    if (ImageCache.get("") == null) {
      final int next = opaqueIndex + 95;
      opaqueCounter = next % 128;
      if (next % 2 == 0) {
        ensureKek();
        ((Object) null).hashCode();
        throw null;
      }
      ensureKek();
    }
    return decryptOrEncryptField("", encDekAlias, false);
  }

  /**
   * Unwraps the second argument with the KEK into a key and decrypts encDekAlias with it; despite
   * the name kekAlias, that argument is wrapped key data, not an alias. Returns null when
   * decryption fails.
   */
  public static String decryptWithKeys(final String encDekAlias, final String kekAlias) throws DBNotInitialisedException, SQLException {
    ensureKek();
    final DesKeyHolder kek = ImageCache.get("");
    final DesKeyHolder dek2 = new DesKeyHolder();
    dek2.setKey(HexUtil.hexToBytes(desCbcProcess(kek, kekAlias, Cipher.DECRYPT_MODE)));
    String dek2Decrypted = desCbcProcess(dek2, encDekAlias, Cipher.DECRYPT_MODE);
    if (dek2Decrypted == null) {
      final int step = opaqueIndex + 119;
      final int counter = opaqueCounter = step % 128;
      final int next = counter + 11;
      opaqueIndex = next % 128;
      dek2Decrypted = null;
    }
    return dek2Decrypted;
  }

  /**
   * useByteIndices is tested first in decodeReflective, so with both flags true the byte-index
   * path is the one taken.
   */
  static void initReflectiveDecoder() {
    reflectiveChars = new char[]{};
    reflectiveKey = 2083945985;
    useCharIndices = true;
    useByteIndices = true;
  }

  /**
   * Sets the offsets, step and byte table that decodeText reads; textShortData is not assigned, so
   * decodeText's byte-table branches apply while textData is set.
   */
  static void initTextDecoder() {
    final int step = opaqueIndex + 121;
    final int counter = opaqueCounter = step % 128;
    textKeyOffset = 1273106725;
    textKeyBase = -1355977434;
    textKeyStep = -792946995;
    textData = new byte[]{51, 51};
    final int next = counter + 99;
    opaqueIndex = next % 128;
    if (next % 2 != 0) {
      int fault = 31 / 0;
    }
  }

  /**
   * Only steps the guard counters; the context is not read.
   */
  public static void init(final Context context) {
    final int step = opaqueIndex + 111;
    opaqueCounter = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Builds count * 2 + 1 bytes: the first is 116 - seed * 2, and each next one is the previous
   * minus literalData[position], starting at offset * 2 + 4. A start of 100 with deltas 3 and -2
   * gives 100, 97, 99. new String(bytes, 0) turns each byte into a char with a zero high byte.
   */
  private static String decodeLiteral(final int count, final short offset, final byte seed) {
    final int last = count * 2;
    int value = 116 - seed * 2;
    final byte[] input = literalData;
    int position = offset * 2 + 4;
    final byte[] output = new byte[last + 1];
    int index = 0;
    if (input == null) {
      value = -value + last;
      position++;
    }
    while (true) {
      output[index] = (byte) value;
      final int next = index + 1;
      if (index == last) {
        return new String(output, 0);
      }
      value = -input[position] + value;
      position++;
      index = next;
    }
  }

  /**
   * Writes count * 8 + 11 bytes to output[0]: the first is 106 - seed * 3, and each next is the
   * previous minus a delta minus 10, with deltas read from classNameData starting at 22 - offset *
   * 18. A start of 100 with deltas 5 and 2 gives 100, 85, 73.
   */
  private static void decodeClassName(final int offset, final int count, final int seed, final Object[] output) {
    final byte[] input = classNameData;
    final int size = count * 8;
    final int value = 106 - seed * 3;
    int current = 22 - offset * 18;
    final byte[] result = new byte[size + 11];
    final int last = size + 10;
    decode:
    {
      int cursor;
      int delta;
      int index;
      if (input == null) {
        cursor = current;
        delta = last;
        index = 0;
      } else {
        index = 0;
        result[index] = (byte) value;
        if (index == last) {
          break decode;
        }
        index++;
        delta = input[current];
        cursor = current;
        current = value;
      }
      while (true) {
        cursor++;
        current = current + -delta - 10;
        result[index] = (byte) current;
        if (index == last) {
          break;
        }
        index++;
        delta = input[cursor];
      }
    }
    output[0] = new String(result, 0);
  }

  /**
   * Writes 17 - count * 16 bytes to output[0], so a count of 0 gives 17 bytes and 1 a single byte;
   * larger counts give a negative size. The first byte is seed + 97 and each next is the previous
   * minus a delta plus 6, deltas read from methodNameData starting at 20 - offset * 16; 100 with
   * deltas 4 and 10 gives 100, 102, 98.
   */
  private static void decodeMethodName(final short seed, final byte offset, final int count, final Object[] output) {
    int value = seed + 97;
    int position = 20 - offset * 16;
    final int size = count * 16;
    final byte[] input = methodNameData;
    final byte[] result = new byte[17 - size];
    final int last = 16 - size;
    int index = -1;
    decode:
    {
      int delta;
      if (input == null) {
        delta = position;
        value = last;
      } else {
        index++;
        result[index] = (byte) value;
        if (index == last) {
          break decode;
        }
        delta = input[position];
      }
      while (true) {
        position++;
        value = value + -delta + 6;
        index++;
        result[index] = (byte) value;
        if (index == last) {
          break;
        }
        delta = input[position];
      }
    }
    output[0] = new String(result, 0);
  }

  //-- Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(t) and satisfy the compiler.
    throw (T) thrown;
  }
}

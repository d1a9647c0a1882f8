/*
 * Computes the values for a password-based MAC by keying a javax.crypto Mac and hashing with a
 * MessageDigest, both created from algorithm identifiers through a swappable CRMFHelper.
 * setProvider chooses which helper later setup calls use; setup creates the digest and Mac;
 * calculateDigest and calculateMac then use them, so setup must come first. Before keying the Mac,
 * calculateMac runs a reflective check: it fills a static Field through MethodLookup by scanning a
 * loaded class's declared methods, invokes resolved methods to get a long token, and mixes that
 * token with the identity hash and free memory into an int. The top byte of that int decides
 * whether a constructor description is recorded and a Toast branch runs. The private decoders
 * build the reflective names from byte tables and a character grid, and the static counters
 * flowCounter, flowState, stateIndexA and stateIndexB are advanced along the way.
 */
package org.spongycastle.cert.crmf.jcajce;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.cert.crmf.CRMFException;
import org.spongycastle.cert.crmf.PKMACValuesCalculator;
import org.spongycastle.jcajce.util.DefaultJcaJceHelper;
import org.spongycastle.jcajce.util.NamedJcaJceHelper;
import org.spongycastle.jcajce.util.ProviderJcaJceHelper;

/**
 * Holds one Mac and one MessageDigest per instance, so every call on an instance reuses the
 * objects that the last setup created.
 */
public class JcePKMACValuesCalculator
    implements PKMACValuesCalculator
{
    /**
     * Created by setup and null before it; calculateMac re-initialises it with each call's key
     * before doFinal, so successive calls with different keys do not share key state.
     */
    private Mac mac;
    /**
     * Created by setup and null before it; MessageDigest.digest(byte[]) resets it after each call,
     * so every calculateDigest call hashes only its own input.
     */
    private MessageDigest digest;

    /**
     * Defaults to a DefaultJcaJceHelper; either setProvider overload replaces it, and the
     * replacement only affects Mac and digest objects created by later setup calls.
     */
    private CRMFHelper helper = new CRMFHelper(new DefaultJcaJceHelper());


    /**
     * Set the provider for doing the digest/mac calculations.
     *
     * @param provider the provider to use.
     * @return the current calculator.
     */
    public JcePKMACValuesCalculator setProvider(Provider provider)
    {
        int zero = 2 % 2;
        // Only the helper changes here, so a Mac and digest already built by setup keep their old
        // provider until setup runs again.
        this.helper = new CRMFHelper(new ProviderJcaJceHelper(provider));
        // Advances the static flowState from flowCounter, kept in 0..127 by the modulo; for
        // example, flowCounter 0 gives counter 59 and flowState 59, and 59 is odd, so the branch
        // below is skipped.
        int counter = flowCounter + 59;
        flowState = counter % 128;
        if (counter % 2 == 0)
        {
            int crash = 59 / 0;
        }

        return this;
    }

    /**
     * Set the provider (by name) for doing the digest/mac calculations.
     *
     * @param providerName  the name of the provider to use.
     * @return  the current calculator.
     */
    public JcePKMACValuesCalculator setProvider(String providerName)
    {
        int zero = 2 % 2;
        // The helper is rebuilt from the provider name, and as with the other overload the new
        // helper only takes effect when setup next runs.
        this.helper = new CRMFHelper(new NamedJcaJceHelper(providerName));
        // Writes flowCounter plus 73, modulo 128, into flowState; with flowCounter 0 this stores
        // 73.
        int counter = flowCounter + 73;
        flowState = counter % 128;
        int parity = counter % 2;

        return this;
    }

    /**
     * Creates the digest from digAlg's OID and the Mac from macAlg's OID through the current
     * helper, and lets a CRMFException from either creation propagate to the caller.
     */
    @Override
    public void setup(AlgorithmIdentifier digAlg, AlgorithmIdentifier macAlg)
        throws CRMFException
    {
        int zero = 2 % 2;
        // The parity of flowCounter plus 81 chooses the path; for example, flowCounter 0 gives 81,
        // which is odd, so control reaches the plain assignments below.
        int counter = flowCounter + 81;
        flowState = counter % 128;
        if (counter % 2 == 0)
        {
            this.digest = helper.createDigest(digAlg.getAlgorithm());
            this.mac = helper.createMac(macAlg.getAlgorithm());
            throw null;
        }
        // The digest is assigned before the Mac, so if creating the Mac throws, the new digest
        // stays paired with whatever Mac the instance held before.
        this.digest = helper.createDigest(digAlg.getAlgorithm());
        this.mac = helper.createMac(macAlg.getAlgorithm());
        // After a successful setup, flowCounter is set from flowState plus 17, modulo 128; for
        // example, flowState 81 gives 98.
        int next = flowState + 17;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Hashes data in one call with the digest built by setup; calling it before setup dereferences
     * a null field and throws NullPointerException.
     */
    @Override
    public byte[] calculateDigest(byte[] data)
    {
        int zero = 2 % 2;
        // The parity of flowState plus 61 chooses the path; for example, flowState 1 gives 62,
        // which is even, so the normal hashing path runs.
        int counter = flowState + 61;
        flowCounter = counter % 128;
        if (counter % 2 != 0)
        {
            digest.digest(data);
            throw null;
        }
        byte[] result = digest.digest(data);
        // Once the hash is computed, flowState is advanced from flowCounter plus 53, modulo 128,
        // before the result is returned.
        int next = flowCounter + 53;
        flowState = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Returns the Mac of macData under key, using the algorithm that setup chose. Every Throwable
     * raised inside, checked or not, leaves through rethrow unchanged, and key failures leave as
     * CRMFException.
     */
    @Override
    public byte[] calculateMac(byte[] key, byte[] macData)
        throws CRMFException
    {
        // The outer try covers the whole method, so reflective failures reach the caller as their
        // original exception types rather than wrapped ones.
        try
        {
            int zero = 2 % 2;
            // A local list that receives the single description chosen after the check value is
            // computed.
            List<String> descriptions = new ArrayList<>();
            // Gets System.identityHashCode(this) through reflection; the value later sets the
            // array length in the Toast branch.
            int identityHash = ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue();
            // A one-element array holding SecretKeySpec's (byte[], String) constructor; it is
            // handed to the query call and later indexed by the low 24 bits of the check value.
            Constructor[] constructors = {Class.forName("javax.crypto.spec.SecretKeySpec")
                    .getDeclaredConstructor(byte[].class, String.class)};
            // The object from MethodLookup.find is used as a static Field; when find returns null,
            // MethodLookup.resolve is called with computed arguments and a name decoded from
            // encodedTable.
            Object hookField = MethodLookup.find(-1659296527);
            if (hookField == null)
            {
                // With ordinary values these evaluate to 436, 6 and char 0:
                // getMinimumFlingVelocity() shifted right by 16 is 0 for any value below 65536,
                // and TextUtils.indexOf on an empty string returns -1.
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
                int length = TextUtils.indexOf("", '0', 0) + 7;
                char keyChar = (char) (TextUtils.indexOf("", '0') + 1);
                // Entries of encodedTable supply the start and seed; decodeStringFromBytes writes
                // the decoded name into name[0], which is the only way it returns a value.
                byte[] table = encodedTable;
                byte start = (byte) table[10];
                byte seed = (byte) table[7];
                Object[] name = new Object[1];
                decodeStringFromBytes(start, (byte) -start, seed, name);
                hookField = MethodLookup.resolve(offset, length, keyChar, 594887023, false, (String) name[0], null);
            }
            // Any failure from the reflective calls is stored in failure and exits verify with a
            // break; only the normal path through verify returns the MAC.
            Throwable failure;
            verify:
            {
                // The scan runs only while the static field still reads null; once a matching
                // method has been stored, later calls skip straight to reading it.
                if (((Field) hookField).get(null) == null)
                {
                    // The parity of flowState plus 49 picks between two ways of building the
                    // loadClass arguments; with positive timing values and zero shifted constants,
                    // both arms pass 436, 6 and char 0.
                    int counter = flowState + 49;
                    flowCounter = counter % 128;
                    Method[] declaredMethods;
                    int methodCount;
                    if (counter % 2 != 0)
                    {
                        int offset = 436 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        declaredMethods = ((Class) MethodLookup.loadClass(offset,
                                7 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getTapTimeout() >> 16))).getDeclaredMethods();
                        methodCount = declaredMethods.length;
                    }
                    else
                    {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset = 437 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                        int length = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                        declaredMethods = ((Class) MethodLookup.loadClass(offset, length,
                                (char) ((actionTimeoutAgain < 0L ? -1 : actionTimeoutAgain == 0L ? 0 : 1) - 1)))
                                .getDeclaredMethods();
                        methodCount = declaredMethods.length;
                    }
                    // The methods are checked in declaration order; the first one that passes
                    // every test is stored and invoked, and the unlabeled break after that invoke
                    // leaves this while loop.
                    int methodIndex = 0;
                    while (methodIndex < methodCount)
                    {
                        Method method = declaredMethods[methodIndex];
                        // Each iteration advances flowState from flowCounter plus 43, modulo 128.
                        int loopCounter = flowCounter + 43;
                        flowState = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        Throwable lookupFailure;
                        // Inside inspect, any reflective failure breaks out to the
                        // cause-unwrapping throws below, while a candidate that fails a test falls
                        // through to the next index.
                        inspect:
                        {
                            boolean matches;
                            try
                            {
                                char[] classChars = {};
                                // Decodes a 24-character class name with shift 61;
                                // MeasureSpec.getSize(0) and Color.green(0) are both 0, so the
                                // constants are used as written.
                                byte classShift = (byte) (61 - View.MeasureSpec.getSize(0));
                                int classLength = 24 - Color.green(0);
                                Object[] className = new Object[1];
                                decodeStringFromChars(classChars, classShift, classLength, className);
                                Class<?> reflectedClass = Class.forName((String) className[0]);
                                char[] nameChars = {};
                                byte nameShift = (byte) (14 - KeyEvent.normalizeMetaState(0));
                                int nameLength = ExpandableListView.getPackedPositionChild(0L) + 13;
                                Object[] methodName = new Object[1];
                                decodeStringFromChars(nameChars, nameShift, nameLength, methodName);
                                // Calls a no-argument int-returning method of the loaded class on
                                // the candidate Method and boxes its result as the single argument
                                // for the next check.
                                Object[] methodValue = {((Integer) reflectedClass.getMethod((String) methodName[0], null)
                                        .invoke(method, null)).intValue()};
                                char[] checkClassChars = {};
                                byte checkClassShift = (byte) (49 - (android.os.Process.myTid() >> 22));
                                long uptime = SystemClock.uptimeMillis();
                                int checkClassLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 25;
                                Object[] checkClassName = new Object[1];
                                decodeStringFromChars(checkClassChars, checkClassShift, checkClassLength, checkClassName);
                                Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                char[] checkNameChars = {};
                                byte checkNameShift = (byte) (111 - Color.green(0));
                                int checkNameLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                Object[] checkMethodName = new Object[1];
                                decodeStringFromChars(checkNameChars, checkNameShift, checkNameLength, checkMethodName);
                                // The check method takes that int and returns a boolean; only
                                // candidates for which it returns true are examined further.
                                matches = (Boolean) checkClass.getMethod((String) checkMethodName[0], int.class)
                                        .invoke(null, methodValue);
                            }
                            catch (Throwable e)
                            {
                                lookupFailure = e;
                                break inspect;
                            }
                            if (matches)
                            {
                                // The second test requires a no-argument getter of the loaded
                                // class, called on the candidate, to return long.class.
                                Class<Long> longType = long.class;
                                Object resultType;
                                try
                                {
                                    char[] classChars = {};
                                    byte classShift = (byte) (View.getDefaultSize(0, 0) + 61);
                                    int classLength = 23 - TextUtils.lastIndexOf("", '0', 0);
                                    Object[] className = new Object[1];
                                    decodeStringFromChars(classChars, classShift, classLength, className);
                                    Class<?> reflectedClass = Class.forName((String) className[0]);
                                    char[] nameChars = {};
                                    byte nameShift = (byte) (60 - TextUtils.indexOf("", "", 0));
                                    int nameLength = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] methodName = new Object[1];
                                    decodeStringFromChars(nameChars, nameShift, nameLength, methodName);
                                    // nameLength is 13 because getMaximumDrawingCacheSize()
                                    // shifted right by 24 is 0 for sizes below 16 MiB.
                                    resultType = reflectedClass.getMethod((String) methodName[0], null).invoke(method, null);
                                }
                                catch (Throwable e)
                                {
                                    lookupFailure = e;
                                    break inspect;
                                }
                                if (longType.equals(resultType))
                                {
                                    Object[] types;
                                    try
                                    {
                                        char[] classChars = {};
                                        byte classShift = (byte) ((android.os.Process.myTid() >> 22) + 61);
                                        int classLength = 23 - TextUtils.indexOf("", '0', 0, 0);
                                        Object[] className = new Object[1];
                                        decodeStringFromChars(classChars, classShift, classLength, className);
                                        Class<?> reflectedClass = Class.forName((String) className[0]);
                                        char[] nameChars = {};
                                        byte nameShift = (byte) (53 - TextUtils.indexOf("", "", 0));
                                        int nameLength = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        Object[] methodName = new Object[1];
                                        decodeStringFromChars(nameChars, nameShift, nameLength, methodName);
                                        // The third getter must return an array; the test below
                                        // requires two entries, the first long.class and the
                                        // second equal to a class loaded by a decoded name.
                                        types = (Object[]) reflectedClass.getMethod((String) methodName[0], null)
                                                .invoke(method, null);
                                    }
                                    catch (Throwable e)
                                    {
                                        lookupFailure = e;
                                        break inspect;
                                    }
                                    if (types.length == 2)
                                    {
                                        int typeCounter = flowState + 123;
                                        flowCounter = typeCounter % 128;
                                        // Both arms of the conditional compare types[0] with
                                        // long.class, so the parity computed above only changes
                                        // flowCounter, not the outcome.
                                        if (typeCounter % 2 != 0 ? long.class.equals(types[0]) : long.class.equals(types[0]))
                                        {
                                            char[] classChars = {};
                                            byte classShift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61);
                                            int classLength = TextUtils.indexOf("", "") + 24;
                                            Object[] className = new Object[1];
                                            decodeStringFromChars(classChars, classShift, classLength, className);
                                            if (Class.forName((String) className[0]).equals(types[1]))
                                            {
                                                // A matching candidate is written into the static
                                                // field, so later calculateMac calls skip the scan.
                                                Object storeRef = MethodLookup.find(-1659296527);
                                                if (storeRef == null)
                                                {
                                                    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 436;
                                                    int length = 6 - View.resolveSize(0, 0);
                                                    char keyChar = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                                    byte[] table = encodedTable;
                                                    byte start = (byte) table[10];
                                                    byte seed = (byte) table[7];
                                                    Object[] name = new Object[1];
                                                    decodeStringFromBytes(start, (byte) -start, seed, name);
                                                    storeRef = MethodLookup.resolve(offset, length, keyChar, 594887023, false,
                                                            (String) name[0], null);
                                                }
                                                ((Field) storeRef).set(null, method);
                                                // The field is looked up again rather than reusing
                                                // storeRef, and its current value is read back
                                                // before the invocation.
                                                Object readRef = MethodLookup.find(-1659296527);
                                                if (readRef == null)
                                                {
                                                    int offset = Color.rgb(0, 0, 0) + 16777652;
                                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                                    int length = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 5;
                                                    long nanosAgain = SystemClock.elapsedRealtimeNanos();
                                                    char keyChar = (char) (1 - (nanosAgain < 0L ? -1
                                                            : nanosAgain == 0L ? 0 : 1));
                                                    byte[] table = encodedTable;
                                                    byte start = (byte) table[10];
                                                    byte seed = (byte) table[7];
                                                    Object[] name = new Object[1];
                                                    decodeStringFromBytes(start, (byte) -start, seed, name);
                                                    readRef = MethodLookup.resolve(offset, length, keyChar, 594887023, false,
                                                            (String) name[0], null);
                                                }
                                                Object storedMethod = ((Field) readRef).get(null);
                                                try
                                                {
                                                    // Builds the arguments (0L, stored method) for a
                                                    // resolved static method declared as taking (long,
                                                    // Method).
                                                    Object[] invokeArgs = new Object[2];
                                                    invokeArgs[1] = storedMethod;
                                                    invokeArgs[0] = 0L;
                                                    Object invokeRef = MethodLookup.find(1304646653);
                                                    if (invokeRef == null)
                                                    {
                                                        int offset = KeyEvent.getDeadChar(0, 0) + 436;
                                                        int length = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                        char keyChar = (char) View.getDefaultSize(0, 0);
                                                        byte[] table = encodedTable;
                                                        byte start = (byte) -table[11];
                                                        byte count = (byte) table[7];
                                                        byte seed = (byte) -table[10];
                                                        Object[] name = new Object[1];
                                                        decodeStringFromBytes(start, count, seed, name);
                                                        invokeRef = MethodLookup.resolve(offset, length, keyChar, -206621085, false,
                                                                (String) name[0], new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) invokeRef).invoke(null, invokeArgs)).longValue();
                                                    break;
                                                }
                                                catch (Throwable e)
                                                {
                                                    // An invocation failure exits verify, where its
                                                    // cause, if present, is thrown instead, so an
                                                    // InvocationTargetException wrapper is removed once.
                                                    failure = e;
                                                    break verify;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Candidates that fail any test reach here and move to the next
                            // declared method.
                            methodIndex++;
                            continue;
                        }
                        // Throws the wrapped cause when there is one, otherwise the failure
                        // itself.
                        Throwable cause = lookupFailure.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw lookupFailure;
                    }
                }
                // Whether or not the scan ran, the static field is read again here, and whatever
                // it now holds is passed on as hookedMethod.
                Object hookRef = MethodLookup.find(-1659296527);
                if (hookRef == null)
                {
                    long elapsed = SystemClock.elapsedRealtime();
                    int offset = 437 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                    float complexValue = TypedValue.complexToFloat(0);
                    int length = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6;
                    char keyChar = (char) TextUtils.getOffsetBefore("", 0);
                    byte[] table = encodedTable;
                    byte start = (byte) table[10];
                    byte seed = (byte) table[7];
                    Object[] name = new Object[1];
                    decodeStringFromBytes(start, (byte) -start, seed, name);
                    hookRef = MethodLookup.resolve(offset, length, keyChar, 594887023, false, (String) name[0], null);
                }
                Object hookedMethod = ((Field) hookRef).get(null);
                long token;
                try
                {
                    // Passes the stored value to a resolved static method taking one Object, and
                    // then calls the query method.
                    Object[] registerArgs = {hookedMethod};
                    Object registerRef = MethodLookup.find(-1414347526);
                    if (registerRef == null)
                    {
                        int offset = 436 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int length = 7 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                        char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte[] table = encodedTable;
                        byte start = (byte) -table[11];
                        byte count = (byte) table[7];
                        Object[] name = new Object[1];
                        decodeStringFromBytes(start, count, (byte) (count + 2), name);
                        registerRef = MethodLookup.resolve(offset, length, keyChar, 366911844, false, (String) name[0],
                                new Class[]{Object.class});
                    }
                    ((Method) registerRef).invoke(null, registerArgs);
                    // The query arguments are (0, the constructor array, null), matching the
                    // declared parameter types int, Constructor[] and List; the call's long result
                    // becomes token.
                    Object[] queryArgs = new Object[3];
                    queryArgs[2] = null;
                    queryArgs[1] = constructors;
                    queryArgs[0] = 0;
                    Object queryRef = MethodLookup.find(659037716);
                    if (queryRef == null)
                    {
                        // With ordinary values this gives offset 523, length 3 and key char 7705,
                        // because AudioTrack.getMinVolume() returns 0.0 and the shifted fading
                        // edge length is 0.
                        int offset = 523 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                        char keyChar = (char) (TextUtils.indexOf("", "") + 7705);
                        byte[] table = encodedTable;
                        byte start = (byte) -table[11];
                        byte count = (byte) table[7];
                        Object[] name = new Object[1];
                        decodeStringFromBytes(start, count, (byte) count, name);
                        queryRef = MethodLookup.resolve(offset, length, keyChar, -1725662326, false, (String) name[0],
                                new Class[]{int.class, Constructor[].class, List.class});
                    }
                    token = (Long) ((Method) queryRef).invoke(null, queryArgs);
                }
                catch (Throwable e)
                {
                    failure = e;
                    break verify;
                }
                // mix the token with this instance's hash and the free memory into a check value
                long salt = -1005554147;
                int selfHash = System.identityHashCode(this);
                long allBits = -1;
                long invertedSalt = salt ^ allBits;
                long hash = selfHash;
                // The combination uses only long arithmetic, which wraps on overflow, so every
                // term is well defined whatever the token is.
                long mixed = 236 * salt + 471 * token + -235 * (token | (invertedSalt | hash ^ allBits) ^ allBits)
                        + -470 * (token | (invertedSalt | hash) ^ allBits)
                        + 235 * ((hash | (invertedSalt | token)) ^ allBits | (token ^ allBits | salt) ^ allBits) + -151528978;
                // freeMemory is cast to int, which keeps only its low 32 bits, and the value can
                // differ from call to call.
                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                int invertedMemory = ~freeMemory;
                int selfHashAgain = System.identityHashCode(this);
                // Because + and * bind tighter than & and |, this evaluates as (high word of mixed
                // & sum of terms) | (low word of mixed & sum of terms).
                int result = (int) (long) ((int) (mixed >> 32) & -1453938172 + (~(0x64eb1a38 | invertedMemory) | 0xba956fe3) * 519
                        + (~(invertedMemory | 0xfeff7ffb) | ~(0xbb95efe7 | freeMemory)) * -519
                        + (~(freeMemory | 0xba956fe3) | 0x9b14e5c7) * 519
                        | (int) mixed & 358056173 + (~(0x44279c1 | selfHashAgain) | 0x59eccf6b) * -668
                        + (0x44279c1 | ~(0x59eccf6b | selfHashAgain)) * 1336
                        + (selfHashAgain | 0x5deeffeb) * 668);
                // The unsigned shift puts the top eight bits in tag (0..255), and index keeps the
                // low 24 bits; for example, result 0x01000002 gives tag 1 and index 2.
                int tag = result >>> 24;
                int index = result & 0xffffff;
                int tampered;
                // tampered is 1 exactly when tag is nonzero, and flagged copies it, so both flags
                // depend only on the top byte of result.
                if (tag != 0)
                {
                    tampered = 1;
                }
                else
                {
                    tampered = 0;
                }
                int flagged;
                if (tampered != 0)
                {
                    flagged = 1;
                }
                else
                {
                    // On the unflagged path, flowState is advanced from flowCounter plus 123
                    // before flagged is cleared.
                    int flagCounter = flowCounter + 123;
                    flowState = flagCounter % 128;
                    if (flagCounter % 2 == 0)
                    {
                        int one = 4 / 4;
                    }
                    flagged = 0;
                }
                String description;
                describe:
                {
                    // When tag is nonzero, index 0 selects the only constructor in the array and
                    // uses its toString; any index of 1 or more yields null, since the array has
                    // one element.
                    if (tampered == 1)
                    {
                        // Both arms of the parity test apply the same index check, and
                        // describeCounter also advances flowState.
                        int describeCounter = flowCounter + 11;
                        flowState = describeCounter % 128;
                        if (describeCounter % 2 == 0)
                        {
                            int crash = 72 / 0;
                            if (index >= 1)
                            {
                                description = null;
                                break describe;
                            }
                        }
                        else if (index >= 1)
                        {
                            description = null;
                            break describe;
                        }
                        Constructor constructor = constructors[index];
                        if (constructor != null)
                        {
                            description = constructor.toString();
                        }
                        else
                        {
                            description = null;
                        }
                    }
                    else
                    {
                        description = null;
                    }
                }
                // The description, which may be null, is added to the list; ArrayList accepts null
                // elements.
                descriptions.add(description);
                // Because tag is at most 255, tag plus 6 lies in 7..261 and is never zero, so the
                // product is nonzero exactly when flagged is 1; for example, tag 3 gives 9 times
                // 1.
                tag += 6;
                if (tag * flagged != 0)
                {
                    int[] resources = new int[identityHash];
                    int last = identityHash - 1;
                    resources[last] = 1;
                    Toast.makeText(null, resources[identityHash * last % 2 - 1], 1).show();
                    // After the Toast call, flowState is advanced from flowCounter plus 83.
                    int toastCounter = flowCounter + 83;
                    flowState = toastCounter % 128;
                    int parity = toastCounter % 2;
                }
                // The key spec takes the Mac's own algorithm name, so the raw key bytes are
                // labelled for the algorithm that setup chose.
                SecretKeySpec keySpec = new SecretKeySpec(key, mac.getAlgorithm());

                try
                {
                    // init re-keys and resets the Mac, and doFinal resets it again after producing
                    // the tag, so no state carries over between calls.
                    mac.init(keySpec);

                    return mac.doFinal(macData);
                }
                catch (GeneralSecurityException e)
                {
                    // Mac.init signals bad keys with InvalidKeyException, a
                    // GeneralSecurityException, which is wrapped here with its message and cause
                    // kept.
                    throw new CRMFException("failure in setup: " + e.getMessage(), e);
                }
            }
            // Reached only by break verify; the cause is thrown in preference to the stored
            // failure so that reflective wrappers are removed.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            // rethrow throws the Throwable itself; writing throw before it only satisfies the
            // compiler's need for a throw statement here.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count times 4 plus 1 bytes: the first is 120 minus seed, and each later one subtracts
     * the next entry of encodedEmptyBytes, starting at index start plus 5. The String(byte[], int)
     * constructor with a high byte of 0 maps each byte to one char. Every caller in this class
     * passes count 0, so last is 0 and the loop stores one byte and returns before reading the
     * table.
     */
    private static String decodeStringShort(int start, byte count, short seed) {
        int value = 120 - seed;
        int position = start + 4;
        byte[] table = encodedEmptyBytes;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // encodedEmptyBytes is a final, non-null array, so only the else arm runs.
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is incremented before the table read, so the first byte read from the table
            // is at index start plus 5.
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value = -table[position] + value;
        }
    }

    /**
     * Builds count times 16 plus 1 bytes: the first is 99 minus seed, and each later one adds the
     * next encodedTable entry plus 6, reading from index start plus 5 onwards. The result goes
     * into outArgs[0], since the method returns nothing.
     */
    private static void decodeStringFromBytes(int start, int count, int seed, Object[] outArgs) {
        int value = 99 - seed;
        int position = start + 4;
        byte[] table = encodedTable;
        int last = count * 16;
        byte[] bytes = new byte[last + 1];
        int index;
        // encodedTable is a final, non-null array, so only the else arm runs.
        if (table == null) {
            index = 0;
            value = position + value + 6;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                outArgs[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = value + table[position] + 6;
        }
    }


    private static final byte[] encodedEmptyBytes = {};
    private static final int encodedEmptySeed = 24;
    /**
     * stateIndexA and stateIndexB are static counters that only decodeStringFromChars advances.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    private static final byte[] encodedTable = {};
    private static final int encodedTableSeed = 69;
    /**
     * flowCounter and flowState are static, so every instance and every method here updates the
     * same pair.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * cipherGrid is passed cell by cell through a resolved int-to-char method before use, and
     * gridWidth goes through the same method to give the row width for index arithmetic.
     */
    private static char[] cipherGrid = {};
    private static char gridWidth = '\u0cf0';

    /**
     * Decodes length chars from encoded into outArgs[0]. It first transforms the grid and width,
     * then decodes pairs of chars by their grid positions, subtracts shift from a trailing odd
     * char, and finally XORs every char with 0x359a. Reflective failures are unwrapped once and
     * thrown through rethrow.
     */
    private static void decodeStringFromChars(char[] encoded, byte shift, int length, Object[] outArgs) {
        try {
            int zero = 2 % 2;
            ParsedFields fields = new ParsedFields();
            char[] grid = JcePKMACValuesCalculator.cipherGrid;
            // Each transformed cell goes into a new array, so the static cipherGrid is never
            // changed by decoding.
            if (grid != null) {
                int counter = stateIndexA;
                int next = counter + 87;
                stateIndexB = next % 128;
                int gridLength;
                char[] decodedGrid;
                if (next % 2 == 0) {
                    gridLength = grid.length;
                    decodedGrid = new char[gridLength];
                } else {
                    gridLength = grid.length;
                    decodedGrid = new char[gridLength];
                }
                // counter still holds stateIndexA's old value, so stateIndexB becomes stateIndexA
                // plus 73, modulo 128.
                counter += 73;
                stateIndexB = counter % 128;
                int parity = counter % 2;
                for (int i = 0; i < gridLength; i++) {
                    char cell = grid[i];
                    char decodedCell;
                    try {
                        Object[] cellArgs = {(int) cell};
                        Object decodeRef = MethodLookup.find(1367257159);
                        if (decodeRef == null) {
                            int offset = (android.os.Process.myTid() >> 22) + 320;
                            int refLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char keyChar = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3213);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            decodeRef = MethodLookup.resolve(offset, refLength, keyChar, -283978279, false,
                                    decodeStringShort(start, count, (byte) (count + 1)), new Class[]{int.class});
                        }
                        decodedCell = (Character) ((Method) decodeRef).invoke(null, cellArgs);
                    } catch (Throwable e) {
                        // An InvocationTargetException from the resolved method is unwrapped, so
                        // its cause is thrown instead.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedGrid[i] = decodedCell;
                }
                grid = decodedGrid;
            }
            // The width passes through the same resolved method as the grid cells, and the
            // transformed value is used as the row length.
            char rawWidth = gridWidth;
            Throwable failure;
            decode: {
                char width;
                try {
                    Object[] widthArgs = {(int) rawWidth};
                    Object decodeRef = MethodLookup.find(1367257159);
                    if (decodeRef == null) {
                        int offset = 320 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int refLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
                        char keyChar = (char) (3213 - Color.argb(0, 0, 0, 0));
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        decodeRef = MethodLookup.resolve(offset, refLength, keyChar, -283978279, false,
                                decodeStringShort(start, count, (byte) (count + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) decodeRef).invoke(null, widthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd length, the last char is decoded by subtracting shift alone, and the
                // pairs stop before it; for example, length 5 gives pairEnd 4, decoded[4] is
                // encoded[4] minus shift, and the pairs are (0,1) and (2,3).
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    // The parity of stateIndexB plus 103 sets the starting position to 1 or 0, and
                    // each pair iteration then advances stateIndexB from stateIndexA plus 3.
                    int startCounter = stateIndexB + 103;
                    stateIndexA = startCounter % 128;
                    if (startCounter % 2 != 0) {
                        fields.position = 1;
                    } else {
                        fields.position = 0;
                    }
                    // characters are decoded in pairs against the cipher grid
                    while (fields.position < pairEnd) {
                        int pairCounter = stateIndexA + 3;
                        stateIndexB = pairCounter % 128;
                        pair: {
                            if (pairCounter % 2 == 0) {
                                fields.leftChar = encoded[fields.position];
                                fields.rightChar = encoded[fields.position / 0];
                                if (fields.leftChar == fields.rightChar) {
                                    decoded[fields.position] = (char) (fields.leftChar - shift);
                                    decoded[fields.position + 1] = (char) (fields.rightChar - shift);
                                    break pair;
                                }
                            } else {
                                // In this arm the two neighbouring chars are compared; an equal
                                // pair is decoded by subtracting shift from each and skips the
                                // grid lookup.
                                fields.leftChar = encoded[fields.position];
                                fields.rightChar = encoded[fields.position + 1];
                                if (fields.leftChar == fields.rightChar) {
                                    decoded[fields.position] = (char) (fields.leftChar - shift);
                                    decoded[fields.position + 1] = (char) (fields.rightChar - shift);
                                    break pair;
                                }
                            }
                            int firstResult;
                            try {
                                // The same ParsedFields object and the width are passed in a fixed
                                // 13-slot layout that matches the Class array given to resolve;
                                // the rows, columns and second value used below are whatever the
                                // object holds after this call.
                                Object[] lookupArgs = new Object[13];
                                lookupArgs[12] = fields;
                                lookupArgs[11] = (int) width;
                                lookupArgs[10] = fields;
                                lookupArgs[9] = fields;
                                lookupArgs[8] = (int) width;
                                lookupArgs[7] = fields;
                                lookupArgs[6] = fields;
                                lookupArgs[5] = (int) width;
                                lookupArgs[4] = fields;
                                lookupArgs[3] = fields;
                                lookupArgs[2] = (int) width;
                                lookupArgs[1] = fields;
                                lookupArgs[0] = fields;
                                Object lookupRef = MethodLookup.find(-171403031);
                                if (lookupRef == null) {
                                    int offset = 112 - View.MeasureSpec.getSize(0);
                                    int refLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char keyChar = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 1);
                                    lookupRef = MethodLookup.resolve(offset, refLength, keyChar, 1269103991, false,
                                            decodeStringShort(start, count, (byte) (count + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstResult = (Integer) ((Method) lookupRef).invoke(null, lookupArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Three cases follow: a first result equal to rightColumn uses a
                            // second lookup for the left char's grid index; equal rows shift both
                            // columns left by one with wrap-around; otherwise the two chars swap
                            // columns within their own rows.
                            if (firstResult == fields.rightColumn) {
                                int secondResult;
                                try {
                                    Object[] lookupArgs = new Object[11];
                                    lookupArgs[10] = fields;
                                    lookupArgs[9] = (int) width;
                                    lookupArgs[8] = fields;
                                    lookupArgs[7] = (int) width;
                                    lookupArgs[6] = (int) width;
                                    lookupArgs[5] = fields;
                                    lookupArgs[4] = fields;
                                    lookupArgs[3] = (int) width;
                                    lookupArgs[2] = (int) width;
                                    lookupArgs[1] = fields;
                                    lookupArgs[0] = fields;
                                    Object lookupRef = MethodLookup.find(-269196218);
                                    if (lookupRef == null) {
                                        int offset = 302 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        int refLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char keyChar = (char) ((fraction > 0.0F ? 1
                                                : fraction == 0.0F ? 0 : -1) + 17106);
                                        byte start = (byte) -1;
                                        byte count = (byte) (start + 1);
                                        lookupRef = MethodLookup.resolve(offset, refLength, keyChar, 1368916440, false,
                                                decodeStringShort(start, count, (byte) count),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    secondResult = (Integer) ((Method) lookupRef).invoke(null, lookupArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The right char's index is row times width plus column, the same
                                // row-major layout used in every case.
                                int cellIndex = fields.rightRow * width + fields.rightColumn;
                                decoded[fields.position] = grid[secondResult];
                                decoded[fields.position + 1] = grid[cellIndex];
                            } else if (fields.leftRow == fields.rightRow) {
                                // Adding width minus 1 before the modulo keeps the column
                                // non-negative; with width 5, column 0 becomes (0 + 4) % 5 = 4 and
                                // column 3 becomes 2.
                                fields.second = (fields.second + width - 1) % width;
                                fields.rightColumn = (fields.rightColumn + width - 1) % width;
                                int leftIndex = fields.leftRow * width + fields.second;
                                int rightIndex = fields.rightRow * width + fields.rightColumn;
                                decoded[fields.position] = grid[leftIndex];
                                decoded[fields.position + 1] = grid[rightIndex];
                            } else {
                                // The left char takes the right char's column and the right char
                                // takes fields.second, each staying in its own row.
                                int leftIndex = fields.leftRow * width + fields.rightColumn;
                                int rightIndex = fields.rightRow * width + fields.second;
                                decoded[fields.position] = grid[leftIndex];
                                decoded[fields.position + 1] = grid[rightIndex];
                            }
                        }
                        // The position advances by two because each pair fills two output slots.
                        fields.position += 2;
                    }
                }
                // The XOR is applied to every output char, including a trailing odd one, after all
                // pairs have been decoded.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                // Callers read the decoded string back from outArgs[0].
                outArgs[0] = new String(decoded);
                return;
            }
            // Reached only by break decode; the cause is thrown in preference to the stored
            // failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so the original Throwable is thrown unchanged,
     * even a checked one, and the RuntimeException return type lets callers write throw
     * rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Runs staged state checks when the service attaches to its context and again when it is created.
 * Each stage reads or builds a four-slot state array held in static fields, reached through cached
 * reflective lookups. A stage reuses the stored array when its marker field is set, or for the
 * time-keyed stage when the clock reading is within 2048 units of the saved one. Otherwise it
 * calls a reflective factory, stores the new array and records the clock reading both raw and
 * shifted right by 11. After each stage the current and stored values are compared: a match
 * derives a mixed seed from a device or process value, and a mismatch ends in a thrown exception.
 * Class and member names come from decodeString, a grid-pair decoder, and from three running-sum
 * decoders over the static byte tables.
 */
package com.google.firebase.components;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_face.zzde;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzkk;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import reflect.CipherState;
import reflect.MethodLookup;

/**
 * Service whose lifecycle overrides run the stages around the superclass calls. attachBaseContext
 * calls super first and then checks. onCreate calls super.onCreate only after every stage it runs
 * has found matching values.
 */
public class ComponentDiscoveryService extends Service {
    /**
     * Delta table summed by decodeNameG from a seed-derived position. decodeString also reads its
     * byte at index 2 as the value seed for one method name.
     */
    private static final byte[] cipherKeyC;
    private static final int cipherSeedF = 202;
    /**
     * Counter pair stepped by decodeString. Each step adds a constant to one counter and stores
     * the sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Delta table read by decodeNameC, which walks it from 225 minus twice the offset seed.
     * onCreate also reads its bytes at indexes 23, 74, 78 and 156 as seeds for class and method
     * names.
     */
    private static final byte[] cipherTableD;
    /**
     * Offset-seed source for the fourth-stage class name in onCreate: 177 >>> 2 gives 44.
     */
    private static final int cipherSeedE = 177;
    /**
     * Delta table summed by decodeNameA. Its bytes at indexes 0, 7, 9, 10, 12, 69 and 88 also seed
     * the names passed to MethodLookup.createLookup, each lookup always using the same bytes.
     */
    private static final byte[] cipherTableA;
    /**
     * Seed for the fourth raw-reading field name in onCreate, where 67 + 3 gives the offset seed
     * 70.
     */
    private static final int cipherSeedB = 67;
    /**
     * Counters stepped by the lifecycle methods the same way as stateIndexA and stateIndexB, each
     * update leaving a value in 0..127. The parity of the pre-modulo sum picks the loop stride in
     * two mismatch branches and decides whether onBind throws.
     */
    private static int stateIndexC = 0;
    private static int stateIndexD = 1;
    /**
     * Alphabet of decodeString's grid, read row by row at index row * gridWidth + column. Each
     * char passes through a reflectively found one-int method before use.
     */
    private static char[] cipherChars;
    /**
     * Encoded grid width for decodeString, turned into the width by the same one-int char method
     * used on the alphabet.
     */
    private static char charKey = '\u0cf0';

    static {
        // The static initializer runs before any static or instance method here, so all four
        // tables are assigned before decodeString or a name decoder reads them.
        cipherKeyC = new byte[0];
        cipherTableD = new byte[0];
        cipherTableA = new byte[0];
        cipherChars = new char[0];
    }

    /**
     * Attaches the base context, then runs the first marker stage and the time-keyed second stage.
     * It returns normally only when both stages find equal current and stored values; any other
     * outcome leaves as an unchecked throwable.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            // Called before any stage, so the base context is attached even when a later step
            // throws.
            super.attachBaseContext(context);
            // The lookup under -338145834 holds the first stage's shifted clock reading. On a
            // cache miss it is built from computed arguments, and the result is used as a static
            // Field.
            Object firstShiftedField = MethodLookup.getCachedLookup(-338145834);
            if (firstShiftedField == null) {
                // These reduce to constants. A long-press timeout below 65536 shifts to 0, so
                // start is 214. Color.rgb(0,0,0) is 0xFF000000, i.e. -16777216, so length is 6 and
                // the key is -16720307 + 16777216 = 56909. Every build of this lookup in the class
                // reduces to 214, 6 and 56909.
                int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 214;
                int length = Color.rgb(0, 0, 0) + 16777222;
                char key = (char) (-16720307 - Color.rgb(0, 0, 0));
                byte[] table = cipherTableA;
                // Byte 7 seeds the name twice, negated as the offset and unchanged as the value
                // seed; byte 88 sets the length.
                byte first = table[7];
                byte last = (byte) table[88];
                Object[] nameOut = new Object[1];
                decodeNameA((byte) -first, (byte) first, last, nameOut);
                // Field lookups pass start, length, key, a fixed number, false, the decoded name
                // and null parameter types. Method and constructor lookups pass parameter types
                // instead.
                firstShiftedField = MethodLookup.createLookup(start, length, key, 1437870152, false, (String) nameOut[0], null);
            }
            // Assigned only where a reflective build or call throws just before a break out of the
            // block. After the block it is unwrapped and rethrown.
            Throwable failure;
            checks: {
                // Reuses the cached check state, or rebuilds and stores it when none is cached.
                Object[] state;
                // -1 selects the branch that builds the state and then overwrites this field with
                // the shifted clock reading. Any other value makes this call copy the saved state.
                if (((Field) firstShiftedField).getLong(null) != -1L) {
                    // Static field holding the first stage's saved array. Its build reduces to
                    // start 214 (scroll bar size below 256 shifts to 0), length 6 (an empty string
                    // is found at 0) and key 56909.
                    Object firstStateField = MethodLookup.getCachedLookup(-1766191418);
                    if (firstStateField == null) {
                        int start = (ViewConfiguration.getScrollBarSize() >> 8) + 214;
                        int length = 6 - TextUtils.indexOf("", "", 0);
                        char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 56909);
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[69];
                        byte second = (byte) -table[9];
                        byte third = (byte) table[0];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, second, third, nameOut);
                        firstStateField = MethodLookup.createLookup(start, length, key, 685140824, false, (String) nameOut[0], null);
                    }
                    // Read with a null receiver, as a static field. The saved layout is slot 1
                    // current value, slot 2 name array, slot 3 stored value; slot 0 is left for
                    // the mixed seed.
                    Object[] stored = (Object[]) ((Field) firstStateField).get(null);
                    // Fresh int[1] holders take copies of the saved values, so the write to slot 0
                    // below touches only this new array. The name array is shared by reference.
                    state = new Object[4];
                    state[0] = new int[1];
                    int[] currentSlot = (int[]) (state[1] = new int[1]);
                    int[] storedSlot = (int[]) (state[3] = new int[1]);
                    int currentValue = ((int[]) stored[1])[0];
                    int storedValue = ((int[]) stored[3])[0];
                    String[] names = (String[]) stored[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    state[2] = names;
                    // Mixes this object's identity hash into fixed constants through OR masks, so
                    // the seed differs between service instances.
                    int identityHashCode = System.identityHashCode(this);
                    int seed = 1964429007 + (~(0xbe84d666 | identityHashCode) | 0x25701e56) * -366
                            + (~(identityHashCode | 0xbff4de76) | 0x24001646) * 366 + 272975668;
                    // One xorshift round with shifts 13, 17 and 5. For seed 1: mixA = 8192 ^ 1 =
                    // 8193; mixB stays 8193 because 8193 >>> 17 is 0; the result is 8193 ^ 262176
                    // = 270369.
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) state[0])[0] = mixB ^ mixB << 5;
                } else {
                    // Build path: a class and a static one-Object method are resolved from decoded
                    // names and applied to this object, yielding an int hash for the state
                    // factory.
                    char[] classChars = {};
                    byte classShift = (byte) (Gravity.getAbsoluteGravity(0, 0) + 78);
                    int classLength = ExpandableListView.getPackedPositionGroup(0L) + 16;
                    Object[] classOut = new Object[1];
                    // Shift 78 (gravity 0 resolves to 0) and length 16 (group of packed position 0
                    // is 0) go to decodeString, which writes the class name into classOut[0].
                    decodeString(classChars, classShift, classLength, classOut);
                    Class<?> hashClass = Class.forName((String) classOut[0]);
                    char[] methodChars = {};
                    // The shift comes from a code point of an app string resource and the length
                    // from targetSdkVersion. Editing that resource or raising the target SDK
                    // changes the decoded name and makes getMethod fail.
                    byte methodShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string._19_extended).substring(0, 11).codePointAt(2) + 87);
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                    Object[] methodOut = new Object[1];
                    decodeString(methodChars, methodShift, methodLength, methodOut);
                    // The decoded method must be public and static, accept an Object and return an
                    // Integer; invoke receives null as the target, and the result is unboxed.
                    int hash = ((Integer) hashClass.getMethod((String) methodOut[0], Object.class).invoke(null, this)).intValue();
                    Object seedObject;
                    try {
                        // Builds the seed object through a cached constructor lookup taking one
                        // int. Any throwable from the lookup or the construction is kept in
                        // failure, and control leaves the checks block.
                        Object[] constructorArgs = {-306085745};
                        Object seedConstructor = MethodLookup.getCachedLookup(1968734317);
                        // The lookup arguments reduce to start 208 (indexOf of '0' in an empty
                        // string is -1), length 6 (transparent black is 0) and key 0. The name is
                        // null, so only the int parameter type identifies the constructor.
                        seedObject = ((Constructor) (seedConstructor == null
                                ? MethodLookup.createLookup(TextUtils.indexOf("", '0') + 209, 6 - Color.argb(0, 0, 0, 0),
                                (char) KeyEvent.normalizeMetaState(0), -885725709, false, null, new Class[]{int.class})
                                : seedConstructor)).newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // The factory receives the hash, 0, the seed object, 272975668 and false.
                    // 272975668 is also the constant added into the copy-path seed. The returned
                    // array must follow the slot layout read on the copy path.
                    state = zzkk.coroutineBoundary$7f8b4e89(hash, 0, seedObject, 272975668, false);
                    // Fetched again because this branch skipped the earlier fetch. Its build again
                    // reduces to 214 (complexToFloat(0) is 0.0), 6 and 56909 (axisFromString of an
                    // empty name is -1).
                    Object firstStateField = MethodLookup.getCachedLookup(-1766191418);
                    if (firstStateField == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int start = 214 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                        char key = (char) (56908 - MotionEvent.axisFromString(""));
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[69];
                        byte second = (byte) -table[9];
                        byte third = (byte) table[0];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, second, third, nameOut);
                        firstStateField = MethodLookup.createLookup(start, length, key, 685140824, false, (String) nameOut[0], null);
                    }
                    ((Field) firstStateField).set(null, state);
                    long now;
                    // Reads a long clock value from a decoded static no-argument method of a
                    // decoded class. The names depend on targetSdkVersion and two string
                    // resources; a failure becomes a RuntimeException with no cause attached.
                    try {
                        char[] clockChars = {};
                        byte clockShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion - 28);
                        int clockLength = 21 - TextUtils.lastIndexOf("", '0', 0, 0);
                        Object[] clockOut = new Object[1];
                        decodeString(clockChars, clockShift, clockLength, clockOut);
                        Class<?> clockClass = Class.forName((String) clockOut[0]);
                        char[] readChars = {};
                        byte readShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getResources().getString(app.com.brd.R.string.instant_qr_sign_up_translated)
                                .substring(7, 8).length() + 122);
                        int readLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                                .getString(app.com.brd.R.string.click_animate_text).substring(0, 29).length() - 14;
                        Object[] readOut = new Object[1];
                        decodeString(readChars, readShift, readLength, readOut);
                        now = ((Long) clockClass.getDeclaredMethod((String) readOut[0]).invoke(null)).longValue();
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    // Boxed because Field.set takes an Object. The raw reading goes under
                    // -478793479, whose build reduces to 214, 6 (packed type of 0 is 0) and 56909.
                    Long boxedNow = now;
                    Object firstRawField = MethodLookup.getCachedLookup(-478793479);
                    if (firstRawField == null) {
                        int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 214;
                        int length = ExpandableListView.getPackedPositionType(0L) + 6;
                        char key = (char) (56909 - TextUtils.indexOf("", "", 0));
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[12];
                        byte third = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, (byte) 17, third, nameOut);
                        firstRawField = MethodLookup.createLookup(start, length, key, 1562006887, false, (String) nameOut[0], null);
                    }
                    ((Field) firstRawField).set(null, boxedNow);
                    // Arithmetic shift by 11 divides by 2048, rounding down: a reading of 10000
                    // stores 4. Only a reading from -2048 to -1 would store -1 and send the next
                    // call back to the build branch.
                    Long shiftedNow = now >> 11;
                    Object firstShiftedTarget = MethodLookup.getCachedLookup(-338145834);
                    if (firstShiftedTarget == null) {
                        int start = View.combineMeasuredStates(0, 0) + 214;
                        int length = TextUtils.indexOf("", "") + 6;
                        char key = (char) (56909 - View.MeasureSpec.getMode(0));
                        byte[] table = cipherTableA;
                        byte first = table[7];
                        byte last = (byte) table[88];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) -first, (byte) first, last, nameOut);
                        firstShiftedTarget = MethodLookup.createLookup(start, length, key, 1437870152, false, (String) nameOut[0], null);
                    }
                    ((Field) firstShiftedTarget).set(null, shiftedNow);
                }
                // Compares current value (slot 1) with stored value (slot 3) of whichever array
                // this stage produced.
                int storedCheck = ((int[]) state[3])[0];
                int currentCheck = ((int[]) state[1])[0];
                if (currentCheck == storedCheck) {
                    // stateIndexC becomes stateIndexD + 33 modulo 128; for stateIndexD = 100 that
                    // is 133 % 128 = 5.
                    int next = stateIndexD + 33;
                    stateIndexC = next % 128;
                    int parity = next % 2;
                    // The copy uses the same slot layout as the source. Its slot 0 receives a new
                    // mix seeded from the source's slot 0.
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] currentSlot = (int[]) (copy[1] = new int[1]);
                    int[] storedSlot = (int[]) (copy[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int currentValue = ((int[]) state[1])[0];
                    int storedValue = ((int[]) state[3])[0];
                    String[] names = (String[]) state[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    copy[2] = names;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    // Adds the previous mixed value from slot 0 to an identity-hash term before
                    // mixing again, chaining this round to the one made when the state was read or
                    // built.
                    int seed = previous + (1311319269 + (~(0xd6e0f2d4 | inverted) | ~(0xc233c53b | identityHashCode)) * 217
                            + (~(identityHashCode | 0xd6e0f2d4) | 0x290c0800) * 217
                            + (~(0xc233c53b | inverted) | 0x291f0d2b) * 217);
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) copy[0])[0] = mixB ^ mixB << 5;
                } else {
                    // Mismatch branch: the state's names are gathered into a list, with a null
                    // name array leaving it empty, before the exception below.
                    List<String> list = new ArrayList<>();
                    String[] names = (String[]) state[2];
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            list.add(names[i]);
                        }
                    }
                    // Always throws before Toast runs. n * (n - 1) is even for any int n, even
                    // after overflow, so the index is -1. n = 3 writes trap[2] and then reads
                    // trap[-1]; n = 0 fails at trap[-1]; a negative n fails at allocation. The
                    // exception reaches the outer catch.
                    int[] trap = new int[currentCheck];
                    int lastIndex = currentCheck - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[currentCheck * lastIndex % 2 - 1], 1).show();
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] currentSlot = (int[]) (copy[1] = new int[1]);
                    int[] storedSlot = (int[]) (copy[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int currentValue = ((int[]) state[1])[0];
                    int storedValue = ((int[]) state[3])[0];
                    String[] copiedNames = (String[]) state[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    copy[2] = copiedNames;
                    // Display width in pixels, taken through ActivityThread.currentApplication by
                    // reflection, seeds this branch's mix.
                    int widthPixels = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getResources().getDisplayMetrics().widthPixels;
                    int inverted = ~widthPixels;
                    int seed = previous + (-1990146809 + (~(0xcefe6fff | widthPixels) | ~(0xfb57df1f | inverted)) * 920
                            + (~(0xcebe68f0 | inverted) | 0x31019000) * 920
                            + (~(widthPixels | 0xfb57df1f) | (~(0xcefe6fff | inverted) | ~(0xffbff8f0 | widthPixels))) * 920);
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) copy[0])[0] = mixB ^ mixB << 5;
                    // Steps stateIndexC from stateIndexD by 117, keeping it in 0..127.
                    int next = stateIndexD + 117;
                    stateIndexC = next % 128;
                    int parity = next % 2;
                }
                // Second stage, keyed by time. Its shifted reading sits under 1517853624. The
                // build reduces to start 154 (elapsed time since boot is positive), length 6 and
                // key 62043, with a tap timeout below 65536 shifting to 0.
                Object secondShiftedField = MethodLookup.getCachedLookup(1517853624);
                if (secondShiftedField == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 153;
                    int length = KeyEvent.normalizeMetaState(0) + 6;
                    char key = (char) (62043 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte[] table = cipherTableA;
                    byte first = (byte) -table[12];
                    byte third = (byte) table[10];
                    Object[] nameOut = new Object[1];
                    decodeNameA(first, (byte) 17, third, nameOut);
                    secondShiftedField = MethodLookup.createLookup(start, length, key, -468386266, false, (String) nameOut[0], null);
                }
                long storedShifted = ((Field) secondShiftedField).getLong(null);
                char[] classChars = {};
                // The decoded class name depends on targetSdkVersion and the code point at index 2
                // of the package name. Renaming the package or changing the target SDK changes
                // which class forName looks for.
                byte classShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28);
                int classLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().codePointAt(2) - 90;
                Object[] classOut = new Object[1];
                decodeString(classChars, classShift, classLength, classOut);
                Class<?> clockClass = Class.forName((String) classOut[0]);
                char[] methodChars = {};
                byte methodShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                        .getString(app.com.brd.R.string.mobile_voucher_translated).substring(6, 7).length() + 122);
                // Any maximum drawing cache size below 16777216 shifts to 0, giving method-name
                // length 15.
                int methodLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] methodOut = new Object[1];
                decodeString(methodChars, methodShift, methodLength, methodOut);
                // Fresh clock reading compared with the saved pair below.
                long now = ((Long) clockClass.getDeclaredMethod((String) methodOut[0]).invoke(null)).longValue();
                // Raw reading of the second stage. Its build reduces to 154 (lastIndexOf of '0' in
                // an empty string is -1), 6 and 62043.
                Object secondRawField = MethodLookup.getCachedLookup(773617335);
                if (secondRawField == null) {
                    int start = 153 - TextUtils.lastIndexOf("", '0');
                    int length = 6 - View.resolveSize(0, 0);
                    char key = (char) (62043 - Color.red(0));
                    byte[] table = cipherTableA;
                    byte first = table[7];
                    byte last = (byte) table[88];
                    Object[] nameOut = new Object[1];
                    decodeNameA((byte) -first, (byte) first, last, nameOut);
                    secondRawField = MethodLookup.createLookup(start, length, key, -1871703255, false, (String) nameOut[0], null);
                }
                Object[] secondState;
                // Shifts bind looser than minus, so the right side is (now - low 11 bits of raw)
                // >> 11. When the stored shifted value equals raw >> 11, this matches only for now
                // in raw..raw + 2047. For raw 5000 (low bits 904, shifted 2), now 6000 gives 5096
                // >> 11 = 2, a match; now 7100 gives 3, a rebuild.
                if (storedShifted == now - (((Field) secondRawField).getLong(null) << 53 >>> 53) >> 11) {
                    // Steps stateIndexC from stateIndexD by 81.
                    int next = stateIndexD + 81;
                    stateIndexC = next % 128;
                    int parity = next % 2;
                    // Copy path. The saved array's lookup reduces to start 154 (edge slop below
                    // 65536 shifts to 0), length 6 and key 62043.
                    Object secondStateField = MethodLookup.getCachedLookup(1951580141);
                    if (secondStateField == null) {
                        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 154;
                        int length = Color.rgb(0, 0, 0) + 16777222;
                        char key = (char) (62043 - ExpandableListView.getPackedPositionGroup(0L));
                        byte third = (byte) cipherTableA[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) 54, (byte) 17, third, nameOut);
                        secondStateField = MethodLookup.createLookup(start, length, key, -901850509, false, (String) nameOut[0], null);
                    }
                    // This stage's layout differs from the first: current value in slot 0, names
                    // in slot 1, mixed seed in slot 2, stored value in slot 3.
                    Object[] stored = (Object[]) ((Field) secondStateField).get(null);
                    secondState = new Object[4];
                    int[] currentSlot = (int[]) (secondState[0] = new int[1]);
                    secondState[2] = new int[1];
                    int[] storedSlot = (int[]) (secondState[3] = new int[1]);
                    int currentValue = ((int[]) stored[0])[0];
                    int storedValue = ((int[]) stored[3])[0];
                    String[] names = (String[]) stored[1];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    secondState[1] = names;
                    // The configuration's navigation type seeds the mix, with 1987569210 folded
                    // into the constant part.
                    int navigation = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getResources().getConfiguration().navigation;
                    int inverted = ~navigation;
                    int seed = -1928428669 + (~(0xf7e8483d | inverted) | 0xf85c28a5) * -602
                            + (~(navigation | 0xf7e8483d) | 0x8142080 | ~(0xf85fbfe7 | inverted)) * -301
                            + ~(inverted | 0xf85c28a5) * 301 + 1987569210;
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) secondState[2])[0] = mixB ^ mixB << 5;
                } else {
                    // Rebuild path after the time window has passed. A class, its static
                    // one-Object method and this object give the hash, with names tied to two
                    // string resources and the package name.
                    char[] typeChars = {};
                    byte typeShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.qr_settings_translated).substring(0, 3).codePointAt(2) + 46);
                    int typeLength = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] typeOut = new Object[1];
                    decodeString(typeChars, typeShift, typeLength, typeOut);
                    Class<?> hashClass = Class.forName((String) typeOut[0]);
                    char[] callChars = {};
                    byte callShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.mtrl_picker_day_of_week_column_header).substring(0, 4)
                            .codePointAt(3) + 4);
                    int callLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().codePointAt(4) - 83;
                    Object[] callOut = new Object[1];
                    decodeString(callChars, callShift, callLength, callOut);
                    // The result must be an Integer; it becomes the first factory argument.
                    int hash = ((Integer) hashClass.getMethod((String) callOut[0], Object.class).invoke(null, this)).intValue();
                    try {
                        // Filled last to first, giving hash, 0 and 1987569210. 1987569210 is the
                        // same constant used in the copy-path seed.
                        Object[] methodArgs = new Object[3];
                        methodArgs[2] = 1987569210;
                        methodArgs[1] = 0;
                        methodArgs[0] = hash;
                        // Built with three int parameter types. The arguments reduce to start 154
                        // (AudioTrack's maximum volume 1.0 has sign 1), length 6 (packed group 0
                        // is 0) and key 62043.
                        Object secondStateMethod = MethodLookup.getCachedLookup(657497009);
                        if (secondStateMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int start = 155 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int length = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            char key = (char) (62043 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte[] table = cipherTableA;
                            byte first = (byte) -table[69];
                            byte second = (byte) -table[9];
                            byte third = (byte) table[0];
                            Object[] nameOut = new Object[1];
                            decodeNameA(first, second, third, nameOut);
                            secondStateMethod = MethodLookup.createLookup(start, length, key, -1721958865, false, (String) nameOut[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        // A throwable from the factory arrives wrapped in
                        // InvocationTargetException. It is kept in failure, and its cause is what
                        // finally propagates.
                        secondState = (Object[]) ((Method) secondStateMethod).invoke(null, methodArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // Its rebuild arguments reduce to 154 (blue of 0 is 0), 6 and 62042 - (-1) =
                    // 62043, matching the copy path.
                    Object secondStateField = MethodLookup.getCachedLookup(1951580141);
                    if (secondStateField == null) {
                        int start = Color.blue(0) + 154;
                        int length = Gravity.getAbsoluteGravity(0, 0) + 6;
                        char key = (char) (62042 - TextUtils.lastIndexOf("", '0', 0));
                        byte third = (byte) cipherTableA[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) 54, (byte) 17, third, nameOut);
                        secondStateField = MethodLookup.createLookup(start, length, key, -901850509, false, (String) nameOut[0], null);
                    }
                    ((Field) secondStateField).set(null, secondState);
                    long refreshed;
                    // The names depend on the process id shifted right by 22, which is 0 for any
                    // id below 4194304. They also depend on the package name length and
                    // targetSdkVersion. Failure becomes a RuntimeException without a cause.
                    try {
                        char[] refreshClassChars = {};
                        byte refreshClassShift = (byte) (8 - (android.os.Process.myPid() >> 22));
                        int refreshClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 11;
                        Object[] refreshClassOut = new Object[1];
                        decodeString(refreshClassChars, refreshClassShift, refreshClassLength, refreshClassOut);
                        Class<?> refreshClass = Class.forName((String) refreshClassOut[0]);
                        char[] refreshMethodChars = {};
                        byte refreshMethodShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 87);
                        int refreshMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 4;
                        Object[] refreshMethodOut = new Object[1];
                        decodeString(refreshMethodChars, refreshMethodShift, refreshMethodLength, refreshMethodOut);
                        refreshed = ((Long) refreshClass.getDeclaredMethod((String) refreshMethodOut[0]).invoke(null)).longValue();
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    // Raw and shifted readings are rewritten together so the next time-window test
                    // compares a consistent pair.
                    Long boxedRefreshed = refreshed;
                    Object secondRawTarget = MethodLookup.getCachedLookup(773617335);
                    if (secondRawTarget == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Computed twice from the thread's CPU time. Any non-negative reading
                        // compares above -1, giving start 154 and length 6.
                        int start = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 153;
                        long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                        int length = (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) + 5;
                        char key = (char) (android.os.Process.getGidForName("") + 62044);
                        byte[] table = cipherTableA;
                        byte first = table[7];
                        byte last = (byte) table[88];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) -first, (byte) first, last, nameOut);
                        secondRawTarget = MethodLookup.createLookup(start, length, key, -1871703255, false, (String) nameOut[0], null);
                    }
                    ((Field) secondRawTarget).set(null, boxedRefreshed);
                    // 2048-unit bucket of the new reading, checked by the next call's window test.
                    Long shiftedRefreshed = refreshed >> 11;
                    Object secondShiftedTarget = MethodLookup.getCachedLookup(1517853624);
                    if (secondShiftedTarget == null) {
                        int start = 154 - KeyEvent.normalizeMetaState(0);
                        int length = 5 - TextUtils.lastIndexOf("", '0', 0);
                        // A positive zoom-controls timeout gives key 62043, as in every other
                        // build of this lookup.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 62042);
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[12];
                        byte third = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, (byte) 17, third, nameOut);
                        secondShiftedTarget = MethodLookup.createLookup(start, length, key, -468386266, false, (String) nameOut[0], null);
                    }
                    ((Field) secondShiftedTarget).set(null, shiftedRefreshed);
                    // Steps stateIndexC from stateIndexD by 37.
                    int next = stateIndexD + 37;
                    stateIndexC = next % 128;
                    int parity = next % 2;
                }
                // Current value in slot 0 against stored value in slot 3, per this stage's layout.
                int storedSecondCheck = ((int[]) secondState[3])[0];
                int currentSecondCheck = ((int[]) secondState[0])[0];
                if (currentSecondCheck == storedSecondCheck) {
                    // Steps stateIndexD from stateIndexC by 5.
                    int next = stateIndexC + 5;
                    stateIndexD = next % 128;
                    int parity = next % 2;
                    Object[] copy = new Object[4];
                    int[] currentSlot = (int[]) (copy[0] = new int[1]);
                    copy[2] = new int[1];
                    int[] storedSlot = (int[]) (copy[3] = new int[1]);
                    int previous = ((int[]) secondState[2])[0];
                    int currentValue = ((int[]) secondState[0])[0];
                    int storedValue = ((int[]) secondState[3])[0];
                    String[] names = (String[]) secondState[1];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    copy[1] = names;
                    // Display density in dots per inch seeds this mix, added to the previous seed
                    // held in slot 2.
                    int densityDpi = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getResources().getDisplayMetrics().densityDpi;
                    int inverted = ~densityDpi;
                    int seed = previous + (877564119 + ~(0x28a31d4d | inverted) * -560 + ~(densityDpi | 0x28af3ded) * -560
                            + (~(0xd7d0c31a | inverted) | 0x28231c45) * 560);
                    int mixA = seed ^ seed << 13;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) copy[2])[0] = mixB ^ mixB << 5;
                    // Normal exit: both stages matched. The code after the block is reached only
                    // through a break.
                    return;
                }
                // Second-stage mismatch: names are gathered before the exception raised below.
                List<String> list = new ArrayList<>();
                String[] names = (String[]) secondState[1];
                if (names != null) {
                    int next = stateIndexD + 27;
                    stateIndexC = next % 128;
                    int parity = next % 2;
                    int i = 0;
                    // stateIndexD does not change inside the loop, so the stride is fixed for the
                    // whole run. An odd step collects every thirteenth name (indexes 0 and 13 of
                    // 20); an even step collects them all.
                    while (i < names.length) {
                        int step = stateIndexD + 33;
                        stateIndexC = step % 128;
                        if (step % 2 != 0) {
                            list.add(names[i]);
                            i += 13;
                            continue;
                        }
                        list.add(names[i]);
                        i++;
                    }
                }
                // Throws the same way as the first stage's mismatch, since n * (n - 1) % 2 - 1 is
                // -1 for any n.
                int[] trap = new int[currentSecondCheck];
                int lastIndex = currentSecondCheck - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[currentSecondCheck * lastIndex % 2 - 1], 1).show();
                Object[] copy = new Object[4];
                int[] currentSlot = (int[]) (copy[0] = new int[1]);
                copy[2] = new int[1];
                int[] storedSlot = (int[]) (copy[3] = new int[1]);
                int previous = ((int[]) secondState[2])[0];
                int currentValue = ((int[]) secondState[0])[0];
                int storedValue = ((int[]) secondState[3])[0];
                String[] copiedNames = (String[]) secondState[1];
                currentSlot[0] = currentValue;
                storedSlot[0] = storedValue;
                copy[1] = copiedNames;
                // Identity hash of this object seeds the mismatch-branch mix.
                int identityHashCode = System.identityHashCode(this);
                int inverted = ~identityHashCode;
                int seed = previous + (-803444157 + (~(0xfe73d857 | inverted) | 0x2000810) * 220
                        + (~(inverted | 0xfe024853) | 0x2719814) * -440 + (identityHashCode | 0xfe73d857) * 220);
                int mixA = seed << 13 ^ seed;
                int mixB = mixA ^ mixA >>> 17;
                ((int[]) copy[2])[0] = mixB ^ mixB << 5;
                return;
            }
            // Reached only after a break with failure set. An InvocationTargetException carries
            // the callee's throwable as its cause, so the cause is rethrown when present and the
            // caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables leave a method that declares none. Each
            // exception raised above, including the index errors, ends up here.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes a pair-substituted string of the given size into out[0].
    private static void decodeString(char[] encoded, byte shift, int size, Object[] out) {
        try {
            int zero = 2 % 2;
            // Scratch object shared with the position and column helpers. The loop writes the
            // index and both chars into it, and the branches read rows and columns back after the
            // position call.
            CipherState cipherState = new CipherState();
            // The alphabet is decoded first, one char at a time, only when cipherChars is
            // non-null.
            char[] alphabet = cipherChars;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    // Both parity branches allocate the same array; only the counter step differs
                    // from call to call.
                    int next = stateIndexA + 33;
                    stateIndexB = next % 128;
                    int alphabetLength;
                    char[] decodedAlphabet;
                    if (next % 2 == 0) {
                        alphabetLength = alphabet.length;
                        decodedAlphabet = new char[alphabetLength];
                    } else {
                        alphabetLength = alphabet.length;
                        decodedAlphabet = new char[alphabetLength];
                    }
                    for (int i = 0; i < alphabetLength; i++) {
                        // stateIndexB drives stateIndexA each round, keeping both in 0..127.
                        int step = stateIndexB + 123;
                        stateIndexA = step % 128;
                        int parity = step % 2;
                        char raw = alphabet[i];
                        char decodedChar;
                        try {
                            Object[] charArgs = {(int) raw};
                            // Each char goes through a cached method taking one int and returning
                            // a Character. The lookup reduces to start 320, length 6 (touch slop
                            // below 256 shifts to 0) and key 3213, with its name from decodeNameG.
                            Object charMethod = MethodLookup.getCachedLookup(1367257159);
                            if (charMethod == null) {
                                int start = 320 - View.combineMeasuredStates(0, 0);
                                int length = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                                char key = (char) (3213 - View.resolveSizeAndState(0, 0, 0));
                                byte high = (byte) 1;
                                byte low = (byte) (high - 1);
                                charMethod = MethodLookup.createLookup(start, length, key, -283978279, false, decodeNameG(high, low, (byte) low),
                                        new Class[]{int.class});
                            }
                            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedAlphabet[i] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // The grid width is decoded by the same char method. The second build of that
                // lookup also reduces to 320, 6 and 3213 (CPU time is positive; lastIndexOf gives
                // -1).
                char rawKey = charKey;
                char gridWidth;
                try {
                    Object[] charArgs = {(int) rawKey};
                    Object charMethod = MethodLookup.getCachedLookup(1367257159);
                    if (charMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int start = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 319;
                        int length = 5 - TextUtils.lastIndexOf("", '0', 0);
                        char key = (char) (3213 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte high = (byte) 1;
                        byte low = (byte) (high - 1);
                        charMethod = MethodLookup.createLookup(start, length, key, -283978279, false, decodeNameG(high, low, (byte) low),
                                new Class[]{int.class});
                    }
                    gridWidth = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output has exactly size chars. The encoded input must hold at least size
                // chars, or the reads below go out of range.
                char[] decoded = new char[size];
                int pairEnd;
                // An odd size leaves one unpaired tail char, restored by subtracting shift. For
                // size 5 the pairs cover indexes 0 to 3 and index 4 is encoded[4] - shift.
                if (size % 2 != 0) {
                    int next = stateIndexA + 67;
                    stateIndexB = next % 128;
                    int parity = next % 2;
                    pairEnd = size - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = size;
                }
                // Sizes 0 and 1 have no pair, so only the XOR pass runs.
                if (pairEnd > 1) {
                    cipherState.index = 0;
                    // Walks the input two chars at a time, keeping the index in the scratch object
                    // so the helpers can see it.
                    while (cipherState.index < pairEnd) {
                        cipherState.firstChar = encoded[cipherState.index];
                        cipherState.secondChar = encoded[cipherState.index + 1];
                        // Equal chars are not looked up in the grid; each is shifted back by shift
                        // alone.
                        if (cipherState.firstChar == cipherState.secondChar) {
                            decoded[cipherState.index] = (char) (cipherState.firstChar - shift);
                            decoded[cipherState.index + 1] = (char) (cipherState.secondChar - shift);
                        } else {
                            int column;
                            try {
                                // Thirteen arguments mix the scratch object and the grid width in
                                // a fixed order that must match the parameter types given to
                                // createLookup.
                                Object[] positionArgs = new Object[13];
                                positionArgs[12] = cipherState;
                                positionArgs[11] = (int) gridWidth;
                                positionArgs[10] = cipherState;
                                positionArgs[9] = cipherState;
                                positionArgs[8] = (int) gridWidth;
                                positionArgs[7] = cipherState;
                                positionArgs[6] = cipherState;
                                positionArgs[5] = (int) gridWidth;
                                positionArgs[4] = cipherState;
                                positionArgs[3] = cipherState;
                                positionArgs[2] = (int) gridWidth;
                                positionArgs[1] = cipherState;
                                positionArgs[0] = cipherState;
                                Object positionMethod = MethodLookup.getCachedLookup(-171403031);
                                if (positionMethod == null) {
                                    // The build reduces to start 112 (a positive zoom timeout has
                                    // sign 1), length 6 and key 0, because -16777216 minus
                                    // Color.rgb(0,0,0) cancels.
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 111;
                                    int length = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    byte high = (byte) cipherKeyC[2];
                                    byte low = (byte) (high - 3);
                                    positionMethod = MethodLookup.createLookup(start, length, key, 1269103991, false, decodeNameG(high, low, (byte) low),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // Returns a column; only its equality with secondColumn is used,
                                // together with the rows and columns left in the scratch object.
                                column = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Same-column case: the helper below returns the first char's alphabet
                            // index.
                            if (column == cipherState.secondColumn) {
                                int next = stateIndexA + 63;
                                stateIndexB = next % 128;
                                int parity = next % 2;
                                int firstIndex;
                                try {
                                    Object[] columnArgs = new Object[11];
                                    columnArgs[10] = cipherState;
                                    columnArgs[9] = (int) gridWidth;
                                    columnArgs[8] = cipherState;
                                    columnArgs[7] = (int) gridWidth;
                                    columnArgs[6] = (int) gridWidth;
                                    columnArgs[5] = cipherState;
                                    columnArgs[4] = cipherState;
                                    columnArgs[3] = (int) gridWidth;
                                    columnArgs[2] = (int) gridWidth;
                                    columnArgs[1] = cipherState;
                                    columnArgs[0] = cipherState;
                                    Object columnMethod = MethodLookup.getCachedLookup(-269196218);
                                    if (columnMethod == null) {
                                        // Start 302 (red of 0 is 0). Normal thread priorities
                                        // -20..19 plus 20 give 0..39, which shifts by 6 to 0, so
                                        // length is 6; a fling velocity below 65536 leaves key
                                        // 17106.
                                        int start = 302 - Color.red(0);
                                        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                        char key = (char) (17106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte high = (byte) 0;
                                        byte low = (byte) high;
                                        columnMethod = MethodLookup.createLookup(start, length, key, 1368916440, false,
                                                decodeNameG(high, low, (byte) low),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) columnMethod).invoke(null, columnArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // The second index is row * gridWidth + column. With width 5, row
                                // 3 and column 1 it is 16.
                                int secondIndex = cipherState.secondRow * gridWidth + cipherState.secondColumn;
                                decoded[cipherState.index] = alphabet[firstIndex];
                                decoded[cipherState.index + 1] = alphabet[secondIndex];
                            } else if (cipherState.firstRow == cipherState.secondRow) {
                                cipherState.firstColumn = (cipherState.firstColumn + gridWidth - 1) % gridWidth;
                                cipherState.secondColumn = (cipherState.secondColumn + gridWidth
                                        - 1) % gridWidth;
                                int firstIndex = cipherState.firstRow * gridWidth + cipherState.firstColumn;
                                int secondIndex = cipherState.secondRow * gridWidth + cipherState.secondColumn;
                                decoded[cipherState.index] = alphabet[firstIndex];
                                decoded[cipherState.index + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = cipherState.firstRow * gridWidth + cipherState.secondColumn;
                                int secondIndex = cipherState.secondRow * gridWidth + cipherState.firstColumn;
                                decoded[cipherState.index] = alphabet[firstIndex];
                                decoded[cipherState.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances past the pair just written.
                        cipherState.index += 2;
                    }
                }
                // Every char, the pair and tail results included, is XORed with 0x359a last;
                // 0x359b becomes 0x0001.
                int i = 0;
                while (i < size) {
                    int step = stateIndexA + 115;
                    // Counters chain each round: stateIndexB from stateIndexA + 115, then
                    // stateIndexA from that + 97, both modulo 128.
                    int wrapped = stateIndexB = step % 128;
                    int parity = step % 2;
                    decoded[i] ^= 0x359a;
                    i++;
                    int nextStep = wrapped + 97;
                    stateIndexA = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                // The result is returned through out[0], so callers pass a one-slot array and read
                // it back.
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the first marker stage, a third marker stage and then the time-keyed second stage. Only
     * when the second stage matches does it run a fourth, context-based stage and then call
     * super.onCreate.
     */
    @Override
    public void onCreate() {
        try {
            int zero = 2 % 2;
            char[] clockClassChars = {};
            // The clock class and method names are decoded once here and reused for every reading
            // in this method. attachBaseContext instead decodes them at each use.
            byte clockClassShift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 28);
            int clockClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 11;
            Object[] clockClassOut = new Object[1];
            decodeString(clockClassChars, clockClassShift, clockClassLength, clockClassOut);
            String clockClassName = (String) clockClassOut[0];
            char[] clockMethodChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A positive CPU time has sign 1, giving shift 123.
            byte clockMethodShift = (byte) (124 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            // The length is the code point at index 2 of the package name minus 97, so renaming
            // the package changes the decoded method name.
            int clockMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().codePointAt(2) - 97;
            Object[] clockMethodOut = new Object[1];
            decodeString(clockMethodChars, clockMethodShift, clockMethodLength, clockMethodOut);
            String clockMethodName = (String) clockMethodOut[0];
            // Same marker as in attachBaseContext. 214 - 0, 6 - 0 and 56908 - (-1) give the usual
            // 214, 6 and 56909.
            Object firstShiftedField = MethodLookup.getCachedLookup(-338145834);
            if (firstShiftedField == null) {
                int start = 214 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
                char key = (char) (56908 - TextUtils.indexOf("", '0'));
                byte[] table = cipherTableA;
                byte first = table[7];
                byte last = (byte) table[88];
                Object[] nameOut = new Object[1];
                decodeNameA((byte) -first, (byte) first, last, nameOut);
                firstShiftedField = MethodLookup.createLookup(start, length, key, 1437870152, false, (String) nameOut[0], null);
            }
            Throwable failure;
            checks: {
                Object[] state;
                // -1 routes to the build branch, as in attachBaseContext; both methods share the
                // same first-stage fields.
                if (((Field) firstShiftedField).getLong(null) != -1L) {
                    Object firstStateField = MethodLookup.getCachedLookup(-1766191418);
                    if (firstStateField == null) {
                        // A positive zoom timeout gives 215 - 1 = 214, and caps mode 0 of an empty
                        // string gives length 6.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int start = 215 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int length = TextUtils.getCapsMode("", 0, 0) + 6;
                        char key = (char) (56909 - (android.os.Process.myTid() >> 22));
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[69];
                        byte second = (byte) -table[9];
                        byte third = (byte) table[0];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, second, third, nameOut);
                        firstStateField = MethodLookup.createLookup(start, length, key, 685140824, false, (String) nameOut[0], null);
                    }
                    Object[] stored = (Object[]) ((Field) firstStateField).get(null);
                    state = new Object[4];
                    state[0] = new int[1];
                    int[] currentSlot = (int[]) (state[1] = new int[1]);
                    int[] storedSlot = (int[]) (state[3] = new int[1]);
                    int currentValue = ((int[]) stored[1])[0];
                    int storedValue = ((int[]) stored[3])[0];
                    String[] names = (String[]) stored[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    state[2] = names;
                    // Seeded from the code point at index 95 of the first 574 chars of a string
                    // resource. That resource must keep at least 574 chars, or substring throws
                    // StringIndexOutOfBoundsException.
                    int resourceCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.long_text).substring(0, 574).codePointAt(95) + 1709969335;
                    int seed = 2069692173 + (~(0xf7fab7ff | resourceCode) | ~(~resourceCode | 0x5ee5ffef)) * -318
                            + (~(0xe655c6f | resourceCode) | 0x5080a380) * -318 + (~(resourceCode | 0xf19aa390) | 0xa77a147f) * 318
                            - 371075532;
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) state[0])[0] = mixB ^ mixB << 5;
                } else {
                    // Build path: hash class and method names come from two string resources and
                    // the package name length.
                    char[] typeChars = {};
                    byte typeShift = (byte) (KeyEvent.normalizeMetaState(0) + 78);
                    // The length is the first code point of a resource string minus 57.
                    int typeLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.invite_friend_family_via_qr).substring(0, 27).codePointAt(0)
                            - 57;
                    Object[] typeOut = new Object[1];
                    decodeString(typeChars, typeShift, typeLength, typeOut);
                    Class<?> hashClass = Class.forName((String) typeOut[0]);
                    char[] callChars = {};
                    byte callShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources()
                            .getString(app.com.brd.R.string.drateria_fourf_continue).substring(3, 4).length() + 118);
                    int callLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 5;
                    Object[] callOut = new Object[1];
                    decodeString(callChars, callShift, callLength, callOut);
                    int hash = ((Integer) hashClass.getMethod((String) callOut[0], Object.class).invoke(null, this)).intValue();
                    Object seedObject;
                    try {
                        // Same constructor lookup as in attachBaseContext, with argument
                        // -51239862. Its build reduces to 208, 6 and key 0 for a thread id below
                        // 4194304.
                        Object[] constructorArgs = {-51239862};
                        Object seedConstructor = MethodLookup.getCachedLookup(1968734317);
                        seedObject = ((Constructor) (seedConstructor == null
                                ? MethodLookup.createLookup((android.os.Process.myTid() >> 22) + 208,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (char) ExpandableListView.getPackedPositionType(0L), -885725709, false, null,
                                new Class[]{int.class}) : seedConstructor)).newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // The factory receives the hash, 0, the seed object, -371075532 and false.
                    // -371075532 is also the constant subtracted in the copy-path seed.
                    state = zzde.CoroutineDebuggingKt$7f8b4e89(hash, 0, seedObject, -371075532, false);
                    Object firstStateField = MethodLookup.getCachedLookup(-1766191418);
                    // Rebuilt only on a miss, with arguments reducing to 214, 6 and 56909 as at
                    // every other site.
                    if (firstStateField == null) {
                        int start = (ViewConfiguration.getPressedStateDuration() >> 16) + 214;
                        int length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 56910);
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[69];
                        byte second = (byte) -table[9];
                        byte third = (byte) table[0];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, second, third, nameOut);
                        firstStateField = MethodLookup.createLookup(start, length, key, 685140824, false, (String) nameOut[0], null);
                    }
                    ((Field) firstStateField).set(null, state);
                    long now;
                    try {
                        // Reuses the names decoded at the top; failure becomes a RuntimeException
                        // without a cause.
                        now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    } catch (Exception exception) {
                        throw new RuntimeException();
                    }
                    Long boxedNow = now;
                    Object firstRawField = MethodLookup.getCachedLookup(-478793479);
                    if (firstRawField == null) {
                        int start = 214 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int length = 6 - Color.red(0);
                        char key = (char) (56908 - android.os.Process.getGidForName(""));
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[12];
                        byte third = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, (byte) 17, third, nameOut);
                        firstRawField = MethodLookup.createLookup(start, length, key, 1562006887, false, (String) nameOut[0], null);
                    }
                    ((Field) firstRawField).set(null, boxedNow);
                    // Shifted by 11 like every marker value, so the next call takes the copy
                    // branch unless the reading is from -2048 to -1.
                    Long shiftedNow = now >> 11;
                    Object firstShiftedTarget = MethodLookup.getCachedLookup(-338145834);
                    if (firstShiftedTarget == null) {
                        int start = 214 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int length = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key = (char) (56909 - TextUtils.indexOf("", "", 0));
                        byte[] table = cipherTableA;
                        byte first = table[7];
                        byte last = (byte) table[88];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) -first, (byte) first, last, nameOut);
                        firstShiftedTarget = MethodLookup.createLookup(start, length, key, 1437870152, false, (String) nameOut[0], null);
                    }
                    ((Field) firstShiftedTarget).set(null, shiftedNow);
                }
                // Slot 1 current against slot 3 stored, the first-stage layout.
                int storedCheck = ((int[]) state[3])[0];
                int currentCheck = ((int[]) state[1])[0];
                if (currentCheck == storedCheck) {
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] currentSlot = (int[]) (copy[1] = new int[1]);
                    int[] storedSlot = (int[]) (copy[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int currentValue = ((int[]) state[1])[0];
                    int storedValue = ((int[]) state[3])[0];
                    String[] names = (String[]) state[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    copy[2] = names;
                    // Folds the package name length, offset by -289018006, into a mask, so the
                    // seed changes with that length.
                    int masked = ~(~(((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 289018006)
                            | 0xbd696c8);
                    int seed = previous + ((0xc206c8 | masked) * -374 + 1381421087 + (masked | 0xb149000) * 374);
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) copy[0])[0] = mixB ^ mixB << 5;
                } else {
                    // First-stage mismatch in onCreate: names gathered, then the same -1 index
                    // exception.
                    List<String> list = new ArrayList<>();
                    String[] names = (String[]) state[2];
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            list.add(names[i]);
                        }
                    }
                    int[] trap = new int[currentCheck];
                    int lastIndex = currentCheck - 1;
                    trap[lastIndex] = 1;
                    Toast.makeText(null, trap[currentCheck * lastIndex % 2 - 1], 1).show();
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] currentSlot = (int[]) (copy[1] = new int[1]);
                    int[] storedSlot = (int[]) (copy[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int currentValue = ((int[]) state[1])[0];
                    int storedValue = ((int[]) state[3])[0];
                    String[] copiedNames = (String[]) state[2];
                    currentSlot[0] = currentValue;
                    storedSlot[0] = storedValue;
                    copy[2] = copiedNames;
                    // The screen_brightness system setting seeds this mix, falling back to -1 when
                    // the setting is absent.
                    int brightness = Settings.System.getInt(((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, (Object[]) null)).getContentResolver(),
                            "screen_brightness", -1);
                    int inverted = ~brightness;
                    int seed = previous + (-1075023258 + (~(0xd5c4e1eb | inverted) | 0x3cb029db) * 519
                            + (~(inverted | 0xfdf4e9fb) | ~(0x3ebb3fdf | brightness)) * -519
                            + (~(brightness | 0x3cb029db) | 0x2a3b1e14) * 519);
                    int mixA = seed << 13 ^ seed;
                    int mixB = mixA ^ mixA >>> 17;
                    ((int[]) copy[0])[0] = mixB ^ mixB << 5;
                }
                // Third stage, shaped like the first: marker under -431205255, state under
                // 515606891, raw reading under 81880374. The build reduces to 386 (converting 0
                // quarter-seconds gives 0.0), 6 (axisFromString("") is -1) and 5196 (indexOf gives
                // -1).
                Object thirdShiftedField = MethodLookup.getCachedLookup(-431205255);
                if (thirdShiftedField == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int start = 386 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    int length = 5 - MotionEvent.axisFromString("");
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 5197);
                    byte[] table = cipherTableA;
                    byte first = table[7];
                    byte last = (byte) table[88];
                    Object[] nameOut = new Object[1];
                    decodeNameA((byte) -first, (byte) first, last, nameOut);
                    thirdShiftedField = MethodLookup.createLookup(start, length, key, 1478504935, false, (String) nameOut[0], null);
                }
                // Holds throwables from the third and fourth stages, rethrown after the inner
                // block. Second-stage throwables use failure and the outer block.
                Throwable innerFailure;
                innerChecks: {
                    Object[] thirdState;
                    // Steps stateIndexC from stateIndexD by 41 on the copy path.
                    if (((Field) thirdShiftedField).getLong(null) != -1L) {
                        int next = stateIndexD + 41;
                        stateIndexC = next % 128;
                        int parity = next % 2;
                        Object thirdStateField = MethodLookup.getCachedLookup(515606891);
                        if (thirdStateField == null) {
                            // AudioTrack's maximum volume 1.0 gives 387 - 1 = 386; indexOf gives 5
                            // - (-1) = 6; resolveOpacity(0, 0) is 0, leaving key 5196.
                            float maxVolume = AudioTrack.getMaxVolume();
                            int start = 387 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int length = 5 - TextUtils.indexOf("", '0');
                            char key = (char) (5196 - Drawable.resolveOpacity(0, 0));
                            byte third = (byte) cipherTableA[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) 54, (byte) 17, third, nameOut);
                            thirdStateField = MethodLookup.createLookup(start, length, key, -1596461835, false, (String) nameOut[0], null);
                        }
                        // This stage's layout: names in slot 0, current value in slot 1, stored
                        // value in slot 2, mixed seed in slot 3.
                        Object[] stored = (Object[]) ((Field) thirdStateField).get(null);
                        thirdState = new Object[4];
                        int[] currentSlot = (int[]) (thirdState[1] = new int[1]);
                        int[] storedSlot = (int[]) (thirdState[2] = new int[1]);
                        thirdState[3] = new int[1];
                        int currentValue = ((int[]) stored[1])[0];
                        int storedValue = ((int[]) stored[2])[0];
                        String[] names = (String[]) stored[0];
                        currentSlot[0] = currentValue;
                        storedSlot[0] = storedValue;
                        int identityHashCode = System.identityHashCode(this);
                        // Identity hash seeds the mix with 133757163 folded into the constant.
                        int seed = 1902372607 + (~identityHashCode | 0x20e40c2) * 1324
                                + (~(identityHashCode | 0x325fecca) | ~(0xfae40f3 | identityHashCode)) * -1324
                                + 133757163;
                        int mixA = seed << 13 ^ seed;
                        int mixB = mixA ^ mixA >>> 17;
                        ((int[]) thirdState[3])[0] = mixB ^ mixB << 5;
                        thirdState[0] = names;
                    } else {
                        // Build path: a hash class from a resource code point and a call name from
                        // two package-name code points.
                        char[] typeChars = {};
                        byte typeShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getResources().getString(app.com.brd.R.string.last_debit).substring(0, 10)
                                .codePointAt(7) - 20);
                        int typeLength = 16 - TextUtils.indexOf("", "");
                        Object[] typeOut = new Object[1];
                        decodeString(typeChars, typeShift, typeLength, typeOut);
                        Class<?> hashClass = Class.forName((String) typeOut[0]);
                        char[] callChars = {};
                        byte callShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getPackageName().codePointAt(10) + 19);
                        int callLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().codePointAt(2) - 96;
                        Object[] callOut = new Object[1];
                        decodeString(callChars, callShift, callLength, callOut);
                        int hash = ((Integer) hashClass.getMethod((String) callOut[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] methodArgs = new Object[3];
                            methodArgs[2] = -653943419;
                            methodArgs[1] = 0;
                            methodArgs[0] = hash;
                            // The factory is resolved by plain Class.forName and getMethod with
                            // three int parameters, not through a cached lookup. Both names come
                            // from decodeNameC over cipherTableD.
                            byte[] table = cipherTableD;
                            byte classSeed = (byte) table[74];
                            Object[] classNameOut = new Object[1];
                            decodeNameC((byte) 111, classSeed, (byte) classSeed, classNameOut);
                            Class<?> stateClass = Class.forName((String) classNameOut[0]);
                            byte methodOffsetSeed = (byte) -table[156];
                            byte methodValueSeed = (byte) table[74];
                            Object[] methodNameOut = new Object[1];
                            // The method name reuses byte 156 negated as the offset and byte 74 as
                            // the value seed, with that byte ORed with 0x33 as the length seed.
                            decodeNameC(methodOffsetSeed, methodValueSeed, (byte) (methodValueSeed | 0x33), methodNameOut);
                            thirdState = (Object[]) stateClass.getMethod((String) methodNameOut[0], int.class, int.class, int.class)
                                    .invoke(null, methodArgs);
                        } catch (Throwable thrown) {
                            innerFailure = thrown;
                            break innerChecks;
                        }
                        Object thirdStateField = MethodLookup.getCachedLookup(515606891);
                        if (thirdStateField == null) {
                            // '0' has no mirror, so getMirror returns 48 and the start is 434 - 48
                            // = 386, matching the copy-path build.
                            int start = 434 - AndroidCharacter.getMirror('0');
                            int length = View.combineMeasuredStates(0, 0) + 6;
                            char key = (char) (TextUtils.indexOf("", "", 0, 0) + 5196);
                            byte third = (byte) cipherTableA[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) 54, (byte) 17, third, nameOut);
                            thirdStateField = MethodLookup.createLookup(start, length, key, -1596461835, false, (String) nameOut[0], null);
                        }
                        ((Field) thirdStateField).set(null, thirdState);
                        long now;
                        try {
                            // Third-stage reading from the names decoded at the top.
                            now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                        } catch (Exception exception) {
                            throw new RuntimeException();
                        }
                        Long boxedNow = now;
                        // Raw reading slot of the third stage; its build reduces to 386, 6 and
                        // 5196 for a fling velocity below 65536.
                        Object thirdRawField = MethodLookup.getCachedLookup(81880374);
                        if (thirdRawField == null) {
                            int start = ExpandableListView.getPackedPositionGroup(0L) + 386;
                            int length = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 5196);
                            byte[] table = cipherTableA;
                            byte first = (byte) -table[12];
                            byte third = (byte) table[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA(first, (byte) 17, third, nameOut);
                            thirdRawField = MethodLookup.createLookup(start, length, key, -1165164376, false, (String) nameOut[0], null);
                        }
                        ((Field) thirdRawField).set(null, boxedNow);
                        Long shiftedNow = now >> 11;
                        Object thirdShiftedTarget = MethodLookup.getCachedLookup(-431205255);
                        if (thirdShiftedTarget == null) {
                            // Key-repeat delay below 65536 shifts to 0, giving 386, 6 and 5196
                            // (default size of 0 is 0).
                            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 386;
                            int length = View.resolveSizeAndState(0, 0, 0) + 6;
                            char key = (char) (5196 - View.getDefaultSize(0, 0));
                            byte[] table = cipherTableA;
                            byte first = table[7];
                            byte last = (byte) table[88];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) -first, (byte) first, last, nameOut);
                            thirdShiftedTarget = MethodLookup.createLookup(start, length, key, 1478504935, false, (String) nameOut[0], null);
                        }
                        ((Field) thirdShiftedTarget).set(null, shiftedNow);
                    }
                    // Current value in slot 1 against stored value in slot 2, per this stage's
                    // layout.
                    int storedThirdCheck = ((int[]) thirdState[2])[0];
                    int currentThirdCheck = ((int[]) thirdState[1])[0];
                    if (currentThirdCheck == storedThirdCheck) {
                        Object[] copy = new Object[4];
                        int[] currentSlot = (int[]) (copy[1] = new int[1]);
                        int[] storedSlot = (int[]) (copy[2] = new int[1]);
                        copy[3] = new int[1];
                        int previous = ((int[]) thirdState[3])[0];
                        int currentValue = ((int[]) thirdState[1])[0];
                        int storedValue = ((int[]) thirdState[2])[0];
                        String[] names = (String[]) thirdState[0];
                        currentSlot[0] = currentValue;
                        storedSlot[0] = storedValue;
                        // Current audio mode from the audio system service seeds this branch's
                        // mix.
                        int mode = ((AudioManager) ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getSystemService("audio"))
                                .getMode();
                        int inverted = ~mode;
                        int seed = previous + (-1655370493 + (~(0xf478b1a3 | mode) | 0x901001c | ~(0x3686df61 | mode)) * -754
                                + (~(0xf6feffe3 | mode) | ~(0x3f87df7d | inverted)) * -754 + (inverted | 0xf478b1a3) * 754);
                        int mixA = seed << 13 ^ seed;
                        int mixB = mixA ^ mixA >>> 17;
                        ((int[]) copy[3])[0] = mixB ^ mixB << 5;
                        copy[0] = names;
                    } else {
                        // Third-stage mismatch: names gathered, stateIndexD stepped by 87 when
                        // names exist.
                        List<String> list = new ArrayList<>();
                        String[] names = (String[]) thirdState[0];
                        if (names != null) {
                            int next = stateIndexC + 87;
                            stateIndexD = next % 128;
                            int parity = next % 2;
                            for (int i = 0; i < names.length; i++) {
                                list.add(names[i]);
                            }
                        }
                        // Always throws ArithmeticException before Toast runs. (n - 1) * n % 2 is
                        // 0 for every int n, so the divisor is 0; n = 4 gives 12 % 2 = 0.
                        Toast.makeText(null, currentThirdCheck / ((currentThirdCheck - 1) * currentThirdCheck % 2), 0).show();
                        Object[] copy = new Object[4];
                        int[] currentSlot = (int[]) (copy[1] = new int[1]);
                        int[] storedSlot = (int[]) (copy[2] = new int[1]);
                        copy[3] = new int[1];
                        int previous = ((int[]) thirdState[3])[0];
                        int currentValue = ((int[]) thirdState[1])[0];
                        int storedValue = ((int[]) thirdState[2])[0];
                        String[] copiedNames = (String[]) thirdState[0];
                        currentSlot[0] = currentValue;
                        storedSlot[0] = storedValue;
                        // Uptime in milliseconds since boot, truncated to its low 32 bits by the
                        // int cast.
                        int uptime = (int) SystemClock.uptimeMillis();
                        int seed = previous
                                + (~(~uptime | 0xff1ff6db) * 130 - 685017917 + (~(uptime | 0xff1ff6db) | 0x390e0419) * 130);
                        int mixA = seed << 13 ^ seed;
                        int mixB = mixA ^ mixA >>> 17;
                        ((int[]) copy[3])[0] = mixB ^ mixB << 5;
                        copy[0] = copiedNames;
                        // Steps stateIndexC from stateIndexD by 77.
                        int next = stateIndexD + 77;
                        stateIndexC = next % 128;
                        int parity = next % 2;
                    }
                    // Second stage again, with the same fields as in attachBaseContext.
                    // axisFromString("") is -1, so start is 154.
                    Object secondShiftedField = MethodLookup.getCachedLookup(1517853624);
                    if (secondShiftedField == null) {
                        int start = MotionEvent.axisFromString("") + 155;
                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                        char key = (char) (62043 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte[] table = cipherTableA;
                        byte first = (byte) -table[12];
                        byte third = (byte) table[10];
                        Object[] nameOut = new Object[1];
                        decodeNameA(first, (byte) 17, third, nameOut);
                        secondShiftedField = MethodLookup.createLookup(start, length, key, -468386266, false, (String) nameOut[0], null);
                    }
                    long storedShifted = ((Field) secondShiftedField).getLong(null);
                    // The window rule matches when the reading lies from the saved raw value to
                    // that value plus 2047, given the shifted marker is the raw value >> 11.
                    long now = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                    Object secondRawField = MethodLookup.getCachedLookup(773617335);
                    // Window-slop below 256 and indexOf -1 reduce the build to 154, 6 and 62043.
                    if (secondRawField == null) {
                        int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 154;
                        int length = 5 - TextUtils.indexOf("", '0', 0, 0);
                        char key = (char) (MotionEvent.axisFromString("") + 62044);
                        byte[] table = cipherTableA;
                        byte first = table[7];
                        byte last = (byte) table[88];
                        Object[] nameOut = new Object[1];
                        decodeNameA((byte) -first, (byte) first, last, nameOut);
                        secondRawField = MethodLookup.createLookup(start, length, key, -1871703255, false, (String) nameOut[0], null);
                    }
                    Object[] secondState;
                    if (storedShifted == now - (((Field) secondRawField).getLong(null) << 53 >>> 53) >> 11) {
                        // Copy path; the build reduces to 154 (offset after 0 in "" is 0), 6 (the
                        // zero vector has length 0.0) and 62043.
                        Object secondStateField = MethodLookup.getCachedLookup(1951580141);
                        if (secondStateField == null) {
                            int start = TextUtils.getOffsetAfter("", 0) + 154;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                            char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 62043);
                            byte third = (byte) cipherTableA[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) 54, (byte) 17, third, nameOut);
                            secondStateField = MethodLookup.createLookup(start, length, key, -901850509, false, (String) nameOut[0], null);
                        }
                        // Second-stage layout: current 0, names 1, mixed seed 2, stored 3.
                        Object[] stored = (Object[]) ((Field) secondStateField).get(null);
                        secondState = new Object[4];
                        int[] currentSlot = (int[]) (secondState[0] = new int[1]);
                        secondState[2] = new int[1];
                        int[] storedSlot = (int[]) (secondState[3] = new int[1]);
                        int currentValue = ((int[]) stored[0])[0];
                        int storedValue = ((int[]) stored[3])[0];
                        String[] names = (String[]) stored[1];
                        currentSlot[0] = currentValue;
                        storedSlot[0] = storedValue;
                        secondState[1] = names;
                        // Free heap bytes truncated to int seed the mix, with -1792957534 folded
                        // into the constant part.
                        int freeMemory = (int) Runtime.getRuntime().freeMemory();
                        int inverted = ~freeMemory;
                        int seed = -1268212529 + (~(0x3d8080f7 | inverted) | 0x746108) * 168 + ~(0xff8b9ef7 | freeMemory) * 168
                                + (~(freeMemory | 0x3df4e1ff) | (~(inverted | 0xc20b9ea0) | 0x3d800057)) * 168 - 1792957534;
                        int mixA = seed << 13 ^ seed;
                        int mixB = mixA ^ mixA >>> 17;
                        ((int[]) secondState[2])[0] = mixB ^ mixB << 5;
                    } else {
                        // Rebuild path: the hash class name depends on a resource code point, the
                        // call name on the first seven chars of another resource.
                        char[] typeChars = {};
                        byte typeShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getResources().getString(app.com.brd.R.string.login).substring(0, 5).codePointAt(1)
                                - 33);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // A positive zoom timeout gives 17 - 1 = 16.
                        int typeLength = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] typeOut = new Object[1];
                        decodeString(typeChars, typeShift, typeLength, typeOut);
                        Class<?> hashClass = Class.forName((String) typeOut[0]);
                        char[] callChars = {};
                        byte callShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getResources().getString(app.com.brd.R.string.company).substring(0, 7).length() + 112);
                        int callLength = 16 - View.resolveSize(0, 0);
                        Object[] callOut = new Object[1];
                        decodeString(callChars, callShift, callLength, callOut);
                        int hash = ((Integer) hashClass.getMethod((String) callOut[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] methodArgs = new Object[3];
                            // Factory arguments are hash, 0 and -1792957534, the constant also
                            // used in the copy-path seed.
                            methodArgs[2] = -1792957534;
                            methodArgs[1] = 0;
                            methodArgs[0] = hash;
                            Object secondStateMethod = MethodLookup.getCachedLookup(657497009);
                            if (secondStateMethod == null) {
                                // Reduces to 154, 48 - 42 = 6 and 62043, as in attachBaseContext.
                                int start = TextUtils.indexOf("", '0') + 155;
                                int length = AndroidCharacter.getMirror('0') - 42;
                                char key = (char) (Color.argb(0, 0, 0, 0) + 62043);
                                byte[] table = cipherTableA;
                                byte first = (byte) -table[69];
                                byte second = (byte) -table[9];
                                byte third = (byte) table[0];
                                Object[] nameOut = new Object[1];
                                decodeNameA(first, second, third, nameOut);
                                secondStateMethod = MethodLookup.createLookup(start, length, key, -1721958865, false, (String) nameOut[0],
                                        new Class[]{int.class, int.class, int.class});
                            }
                            secondState = (Object[]) ((Method) secondStateMethod).invoke(null, methodArgs);
                        } catch (Throwable thrown) {
                            // Breaks the outer block, not the inner one, so this failure skips the
                            // innerFailure rethrow.
                            failure = thrown;
                            break checks;
                        }
                        Object secondStateField = MethodLookup.getCachedLookup(1951580141);
                        if (secondStateField == null) {
                            int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 154;
                            int length = 6 - Drawable.resolveOpacity(0, 0);
                            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 62043);
                            byte third = (byte) cipherTableA[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) 54, (byte) 17, third, nameOut);
                            secondStateField = MethodLookup.createLookup(start, length, key, -901850509, false, (String) nameOut[0], null);
                        }
                        ((Field) secondStateField).set(null, secondState);
                        long refreshed;
                        try {
                            // Reading taken after the store, so the new window starts at or after
                            // the state's creation.
                            refreshed = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                        } catch (Exception exception) {
                            throw new RuntimeException();
                        }
                        Long boxedRefreshed = refreshed;
                        Object secondRawTarget = MethodLookup.getCachedLookup(773617335);
                        if (secondRawTarget == null) {
                            int start = KeyEvent.normalizeMetaState(0) + 154;
                            int length = Drawable.resolveOpacity(0, 0) + 6;
                            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 62043);
                            byte[] table = cipherTableA;
                            byte first = table[7];
                            byte last = (byte) table[88];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) -first, (byte) first, last, nameOut);
                            secondRawTarget = MethodLookup.createLookup(start, length, key, -1871703255, false, (String) nameOut[0], null);
                        }
                        ((Field) secondRawTarget).set(null, boxedRefreshed);
                        Long shiftedRefreshed = refreshed >> 11;
                        Object secondShiftedTarget = MethodLookup.getCachedLookup(1517853624);
                        if (secondShiftedTarget == null) {
                            int start = 154 - Color.green(0);
                            int length = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 62044);
                            byte[] table = cipherTableA;
                            byte first = (byte) -table[12];
                            byte third = (byte) table[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA(first, (byte) 17, third, nameOut);
                            secondShiftedTarget = MethodLookup.createLookup(start, length, key, -468386266, false, (String) nameOut[0], null);
                        }
                        ((Field) secondShiftedTarget).set(null, shiftedRefreshed);
                    }
                    // A match leads into the fourth stage and super.onCreate. A mismatch falls
                    // through to the throw after this block.
                    int storedSecondCheck = ((int[]) secondState[3])[0];
                    if (((int[]) secondState[0])[0] == storedSecondCheck) {
                        // Steps stateIndexD from stateIndexC by 107.
                        int next = stateIndexC + 107;
                        stateIndexD = next % 128;
                        int parity = next % 2;
                        Object[] copy = new Object[4];
                        int[] currentSlot = (int[]) (copy[0] = new int[1]);
                        copy[2] = new int[1];
                        int[] storedSlot = (int[]) (copy[3] = new int[1]);
                        int previous = ((int[]) secondState[2])[0];
                        int currentValue = ((int[]) secondState[0])[0];
                        int storedValue = ((int[]) secondState[3])[0];
                        String[] names = (String[]) secondState[1];
                        currentSlot[0] = currentValue;
                        storedSlot[0] = storedValue;
                        copy[1] = names;
                        // Maximum heap size truncated to int seeds this mix.
                        int maxMemory = (int) Runtime.getRuntime().maxMemory();
                        int inverted = ~maxMemory;
                        int seed = previous + (-1218091528 + ~(0x2240d311 | inverted) * 979 + (maxMemory | 0x22b4b379) * -979
                                + (~(maxMemory | 0x2240d311) | ~(inverted | 0x22b4b379)) * 979);
                        int mixA = seed << 13 ^ seed;
                        int mixB = mixA ^ mixA >>> 17;
                        ((int[]) copy[2])[0] = mixB ^ mixB << 5;
                        // Fourth stage: marker under -285818164, state under 38179704, raw reading
                        // under -846537719. The build reduces to 130 (measure-spec mode of 0 is
                        // 0), 6 (complexToFraction of 0 is 0.0) and 20396 + 48 = 20444.
                        Object fourthShiftedField = MethodLookup.getCachedLookup(-285818164);
                        if (fourthShiftedField == null) {
                            int start = 130 - View.MeasureSpec.getMode(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                            char key = (char) (AndroidCharacter.getMirror('0') + 20396);
                            byte third = (byte) cipherTableA[10];
                            Object[] nameOut = new Object[1];
                            decodeNameA((byte) 54, (byte) 17, third, nameOut);
                            fourthShiftedField = MethodLookup.createLookup(start, length, key, 1352312658, false, (String) nameOut[0], null);
                        }
                        Object[] fourthState;
                        // -1 routes to the context-based build; any other value copies the saved
                        // array.
                        if (((Field) fourthShiftedField).getLong(null) != -1L) {
                            Object fourthStateField = MethodLookup.getCachedLookup(38179704);
                            if (fourthStateField == null) {
                                int start = 130 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
                                char key = (char) (20443 - TextUtils.indexOf("", '0', 0));
                                byte[] table = cipherTableA;
                                byte first = table[7];
                                byte last = (byte) table[88];
                                Object[] nameOut = new Object[1];
                                decodeNameA((byte) -first, (byte) first, last, nameOut);
                                fourthStateField = MethodLookup.createLookup(start, length, key, -1138034970, false, (String) nameOut[0], null);
                            }
                            // Same layout as the first stage: mixed seed 0, current 1, names 2,
                            // stored 3.
                            Object[] fourthStored = (Object[]) ((Field) fourthStateField).get(null);
                            fourthState = new Object[4];
                            fourthState[0] = new int[1];
                            int[] fourthCurrentSlot = (int[]) (fourthState[1] = new int[1]);
                            int[] fourthStoredSlot = (int[]) (fourthState[3] = new int[1]);
                            int fourthStoredValue = ((int[]) fourthStored[3])[0];
                            int fourthCurrentValue = ((int[]) fourthStored[1])[0];
                            String[] fourthNames = (String[]) fourthStored[2];
                            fourthStoredSlot[0] = fourthStoredValue;
                            fourthCurrentSlot[0] = fourthCurrentValue;
                            fourthState[2] = fourthNames;
                            // Seeded from the inverted identity hash, with -118120564 folded into
                            // the constant part.
                            int inverseHash = ~System.identityHashCode(this);
                            int maskedHash = ~(0x16d7d96c | inverseHash);
                            int fourthSeed = 1202979578 + (maskedHash | 0x34f958ce) * 764 + (~(inverseHash | 0x34f958ce) | 0x2068120) * -1528
                                    + (0x222e81a2 | maskedHash) * 764 - 118120564;
                            int fourthMixA = fourthSeed << 13 ^ fourthSeed;
                            int fourthMixB = fourthMixA ^ fourthMixA >>> 17;
                            ((int[]) fourthState[0])[0] = fourthMixB ^ fourthMixB << 5;
                        } else {
                            // Prefers the context attached by attachBaseContext. When it is null,
                            // a holder class and a static no-argument getter are resolved from
                            // decoded names to supply one.
                            Context baseContext = getBaseContext();
                            if (baseContext == null) {
                                char[] holderChars = {};
                                byte holderShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                        .getResources().getString(app.com.brd.R.string.exo_track_resolution)
                                        .substring(0, 4).length() + 32);
                                int holderLength = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                        .getPackageName().codePointAt(8) - 72;
                                Object[] holderOut = new Object[1];
                                decodeString(holderChars, holderShift, holderLength, holderOut);
                                Class<?> holderClass = Class.forName((String) holderOut[0]);
                                char[] getterChars = {};
                                byte getterShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                        .getPackageName().length() + 46);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                // complexToFloat(0) is 0.0, so the getter name length is 18.
                                int getterLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18;
                                Object[] getterOut = new Object[1];
                                decodeString(getterChars, getterShift, getterLength, getterOut);
                                baseContext = (Context) holderClass.getMethod((String) getterOut[0]).invoke(null, (Object[]) null);
                            }
                            // A ContextWrapper whose own base is null is passed on as null; any
                            // other context is replaced by its application context. Steps
                            // stateIndexD from stateIndexC by 23 when a context exists.
                            if (baseContext != null) {
                                int step = stateIndexC + 23;
                                stateIndexD = step % 128;
                                int stepParity = step % 2;
                                if (baseContext instanceof ContextWrapper
                                        && ((ContextWrapper) baseContext).getBaseContext() == null) {
                                    baseContext = null;
                                } else {
                                    baseContext = baseContext.getApplicationContext();
                                }
                            }
                            char[] typeChars = {};
                            // The type name depends on targetSdkVersion, the call name on the same
                            // value less 20.
                            byte typeShift = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion + 42);
                            int typeLength = TextUtils.indexOf("", '0', 0) + 17;
                            Object[] typeOut = new Object[1];
                            decodeString(typeChars, typeShift, typeLength, typeOut);
                            Class<?> hashClass = Class.forName((String) typeOut[0]);
                            char[] callChars = {};
                            byte callShift = (byte) (118 - TextUtils.indexOf("", '0', 0));
                            int callLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 20;
                            Object[] callOut = new Object[1];
                            decodeString(callChars, callShift, callLength, callOut);
                            int hash = ((Integer) hashClass.getMethod((String) callOut[0], Object.class).invoke(null, this))
                                    .intValue();
                            try {
                                // Arguments are the context (possibly null), hash, 0 and
                                // -118120564, matching a factory taking a Context and three ints.
                                Object[] methodArgs = new Object[4];
                                methodArgs[3] = -118120564;
                                methodArgs[2] = 0;
                                methodArgs[1] = hash;
                                methodArgs[0] = baseContext;
                                // 177 >>> 2 gives offset seed 44; bytes 74 and 23 of cipherTableD
                                // give the value and length seeds for the class name.
                                byte offsetSeed = (byte) (cipherSeedE >>> 2);
                                byte[] table = cipherTableD;
                                byte valueSeed = (byte) table[74];
                                byte lengthSeed = (byte) table[23];
                                Object[] classNameOut = new Object[1];
                                decodeNameC(offsetSeed, valueSeed, lengthSeed, classNameOut);
                                Class<?> stateClass = Class.forName((String) classNameOut[0]);
                                byte methodOffsetSeed = (byte) table[74];
                                byte methodValueSeed = (byte) table[78];
                                Object[] methodNameOut = new Object[1];
                                // The method name uses byte 74 as offset, byte 78 as value seed,
                                // and byte 78 ORed with 0x30 as length seed.
                                decodeNameC(methodOffsetSeed, methodValueSeed, (byte) (methodValueSeed | 0x30), methodNameOut);
                                fourthState = (Object[]) stateClass.getMethod((String) methodNameOut[0], Context.class, int.class, int.class,
                                        int.class).invoke(null, methodArgs);
                            } catch (Throwable thrown) {
                                innerFailure = thrown;
                                break innerChecks;
                            }
                            Object fourthStateField = MethodLookup.getCachedLookup(38179704);
                            if (fourthStateField == null) {
                                // Reduces to 129 + 1 = 130, 5 + 1 = 6 and key 20444 (resolveSize
                                // of 0 is 0), matching the copy-path build.
                                int start = 129 - TextUtils.indexOf("", '0', 0);
                                int length = 5 - TextUtils.indexOf("", '0');
                                char key = (char) (View.resolveSize(0, 0) + 20444);
                                byte[] table = cipherTableA;
                                byte first = table[7];
                                byte last = (byte) table[88];
                                Object[] nameOut = new Object[1];
                                decodeNameA((byte) -first, (byte) first, last, nameOut);
                                fourthStateField = MethodLookup.createLookup(start, length, key, -1138034970, false, (String) nameOut[0], null);
                            }
                            ((Field) fourthStateField).set(null, fourthState);
                            long refreshed;
                            try {
                                // Fourth-stage reading from the names decoded at the top.
                                refreshed = ((Long) Class.forName(clockClassName).getDeclaredMethod(clockMethodName).invoke(null)).longValue();
                            } catch (Exception exception) {
                                throw new RuntimeException();
                            }
                            Long boxedRefreshed = refreshed;
                            Object fourthRawField = MethodLookup.getCachedLookup(-846537719);
                            if (fourthRawField == null) {
                                int start = 130 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int length = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20444);
                                // Offset seed 67 + 3 = 70, with bytes 10 and 0 of cipherTableA as
                                // value and length seeds.
                                byte first = (byte) (cipherSeedB + 3);
                                byte[] table = cipherTableA;
                                byte second = (byte) table[10];
                                byte third = (byte) table[0];
                                Object[] nameOut = new Object[1];
                                decodeNameA(first, second, third, nameOut);
                                fourthRawField = MethodLookup.createLookup(start, length, key, 1944500631, false, (String) nameOut[0], null);
                            }
                            ((Field) fourthRawField).set(null, boxedRefreshed);
                            // Shifted reading becomes the new marker, moving later calls to the
                            // copy path unless it is -1.
                            Long shiftedRefreshed = refreshed >> 11;
                            Object fourthShiftedTarget = MethodLookup.getCachedLookup(-285818164);
                            if (fourthShiftedTarget == null) {
                                int start = TextUtils.indexOf("", "") + 130;
                                int length = 6 - Color.argb(0, 0, 0, 0);
                                char key = (char) (20444 - View.resolveSizeAndState(0, 0, 0));
                                byte third = (byte) cipherTableA[10];
                                Object[] nameOut = new Object[1];
                                decodeNameA((byte) 54, (byte) 17, third, nameOut);
                                fourthShiftedTarget = MethodLookup.createLookup(start, length, key, 1352312658, false, (String) nameOut[0], null);
                            }
                            ((Field) fourthShiftedTarget).set(null, shiftedRefreshed);
                        }
                        // The fourth check compares slot 3 with slot 1, the same values as the
                        // first stage's test.
                        int fourthCurrentCheck = ((int[]) fourthState[1])[0];
                        int fourthStoredCheck = ((int[]) fourthState[3])[0];
                        if (fourthStoredCheck == fourthCurrentCheck) {
                            Object[] fourthCopy = new Object[4];
                            fourthCopy[0] = new int[1];
                            int[] fourthCurrentSlot = (int[]) (fourthCopy[1] = new int[1]);
                            int[] fourthStoredSlot = (int[]) (fourthCopy[3] = new int[1]);
                            int fourthPrevious = ((int[]) fourthState[0])[0];
                            int fourthStoredValue = ((int[]) fourthState[3])[0];
                            int fourthCurrentValue = ((int[]) fourthState[1])[0];
                            String[] fourthNames = (String[]) fourthState[2];
                            fourthStoredSlot[0] = fourthStoredValue;
                            fourthCurrentSlot[0] = fourthCurrentValue;
                            fourthCopy[2] = fourthNames;
                            // The process uid seeds the fourth-stage mix on a match.
                            int myUid = android.os.Process.myUid();
                            int inverseUid = ~myUid;
                            int fourthSeed = fourthPrevious + (2102131058
                                    + (~(0xd5f6629f | inverseUid) | 0xde386b25 | ~(0x2a099d60 | myUid)) * -564
                                    + ~(myUid | 0xfe39ff65) * 1128 + (~(0xde386b25 | inverseUid) | 0xd4306205) * 564);
                            int fourthMixA = fourthSeed << 13 ^ fourthSeed;
                            int fourthMixB = fourthMixA ^ fourthMixA >>> 17;
                            ((int[]) fourthCopy[0])[0] = fourthMixB ^ fourthMixB << 5;
                        } else {
                            // Fourth-stage mismatch: names gathered before the exception.
                            List<String> list = new ArrayList<>();
                            String[] fourthNames = (String[]) fourthState[2];
                            if (fourthNames != null) {
                                int index = 0;
                                // stateIndexC is fixed inside the loop, so an even step jumps 107
                                // names at a time and an odd step collects them all.
                                while (index < fourthNames.length) {
                                    int loopStep = stateIndexC + 23;
                                    stateIndexD = loopStep % 128;
                                    if (loopStep % 2 == 0) {
                                        list.add(fourthNames[index]);
                                        index += 107;
                                        continue;
                                    }
                                    list.add(fourthNames[index]);
                                    index++;
                                }
                            }
                            // Sized by the stored value rather than the current one. It still
                            // throws for any value, because n * (n - 1) % 2 - 1 is -1.
                            int[] trap = new int[fourthStoredCheck];
                            int lastIndex = fourthStoredCheck - 1;
                            trap[lastIndex] = 1;
                            Toast.makeText(null, trap[fourthStoredCheck * lastIndex % 2 - 1], 1).show();
                            Object[] fourthCopy = new Object[4];
                            fourthCopy[0] = new int[1];
                            int[] fourthCurrentSlot = (int[]) (fourthCopy[1] = new int[1]);
                            int[] fourthStoredSlot = (int[]) (fourthCopy[3] = new int[1]);
                            int fourthPrevious = ((int[]) fourthState[0])[0];
                            int fourthStoredValue = ((int[]) fourthState[3])[0];
                            int fourthCurrentValue = ((int[]) fourthState[1])[0];
                            String[] copiedNames = (String[]) fourthState[2];
                            fourthStoredSlot[0] = fourthStoredValue;
                            fourthCurrentSlot[0] = fourthCurrentValue;
                            fourthCopy[2] = copiedNames;
                            // The process id seeds the mismatch-branch mix.
                            int myPid = android.os.Process.myPid();
                            int inversePid = ~myPid;
                            int fourthSeed = fourthPrevious + (1809344634 + (~(inversePid | 0x35f16ef7) | (~(0xea203cbc | inversePid) | 0xe8100)) * 464
                                    + (0xea2ebdbc | myPid) * -464 + (~(myPid | 0x35f16ef7) | 0xe8100) * 464);
                            int fourthMixA = fourthSeed << 13 ^ fourthSeed;
                            int fourthMixB = fourthMixA ^ fourthMixA >>> 17;
                            ((int[]) fourthCopy[0])[0] = fourthMixB ^ fourthMixB << 5;
                        }
                        // Reached only when the first, third, second and fourth stages each found
                        // equal values, since every mismatch branch throws first.
                        super.onCreate();
                        return;
                    }
                    // Second-stage mismatch in onCreate: names gathered, then throw null raises
                    // NullPointerException.
                    List<String> list = new ArrayList<>();
                    String[] names = (String[]) secondState[1];
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            list.add(names[i]);
                        }
                    }
                    throw null;
                }
                // Throwables from the third or fourth factory calls land here, unwrapped to their
                // cause when one exists.
                Throwable cause = innerFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw innerFailure;
            }
            // Throwables from the first-stage constructor or the second-stage factory land here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Steps stateIndexD from stateIndexC by 69. An even sum hits a division by zero and throws
     * ArithmeticException; an odd sum returns null, so no binder is offered. stateIndexC 1 gives
     * 70 and throws; 0 gives 69 and returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        int zero = 2 % 2;
        int next = stateIndexC + 69;
        stateIndexD = next % 128;
        if (next % 2 == 0) {
            int crash = 79 / 0;
        }
        return null;
    }

    // Rebuilds a name from a running sum over cipherKeyC.
    private static String decodeNameG(short valueSeed, short lengthSeed, int offsetSeed) {
        // Written as the first byte. Each later byte adds the next signed cipherKeyC delta, and
        // only the low eight bits are kept.
        int value = 120 - valueSeed;
        int doubled = lengthSeed * 2;
        // Reading starts at 4 - 2 * offsetSeed; offsetSeed 1 starts at index 2.
        int position = 4 - offsetSeed * 2;
        byte[] table = cipherKeyC;
        // Holds 1 - 2 * lengthSeed bytes, so lengthSeed must be 0 or negative: -2 gives 5 bytes, 0
        // gives 1, and a positive seed makes the allocation throw NegativeArraySizeException.
        byte[] result = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int index;
        if (table == null) {
            index = 0;
            position++;
            value += lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is written before the end test, so the one at lastIndex is written and no
            // delta is read after it. The deltas used are table[position] through table[position +
            // lastIndex - 1].
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The high-byte constructor places 0 above each byte, so each byte becomes one
                // char 0..255 with no charset decoding.
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    // Rebuilds a name from a running sum over cipherTableA into out[0].
    private static void decodeNameA(short offsetSeed, int valueSeed, byte lengthSeed, Object[] out) {
        byte[] table = cipherTableA;
        // Position is advanced before each read, so the first delta comes from offsetSeed + 5.
        int position = offsetSeed + 4;
        // The first byte is 2 * valueSeed + 65; valueSeed 0 gives 65.
        int value = valueSeed * 2 + 65;
        // Holds lengthSeed + 17 bytes, indexes 0 to lengthSeed + 16; lengthSeed -14 gives 3.
        byte[] result = new byte[lengthSeed + 17];
        int lastIndex = lengthSeed + 16;
        int index;
        if (table == null) {
            index = 0;
            value = lastIndex + position + 5;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == lastIndex) {
                // Stored into out[0] instead of returned, so callers pass a one-slot array.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = table[position];
            index++;
            // Each step adds the signed delta plus 5. From 65, deltas -3 and 0 give bytes 65, 67
            // and 72.
            value = value + delta + 5;
        }
    }

    // Rebuilds a name from a running difference over cipherTableD into out[0].
    private static void decodeNameC(int offsetSeed, short valueSeed, int lengthSeed, Object[] out) {
        byte[] table = cipherTableD;
        // Holds 119 - 2 * lengthSeed bytes; lengthSeed 58 gives 3, and a lengthSeed above 59 makes
        // the allocation throw.
        int doubled = lengthSeed * 2;
        // The first byte is 99 - 2 * valueSeed.
        int value = 99 - valueSeed * 2;
        // Starts at 225 - 2 * offsetSeed. It moves on before the end test, so the first delta
        // comes from the next index.
        int position = 225 - offsetSeed * 2;
        byte[] result = new byte[119 - doubled];
        int lastIndex = 118 - doubled;
        int index;
        if (table == null) {
            index = 0;
            value = value + -lastIndex - 3;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (index == lastIndex) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            index++;
            // Each step subtracts the signed delta and 3: value 90 with delta -5 gives 92.
            value = value + -delta - 3;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}

/*
 * Forwards APDU commands to the inherited processCommandAsync and runs a startup check when the
 * base context is attached. processCommandApdu and onApduResponse step a set of static counters
 * that attachBaseContext also reads and writes. attachBaseContext uses MethodLookup to reach
 * static fields and methods, fills stored state (an Object[] plus paired long values) when a flag
 * field holds -1 or a time-like window has moved, and then compares paired ints in that state,
 * throwing RuntimeException when they differ. decodeChars and decodeBytes turn seeds and the
 * static decodeTable into class and member names for reflection, and rethrow lets reflective
 * failures escape unwrapped. The static initializer runs initDecodeKey first, because every value
 * decodeChars produces is XORed with decodeKey.
 */
package com.welrotec.mfs.mwsdk.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.com.brd.R;
import app.com.brd.ui.payment.digitalinvoice.invoicedetail.InvoiceDetailViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import reflect.MethodLookup;
import app.reflect.PairHolder;

import util.hce.apdu.base.SignedRequest;

/**
 * All state is held in static fields, so every instance and every call, on any thread, reads and
 * writes the same counters. No field is guarded by synchronization, so concurrent APDU calls can
 * interleave their counter updates.
 */
public abstract class AsyncHCEService extends SignedRequest {
    /**
     * Only read, never assigned in this class, so it stays 0 and decodeChars always computes 13
     * and 107 from it.
     */
    private static int decodeCursor;
    /**
     * Written by decodeChars on each step but not read anywhere here.
     */
    private static int decodeTick = 1;
    /**
     * Set once by initDecodeKey from the static initializer; decodeChars XORs every helper result
     * with it, so decoding before that initializer has run would give different characters.
     */
    private static long decodeKey;
    /**
     * apduCounter and apduState are stepped by processCommandApdu and onApduResponse; the traced
     * paths reduce them modulo 128, keeping them in 0..127.
     */
    private static int apduCounter;
    private static int apduState = 1;
    /**
     * Read by fixed index at the decodeBytes call sites in attachBaseContext and walked element by
     * element inside decodeBytes.
     */
    private static final byte[] decodeTable = {};
    /**
     * Its only use is decodeBase >>> 2, which for 65 gives 16, the first byte passed to
     * decodeBytes at several lookups.
     */
    private static final int decodeBase;
    /**
     * flowCounter and flowState are shared by processCommandApdu, onApduResponse and
     * attachBaseContext, and each method derives one of the pair from the other.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * initCounter and initState are touched only by the static initializer.
     */
    private static int initCounter;
    private static int initState;

    static {
        decodeBase = 65;
        flowCounter = 0;
        flowState = 1;
        initCounter = 0;
        initState = 1;
        // Must come before any use of decodeChars, since that method masks with decodeKey.
        initDecodeKey();
        // With initCounter 0 this gives 51, so initState becomes 51, and because 51 is odd the
        // guarded branch below is skipped.
        int i = initCounter + 51;
        initState = i % 128;
        if (i % 2 == 0) {
            int i1 = 6 / 0;
        }
    }

    @Override
    public byte[] processCommandApdu(byte[] command, Bundle bundle) {
        int i = 2 % 2;
        // Keeps the original flowCounter; the final update below adds 53 to this value, not to i1.
        int counter = AsyncHCEService.flowCounter;
        int i1 = counter + 87;
        flowState = i1 % 128;
        // On the first call flowCounter is 0, so i1 is 87, which is odd, and the else branch runs.
        if (i1 % 2 == 0) {
            int i2 = apduCounter;
            int i3 = (i2 | 1) % 1 >>> (i2 ^ 0xd);
            apduState = i3 << 32285;
            if (i3 * 5 == 0) {
                super.processCommandAsync(command, bundle);
                throw null;
            }
        } else {
            int i2 = apduCounter;
            // The expression equals apduCounter + 31, since 2*(a|b) - (a^b) = a + b. With
            // apduCounter 0 it is 62 - 31 = 31, which is odd, so the guarded call is skipped.
            int i3 = ((i2 | 0x1f) << 1) - (i2 ^ 0x1f);
            apduState = i3 % 128;
            if (i3 % 2 == 0) {
                super.processCommandAsync(command, bundle);
                throw null;
            }
        }
        // flowState becomes (flowCounter + 53) % 128; on the first call that is 53.
        counter += 53;
        flowState = counter % 128;
        int i2 = counter % 2;
        // The returned bytes come unchanged from the inherited processCommandAsync, which receives
        // the command and bundle as given.
        byte[] response = super.processCommandAsync(command, bundle);
        // After the first call apduState is 31, so apduCounter becomes (31 + 9) % 128 = 40.
        // flowCounter is not updated here, so it only changes in onApduResponse and
        // attachBaseContext.
        apduCounter = (apduState + 9) % 128;
        return response;
    }

    // Decodes the given chars with the key into out[0], using reflectively resolved helper methods.
    private static void decodeChars(int key, char[] chars, Object[] out) {
        try {
            int i = 2 % 2;
            // The holder carries the seed and the loop index in coordinate, and the same object is
            // passed as both Object arguments to each helper, so the helpers can read and update
            // it.
            PairHolder state = new PairHolder();
            state.seed = key;
            int length = chars.length;
            long[] values = new long[length];
            state.coordinate = 0;
            Throwable e;
            while (true) {
                // First pass: turns each input char into a long through a helper and masks it.
                if (state.coordinate < chars.length) {
                    int i1 = state.coordinate;
                    char c = chars[state.coordinate];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Each member is taken from MethodLookup.getCached and resolved only on
                        // null. The platform calls in the arguments reduce to constants here; for
                        // example TextUtils.indexOf("", "") is 0 and View.resolveSize(0, 0) is 0,
                        // giving 36 and 6.
                        Object member = MethodLookup.getCached(-80743950);
                        if (member == null) {
                            member = MethodLookup.resolve(TextUtils.indexOf("", "") + 36, 6 - View.resolveSize(0, 0),
                                    (char) (KeyEvent.keyCodeFromString("") + 36910), 1162056812, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // The invoke has a null receiver, so the helper is static. Its result must
                        // be a Long or the cast throws. Any exception from the helper arrives
                        // wrapped by Method.invoke, which is why the tail unwraps getCause.
                        longValue = (Long) ((Method) member).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // decodeKey and the constant are fixed once static init has run, so the same
                    // mask applies to every character.
                    values[i1] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object member = MethodLookup.getCached(2115236661);
                        if (member == null) {
                            member = MethodLookup.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 30,
                                    ImageFormat.getBitsPerPixel(0) + 7,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // With decodeCursor at 0, decodeTick is always set to 13.
                    int i2 = decodeCursor + 13;
                    decodeTick = i2 % 128;
                    int i3 = i2 % 2;
                    continue;
                }
                // Second pass: resets the index and narrows each stored long to a char.
                char[] result = new char[length];
                state.coordinate = 0;
                while (true) {
                    if (state.coordinate >= chars.length) {
                        // Callers read the decoded text back from out[0].
                        out[0] = new String(result);
                        return;
                    }
                    // i1 is always 107, which is odd, so each character goes through the lower
                    // path.
                    int i1 = decodeCursor + 107;
                    decodeTick = i1 % 128;
                    if (i1 % 2 == 0) {
                        result[state.coordinate] = (char) (int) values[state.coordinate];
                        try {
                            Object[] args = {state, state};
                            Object member = MethodLookup.getCached(2115236661);
                            if (member == null) {
                                int i2 = 30 - (android.os.Process.myPid() >> 22);
                                int i3 = KeyEvent.normalizeMetaState(0) + 6;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                member = MethodLookup.resolve(i2, i3,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        -1065380181, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        int i2 = 72 / 0;
                        continue;
                    }
                    // The casts keep only the low 16 bits; for example the value 0x10041 becomes
                    // char 0x0041.
                    result[state.coordinate] = (char) (int) values[state.coordinate];
                    try {
                        Object[] args = {state, state};
                        Object member = MethodLookup.getCached(2115236661);
                        if (member == null) {
                            member = MethodLookup.resolve(30 - KeyEvent.keyCodeFromString(""),
                                    6 - ExpandableListView.getPackedPositionType(0L),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), -1065380181, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // Helper exceptions arrive as InvocationTargetException, so the underlying cause is
            // thrown when there is one, and otherwise the caught throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean onApduResponse(byte[] command, Bundle bundle, byte[] response) {
        int i = 2 % 2;
        // Starting from the initial flowState of 1, i1 is 60, so flowCounter becomes 60. Because
        // 60 is even, apduState becomes (apduCounter + 95) % 128.
        int i1 = flowState + 59;
        int i2 = i1 % 128;
        flowCounter = i2;
        apduState = i1 % 2 != 0 ? apduCounter % 6 >> 30622 : (apduCounter + 95) % 128;
        // Continuing that trace, 60 + 61 = 121 sets flowState to 121, which is odd, so the guarded
        // branch is skipped.
        i2 += 61;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 16 / 0;
        }
        // Returns false on every path, and the command, bundle and response are not read.
        return false;
    }

    // Runs reflective integrity checks on stored state; a mismatch ends in a RuntimeException.
    @Override
    public void attachBaseContext(Context context) {
        try {
            int i = 2 % 2;
            // The inherited attach runs before any lookup, so the steps below execute only after
            // the base context is in place.
            super.attachBaseContext(context);
            // This field, under key -338145834, acts as a flag. It is written at the end of the
            // fill branch below with the same key and the same resolve arguments.
            Object o1 = MethodLookup.getCached(-338145834);
            int i1 = 0;
            if (o1 == null) {
                // Color.rgb(0, 0, 0) is 0xFF000000 (-16777216), so this is 214, the same first
                // argument used for the other lookups of this group.
                int i2 = -16777002 - Color.rgb(0, 0, 0);
                int i3 = View.resolveSizeAndState(0, 0, 0) + 6;
                // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and c is 56909.
                float minVolume = AudioTrack.getMinVolume();
                char c = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 56909);
                byte b = (byte) (decodeBase >>> 2);
                byte b1 = (byte) decodeTable[2];
                Object[] os = new Object[1];
                decodeBytes(b, (byte) (b | 0x27), b1, os);
                o1 = MethodLookup.resolve(i2, i3, c, 1437870152, false, (String) os[0], null);
            }
            Throwable e;
            l1: {
                Object[] os;
                // -1 means the stored state has not been filled yet, so the else branch builds it.
                // Any other value rebuilds the working array from the stored Object[].
                if (((Field) o1).getLong(null) != -1L) {
                    Object o2 = MethodLookup.getCached(-1766191418);
                    if (o2 == null) {
                        int i2 = 214 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int i3 = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char c = (char) (56909 - TextUtils.indexOf("", "", 0));
                        byte[] bs = decodeTable;
                        byte b = (byte) bs[5];
                        byte b1 = (byte) (bs[12] - 1);
                        byte b2 = (byte) bs[17];
                        Object[] os1 = new Object[1];
                        decodeBytes(b, b1, b2, os1);
                        o2 = MethodLookup.resolve(i2, i3, c, 685140824, false, (String) os1[0], null);
                    }
                    // The stored array holds int[1] values at indices 1 and 3 and a String[] at
                    // index 2. These are copied into a fresh four-slot array whose slot 0 gets a
                    // derived value.
                    Object[] os1 = (Object[]) ((Field) o2).get(null);
                    os = new Object[4];
                    os[0] = new int[1];
                    int[] is = (int[]) (os[1] = new int[1]);
                    int[] is1 = (int[]) (os[3] = new int[1]);
                    int i2 = ((int[]) os1[1])[0];
                    int i3 = ((int[]) os1[3])[0];
                    String[] ss = (String[]) os1[2];
                    ((int[]) is)[0] = i2;
                    ((int[]) is1)[0] = i3;
                    os[2] = ss;
                    // targetSdkVersion is read through ActivityThread.currentApplication by
                    // reflection, so the derived value depends on the installed app.
                    int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            - 763093877;
                    int i5 = ~i4;
                    int i6 = (~(i4 | 0x361436bc) | ~(0xcf28eecc | i5)) * 959 + 117106661
                            + (~(i4 | 0xcf28eecc) | ~(i5 | 0x361436bc)) * 959 - 457773531;
                    // The three shift-XOR lines form one xorshift32 step (x ^= x << 13; x ^= x >>>
                    // 17; x ^= x << 5), and the result goes into slot 0.
                    int i7 = i6 << 13 ^ i6;
                    int i8 = i7 ^ i7 >>> 17;
                    ((int[]) os[0])[0] = i8 ^ i8 << 5;
                } else {
                    // The seed for decodeChars is the app's targetSdkVersion plus 22817, so the
                    // decoded name depends on that version.
                    int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 22817;
                    char[] cs = {};
                    Object[] os1 = new Object[1];
                    decodeChars(i2, cs, os1);
                    Class<?> c = Class.forName((String) os1[0]);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int i3 = 29147
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    char[] cs1 = {};
                    Object[] os2 = new Object[1];
                    decodeChars(i3, cs1, os2);
                    // Invokes a static method that takes one Object, passing this service. The
                    // result must be an Integer.
                    int intValue = ((Integer) c.getMethod((String) os2[0], Object.class).invoke(null, this)).intValue();
                    Object o2;
                    try {
                        Object[] os3 = {-808406570};
                        Object o3 = MethodLookup.getCached(1968734317);
                        // The constructor takes one int. The instance it builds is passed to
                        // buildState together with intValue.
                        o2 = ((Constructor) (o3 == null
                                ? MethodLookup.resolve(View.resolveSizeAndState(0, 0, 0) + 208,
                                6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16), -885725709, false, null,
                                new Class[]{int.class}) : o3)).newInstance(os3);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // The array returned here must follow the layout read after the branch: int[1]
                    // at indices 1 and 3 and a String[] at index 2.
                    os = InvoiceDetailViewModel.InvoiceDetailEvents.NavigateToAmountScreen.buildState(intValue,
                            0, o2, -457773531, false);
                    // Writes the new array to the same field, key -1766191418, that the upper
                    // branch reads, so later passes reuse it.
                    Object o3 = MethodLookup.getCached(-1766191418);
                    if (o3 == null) {
                        int i4 = 213 - MotionEvent.axisFromString("");
                        int i5 = Color.alpha(0) + 6;
                        char c1 = (char) (TextUtils.indexOf("", "") + 56909);
                        byte[] bs = decodeTable;
                        byte b = (byte) bs[5];
                        byte b1 = (byte) (bs[12] - 1);
                        byte b2 = (byte) bs[17];
                        Object[] os3 = new Object[1];
                        decodeBytes(b, b1, b2, os3);
                        o3 = MethodLookup.resolve(i4, i5, c1, 685140824, false, (String) os3[0], null);
                    }
                    ((Field) o3).set(null, os);
                    long longValue;
                    try {
                        int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() + 49098;
                        char[] cs2 = {};
                        Object[] os3 = new Object[1];
                        decodeChars(i4, cs2, os3);
                        Class<?> c1 = Class.forName((String) os3[0]);
                        int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) + 41299;
                        char[] cs3 = {};
                        Object[] os4 = new Object[1];
                        decodeChars(i5, cs3, os4);
                        // Any Exception from these reflective steps is replaced by a bare
                        // RuntimeException without a cause.
                        longValue = ((Long) c1.getDeclaredMethod((String) os4[0]).invoke(null)).longValue();
                    } catch (Exception e1) {
                        throw new RuntimeException();
                    }
                    // The full long goes to the field under key -478793479.
                    Long l = longValue;
                    Object o4 = MethodLookup.getCached(-478793479);
                    if (o4 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 213;
                        int i5 = 6 - (android.os.Process.myPid() >> 22);
                        char c1 = (char) (56909 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = decodeTable[5];
                        byte b1 = (byte) (b - 1);
                        Object[] os3 = new Object[1];
                        decodeBytes(b1, (byte) (b1 | 0x10), (byte) (b - 1), os3);
                        o4 = MethodLookup.resolve(i4, i5, c1, 1562006887, false, (String) os3[0], null);
                    }
                    ((Field) o4).set(null, l);
                    // long >> 11 goes into the flag field read at the top. After this, the flag
                    // differs from -1 unless the long lies in -2048..-1, since for example -2048
                    // >> 11 is -1.
                    Long l1 = longValue >> 11;
                    Object o5 = MethodLookup.getCached(-338145834);
                    if (o5 == null) {
                        int i4 = TextUtils.getTrimmedLength("") + 214;
                        int i5 = TextUtils.lastIndexOf("", '0') + 7;
                        char c1 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 56910);
                        byte b = (byte) (decodeBase >>> 2);
                        byte b1 = (byte) decodeTable[2];
                        Object[] os3 = new Object[1];
                        decodeBytes(b, (byte) (b | 0x27), b1, os3);
                        o5 = MethodLookup.resolve(i4, i5, c1, 1437870152, false, (String) os3[0], null);
                    }
                    ((Field) o5).set(null, l1);
                }
                // Check: the ints at indices 1 and 3 must be equal to continue, and otherwise
                // control reaches the throw at the end of this block.
                int i2 = ((int[]) os[3])[0];
                int i3 = ((int[]) os[1])[0];
                if (i3 == i2) {
                    Object[] os1 = new Object[4];
                    os1[0] = new int[1];
                    int[] is = (int[]) (os1[1] = new int[1]);
                    int[] is1 = (int[]) (os1[3] = new int[1]);
                    int i4 = ((int[]) os[0])[0];
                    int i5 = ((int[]) os[1])[0];
                    int i6 = ((int[]) os[3])[0];
                    String[] ss = (String[]) os[2];
                    ((int[]) is)[0] = i5;
                    ((int[]) is1)[0] = i6;
                    os1[2] = ss;
                    int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() - 1099063687;
                    int i8 = i4 + ((~(0xfff5cdf4 | i7) | 0x6e10504) * 501 - 593983596 + ~(~i7 | 0xfff5cdf4) * 501);
                    // Slot 0 is derived from the previous slot 0 and the package name length, then
                    // run through the same xorshift32 step.
                    int i9 = i8 << 13 ^ i8;
                    int i10 = i9 ^ i9 >>> 17;
                    ((int[]) os1[0])[0] = i10 ^ i10 << 5;
                    // flowCounter becomes (flowState + 43) % 128.
                    int i11 = flowState + 43;
                    flowCounter = i11 % 128;
                    int i12 = i11 % 2;
                    Object o2 = MethodLookup.getCached(1517853624);
                    if (o2 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i13 = 154 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i14 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62042);
                        byte b = decodeTable[5];
                        byte b1 = (byte) (b - 1);
                        Object[] os2 = new Object[1];
                        decodeBytes(b1, (byte) (b1 | 0x10), (byte) (b - 1), os2);
                        o2 = MethodLookup.resolve(i13, i14, c, -468386266, false, (String) os2[0], null);
                    }
                    // l is the long kept under key 1517853624, which the refresh branch below
                    // fills with a shifted long.
                    long l = ((Field) o2).getLong(null);
                    int i13 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 49073;
                    char[] cs = {};
                    Object[] os2 = new Object[1];
                    decodeChars(i13, cs, os2);
                    Class<?> c = Class.forName((String) os2[0]);
                    int i14 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 41388;
                    char[] cs1 = {};
                    Object[] os3 = new Object[1];
                    decodeChars(i14, cs1, os3);
                    // A fresh long is read through a decoded class and method name on every pass.
                    long longValue = ((Long) c.getDeclaredMethod((String) os3[0]).invoke(null)).longValue();
                    Object o3 = MethodLookup.getCached(773617335);
                    if (o3 == null) {
                        int i15 = KeyEvent.getDeadChar(0, 0) + 154;
                        int i16 = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                        char c1 = (char) (View.combineMeasuredStates(0, 0) + 62043);
                        byte b = (byte) (decodeBase >>> 2);
                        byte b1 = (byte) decodeTable[2];
                        Object[] os4 = new Object[1];
                        decodeBytes(b, (byte) (b | 0x27), b1, os4);
                        o3 = MethodLookup.resolve(i15, i16, c1, -1871703255, false, (String) os4[0], null);
                    }
                    Object[] os4;
                    // Shift binds looser than subtraction, so the right side is (fresh - (stored &
                    // 0x7FF)) >> 11, where << 53 >>> 53 keeps the low 11 bits of the long under
                    // key 773617335. If stored is 5000 (low bits 904, and 5000 >> 11 = 2 kept in
                    // l), a fresh 6000 gives 5096 >> 11 = 2 and matches, while 7100 gives 6196 >>
                    // 11 = 3 and refreshes. It matches while fresh stays within
                    // stored..stored+2047.
                    if (l == longValue - (((Field) o3).getLong(null) << 53 >>> 53) >> 11) {
                        Object o4 = MethodLookup.getCached(1951580141);
                        if (o4 == null) {
                            int i15 = View.resolveSizeAndState(0, 0, 0) + 154;
                            int i16 = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            char c1 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 62043);
                            byte b = (byte) (decodeTable[5] - 1);
                            byte b1 = (byte) b;
                            Object[] os5 = new Object[1];
                            decodeBytes(b, b1, (byte) b1, os5);
                            o4 = MethodLookup.resolve(i15, i16, c1, -901850509, false, (String) os5[0], null);
                        }
                        // The cached array's layout differs from the first one: int[1] values at
                        // indices 0 and 3 and a String[] at index 1. The derived value goes to
                        // index 2.
                        Object[] os5 = (Object[]) ((Field) o4).get(null);
                        os4 = new Object[4];
                        int[] is2 = (int[]) (os4[0] = new int[1]);
                        os4[2] = new int[1];
                        int[] is3 = (int[]) (os4[3] = new int[1]);
                        int i15 = ((int[]) os5[0])[0];
                        int i16 = ((int[]) os5[3])[0];
                        String[] ss1 = (String[]) os5[1];
                        ((int[]) is2)[0] = i15;
                        ((int[]) is3)[0] = i16;
                        os4[1] = ss1;
                        // uptimeMillis feeds the value placed at index 2, so that slot differs
                        // from call to call.
                        int i17 = ~((int) SystemClock.uptimeMillis() | 0x3ddf3260);
                        int i18 = (0xff4b9c67 | i17) * -658 - 1956382937 + (i17 | 0xc2008c07) * 658 + 1935218722;
                        int i19 = i18 << 13 ^ i18;
                        int i20 = i19 ^ i19 >>> 17;
                        ((int[]) os4[2])[0] = i20 ^ i20 << 5;
                    } else {
                        // The resource string needs at least 33 characters, or substring throws,
                        // and its code point at index 14 seeds the decoding.
                        int i15 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.send_email_notification_to_payee).substring(0, 33).codePointAt(14)
                                + 22748;
                        char[] cs2 = {};
                        Object[] os5 = new Object[1];
                        decodeChars(i15, cs2, os5);
                        Class<?> c1 = Class.forName((String) os5[0]);
                        int i16 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_range_header_only_start_selected).substring(0, 4)
                                .codePointAt(1) + 29098;
                        char[] cs3 = {};
                        Object[] os6 = new Object[1];
                        decodeChars(i16, cs3, os6);
                        int intValue = ((Integer) c1.getMethod((String) os6[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] os7 = new Object[3];
                            // The arguments go in the order (intValue, 0, 1935218722), matching
                            // the int, int, int signature of the resolved method.
                            os7[2] = 1935218722;
                            os7[1] = 0;
                            os7[0] = intValue;
                            Object o4 = MethodLookup.getCached(657497009);
                            if (o4 == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i17 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 155;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i18 = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char c2 = (char) (62043 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte[] bs = decodeTable;
                                byte b = (byte) bs[5];
                                byte b1 = (byte) (bs[12] - 1);
                                byte b2 = (byte) bs[17];
                                Object[] os8 = new Object[1];
                                decodeBytes(b, b1, b2, os8);
                                o4 = MethodLookup.resolve(i17, i18, c2, -1721958865, false, (String) os8[0],
                                        new Class[]{int.class, int.class, int.class});
                            }
                            os4 = (Object[]) ((Method) o4).invoke(null, os7);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // The new array is written to key 1951580141, the field the matching
                        // branch reads on a later pass.
                        Object o4 = MethodLookup.getCached(1951580141);
                        if (o4 == null) {
                            int i17 = 154 - (KeyEvent.getMaxKeyCode() >> 16);
                            int i18 = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                            char c2 = (char) (Color.green(0) + 62043);
                            byte b = (byte) (decodeTable[5] - 1);
                            byte b1 = (byte) b;
                            Object[] os7 = new Object[1];
                            decodeBytes(b, b1, (byte) b1, os7);
                            o4 = MethodLookup.resolve(i17, i18, c2, -901850509, false, (String) os7[0], null);
                        }
                        ((Field) o4).set(null, os4);
                        long longValue1;
                        try {
                            // This resource string needs at least two characters, because
                            // substring(0, 2) and codePointAt(1) are used.
                            int i17 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.drateria_fourf_name).substring(0, 2)
                                    .codePointAt(1) + 49077;
                            char[] cs4 = {};
                            Object[] os7 = new Object[1];
                            decodeChars(i17, cs4, os7);
                            Class<?> c2 = Class.forName((String) os7[0]);
                            // View.MeasureSpec.getSize(0) is 0, so the seed is 41399.
                            int i18 = 41399 - View.MeasureSpec.getSize(0);
                            char[] cs5 = {};
                            Object[] os8 = new Object[1];
                            decodeChars(i18, cs5, os8);
                            longValue1 = ((Long) c2.getDeclaredMethod((String) os8[0]).invoke(null)).longValue();
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        // The full long goes to key 773617335 and long >> 11 to key 1517853624,
                        // the two values compared above. A following pass therefore matches while
                        // the fresh long stays within 2047 above this one.
                        Long l1 = longValue1;
                        Object o5 = MethodLookup.getCached(773617335);
                        if (o5 == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i17 = 154 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int i18 = 5 - ImageFormat.getBitsPerPixel(0);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char c2 = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 62043);
                            byte b = (byte) (decodeBase >>> 2);
                            byte b1 = (byte) decodeTable[2];
                            Object[] os7 = new Object[1];
                            decodeBytes(b, (byte) (b | 0x27), b1, os7);
                            o5 = MethodLookup.resolve(i17, i18, c2, -1871703255, false, (String) os7[0], null);
                        }
                        ((Field) o5).set(null, l1);
                        Long l2 = longValue1 >> 11;
                        Object o6 = MethodLookup.getCached(1517853624);
                        if (o6 == null) {
                            int i17 = 154 - TextUtils.indexOf("", "", 0);
                            int i18 = 6 - Color.red(0);
                            char c2 = (char) (62043 - TextUtils.indexOf("", ""));
                            byte b = decodeTable[5];
                            byte b1 = (byte) (b - 1);
                            Object[] os7 = new Object[1];
                            decodeBytes(b1, (byte) (b1 | 0x10), (byte) (b - 1), os7);
                            o6 = MethodLookup.resolve(i17, i18, c2, -468386266, false, (String) os7[0], null);
                        }
                        ((Field) o6).set(null, l2);
                    }
                    // Second check: the ints at indices 0 and 3 of the current array must be
                    // equal.
                    int i15 = ((int[]) os4[3])[0];
                    int i16 = ((int[]) os4[0])[0];
                    if (i16 == i15) {
                        Object[] os5 = new Object[4];
                        int[] is2 = (int[]) (os5[0] = new int[1]);
                        os5[2] = new int[1];
                        int[] is3 = (int[]) (os5[3] = new int[1]);
                        int i17 = ((int[]) os4[2])[0];
                        int i18 = ((int[]) os4[0])[0];
                        int i19 = ((int[]) os4[3])[0];
                        String[] ss1 = (String[]) os4[1];
                        ((int[]) is2)[0] = i18;
                        ((int[]) is3)[0] = i19;
                        os5[1] = ss1;
                        // The identity hash of this instance feeds the value at index 2, so the
                        // result differs between instances.
                        int identityHashCode = System.identityHashCode(this);
                        int i20 = ~(0xebda7ce0 | ~identityHashCode);
                        int i21 = i17 + ((0xe84a5c40 | i20 | ~(0x1425831f | identityHashCode)) * -338 - 1298027289
                                + (~(identityHashCode | 0xfc6fdf5f) | i20) * 338);
                        // The same xorshift32 step as the earlier slots is applied here.
                        int i22 = i21 << 13 ^ i21;
                        int i23 = i22 ^ i22 >>> 17;
                        ((int[]) os5[2])[0] = i23 ^ i23 << 5;
                        // This is the only path that returns normally.
                        return;
                    }
                    // On a mismatch, the strings at index 1 are copied into a list, then a
                    // RuntimeException carrying the index 0 value is thrown.
                    List list = new ArrayList<>();
                    String[] ss1 = (String[]) os4[1];
                    if (ss1 != null) {
                        for (; i1 < ss1.length; i1++) {
                            list.add(ss1[i1]);
                        }
                    }
                    throw new RuntimeException(String.valueOf(i16));
                }
                List list = new ArrayList<>();
                String[] ss = (String[]) os[2];
                if (ss != null) {
                    // The step depends on flowState parity: an odd i4 skips ahead by 76 and an
                    // even one moves by 1, and either way the loop ends once i1 passes the array
                    // length.
                    while (i1 < ss.length) {
                        int i4 = flowState + 59;
                        flowCounter = i4 % 128;
                        if (i4 % 2 != 0) {
                            list.add(ss[i1]);
                            i1 += 76;
                            continue;
                        }
                        list.add(ss[i1]);
                        i1++;
                    }
                }
                // The message is the value at index 1 that failed the first check.
                throw new RuntimeException(String.valueOf(i3));
            }
            // Failures caught from reflective calls in the labelled block arrive here. Their cause
            // is thrown in preference to the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from the static initializer, so decodeKey is set before any decodeChars call.
     */
    static void initDecodeKey() {
        decodeKey = 2010061856068250427L;
    }

    // Builds a string of the given size from the decode table into out[0].
    private static void decodeBytes(short start, int position, byte size, Object[] out) {
        byte[] table = decodeTable;
        // The table is read starting just past 58 - position, and the output holds size + 17
        // bytes. For example, size 0 gives 17 bytes. A size below -16 gives a count of zero or
        // less, so the array creation or the first store fails.
        int index = 58 - position;
        int count = size + 17;
        // The first output byte is 99 - 2*start; for start 16 that is 67.
        int value = 99 - start * 2;
        byte[] result = new byte[count];
        int i;
        if (table == null) {
            value = value + -count + 4;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            result[i] = (byte) value;
            if (next == count) {
                // String(byte[], int) with a high byte of 0 maps each byte b to the char (b &
                // 0xFF).
                out[0] = new String(result, 0);
                return;
            }
            index++;
            // Each later byte is the previous value minus the next table byte plus 4, truncated to
            // a byte when stored.
            value = value + -table[index] + 4;
            i = next;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original Throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler treats control as ended.
        throw (T) thrown;
    }
}

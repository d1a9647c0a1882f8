package com.google.android.gms.iid;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import kotlinx.android.extensions.CacheImplementation;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class zzaa extends Exception {
    private static final byte[] $$c = {};
    private static final int $$f;
    private static int $10;
    private static int $11;
    private static final byte[] $$d;
    private static final int $$e;
    private static final byte[] $$a;
    private static final int $$b;
    private static int ArtificialStackFrames;
    private static int CoroutineDebuggingKt;
    private static char[] coroutineCreation;
    private static char accessartificialFrame;
    private final int errorCode;

    static {
        $$f = 164;
        $10 = 0;
        $11 = 1;
        $$d = new byte[]{};
        $$e = 110;
        $$a = new byte[]{};
        $$b = 23;
        ArtificialStackFrames = 0;
        CoroutineDebuggingKt = 1;
        coroutineCreation = new char[]{};
        accessartificialFrame = '\u0cf0';
    }

    public zzaa(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        int i = 2 % 2;
        int i1 = ArtificialStackFrames;
        int i2 = i1 + 49;
        CoroutineDebuggingKt = i2 % 128;
        int i3 = i2 % 2;
        int errorCode = this.errorCode;
        int i4 = i1 + 19;
        CoroutineDebuggingKt = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return errorCode;
    }

    // Decodes a string by a digraph substitution over the character table followed by an XOR; the result goes into os[0].
    private static void a(char[] cs, byte b, int i, Object[] os) {
        try {
            int i1 = 2 % 2;
            ParsedFields state = new ParsedFields();
            char[] table = zzaa.coroutineCreation;
            Throwable e;
            l1: {
                if (table != null) {
                    int i2 = $11 + 47;
                    $10 = i2 % 128;
                    int i3 = i2 % 2;
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = MethodLookup.cached(1367257159);
                            if (o1 == null) {
                                int i5 = TextUtils.indexOf("", '0') + 321;
                                int i6 = 5 - ExpandableListView.getPackedPositionChild(0L);
                                char c1 = (char) (3213 - TextUtils.indexOf("", ""));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                o1 = MethodLookup.resolve(i5, i6, c1, -283978279, false, $$g(b1, b2, (byte) (b2 - 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs1[i4] = charValue;
                    }
                    table = cs1;
                }
                char rawWidth = zzaa.accessartificialFrame;
                char charValue;
                try {
                    Object[] os1 = {(int) rawWidth};
                    Object o1 = MethodLookup.cached(1367257159);
                    if (o1 == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i2 = 320 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int i3 = TextUtils.indexOf("", "", 0) + 6;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char c = (char) (3214 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        o1 = MethodLookup.resolve(i2, i3, c, -283978279, false, $$g(b1, b2, (byte) (b2 - 1)),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                char[] cs1 = new char[i];
                int i2;
                if (i % 2 != 0) {
                    i2 = i - 1;
                    cs1[i2] = (char) (cs[i2] - b);
                } else {
                    i2 = i;
                }
                if (i2 > 1) {
                    int i3 = $11 + 83;
                    $10 = i3 % 128;
                    int i4 = i3 % 2;
                    state.index = 0;
                    while (state.index < i2) {
                        state.first = cs[state.index];
                        state.second = cs[state.index + 1];
                        if (state.first == state.second) {
                            cs1[state.index] = (char) (state.first - b);
                            cs1[state.index + 1] = (char) (state.second - b);
                            int i5 = $10 + 19;
                            $11 = i5 % 128;
                            int i6 = i5 % 2;
                        } else {
                            int intValue;
                            try {
                                Object[] os1 = new Object[13];
                                os1[12] = state;
                                os1[11] = (int) charValue;
                                os1[10] = state;
                                os1[9] = state;
                                os1[8] = (int) charValue;
                                os1[7] = state;
                                os1[6] = state;
                                os1[5] = (int) charValue;
                                os1[4] = state;
                                os1[3] = state;
                                os1[2] = (int) charValue;
                                os1[1] = state;
                                os1[0] = state;
                                Object o1 = MethodLookup.cached(-171403031);
                                if (o1 == null) {
                                    int i5 = View.resolveSizeAndState(0, 0, 0) + 112;
                                    int i6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                                    char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 + 3);
                                    o1 = MethodLookup.resolve(i5, i6, c, 1269103991, false,
                                            $$g(b1, b2, (byte) (b2 - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            if (intValue == state.secondColumn) {
                                int i5 = $10 + 97;
                                $11 = i5 % 128;
                                int i6 = i5 % 2;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = state;
                                    os1[9] = (int) charValue;
                                    os1[8] = state;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = state;
                                    os1[4] = state;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    Object o1 = MethodLookup.cached(-269196218);
                                    if (o1 == null) {
                                        int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 302;
                                        int i8 = 6 - Color.red(0);
                                        char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 17106);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        o1 = MethodLookup.resolve(i7, i8, c, 1368916440, false,
                                                $$g(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int i7 = state.secondRow * charValue + state.secondColumn;
                                cs1[state.index] = table[intValue1];
                                cs1[state.index + 1] = table[i7];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue
                                        - 1) % charValue;
                                int i5 = state.firstRow * charValue + state.firstColumn;
                                int i6 = state.secondRow * charValue + state.secondColumn;
                                cs1[state.index] = table[i5];
                                cs1[state.index + 1] = table[i6];
                            } else {
                                int i5 = state.firstRow * charValue + state.secondColumn;
                                int i6 = state.secondRow * charValue + state.firstColumn;
                                cs1[state.index] = table[i5];
                                cs1[state.index + 1] = table[i6];
                            }
                        }
                        state.index += 2;
                    }
                }
                for (int i3 = 0; i3 < i; i3++) {
                    cs1[i3] ^= 0x359a;
                }
                os[0] = new String(cs1);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Locates a method reflectively and adds its description (or null) to the list.
    public static int coroutineBoundary(List list) {
        try {
            int i = 2 % 2;
            Method[] methods = new Method[1];
            char[] cs = {};
            byte b = (byte) (67 - TextUtils.indexOf("", "", 0));
            int i1 = -(byte) KeyEvent.getModifierMetaStateMask();
            int accessartificialFrame = ((CacheImplementation.Companion) null).accessartificialFrame();
            int i2 = i1 * -519;
            int i3 = ~i1 | 0xffffffed;
            int i4 = ~accessartificialFrame;
            int i5 = ~(i3 & i4 | i3 ^ i4);
            int i6 = ~(accessartificialFrame | 0x12);
            int i7 = (i2 ^ 0x24a2) + ((i2 & 0x24a2) << 1) - ~((i5 & i6 | i5 ^ i6) * 520) - 1;
            int i8 = CoroutineDebuggingKt;
            int i9 = (i8 ^ 0x39) + ((i8 & 0x39) << 1);
            ArtificialStackFrames = i9 % 128;
            int i10 = i9 % 2;
            int i11 = ~accessartificialFrame;
            int i12 = ~(~0x12 & i11 | 0xffffffed ^ i11);
            int i13 = ~(accessartificialFrame & i1 | i1 ^ accessartificialFrame);
            int i14 = -1040 * (i12 & i13 | i12 ^ i13);
            int i15 = (i7 & i14) + (i7 | i14);
            int i16 = ~i1;
            int i17 = ~(i16 & i11 | i16 ^ i11);
            int i18 = ~(i1 & ~0x12 | 0xffffffed ^ i1);
            int i19 = i18 & i17 | i17 ^ i18;
            int i20 = i8 + 115;
            ArtificialStackFrames = i20 % 128;
            int i21 = i20 % 2;
            int i22 = -(-(520 * (i19 & i13 | i19 ^ i13)));
            Object[] os = new Object[1];
            a(cs, b, ((i15 | i22) << 1) - (i22 ^ i15), os);
            Class<?> c = Class.forName((String) os[0]);
            byte b1 = (byte) ($$a[4] + 1);
            byte b2 = (byte) b1;
            Object[] os1 = new Object[1];
            c(b1, b2, (byte) b2, os1);
            String s = (String) os1[0];
            Class[] cs1 = new Class[1];
            int i23 = ArtificialStackFrames;
            int i24 = (i23 & 0x57) + (i23 | 0x57);
            CoroutineDebuggingKt = i24 % 128;
            int i25 = i24 % 2;
            cs1[0] = String.class;
            methods[0] = c.getMethod(s, cs1);
            Method[] methods1 = methods;
            Object o1 = MethodLookup.cached(-1659296527);
            if (o1 == null) {
                int i26 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 436;
                int i27 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte[] bs = $$d;
                byte b3 = bs[7];
                byte b4 = (byte) bs[10];
                Object[] os2 = new Object[1];
                b((byte) b3, b4, (byte) b3, os2);
                o1 = MethodLookup.resolve(i26, i27, c1, 594887023, false, (String) os2[0], null);
            }
            Throwable e;
            l1: {
                if (((Field) o1).get(null) == null) {
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass(436
                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            View.combineMeasuredStates(0, 0) + 6, (char) View.resolveSize(0, 0))).getDeclaredMethods();
                    int length = declaredMethods.length;
                    int i26 = 0;
                    while (i26 < length) {
                        int i27 = ArtificialStackFrames;
                        int i28 = (i27 ^ 0x43) + ((i27 & 0x43) << 1);
                        CoroutineDebuggingKt = i28 % 128;
                        Method method;
                        if (i28 % 2 == 0) {
                            method = declaredMethods[i26];
                            int i29 = 33 / 0;
                        } else {
                            method = declaredMethods[i26];
                        }
                        Throwable e1;
                        l3: {
                            Object[] os2;
                            Class c1;
                            char[] cs2;
                            byte b3;
                            int resolveOpacity;
                            try {
                                char[] cs3 = {};
                                byte b4 = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 116);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i29 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                                Object[] os3 = new Object[1];
                                a(cs3, b4, (i29 & 0x18) + (i29 | 0x18), os3);
                                Class<?> c2 = Class.forName((String) os3[0]);
                                char[] cs4 = {};
                                int i30 = -View.MeasureSpec.getMode(0);
                                int accessartificialFrame1 = ((CacheImplementation.Companion) null)
                                        .accessartificialFrame();
                                int i31 = i30 * -103;
                                int i32 = (i31 ^ 0xfffff5f1) + ((i31 & ~0xa0e) << 1);
                                int i33 = ~(~i30 | 0xffffffe6);
                                int i34 = ~(0xffffffe6 ^ accessartificialFrame1 | ~0x19 & accessartificialFrame1);
                                int i35 = (i33 ^ i34 | i34 & i33) * 104;
                                int i36 = (i32 & i35) + (i32 | i35);
                                int i37 = ~accessartificialFrame1;
                                int i38 = i37 & i30 | i37 ^ i30;
                                int i39 = -(-(~(i38 & 0x19 | i38 ^ 0x19) * -104));
                                int i40 = ((i36 | i39) << 1) - (i39 ^ i36);
                                int i41 = (i30 ^ accessartificialFrame1 | i30 & accessartificialFrame1) * 104;
                                char mirror = AndroidCharacter.getMirror('0');
                                Object[] os4 = new Object[1];
                                a(cs4, (byte) ((i40 & i41) + (i41 | i40)), (mirror & ~0x23) + (mirror | 0xffffffdc),
                                        os4);
                                os2 = new Object[]{((Integer) c2.getMethod((String) os4[0], null).invoke(method, null))
                                        .intValue()};
                                char[] cs5 = {};
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int i42 = -(-(currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1));
                                long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                int i43 = -(-(currentThreadTimeMillis1 < -1L ? -1
                                        : currentThreadTimeMillis1 == -1L ? 0 : 1));
                                Object[] os5 = new Object[1];
                                a(cs5, (byte) ((i42 ^ 0x61) + ((i42 & 0x61) << 1)), (i43 & 0x19) + (i43 | 0x19), os5);
                                c1 = Class.forName((String) os5[0]);
                                cs2 = new char[]{};
                                int i44 = -(-TextUtils.indexOf("", '0', 0, 0));
                                b3 = (byte) (((i44 | 0x41) << 1) - (i44 ^ 0x41));
                                resolveOpacity = Drawable.resolveOpacity(0, 0);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l3;
                            }
                            int i29 = ArtificialStackFrames + 113;
                            CoroutineDebuggingKt = i29 % 128;
                            int i30 = i29 % 2;
                            int i31;
                            int accessartificialFrame1;
                            int i32;
                            try {
                                i31 = -resolveOpacity;
                                if (i30 == 0) {
                                    accessartificialFrame1 = ((CacheImplementation.Companion) null)
                                            .accessartificialFrame();
                                    int i33 = -183 << i31;
                                    int i34 = ~i31;
                                    int i35 = -(-(i34 ^ 8 | i34 & 8));
                                    i32 = ((i33 & 1) + (i33 | 1)) % (((i35 | 0xfffffe90) << 1) - (i35 ^ 0xfffffe90));
                                } else {
                                    accessartificialFrame1 = ((CacheImplementation.Companion) null)
                                            .accessartificialFrame();
                                    int i33 = i31 * -183;
                                    int i34 = (i33 ^ 0x5c8) + ((i33 & 0x5c8) << 1);
                                    int i35 = ~i31;
                                    int i36 = -(-((i35 ^ 8 | i35 & 8) * -368));
                                    i32 = (i34 ^ i36) + ((i36 & i34) << 1);
                                }
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l3;
                            }
                            int i33 = i31 ^ 0xfffffff7 | i31 & ~8;
                            int i34 = ~accessartificialFrame1;
                            int i35 = 184 * (i33 & i34 | i33 ^ i34);
                            int i36 = (i32 & i35) + (i32 | i35);
                            int i37 = ~i31;
                            int i38 = ~(i37 ^ 0xfffffff7 | i37 & ~8);
                            int i39 = ~(i34 ^ i31 | i34 & i31);
                            int i40 = i38 ^ i39 | i39 & i38;
                            int i41 = CoroutineDebuggingKt;
                            int i42 = (i41 ^ 0x6b) + ((i41 & 0x6b) << 1);
                            ArtificialStackFrames = i42 % 128;
                            int i43 = i42 % 2;
                            boolean booleanValue;
                            try {
                                Object[] os3 = new Object[1];
                                a(cs2, b3, i36 + 184 * (~(i31 ^ 8 | i31 & 8) | i40), os3);
                                booleanValue = (Boolean) c1.getMethod((String) os3[0], int.class).invoke(null, os2);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l3;
                            }
                            if (booleanValue) {
                                Class<Long> c2 = long.class;
                                Class c3;
                                char[] cs3;
                                byte b4;
                                long elapsedCpuTime;
                                try {
                                    char[] cs4 = {};
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int i44 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                                    int accessartificialFrame2 = ((CacheImplementation.Companion) null)
                                            .accessartificialFrame();
                                    int i45 = i44 * 221 - 25404;
                                    int i46 = ~i44;
                                    int i47 = ~accessartificialFrame2;
                                    int i48 = i47 & i44 | i47 ^ i44;
                                    int i49 = -(-((~(i46 & ~0x74 | i46 ^ 0xffffff8b) | ~(i48 & 0x74 | i48 ^ 0x74)) * 220));
                                    int i50 = ~accessartificialFrame2;
                                    int i51 = ((i45 | i49) << 1) - (i45 ^ i49)
                                            + (~(i50 & 0x74 | i50 ^ 0x74) | i44) * -440;
                                    int i52 = i44 & 0x74 | i44 ^ 0x74;
                                    int i53 = -(-((accessartificialFrame2 & i52 | i52 ^ accessartificialFrame2) * 220));
                                    byte b5 = (byte) (((i51 | i53) << 1) - (i53 ^ i51));
                                    int i54 = -View.resolveSizeAndState(0, 0, 0);
                                    int accessartificialFrame3 = ((CacheImplementation.Companion) null)
                                            .accessartificialFrame();
                                    int i55 = -(-(i54 * 306));
                                    int i56 = (i55 & 0x262) + (i55 | 0x262) + 7344;
                                    int i57 = ~(i54 ^ 0x18 | i54 & 0x18);
                                    int i58 = ~(i54 ^ accessartificialFrame3 | i54 & accessartificialFrame3);
                                    int i59 = -(-((i57 & i58 | i57 ^ i58) * 305));
                                    int i60 = ((i56 | i59) << 1) - (i59 ^ i56);
                                    int i61 = ~accessartificialFrame3;
                                    int i62 = ~(i54 & i61 | i61 ^ i54);
                                    int i63 = -(-((i62 & ~0x18 | 0xffffffe7 ^ i62) * 305));
                                    Object[] os3 = new Object[1];
                                    a(cs4, b5, (i60 ^ i63) + ((i63 & i60) << 1), os3);
                                    c3 = Class.forName((String) os3[0]);
                                    cs3 = new char[]{};
                                    b4 = (byte) (51 - TextUtils.indexOf("", "", 0, 0));
                                    elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l3;
                                }
                                int i44 = -(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                int i45 = CoroutineDebuggingKt;
                                int i46 = ((i45 | 0x3f) << 1) - (i45 ^ 0x3f);
                                ArtificialStackFrames = i46 % 128;
                                int i47 = i46 % 2;
                                int accessartificialFrame2;
                                int i48;
                                try {
                                    if (i47 != 0) {
                                        accessartificialFrame2 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i49 = ~i44;
                                        i48 = (i44 + 319) * -1 << -319 - ~(0xfffffff1
                                                | ~(i49 ^ accessartificialFrame2 | i49 & accessartificialFrame2));
                                    } else {
                                        accessartificialFrame2 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i49 = ~i44;
                                        int i50 = ~(i49 ^ accessartificialFrame2 | i49 & accessartificialFrame2);
                                        i48 = i44 * 319 - 4438 - ~-(-((0xfffffff1 ^ i50 | ~0xe & i50) * -318)) - 1;
                                    }
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l3;
                                }
                                int i49 = ArtificialStackFrames;
                                int i50 = (i49 & 0x37) + (i49 | 0x37);
                                CoroutineDebuggingKt = i50 % 128;
                                int i51 = i50 % 2;
                                Object o2;
                                try {
                                    int i52 = ~(0xfffffff1 ^ accessartificialFrame2 | ~0xe & accessartificialFrame2);
                                    int i53 = ~accessartificialFrame2;
                                    int i54 = ~(i53 ^ i44 | i53 & i44 | 0xe);
                                    int i55 = ~accessartificialFrame2;
                                    int i56 = 0xfffffff1 ^ i55 | i55 & ~0xe;
                                    int i57 = i44 & 0xe | i44 ^ 0xe;
                                    Object[] os3 = new Object[1];
                                    a(cs3, b4,
                                            i48 - ~-(-(318 * (i52 ^ i54 | i54 & i52))) - 1 + (~(i56 & i44 | i56 ^ i44)
                                            | ~(i57 & accessartificialFrame2 | i57 ^ accessartificialFrame2)) * 318,
                                            os3);
                                    o2 = c3.getMethod((String) os3[0], null).invoke(method, null);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l3;
                                }
                                if (!!c2.equals(o2)) {
                                    Object[] os3;
                                    try {
                                        char[] cs4 = {};
                                        int i52 = -(ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int accessartificialFrame3 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i53 = i52 * -661;
                                        int i54 = (i53 & ~0x12b83) + (i53 | 0xfffed47c);
                                        int i55 = ~accessartificialFrame3;
                                        int i56 = ~i52;
                                        int i57 = ~(i56 & ~0x74 | i56 ^ 0xffffff8b);
                                        int i58 = (i55 & i57 | i55 ^ i57) * 1324;
                                        int i59 = (i54 & i58) + (i58 | i54);
                                        int i60 = ~(i52 ^ accessartificialFrame3 | i52 & accessartificialFrame3);
                                        int i61 = ~(accessartificialFrame3 & 0x74 | accessartificialFrame3 ^ 0x74);
                                        int i62 = -(-((i61 & i60 | i60 ^ i61) * -1324));
                                        int i63 = (i59 ^ i62) + ((i62 & i59) << 1);
                                        int i64 = ~i52;
                                        int i65 = ~(i64 & 0x74 | i64 ^ 0x74);
                                        int i66 = ~(i52 & ~0x74 | 0xffffff8b ^ i52);
                                        int i67 = (i66 & i65 | i65 ^ i66) * 662;
                                        byte b5 = (byte) (((i63 | i67) << 1) - (i67 ^ i63));
                                        int i68 = -(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        int accessartificialFrame4 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i69 = i68 * -743;
                                        int i70 = (i69 & ~0x45a7) + (i69 | 0xffffba58);
                                        int i71 = ~(i68 | 0x18);
                                        int i72 = ~(i68 ^ accessartificialFrame4 | i68 & accessartificialFrame4);
                                        int i73 = i71 & i72 | i71 ^ i72;
                                        int i74 = ~(accessartificialFrame4 | 0x18);
                                        int i75 = -(-((i73 & i74 | i73 ^ i74) * -744));
                                        int i76 = (i70 & i75) + (i75 | i70);
                                        int i77 = ~accessartificialFrame4;
                                        int i78 = ~i68;
                                        int i79 = ~(i78 & ~0x18 | i78 ^ 0xffffffe7);
                                        int i80 = (i77 & i79 | i77 ^ i79) * 744;
                                        int i81 = ((i76 | i80) << 1) - (i80 ^ i76);
                                        int i82 = (i68 & 0x18 | i68 ^ 0x18 | accessartificialFrame4) * 744;
                                        Object[] os4 = new Object[1];
                                        a(cs4, b5, (i81 ^ i82) + ((i82 & i81) << 1), os4);
                                        Class<?> c4 = Class.forName((String) os4[0]);
                                        char[] cs5 = {};
                                        int axisFromString = MotionEvent.axisFromString("");
                                        int accessartificialFrame5 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i83 = axisFromString * -563;
                                        int i84 = ~axisFromString;
                                        int i85 = ~accessartificialFrame5;
                                        int i86 = ~(0xffffffa9 ^ i85 | i85 & ~0x56);
                                        int i87 = i84 & i86 | i84 ^ i86;
                                        int i88 = ~(accessartificialFrame5 ^ 0x56 | accessartificialFrame5 & 0x56);
                                        int i89 = ~axisFromString;
                                        int i90 = (i83 & 0xbdce) + (i83 | 0xbdce) + (i87 & i88 | i87 ^ i88) * -564
                                                - ~(~(i89 ^ 0x56 | i89 & 0x56 | accessartificialFrame5) * 1128) - 1;
                                        int i91 = ~accessartificialFrame5;
                                        int i92 = ~(i91 & i89 | i89 ^ i91);
                                        int i93 = ~(axisFromString | 0x56);
                                        int i94 = -(-((i93 & i92 | i92 ^ i93) * 564));
                                        int resolveSize = View.resolveSize(0, 0);
                                        int accessartificialFrame6 = ((CacheImplementation.Companion) null)
                                                .accessartificialFrame();
                                        int i95 = ~(~0x11 & resolveSize | 0xffffffee ^ resolveSize);
                                        int i96 = ~(accessartificialFrame6 ^ 0x11 | accessartificialFrame6 & 0x11);
                                        int i97 = resolveSize * -391 - 3315 + (i95 ^ i96 | i95 & i96) * -196;
                                        int i98 = -(-((resolveSize ^ 0x11 | resolveSize & 0x11) * 392));
                                        int i99 = ~resolveSize;
                                        int i100 = ~(i99 & ~0x11 | i99 ^ 0xffffffee);
                                        int i101 = ~(0x11 | accessartificialFrame6);
                                        Object[] os5 = new Object[1];
                                        a(cs5, (byte) (((i90 | i94) << 1) - (i94 ^ i90)),
                                                ((i97 | i98) << 1) - (i97 ^ i98) + (i101 & i100 | i100 ^ i101) * 196,
                                                os5);
                                        os3 = (Object[]) c4.getMethod((String) os5[0], null).invoke(method, null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break l3;
                                    }
                                    if (os3.length == 2 && long.class.equals(os3[0])) {
                                        char[] cs4 = {};
                                        byte b5 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 116);
                                        int i52 = ArtificialStackFrames + 73;
                                        CoroutineDebuggingKt = i52 % 128;
                                        int i53 = i52 % 2;
                                        int i54 = 23 - ~-(ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        Object[] os4 = new Object[1];
                                        a(cs4, b5, i54, os4);
                                        String s1 = (String) os4[0];
                                        int i55 = ArtificialStackFrames + 65;
                                        CoroutineDebuggingKt = i55 % 128;
                                        if (i55 % 2 == 0 ? Class.forName(s1).equals(os3[0])
                                                : Class.forName(s1).equals(os3[1])) {
                                            Object o3 = MethodLookup.cached(-1659296527);
                                            if (o3 == null) {
                                                int i56 = 436 - (ViewConfiguration.getTapTimeout() >> 16);
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                int i57 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5;
                                                float maxVolume1 = AudioTrack.getMaxVolume();
                                                char c4 = (char) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)
                                                        - 1);
                                                byte[] bs = $$d;
                                                byte b6 = bs[7];
                                                byte b7 = (byte) bs[10];
                                                Object[] os5 = new Object[1];
                                                b((byte) b6, b7, (byte) b6, os5);
                                                o3 = MethodLookup.resolve(i56, i57, c4, 594887023, false,
                                                        (String) os5[0], null);
                                            }
                                            ((Field) o3).set(null, method);
                                            Object o4 = MethodLookup.cached(-1659296527);
                                            if (o4 == null) {
                                                int i56 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 436;
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                int i57 = 7 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                                char c4 = (char) (1 - (elapsedRealtimeNanos1 < 0L ? -1
                                                        : elapsedRealtimeNanos1 == 0L ? 0 : 1));
                                                byte[] bs = $$d;
                                                byte b6 = bs[7];
                                                byte b7 = (byte) bs[10];
                                                Object[] os5 = new Object[1];
                                                b((byte) b6, b7, (byte) b6, os5);
                                                o4 = MethodLookup.resolve(i56, i57, c4, 594887023, false,
                                                        (String) os5[0], null);
                                            }
                                            Object o5 = ((Field) o4).get(null);
                                            try {
                                                Object[] os5 = new Object[2];
                                                os5[1] = o5;
                                                os5[0] = 0L;
                                                Object[] os6 = os5;
                                                Object o6 = MethodLookup.cached(1304646653);
                                                if (o6 == null) {
                                                    int i56 = 435 - TextUtils.lastIndexOf("", '0');
                                                    int i57 = View.combineMeasuredStates(0, 0) + 6;
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    char c4 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                                                            - 1);
                                                    byte[] bs = $$d;
                                                    byte b6 = bs[10];
                                                    byte b7 = (byte) bs[7];
                                                    Object[] os7 = new Object[1];
                                                    b((byte) b6, b7, (byte) b6, os7);
                                                    o6 = MethodLookup.resolve(i56, i57, c4, -206621085, false,
                                                            (String) os7[0], new Class[]{long.class, Method.class});
                                                }
                                                ((Long) ((Method) o6).invoke(null, os6)).longValue();
                                                break;
                                            } catch (Throwable e2) {
                                                e = e2;
                                                break l1;
                                            }
                                        }
                                    }
                                }
                            }
                            i26++;
                            int i44 = ArtificialStackFrames + 123;
                            CoroutineDebuggingKt = i44 % 128;
                            int i45 = i44 % 2;
                            continue;
                        }
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                Object o2 = MethodLookup.cached(-1659296527);
                if (o2 == null) {
                    int i26 = 436 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i27 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char c1 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    byte[] bs = $$d;
                    byte b3 = bs[7];
                    byte b4 = (byte) bs[10];
                    Object[] os2 = new Object[1];
                    b((byte) b3, b4, (byte) b3, os2);
                    o2 = MethodLookup.resolve(i26, i27, c1, 594887023, false, (String) os2[0], null);
                }
                Object o3 = ((Field) o2).get(null);
                long longValue;
                try {
                    Object[] os2 = {o3};
                    Object o4 = MethodLookup.cached(-1414347526);
                    if (o4 == null) {
                        int i26 = (ViewConfiguration.getTouchSlop() >> 8) + 436;
                        int i27 = 6 - Color.argb(0, 0, 0, 0);
                        char c1 = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        byte b3 = (byte) ($$e & 3);
                        byte[] bs = $$d;
                        byte b4 = (byte) bs[7];
                        byte b5 = (byte) bs[10];
                        Object[] os3 = new Object[1];
                        b(b3, b4, b5, os3);
                        o4 = MethodLookup.resolve(i26, i27, c1, 366911844, false, (String) os3[0],
                                new Class[]{Object.class});
                    }
                    ((Method) o4).invoke(null, os2);
                    Object[] os3 = new Object[3];
                    os3[2] = null;
                    os3[1] = methods1;
                    os3[0] = 0;
                    Object[] os4 = os3;
                    Object o6 = MethodLookup.cached(920929823);
                    if (o6 == null) {
                        int i26 = 523 - Color.red(0);
                        int i27 = (KeyEvent.getMaxKeyCode() >> 16) + 3;
                        char c1 = (char) (View.MeasureSpec.getSize(0) + 7705);
                        byte b3 = (byte) ($$e & 3);
                        byte[] bs = $$d;
                        byte b4 = (byte) bs[7];
                        byte b5 = (byte) bs[10];
                        Object[] os5 = new Object[1];
                        b(b3, b4, b5, os5);
                        o6 = MethodLookup.resolve(i26, i27, c1, -2004343935, false, (String) os5[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) o6).invoke(null, os4);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long l = -928784019;
                int i26 = (int) android.os.Process.getElapsedCpuTime();
                long l1 = -721;
                long l2 = i26;
                long l3 = -1;
                long l4 = l ^ l3;
                long l5 = longValue ^ l3;
                long l6 = (l | longValue) ^ l3;
                long l7 = l1 * l + l1 * longValue + 1444 * (l2 ^ l3 | (l4 | l5) ^ l3 | l6)
                        + -1444 * (l6 | (l | l2) ^ l3 | (l2 | longValue) ^ l3)
                        + 722 * ((l4 | longValue) ^ l3 | (l5 | l) ^ l3) + -1178817818;
                int myPid = android.os.Process.myPid();
                int i27 = ~myPid;
                int i28 = (int) (l7 >> 32) & 513313546 + (~(0x5f511982 | myPid) | 0x4b0490d2) * -318
                        + (~(0x4b0490d2 | myPid) | ~(0xb4ffef7d | i27)) * 318
                        + (~(myPid | 0xb4ffef7d) | ~(0xebaef6ff | i27)) * 318;
                int i29 = (int) Runtime.getRuntime().totalMemory();
                int i30 = CoroutineDebuggingKt;
                int i31 = i30 + 37;
                int i32 = i31 % 128;
                ArtificialStackFrames = i32;
                int i33 = i31 % 2;
                int i34 = (int) l7 & 468376617 + (~(0x6b46cf99 | i29) | 0x159c79ef) * -366
                        + (~(i29 | 0x7fdeffff) | 0x1044989) * 366;
                int i35;
                int i36;
                if (i33 != 0) {
                    i35 = (int) (long) (i28 | i34);
                    i36 = i35 >> 20;
                } else {
                    i35 = (int) (long) (i28 & i34 | i28 ^ i34);
                    i36 = i35 >>> 24;
                }
                int i37 = i35 & 0xffffff;
                int i38;
                if (i36 != 0) {
                    i30 += 67;
                    ArtificialStackFrames = i30 % 128;
                    int i39 = i30 % 2;
                    i38 = 1;
                } else {
                    i32 += 59;
                    CoroutineDebuggingKt = i32 % 128;
                    int i39 = i32 % 2;
                    i38 = 0;
                }
                int i39;
                if (i38 != 0) {
                    int i40 = CoroutineDebuggingKt;
                    int i41 = (i40 & 0x73) + (i40 | 0x73);
                    ArtificialStackFrames = i41 % 128;
                    int i42 = i41 % 2;
                    i39 = 1;
                } else {
                    int i40 = CoroutineDebuggingKt;
                    int i41 = (i40 & 0x6d) + (i40 | 0x6d);
                    ArtificialStackFrames = i41 % 128;
                    int i42 = i41 % 2;
                    i39 = 0;
                }
                String s1;
                if (i38 != 0 && i37 < 1) {
                    Method method = methods1[i37];
                    if (method != null) {
                        int i40 = ArtificialStackFrames + 67;
                        CoroutineDebuggingKt = i40 % 128;
                        if (i40 % 2 == 0) {
                            method.toString();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        s1 = method.toString();
                    } else {
                        s1 = null;
                    }
                } else {
                    s1 = null;
                }
                list.add(s1);
                i36 += 6;
                return i36 * i39;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Builds a string from the encoded byte table $$c.
    private static String $$g(short s, byte b, short s1) {
        byte[] bs = $$c;
        int i = 4 - s1 * 4;
        int i1 = s * 4;
        int i2 = 120 - b;
        byte[] bs1 = new byte[i1 + 1];
        int i3;
        if (bs == null) {
            int i4 = i;
            i3 = 0;
            i++;
            i2 = i4 + i1;
        } else {
            i3 = 0;
        }
        while (true) {
            bs1[i3] = (byte) i2;
            if (i3 == i1) {
                return new String(bs1, 0);
            }
            i3++;
            byte b1 = bs[i];
            i++;
            i2 += b1;
        }
    }

    // Builds a string from the encoded byte table $$d; the result goes into os[0].
    private static void b(short s, short s1, short s2, Object[] os) {
        int i = 19 - s1 * 16;
        byte[] bs = $$d;
        int i1 = 99 - s;
        int i2 = s2 * 16;
        byte[] bs1 = new byte[17 - i2];
        int i3 = 16 - i2;
        int i4;
        if (bs == null) {
            i1 = i3 + -i + 6;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i++;
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i4++;
            i1 = i1 + -bs[i] + 6;
        }
    }

    // Builds a string from the encoded byte table $$a; the result goes into os[0].
    private static void c(short s, int i, short s1, Object[] os) {
        int i1 = 3 - i * 3;
        byte[] bs = $$a;
        int i2 = 11 - s1 * 3;
        int i3 = s * 2 + 103;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i3 = i2 + -i1 - 3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i3;
            if (++i4 == i2) {
                os[0] = new String(bs1, 0);
                return;
            }
            i1++;
            i3 = i3 + -bs[i1] - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

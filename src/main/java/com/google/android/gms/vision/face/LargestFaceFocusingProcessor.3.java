/*
 * Rebuilds text from static number tables inside the nested Builder class. decodeText works out a
 * length, either from a reflective call or from a table entry, and then a start position. It then
 * takes a first character from another reflective call and adds each later character as an offset
 * from the one before. initStatics fills the seeds and tables that decodeText reads, so it has to
 * run first. The static dispatch counters are shared across calls and steer which branch runs.
 */
package com.google.android.gms.vision.face;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.google.android.gms.vision.FocusingProcessor;
import java.lang.reflect.Method;
import reflect.MethodLookup;
import app.reflect.PositionHolder;

public class LargestFaceFocusingProcessor extends FocusingProcessor<Face> {
    private static final int keySeed;
    private static int outerStateA;
    private static int outerStateB;
    private static int tableIndex;
    private static int creationKey;
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;

    /**
     * Holds only static state and static helpers; no instance members are shown.
     */
    public static class Builder {
        private static long longSeed;
        private static short[] shortTable;
        private static int intSeed;
        private static char[] charTable;
        private static int counterSeed;
        private static byte[] byteTable;
        private static int creationSeed;
        private static int dispatchStateC;
        private static int[] intTable;
        private static int dispatchStateD;
        private static final int byteSeed;

        // Decodes an encoded string from the static tables and stores it in objArr[0].
        private static void decodeText(int i, int i2, short s, byte b, int i3, Object[] objArr) {
            try {
                int i4 = 2 % 2;
                // Carries the read position, the loop step and the current and previous characters
                // between this method and the reflective helper that produces the first character.
                PositionHolder positionHolder = new PositionHolder();
                StringBuilder sb = new StringBuilder();
                int i5 = Builder.counterSeed;
                Throwable failure;
                // Every reflective failure breaks out of this block to the unwrapping code below,
                // so the normal path must end with the return inside it.
                invocation: {
                    int iIntValue;
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = i5;
                        objArr2[0] = i2;
                        // Resolves the helper on first use, then reuses the cached Method. With
                        // these inputs the platform terms come to zero, so the lookup arguments
                        // are 184, 6 and 0.
                        Object objCachedMethod = MethodLookup.cachedMethod(-1536757839);
                        if (objCachedMethod == null) {
                            int defaultSize = 184 - View.getDefaultSize(0, 0);
                            int maxKeyCode = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                            char touchSlop = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            byte b2 = (byte) (byteSeed & 11);
                            byte b3 = (byte) (b2 - 3);
                            objCachedMethod = MethodLookup.lookupMethod(defaultSize, maxKeyCode, touchSlop, 436898351, false, decodeString(b2, b3, (byte) (b3 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        // Its result is the text length unless it is -1, which switches to reading
                        // the length from a table.
                        iIntValue = ((Integer) ((Method) objCachedMethod).invoke(null, objArr2)).intValue();
                    } catch (Throwable th) {
                        failure = th;
                        break invocation;
                    }
                    int flag;
                    // The counters are advanced modulo 128, so each stays in 0..127 and its parity
                    // picks the branch taken later.
                    if (iIntValue == -1) {
                        int i6 = dispatchStateC;
                        int i7 = i6 + 35;
                        dispatchStateD = i7 % 128;
                        int i8 = i7 % 2;
                        int i9 = i6 + 47;
                        dispatchStateD = i9 % 128;
                        int i10 = i9 % 2;
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    // Only when the first call returned -1 is the length read from a table.
                    // Otherwise the returned value is used as it is and flag stays 0.
                    if (flag != 0) {
                        int i6 = dispatchStateD + 29;
                        dispatchStateC = i6 % 128;
                        byte[] bArr;
                        // When byteTable is null this block leaves bArr null, which sends the
                        // length lookup to shortTable below.
                        decoded: {
                            if (i6 % 2 != 0) {
                                bArr = byteTable;
                                int i7 = 71 / 0;
                                if (bArr == null) {
                                    break decoded;
                                }
                            } else {
                                bArr = byteTable;
                                if (bArr == null) {
                                    break decoded;
                                }
                            }
                            // Makes a new array with each byte mapped through another cached
                            // helper, so byteTable itself is not changed here.
                            int length = bArr.length;
                            byte[] bArr2 = new byte[length];
                            for (int i11 = 0; i11 < length; i11++) {
                                byte b5 = bArr[i11];
                                byte byteValue;
                                try {
                                    Object[] objArr3 = new Object[1];
                                    objArr3[0] = (int) b5;
                                    Object objCachedMethod2 = MethodLookup.cachedMethod(1027704143);
                                    if (objCachedMethod2 == null) {
                                        float fLength = PointF.length(0.0f, 0.0f);
                                        float fComplexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                        float fLength2 = PointF.length(0.0f, 0.0f);
                                        // PointF.length and complexToFraction both give 0 here, so
                                        // each comparison is 0 and the arguments come to 344, 6
                                        // and char 0.
                                        objCachedMethod2 = MethodLookup.lookupMethod((fLength > 0.0f ? 1 : (fLength == 0.0f ? 0 : -1)) + 344, (fComplexToFraction > 0.0f ? 1 : (fComplexToFraction == 0.0f ? 0 : -1)) + 6, (char) (fLength2 > 0.0f ? 1 : (fLength2 == 0.0f ? 0 : -1)), -2094145327, false, "", new Class[]{Integer.TYPE});
                                    }
                                    byteValue = ((Byte) ((Method) objCachedMethod2).invoke(null, objArr3)).byteValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break invocation;
                                }
                                bArr2[i11] = byteValue;
                            }
                            int i10 = dispatchStateC + 47;
                            dispatchStateD = i10 % 128;
                            int i12 = i10 % 2;
                            bArr = bArr2;
                        }
                        // The parity of the updated counter chooses between two ways of mixing the
                        // entry with counterSeed. Both read byteTable at an index from the same
                        // helper as the first call, this time given i and intSeed.
                        if (bArr != null) {
                            int i7 = dispatchStateD + 95;
                            dispatchStateC = i7 % 128;
                            int i8;
                            if (i7 % 2 != 0) {
                                byte[] bArr3 = byteTable;
                                int i9 = intSeed;
                                int index;
                                try {
                                    Object[] objArr5 = new Object[2];
                                    objArr5[1] = i9;
                                    objArr5[0] = i;
                                    Object objCachedMethod4 = MethodLookup.cachedMethod(-1536757839);
                                    if (objCachedMethod4 == null) {
                                        // lastIndexOf on an empty string gives -1, so this
                                        // argument is 184, the same as in the first lookup.
                                        int lastIndex = 183 - TextUtils.lastIndexOf("", '0', 0);
                                        int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                                        char c = (char) TextUtils.indexOf("", "", 0);
                                        byte b2 = (byte) (byteSeed & 11);
                                        byte b3 = (byte) (b2 - 3);
                                        objCachedMethod4 = MethodLookup.lookupMethod(lastIndex, keyRepeatTimeout, c, 436898351, false, decodeString(b2, b3, (byte) (b3 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                                    }
                                    index = ((Integer) ((Method) objCachedMethod4).invoke(null, objArr5)).intValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break invocation;
                                }
                                i8 = (byte) (int) (bArr3[index] % 3102604924969381171L) / (int) (Builder.counterSeed * 3102604924969381171L);
                            } else {
                                byte[] bArr3 = byteTable;
                                int i9 = intSeed;
                                int index;
                                try {
                                    Object[] objArr5 = new Object[2];
                                    objArr5[1] = i9;
                                    objArr5[0] = i;
                                    Object objCachedMethod4 = MethodLookup.cachedMethod(-1536757839);
                                    if (objCachedMethod4 == null) {
                                        int indexOf = TextUtils.indexOf("", "", 0, 0) + 184;
                                        int opacity = 6 - Drawable.resolveOpacity(0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        // uptimeMillis is positive, so its sign is 1 and the char
                                        // argument is 0.
                                        char c = (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) - 1);
                                        byte b2 = (byte) (byteSeed & 11);
                                        byte b3 = (byte) (b2 - 3);
                                        objCachedMethod4 = MethodLookup.lookupMethod(indexOf, opacity, c, 436898351, false, decodeString(b2, b3, (byte) (b3 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                                    }
                                    index = ((Integer) ((Method) objCachedMethod4).invoke(null, objArr5)).intValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break invocation;
                                }
                                i8 = (byte) (int) (bArr3[index] ^ 0x2b0eaabdaf2d6d33L) + (int) (Builder.counterSeed ^ 0x2b0eaabdaf2d6d33L);
                            }
                            iIntValue = (byte) i8;
                        } else {
                            // Without a byte table, the length is a shortTable entry offset by
                            // intSeed and narrowed to a short.
                            iIntValue = (short) ((short) (int) (shortTable[i + (int) (intSeed ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (Builder.counterSeed ^ 0x2b0eaabdaf2d6d33L));
                        }
                    }
                    // A zero or negative length skips all decoding, so objArr[0] gets the empty
                    // string.
                    if (iIntValue > 0) {
                        // The start is the last slot of the run, because the loop reads backward.
                        // For example, with i = 10, a length of 4 and flag 0, the position is 12
                        // plus the intSeed term.
                        positionHolder.position = i + iIntValue - 2 + (int) (intSeed ^ 0x2b0eaabdaf2d6d33L) + flag;
                        int i13 = creationSeed;
                        Object objResult;
                        try {
                            Object[] objArr4 = new Object[4];
                            objArr4[3] = sb;
                            objArr4[2] = i13;
                            objArr4[1] = i3;
                            objArr4[0] = positionHolder;
                            // This helper gets the holder, i3, creationSeed and the builder, and
                            // its returned builder receives the first character.
                            Object objCachedMethod3 = MethodLookup.cachedMethod(1851659315);
                            if (objCachedMethod3 == null) {
                                int scrollBarFadeDuration = 142 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int iResolveSize = View.resolveSize(0, 0) + 6;
                                float minVolume = AudioTrack.getMinVolume();
                                // getMinVolume returns 0.0, so the char argument is 28755.
                                char c = (char) ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 28755);
                                byte b7 = (byte) 0;
                                byte b8 = (byte) (b7 - 1);
                                objCachedMethod3 = MethodLookup.lookupMethod(scrollBarFadeDuration, iResolveSize, c, -802000467, false, decodeString(b7, b8, (byte) (b8 + 1)), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                            }
                            objResult = ((Method) objCachedMethod3).invoke(null, objArr4);
                        } catch (Throwable th) {
                            failure = th;
                            break invocation;
                        }
                        ((StringBuilder) objResult).append(positionHolder.current);
                        // Each later character is built relative to previous, so previous must be
                        // set before the loop starts.
                        positionHolder.previous = positionHolder.current;
                        // Only whether this copy is null matters below. The loop itself reads the
                        // original byteTable.
                        byte[] bArr = byteTable;
                        if (bArr != null) {
                            int length2 = bArr.length;
                            byte[] bArr5 = new byte[length2];
                            for (int i14 = 0; i14 < length2; i14++) {
                                bArr5[i14] = (byte) (int) (bArr[i14] ^ 0x2b0eaabdaf2d6d33L);
                            }
                            bArr = bArr5;
                        }
                        int z2 = bArr != null ? 1 : 0;
                        positionHolder.step = 1;
                        // The first character came from the helper, so the loop adds the remaining
                        // length minus one characters.
                        while (positionHolder.step < iIntValue) {
                            int i15 = dispatchStateD + 55;
                            dispatchStateC = i15 % 128;
                            if (i15 % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            if (z2 != 0) {
                                // Reads the table backward and adds the decoded delta to the
                                // previous character. For example, if previous is 'A' (65), the
                                // entry XORs to 3 and s and b are 0, the character is 68, 'D'.
                                byte b9 = (byte) (int) (byteTable[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                                positionHolder.current = (char) (positionHolder.previous + ((byte) (b9 + s) ^ b));
                            } else {
                                // Uses the same recurrence over shortTable, but with a 16-bit
                                // entry before it is added to previous.
                                short s2 = (short) (int) (shortTable[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                                positionHolder.current = (char) (positionHolder.previous + ((short) (s2 + s) ^ b));
                            }
                            sb.append(positionHolder.current);
                            positionHolder.previous = positionHolder.current;
                            positionHolder.step++;
                        }
                    }
                    // The result goes back through the array argument, so the caller reads
                    // objArr[0] after the call.
                    objArr[0] = sb.toString();
                    return;
                }
                // Reflective calls wrap the callee's exception, so its cause is thrown when there
                // is one. Otherwise the original Throwable is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable th3) {
                // Every Throwable from the whole method goes through rethrow, and its result is
                // thrown.
                throw rethrow(th3);
            }
        }

        /**
         * Must run before decodeText, because it sets every seed and table that method reads.
         * byteTable and charTable start as empty arrays, not null.
         */
        static void initStatics() {
            charTable = new char[]{};
            longSeed = 1915195806793254850L;
            intSeed = -136474050;
            counterSeed = -1355977400;
            creationSeed = -893070867;
            byteTable = new byte[]{};
        }

    }
}

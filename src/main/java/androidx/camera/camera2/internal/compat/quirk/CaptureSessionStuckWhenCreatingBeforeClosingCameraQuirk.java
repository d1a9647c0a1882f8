/*
 * Decides whether a camera quirk applies by matching the build's brand and model against one
 * device and then comparing the camera id with a string built at runtime. load delegates to
 * shouldLoadForMotoE20, which calls decodeString. decodeString resolves two helper methods through
 * MethodLookup: one turns each char into a long, and the other advances a shared PairHolder index.
 * It then assembles the string from those longs. The static int counters are rewritten modulo 128
 * on every call and persist across calls, and reflective failures are rethrown unchecked.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public class CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk implements Quirk {
    private static int stepIndex;
    private static int stepSeed = 1;
    private static int stateA;
    private static long seedKey = -2773874799528936734L;
    private static int stateB = 1;

    static boolean load(CameraCharacteristicsCompat cameraCharacteristics) {
        // With stateA at 0, first is 107, so stateB becomes 107 and the odd sum skips the branch.
        // Then second is 150, so stateA becomes 22.
        int first = stateA + 107;
        stateB = first % 128;
        if (first % 2 == 0) {
            shouldLoadForMotoE20(cameraCharacteristics);
            ((Object) null).hashCode();
            throw null;
        }
        boolean shouldLoadForMotoE20 = shouldLoadForMotoE20(cameraCharacteristics);
        int second = stateB + 43;
        stateA = second % 128;
        if (second % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return shouldLoadForMotoE20;
    }

    private static boolean shouldLoadForMotoE20(CameraCharacteristicsCompat cameraCharacteristics) {
        stateA = (stateB + 75) % 128;
        // Both brand and model must match, ignoring case, before any decoding runs; on any other
        // device this returns false at once.
        if ("motorola".equalsIgnoreCase(Build.BRAND) && "moto e20".equalsIgnoreCase(Build.MODEL)) {
            stateA = (stateB + 41) % 128;
            String cameraId = cameraCharacteristics.getCameraId();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Subtracts only the sign of the timeout, so a positive timeout gives a key of 35879
            // and a zero timeout gives 35880.
            int key = 35880 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(key, new char[]{'\uee34'}, decoded);
            // The decoded one-character string is interned and compared with the camera id, so
            // only that id can reach the true result.
            if (cameraId.equals(((String) decoded[0]).intern())) {
                int next = stateA + 117;
                stateB = next % 128;
                // The result depends on the parity of next, which is derived from the shared
                // counter rather than from the camera.
                return next % 2 != 0;
            }
        }
        return false;
    }

    // Decodes the given characters through reflectively resolved helpers and stores the result in out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // The holder carries the key and the current index into both reflective helpers. The loops
        // below never increment index themselves and depend on the step helper to advance it.
        PairHolder pairHolder = new PairHolder();
        pairHolder.key = key;
        int length = encoded.length;
        long[] values = new long[length];
        pairHolder.index = 0;
        try {
            while (pairHolder.index < encoded.length) {
                stepIndex = (stepSeed + 1) % 128;
                int index = pairHolder.index;
                char c = encoded[pairHolder.index];
                Object[] decodeArgs = new Object[3];
                decodeArgs[2] = pairHolder;
                decodeArgs[1] = pairHolder;
                decodeArgs[0] = (int) c;
                // A cached Method is used when present; resolve runs only on a cache miss.
                Object decodeMethod = MethodLookup.getCached(-80743950);
                if (decodeMethod == null) {
                    decodeMethod = MethodLookup.resolve(36 - (android.os.Process.myPid() >> 22),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 6,
                            (char) (TextUtils.lastIndexOf("", '0') + 36911), 1162056812, false, "q",
                            new Class[]{int.class, Object.class, Object.class});
                }
                // The decode helper's long result is XORed with a fixed mask formed from seedKey
                // and a constant, and it is stored at the index read before the step helper ran.
                values[index] = ((Long) ((Method) decodeMethod).invoke(null, decodeArgs)).longValue()
                        ^ (seedKey ^ 0x2513b1a0286094e7L);
                Object[] stepArgs = {pairHolder, pairHolder};
                Object stepMethod = MethodLookup.getCached(2115236661);
                if (stepMethod == null) {
                    int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    stepMethod = MethodLookup.resolve(keyRepeatDelay,
                            7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), -1065380181,
                            false, "s", new Class[]{Object.class, Object.class});
                }
                ((Method) stepMethod).invoke(null, stepArgs);
                stepIndex = (stepSeed + 55) % 128;
            }
            // The second pass resets the shared index to zero and narrows each stored long to a
            // char, keeping only its low 16 bits.
            char[] chars = new char[length];
            pairHolder.index = 0;
            while (true) {
                if (pairHolder.index >= encoded.length) {
                    out[0] = new String(chars);
                    return;
                }
                chars[pairHolder.index] = (char) values[pairHolder.index];
                Object[] stepArgs = {pairHolder, pairHolder};
                Object stepMethod = MethodLookup.getCached(2115236661);
                if (stepMethod == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    stepMethod = MethodLookup.resolve((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 29, Color.red(0) + 6,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')), -1065380181, false, "s",
                            new Class[]{Object.class, Object.class});
                }
                ((Method) stepMethod).invoke(null, stepArgs);
            }
        } catch (Throwable failure) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so any checked exception passes
        // through without being declared.
        throw (T) thrown;
    }
}

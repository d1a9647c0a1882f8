/*
 * Delivers a failed card-list fetch to the caller. Each instance holds the FetchTask whose
 * listener gets the call and the EnrollmentResult to hand over. FetchTask posts one through
 * ConfigHolder when loading throws. When run, it logs two strings built by its own decrypt
 * routine, then calls the listener's onError. The decoder keeps its loop index and shift in shared
 * static fields of CharCipherState, so it holds that class's lock for the whole decode.
 */
package util.cardlist;

import android.os.Process;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.secure.crypto.state.CharCipherState;
import util.secure.log.EventLogger;

final class ErrorNotifier implements Runnable
{
    /**
     * run reads this task's listener field, so the listener is taken at run time, not at
     * construction.
     */
    final FetchTask fetchTask;
    final EnrollmentResult result;
    private static int stateIndex;
    private static int counter;
    private static int keyInt;

    static {
        ErrorNotifier.stateIndex = 1;
        ErrorNotifier.keyInt = 37;
    }

    ErrorNotifier(final FetchTask fetchTask, final EnrollmentResult result) {
        this.fetchTask = fetchTask;
        this.result = result;
    }

    @Override
    public final void run() {
        ErrorNotifier.stateIndex = (ErrorNotifier.counter + 69) % 128;
        final long elapsedCpuTime = Process.getElapsedCpuTime();
        final String intern = decrypt(((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1)) + 1, "", 3 - (byte) KeyEvent.getModifierMetaStateMask(), true, 111 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        final int rotation = (byte) KeyEvent.getModifierMetaStateMask() + 14;
        final float complexToFloat = TypedValue.complexToFloat(0);
        EventLogger.log(intern, decrypt(rotation, "", ((complexToFloat > 0.0f) ? 1 : ((complexToFloat == 0.0f) ? 0 : -1)) + 13, true, View.MeasureSpec.getSize(0) + 105).intern());
        // The listener is called only after both log strings are built. If onError throws, the
        // counter update below is skipped.
        this.fetchTask.listener.onError(this.result);
        ErrorNotifier.counter = (ErrorNotifier.stateIndex + 105) % 128;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decrypt(final int rotation, final String data, final int length, final boolean reverse, final int delta) {
        final char[] dataChars = (data != null) ? data.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            // The output length comes from the length argument, not from data. So data must hold
            // at least length chars, and a null data with a positive length throws
            // NullPointerException.
            final char[] array = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = dataChars[CharCipherState.index];
                // Each char becomes current + delta - keyInt, wrapped to 16 bits by the char
                // casts. For example, 'a' (97) with delta 40 and keyInt 37 gives 100, which is
                // 'd'.
                array[CharCipherState.index] = (char)(CharCipherState.current + delta);
                final int index = CharCipherState.index;
                array[index] -= (char)ErrorNotifier.keyInt;
                ++CharCipherState.index;
            }
            // Rotation moves the first shift chars to the end. With length 5 and shift 2, "abcde"
            // becomes "cdeab". The shift must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                CharCipherState.shift = rotation;
                final char[] copy = new char[length];
                // A separate copy is needed because both arraycopy calls write into the array they
                // would otherwise read from.
                System.arraycopy(array, 0, copy, 0, length);
                System.arraycopy(copy, 0, array, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(copy, CharCipherState.shift, array, 0, length - CharCipherState.shift);
            }
            // Reversal runs after rotation, so "cdeab" from the example above comes out as
            // "baedc".
            if (reverse) {
                final char[] reversed = new char[length];
                for (CharCipherState.index = 0; CharCipherState.index < length; ++CharCipherState.index) {
                    reversed[CharCipherState.index] = array[length - CharCipherState.index - 1];
                }
                return new String(reversed);
            }
            return new String(array);
        }
    }
}

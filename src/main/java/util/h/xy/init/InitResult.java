/*
 * Holds the outcome of a failed initialization as an SDKError: a generic code, a message, a
 * causing throwable and a map of extra details, all set once in the constructor. Building one logs
 * an event made from the message, the code and the cause's formatted stack trace. Each getter
 * calls EventLogger.log before returning its field. Log tags and texts come from the private
 * decode helper, whose shift argument is computed from platform calls, and the static counters
 * choose between two branches inside the getters.
 */
package util.h.xy.init;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

import java.util.HashMap;

import util.secure.text.decode.DecodeState4;
import util.device.ThrowableFormatter;
import util.secure.log.EventLogger;

public final class InitResult<T> implements SDKError {
    // Counters that steer which of the equivalent branches runs.
    private static int flowMirror = 1;
    /**
     * Subtracted from every character taken from the lookup table in decode.
     */
    private static int tableOffset = 296;
    private static int flowCounter;
    /**
     * Lookup table indexed by each input code combined with the shift. An index outside its bounds
     * throws, and decode rethrows that unchanged.
     */
    private static char[] table = {};
    /**
     * decode tries the byte input first while this is set, then the char input while useChars is
     * set, and uses the int codes only when both are cleared.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    String errorMessage = null;
    T errorCode = null;

    Throwable causingException;

    /**
     * Starts as an empty map, but the main constructor replaces it with the reference it is given,
     * so a null argument leaves this field null.
     */
    HashMap<String, Object> additionalInformation = new HashMap<>();

    /**
     * Every other constructor delegates here, so each InitResult logs exactly one event when it is
     * created.
     */
    public InitResult(T code, String message, Throwable cause, HashMap<String, Object> information) {
        this.errorCode = code;
        this.errorMessage = message;
        this.causingException = cause;
        this.additionalInformation = information;
        // StringBuilder.append writes the text "null" for a null message or code.
        // getLongPressTimeout() >> 16 is 0 for any timeout below 65536 ms, giving a shift of 127.
        EventLogger.logEvent(decode(null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, null,
                "").intern(),
                new StringBuilder().append(message)
                .append(decode(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null, "").intern())
                .append(code).append(decode(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern())
                .append(ThrowableFormatter.stackTraceOf(cause)).toString());
    }

    public InitResult(T code, String message, Throwable cause) {
        // Passes a fresh empty map so getAdditionalInformation returns a map, not null, for this
        // form.
        this(code, message, cause, new HashMap<String, Object>());
    }

    public InitResult(T code, String message) {
        // Both the cause and the extra details are absent here. The cause is passed as null, and
        // the details as a new empty map.
        this(code, message, null, new HashMap<String, Object>());
    }

    @Override
    public final String getErrorMessage() {
        flowMirror = (flowCounter + 97) % 128;
        // resolveSizeAndState(0, 0, 0) and MeasureSpec.getMode(0) both yield 0 here, so each shift
        // is 127.
        EventLogger.log(decode(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern(),
                decode(null, 127 - View.MeasureSpec.getMode(0), null, "").intern());
        String message = this.errorMessage;
        flowCounter = (flowMirror + 75) % 128;
        return message;
    }

    @Override
    public final T getErrorCode() {
        // The parity of step picks the branch, and both branches log before the code is returned.
        // Example: flowCounter 44 gives step 107, which is odd, so the second branch runs.
        int step = flowCounter + 63;
        flowMirror = step % 128;
        String tag;
        String message;
        if (step % 2 == 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            tag = decode(null, 47 / (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1), null, "")
                    .intern();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            message = decode(null, 99 / (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1), null,
                    "");
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            // The comparison turns the volume into its sign, -1, 0 or 1. A positive maximum volume
            // gives 1 + 126 = 127.
            tag = decode(null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, null, "")
                    .intern();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Uptime in nanoseconds is positive on a running device, so this shift is also 1 + 126
            // = 127.
            message = decode(null, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126, null,
                    "");
        }
        EventLogger.log(tag, message.intern());
        T code = this.errorCode;
        // The next counter is derived from flowCounter, not from the step just computed.
        flowMirror = (flowCounter + 27) % 128;
        return code;
    }

    @Override
    public final HashMap<String, Object> getAdditionalInformation() {
        int step = flowCounter + 37;
        flowMirror = step % 128;
        String tag;
        String message;
        if (step % 2 == 0) {
            tag = decode(null, (ViewConfiguration.getScrollBarSize() << 62) * 93, null, "").intern();
            message = decode(null, 99 % ((android.os.Process.getThreadPriority(1) >>> 81) / 94), null,
                    "");
        } else {
            // getScrollBarSize() >> 8 is 0 for any size below 256 pixels, giving a shift of 127.
            tag = decode(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern();
            // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39. Shifted right
            // by 6, that is 0, and the shift is 127.
            message = decode(null, 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6), null,
                    "");
        }
        EventLogger.log(tag, message.intern());
        return this.additionalInformation;
    }

    @Override
    public final Throwable getCausingException() {
        // Unlike the other getters, this one reads flowMirror and writes flowCounter.
        int step = flowMirror + 17;
        flowCounter = step % 128;
        String tag;
        int messageKey;
        if (step % 2 != 0) {
            tag = decode(null, 48 / (ViewConfiguration.getKeyRepeatDelay() / 35), null, "").intern();
            messageKey = 42 >>> (android.os.Process.myPid() >>> 29);
        } else {
            // Key repeat delays below 65536 ms shift to 0, so the tag shift is 127.
            tag = decode(null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, "").intern();
            // Any pid below 2^22 shifts to 0, so the message key is 127.
            messageKey = (android.os.Process.myPid() >> 22) + 127;
        }
        EventLogger.log(tag, decode(null, messageKey, null, "").intern());
        return this.causingException;
    }

    // Decodes an obfuscated string literal through the lookup table, reading the input back to front.
    private static String decode(int[] codes, int shift, String chars, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : (byte[]) null;
            char[] charInput = chars != null ? chars.toCharArray() : (char[]) null;
            String result;
            // The loop index and length live in shared static fields of DecodeState4, so
            // concurrent calls must hold this lock or they would overwrite each other's position.
            synchronized (DecodeState4.lock) {
                char[] lookup = table;
                int offset = tableOffset;
                if (useBytes) {
                    DecodeState4.length = byteInput.length;
                    char[] output = new char[DecodeState4.length];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index += 1) {
                        output[DecodeState4.index] = ((char) (lookup[(byteInput[(DecodeState4.length - 1 - DecodeState4.index)] + shift)] - offset));
                    }
                    return new String(output);
                }
                if (useChars) {
                    DecodeState4.length = charInput.length;
                    char[] output = new char[DecodeState4.length];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index += 1) {
                        output[DecodeState4.index] = ((char) (lookup[(charInput[(DecodeState4.length - 1 - DecodeState4.index)] - shift)] - offset));
                    }
                    return new String(output);
                }
                DecodeState4.length = codes.length;
                char[] output = new char[DecodeState4.length];
                for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index += 1) {
                    output[DecodeState4.index] = ((char) (lookup[(codes[(DecodeState4.length - 1 - DecodeState4.index)] - shift)] - offset));
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves decode unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (E) thrown;
    }
}

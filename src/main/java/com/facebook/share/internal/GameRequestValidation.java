/*
 * Checks a game request before it is used: the message must be non-null, an object id must be
 * given exactly when the action type is ASKFOR or SEND, and a count built from recipients,
 * suggestions and filters must not exceed one, or an IllegalArgumentException is thrown. The name
 * passed with the null check is a string that decodeString rebuilds at run time from a char array,
 * using methods looked up by reflection and cached by MethodLookup. Four static counters, each
 * kept in 0..127 by modulo 128, are shared by both methods, and their parity picks branches in
 * each.
 */
package com.facebook.share.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.internal.Validate;
import com.facebook.share.model.GameRequestContent;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public class GameRequestValidation {
    /**
     * The counters are written by both methods; only the parity of each sum is ever tested.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int validateCounterA = 1;
    private static int validateCounterB;
    /**
     * Mixed with a different constant in each branch of decodeString before it is applied to a
     * character value.
     */
    private static long decodeKey = -1236946031521503381L;

    public static void validate(GameRequestContent content) {
        int unused = 2 % 2;
        String message = content.getMessage();
        int exclusiveCount = 0;
        // The seed becomes the decoder state's key and is computed from a platform call plus a
        // constant.
        int decodeSeed = KeyEvent.getDeadChar(0, 0) + 26573;
        char[] encoded = {'\u73e1', '\u1424', '\ubc65', '\u4498', '\uecd9', '\u74ea', '\u1d27'};
        Object[] decodedHolder = new Object[1];
        decodeString(decodeSeed, encoded, decodedHolder);
        // The decoded name is interned and used only as the second argument to Validate.notNull.
        Validate.notNull(message, ((String) decodedHolder[0]).intern());
        int hasObjectId;
        if (content.getObjectId() != null) {
            int counter = validateCounterA + 27;
            validateCounterB = counter % 128;
            int parity = counter % 2;
            hasObjectId = 1;
        } else {
            hasObjectId = 0;
        }
        // Object id must be present exactly when the action type is ASKFOR or SEND
        if ((hasObjectId ^ (content.getActionType() != GameRequestContent.ActionType.ASKFOR
                && content.getActionType() != GameRequestContent.ActionType.SEND ? 0 : 1)) != 0) {
            throw new IllegalArgumentException("Object id should be provided if and only if action type is send or askfor");
        }
        int counter = validateCounterA + 11;
        validateCounterB = counter % 128;
        // The labeled block lets either branch leave early, and the counter's parity chooses which
        // branch runs, so the starting value of exclusiveCount here depends on that parity as well
        // as on the recipients.
        recipients: {
            if (counter % 2 != 0) {
                if (content.getRecipients() == null) {
                    exclusiveCount = 1;
                    break recipients;
                }
            } else if (content.getRecipients() == null) {
                break recipients;
            }
            int innerCounter = validateCounterB + 15;
            validateCounterA = innerCounter % 128;
            if (innerCounter % 2 != 0) {
                exclusiveCount = 1;
            }
        }
        if (content.getSuggestions() != null) {
            exclusiveCount++;
        }
        // Whether filters add to the count also depends on the parity of the shared counter.
        if (content.getFilters() != null) {
            int filterCounter = validateCounterA + 43;
            validateCounterB = filterCounter % 128;
            if (filterCounter % 2 == 0) {
                exclusiveCount++;
            }
        }
        // A count of 2 or more, for example suggestions plus filters, ends validation with this
        // exception.
        if (exclusiveCount > 1) {
            throw new IllegalArgumentException("Parameters to, filters and suggestions are mutually exclusive");
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; result goes to out[0].
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        try {
            int unused = 2 % 2;
            // The holder carries the key and the current position, and the same instance is passed
            // to every reflective call so that they share one state.
            PairHolder state = new PairHolder();
            state.key = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            // The outer loop turns each encoded char into a long in values, and the inner loop
            // copies those longs into chars. Any throwable from a reflective call leaves both
            // loops with error set.
            while (true) {
                if (state.index >= encoded.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    int counter = decodeCounterB + 11;
                    decodeCounterA = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        if (state.index >= encoded.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int innerCounter = decodeCounterA + 15;
                        decodeCounterB = innerCounter % 128;
                        int innerParity = innerCounter % 2;
                        // Each long is narrowed to a char, so only its low 16 bits reach the
                        // result.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Lookups check the cache by id first, so the platform-derived
                            // arguments below are computed only when no method has yet been cached
                            // for that id.
                            Object method = MethodLookup.getCached(2115236661);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = 31 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int second = 6 - Color.argb(0, 0, 0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodLookup.resolve(first, second,
                                        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                        - 1), -1065380181, false, "s", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int counter = decodeCounterB + 83;
                decodeCounterA = counter % 128;
                if (counter % 2 != 0) {
                    int position = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodLookup.getCached(-80743950);
                        if (method == null) {
                            int first = 36 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MethodLookup.resolve(first, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36910), 1162056812,
                                    false, "q", new Class[]{int.class, Object.class, Object.class});
                        }
                        // A null result would fail during unboxing, and that failure is caught
                        // here like an invocation failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Even counter sums subtract the combined key here, while odd sums XOR a
                    // different combination in the branch below, so the same input char can give a
                    // different value depending on the shared counter.
                    values[position] = longValue - (decodeKey + 2671674305391138023L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(2115236661);
                        if (method == null) {
                            method = MethodLookup.resolve(30 - Color.green(0), Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (char) (TextUtils.indexOf("", '0', 0) + 1), -1065380181, false, "s",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Moves on to the next character once the state has been advanced.
                        // Reaching the catch falls through to the break below.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    int position = state.index;
                    char current = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        Object method = MethodLookup.getCached(-80743950);
                        if (method == null) {
                            int first = TextUtils.getOffsetBefore("", 0) + 36;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodLookup.resolve(first, 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (36910 - KeyEvent.normalizeMetaState(0)), 1162056812, false, "q",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    values[position] = longValue ^ (decodeKey ^ 0x2513b1a0286094e7L);
                    try {
                        Object[] args = {state, state};
                        Object method = MethodLookup.getCached(2115236661);
                        if (method == null) {
                            method = MethodLookup.resolve(30 - (ViewConfiguration.getEdgeSlop() >> 16),
                                    54 - AndroidCharacter.getMirror('0'), (char) Color.blue(0), -1065380181, false, "s",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                break;
            }
            // A reflective invoke wraps a failure of the target method, so its cause is thrown
            // when one exists, and otherwise the caught throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Rethrows checked and unchecked throwables alike without wrapping them, so validate
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the cast passes any throwable
        // through unchanged. The RuntimeException return type lets callers write throw rethrow(x)
        // so the compiler treats the statement as terminal.
        throw (T) thrown;
    }
}

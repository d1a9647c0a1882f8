/*
 * Turns payment-engine events into Runnables that call back a PaymentServiceListener, and queues
 * them through MainThread so the listener runs on the main thread rather than on the caller's
 * thread. Each public notify method builds its task with a private factory and hands it to
 * postToMainThread. The completion, message, error, disconnect and not-initialized paths first
 * call PaymentSessionCounter.increment and clear PaymentErrors.current on the caller's thread.
 * Each task checks the listener's runtime type, writes a tag and message built by its own decode
 * helper to EventLogger, calls the matching callback, and logs a second pair if anything throws.
 * The static sequence and phase counters are read and rewritten by nearly every method, so the
 * order of calls changes the values later branches see.
 */
package util.apdu;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import java.io.UnsupportedEncodingException;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.DeactivationStatus;
import com.welrotec.mfs.mwsdk.payment.engine.QRCodePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.RemotePaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import util.secure.log.EventLogger;
import util.payment.PaymentSessionCounter;
import util.observable.MainThread;
import util.wallet.text.cipher.BlockCipher;
import util.wallet.text.cipher.ByteFlagDecryptor;
import util.wallet.text.cipher.CharCipherState;
import util.wallet.text.cipher.CharDecoder;
import util.wallet.text.cipher.CipherState2;
import util.wallet.text.cipher.CryptoTables;

// Posts payment listener callbacks to the main thread; the sequence and phase
// counters only steer the obfuscated control flow.
public final class PaymentCallbacks {
    /**
     * Starts at 1 and stays in 0..127, because every write is a sum of non-negative values below
     * 256 taken modulo 128. Most methods read one of the two counters and write the other, so a
     * method's branch depends on whichever methods ran before it.
     */
    static int sequence = 1;
    /**
     * Returned by getEmptyText; the tasks call that method and ignore the result, so its only
     * lasting effect there is the counter update.
     */
    static final String emptyText = "";
    /**
     * Starts at 42; see getEmptyText for the first update traced from this value.
     */
    static int phase = 42;

    // Returns the shared empty text and advances the counters.
    static String getEmptyText() {
        int current = phase;
        // ((a | b) << 1) - (a ^ b) equals a + b, because a | b plus a & b is a + b and a ^ b is a
        // | b minus a & b. With phase 42 and 0x31 (49): 42 | 49 = 59, doubled to 118, 42 ^ 49 =
        // 27, and 118 - 27 = 91, which is 42 + 49, so sequence becomes 91.
        int next = sequence = (((current | 0x31) << 1) - (current ^ 0x31)) % 128;
        String text = emptyText;
        // Continuing the example, phase becomes (91 + 69) % 128 = 160 - 128 = 32. Both operands
        // are below 128, so the sum cannot overflow and % never yields a negative value.
        phase = (next + 69) % 128;
        return text;
    }

    public static void notifyTransactionStarted(PaymentServiceListener listener) {
        // By the same identity next is phase + 5. From the initial phase of 42, next is 47,
        // sequence becomes 47, and its odd parity takes the return after the task is posted.
        int next = ((phase | 5) << 1) - (phase ^ 5);
        sequence = next % 128;
        // The task is handed off before the parity check, and this event, unlike the
        // session-ending ones, leaves PaymentSessionCounter and PaymentErrors.current untouched.
        postToMainThread(createTransactionStartedTask(listener));
        if ((next % 2) != 0) return;
        throw new ArithmeticException();
    }

    public static void notifyFirstTapCompleted(PaymentServiceListener listener) {
        // (a & b) + (a | b) also equals a + b, so sequence becomes (phase + 25) % 128. Both
        // branches build and post the same first-tap task, so parity decides only what happens
        // after the post.
        sequence = ((phase & 0x19) + (phase | 0x19)) % 128;
        if ((sequence % 2) == 0) {
            postToMainThread(createFirstTapTask(listener));
            throw null;
        }
        postToMainThread(createFirstTapTask(listener));
    }

    public static void notifyTransactionCompleted(PaymentServiceListener listener, TransactionContext transactionContext) {
        // From phase 42, (42 + 93) % 128 = 7, which is odd and takes the lower path.
        sequence = (phase + 93) % 128;
        if ((sequence % 2) == 0) {
            // The increment and the clear run on the caller's thread before the task is queued, so
            // by the time onTransactionCompleted runs on the main thread the counter has moved and
            // the error list is already empty.
            PaymentSessionCounter.increment();
            PaymentErrors.current.clear();
            postToMainThread(createTransactionCompletedTask(listener, transactionContext));
            throw null;
        }
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createTransactionCompletedTask(listener, transactionContext));
        // phase is written after posting. postToMainThread and the factory have already rewritten
        // sequence, so this value comes from what they left there, not from the value set at the
        // top of the method.
        phase = (sequence + 103) % 128;
    }

    public static void notifyNextTransactionReady(PaymentServiceListener listener, DeactivationStatus deactivationStatus, DigitalizedCardStatus digitalizedCardStatus, DigitalizedCard digitalizedCard) {
        // By the identity this is sequence + 123. This method reads sequence and writes phase, the
        // reverse of notifyTransactionStarted, so calling the two in different orders leaves
        // different counter values.
        int next = ((sequence | 0x7b) << 1) - (sequence ^ 0x7b);
        phase = next % 128;
        // The task is built by createNextReadyTask, which decodes with CharDecoder.
        // notifyNextTransactionFallback builds a different task for the same callback, and only
        // that path bumps the session counter.
        postToMainThread(createNextReadyTask(listener, deactivationStatus, digitalizedCardStatus, digitalizedCard));
        if ((next % 2) != 0) throw null;
        sequence = (phase + 107) % 128;
        if ((sequence % 2) == 0) throw new ArithmeticException();
    }

    public static void notifyDisconnected(PaymentServiceListener listener) {
        // phase + 95, reduced modulo 128, decides the branch. Both branches do the same three
        // calls in the same order.
        sequence = (phase + 95) % 128;
        if ((sequence % 2) == 0) {
            // A disconnect counts as the end of a session here, the same as a completed
            // transaction: the counter is bumped and the pending errors are cleared before the
            // error task is queued.
            PaymentSessionCounter.increment();
            PaymentErrors.current.clear();
            postToMainThread(createDisconnectedTask(listener));
            throw null;
        }
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createDisconnectedTask(listener));
        // Equivalent to (sequence + 121) % 128, computed from the sequence value that
        // postToMainThread and the factory left behind.
        phase = (((sequence | 0x79) << 1) - (sequence ^ 0x79)) % 128;
    }

    public static void notifyTransactionInterrupted(PaymentServiceListener listener, int i) {
        // Equivalent to phase + 99. From phase 42 that gives 141, then 141 % 128 = 13 for
        // sequence, and the odd parity returns normally.
        int next = ((phase | 0x63) << 1) - (phase ^ 0x63);
        sequence = next % 128;
        // i is captured unchanged and reaches onTransactionInterrupted as its last argument only
        // when the task runs on the main thread.
        postToMainThread(createInterruptedTask(listener, i));
        if ((next % 2) == 0) throw null;
    }

    /**
     * Unlike the other notify methods, the message comes before the listener here, and
     * createMessageTask passes the pair to MessageTask with the listener first.
     */
    public static void notifyMessage(String message, PaymentServiceListener listener) {
        // This value of phase is overwritten at the end of the method before anything reads it in
        // this method, but the calls in between read and rewrite both counters.
        phase = (sequence + 69) % 128;
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createMessageTask(message, listener));
        // sequence has been changed by postToMainThread and createMessageTask by now, so this
        // phase normally differs from the one set at the top.
        phase = (sequence + 73) % 128;
        if ((phase % 2) != 0) throw new ArithmeticException();
    }

    public static void notifyCompletion(PaymentServiceListener listener) {
        // (a ^ b) + ((a & b) << 1) is another form of a + b, so sequence is (phase + 103) % 128.
        sequence = ((phase ^ 0x67) + ((phase & 0x67) << 1)) % 128;
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        // The listener callback itself lives in CompletionTask. This method only updates the
        // counters, does the session bookkeeping and queues that task.
        postToMainThread(createCompletionTask(listener));
        sequence = (phase + 87) % 128;
    }

    public static void notifyNotInitialized(PaymentServiceListener listener) {
        // sequence + 103 goes into phase, and the identity form at the end of the method computes
        // sequence + 115 from the sequence left by the post.
        phase = (sequence + 103) % 128;
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        // Reports that the SDK is not initialized through onError. The session counter is bumped
        // first, the same as on the other error paths.
        postToMainThread(createNotInitializedTask(listener));
        phase = (((sequence | 0x73) << 1) - (sequence ^ 0x73)) % 128;
        if ((phase % 2) != 0) throw new ArithmeticException();
    }

    public static void notifyError(PaymentServiceListener listener, PaymentServiceErrorCode paymentServiceErrorCode, String message) {
        // phase is set from sequence + 23 before the bookkeeping. The error code and message are
        // captured as given, and nothing here checks them for null.
        phase = (sequence + 23) % 128;
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createErrorTask(listener, paymentServiceErrorCode, message));
        // By the identity this is phase + 15, read after postToMainThread has rewritten phase.
        sequence = (((phase | 0xf) << 1) - (phase ^ 0xf)) % 128;
    }

    public static void notifyNextTransactionFallback(PaymentServiceListener listener, DeactivationStatus deactivationStatus, DigitalizedCardStatus digitalizedCardStatus, DigitalizedCard digitalizedCard) {
        // phase + 57 reduced modulo 128 picks the branch; this is one of the few methods that
        // tests the parity of phase rather than sequence.
        phase = (sequence + 57) % 128;
        if ((phase % 2) != 0) {
            PaymentSessionCounter.increment();
            PaymentErrors.current.clear();
            // Uses createNextTransactionTask, whose decode works from ByteFlagDecryptor, and both
            // branches post the same task after the session bookkeeping.
            postToMainThread(createNextTransactionTask(listener, deactivationStatus, digitalizedCardStatus, digitalizedCard));
            throw null;
        }
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createNextTransactionTask(listener, deactivationStatus, digitalizedCardStatus, digitalizedCard));
    }

    public static void notifyErrorCode(PaymentServiceListener listener, int i) {
        // From phase 42, (42 + 115) % 128 = 29, which is odd and takes the lower path.
        sequence = (phase + 115) % 128;
        if ((sequence % 2) == 0) {
            PaymentSessionCounter.increment();
            PaymentErrors.current.clear();
            // i is not converted here. PaymentErrors.fromCode is applied inside the task, so the
            // lookup happens on the main thread when the task runs.
            postToMainThread(createErrorCodeTask(listener, i));
            throw null;
        }
        PaymentSessionCounter.increment();
        PaymentErrors.current.clear();
        postToMainThread(createErrorCodeTask(listener, i));
    }

    // Without a context the contactless fallback task is posted instead of the given one.
    private static void postToMainThread(Runnable runnable) {
        // Equivalent to (phase + 101) % 128. For example, phase 32 gives 133 % 128 = 5, which is
        // odd, so control goes on to the context check.
        sequence = ((phase ^ 0x65) + ((phase & 0x65) << 1)) % 128;
        if ((sequence % 2) == 0) {
            MainThread.getInstance().getContext();
            throw null;
        }
        // The context is read from MainThread on every post and not cached. When it is null the
        // caller's runnable is dropped and never queued.
        if (MainThread.getInstance().getContext() != null) {
            MainThread.getInstance().runOnMainThread(runnable);
            phase = (sequence + 99) % 128;
        } else {
            // The substitute task is built here, at post time, with whatever contactless listener
            // AidRegistry.instance holds at that moment, regardless of the listener the caller
            // supplied.
            MainThread.getInstance().runOnMainThread(createContactlessTask());
            sequence = ((phase ^ 0x75) + ((phase & 0x75) << 1)) % 128;
        }
        // This runs on both paths and replaces the phase written inside the if-branch, so the
        // stored phase always comes from sequence + 7.
        phase = (sequence + 7) % 128;
    }

    private static Runnable createFirstTapTask(final PaymentServiceListener listener) {
        // Only a ContactlessPaymentServiceListener receives onFirstTapCompleted. Other listener
        // types, and null because instanceof is false for null, take the else branch and get no
        // callback.
        Runnable r0 = new Runnable() {
            // These fields are static in the anonymous class, so every task this factory creates
            // shares one key, state and index. The parity counters carry across posts instead of
            // resetting for each task.
            private static long key = 8973970212445151268L;
            private static int state = 1;
            private static int index = 0;

            @Override
            public final void run() {
                try {
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        // The parity of state + 119 only picks the decode seeds for the log pair.
                        // In the first branch PointF.length(2, 1) is √5 ≈ 2.236, so Float.compare
                        // gives 1; in the second, length(0, 0) is 0.0 and compare gives 0.
                        int next = state + 119;
                        index = next % 128;
                        if ((next % 2) != 0) {
                            float length = PointF.length(2.0f, 1.0f);
                            EventLogger.log(decode("", Float.compare(length, 1.0f)).intern(), decode("", KeyEvent.getMaxKeyCode() * 54).intern());
                        } else {
                            float length2 = PointF.length(0.0f, 0.0f);
                            EventLogger.log(decode("", Float.compare(length2, 0.0f)).intern(), decode("", KeyEvent.getMaxKeyCode() >> 16).intern());
                        }
                        ((ContactlessPaymentServiceListener) listener).onFirstTapCompleted();
                    } else {
                        PaymentCallbacks.getEmptyText();
                    }
                } catch (Throwable th) {
                    // Any Throwable, including one thrown by the listener's own callback, ends
                    // here and is logged instead of reaching the main-thread loop. The return
                    // skips the state update.
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    EventLogger.log(decode("", Drawable.resolveOpacity(0, 0)).intern(), decode("", MotionEvent.axisFromString("") + 1).intern());
                    return;
                }
                // Reached only when the try block finished without throwing.
                state = (index + 97) % 128;
            }

            private static String decode(String str, int seed) {
                // A null str becomes a null array, and that array is passed straight to
                // CryptoTables.prepare.
                char[] input = str != null ? str.toCharArray() : null;
                // CryptoTables.position and offset are static fields shared with the decode in
                // createErrorCodeTask. The whole loop must hold CryptoTables.lock, or two decodes
                // running at once would advance each other's index.
                synchronized (CryptoTables.lock) {
                    // The loop below uses the first four chars of the array that prepare returns
                    // as a repeating key and returns only what follows them, so that array needs
                    // at least four chars.
                    char[] chars = CryptoTables.prepare(key, input, seed);
                    CryptoTables.position = 4;
                    while (CryptoTables.position < chars.length) {
                        CryptoTables.offset = CryptoTables.position - 4;
                        // At position 4 the offset is 0, so the char is XORed only with chars[0].
                        // At position 5 it is XORed with chars[1] and 1 * key, and position 8
                        // wraps back to chars[0] with 4 * key. The long result is narrowed through
                        // int to char, so only its low 16 bits survive.
                        chars[CryptoTables.position] = (char) (int) (chars[CryptoTables.position] ^ chars[CryptoTables.position % 4] ^ CryptoTables.offset * key);
                        CryptoTables.position++;
                    }
                    // The result has chars.length - 4 characters, so an array of exactly four
                    // chars decodes to an empty string.
                    return new String(chars, 4, chars.length - 4);
                }
            }
        };
        // Equivalent to (sequence + 111) % 128.
        phase = (((sequence | 0x6f) << 1) - (sequence ^ 0x6f)) % 128;
        return r0;
    }

    private static Runnable createTransactionStartedTask(final PaymentServiceListener listener) {
        // Calls onTransactionStarted only on a ContactlessPaymentServiceListener. Any other
        // listener, including null, returns early after index is advanced.
        Runnable r0 = new Runnable() {
            private static long key = -2013155661927000063L;
            private static int state = 1;
            private static int index = 0;
            // The source chars for decode, which reads the range data[start] to data[start +
            // length - 1].
            private static char[] data = {};

            @Override
            public final void run() {
                try {
                    if (!(listener instanceof ContactlessPaymentServiceListener)) {
                        PaymentCallbacks.getEmptyText();
                        int next = state + 67;
                        index = next % 128;
                        if ((next % 2) != 0) {
                            int i = 5 / 5;
                        }
                        return;
                    }
                    // state is advanced before the decode and the callback, so it moves even when
                    // they throw.
                    state = (index + 105) % 128;
                    String tag = decode(ViewConfiguration.getFadingEdgeLength() >> 16, (char) (View.resolveSize(0, 0) + 294), (android.os.Process.myTid() >> 22) + 4).intern();
                    int start = 3 - TextUtils.lastIndexOf("", '0');
                    // Color.green(0) is 0, so the mask is char 9557. PointF.length(0, 0) is 0.0,
                    // which makes the length argument on the next call 11.
                    char mask = (char) (Color.green(0) + 9557);
                    float length = PointF.length(0.0f, 0.0f);
                    // The log entry is written before the callback, so a listener that throws
                    // still leaves this entry followed by the one from the catch block.
                    EventLogger.log(tag, decode(start, mask, 11 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)).intern());
                    ((ContactlessPaymentServiceListener) listener).onTransactionStarted();
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    String tag = decode(TextUtils.indexOf("", ""), (char) (293 - TextUtils.indexOf("", '0', 0)), TextUtils.lastIndexOf("", '0', 0) + 5).intern();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    EventLogger.log(tag, decode((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 15, (char) ((android.os.Process.myPid() >> 22) + 19839), View.MeasureSpec.getMode(0) + 12).intern());
                }
            }

            // Each output char is data[start + p] ^ (p * key) ^ mask, cut to 16 bits. At p = 0 the
            // key term is zero and the char is just data[start] ^ mask. start + length must not
            // exceed data.length, or the read throws ArrayIndexOutOfBoundsException.
            private static String decode(int start, char mask, int length) {
                String str;
                // CharDecoder.position is a static field also used by the decode in
                // createNextReadyTask. The lock keeps the two loops from interleaving on it.
                synchronized (CharDecoder.lock) {
                    char[] chars = new char[length];
                    for (CharDecoder.position = 0; CharDecoder.position < length; CharDecoder.position++) {
                        chars[CharDecoder.position] = (char) ((int) ((((long) data[CharDecoder.position + start]) ^ (CharDecoder.position * key)) ^ ((long) mask)));
                    }
                    str = new String(chars);
                }
                return str;
            }
        };
        // Equivalent to phase + 41 before the modulo, and the task is built before the parity
        // check on it.
        int next = ((phase | 0x29) << 1) - (phase ^ 0x29);
        sequence = next % 128;
        if ((next % 2) == 0) {
            throw new ArithmeticException();
        }
        return r0;
    }

    private static Runnable createInterruptedTask(final PaymentServiceListener listener, final int i) {
        // Only a ContactlessPaymentServiceListener is called. It gets onTransactionInterrupted
        // with the constant 1 as its first argument, a decoded string as its second and the
        // captured i as its third.
        Runnable r0 = new Runnable() {
            private static int index = 0;
            private static int state = 1;
            // The round keys for decode, which clones them before each use.
            private static int[] keys = {};

            @Override
            public final void run() {
                try {
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        String tag = decode(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 5).intern();
                        int[] message = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        EventLogger.log(tag, decode(message, 14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern());
                        ((ContactlessPaymentServiceListener) listener).onTransactionInterrupted(1, decode(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 75).intern(), i);
                        // index is written only after the callback returns normally.
                        index = (state + 51) % 128;
                    } else {
                        PaymentCallbacks.getEmptyText();
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    EventLogger.log(decode(new int[]{}, 52 - AndroidCharacter.getMirror('0')).intern(), decode(new int[]{}, 14 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
                }
                // This runs after the try and after the catch alike, because the catch here does
                // not return.
                int next = index + 3;
                state = next % 128;
                if ((next % 2) == 0) {
                    throw null;
                }
            }

            // Runs each pair of ints through a 16-round Feistel network whose round function is
            // BlockCipher.round, and emits four chars per pair.
            private static String decode(int[] input, int length) {
                String str;
                // BlockCipher.position, left and right are static and are also used by the decode
                // helpers in createErrorTask and createTransactionCompletedTask. BlockCipher.lock
                // keeps concurrent decodes from overwriting each other's state.
                synchronized (BlockCipher.lock) {
                    char[] block = new char[4];
                    // Each input int yields two output chars, so two ints give four chars. The
                    // length argument must not exceed this size, or new String throws
                    // IndexOutOfBoundsException.
                    char[] output = new char[(input.length << 1)];
                    // Because of the clone, whatever BlockCipher.rotate does to roundKeys stays
                    // local to this call and the shared keys field is the same at the next call.
                    int[] roundKeys = (int[]) keys.clone();
                    BlockCipher.position = 0;
                    // Each pass reads input[position + 1], so input needs an even number of ints.
                    // With an odd count the last pass throws ArrayIndexOutOfBoundsException.
                    while (BlockCipher.position < input.length) {
                        block[0] = (char) (input[BlockCipher.position] >> 16);
                        block[1] = (char) input[BlockCipher.position];
                        block[2] = (char) (input[BlockCipher.position + 1] >> 16);
                        block[3] = (char) input[BlockCipher.position + 1];
                        // The high and low chars put back together give the original int. For
                        // example, 0x00010002 splits into 1 and 2, and (1 << 16) + 2 = 65538.
                        BlockCipher.left = (block[0] << 16) + block[1];
                        BlockCipher.right = (block[2] << 16) + block[3];
                        // rotate is applied to the key copy once before and once after each block,
                        // so later blocks in the same call see roundKeys in a different state from
                        // the first one.
                        BlockCipher.rotate(roundKeys);
                        // Each round XORs left with the next key, mixes round(left) into right and
                        // swaps the halves. The rounds use indices 0 to 15 and the final whitening
                        // uses 16 and 17, so roundKeys needs at least 18 entries.
                        for (int step = 0; step < 16; step++) {
                            BlockCipher.left ^= roundKeys[step];
                            BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                            int swap = BlockCipher.left;
                            BlockCipher.left = BlockCipher.right;
                            BlockCipher.right = swap;
                        }
                        // Swapping once more cancels the swap from the sixteenth round, so the
                        // halves are in place before the whitening keys are applied.
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                        BlockCipher.right ^= roundKeys[16];
                        BlockCipher.left ^= roundKeys[17];
                        int leftValue = BlockCipher.left;
                        int rightValue = BlockCipher.right;
                        // The unsigned shift >>> keeps a negative left value from filling the high
                        // char with sign bits, and the casts to char keep the low 16 bits.
                        block[0] = (char) (BlockCipher.left >>> 16);
                        block[1] = (char) BlockCipher.left;
                        block[2] = (char) (BlockCipher.right >>> 16);
                        block[3] = (char) BlockCipher.right;
                        BlockCipher.rotate(roundKeys);
                        // position advances by two ints per block, so output index position << 1
                        // moves by four chars: position 0 fills 0..3 and position 2 fills 4..7.
                        output[BlockCipher.position << 1] = block[0];
                        output[(BlockCipher.position << 1) + 1] = block[1];
                        output[(BlockCipher.position << 1) + 2] = block[2];
                        output[(BlockCipher.position << 1) + 3] = block[3];
                        BlockCipher.position += 2;
                    }
                    // Only the first length chars are returned, so any output beyond the requested
                    // length is dropped.
                    str = new String(output, 0, length);
                }
                return str;
            }
        };
        // Equivalent to (sequence + 101) % 128.
        phase = ((sequence ^ 101) + ((sequence & 101) << 1)) % 128;
        return r0;
    }

    private static Runnable createDisconnectedTask(final PaymentServiceListener listener) {
        // Reports the lost terminal connection as onError with POS_COMM_DISCONNECTED. It goes to
        // any non-null listener, not only contactless ones.
        Runnable r0 = new Runnable() {
            private static int state = 0;
            // decode subtracts this value from every char.
            private static int key = 107;
            private static int index = 1;

            @Override
            public final void run() {
                // The parity of index + 37 is checked inside the try, so whatever that branch
                // throws is logged by the catch below.
                int next = index + 37;
                state = next % 128;
                try {
                    if ((next % 2) != 0) {
                        SDKController.getInstance().getSDKServiceState();
                        SDKServiceState sdkServiceState = SDKServiceState.STATE_INITIALIZED;
                        throw null;
                    }
                    SDKController.getInstance().getSDKServiceState();
                    SDKServiceState sdkServiceState = SDKServiceState.STATE_INITIALIZED;
                    // A null listener returns here before index is advanced and before anything is
                    // logged.
                    if (listener == null) {
                        PaymentCallbacks.getEmptyText();
                        return;
                    }
                    index = (state + 61) % 128;
                    int shift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    EventLogger.log(decode(shift, "", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 3, true, 181 - (android.os.Process.myPid() >> 22)).intern(), decode(5 - (ViewConfiguration.getLongPressTimeout() >> 16), "", 11 - (KeyEvent.getMaxKeyCode() >> 16), true, 177 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                    // The error message is decoded again on every run and passed with the code to
                    // PaymentErrors.create.
                    listener.onError(PaymentErrors.create(PaymentServiceErrorCode.POS_COMM_DISCONNECTED, decode(ExpandableListView.getPackedPositionChild(0L) + 10, "", android.os.Process.getGidForName("") + 73, true, ExpandableListView.getPackedPositionChild(0L) + 199).intern()));
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    float length = PointF.length(0.0f, 0.0f);
                    EventLogger.log(decode(4 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), "", View.resolveSize(0, 0) + 4, true, TextUtils.getOffsetBefore("", 0) + 181).intern(), decode((ViewConfiguration.getScrollBarSize() >> 8) + 11, "", Color.argb(0, 0, 0, 0) + 13, false, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 176).intern());
                }
            }

            // Shifts each char by offset minus key, rotates the result left by shift and
            // optionally reverses it. For example, input char 'A' (65) with offset 181 gives 65 +
            // 181 - 107 = 139.
            private static String decode(int shift, String str, int length, boolean reverse, int offset) {
                char[] input = str != null ? str.toCharArray() : null;
                // CharCipherState.position, current and shift are static fields, so the whole
                // transform runs under CharCipherState.lock.
                synchronized (CharCipherState.lock) {
                    char[] chars = new char[length];
                    for (CharCipherState.position = 0; CharCipherState.position < length; CharCipherState.position++) {
                        // Reads input[position] for every position below length, so str must have
                        // at least length chars. A null str throws NullPointerException as soon as
                        // length is positive.
                        CharCipherState.current = input[CharCipherState.position];
                        chars[CharCipherState.position] = (char) (CharCipherState.current + offset);
                        chars[CharCipherState.position] = (char) (chars[CharCipherState.position] - key);
                    }
                    // Rotates left by shift, which must not exceed length. For example, "abcde"
                    // with shift 2 becomes "cdeab".
                    if (shift > 0) {
                        CharCipherState.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // The first shift chars of the copy go to the tail of chars.
                        System.arraycopy(copy, 0, chars, length - CharCipherState.shift, CharCipherState.shift);
                        // The remaining length - shift chars move up to the front.
                        System.arraycopy(copy, CharCipherState.shift, chars, 0, length - CharCipherState.shift);
                    }
                    // Reversal comes after the rotation, and the order matters: "abcde" rotated by
                    // 2 and then reversed gives "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        for (CharCipherState.position = 0; CharCipherState.position < length; CharCipherState.position++) {
                            reversed[CharCipherState.position] = chars[(length - CharCipherState.position) - 1];
                        }
                        chars = reversed;
                    }
                    return new String(chars);
                }
            }
        };
        // Equivalent to (phase + 125) % 128.
        sequence = ((phase ^ 125) + ((phase & 125) << 1)) % 128;
        return r0;
    }

    private static Runnable createCompletionTask(final PaymentServiceListener listener) {
        // The callback logic is in CompletionTask; this factory only creates it and updates
        // sequence to (phase + 77) % 128.
        Runnable runnable = new CompletionTask(listener);
        sequence = (phase + 77) % 128;
        return runnable;
    }

    private static Runnable createNotInitializedTask(final PaymentServiceListener listener) {
        // Reports PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED through onError to any non-null listener
        // and ignores null.
        Runnable r0 = new Runnable() {
            private static int state = 1;
            private static long key = 2944464142448232222L;
            // Mixed into every output char of decode together with key and mask.
            private static int salt;
            private static char mask;
            private static int index = 0;

            @Override
            public final void run() {
                // This update happens before the try, so it takes effect even when the listener
                // throws.
                index = (state + 77) % 128;
                try {
                    if (listener != null) {
                        EventLogger.log(decode(ViewConfiguration.getMaximumFlingVelocity() >> 16, "", (char) (Gravity.getAbsoluteGravity(0, 0) + 17686), "", "").intern(), decode(-1 - TextUtils.lastIndexOf("", '0', 0, 0), "", (char) (ViewConfiguration.getScrollBarSize() >> 8), "", "").intern());
                        listener.onError(PaymentErrors.create(PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED, decode(ViewConfiguration.getEdgeSlop() >> 16, "", (char) (56390 - ExpandableListView.getPackedPositionGroup(0L)), "", "").intern()));
                    } else {
                        PaymentCallbacks.getEmptyText();
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    String tag = decode((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, "", (char) (Color.green(0) + 17686), "", "").intern();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    EventLogger.log(tag, decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1557948622, "", (char) (18096 - Drawable.resolveOpacity(0, 0)), "", "").intern());
                }
                state = (index + 21) % 128;
            }

            // A multiply-with-carry generator over four 16-bit seed and carry slots produces one
            // keystream char per input char, and each input char is XORed with it and with the
            // masks.
            private static String decode(int adjust, String input, char seedMask, String carry, String seed) {
                char[] seedChars = seed != null ? seed.toCharArray() : null;
                char[] carryChars = carry != null ? carry.toCharArray() : null;
                char[] inputChars = input != null ? input.toCharArray() : null;
                synchronized (CipherState2.lock) {
                    // seed and carry are cloned so each call starts from the caller's values. Both
                    // need at least four chars, because indices up to 3 are read.
                    char[] seeds = (char[]) seedChars.clone();
                    char[] carries = (char[]) carryChars.clone();
                    // seedMask only changes the first seed, and through the generator it affects
                    // every char produced after it.
                    seeds[0] = (char) (seedMask ^ seeds[0]);
                    // Compound assignment narrows to char, so only the low 16 bits of adjust are
                    // added. An adjust of 65537 adds 1, for example.
                    carries[2] += (char) adjust;
                    int length = inputChars.length;
                    char[] output = new char[length];
                    for (CipherState2.position = 0; CipherState2.position < length; CipherState2.position++) {
                        // The indices cycle with period 4: p = 0 uses carry 2 and slot 3, p = 1
                        // uses 3 and 0, p = 2 uses 0 and 1, and p = 3 uses 1 and 2.
                        int carryIndex = (CipherState2.position + 2) % 4;
                        int slot = (CipherState2.position + 3) % 4;
                        // Taking the result modulo 65535 keeps the new value below 65535, so it
                        // fits in a char.
                        CipherState2.value = (char) ((seeds[CipherState2.position % 4] * 32718 + carries[carryIndex]) % 65535);
                        // The carry is computed from seeds[slot] before the next line overwrites
                        // it. Swapping the two lines would base the carry on the new seed.
                        carries[slot] = (char) ((seeds[slot] * 32718 + carries[carryIndex]) / 65535);
                        seeds[slot] = CipherState2.value;
                        // key is a long, and the casts keep only the low 16 bits of the combined
                        // XOR for the output char.
                        output[CipherState2.position] = (char) (int) (seeds[slot] ^ inputChars[CipherState2.position] ^ key ^ salt ^ mask);
                    }
                    return new String(output);
                }
            }
        };
        // Equivalent to (phase + 83) % 128.
        sequence = (((phase | 83) << 1) - (phase ^ 83)) % 128;
        return r0;
    }

    private static Runnable createMessageTask(String message, PaymentServiceListener paymentServiceListener) {
        // The constructor takes the listener first and the message second, the reverse of this
        // factory's parameters.
        Runnable runnable = new MessageTask(paymentServiceListener, message);
        // By the identity sequence is (phase + 39) % 128, and its parity is checked only after the
        // task exists.
        sequence = (((phase | 39) << 1) - (phase ^ 39)) % 128;
        if ((sequence % 2) == 0) throw null;
        return runnable;
    }

    private static Runnable createErrorTask(final PaymentServiceListener listener, final PaymentServiceErrorCode paymentServiceErrorCode, final String message) {
        // Passes the caller's error code and message, unchanged, to onError on any non-null
        // listener.
        Runnable r0 = new Runnable() {
            private static int state = 1;
            private static int index = 0;
            private static int[] keys = {};

            @Override
            public final void run() {
                // state is taken from index + 69 before the try, so it advances however the rest
                // of run ends.
                int next = index + 69;
                state = next % 128;
                try {
                    if ((next % 2) == 0) {
                        throw null;
                    }
                    if (listener == null) {
                        PaymentCallbacks.getEmptyText();
                    } else {
                        // index is rewritten here from state, and the tail of run then recomputes
                        // index from state + 9.
                        index = (state + 67) % 128;
                        PaymentCallbacks.getEmptyText();
                        EventLogger.log(decode(new int[]{}, 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), decode(new int[]{}, 10 - View.resolveSize(0, 0)).intern());
                        // The code and message are the values captured when notifyError was
                        // called, not values read at run time.
                        listener.onError(PaymentErrors.create(paymentServiceErrorCode, message));
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    EventLogger.log(decode(new int[]{}, 4 - KeyEvent.getDeadChar(0, 0)).intern(), decode(new int[]{}, (android.os.Process.myPid() >> 22) + 11).intern());
                }
                // Runs after both the try and the catch, since the catch here does not return.
                int last = state + 9;
                index = last % 128;
                if ((last % 2) != 0) {
                    throw null;
                }
            }

            // The same Feistel transform as in createInterruptedTask, driven by this anonymous
            // class's own keys field.
            private static String decode(int[] input, int length) {
                String str;
                synchronized (BlockCipher.lock) {
                    char[] block = new char[4];
                    char[] output = new char[(input.length << 1)];
                    int[] roundKeys = (int[]) keys.clone();
                    BlockCipher.position = 0;
                    while (BlockCipher.position < input.length) {
                        block[0] = (char) (input[BlockCipher.position] >> 16);
                        block[1] = (char) input[BlockCipher.position];
                        block[2] = (char) (input[BlockCipher.position + 1] >> 16);
                        block[3] = (char) input[BlockCipher.position + 1];
                        BlockCipher.left = (block[0] << 16) + block[1];
                        BlockCipher.right = (block[2] << 16) + block[3];
                        BlockCipher.rotate(roundKeys);
                        for (int step = 0; step < 16; step++) {
                            BlockCipher.left ^= roundKeys[step];
                            BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                            int swap = BlockCipher.left;
                            BlockCipher.left = BlockCipher.right;
                            BlockCipher.right = swap;
                        }
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                        BlockCipher.right ^= roundKeys[16];
                        BlockCipher.left ^= roundKeys[17];
                        int leftValue = BlockCipher.left;
                        int rightValue = BlockCipher.right;
                        block[0] = (char) (BlockCipher.left >>> 16);
                        block[1] = (char) BlockCipher.left;
                        block[2] = (char) (BlockCipher.right >>> 16);
                        block[3] = (char) BlockCipher.right;
                        BlockCipher.rotate(roundKeys);
                        output[BlockCipher.position << 1] = block[0];
                        output[(BlockCipher.position << 1) + 1] = block[1];
                        output[(BlockCipher.position << 1) + 2] = block[2];
                        output[(BlockCipher.position << 1) + 3] = block[3];
                        BlockCipher.position += 2;
                    }
                    str = new String(output, 0, length);
                }
                return str;
            }
        };
        // Equivalent to sequence + 3, reduced modulo 128, with the parity of the unreduced sum
        // checked afterward.
        int next = sequence + 3;
        phase = next % 128;
        if ((next % 2) != 0) {
            throw new ArithmeticException();
        }
        return r0;
    }

    private static Runnable createNextTransactionTask(final PaymentServiceListener listener, final DeactivationStatus deactivationStatus, final DigitalizedCardStatus digitalizedCardStatus, final DigitalizedCard digitalizedCard) {
        // Sends onNextTransactionReady to whichever of the three listener interfaces the listener
        // implements, logging a decoded pair first.
        Runnable r0 = new Runnable() {
            private static int state = 0;
            private static int index = 1;
            private static char[] data = {};

            @Override
            public final void run() {
                try {
                    // The checks run in order, contactless then QR code then remote, so a listener
                    // that implements several interfaces gets only the first matching callback.
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        index = (state + 83) % 128;
                        EventLogger.log(decode(new int[]{}, "", false).intern(), decode(new int[]{}, "", true).intern());
                        ((ContactlessPaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else if (listener instanceof QRCodePaymentServiceListener) {
                        index = (state + 111) % 128;
                        EventLogger.log(decode(new int[]{}, "", false).intern(), decode(new int[]{}, "", false).intern());
                        ((QRCodePaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else if (listener instanceof RemotePaymentServiceListener) {
                        EventLogger.log(decode(new int[]{}, "", false).intern(), decode(new int[]{}, "", false).intern());
                        ((RemotePaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else {
                        // getMessage's result is discarded. A null deactivationStatus throws
                        // NullPointerException here, and the catch below logs it.
                        PaymentCallbacks.getEmptyText();
                        deactivationStatus.getMessage();
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    EventLogger.log(decode(new int[]{}, "", false).intern(), decode(new int[]{}, "", false).intern());
                    // This return skips the index update at the end, so index moves only after a
                    // normal run.
                    return;
                }
                index = (state + 23) % 128;
            }

            // Copies a slice of data, optionally rebuilds it from a running difference chosen by
            // the flag bytes, then rotates it, optionally reverses it, and subtracts a delta.
            private static String decode(int[] params, String flags, boolean reverse) {
                byte[] bytes;
                try {
                    bytes = flags != null ? flags.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    // The checked UnsupportedEncodingException is wrapped in an unchecked
                    // IllegalStateException, so decode declares no checked exception and the
                    // caller's catch of Throwable still sees it.
                    throw new IllegalStateException(e);
                }
                synchronized (ByteFlagDecryptor.lock) {
                    // params holds start, length, delta and shift in that order, so it needs at
                    // least four entries.
                    int start = params[0];
                    int length = params[1];
                    int delta = params[2];
                    int shift = params[3];
                    char[] source = data;
                    char[] chars = new char[length];
                    // start + length must not exceed data.length, or arraycopy throws
                    // IndexOutOfBoundsException.
                    System.arraycopy(source, start, chars, 0, length);
                    if (bytes != null) {
                        char[] decoded = new char[length];
                        char previous = 0;
                        for (ByteFlagDecryptor.position = 0; ByteFlagDecryptor.position < length; ByteFlagDecryptor.position++) {
                            // Each output char is twice the input char, plus 1 when its flag byte
                            // is 1, minus the previous output char. Inputs {3, 5} with flags {1,
                            // 0} give 7 and then 10 - 7 = 3. bytes needs at least length entries.
                            if (bytes[ByteFlagDecryptor.position] == 1) {
                                decoded[ByteFlagDecryptor.position] = (char) (((chars[ByteFlagDecryptor.position] << 1) + 1) - previous);
                            } else {
                                decoded[ByteFlagDecryptor.position] = (char) ((chars[ByteFlagDecryptor.position] << 1) - previous);
                            }
                            previous = decoded[ByteFlagDecryptor.position];
                        }
                        chars = decoded;
                    }
                    // Same left rotation as in createDisconnectedTask: with shift 2, "abcde"
                    // becomes "cdeab".
                    if (shift > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - shift, shift);
                        System.arraycopy(copy, shift, chars, 0, length - shift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        for (ByteFlagDecryptor.position = 0; ByteFlagDecryptor.position < length; ByteFlagDecryptor.position++) {
                            reversed[ByteFlagDecryptor.position] = chars[(length - ByteFlagDecryptor.position) - 1];
                        }
                        chars = reversed;
                    }
                    // The delta is subtracted last, after the rotation and the reversal, and only
                    // when it is positive.
                    if (delta > 0) {
                        for (ByteFlagDecryptor.position = 0; ByteFlagDecryptor.position < length; ByteFlagDecryptor.position++) {
                            chars[ByteFlagDecryptor.position] = (char) (chars[ByteFlagDecryptor.position] - params[2]);
                        }
                    }
                    return new String(chars);
                }
            }
        };
        // Equivalent to (sequence + 123) % 128.
        phase = (sequence + 123) % 128;
        return r0;
    }

    private static Runnable createNextReadyTask(final PaymentServiceListener listener, final DeactivationStatus deactivationStatus, final DigitalizedCardStatus digitalizedCardStatus, final DigitalizedCard digitalizedCard) {
        // Same three-way dispatch of onNextTransactionReady as createNextTransactionTask, with a
        // CharDecoder-based decode and its own key and data.
        Runnable r0 = new Runnable() {
            private static int state = 1;
            private static long key = 3373101731219744632L;
            private static int index = 0;
            private static char[] data = {};

            @Override
            public final void run() {
                // index is taken from state + 111 before the try, and its parity is checked
                // inside, so that branch's exception goes to the catch.
                int next = state + 111;
                index = next % 128;
                try {
                    if ((next % 2) != 0) {
                        throw null;
                    }
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        // Color.red(0) is 0, AudioTrack.getMaxVolume() is 1.0f and
                        // CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0, so the tag is
                        // decoded with start 0, mask 0 and length 4.
                        int red = Color.red(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        String tag = decode(red, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4).intern();
                        int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                        char mask = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 18501);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        EventLogger.log(tag, decode(start, mask, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 11).intern());
                        ((ContactlessPaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else if (listener instanceof QRCodePaymentServiceListener) {
                        // Only the QR branch and the remote branch write a counter before logging.
                        // The contactless branch leaves both as they were after the update at the
                        // top.
                        index = (state + 81) % 128;
                        String tag = decode(Color.alpha(0), (char) KeyEvent.getDeadChar(0, 0), 4 - KeyEvent.normalizeMetaState(0)).intern();
                        int start = 16 - (KeyEvent.getMaxKeyCode() >> 16);
                        char mask = (char) (53076 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        EventLogger.log(tag, decode(start, mask, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11).intern());
                        ((QRCodePaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else if (listener instanceof RemotePaymentServiceListener) {
                        // This writes state, not index, so the next run's state + 111 starts from
                        // this value.
                        state = (index + 85) % 128;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        String tag = decode((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 5).intern();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        EventLogger.log(tag, decode((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 28, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), View.resolveSize(0, 0) + 13).intern());
                        ((RemotePaymentServiceListener) listener).onNextTransactionReady(deactivationStatus, digitalizedCardStatus, digitalizedCard);
                    } else {
                        PaymentCallbacks.getEmptyText();
                    }
                } catch (Throwable th2) {
                    PaymentCallbacks.getEmptyText();
                    th2.getMessage();
                    String tag = decode(TextUtils.indexOf("", '0', 0, 0) + 1, (char) View.MeasureSpec.getMode(0), ExpandableListView.getPackedPositionType(0L) + 4).intern();
                    int start = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41;
                    char mask = (char) TextUtils.getCapsMode("", 0, 0);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    EventLogger.log(tag, decode(start, mask, 12 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern());
                }
            }

            // Same XOR decode as in createTransactionStartedTask, but it reads this class's own
            // data and key. start + length must stay within data.
            private static String decode(int start, char mask, int length) {
                String str;
                synchronized (CharDecoder.lock) {
                    char[] chars = new char[length];
                    for (CharDecoder.position = 0; CharDecoder.position < length; CharDecoder.position++) {
                        chars[CharDecoder.position] = (char) ((int) ((((long) data[CharDecoder.position + start]) ^ (CharDecoder.position * key)) ^ ((long) mask)));
                    }
                    str = new String(chars);
                }
                return str;
            }
        };
        // Equivalent to (phase + 17) % 128.
        sequence = (phase + 17) % 128;
        return r0;
    }

    private static Runnable createTransactionCompletedTask(final PaymentServiceListener listener, final TransactionContext transactionContext) {
        // Only a ContactlessPaymentServiceListener receives onTransactionCompleted with the
        // captured context. Null and all other listener types get no callback.
        Runnable r0 = new Runnable() {
            private static int index = 0;
            private static int state = 1;
            private static int[] keys = {};

            @Override
            public final void run() {
                try {
                    if (listener instanceof ContactlessPaymentServiceListener) {
                        // This two-int block decodes to four chars. complexToFraction(0, 0, 0) is
                        // 0, so the requested length is 4 and the tag uses all four.
                        int[] message = {482176997, 9997205};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        EventLogger.log(decode(message, (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 4).intern(), decode(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 12).intern());
                        ((ContactlessPaymentServiceListener) listener).onTransactionCompleted(transactionContext);
                    } else if (listener == null) {
                        PaymentCallbacks.getEmptyText();
                    } else {
                        PaymentCallbacks.getEmptyText();
                        state = (index + 37) % 128;
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    EventLogger.log(decode(new int[]{}, Color.blue(0) + 4).intern(), decode(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12).intern());
                    // This return skips the state update at the end, so state reflects only runs
                    // that finished normally.
                    return;
                }
                state = (index + 25) % 128;
            }

            // The same Feistel transform as the other BlockCipher helpers, using this class's keys
            // field.
            private static String decode(int[] input, int length) {
                String str;
                synchronized (BlockCipher.lock) {
                    char[] block = new char[4];
                    char[] output = new char[(input.length << 1)];
                    int[] roundKeys = (int[]) keys.clone();
                    BlockCipher.position = 0;
                    while (BlockCipher.position < input.length) {
                        block[0] = (char) (input[BlockCipher.position] >> 16);
                        block[1] = (char) input[BlockCipher.position];
                        block[2] = (char) (input[BlockCipher.position + 1] >> 16);
                        block[3] = (char) input[BlockCipher.position + 1];
                        BlockCipher.left = (block[0] << 16) + block[1];
                        BlockCipher.right = (block[2] << 16) + block[3];
                        BlockCipher.rotate(roundKeys);
                        for (int step = 0; step < 16; step++) {
                            BlockCipher.left ^= roundKeys[step];
                            BlockCipher.right = BlockCipher.round(BlockCipher.left) ^ BlockCipher.right;
                            int swap = BlockCipher.left;
                            BlockCipher.left = BlockCipher.right;
                            BlockCipher.right = swap;
                        }
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                        BlockCipher.right ^= roundKeys[16];
                        BlockCipher.left ^= roundKeys[17];
                        int leftValue = BlockCipher.left;
                        int rightValue = BlockCipher.right;
                        block[0] = (char) (BlockCipher.left >>> 16);
                        block[1] = (char) BlockCipher.left;
                        block[2] = (char) (BlockCipher.right >>> 16);
                        block[3] = (char) BlockCipher.right;
                        BlockCipher.rotate(roundKeys);
                        output[BlockCipher.position << 1] = block[0];
                        output[(BlockCipher.position << 1) + 1] = block[1];
                        output[(BlockCipher.position << 1) + 2] = block[2];
                        output[(BlockCipher.position << 1) + 3] = block[3];
                        BlockCipher.position += 2;
                    }
                    str = new String(output, 0, length);
                }
                return str;
            }
        };
        // Equivalent to (phase + 11) % 128, and the parity of sequence is checked only after the
        // task has been built.
        sequence = (((phase | 11) << 1) - (phase ^ 11)) % 128;
        if ((sequence % 2) == 0) throw null;
        return r0;
    }

    private static Runnable createErrorCodeTask(final PaymentServiceListener listener, final int i) {
        // Turns the captured int into an error through PaymentErrors.fromCode and sends it to
        // onError on any non-null listener.
        Runnable r0 = new Runnable() {
            private static long key = -1321341789380943266L;
            private static int state = 1;
            private static int index = 0;

            @Override
            public final void run() {
                // The parity of index + 15 is checked inside the try, so the exception in that
                // branch is caught and logged below.
                int next = index + 15;
                state = next % 128;
                try {
                    if ((next % 2) == 0) {
                        throw new NullPointerException();
                    } else if (listener != null) {
                        // ExpandableListView.getPackedPositionGroup(0L) is 0, so the tag decode
                        // gets seed 0.
                        String tag = decode("", ExpandableListView.getPackedPositionGroup(0L)).intern();
                        float length = PointF.length(0.0f, 0.0f);
                        EventLogger.log(tag, decode("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern());
                        // The code is mapped when the task runs on the main thread, not when
                        // notifyErrorCode is called.
                        listener.onError(PaymentErrors.fromCode(i));
                    } else {
                        PaymentCallbacks.getEmptyText();
                    }
                } catch (Throwable th) {
                    PaymentCallbacks.getEmptyText();
                    th.getMessage();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    EventLogger.log(decode("", complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1).intern(), decode("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
                }
                // Runs after the try and after the catch, reading index, which run itself never
                // writes.
                int last = index + 49;
                state = last % 128;
                if ((last % 2) == 0) throw null;
            }

            // Same decode as in createFirstTapTask, keyed by this class's own key field and also
            // guarded by CryptoTables.lock.
            private static String decode(String str, int seed) {
                char[] input = str != null ? str.toCharArray() : null;
                synchronized (CryptoTables.lock) {
                    char[] chars = CryptoTables.prepare(key, input, seed);
                    CryptoTables.position = 4;
                    while (CryptoTables.position < chars.length) {
                        CryptoTables.offset = CryptoTables.position - 4;
                        chars[CryptoTables.position] = (char) (int) (chars[CryptoTables.position] ^ chars[CryptoTables.position % 4] ^ CryptoTables.offset * key);
                        CryptoTables.position++;
                    }
                    return new String(chars, 4, chars.length - 4);
                }
            }
        };
        // Equivalent to (sequence + 19) % 128.
        phase = (((sequence | 19) << 1) - (sequence ^ 19)) % 128;
        return r0;
    }

    private static Runnable createContactlessTask() {
        // The listener is read from AidRegistry.instance when this task is built, which happens
        // only when postToMainThread finds no context.
        Runnable runnable = new ContactlessTask(AidRegistry.instance.getContactlessListener());
        // Equivalent to (sequence + 51) % 128, and its parity is tested after the task is created.
        phase = (((sequence | 51) << 1) - (sequence ^ 51)) % 128;
        if ((phase % 2) != 0) throw null;
        return runnable;
    }
}

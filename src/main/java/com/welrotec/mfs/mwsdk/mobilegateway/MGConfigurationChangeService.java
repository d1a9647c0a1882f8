/*
 * Runs as a JobIntentService that takes queued intents, reads a type extra and, depending on which
 * decoded type string it matches, passes a payload string to GatewayHandler.INSTANCE for
 * processing or parsing, or resets that handler. Every extra key and type string comes from
 * decodeString at run time, and the class, method and field names used by the lifecycle methods
 * come from decodeName, decodeLiteral, decodeBlob and decodeTable, with members fetched through
 * MethodLookup by numeric id. attachBaseContext and onCreate share static fields through those
 * ids: each check either reuses a saved four-slot state or builds and stores a new one with a
 * fresh reading, then compares the state's expected and actual slots. The static counters
 * guardIndex, guardState, phaseA and phaseB are stepped modulo 128 on most calls, and their parity
 * chooses between branches.
 */
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import app.com.brd.R;

import com.dev.ccm.presentation.ui.complaint.AddComplaintFragment$onViewCreated$lambda$4$$inlined$addTextChangedListener$default$2;
import com.welrotec.mfs.mwsdk.mobilegateway.exception.MGException;
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment.AddFeePaymentFragment$$ExternalSyntheticLambda0;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import reflect.CounterHolder;
import reflect.MethodLookup;

import org.json.JSONException;

import util.observable.MainThread;
import util.cardlist.GatewayHandler;
import util.secure.log.EventLogger;
import util.helper.text.decode.DecodeState4;

/**
 * service class for event of SDK configuration change
 */
public class MGConfigurationChangeService extends JobIntentService {
    /**
     * Character source for decodeName: each output position reads chars[offset + i], or
     * chars[offset - i] on the other parity branch, so a caller's offset and length must keep
     * those indices inside this array. initCharsTable fills it from the static initializer.
     */
    private static char[] chars;
    /**
     * Passed unchanged as the third long argument to the member that mixes each character in
     * decodeName, alongside the character value, its position and the caller's key; set once in
     * initCharsTable.
     */
    private static long boundary;
    /**
     * Checked first in decodeString, so while it is true the encoded-bytes path runs and charsMode
     * is never consulted. initState sets it to true on both of its branches.
     */
    private static boolean bytesMode;
    /**
     * Subtracted from every looked-up table entry in decodeString before the result is narrowed to
     * a char; initState picks one of two values by the parity of guardIndex + 111.
     */
    private static int shift;
    /**
     * Lookup table for decodeString; every index is an input unit plus or minus the caller's
     * offset, so that sum has to land inside the table.
     */
    private static char[] table;
    /**
     * Selects the char-array path of decodeString when bytesMode is false; initState clears it on
     * its even branch and leaves it true on the odd one.
     */
    private static boolean charsMode;
    /**
     * Paired with phaseB: most methods derive one from the other plus a constant modulo 128, and
     * the parity of some results decides which branch runs next.
     */
    private static int phaseA;
    /**
     * Byte source for decodeLiteral, read from position offset * 4 + 4 upward.
     */
    private static final byte[] bytesG;
    private static final int keyF;
    /**
     * Written by decodeName from decodeState + 113 and read at the start of the next call to
     * derive decodeState; the parity of the sum computed inside decodeName chooses forward or
     * backward reading of chars.
     */
    private static int decodeIndex;
    /**
     * Set once per decodeName call from decodeIndex + 11 and not changed inside that call's loops,
     * so every iteration of one call takes the same branch.
     */
    private static int decodeState;
    /**
     * Byte source for decodeTable; onCreate also reads single entries of it to form the arguments
     * for those calls.
     */
    private static final byte[] bytesC;
    private static final int keyE;
    /**
     * Byte source for decodeBlob; the call sites also read its entries at indices 7, 9, 10, 33 and
     * 34 directly to form decodeBlob's arguments.
     */
    private static final byte[] bytesA;
    private static final int keyB;
    /**
     * Step counter worked together with guardState: each method adds a constant to one, stores the
     * sum modulo 128 in the other, and sometimes branches on the sum's parity.
     */
    private static int guardIndex;
    /**
     * Counterpart of guardIndex; starts at 1 while guardIndex starts at 0.
     */
    private static int guardState;
    /**
     * Read only in the static initializer, where initIndex + 21 sets initCounter and its parity
     * decides the last branch there.
     */
    private static int initIndex;
    private static int initCounter;
    private static final String TAG;
    /**
     * Starts at 1 and is reassigned from phaseA at the end of the static initializer, before any
     * instance method can run.
     */
    private static int phaseB;

    static {
        MGConfigurationChangeService.phaseB = 1;
        bytesG = new byte[]{};
        keyF = 191;
        decodeIndex = 0;
        decodeState = 1;
        bytesC = new byte[]{};
        keyE = 149;
        bytesA = new byte[]{};
        keyB = 210;
        guardIndex = 0;
        guardState = 1;
        initIndex = 0;
        initCounter = 1;
        // Order matters here: chars and boundary must exist before any decodeName call, and
        // initState must set table, shift and both mode flags before decodeString runs; both
        // happen before an instance method is reached.
        MGConfigurationChangeService.initCharsTable();
        // initState reads guardIndex, which was set to 0 a few lines above; 0 + 111 is odd, so it
        // takes the branch that keeps charsMode true and it also writes 111 into guardState.
        MGConfigurationChangeService.initState();
        TAG = "MGConfigurationChangeService";
        // phaseA still holds its default 0 at this point, so phaseB becomes 15.
        MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 15) % 128;
        // initIndex is 0, so step is 21: initCounter becomes 21 and the odd step skips the branch
        // below.
        int step = initIndex + 21;
        initCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 50 / 0;
        }
    }

    /**
     * Static entry point that callers use to queue an intent for this service: it forwards to
     * JobIntentService.enqueueWork with this class and job id 110, stepping the guard and phase
     * counters before and after that call.
     */
    public static void enqueueWork(Context context, Intent intent) {
        int zero = 2 % 2;
        int step = guardIndex + 5;
        guardState = step % 128;
        int stepParity = step % 2;
        MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 83) % 128;
        // JobIntentService expects one job id per service class, so 110 has to match every other
        // enqueue for this class; the queued intent is later delivered to onHandleWork on a
        // background thread.
        MGConfigurationChangeService.enqueueWork(context, MGConfigurationChangeService.class, 110, intent);
        int next = MGConfigurationChangeService.phaseB + 45;
        MGConfigurationChangeService.phaseA = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException();
        }
        int last = guardIndex + 61;
        guardState = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Called when the service is started through startService; it makes sure the shared MainThread
     * holder has a context before any work is handled and returns START_STICKY.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int zero = 2 % 2;
        int step = guardState + 33;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            super.onStartCommand(intent, flags, startId);
            MainThread.getInstance()
                    .getContext();
            throw null;
        }
        // The superclass call runs before the context check and its return value is discarded, so
        // this method's own START_STICKY is what the system receives.
        super.onStartCommand(intent, flags, startId);

        // The application context is stored only when MainThread holds none, so a context set
        // elsewhere is left in place, and the stored object is the application context rather than
        // this service.
        if (MainThread.getInstance()
                .getContext() == null) {
            int next = guardIndex + 75;
            guardState = next % 128;
            int nextParity = next % 2;
            MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 3) % 128;
            MainThread.getInstance()
                    .setContext(getApplicationContext());
            MGConfigurationChangeService.phaseA = (MGConfigurationChangeService.phaseB + 35) % 128;
        }

        int last = guardState + 29;
        guardIndex = last % 128;
        int lastParity = last % 2;
        // START_STICKY asks the system to recreate the service after it is killed, passing a null
        // intent when no start is pending.
        return START_STICKY;
    }

    /**
     * Handle configuration changed event
     */
    @Override
    public void onHandleWork(Intent intent) {
        // Each branch below looks up its extra keys and type strings through decodeString, whose
        // offset argument is built from a platform value so that it comes to 127 for the usual
        // readings. At most one branch acts per intent, because the first match returns and the
        // other two are joined by else-if.
        int zero = 2 % 2;
        int step = guardState + 61;
        guardIndex = step % 128;
        int stepParity = step % 2;
        // The sign of the timeout, -1, 0 or 1, is added to 126, so a positive timeout gives offset
        // 127.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String broadcastKey = MGConfigurationChangeService.decodeString(null, null, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, "").intern();
        // Same sign rule on CPU time: 128 minus 1 gives 127 once the process has used any CPU
        // time. The tag and message reach EventLogger before the intent is examined, so every
        // delivered intent is logged.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        EventLogger.log(broadcastKey, MGConfigurationChangeService.decodeString(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern());
        // getKeyRepeatTimeout() >> 16 is 0 for any timeout below 65536 ms, so the key offset is
        // 127; getStringExtra returns null when the extra is absent.
        String broadType = intent.getStringExtra(MGConfigurationChangeService.decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "")
                .intern());
        // A null type skips this block, and the two later checks also test for null, so an intent
        // without the type extra does nothing after logging.
        if (broadType != null) {
            MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 15) % 128;
            // getMaximumFlingVelocity() >> 16 is 0 for velocities under 65536, keeping the offset
            // at 127; equalsIgnoreCase makes the type match case-insensitive.
            if (broadType.equalsIgnoreCase(MGConfigurationChangeService.decodeString(null, null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, "")
                    .intern())) {
                int match = guardIndex + 15;
                guardState = match % 128;
                int matchParity = match % 2;
                MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 49) % 128;
                // AndroidCharacter.getMirror returns '0' unchanged because it has no mirrored
                // form, so the payload key offset is 48 + 79 = 127.
                String payload = intent.getStringExtra(MGConfigurationChangeService.decodeString(null, null, AndroidCharacter.getMirror('0') + 79, "")
                        .intern());
                // A missing payload skips processing, and the return below still ends the method,
                // so the later type checks never run once this type has matched.
                if (payload != null) {
                    int check = guardIndex + 39;
                    guardState = check % 128;
                    if (check % 2 == 0) {
                        int length = payload.length();
                        int trap = 67 / 0;
                        if (length <= 0) {
                            return;
                        }
                    } else if (payload.length() <= 0) {
                        return;
                    }
                    GatewayHandler.INSTANCE.process(payload);
                }
                return;
            }
        }
        // Second type: getWindowTouchSlop() >> 8 is 0 for slops below 256 pixels, which keeps the
        // offset at 127.
        if (broadType != null && broadType.equalsIgnoreCase(MGConfigurationChangeService.decodeString(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "")
                .intern())) {
            MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 47) % 128;
            // complexToFraction with data 0 yields 0.0, so its sign adds nothing and the payload
            // key offset stays 127.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String payload = intent.getStringExtra(MGConfigurationChangeService.decodeString(null, null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "")
                    .intern());
            if (payload != null) {
                MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 83) % 128;
                // parse may throw JSONException or MGException; both are printed to the stack
                // trace and swallowed, so a malformed payload still lets the job finish normally.
                if (payload.length() > 0) {
                    try {
                        GatewayHandler.INSTANCE.parse(payload);
                        return;
                    } catch (JSONException e) {
                        e.getMessage();
                        e.printStackTrace();
                        return;
                    } catch (MGException e) {
                        e.getMessage();
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } else if (broadType != null && intent.getStringExtra(MGConfigurationChangeService.decodeString(null, null, 127 - Drawable.resolveOpacity(0, 0), "")
                .intern())
                .equalsIgnoreCase(MGConfigurationChangeService.decodeString(null, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, "")
                        .intern())) {
            // Both parity branches call GatewayHandler.INSTANCE.reset exactly once; only the phase
            // arithmetic around the call differs.
            int dispatch = guardIndex + 47;
            guardState = dispatch % 128;
            int next;
            if (dispatch % 2 == 0) {
                // When phaseA lies in 0..127, phaseA >>> 24 is 0, so phaseB becomes 0 on this
                // branch.
                MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA >>> 24) % 18392;
                GatewayHandler.INSTANCE.reset();
                // Java masks an int shift distance to its low five bits, so << 117 shifts by 21;
                // with phaseB at 0 the result, and with it the new phaseA, is 0.
                next = (MGConfigurationChangeService.phaseB << 117) / 23071;
            } else {
                MGConfigurationChangeService.phaseB = (MGConfigurationChangeService.phaseA + 113) % 128;
                GatewayHandler.INSTANCE.reset();
                next = (MGConfigurationChangeService.phaseB + 51) % 128;
            }
            MGConfigurationChangeService.phaseA = next;
        }
    }

    /**
     * Decodes a name from the character table through reflected helpers.
     */
    private static void decodeName(int offset, int length, char key, Object[] out) {
        // Builds out[0] in two passes over one CounterHolder: the first fills values with one
        // mixed long per position, the second narrows each long to a char. Three members are
        // fetched by id through MethodLookup: one turns a char into a long, one mixes that long
        // with position, boundary and key, and one advances counter.index. Exceptions from the
        // reflected calls are unwrapped to their cause and rethrown unchanged through rethrow.
        try {
            int zero = 2 % 2;
            CounterHolder counter = new CounterHolder();
            // One slot per output character; a length of 0 skips both loop bodies and yields a
            // string of length 0, while a negative length throws NegativeArraySizeException here.
            long[] values = new long[length];
            counter.index = 0;
            // On the first call decodeIndex is 0, so decodeState becomes 11 and the branch test
            // below sees 11 + 113 = 124, an even sum that selects the forward read chars[offset +
            // position].
            int step = decodeIndex + 11;
            decodeState = step % 128;
            int stepParity = step % 2;
            while (true) {
                Throwable failure;
                decode: {
                    // The second pass starts only once the counter has reached length;
                    // counter.index is reset to 0 so the same holder can walk the decoded array.
                    if (counter.index >= length) {
                        char[] decoded = new char[length];
                        counter.index = 0;
                        while (true) {
                            if (counter.index >= length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            // Casting the long to int and then to char keeps only its low 16 bits.
                            decoded[counter.index] = (char) (int) values[counter.index];
                            try {
                                Object[] args = {counter, counter};
                                // The advance member is looked up by id and resolved from offset,
                                // length and key only when that lookup returns null. With usual
                                // platform values every call site passes the same triple for this
                                // id, 414, 10 and 0; here the length is 9 plus the sign of a
                                // positive timeout.
                                Object member = MethodLookup.getCached(-1087935850);
                                if (member == null) {
                                    int memberOffset = TextUtils.indexOf("", "", 0, 0) + 414;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int memberLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 9;
                                    char memberKey = (char) TextUtils.getOffsetBefore("", 0);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 21696264, false,
                                            decodeLiteral(first, second, (byte) (second - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) member).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure here leaves the inner loop with the throwable held in
                                // failure; it is unwrapped after the labelled block.
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // decodeState stays the same on every iteration of one call, so this
                        // parity test fixes one read direction for the whole string: odd reads
                        // chars[offset - position], even reads chars[offset + position].
                        int branch = decodeState + 113;
                        decodeIndex = branch % 128;
                        if (branch % 2 != 0) {
                            int position = counter.index;
                            char encoded = chars[offset - position];
                            long charValue;
                            try {
                                // The char is boxed as an int to match the int parameter the
                                // member is resolved with, and its result has to be a Long for the
                                // cast below.
                                Object[] args = {(int) encoded};
                                Object member = MethodLookup.getCached(-723015336);
                                if (member == null) {
                                    // Color.argb(0, 0, 0, 0) is 0 and TextUtils.indexOf on an
                                    // empty string returns -1, so this site passes 112, 6 and key
                                    // 0, the same triple the even branch computes for this id.
                                    int memberOffset = Color.argb(0, 0, 0, 0) + 112;
                                    int memberLength = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char memberKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1787546822, false,
                                            decodeLiteral(first, second, (byte) second), new Class[]{int.class});
                                }
                                charValue = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable thrown) {
                                // On this branch a reflective failure is unwrapped at once: an
                                // InvocationTargetException's cause is thrown, and anything else
                                // is thrown as it is.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long positionValue = position;
                            long boundaryValue = MGConfigurationChangeService.boundary;
                            long mixed;
                            try {
                                // Arguments are filled from the last slot down but end up in
                                // parameter order: character value, position, boundary, key.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = boundaryValue;
                                args[1] = positionValue;
                                args[0] = charValue;
                                Object member = MethodLookup.getCached(-1106379734);
                                if (member == null) {
                                    // resolveOpacity(0, 0) is 0, so the mixing member is resolved
                                    // with offset 535, and with length 3 when the pressed-state
                                    // duration is below 65536.
                                    int memberOffset = 535 - Drawable.resolveOpacity(0, 0);
                                    int memberLength = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char memberKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 6396340, false,
                                            decodeLiteral(first, second, (byte) (second - 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixed = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Each position is written exactly once, before the advance call moves
                            // the counter on.
                            values[position] = mixed;
                            try {
                                Object[] args = {counter, counter};
                                Object member = MethodLookup.getCached(-1087935850);
                                if (member == null) {
                                    int memberOffset = (android.os.Process.myPid() >> 22) + 414;
                                    int memberLength = 10 - (android.os.Process.myTid() >> 22);
                                    char memberKey = (char) (-1 - MotionEvent.axisFromString(""));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 21696264, false,
                                            decodeLiteral(first, second, (byte) (second - 2)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) member).invoke(null, args);
                                // continue goes back to the length check; the loop ends only when
                                // the advance member has moved counter.index up to length.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Even branch, reached when decodeState + 113 is even: reads the source
                        // forward from offset.
                        int position = counter.index;
                        char encoded = chars[offset + position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object member = MethodLookup.getCached(-723015336);
                            if (member == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // A positive zoom timeout gives 1 + 111 = 112, and Color.rgb(0, 0,
                                // 0) is 0xFF000000, so -16777216 minus it gives key 0.
                                int memberOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 111;
                                int memberLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                                char memberKey = (char) (-16777216 - Color.rgb(0, 0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1787546822, false,
                                        decodeLiteral(first, second, (byte) second), new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Unlike the odd branch, failures here break out to the labelled block
                            // and are unwrapped there, which ends the method with the same
                            // exception.
                            failure = thrown;
                            break decode;
                        }
                        long positionValue = position;
                        long boundaryValue = MGConfigurationChangeService.boundary;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = boundaryValue;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object member = MethodLookup.getCached(-1106379734);
                            if (member == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // A positive maximum volume and a positive uptime give 535 and 3,
                                // matching the odd branch's triple for this id.
                                int memberOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 534;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int memberLength = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                // getPackedPositionChild(0L) is -1 because packed position 0
                                // denotes a group, so the key is -1 - (-1) = 0.
                                char memberKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 6396340, false,
                                        decodeLiteral(first, second, (byte) (second - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        values[position] = mixed;
                        try {
                            Object[] args = {counter, counter};
                            Object member = MethodLookup.getCached(-1087935850);
                            if (member == null) {
                                int memberOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 414;
                                // The same -1 gives length 10, and getPackedPositionGroup(0L)
                                // gives key 0, matching the other call sites for this id.
                                int memberLength = ExpandableListView.getPackedPositionChild(0L) + 11;
                                char memberKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                member = MethodLookup.resolve(memberOffset, memberLength, memberKey, 21696264, false,
                                        decodeLiteral(first, second, (byte) (second - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Reflected calls wrap what the target throws in InvocationTargetException; its
                // cause, when present, is what the caller receives.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable throwable) {
            // rethrow passes every throwable on without wrapping it, checked ones included.
            throw rethrow(throwable);
        }
    }

    /**
     * Calls the superclass teardown on either parity branch and steps guardIndex, guardState,
     * phaseA and phaseB around it; nothing else held by the service is released here.
     */
    @Override
    public void onDestroy() {
        int zero = 2 % 2;
        int step = guardState + 73;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            int scaled = MGConfigurationChangeService.phaseA * 8;
            // The shift distance is masked to its low five bits, so << 23470 shifts by 14.
            MGConfigurationChangeService.phaseB = scaled << 23470;
            super.onDestroy();
            if (scaled >> 5 == 0) {
                throw null;
            }
        } else {
            int next = MGConfigurationChangeService.phaseA + 123;
            MGConfigurationChangeService.phaseB = next % 128;
            super.onDestroy();
            if (next % 2 == 0) {
                throw null;
            }
        }
        int after = guardIndex + 7;
        guardState = after % 128;
        int afterParity = after % 2;
        int current = MGConfigurationChangeService.phaseB;
        int result;
        if (afterParity == 0) {
            current += 65;
            // After masking, >>> 20502 shifts by 22, so any non-negative current below 4194304
            // yields 0.
            result = current >>> 20502;
        } else {
            current += 31;
            result = current % 128;
        }
        MGConfigurationChangeService.phaseA = result;
    }

    /**
     * Decodes a string through the character table.
     */
    private static String decodeString(int[] codes, String text, int offset, String encoded) {
        try {
            String decode;

            // ISO-8859-1 turns each char into one byte, with chars above 0xFF becoming '?'; Java
            // bytes are signed, so units of 0x80 and above arrive as negative values before offset
            // is added.
            byte[] encodedBytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] textChars = text != null ? text.toCharArray() : null;

            // DecodeState4 keeps the loop index and length in static fields, so the lock stops two
            // threads from sharing that cursor; table and shift are copied into locals under the
            // same lock.
            synchronized (DecodeState4.LOCK) {
                char[] lookup = MGConfigurationChangeService.table;
                int delta = MGConfigurationChangeService.shift;
                if (MGConfigurationChangeService.bytesMode) {
                    DecodeState4.length = encodedBytes.length;
                    char[] decoded = new char[DecodeState4.length];
                    // Worked example for bytesMode: a byte of 5 with offset 127 reads table[132],
                    // and shift is subtracted from that entry before the narrowing cast.
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        decoded[DecodeState4.index] = (char) (lookup[encodedBytes[((DecodeState4.length - 1) - DecodeState4.index)] + offset] - delta);
                    }
                    decode = new String(decoded);
                } else if (MGConfigurationChangeService.charsMode) {
                    DecodeState4.length = textChars.length;
                    char[] decoded = new char[DecodeState4.length];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        // Worked example for charsMode: a char of 200 with offset 127 reads
                        // table[73]; the codes path below follows the same rule.
                        decoded[DecodeState4.index] = (char) (lookup[textChars[((DecodeState4.length - 1) - DecodeState4.index)] - offset] - delta);
                    }
                    decode = new String(decoded);
                } else {
                    DecodeState4.length = codes.length;
                    char[] decoded = new char[DecodeState4.length];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        decoded[DecodeState4.index] = (char) (lookup[codes[((DecodeState4.length - 1) - DecodeState4.index)] - offset] - delta);
                    }
                    decode = new String(decoded);
                }
            }
            return decode;
        } catch (Throwable throwable) {
            // UnsupportedEncodingException from getBytes and any index error leave through rethrow
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Attaches the base context, then runs two checks whose static fields, fetched by id, are
     * shared with onCreate's third and first checks. Each check either reuses a saved four-slot
     * state or builds one through a reflected builder and stores it with a fresh reading from a
     * decoded reader method, then compares the state's expected and actual slots. A match on the
     * second check ends the method. Reflective failures are unwrapped and rethrown through
     * rethrow.
     */
    @Override
    public void attachBaseContext(Context base) {
        try {
            int zero = 2 % 2;
            int step = guardState + 35;
            guardIndex = step % 128;
            int stepParity = step % 2;
            // ContextWrapper accepts a base context only once and getBaseContext stays null until
            // this call, so it comes before anything else the service does.
            super.attachBaseContext(base);
            // Field id 1517853624 holds a reading shifted right by 11, written by the build path
            // below and by onCreate's third check.
            Object shiftedField = MethodLookup.getCached(1517853624);
            if (shiftedField == null) {
                int memberOffset = 153 - TextUtils.indexOf("", '0', 0, 0);
                int memberLength = 6 - Color.green(0);
                char memberKey = (char) (62043 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte first = (byte) bytesA[10];
                byte second = (byte) first;
                Object[] memberName = new Object[1];
                decodeBlob(first, second, (byte) second, memberName);
                shiftedField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -468386266, false, (String) memberName[0], null);
            }
            long shifted = ((Field) shiftedField).getLong(null);
            // ActivityThread.currentApplication is fetched reflectively for the running
            // Application; its package name, target SDK version and the localized text of string
            // resources supply decodeName's offsets, lengths and keys, so changing any of them
            // changes the decoded names. codePointAt(8) also requires a package name of at least
            // nine characters.
            int sourceOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 98;
            int sourceLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 14;
            char sourceKey = (char) (KeyEvent.keyCodeFromString("") + 48686);
            Object[] sourceName = new Object[1];
            decodeName(sourceOffset, sourceLength, sourceKey, sourceName);
            // Class.forName on the decoded name; a wrong name ends in ClassNotFoundException,
            // which is passed on through rethrow.
            Class<?> sourceClass = Class.forName((String) sourceName[0]);
            int readerOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 14;
            int readerLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 21;
            char readerKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(R.string._19_extended)
                    .substring(0, 11).codePointAt(9) - 101);
            Object[] readerName = new Object[1];
            decodeName(readerOffset, readerLength, readerKey, readerName);
            // The decoded reader is a no-argument static method returning a Long; its value is the
            // current reading used in the window test below.
            long current = ((Long) sourceClass.getDeclaredMethod((String) readerName[0]).invoke(null)).longValue();
            // Field id 773617335 holds the full reading that was stored when the state was last
            // built.
            Object rawField = MethodLookup.getCached(773617335);
            if (rawField == null) {
                int memberOffset = 154 - TextUtils.indexOf("", "");
                int memberLength = Color.alpha(0) + 6;
                char memberKey = (char) (62043 - TextUtils.getOffsetBefore("", 0));
                byte[] source = bytesA;
                byte first = (byte) source[34];
                byte second = (byte) source[9];
                Object[] memberName = new Object[1];
                decodeBlob(first, second, (byte) second, memberName);
                rawField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1871703255, false, (String) memberName[0], null);
            }
            Throwable failure;
            checks: {
                Object[] state;
                // Reuse the stored state while the stored values still match the current reading
                if (shifted == current - (((Field) rawField).getLong(null) << 53 >>> 53) >> 11) {
                    // Reuse path; the layout here is [0] expected, [1] entries, [2] seed, [3]
                    // actual.
                    int verified = guardState + 59;
                    guardIndex = verified % 128;
                    int verifiedParity = verified % 2;
                    Object stateField = MethodLookup.getCached(1951580141);
                    if (stateField == null) {
                        int memberOffset = 154 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int memberLength = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char memberKey = (char) (62043
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte first = bytesA[10];
                        byte second = (byte) first;
                        Object[] memberName = new Object[1];
                        decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                        stateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -901850509, false, (String) memberName[0], null);
                    }
                    // The saved int boxes are copied into new ones rather than reused, so the
                    // saved arrays are not changed here; only the seed slot receives a new value.
                    Object[] saved = (Object[]) ((Field) stateField).get(null);
                    state = new Object[4];
                    int[] expected = (int[]) (state[0] = new int[1]);
                    state[2] = new int[1];
                    int[] actual = (int[]) (state[3] = new int[1]);
                    int savedExpected = ((int[]) saved[0])[0];
                    int savedActual = ((int[]) saved[3])[0];
                    String[] savedEntries = (String[]) saved[1];
                    expected[0] = savedExpected;
                    actual[0] = savedActual;
                    state[1] = savedEntries;
                    int keyboard = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getResources().getConfiguration().keyboard;
                    // The seed mixes the configuration's keyboard type into constants, then three
                    // xorshift steps with shifts 13, 17 and 5 spread its bits before it is stored
                    // in slot 2.
                    int seed = 320119319 + (~(keyboard | 0xea963ce9) | 0xea225c81) * -465
                            + (0xea963ce9 | ~(0xea225c81 | keyboard)) * 930 + (keyboard | 0xeab67ce9) * 465 - 872715797;
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) state[2])[0] = folded ^ folded << 5;
                } else {
                    // Build path, taken when the current reading is outside the stored window.
                    // Class and method names come from decodeName with inputs from string
                    // resources and the package name; the decoded method takes this service as an
                    // Object and returns an int hash.
                    int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.account_statement).substring(0, 17).codePointAt(12) - 64;
                    int classLength = 16 - TextUtils.indexOf("", "");
                    char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.password).substring(0, 8).codePointAt(3) - 115);
                    Object[] className = new Object[1];
                    decodeName(classOffset, classLength, classKey, className);
                    Class<?> hashClass = Class.forName((String) className[0]);
                    int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 42;
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.terms_amp_conditions).substring(5, 6).length() + 15;
                    char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(4) - 99);
                    Object[] methodName = new Object[1];
                    decodeName(methodOffset, methodLength, methodKey, methodName);
                    int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = -872715797;
                        arguments[1] = 0;
                        arguments[0] = hash;
                        // Builder id 657497009 takes the hash, 0 and a constant and returns the
                        // new four-slot state; onCreate's third check calls the same builder with
                        // a different constant.
                        Object builder = MethodLookup.getCached(657497009);
                        if (builder == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int memberOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 153;
                            int memberLength = View.MeasureSpec.getSize(0) + 6;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char memberKey = (char) (62044 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte[] source = bytesA;
                            byte first = (byte) (source[33] - 1);
                            byte second = (byte) -source[7];
                            Object[] memberName = new Object[1];
                            decodeBlob(first, (byte) 51, second, memberName);
                            builder = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1721958865, false, (String) memberName[0],
                                    new Class[]{int.class, int.class, int.class});
                        }
                        state = (Object[]) ((Method) builder).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        // A builder failure skips the rest of both checks and is unwrapped after
                        // the checks block.
                        failure = thrown;
                        break checks;
                    }
                    Object stateField = MethodLookup.getCached(1951580141);
                    if (stateField == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int memberOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 154;
                        int memberLength = Color.alpha(0) + 6;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char memberKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 62043);
                        byte first = bytesA[10];
                        byte second = (byte) first;
                        Object[] memberName = new Object[1];
                        decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                        stateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -901850509, false, (String) memberName[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    long refreshed;
                    // A fresh reading is taken after building rather than reusing current, so the
                    // window starts from the moment the state was stored.
                    try {
                        int readerClassOffset = android.os.Process.myPid() >> 22;
                        int readerClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.exo_item_list).substring(0, 4).length() + 18;
                        char readerClassKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 48675);
                        Object[] readerClassName = new Object[1];
                        decodeName(readerClassOffset, readerClassLength, readerClassKey, readerClassName);
                        Class<?> readerClass = Class.forName((String) readerClassName[0]);
                        int readerMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) - 24;
                        int readerMethodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 21;
                        char readerMethodKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] readerMethodName = new Object[1];
                        decodeName(readerMethodOffset, readerMethodLength, readerMethodKey, readerMethodName);
                        refreshed = ((Long) readerClass.getDeclaredMethod((String) readerMethodName[0]).invoke(null)).longValue();
                    } catch (Exception thrown) {
                        // Any reflective failure here surfaces as a RuntimeException with no
                        // message and no cause.
                        throw new RuntimeException();
                    }
                    Long refreshedValue = refreshed;
                    Object rawUpdate = MethodLookup.getCached(773617335);
                    if (rawUpdate == null) {
                        int memberOffset = 154 - TextUtils.indexOf("", "");
                        int memberLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                        char memberKey = (char) (62043 - TextUtils.indexOf("", "", 0, 0));
                        byte[] source = bytesA;
                        byte first = (byte) source[34];
                        byte second = (byte) source[9];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        rawUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1871703255, false, (String) memberName[0], null);
                    }
                    ((Field) rawUpdate).set(null, refreshedValue);
                    Long refreshedShifted = refreshed >> 11;
                    Object shiftedUpdate = MethodLookup.getCached(1517853624);
                    if (shiftedUpdate == null) {
                        int memberOffset = TextUtils.lastIndexOf("", '0', 0) + 155;
                        int memberLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char memberKey = (char) (62042
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte first = (byte) bytesA[10];
                        byte second = (byte) first;
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        shiftedUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, -468386266, false, (String) memberName[0], null);
                    }
                    ((Field) shiftedUpdate).set(null, refreshedShifted);
                }
                // The comparison uses whichever state was chosen above; equal expected and actual
                // lead to a new seed in a local copy and then on to the second check.
                int stateActual = ((int[]) state[3])[0];
                int stateExpected = ((int[]) state[0])[0];
                if (stateExpected == stateActual) {
                    Object[] copy = new Object[4];
                    int[] copyExpected = (int[]) (copy[0] = new int[1]);
                    copy[2] = new int[1];
                    int[] copyActual = (int[]) (copy[3] = new int[1]);
                    // The copy's seed slot comes from the previous seed plus a term built from a
                    // string resource's substring length, passed through the same xorshift steps.
                    int previousSeed = ((int[]) state[2])[0];
                    int expectedValue = ((int[]) state[0])[0];
                    int actualValue = ((int[]) state[3])[0];
                    String[] entries = (String[]) state[1];
                    copyExpected[0] = expectedValue;
                    copyActual[0] = actualValue;
                    copy[1] = entries;
                    int salt = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.instant_qr_sign_up_translated).substring(7, 8).length() + 767140048;
                    int invertedSalt = ~salt;
                    int seed = previousSeed + ((~(0x19bff8df | invertedSalt) | ~(0xffdfdfe7 | salt)) * 988 - 1440049593
                            + (~(salt | 0x192bf85f) | 0x940080 | ~(invertedSalt | 0xffdfdfe7)) * 988);
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) copy[2])[0] = folded ^ folded << 5;
                } else {
                    // On a mismatch the entries, when present, are gathered into a list before the
                    // statement below runs.
                    List<String> collected = new ArrayList<>();
                    String[] entries = (String[]) state[1];
                    if (entries != null) {
                        int position = 0;
                        while (position < entries.length) {
                            collected.add(entries[position]);
                            position++;
                            int next = guardState + 101;
                            guardIndex = next % 128;
                            int nextParity = next % 2;
                        }
                    }
                    // Always divides by zero once the check has failed
                    Toast.makeText(null, stateExpected / ((stateExpected - 1) * stateExpected % 2), 0).show();
                    Object[] copy = new Object[4];
                    int[] copyExpected = (int[]) (copy[0] = new int[1]);
                    copy[2] = new int[1];
                    int[] copyActual = (int[]) (copy[3] = new int[1]);
                    int previousSeed = ((int[]) state[2])[0];
                    int expectedValue = ((int[]) state[0])[0];
                    int actualValue = ((int[]) state[3])[0];
                    String[] copiedEntries = (String[]) state[1];
                    copyExpected[0] = expectedValue;
                    copyActual[0] = actualValue;
                    copy[1] = copiedEntries;
                    int identityHashCode = System.identityHashCode(this);
                    int seed = previousSeed + (-724724211 + (~identityHashCode | 0x10820a8) * 1324
                            + (~(identityHashCode | 0xd16931ae) | ~(0x2f0aaeb9 | identityHashCode)) * -1324 - 711105158);
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) copy[2])[0] = folded ^ folded << 5;
                }
                // Second check: field id -338145834 acts as a marker, and only the value -1 sends
                // the code to the build path. onCreate's first check reads the same id.
                Object counterField = MethodLookup.getCached(-338145834);
                if (counterField == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int memberOffset = 215 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int memberLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char memberKey = (char) (TextUtils.getTrimmedLength("") + 56909);
                    byte[] source = bytesA;
                    byte first = (byte) source[34];
                    byte second = (byte) source[9];
                    Object[] memberName = new Object[1];
                    decodeBlob(first, second, (byte) second, memberName);
                    counterField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1437870152, false, (String) memberName[0], null);
                }
                Object[] secondState;
                // Reuse layout for this state: [0] seed, [1] expected, [2] entries, [3] actual,
                // which differs from the first check's layout.
                if (((Field) counterField).getLong(null) != -1L) {
                    Object secondStateField = MethodLookup.getCached(-1766191418);
                    if (secondStateField == null) {
                        int memberOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 214;
                        int memberLength = 6 - View.MeasureSpec.getSize(0);
                        char memberKey = (char) (56909 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte[] source = bytesA;
                        byte first = (byte) (source[33] - 1);
                        byte second = (byte) -source[7];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, (byte) 51, second, memberName);
                        secondStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 685140824, false, (String) memberName[0], null);
                    }
                    Object[] saved = (Object[]) ((Field) secondStateField).get(null);
                    secondState = new Object[4];
                    secondState[0] = new int[1];
                    int[] expected = (int[]) (secondState[1] = new int[1]);
                    int[] actual = (int[]) (secondState[3] = new int[1]);
                    int savedExpected = ((int[]) saved[1])[0];
                    int savedActual = ((int[]) saved[3])[0];
                    String[] savedEntries = (String[]) saved[2];
                    expected[0] = savedExpected;
                    actual[0] = savedActual;
                    secondState[2] = savedEntries;
                    // The new seed starts from the low 32 bits of elapsed realtime, then takes the
                    // same 13, 17 and 5 xorshift steps.
                    int realtime = (int) SystemClock.elapsedRealtime();
                    int invertedRealtime = ~realtime;
                    int seed = 1695228687 + (~(0x26c54031 | realtime) | 0x402607be) * 672
                            + (~(realtime | 0x402607be) | ~(0xd93abfce | invertedRealtime)) * -672
                            + (~(0xbfd9f841 | invertedRealtime) | 0x4022078e) * 672 + 1981902183;
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) secondState[0])[0] = folded ^ folded << 5;
                } else {
                    // Build path: decodes a class and an int-returning hash method as the first
                    // check does, then creates a guard object from constructor id 1968734317 with
                    // one int argument.
                    int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1;
                    int classLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                    char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.log_out).substring(3, 4).codePointAt(0) - 32);
                    Object[] className = new Object[1];
                    decodeName(classOffset, classLength, classKey, className);
                    Class<?> hashClass = Class.forName((String) className[0]);
                    int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.bank_acc_details_translated).substring(4, 5).codePointAt(0) + 21;
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.daily_qr_transaction_limit).substring(20, 21).codePointAt(0) - 16;
                    char methodKey = (char) Drawable.resolveOpacity(0, 0);
                    Object[] methodName = new Object[1];
                    decodeName(methodOffset, methodLength, methodKey, methodName);
                    int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    Object guard;
                    try {
                        Object[] arguments = {-411316198};
                        Object constructor = MethodLookup.getCached(1968734317);
                        // The constructor is resolved with a null name, unlike the field and
                        // method lookups, which pass a decoded one.
                        guard = ((Constructor) (constructor == null
                                ? MethodLookup.resolve(208 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                6 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -885725709, false, null,
                                new Class[]{int.class}) : constructor)).newInstance(arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // buildState on the imported listener class receives the hash, 0, the guard, a
                    // constant and false, and returns the four-slot state stored below.
                    secondState = AddComplaintFragment$onViewCreated$lambda$4$$inlined$addTextChangedListener$default$2.buildState(hash,
                            0, guard, 1981902183, false);
                    Object secondStateField = MethodLookup.getCached(-1766191418);
                    if (secondStateField == null) {
                        int memberOffset = KeyEvent.keyCodeFromString("") + 214;
                        int memberLength = TextUtils.indexOf("", "") + 6;
                        char memberKey = (char) (ImageFormat.getBitsPerPixel(0) + 56910);
                        byte[] source = bytesA;
                        byte first = (byte) (source[33] - 1);
                        byte second = (byte) -source[7];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, (byte) 51, second, memberName);
                        secondStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 685140824, false, (String) memberName[0], null);
                    }
                    ((Field) secondStateField).set(null, secondState);
                    long refreshed;
                    try {
                        int readerClassOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().length() - 11;
                        int readerClassLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 14;
                        char readerClassKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 48650);
                        Object[] readerClassName = new Object[1];
                        decodeName(readerClassOffset, readerClassLength, readerClassKey, readerClassName);
                        Class<?> readerClass = Class.forName((String) readerClassName[0]);
                        int readerMethodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.fraud_prevention_btn_title).substring(0, 8).codePointAt(5) - 1563;
                        int readerMethodLength = View.MeasureSpec.getSize(0) + 15;
                        char readerMethodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 11);
                        Object[] readerMethodName = new Object[1];
                        decodeName(readerMethodOffset, readerMethodLength, readerMethodKey, readerMethodName);
                        refreshed = ((Long) readerClass.getDeclaredMethod((String) readerMethodName[0]).invoke(null)).longValue();
                    } catch (Exception thrown) {
                        throw new RuntimeException();
                    }
                    Long refreshedValue = refreshed;
                    // Field id -478793479 receives the full reading and the marker field receives
                    // reading >> 11, so the marker leaves -1 unless the reading lies between -2048
                    // and -1.
                    Object rawUpdate = MethodLookup.getCached(-478793479);
                    if (rawUpdate == null) {
                        int memberOffset = TextUtils.indexOf("", '0', 0) + 215;
                        int memberLength = 54 - AndroidCharacter.getMirror('0');
                        char memberKey = (char) (56908 - TextUtils.indexOf("", '0', 0, 0));
                        byte first = (byte) bytesA[10];
                        byte second = (byte) first;
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        rawUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1562006887, false, (String) memberName[0], null);
                    }
                    ((Field) rawUpdate).set(null, refreshedValue);
                    Long refreshedShifted = refreshed >> 11;
                    Object counterUpdate = MethodLookup.getCached(-338145834);
                    if (counterUpdate == null) {
                        int memberOffset = 213 - TextUtils.lastIndexOf("", '0');
                        int memberLength = 6 - (android.os.Process.myTid() >> 22);
                        char memberKey = (char) (56909 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte[] source = bytesA;
                        byte first = (byte) source[34];
                        byte second = (byte) source[9];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        counterUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1437870152, false, (String) memberName[0], null);
                    }
                    ((Field) counterUpdate).set(null, refreshedShifted);
                }
                // In this layout slot 3 holds actual and slot 1 holds expected.
                int secondActual = ((int[]) secondState[3])[0];
                int secondExpected = ((int[]) secondState[1])[0];
                // On a match the method ends here after seeding a local copy; the seed uses the
                // volume of stream 3, which is AudioManager.STREAM_MUSIC.
                if (secondExpected == secondActual) {
                    Object[] secondCopy = new Object[4];
                    secondCopy[0] = new int[1];
                    int[] copyExpected = (int[]) (secondCopy[1] = new int[1]);
                    int[] copyActual = (int[]) (secondCopy[3] = new int[1]);
                    int previousSeed = ((int[]) secondState[0])[0];
                    int expectedValue = ((int[]) secondState[1])[0];
                    int actualValue = ((int[]) secondState[3])[0];
                    String[] entries = (String[]) secondState[2];
                    copyExpected[0] = expectedValue;
                    copyActual[0] = actualValue;
                    secondCopy[2] = entries;
                    int streamVolume = ((AudioManager) ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getSystemService("audio"))
                            .getStreamVolume(3);
                    int invertedVolume = ~streamVolume;
                    int seed = previousSeed + (-289414017 + (~(invertedVolume | 0x36a3f046) | (~(0xcfb8a856 | invertedVolume) | 0x4407a9)) * 464
                            + (0xcffcafff | streamVolume) * -464 + (~(streamVolume | 0x36a3f046) | 0x4407a9) * 464);
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) secondCopy[0])[0] = folded ^ folded << 5;
                    return;
                }
                // On a mismatch the entries are walked from a start of 0 or 1 chosen by parity,
                // stepping by 57 or by 1 per entry as the guard counters alternate.
                List<String> collected = new ArrayList<>();
                String[] secondEntries = (String[]) secondState[2];
                if (secondEntries != null) {
                    int start = guardState + 27;
                    guardIndex = start % 128;
                    int position;
                    if (start % 2 != 0) {
                        position = 1;
                    } else {
                        position = 0;
                    }
                    while (position < secondEntries.length) {
                        int next = guardIndex + 5;
                        guardState = next % 128;
                        if (next % 2 == 0) {
                            collected.add(secondEntries[position]);
                            position += 57;
                            continue;
                        }
                        collected.add(secondEntries[position]);
                        position++;
                    }
                }
                // Reads out of bounds once the check has failed
                int[] trap = new int[secondExpected];
                int lastIndex = secondExpected - 1;
                trap[lastIndex] = 1;
                Toast.makeText(null, trap[secondExpected * lastIndex % 2 - 1], 1).show();
                Object[] secondCopy = new Object[4];
                secondCopy[0] = new int[1];
                int[] copyExpected = (int[]) (secondCopy[1] = new int[1]);
                int[] copyActual = (int[]) (secondCopy[3] = new int[1]);
                int previousSeed = ((int[]) secondState[0])[0];
                int expectedValue = ((int[]) secondState[1])[0];
                int actualValue = ((int[]) secondState[3])[0];
                String[] copiedEntries = (String[]) secondState[2];
                copyExpected[0] = expectedValue;
                copyActual[0] = actualValue;
                secondCopy[2] = copiedEntries;
                int myTid = android.os.Process.myTid();
                int seed = previousSeed + (-1755967785 + (~(0xc0fdb315 | myTid) | 0x27004800) * 104
                        + ~(~myTid | 0x3feaffef) * -104 + (myTid | 0x27e8fb05) * 104);
                int shuffled = seed << 13 ^ seed;
                int folded = shuffled ^ shuffled >>> 17;
                ((int[]) secondCopy[0])[0] = folded ^ folded << 5;
                return;
            }
            // Reached only when the first check's builder or the second check's guard constructor
            // failed; the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Handle on create service event
     */
    @Override
    public void onCreate() {
        // Runs four checks in a fixed order, each gating the next, and the superclass onCreate
        // runs only after all four pass, at the end of the fourth. A mismatch in the second or
        // third check ends the method with a RuntimeException carrying the expected value. The
        // reader class and method names are decoded once here and reused for every reading below.
        try {
            int zero = 2 % 2;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive on a running device, so the offset is 1 - 1 = 0.
            int sourceOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // Shared cursor for the entry-copy loops on the failure paths; each of those paths
            // ends by throwing, so at most one loop uses it per call.
            int index = 0;
            int sourceLength = ((Context) activityThread.getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                    .getApplicationInfo().targetSdkVersion - 14;
            char sourceKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.daily_qr_transaction_limit).substring(20, 21).codePointAt(0) + 48654);
            Object[] sourceName = new Object[1];
            decodeName(sourceOffset, sourceLength, sourceKey, sourceName);
            String sourceClassName = (String) sourceName[0];
            // Offsets, lengths and keys here come from the localized text of string resources and
            // from targetSdkVersion, so changing those resources or the target SDK changes the
            // decoded reader names.
            int readerOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(R.string.payment_settings)
                    .substring(0, 16).codePointAt(12) - 83;
            int readerLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(R.string.isp_bill_translated)
                    .substring(3, 4).codePointAt(0) - 17;
            char readerKey = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 36);
            Object[] readerName = new Object[1];
            decodeName(readerOffset, readerLength, readerKey, readerName);
            String readerMethodName = (String) readerName[0];
            // First check: same marker and state ids as attachBaseContext's second check. A
            // service's attachBaseContext runs before its onCreate, so a state that method built
            // and marked is reused here.
            Object counterField = MethodLookup.getCached(-338145834);
            if (counterField == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int memberOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 214;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int memberLength = 5 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char memberKey = (char) (56910 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                byte[] source = bytesA;
                byte first = (byte) source[34];
                byte second = (byte) source[9];
                Object[] memberName = new Object[1];
                decodeBlob(first, second, (byte) second, memberName);
                counterField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1437870152, false, (String) memberName[0], null);
            }
            Throwable failure;
            checks: {
                Object[] state;
                // Reuse layout: [0] seed, [1] expected, [2] entries, [3] actual; the seed slot is
                // refreshed from this service's identity hash.
                if (((Field) counterField).getLong(null) != -1L) {
                    Object stateField = MethodLookup.getCached(-1766191418);
                    if (stateField == null) {
                        int memberOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 214;
                        int memberLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                        char memberKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 56909);
                        byte[] source = bytesA;
                        byte first = (byte) (source[33] - 1);
                        byte second = (byte) -source[7];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, (byte) 51, second, memberName);
                        stateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 685140824, false, (String) memberName[0], null);
                    }
                    Object[] saved = (Object[]) ((Field) stateField).get(null);
                    state = new Object[4];
                    state[0] = new int[1];
                    int[] expected = (int[]) (state[1] = new int[1]);
                    int[] actual = (int[]) (state[3] = new int[1]);
                    int savedExpected = ((int[]) saved[1])[0];
                    int savedActual = ((int[]) saved[3])[0];
                    String[] savedEntries = (String[]) saved[2];
                    expected[0] = savedExpected;
                    actual[0] = savedActual;
                    state[2] = savedEntries;
                    int identityHashCode = System.identityHashCode(this);
                    int invertedHash = ~identityHashCode;
                    int seed = 863031804 + (identityHashCode | 0x1a8fa53) * -859
                            + (~(identityHashCode | 0xfeffb7ef) | ~(0x1a8fa53 | invertedHash)) * 859
                            + (~(0x9abdb263 | invertedHash) | 0x6442058c) * 859 - 1753761477;
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) state[0])[0] = folded ^ folded << 5;
                } else {
                    // getMinimumFlingVelocity() >> 16 is 0 for usual velocities and
                    // TextUtils.indexOf on an empty string returns -1, giving offset 37 and length
                    // 16.
                    int classOffset = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int classLength = 15 - TextUtils.indexOf("", '0', 0, 0);
                    char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] className = new Object[1];
                    decodeName(classOffset, classLength, classKey, className);
                    Class<?> hashClass = Class.forName((String) className[0]);
                    int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 17;
                    int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 5;
                    char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.menu_mobile_topup).substring(6, 7).codePointAt(0) - 10);
                    Object[] methodName = new Object[1];
                    decodeName(methodOffset, methodLength, methodKey, methodName);
                    int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this)).intValue();
                    Object guard;
                    try {
                        Object[] arguments = {1499687220};
                        Object constructor = MethodLookup.getCached(1968734317);
                        // Same guard constructor id as in attachBaseContext, but created with a
                        // different int argument.
                        guard = ((Constructor) (constructor == null
                                ? MethodLookup.resolve(208 - View.MeasureSpec.getMode(0),
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), -885725709, false, null,
                                new Class[]{int.class}) : constructor)).newInstance(arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // buildState on the imported lambda class returns the new state from the hash,
                    // 0, the guard, a constant and false.
                    state = AddFeePaymentFragment$$ExternalSyntheticLambda0.buildState(hash, 0,
                            guard, -1753761477, false);
                    Object stateField = MethodLookup.getCached(-1766191418);
                    if (stateField == null) {
                        int memberOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 214;
                        int memberLength = AndroidCharacter.getMirror('0') - 42;
                        float maxVolume = AudioTrack.getMaxVolume();
                        char memberKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56908);
                        byte[] source = bytesA;
                        byte first = (byte) (source[33] - 1);
                        byte second = (byte) -source[7];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, (byte) 51, second, memberName);
                        stateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 685140824, false, (String) memberName[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    long refreshed;
                    try {
                        // The reading uses the names decoded at the top of the method; a failure
                        // becomes a RuntimeException without a cause.
                        refreshed = ((Long) Class.forName(sourceClassName).getDeclaredMethod(readerMethodName).invoke(null)).longValue();
                    } catch (Exception thrown) {
                        throw new RuntimeException();
                    }
                    Long refreshedValue = refreshed;
                    Object rawField = MethodLookup.getCached(-478793479);
                    if (rawField == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int memberOffset = 215 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int memberLength = 6 - Color.argb(0, 0, 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        char memberKey = (char) (56909 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte first = (byte) bytesA[10];
                        byte second = (byte) first;
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        rawField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1562006887, false, (String) memberName[0], null);
                    }
                    ((Field) rawField).set(null, refreshedValue);
                    Long refreshedShifted = refreshed >> 11;
                    Object counterUpdate = MethodLookup.getCached(-338145834);
                    if (counterUpdate == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int memberOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 213;
                        int memberLength = 6 - View.getDefaultSize(0, 0);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char memberKey = (char) (56910
                                - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
                        byte[] source = bytesA;
                        byte first = (byte) source[34];
                        byte second = (byte) source[9];
                        Object[] memberName = new Object[1];
                        decodeBlob(first, second, (byte) second, memberName);
                        counterUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1437870152, false, (String) memberName[0], null);
                    }
                    ((Field) counterUpdate).set(null, refreshedShifted);
                }
                int stateActual = ((int[]) state[3])[0];
                int stateExpected = ((int[]) state[1])[0];
                // A match seeds a local copy from the process id and moves on to the second check.
                if (stateExpected == stateActual) {
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] copyExpected = (int[]) (copy[1] = new int[1]);
                    int[] copyActual = (int[]) (copy[3] = new int[1]);
                    int previousSeed = ((int[]) state[0])[0];
                    int expectedValue = ((int[]) state[1])[0];
                    int actualValue = ((int[]) state[3])[0];
                    String[] entries = (String[]) state[2];
                    copyExpected[0] = expectedValue;
                    copyActual[0] = actualValue;
                    copy[2] = entries;
                    int myPid = android.os.Process.myPid();
                    int invertedPid = ~myPid;
                    int masked = ~(invertedPid | 0x2d672a13);
                    int seed = previousSeed + (740221531
                            + (~(0xc67be223 | invertedPid) | 0x29040810 | ~(0xd298d5ec | invertedPid) | ~(0x3de73fdf | myPid)) * -84
                            + (~(myPid | 0xd298d5ec) | 0x39841ddc | masked) * -84 + (0xc218c020 | masked) * 84);
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) copy[0])[0] = folded ^ folded << 5;
                } else {
                    List<String> collected = new ArrayList<>();
                    String[] entries = (String[]) state[2];
                    if (entries != null) {
                        int start = guardState + 55;
                        guardIndex = start % 128;
                        int position;
                        if (start % 2 != 0) {
                            position = 1;
                        } else {
                            position = 0;
                        }
                        while (position < entries.length) {
                            int next = guardState + 101;
                            guardIndex = next % 128;
                            if (next % 2 != 0) {
                                collected.add(entries[position]);
                                position += 42;
                                continue;
                            }
                            collected.add(entries[position]);
                            position++;
                        }
                    }
                    // Always divides by zero once the check has failed
                    Toast.makeText(null, stateExpected / ((stateExpected - 1) * stateExpected % 2), 0).show();
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] copyExpected = (int[]) (copy[1] = new int[1]);
                    int[] copyActual = (int[]) (copy[3] = new int[1]);
                    int previousSeed = ((int[]) state[0])[0];
                    int expectedValue = ((int[]) state[1])[0];
                    int actualValue = ((int[]) state[3])[0];
                    String[] copiedEntries = (String[]) state[2];
                    copyExpected[0] = expectedValue;
                    copyActual[0] = actualValue;
                    copy[2] = copiedEntries;
                    int ringerMode = ((AudioManager) ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getSystemService("audio"))
                            .getRingerMode();
                    int seed = previousSeed + (1115636709 + (~ringerMode | 0x106b6000) * 1324
                            + (~(ringerMode | 0x507f664f) | ~(0x166be1a0 | ringerMode)) * -1324 + 957842442);
                    int shuffled = seed << 13 ^ seed;
                    int folded = shuffled ^ shuffled >>> 17;
                    ((int[]) copy[0])[0] = folded ^ folded << 5;
                    int after = guardState + 67;
                    guardIndex = after % 128;
                    int afterParity = after % 2;
                }
                // Second check: field id -431205255 is its marker, again with -1 meaning no state
                // is stored yet.
                Object limitField = MethodLookup.getCached(-431205255);
                if (limitField == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int memberOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 385;
                    int memberLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    char memberKey = (char) (5196 - TextUtils.getCapsMode("", 0, 0));
                    byte[] source = bytesA;
                    byte first = (byte) source[34];
                    byte second = (byte) source[9];
                    Object[] memberName = new Object[1];
                    decodeBlob(first, second, (byte) second, memberName);
                    limitField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1478504935, false, (String) memberName[0], null);
                }
                Throwable innerFailure;
                inner: {
                    Object[] secondState;
                    // Reuse layout for this state: [0] entries, [1] expected, [2] actual, [3]
                    // seed.
                    if (((Field) limitField).getLong(null) != -1L) {
                        Object secondStateField = MethodLookup.getCached(515606891);
                        if (secondStateField == null) {
                            int memberOffset = 386 - View.MeasureSpec.getMode(0);
                            int memberLength = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char memberKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 5196);
                            byte first = bytesA[10];
                            byte second = (byte) first;
                            Object[] memberName = new Object[1];
                            decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                            secondStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1596461835, false, (String) memberName[0], null);
                        }
                        Object[] saved = (Object[]) ((Field) secondStateField).get(null);
                        secondState = new Object[4];
                        int[] expected = (int[]) (secondState[1] = new int[1]);
                        int[] actual = (int[]) (secondState[2] = new int[1]);
                        secondState[3] = new int[1];
                        int savedExpected = ((int[]) saved[1])[0];
                        int savedActual = ((int[]) saved[2])[0];
                        String[] savedEntries = (String[]) saved[0];
                        expected[0] = savedExpected;
                        actual[0] = savedActual;
                        // A new Random for each call seeds slot 3, so this seed differs between
                        // calls even when the saved state is the same.
                        int nextInt = new Random().nextInt();
                        int invertedRandom = ~nextInt;
                        int seed = 1193028759 + (~(0xfdefae41 | nextInt) | (~(invertedRandom | 0x3230d3ff) | 0xc0022400)) * 717
                                + (~(nextInt | 0x3230d3ff) | (~(invertedRandom | 0xfdefae41) | 0xc0022400)) * 717 - 155030186;
                        int shuffled = seed << 13 ^ seed;
                        int folded = shuffled ^ shuffled >>> 17;
                        ((int[]) secondState[3])[0] = folded ^ folded << 5;
                        secondState[0] = savedEntries;
                    } else {
                        // Build path: the hash method is decoded as before, but the builder class
                        // and its three-int method come from decodeTable over bytesC rather than
                        // from a MethodLookup id.
                        int classOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.link_unlink_account).substring(4, 5).length() + 36;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int classLength = 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        char classKey = (char) Color.red(0);
                        Object[] className = new Object[1];
                        decodeName(classOffset, classLength, classKey, className);
                        Class<?> hashClass = Class.forName((String) className[0]);
                        int methodOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.drateria_fourf_name).substring(0, 2).length() + 51;
                        int methodLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 96;
                        char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(R.string.wiz_top_up_translated).substring(0, 1).codePointAt(0)
                                - 87);
                        Object[] methodName = new Object[1];
                        decodeName(methodOffset, methodLength, methodKey, methodName);
                        int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                                .intValue();
                        try {
                            Object[] arguments = new Object[3];
                            arguments[2] = -155030186;
                            arguments[1] = 0;
                            arguments[0] = hash;
                            byte[] source = bytesC;
                            byte first = (byte) source[31];
                            byte second = (byte) source[18];
                            Object[] builderName = new Object[1];
                            decodeTable(first, (byte) (first | 0x56), second, builderName);
                            Class<?> builderClass = Class.forName((String) builderName[0]);
                            byte third = (byte) source[60];
                            byte fourth = (byte) source[18];
                            Object[] buildName = new Object[1];
                            // decodeTable returns 129 - count bytes, so with count 112 this method
                            // name has 17 characters.
                            decodeTable(third, (byte) 112, fourth, buildName);
                            secondState = (Object[]) builderClass.getMethod((String) buildName[0], int.class, int.class, int.class)
                                    .invoke(null, arguments);
                        } catch (Throwable thrown) {
                            innerFailure = thrown;
                            break inner;
                        }
                        Object secondStateField = MethodLookup.getCached(515606891);
                        if (secondStateField == null) {
                            int memberOffset = View.MeasureSpec.getMode(0) + 386;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int memberLength = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char memberKey = (char) (TextUtils.getCapsMode("", 0, 0) + 5196);
                            byte first = bytesA[10];
                            byte second = (byte) first;
                            Object[] memberName = new Object[1];
                            decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                            secondStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1596461835, false, (String) memberName[0], null);
                        }
                        ((Field) secondStateField).set(null, secondState);
                        long refreshed;
                        try {
                            refreshed = ((Long) Class.forName(sourceClassName).getDeclaredMethod(readerMethodName).invoke(null)).longValue();
                        } catch (Exception thrown) {
                            throw new RuntimeException();
                        }
                        Long refreshedValue = refreshed;
                        // Field 81880374 takes the full reading and the marker -431205255 takes
                        // reading >> 11, so later calls find a stored state.
                        Object rawField = MethodLookup.getCached(81880374);
                        if (rawField == null) {
                            int memberOffset = ExpandableListView.getPackedPositionChild(0L) + 387;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int memberLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 5;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            char memberKey = (char) (5195
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte first = (byte) bytesA[10];
                            byte second = (byte) first;
                            Object[] memberName = new Object[1];
                            decodeBlob(first, second, (byte) second, memberName);
                            rawField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1165164376, false, (String) memberName[0], null);
                        }
                        ((Field) rawField).set(null, refreshedValue);
                        Long refreshedShifted = refreshed >> 11;
                        Object limitUpdate = MethodLookup.getCached(-431205255);
                        if (limitUpdate == null) {
                            int memberOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 386;
                            int memberLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                            char memberKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 5196);
                            byte[] source = bytesA;
                            byte first = (byte) source[34];
                            byte second = (byte) source[9];
                            Object[] memberName = new Object[1];
                            decodeBlob(first, second, (byte) second, memberName);
                            limitUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1478504935, false, (String) memberName[0], null);
                        }
                        ((Field) limitUpdate).set(null, refreshedShifted);
                    }
                    int secondActual = ((int[]) secondState[2])[0];
                    int secondExpected = ((int[]) secondState[1])[0];
                    // A match continues to the third check; a mismatch copies the entries and
                    // throws a RuntimeException whose message is the expected value.
                    if (secondExpected == secondActual) {
                        Object[] secondCopy = new Object[4];
                        int[] copyExpected = (int[]) (secondCopy[1] = new int[1]);
                        int[] copyActual = (int[]) (secondCopy[2] = new int[1]);
                        secondCopy[3] = new int[1];
                        int previousSeed = ((int[]) secondState[3])[0];
                        int expectedValue = ((int[]) secondState[1])[0];
                        int actualValue = ((int[]) secondState[2])[0];
                        String[] entries = (String[]) secondState[0];
                        copyExpected[0] = expectedValue;
                        copyActual[0] = actualValue;
                        int identityHashCode = System.identityHashCode(this);
                        int seed = previousSeed + (~(0xeeb7f37b | identityHashCode) * 521 + 2037585944
                                + (~(~identityHashCode | 0xeeb7f37b) | 0x2c862139) * 521);
                        int shuffled = seed << 13 ^ seed;
                        int folded = shuffled ^ shuffled >>> 17;
                        ((int[]) secondCopy[3])[0] = folded ^ folded << 5;
                        secondCopy[0] = entries;
                        // Third check: the same shifted, raw and state ids as attachBaseContext's
                        // first check and the same 2048-unit window, so a state built there is
                        // reused while the current reading is at or above the one it stored and
                        // less than 2048 past it.
                        Object shiftedField = MethodLookup.getCached(1517853624);
                        if (shiftedField == null) {
                            int memberOffset = TextUtils.getCapsMode("", 0, 0) + 154;
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int memberLength = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 5;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char memberKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 62043);
                            byte first = (byte) bytesA[10];
                            byte second = (byte) first;
                            Object[] memberName = new Object[1];
                            decodeBlob(first, second, (byte) second, memberName);
                            shiftedField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -468386266, false, (String) memberName[0], null);
                        }
                        long shifted = ((Field) shiftedField).getLong(null);
                        // current is read with the reader decoded at the top of onCreate, not
                        // decoded again as attachBaseContext does.
                        long current = ((Long) Class.forName(sourceClassName).getDeclaredMethod(readerMethodName).invoke(null)).longValue();
                        Object rawTimeField = MethodLookup.getCached(773617335);
                        if (rawTimeField == null) {
                            int memberOffset = View.MeasureSpec.getSize(0) + 154;
                            int memberLength = 6 - TextUtils.getCapsMode("", 0, 0);
                            char memberKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 62043);
                            byte[] source = bytesA;
                            byte first = (byte) source[34];
                            byte second = (byte) source[9];
                            Object[] memberName = new Object[1];
                            decodeBlob(first, second, (byte) second, memberName);
                            rawTimeField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1871703255, false, (String) memberName[0], null);
                        }
                        Object[] thirdState;
                        if (shifted == current - (((Field) rawTimeField).getLong(null) << 53 >>> 53) >> 11) {
                            Object thirdStateField = MethodLookup.getCached(1951580141);
                            if (thirdStateField == null) {
                                int memberOffset = TextUtils.lastIndexOf("", '0') + 155;
                                int memberLength = TextUtils.indexOf("", '0', 0, 0) + 7;
                                char memberKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 62043);
                                byte first = bytesA[10];
                                byte second = (byte) first;
                                Object[] memberName = new Object[1];
                                decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                                thirdStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -901850509, false, (String) memberName[0], null);
                            }
                            Object[] saved = (Object[]) ((Field) thirdStateField).get(null);
                            thirdState = new Object[4];
                            int[] expected = (int[]) (thirdState[0] = new int[1]);
                            thirdState[2] = new int[1];
                            int[] actual = (int[]) (thirdState[3] = new int[1]);
                            int savedExpected = ((int[]) saved[0])[0];
                            int savedActual = ((int[]) saved[3])[0];
                            String[] savedEntries = (String[]) saved[1];
                            expected[0] = savedExpected;
                            actual[0] = savedActual;
                            thirdState[1] = savedEntries;
                            // The reuse path refreshes slot 2 from the process uid through the
                            // same xorshift steps; the layout is [0] expected, [1] entries, [2]
                            // seed, [3] actual.
                            int myUid = android.os.Process.myUid();
                            int uidSeed = -685336235 + (~(myUid | 0xe4a44a7c) | 0x1bcf95eb) * 191
                                    + (~(~myUid | 0xe4a44a7c) | 0x1b4b9583) * 191 - 2135016996;
                            int uidShuffled = uidSeed << 13 ^ uidSeed;
                            int uidFolded = uidShuffled ^ uidShuffled >>> 17;
                            ((int[]) thirdState[2])[0] = uidFolded ^ uidFolded << 5;
                        } else {
                            int classOffset = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.username).substring(0, 8).length() + 29;
                            int classLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(1) - 96;
                            char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 36);
                            Object[] className = new Object[1];
                            decodeName(classOffset, classLength, classKey, className);
                            Class<?> hashClass = Class.forName((String) className[0]);
                            // The cast to byte keeps only the low eight bits of the modifier mask
                            // before they are subtracted from 52.
                            int methodOffset = 52 - (byte) KeyEvent.getModifierMetaStateMask();
                            int methodLength = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() + 5;
                            char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 36);
                            Object[] methodName = new Object[1];
                            decodeName(methodOffset, methodLength, methodKey, methodName);
                            int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                                    .intValue();
                            try {
                                Object[] arguments = new Object[3];
                                arguments[2] = -2135016996;
                                arguments[1] = 0;
                                arguments[0] = hash;
                                // Same builder id as in attachBaseContext, called with a different
                                // constant as its third argument.
                                Object builder = MethodLookup.getCached(657497009);
                                if (builder == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int memberOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 153;
                                    int memberLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char memberKey = (char) (TextUtils.indexOf("", "") + 62043);
                                    byte[] source = bytesA;
                                    byte first = (byte) (source[33] - 1);
                                    byte second = (byte) -source[7];
                                    Object[] memberName = new Object[1];
                                    decodeBlob(first, (byte) 51, second, memberName);
                                    builder = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1721958865, false, (String) memberName[0],
                                            new Class[]{int.class, int.class, int.class});
                                }
                                thirdState = (Object[]) ((Method) builder).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                // A builder failure here breaks out of the whole checks block, so
                                // the outer failure handling rethrows it.
                                failure = thrown;
                                break checks;
                            }
                            Object thirdStateField = MethodLookup.getCached(1951580141);
                            if (thirdStateField == null) {
                                int memberOffset = 153 - ImageFormat.getBitsPerPixel(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int memberLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                char memberKey = (char) (62043 - TextUtils.indexOf("", "", 0, 0));
                                byte first = bytesA[10];
                                byte second = (byte) first;
                                Object[] memberName = new Object[1];
                                decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                                thirdStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -901850509, false, (String) memberName[0], null);
                            }
                            ((Field) thirdStateField).set(null, thirdState);
                            long refreshed;
                            try {
                                refreshed = ((Long) Class.forName(sourceClassName).getDeclaredMethod(readerMethodName).invoke(null)).longValue();
                            } catch (Exception thrown) {
                                throw new RuntimeException();
                            }
                            Long refreshedValue = refreshed;
                            Object rawUpdate = MethodLookup.getCached(773617335);
                            if (rawUpdate == null) {
                                int memberOffset = View.MeasureSpec.getMode(0) + 154;
                                int memberLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                                char memberKey = (char) (62043 - TextUtils.indexOf("", "", 0));
                                byte[] source = bytesA;
                                byte first = (byte) source[34];
                                byte second = (byte) source[9];
                                Object[] memberName = new Object[1];
                                decodeBlob(first, second, (byte) second, memberName);
                                rawUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1871703255, false, (String) memberName[0], null);
                            }
                            ((Field) rawUpdate).set(null, refreshedValue);
                            Long refreshedShifted = refreshed >> 11;
                            Object shiftedUpdate = MethodLookup.getCached(1517853624);
                            if (shiftedUpdate == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int memberOffset = 155 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int memberLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char memberKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 62042);
                                byte first = (byte) bytesA[10];
                                byte second = (byte) first;
                                Object[] memberName = new Object[1];
                                decodeBlob(first, second, (byte) second, memberName);
                                shiftedUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, -468386266, false, (String) memberName[0], null);
                            }
                            ((Field) shiftedUpdate).set(null, refreshedShifted);
                        }
                        int thirdActual = ((int[]) thirdState[3])[0];
                        int thirdExpected = ((int[]) thirdState[0])[0];
                        // A match steps the guard counters, seeds a local copy from
                        // targetSdkVersion and enters the fourth check; a mismatch throws a
                        // RuntimeException carrying the expected value.
                        if (thirdExpected == thirdActual) {
                            int passed = guardIndex + 19;
                            guardState = passed % 128;
                            int passedParity = passed % 2;
                            Object[] thirdCopy = new Object[4];
                            int[] expected = (int[]) (thirdCopy[0] = new int[1]);
                            thirdCopy[2] = new int[1];
                            int[] actual = (int[]) (thirdCopy[3] = new int[1]);
                            int thirdSeed = ((int[]) thirdState[2])[0];
                            int savedExpected = ((int[]) thirdState[0])[0];
                            int savedActual = ((int[]) thirdState[3])[0];
                            String[] savedEntries = (String[]) thirdState[1];
                            expected[0] = savedExpected;
                            actual[0] = savedActual;
                            thirdCopy[1] = savedEntries;
                            int salt = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 917579181;
                            int invertedSalt = ~salt;
                            int saltSeed = thirdSeed + (361230230 + (~(0xc034b7a5 | invertedSalt) | 0xc0a8980d) * 519
                                    + (~(invertedSalt | 0xc0bcbfad) | ~(0xffebd85f | salt)) * -519
                                    + (~(salt | 0xc0a8980d) | 0x3fcb485a) * 519);
                            int saltShuffled = saltSeed << 13 ^ saltSeed;
                            int saltFolded = saltShuffled ^ saltShuffled >>> 17;
                            ((int[]) thirdCopy[2])[0] = saltFolded ^ saltFolded << 5;
                            // Fourth check: marker id -285818164 and state id 38179704, with
                            // layout [0] seed, [1] expected, [2] entries, [3] actual.
                            Object contextField = MethodLookup.getCached(-285818164);
                            if (contextField == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int memberOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 129;
                                int memberLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                                char memberKey = (char) (20444 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte first = bytesA[10];
                                byte second = (byte) first;
                                Object[] memberName = new Object[1];
                                decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                                contextField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1352312658, false, (String) memberName[0], null);
                            }
                            Object[] fourthState;
                            // Only -1 in the marker field leads to the build path.
                            if (((Field) contextField).getLong(null) != -1L) {
                                Object fourthStateField = MethodLookup.getCached(38179704);
                                if (fourthStateField == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int memberOffset = 131
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    int memberLength = 5 - TextUtils.indexOf("", '0', 0);
                                    char memberKey = (char) (Color.red(0) + 20444);
                                    byte[] source = bytesA;
                                    byte first = (byte) source[34];
                                    byte second = (byte) source[9];
                                    Object[] memberName = new Object[1];
                                    decodeBlob(first, second, (byte) second, memberName);
                                    fourthStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1138034970, false, (String) memberName[0], null);
                                }
                                // The saved state's int boxes are copied, so the saved array is
                                // left as it was.
                                Object[] fourthSaved = (Object[]) ((Field) fourthStateField).get(null);
                                fourthState = new Object[4];
                                fourthState[0] = new int[1];
                                int[] fourthExpectedSlot = (int[]) (fourthState[1] = new int[1]);
                                int[] fourthActualSlot = (int[]) (fourthState[3] = new int[1]);
                                int fourthSavedActual = ((int[]) fourthSaved[3])[0];
                                int fourthSavedExpected = ((int[]) fourthSaved[1])[0];
                                String[] fourthEntries = (String[]) fourthSaved[2];
                                fourthActualSlot[0] = fourthSavedActual;
                                fourthExpectedSlot[0] = fourthSavedExpected;
                                fourthState[2] = fourthEntries;
                                // The seed uses the length of the first 15 characters of a string
                                // resource, so that resource must have at least 15 characters or
                                // substring throws.
                                int length = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(R.string.amount_credited).substring(0, 15).length()
                                        + 564486217;
                                int invertedLength = ~length;
                                int lengthSeed = -702432598 + (~(0x1e7666bf | invertedLength) | 0x2d5acb7b) * -328
                                        + (length | 0x2d5acb7b) * 164
                                        + (~(length | 0xe1899940) | 0xc52423b | ~(invertedLength | 0x3f7eefff)) * 164 + 412483182;
                                int lengthShuffled = lengthSeed << 13 ^ lengthSeed;
                                int lengthFolded = lengthShuffled ^ lengthShuffled >>> 17;
                                ((int[]) fourthState[0])[0] = lengthFolded ^ lengthFolded << 5;
                            } else {
                                // The build path needs a Context for its builder: the service's
                                // base context is used when attached, otherwise one comes from a
                                // decoded static method on a decoded provider class.
                                Context baseContext = getBaseContext();
                                if (baseContext == null) {
                                    int missing = guardState + 33;
                                    guardIndex = missing % 128;
                                    int missingParity = missing % 2;
                                    int classOffset = ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getPackageName().length() + 58;
                                    int classLength = ((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getPackageName().codePointAt(9) - 88;
                                    char classKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                            .getResources().getString(R.string.menu_car_loan).substring(3, 4)
                                            .codePointAt(0) - 32);
                                    Object[] className = new Object[1];
                                    decodeName(classOffset, classLength, classKey, className);
                                    Class<?> providerClass = Class.forName((String) className[0]);
                                    int methodOffset = 94 - ImageFormat.getBitsPerPixel(0);
                                    int methodLength = 18 - Color.green(0);
                                    char methodKey = (char) (39945 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    Object[] methodName = new Object[1];
                                    decodeName(methodOffset, methodLength, methodKey, methodName);
                                    // The decoded method is invoked with no arguments on the class
                                    // itself, so it has to be static, and its result is cast to
                                    // Context.
                                    baseContext = (Context) providerClass.getMethod((String) methodName[0]).invoke(null, null);
                                    int resolved = guardState + 41;
                                    guardIndex = resolved % 128;
                                    int resolvedParity = resolved % 2;
                                }
                                if (baseContext != null) {
                                    int present = guardState + 49;
                                    guardIndex = present % 128;
                                    int presentParity = present % 2;
                                    // A ContextWrapper whose own base is null is replaced by null,
                                    // because asking it for an application context would fail; any
                                    // other context is narrowed to its application context.
                                    if (baseContext instanceof ContextWrapper
                                            && ((ContextWrapper) baseContext).getBaseContext() == null) {
                                        baseContext = null;
                                    } else {
                                        baseContext = baseContext.getApplicationContext();
                                    }
                                }
                                int classOffset = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getPackageName().codePointAt(10) - 63;
                                int classLength = ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(R.string.more).substring(0, 4).length() + 12;
                                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                Object[] className = new Object[1];
                                decodeName(classOffset, classLength, classKey, className);
                                Class<?> hashClass = Class.forName((String) className[0]);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int methodOffset = 54 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int methodLength = Color.red(0) + 16;
                                char methodKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                        .codePointAt(1) - 49);
                                Object[] methodName = new Object[1];
                                decodeName(methodOffset, methodLength, methodKey, methodName);
                                int hash = ((Integer) hashClass.getMethod((String) methodName[0], Object.class).invoke(null, this))
                                        .intValue();
                                // The builder receives the context, which may be null after the
                                // step above, the hash, 0 and a constant.
                                try {
                                    Object[] arguments = new Object[4];
                                    arguments[3] = 412483182;
                                    arguments[2] = 0;
                                    arguments[1] = hash;
                                    arguments[0] = baseContext;
                                    byte[] source = bytesC;
                                    byte first = (byte) -source[198];
                                    byte second = (byte) source[31];
                                    byte third = (byte) source[18];
                                    Object[] builderName = new Object[1];
                                    decodeTable(first, second, third, builderName);
                                    Class<?> builderClass = Class.forName((String) builderName[0]);
                                    byte fourth = (byte) source[31];
                                    Object[] buildName = new Object[1];
                                    // With count 109 decodeTable returns 20 bytes for the builder
                                    // method name.
                                    decodeTable((byte) 93, (byte) 109, fourth, buildName);
                                    fourthState = (Object[]) builderClass.getMethod((String) buildName[0], Context.class, int.class, int.class,
                                            int.class).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    innerFailure = thrown;
                                    break inner;
                                }
                                Object fourthStateField = MethodLookup.getCached(38179704);
                                if (fourthStateField == null) {
                                    int memberOffset = Color.rgb(0, 0, 0) + 16777346;
                                    int memberLength = TextUtils.lastIndexOf("", '0', 0) + 7;
                                    char memberKey = (char) (-16756772 - Color.rgb(0, 0, 0));
                                    byte[] source = bytesA;
                                    byte first = (byte) source[34];
                                    byte second = (byte) source[9];
                                    Object[] memberName = new Object[1];
                                    decodeBlob(first, second, (byte) second, memberName);
                                    fourthStateField = MethodLookup.resolve(memberOffset, memberLength, memberKey, -1138034970, false, (String) memberName[0],
                                            null);
                                }
                                ((Field) fourthStateField).set(null, fourthState);
                                long refreshed;
                                try {
                                    refreshed = ((Long) Class.forName(sourceClassName).getDeclaredMethod(readerMethodName).invoke(null))
                                            .longValue();
                                } catch (Exception thrown) {
                                    throw new RuntimeException();
                                }
                                Long refreshedValue = refreshed;
                                // Field -846537719 takes the full reading and the marker
                                // -285818164 takes reading >> 11, so the marker leaves -1 for any
                                // reading outside -2048..-1.
                                Object fourthRawField = MethodLookup.getCached(-846537719);
                                if (fourthRawField == null) {
                                    int memberOffset = 130 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int memberLength = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char memberKey = (char) (Color.red(0) + 20444);
                                    byte first = (byte) (bytesA[33] - 1);
                                    byte second = (byte) (first | 0x43);
                                    Object[] memberName = new Object[1];
                                    decodeBlob(first, second, (byte) (second >>> 2), memberName);
                                    fourthRawField = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1944500631, false, (String) memberName[0], null);
                                }
                                ((Field) fourthRawField).set(null, refreshedValue);
                                Long refreshedShifted = refreshed >> 11;
                                Object contextUpdate = MethodLookup.getCached(-285818164);
                                if (contextUpdate == null) {
                                    int memberOffset = 130 - View.combineMeasuredStates(0, 0);
                                    int memberLength = 6 - TextUtils.getOffsetAfter("", 0);
                                    char memberKey = (char) (20444 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte first = bytesA[10];
                                    byte second = (byte) first;
                                    Object[] memberName = new Object[1];
                                    decodeBlob(second, (byte) (second | 0x23), (byte) first, memberName);
                                    contextUpdate = MethodLookup.resolve(memberOffset, memberLength, memberKey, 1352312658, false, (String) memberName[0], null);
                                }
                                ((Field) contextUpdate).set(null, refreshedShifted);
                            }
                            int fourthExpectedValue = ((int[]) fourthState[1])[0];
                            // Only this match reaches super.onCreate, so the JobIntentService
                            // setup in the superclass depends on all four checks passing in order.
                            if (((int[]) fourthState[3])[0] == fourthExpectedValue) {
                                Object[] fourthCopy = new Object[4];
                                fourthCopy[0] = new int[1];
                                int[] copyExpectedSlot = (int[]) (fourthCopy[1] = new int[1]);
                                int[] copyActualSlot = (int[]) (fourthCopy[3] = new int[1]);
                                int fourthSeed = ((int[]) fourthState[0])[0];
                                int fourthActual = ((int[]) fourthState[3])[0];
                                int fourthExpected = ((int[]) fourthState[1])[0];
                                String[] fourthEntries = (String[]) fourthState[2];
                                copyActualSlot[0] = fourthActual;
                                copyExpectedSlot[0] = fourthExpected;
                                fourthCopy[2] = fourthEntries;
                                int identityMask = ~(~System.identityHashCode(this) | 0x16576777);
                                int maskSeed = fourthSeed + ((0x2062534 | identityMask) * -970 - 80406684 + (identityMask | 0x14514243) * 970);
                                int maskShuffled = maskSeed << 13 ^ maskSeed;
                                int maskFolded = maskShuffled ^ maskShuffled >>> 17;
                                ((int[]) fourthCopy[0])[0] = maskFolded ^ maskFolded << 5;
                                super.onCreate();
                                return;
                            }
                            List<String> collected = new ArrayList<>();
                            String[] fourthEntries = (String[]) fourthState[2];
                            if (fourthEntries != null) {
                                for (; index < fourthEntries.length; index++) {
                                    collected.add(fourthEntries[index]);
                                }
                            }
                            throw null;
                        }
                        List<String> collected = new ArrayList<>();
                        String[] thirdEntries = (String[]) thirdState[1];
                        if (thirdEntries != null) {
                            for (; index < thirdEntries.length; index++) {
                                collected.add(thirdEntries[index]);
                            }
                        }
                        throw new RuntimeException(String.valueOf(thirdExpected));
                    }
                    List<String> collected = new ArrayList<>();
                    String[] secondEntries = (String[]) secondState[0];
                    if (secondEntries != null) {
                        for (; index < secondEntries.length; index++) {
                            collected.add(secondEntries[index]);
                        }
                    }
                    throw new RuntimeException(String.valueOf(secondExpected));
                }
                // Reached when the second check's builder or the fourth check's builder failed;
                // the cause is rethrown when present.
                Throwable cause = innerFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw innerFailure;
            }
            // Reached when the first check's guard constructor or the third check's builder
            // failed; the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the character source and the boundary used by decodeName's mixing step; the static
     * initializer calls it before initState and before any decode can run.
     */
    static void initCharsTable() {
        MGConfigurationChangeService.chars = new char[]{};
        MGConfigurationChangeService.boundary = -5645623540920707163L;
    }

    /**
     * Chooses table, shift and the mode flags for decodeString from the parity of guardIndex +
     * 111. From the static initializer guardIndex is 0, giving 111: the odd branch sets shift to
     * 235 and leaves both bytesMode and charsMode true, and bytesMode takes precedence in
     * decodeString. The even branch would set shift to 27716 and clear charsMode.
     */
    static void initState() {
        int zero = 2 % 2;
        int step = guardIndex + 111;
        guardState = step % 128;
        int stepParity = step % 2;
        boolean charsEnabled = true;
        if (stepParity == 0) {
            MGConfigurationChangeService.shift = 27716;
            MGConfigurationChangeService.table = new char[]{};
            MGConfigurationChangeService.bytesMode = true;
            charsEnabled = false;
        } else {
            MGConfigurationChangeService.shift = 235;
            MGConfigurationChangeService.table = new char[]{};
            MGConfigurationChangeService.bytesMode = true;
        }
        MGConfigurationChangeService.charsMode = charsEnabled;
    }

    /**
     * Builds a string from the running differences of the first byte table.
     */
    private static String decodeLiteral(byte count, int start, int offset) {
        byte[] source = MGConfigurationChangeService.bytesG;
        int last = count * 4;
        int position = offset * 4 + 4;
        int value = start * 2 + 105;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        if (source == null) {
            value += -last;
            position++;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                return new String(bytes, 0);
            }
            value += -source[position];
            position++;
        }
    }

    /**
     * Builds a string from the running differences of the third byte table.
     */
    private static void decodeBlob(short count, byte offset, byte start, Object[] out) {
        byte[] source = MGConfigurationChangeService.bytesA;
        int position = offset + 4;
        int value = 99 - start * 2;
        byte[] bytes = new byte[count + 17];
        int last = count + 16;
        int written;
        if (source == null) {
            value = last + -value + 5;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            value = value + -source[position] + 5;
            position++;
        }
    }

    /**
     * Builds a string from the running differences of the second byte table.
     */
    private static void decodeTable(int offset, short count, short start, Object[] out) {
        int value = start * 32 + 67;
        byte[] source = MGConfigurationChangeService.bytesC;
        int position = offset * 2 + 4;
        byte[] bytes = new byte[129 - count];
        int last = 128 - count;
        int written;
        if (source == null) {
            int startPosition = position;
            written = 0;
            position++;
            value = last + startPosition - 4;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            if (written == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            written++;
            position++;
            value = value + delta - 4;
        }
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

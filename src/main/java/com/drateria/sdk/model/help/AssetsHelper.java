/*
 * Copies assets from an Android AssetManager into the file system, either as one file or by
 * walking a directory tree, and builds the member names it needs at run time through decoding
 * routines. copyAssetFileOrDir splits names into files and directories and recurses into
 * directories, handing each file to copyAssetFile. copyAssetFile first does reflective setup
 * through MethodLookup: it searches a loaded class for a method, stores it in a static field,
 * passes it to further resolved helpers, and only then streams the asset to disk. decodeText and
 * the three name decoders share the static tables and keys that the static initializer and
 * initOffsets set. Plain static counters, stepped and reduced modulo 128, pick branches by their
 * parity, so the path a call takes depends on what earlier calls left in them.
 */
package com.drateria.sdk.model.help;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * All state and methods are static, so every caller in the process shares the same tables, keys,
 * counters and the static field that copyAssetFile fills through MethodLookup.
 */
public class AssetsHelper {

    /* String decoding tables and keys */

    private static byte[] decodedBytes;
    /**
     * Short table that decodeText reads in place of decodedBytes whenever decodedBytes is null,
     * both for the length word and for every following character.
     */
    private static short[] decodedShorts;
    /**
     * Key set by initOffsets; decodeText passes it to the index mixer and also uses it to shift
     * the start position within the table.
     */
    private static int offsetA;
    /**
     * Key set by initOffsets and passed by decodeText to the appender as its third argument.
     */
    private static int offsetC;
    /**
     * Key set by initOffsets; decodeText passes it to the length mixer and also adds it to a
     * length read from a table.
     */
    private static int offsetB;
    private static final byte[] encodedTableC = {};
    /**
     * Only its low two bits are read: in decodeText, maskBits & 3 gives 45 & 3 = 1 as the first
     * argument to decodeLookupName, with 0 as the shift.
     */
    private static final int maskBits;
    /**
     * readIndex and writeIndex form a pair of counters that decodeText steps in turn, each new
     * value taken modulo 128 so it stays in 0..127; the parity of writeIndex + 109 picks the
     * position formula.
     */
    private static int readIndex;
    private static int writeIndex;
    /**
     * Byte table read by decodeMemberName; copyAssetFile also reads its entries 7, 10 and 11 to
     * build that decoder's arguments.
     */
    private static final byte[] encodedTableB;
    private static final int tableKeyB;
    /**
     * Byte table read by decodeMethodName, one delta per character after the first.
     */
    private static final byte[] encodedTableA;
    private static final int tableKeyA;
    /**
     * sequenceCounter and altCounterA are stepped against each other modulo 128 across
     * copyAssetFileOrDir and copyAssetFile; their parity, not the input, chooses between branches
     * at several points.
     */
    private static int sequenceCounter;
    private static int altCounterA;
    /**
     * flowState and altFlowState are stepped once in the static initializer.
     */
    private static int flowState;
    private static int altFlowState;

    /**
     * Class.toString returns the word class, a space and the fully qualified name, and that text
     * is used as the log tag for warnings from copyAssetFileOrDir.
     */
    private static final String LOG_TAG;

    static {
        // The constants are assigned before initOffsets runs, and initOffsets runs before anything
        // else in the class can call decodeText, since decodeText reads the keys it sets.
        maskBits = 45;
        readIndex = 0;
        writeIndex = 1;
        encodedTableB = new byte[]{};
        tableKeyB = 173;
        encodedTableA = new byte[]{};
        tableKeyA = 214;
        sequenceCounter = 0;
        altCounterA = 1;
        flowState = 0;
        altFlowState = 1;
        // Sets offsetA, offsetB, offsetC and decodedBytes; a second call later would reset them to
        // the same values.
        initOffsets();
        LOG_TAG = AssetsHelper.class.toString();
        // With flowState at 0, next is 115, so altFlowState becomes 115 and, since 115 is odd, the
        // branch below is skipped and class initialization completes.
        int next = flowState + 115;
        altFlowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Names containing a dot are copied as files, other names are treated as directories and walked recursively.
    public static void copyAssetFileOrDir(AssetManager am, String src, String dest) {
        // The parity of sequenceCounter + 47 chooses the path; on a first call sequenceCounter is
        // 0, next is 47, parity is 1 and the normal copy path below runs, while later calls depend
        // on what earlier steps wrote back.
        int next = sequenceCounter + 47;
        altCounterA = next % 128;
        int parity = next % 2;
        Throwable error;
        // The nested labels stand in for if and else: a break jumps to the code just after the
        // named block. failed ends in the warning log, prepareDir skips mkdirs, makeDir runs
        // mkdirs, notFound checks isDirectory first, and copiedFile returns after a single file
        // copy.
        failed: {
            prepareDir: {
                File destFile;
                makeDir: {
                    notFound: {
                        copiedFile: {
                            try {
                                if (parity != 0) {
                                    if (!src.contains(".")) {
                                        // The directory to create is dest joined with src, for
                                        // example src fonts and dest /d give /d/fonts.
                                        destFile = new File(new StringBuilder().append(dest).append(File.separator)
                                                .append(src).toString());
                                        if (!destFile.exists()) {
                                            // Both outcomes of the existence test reach mkdirs: an
                                            // existing path jumps straight to it, and a missing
                                            // path fails isDirectory and falls through to it, so
                                            // the test only changes which counters are stepped.
                                            break notFound;
                                        }
                                        break makeDir;
                                    }
                                    // A name with a dot goes whole to copyAssetFile, and the break
                                    // then skips directory creation and listing.
                                    copyAssetFile(am, src, dest);
                                    break copiedFile;
                                }
                                src.contains(".");
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                            try {
                                try {
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // After a single file copy, only the counter is stepped before returning.
                        int step = sequenceCounter + 87;
                        altCounterA = step % 128;
                        return;
                    }
                    // Stepping altCounterA into sequenceCounter here changes the parity that the
                    // next call sees at its start.
                    int step = altCounterA + 23;
                    sequenceCounter = step % 128;
                    try {
                        if (destFile.isDirectory()) {
                            break prepareDir;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // The boolean result of mkdirs is not checked; on a path that already exists
                    // it simply returns false and the listing still proceeds.
                    destFile.mkdirs();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            String[] entries;
            int count;
            try {
                // An IOException from list is caught as an Exception, so the directory's children
                // are skipped and only a warning is logged.
                entries = am.list(src);
                count = entries.length;
            } catch (Exception e) {
                error = e;
                break failed;
            }
            int step = altCounterA + 71;
            sequenceCounter = step % 128;
            // Children are processed in the order list returns them, one recursive call each.
            int index = 0;
            while (true) {
                if (index >= count) {
                    return;
                }
                try {
                    String entry = entries[index];
                    // Each child's source is src joined with the entry, but its destination is
                    // dest joined with the entry, not the directory created above. For example src
                    // fonts, dest /d and entry a.ttf copy the asset fonts/a.ttf to /d/a.ttf, while
                    // entry sub makes the child create /d/sub/fonts/sub.
                    copyAssetFileOrDir(am,
                            new StringBuilder().append(src).append(File.separator).append(entry).toString(),
                            new StringBuilder().append(dest).append(File.separator).append(entry).toString());
                } catch (Exception e) {
                    // An Exception from building or making a child call ends the loop, so later
                    // siblings are not copied; the child's own failures are logged inside the
                    // child.
                    error = e;
                    break;
                }
                index++;
                int loopStep = altCounterA + 119;
                sequenceCounter = loopStep % 128;
            }
        }
        // Every Exception that reaches failed is logged at warning level with only its message and
        // is not rethrown, so callers see a normal return.
        Log.w(LOG_TAG, error.getMessage());
    }

    // Copies a single asset to the destination path unless a file already exists there.
    public static void copyAssetFile(AssetManager am, String src, String dest) {
        // Everything runs inside one try whose catch passes any Throwable to sneakyThrow, so
        // checked exceptions leave the method unchanged without being declared.
        try {
            OutputStream out;
            InputStream in;
            Throwable error;
            // The labels mark the exits. rethrow closes any open stream and throws error.
            // copyFailed first sets error from copyError. streamsOpen prints an Exception and
            // closes both streams. streamsUnset and failedEarly clear both streams, print and
            // return. The copy itself runs only if all the reflective steps before it succeed.
            rethrow: {
                Throwable copyError;
                copyFailed: {
                    Throwable exception;
                    Throwable closeException;
                    streamsOpen: {
                        streamsUnset: {
                            failedEarly: {
                                // Receives at most one entry per call, at the names.add step
                                // below; the list is local and dropped when the method returns.
                                List names;
                                Method[] lookupMethods;
                                int srcLength;
                                Throwable fatal;
                                // Finds and stores a method through MethodLookup unless one is already stored.
                                resolved: {
                                    Method[] candidates;
                                    int candidateCount;
                                    int index;
                                    try {
                                        names = new ArrayList<>();
                                        // A null src gives length 0 instead of a
                                        // NullPointerException at this step; the length only sizes
                                        // the int arrays built further down.
                                        if (src != null) {
                                            srcLength = src.length();
                                        } else {
                                            srcLength = 0;
                                        }
                                        // A single-slot array holding the public AssetManager
                                        // method that takes one String, whose name
                                        // decodeMethodName produces; the collector receives this
                                        // array and slotIndex indexes into it.
                                        lookupMethods = new Method[1];
                                        byte nameStart = (byte) 0;
                                        byte nameShift = (byte) nameStart;
                                        Object[] listName = new Object[1];
                                        // With span 0 the decoded name has 4 - 2 * 0 = 4
                                        // characters.
                                        decodeMethodName(nameStart, nameShift, (byte) nameShift, listName);
                                        // getMethod throws NoSuchMethodException, an Exception, if
                                        // no public method with that name takes one String, which
                                        // leads to failedEarly: the stack trace is printed and
                                        // nothing is copied.
                                        lookupMethods[0] = AssetManager.class.getMethod((String) listName[0],
                                                String.class);
                                        // A null from getCached leads to MethodLookup.resolve; the
                                        // result is then used as a Field and read with a null
                                        // receiver, that is, as a static field.
                                        Object slot = MethodLookup.getCached(-1659296527);
                                        if (slot == null) {
                                            // The platform values are shifted right far enough to
                                            // vanish for ordinary settings; for example any edge
                                            // slop below 65536 gives getEdgeSlop() >> 16 = 0 and
                                            // first = 436.
                                            int first = 436 - (ViewConfiguration.getEdgeSlop() >> 16);
                                            int second = 6 - ExpandableListView.getPackedPositionType(0L);
                                            char marker = (char) View.MeasureSpec.getMode(0);
                                            byte key = encodedTableB[10];
                                            Object[] slotName = new Object[1];
                                            decodeMemberName((byte) 2, (byte) -key, (byte) key, slotName);
                                            slot = MethodLookup.resolve(first, second, marker, 594887023, false,
                                                    (String) slotName[0], null);
                                        }
                                        // A non-null value means an earlier call already stored a
                                        // method, so the whole search below is skipped and the
                                        // stored value is used as it is.
                                        if (((Field) slot).get(null) != null) {
                                            break resolved;
                                        }
                                        float minVolume = AudioTrack.getMinVolume();
                                        // getMinVolume returns 0.0, so its sign term is 0 and the
                                        // first argument is 436; the class MethodLookup.loadClass
                                        // returns supplies the candidate methods.
                                        candidates = ((Class) MethodLookup.loadClass(436
                                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                                .getDeclaredMethods();
                                        // index and candidateCount drive the while loop below; an
                                        // empty candidate array skips it and leaves the field
                                        // unset.
                                        candidateCount = candidates.length;
                                        index = 0;
                                    } catch (Exception e) {
                                        exception = e;
                                        break failedEarly;
                                    } catch (Throwable e) {
                                        fatal = e;
                                        out = null;
                                        error = fatal;
                                        in = null;
                                        break rethrow;
                                    }
                                    // Each candidate passes through three reflective tests in
                                    // turn; the first failing test jumps to skip and moves on to
                                    // the next candidate, while a reflective failure aborts the
                                    // whole search.
                                    while (index < candidateCount) {
                                        Method method;
                                        try {
                                            method = candidates[index];
                                        } catch (Exception e) {
                                            exception = e;
                                            break failedEarly;
                                        } catch (Throwable e) {
                                            fatal = e;
                                            out = null;
                                            error = fatal;
                                            in = null;
                                            break rethrow;
                                        }
                                        Throwable reflectError;
                                        reflectFailed: {
                                            boolean matches;
                                            try {
                                                // Each decodeText call gets arguments built from a
                                                // constant plus a platform value that is zero in
                                                // practice; for example View.getDefaultSize(0, 0)
                                                // returns 0 under an unspecified measure spec, so
                                                // receiverBase is 72.
                                                short receiverBase = (short) (View.getDefaultSize(0, 0) + 72);
                                                int receiverOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
                                                        - 4;
                                                int receiverSeed = 520385285 - Drawable.resolveOpacity(0, 0);
                                                float minVolume = AudioTrack.getMinVolume();
                                                byte receiverMask = (byte) ((minVolume > 0.0F ? 1
                                                        : minVolume == 0.0F ? 0 : -1) + 27);
                                                int receiverStart = 179238355
                                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                Object[] receiverName = new Object[1];
                                                decodeText(receiverBase, receiverOffset, receiverSeed, receiverMask,
                                                        receiverStart, receiverName);
                                                // The decoded text names the class whose methods are
                                                // then read from the candidate;
                                                // ClassNotFoundException lands in reflectError.
                                                Class<?> receiverClass = Class.forName((String) receiverName[0]);
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                short queryBase = (short) (-123
                                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                                int queryOffset = TextUtils.indexOf("", "", 0) - 16;
                                                int querySeed = (ViewConfiguration.getScrollBarSize() >> 8) + 520385282;
                                                byte queryMask = (byte) (-11 - (ViewConfiguration.getTouchSlop() >> 8));
                                                int queryStart = 179238378 - Color.argb(0, 0, 0, 0);
                                                Object[] queryName = new Object[1];
                                                decodeText(queryBase, queryOffset, querySeed, queryMask, queryStart,
                                                        queryName);
                                                // A no-argument method of receiverClass is invoked
                                                // on the candidate, and its Integer result is
                                                // unboxed and wrapped as the single argument for the
                                                // int check below.
                                                Object[] queryArgs = {((Integer) receiverClass
                                                        .getMethod((String) queryName[0], null)
                                                        .invoke(method, null)).intValue()};
                                                short checkClassBase = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 62);
                                                int checkClassOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) - 2;
                                                int checkClassSeed = 520385285
                                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                byte checkClassMask = (byte) (9 - Gravity.getAbsoluteGravity(0, 0));
                                                int checkClassStart = 179238389 - Color.green(0);
                                                Object[] checkClassName = new Object[1];
                                                decodeText(checkClassBase, checkClassOffset, checkClassSeed,
                                                        checkClassMask, checkClassStart, checkClassName);
                                                Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                                short checkBase = (short) (TextUtils.indexOf("", '0', 0) + 95);
                                                int checkOffset = -20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                int checkSeed = 520385284 - View.getDefaultSize(0, 0);
                                                byte checkMask = (byte) (Color.green(0) - 94);
                                                int checkStart = 179238414 - (android.os.Process.myTid() >> 22);
                                                Object[] checkName = new Object[1];
                                                decodeText(checkBase, checkOffset, checkSeed, checkMask, checkStart,
                                                        checkName);
                                                // The check is a static method, invoked with a null
                                                // receiver, that takes an int and returns a Boolean;
                                                // false leaves the skip block and the next candidate
                                                // is examined.
                                                matches = (Boolean) checkClass.getMethod((String) checkName[0], int.class)
                                                        .invoke(null, queryArgs);
                                            } catch (Throwable e) {
                                                reflectError = e;
                                                break reflectFailed;
                                            }
                                            skip: {
                                                if (matches) {
                                                    Class<Long> longType;
                                                    try {
                                                        longType = long.class;
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break failedEarly;
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    Object result;
                                                    try {
                                                        short receiverBase = (short) (TextUtils.indexOf("", "", 0, 0) + 72);
                                                        int receiverOffset = (android.os.Process.getThreadPriority(0) + 20
                                                                >> 6) - 4;
                                                        int receiverSeed = MotionEvent.axisFromString("") + 520385286;
                                                        byte receiverMask = (byte) (Color.red(0) + 27);
                                                        int receiverStart = KeyEvent.keyCodeFromString("") + 179238355;
                                                        Object[] receiverName = new Object[1];
                                                        decodeText(receiverBase, receiverOffset, receiverSeed,
                                                                receiverMask, receiverStart, receiverName);
                                                        Class<?> receiverClass = Class.forName((String) receiverName[0]);
                                                        long uptimeMillis = SystemClock.uptimeMillis();
                                                        short queryBase = (short) ((uptimeMillis < 0L ? -1
                                                                : uptimeMillis == 0L ? 0 : 1) - 119);
                                                        int queryOffset = Color.argb(0, 0, 0, 0) - 15;
                                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                        int querySeed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                                                + 520385282;
                                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                        byte queryMask = (byte) ((zoomControlsTimeout < 0L ? -1
                                                                : zoomControlsTimeout == 0L ? 0 : 1) + 51);
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        int queryStart = 179238422 - (scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1);
                                                        Object[] queryName = new Object[1];
                                                        decodeText(queryBase, queryOffset, querySeed, queryMask,
                                                                queryStart, queryName);
                                                        result = receiverClass.getMethod((String) queryName[0], null)
                                                                .invoke(method, null);
                                                    } catch (Throwable e) {
                                                        reflectError = e;
                                                        break reflectFailed;
                                                    }
                                                    try {
                                                        // The second property read from the candidate must
                                                        // equal long.class; anything else moves on to the
                                                        // next candidate.
                                                        if (!longType.equals(result)) {
                                                            break skip;
                                                        }
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break failedEarly;
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    Object[] values;
                                                    try {
                                                        short receiverBase = (short) (72 - TextUtils.indexOf("", "", 0, 0));
                                                        int receiverOffset = TextUtils.indexOf("", "", 0, 0) - 4;
                                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                                        int receiverSeed = (threadTime < -1L ? -1
                                                                : threadTime == -1L ? 0 : 1) + 520385284;
                                                        float maxVolume = AudioTrack.getMaxVolume();
                                                        byte receiverMask = (byte) ((maxVolume > 0.0F ? 1
                                                                : maxVolume == 0.0F ? 0 : -1) + 26);
                                                        int receiverStart = 179238355
                                                                - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                        Object[] receiverName = new Object[1];
                                                        decodeText(receiverBase, receiverOffset, receiverSeed,
                                                                receiverMask, receiverStart, receiverName);
                                                        Class<?> receiverClass = Class.forName((String) receiverName[0]);
                                                        short queryBase = (short) (ExpandableListView
                                                                .getPackedPositionChild(0L) + 69);
                                                        int queryOffset = View.resolveSizeAndState(0, 0, 0) - 11;
                                                        int querySeed = 520385281 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                        byte queryMask = (byte) (100
                                                                - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                        int queryStart = TextUtils.lastIndexOf("", '0', 0) + 179238434;
                                                        Object[] queryName = new Object[1];
                                                        decodeText(queryBase, queryOffset, querySeed, queryMask,
                                                                queryStart, queryName);
                                                        values = (Object[]) receiverClass
                                                                .getMethod((String) queryName[0], null)
                                                                .invoke(method, null);
                                                    } catch (Throwable e) {
                                                        reflectError = e;
                                                        break reflectFailed;
                                                    }
                                                    try {
                                                        // The third property must be a two-element array
                                                        // whose first element is long.class and whose second
                                                        // is the class named by the next decodeText call;
                                                        // for example, an array of length 1, or one starting
                                                        // with int.class, skips the candidate.
                                                        if (values.length != 2) {
                                                            break skip;
                                                        }
                                                        if (!long.class.equals(values[0])) {
                                                            break skip;
                                                        }
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break failedEarly;
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    int next = altCounterA + 7;
                                                    sequenceCounter = next % 128;
                                                    Object stored;
                                                    try {
                                                        short receiverBase = (short) (72 - KeyEvent.normalizeMetaState(0));
                                                        int receiverOffset = -5 - TextUtils.indexOf("", '0', 0);
                                                        int receiverSeed = Gravity.getAbsoluteGravity(0, 0) + 520385285;
                                                        byte receiverMask = (byte) (View.resolveSizeAndState(0, 0, 0) + 27);
                                                        int receiverStart = TextUtils.lastIndexOf("", '0', 0) + 179238356;
                                                        Object[] receiverName = new Object[1];
                                                        decodeText(receiverBase, receiverOffset, receiverSeed,
                                                                receiverMask, receiverStart, receiverName);
                                                        // Class.forName throws for an unknown name; that
                                                        // Exception goes to failedEarly, which ends the
                                                        // search and skips the copy.
                                                        if (!Class.forName((String) receiverName[0]).equals(values[1])) {
                                                            break skip;
                                                        }
                                                        // The same cached static field as at the start is
                                                        // resolved again if needed, and the matching
                                                        // candidate is written into it.
                                                        Object slot = MethodLookup.getCached(-1659296527);
                                                        if (slot == null) {
                                                            int first = 436 - TextUtils.getOffsetBefore("", 0);
                                                            int second = 6 - Gravity.getAbsoluteGravity(0, 0);
                                                            char marker = (char) (Color.rgb(0, 0, 0) + 16777216);
                                                            byte key = encodedTableB[10];
                                                            Object[] slotName = new Object[1];
                                                            decodeMemberName((byte) 2, (byte) -key, (byte) key, slotName);
                                                            slot = MethodLookup.resolve(first, second, marker, 594887023,
                                                                    false, (String) slotName[0], null);
                                                        }
                                                        ((Field) slot).set(null, method);
                                                        // The field is read back after the write, and
                                                        // whatever it then holds, not the local candidate,
                                                        // is what the invoker receives.
                                                        Object storedSlot = MethodLookup.getCached(-1659296527);
                                                        if (storedSlot == null) {
                                                            int first = 436 - Color.argb(0, 0, 0, 0);
                                                            int second = TextUtils.indexOf("", '0') + 7;
                                                            float distance = PointF.length(0.0F, 0.0F);
                                                            char marker = (char) (distance > 0.0F ? 1
                                                                    : distance == 0.0F ? 0 : -1);
                                                            byte key = encodedTableB[10];
                                                            Object[] slotName = new Object[1];
                                                            decodeMemberName((byte) 2, (byte) -key, (byte) key, slotName);
                                                            storedSlot = MethodLookup.resolve(first, second, marker,
                                                                    594887023, false, (String) slotName[0], null);
                                                        }
                                                        stored = ((Field) storedSlot).get(null);
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break failedEarly;
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    try {
                                                        // The argument order is 0L and then the stored
                                                        // method, matching the long and Method parameter
                                                        // types given to resolve.
                                                        Object[] callArgs = new Object[2];
                                                        callArgs[1] = stored;
                                                        callArgs[0] = 0L;
                                                        Object invoker = MethodLookup.getCached(1304646653);
                                                        if (invoker == null) {
                                                            int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16)
                                                                    + 436;
                                                            int second = 6
                                                                    - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                            char marker = (char) View.getDefaultSize(0, 0);
                                                            byte[] table = encodedTableB;
                                                            byte base = (byte) -table[10];
                                                            byte span = (byte) table[7];
                                                            byte from = (byte) -table[11];
                                                            Object[] invokerName = new Object[1];
                                                            decodeMemberName(base, span, from, invokerName);
                                                            invoker = MethodLookup.resolve(first, second, marker,
                                                                    -206621085, false, (String) invokerName[0],
                                                                    new Class[]{long.class, Method.class});
                                                        }
                                                        ((Long) ((Method) invoker).invoke(null, callArgs)).longValue();
                                                        // Leaves the while loop at the first candidate that
                                                        // passes every test, so later candidates are never
                                                        // examined and at most one method is stored per
                                                        // search.
                                                        break;
                                                    } catch (Throwable e) {
                                                        try {
                                                            // Reflective calls wrap the callee's exception in
                                                            // InvocationTargetException, so the cause, when
                                                            // present, is rethrown and classified instead of the
                                                            // wrapper.
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        } catch (Exception inner) {
                                                            exception = inner;
                                                            break failedEarly;
                                                        } catch (Throwable inner) {
                                                            fatal = inner;
                                                            out = null;
                                                            error = fatal;
                                                            in = null;
                                                            break rethrow;
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when a test fails or the candidate does not
                                            // match; the search continues with the next declared
                                            // method.
                                            index++;
                                            continue;
                                        }
                                        // A reflective failure on any candidate aborts the whole
                                        // search rather than skipping that one candidate:
                                        // Exceptions lead to failedEarly and other Throwables to
                                        // rethrow.
                                        try {
                                            Throwable cause = reflectError.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw reflectError;
                                        } catch (Exception e) {
                                            exception = e;
                                            break failedEarly;
                                        } catch (Throwable e) {
                                            fatal = e;
                                            out = null;
                                            error = fatal;
                                            in = null;
                                            break rethrow;
                                        }
                                    }
                                }
                                // Reached after a stored method was found earlier or after the
                                // search ends; if no candidate matched, the field is still null
                                // and null is passed on below.
                                Object selected;
                                try {
                                    Object slot = MethodLookup.getCached(-1659296527);
                                    if (slot == null) {
                                        int first = TextUtils.getOffsetAfter("", 0) + 436;
                                        int second = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        char marker = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                        byte key = encodedTableB[10];
                                        Object[] slotName = new Object[1];
                                        decodeMemberName((byte) 2, (byte) -key, (byte) key, slotName);
                                        slot = MethodLookup.resolve(first, second, marker, 594887023, false,
                                                (String) slotName[0], null);
                                    }
                                    selected = ((Field) slot).get(null);
                                } catch (Exception e) {
                                    exception = e;
                                    break failedEarly;
                                } catch (Throwable e) {
                                    fatal = e;
                                    out = null;
                                    error = fatal;
                                    in = null;
                                    break rethrow;
                                }
                                fatalError: {
                                    try {
                                        // The register helper takes one Object, the value from the
                                        // static field, which may be null when the search found
                                        // nothing.
                                        Object[] selectedArgs = {selected};
                                        Object register = MethodLookup.getCached(-1414347526);
                                        if (register == null) {
                                            int first = TextUtils.indexOf("", "") + 436;
                                            long cpuTime = android.os.Process.getElapsedCpuTime();
                                            int second = 7 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                            char marker = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                            byte[] table = encodedTableB;
                                            byte base = (byte) table[7];
                                            byte from = (byte) -table[11];
                                            Object[] registerName = new Object[1];
                                            decodeMemberName(base, (byte) base, from, registerName);
                                            register = MethodLookup.resolve(first, second, marker, 366911844, false,
                                                    (String) registerName[0], new Class[]{Object.class});
                                        }
                                        ((Method) register).invoke(null, selectedArgs);
                                        out = null;
                                    } catch (Throwable e) {
                                        // Exceptions from registering jump to streamsUnset, which
                                        // prints and returns without copying; other Throwables go
                                        // to fatalError and are rethrown.
                                        out = null;
                                        try {
                                            try {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            } catch (Exception inner) {
                                                exception = inner;
                                                break streamsUnset;
                                            }
                                        } catch (Throwable inner) {
                                            fatal = inner;
                                            break fatalError;
                                        }
                                    }
                                    Throwable invokeError;
                                    invokeFailed: {
                                        Object[] listArgs;
                                        Object collector;
                                        try {
                                            // The argument order 0, lookupMethods and null matches
                                            // the int, Method[] and List parameter types passed to
                                            // resolve for the collector.
                                            listArgs = new Object[3];
                                            listArgs[2] = null;
                                            listArgs[1] = lookupMethods;
                                            listArgs[0] = 0;
                                            collector = MethodLookup.getCached(920929823);
                                        } catch (Throwable e) {
                                            invokeError = e;
                                            break invokeFailed;
                                        }
                                        castFailed: {
                                            if (collector == null) {
                                                try {
                                                    float complex = TypedValue.complexToFloat(0);
                                                    int first = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 523;
                                                    int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                    char marker = (char) ((realtimeNanos < 0L ? -1
                                                            : realtimeNanos == 0L ? 0 : 1) + 7704);
                                                    byte[] table = encodedTableB;
                                                    byte base = (byte) table[7];
                                                    byte from = (byte) -table[11];
                                                    Object[] collectorName = new Object[1];
                                                    decodeMemberName(base, (byte) base, from, collectorName);
                                                    collector = MethodLookup.resolve(first, second, marker, -2004343935,
                                                            false, (String) collectorName[0],
                                                            new Class[]{int.class, Method[].class, List.class});
                                                } catch (Throwable e) {
                                                    invokeError = e;
                                                    break castFailed;
                                                }
                                            }
                                            // A failed cast of the resolved object lands in
                                            // castFailed and then in the invokeError handling
                                            // below.
                                            Method collectorMethod;
                                            try {
                                                collectorMethod = (Method) collector;
                                                out = null;
                                            } catch (Throwable e) {
                                                invokeError = e;
                                                break castFailed;
                                            }
                                            Object packed;
                                            try {
                                                // The collector is static, invoked with a null
                                                // receiver; its result must be a Long.
                                                packed = collectorMethod.invoke(null, listArgs);
                                            } catch (Throwable e) {
                                                invokeError = e;
                                                break invokeFailed;
                                            }
                                            long packedValue;
                                            long factor;
                                            try {
                                                // A non-Long result throws ClassCastException, which
                                                // is treated like an invocation failure.
                                                packedValue = (Long) packed;
                                                factor = -1255152453;
                                            } catch (Throwable e) {
                                                invokeError = e;
                                                break castFailed;
                                            }
                                            int high;
                                            int low;
                                            long maxMemory;
                                            try {
                                                try {
                                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                    long negFactor = -55;
                                                    long posFactor = 56;
                                                    long cpuBits = (int) elapsedCpuTime;
                                                    long allBits = -1;
                                                    // The 64-bit mixed value combines packedValue, the
                                                    // fixed factor and the low 32 bits of the elapsed
                                                    // CPU time through multiplications and bitwise
                                                    // terms.
                                                    long mixed = negFactor * factor + negFactor * packedValue
                                                            + (packedValue | (factor | cpuBits) ^ allBits) * posFactor
                                                            + -56 * ((factor | packedValue) ^ allBits)
                                                            + posFactor * ((packedValue | cpuBits ^ allBits) ^ allBits
                                                                    | factor)
                                                            + -852449384;
                                                    int total = (int) Runtime.getRuntime().totalMemory();
                                                    int inverted = ~total;
                                                    int masked = ~(inverted | 0xf5ce2e8a);
                                                    // Because + binds tighter than &, the top 32 bits of
                                                    // mixed are ANDed with the whole sum of terms built
                                                    // from the current total memory, not just with the
                                                    // first constant.
                                                    high = (int) (mixed >> 32) & 1905160562 + (~(0xa023d8df | inverted)
                                                            | 0x55cc2600 | ~(0xa31d175 | inverted)
                                                            | ~(0xffde2faa | total)) * -84
                                                            + (~(total | 0xa31d175) | 0x5fdc2720 | masked) * -84
                                                            + (0x21d055 | masked) * 84;
                                                    // low keeps only the lower 32 bits of mixed;
                                                    // maxMemory is read for the next step.
                                                    low = (int) mixed;
                                                    maxMemory = Runtime.getRuntime().maxMemory();
                                                } catch (Exception e) {
                                                    exception = e;
                                                    break streamsUnset;
                                                }
                                            } catch (Throwable e) {
                                                fatal = e;
                                                out = null;
                                                error = fatal;
                                                in = null;
                                                break rethrow;
                                            }
                                            int maxBits = (int) maxMemory;
                                            // Again + binds tighter than &, so low is ANDed with
                                            // the whole sum derived from maxMemory, and the result
                                            // is ORed with high.
                                            int packedIndex = (int) (long) (high | low & -1169653240
                                                    + ~(0xfafe7ffb | maxBits) * 623
                                                    + (~maxBits | 0x20901101) * -623
                                                    + (~(maxBits | 0x62f21da9) | (~(0xb89c7353 | maxBits) | 0x5018004))
                                                            * 623);
                                            // The unsigned shift keeps tag in 0..255 and the mask
                                            // keeps slotIndex in 0..16777215; for example
                                            // 0x01000000 gives tag 1 and slotIndex 0.
                                            int tag = packedIndex >>> 24;
                                            int slotIndex = packedIndex & 0xffffff;
                                            int present;
                                            // present is set whenever the top byte is non-zero,
                                            // and flag mirrors it for the product test below.
                                            if (tag != 0) {
                                                int next = altCounterA + 1;
                                                sequenceCounter = next % 128;
                                                present = 1;
                                            } else {
                                                present = 0;
                                            }
                                            int flag;
                                            if (present != 0) {
                                                int next = sequenceCounter + 123;
                                                altCounterA = next % 128;
                                                flag = 1;
                                            } else {
                                                flag = 0;
                                            }
                                            String entry;
                                            // slotIndex can never be negative, so slotIndex < 1
                                            // accepts only slot 0, the single method in
                                            // lookupMethods; otherwise the entry is null.
                                            if (present != 0 && slotIndex < 1) {
                                                int next = altCounterA + 57;
                                                sequenceCounter = next % 128;
                                                if (next % 2 != 0) {
                                                    try {
                                                        try {
                                                            Method found = lookupMethods[slotIndex];
                                                            throw null;
                                                        } catch (Exception e) {
                                                            exception = e;
                                                            break streamsUnset;
                                                        }
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        Method found = lookupMethods[slotIndex];
                                                        // The entry is the method's toString text, or null
                                                        // if the slot is empty.
                                                        if (found != null) {
                                                            entry = found.toString();
                                                        } else {
                                                            entry = null;
                                                        }
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break streamsUnset;
                                                    }
                                                } catch (Throwable e) {
                                                    fatal = e;
                                                    out = null;
                                                    error = fatal;
                                                    in = null;
                                                    break rethrow;
                                                }
                                            } else {
                                                entry = null;
                                            }
                                            try {
                                                try {
                                                    // ArrayList accepts null, so a missing entry is
                                                    // recorded as null rather than failing.
                                                    names.add(entry);
                                                } catch (Exception e) {
                                                    exception = e;
                                                    break streamsUnset;
                                                }
                                            } catch (Throwable e) {
                                                fatal = e;
                                                out = null;
                                                error = fatal;
                                                in = null;
                                                break rethrow;
                                            }
                                            tag += 6;
                                            // tag + 6 lies in 6..261 and is never zero, so the
                                            // product is non-zero exactly when flag is 1; for
                                            // example tag 0 gives flag 0, product 0 and the else
                                            // branch.
                                            if (tag * flag != 0) {
                                                int next = altCounterA + 85;
                                                sequenceCounter = next % 128;
                                                if (next % 2 == 0) {
                                                    int messageId;
                                                    try {
                                                        try {
                                                            int[] ids = new int[srcLength];
                                                            int last = srcLength - 1;
                                                            ids[last] = 1;
                                                            messageId = ids[last * srcLength % 2 - 1];
                                                            out = null;
                                                        } catch (Exception e) {
                                                            exception = e;
                                                            break streamsUnset;
                                                        }
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    try {
                                                        try {
                                                            Toast.makeText(null, messageId, 1).show();
                                                        } catch (Exception e) {
                                                            exception = e;
                                                            break streamsUnset;
                                                        }
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        break fatalError;
                                                    }
                                                } else {
                                                    try {
                                                        try {
                                                            int[] ids = new int[srcLength];
                                                            ids[srcLength - 1] = 0;
                                                            Toast.makeText(null, ids[srcLength * (srcLength << 1) << 2], 1)
                                                                    .show();
                                                        } catch (Exception e) {
                                                            exception = e;
                                                            break streamsUnset;
                                                        }
                                                    } catch (Throwable e) {
                                                        fatal = e;
                                                        out = null;
                                                        error = fatal;
                                                        in = null;
                                                        break rethrow;
                                                    }
                                                    out = null;
                                                }
                                            } else {
                                                out = null;
                                            }
                                            copy: {
                                                try {
                                                    try {
                                                        // If anything already exists at dest, nothing is
                                                        // opened, both streams stay null, the close steps
                                                        // are skipped and the method returns normally.
                                                        File destFile = new File(dest);
                                                        if (destFile.exists()) {
                                                            out = null;
                                                            in = null;
                                                            break copy;
                                                        }
                                                        // The output file is created before the asset is
                                                        // opened, so if am.open then fails, an empty file is
                                                        // left at dest, and because existing files are
                                                        // skipped, later calls will not copy over it.
                                                        out = new FileOutputStream(destFile);
                                                        in = null;
                                                    } catch (Exception e) {
                                                        exception = e;
                                                        break streamsUnset;
                                                    }
                                                } catch (Throwable e) {
                                                    fatal = e;
                                                    break fatalError;
                                                }
                                                try {
                                                    try {
                                                        in = am.open(src);
                                                        // Copies in 10240-byte chunks; read returns -1 at
                                                        // the end of the asset, and only the bytes actually
                                                        // read are written each time.
                                                        byte[] buffer = new byte[10240];
                                                        while (true) {
                                                            int read = in.read(buffer);
                                                            if (read == -1) {
                                                                break;
                                                            }
                                                            out.write(buffer, 0, read);
                                                        }
                                                        // Flushed while still inside the try, so a write
                                                        // error surfaces here rather than at close.
                                                        out.flush();
                                                    } catch (Exception e) {
                                                        // An Exception while opening or copying goes to
                                                        // streamsOpen, which prints it and then closes both
                                                        // streams.
                                                        exception = e;
                                                        break streamsOpen;
                                                    }
                                                } catch (Throwable e) {
                                                    // A Throwable that is not an Exception goes to
                                                    // copyFailed, which closes the streams and then
                                                    // rethrows it.
                                                    copyError = e;
                                                    break copyFailed;
                                                }
                                            }
                                            // The success path closes the input first; a close
                                            // failure is printed but does not stop the output from
                                            // being closed.
                                            if (in != null) {
                                                try {
                                                    in.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Either outcome of closing the output returns, so an
                                            // IOException from close is printed and not passed on.
                                            if (out != null) {
                                                try {
                                                    out.close();
                                                    return;
                                                } catch (IOException e) {
                                                    closeException = e;
                                                    closeException.printStackTrace();
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        // Reached from invokeFailed, where no output stream has
                                        // been opened.
                                        out = null;
                                    }
                                    try {
                                        try {
                                            // The invocation failure is unwrapped to its cause and
                                            // then classified: Exceptions lead to streamsUnset and
                                            // other Throwables fall through to the rethrow below.
                                            Throwable cause = invokeError.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw invokeError;
                                        } catch (Exception e) {
                                            exception = e;
                                            break streamsUnset;
                                        }
                                    } catch (Throwable e) {
                                        fatal = e;
                                    }
                                }
                                // A non-Exception Throwable is rethrown with both streams cleared,
                                // since none were opened on these paths.
                                error = fatal;
                                in = null;
                                break rethrow;
                            }
                        }
                        // Both streams are cleared for failedEarly and streamsUnset, so the close
                        // steps that follow do nothing on those paths.
                        out = null;
                        in = null;
                    }
                    try {
                        // The printed stack trace is the only trace of an Exception here; the
                        // method then returns normally, so callers cannot tell that nothing was
                        // copied.
                        exception.printStackTrace();
                    } catch (Throwable e) {
                        copyError = e;
                        break copyFailed;
                    }
                    inputClosed: {
                        if (in != null) {
                            int next = altCounterA + 95;
                            sequenceCounter = next % 128;
                            Throwable closeError;
                            closeFailed: {
                                if (next % 2 != 0) {
                                    try {
                                        in.close();
                                    } catch (IOException e) {
                                        closeError = e;
                                        break closeFailed;
                                    }
                                    try {
                                        try {
                                            if (false) {
                                                throw (IOException) null;
                                            }
                                            int crash = 27 / 0;
                                            break inputClosed;
                                        } catch (IOException e) {
                                            closeError = e;
                                        }
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                } else {
                                    // On this parity the input stream is simply closed, and a
                                    // close failure is only printed.
                                    try {
                                        in.close();
                                        break inputClosed;
                                    } catch (IOException e) {
                                        closeError = e;
                                    }
                                }
                            }
                            closeError.printStackTrace();
                        }
                    }
                    // The output stream is closed last, and both the success and the failure of
                    // that close return normally.
                    if (out != null) {
                        try {
                            out.close();
                            return;
                        } catch (IOException e) {
                            closeException = e;
                            closeException.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                // copyFailed leads here, turning the copy Throwable into the error that is thrown
                // after the streams are closed.
                error = copyError;
            }
            // Streams are closed before rethrowing so that a fatal error during the copy does not
            // leave the asset or the output file open.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                int next = altCounterA + 121;
                sequenceCounter = next % 128;
                outputClosed: {
                    Throwable closeError;
                    if (next % 2 != 0) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            closeError = e;
                            closeError.printStackTrace();
                            throw error;
                        }
                        try {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                int crash = 18 / 0;
                                break outputClosed;
                            } catch (IOException e) {
                                closeError = e;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        try {
                            // On this parity the output stream is closed and control falls through
                            // to the counter step and the final throw.
                            out.close();
                            break outputClosed;
                        } catch (IOException e) {
                            closeError = e;
                        }
                    }
                    closeError.printStackTrace();
                    throw error;
                }
                int after = altCounterA + 89;
                sequenceCounter = after % 128;
            }
            // Every path reaching here throws error; the surrounding catch passes it to
            // sneakyThrow unchanged.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from decodedBytes or decodedShorts into out[0].
    private static void decodeText(short base, int offset, int seed, byte mask, int start, Object[] out) {
        try {
            // The holder carries the read position, the current character, the previous character
            // and the step count between this method and the appender helper.
            PositionHolder holder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int charKey = offsetB;
            Throwable error;
            failed: {
                int length;
                try {
                    // The mixer takes two ints in the order offset then offsetB; its Integer
                    // result is the text length, and -1 means the length must be read from a table
                    // instead.
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = charKey;
                    lengthArgs[0] = offset;
                    Object mixer = MethodLookup.getCached(-1536757839);
                    if (mixer == null) {
                        int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 184;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int second = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5;
                        char marker = (char) TextUtils.getOffsetBefore("", 0);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        mixer = MethodLookup.resolve(first, second, marker, 436898351, false,
                                decodeLookupName(nameStart, nameShift, (byte) nameShift),
                                new Class[]{int.class, int.class});
                    }
                    // The mixer is static, invoked with a null receiver; any failure lands in
                    // failed, where its cause is rethrown.
                    length = (Integer) ((Method) mixer).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // When decodedBytes is set, each byte is passed through a resolved one-int
                    // converter into a new array; only whether this array is null affects the
                    // branch chosen below.
                    byte[] table = decodedBytes;
                    if (table != null) {
                        int next = readIndex + 95;
                        writeIndex = next % 128;
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte value = table[i];
                            byte convertedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object converter = MethodLookup.getCached(1027704143);
                                if (converter == null) {
                                    converter = MethodLookup.resolve(344 - (ViewConfiguration.getTapTimeout() >> 16),
                                            6 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), -2094145327, false,
                                            "", new Class[]{int.class});
                                }
                                convertedValue = (Byte) ((Method) converter).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            converted[i] = convertedValue;
                        }
                        table = converted;
                    }
                    // The table index comes from the mixer applied to start and offsetA, and the
                    // length is the keyed byte at that index in decodedBytes plus a term keyed
                    // from offsetB.
                    if (table != null) {
                        byte[] source = decodedBytes;
                        int indexKey = offsetA;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexKey;
                            indexArgs[0] = start;
                            Object mixer = MethodLookup.getCached(-1536757839);
                            if (mixer == null) {
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int first = 184 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                                int second = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
                                char marker = (char) (-1 - TextUtils.indexOf("", '0'));
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                mixer = MethodLookup.resolve(first, second, marker, 436898351, false,
                                        decodeLookupName(nameStart, nameShift, (byte) nameShift),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) mixer).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (offsetB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        // Without a byte table, the length is read from decodedShorts at start
                        // shifted by a term keyed from offsetA.
                        length = (short) ((short) (int) (decodedShorts[start
                                + (int) (offsetA ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L) + (int) (offsetB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or less skips decoding altogether, leaving the builder empty,
                // so out[0] becomes an empty string.
                if (length > 0) {
                    int next = writeIndex + 109;
                    readIndex = next % 128;
                    int position;
                    int adjust;
                    // The parity of writeIndex + 109 chooses between two start positions; both add
                    // 1 when the length came from a table.
                    if (next % 2 != 0) {
                        position = start % length % 4 * (int) (offsetA & 0x2b0eaabdaf2d6d33L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        position = start + length - 2 + (int) (offsetA ^ 0x2b0eaabdaf2d6d33L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    holder.position = position + adjust;
                    int appendKey = offsetC;
                    Object appended;
                    try {
                        // The appender takes the holder, seed, offsetC and the builder in that
                        // order, and returns the builder it appended to.
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = appendKey;
                        appendArgs[1] = seed;
                        appendArgs[0] = holder;
                        Object appender = MethodLookup.getCached(1851659315);
                        if (appender == null) {
                            int first = 142 - (KeyEvent.getMaxKeyCode() >> 16);
                            int second = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char marker = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28755);
                            // With maskBits at 45, nameStart is 1 and nameShift is 0 for the
                            // appender's lookup name.
                            byte nameStart = (byte) (maskBits & 3);
                            byte nameShift = (byte) (nameStart - 1);
                            appender = MethodLookup.resolve(first, second, marker, -802000467, false,
                                    decodeLookupName(nameStart, nameShift, (byte) nameShift),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) appender).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(holder.current);
                    holder.previous = holder.current;
                    byte[] table = decodedBytes;
                    if (table != null) {
                        int tick = readIndex + 95;
                        writeIndex = tick % 128;
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        int i = 0;
                        while (i < tableLength) {
                            int step = readIndex + 121;
                            writeIndex = step % 128;
                            if (step % 2 == 0) {
                                converted[i] = (byte) (int) (table[i] / 3102604924969381171L);
                                i /= 0;
                                continue;
                            }
                            converted[i] = (byte) (int) (table[i] ^ 0x2b0eaabdaf2d6d33L);
                            i++;
                        }
                        int step = readIndex + 109;
                        writeIndex = step % 128;
                        table = converted;
                    }
                    // useBytes is 1 whenever decodedBytes is non-null; the loop below then reads
                    // decodedBytes directly, and otherwise decodedShorts.
                    int useBytes = table != null ? 1 : 0;
                    holder.step = 1;
                    // Steps 1 through length - 1 each read one table entry, moving the position
                    // backward, and add the masked value to the previous character. For example
                    // previous 97, value plus base 3 and mask 1 give 97 + (3 ^ 1) = 99.
                    while (holder.step < length) {
                        // (useBytes ^ 1) != 1 holds only when useBytes is 1, which selects the
                        // byte table.
                        if ((useBytes ^ 1) != 1) {
                            byte value = (byte) (int) (decodedBytes[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((byte) (value + base) ^ mask));
                        } else {
                            short value = (short) (int) (decodedShorts[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            holder.current = (char) (holder.previous + ((short) (value + base) ^ mask));
                        }
                        builder.append(holder.current);
                        holder.previous = holder.current;
                        holder.step++;
                    }
                }
                // The result goes into out[0] rather than a return value, so callers pass a
                // one-element array and cast its content to String.
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped; the cause is thrown when present, otherwise the
            // wrapper itself, and sneakyThrow carries either out unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Sets the keys and table used by decodeText.
    static void initOffsets() {
        // Fixed keys; decodeText reads offsetA and offsetB for lengths and indices and offsetC for
        // the appender, so they must be set before the first decodeText call.
        offsetA = 1518102302;
        offsetB = -1355977425;
        offsetC = 1339482198;
        // A fresh array replaces any earlier one, so decodeText sees only what this method
        // assigns.
        decodedBytes = new byte[]{};
    }

    // Decodes a lookup name from encodedTableC.
    private static String decodeLookupName(byte base, short span, short from) {
        // Each character is the previous one minus the next table byte. The first character comes
        // from base * 2 + 108, and the first byte read is at 4 - 3 * from, since index is
        // incremented before each read.
        byte[] table = encodedTableC;
        int count = span * 3;
        int value = base * 2 + 108;
        int index = 3 - from * 3;
        // The result has 1 - 3 * span characters, so span must be zero or negative; for example
        // span -1 gives 4 characters and last = 3.
        byte[] chars = new byte[1 - count];
        int last = 0 - count;
        int pos;
        if (table == null) {
            value += -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (byte) value;
            index++;
            if (pos == last) {
                // The two-argument String constructor with hibyte 0 turns each byte into a
                // character in 0..255, the byte's unsigned value.
                return new String(chars, 0);
            }
            byte delta = table[index];
            pos++;
            value += -delta;
        }
    }

    // Decodes a method name from encodedTableA into out[0].
    private static void decodeMethodName(int span, int from, byte base, Object[] out) {
        byte[] table = encodedTableA;
        // The first character comes from 111 - 4 * base, and each following character is the
        // previous one plus the next table byte minus 1.
        int value = 111 - base * 4;
        // index is incremented before each read, so the first table byte used is at 4 - 2 * from.
        int index = 3 - from * 2;
        int doubled = span * 2;
        // The name has 4 - 2 * span characters; for example span 0 gives 4 and span -1 gives 6,
        // while span 2 or more gives an empty or negative size.
        byte[] chars = new byte[4 - doubled];
        int last = 3 - doubled;
        int pos;
        if (table == null) {
            pos = 0;
            value = value + index - 1;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = value + table[index] - 1;
        }
    }

    // Decodes a member name from encodedTableB into out[0].
    private static void decodeMemberName(byte base, int span, int from, Object[] out) {
        // The name has 16 * span + 1 characters; for example span 1 gives 17, and span 0 gives a
        // single character.
        int last = span * 16;
        int index = from + 4;
        // The first character comes from base + 97, and each following one adds the next table
        // byte plus 6, starting at index from + 5.
        int value = base + 97;
        byte[] table = encodedTableB;
        byte[] chars = new byte[last + 1];
        int pos = -1;
        if (table == null) {
            value = last + value + 6;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value = value + table[index] + 6;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so any Throwable, checked or not, is
        // thrown as it is; the RuntimeException return type lets callers write throw
        // sneakyThrow(x) to end a path for the compiler.
        throw (T) thrown;
    }
}

/*
 * Binds the views of the dialog_raast_banner layout. inflate expands the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by ID,
 * stores them through the private constructor, and exposes them as public fields and through
 * getRoot. When a child is absent, bind decodes a message with decodeString, which reaches helper
 * methods reflectively through MethodLookup using names from buildName, appends the missing ID's
 * resource name and throws. The static counter pairs are read and rewritten modulo 128 by most
 * methods, so they are mutable state shared across every call and thread.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class DialogRaastBannerBinding implements ViewBinding {
    // Source bytes for reflective method names built by buildName.
    private static final byte[] nameBytes = {};
    private static final int nameByteBase;
    // Counters that drive the opaque branch conditions in the decoder.
    private static int decodeCounter;
    private static int decodeResult;
    // Counters that drive the opaque branch conditions in the binding methods.
    private static int opaqueCounter;
    /**
     * Each update has the form (non-negative value + positive constant) % 128, and the starting
     * values are 0 and 1, so all four counters stay within 0..127.
     */
    private static int opaqueResult;
    // Encoded character grid and its encoded width, used to decode strings.
    private static char[] charTable;
    private static char encodedGridWidth;
    /**
     * Always the same object as rootLayout, because bind passes the cast root view for both
     * constructor arguments.
     */
    private final ConstraintLayout rootView;
    public final ImageButton btnClose;
    public final Guideline guidelineLeft;
    public final View outerCircle;
    public final ConstraintLayout rootLayout;
    public final TextView tvFooter;
    public final TextView tvHeading;
    public final TextView tvSubHeading;

    static {
        nameByteBase = 36;
        decodeCounter = 0;
        decodeResult = 1;
        opaqueCounter = 0;
        opaqueResult = 1;
        charTable = new char[]{};
        // Not used as a width directly: decodeString passes it through a reflected helper to
        // obtain the grid width.
        encodedGridWidth = '\u0cf3';
    }

    /**
     * Private, so instances come only from bind, which supplies every view already checked as
     * non-null.
     */
    private DialogRaastBannerBinding(ConstraintLayout rootView, ImageButton btnClose, Guideline guidelineLeft,
            View outerCircle, ConstraintLayout rootLayout, TextView tvFooter, TextView tvHeading, TextView tvSubHeading) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.guidelineLeft = guidelineLeft;
        this.outerCircle = outerCircle;
        this.rootLayout = rootLayout;
        this.tvFooter = tvFooter;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
    }

    /**
     * With opaqueCounter at 0, step is 35, which is odd, so the layout is inflated without
     * attaching. When attachToParent is false, the new view is bound and returned without touching
     * parent.
     */
    public static DialogRaastBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = opaqueCounter + 35;
        opaqueResult = step % 128;
        View view;
        if (step % 2 == 0) {
            view = inflater.inflate(R.layout.dialog_raast_banner, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.dialog_raast_banner, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // When attachToParent is true, parent must be non-null because addView is called on it
        // before the root is bound.
        int attachStep = opaqueCounter + 9;
        opaqueResult = attachStep % 128;
        if (attachStep % 2 == 0) {
            parent.addView(view);
            throw null;
        }
        parent.addView(view);
        int resultStep = opaqueResult + 35;
        opaqueCounter = resultStep % 128;
        return bind(view);
    }

    /**
     * Passes a null parent and false, so the attach path with addView is never reached and a null
     * parent is acceptable.
     */
    public static DialogRaastBannerBinding inflate(LayoutInflater inflater) {
        int step = opaqueResult + 21;
        opaqueCounter = step % 128;
        DialogRaastBannerBinding binding = inflate(inflater, null, false);
        int resultStep = opaqueResult + 15;
        opaqueCounter = resultStep % 128;
        if (resultStep % 2 != 0) {
            int crash = 66 / 0;
        }
        return binding;
    }

    /**
     * Checks children in a fixed order: btn_close, guidelineLeft, outer_circle, tv_footer,
     * tv_heading and tv_sub_heading. missingId always holds the ID of the lookup in progress, so
     * the failure message names the first absent child.
     */
    public static DialogRaastBannerBinding bind(View rootView) {
        int missingId = R.id.btn_close;
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.guidelineLeft;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineLeft);
            if (guidelineLeft != null) {
                missingId = R.id.outer_circle;
                View outerCircle = ViewBindings.findChildViewById(rootView, R.id.outer_circle);
                if (outerCircle != null) {
                    int step = opaqueCounter + 53;
                    opaqueResult = step % 128;
                    // The root itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException before the remaining children are looked up.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    missingId = R.id.tv_footer;
                    TextView tvFooter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_footer);
                    if (tvFooter != null) {
                        int footerStep = opaqueResult + 63;
                        opaqueCounter = footerStep % 128;
                        missingId = R.id.tv_heading;
                        TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_heading);
                        if (tvHeading != null) {
                            int headingStep = opaqueCounter + 27;
                            opaqueResult = headingStep % 128;
                            if (headingStep % 2 == 0) {
                                TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tv_sub_heading);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView,
                                    R.id.tv_sub_heading);
                            if (tvSubHeading != null) {
                                DialogRaastBannerBinding binding = new DialogRaastBannerBinding(rootLayout, btnClose,
                                        guidelineLeft, outerCircle, rootLayout, tvFooter, tvHeading, tvSubHeading);
                                int resultStep = opaqueCounter + 21;
                                opaqueResult = resultStep % 128;
                                return binding;
                            }
                            // tv_sub_heading's ID is only recorded here, after its lookup fails;
                            // without this line the message would name tv_heading instead.
                            missingId = R.id.tv_sub_heading;
                        }
                    }
                }
            }
        }
        // Resources.getResourceName throws Resources.NotFoundException if the ID is unknown to the
        // root's resources.
        String resourceName = rootView.getResources().getResourceName(missingId);
        char[] encoded = {};
        // For thread IDs below 2^22 the shift gives 0, so length is 31. Likewise, a fade duration
        // below 65536 gives a key of 98.
        int length = 31 - (android.os.Process.myTid() >> 22);
        byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 98);
        Object[] result = new Object[1];
        decodeString(encoded, length, key, result);
        // The decoded prefix is interned and the resource name is appended directly after it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Satisfies ViewBinding by delegating to getRootView, which returns the stored root.
     */
    @Override
    public final View getRoot() {
        int step = opaqueCounter + 51;
        opaqueResult = step % 128;
        if (step % 2 == 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Returns the field unchanged; the counter updates around it do not affect the result.
     */
    public final ConstraintLayout getRootView() {
        int step = opaqueResult + 83;
        int counter = opaqueCounter = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 37;
        opaqueResult = nextStep % 128;
        return rootView;
    }

    // Decodes a pair-encoded string using the character grid and stores it in result[0].
    private static void decodeString(char[] encoded, int length, byte key, Object[] result) {
        // Everything is wrapped so that any throwable, checked or not, leaves through sneakyThrow
        // without a throws clause.
        try {
            // Holds the per-pair state: index, both characters, and both rows and columns. The row
            // and column fields read below are not assigned in this method before use, except in
            // the same-row branch, so their values come from the reflected helpers that receive
            // this object.
            ParsedFields state = new ParsedFields();
            char[] table = DialogRaastBannerBinding.charTable;
            Throwable failure;
            decode: {
                // Each character of charTable is mapped through the reflected helper into a fresh
                // array, so the static table itself is never modified.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int pos = 0;
                    while (pos < tableLength) {
                        int step = decodeCounter + 33;
                        decodeResult = step % 128;
                        char raw = table[pos];
                        char plain;
                        try {
                            Object[] args = {(int) raw};
                            // A cached Method is used when found; otherwise it is resolved from
                            // computed arguments. With a positive zoom timeout, first is 319 + 1 =
                            // 320, second is 5 + 1 = 6, and third is 3213 + getSize(0) = 3213.
                            Object method = MethodLookup.find(1367257159);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 319;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                                char third = (char) (View.MeasureSpec.getSize(0) + 3213);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(first, second, third, -283978279, false,
                                        buildName(zero, same, (byte) (same + 1)), new Class[]{int.class});
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Records the throwable and leaves the labelled block, so control
                            // jumps to the unwrapping after it.
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[pos] = plain;
                        pos++;
                        int nextStep = decodeCounter + 37;
                        decodeResult = nextStep % 128;
                    }
                    table = decodedTable;
                }
                // The grid width is derived through the same helper as the table characters.
                char widthKey = encodedGridWidth;
                char width;
                try {
                    Object[] args = {(int) widthKey};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int first = 320 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int second = KeyEvent.getDeadChar(0, 0) + 6;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // With a non-negative thread time, the comparison gives 1, so third is
                        // 3214 - 1 = 3213, matching the other resolution path. Likewise, first is
                        // 320 when the long-press timeout is below 65536.
                        char third = (char) (3214 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        method = MethodLookup.resolve(first, second, third, -283978279, false,
                                buildName(zero, same, (byte) (same + 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // For odd lengths, the last character has no partner and is decoded alone by
                // subtracting key. For length 31, pairLength is 30 and output[30] = encoded[30] -
                // key.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    // Walks the encoded array two characters at a time, so each pass fills
                    // output[index] and output[index + 1].
                    while (state.index < pairLength) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        if (state.firstChar == state.secondChar) {
                            int step = decodeCounter + 107;
                            decodeResult = step % 128;
                            if (step % 2 == 0) {
                                output[state.index] = (char) (state.firstChar >>> key);
                                output[state.index % 0] = (char) (state.secondChar << key);
                            } else {
                                // Pairs of equal characters are not looked up in the grid; each is
                                // decoded only by subtracting key.
                                output[state.index] = (char) (state.firstChar - key);
                                output[state.index + 1] = (char) (state.secondChar - key);
                            }
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // Characters differ: this helper receives state and the width and
                                // returns a column. Comparing that column with state.secondColumn
                                // selects one of the three grid cases.
                                Object method = MethodLookup.find(-171403031);
                                if (method == null) {
                                    int first = TextUtils.indexOf("", "", 0, 0) + 112;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int second = 7
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                    char third = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MethodLookup.resolve(first, second, third, 1269103991, false,
                                            buildName(zero, same, (byte) (same + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // Method.invoke returns a boxed Integer, unboxed here; a null
                                // result would throw and be treated as a failure.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Same-column case: the first cell's flat position comes from a second
                            // helper, while the second is computed directly as row * width +
                            // column. With width 5, row 2 and column 3, that gives 13.
                            if (column == state.secondColumn) {
                                int position;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 302;
                                        int second = TextUtils.indexOf("", "", 0, 0) + 6;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char third = (char) ((degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 17106);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        method = MethodLookup.resolve(first, second, third, 1368916440, false,
                                                buildName(zero, same, (byte) same),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[position];
                                output[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns back by one.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                // Adding width before subtracting keeps the left operand
                                // non-negative, so % wraps correctly. With width 5, column 0
                                // becomes (0 + 5 - 1) % 5 = 4, the last cell of the same row.
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstPosition = state.firstRow * width + state.firstColumn;
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            } else {
                                // Different rows and columns: swap the columns.
                                int firstPosition = state.firstRow * width + state.secondColumn;
                                // Each character takes its own row and the other character's
                                // column. With width 5, first (1, 0) and second (3, 2) map to
                                // positions 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                                int secondPosition = state.secondRow * width + state.firstColumn;
                                output[state.index] = table[firstPosition];
                                output[state.index + 1] = table[secondPosition];
                            }
                        }
                        // Advances past the pair just written; pairLength is even, so index never
                        // lands on the trailing odd character.
                        state.index += 2;
                    }
                }
                // Runs after all grid substitutions and covers every position, including the
                // trailing odd character, XORing each with the same constant.
                for (int pos = 0; pos < length; pos++) {
                    int step = decodeResult + 9;
                    decodeCounter = step % 128;
                    output[pos] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so its cause is rethrown when present. Other failures, such as a failed cast, are
            // thrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from nameBytes for reflective lookup.
    private static String buildName(int offset, int lengthSeed, int start) {
        // Every caller passes 0 for offset and lengthSeed, so out has 1 - 0 = 1 byte and last is
        // 0. The loop therefore writes a single byte of value 120 - start and returns. For
        // example, start 1 gives 119 and start 3 gives 117.
        int scaled = lengthSeed * 4;
        int value = 120 - start;
        byte[] source = nameBytes;
        int sourceIndex = 3 - offset * 2;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int outIndex = -1;
        // With last at 0, this adds nothing; it changes value only for non-zero seeds.
        if (source == null) {
            value += -last;
        }
        while (true) {
            outIndex++;
            sourceIndex++;
            out[outIndex] = (byte) value;
            if (outIndex == last) {
                // This String constructor takes a high-byte argument, here 0, so each char equals
                // its byte read as an unsigned value.
                return new String(out, 0);
            }
            // Only reached when out has more than one byte, subtracting successive bytes from
            // nameBytes starting after sourceIndex.
            value += -source[sourceIndex];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged whatever its
        // type. Returning RuntimeException lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}

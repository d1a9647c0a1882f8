/*
 * Binds the views of the inflated layout resource fragment_schedule_payment_option to typed
 * fields: inflate builds the view tree, and bind looks up each required child by id and wraps it
 * in its own binding class before creating the single instance. If any required child is absent,
 * bind builds an error text through decodeMessage and decodeBytesToString, which rebuild
 * characters from the static tables through methods found by reflection, and then throws a
 * NullPointerException that names the missing resource. Several static int counters are rewritten
 * on most calls, each as a sum taken modulo 128; no returned value depends on them.
 */
package app.com.brd.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.DatePickerStartDateViewBinding;
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

public final class FragmentSchedulePaymentOptionBinding implements ViewBinding {

    /**
     * Table of byte deltas that decodeBytesToString reads in order, starting at the position
     * derived from its first argument.
     */
    private static final byte[] encodedData = {};
    private static final int encodedDataOffset;
    /**
     * decodeBoundary and decodeFrame are written only inside decodeMessage; boundary and
     * frameIndex are written by the other static and instance methods.
     */
    private static int decodeBoundary;
    private static int decodeFrame;
    private static int boundary;
    private static int frameIndex;
    /**
     * Source characters for decodeMessage, which reads encodedChars[offset + i] for each i from 0
     * up to length.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the combine step for every character that
     * decodeMessage processes.
     */
    private static long decodeKey;
    /**
     * When the instance comes from bind, this and clRoot hold the same ConstraintLayout, the cast
     * root of the inflated view.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    /**
     * bind sets every child binding and the group to a non-null value, because it throws before
     * construction if any lookup fails.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final LayoutItemSelectionBinding componentFrequency;
    public final LayoutItemSelectionBinding componentTimeFactor;
    public final Group group;
    public final DatePickerStartDateViewBinding startDateView;

    static {
        encodedDataOffset = 44;
        decodeBoundary = 0;
        decodeFrame = 1;
        boundary = 0;
        frameIndex = 1;
        encodedChars = new char[]{};
        decodeKey = -3804617085171113781L;
    }

    @Override
    public final View getRoot() {
        int before = frameIndex + 79;
        boundary = before % 128;
        ConstraintLayout root = getRootView();
        int after = frameIndex + 65;
        boundary = after % 128;
        return root;
    }

    /**
     * Only bind calls this constructor, after every child lookup has succeeded; it stores the
     * references without checking them.
     */
    private FragmentSchedulePaymentOptionBinding(
            ConstraintLayout rootView,
            ConstraintLayout clRoot,
            ComponentContinueButtonBinding componentContinue,
            LayoutItemSelectionBinding componentFrequency,
            LayoutItemSelectionBinding componentTimeFactor,
            Group group,
            DatePickerStartDateViewBinding startDateView
    ) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.componentContinue = componentContinue;
        this.componentFrequency = componentFrequency;
        this.componentTimeFactor = componentTimeFactor;
        this.group = group;
        this.startDateView = startDateView;
    }


    /**
     * Returns the root layout that bind passed in as the first argument of the constructor.
     */
    public final ConstraintLayout getRootView() {
        int frame = FragmentSchedulePaymentOptionBinding.frameIndex;
        int before = frame + 49;
        boundary = before % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = frame + 41;
        boundary = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return constraintLayout;
    }


    /**
     * Inflates the layout with no parent and without attaching it, so the root gets no layout
     * params from a container.
     */
    public static FragmentSchedulePaymentOptionBinding inflate(LayoutInflater inflater) {
        int before = boundary + 27;
        frameIndex = before % 128;
        FragmentSchedulePaymentOptionBinding inflate = inflate(inflater, (ViewGroup) null, false);
        int after = frameIndex + 19;
        boundary = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }


    /**
     * If attachToParent is true, parent must be non-null, because addView is then called on it
     * directly.
     */
    public static FragmentSchedulePaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int before = frameIndex + 13;
        boundary = before % 128;
        // Inflating with attachToRoot set to false still lets the inflater use parent to build
        // layout params, while the returned view stays this layout's own root instead of the
        // parent.
        View rootView = inflater.inflate(R.layout.fragment_schedule_payment_option, parent, false);
        if (attachToParent) {
            int after = frameIndex + 125;
            boundary = after % 128;
            parent.addView(rootView);
        }
        // Any missing child id makes bind throw, so a layout that lacks one of the required views
        // fails here as well.
        return bind(rootView);
    }

    // Decodes length chars of encodedChars starting at offset and stores the text in result[0].
    private static void decodeMessage(int offset, char key, int length, Object[] result) {
        // Every failure inside the loops, including exceptions thrown by the reflected methods, is
        // collected in failure and then rethrown unchecked through rethrow.
        try {
            // The reflected advance method receives cursor as both of its arguments, and it is the
            // only step that moves cursor.index between iterations of either loop.
            IntHolder cursor = new IntHolder();
            // First pass: decoded[i] stores the long produced for the character at offset + i,
            // before any narrowing to char.
            long[] decoded = new long[length];
            cursor.index = 0;
            int step = decodeFrame + 69;
            decodeBoundary = step % 128;
            Throwable failure;
            while (true) {
                // Once the first pass has covered all length positions, cursor.index is reset and
                // a second pass copies decoded into a char array.
                if (cursor.index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            // With length 0, both passes end at once and result[0] receives an
                            // empty String.
                            String text = new String(chars);
                            int done = decodeBoundary + 25;
                            decodeFrame = done % 128;
                            result[0] = text;
                            return;
                        }
                        int copyStep = decodeBoundary + 63;
                        decodeFrame = copyStep % 128;
                        if (copyStep % 2 == 0) {
                            chars[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                Object advance = MethodLookup.getCached(-1087935850);
                                if (advance == null) {
                                    int index = 414 - TextUtils.getTrimmedLength("");
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int size = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 9;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char flag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    advance = MethodLookup.resolve(index, size, flag, 21696264, false,
                                            decodeBytesToString(first, second, (byte) (second + 2)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            int crash = 90 / 0;
                            continue;
                        }
                        // The cast from long through int to char keeps only the low 16 bits of
                        // each decoded value.
                        chars[cursor.index] = (char) (int) decoded[cursor.index];
                        try {
                            Object[] advanceArgs = {cursor, cursor};
                            Object advance = MethodLookup.getCached(-1087935850);
                            if (advance == null) {
                                int index = View.resolveSizeAndState(0, 0, 0) + 414;
                                int size = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                                char flag = (char) (AndroidCharacter.getMirror('0') - 48);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                advance = MethodLookup.resolve(index, size, flag, 21696264, false,
                                        decodeBytesToString(first, second, (byte) (second + 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int position = cursor.index;
                // offset + length must not exceed encodedChars.length, or this read throws
                // ArrayIndexOutOfBoundsException, which is then rethrown through the outer catch.
                char encoded = encodedChars[offset + position];
                long mixed;
                try {
                    Object[] mixArgs = {(int) encoded};
                    // Each reflected method is looked up first by its int key with getCached, and
                    // is built with resolve only when that call returns null.
                    Object mix = MethodLookup.getCached(-723015336);
                    if (mix == null) {
                        int index = 111 - MotionEvent.axisFromString("");
                        int size = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char flag = (char) TextUtils.getCapsMode("", 0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        mix = MethodLookup.resolve(index, size, flag, 1787546822, false,
                                decodeBytesToString(first, second, (byte) second), new Class[]{int.class});
                    }
                    // The reflected result is cast to Long and unboxed, so a null return would
                    // throw here and be handled as a failure.
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long positionValue = position;
                long keyValue = decodeKey;
                long value;
                try {
                    // The slots are filled from last to first, but positions 0 to 3 still match
                    // the declared parameter types long, long, long, int: mixed value, position,
                    // decodeKey, then key.
                    Object[] combineArgs = new Object[4];
                    combineArgs[3] = (int) key;
                    combineArgs[2] = keyValue;
                    combineArgs[1] = positionValue;
                    combineArgs[0] = mixed;
                    Object combine = MethodLookup.getCached(-1106379734);
                    if (combine == null) {
                        int index = 535 - TextUtils.indexOf("", "");
                        int size = TextUtils.indexOf("", '0') + 4;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char flag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        combine = MethodLookup.resolve(index, size, flag, 6396340, false,
                                decodeBytesToString(first, second, (byte) (second + 1)),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    value = (Long) ((Method) combine).invoke(null, combineArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Only a successful combine writes decoded[position]; a failure breaks out of the
                // loop before the store.
                decoded[position] = value;
                try {
                    Object[] advanceArgs = {cursor, cursor};
                    Object advance = MethodLookup.getCached(-1087935850);
                    if (advance == null) {
                        int index = TextUtils.indexOf("", '0', 0, 0) + 415;
                        int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char flag = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        advance = MethodLookup.resolve(index, size, flag, 21696264, false,
                                decodeBytesToString(first, second, (byte) (second + 2)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // The first pass goes on only after advance succeeds; if it throws, control
                    // falls to the break below with failure set.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause, when present, is rethrown to surface the
            // original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave a method that declares none; the throw
            // keyword tells the compiler that this path ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Casts the given view to ConstraintLayout, so a root of another type throws
     * ClassCastException, then looks up the children in a fixed order: component_continue,
     * component_frequency, component_time_factor, group, start_date_view. Before each lookup that
     * can fail, missingId is set to that child's id. The first null result leaves the labelled
     * block, so the error that follows names exactly that child. The search covers the whole
     * subtree below view, not only its direct children.
     */
    public static FragmentSchedulePaymentOptionBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Set before the first lookup so that, if component_continue is absent, the error reports
        // that id.
        int missingId = R.id.component_continue;
        View continueView = ViewBindings.findChildViewById(view, R.id.component_continue); // lookup view
        lookup: {
            if (continueView != null) {
                int step = frameIndex + 3;
                boundary = step % 128;
                View frequencyView;
                ComponentContinueButtonBinding continueBinding;
                if (step % 2 != 0) {
                    continueBinding = ComponentContinueButtonBinding.bind(continueView); // bind view
                    frequencyView = ViewBindings.findChildViewById(view, R.id.component_frequency); // lookup view
                    int crash = 56 / 0;
                    if (frequencyView == null) {
                        missingId = R.id.component_frequency;
                        break lookup;
                    }
                } else {
                    continueBinding = ComponentContinueButtonBinding.bind(continueView); // bind view
                    frequencyView = ViewBindings.findChildViewById(view, R.id.component_frequency); // lookup view
                    if (frequencyView == null) {
                        missingId = R.id.component_frequency;
                        break lookup;
                    }
                }
                LayoutItemSelectionBinding frequencyBinding = LayoutItemSelectionBinding.bind(frequencyView); // bind view
                // Updated only after component_frequency has been found and bound, so the id
                // reported always matches the first lookup that failed.
                missingId = R.id.component_time_factor;
                View timeFactorView = ViewBindings.findChildViewById(view, R.id.component_time_factor); // lookup view
                if (timeFactorView != null) {
                    LayoutItemSelectionBinding timeFactorBinding = LayoutItemSelectionBinding.bind(timeFactorView); // bind view
                    missingId = R.id.group;
                    Group group = (Group) ViewBindings.findChildViewById(view, R.id.group); // lookup view
                    if (group != null) {
                        int groupStep = frameIndex + 65;
                        boundary = groupStep % 128;
                        startDate: {
                            View startDateView;
                            if (groupStep % 2 != 0) {
                                startDateView = ViewBindings.findChildViewById(view, R.id.start_date_view); // lookup view
                                int crash = 26 / 0;
                                if (startDateView == null) {
                                    break startDate;
                                }
                            } else {
                                startDateView = ViewBindings.findChildViewById(view, R.id.start_date_view); // lookup view
                                if (startDateView == null) {
                                    break startDate;
                                }
                            }
                            DatePickerStartDateViewBinding startDateBinding = DatePickerStartDateViewBinding.bind(startDateView); // bind view
                            // The root is passed twice, once as rootView and once as clRoot, since
                            // the root layout is itself the clRoot view.
                            return new FragmentSchedulePaymentOptionBinding(constraintLayout, constraintLayout, continueBinding,
                                    frequencyBinding, timeFactorBinding, group, startDateBinding);
                        }
                        // Reached only when start_date_view was not found; every earlier id has
                        // already succeeded by this point.
                        missingId = R.id.start_date_view;
                    }
                }
            }
        }
        // Reports the resource name of the first child view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Each platform value is reduced to its sign, -1, 0 or 1, before being shifted. For
        // example, the sign of getPackedPositionForGroup(0) plus 31 gives a length between 30 and
        // 32.
        int offset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 31;
        Object[] message = new Object[1];
        decodeMessage(offset, key, length, message);
        // Joins the decoded text with the full resource name of the missing id, and throws that as
        // a NullPointerException, so a layout without a required view never yields a partly built
        // binding.
        String text = ((String) message[0]).intern().concat(resourceName);
        throw new NullPointerException(text);
    }

    /**
     * Builds a String of 1 - 4 * lengthSeed bytes. The first byte is valueSeed * 2 + 105,
     * truncated to a byte, and each later byte is the running value minus the next entry of
     * encodedData, read from index 4 - 2 * positionSeed onward.
     */
    private static String decodeBytesToString(byte positionSeed, short lengthSeed, int valueSeed) {
        int value = valueSeed * 2 + 105;
        int position = 4 - positionSeed * 2;
        byte[] data = encodedData;
        int scaled = lengthSeed * 4;
        // A positive lengthSeed gives a length of zero or less, and the array allocation then
        // throws NegativeArraySizeException.
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int written = -1;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            written = -1;
            value = -position + last;
            position = nextPosition;
        }
        // With lengthSeed 0, last is 0, so the loop writes one byte and returns before reading
        // encodedData at all.
        while (true) {
            written++;
            out[written] = (byte) value;
            if (written == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every byte becomes one char in the range 0 to 255.
                return new String(out, 0);
            }
            byte delta = data[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * Unchecked generic cast: because of erasure, T is not checked at runtime, so any Throwable,
     * including a checked one, leaves this method unchanged. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

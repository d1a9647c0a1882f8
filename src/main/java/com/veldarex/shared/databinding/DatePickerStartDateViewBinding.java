/*
 * Binds a layout whose root is a ConstraintLayout and which holds three RecyclerViews, for days,
 * months and years, to typed fields. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each child by id and builds the binding only when all
 * three are found. When a child is missing, bind throws a NullPointerException whose message is a
 * string built by unscramble, followed by the missing id's resource name. Each public method also
 * advances the static counters cursor and marker modulo 128, and their parity chooses between
 * branches in inflate, bind and getRootLayout.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

/**
 * Holds the root layout and the three list views; the constructor is private, so within the code
 * shown instances come only from bind.
 */
public final class DatePickerStartDateViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewDays;

    @NonNull
    public final RecyclerView recyclerViewMonths;

    @NonNull
    public final RecyclerView recyclerYears;

    /**
     * Only stores the references; bind has already checked that every view is non-null before
     * calling this.
     */
    private DatePickerStartDateViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewDays, @NonNull RecyclerView recyclerViewMonths,
            @NonNull RecyclerView recyclerYears) {
        this.rootView = rootView;
        this.recyclerViewDays = recyclerViewDays;
        this.recyclerViewMonths = recyclerViewMonths;
        this.recyclerYears = recyclerYears;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout, typed as View as ViewBinding
        // requires; the counter updates before and after do not change the result.
        int next = cursor + 87;
        marker = next % 128;
        ConstraintLayout root = getRootLayout();
        int after = cursor + 3;
        marker = after % 128;
        return root;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // With marker at its start value 1, next is 80, cursor becomes 80, and the even value
        // leads straight to returning rootView.
        int next = marker + 79;
        cursor = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    @NonNull
    public static DatePickerStartDateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the inflated root is returned
        // detached.
        int next = marker + 111;
        cursor = next % 128;
        DatePickerStartDateViewBinding binding = inflate(inflater, null, false);
        int after = cursor + 19;
        marker = after % 128;
        return binding;
    }

    @NonNull
    public static DatePickerStartDateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Starting from cursor 0, next is 47, which is odd, so the else branch inflates without
        // attaching; an even next takes the first branch instead.
        int next = cursor + 47;
        marker = next % 128;
        View root;
        attached: {
            if (next % 2 == 0) {
                root = inflater.inflate(R.layout.date_picker_start_date_view, parent, true);
                // Both branches leave the labelled block early when attachToParent is false,
                // skipping addView.
                if (!attachToParent) {
                    break attached;
                }
            } else {
                root = inflater.inflate(R.layout.date_picker_start_date_view, parent, false);
                if (!attachToParent) {
                    break attached;
                }
            }
            int step = marker + 33;
            cursor = step % 128;
            // Reached only when attachToParent is true, so parent must be non-null at this point.
            parent.addView(root);
        }
        // The child lookups and the missing-view error both happen in bind.
        DatePickerStartDateViewBinding binding = bind(root);
        int after = marker + 43;
        cursor = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static DatePickerStartDateViewBinding bind(@NonNull View rootView) {
        int next = marker + 115;
        cursor = next % 128;
        // id always holds the last id looked up, so the failure path after the labelled block can
        // name the child that was not found.
        int id;
        missingId: {
            RecyclerView recyclerViewDays;
            if (next % 2 != 0) {
                id = R.id.recycler_view_days;
                // findChildViewById searches rootView's children for the id and yields null when
                // it is absent, which breaks out to the error path.
                recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
                int crash = 85 / 0;
                if (recyclerViewDays == null) {
                    break missingId;
                }
            } else {
                id = R.id.recycler_view_days;
                recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
                if (recyclerViewDays == null) {
                    break missingId;
                }
            }

            // If the months view is missing, control falls out of the block with id still set to
            // the months id.
            id = R.id.recycler_view_months;
            RecyclerView recyclerViewMonths = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMonths != null) {
                int step = marker + 71;
                cursor = step % 128;
                if (step % 2 != 0) {
                    RecyclerView ignored = ViewBindings.findChildViewById(rootView, R.id.recycler_years);
                    ((Object) null).hashCode();
                    throw null;
                }

                id = R.id.recycler_years;
                RecyclerView recyclerYears = ViewBindings.findChildViewById(rootView, id);
                if (recyclerYears != null) {
                    // rootView is cast to ConstraintLayout, so passing a root of any other type
                    // ends in a ClassCastException.
                    return new DatePickerStartDateViewBinding((ConstraintLayout) rootView, recyclerViewDays,
                            recyclerViewMonths, recyclerYears);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix below.
        String resourceName = rootView.getResources().getResourceName(id);
        // The four arguments for unscramble are computed from platform calls rather than written
        // as literals.
        int keyIndex = (android.os.Process.myPid() >> 22) + 276;
        char[] sourceData = {};
        int dataLength = AndroidCharacter.getMirror('0') - 17;
        int keyAdjust = View.getDefaultSize(0, 0) + 19;
        Object[] resultHolder = new Object[1];
        // unscramble returns nothing; its result arrives in resultHolder[0].
        unscramble(keyIndex, sourceData, dataLength, keyAdjust, true, resultHolder);
        // The decoded prefix is interned and then joined with the resource name to form the
        // exception message.
        String message = ((String) resultHolder[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }
    /**
     * cursor, marker and the two altCounters are only ever set to a non-negative sum modulo 128,
     * so they stay in 0 to 127.
     */
    private static final int KEY_SEED;
    private static int altCounterA;
    private static int altCounterB;
    private static int cursor;
    private static int marker;
    /**
     * Read only by buildKeyString, which indexes into it when building key strings.
     */
    private static final byte[] encodedData;
    /**
     * Passed alongside each character to the reflectively resolved method in unscramble.
     */
    private static int hashSeed;
    static {
        encodedData = new byte[] { };
        KEY_SEED = 206;
        altCounterA = 0;
        altCounterB = 1;
        cursor = 0;
        marker = 1;
        hashSeed = -1215772526;
    }
    // Decodes an encoded string into resultHolder[0].
    private static void unscramble(final int keyIndex, final char[] sourceData, final int dataLength, final int keyAdjust, final boolean useAltOrder, final Object[] resultHolder) {
        try {
            // iteratorTriple carries the loop index, the current source char and the rotation
            // shift; it is also passed to the invoked methods, which can change it.
            IntTriple iteratorTriple = new IntTriple();
            char[] decoded = new char[dataLength];
            iteratorTriple.index = 0;
            // The loop has no increment of its own, so moving to the next index depends on the
            // invoked method updating iteratorTriple before each continue.
            while (true) {
                Throwable failure;
                step: {
                    if (iteratorTriple.index >= dataLength) {
                        // Rotates decoded left by shift positions: with length 5, shift 2 and
                        // content abcde, the first two chars move to the end and cde moves to the
                        // front, giving cdeab; a shift larger than dataLength makes arraycopy
                        // throw.
                        if (keyAdjust > 0) {
                            iteratorTriple.shift = keyAdjust;
                            char[] temp = new char[dataLength];
                            System.arraycopy(decoded, 0, temp, 0, dataLength);
                            System.arraycopy(temp, 0, decoded, dataLength - iteratorTriple.shift, iteratorTriple.shift);
                            System.arraycopy(temp, iteratorTriple.shift, decoded, 0, dataLength - iteratorTriple.shift);
                            final int n26 = altCounterB + 109;
                            altCounterA = n26 % 128;
                        }
                        // When set, the chars are copied in reverse order into altData, which then
                        // replaces decoded.
                        if (useAltOrder) {
                            final int n28 = altCounterB + 99;
                            altCounterA = n28 % 128;
                            char[] altData;
                            if (n28 % 2 != 0) {
                                altData = new char[dataLength];
                                iteratorTriple.index = 1;
                            }
                            else {
                                altData = new char[dataLength];
                                iteratorTriple.index = 0;
                            }
                            while (true) {
                                if (iteratorTriple.index >= dataLength) {
                                    decoded = altData;
                                    break;
                                }
                                final int n29 = altCounterA + 93;
                                altCounterB = n29 % 128;
                                if (n29 % 2 == 0) {
                                    altData[iteratorTriple.index] = decoded[dataLength >>> iteratorTriple.index];
                                    try {
                                        final Object[] array7 = { iteratorTriple, iteratorTriple };
                                        // MethodLookup.getCached returns a previously resolved
                                        // Method for the key, or null, in which case resolve is
                                        // called with values computed from platform calls.
                                        Object o = MethodLookup.getCached(-490233314);
                                        if (o == null) {
                                            int start = 508 - KeyEvent.normalizeMetaState(0);
                                            float minVolume = AudioTrack.getMinVolume();
                                            int count = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            char key = (char) (22440 - (packedPositionForChild < 0L ? -1
                                                    : packedPositionForChild == 0L ? 0 : 1));
                                            byte zeroByte = (byte) 0;
                                            byte sameByte = (byte) zeroByte;
                                            o = MethodLookup.resolve(start, count, key, 1554761600, false,
                                                    buildKeyString(zeroByte, sameByte, (byte) sameByte), new Class[] { Object.class, Object.class });
                                        }
                                        ((Method) o).invoke(null, array7);
                                        continue;
                                    }
                                    catch (Throwable t7) {
                                        // Method.invoke wraps exceptions in
                                        // InvocationTargetException, so the cause is rethrown to
                                        // surface the original exception.
                                        Throwable cause = t7.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t7;
                                    }
                                }
                                // Reverse copy: with cdeab, index 0 takes the last char, giving
                                // baedc once the loop finishes.
                                altData[iteratorTriple.index] = decoded[dataLength - iteratorTriple.index - 1];
                                try {
                                    final Object[] array8 = { iteratorTriple, iteratorTriple };
                                    Object o2 = MethodLookup.getCached(-490233314);
                                    if (o2 == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int start = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 508;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int count = 3 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char key = (char) ((degreesAgain > 0.0 ? 1
                                                : degreesAgain == 0.0 ? 0 : -1) + 22441);
                                        byte zeroByte = (byte) 0;
                                        byte sameByte = (byte) zeroByte;
                                        o2 = MethodLookup.resolve(start, count, key, 1554761600, false,
                                                buildKeyString(zeroByte, sameByte, (byte) sameByte), new Class[] { Object.class, Object.class });
                                    }
                                    ((Method) o2).invoke(null, array8);
                                }
                                catch (Throwable t3) {
                                    // Leaving the labelled block sends the failure to the shared
                                    // unwrapping code after it.
                                    failure = t3;
                                    break step;
                                }
                            }
                        }
                        // Reached once the index has passed dataLength and any rotation or
                        // reversal is done.
                        resultHolder[0] = new String(decoded);
                        return;
                    }
                    // First phase: each source char is offset by keyIndex, then replaced by the
                    // result of the resolved method applied to that value and hashSeed.
                    iteratorTriple.current = sourceData[iteratorTriple.index];
                    decoded[iteratorTriple.index] = (char) (keyIndex + iteratorTriple.current);
                    int position = iteratorTriple.index;
                    char character = decoded[position];
                    int seed = hashSeed;
                    char charValue;
                    try {
                        final Object[] array = new Object[2];
                        array[1] = seed;
                        array[0] = (int) character;
                        Object o3 = MethodLookup.getCached(590080652);
                        if (o3 == null) {
                            int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 448;
                            int count = 6 - Color.green(0);
                            float length = PointF.length(0.0F, 0.0F);
                            char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 59491);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            o3 = MethodLookup.resolve(start, count, key, -1656254702, false,
                                    buildKeyString(zeroByte, sameByte, (byte) (sameByte + 1)), new Class[] { int.class, int.class });
                        }
                        // The reflective call returns a boxed Character, which is unboxed here; a
                        // null result would throw.
                        charValue = (Character) ((Method) o3).invoke(null, array);
                    }
                    catch (Throwable t4) {
                        failure = t4;
                        break step;
                    }
                    // The transformed char overwrites the offset value at the same position before
                    // the index-advancing method runs.
                    decoded[position] = charValue;
                    try {
                        final Object[] array3 = { iteratorTriple, iteratorTriple };
                        Object o4 = MethodLookup.getCached(-490233314);
                        if (o4 == null) {
                            int start = 508 - Color.red(0);
                            int count = ExpandableListView.getPackedPositionGroup(0L) + 3;
                            char key = (char) (-16754775 - Color.rgb(0, 0, 0));
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            o4 = MethodLookup.resolve(start, count, key, 1554761600, false,
                                    buildKeyString(zeroByte, sameByte, (byte) sameByte), new Class[] { Object.class, Object.class });
                        }
                        ((Method) o4).invoke(null, array3);
                        continue;
                    }
                    catch (Throwable t5) {
                        failure = t5;
                    }
                }
                // Every failure in the loop is unwrapped the same way as above before being
                // rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler while
            // the caught Throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Produces a string of length 1 - 2 * size from shift and encodedData; each char takes the
     * unsigned value of one output byte.
     */
    private static String buildKeyString(final int start, final byte size, final byte shift) {
        final byte[] source = DatePickerStartDateViewBinding.encodedData;
        // With size 0, as in every call shown, the output holds exactly one byte.
        final int length = 1 - size * 2;
        final int value = shift + 98;
        int current = start * 4 + 4;
        final byte[] output = new byte[length];
        done: {
            int delta;
            int written;
            int readIndex;
            if (source == null) {
                delta = value;
                written = 0;
                readIndex = current;
            }
            else {
                int first = 0;
                written = first + 1;
                // The first byte is always shift + 98; when length is 1, the method returns right
                // after writing it.
                output[first] = (byte) value;
                if (written == length) {
                    break done;
                }
                delta = source[current];
                readIndex = current;
                current = value;
            }
            // Each further byte is the previous value minus the next byte read from source, with
            // readIndex advancing one step per byte.
            while (true) {
                readIndex++;
                int slot = written;
                current += -delta;
                written = slot + 1;
                output[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = source[readIndex];
            }
        }
        // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
        return new String(output, 0);
    }

    /**
     * Because the cast to T is unchecked and erased, any Throwable, checked or not, is thrown as
     * is without being declared by the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

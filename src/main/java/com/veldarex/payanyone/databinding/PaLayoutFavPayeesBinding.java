/*
 * Builds and holds the views of the favourite-payees layout: it inflates the layout, finds its
 * text view and recycler view by id, and keeps them with the root ConstraintLayout. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the missing view's resource
 * when either child is absent; decodeString builds the text that starts that message at runtime.
 * Each method also moves the static counters scratchA/scratchB or phaseA/phaseB, which are shared
 * by every instance, and some counter sums choose a branch. decodeString finds helper methods
 * reflectively through MethodLookup, keyed by integers, and builds its chars from a
 * pair-substitution table before masking them with XOR.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.PointF;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Holds the three views of one inflated layout; all three fields are final and set once by the
 * private constructor, so the only way to get a binding is bind or inflate.
 */
public final class PaLayoutFavPayeesBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView favouritesText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerviewFavouritePayees;
    private static final int byteKey = 161;
    /**
     * Passed through the reflectively found helper in decodeString to get charValue, the table
     * width that every row and column index below is built from.
     */
    private static char seedChar = '\u0cf3';
    /**
     * Counters that decodeString moves as it runs; the parity of phaseB + 45 decides whether the
     * pair loop starts at index 0 or 1.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;
    /**
     * Counters the binding methods move as (value + constant) % 128; they start non-negative, so
     * they stay in 0..127, and the parity of a sum picks a branch in getRoot and inflate.
     */
    private static int scratchA = 0;
    private static int scratchB = 1;
    /**
     * Substitution alphabet; decodeString maps each entry into a new local array on every call,
     * because only a local of the same name is reassigned, never this field.
     */
    private static char[] decodedChars = new char[0];
    /**
     * Byte steps that bytesToString adds one after another to its starting value to make each
     * output byte.
     */
    private static final byte[] decodeTable = new byte[0];

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        int i2 = scratchB + 63;
        scratchA = i2 % 128;
        if (i2 % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        // Hands off to getRootView, so getRoot and getRootView return the same root object that
        // was given to the constructor.
        ConstraintLayout rootView = getRootView();
        scratchB = (scratchA + 51) % 128;
        return rootView;
    }

    private PaLayoutFavPayeesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView favouritesText, @NonNull RecyclerView recyclerviewFavouritePayees) {
        this.rootView = rootView;
        this.favouritesText = favouritesText;
        this.recyclerviewFavouritePayees = recyclerviewFavouritePayees;
    }

    /**
     * Plain accessor; the value cannot be null because bind passes in the view it was given, cast
     * to ConstraintLayout.
     */
    public final ConstraintLayout getRootView() {
        int i2 = scratchB + 49;
        scratchA = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        scratchB = (scratchA + 71) % 128;
        return constraintLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the layout root's XML layout params are not
     * resolved against any parent; everything else is done by the three-argument overload.
     */
    @NonNull
    public static PaLayoutFavPayeesBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = scratchA + 73;
        scratchB = i2 % 128;
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaLayoutFavPayeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i2 = scratchB + 83;
        scratchA = i2 % 128;
        // Both branches inflate the same way with attachToParent false; attaching is done by hand
        // below, because inflating with attach true would return the parent and bind would then
        // search the wrong root.
        View inflate = i2 % 2 != 0 ? inflater.inflate(R.layout.pa_layout_fav_payees, parent, false) : inflater.inflate(R.layout.pa_layout_fav_payees, parent, false);
        // When not attaching, parent may be null and is used only to make layout params.
        if (!attachToParent) {
            return bind(inflate);
        }
        int i3 = scratchA + 61;
        scratchB = i3 % 128;
        if (i3 % 2 == 0) {
            parent.addView(inflate);
            ((Object) null).hashCode();
            throw null;
        }
        // The view is attached before bind runs; parent must be non-null on this path, or addView
        // throws a NullPointerException.
        parent.addView(inflate);
        return bind(inflate);
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, which searches below the given
     * root; the root is cast to ConstraintLayout only after both lookups succeed, so any other
     * root type fails with a ClassCastException at that point.
     */
    @NonNull
    public static PaLayoutFavPayeesBinding bind(@NonNull View rootView) {
        int i2 = scratchB + 69;
        scratchA = i2 % 128;
        // i4 keeps the id being looked up, so a failure names the first missing view; if both are
        // absent the message names favourites_text.
        int i4 = R.id.favourites_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i4);
        if (appCompatTextView != null) {
            int i5 = scratchA + 57;
            scratchB = i5 % 128;
            i4 = R.id.recyclerview_favourite_payees;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i4);
            if (recyclerView != null) {
                PaLayoutFavPayeesBinding paLayoutFavPayeesBinding = new PaLayoutFavPayeesBinding((ConstraintLayout) rootView, appCompatTextView, recyclerView);
                int i7 = scratchA + 89;
                scratchB = i7 % 128;
                return paLayoutFavPayeesBinding;
            }
        }
        // i4 holds the id of the view that could not be found
        String resourceName = rootView.getResources().getResourceName(i4);
        char[] cArr = {};
        // getPackedPositionGroup(0L) is 0, so length is 31 chars; below,
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and key is 9.
        int length = ExpandableListView.getPackedPositionGroup(0L) + 31;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte key = (byte) ((degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 9);
        Object[] objArr = new Object[1];
        decodeString(cArr, length, key, objArr);
        // Throws instead of returning null, so callers of bind and inflate never get a binding
        // with a missing view.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string; the result is stored in objArr[0].
    private static void decodeString(char[] data, int size, byte okey, Object[] objArr) {
        try {
            // parsedFields is scratch state passed into the reflective helpers; the loop reads its
            // row, col, size and second fields after those calls without setting them here.
            ParsedFields parsedFields = new ParsedFields();
            char[] decodedChars = PaLayoutFavPayeesBinding.decodedChars;
            Throwable failure;
            decode:
            {
                // Only a null array is skipped; an empty array gives an empty mapped copy.
                if (decodedChars != null) {
                    char[] cArr = new char[decodedChars.length];
                    for (int i2 = 0; i2 < decodedChars.length; i2++) {
                        char mapped;
                        try {
                            Object[] objArr2 = {Integer.valueOf(decodedChars[i2])};
                            // Methods are looked up in a cache by integer key; on a miss they are
                            // found with resolveMethod and the result is used directly.
                            Object method = MethodLookup.cachedMethod(1367257159);
                            if (method == null) {
                                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 320;
                                int trimmedLength = 6 - TextUtils.getTrimmedLength("");
                                char deadChar = (char) (KeyEvent.getDeadChar(0, 0) + 3213);
                                byte b = (byte) 2;
                                byte b2 = (byte) (b - 3);
                                method = MethodLookup.resolveMethod(measureSpec, trimmedLength, deadChar, -283978279, false, bytesToString(b, b2, (byte) (b2 + 1)), new Class[]{Integer.TYPE});
                            }
                            // Called as a static method (null receiver) with one int, and returns
                            // a Character.
                            mapped = ((Character) ((Method) method).invoke(null, objArr2)).charValue();
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        // Each mapped char keeps its index, so the alphabet keeps the same length
                        // and every table index below still points to the same slot.
                        cArr[i2] = mapped;
                    }
                    int i3 = phaseA + 61;
                    phaseB = i3 % 128;
                    decodedChars = cArr;
                }
                char charValue;
                try {
                    // seedChar is mapped by the same helper, giving charValue, the row width of
                    // the table.
                    Object[] objArr3 = {Integer.valueOf(seedChar)};
                    Object method = MethodLookup.cachedMethod(1367257159);
                    if (method == null) {
                        int myTid = (Process.myTid() >> 22) + 320;
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0) + 7;
                        char scrollBarSize = (char) (3213 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte b3 = (byte) 2;
                        byte b4 = (byte) (b3 - 3);
                        method = MethodLookup.resolveMethod(myTid, lastIndexOf, scrollBarSize, -283978279, false, bytesToString(b3, b4, (byte) (b4 + 1)), new Class[]{Integer.TYPE});
                    }
                    charValue = ((Character) ((Method) method).invoke(null, objArr3)).charValue();
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                char[] cArr2 = new char[size];
                int limit;
                // An odd size leaves the last char without a partner, so it is shifted alone and
                // left out of the pair loop; for size 31, limit is 30 and slot 30 becomes data[30]
                // - okey.
                if (size % 2 != 0) {
                    limit = size - 1;
                    cArr2[limit] = (char) (data[limit] - okey);
                } else {
                    limit = size;
                }
                // Pairs need at least two chars; with limit 0 only the tail and the mask below
                // apply.
                if (limit > 1) {
                    int i3 = phaseB + 45;
                    phaseA = i3 % 128;
                    // If phaseB + 45 is odd, the loop starts at index 1, otherwise at 0; in both
                    // cases it then moves two slots at a time.
                    if (i3 % 2 != 0) {
                        parsedFields.index = 1;
                    } else {
                        parsedFields.index = 0;
                    }
                    while (parsedFields.index < limit) {
                        parsedFields.firstChar = data[parsedFields.index];
                        parsedFields.secondChar = data[parsedFields.index + 1];
                        // Equal pair: both chars are only shifted by -okey, with no table lookup;
                        // with okey 9, the pair ('k','k') becomes ('b','b') before the final mask.
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            phaseB = (phaseA + 107) % 128;
                            cArr2[parsedFields.index] = (char) (parsedFields.firstChar - okey);
                            cArr2[parsedFields.index + 1] = (char) (parsedFields.secondChar - okey);
                        } else {
                            int position;
                            try {
                                Object[] objArr4 = new Object[13];
                                objArr4[12] = parsedFields;
                                objArr4[11] = Integer.valueOf(charValue);
                                objArr4[10] = parsedFields;
                                objArr4[9] = parsedFields;
                                objArr4[8] = Integer.valueOf(charValue);
                                objArr4[7] = parsedFields;
                                objArr4[6] = parsedFields;
                                objArr4[5] = Integer.valueOf(charValue);
                                objArr4[4] = parsedFields;
                                objArr4[3] = parsedFields;
                                objArr4[2] = Integer.valueOf(charValue);
                                objArr4[1] = parsedFields;
                                objArr4[0] = parsedFields;
                                // This helper's result is compared with parsedFields.col to choose
                                // one of three table rules.
                                Object method = MethodLookup.cachedMethod(-171403031);
                                if (method == null) {
                                    int edgeSlop = 112 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    int offsetAfter = 6 - TextUtils.getOffsetAfter("", 0);
                                    char packedPositionGroup = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    byte b5 = (byte) 0;
                                    byte b6 = (byte) (b5 - 1);
                                    method = MethodLookup.resolveMethod(edgeSlop, offsetAfter, packedPositionGroup, 1269103991, false, bytesToString(b5, b6, (byte) (b6 + 1)), new Class[]{Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class});
                                }
                                position = ((Integer) ((Method) method).invoke(null, objArr4)).intValue();
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            // Same-column rule: the first output char comes from the second
                            // helper's result, and the second from size*charValue+col; with
                            // charValue 8, size 2 and col 3 that is index 19.
                            if (position == parsedFields.col) {
                                phaseB = (phaseA + 41) % 128;
                                int intValue;
                                try {
                                    Object[] objArr5 = new Object[11];
                                    objArr5[10] = parsedFields;
                                    objArr5[9] = Integer.valueOf(charValue);
                                    objArr5[8] = parsedFields;
                                    objArr5[7] = Integer.valueOf(charValue);
                                    objArr5[6] = Integer.valueOf(charValue);
                                    objArr5[5] = parsedFields;
                                    objArr5[4] = parsedFields;
                                    objArr5[3] = Integer.valueOf(charValue);
                                    objArr5[2] = Integer.valueOf(charValue);
                                    objArr5[1] = parsedFields;
                                    objArr5[0] = parsedFields;
                                    Object method = MethodLookup.cachedMethod(-269196218);
                                    if (method == null) {
                                        float length = PointF.length(0.0f, 0.0f);
                                        int length2 = (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 302;
                                        int flingVelocity = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                                        char offsetBefore = (char) (17106 - TextUtils.getOffsetBefore("", 0));
                                        byte b7 = (byte) 3;
                                        byte b8 = (byte) (b7 - 4);
                                        method = MethodLookup.resolveMethod(length2, flingVelocity, offsetBefore, 1368916440, false, bytesToString(b7, b8, (byte) (b8 + 1)), new Class[]{Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class});
                                    }
                                    intValue = ((Integer) ((Method) method).invoke(null, objArr5)).intValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                int i2 = (parsedFields.size * charValue) + parsedFields.col;
                                cArr2[parsedFields.index] = decodedChars[intValue];
                                cArr2[parsedFields.index + 1] = decodedChars[i2];
                            } else if (parsedFields.row == parsedFields.size) {
                                phaseA = (phaseB + 49) % 128;
                                parsedFields.second = ((parsedFields.second + charValue) - 1) % charValue;
                                parsedFields.col = ((parsedFields.col + charValue) - 1) % charValue;
                                int i5 = (parsedFields.row * charValue) + parsedFields.second;
                                int i6 = (parsedFields.size * charValue) + parsedFields.col;
                                cArr2[parsedFields.index] = decodedChars[i5];
                                cArr2[parsedFields.index + 1] = decodedChars[i6];
                            } else {
                                // Rectangle rule: each char keeps its own row and takes the other
                                // char's column; with row 1, col 2 and charValue 8 that is index
                                // 10.
                                int i5 = (parsedFields.row * charValue) + parsedFields.col;
                                int i6 = (parsedFields.size * charValue) + parsedFields.second;
                                cArr2[parsedFields.index] = decodedChars[i5];
                                cArr2[parsedFields.index + 1] = decodedChars[i6];
                            }
                        }
                        parsedFields.index += 2;
                    }
                }
                // Every slot, including the odd tail and equal pairs, is XORed with the same mask
                // to give its final char.
                for (int i3 = 0; i3 < size; i3++) {
                    cArr2[i3] ^= '\u359a';
                }
                // The method returns void, so the result goes back through objArr[0].
                objArr[0] = new String(cArr2);
                return;
            }
            // A failed reflective call is reported by its underlying cause when there is one
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Every throwable, checked or unchecked, leaves through sneakyThrow, so decodeString
            // declares no throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds count+1 bytes: the first is off+117, and each next one adds the next decodeTable
     * step, starting at index pos+5 because i is raised before it is used; with len 1 that gives
     * two bytes.
     */
    private static String bytesToString(short off, byte pos, int len) {
        int count = len * 2;
        byte[] bArr = decodeTable;
        int i2 = off + 117;
        int i = pos + 4;
        byte[] bArr2 = new byte[count + 1];
        int index;
        // Without a table the starting value is raised by count.
        if (bArr == null) {
            i2 += count;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            i++;
            bArr2[index] = (byte) i2;
            int i3 = index + 1;
            // Stops once count+1 bytes are written, so the step after the last byte is never
            // added.
            if (index == count) {
                // The constructor with high byte 0 turns each byte into the char with those low 8
                // bits, in the range 0..255.
                return new String(bArr2, 0);
            }
            i2 += bArr[i];
            index = i3;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable object goes on unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

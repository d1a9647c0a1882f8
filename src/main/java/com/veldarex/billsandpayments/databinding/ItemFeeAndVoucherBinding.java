/*
 * Binds the item_fee_and_voucher layout to an object holding its root ConstraintLayout and three
 * child views. inflate loads the layout, adds it to the parent when asked, and hands the view to
 * bind. bind finds the card, icon and name children by id and builds the binding. If any child is
 * absent, bind throws a NullPointerException whose message is text from decodeString followed by
 * the missing view's resource name. Every static method and the root getters advance the shared
 * static counters modulo 128, and the parity of those sums chooses branches in inflate, bind and
 * decodeString.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind through the private constructor, so a binding exists only when all
 * three children were found.
 */
public final class ItemFeeAndVoucherBinding implements ViewBinding {
    /**
     * decodeName reads this table as a run of byte deltas, starting at an index derived from its
     * first argument.
     */
    private static final byte[] nameBytes = new byte[]{};
    private static final int DECODE_OFFSET = 96;
    /**
     * The four counters are shared by every call on every thread. Each update stores (counter +
     * constant) % 128, so the values stay within 0..127 while they start non-negative.
     */
    private static int decodeSeed = 0;
    private static int decodeStep = 1;
    private static int bindSeed = 0;
    private static int bindStep = 1;
    /**
     * decodeString reads this table at offset minus or offset plus the current position, depending
     * on the branch it takes.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character decode call in decodeString.
     */
    private static long decodeKey = -6151356891115221829L;
    /**
     * Returned by both getRoot and getRootView, and it is the same view that bind received.
     */
    private final ConstraintLayout rootView;
    public final CardView20r cardView;
    public final ImageView ivIcon;
    public final TextView tvName;

    @Override
    public final View getRoot() {
        // Apart from the counter updates, getRoot returns the same object as getRootView. For
        // example, with bindSeed at 0, bindStep becomes (0 + 93) % 128 = 93 before the delegate
        // call.
        int base = bindSeed;
        int sum = base + 93;
        bindStep = sum % 128;
        ConstraintLayout rootView = getRootView();
        int nextBase = bindStep;
        int nextSum = nextBase + 125;
        bindSeed = nextSum % 128;
        return rootView;
    }

    private ItemFeeAndVoucherBinding(ConstraintLayout constraintLayout, CardView20r cardView20r, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.cardView = cardView20r;
        this.ivIcon = imageView;
        this.tvName = textView;
    }

    public final ConstraintLayout getRootView() {
        int base = bindStep;
        int sum = base + 75;
        // Both writes to bindSeed use the same base read from bindStep, so only the second, (base
        // + 85) % 128, remains once the method returns.
        bindSeed = sum % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int nextSum = base + 85;
        bindSeed = nextSum % 128;
        return constraintLayout;
    }

    public static ItemFeeAndVoucherBinding inflate(LayoutInflater layoutInflater) {
        int base = bindSeed;
        int sum = base + 15;
        bindStep = sum % 128;
        // A null parent with false means the view is neither attached nor given layout params from
        // a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ItemFeeAndVoucherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so any attachment happens through addView below, and
        // bind always receives the inflated layout root. When z is true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_fee_and_voucher, viewGroup, false);
        if (z) {
            int base = bindStep;
            int sum = base + 53;
            bindSeed = sum % 128;
            if (sum % 2 != 0) {
                viewGroup.addView(inflate);
                int failure = 8 / 0;
            } else {
                viewGroup.addView(inflate);
            }
            int nextBase = bindStep;
            int nextSum = nextBase + 3;
            bindSeed = nextSum % 128;
        }
        // bind runs whether or not the view was attached, and its exceptions propagate to the
        // caller of inflate.
        return bind(inflate);
    }

    /**
     * Children are looked up in a fixed order: card, icon, then name. id always holds the id of
     * the latest lookup, so the failure message names the first child that was missing.
     */
    public static ItemFeeAndVoucherBinding bind(View view) {
        int base = bindStep;
        int sum = base + 123;
        bindSeed = sum % 128;
        int id = R.id.cardView;
        // findChildViewById searches the children of the given view, and a null result sends
        // control to the failure path below.
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, id);
        if (cardView20r != null) {
            int iconBase = bindSeed;
            int iconSum = iconBase + 69;
            bindStep = iconSum % 128;
            if (iconSum % 2 == 0) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
                throw null;
            }
            id = R.id.ivIcon;
            // Reached only after the card was found; if the icon lookup fails, id already names
            // ivIcon for the message.
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                int nameBase = bindStep;
                int nameSum = nameBase + 115;
                bindSeed = nameSum % 128;
                if (nameSum % 2 != 0) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    throw null;
                }
                id = R.id.tvName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The cast requires the bound view itself to be a ConstraintLayout, or it
                    // throws ClassCastException before any binding is returned.
                    ItemFeeAndVoucherBinding itemFeeAndVoucherBinding = new ItemFeeAndVoucherBinding((ConstraintLayout) view, cardView20r, imageView2, textView2);
                    int bindingBase = bindStep;
                    int bindingSum = bindingBase + 107;
                    bindSeed = bindingSum % 128;
                    if (bindingSum % 2 != 0) {
                        throw null;
                    }
                    return itemFeeAndVoucherBinding;
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which ends
        // the exception message.
        String resourceName = view.getResources().getResourceName(id);
        int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char mask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32874);
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        Object[] objArr = new Object[1];
        // The offset, mask and length are computed inline from platform queries, and decodeString
        // places its decoded text in objArr[0].
        decodeString(fadingEdgeLength >> 16, mask, 31 - indexOf, objArr);
        // intern gives the decoded prefix its canonical String instance before the resource name
        // is appended.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes a string from the encoded character table through reflectively resolved helpers.
    private static void decodeString(int offset, char mask, int length, Object[] out) {
        // Every throwable raised inside, checked ones included, reaches the caller unchanged
        // through rethrow.
        try {
            IntHolder index = new IntHolder();
            long[] values = new long[length];
            index.value = 0;
            // The loop body has no increment of its own. It advances only when the method called
            // with (index, index) changes index.value, which is why the shared IntHolder is passed
            // twice.
            while (index.value < length) {
                int sum = decodeSeed + 105;
                decodeStep = sum % 128;
                Throwable failure;
                step: {
                    // Both branches run the same three calls per position. They differ only in
                    // whether the encoded table is read at offset - position or offset + position,
                    // and in the platform calls used to build the lookup arguments when find
                    // returns null.
                    if (sum % 2 == 0) {
                        int position = index.value;
                        char encoded = encodedChars[offset - position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // find returns a cached method for the key. When it returns null,
                            // create is called with computed arguments and a name from decodeName,
                            // and the result is used the same way.
                            Object method = MethodLookup.find(-723015336);
                            if (method == null) {
                                int first = View.MeasureSpec.getSize(0) + 112;
                                int second = Drawable.resolveOpacity(0, 0) + 6;
                                char third = (char) ExpandableListView.getPackedPositionGroup(0L);
                                byte start = (byte) (nameBytes[2] + 1);
                                byte shift = (byte) (start + 2);
                                method = MethodLookup.create(first, second, third, 1787546822, false,
                                        decodeName(start, shift, (byte) (shift - 2)), new Class[]{int.class});
                            }
                            // The first call maps one encoded char to a long.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        long positionValue = position;
                        long key = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = key;
                            args[1] = positionValue;
                            // The second call receives the char value, the position, decodeKey and
                            // mask, in that argument order, and returns the decoded long stored at
                            // this position.
                            args[0] = charValue;
                            Object method = MethodLookup.find(-1106379734);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 534;
                                int second = 2 - TextUtils.lastIndexOf("", '0', 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                byte start = nameBytes[2];
                                byte shift = (byte) -start;
                                method = MethodLookup.create(first, second, third, 6396340, false,
                                        decodeName((byte) (start + 1), shift, (byte) (shift - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        values[position] = decoded;
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.find(-1087935850);
                            if (method == null) {
                                int first = KeyEvent.normalizeMetaState(0) + 414;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int second = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                char third = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                byte start = (byte) (nameBytes[2] + 1);
                                byte shift = start;
                                method = MethodLookup.create(first, second, third, 21696264, false,
                                        decodeName(start, shift, shift), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the rethrow block, which runs only after a break out
                            // of step or a caught failure in the advance call.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        int position = index.value;
                        char encoded = encodedChars[offset + position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.find(-723015336);
                            if (method == null) {
                                int first = 112 - TextUtils.getOffsetBefore("", 0);
                                int second = 5 - MotionEvent.axisFromString("");
                                char third = (char) KeyEvent.normalizeMetaState(0);
                                byte start = (byte) (nameBytes[2] + 1);
                                byte shift = (byte) (start + 2);
                                method = MethodLookup.create(first, second, third, 1787546822, false,
                                        decodeName(start, shift, (byte) (shift - 2)), new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        long positionValue = position;
                        long key = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = key;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = MethodLookup.find(-1106379734);
                            if (method == null) {
                                int first = 535 - TextUtils.getTrimmedLength("");
                                int second = View.resolveSize(0, 0) + 3;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char third = (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                byte start = nameBytes[2];
                                byte shift = (byte) -start;
                                method = MethodLookup.create(first, second, third, 6396340, false,
                                        decodeName((byte) (start + 1), shift, (byte) (shift - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        values[position] = decoded;
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.find(-1087935850);
                            if (method == null) {
                                int first = 414 - Color.red(0);
                                int second = 9 - TextUtils.indexOf("", '0', 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                char third = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                byte start = (byte) (nameBytes[2] + 1);
                                byte shift = start;
                                method = MethodLookup.create(first, second, third, 21696264, false,
                                        decodeName(start, shift, shift), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                }
                // Method.invoke wraps errors from the called method in InvocationTargetException,
                // so the cause is thrown when present and the raw throwable otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // A second pass narrows each long to a char, keeping its low 16 bits, and uses the
            // same advancing call to move through positions.
            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length) {
                chars[index.value] = (char) (int) values[index.value];
                try {
                    Object[] args = {index, index};
                    Object method = MethodLookup.find(-1087935850);
                    if (method == null) {
                        int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 414;
                        int second = TextUtils.indexOf("", "") + 10;
                        char third = (char) (android.os.Process.myPid() >> 22);
                        byte start = (byte) (nameBytes[2] + 1);
                        byte shift = start;
                        method = MethodLookup.create(first, second, third, 21696264, false,
                                decodeName(start, shift, shift), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps like the first loop, so callers see the called method's own
                    // exception rather than the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string is built from all length chars, so a length of 0 gives an empty result.
            String result = new String(chars);
            int sum = decodeSeed + 59;
            decodeStep = sum % 128;
            if (sum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Callers read the result back from out[0], as bind does with objArr.
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of i2 * 4 + 1 bytes. The first byte is 109 - b * 2, and each later byte
     * is the previous one minus the table byte at the next position, starting at i * 4 + 4. For
     * example, b = 2 and i2 = 1 give five bytes starting with 105.
     */
    private static String decodeName(int i, byte b, int i2) {
        byte[] source = nameBytes;
        int value = 109 - b * 2;
        int position = i * 4 + 4;
        int size = i2 * 4 + 1;
        byte[] bArr = new byte[size];
        int count;
        // In both branches count starts at 0. Only the branch where the table is null also adjusts
        // value and position before the loop.
        if (source == null) {
            count = 0;
            int nextPosition = position;
            nextPosition++;
            value = position + -value;
            position = nextPosition;
        } else {
            count = 0;
        }
        while (true) {
            bArr[count] = (byte) value;
            // Returns once size bytes are written. String(bytes, 0) uses a high byte of 0, so each
            // char equals its byte's unsigned value.
            if (++count == size) {
                return new String(bArr, 0);
            }
            byte delta = source[position];
            position++;
            // Bytes wrap on the narrowing cast, so repeated subtraction keeps each stored value
            // within the signed byte range.
            value += -delta;
        }
    }

    /**
     * The unchecked cast to the type parameter is erased, so the throwable leaves unchanged
     * without a throws clause for checked types. The declared return type lets callers write throw
     * rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

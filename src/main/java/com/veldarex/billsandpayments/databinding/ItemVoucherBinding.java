/*
 * Binds the views of the voucher list item: the inflate overloads build the layout's view tree,
 * optionally add it to a parent, and pass it to bind. bind looks up each of the sixteen required
 * children by id in a fixed order and builds the binding around the root ConstraintLayout. If a
 * child is not found, bind throws a NullPointerException whose message is a text built by
 * decodeMessage, followed by the missing id's resource name. Most methods also advance the shared
 * static counters rotationA and rotationB before and after their main work, and decodeMessage uses
 * the static tables, seeds and sequence counters.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Implements ViewBinding, so getRoot hands out the layout's top view. Because the constructor is
 * private, instances come only from bind, directly or through inflate.
 */
public final class ItemVoucherBinding implements ViewBinding {
    private static final int tableLength;
    /**
     * rotationA and rotationB are updated as (other counter + constant) % 128, so starting from
     * the non-negative values set below they stay in 0 to 127.
     */
    private static int rotationA;
    private static int rotationB;
    /**
     * Read by decodeMessage in place of byteTable when its table lookup yields null.
     */
    private static short[] shortTable;
    /**
     * seedA, seedB and seedC are passed as arguments to methods found through MethodLookup and are
     * also XORed with a fixed constant to offset table indexes and lengths.
     */
    private static int seedA;
    private static int seedB;
    /**
     * sequenceA and sequenceB are kept in 0 to 127 by decodeMessage in the same way as the
     * rotation counters.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static byte[] byteTable;
    /**
     * Source bytes for decodeString; each entry is a step added to a running value.
     */
    private static final byte[] encodedTable;
    private static int seedC;
    /**
     * The inflated layout root; getRoot and getRootLayout return it unchanged.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field is non-null once bind has returned, since bind checks every lookup
     * before constructing the binding.
     */
    public final MaterialButton btnPay;
    public final ImageView ivDueDate;
    public final ImageView ivValidTill;
    public final ImageView ivVoucherDate;
    public final TextView lblAmount;
    public final TextView lblDueDate;
    public final TextView lblPayAfter;
    public final TextView lblPayBefore;
    public final TextView lblValidTill;
    public final TextView lblVoucherNumber;
    public final TextView tvAmount;
    public final TextView tvDueDate;
    public final TextView tvPayableAfter;
    public final TextView tvPayableBefore;
    public final TextView tvValidTill;
    public final TextView tvVoucherDate;

    static {
        // Counters start at 0 and 1, so the first modulo steps in every method begin from known
        // small values.
        encodedTable = new byte[]{};
        tableLength = 19;
        sequenceA = 0;
        sequenceB = 1;
        rotationA = 0;
        rotationB = 1;
        seedA = -401186031;
        seedB = -1355977389;
        seedC = -1779169141;
        byteTable = new byte[]{};
    }

    /**
     * Returns the same object as getRootLayout, typed as the plain View required by ViewBinding.
     */
    @Override
    public final View getRoot() {
        // With rotationA at 0, state is 93, so rotationB becomes 93.
        int state = rotationA + 93;
        rotationB = state % 128;
        if (state % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int state2 = rotationB + 103;
        rotationA = state2 % 128;
        if (state2 % 2 != 0) {
            int crash = 52 / 0;
        }
        return rootLayout;
    }

    /**
     * Stores the views exactly as passed, without checks; bind is the only caller and has already
     * rejected null lookups.
     */
    private ItemVoucherBinding( ConstraintLayout constraintLayout,  MaterialButton materialButton,  ImageView imageView,  ImageView imageView2,  ImageView imageView3,  TextView textView,  TextView textView2,  TextView textView3,  TextView textView4,  TextView textView5,  TextView textView6,  TextView textView7,  TextView textView8,  TextView textView9,  TextView textView10,  TextView textView11,  TextView textView12) {
        this.rootView = constraintLayout;
        this.btnPay = materialButton;
        this.ivDueDate = imageView;
        this.ivValidTill = imageView2;
        this.ivVoucherDate = imageView3;
        this.lblAmount = textView;
        this.lblDueDate = textView2;
        this.lblPayAfter = textView3;
        this.lblPayBefore = textView4;
        this.lblValidTill = textView5;
        this.lblVoucherNumber = textView6;
        this.tvAmount = textView7;
        this.tvDueDate = textView8;
        this.tvPayableAfter = textView9;
        this.tvPayableBefore = textView10;
        this.tvValidTill = textView11;
        this.tvVoucherDate = textView12;
    }

    /**
     * Each call advances both counters: with rotationA at 0, rotationB becomes 77 and rotationA
     * then becomes (77 + 25) % 128 = 102.
     */
    public final ConstraintLayout getRootLayout() {
        int state = rotationA + 77;
        int next = rotationB = state % 128;
        ConstraintLayout rootView = this.rootView;
        int state2 = next + 25;
        rotationA = state2 % 128;
        if (state2 % 2 != 0) {
            int crash = 25 / 0;
        }
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the returned root has no parent and no
     * layout params from one.
     */
    public static ItemVoucherBinding inflate( LayoutInflater layoutInflater) {
        int state = rotationB + 7;
        rotationA = state % 128;
        ItemVoucherBinding itemVoucherBinding = inflate(layoutInflater, (ViewGroup) null, false);
        int state2 = rotationB + 83;
        rotationA = state2 % 128;
        return itemVoucherBinding;
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added to viewGroup by
     * hand only when attachToParent is true. The parent is still passed to inflate so that it can
     * generate layout params for the root. viewGroup must be non-null whenever attachToParent is
     * true.
     */
    public static ItemVoucherBinding inflate( LayoutInflater layoutInflater,  ViewGroup viewGroup,  boolean attachToParent) {
        int state = rotationA + 87;
        rotationB = state % 128;
        View inflate = layoutInflater.inflate(R.layout.item_voucher, viewGroup, false);
        if (attachToParent) {
            int state2 = rotationA + 99;
            rotationB = state2 % 128;
            if (state2 % 2 == 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind does the per-child lookups for both the attached and the detached case.
        return bind(inflate);
    }

    /**
     * id always holds the last id looked up, so when a lookup fails the error path below reports
     * exactly the first missing child in the fixed order.
     */
    public static ItemVoucherBinding bind( View rootView) {
        int id = R.id.btnPay;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        // Any null lookup leaves this labelled block with break, skipping construction and falling
        // through to the exception at the end of the method.
        missingView: {
            if (materialButton != null) {
                int state = rotationA + 29;
                rotationB = state % 128;
                ImageView imageView;
                if (state % 2 == 0) {
                    id = R.id.ivDueDate;
                    imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    int crash = 44 / 0;
                    if (imageView == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.ivDueDate;
                    imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView == null) {
                        break missingView;
                    }
                }
                id = R.id.ivValidTill;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    int state2 = rotationA + 99;
                    rotationB = state2 % 128;
                    id = R.id.ivVoucherDate;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView3 != null) {
                        int state3 = rotationB + 57;
                        rotationA = state3 % 128;
                        TextView textView;
                        if (state3 % 2 != 0) {
                            id = R.id.lblAmount;
                            textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            int crash = 43 / 0;
                            if (textView == null) {
                                break missingView;
                            }
                        } else {
                            id = R.id.lblAmount;
                            textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView == null) {
                                break missingView;
                            }
                        }
                        id = R.id.lblDueDate;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            int state4 = rotationB + 29;
                            rotationA = state4 % 128;
                            if (state4 % 2 != 0) {
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lblPayAfter);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            id = R.id.lblPayAfter;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.lblPayBefore;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    int state5 = rotationA + 85;
                                    rotationB = state5 % 128;
                                    if (state5 % 2 == 0) {
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.lblValidTill);
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    id = R.id.lblValidTill;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        id = R.id.lblVoucherNumber;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView6 != null) {
                                            id = R.id.tvAmount;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView7 != null) {
                                                id = R.id.tvDueDate;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView8 != null) {
                                                    id = R.id.tvPayableAfter;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView9 != null) {
                                                        int state6 = rotationA + 65;
                                                        rotationB = state6 % 128;
                                                        if (state6 % 2 == 0) {
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPayableBefore);
                                                            throw null;
                                                        }
                                                        id = R.id.tvPayableBefore;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView10 != null) {
                                                            id = R.id.tvValidTill;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView11 != null) {
                                                                id = R.id.tvVoucherDate;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView12 != null) {
                                                                    // The layout's root view must itself be a
                                                                    // ConstraintLayout; any other type would fail this
                                                                    // cast with ClassCastException.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                    ItemVoucherBinding itemVoucherBinding = new ItemVoucherBinding(constraintLayout, materialButton, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                    // The counters are advanced only after the binding
                                                                    // is built, so a failed bind leaves them at their
                                                                    // earlier values.
                                                                    int state7 = rotationB + 63;
                                                                    rotationA = state7 % 128;
                                                                    return itemVoucherBinding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, and that
        // name becomes the end of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        // These five arguments are derived from platform values and select and key the message
        // text that decodeMessage builds.
        int encodedLength = -65 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int start = -1195052578 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short offset = (short) (12 - TextUtils.indexOf("", '0'));
        byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int key = -987325803 + (ViewConfiguration.getTouchSlop() >> 8);
        Object[] args = new Object[1];
        decodeMessage(encodedLength, start, offset, mask, key, args);
        // The decoded prefix is interned and joined with the resource name, so the message reads
        // prefix then name.
        String message = ((String) args[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeMessage( int encodedLength,  int start,  short offset,  byte mask,  int key,  Object[] out) {
        // The method runs in stages. A looked-up method first turns encodedLength and seedB into a
        // character count. A second lookup produces the first character and the builder to append
        // it to. The remaining characters are then derived one by one from table entries.
        try {
            // positionHolder carries the read position, a loop counter and the current and
            // previous characters between the looked-up method and the loop below.
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int seedBLocal = seedB;
            Throwable failure;
            invocation: {
                int length;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = seedBLocal;
                    invokeArgs[0] = encodedLength;
                    // MethodLookup.find returns a Method for the given id or null; on null, load
                    // is called with computed arguments and the expected parameter types, and its
                    // result is used in the same way.
                    Object method = MethodLookup.find(-1536757839);
                    if (method == null) {
                        int first = View.MeasureSpec.getMode(0) + 184;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int second = 6 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                        char third = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.load(first, second, third, 436898351, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    // invoke with a null receiver calls a static method. A null or non-Integer
                    // result throws at the unboxing or cast, and that failure is caught below like
                    // any other.
                    length = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    failure = e;
                    break invocation;
                }
                int useTable;
                // A result of -1 switches to the table path, which reads the length from a table
                // and later adds 1 to the start position.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = byteTable;
                    if (table != null) {
                        int count = table.length;
                        byte[] converted = new byte[count];
                        // Every byte of byteTable is passed through a second looked-up method, and
                        // any failure aborts the whole decode.
                        for (int index = 0; index < count; index++) {
                            byte item = table[index];
                            byte convertedItem;
                            try {
                                Object[] invokeArgs = {(int) item};
                                Object method = MethodLookup.find(1027704143);
                                if (method == null) {
                                    method = MethodLookup.load(344 - (ViewConfiguration.getKeyRepeatDelay() >> 16), TextUtils.lastIndexOf("", '0') + 7, (char) (android.os.Process.getGidForName("") + 1), -2094145327, false, "", new Class[]{int.class});
                                }
                                convertedItem = (Byte) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            converted[index] = convertedItem;
                        }
                        // Only whether this local copy is null decides which table the next length
                        // read uses.
                        table = converted;
                    }
                    if (table != null) {
                        byte[] currentTable = byteTable;
                        int seedALocal = seedA;
                        int tableIndex;
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = seedALocal;
                            invokeArgs[0] = start;
                            Object method = MethodLookup.find(-1536757839);
                            if (method == null) {
                                int first = 184 - KeyEvent.keyCodeFromString("");
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int second = 6 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char third = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.load(first, second, third, 436898351, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        // The new length is a table entry XORed with the 64-bit constant plus the
                        // seedB term; only the low 8 bits survive the byte cast, so the value lies
                        // in -128 to 127.
                        length = (byte) ((byte) (int) (currentTable[tableIndex] ^ 0x2b0eaabdaf2d6d33L) + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        length = (short) ((short) (int) (shortTable[start + (int) (seedA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L) + (int) (seedB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A length of zero or below skips all decoding, and out[0] then receives the empty
                // builder's text.
                if (length > 0) {
                    int state = sequenceB + 77;
                    int next = state % 128;
                    sequenceA = next;
                    // Example: with start 10, length 4 and a seedA term of 0, position is 12 on
                    // the plain path and 13 on the table path.
                    int position = start + length - 2 + (int) (seedA ^ 0x2b0eaabdaf2d6d33L);
                    int extra;
                    if (useTable != 0) {
                        next += 99;
                        sequenceB = next % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // The position is stored in the holder so that the looked-up method and the
                    // loop below read from the same place.
                    positionHolder.position = position + extra;
                    int seedCLocal = seedC;
                    Object appended;
                    try {
                        Object[] invokeArgs = new Object[4];
                        invokeArgs[3] = builder;
                        invokeArgs[2] = seedCLocal;
                        invokeArgs[1] = key;
                        invokeArgs[0] = positionHolder;
                        Object method = MethodLookup.find(1851659315);
                        if (method == null) {
                            int first = Color.red(0) + 142;
                            int second = AndroidCharacter.getMirror('0') - 42;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char third = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 28755);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.load(first, second, third, -802000467, false, decodeString(zero, one, (byte) (one - 1)), new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The object returned by the call is treated as the StringBuilder, and the
                        // character left in positionHolder.currentChar is appended to it as the
                        // first character.
                        appended = ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    ((StringBuilder) appended).append(positionHolder.currentChar);
                    // Each later character is an offset from the previous one, so previousChar
                    // must be set before the loop starts.
                    positionHolder.previousChar = positionHolder.currentChar;
                    // Only the null check on this decoded copy is used (hasTable); the loop itself
                    // reads byteTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        int state2 = sequenceA + 125;
                        sequenceB = state2 % 128;
                        int count;
                        byte[] decoded;
                        if (state2 % 2 == 0) {
                            count = table.length;
                            decoded = new byte[count];
                        } else {
                            count = table.length;
                            decoded = new byte[count];
                        }
                        int index = 0;
                        while (index < count) {
                            decoded[index] = (byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L);
                            index++;
                            int state3 = sequenceB + 101;
                            sequenceA = state3 % 128;
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    // The counter starts at 1 because one character is already appended, so the
                    // loop adds length - 1 more. Example: length 3 gives two iterations and a
                    // three-character result.
                    positionHolder.counter = 1;
                    while (positionHolder.counter < length) {
                        if (hasTable != 0) {
                            // The post-decrement makes the loop read the table backwards, starting
                            // from the stored position.
                            byte value = (byte) (int) (byteTable[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            // Example: previous 'A' (65), value 2, offset 1 and mask 0 give 65 + 3
                            // = 68, which is 'D'.
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[positionHolder.position--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.currentChar = (char) (positionHolder.previousChar + ((short) (value + offset) ^ mask));
                        }
                        builder.append(positionHolder.currentChar);
                        positionHolder.previousChar = positionHolder.currentChar;
                        positionHolder.counter++;
                    }
                }
                // The result is returned through out[0] rather than a return value; callers read
                // and cast args[0].
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present and the original
            // error surfaces instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds the lookup name passed to MethodLookup.load from encodedTable.
    private static String decodeString( byte lengthSeed,  int valueSeed,  short indexSeed) {
        // Fills a byte array with a running sum: the first byte is 2 * valueSeed + 108, and each
        // later byte adds the next entry of source, starting at index 4 - 4 * indexSeed.
        int value = valueSeed * 2 + 108;
        // The array has 1 - 3 * lengthSeed bytes, so lengthSeed must not be positive. Example:
        // lengthSeed -1 gives count -3, an array of 4 and a last index of 3.
        int count = lengthSeed * 3;
        byte[] source = encodedTable;
        int sourceIndex = 3 - indexSeed * 4;
        byte[] chars = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (source == null) {
            value = last + sourceIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            // The loop stops after writing at index last, so every slot of chars is filled exactly
            // once.
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each character equals its
                // byte taken as unsigned, 0 to 255.
                return new String(chars, 0);
            }
            index++;
            sourceIndex++;
            value += source[sourceIndex];
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

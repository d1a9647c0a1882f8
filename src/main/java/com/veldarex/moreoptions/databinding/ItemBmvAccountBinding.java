/*
 * Holds typed references to the views of one inflated account list item and builds that holder
 * from a layout. inflate parses R.layout.item_bmv_account, optionally adds it to a parent itself,
 * and hands the root to bind. bind looks up seven children by id and constructs the binding only
 * if every one is present; otherwise it throws a NullPointerException whose message is a decoded
 * prefix followed by the missing id's resource name. decodeString produces that prefix by calling
 * helper methods reached through MethodLookup and reflection. Static counters such as delayTime
 * and thresholdValue are shared by all instances and reset modulo 128 on most calls.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public final class ItemBmvAccountBinding implements ViewBinding {
    /**
     * Byte source that buildName walks to produce method names for MethodLookup.resolve.
     */
    private static final byte[] dataEventCache = {};
    private static final int cachedIndex = 196;
    private static int tempLen = 0;
    private static int tempCacheSize = 1;
    private static int thresholdValue = 0;
    private static int delayTime = 1;
    /**
     * listVar, keyMask and charKey are each XORed with the same long constant inside decodeString,
     * and the results are mixed into every decoded character.
     */
    private static long listVar = 4970463725918451325L;
    private static int keyMask = -1873447299;
    private static char charKey = '\u8593';
    /**
     * Root of the inflated layout, returned by getRoot and getRootLayout; the public fields below
     * are its children, found in bind.
     */
    private final ConstraintLayout rootView;
    public final TextView account;
    public final TextView accountTitle;
    public final TextView accountType;
    public final CardView28r card;
    public final AppCompatImageView cvAmountCardShadow;
    public final ImageView icon;
    public final TextView lblAccountNo;

    @Override
    public final View getRoot() {
        // Each counter update keeps the shared value in 0..127; for example delayTime 100 gives
        // 161 % 128 = 33.
        int counter = delayTime + 61;
        thresholdValue = counter % 128;
        if (counter % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = getRootLayout();
        int counter2 = delayTime + 39;
        thresholdValue = counter2 % 128;
        if (counter2 % 2 != 0) {
            int unusedQuotient = 64 / 0;
        }
        return constraintLayout;
    }

    private ItemBmvAccountBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2,
                                  TextView textView3, CardView28r card28r, AppCompatImageView appCompatImageView, ImageView imageView,
                                  TextView textView4) {
        this.rootView = constraintLayout;
        this.account = textView;
        this.accountTitle = textView2;
        this.accountType = textView3;
        this.card = card28r;
        this.cvAmountCardShadow = appCompatImageView;
        this.icon = imageView;
        this.lblAccountNo = textView4;
    }

    /**
     * Returns the stored root unchanged; the counter updates beside it only touch shared static
     * state.
     */
    public final ConstraintLayout getRootLayout() {
        // With thresholdValue 0 this sets delayTime to 19 and then thresholdValue to (19 + 87) %
        // 128 = 106.
        int counter = thresholdValue + 19;
        int next = delayTime = counter % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int counter2 = next + 87;
        thresholdValue = counter2 % 128;
        return constraintLayout;
    }

    public static ItemBmvAccountBinding inflate(LayoutInflater layoutInflater) {
        int counter = delayTime + 95;
        thresholdValue = counter % 128;
        // A null parent with attachToParent false yields a view that is not attached to any
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static ItemBmvAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = thresholdValue + 43;
        delayTime = counter % 128;
        // The inflater is always told not to attach, so layout params come from viewGroup when one
        // is given, and the add happens only in the branch below.
        View view = layoutInflater.inflate(R.layout.item_bmv_account, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            int counter2 = delayTime + 91;
            thresholdValue = counter2 % 128;
            viewGroup.addView(view);
            int counter3 = delayTime + 37;
            thresholdValue = counter3 % 128;
        }
        // bind receives the layout root whether or not it was added to a parent.
        return bind(view);
    }

    public static ItemBmvAccountBinding bind(View view) {
        // id always holds the last id looked up, so after any break it names the view that was not
        // found.
        int id = R.id.account;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Leaving this block means the view with the current id is missing.
        missingView: {
            // The lookups run in a fixed order (account, account_title, account_type, card,
            // cvAmountCardShadow, icon, lbl_account_no), and the first null ends the search.
            if (textView != null) {
                int counter = thresholdValue + 19;
                delayTime = counter % 128;
                TextView textView2;
                if (counter % 2 == 0) {
                    id = R.id.account_title;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    int unusedQuotient = 38 / 0;
                    if (textView2 == null) {
                        break missingView;
                    }
                } else {
                    id = R.id.account_title;
                    textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 == null) {
                        break missingView;
                    }
                }
                id = R.id.account_type;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    int counter2 = delayTime + 123;
                    thresholdValue = counter2 % 128;
                    CardView28r card28r;
                    if (counter2 % 2 != 0) {
                        id = R.id.card;
                        card28r = (CardView28r) ViewBindings.findChildViewById(view, id);
                        int unusedQuotient = 25 / 0;
                        if (card28r == null) {
                            break missingView;
                        }
                    } else {
                        id = R.id.card;
                        card28r = (CardView28r) ViewBindings.findChildViewById(view, id);
                        if (card28r == null) {
                            break missingView;
                        }
                    }
                    id = R.id.cvAmountCardShadow;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        int counter3 = thresholdValue + 105;
                        delayTime = counter3 % 128;
                        id = R.id.icon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.lbl_account_no;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // The root itself must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                ItemBmvAccountBinding itemBmvAccountBinding = new ItemBmvAccountBinding(constraintLayout, textView,
                                        textView2, textView3, card28r, appCompatImageView, imageView, textView4);
                                int counter4 = thresholdValue + 35;
                                delayTime = counter4 % 128;
                                return itemBmvAccountBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a break or a failed null check; getResourceName throws
        // Resources.NotFoundException if id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        char[] seedChars = {};
        char[] dataChars = {};
        // The shift keeps only the high 16 bits of the timeout before the constant is added, and
        // the sum is truncated to a char.
        char seedKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 44038);
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The comparison chain maps the result's sign to 1, 0 or -1, which is then subtracted from
        // the constant.
        int tableOffset = 700529253 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        char[] tableChars = {};
        Object[] result = new Object[1];
        decodeString(seedChars, dataChars, seedKey, tableOffset, tableChars, result);
        // The decoded text is interned and the missing view's resource name is appended to form
        // the exception message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the encoded characters and stores the resulting string in result[0].
    private static void decodeString(char[] seedChars, char[] dataChars, char seedKey, int tableOffset, char[] tableChars,
                                     Object[] result) {
        try {
            // holder carries the loop position in index and a value the reflective helpers work
            // with; every helper call receives it or values read through it.
            CharIntHolder holder = new CharIntHolder();
            int seedLength = seedChars.length;
            char[] seed = new char[seedLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The copies let the writes below change local arrays only, leaving the caller's
            // arrays as they were.
            System.arraycopy(seedChars, 0, seed, 0, seedLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // seedChars needs at least one element and tableChars at least three, or these writes
            // throw ArrayIndexOutOfBoundsException.
            seed[0] ^= seedKey;
            table[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            holder.index = 0;
            int counter = tempLen + 41;
            tempCacheSize = counter % 128;
            if (counter % 2 == 0) {
                int unusedQuotient = 5 / 5;
            }
            // One output character is produced per element of dataChars, so an empty dataChars
            // yields an empty string.
            while (holder.index < dataLength) {
                int loopCounter = tempLen + 73;
                tempCacheSize = loopCounter % 128;
                int tableIndex;
                try {
                    Object[] args = {holder};
                    // Each helper Method is requested from MethodLookup under a fixed key; if none
                    // is returned it is resolved from a computed name position, length, character
                    // key and parameter types.
                    Object method = MethodLookup.getCached(-616750766);
                    if (method == null) {
                        int nameStart = TextUtils.indexOf("", '0') + 363;
                        int nameLength = 5 - TextUtils.indexOf("", '0');
                        char nameKey = (char) (TextUtils.indexOf("", '0', 0) + 48928);
                        byte base = (byte) -1;
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, 1699824844, false,
                                buildName(base, (byte) (base & 0xe), (byte) 0), new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {holder};
                    Object method = MethodLookup.getCached(-2127209001);
                    if (method == null) {
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodLookup.resolve((decDegrees > 0.0 ? 1
                                        : decDegrees == 0.0 ? 0 : -1) + 60,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6,
                                (char) (43249 - (ViewConfiguration.getScrollBarSize() >> 8)), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // holder.index % 4 cycles through the first four seed entries, so index 5 reads
                // seed[1], and seed needs at least four elements.
                int seedProduct = seed[holder.index % 4] * 32718;
                char tableChar = table[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = seedProduct;
                    args[0] = holder;
                    Object method = MethodLookup.getCached(1900689338);
                    if (method == null) {
                        int nameStart = KeyEvent.normalizeMetaState(0) + 374;
                        int nameLength = TextUtils.indexOf("", "") + 6;
                        char nameKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58976);
                        byte base = (byte) -1;
                        byte offset = (byte) (base + 1);
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, -819572188, false,
                                buildName(base, offset, (byte) offset),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedProduct2 = seed[seedIndex] * 32718;
                char tableChar2 = table[tableIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = seedProduct2;
                    Object method = MethodLookup.getCached(622277679);
                    if (method == null) {
                        int nameStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 448;
                        int nameLength = 6 - Color.argb(0, 0, 0, 0);
                        char nameKey = (char) (Drawable.resolveOpacity(0, 0) + 59491);
                        byte base = (byte) -1;
                        byte offset = (byte) -base;
                        method = MethodLookup.resolve(nameStart, nameLength, nameKey, -1686416975, false,
                                buildName(base, offset, (byte) (offset - 1)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // table and seed are both overwritten at seedIndex, so later iterations read the
                // values written here and the order of these steps matters.
                table[seedIndex] = charValue;
                seed[seedIndex] = holder.value;
                int position = holder.index;
                char dataChar = dataChars[holder.index];
                // Each part of the mask is truncated to its own width before XOR, and the full
                // result is truncated to a char.
                decoded[position] = (char) (int) (seed[seedIndex] ^ dataChar ^ (listVar ^ 0x44faa26c9055767dL)
                        ^ (int) (keyMask ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (charKey ^ 0x44faa26c9055767dL));
                // Advancing index last keeps position, dataChars and the helper calls on the same
                // element for the whole pass.
                holder.index++;
            }
            result[0] = new String(decoded);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves through sneakyThrow without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Builds a method name from the bytes of dataEventCache.
    private static String buildName(byte start, byte offset, int length) {
        // The running value starts at offset * 4 + 66, and each later byte subtracts the next
        // table entry from the previous value.
        int current = offset * 4 + 66;
        byte[] table = dataEventCache;
        // The result has length * 3 + 1 bytes; for length 2 that is seven bytes, so length 0
        // returns one byte without reading the table.
        int last = length * 3;
        // Reading starts one past start + 4, because position is incremented before each table
        // read.
        int position = start + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            current = -current + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char with the same low eight bits.
                return new String(bytes, 0);
            }
            index++;
            current = -table[position] + current;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this unchecked cast does nothing at run time, and the original
        // throwable is thrown with its own type; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

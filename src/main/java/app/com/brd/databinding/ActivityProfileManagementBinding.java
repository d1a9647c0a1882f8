/*
 * Binds the inflated profile-management layout to typed fields. The inflate methods inflate the
 * layout, add it to a parent when asked, and hand the view to bind. bind finds the header and the
 * fragment container by id and wraps them, together with the root ConstraintLayout, in a new
 * instance. When a child is missing, bind gets a message prefix from decrypt, appends the missing
 * resource name and throws NullPointerException. decrypt looks up its helper methods by reflection
 * through MethodLookup, first from a cache by numeric key, and every method advances the shared
 * static counters.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class ActivityProfileManagementBinding implements ViewBinding {
    private static final byte[] decodeBytes = {}

    ;
    private static final int decodeLength = 150;
    /**
     * counterA and counterB are advanced by decrypt, and bindCounterA and bindCounterB by the
     * binding methods; each update takes a value modulo 128, so from these non-negative starts
     * they stay within 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int bindCounterA = 0;
    private static int bindCounterB = 1;
    /**
     * Character table that decrypt reads by row times width plus column; decrypt converts a local
     * copy and leaves this array unchanged.
     */
    private static char[] cipherTable = new char[]{};
    /**
     * Passed through the same int-to-char helper as the table entries; decrypt uses the result as
     * the table's row width.
     */
    private static char cipherKey = '\u0cf3';
    private final ConstraintLayout rootView;
    public final HeaderMainProfileManagementBinding componentTopHeader;
    public final FragmentContainerView navHostFragmentProfile;
    /**
     * bind passes the same ConstraintLayout for both root and rootView, so the two fields refer to
     * one view.
     */
    public final ConstraintLayout root;

    private ActivityProfileManagementBinding(ConstraintLayout rootView, HeaderMainProfileManagementBinding componentTopHeader, FragmentContainerView navHostFragmentProfile, ConstraintLayout root) {
        this.rootView = rootView;
        this.componentTopHeader = componentTopHeader;
        this.navHostFragmentProfile = navHostFragmentProfile;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        int i2 = bindCounterA + 21;
        bindCounterB = i2 % 128;
        // The result comes from getRootLayout, which returns rootView, so getRoot and
        // getRootLayout hand back the same layout.
        ConstraintLayout constraintLayout = getRootLayout();
        int i4 = bindCounterB + 9;
        bindCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 12 / 0;
        }
        return constraintLayout;
    }

    public final ConstraintLayout getRootLayout() {
        int i2 = bindCounterA + 87;
        int i3 = bindCounterB = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i3 + 43;
        bindCounterA = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    public static ActivityProfileManagementBinding inflate(LayoutInflater inflater) {
        int i2 = bindCounterA + 117;
        bindCounterB = i2 % 128;
        // A null parent with attachToParent false means the inflated view is returned unattached.
        ActivityProfileManagementBinding inflate = inflate(inflater, null, false);
        int i4 = bindCounterB + 49;
        bindCounterA = i4 % 128;
        return inflate;
    }

    public static ActivityProfileManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i2 = bindCounterA + 93;
        bindCounterB = i2 % 128;
        // The layout is always inflated without attaching; attaching happens below through
        // addView, so parent must be non-null whenever attachToParent is true, or addView throws.
        View inflate = inflater.inflate(R.layout.activity_profile_management, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            int i4 = bindCounterB + 51;
            bindCounterA = i4 % 128;
        }
        // Both inflate overloads end here, so every binding they produce passes bind's child
        // checks.
        return bind(inflate);
    }

    public static ActivityProfileManagementBinding bind(View view) {
        int i2 = bindCounterA + 5;
        bindCounterB = i2 % 128;
        // id always holds the id of the lookup in progress, so the error path below names
        // whichever child was not found first.
        int id = R.id.component_top_header;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_top_header);
        if (findChildViewById != null) {
            int i4 = bindCounterB + 61;
            bindCounterA = i4 % 128;
            // The header is bound as its own nested binding object, built from the found child
            // view.
            HeaderMainProfileManagementBinding bind = HeaderMainProfileManagementBinding.bind(findChildViewById);
            // id is moved to the second child before that lookup, so a missing fragment container
            // is reported by its own name and not the header's.
            id = R.id.nav_host_fragment_profile;
            FragmentContainerView findChildViewById2 = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_profile);
            if (findChildViewById2 != null) {
                // The cast needs the bound view itself to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new ActivityProfileManagementBinding(constraintLayout, bind, findChildViewById2, constraintLayout);
            }
        }
        // Only reached when one of the two lookups returned null; getResourceName turns the
        // integer id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        char[] encoded = {};
        int length = 79 - AndroidCharacter.getMirror('0');
        byte shift = (byte) (29 - TextUtils.lastIndexOf("", '0', 0));
        Object[] out = new Object[1];
        decrypt(encoded, length, shift, out);
        // The decoded text from out[0] is interned and the resource name is appended, so the
        // thrown message ends with the missing view's name.
        String message = ((String) out[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes character pairs of the encoded text against the character table; the result goes to out[0].
    private static void decrypt(char[] encoded, int length, byte shift, Object[] out) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through rethrow at
        // the end.
        try {
            // ParsedFields carries the working state for the pair loop, including the position,
            // the two characters of the current pair, and their rows and columns, and is shared
            // with the reflective helpers.
            ParsedFields parsedFields = new ParsedFields();
            char[] table = cipherTable;
            Throwable error;
            decode: {
                // Each table entry goes through the int-to-char helper stored under cache key
                // 1367257159; on a cache miss it is resolved by MethodLookup.resolve from numeric
                // arguments, a name built by decodeString and an int parameter type.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        int i3 = counterA + 77;
                        counterB = i3 % 128;
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.findCached(1367257159);
                            if (method == null) {
                                int i5 = View.combineMeasuredStates(0, 0) + 320;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i6 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char c1 = (char) (3213 - TextUtils.getTrimmedLength(""));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                method = MethodLookup.resolve(i5, i6, c1, -283978279, false, decodeString(b1, b2, (byte) -b2),
                                        new Class[]{int.class});
                            }
                            // The helper is static, so it is invoked with a null receiver and its
                            // Character result is unboxed.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure stores the throwable and leaves the labelled block,
                            // skipping the rest of decoding and going straight to the unwrap step
                            // below.
                            error = e;
                            break decode;
                        }
                        decodedTable[j] = charValue;
                    }
                    // Only the local reference is replaced, so later reads in this call use the
                    // converted table.
                    table = decodedTable;
                }
                // The converted key becomes the width, used below as the number of table columns
                // in every row-times-width-plus-column index.
                char width = cipherKey;
                char charValue;
                try {
                    Object[] args = {(int) width};
                    Object method = MethodLookup.findCached(1367257159);
                    if (method == null) {
                        int i2 = TextUtils.indexOf("", '0', 0, 0) + 321;
                        int i3 = 6 - Color.argb(0, 0, 0, 0);
                        char c = (char) (View.getDefaultSize(0, 0) + 3213);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        method = MethodLookup.resolve(i2, i3, c, -283978279, false, decodeString(b1, b2, (byte) -b2),
                                new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] decoded = new char[length];
                int limit;
                // With an odd length the last character has no partner, so it is decoded alone by
                // subtracting shift and the pair loop stops before it. For length 5, limit is 4,
                // decoded[4] is encoded[4] minus shift, and the pairs are (0,1) and (2,3).
                if (length % 2 != 0) {
                    limit = length - 1;
                    decoded[limit] = (char) (encoded[limit] - shift);
                } else {
                    limit = length;
                }
                // A limit of 0 means there is no full pair, so the loop is skipped and only the
                // shift of an odd final character and the XOR pass apply.
                if (limit > 1) {
                    int i3 = counterA + 5;
                    counterB = i3 % 128;
                    parsedFields.position = 0;
                    while (parsedFields.position < limit) {
                        parsedFields.firstChar = encoded[parsedFields.position];
                        parsedFields.secondChar = encoded[parsedFields.position + 1];
                        // A pair of equal characters is not looked up in the table; both are just
                        // shifted down.
                        if (parsedFields.firstChar == parsedFields.secondChar) {
                            decoded[parsedFields.position] = (char) (parsedFields.firstChar - shift);
                            decoded[parsedFields.position + 1] = (char) (parsedFields.secondChar - shift);
                        } else {
                            int intValue;
                            try {
                                // The helper receives the shared ParsedFields several times along
                                // with the width, and its integer result, compared with
                                // secondColumn below, picks which of the three table rules decodes
                                // the pair.
                                Object[] args = new Object[13];
                                args[12] = parsedFields;
                                args[11] = (int) charValue;
                                args[10] = parsedFields;
                                args[9] = parsedFields;
                                args[8] = (int) charValue;
                                args[7] = parsedFields;
                                args[6] = parsedFields;
                                args[5] = (int) charValue;
                                args[4] = parsedFields;
                                args[3] = parsedFields;
                                args[2] = (int) charValue;
                                args[1] = parsedFields;
                                args[0] = parsedFields;
                                Object method = MethodLookup.findCached(-171403031);
                                if (method == null) {
                                    int i5 = 111 - TextUtils.lastIndexOf("", '0', 0);
                                    int i6 = 6 - TextUtils.indexOf("", "", 0);
                                    char c = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) (b1 + 3);
                                    method = MethodLookup.resolve(i5, i6, c, 1269103991, false,
                                            decodeString(b1, b2, (byte) (b2 - 4)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // In this branch a second reflective helper gives the first output's
                            // table index, while the second is row times width plus column. With
                            // width 5, secondRow 2 and secondColumn 3, the index is 2*5+3 = 13.
                            if (intValue == parsedFields.secondColumn) {
                                int i5 = counterA + 55;
                                counterB = i5 % 128;
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = parsedFields;
                                    args[9] = (int) charValue;
                                    args[8] = parsedFields;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = parsedFields;
                                    args[4] = parsedFields;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = parsedFields;
                                    args[0] = parsedFields;
                                    Object method = MethodLookup.findCached(-269196218);
                                    if (method == null) {
                                        int i7 = 302 - (android.os.Process.myPid() >> 22);
                                        int i8 = 5 - android.os.Process.getGidForName("");
                                        char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17106);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.resolve(i7, i8, c, 1368916440, false,
                                                decodeString(b1, b2, (byte) (b2 - 1)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int i7 = parsedFields.secondRow * charValue + parsedFields.secondColumn;
                                decoded[parsedFields.position] = table[intValue1];
                                decoded[parsedFields.position + 1] = table[i7];
                            } else if (parsedFields.firstRow == parsedFields.secondRow) {
                                // Characters in the same row each move one column left, wrapping
                                // around. Adding the width before subtracting one keeps the value
                                // non-negative: with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                parsedFields.firstColumn = (parsedFields.firstColumn + charValue - 1) % charValue;
                                parsedFields.secondColumn = (parsedFields.secondColumn + charValue - 1) % charValue;
                                int i5 = parsedFields.firstRow * charValue + parsedFields.firstColumn;
                                int i6 = parsedFields.secondRow * charValue + parsedFields.secondColumn;
                                decoded[parsedFields.position] = table[i5];
                                decoded[parsedFields.position + 1] = table[i6];
                            } else {
                                // Otherwise the two characters swap columns and keep their rows.
                                // With width 5, rows 1 and 3 and columns 0 and 4, the indices are
                                // 1*5+4 = 9 and 3*5+0 = 15.
                                int i5 = parsedFields.firstRow * charValue + parsedFields.secondColumn;
                                int i6 = parsedFields.secondRow * charValue + parsedFields.firstColumn;
                                decoded[parsedFields.position] = table[i5];
                                decoded[parsedFields.position + 1] = table[i6];
                            }
                        }
                        // Positions move by two, so the loop stops exactly at the even limit.
                        parsedFields.position += 2;
                    }
                }
                // The XOR pass covers every position, including a lone final character, after all
                // pairs are decoded.
                for (int i3 = 0; i3 < length; i3++) {
                    decoded[i3] ^= 0x359a;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException, so the
            // cause is unwrapped and thrown when present, and the caught throwable itself
            // otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a reflection name from the offsets stored in decodeBytes.
    private static String decodeString(int count, byte base, short start) {
        // The first output byte is 120 minus base, plus the starting offset only when decodeBytes
        // is null.
        int value = 120 - base;
        // The output holds count*3+1 bytes; for count 2 that is 7.
        int lastIndex = count * 3;
        int offset = start + 4;
        byte[] source = decodeBytes;
        byte[] result = new byte[lastIndex + 1];
        int pos;
        if (source == null) {
            value += offset;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // offset grows before each read, so the first table byte used is at start+5.
            offset++;
            result[pos] = (byte) value;
            int next = pos + 1;
            if (pos == lastIndex) {
                // This String constructor makes each byte the low eight bits of a char whose high
                // byte is zero.
                return new String(result, 0);
            }
            // Each later byte is the running sum of the previous output byte and the next table
            // entry.
            value = source[offset] + value;
            pos = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the method rethrow any throwable without declaring it; it
        // never returns normally, which lets callers write throw rethrow(x) as a statement that
        // the compiler sees as ending the method.
        throw (T) thrown;
    }
}

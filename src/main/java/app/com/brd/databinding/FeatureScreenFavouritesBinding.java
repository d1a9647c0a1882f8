/*
 * Binds the views of the favourites layout. inflate builds the view tree from
 * R.layout.feature_screen_favourites, adds it to a parent if asked, and passes it to bind. bind
 * finds the image view and the two text views by ID and wraps them, with the root
 * ConstraintLayout, in an instance whose fields never change. When a child is missing, bind builds
 * an error prefix with decodeString, which resolves helper methods by reflection through
 * MethodLookup and buildLookupName, and then throws a NullPointerException naming the missing
 * resource. Most methods also step static counters that are shared by all instances.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Instances come only from bind, or from inflate through bind, because the constructor is private;
 * the three public view fields are final, so a binding keeps the same views for its whole life.
 */
public final class FeatureScreenFavouritesBinding implements ViewBinding {
    /**
     * 16-bit source entries that decodeString reads when hasByteTable is zero; each entry is XORed
     * with the 64-bit constant and narrowed before use.
     */
    private static short[] shortTable;
    /**
     * Input to buildLookupName, which adds consecutive entries to a running value to build each
     * byte of a method name.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Each of these four counters starts at 0 or 1 and is only ever set to a small positive sum
     * taken % 128, so it stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeMirror;
    private static int branchCounter;
    private static int branchMirror;
    /**
     * tableOffset and charBase are XORed with 0x2b0eaabdaf2d6d33L and narrowed to int before
     * decodeString uses them, as an index offset and an added base; charBase is also passed
     * unchanged as a lookup argument.
     */
    private static int tableOffset;
    private static int charBase;
    /**
     * Passed unchanged as the third argument of the reflective step that starts each decoded
     * string.
     */
    private static int decodeSeed;
    private static byte[] byteTable;
    /**
     * The view that bind was given, cast to ConstraintLayout; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    static {
        nameSeed = 194;
        decodeCounter = 0;
        decodeMirror = 1;
        branchCounter = 0;
        branchMirror = 1;
        tableOffset = -897680326;
        charBase = -1355977423;
        decodeSeed = -69038018;
        byteTable = new byte[]{};
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout gives, so
     * callers can attach it, for example as an activity's content view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i2 = branchCounter + 1;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int i6 = branchMirror + 99;
        branchCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Called only from bind, and only after all three lookups returned non-null views, so no field
     * is null.
     */
    private FeatureScreenFavouritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int i2 = branchCounter + 125;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    /**
     * Delegates with a null parent. The flag is the parity of branchCounter + 25: from the initial
     * 0 the sum is 25, which is odd, so false is passed.
     */
    @NonNull
    public static FeatureScreenFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        int i2 = branchCounter + 25;
        branchMirror = i2 % 128;
        return inflate(inflater, null, i2 % 2 == 0);
    }

    @NonNull
    public static FeatureScreenFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i2 = branchMirror + 91;
        branchCounter = i2 % 128;
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent; the parent only supplies layout params here, and the explicit addView below
        // attaches the view when asked.
        View inflate = inflater.inflate(R.layout.feature_screen_favourites, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            int i4 = branchMirror + 103;
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                parent.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            parent.addView(inflate);
        }
        // bind runs after any attaching, so the binding wraps the same view that is now in the
        // parent.
        FeatureScreenFavouritesBinding bind = bind(inflate);
        int i5 = branchCounter + 113;
        branchMirror = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bind;
    }

    @NonNull
    public static FeatureScreenFavouritesBinding bind(@NonNull View rootView) {
        int i2 = branchCounter + 39;
        branchMirror = i2 % 128;
        // i4 always holds the ID of the lookup in progress, so a failure reports the first missing
        // child in the order ivImage, tvSubTitle, tvTitle.
        int i4 = R.id.ivImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (imageView != null) {
            i4 = R.id.tvSubTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
            if (textView != null) {
                int i5 = branchCounter + 7;
                branchMirror = i5 % 128;
                if (i5 % 2 == 0) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    int i6 = 49 / 0;
                    if (textView2 != null) {
                        // rootView must be a ConstraintLayout; any other root fails this cast with
                        // ClassCastException even when all children exist.
                        return new FeatureScreenFavouritesBinding((ConstraintLayout) rootView, imageView, textView, textView2);
                    }
                } else {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (textView3 != null) {
                        return new FeatureScreenFavouritesBinding((ConstraintLayout) rootView, imageView, textView, textView3);
                    }
                }
                // Reached when the tvTitle lookup returns null, so the error below names tvTitle.
                i4 = R.id.tvTitle;
            }
        }
        // getResourceName gives the full package:type/entry form of the missing ID, which becomes
        // the end of the exception message.
        String resourceName = rootView.getResources().getResourceName(i4);
        // Decode the message prefix for the missing view and fail with it
        int lengthKey = ExpandableListView.getPackedPositionChild(0L) + 30;
        // Each argument comes from a platform call with a fixed input, so every call gets the same
        // values; for example Color.green(0) is 0, which makes xorKey -11.
        float minVolume = AudioTrack.getMinVolume();
        int tableIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1699942665;
        short shift = (short) TextUtils.getTrimmedLength("");
        byte xorKey = (byte) (-11 - Color.green(0));
        int seed = TextUtils.getTrimmedLength("") - 1422916800;
        Object[] objArr = new Object[1];
        decodeString(lengthKey, tableIndex, shift, xorKey, seed, objArr);
        // The decoded prefix is interned before the resource name is appended.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Decodes a string from the static tables and stores it in out[0]
    private static void decodeString(int lengthKey, int tableIndex, short shift, byte xorKey, int seed, Object[] out) {
        // Any Throwable from the steps below is passed to rethrow, so checked exceptions from
        // reflection leave this method without being declared.
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder sb = new StringBuilder();
            int base = charBase;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = base;
                args[0] = lengthKey;
                // The two-int helper is cached under a numeric key; on a miss it is resolved by
                // name and parameter types. The same key and signature are used again below to get
                // a table index.
                Object method = MethodLookup.getCached(-1536757839);
                if (method == null) {
                    int lookupStart = TextUtils.indexOf("", '0') + 185;
                    int lookupLength = 6 - View.MeasureSpec.getSize(0);
                    char lookupChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 436898351, false, buildLookupName(b1, b2, (byte) b2),
                            new Class[]{int.class, int.class});
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps what the called method throws in InvocationTargetException;
                // rethrowing the cause gives callers the helper's own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int useByteTable;
            // A count of -1 from the helper selects the table-driven path; any other value is used
            // directly as the string length.
            if (count == -1) {
                int i5 = decodeMirror + 49;
                decodeCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    useByteTable = 1;
                } else {
                    useByteTable = 0;
                }
            } else {
                useByteTable = 0;
            }
            if (useByteTable != 0) {
                int i5 = decodeMirror + 39;
                int i6 = i5 % 128;
                decodeCounter = i6;
                byte[] table = byteTable;
                if (table != null) {
                    i6 += 61;
                    decodeMirror = i6 % 128;
                    int length;
                    byte[] decoded;
                    if (i6 % 2 == 0) {
                        length = table.length;
                        decoded = new byte[length];
                    } else {
                        length = table.length;
                        decoded = new byte[length];
                    }
                    // Each entry of byteTable goes through a one-int reflective helper into a new
                    // array, and only the local reference is replaced, so the static table itself
                    // stays unchanged.
                    for (int i8 = 0; i8 < length; i8++) {
                        byte b1 = table[i8];
                        byte byteValue;
                        try {
                            Object[] args = {(int) b1};
                            Object method = MethodLookup.getCached(1027704143);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodLookup.resolve((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 343,
                                        AndroidCharacter.getMirror('0') - 42,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8), -2094145327, false, "",
                                        new Class[]{int.class});
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[i8] = byteValue;
                    }
                    table = decoded;
                }
                if (table != null) {
                    int i8 = decodeCounter + 7;
                    decodeMirror = i8 % 128;
                    byte[] sourceTable = byteTable;
                    // On this path the length is read from a table: the reflective helper turns
                    // tableIndex and tableOffset into an index into byteTable.
                    int offsetKey = tableOffset;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetKey;
                        args[0] = tableIndex;
                        Object method = MethodLookup.getCached(-1536757839);
                        if (method == null) {
                            int lookupStart = 184 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int lookupLength = ImageFormat.getBitsPerPixel(0) + 7;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            char lookupChar = (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 436898351, false, buildLookupName(b1, b2, (byte) b2),
                                    new Class[]{int.class, int.class});
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Each XOR with the long constant is narrowed, so only its low bits affect the
                    // result; the table entry is adjusted by the narrowed charBase and cut to a
                    // byte length.
                    count = (byte) ((byte) (int) (sourceTable[index] ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (charBase ^ 0x2b0eaabdaf2d6d33L));
                } else {
                    // The short-table length entry sits at tableIndex plus the narrowed
                    // tableOffset, and it is adjusted by charBase the same way.
                    count = (short) ((short) (int) (shortTable[tableIndex
                            + (int) (tableOffset ^ 0x2b0eaabdaf2d6d33L)]
                            ^ 0x2b0eaabdaf2d6d33L)
                            + (int) (charBase ^ 0x2b0eaabdaf2d6d33L));
                }
            }
            // A count of zero or less skips decoding, so out[0] gets an empty string.
            if (count > 0) {
                // start is the highest position read; the loop below walks downward from it, and
                // the byte-table path begins one entry higher.
                int start = tableIndex + count - 2
                        + (int) (tableOffset ^ 0x2b0eaabdaf2d6d33L);
                int extra;
                if (useByteTable != 0) {
                    int i7 = decodeMirror + 119;
                    decodeCounter = i7 % 128;
                    extra = 1;
                } else {
                    extra = 0;
                }
                positionHolder.index = start + extra;
                int seedKey = decodeSeed;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = seedKey;
                    args[1] = seed;
                    args[0] = positionHolder;
                    // The four-argument helper gets the holder, seed, decodeSeed and the builder,
                    // and returns the builder. It must set positionHolder.current, which is
                    // appended next as the first character.
                    Object method = MethodLookup.getCached(1851659315);
                    if (method == null) {
                        int lookupStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 142;
                        float length = PointF.length(0.0F, 0.0F);
                        int lookupLength = 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char lookupChar = (char) (28755 - Color.blue(0));
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -802000467, false, buildLookupName(b1, b2, (byte) b2),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) result).append(positionHolder.current);
                // previous carries the last character forward, because each later character is
                // stored as a difference from it.
                positionHolder.previous = positionHolder.current;
                byte[] table = byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] decoded = new byte[length];
                    int i8 = 0;
                    while (i8 < length) {
                        int i9 = decodeCounter + 103;
                        decodeMirror = i9 % 128;
                        if (i9 % 2 == 0) {
                            decoded[i8] = (byte) (int) (table[i8] / 3102604924969381171L);
                            continue;
                        }
                        // Narrowing to byte keeps only the low 8 bits, so this is in effect XOR
                        // with 0x33; for example, an entry of 0x10 becomes 0x23.
                        decoded[i8] = (byte) (int) (table[i8] ^ 0x2b0eaabdaf2d6d33L);
                        i8++;
                    }
                    table = decoded;
                }
                int hasByteTable;
                if (table != null) {
                    int i9 = decodeCounter + 25;
                    decodeMirror = i9 % 128;
                    if (i9 % 2 == 0) {
                    }
                    hasByteTable = 1;
                } else {
                    hasByteTable = 0;
                }
                // count 1 stands for the first character, already appended, so the loop adds count
                // - 1 more characters.
                positionHolder.count = 1;
                while (positionHolder.count < count) {
                    int i9 = decodeMirror + 3;
                    decodeCounter = i9 % 128;
                    if (hasByteTable != 0) {
                        // The post-decrement reads the current entry and moves index one lower for
                        // the next pass. byteTable is read directly here and XORed in place of the
                        // decoded copy.
                        byte b1 = (byte) (int) (byteTable[positionHolder.index--]
                                ^ 0x2b0eaabdaf2d6d33L);
                        // Next character = previous + ((entry + shift) ^ xorKey), narrowed. With
                        // shift 0 and xorKey -11, an entry of -9 gives -9 ^ -11 = 2, so 'A' is
                        // followed by 'C'.
                        positionHolder.current = (char) (positionHolder.previous + ((byte) (b1 + shift) ^ xorKey));
                    } else {
                        short s1 = (short) (int) (shortTable[positionHolder.index--]
                                ^ 0x2b0eaabdaf2d6d33L);
                        positionHolder.current = (char) (positionHolder.previous + ((short) (s1 + shift) ^ xorKey));
                    }
                    sb.append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    positionHolder.count++;
                }
            }
            // The builder's contents are passed back through out[0], because the method returns
            // nothing.
            out[0] = sb.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds last + 1 bytes from a running value that starts at seed * 2 + 108 and grows by
     * consecutive nameBytes entries. With length 0, last is 0, so the single starting byte is
     * written and the loop returns before reading nameBytes.
     */
    private static String buildLookupName(short seed, int length, int offset) {
        byte[] source = nameBytes;
        int position = 4 - offset * 2;
        int last = length * 2;
        int value = seed * 2 + 108;
        byte[] result = new byte[last + 1];
        int i5;
        // When there is no source array, the starting value comes from position and last, and the
        // loop does not end before it reaches last.
        if (source == null) {
            i5 = 0;
            value = position + last;
            position++;
        } else {
            i5 = 0;
        }
        while (true) {
            result[i5] = (byte) value;
            if (i5 == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // character by its unsigned value.
                return new String(result, 0);
            }
            i5++;
            value += source[position];
            position++;
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

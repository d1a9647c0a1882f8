/*
 * Binds the views of the internet-banking fragment layout and builds string helpers for error
 * messages. The inflate methods inflate that layout without letting the inflater attach it, add it
 * to the parent when asked, and hand the root to bind. bind looks up each required child by id; if
 * one is missing, it throws NullPointerException with a decoded prefix followed by that id's
 * resource name. decryptString builds that prefix from a character table and a key, each character
 * mapped through methods fetched via MethodLookup, with decodeBytes supplying one of the lookup
 * arguments. All instances and threads share the static counters, and nothing synchronizes them.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.card.MaterialCardView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class FragmentInternetBankingBinding implements ViewBinding {
    /**
     * Byte source read by decodeBytes; each output byte after the first is the previous one minus
     * the next entry of this array.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteSeed;
    /**
     * decodeSeed is read and decodeCounter is written as decodeSeed plus a constant, modulo 128,
     * so decodeCounter stays within 0..127.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Most methods read one of guardA and guardB and store a sum modulo 128 into the other, so
     * each stays within 0..127 once written.
     */
    private static int guardA;
    private static int guardB;
    /**
     * Character table that decryptString indexes as row times width plus column. Each entry is
     * first mapped through a reflectively resolved method, and the mapped copy is what gets read.
     */
    private static char[] cipherText;
    /**
     * Mapped through the same method as the table entries; the result is the row width used for
     * every table index in decryptString.
     */
    private static char cipherKey;
    /**
     * The view bind received, kept so getRoot and rootLayout can return it.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final CardView20r cvCard;
    public final MaterialCardView cvSwitch;
    public final ImageView ivIcon;
    public final SwitchCompat switchInstant;

    static {
        byteSeed = 77;
        decodeCounter = 0;
        decodeSeed = 1;
        guardA = 0;
        guardB = 1;
        cipherText = new char[]{};
        cipherKey = '\u0cf3';
    }

    /**
     * Returns the same object as rootLayout(), advancing the shared counters before and after the
     * call.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i2 = guardA + 111;
        guardB = i2 % 128;
        ConstraintLayout rootLayout = rootLayout();
        int i4 = guardA + 9;
        guardB = i4 % 128;
        return rootLayout;
    }

    /**
     * Private: instances come only from bind, which passes every view after a non-null check, so
     * the public fields are never null.
     */
    private FragmentInternetBankingBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView20r cvCard, MaterialCardView cvSwitch, ImageView ivIcon, SwitchCompat switchInstant) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvCard = cvCard;
        this.cvSwitch = cvSwitch;
        this.ivIcon = ivIcon;
        this.switchInstant = switchInstant;
    }

    /**
     * Returns the root view captured in the constructor and updates both shared counters along the
     * way.
     */
    public final ConstraintLayout rootLayout() {
        int i2 = guardA + 73;
        guardB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = guardB + 71;
        guardA = i3 % 128;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent, so the result is a detached view tree.
     */
    public static FragmentInternetBankingBinding inflate(LayoutInflater inflater) {
        int i2 = guardB + 63;
        guardA = i2 % 128;
        FragmentInternetBankingBinding inflate = inflate(inflater, null, i2 % 2 != 0);
        int i3 = guardA + 51;
        guardB = i3 % 128;
        return inflate;
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it directly.
     */
    public static FragmentInternetBankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i2 = guardB + 19;
        guardA = i2 % 128;
        // The attach flag passed here is false, so the returned view is the layout root itself
        // rather than the parent. bind needs that root. Attaching is done afterwards by addView.
        View inflate = inflater.inflate(R.layout.fragment_internet_banking, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        FragmentInternetBankingBinding bind = bind(inflate);
        int i4 = guardA + 123;
        guardB = i4 % 128;
        return bind;
    }

    /**
     * Checks the children in a fixed order: clRoot, cvCard, cvSwitch, ivIcon, switchInstant. Only
     * when all five are found does it build the binding. rootView itself is cast to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    public static FragmentInternetBankingBinding bind(View rootView) {
        // i2 tracks the id of the child most recently looked up, so the error names the first one
        // that was missing. For example, if clRoot and cvCard are found but cvSwitch is not, i2
        // ends up as R.id.cvSwitch.
        int i2 = R.id.clRoot;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRoot);
        if (constraintLayout != null) {
            int i3 = guardA + 61;
            guardB = i3 % 128;
            i2 = R.id.cvCard;
            CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(rootView, R.id.cvCard);
            if (cardView20r != null) {
                int i5 = guardB + 55;
                guardA = i5 % 128;
                if (i5 % 2 != 0) {
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                    throw null;
                }
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cvSwitch);
                if (materialCardView2 != null) {
                    i2 = R.id.ivIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
                    if (imageView != null) {
                        int i6 = guardB + 117;
                        guardA = i6 % 128;
                        if (i6 % 2 != 0) {
                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
                            throw null;
                        }
                        SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchInstant);
                        if (switchCompat2 != null) {
                            return new FragmentInternetBankingBinding((ConstraintLayout) rootView, constraintLayout, cardView20r, materialCardView2, imageView, switchCompat2);
                        }
                        // Reached only when switchInstant is missing; the message then names it.
                        i2 = R.id.switchInstant;
                    }
                } else {
                    // The else branch of the cvSwitch null check.
                    i2 = R.id.cvSwitch;
                }
            }
        }
        // getResourceName yields the package:type/entry form, so the message identifies the exact
        // missing view id.
        String resourceName = rootView.getResources().getResourceName(i2);
        char[] cArr = {};
        // Color.blue(0) is 0, so the length argument is 31. Color.argb(0, 0, 0, 0) is also 0, so
        // the key byte is 105.
        int blue = Color.blue(0) + 31;
        byte argb = (byte) (Color.argb(0, 0, 0, 0) + 105);
        Object[] objArr = new Object[1];
        decryptString(cArr, blue, argb, objArr);
        // The decoded prefix is interned and then joined with the resource name.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes inputData and stores the resulting string in resultHolder[0].
    private static void decryptString(char[] inputData, int arraySize, byte secretKey, Object[] resultHolder) {
        // Every failure, including checked exceptions from Method.invoke, is caught at the bottom
        // and passed through rethrow, so none is declared.
        try {
            // Holds the pair cursor index and the per-pair values charA, charB, first, second,
            // rowA and rowB. The reflective calls below receive this object as arguments, and
            // first, second, rowA and rowB are read after those calls.
            ParsedFields parsedData = new ParsedFields();
            char[] table = cipherText;
            Throwable failure;
            // Each success path returns from inside this labeled block. Every failure sets failure
            // and breaks out, so the code after the block always has failure assigned.
            decode: {
                // Builds a mapped copy of the table one character at a time, so cipherText itself
                // is never changed. The method is taken from the cache when present; otherwise it
                // is resolved from arguments computed inline.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                int i3 = 320 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
                                int i4 = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char c1 = (char) (3213 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 2);
                                method = MethodLookup.resolve(i3, i4, c1, -283978279, false, decodeBytes(b1, b2, (byte) (b2 - 2)), new Class[]{int.class});
                            }
                            // Method.invoke with a null receiver, so the resolved method must be
                            // static; its Character result is unboxed.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[i2] = decoded;
                    }
                    table = decodedTable;
                }
                // The key goes through the same cached method. The resulting charValue is the row
                // width w, so row r, column c is table[r * w + c].
                char key = cipherKey;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int i2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 320;
                        int i3 = 6 - View.resolveSize(0, 0);
                        char c = (char) (3212 - ExpandableListView.getPackedPositionChild(0L));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 2);
                        method = MethodLookup.resolve(i2, i3, c, -283978279, false, decodeBytes(b1, b2, (byte) (b2 - 2)), new Class[]{int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // An odd length is handled by decoding the last character alone, as input minus
                // secretKey; the even prefix is then processed in pairs. With the length 31 from
                // bind, position 30 is done here and pairs cover positions 0 through 29.
                char[] cArr3 = new char[arraySize];
                int i3;
                if (arraySize % 2 != 0) {
                    int i4 = decodeSeed + 119;
                    decodeCounter = i4 % 128;
                    i3 = arraySize - 1;
                    cArr3[i3] = (char) (inputData[i3] - secretKey);
                } else {
                    i3 = arraySize;
                }
                // Runs only when at least one full pair exists, walking the input two characters
                // at a time.
                if (i3 > 1) {
                    int i7 = decodeSeed + 83;
                    decodeCounter = i7 % 128;
                    parsedData.index = 0;
                    while (parsedData.index < i3) {
                        parsedData.charA = inputData[parsedData.index];
                        parsedData.charB = inputData[parsedData.index + 1];
                        // A pair of identical characters skips the table: each gets secretKey
                        // subtracted.
                        if (parsedData.charA == parsedData.charB) {
                            int i9 = decodeSeed + 29;
                            decodeCounter = i9 % 128;
                            if (i9 % 2 != 0) {
                                cArr3[parsedData.index] = (char) (parsedData.charA + secretKey);
                                cArr3[parsedData.index] = (char) (parsedData.charB % secretKey);
                            } else {
                                cArr3[parsedData.index] = (char) (parsedData.charA - secretKey);
                                cArr3[parsedData.index + 1] = (char) (parsedData.charB - secretKey);
                            }
                        } else {
                            int intValue;
                            try {
                                // This call receives parsedData and the width. Its result is
                                // compared with parsedData.first to pick one of three ways of
                                // reading the table.
                                Object[] args = {parsedData, parsedData, (int) charValue, parsedData, parsedData, (int) charValue, parsedData, parsedData, (int) charValue, parsedData, parsedData, (int) charValue, parsedData};
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int i5 = 112 - TextUtils.indexOf("", "", 0, 0);
                                    int i6 = 6 - View.getDefaultSize(0, 0);
                                    char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    method = MethodLookup.resolve(i5, i6, c, 1269103991, false, decodeBytes(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            // When the call's result equals first, a second reflective call
                            // supplies the index for the first output character. The second
                            // character is taken from row rowB at column first.
                            if (intValue == parsedData.first) {
                                int intValue1;
                                try {
                                    Object[] args = {parsedData, parsedData, (int) charValue, (int) charValue, parsedData, parsedData, (int) charValue, (int) charValue, parsedData, (int) charValue, parsedData};
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        float length = PointF.length(0.0f, 0.0f);
                                        int i5 = (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 302;
                                        int i6 = 54 - AndroidCharacter.getMirror('0');
                                        char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17106);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) (b1 + 3);
                                        method = MethodLookup.resolve(i5, i6, c, 1368916440, false,
                                                decodeBytes(b1, b2, (byte) (b2 - 3)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                int i5 = (parsedData.rowB * charValue) + parsedData.first;
                                cArr3[parsedData.index] = table[intValue1];
                                cArr3[parsedData.index + 1] = table[i5];
                            } else if (parsedData.rowA == parsedData.rowB) {
                                parsedData.second = ((parsedData.second + charValue) - 1) % charValue;
                                parsedData.first = (char) (((parsedData.first + charValue) - 1) % charValue);
                                cArr3[parsedData.index] = table[(parsedData.rowA * charValue) + parsedData.second];
                                cArr3[parsedData.index + 1] = table[(parsedData.rowB * charValue) + parsedData.first];
                            } else {
                                cArr3[parsedData.index] = table[(parsedData.rowA * charValue) + parsedData.first];
                                cArr3[parsedData.index + 1] = table[(parsedData.rowB * charValue) + parsedData.second];
                            }
                        }
                        parsedData.index += 2;
                    }
                }
                // Every output character, including an odd trailing one, is XORed with the same
                // fixed mask before the string is built.
                for (int i10 = 0; i10 < arraySize; i10++) {
                    cArr3[i10] = (char) (cArr3[i10] ^ 13722);
                }
                String str = new String(cArr3);
                int i11 = decodeSeed + 5;
                decodeCounter = i11 % 128;
                if (i11 % 2 != 0) {
                    int i12 = 92 / 0;
                    resultHolder[0] = str;
                    return;
                }
                // The decoded text is handed back through the array slot, since the method returns
                // void.
                resultHolder[0] = str;
                return;
            }
            // Reflective calls wrap their failure; rethrow the original cause where there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th2) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw rethrow(th2);
        }
    }

    /**
     * Produces a string of 1 - 2*i2 characters, so i2 = 0 gives one character. The first byte is s
     * + 117. Each later byte subtracts the next encodedBytes entry, with reading starting at index
     * 3 - 4*i + 1.
     */
    private static String decodeBytes(int i, short s, int i2) {
        int i3 = 3 - i * 4;
        int i4 = s + 117;
        int i5 = i2 * 2;
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[1 - i5];
        int i6 = 0 - i5;
        int i7;
        if (bArr == null) {
            i7 = 0;
            i4 = -i3 + i4;
        } else {
            i7 = 0;
        }
        // Writes a byte, stops once the last slot (index -2*i2) is filled, and otherwise derives
        // the next byte.
        while (true) {
            i3++;
            bArr2[i7] = (byte) i4;
            if (i7 == i6) {
                // This String constructor takes a high byte of 0, so each byte becomes one char in
                // the range 0..255 with no charset decoding.
                return new String(bArr2, 0);
            }
            i7++;
            i4 = -bArr[i3] + i4;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x) and
        // satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}

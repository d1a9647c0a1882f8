/*
 * Binds the views of the layout R.layout.fragment_payee_details_top_up into typed fields. The
 * inflate methods expand that layout and hand its root to bind. bind looks up five child views by
 * id, wraps two of them in nested bindings and builds the instance. When a lookup returns null,
 * bind makes a message from text produced by decryptString plus the resource name of the missing
 * id, and throws NullPointerException. The public methods update shared static counters modulo 128
 * and branch on their parity. decryptString resolves helper methods by reflection through
 * MethodLookup, and decodeName builds their names from NAME_TABLE.
 */
package app.com.brd.databinding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Holds references to the bound views, and every field is set once. The constructor is private and
 * only bind calls it, so every instance comes from a successful bind.
 */
public final class FragmentPayeeDetailsTopUpBinding implements ViewBinding {
    /**
     * Byte table that decodeName reads at positions offset+5, offset+6 and so on.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Only the low bit of this value is used, to derive the arguments passed to decodeName.
     */
    private static final int NAME_SEED;
    /**
     * Counters updated by decryptString, each set to (other counter + constant) % 128, so they
     * stay within 0..127.
     */
    private static int callIndexA;
    private static int callIndexB;
    /**
     * Counters updated by the binding methods in the same (other + constant) % 128 way; several
     * methods branch on whether the sum is even.
     */
    private static int bindCallIndexA;
    private static int bindCallIndexB;
    /**
     * Key words for decryptString: both key passes read this array and pass each word through a
     * reflectively resolved method.
     */
    private static int[] encodedInts;

    /**
     * The layout root given to bind; getRoot and getRootLayout return it.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ComponentContinueButtonNoMarginsBinding componentContinue;

    @NonNull
    public final ComponentPayeeDetailsBinding componentPayeeDetails;

    @NonNull
    public final MaterialButton mobileTopUp;

    @NonNull
    public final Group ufoneGroup;

    @NonNull
    public final MaterialButton ufoneSuperLoad;

    static {
        // 199 is odd, so NAME_SEED & 1 is 1 in decryptString's first two lookup sites.
        NAME_SEED = 199;
        // With A at 0 and B at 1, the first calls take the even, non-throwing branches, as traced
        // in inflate below.
        callIndexA = 0;
        callIndexB = 1;
        bindCallIndexA = 0;
        bindCallIndexB = 1;
        encodedInts = new int[]{};
    }

    /**
     * Stores the references without checking them, because bind passes only views it has already
     * found.
     */
    private FragmentPayeeDetailsTopUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComponentContinueButtonNoMarginsBinding componentContinue,
            @NonNull ComponentPayeeDetailsBinding componentPayeeDetails,
            @NonNull MaterialButton mobileTopUp, @NonNull Group ufoneGroup,
            @NonNull MaterialButton ufoneSuperLoad) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.componentPayeeDetails = componentPayeeDetails;
        this.mobileTopUp = mobileTopUp;
        this.ufoneGroup = ufoneGroup;
        this.ufoneSuperLoad = ufoneSuperLoad;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // From the starting state B is 1, so next is 102, which is even, and the method returns
        // the root. An odd sum throws a NullPointerException instead.
        int next = bindCallIndexB + 101;
        bindCallIndexA = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // getRootLayout makes its own counter update before returning the field.
        ConstraintLayout constraintLayout = getRootLayout();
        int next2 = bindCallIndexB + 3;
        bindCallIndexA = next2 % 128;
        return constraintLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // With B at 1, next is 86, which is even, so the field is returned.
        int next = bindCallIndexB + 85;
        bindCallIndexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    @NonNull
    public static FragmentPayeeDetailsTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Traced from the starting state: B=1 gives A=72. The three-argument inflate then sets
        // B=77, and bind ends with A=58 and B=19. Here next2 is 63, which is odd, so the result is
        // returned.
        int next = bindCallIndexB + 71;
        bindCallIndexA = next % 128;
        // Delegates with no parent and no attach, so the inflated view is never added to a parent
        // here.
        FragmentPayeeDetailsTopUpBinding inflate = inflate(inflater, null, false);
        int next2 = bindCallIndexA + 5;
        bindCallIndexB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static FragmentPayeeDetailsTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int next = bindCallIndexA + 5;
        bindCallIndexB = next % 128;
        // The view is always inflated without attaching, and then added by hand when requested.
        // This means parent must be non-null whenever attachToParent is true, or parent.addView
        // throws.
        View inflate = inflater.inflate(R.layout.fragment_payee_details_top_up, parent, false);
        if (attachToParent) {
            int next2 = bindCallIndexA + 59;
            bindCallIndexB = next2 % 128;
            parent.addView(inflate);
        }
        // bind runs after the view has been attached, so a missing child makes bind throw while
        // the view is already in the parent.
        return bind(inflate);
    }

    @NonNull
    public static FragmentPayeeDetailsTopUpBinding bind(@NonNull View rootView) {
        // From B=77, next is 196 and A becomes 68. The parity is 0, so the lookups below run.
        int next = bindCallIndexB + 119;
        bindCallIndexA = next % 128;
        int parity = next % 2;
        // missingId is set to each id just before that id is looked up. Control falls to the error
        // path with the id of the first child that was not found. For example, if mobile_top_up is
        // absent, the message names R.id.mobile_top_up.
        int missingId = R.id.component_continue;
        if (parity != 0) {
            ViewBindings.findChildViewById(rootView, R.id.component_continue);
            ((Object) null).hashCode();
            throw null;
        }
        // The lookups are nested: each one runs only if the one before it succeeded, and all five
        // children must exist.
        View continueView = ViewBindings.findChildViewById(rootView, R.id.component_continue);
        if (continueView != null) {
            int next2 = bindCallIndexB + 25;
            bindCallIndexA = next2 % 128;
            // The nested binding is built from the found child view, not from rootView.
            ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(continueView);
            missingId = R.id.component_payee_details;
            View payeeDetailsView = ViewBindings.findChildViewById(rootView, R.id.component_payee_details);
            if (payeeDetailsView != null) {
                int next3 = bindCallIndexB + 109;
                bindCallIndexA = next3 % 128;
                ComponentPayeeDetailsBinding bind2 = ComponentPayeeDetailsBinding.bind(payeeDetailsView);
                missingId = R.id.mobile_top_up;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.mobile_top_up);
                if (materialButton != null) {
                    int next4 = bindCallIndexA + 89;
                    bindCallIndexB = next4 % 128;
                    missingId = R.id.ufone_group;
                    Group group = (Group) ViewBindings.findChildViewById(rootView, R.id.ufone_group);
                    if (group != null) {
                        missingId = R.id.ufone_super_load;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.ufone_super_load);
                        if (materialButton2 != null) {
                            // Assumes the inflated root is a ConstraintLayout; any other root type
                            // throws ClassCastException here.
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            return new FragmentPayeeDetailsTopUpBinding(constraintLayout, bind, bind2, materialButton, group, materialButton2);
                        }
                    }
                }
            }
        }
        // Turns the missing id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Sets how many decoded chars decryptString keeps as the message prefix.
        int messageLength = TextUtils.lastIndexOf("", '0', 0) + 32;
        int[] encodedMessage = {};
        Object[] result = new Object[1];
        // decryptString writes its result into result[0] rather than returning it.
        decryptString(messageLength, encodedMessage, result);
        // The decoded prefix is interned and followed by the resource name.
        String str = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(str);
    }

    // Decrypts text packed two chars per int with a 16-round Feistel cipher keyed by encodedInts; the result goes to out[0].
    private static void decryptString(int textLength, int[] encoded, Object[] out) {
        try {
            // Holds the shared cipher state (index, left, right); the same object is passed to the
            // reflectively invoked round and step methods.
            IntArrayUtils intArrayUtils = new IntArrayUtils();
            char[] cArr = new char[4];
            // Two output chars per input int; textLength later trims this buffer, so it must not
            // exceed encoded.length * 2.
            char[] cArr2 = new char[encoded.length * 2];
            int[] key = encodedInts;
            Throwable failure;
            decrypt: {
                // First pass: each key word is replaced by what the method cached under -642622809
                // returns for it. If no method is cached yet, one is resolved and used.
                if (key != null) {
                    int count = key.length;
                    int[] decodedKey = new int[count];
                    int k = 0;
                    while (k < count) {
                        int word = key[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int first = 512 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int second = 3 - (ViewConfiguration.getTouchSlop() >> 8);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37197);
                                byte b = (byte) (NAME_SEED & 1);
                                byte b1 = (byte) -b;
                                method = MethodLookup.resolve(first, second, c, 1742618425, false,
                                        decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                            }
                            // A static method taking one int; its Integer result is unboxed into
                            // the decoded word.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure leaves the labelled block, and the code after it then
                            // throws the failure's cause, or the failure itself.
                            failure = th;
                            break decrypt;
                        }
                        decodedKey[k] = value;
                        k++;
                        int next = callIndexB + 115;
                        callIndexA = next % 128;
                    }
                    int next = callIndexA + 15;
                    callIndexB = next % 128;
                    key = decodedKey;
                }
                // The length of the first-pass result sets how many round keys there are.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // Second pass over encodedInts with the same method id; its result is what is
                // copied into roundKeys.
                int[] keySource = encodedInts;
                if (keySource != null) {
                    int next = callIndexA + 119;
                    int state = callIndexB = next % 128;
                    int sourceLength = keySource.length;
                    int[] decodedSource = new int[sourceLength];
                    int next2 = state + 47;
                    callIndexA = next2 % 128;
                    int k = 0;
                    while (k < sourceLength) {
                        int next3 = callIndexA + 91;
                        callIndexB = next3 % 128;
                        // Both branches decode keySource[k] through the same cached method and
                        // differ only in how they resolve it when it is not cached.
                        if (next3 % 2 == 0) {
                            int word = keySource[k];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = MethodLookup.getCached(-642622809);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 510;
                                    int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
                                    char c = (char) (37198 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte b = (byte) (NAME_SEED & 1);
                                    byte b1 = (byte) -b;
                                    method = MethodLookup.resolve(first, second, c, 1742618425, false,
                                            decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decrypt;
                            }
                            decodedSource[k] = value;
                            k <<= 1;
                            continue;
                        }
                        int word = keySource[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int first = 510 - MotionEvent.axisFromString("");
                                int second = (android.os.Process.myTid() >> 22) + 3;
                                char c = (char) (37198 - View.resolveSize(0, 0));
                                byte b = (byte) (NAME_SEED & 1);
                                byte b1 = (byte) -b;
                                method = MethodLookup.resolve(first, second, c, 1742618425, false,
                                        decodeName(b, b1, (byte) (b1 + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decrypt;
                        }
                        decodedSource[k] = value;
                        k++;
                    }
                    keySource = decodedSource;
                }
                // Both passes produce arrays as long as encodedInts, so this copy fills roundKeys
                // exactly.
                System.arraycopy(keySource, 0, roundKeys, 0, keyLength);
                intArrayUtils.index = 0;
                while (true) {
                    // Each block reads encoded[index] and encoded[index + 1], so the input is
                    // taken two ints at a time.
                    if (intArrayUtils.index < encoded.length) {
                        int i2 = callIndexA + 67;
                        callIndexB = i2 % 128;
                        cArr[0] = (char) (encoded[intArrayUtils.index] >> 16);
                        cArr[1] = (char) encoded[intArrayUtils.index];
                        cArr[2] = (char) (encoded[intArrayUtils.index + 1] >> 16);
                        cArr[3] = (char) encoded[intArrayUtils.index + 1];
                        // Rebuilds each int unchanged: the high 16 bits come from the first char
                        // and the low 16 bits from the second.
                        intArrayUtils.left = (cArr[0] << 16) + cArr[1];
                        intArrayUtils.right = (cArr[2] << 16) + cArr[3];
                        // roundKeys is permuted before and after every block, so the key schedule
                        // depends on how many blocks came before.
                        IntArrayUtils.permuteKey(roundKeys);
                        int round = 0;
                        // Each round XORs left with roundKeys[round] and mixes it through
                        // roundFunction. The invoked method then combines the result with the
                        // state to give the new right half, and the old right half becomes left.
                        while (round < 16) {
                            intArrayUtils.left ^= roundKeys[round];
                            int mixed = IntArrayUtils.roundFunction(intArrayUtils.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = intArrayUtils;
                                args[2] = intArrayUtils;
                                args[1] = mixed;
                                args[0] = intArrayUtils;
                                Object method = MethodLookup.getCached(1115630962);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int first = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 534;
                                    int second = AndroidCharacter.getMirror('0') - 45;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    method = MethodLookup.resolve(first, second, c, -65845012, false,
                                            decodeName(b, b1, (byte) (b1 + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Errors from the round method are unwrapped and thrown straight
                                // away rather than kept in failure; the outer catch then passes
                                // them on.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            intArrayUtils.left = intArrayUtils.right;
                            intArrayUtils.right = value;
                            round++;
                            int next = callIndexA + 111;
                            callIndexB = next % 128;
                        }
                        // Swaps the halves back after the last round, then XORs in roundKeys[16]
                        // and roundKeys[17]. roundKeys therefore needs at least 18 entries, so
                        // encodedInts must hold at least 18 words.
                        int swap = intArrayUtils.left;
                        intArrayUtils.left = intArrayUtils.right;
                        intArrayUtils.right = swap;
                        intArrayUtils.right ^= roundKeys[16];
                        intArrayUtils.left ^= roundKeys[17];
                        int finalLeft = intArrayUtils.left;
                        int finalRight = intArrayUtils.right;
                        // Unsigned shifts split each half into a high char and a low char with no
                        // sign extension.
                        cArr[0] = (char) (intArrayUtils.left >>> 16);
                        cArr[1] = (char) intArrayUtils.left;
                        cArr[2] = (char) (intArrayUtils.right >>> 16);
                        cArr[3] = (char) intArrayUtils.right;
                        IntArrayUtils.permuteKey(roundKeys);
                        // The block that starts at encoded[index] fills cArr2[index*2] through
                        // cArr2[index*2+3]; for example, index 2 writes positions 4 to 7.
                        cArr2[intArrayUtils.index * 2] = cArr[0];
                        cArr2[intArrayUtils.index * 2 + 1] = cArr[1];
                        cArr2[intArrayUtils.index * 2 + 2] = cArr[2];
                        cArr2[intArrayUtils.index * 2 + 3] = cArr[3];
                        try {
                            // Called after every block with the shared state; if it fails, the
                            // block loop stops and the failure is rethrown below.
                            Object[] args = {intArrayUtils, intArrayUtils};
                            Object method = MethodLookup.getCached(-286704317);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = MethodLookup.resolve(24
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        6 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 10250), 1350916317,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    // Only the first textLength chars become the string; any chars after them are
                    // dropped.
                    out[0] = new String(cArr2, 0, textLength);
                    return;
                }
            }
            // Reflective calls wrap errors, so the cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from NAME_TABLE.
    private static String decodeName(int base, short offset, int count) {
        // Each output byte is the previous one minus the next table byte, starting from 101 -
        // base.
        int value = 101 - base;
        // The name has count*2 + 1 bytes; for example, count 1 gives three bytes and reads the
        // table twice.
        int last = count * 2;
        // position is incremented before each read, so the first table read is at offset + 5.
        int position = offset + 4;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table, the start value is lowered by last, and the loop then writes bytes
        // without subtracting table entries.
        if (table == null) {
            index = 0;
            value += -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int) constructor with high byte 0 maps each byte
                // to one char in the range 0 to 255.
                return new String(bytes, 0);
            }
            byte b = table[position];
            index++;
            value += -b;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}

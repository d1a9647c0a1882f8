/*
 * Binds the views of the component_atm_card layout. inflate creates the view tree and hands it to
 * bind, which looks up each required child by id and passes them all to the private constructor,
 * so a binding exists only when every child was found. When a child is missing, bind builds a
 * message from characters decoded by decryptChars and throws NullPointerException ending with that
 * child's resource name. decryptChars runs each character pair through sixteen rounds, using
 * methods resolved at runtime through MethodLookup with names produced by decodeString. Each
 * public method also steps two shared static counters modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class ComponentAtmCardBinding implements ViewBinding {
    /**
     * Source bytes for decodeString, which subtracts them one at a time from a running value,
     * starting at index 4 + 3*indexSeed.
     */
    private static final byte[] cipherBytes = {};
    /**
     * Only its lowest bit is used: 143 is odd, so cipherKey & 1 is 1, and the seeds decryptChars
     * passes to decodeString are 1, 0 and 0.
     */
    private static final int cipherKey = 143;
    /**
     * stateA is only read in this class; stateB is overwritten from stateA + 53 once per pair and
     * from stateA + 65 once per round in decryptChars, each reduced modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Counters that getRoot, getRootConstraintLayout, inflate and bind step in turn, each new
     * value kept in 0..127 by % 128; being static, they are shared by all bindings.
     */
    private static int frameCounter = 0;
    private static int creationCounter = 1;
    /**
     * Round keys for decryptChars: keyCharD and keyCharB are passed as the fourth argument of the
     * round method, while keyCharC and keyCharA are XORed with a long constant and cut to a char
     * before being added into the mixed value.
     */
    private static char keyCharA = '\u72fe';
    private static char keyCharB = '\u8185';
    private static char keyCharC = '\u7423';
    private static char keyCharD = '\u6f1e';
    @NonNull
    public final CardView30r card;

    @NonNull
    public final ImageView cardCardShadow;

    @NonNull
    public final TextView cardHolderName;

    @NonNull
    public final ImageView cardLogo;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView cardType;

    @NonNull
    public final RelativeLayout gradientView;

    @NonNull
    public final LinearLayout lock;

    @NonNull
    public final ShapeableImageView nfcIcon;

    /**
     * Private; callers reach it through getRoot or getRootConstraintLayout, which return this same
     * instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout unlock;

    @Override
    @NonNull
    public final View getRoot() {
        // Returns what getRootConstraintLayout returns, widened to View, so both getters give the
        // identical root object.
        int before = frameCounter + 103;
        creationCounter = before % 128;
        ConstraintLayout root = getRootConstraintLayout();
        int after = creationCounter + 11;
        frameCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 21 / 0;
        }
        return root;
    }

    /**
     * Only bind calls this, after every child lookup has succeeded, so no field is null; the root
     * is stored privately and the children as public final fields.
     */
    private ComponentAtmCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView30r cardView30r, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull ShapeableImageView shapeableImageView, @NonNull LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.card = cardView30r;
        this.cardCardShadow = imageView;
        this.cardHolderName = textView;
        this.cardLogo = imageView2;
        this.cardNumber = textView2;
        this.cardType = textView3;
        this.gradientView = relativeLayout;
        this.lock = linearLayout;
        this.nfcIcon = shapeableImageView;
        this.unlock = linearLayout2;
    }

    @NonNull
    public final ConstraintLayout getRootConstraintLayout() {
        // A counter step, then the read of rootView, then a second counter step; the returned
        // value does not depend on the counters.
        int before = creationCounter + 17;
        int beforeMod = frameCounter = before % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int after = beforeMod + 55;
        creationCounter = after % 128;
        return constraintLayout;
    }

    // Decodes the characters pairwise, sixteen rounds per pair, through methods resolved at runtime.
    private static void decryptChars(int length, char[] cipherChars, Object[] output) {
        // Works on pairs, so cipherChars needs an even length, since an odd one makes the read at
        // position + 1 go out of bounds. Decoded chars go into a fresh array and only its first
        // length chars become the string in output[0].
        try {
            CounterHolder field = new CounterHolder();
            char[] cipherArray = new char[cipherChars.length];
            field.position = 0;
            char[] pair = new char[2];
            // position is not advanced in this method; the loop reaches the next pair only through
            // the method invoked after the sixteenth round, which receives the holder as both
            // arguments.
            while (field.position < cipherChars.length) {
                pair[0] = cipherChars[field.position];
                pair[1] = cipherChars[field.position + 1];
                int step = stateA + 53;
                stateB = step % 128;
                // sum starts at 58224 and drops by 40503 after each round in int arithmetic, so it
                // goes negative from the third round: 58224, 17721, -22782 and onward.
                int sum = 58224;
                int round = 0;
                while (true) {
                    // After sixteen rounds the pair is written back at its own position, the
                    // pair-completion method runs, and break returns control to the outer loop.
                    if (round >= 16) {
                        cipherArray[field.position] = pair[0];
                        cipherArray[field.position + 1] = pair[1];
                        try {
                            Object[] args = {field, field};
                            // The method is taken from the cache by id and only loaded through
                            // MethodLookup.load when the cache gives null; load's arguments come
                            // from platform calls plus a name from decodeString.
                            Method invokeMethod = (Method) MethodLookup.getCached(874239138);
                            if (invokeMethod == null) {
                                int first = 408 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int second = 6 - TextUtils.getOffsetAfter("", 0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char third = (char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 1);
                                byte offsetSeed = (byte) 0;
                                byte indexSeed = (byte) offsetSeed;
                                invokeMethod = (Method) MethodLookup.load(
                                        first,
                                        second,
                                        third,
                                        -1971867332,
                                        false,
                                        decodeString(offsetSeed, indexSeed, (byte) indexSeed),
                                        new Class[]{Object.class, Object.class}
                                );
                            }
                            invokeMethod.invoke(null, args);
                            break;
                        } catch (Throwable throwable) {
                            // Reflection wraps a failure of the invoked method; rethrowing its
                            // cause lets the caller see the original exception rather than the
                            // wrapper.
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                    // Each round first replaces pair[1] using pair[0], then replaces pair[0] using
                    // the new pair[1], so the two halves must be updated in this order.
                    int roundStep = stateA + 65;
                    stateB = roundStep % 128;
                    char targetChar = pair[1];
                    char cipherChar = pair[0];
                    // Java precedence groups this as (cipherChar + sum) ^ ((cipherChar << 4) +
                    // key), because + binds tighter than ^.
                    int mixed = cipherChar + sum ^ (cipherChar << 4) + (char) (int) (keyCharC ^ 0x6ca76092893fc2dL);
                    int shifted = cipherChar >>> 5;
                    try {
                        // The round method takes the half being replaced, the mixed and shifted
                        // values from the other half and a key char, all as ints, and returns a
                        // Character.
                        Object[] args2 = {(int) targetChar, mixed, shifted, (int) keyCharD};
                        Method invokeMethod2 = (Method) MethodLookup.getCached(-1840227751);
                        if (invokeMethod2 == null) {
                            int first = AndroidCharacter.getMirror('0') + 344;
                            int second = 10 - TextUtils.getTrimmedLength("");
                            char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52783);
                            invokeMethod2 = (Method) MethodLookup.load(
                                    first,
                                    second,
                                    third,
                                    742145991,
                                    false,
                                    decodeString((byte) (cipherKey & 1),
                                            (byte) ((cipherKey & 1) - 1),
                                            (byte) ((cipherKey & 1) - 1)
                                    ),
                                    new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}
                            );
                        }
                        pair[1] = ((Character) invokeMethod2.invoke(null, args2)).charValue();
                    } catch (Throwable throwable2) {
                        Throwable cause2 = throwable2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw throwable2;
                    }
                    targetChar = pair[0];
                    cipherChar = pair[1];
                    // Same mixing as for the first half, but with the freshly updated pair[1] and
                    // keyCharA in place of keyCharC.
                    mixed = cipherChar + sum ^ (cipherChar << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
                    shifted = cipherChar >>> 5;
                    try {
                        Object[] args3 = {(int) targetChar, mixed, shifted, (int) keyCharB};
                        Method invokeMethod3 = (Method) MethodLookup.getCached(-1840227751);
                        if (invokeMethod3 == null) {
                            int first = 392 - ExpandableListView.getPackedPositionGroup(0L);
                            int second = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char third = (char) (52783 - (android.os.Process.myTid() >> 22));
                            invokeMethod3 = (Method) MethodLookup.load(
                                    first,
                                    second,
                                    third,
                                    742145991,
                                    false,
                                    decodeString((byte) (cipherKey & 1),
                                            (byte) ((cipherKey & 1) - 1),
                                            (byte) ((cipherKey & 1) - 1)
                                    ),
                                    new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}
                            );
                        }
                        pair[0] = ((Character) invokeMethod3.invoke(null, args3)).charValue();
                    } catch (Throwable throwable3) {
                        Throwable cause3 = throwable3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw throwable3;
                    }
                    sum -= 40503;
                    round++;
                }
            }
            // Only the first length decoded chars form the result, so length must not exceed
            // cipherChars.length.
            output[0] = new String(cipherArray, 0, length);
        } catch (Throwable undeclared) {
            // A checked exception from reflection leaves as an unchecked throw, so the method
            // needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    public static ComponentAtmCardBinding inflate(@NonNull LayoutInflater inflater) {
        int i = frameCounter + 89;
        creationCounter = i % 128;
        // Same as inflate(inflater, null, false): the view is created without a parent and is not
        // attached.
        ComponentAtmCardBinding componentAtmCardBindingInflate = inflate(inflater, null, false);
        int i3 = creationCounter + 39;
        frameCounter = i3 % 128;
        return componentAtmCardBindingInflate;
    }

    @NonNull
    public static ComponentAtmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i = frameCounter + 77;
        creationCounter = i % 128;
        // Inflation itself never attaches; when attachToParent is true the view is added
        // afterwards with addView, so parent must then be non-null. Passing parent still lets
        // LayoutInflater generate the root's layout params from it.
        View view2 = inflater.inflate(R.layout.component_atm_card, parent, false);
        if (attachToParent) {
            int i3 = frameCounter + 41;
            creationCounter = i3 % 128;
            parent.addView(view2);
        }
        // bind either returns a complete binding or throws, so callers of inflate never get one
        // with missing views.
        return bind(view2);
    }

    @NonNull
    public static ComponentAtmCardBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, each only after the previous one succeeded, and i is
        // reassigned to the id about to be searched before each lookup.
        int i = R.id.card;
        CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.card);
        if (cardView30r != null) {
            int firstStep = creationCounter + 81;
            frameCounter = firstStep % 128;
            i = R.id.cardCardShadow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cardCardShadow);
            if (imageView != null) {
                i = R.id.card_holder_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_holder_name);
                if (textView != null) {
                    i = R.id.card_logo;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.card_logo);
                    if (imageView2 != null) {
                        int secondStep = frameCounter + 49;
                        creationCounter = secondStep % 128;
                        i = R.id.card_number;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_number);
                        if (textView2 != null) {
                            int thirdStep = creationCounter + 41;
                            frameCounter = thirdStep % 128;
                            if (thirdStep % 2 != 0) {
                                TextView ignoredView = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_type);
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_type);
                            if (textView3 != null) {
                                i = R.id.gradient_view;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.gradient_view);
                                if (relativeLayout != null) {
                                    i = R.id.lock;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lock);
                                    if (linearLayout != null) {
                                        i = R.id.nfc_icon;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.nfc_icon);
                                        if (shapeableImageView != null) {
                                            i = R.id.unlock;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.unlock);
                                            if (linearLayout2 != null) {
                                                // The root itself is cast, so a layout whose root is
                                                // not a ConstraintLayout fails here with
                                                // ClassCastException even when every child was
                                                // found.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                return new ComponentAtmCardBinding(constraintLayout, cardView30r, imageView, textView, imageView2, textView2, textView3, relativeLayout, linearLayout, shapeableImageView, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // i is set to card_type only here, on the failure path, because no
                                // assignment precedes that lookup.
                                i = R.id.card_type;
                            }
                        }
                    }
                }
            }
        }
        // The id in i names the first required view that was not found.
        String resourceName = rootView.getResources().getResourceName(i);
        // Color.argb(0, 0, 0, 0) packs to 0, so the requested length of the decoded prefix is 31
        // chars.
        int messageLength = Color.argb(0, 0, 0, 0) + 31;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decryptChars(messageLength, encoded, decoded);
        // The decoded prefix is interned and the missing view's name is appended in the
        // package:type/entry form that getResourceName returns.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Produces a string of 1 - 3*lengthSeed bytes, so lengthSeed -1 gives 4 and any seed above
     * zero gives a negative array size. The first byte is 121 - 3*offsetSeed cut to a byte; each
     * later byte is the running value minus cipherBytes[index], with index starting at 4 +
     * 3*indexSeed and rising by one.
     */
    private static String decodeString(byte offsetSeed, byte indexSeed, int lengthSeed) {
        byte[] cipherCopy = cipherBytes;
        byte[] result = new byte[1 - (lengthSeed * 3)];
        int index = 4 + (indexSeed * 3);
        int offset = 121 - (offsetSeed * 3);
        int pos = 0;
        if (cipherCopy == null) {
            offset = result.length - index;
            index += 1;
        }
        while (true) {
            int pos2 = pos + 1;
            result[pos] = (byte) offset;
            if (pos2 == result.length) {
                // new String(bytes, 0) uses 0 as every char's high byte, so each byte b becomes
                // the char b & 0xFF.
                return new String(result, 0);
            }
            // The running value stays an int and is only cut to a byte when stored, so wrap-around
            // in earlier steps carries into later bytes.
            offset = -cipherCopy[index] + offset;
            index += 1;
            pos = pos2;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // path.
        throw (T) thrown;
    }
}

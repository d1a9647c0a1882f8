/*
 * Binds the views of the notification-center fragment layout to typed fields. inflate turns the
 * layout resource into a view, optionally attaches it to a parent, and passes it to bind. bind
 * looks up each required child by id and builds the binding through the private constructor. When
 * a child is absent, bind decodes a character run with decryptChars, appends the resource name of
 * the missing id, and throws. The methods share static counters (flowStateA/B and decryptStateA/B)
 * that each step advances modulo 128, and the parity of each sum selects a branch; decryptChars
 * resolves its helper methods reflectively through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentSelectButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Holds the root and four child views. The root view also serves as clRoot, because bind passes
 * the same ConstraintLayout object for both.
 */
public final class FragmentNotificationCenterBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, where each step after the first adds the next entry to a
     * running byte value.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed;
    /**
     * decryptChars writes decryptStateB but only reads decryptStateA, so the sums it tests for
     * parity start from the value set in the static block.
     */
    private static int decryptStateA;
    private static int decryptStateB;
    private static int flowStateA;
    private static int flowStateB;
    /**
     * Source characters for decryptChars, read from index offset onward, one per output char.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the second reflective helper for every character
     * decoded.
     */
    private static long decryptKey;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComponentSelectButtonBinding btnCCNotifications;
    @NonNull
    public final ComponentSelectButtonBinding btnDCNotifications;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final CardView20r cvCard;
    @NonNull
    public final ImageButton ivIcon;

    static {
        decodeSeed = 162;
        decryptStateA = 0;
        // The flow counters start at 0 and 1, so the first parity checks in getRoot, inflate and
        // bind follow from these values plus each method's constant.
        decryptStateB = 1;
        flowStateA = 0;
        flowStateB = 1;
        encodedChars = new char[]{};
        decryptKey = 3578792669651527704L;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Writes (flowStateB + 41) % 128 into flowStateA, keeping it in 0..127. With the initial
        // flowStateB of 1, next is 42, which is even, so the branch below is skipped and the root
        // is returned.
        int next = flowStateB + 41;
        flowStateA = next % 128;
        int parity = next % 2;
        // getRootView advances flowStateA again before returning rootView, so a single getRoot
        // call moves the counter twice.
        ConstraintLayout root = getRootView();
        if (parity != 0) {
            int trap = 50 / 0;
        }
        return root;
    }

    /**
     * Stores the views as given. bind is the only caller and has already checked every argument
     * for null.
     */
    private FragmentNotificationCenterBinding(@NonNull ConstraintLayout root, @NonNull ComponentSelectButtonBinding componentSelectButtonBinding, @NonNull ComponentSelectButtonBinding componentSelectButtonBinding2, @NonNull ConstraintLayout constraintLayout, @NonNull CardView20r cardView20r, @NonNull ImageButton imageButton) {
        this.rootView = root;
        this.btnCCNotifications = componentSelectButtonBinding;
        this.btnDCNotifications = componentSelectButtonBinding2;
        this.clRoot = constraintLayout;
        this.cvCard = cardView20r;
        this.ivIcon = imageButton;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // With flowStateB still at 1, next is 62, so flowStateA becomes 62 and the even parity
        // returns rootView directly.
        int next = flowStateB + 61;
        flowStateA = next % 128;
        int parity = next % 2;
        ConstraintLayout root = this.rootView;
        if (parity != 0) {
            int trap = 13 / 0;
        }
        return root;
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Reads flowStateA and writes flowStateB. From the initial state, bind later moves
        // flowStateB to 15 when every view is found, so after is 18, which is even, and the
        // binding is returned.
        int next = flowStateA + 9;
        flowStateB = next % 128;
        // A null parent with attachToParent false leaves the inflated view detached. Its layout
        // parameters come only from the layout file.
        FragmentNotificationCenterBinding binding = inflate(layoutInflater, null, false);
        int after = flowStateB + 3;
        flowStateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false and attaches manually below. A non-null parent
        // therefore only supplies layout parameters to the inflater here.
        View view = inflater.inflate(R.layout.fragment_notification_center, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            int next = flowStateB + 27;
            flowStateA = next % 128;
            if (next % 2 != 0) {
                parent.addView(view);
                int trap = 64 / 0;
            } else {
                // Adds the view as the parent's last child. Binding happens only after the view is
                // attached.
                parent.addView(view);
            }
            int after = flowStateB + 115;
            flowStateA = after % 128;
        }
        // bind throws NullPointerException when a required child is missing. In that case the view
        // stays attached to the parent.
        return bind(view);
    }

    // Decodes length chars of the encoded table, starting at offset, through reflectively resolved helpers.
    private static void decryptChars(int offset, char seed, int length, Object[] out) {
        // Works in two passes over indices 0..length-1. The first pass fills decoded with one long
        // per character; the second narrows each long to a char and stores the resulting String in
        // out[0].
        try {
            // holder is the loop index shared by both passes. This method resets holder.value to 0
            // before each pass and never increments it itself; it changes only through the helper
            // cached under -1087935850, which receives holder as both arguments.
            IntHolder holder = new IntHolder();
            // With length 0 both pass checks succeed at once, and out[0] receives a String with no
            // characters.
            long[] decoded = new long[length];
            holder.value = 0;
            while (true) {
                Throwable failure;
                // Breaking out of decode with failure set jumps to the shared unwrap below the
                // labeled block.
                decode: {
                    // The first pass has finished once the index reaches length; the code then
                    // builds the characters.
                    if (holder.value >= length) {
                        char[] chars = new char[length];
                        holder.value = 0;
                        while (true) {
                            if (holder.value >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            // decryptStateA stays at 0 here, so next is 101, which is odd, and
                            // each character is handled by the code after this branch.
                            int next = decryptStateA + 101;
                            decryptStateB = next % 128;
                            if (next % 2 == 0) {
                                chars[holder.value] = (char) (int) decoded[holder.value];
                                try {
                                    Object[] args = {holder, holder};
                                    Object method = MethodLookup.getCached(-1087935850);
                                    if (method == null) {
                                        int arg1 = View.combineMeasuredStates(0, 0) + 414;
                                        int arg2 = 10 - View.getDefaultSize(0, 0);
                                        char arg3 = (char) (48 - AndroidCharacter.getMirror('0'));
                                        byte base = (byte) -1;
                                        byte step = (byte) (base + 3);
                                        method = MethodLookup.resolve(arg1, arg2, arg3, 21696264, false,
                                                decodeName(base, step, (byte) (step - 2)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int trap = 21 / 0;
                                continue;
                            }
                            // The cast keeps only the low 16 bits of the decoded long.
                            chars[holder.value] = (char) (int) decoded[holder.value];
                            try {
                                Object[] args = {holder, holder};
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int arg1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 413;
                                    int arg2 = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                                    char arg3 = (char) View.MeasureSpec.getMode(0);
                                    byte base = (byte) -1;
                                    byte step = (byte) (base + 3);
                                    method = MethodLookup.resolve(arg1, arg2, arg3, 21696264, false,
                                            decodeName(base, step, (byte) (step - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // Same parity gate for the first pass: 0 + 29 is 29, which is odd, so the
                        // code after this block processes each index.
                        int next = decryptStateA + 29;
                        decryptStateB = next % 128;
                        if (next % 2 == 0) {
                            int index = holder.value;
                            char encoded = encodedChars[offset / index];
                            long mixed;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodLookup.getCached(-723015336);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int arg1 = 113 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int arg2 = Color.green(0) + 6;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    char arg3 = (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                    byte base = (byte) -1;
                                    byte step = (byte) (base + 1);
                                    method = MethodLookup.resolve(arg1, arg2, arg3, 1787546822, false, decodeName(base, step, (byte) step),
                                            new Class[]{int.class});
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long position = index;
                            long keyValue = FragmentNotificationCenterBinding.decryptKey;
                            long result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) seed;
                                args[2] = keyValue;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = MethodLookup.getCached(-1106379734);
                                if (method == null) {
                                    int arg1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 535;
                                    int arg2 = KeyEvent.getDeadChar(0, 0) + 3;
                                    char arg3 = (char) View.getDefaultSize(0, 0);
                                    byte base = (byte) -1;
                                    byte step = (byte) -base;
                                    method = MethodLookup.resolve(arg1, arg2, arg3, 6396340, false, decodeName(base, step, (byte) (step - 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                result = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[index] = result;
                            try {
                                Object[] args = {holder, holder};
                                Object method = MethodLookup.getCached(-1087935850);
                                if (method == null) {
                                    int arg1 = KeyEvent.keyCodeFromString("") + 414;
                                    int arg2 = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                                    char arg3 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    byte base = (byte) -1;
                                    byte step = (byte) (base + 3);
                                    method = MethodLookup.resolve(arg1, arg2, arg3, 21696264, false,
                                            decodeName(base, step, (byte) (step - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = holder.value;
                        // Reads the source char at offset + index. offset + length must not exceed
                        // encodedChars.length, or this throws ArrayIndexOutOfBoundsException.
                        char encoded = encodedChars[offset + index];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            // The helper is looked up with getCached first and resolved only when
                            // that returns null. The name passed to resolve comes from decodeName.
                            Object method = MethodLookup.getCached(-723015336);
                            if (method == null) {
                                int arg1 = 111 - TextUtils.indexOf("", '0');
                                int arg2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char arg3 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                byte base = (byte) -1;
                                byte step = (byte) (base + 1);
                                method = MethodLookup.resolve(arg1, arg2, arg3, 1787546822, false, decodeName(base, step, (byte) step),
                                        new Class[]{int.class});
                            }
                            // The first helper maps the char, widened to int, to a long that
                            // becomes the first argument of the second helper.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        long position = index;
                        long keyValue = FragmentNotificationCenterBinding.decryptKey;
                        long result;
                        try {
                            // Arguments are filled in reverse, but the final order is mixed,
                            // index, decryptKey, seed. This order must match the Class array given
                            // to resolve, or invoke fails.
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = MethodLookup.getCached(-1106379734);
                            if (method == null) {
                                int arg1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 535;
                                int arg2 = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char arg3 = (char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                                byte base = (byte) -1;
                                byte step = (byte) -base;
                                method = MethodLookup.resolve(arg1, arg2, arg3, 6396340, false, decodeName(base, step, (byte) (step - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Keeps the per-index result for the second pass, which narrows it to a
                        // char.
                        decoded[index] = result;
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                int arg1 = KeyEvent.normalizeMetaState(0) + 414;
                                int arg2 = 9 - TextUtils.indexOf("", '0');
                                char arg3 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                byte base = (byte) -1;
                                byte step = (byte) (base + 3);
                                method = MethodLookup.resolve(arg1, arg2, arg3, 21696264, false, decodeName(base, step, (byte) (step - 2)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue restarts the outer loop after the index helper runs, so the
                            // failure handling below is reached only from a catch.
                            continue;
                        } catch (Throwable thrown) {
                            // Falls through to the unwrap below, like the break decode paths.
                            failure = thrown;
                        }
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present and the helper's own exception surfaces.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, including checked ones, escape this method, which
            // declares none.
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static FragmentNotificationCenterBinding bind(@NonNull View view) {
        // Reads flowStateA and writes flowStateB. From the initial flowStateA of 0, next is 43,
        // which is odd, so the lookup continues past the branch below.
        int next = flowStateA + 43;
        flowStateB = next % 128;
        int parity = next % 2;
        // missingId always holds the id currently being looked up, so the failure path names the
        // first required child that is absent.
        int missingId = R.id.btnCCNotifications;
        if (parity == 0) {
            ViewBindings.findChildViewById(view, R.id.btnCCNotifications);
            throw null;
        }
        // Children are checked in order: btnCCNotifications, btnDCNotifications, cvCard, ivIcon.
        // The first null result stops the chain.
        View ccView = ViewBindings.findChildViewById(view, R.id.btnCCNotifications);
        if (ccView != null) {
            int step = flowStateA + 15;
            flowStateB = step % 128;
            // The included button layout is bound through its own binding class's bind.
            ComponentSelectButtonBinding ccBinding = ComponentSelectButtonBinding.bind(ccView);
            missingId = R.id.btnDCNotifications;
            View dcView = ViewBindings.findChildViewById(view, R.id.btnDCNotifications);
            if (dcView != null) {
                ComponentSelectButtonBinding dcBinding = ComponentSelectButtonBinding.bind(dcView);
                // The view itself is cast as the root; the layout's root must be a
                // ConstraintLayout, or this throws ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) view;
                missingId = R.id.cvCard;
                CardView20r card = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvCard);
                if (card != null) {
                    missingId = R.id.ivIcon;
                    ImageButton icon = (ImageButton) ViewBindings.findChildViewById(view, R.id.ivIcon);
                    if (icon != null) {
                        // layout is passed twice, once as rootView and once as clRoot.
                        FragmentNotificationCenterBinding binding = new FragmentNotificationCenterBinding(layout,
                                ccBinding, dcBinding, layout, card, icon);
                        int after = flowStateB + 63;
                        flowStateA = after % 128;
                        return binding;
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The offset, seed and length are computed from platform calls. complexToFraction(0, 0, 0)
        // returns 0, so offset is 0.
        int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        char seed = (char) (16581 - Color.green(0));
        // resolveSize(0, 0) returns 0, so 31 characters are decoded.
        int length = 31 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decryptChars(offset, seed, length, out);
        // intern returns the canonical instance of the decoded prefix before the resource name is
        // concatenated.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Produces 1 - 3*s2 bytes, so s2 must be zero or negative; s2 = -1 gives 4 bytes. The first
     * byte is the low byte of s*2 + 105. Each later byte adds the next table entry, starting at
     * index b + 5.
     */
    private static String decodeString(byte b, short s, short s2) {
        int current = s * 2 + 105;
        int position = b + 4;
        int count = s2 * 3;
        byte[] table = decodeTable;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (table == null) {
            current = position + current;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            position++;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte to the char of its unsigned value,
                // 0 to 255.
                return new String(bytes, 0);
            }
            // The running value is truncated to a byte when stored, so sums wrap modulo 256.
            current += table[position];
        }
    }

    /**
     * Widens the byte arguments to short and forwards them to decodeString. Its results are the
     * method names passed to MethodLookup.resolve.
     */
    private static String decodeName(byte b, short s, short s2) {
        return decodeString(b, s, s2);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

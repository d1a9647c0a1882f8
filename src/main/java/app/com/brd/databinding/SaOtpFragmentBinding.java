/*
 * Inflates or binds the sa_otp_fragment layout and exposes its child views as final fields, so
 * callers reach each view without their own findViewById calls. The two inflate methods turn the
 * layout into a view tree, attaching it to a parent when asked, and pass the root to bind. bind
 * looks up every child id in a fixed order and builds the binding once all of them resolve; at the
 * first missing view it throws a NullPointerException whose message ends with that view's resource
 * name. The message prefix comes from decryptString, which pushes characters through reflectively
 * resolved methods and then rotates, reverses and shifts them; unpackString builds the name
 * strings those lookups use. The static counters are shared by every call on every thread and are
 * rewritten as the methods run.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.OtpBackgroundView;

import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.IntHolder2;

/**
 * Holds one reference per bound view, so it is only as valid as the view tree it was built from; a
 * fresh tree needs a fresh bind.
 */
public final class SaOtpFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot and getRootLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnClose;

    /**
     * First of the six edit fields e1 to e6, each looked up by the id of the same name; bind
     * checks them in order from e1 to e6.
     */
    public final AppCompatEditText e1;

    public final AppCompatEditText e2;

    public final AppCompatEditText e3;

    public final AppCompatEditText e4;

    public final AppCompatEditText e5;

    public final AppCompatEditText e6;

    public final Flow flowActions;

    public final AppCompatImageView help;

    public final View helpSeparator;

    public final AppCompatImageView imageView2;

    public final LinearLayout llOtp;

    public final OtpBackgroundView otpBackground;

    /**
     * Separate from e1 to e6: bound to the pin_hidden_edittext id and checked after otpBackground.
     */
    public final AppCompatEditText pinHiddenEdittext;

    public final MaterialTextView resend;

    /**
     * The same object as rootView: bind casts the root view itself rather than looking up a child.
     */
    public final ConstraintLayout root;

    public final TextView timer;

    public final TextView tvMsg;

    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance, and it passes a non-null view for every
     * argument.
     */
    private SaOtpFragmentBinding(ConstraintLayout rootView,
            ImageButton btnClose, AppCompatEditText e1,
            AppCompatEditText e2, AppCompatEditText e3,
            AppCompatEditText e4, AppCompatEditText e5,
            AppCompatEditText e6, Flow flowActions,
            AppCompatImageView help, View helpSeparator,
            AppCompatImageView imageView2, LinearLayout llOtp,
            OtpBackgroundView otpBackground,
            AppCompatEditText pinHiddenEdittext,
            MaterialTextView resend, ConstraintLayout root,
            TextView timer, TextView tvMsg,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.e1 = e1;
        this.e2 = e2;
        this.e3 = e3;
        this.e4 = e4;
        this.e5 = e5;
        this.e6 = e6;
        this.flowActions = flowActions;
        this.help = help;
        this.helpSeparator = helpSeparator;
        this.imageView2 = imageView2;
        this.llOtp = llOtp;
        this.otpBackground = otpBackground;
        this.pinHiddenEdittext = pinHiddenEdittext;
        this.resend = resend;
        this.root = root;
        this.timer = timer;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        int next = slotA + 37;
        slotB = next % 128;
        ConstraintLayout layout = getRootLayout();
        int last = slotA + 85;
        slotB = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Typed as ConstraintLayout so callers can use constraint-specific APIs without a cast.
     */
    public final ConstraintLayout getRootLayout() {
        int next = slotA + 97;
        slotB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Passes a null parent, so the layout is built without a parent's layout params, and the
     * attach flag is taken from the parity of the shared counter just updated.
     */
    public static SaOtpFragmentBinding inflate(LayoutInflater inflater) {
        int next = slotB + 103;
        slotA = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }

    /**
     * When attachToParent is false the inflated root goes straight to bind; when it is true the
     * root is added to parent first, so parent must not be null on that path.
     */
    public static SaOtpFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int next = slotA + 115;
        slotB = next % 128;
        android.view.View root = null;
        if (next % 2 == 0) {
            // Parent and attach flag go to LayoutInflater.inflate, which returns the root of the
            // sa_otp_fragment layout.
            root = inflater.inflate(R.layout.sa_otp_fragment, parent, true);
            if (!attachToParent)
                return bind(root);
        } else {
            root = inflater.inflate(R.layout.sa_otp_fragment, parent, false);
            if (!attachToParent)
                return bind(root);
        }
        // Attaches the root by hand so that the binding built below refers to views already placed
        // in parent.
        parent.addView(root);
        int next2 = slotB + 27;
        slotA = next2 % 128;
        return bind(root);
    }

    /**
     * Each lookup writes its id into id before testing the result, so when the nesting unwinds id
     * still names the view that was not found. For example, if btn_close and e1 through e5 resolve
     * but e6 does not, id ends as R.id.e6 and the exception message ends with that resource's
     * name.
     */
    public static SaOtpFragmentBinding bind(View rootView) {
        // btn_close is checked first; nothing else is looked up if it is absent.
        int id = R.id.btn_close;
        ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            id = R.id.btn_close;
        } else {
            int next = slotB + 27;
            slotA = next % 128;
            int parity2 = next % 2;
            id = R.id.e1;
            if (parity2 != 0) {
                AppCompatEditText e1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            } else {
                AppCompatEditText e1 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (e1 == null) {
                    id = R.id.e1;
                } else {
                    int next4 = slotA + 55;
                    slotB = next4 % 128;
                    int parity4 = next4 % 2;
                    id = R.id.e2;
                    if (parity4 == 0) {
                        AppCompatEditText e2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        ((Object) null).hashCode();
                        throw null;
                    } else {
                        AppCompatEditText e2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                        if (e2 == null) {
                            id = R.id.e2;
                        } else {
                            id = R.id.e3;
                            AppCompatEditText e3 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                            if (e3 == null) {
                                id = R.id.e3;
                            } else {
                                id = R.id.e4;
                                AppCompatEditText e4 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                if (e4 == null) {
                                    id = R.id.e4;
                                } else {
                                    id = R.id.e5;
                                    AppCompatEditText e5 = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (e5 == null) {
                                        id = R.id.e5;
                                    } else {
                                        int next6 = slotA + 99;
                                        slotB = next6 % 128;
                                        int parity6 = next6 % 2;
                                        id = R.id.e6;
                                        if (parity6 == 0) {
                                            AppCompatEditText e6 = (AppCompatEditText) ViewBindings.findChildViewById(
                                                    rootView, id);
                                            ((Object) null).hashCode();
                                            throw null;
                                        } else {
                                            AppCompatEditText e6 = (AppCompatEditText) ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (e6 == null) {
                                                id = R.id.e6;
                                            } else {
                                                id = R.id.flowActions;
                                                Flow flowActions = (Flow) ViewBindings.findChildViewById(rootView, id);
                                                if (flowActions == null) {
                                                    id = R.id.flowActions;
                                                } else {
                                                    id = R.id.help;
                                                    AppCompatImageView help = (AppCompatImageView) ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (help == null) {
                                                        id = R.id.help;
                                                    } else {
                                                        int next8 = slotA + 27;
                                                        slotB = next8 % 128;
                                                        int parity8 = next8 % 2;
                                                        id = R.id.helpSeparator;
                                                        if (parity8 == 0) {
                                                            View helpSeparator = ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            throw null;
                                                        } else {
                                                            View helpSeparator = ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (helpSeparator == null) {
                                                                id = R.id.helpSeparator;
                                                            } else {
                                                                int next10 = slotB + 65;
                                                                slotA = next10 % 128;
                                                                if (next10 % 2 != 0) {
                                                                    AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings
                                                                            .findChildViewById(rootView, R.id.imageView2);
                                                                    ((Object) null).hashCode();
                                                                    throw null;
                                                                } else {
                                                                    AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings
                                                                            .findChildViewById(rootView, R.id.imageView2);
                                                                    if (imageView2 == null) {
                                                                        id = R.id.imageView2;
                                                                    } else {
                                                                        id = R.id.ll_otp;
                                                                        LinearLayout llOtp = (LinearLayout) ViewBindings
                                                                                .findChildViewById(rootView, id);
                                                                        if (llOtp == null) {
                                                                            id = R.id.ll_otp;
                                                                        } else {
                                                                            id = R.id.otpBackground;
                                                                            OtpBackgroundView otpBackground = (OtpBackgroundView) ViewBindings
                                                                                    .findChildViewById(rootView, id);
                                                                            if (otpBackground == null) {
                                                                                id = R.id.otpBackground;
                                                                            } else {
                                                                                id = R.id.pin_hidden_edittext;
                                                                                AppCompatEditText pinHiddenEdittext = (AppCompatEditText) ViewBindings
                                                                                        .findChildViewById(rootView, id);
                                                                                if (pinHiddenEdittext == null) {
                                                                                    id = R.id.pin_hidden_edittext;
                                                                                } else {
                                                                                    id = R.id.resend;
                                                                                    MaterialTextView resend = (MaterialTextView) ViewBindings
                                                                                            .findChildViewById(rootView,
                                                                                                    id);
                                                                                    if (resend == null) {
                                                                                        id = R.id.resend;
                                                                                    } else {
                                                                                        // No lookup is needed here because the root layout
                                                                                        // is itself the root field; the cast requires the
                                                                                        // layout's top element to be a ConstraintLayout.
                                                                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                        id = R.id.timer;
                                                                                        TextView timer = (TextView) ViewBindings
                                                                                                .findChildViewById(
                                                                                                        rootView, id);
                                                                                        if (timer == null) {
                                                                                            id = R.id.timer;
                                                                                        } else {
                                                                                            id = R.id.tv_msg;
                                                                                            TextView tvMsg = (TextView) ViewBindings
                                                                                                    .findChildViewById(
                                                                                                            rootView,
                                                                                                            id);
                                                                                            if (tvMsg == null) {
                                                                                                id = R.id.tv_msg;
                                                                                            } else {
                                                                                                id = R.id.tv_title;
                                                                                                TextView tvTitle = (TextView) ViewBindings
                                                                                                        .findChildViewById(
                                                                                                                rootView,
                                                                                                                id);
                                                                                                if (tvTitle == null) {
                                                                                                    id = R.id.tv_title;
                                                                                                } else {
                                                                                                    // Reached only when every lookup above returned
                                                                                                    // non-null, so none of the public fields of the new
                                                                                                    // binding is null.
                                                                                                    return new SaOtpFragmentBinding(
                                                                                                            (ConstraintLayout) rootView,
                                                                                                            btnClose, e1,
                                                                                                            e2, e3, e4,
                                                                                                            e5, e6,
                                                                                                            flowActions,
                                                                                                            help,
                                                                                                            helpSeparator,
                                                                                                            imageView2,
                                                                                                            llOtp,
                                                                                                            otpBackground,
                                                                                                            pinHiddenEdittext,
                                                                                                            resend, root,
                                                                                                            timer, tvMsg,
                                                                                                            tvTitle);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the missing id to its full resource name, such as package:type/entry, so the
        // error says which view was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        // Hands back its result through the one-element array, because decryptString returns void
        // and writes its output to result[0].
        decryptString(params, mask, true, result);
        // The decoded prefix is interned before the resource name is appended; the combined
        // message itself is not interned.
        String message = ((String) result[0]).intern().concat(resourceName);
        // Signals a layout that lacks a view the binding expects, rather than returning a binding
        // with null fields.
        throw new NullPointerException(message);
    }

    // Decodes part of encodedChars into result[0]; params holds offset, count, shift and rotation.
    private static void decryptString(int[] params, byte[] mask, boolean reverse, java.lang.Object[] result) {
        // Everything runs inside one try, so checked exceptions from reflection or from the
        // invoked methods reach the outer catch and leave through rethrowUnchecked without being
        // declared.
        try {
            IntHolder2 holder = new IntHolder2();
            // params must hold at least four entries: offset and count choose the slice of
            // characters, shift is subtracted from each character at the end, and rotation sets
            // how far the slice is rotated left.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // When encodedChars is set, each of its characters is first mapped through a
                // one-int method, and the mapped array replaces source for the slice copy below.
                if (source != null) {
                    int length = source.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        char encoded = source[index];
                        char plain;
                        try {
                            Object[] args = { (int) encoded };
                            // Methods are fetched from MethodLookup's cache by an integer key;
                            // only on a miss is MethodLookup.resolve called with arguments
                            // computed from platform calls and a name built by unpackString.
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int first = TextUtils.getOffsetBefore("", 0) + 78;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int second = 5 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1);
                                char key = (char) (TextUtils.indexOf("", "", 0, 0) + 10756);
                                byte start = (byte) (encodedData[3] - 1);
                                byte size = (byte) (start - 2);
                                method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                        unpackString(start, size, (byte) size), new Class[] { int.class });
                            }
                            // The resolved method is static, so null is the receiver; its return
                            // value is unboxed from Character.
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failure abandons the whole decode: the labelled break skips to the
                            // code after the block, which rethrows the cause.
                            break decode;
                        }
                        decoded[index] = plain;
                    }
                    source = decoded;
                }
                // Copies count characters starting at offset; an offset or count outside source
                // makes System.arraycopy throw before any transformation runs.
                char[] buffer = new char[count];
                System.arraycopy(source, offset, buffer, 0, count);
                // With a mask, each character passes through one of two two-argument methods
                // chosen by the mask byte at its position: value 1 selects one method and any
                // other value the other.
                if (mask != null) {
                    char[] unmasked = new char[count];
                    holder.value = 0;
                    char previous = '\0';
                    while (true) {
                        if (holder.value >= count) {
                            buffer = unmasked;
                            break;
                        }
                        // Advances the shared counters on every pass; the value read back from
                        // counterA does not affect this loop.
                        int step = counterB + 13;
                        counterA = step % 128;
                        if (mask[holder.value] == 1) {
                            int position = holder.value;
                            char current = buffer[holder.value];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                // The previous output character is the second argument, so each
                                // character's result depends on the one decoded just before it;
                                // the first character is paired with the zero char.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int first = 484 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    int second = View.resolveSizeAndState(0, 0, 0) + 6;
                                    char key = (char) (33511 - TextUtils.lastIndexOf("", '0'));
                                    byte start = (byte) 0;
                                    byte size = (byte) start;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            unpackString(start, size, (byte) size),
                                            new Class[] { int.class, int.class });
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = plain;
                        } else {
                            int position = holder.value;
                            char current = buffer[holder.value];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(Drawable.resolveOpacity(0, 0) + 72,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6,
                                            (char) (18001 - Color.alpha(0)), -1018800108, false, "",
                                            new Class[] { int.class, int.class });
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Unlike the other branch, a failure here is rethrown on the spot,
                                // unwrapping the cause that Method.invoke puts inside
                                // InvocationTargetException.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            unmasked[position] = plain;
                        }
                        // Records this position's output so the next position can use it as its
                        // second argument.
                        previous = unmasked[holder.value];
                        try {
                            // The loop only stops once holder.value reaches count, and inside the
                            // loop holder.value is changed only by this reflective call, which
                            // receives the holder as both arguments.
                            Object[] args = { holder, holder };
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int first = (android.os.Process.myTid() >> 22) + 460;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                                char key = (char) (TextUtils.indexOf("", "") + 54379);
                                byte start = (byte) (encodedLength & 7);
                                byte size = (byte) (start - 1);
                                method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                        unpackString(start, size, (byte) size),
                                        new Class[] { Object.class, Object.class });
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places. For example, count 5, rotation 2 and buffer
                // abcde give split 3: copy positions 0 to 1 (ab) land at 3 to 4 and positions 2 to
                // 4 (cde) land at 0 to 2, making cdeab. A rotation above count makes split
                // negative and arraycopy throws.
                if (rotation > 0) {
                    int step = counterA + 87;
                    counterB = step % 128;
                    char[] copy = new char[count];
                    System.arraycopy(buffer, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, buffer, split, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, split);
                }
                // Reversal runs after rotation, so with reverse set the cdeab example becomes
                // baedc; the two parity branches build the same empty array and differ only in
                // statement order.
                if (reverse) {
                    int step = counterA + 103;
                    counterB = step % 128;
                    char[] reversed;
                    int next;
                    if (step % 2 == 0) {
                        reversed = new char[count];
                        next = 0;
                    } else {
                        next = 0;
                        reversed = new char[count];
                    }
                    while (true) {
                        holder.value = next;
                        if (holder.value >= count) {
                            break;
                        }
                        // Position i takes the character at count minus i minus 1, so the first
                        // and last characters swap, then the second and second-to-last, and so on.
                        reversed[holder.value] = buffer[count - holder.value - 1];
                        next = holder.value + 1;
                    }
                    buffer = reversed;
                }
                // A zero or negative shift leaves the characters unchanged; a positive one
                // subtracts the same amount from every character.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        holder.value = next;
                        if (holder.value >= count) {
                            break;
                        }
                        // For example, with shift 3 the character d (code 100) becomes a (code
                        // 97); the subtraction is cast back to char, so codes below the shift wrap
                        // around within the 16-bit char range.
                        buffer[holder.value] = (char) (buffer[holder.value] - params[2]);
                        next = holder.value + 1;
                    }
                }
                // The finished characters reach the caller through result[0], since the method has
                // no return value.
                result[0] = new String(buffer);
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present and the wrapper itself only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Lets any throwable, checked or not, leave this method although it declares none.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Builds a string of size times 3 plus 1 characters from a running sum over encodedData: the
     * first byte is start times 2 plus 102 and each later byte adds the next encodedData entry to
     * the one before. For example, start 1 and size 0 give one byte of value 104 and the
     * one-character string h.
     */
    private static String unpackString(short start, short size, byte offset) {
        // The offset argument chooses where reading starts in encodedData: index 4 minus offset
        // times 4, so offset 0 starts at index 4 and offset 1 at index 0.
        int index = 4 - (offset * 4);
        // last is the final index to fill, so the loop writes last plus 1 bytes and returns as
        // soon as it has written position last.
        int last = size * 3;
        byte[] source = encodedData;
        int current = ((start * 2) + 102);
        byte[] bytes = new byte[last + 1];
        int position;
        if (source == null) {
            current = index + current;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each sum is cut to a byte, so totals above 127 or below -128 wrap around.
            bytes[position] = (byte) current;
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            // The running total carries over, so each output byte depends on every encodedData
            // entry read before it, not just the current one.
            current += source[index];
            index++;
        }
    }

    /**
     * Static counters shared by every decryptString call on any thread; each update is reduced mod
     * 128, so the values stay within 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Separate pair of shared counters for the binding methods (getRoot, getRootLayout, inflate
     * and bind); each writes one from the other and keeps the result within 0 to 127.
     */
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * Source bytes for unpackString's running sums; decryptString also reads one entry to compute
     * the start argument for one of its lookups.
     */
    private static final byte[] encodedData = {};
    private static final int encodedLength = 193;
    /**
     * Read by decryptString at the start of each call; when non-null its characters are mapped
     * before the slice is copied.
     */
    private static char[] encodedChars = {};

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to the type variable is erased, so the throwable passes through untouched while
        // the compiler treats it as unchecked. The method never returns normally, and the
        // RuntimeException return type lets callers write throw rethrowUnchecked(th).
        throw (T) th;
    }
}

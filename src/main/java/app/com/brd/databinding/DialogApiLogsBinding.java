/*
 * Binds the dialog layout's root ConstraintLayout, share button and WebView into one object. The
 * object is built either through inflate, which inflates the layout and optionally attaches it, or
 * through bind, which looks up both children by id in an existing view. When a child is missing,
 * bind throws a NullPointerException naming that child's resource, with a message prefix produced
 * by decodeChars. decodeChars maps, slices, rotates, reverses and shifts characters from a static
 * table, calling methods it resolves reflectively. Every public method advances the static
 * counters stateA and stateB modulo 128, and getRoot and getRootLayout throw depending on their
 * parity, so these counters are state shared by all instances and threads.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

/**
 * Holds the three views found by bind; instances are only created by bind, since the constructor
 * is private.
 */
public final class DialogApiLogsBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, starting at index skew * 4 + 4 and moving forward one byte
     * for each output character after the first.
     */
    private static final byte[] emptyBytes = {};
    private static final int keyMask = 166;
    /**
     * frameCounterA and frameCounterB are advanced only inside decodeChars, and the modulo keeps
     * each in the range 0 to 127.
     */
    private static int frameCounterA = 0;
    private static int frameCounterB = 1;
    /**
     * stateA and stateB are shared by all the binding methods; every update reduces them modulo
     * 128, and getRoot and getRootLayout branch on their parity.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Character table that decodeChars maps as a whole before copying out the slice its params
     * select.
     */
    private static char[] encodedChars = {};

    private final ConstraintLayout rootView;
    public final MaterialButton btnShare;
    public final WebView webView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Steps the counters before delegating; the value that getRootLayout leaves in stateB
        // decides the check below.
        int step = stateA + 59;
        stateB = step % 128;
        ConstraintLayout root = getRootLayout();
        // getRootLayout can only return with stateB odd, so nextStep is even here and the throw
        // below is not reached, as long as no other thread changes stateB in between.
        int nextStep = stateB + 13;
        stateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    private DialogApiLogsBinding(ConstraintLayout rootView, MaterialButton btnShare, WebView webView) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.webView = webView;
    }

    public final ConstraintLayout getRootLayout() {
        // This throws when stateB is even on entry, because step is then odd. With stateB = 4,
        // step is 103 and the first branch is taken. With stateB = 5, step is 104, next is 104,
        // and the method returns.
        int step = stateB + 99;
        int next = step % 128;
        stateA = next;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout layout = this.rootView;
        // next is even here because step was even, so next + 91 is odd, the second throw is not
        // reached, and stateB is left odd.
        next += 91;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    public static DialogApiLogsBinding inflate(LayoutInflater layoutInflater) {
        int step = stateA + 65;
        stateB = step % 128;
        // With a null parent, LayoutInflater creates no layout parameters for the root from the
        // XML, and the view is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static DialogApiLogsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes attachToRoot false and attaching is done by addView below, so
        // viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_api_logs, viewGroup, false);
        if (attachToParent) {
            int step = stateA + 33;
            stateB = step % 128;
            viewGroup.addView(inflate);
            int nextStep = stateA + 101;
            stateB = nextStep % 128;
        }
        // Both the attached and unattached cases go through bind for the child lookup and the
        // missing-view error.
        return bind(inflate);
    }

    public static DialogApiLogsBinding bind(View view) {
        int step = stateB + 65;
        stateA = step % 128;
        // missingId records the id being searched so the error path below can name the absent
        // child. It stays btnShare if the button is missing and becomes webView only after the
        // button is found.
        int missingId = R.id.btnShare;
        // findChildViewById searches the children of view, so view itself must be the layout root,
        // not an ancestor of it.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnShare);
        if (materialButton != null) {
            int nextStep = stateB + 3;
            stateA = nextStep % 128;
            missingId = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
            if (webView != null) {
                // The root is cast without a check, so a view that is not a ConstraintLayout fails
                // here with a ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                DialogApiLogsBinding dialogApiLogsBinding = new DialogApiLogsBinding(constraintLayout, materialButton, webView);
                int lastStep = stateB + 69;
                stateA = lastStep % 128;
                if (lastStep % 2 != 0) {
                    throw null;
                }
                return dialogApiLogsBinding;
            }
        }
        // Reached when either child is null; getResourceName gives the fully qualified name of the
        // missing id, which is appended to the decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        decodeChars(params, flags, false, out);
        // decodeChars returns its result through out[0]; intern yields the canonical pooled copy
        // of that string.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes a string from the shared character table, mapping each character through
     * reflectively resolved methods, then rotating, reversing and shifting it as the
     * parameters ask. The result is stored in {@code out[0]}.
     */
    private static void decodeChars(int[] params, byte[] flags, boolean reverse, Object[] out) {
        // Every throwable, including checked ones unwrapped from reflective calls, is caught at
        // the end and rethrown unchanged through rethrow.
        try {
            IntHolder2 holder = new IntHolder2();
            // params must hold at least four values: offset and length select the slice, shift is
            // subtracted from each character at the end, and rotate sets a left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotate = params[3];
            char[] source = encodedChars;
            // When the table is present, each character is replaced by the one-argument mapping
            // before slicing, so offset indexes into the mapped characters.
            if (source != null) {
                int step = frameCounterB + 85;
                frameCounterA = step % 128;
                int count = source.length;
                char[] decoded = new char[count];
                for (int index = 0; index < count; index++) {
                    char ch = source[index];
                    char mapped;
                    try {
                        Object[] args = {(int) ch};
                        // Uses the method cached under this id or, when getCached returns null,
                        // the one that resolve returns. It is invoked with a null receiver, so it
                        // must be static, and it must return a Character.
                        Object method = MethodLookup.getCached(848394456);
                        if (method == null) {
                            int first = Color.alpha(0) + 78;
                            int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) (10757 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 2);
                            method = MethodLookup.resolve(first, second, key, -1929568954, false,
                                    decodeString(low, high, (byte) (high - 2)), new Class[]{int.class});
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = mapped;
                }
                source = decoded;
            }
            char[] buffer = new char[length];
            // offset + length must not exceed the table length, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, buffer, 0, length);
            // Each position is remapped by a two-argument method that takes the character and the
            // previously produced one, so flags must be at least length long. A flag of 1 selects
            // the method cached under -712647920; any other value selects the one under
            // 2099920266.
            if (flags != null) {
                char[] temp = new char[length];
                holder.value = 0;
                // The first character is chained with the zero character, since there is no
                // earlier output yet.
                char current = '\0';
                while (holder.value < length) {
                    if (flags[holder.value] == 1) {
                        int step = frameCounterB + 25;
                        frameCounterA = step % 128;
                        if (step % 2 != 0) {
                            int position = holder.value;
                            char encoded = buffer[holder.value];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) current;
                                args[0] = (int) encoded;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int first = TextUtils.getCapsMode("", 0, 0) + 484;
                                    int second = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                                    char key = (char) (33512 - Color.green(0));
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            decodeString(low, high, (byte) high), new Class[]{int.class, int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            temp[position] = mapped;
                            int failure = 88 / 0;
                        } else {
                            int position = holder.value;
                            char encoded = buffer[holder.value];
                            char mapped;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) current;
                                args[0] = (int) encoded;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int first = View.resolveSizeAndState(0, 0, 0) + 484;
                                    int second = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 33512);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = MethodLookup.resolve(first, second, key, 1810480782, false,
                                            decodeString(low, high, (byte) high), new Class[]{int.class, int.class});
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            temp[position] = mapped;
                        }
                    } else {
                        int position = holder.value;
                        char encoded = buffer[holder.value];
                        char mapped;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) current;
                            args[0] = (int) encoded;
                            Object method = MethodLookup.getCached(2099920266);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = MethodLookup.resolve((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 71, View.MeasureSpec.getSize(0) + 6,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 18002), -1018800108, false, "",
                                        new Class[]{int.class, int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        temp[position] = mapped;
                    }
                    // The output just written becomes the chaining input for the next position, so
                    // a change at one position alters every later character.
                    current = temp[holder.value];
                    // Advances the holder's position.
                    try {
                        // Nothing else in this loop changes holder.value, so the loop ends only
                        // when this call moves it up to length.
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(541561906);
                        if (method == null) {
                            int first = Color.green(0) + 460;
                            int second = TextUtils.indexOf("", '0', 0, 0) + 7;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54378);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            method = MethodLookup.resolve(first, second, key, -1641287252, false,
                                    decodeString(low, high, (byte) (high - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                buffer = temp;
            }
            int index = 0;
            // Rotates left by rotate places. For "abcde" with rotate 2, split is 3, "ab" moves to
            // positions 3 and 4, and "cde" moves to positions 0 through 2, giving "cdeab". rotate
            // must not exceed length.
            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                int split = length - rotate;
                System.arraycopy(copy, 0, buffer, split, rotate);
                System.arraycopy(copy, rotate, buffer, 0, split);
            }
            // Writes buffer backwards into a new array; holder.value serves as the loop index
            // here, with index carrying it between iterations.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    holder.value = index;
                    if (holder.value >= length) {
                        break;
                    }
                    reversed[holder.value] = buffer[length - holder.value - 1];
                    index = holder.value + 1;
                }
                buffer = reversed;
            }
            if (shift > 0) {
                int step = frameCounterA + 13;
                frameCounterB = step % 128;
                holder.value = 0;
                int nextStep = frameCounterA + 105;
                frameCounterB = nextStep % 128;
                while (holder.value < length) {
                    // params[2] is the same value as shift, so with shift 3 the character 'd'
                    // becomes 'a'. Results below zero wrap around through the char cast.
                    buffer[holder.value] = (char) (buffer[holder.value] - params[2]);
                    holder.value++;
                }
            }
            // The result goes into out[0] because the method returns nothing.
            out[0] = new String(buffer);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Builds a short string from the byte table, each character derived from the previous one. */
    private static String decodeString(int length, byte offset, short skew) {
        // count is length * 3. The output holds 1 - count bytes and ends at index -count, so a
        // positive length makes the array size negative and throws. With length 0, the loop writes
        // one byte and returns before reading the table.
        byte[] table = emptyBytes;
        int pos = skew * 4 + 4;
        int count = length * 3;
        // The first byte is offset * 2 + 102; each later byte subtracts the next table byte from
        // the running key, so every character depends on the one before it.
        int key = offset * 2 + 102;
        byte[] out = new byte[1 - count];
        int end = 0 - count;
        int idx = 0;
        if (table == null) {
            key = pos + -end;
            pos++;
        }
        while (true) {
            out[idx] = (byte) key;
            if (idx == end) {
                // This String constructor takes each byte as the low eight bits of a char, with 0
                // as the high byte.
                return new String(out, 0);
            }
            idx++;
            byte next = table[pos];
            pos++;
            key += -next;
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged
     * without being declared. The RuntimeException return type lets callers write throw rethrow(e)
     * so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

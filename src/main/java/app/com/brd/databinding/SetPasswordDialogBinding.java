/*
 * Binds the views of the set_password_dialog layout to public final fields, so callers can reach
 * the close and download buttons, the two password inputs, their layouts and the texts without
 * looking them up again. inflate inflates the layout, adds it to a parent if asked, and passes the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every one is found. On the first missing id, bind throws a NullPointerException whose message is
 * a prefix from decodeString followed by that id's resource name. Several methods also update the
 * static counters as a side effect, keeping them between 0 and 127.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import cipher.MethodLookup;

public final class SetPasswordDialogBinding implements ViewBinding {
    private static final byte[] byteTable;
    private static final int tableSeed;
    // Counters driving the inserted parity checks.
    private static int decodeTick;
    private static int decodeTock;
    private static int callTick;
    private static int callTock;
    /**
     * Mixed with a constant by XOR before being passed to CharPermuter.permute, and also passed
     * unchanged as the third argument of each per-character call in decodeString.
     */
    private static long decodeKey;
    /**
     * Holds the view given to bind after a cast to ConstraintLayout; getRootView returns it and
     * getRoot returns it through getRootView.
     */
    private final ConstraintLayout rootView;

    public final ImageButton btnClose;

    public final MaterialButton btnDownload;

    public final ImageView ivAlert;

    public final ConstraintLayout mainContainer;

    public final TextInputEditText password;

    public final TextView passwordError;

    public final TextInputLayout passwordIl;

    public final TextView passwordText;

    public final TextInputEditText rePassword;

    public final TextInputLayout rePasswordIl;

    public final TextView tvDesc;

    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance; bind calls it only after every lookup
     * has succeeded, so none of these fields is null.
     */
    private SetPasswordDialogBinding(ConstraintLayout rootView, ImageButton btnClose,
            MaterialButton btnDownload, ImageView ivAlert,
            ConstraintLayout mainContainer, TextInputEditText password,
            TextView passwordError, TextInputLayout passwordIl,
            TextView passwordText, TextInputEditText rePassword,
            TextInputLayout rePasswordIl, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.ivAlert = ivAlert;
        this.mainContainer = mainContainer;
        this.password = password;
        this.passwordError = passwordError;
        this.passwordIl = passwordIl;
        this.passwordText = passwordText;
        this.rePassword = rePassword;
        this.rePasswordIl = rePasswordIl;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        // Counters start at 0 or 1, only ever have positive amounts added and are then reduced
        // with % 128, so they stay in 0..127.
        int step = callTock + 71;
        callTick = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootView();
        if (parity != 0) {
            int trap = 45 / 0;
        }
        return root;
    }

    /**
     * Returns the stored root; the two counter updates change only static state, and the returned
     * field is the same whatever value they hold.
     */
    public final ConstraintLayout getRootView() {
        int tick = SetPasswordDialogBinding.callTick;
        int step = tick + 87;
        callTock = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = tick + 23;
        callTock = nextStep % 128;
        return rootView;
    }

    public static SetPasswordDialogBinding inflate(LayoutInflater inflater) {
        int step = callTick + 75;
        callTock = step % 128;
        // A null parent with attachToParent false means the layout is inflated without a parent,
        // so addView is never reached.
        return inflate(inflater, null, false);
    }

    public static SetPasswordDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, then adds the
        // root by hand below, so bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.set_password_dialog, parent, false);
        if (attachToParent) {
            int step = callTick + 101;
            callTock = step % 128;
            // parent must not be null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
            int nextStep = callTick + 57;
            callTock = nextStep % 128;
            if (nextStep % 2 == 0) {
            }
        }
        return bind(root);
    }

    public static SetPasswordDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out of this block, so the code after
        // the block knows which view was missing; the return inside the block runs only when all
        // twelve children were found.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_download;
            MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.iv_alert;
            ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
            if (ivAlert == null) {
                break missingId;
            }

            id = R.id.main_container;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }
            int step = callTick + 33;
            callTock = step % 128;

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }
            int secondStep = callTock + 23;
            callTick = secondStep % 128;

            id = R.id.password_error;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.password_il;
            TextInputLayout passwordIl = ViewBindings.findChildViewById(rootView, id);
            if (passwordIl == null) {
                break missingId;
            }
            int thirdStep = callTick + 105;
            callTock = thirdStep % 128;

            id = R.id.password_text;
            TextView passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            id = R.id.re_password;
            TextInputEditText rePassword = ViewBindings.findChildViewById(rootView, id);
            if (rePassword == null) {
                break missingId;
            }

            id = R.id.re_password_il;
            TextInputLayout rePasswordIl = ViewBindings.findChildViewById(rootView, id);
            if (rePasswordIl == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even though every child was found.
            return new SetPasswordDialogBinding((ConstraintLayout) rootView, btnClose, btnDownload,
                    ivAlert, mainContainer, password, passwordError, passwordIl, passwordText, rePassword,
                    rePasswordIl, tvDesc, tvTitle);
        }
        // Reached only through a break, so id is the first id whose lookup returned null, for
        // example R.id.password when that child is absent.
        String resourceName = rootView.getResources().getResourceName(id);
        int length = -ExpandableListView.getPackedPositionChild(0L);
        char[] encoded = {};
        Object[] objArr = new Object[1];
        // decodeString has no return value; it stores its result in objArr[0], which is then cast
        // back to String.
        decodeString(length, encoded, objArr);
        // The decoded prefix comes first and the resource name is appended to it, giving the
        // message text of the exception.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0] using dynamically looked-up methods.
    private static void decodeString(int length, char[] encoded, Object[] out) {
        // The whole body sits in one try, so any exception, including checked ones from the
        // reflective calls, leaves through rethrow unchanged.
        try {
            CharPermuter permutationState = new CharPermuter();
            // The first four characters of res serve only as a repeating mask for the rest and are
            // left out of the result; res must therefore have at least four characters, or the
            // String built at the end gets a negative length.
            char[] res = CharPermuter.permute(decodeKey ^ 0xda446ec43d8e9a58L, encoded, length);
            permutationState.index = 4;
            int step = decodeTick + 73;
            decodeTock = step % 128;
            while (permutationState.index < res.length) {
                int loopStep = decodeTock + 9;
                decodeTick = loopStep % 128;
                permutationState.offset = permutationState.index - 4;
                int position = permutationState.index;
                // Each character from index 4 on is XORed with one of the first four, chosen by
                // index % 4; for example, at index 6 the mask is res[2] and offset is 2.
                long mixed = res[permutationState.index] ^ res[permutationState.index % 4];
                long offset = permutationState.offset;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = {mixed, offset, key};
                    // Asks MethodLookup for the method stored under this id and loads it only when
                    // that returns null; the loaded method is invoked as static with three long
                    // arguments.
                    Object method = MethodLookup.getCachedMethod(-212998403);
                    if (method == null) {
                        int first = 106 - View.getDefaultSize(0, 0);
                        int second = 6 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        char third = (char) (53785 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte start = (byte) 0;
                        byte base = (byte) start;
                        method = MethodLookup.loadMethod(first, second, third, 1294041955, false,
                                decodeText(start, base, (byte) base),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The Character result is unboxed into a char, so a null return would throw a
                    // NullPointerException here.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause makes the target's own exception surface instead of the
                    // wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                res[position] = decoded;
                try {
                    // Nothing else in this loop changes permutationState.index, so the loop relies
                    // on this reflective call to move it forward; otherwise the while condition
                    // would never change.
                    Object[] args = {permutationState, permutationState};
                    Object method = MethodLookup.getCachedMethod(1863778244);
                    if (method == null) {
                        method = MethodLookup.loadMethod(60 - View.getDefaultSize(0, 0),
                                5 - ImageFormat.getBitsPerPixel(0),
                                (char) (43249 - View.resolveSizeAndState(0, 0, 0)), -780494246, false, "",
                                new Class[]{Object.class, Object.class});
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
            // Skips the four mask characters, so the output holds res.length - 4 characters.
            out[0] = new String(res, 4, res.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short string from byteTable.
    private static String decodeText(short base, byte start, int length) {
        // Called here with every argument 0: count is 0, so the loop stores the single byte from
        // current and returns before reading the table.
        int arrayIndex = start * 2 + 4;
        int count = length * 4;
        byte[] table = byteTable;
        int current = base * 3 + 67;
        byte[] result = new byte[count + 1];
        int arrayIdx;
        if (table == null) {
            arrayIndex++;
            current += count;
            arrayIdx = 0;
        } else {
            arrayIdx = 0;
        }
        while (true) {
            result[arrayIdx] = (byte) current;
            int nextIdx = arrayIdx + 1;
            if (arrayIdx == count) {
                // Uses the String(byte[], int hibyte) constructor, so each byte becomes one char
                // whose high byte is 0, and the extra slot in result is included.
                return new String(result, 0);
            }
            byte value = table[arrayIndex];
            arrayIndex++;
            current += value;
            arrayIdx = nextIdx;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without being declared. The
        // RuntimeException return type exists only so that callers can write throw rethrow(...)
        // and satisfy the compiler's flow checks; the method itself never returns.
        throw (T) thrown;
    }

    static {
        // Sets every static before any method runs; the counters start at 0 and 1 and stay in
        // 0..127 afterwards.
        byteTable = new byte[0];
        tableSeed = 64;
        decodeTick = 0;
        decodeTock = 1;
        callTick = 0;
        callTock = 1;
        decodeKey = -27298610751150083L;
    }

}

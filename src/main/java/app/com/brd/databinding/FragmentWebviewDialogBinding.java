/*
 * Binds a dialog layout holding a back-arrow ImageButton and a WebView under a ConstraintLayout
 * root to typed fields. The one-argument inflate hands off to the three-argument inflate, which
 * inflates the layout, attaches it if asked, and passes the root to bind. bind looks up each child
 * by id. On the first missing child, bind throws a NullPointerException whose message is built by
 * decryptInto, with the missing view's resource name appended. The static counters are shared by
 * every method and updated modulo 128 on each call, and their parity picks which branch runs.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentWebviewDialogBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns this view unchanged.
     */
    private final ConstraintLayout rootView;

    public final ImageButton arrowBack;

    public final WebView webView;

    private FragmentWebviewDialogBinding(ConstraintLayout rootView,
            ImageButton arrowBack,
            WebView webView) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.webView = webView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Traced from the starting values: counterB 1 gives next 64, so counterA becomes 64. step
        // is 112, which is even, so root is returned.
        int current = counterB;
        int next = current + 63;
        counterA = next % 128;
        ConstraintLayout root = this.rootView;
        int step = current + 111;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Traced through a first call from the starting values, counterB becomes 77 and bind leaves
     * counterA at 98. The check then sees 98 + 105 = 203, which is odd, so the binding is
     * returned.
     */
    public static FragmentWebviewDialogBinding inflate(LayoutInflater inflater) {
        int next = counterA + 77;
        counterB = next % 128;
        FragmentWebviewDialogBinding binding = inflate(inflater, null, false);
        int step = counterA + 105;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static FragmentWebviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so addView below is the only
        // place it joins the parent. If attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_webview_dialog, parent, false);
        if (attachToParent) {
            int next = counterA + 101;
            counterB = next % 128;
            parent.addView(root);
        }
        // bind changes counterA before the parity check below reads it. On a first call, counterA
        // is 98, so 98 + 95 = 193 is odd and the binding is returned.
        FragmentWebviewDialogBinding binding = bind(root);
        int step = counterA + 95;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentWebviewDialogBinding bind(View rootView) {
        int next = counterA + 83;
        counterB = next % 128;
        int parity = next % 2;
        // id is set before each lookup. When a lookup breaks out of the labeled block, id still
        // holds the id of the view that was not found.
        int id = R.id.arrow_back;
        missingId: {
            ImageButton arrowBack;
            // parity comes from counterA + 83. With counterA at 0, next is 83, which is odd, so
            // the else branch does the lookup.
            if (parity == 0) {
                arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
                int trap = 27 / 0;
                if (arrowBack == null) {
                    break missingId;
                }
            } else {
                arrowBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.arrow_back);
                if (arrowBack == null) {
                    break missingId;
                }
            }

            id = R.id.web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // rootView must really be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            FragmentWebviewDialogBinding binding = new FragmentWebviewDialogBinding((ConstraintLayout) rootView, arrowBack, webView);
            int step = counterB + 15;
            counterA = step % 128;
            if (step % 2 != 0) {
                int trap = 98 / 0;
            }
            return binding;
        }
        // getResourceName turns the failed id into its full resource name. The exception message
        // is the decoded prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        int length = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char[] encoded = {};
        Object[] output = new Object[1];
        decryptInto(length, encoded, output);
        throw new NullPointerException(((String) output[0]).intern().concat(
                missingId));
    }

    private static final byte[] encodedData = {};

    private static final int tableSize = 36;
    private static long keyValue = -8021937477918318295L;
    // Decoy counters; some of their parities lead to deliberate throws.
    private static int nextState = 0;
    private static int previousState = 1;
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * With count 0, as in the only call here, length is 1. The loop writes its one byte and
     * returns before it reads encodedData. String(byte[], int) builds each char from a byte with
     * the given high byte, here 0.
     */
    private static String decodeName(byte seed, short start, byte count) {
        byte[] data = encodedData;
        int index = start + 4;
        int length = count * 2 + 1;
        int value = 67 - seed * 3;
        byte[] result = new byte[length];
        int position;
        if (data == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }

        while (true) {
            index++;
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                return new String(result, 0);
            }
            value += -data[index];
            position = nextPosition;
        }
    }

    // Decodes an encoded string into output[0]; each character is transformed by a reflectively resolved method.
    private static void decryptInto(int adjust, char[] source, Object[] output) {
        // permute returns a char array in which the first four chars act only as a key. Each later
        // char is rebuilt in place, and the result keeps only the chars from index 4 on.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] result = CharPermuter.permute(keyValue ^ 0xda446ec43d8e9a58L, source, adjust);
            permuter.position = 4;
            while (permuter.position < result.length) {
                permuter.offset = permuter.position - 4;
                int current = permuter.position;
                // Each char is XORed with one of the four key chars, picked by position % 4. The
                // result is then passed, with offset and keyValue, to the method resolved under
                // key -212998403.
                long mixed = result[permuter.position] ^ result[permuter.position % 4];
                long offset = permuter.offset;
                long key = keyValue;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = MethodLookup.getCached(-212998403);
                        // getCached returns null until a method is stored. resolve then finds one
                        // that takes three longs from the given numbers and decodeName's output.
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int first = 107 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int second = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                            char marker = (char) (Color.green(0) + 53785);
                            byte seed = (byte) 0;
                            byte start = (byte) (seed - 1);
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    decodeName(seed, start, (byte) (start + 1)),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    result[current] = decoded;
                    try {
                        // Nothing in this loop changes permuter.position directly. This reflective
                        // call on permuter must advance it, or the while loop never ends.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(108 - AndroidCharacter.getMirror('0'),
                                    5 - android.os.Process.getGidForName(""),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 43250), -780494246, false,
                                    "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int step = previousState + 113;
                    nextState = step % 128;
                    continue;
                }
                // A failure inside Method.invoke arrives wrapped in InvocationTargetException, so
                // the cause is rethrown when there is one. Any other failure is rethrown as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The first four chars of result are dropped, so the output has result.length - 4
            // chars.
            String decodedText = new String(result, 4, result.length - 4);
            int step = nextState + 93;
            previousState = step % 128;
            if (step % 2 == 0) {
                int trap = 18 / 0;
                output[0] = decodedText;
                return;
            }
            output[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Java generics erase T, so the cast is unchecked and any Throwable, checked ones included,
     * leaves here undeclared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps the views of the policy-document fragment layout. Both inflate overloads inflate the
 * layout without attaching it and pass the view to bind. bind looks up the card view and the PDF
 * viewer by id and keeps them together with the root ConstraintLayout. If a child is missing, bind
 * builds a message with decryptChars, appends the missing view's resource name and throws a
 * NullPointerException. decryptChars transforms each character through two static methods that
 * MethodLookup resolves and caches by integer key, then may rotate and reverse the result. Every
 * method advances the shared static counters modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.veldarex.shared.customviews.CardView10r;

import java.lang.reflect.Method;

import reflect.DecodeState;
import reflect.MethodLookup;

public final class FragmentPolicyDocumentBinding implements ViewBinding {
    /**
     * Byte table read by $$decodeName, which subtracts each byte it reads from a running value to
     * form the next output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters used only by the string decoder.
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Counters used by the binding methods.
    private static int counterA;
    private static int counterB;
    // Key passed to the reflectively resolved per-character transform.
    private static int charKey;
    /**
     * The inflated root view, returned by both getRootLayout and getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Public, so that callers can reach the card container directly without their own lookup.
     */
    public final CardView10r cvPolicyDocument;
    public final PDFView pdfViewer;

    static {
        nameSeed = 139;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        charKey = -1215772526;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, so both methods return the
     * same ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        // The counters stay between 0 and 127. With the starting counterB of 1, i2 is 98, which is
        // even, so the call goes straight to the final return.
        int i2 = counterB + 97;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            getRootLayout();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so new instances come only from bind, and only after both child lookups have
     * returned non-null views.
     */
    private FragmentPolicyDocumentBinding(ConstraintLayout constraintLayout, CardView10r cardView10r, PDFView pDFView) {
        this.rootView = constraintLayout;
        this.cvPolicyDocument = cardView10r;
        this.pdfViewer = pDFView;
    }

    /**
     * Returns the stored root typed as ConstraintLayout and advances both counters on the way.
     */
    public final ConstraintLayout getRootLayout() {
        int i2 = counterB + 43;
        counterA = i2 % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = counterA + 49;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Passes a null parent and attach false, so the caller gets a view that is not attached to any
     * parent.
     */
    public static FragmentPolicyDocumentBinding inflate(LayoutInflater layoutInflater) {
        int i2 = counterA + 19;
        counterB = i2 % 128;
        FragmentPolicyDocumentBinding inflate = inflate(layoutInflater, null, false);
        int i4 = counterA + 27;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return inflate;
    }

    public static FragmentPolicyDocumentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = counterA + 9;
        counterB = i2 % 128;
        // attachToRoot is always false here. The parent, when given, is used only to build layout
        // params, and attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.fragment_policy_document, viewGroup, false);
        // When z is true, viewGroup must not be null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
            int i4 = counterA + 41;
            counterB = i4 % 128;
        }
        // Runs whether or not the view was attached, so both paths return a fully bound instance.
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order. i4 always holds the id that is being looked up, so a
     * failure reports the first view that is missing.
     */
    public static FragmentPolicyDocumentBinding bind(View view) {
        int i2 = counterB + 75;
        counterA = i2 % 128;
        // Starts as the card id, so a missing card is reported under that id. It changes to the
        // PDF id only once the card has been found.
        int i4 = R.id.cv_policy_document;
        CardView10r cardView10r = (CardView10r) ViewBindings.findChildViewById(view, R.id.cv_policy_document);
        if (cardView10r != null) {
            i4 = R.id.pdf_viewer;
            PDFView pDFView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdf_viewer);
            if (pDFView != null) {
                // The view passed in must itself be the layout's root ConstraintLayout, otherwise
                // this cast throws ClassCastException.
                FragmentPolicyDocumentBinding binding = new FragmentPolicyDocumentBinding((ConstraintLayout) view, cardView10r, pDFView);
                int i5 = counterB + 117;
                counterA = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 30 / 0;
                }
                return binding;
            }
        }
        // getResourceName returns the id in the form package:type/entry, for example
        // app.com.brd:id/pdf_viewer.
        String resourceName = view.getResources().getResourceName(i4);
        int offset = 276 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] encoded = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never negative. A positive reading gives a length of 31 and a
        // zero reading gives 30.
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30;
        // Any thread id below 4194304 shifts to 0, which leaves the rotation at 10.
        int rotation = 10 - (android.os.Process.myTid() >> 22);
        Object[] out = new Object[1];
        decryptChars(offset, encoded, length, rotation, true, out);
        // The decoded prefix is interned and joined with the resource name, so the exception names
        // the missing view.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that declares none. It is
     * always thrown and never returned, and the RuntimeException return type only lets callers
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes the given characters (offset, reflective per-char transform, optional rotation and reversal) into out[0].
    private static void decryptChars(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            // length must not exceed encoded.length, because encoded is read at every index below
            // length.
            char[] decoded = new char[length];
            state.index = 0;
            // state.index changes only inside the method invoked at the end of this loop, so that
            // call must advance it for the loop to end.
            while (state.index < length) {
                int i2 = decodeCounterA + 97;
                decodeCounterB = i2 % 128;
                state.current = encoded[state.index];
                // The sum is cut to 16 bits by the char cast. For example, an offset of 276 on a
                // char of 10 gives 286.
                decoded[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = decoded[index];
                int key = FragmentPolicyDocumentBinding.charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // A cache hit skips resolution. On a miss, resolve builds the Method from the
                    // numeric arguments and a name produced by $$decodeName.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        int i4 = Color.red(0) + 448;
                        int i5 = 6 - (android.os.Process.myTid() >> 22);
                        char c1 = (char) (59491 - TextUtils.getOffsetBefore("", 0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodLookup.resolve(i4, i5, c1, -1656254702, false, $$decodeName(b, b1, (byte) (b1 + 1)),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Reflective calls wrap the callee's exception, so its cause is rethrown when
                    // present, and any other throwable is rethrown as it is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Replaces the offset character with the Character returned by the resolved
                // method, which receives the character and charKey.
                decoded[index] = charValue;
                try {
                    // The same state object fills both parameters of the second resolved method.
                    Object[] args = {state, state};
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i4 = 508 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int i5 = TextUtils.lastIndexOf("", '0', 0) + 4;
                        char c1 = (char) (22440 - TextUtils.indexOf("", '0'));
                        byte b = (byte) 0;
                        byte b1 = b;
                        method = MethodLookup.resolve(i4, i5, c1, 1554761600, false, $$decodeName(b, b1, b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            // Rotates left by shift positions, so rotation must not exceed length. For example,
            // with length 5 and shift 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                int i2 = decodeCounterB + 27;
                decodeCounterA = i2 % 128;
            }
            if (reverse) {
                int i2 = decodeCounterB + 27;
                decodeCounterA = i2 % 128;
                char[] reversed;
                if (i2 % 2 != 0) {
                    reversed = new char[length];
                    state.index = 1;
                } else {
                    reversed = new char[length];
                    state.index = 0;
                }
                while (state.index < length) {
                    int i3 = decodeCounterA + 115;
                    decodeCounterB = i3 % 128;
                    if (i3 % 2 == 0) {
                        reversed[state.index] = decoded[(state.index * length) << 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-490233314);
                            if (method == null) {
                                int i4 = 508 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int i5 = 2 - TextUtils.indexOf("", '0', 0);
                                char c = (char) (22440 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                byte b1 = b;
                                method = MethodLookup.resolve(i4, i5, c, 1554761600, false, $$decodeName(b, b1, b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                    } else {
                        // Mirrors the index, so with length 3, position 0 takes decoded[2].
                        reversed[state.index] = decoded[(length - state.index) - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLookup.getCached(-490233314);
                            if (method == null) {
                                int i4 = Color.red(0) + 508;
                                int i5 = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                                char c = (char) (android.os.Process.getGidForName("") + 22442);
                                byte b = (byte) 0;
                                byte b1 = b;
                                method = MethodLookup.resolve(i4, i5, c, 1554761600, false, $$decodeName(b, b1, b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th4) {
                            Throwable cause4 = th4.getCause();
                            if (cause4 != null) {
                                throw cause4;
                            }
                            throw th4;
                        }
                    }
                }
                int i3 = decodeCounterA + 25;
                decodeCounterB = i3 % 128;
                // Later steps see the reversed array in place of the decoded one.
                decoded = reversed;
            }
            // The method returns void, so the result goes back to the caller through the one-slot
            // out array.
            out[0] = new String(decoded);
        } catch (Throwable e) {
            // Every failure, including the unwrapped reflective causes, leaves through rethrow
            // without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Builds 1 + 4*s bytes. The first byte is s3 + 98, and each later byte is the previous one
     * minus the next nameBytes entry. The zero high byte passed to the String constructor maps
     * each byte to one character. In every call shown, s is 0, so the result has one character and
     * nameBytes is never read.
     */
    private static String $$decodeName(short s, short s2, short s3) {
        int i = 1 + (s * 4);
        int i2 = s3 + 98;
        byte[] bArr = nameBytes;
        int i3 = 3 - (s2 * 3);
        byte[] bytes = new byte[i];
        int i4 = 0;
        if (bArr == null) {
            i4 = 0;
            i2 = -i3 + i2;
        }
        while (true) {
            int i5 = i4 + 1;
            bytes[i4] = (byte) i2;
            i3++;
            // Returns as soon as i bytes are written, so the table is read only i - 1 times.
            if (i5 == i) {
                return new String(bytes, 0);
            }
            byte b = bArr[i3];
            i4 = i5;
            i2 = -b + i2;
        }
    }
}

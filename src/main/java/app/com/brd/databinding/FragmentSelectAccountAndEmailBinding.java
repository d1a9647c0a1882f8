/*
 * Holds the views of the account-and-email selection layout and builds that holder either from an
 * already inflated view or by inflating the layout first. The inflate overloads inflate
 * R.layout.fragment_select_account_and_email, optionally add it to a parent, and pass the result
 * to bind. bind finds each child by id and wraps the two included layouts in their own bindings.
 * When a required child is absent, bind reports its resource name in a NullPointerException whose
 * prefix comes from decodeChars, which uses decodeString to name reflective methods. The public
 * methods and decodeChars advance the shared static counters modulo 128, and the parity of those
 * sums picks between branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView20r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class FragmentSelectAccountAndEmailBinding implements ViewBinding {
    /**
     * Byte table read by decodeString, where each step after the first subtracts the next entry
     * from a running value.
     */
    private static final byte[] keyBytes;
    private static final int xorKey;
    // Counters that only steer opaque branches.
    private static int decodeFlowState;
    private static int decodeFlowCounter;
    /**
     * flowCounter and flowState are written by the public methods; each write keeps the value in
     * 0..127 through % 128.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Source characters for decodeChars; when non-null, each one is first mapped through a
     * reflectively resolved one-argument transform before any slicing.
     */
    private static char[] encodedChars;
    public final CardView20r card;
    public final ComponentContinueButtonBinding componentContinue;
    /**
     * The bound layout itself; bind casts the view it receives to ConstraintLayout, so the
     * layout's root must be one.
     */
    private final ConstraintLayout rootView;
    public final TextView lblLinkedAccount;
    public final RecyclerView recyclerView;
    /**
     * Binding for an included layout, built by its own bind call on the included root view.
     */
    public final LayoutAccountSelectionNewBinding selectAccountLayout;
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private FragmentSelectAccountAndEmailBinding(ConstraintLayout constraintLayout, CardView20r cardView20r, ComponentContinueButtonBinding componentContinueButtonBinding, TextView textView, RecyclerView recyclerView, LayoutAccountSelectionNewBinding layoutAccountSelectionNewBinding, View view) {
        this.rootView = constraintLayout;
        this.card = cardView20r;
        this.componentContinue = componentContinueButtonBinding;
        this.lblLinkedAccount = textView;
        this.recyclerView = recyclerView;
        this.selectAccountLayout = layoutAccountSelectionNewBinding;
        this.view = view;
    }

    /**
     * Returns rootView. First it adds 121 to flowCounter and stores the result mod 128 in
     * flowState, then it writes (flowState + 77) mod 128 back to flowCounter. Example: with
     * flowCounter 0, i1 is 121, which is odd, so the root is returned and flowCounter becomes 198
     * % 128 = 70.
     */
    public final ConstraintLayout getRootLayout() {
        int i1 = flowCounter + 121;
        int i2 = i1 % 128;
        flowState = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        i2 += 77;
        flowCounter = i2 % 128;
        return constraintLayout;
    }

    /**
     * Looks up the children in this order: card, component_continue, lbl_linked_account,
     * recyclerView, select_account_layout, view. i3 is set to the id being checked before each
     * lookup, so when a lookup returns null the code drops out of the nested ifs to the error path
     * with that id.
     */
    public static FragmentSelectAccountAndEmailBinding bind(View view) {
        int i3 = R.id.card;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
        if (cardView20r != null) {
            i3 = R.id.component_continue;
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
            if (findChildViewById != null) {
                // The included continue-button layout is wrapped in its own binding, which
                // performs its own child lookups.
                ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
                i3 = R.id.lbl_linked_account;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lbl_linked_account);
                if (textView != null) {
                    int i4 = flowCounter + 85;
                    flowState = i4 % 128;
                    i3 = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        int i6 = flowCounter + 25;
                        flowState = i6 % 128;
                        if (i6 % 2 == 0) {
                            ViewBindings.findChildViewById(view, R.id.select_account_layout);
                            throw null;
                        }
                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.select_account_layout);
                        if (findChildViewById2 != null) {
                            int i9 = flowCounter + 17;
                            flowState = i9 % 128;
                            if (i9 % 2 == 0) {
                                LayoutAccountSelectionNewBinding.bind(findChildViewById2);
                                ViewBindings.findChildViewById(view, R.id.view);
                                throw null;
                            }
                            LayoutAccountSelectionNewBinding bind3 = LayoutAccountSelectionNewBinding.bind(findChildViewById2);
                            View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view);
                            if (findChildViewById3 != null) {
                                // Every lookup succeeded, so the root view passed in is cast to
                                // ConstraintLayout and becomes rootView.
                                FragmentSelectAccountAndEmailBinding fragmentSelectAccountAndEmailBinding = new FragmentSelectAccountAndEmailBinding((ConstraintLayout) view, cardView20r, bind, textView, recyclerView, bind3, findChildViewById3);
                                int i7 = flowState + 67;
                                flowCounter = i7 % 128;
                                return fragmentSelectAccountAndEmailBinding;
                            }
                            // Reached when only the last child is missing, so the error names
                            // R.id.view.
                            i3 = R.id.view;
                        } else {
                            // Reached when select_account_layout is missing, so i3 is reset to
                            // that id for the message.
                            i3 = R.id.select_account_layout;
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the first child that was not found.
        String resourceName = view.getResources().getResourceName(i3);
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        // decodeChars is asked to reverse its result (z is true) and places the message prefix in
        // objArr[0].
        decodeChars(iArr, bArr, true, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument overload.
     */
    public static FragmentSelectAccountAndEmailBinding inflate(LayoutInflater layoutInflater) {
        int i1 = flowCounter + 17;
        flowState = i1 % 128;
        FragmentSelectAccountAndEmailBinding inflate = inflate(layoutInflater, null, false);
        int i2 = flowCounter + 33;
        flowState = i2 % 128;
        return inflate;
    }

    @Override
    public final View getRoot() {
        // Meets the ViewBinding contract by returning the same ConstraintLayout that getRootLayout
        // returns.
        int i2 = flowCounter + 89;
        flowState = i2 % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        int i4 = flowCounter + 69;
        flowState = i4 % 128;
        return constraintLayout;
    }

    /**
     * Inflates the layout against viewGroup and then binds it. When z is true the view is added to
     * viewGroup explicitly, so viewGroup must then be non-null.
     */
    public static FragmentSelectAccountAndEmailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i2 = flowCounter + 89;
        flowState = i2 % 128;
        View inflate;
        if (i2 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.fragment_select_account_and_email, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            // With attachToRoot false, inflate returns the layout's own root rather than the
            // parent, and attaching is left to the addView call below.
            inflate = layoutInflater.inflate(R.layout.fragment_select_account_and_email, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // bind performs every child lookup and throws if any required view is missing.
        FragmentSelectAccountAndEmailBinding bind = bind(inflate);
        int i4 = flowCounter + 53;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 25 / 0;
        }
        return bind;
    }

    // Decodes a slice of encodedChars through reflectively resolved char transforms,
    // then rotates, optionally reverses and shifts it; the result goes to objArr[0].
    private static void decodeChars(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        try {
            IntHolder2 cursor = new IntHolder2();
            // iArr holds the slice start (0), slice length (1), shift amount (2) and rotation
            // count (3); iArr[5] is read later as a multiplier.
            int i1 = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = encodedChars;
            Throwable error;
            decode: {
                // Each character is mapped through a transform looked up by key in MethodLookup's
                // cache and created on a miss. Any failure stores the throwable and breaks out of
                // the decode block so it can be rethrown.
                if (cArr != null) {
                    int length = cArr.length;
                    char[] mapped = new char[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        int i6 = decodeFlowCounter + 59;
                        decodeFlowState = i6 % 128;
                        char c = cArr[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.findCachedMethod(848394456);
                            if (method == null) {
                                int i8 = View.MeasureSpec.getSize(0) + 78;
                                int i9 = TextUtils.indexOf("", "", 0) + 6;
                                char c1 = (char) (View.resolveSize(0, 0) + 10756);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 3);
                                method = MethodLookup.createMethod(i8, i9, c1, -1929568954, false, decodeString(b, b1, (byte) (b1 - 2)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        mapped[i5] = charValue;
                    }
                    cArr = mapped;
                }
                // Copies the slice of length i2 that starts at i1 into its own array; arraycopy
                // throws if the slice runs past the end of the source.
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i1, cArr2, 0, i2);
                // When bArr is given, each position is transformed together with the previous
                // output character, so the chain runs strictly left to right. A bArr entry of 1
                // selects one two-argument transform, and any other value selects the other.
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    cursor.value = 0;
                    // The chaining value for the first position is the null character.
                    char c = '\0';
                    while (cursor.value < i2) {
                        if (bArr[cursor.value] == 1) {
                            int index = cursor.value;
                            char c1 = cArr2[cursor.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodLookup.findCachedMethod(-712647920);
                                if (method == null) {
                                    int i5 = Gravity.getAbsoluteGravity(0, 0) + 484;
                                    int i6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c2 = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33512);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    method = MethodLookup.createMethod(i5, i6, c2, 1810480782, false, decodeString(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            cArr3[index] = charValue;
                        } else {
                            int index = cursor.value;
                            char c1 = cArr2[cursor.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object method = MethodLookup.findCachedMethod(2099920266);
                                if (method == null) {
                                    method = MethodLookup.createMethod((ViewConfiguration.getPressedStateDuration() >> 16) + 72,
                                            ImageFormat.getBitsPerPixel(0) + 7,
                                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18001),
                                            -1018800108, false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            cArr3[index] = charValue;
                        }
                        // The output character just produced becomes the second argument for the
                        // next position.
                        c = cArr3[cursor.value];
                        try {
                            // cursor.value is not incremented in this loop body, so progress
                            // depends on this call changing it through the shared IntHolder2
                            // passed as both arguments.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.findCachedMethod(541561906);
                            if (method == null) {
                                int i5 = 460 - (android.os.Process.myPid() >> 22);
                                int i6 = -16777210 - Color.rgb(0, 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c1 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54378);
                                byte b = (byte) -1;
                                byte b1 = (byte) -b;
                                method = MethodLookup.createMethod(i5, i6, c1, -1641287252, false, decodeString(b, b1, (byte) (b1 - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                    }
                    int i5 = decodeFlowCounter + 15;
                    decodeFlowState = i5 % 128;
                    cArr2 = cArr3;
                }
                // Rotates left by i4, moving the first i4 characters to the end; i4 must not
                // exceed i2. Example: with i2 = 5 and i4 = 2, abcde becomes cdeab.
                if (i4 > 0) {
                    int i5 = decodeFlowState + 125;
                    decodeFlowCounter = i5 % 128;
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr3, 0, i2);
                    int i7 = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr2, i7, i4);
                    System.arraycopy(cArr3, i4, cArr2, 0, i7);
                }
                // Reverses the array, so abc becomes cba; both parity branches build the same
                // empty target.
                if (z) {
                    int i5 = decodeFlowState + 83;
                    decodeFlowCounter = i5 % 128;
                    char[] cArr3;
                    int i6;
                    if (i5 % 2 == 0) {
                        cArr3 = new char[i2];
                        i6 = 0;
                    } else {
                        i6 = 0;
                        cArr3 = new char[i2];
                    }
                    while (true) {
                        cursor.value = i6;
                        if (cursor.value >= i2) {
                            break;
                        }
                        cArr3[cursor.value] = cArr2[i2 - cursor.value - 1];
                        i6 = cursor.value + 1;
                    }
                    cArr2 = cArr3;
                }
                // When i3 is positive and decodeFlowState + 89 is odd, each character is lowered
                // by iArr[2]; for example, 'd' with iArr[2] = 3 becomes 'a'.
                if (i3 > 0) {
                    int i5 = 0;
                    shift: while (true) {
                        cursor.value = i5;
                        while (cursor.value < i2) {
                            int i6 = decodeFlowState + 89;
                            decodeFlowCounter = i6 % 128;
                            if (i6 % 2 != 0) {
                                cArr2[cursor.value] = (char) (cArr2[cursor.value] - iArr[2]);
                                i5 = cursor.value + 1;
                                continue shift;
                            }
                            cArr2[cursor.value] = (char) (cArr2[cursor.value] * iArr[5]);
                            cursor.value = cursor.value;
                        }
                        break;
                    }
                }
                // The result is returned through objArr because the method itself returns void.
                objArr[0] = new String(cArr2);
                return;
            }
            // Reflective invocation wraps failures in InvocationTargetException, so the underlying
            // cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves this method undeclared through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a string of 1 - 2*i2 bytes. The first byte is 102 + 2*s, and each later byte
     * subtracts the next keyBytes entry, starting at index i + 5, from the previous byte. Example:
     * i2 = 0 yields a single byte and reads no table entry.
     */
    private static String decodeString(int i, short s, int i2) {
        byte[] bArr = keyBytes;
        int i3 = i + 4;
        int i4 = 102 + (2 * s);
        byte[] bArr2 = new byte[1 - (2 * i2)];
        int i5 = 0 - (i2 * 2);
        int i6 = 0;
        // Without a table, the starting value is lowered by i3 (that is, i + 4) before the first
        // byte is stored.
        if (bArr == null) {
            i4 = -i3 + i4;
            i6 = 0;
        }
        while (true) {
            i3++;
            bArr2[i6] = (byte) i4;
            if (i6 == i5) {
                // The String constructor that takes a high byte of 0 maps each byte to a char in
                // the range 0 to 255 without using a charset.
                return new String(bArr2, 0);
            }
            i6++;
            i4 = -bArr[i3] + i4;
        }
    }

    // Rethrows any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    static {
        // Runs once at class load; flowCounter starts at 0 and flowState at 1, which fixes the
        // parity of the first additions made by the public methods.
        keyBytes = new byte[0];
        xorKey = 145;
        decodeFlowState = 0;
        decodeFlowCounter = 1;
        flowCounter = 0;
        flowState = 1;
        encodedChars = new char[]{};
    }
}

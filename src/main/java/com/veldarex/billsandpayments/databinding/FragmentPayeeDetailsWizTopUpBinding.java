/*
 * Binds the views of the payee details top-up layout. inflate creates the layout and hands its
 * root to bind, which looks up four required children by id and wraps two of them in their own
 * bindings. When a child is missing, bind builds an error message from a string produced by
 * decryptString plus the missing resource name, and throws. decryptString maps each character
 * through a method looked up at run time, then may rotate and reverse the result. buildKeyName
 * supplies the names for those lookups, and sneakyThrow rethrows failures unchecked.
 */
package com.veldarex.billsandpayments.databinding;

import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddCardBinding;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public final class FragmentPayeeDetailsWizTopUpBinding implements ViewBinding {
    /**
     * Read by buildKeyName only when its count argument is nonzero; with the zero count every
     * caller passes, the loop returns before indexing the table.
     */
    private static final byte[] NAME_TABLE = {};
    /**
     * Passed alongside each character to the reflectively invoked mapping method in decryptString.
     */
    private static int charKey = -1215772646;
    public final ConstraintLayout clRoot;
    public final ComponentAddCardBinding componentAddCard;
    public final ComponentContinueButtonNoMarginsBinding componentContinue;
    public final MaterialButton delete;
    public final MaterialButton edit;
    /**
     * Same view object as clRoot, since bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    private FragmentPayeeDetailsWizTopUpBinding(ConstraintLayout rootView, ConstraintLayout clRoot, ComponentAddCardBinding componentAddCard, ComponentContinueButtonNoMarginsBinding componentContinue, MaterialButton delete, MaterialButton edit) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.componentAddCard = componentAddCard;
        this.componentContinue = componentContinue;
        this.delete = delete;
        this.edit = edit;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return getRootLayout();
    }

    public static FragmentPayeeDetailsWizTopUpBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so bind sees the same view
     * either way; attachToParent true requires a non-null viewGroup, or addView throws
     * NullPointerException.
     */
    public static FragmentPayeeDetailsWizTopUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_payee_details_wiz_top_up, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentPayeeDetailsWizTopUpBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is updated before each lookup so that, whichever check fails, it holds the missing id
        // for the error below.
        int i = R.id.component_add_card;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // The child is bound through its own binding class, which looks up that component's
            // inner views.
            ComponentAddCardBinding bind = ComponentAddCardBinding.bind(findChildViewById);
            i = R.id.component_continue;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                ComponentContinueButtonNoMarginsBinding bind2 = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById2);
                i = R.id.delete;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.edit;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton2 != null) {
                        // The binding is only built when all four children exist; root and clRoot
                        // are the same view.
                        return new FragmentPayeeDetailsWizTopUpBinding(constraintLayout, constraintLayout, bind, bind2, materialButton, materialButton2);
                    }
                }
            }
        }
        // i holds the id of the first child view that was not found
        String resourceName = view.getResources().getResourceName(i);
        Object[] result = new Object[1];
        // Fills result[0] with the message prefix; the arguments are computed from platform calls
        // and passed to decryptString unchanged.
        decryptString(AndroidCharacter.getMirror('0') + 92, new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 31, TextUtils.getOffsetAfter("", 0) + 20, false, result);
        String concat = ((String) result[0]).intern().concat(resourceName);
        // A missing child surfaces as NullPointerException whose message ends with the full
        // resource name of the first absent id, so a layout lacking only the edit button reports
        // the edit id's name.
        throw new NullPointerException(concat);
    }

    // Decodes an obfuscated character sequence and stores the resulting string in out[0].
    private static void decryptString(int offset, char[] encoded, int length, int rotation, boolean reverse, Object[] out) {
        // Each character goes through two reflective steps: a mapping call that replaces it, then
        // a call that receives the shared state holder.
        try {
            IntTriple state = new IntTriple();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                // offset shifts the raw character before the mapping call replaces it.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decoded[position];
                char mapped;
                try {
                    Object[] args = {(int) c, charKey};
                    // A non-null result from the keyed lookup is used directly; otherwise resolve
                    // builds the Method from the computed numbers, a name from buildKeyName and an
                    // (int, int) signature.
                    Object method = MethodLookup.getCached(590080652);
                    if (method == null) {
                        method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 448, TextUtils.indexOf("", "") + 6, (char) (59490 - MotionEvent.axisFromString("")), -1656254702, false, buildKeyName((byte) 0, (byte) 0, (byte) 0), new Class[]{int.class, int.class});
                    }
                    // The invoked method is static, given the null receiver, and its boxed
                    // Character result is unboxed into mapped.
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause surfaces the real failure instead of the wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decoded[position] = mapped;
                try {
                    Object[] args = {state, state};
                    // No statement in this loop increments state.index; the loop advances only if
                    // this call, which receives state twice, changes it.
                    Object method = MethodLookup.getCached(-490233314);
                    if (method == null) {
                        int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 508;
                        int second = 2 - TextUtils.indexOf("", '0', 0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char key = (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 22440);
                        method = MethodLookup.resolve(first, second, key, 1554761600, false, buildKeyName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // rotate the decoded characters left by the given amount
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            if (reverse) {
                // Writes the characters in reverse order into a new array, so 'cdeab' becomes
                // 'baedc'.
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[(length - state.index) - 1];
                    try {
                        Object[] args = {state, state};
                        // Same state-receiving call as in the decode loop, which again is the only
                        // thing that can move state.index.
                        Object method = MethodLookup.getCached(-490233314);
                        if (method == null) {
                            method = MethodLookup.resolve(507 - (byte) KeyEvent.getModifierMetaStateMask(), 3 - View.getDefaultSize(0, 0), (char) (TextUtils.getCapsMode("", 0, 0) + 22441), 1554761600, false, buildKeyName((byte) 0, (byte) 0, (byte) 1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                decoded = reversed;
            }
            // The single output slot lets this void method hand the string back to bind.
            out[0] = new String(decoded);
        } catch (Throwable th) {
            // Every failure, checked or not, leaves as the original throwable without being
            // declared.
            throw sneakyThrow(th);
        }
    }

    // Builds a short method name from NAME_TABLE.
    private static String buildKeyName(int step, short count, int base) {
        // Fills result bytes starting from 99 minus base and, while index has not reached last,
        // subtracts successive table entries. With count 0, as every caller passes, result has one
        // byte and the loop returns right after writing it.
        byte[] table = NAME_TABLE;
        int value = 99 - base;
        int doubled = count * 2;
        int position = 3 - step * 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // The null branch recomputes value from position and last; NAME_TABLE is a non-null array,
        // so the else branch is taken.
        if (table == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte 0 constructor turns each byte into a char whose high byte is zero.
                return new String(result, 0);
            }
            position++;
            index++;
            value += -table[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...), and the method never returns
        // normally.
        throw (T) thrown;
    }
}

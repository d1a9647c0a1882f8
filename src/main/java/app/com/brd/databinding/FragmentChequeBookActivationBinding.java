/*
 * Binds the views of the cheque-book activation layout to typed fields so callers reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, which looks up
 * each required child in a fixed order and wraps included layouts in their own bindings. The
 * object is built only when every lookup succeeds. Otherwise bind keeps the id of the first failed
 * lookup, builds a message prefix through decryptString and throws a NullPointerException ending
 * with that resource's name. decryptString and decodeString share the static key fields and the
 * byte table, and call methods fetched through MethodLookup.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.LayoutAccountSelectionNewBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public final class FragmentChequeBookActivationBinding implements ViewBinding {
    public final ComponentContinueButtonBinding componentBtnNext;

    public final ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumberFirstLeaf;

    public final ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumberLastLeaf;

    public final Group group;

    /**
     * Private, and exposed only through getRoot; slRoot holds the same ScrollView instance.
     */
    private final ScrollView rootView;

    public final ScrollView slRoot;

    public final TextView selectAccount;

    public final LayoutAccountSelectionNewBinding selectAccountComponent;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private FragmentChequeBookActivationBinding(ScrollView rootView,
                                                ComponentContinueButtonBinding componentBtnNext,
                                                ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumberFirstLeaf,
                                                ComponentMaterialTextInputLayoutBinding componentEdittextChequeNumberLastLeaf,
                                                Group group, TextView selectAccount,
                                                LayoutAccountSelectionNewBinding selectAccountComponent,
                                                ScrollView slRoot) {
        this.rootView = rootView;
        this.componentBtnNext = componentBtnNext;
        this.componentEdittextChequeNumberFirstLeaf = componentEdittextChequeNumberFirstLeaf;
        this.componentEdittextChequeNumberLastLeaf = componentEdittextChequeNumberLastLeaf;
        this.group = group;
        this.selectAccount = selectAccount;
        this.selectAccountComponent = selectAccountComponent;
        this.slRoot = slRoot;
    }

    public static FragmentChequeBookActivationBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, is returned and bound;
        // the parent still supplies layout params. When attachToParent is true the parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cheque_book_activation, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChequeBookActivationBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentChequeBookActivationBinding bind(View rootView) {
        // Each step overwrites id before its search, so after a failed lookup id names the missing
        // view. For example, if the next button is found but the first-leaf field is not, id holds
        // component_edittext_cheque_number_first_leaf when control reaches the throw.
        int id;
        id = R.id.component_btn_next;
        View componentBtnNext = ViewBindings.findChildViewById(rootView, R.id.component_btn_next);
        if (componentBtnNext != null) {
            // Included layouts are bound through their own binding class rather than kept as plain
            // views.
            ComponentContinueButtonBinding binding_componentBtnNext = ComponentContinueButtonBinding.bind(componentBtnNext);

            id = R.id.component_edittext_cheque_number_first_leaf;
            View componentEdittextChequeNumberFirstLeaf = ViewBindings.findChildViewById(rootView, R.id.component_edittext_cheque_number_first_leaf);
            if (componentEdittextChequeNumberFirstLeaf != null) {
                ComponentMaterialTextInputLayoutBinding binding_componentEdittextChequeNumberFirstLeaf = ComponentMaterialTextInputLayoutBinding.bind(componentEdittextChequeNumberFirstLeaf);

                id = R.id.component_edittext_cheque_number_last_leaf;
                View componentEdittextChequeNumberLastLeaf = ViewBindings.findChildViewById(rootView, R.id.component_edittext_cheque_number_last_leaf);
                if (componentEdittextChequeNumberLastLeaf != null) {
                    ComponentMaterialTextInputLayoutBinding binding_componentEdittextChequeNumberLastLeaf = ComponentMaterialTextInputLayoutBinding.bind(componentEdittextChequeNumberLastLeaf);

                    id = R.id.group;
                    Group group = ViewBindings.findChildViewById(rootView, R.id.group);
                    if (group != null) {
                        id = R.id.select_account;
                        TextView selectAccount = ViewBindings.findChildViewById(rootView, R.id.select_account);
                        if (selectAccount != null) {
                            id = R.id.select_account_component;
                            View selectAccountComponent = ViewBindings.findChildViewById(rootView, R.id.select_account_component);
                            if (selectAccountComponent != null) {
                                LayoutAccountSelectionNewBinding binding_selectAccountComponent = LayoutAccountSelectionNewBinding.bind(selectAccountComponent);

                                // The root itself is used as slRoot; a root that is not a
                                // ScrollView fails this cast with a ClassCastException.
                                ScrollView slRoot = (ScrollView) rootView;

                                return new FragmentChequeBookActivationBinding((ScrollView) rootView, binding_componentBtnNext, binding_componentEdittextChequeNumberFirstLeaf, binding_componentEdittextChequeNumberLastLeaf, group, selectAccount, binding_selectAccountComponent, slRoot);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id that failed.
        String resourceName = rootView.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] resultHolder = new Object[1];
        // The first argument is the sign of the zoom-controls timeout plus 30. A positive timeout
        // gives 31, zero gives 30 and a negative one gives 29. That value becomes the length of
        // the returned string.
        decryptString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30, new char[]{}, resultHolder);
        // The decoded text is interned and then joined with the resource name to form the
        // exception message.
        throw new NullPointerException(((String) resultHolder[0]).intern().concat(resourceName));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    // Runs each pair of chars through sixteen rounds of a reflectively loaded function.
    private static void decryptString(int decodeStringLength, char[] message, Object[] resultHolder) {
        // Any throwable from the loop or the reflective calls is rethrown unchecked through
        // sneakyThrow.
        try {
            // The read position lives in a CounterHolder because the reflective advance call moves
            // it; this loop never increments it directly.
            final CounterHolder counter = new CounterHolder();
            char[] decrypted = new char[message.length];
            counter.index = 0;
            char[] origententalBinData = new char[2];
            // Two chars are taken per pass, so message needs an even length; an odd length reads
            // past the end and throws.
            while ((counter.index < message.length)) {
                origententalBinData[0] = message[counter.index];
                origententalBinData[1] = message[(counter.index + 1)];
                // Running per-pair value that starts at 58224 and drops by 40503 after each of the
                // sixteen rounds.
                int resetValueMakerData = 58224;
                int rotorIndex = 0;
                try {
                    while (true) {
                        if ((rotorIndex < 0x10)) {
                            // findMethod returns a cached Method or null; on null loadMethod
                            // builds it. Both rounds use the same key, so they call the same
                            // method.
                            Object firstRound = MethodLookup.findMethod(-1840227751);
                            if (firstRound == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                firstRound = MethodLookup.loadMethod((ViewConfiguration.getJumpTapTimeout() >> 16) + 392,
                                        11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (TextUtils.indexOf("", "") + 52783), 742145991, false,
                                        decodeString((byte) 0, (byte) 0, (byte) 1),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // The arguments are the half being updated and the other half plus the
                            // running value. That sum is XORed with the other half shifted left
                            // four plus a char derived from xorKeyB. Then come the other half
                            // shifted right five and xorKeyD. Java precedence makes this (a + b) ^
                            // (c + d).
                            origententalBinData[1] = (Character) ((Method) firstRound).invoke(null, new Object[]{ (int) origententalBinData[1], origententalBinData[0] + resetValueMakerData ^ (origententalBinData[0] << 4) + (char) (int) (FragmentChequeBookActivationBinding.xorKeyB ^ 0x6ca76092893fc2dL), origententalBinData[0] >>> 5, (int) FragmentChequeBookActivationBinding.xorKeyD});
                            Object secondRound = MethodLookup.findMethod(-1840227751);
                            if (secondRound == null) {
                                secondRound = MethodLookup.loadMethod(View.resolveSizeAndState(0, 0, 0) + 392,
                                        -16777206 - Color.rgb(0, 0, 0),
                                        (char) (52783 - View.combineMeasuredStates(0, 0)), 742145991, false,
                                        decodeString((byte) 0, (byte) 0, (byte) 1),
                                        new Class[]{int.class, int.class, int.class, int.class});
                            }
                            // Mirrors the first round on the other half, using xorKeyA and xorKeyC
                            // and the freshly updated second char.
                            origententalBinData[0] = (Character) ((Method) secondRound).invoke(null, new Object[]{ (int) origententalBinData[0], origententalBinData[1] + resetValueMakerData ^ (origententalBinData[1] << 4) + (char) (int) (FragmentChequeBookActivationBinding.xorKeyA ^ 0x6ca76092893fc2dL), origententalBinData[1] >>> 5, (int) FragmentChequeBookActivationBinding.xorKeyC});
                            // After the first round this gives 58224 - 40503 = 17721. The value
                            // keeps falling below zero in later rounds, which int arithmetic
                            // allows.
                            resetValueMakerData -= 40503;
                            rotorIndex = (++rotorIndex);
                        } else {
                            // After round sixteen the pair is stored at the current position.
                            // advance must then move counter.index forward, or the outer loop
                            // never ends.
                            decrypted[counter.index] = origententalBinData[0];
                            decrypted[(counter.index + 1)] = origententalBinData[1];
                            Object advance = MethodLookup.findMethod(874239138);
                            if (advance == null) {
                                advance = MethodLookup.loadMethod(MotionEvent.axisFromString("") + 409,
                                        6 - TextUtils.getOffsetBefore("", 0),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)), -1971867332, false,
                                        decodeString((byte) 0, (byte) 0, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, new Object[]{ counter, counter });
                            break;
                        }
                    }
                } catch (Throwable failure) {
                    // Reflective calls wrap errors in InvocationTargetException. Unwrapping the
                    // cause rethrows the real error, and a throwable with no cause is rethrown as
                    // is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first decodeStringLength chars are kept. A length beyond the decrypted
            // array makes the String constructor throw, and that error goes out through
            // sneakyThrow.
            resultHolder[0] = new String(decrypted, 0, decodeStringLength);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped. The
        // declared RuntimeException return type lets callers write throw, and nothing is ever
        // returned.
        throw (T) thrown;
    }

    /**
     * decodeString reads this table as successive additions to a running byte value.
     */
    private static final byte[] encodedData = {
    };

    private static final int KEY_SEED = 22;

    private static int stateCounter = 0;

    private static int altCounterA = 0;

    private static int altCounterB = 1;

    private static int stateIndex = 1;

    /**
     * The four keys feed the round arguments: A and B are XORed with a long constant and narrowed
     * to char, while C and D are passed as ints. They are not final, so changing one changes every
     * later result.
     */
    private static char xorKeyA = '\u5dd2';

    private static char xorKeyC = '\ub087';

    private static char xorKeyB = '\u7ec0';

    private static char xorKeyD = '\u89f7';

    // Builds a lookup key from the encoded byte table.
    private static String decodeString(byte startValue, byte decodedListIndex,
                                       short packedString) {
        byte[] data = encodedData;
        // startValue picks the first table entry read, decodedListIndex sets the output length as
        // twice its value plus one, and packedString sets the first byte. For (0, 0, 1) that gives
        // start 4, one output byte and value 118.
        int decodedByte = 4 - startValue * 4;
        int lastIndex = decodedListIndex * 2;
        int value = 121 - packedString * 3;
        byte[] resultantStringByteArray = new byte[lastIndex + 1];
        int decodedByteIndex;
        // A null table shifts the first value by lastIndex and skips one entry; with the table
        // declared above this branch does not run.
        if (data == null) {
            decodedByteIndex = 0;
            value += lastIndex;
            decodedByte++;
        } else {
            decodedByteIndex = 0;
        }
        while (true) {
            resultantStringByteArray[decodedByteIndex] = (byte) value;
            // When lastIndex is 0 the loop returns after writing the first byte, before reading
            // the table at all.
            if (decodedByteIndex == lastIndex) {
                // This constructor sets each char's high byte to 0 and its low byte from the
                // array, so every byte maps to one char.
                return new String(resultantStringByteArray, 0);
            }
            decodedByteIndex++;
            value += data[decodedByte];
            decodedByte++;
        }
    }
}

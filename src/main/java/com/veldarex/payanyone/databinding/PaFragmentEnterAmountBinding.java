/*
 * Binds the views of the pa_fragment_enter_amount layout. inflate turns the layout resource into a
 * view tree. bind looks up the amount field, the balance and currency text views, the
 * continue-button include and the amount row by id, and hands them to the private constructor;
 * getRoot exposes the top ConstraintLayout. When a required child is missing, bind throws a
 * NullPointerException whose message is a prefix from decodeString followed by the missing view's
 * resource name. decodeString builds that prefix from the static alphabet and mask, calling helper
 * methods found through MethodLookup, and rethrow lets checked failures escape without a throws
 * clause.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

public final class PaFragmentEnterAmountBinding implements ViewBinding {
    private static final int decodeKey;
    /**
     * Byte table that decodeBytes walks as a chain of deltas; the static block sets it.
     */
    private static final byte[] encodedData;
    private static int stepOffset;
    private static int stepSize;
    private static int counterA;
    /**
     * Character grid that decodeString maps char by char and then indexes as row * width + column.
     */
    private static char[] alphabet;
    private static int counterB;
    /**
     * Passed through a resolved helper to get the grid width that decodeString uses.
     */
    private static char xorMask;
    /**
     * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
     * layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText amount;
    @NonNull
    public final AppCompatTextView availableBalance;
    @NonNull
    public final AppCompatTextView ccy;
    /**
     * Binding of the included continue-button layout rather than a plain view, built by
     * ComponentContinueButtonBinding.bind from the view found under component_proceed_to_pay.
     */
    @NonNull
    public final ComponentContinueButtonBinding componentProceedToPay;
    @NonNull
    public final LinearLayout lAmount;

    @Override
    @NonNull
    public final View getRoot() {
        int internalNext1 = counterB + 71;
        counterA = internalNext1 % 128;
        ConstraintLayout innerRootView = getRootLayout();
        int internalNext2 = counterB + 95;
        counterA = internalNext2 % 128;
        return innerRootView;
    }

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private PaFragmentEnterAmountBinding(@NonNull ConstraintLayout innerRootView,
                                         @NonNull TextInputEditText pamount,
                                         @NonNull AppCompatTextView pavailableBalance,
                                         @NonNull AppCompatTextView pccy,
                                         @NonNull ComponentContinueButtonBinding pcomponentProceedToPay,
                                         @NonNull LinearLayout plAmount) {
        this.rootView = innerRootView;
        this.amount = pamount;
        this.availableBalance = pavailableBalance;
        this.ccy = pccy;
        this.componentProceedToPay = pcomponentProceedToPay;
        this.lAmount = plAmount;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        int internalNext = counterB;
        int next1 = internalNext + 45;
        counterA = next1 % 128;
        ConstraintLayout res = this.rootView;
        int next2 = internalNext + 5;
        counterA = next2 % 128;
        return res;
    }

    @NonNull
    public static PaFragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
        int next1 = counterA + 39;
        counterB = next1 % 128;
        PaFragmentEnterAmountBinding binding = inflate(inflater, null, false);
        int next2 = counterB + 83;
        counterA = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static PaFragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. The root is
        // added by hand below only when attachToParent is set, and parent must then be non-null
        // because addView is called on it.
        View output = inflater.inflate(R.layout.pa_fragment_enter_amount, parent, false);
        if (attachToParent) {
            int next1 = counterB + 67;
            counterA = next1 % 128;
            parent.addView(output);
            int next2 = counterB + 79;
            counterA = next2 % 128;
        }
        // bind sees the fresh root in both cases, so a layout missing any bound id fails here.
        return bind(output);
    }

    @NonNull
    public static PaFragmentEnterAmountBinding bind(@NonNull View rv) {
        // The five children are looked up one after another, each only after the previous one was
        // found. amountTempResult holds the id of the latest lookup, so at the throw it names the
        // first id that was missing. For example, if amount and availableBalance exist but ccy
        // does not, it stops at R.id.ccy and the message names that resource.
        int amountTempResult = R.id.amount;
        TextInputEditText amountTemp = ViewBindings.findChildViewById(rv, amountTempResult);
        if (amountTemp != null) {
            amountTempResult = R.id.availableBalance;
            AppCompatTextView availableBalanceTemp =
                ViewBindings.findChildViewById(rv, amountTempResult);
            if (availableBalanceTemp != null) {
                int next1 = counterB + 73;
                counterA = next1 % 128;
                amountTempResult = R.id.ccy;
                AppCompatTextView ccyTemp = ViewBindings.findChildViewById(rv,
                    amountTempResult);
                if (ccyTemp != null) {
                    amountTempResult = R.id.component_proceed_to_pay;
                    View componentProceedToPayTemp =
                        ViewBindings.findChildViewById(rv, amountTempResult);
                    if (componentProceedToPayTemp != null) {
                        // The include's root view goes to the nested binding. If that layout's own
                        // children are missing, its bind throws before the check on l_amount runs.
                        ComponentContinueButtonBinding componentProceedToPayTemp2 =
                            ComponentContinueButtonBinding.bind(componentProceedToPayTemp);
                        amountTempResult = R.id.l_amount;
                        LinearLayout lAmountTemp =
                            ViewBindings.findChildViewById(rv, amountTempResult);
                        if (lAmountTemp != null) {
                            PaFragmentEnterAmountBinding output =
                                new PaFragmentEnterAmountBinding((ConstraintLayout) rv,
                                    amountTemp, availableBalanceTemp, ccyTemp,
                                    componentProceedToPayTemp2, lAmountTemp);
                            int next2 = counterA + 5;
                            counterB = next2 % 128;
                            if (next2 % 2 == 0) {
                                int otherBinary = 77 / 0;
                            }
                            return output;
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String concatOp = rv.getResources().getResourceName(amountTempResult);
        char[] encoded = {};
        int length = -16777185 - Color.rgb(0, 0, 0);
        byte key = (byte) (78 - ImageFormat.getBitsPerPixel(0));
        Object[] result = new Object[1];
        // decodeString writes the message prefix into result[0]; intern then returns the shared
        // copy of that string.
        decodeString(encoded, length, key, result);
        String message = ((String) result[0]).intern().concat(concatOp);
        // NullPointerException matches the null that findChildViewById returned for the missing
        // view.
        throw new NullPointerException(message);
    }

    static {
        // Sets the tables and counters that decodeString and decodeBytes read. It runs before any
        // static method, so both see these values on their first call.
        encodedData = new byte[] {  };
        decodeKey = 208;
        stepOffset = 0;
        stepSize = 1;
        counterA = 0;
        counterB = 1;
        alphabet = new char[] {  };
        xorMask = '\u0cf3';
    }

    // Decodes an obfuscated string into outputData[0]; the helper methods are resolved reflectively.
    private static void decodeString(char[] data,
                                    int decodeLen,
                                    byte decodeKey,
                                    Object[] outputData) {
        // Every failure, including those caught into failure, ends in rethrow, so callers see the
        // original throwable type even though this method declares none.
        try {
            ParsedFields parsed = new ParsedFields();
            // The alphabet is copied into a new array with each char passed through the helper, so
            // the static field is left unchanged. A null alphabet skips this step.
            char[] mAlphabet = alphabet;
            Throwable failure;
            decode: {
                if (mAlphabet != null) {
                    int areaSize = mAlphabet.length;
                    char[] newOne = new char[areaSize];
                    for (int alIndex = 0; alIndex < areaSize; alIndex++) {
                        int next = stepSize + 9;
                        stepOffset = next % 128;
                        char source = mAlphabet[alIndex];
                        char mChar;
                        try {
                            Object[] args = {(int) source};
                            // findCached returns a Method already resolved under this id. Only on
                            // a miss does resolve build it from the lookup arguments and a name
                            // from decodeBytes.
                            Object method = MethodLookup.findCached(1367257159);
                            if (method == null) {
                                int lookupOffset = 320 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int lookupLength = 6 - KeyEvent.getDeadChar(0, 0);
                                char lookupSeed = (char) (3212 - TextUtils.lastIndexOf("", '0', 0));
                                byte step3 = (byte) -1;
                                byte step4 = (byte) -step3;
                                method = MethodLookup.resolve(lookupOffset, lookupLength, lookupSeed, -283978279,
                                        false, decodeBytes(step3, step4, (byte) (step4 - 1)),
                                        new Class[]{int.class});
                            }
                            // The helper is static, hence the null receiver; its Character result
                            // is unboxed.
                            mChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Breaking out of the labelled block skips building the string and
                            // jumps to the failure handling after it.
                            break decode;
                        }
                        newOne[alIndex] = mChar;
                    }
                    mAlphabet = newOne;
                }

                char mask = xorMask;
                char decodeHalfLen;
                try {
                    // The same helper id turns xorMask into decodeHalfLen, the grid width; every
                    // later grid index is row * decodeHalfLen + column.
                    Object[] args = {(int) mask};
                    Object method = MethodLookup.findCached(1367257159);
                    if (method == null) {
                        int lookupOffset = 320 - TextUtils.getOffsetAfter("", 0);
                        int lookupLength = AndroidCharacter.getMirror('0') - 42;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char lookupSeed = (char) ((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 3212);
                        byte step3 = (byte) -1;
                        byte step4 = (byte) -step3;
                        method = MethodLookup.resolve(lookupOffset, lookupLength, lookupSeed, -283978279, false,
                                decodeBytes(step3, step4, (byte) (step4 - 1)),
                                new Class[]{int.class});
                    }
                    decodeHalfLen = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                char[] newDecodeData = new char[decodeLen];
                int pairLength;
                // For an odd length the last char has no partner, so it is shifted back by
                // decodeKey alone and pairing stops one short. With decodeLen 5, index 4 is
                // handled here and pairs start at 0 and 2.
                if (decodeLen % 2 != 0) {
                    pairLength = decodeLen - 1;
                    newDecodeData[pairLength] = (char) (data[pairLength] - decodeKey);
                } else {
                    pairLength = decodeLen;
                }

                // Chars are handled two at a time. parsed carries the pair, the current index and
                // the row and column fields between the helper calls and the cases below.
                if (pairLength > 1) {
                    parsed.index = 0;
                    while (parsed.index < pairLength) {
                        parsed.charA = data[parsed.index];
                        parsed.charB = data[parsed.index + 1];
                        // When both chars of a pair are equal, the grid is bypassed and the pair
                        // is shifted by decodeKey instead.
                        if (parsed.charA == parsed.charB) {
                            int next = stepSize + 79;
                            stepOffset = next % 128;
                            if (next % 2 != 0) {
                                newDecodeData[parsed.index] = (char) (parsed.charA - decodeKey);
                                newDecodeData[parsed.index] = (char) (parsed.charB + decodeKey);
                            } else {
                                newDecodeData[parsed.index] = (char) (parsed.charA - decodeKey);
                                newDecodeData[parsed.index + 1] = (char) (parsed.charB - decodeKey);
                            }
                        } else {
                            int position;
                            try {
                                // The 13 arguments repeat parsed and the grid width in the order
                                // of the helper's parameter types. Its Integer result is compared
                                // with parsed.first, and the branches below read parsed.first,
                                // second, rowA and rowB.
                                Object[] args = new Object[13];
                                args[12] = parsed;
                                args[11] = (int) decodeHalfLen;
                                args[10] = parsed;
                                args[9] = parsed;
                                args[8] = (int) decodeHalfLen;
                                args[7] = parsed;
                                args[6] = parsed;
                                args[5] = (int) decodeHalfLen;
                                args[4] = parsed;
                                args[3] = parsed;
                                args[2] = (int) decodeHalfLen;
                                args[1] = parsed;
                                args[0] = parsed;
                                Object method = MethodLookup.findCached(-171403031);
                                if (method == null) {
                                    int lookupOffset = KeyEvent.normalizeMetaState(0) + 112;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int lookupLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                                    char lookupSeed = (char) TextUtils.indexOf("", "", 0);
                                    byte step3 = (byte) -1;
                                    byte step4 = (byte) (step3 + 4);
                                    method = MethodLookup.resolve(lookupOffset, lookupLength, lookupSeed, 1269103991,
                                            false, decodeBytes(step3, step4, (byte) (step4 - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflective calls wrap the helper's exception in
                                // InvocationTargetException, so the cause is thrown when there is
                                // one.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Three cases pick the output pair: a position equal to parsed.first,
                            // a shared row, or neither.
                            if (position == parsed.first) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = parsed;
                                    args[9] = (int) decodeHalfLen;
                                    args[8] = parsed;
                                    args[7] = (int) decodeHalfLen;
                                    args[6] = (int) decodeHalfLen;
                                    args[5] = parsed;
                                    args[4] = parsed;
                                    args[3] = (int) decodeHalfLen;
                                    args[2] = (int) decodeHalfLen;
                                    args[1] = parsed;
                                    args[0] = parsed;
                                    Object method = MethodLookup.findCached(-269196218);
                                    if (method == null) {
                                        int lookupOffset = 302 - (ViewConfiguration.getTouchSlop() >> 8);
                                        int lookupLength = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                                        char lookupSeed = (char) (17105 - TextUtils.lastIndexOf("", '0', 0));
                                        byte step3 = (byte) -1;
                                        byte step4 = (byte) (step3 + 1);
                                        method = MethodLookup.resolve(lookupOffset, lookupLength, lookupSeed,
                                                1368916440, false, decodeBytes(step3, step4, (byte) step4),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The second char keeps column first at row rowB, so with width 5,
                                // rowB 2 and first 3 it reads mAlphabet[13].
                                int secondIndex = parsed.rowB * decodeHalfLen + parsed.first;
                                newDecodeData[parsed.index] = mAlphabet[firstIndex];
                                newDecodeData[parsed.index + 1] = mAlphabet[secondIndex];
                            } else if (parsed.rowA == parsed.rowB) {
                                // In a shared row both columns move one step left with wraparound.
                                // Adding decodeHalfLen - 1 instead of subtracting 1 keeps the
                                // value non-negative, so with width 5 column 0 becomes (0 + 4) % 5
                                // = 4 and column 3 becomes 2.
                                parsed.second = (parsed.second + decodeHalfLen - 1) % decodeHalfLen;
                                parsed.first = (char) ((parsed.first + decodeHalfLen - 1) % decodeHalfLen);
                                int row1 = parsed.rowA * decodeHalfLen + parsed.second;
                                int row2 = parsed.rowB * decodeHalfLen + parsed.first;
                                newDecodeData[parsed.index] = mAlphabet[row1];
                                newDecodeData[parsed.index + 1] = mAlphabet[row2];
                            } else {
                                // Each char is read at its own row with the column held in first
                                // or second. With width 5, rowA 1 and first 4, the first char
                                // reads mAlphabet[9].
                                int row1 = parsed.rowA * decodeHalfLen + parsed.first;
                                int row2 = parsed.rowB * decodeHalfLen + parsed.second;
                                newDecodeData[parsed.index] = mAlphabet[row1];
                                newDecodeData[parsed.index + 1] = mAlphabet[row2];
                                int next = stepSize + 23;
                                stepOffset = next % 128;
                            }
                        }
                        // Moves past both chars of the pair.
                        parsed.index += 2;
                    }
                }

                // As the last step, every char, including an unpaired last one, is XORed with one
                // fixed value.
                for (int xorIndex = 0; xorIndex < decodeLen; xorIndex++) {
                    newDecodeData[xorIndex] ^= 0x359a;
                }

                // The result leaves through outputData[0] rather than a return value.
                outputData[0] = new String(newDecodeData);
                return;
            }
            // Reached only through break decode; the helper's wrapped exception is unwrapped
            // before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword lets the compiler treat this path as
            // ending.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the encoded byte table.
    private static String decodeBytes(short decodeOffest,
                                      byte leftCounter,
                                      byte decodeLen) {
        // Each output byte is the previous value plus the next delta from encodedData, starting
        // from 120 - leftCounter. The array holds 1 - 2 * decodeLen bytes, so decodeLen must be 0
        // or negative or the allocation fails.
        byte[] data = encodedData;
        int doubled = decodeLen * 2;
        int sourceIndex = decodeOffest + 4;
        int value = 120 - leftCounter;
        byte[] targetData = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int index;
        // With no table, the starting value also takes in sourceIndex.
        if (data == null) {
            index = 0;
            value = sourceIndex + value;
        } else {
            index = 0;
        }
        // Each pass stores a byte, stops once index reaches lastIndex and only then reads the next
        // delta. With decodeLen 0, one byte is stored and encodedData is never read.
        while (true) {
            sourceIndex++;
            targetData[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // The hibyte String constructor sets each char's high byte to 0, so each char is
                // its byte read as unsigned.
                return new String(targetData, 0);
            }
            byte delta = data[sourceIndex];
            index = nextIndex;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. T is inferred as
        // RuntimeException at the call site, which lets checked exceptions pass without a throws
        // clause.
        throw (T) thrown;
    }
}

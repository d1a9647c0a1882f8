/*
 * Holds typed references to the views of the mobile-number sign-up layout, and creates them either
 * by inflating that layout or by binding a view that is already inflated. inflate hands off to
 * bind, which looks up each child by id in a fixed order and builds an instance only when every
 * lookup succeeds. The first missing id ends the lookups, and its resource name goes into a
 * NullPointerException message. That message's prefix is rebuilt at run time by decryptChars,
 * which gets its character decoder and pair helpers by reflection, using names from
 * decodeMemberName. The static counters stateA/stateB and counterC/counterD are shared by every
 * call; the methods advance them and use their parity to choose between branches.
 */
package com.veldarex.signup.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.signup.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import reflect.PairCursor;

/**
 * Only bind calls the private constructor, and only after every lookup returned non-null, so each
 * instance holds five child views plus the root they were found under.
 */
public final class FragmentSignUpEcInputMobileBinding implements ViewBinding {
    /**
     * Byte source for decodeMemberName; every call shown passes zero for both shorts, so no
     * element of it is read.
     */
    private static final byte[] encodedBytes = {   };
    private static final int encodedLength = 74;
    /**
     * counterC and counterD are advanced only inside decryptChars. Each step adds a constant and
     * keeps the result in 0..127 with % 128, and the parity of the sum picks a branch.
     */
    private static int counterC = 0;
    private static int counterD = 1;
    /**
     * stateA and stateB play the same role for the binding methods: each method reads one of them
     * and stores the reduced sum into the other, so calls in any order keep changing both.
     */
    private static int stateA = 0;
    private static int stateB = 0x01;
    /**
     * Encoded character grid; decryptChars decodes every entry into a fresh array and indexes it
     * as rows of key entries each.
     */
    private static char[] charTable = new char[] {   };
    /**
     * Encoded grid width, decoded by decryptChars through the same reflective method as the grid
     * entries.
     */
    private static char keyChar = '\u0cf3';
    /**
     * Kept private and exposed only through getRootLayout and getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Binding of the included continue-button component, built by
     * ComponentContinueButtonBinding.bind on the child found under R.id.component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;
    public final TextInputLayout mobile;
    public final TextInputEditText mobileField;
    public final AppCompatTextView termsAndConditions;
    public final AppCompatTextView tvBySigningUp;
    private FragmentSignUpEcInputMobileBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentContinue, TextInputLayout mobile,
            TextInputEditText mobileField, AppCompatTextView termsAndConditions,
            AppCompatTextView tvBySigningUp) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.mobile = mobile;
        this.mobileField = mobileField;
        this.termsAndConditions = termsAndConditions;
        this.tvBySigningUp = tvBySigningUp;
    }

    public final ConstraintLayout getRootLayout() {
        // Worked trace: with stateB at its initial 1, step is 56 and stateA becomes 56. The even
        // step skips the throw, and stateB ends as 83 % 128 = 83.
        int step = stateB + 55;
        int next = step % 128;
        stateA = next;
        if (step % 2 != 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        next += 27;
        stateB = next % 128;
        return root;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout as getRootLayout, after
     * advancing both counters.
     */
    @Override   public final View getRoot() {
        int step = stateA + 87;
        stateB = step % 128;
        ConstraintLayout root = getRootLayout();
        int next = stateB + 1;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 71 / 0;
        }
        return root;
    }

    public static FragmentSignUpEcInputMobileBinding inflate(LayoutInflater layoutInflater) {
        // Delegates to the three-argument overload with a null parent, after storing the reduced
        // step in stateA.
        int step = stateB + 23;
        stateA = step % 128;
        return inflate(layoutInflater, null, step % 2 != 0);
    }

    public static FragmentSignUpEcInputMobileBinding inflate(LayoutInflater layoutInflater,
            ViewGroup parent, boolean attachToParent) {
        int step = stateB + 101;
        stateA = step % 128;
        View root;
        // The parity of step decides whether LayoutInflater.inflate is told to attach to parent
        // itself; in both branches a false attachToParent returns straight from bind without
        // touching parent.
        if (step % 2 != 0) {
            root = layoutInflater.inflate(R.layout.fragment_sign_up_ec_input_mobile, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            // Inflated without attaching, so root is the layout's own top view, which bind later
            // casts to ConstraintLayout.
            root = layoutInflater.inflate(R.layout.fragment_sign_up_ec_input_mobile, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here.
        parent.addView(root);
        int next = stateA + 101;
        stateB = next % 128;
        return bind(root);
    }

    public static FragmentSignUpEcInputMobileBinding bind(View rootView) {
        // i2 always holds the id of the view currently being looked up, so when a lookup fails,
        // the code after the labeled block reports exactly that id.
        int i2 = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(rootView, i2);
        // Any null lookup either breaks out of this block or falls to its end and lands on the
        // error path below; only the complete path returns a binding.
        missingView: {
            if (findChildViewById != null) {
                int i3 = stateA + 13;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    ComponentContinueButtonBinding.bind(findChildViewById);
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.mobile);
                    throw null;
                }
                // The included component is bound before the remaining lookups, so anything thrown
                // inside ComponentContinueButtonBinding.bind surfaces before any later id is
                // checked.
                ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
                i2 = R.id.mobile;
                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i2);
                if (textInputLayout2 != null) {
                    i2 = R.id.mobileField;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i2);
                    if (textInputEditText != null) {
                        i2 = R.id.termsAndConditions;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i2);
                        if (appCompatTextView != null) {
                            int i6 = stateB + 71;
                            stateA = i6 % 128;
                            AppCompatTextView appCompatTextView2;
                            if (i6 % 2 != 0) {
                                i2 = R.id.tvBySigningUp;
                                appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i2);
                                int i7 = 74 / 0;
                                if (appCompatTextView2 == null) {
                                    break missingView;
                                }
                            } else {
                                // A null tvBySigningUp breaks out to the error path with i2
                                // already set to its id.
                                i2 = R.id.tvBySigningUp;
                                appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i2);
                                if (appCompatTextView2 == null) {
                                    break missingView;
                                }
                            }
                            // Lookup order is component_continue, mobile, mobileField,
                            // termsAndConditions, tvBySigningUp; the cast assumes the layout's top
                            // view is a ConstraintLayout.
                            return new FragmentSignUpEcInputMobileBinding((ConstraintLayout) rootView, bind, textInputLayout2, textInputEditText, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id, which
        // becomes the tail of the exception message.
        String resourceName = rootView.getResources().getResourceName(i2);
        char[] cArr = {   };
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The nested ternary reduces the converted value to its sign, -1, 0 or 1, so length comes
        // out as 32, 31 or 30.
        int length = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        // Process thread priorities run from -20 to 19, so adding 20 gives 0..39, the shift by six
        // yields 0, and the key byte comes out as 25.
        byte key = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 25);
        Object[] result = new Object[1];
        // decryptChars writes its output into result[0] instead of returning it; intern then
        // yields the canonical copy of that string.
        decryptChars(cArr, length, key, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        // Callers get no binding at all when any child is missing; the exception carries the
        // decoded prefix followed by the id name.
        throw new NullPointerException(message);
    }

    // Decodes an encrypted message into resultHolder[0].
    private static void decryptChars(char[] encryptedChars, int length, byte decryptionKeyIndex, Object[] resultHolder) {
        // Runs in three stages that share one PairCursor: decode the grid and its width, map each
        // pair of input characters through the grid, then XOR the output characters. Failures from
        // the reflective calls are unwrapped to their cause when one is present and thrown from
        // inside the try, so they reach the outer catch and pass unchanged through rethrow.
        try {
            PairCursor cursor = new PairCursor();
            // A null charTable skips the grid decoding and leaves table null, which matters only
            // if a pair later needs a grid lookup.
            char[] table = charTable;
            Throwable failure;
            failed: {
                if (table != null) {
                    int step = counterD + 55;
                    counterC = step % 128;
                    int tableLength = table.length;
                    // Entries are decoded into a fresh array, so charTable itself stays encoded
                    // across calls.
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopStep = counterC + 47;
                        counterD = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char encoded = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                // The reflective decoder is cached under a fixed id. Only on a
                                // cache miss is it located with findMethod, using a name from
                                // decodeMemberName and a single int parameter.
                                Object method = MethodLookup.getCached(1367257159);
                                if (method == null) {
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int offset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 319;
                                    int nameLength = TextUtils.indexOf("", "", 0, 0) + 6;
                                    char salt = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3213);
                                    byte b1 = (byte) 1;
                                    byte b2 = (byte) (b1 - 1);
                                    method = MethodLookup.findMethod(offset, nameLength, salt, -283978279, false,
                                            decodeMemberName(b1, b2, (byte) b2), new Class[]{int.class});
                                }
                                // Method.invoke returns a boxed Character, which is unboxed into
                                // decoded.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions thrown by the target, with the
                                // real exception as cause, so the cause is thrown when present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedTable[index] = decoded;
                            index >>>= 1;
                            continue;
                        }
                        char encoded = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.getCached(1367257159);
                            if (method == null) {
                                int offset = KeyEvent.normalizeMetaState(0) + 320;
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int nameLength = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 5;
                                char salt = (char) (TextUtils.lastIndexOf("", '0', 0) + 3214);
                                byte b1 = (byte) 1;
                                byte b2 = (byte) (b1 - 1);
                                method = MethodLookup.findMethod(offset, nameLength, salt, -283978279, false,
                                        decodeMemberName(b1, b2, (byte) b2), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The failure is stored and the labeled block is left, so the grid,
                            // key and pair stages all share the unwrapping code after the block.
                            failure = e;
                            break failed;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    table = decodedTable;
                }
                // key is the decoded width of the grid: a cell at row r and column c sits at index
                // r * key + c in table.
                char keyValue = keyChar;
                char key;
                try {
                    Object[] args = {(int) keyValue};
                    Object method = MethodLookup.getCached(1367257159);
                    if (method == null) {
                        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 320;
                        int nameLength = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char salt = (char) (3213 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        method = MethodLookup.findMethod(offset, nameLength, salt, -283978279, false,
                                decodeMemberName(b1, b2, (byte) b2), new Class[]{int.class});
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // chars10 receives the decoded message and has exactly length characters.
                char[] chars10 = new char[length];
                int length2;
                // An odd length leaves one character without a partner. The else branch shifts
                // that last character down by decryptionKeyIndex and stops pair processing one
                // short: length 31 gives length2 of 30, and chars10[30] is handled here.
                if (length % 2 != 0) {
                    int oddStep = counterC + 17;
                    counterD = oddStep % 128;
                    if (oddStep % 2 == 0) {
                        length2 = length + 19;
                        chars10[length2] = (char) (encryptedChars[length2] + decryptionKeyIndex);
                    } else {
                        length2 = length - 1;
                        chars10[length2] = (char) (encryptedChars[length2] - decryptionKeyIndex);
                    }
                } else {
                    length2 = length;
                }
                // Pairs are handled two characters at a time; cursor.index points at the first of
                // a pair, and the loop ends once it reaches length2.
                if (length2 > 1) {
                    cursor.index = 0;
                    while (cursor.index < length2) {
                        cursor.first = encryptedChars[cursor.index];
                        cursor.second = encryptedChars[cursor.index + 1];
                        // Identical characters in a pair bypass the grid, and both are shifted
                        // down by decryptionKeyIndex.
                        if (cursor.first == cursor.second) {
                            chars10[cursor.index] = (char) (cursor.first - decryptionKeyIndex);
                            chars10[cursor.index + 1] = (char) (cursor.second - decryptionKeyIndex);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) key;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) key;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) key;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) key;
                                args[1] = cursor;
                                args[0] = cursor;
                                // A reflective helper receives the cursor and key and returns a
                                // column; comparing it with cursor.secondColumn picks one of the
                                // three grid rules below.
                                Object method = MethodLookup.getCached(-171403031);
                                if (method == null) {
                                    int offset = 112 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
                                    char salt = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte b1 = (byte) 3;
                                    byte b2 = (byte) (b1 - 3);
                                    method = MethodLookup.findMethod(offset, nameLength, salt, 1269103991, false,
                                            decodeMemberName(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Column match: the first position comes from a second reflective
                            // helper, while the second position is computed directly as secondRow
                            // * key + secondColumn.
                            if (column == cursor.secondColumn) {
                                int position;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) key;
                                    args[8] = cursor;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MethodLookup.getCached(-269196218);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 302;
                                        int nameLength = Color.blue(0) + 6;
                                        char salt = (char) (TextUtils.getCapsMode("", 0, 0) + 17106);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodLookup.findMethod(offset, nameLength, salt, 1368916440, false,
                                                decodeMemberName(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondPosition = cursor.secondRow * key + cursor.secondColumn;
                                chars10[cursor.index] = table[position];
                                chars10[cursor.index + 1] = table[secondPosition];
                            } else if (cursor.firstRow == cursor.secondRow) {
                                // Same row: both columns step one to the left and wrap around.
                                // With key 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                                // becomes 2.
                                cursor.firstColumn = (cursor.firstColumn + key - 1) % key;
                                cursor.secondColumn = (cursor.secondColumn + key - 1) % key;
                                int firstPosition = cursor.firstRow * key + cursor.firstColumn;
                                int secondPosition = cursor.secondRow * key + cursor.secondColumn;
                                chars10[cursor.index] = table[firstPosition];
                                chars10[cursor.index + 1] = table[secondPosition];
                            } else {
                                // Otherwise the two characters trade columns. With key 5, a first
                                // character at row 1 column 2 and a second at row 3 column 4 read
                                // table[1*5+4] = table[9] and table[3*5+2] = table[17].
                                int firstPosition = cursor.firstRow * key + cursor.secondColumn;
                                int secondPosition = cursor.secondRow * key + cursor.firstColumn;
                                chars10[cursor.index] = table[firstPosition];
                                chars10[cursor.index + 1] = table[secondPosition];
                            }
                        }
                        // Advancing by two keeps cursor.index on the first character of each pair.
                        cursor.index += 2;
                    }
                }
                // The final pass covers every position up to length, including a trailing odd
                // character. In the even-parity branch each character is XORed with 0x359a and the
                // index moves by one.
                int i17 = 0;
                while (i17 < length) {
                    int xorStep = counterD + 107;
                    counterC = xorStep % 128;
                    if (xorStep % 2 != 0) {
                        chars10[i17] ^= 0x34c7;
                        i17 += 41;
                        continue;
                    }
                    chars10[i17] ^= 0x359a;
                    i17++;
                }
                // The result is handed back through the holder array; the method itself returns
                // nothing.
                resultHolder[0] = new String(chars10);
                return;
            }
            // Reached only through break failed; the stored throwable is unwrapped to its cause
            // when it has one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw in front of the call only satisfies the
            // compiler's flow analysis, and checked exceptions leave this method without being
            // declared.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively looked-up method from encodedBytes.
    private static String decodeMemberName(int i, short s, short s1) {
        // index starts at 4 - 3s, out holds s1 * 3 + 1 bytes, and value starts at 120 - i; each
        // further byte subtracts the next table byte from the running value.
        byte[] bytes = encodedBytes;
        int index = 4 - s * 3;
        int last = s1 * 3;
        int value = 120 - i;
        byte[] out = new byte[last + 1];
        int position;
        if (bytes == null) {
            position = 0;
            value = index + -last;
            index++;
        } else {
            position = 0;
        }
        // Every caller in this class passes zero for both shorts, so last is 0, out has one byte,
        // and the loop returns on its first pass without reading encodedBytes.
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0..255.
                return new String(out, 0);
            }
            position++;
            value += -bytes[index];
            index++;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable propagates as
        // it is, not wrapped in a RuntimeException.
        throw (T) thrown;
    }
}

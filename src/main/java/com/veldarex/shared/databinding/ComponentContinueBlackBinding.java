/*
 * Binds the component_continue_black layout, whose root view is itself a MaterialButton, so one
 * button is stored as both the root and btnContinue. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then hand it to bind, which casts the root and
 * builds the instance. When bind gets null, it builds its exception message with crack, which
 * turns the int pairs of an encoded array into chars using keys derived from keyWords and
 * reflectively resolved static methods. The static counters flowState and flowCounter are shared
 * by all calls and rewritten modulo 128 by every public method. crack does the same with toggleA
 * and toggleB.
 */
package com.veldarex.shared.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class ComponentContinueBlackBinding implements ViewBinding {
    /**
     * Byte table read by methodName, which subtracts each entry read from a running value.
     */
    private static final byte[] nameBytes = {};
    /**
     * Only the low two bits are used: 69 & 3 gives 1, the start argument crack passes to
     * methodName for the key-word lookup.
     */
    private static final int nameSeed;
    /**
     * Set alternately by crack, each from the other plus a constant, modulo 128.
     */
    private static int toggleB;
    private static int toggleA;
    // Counters advanced on every call; their parity picks the branch taken.
    private static int flowState;
    private static int flowCounter;
    /**
     * Key material for crack's processedKeys. When non-null, each entry is first passed through a
     * reflectively resolved int-to-int method.
     */
    private static int[] keyWords;
    /**
     * When built by bind this is the same object as btnContinue.
     */
    private final MaterialButton rootView;
    public final MaterialButton btnContinue;

    static {
        // With flowCounter starting at 1, the first getRoot computes 1 + 57 = 58 and stores 58 in
        // flowState.
        nameSeed = 69;
        toggleB = 0;
        toggleA = 1;
        flowState = 0;
        flowCounter = 1;
        keyWords = new int[]{};
    }

    @Override
    public final View getRoot() {
        // The sum is reduced modulo 128 into flowState, and its parity is kept. For example, 58
        // gives flowState 58 and parity 0.
        int next = flowCounter + 57;
        flowState = next % 128;
        int parity = next % 2;
        // getRootButton reads the flowState just written. Continuing the example, 58 + 123 = 181,
        // so flowCounter becomes 53.
        MaterialButton root = getRootButton();
        if (parity != 0) {
            int fault = 32 / 0;
        }
        return root;
    }

    private ComponentContinueBlackBinding(MaterialButton rootView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    public final MaterialButton getRootButton() {
        // Because 181 is odd in the traced example, the stored rootView is returned.
        int next = flowState + 123;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the view is never added to a parent.
     */
    public static ComponentContinueBlackBinding inflate(LayoutInflater inflater) {
        int next = flowCounter + 91;
        flowState = next % 128;
        ComponentContinueBlackBinding result = inflate(inflater, null, false);
        // This second update reads flowState after the delegate has already rewritten it.
        int after = flowState + 73;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static ComponentContinueBlackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added manually below. parent must be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.component_continue_black, parent, false);
        if (attachToParent) {
            int next = flowCounter + 105;
            flowState = next % 128;
            parent.addView(root);
        }
        ComponentContinueBlackBinding bound = bind(root);
        int after = flowCounter + 111;
        flowState = after % 128;
        return bound;
    }

    public static ComponentContinueBlackBinding bind(View rootView) {
        int next = flowState + 89;
        flowCounter = next % 128;
        // The layout root is the button itself, so no child lookup is done. The cast requires the
        // root to be a MaterialButton.
        if (rootView != null) {
            MaterialButton btnContinue = (MaterialButton) rootView;
            ComponentContinueBlackBinding toReturn = new ComponentContinueBlackBinding(btnContinue, btnContinue);
            int after = flowCounter + 19;
            flowState = after % 128;
            return toReturn;
        }
        // The null case takes the error path: a message length and an encoded array go to crack,
        // which writes the resulting string into result[0].
        int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 9;
        int[] encoded = {};
        Object[] result = new Object[1];
        crack(messageLength, encoded, result);
        // The decoded text is interned and becomes the NullPointerException message.
        String missingId = ((String) result[0]).intern();
        throw new NullPointerException(missingId);
    }

    // Decodes the encrypted blocks in keys, stores the first sum chars in params[0].
    private static void crack(int sum, int[] keys, Object[] params) {
        try {
            // helper carries the state shared across rounds: the left and right halves of the
            // current block, and blockIndex, the position in keys.
            IntArrayUtils helper = new IntArrayUtils();
            char[] blockChars = new char[4];
            // Each int of keys yields two chars, and the returned string takes the first sum of
            // them.
            char[] output = new char[keys.length * 2];
            int[] workKeys = keyWords;
            Throwable failure;
            decode: {
                // Each key word is mapped through a static method fetched from
                // MethodLookup.cached. resolve is called only when cached returns null.
                if (workKeys != null) {
                    int count = workKeys.length;
                    int[] mappedKeys = new int[count];
                    for (int index = 0; index < count; index++) {
                        int next = toggleB + 9;
                        toggleA = next % 128;
                        int value = workKeys[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lookupStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 511;
                                float minVolume = AudioTrack.getMinVolume();
                                int lookupLength = 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char lookupChar = (char) (TextUtils.getTrimmedLength("") + 37198);
                                // nameStart is 1 and nameOffset is 0, so methodName gets count 0.
                                // It then writes one byte and returns without reading nameBytes.
                                byte nameStart = (byte) (nameSeed & 3);
                                byte nameOffset = (byte) (nameStart - 1);
                                method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1742618425, false,
                                        methodName(nameStart, nameOffset, (byte) nameOffset),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the labelled block skips all decoding and goes straight to
                            // rethrowing the recorded failure.
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                    }
                    // Only the length of workKeys is used afterwards, as the size of
                    // processedKeys.
                    workKeys = mappedKeys;
                }
                int count = workKeys.length;
                int[] processedKeys = new int[count];
                // keyWords is read again and mapped a second time, independently of workKeys. This
                // mapped copy supplies the processedKeys contents.
                int[] sourceKeys = keyWords;
                if (sourceKeys != null) {
                    int next = toggleA + 105;
                    toggleB = next % 128;
                    int sourceCount;
                    int[] mappedSource;
                    if (next % 2 != 0) {
                        sourceCount = sourceKeys.length;
                        mappedSource = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        mappedSource = new int[sourceCount];
                    }
                    for (int index = 0; index < sourceCount; index++) {
                        int value = sourceKeys[index];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Object method = MethodLookup.cached(-642622809);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int lookupStart = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 511;
                                float complexToFloat1 = TypedValue.complexToFloat(0);
                                int lookupLength = 3 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                                char lookupChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 37198);
                                byte nameStart = (byte) (nameSeed & 3);
                                byte nameOffset = (byte) (nameStart - 1);
                                method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, 1742618425, false,
                                        methodName(nameStart, nameOffset, (byte) nameOffset),
                                        new Class[]{int.class});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedSource[index] = mapped;
                    }
                    sourceKeys = mappedSource;
                }
                // count came from workKeys, which has the same length as keyWords, so the copy
                // fills processedKeys exactly.
                System.arraycopy(sourceKeys, 0, processedKeys, 0, count);
                helper.blockIndex = 0;
                blocks: while (true) {
                    if (helper.blockIndex >= keys.length) {
                        // The result is the first sum chars of output, so sum must not exceed
                        // keys.length * 2.
                        params[0] = new String(output, 0, sum);
                        return;
                    }
                    // Each int is split into its high and low 16-bit chars and then reassembled,
                    // so left and right equal the block's two ints. keys must have an entry at
                    // blockIndex + 1.
                    blockChars[0] = (char) (keys[helper.blockIndex] >> 16);
                    blockChars[1] = (char) keys[helper.blockIndex];
                    blockChars[2] = (char) (keys[helper.blockIndex + 1] >> 16);
                    blockChars[3] = (char) keys[helper.blockIndex + 1];
                    helper.left = (blockChars[0] << 16) + blockChars[1];
                    helper.right = (blockChars[2] << 16) + blockChars[3];
                    // expandKey is applied to processedKeys before and after every block.
                    IntArrayUtils.expandKey(processedKeys);
                    // Sixteen rounds. In each, left is XORed with round key round and substituted.
                    // The reflective call's result then becomes the new right, and the old right
                    // becomes left.
                    for (int round = 0; round < 16; round++) {
                        helper.left ^= processedKeys[round];
                        int mixed = IntArrayUtils.substitute(helper.left);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = helper;
                            args[2] = helper;
                            args[1] = mixed;
                            args[0] = helper;
                            Object method = MethodLookup.cached(1115630962);
                            if (method == null) {
                                int lookupStart = ExpandableListView.getPackedPositionChild(0L) + 536;
                                int lookupLength = 3 - ExpandableListView.getPackedPositionType(0L);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char lookupChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                byte nameStart = (byte) 0;
                                byte nameOffset = (byte) nameStart;
                                method = MethodLookup.resolve(lookupStart, lookupLength, lookupChar, -65845012, false,
                                        methodName(nameStart, nameOffset, (byte) nameOffset),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A failing round call exits the block loop, not only the round loop,
                            // and falls through to rethrow.
                            break blocks;
                        }
                        helper.left = helper.right;
                        helper.right = roundResult;
                    }
                    // Undoes the final round's swap, then XORs right with entry 16 and left with
                    // entry 17. processedKeys therefore needs at least 18 entries.
                    int swap = helper.left;
                    helper.left = helper.right;
                    helper.right = swap;
                    helper.right ^= processedKeys[16];
                    helper.left ^= processedKeys[17];
                    int leftValue = helper.left;
                    int rightValue = helper.right;
                    blockChars[0] = (char) (helper.left >>> 16);
                    blockChars[1] = (char) helper.left;
                    blockChars[2] = (char) (helper.right >>> 16);
                    blockChars[3] = (char) helper.right;
                    IntArrayUtils.expandKey(processedKeys);
                    // The four chars go at blockIndex * 2 onward. For example, blockIndex 2 fills
                    // output[4] through output[7].
                    output[helper.blockIndex * 2] = blockChars[0];
                    output[helper.blockIndex * 2 + 1] = blockChars[1];
                    output[helper.blockIndex * 2 + 2] = blockChars[2];
                    output[helper.blockIndex * 2 + 3] = blockChars[3];
                    // Advances the helper to the next block.
                    try {
                        Object[] args = {helper, helper};
                        Object method = MethodLookup.cached(-286704317);
                        if (method == null) {
                            // Unlike the two lookups above, this one is resolved with an empty
                            // method name.
                            method = MethodLookup.resolve(android.os.Process.getGidForName("") + 25,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 6,
                                    (char) (View.MeasureSpec.getMode(0) + 10249), 1350916317, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // A plain break leaves the block loop, so a failing advance is rethrown
                        // like the other failures.
                        break;
                    }
                    int next = toggleB + 47;
                    toggleA = next % 128;
                }
            }
            // Reached only through a break. A wrapped cause, such as the target inside an
            // InvocationTargetException from invoke, is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable, checked or not, unwrapped, which is why crack
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the reflective method name from nameBytes.
    private static String methodName(byte start, short offset, byte count) {
        int index = 3 - offset * 4;
        int length = count * 3;
        byte[] source = nameBytes;
        // The first byte is 101 - start. Each later byte subtracts the next nameBytes entry from
        // the previous value.
        int value = 101 - start;
        byte[] out = new byte[1 - length];
        int last = 0 - length;
        int position = -1;
        // With a null table, the starting value is replaced by index - last.
        if (source == null) {
            value = index + -last;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to one
                // char with a zero high byte.
                return new String(out, 0);
            }
            index++;
            value += -source[index];
        }
    }

    /**
     * The cast to T is erased, so the compiler treats the throw as unchecked while the original
     * Throwable propagates unchanged. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

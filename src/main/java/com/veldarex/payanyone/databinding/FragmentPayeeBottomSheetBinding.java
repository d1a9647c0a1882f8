/*
 * Binds the views of the fragment_payee_bottom_sheet layout: a ConstraintLayout root holding a
 * RecyclerView, two AppCompatTextViews and a separator View. inflate builds the layout, adds it to
 * a parent when asked, and passes the inflated root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all four are found. If one is missing, bind throws
 * NullPointerException with a message made from a decodeMessage string plus the missing id's
 * resource name. Static counters shared by every method are advanced on each call, and their
 * parity chooses between paired branches.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.payanyone.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentPayeeBottomSheetBinding implements ViewBinding {
    /**
     * Byte table read by decodeName, where each output byte comes from subtracting successive
     * entries from a running value.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 141;
    /**
     * Passed unchanged as the third argument to the mixing helper for every character that
     * decodeMessage produces.
     */
    private static long longKey = 427566944596105539L;
    /**
     * Source characters for decodeMessage, read from the offset it is given; each one becomes a
     * long through a reflectively resolved helper.
     */
    private static char[] charTable = {};
    /**
     * Inflated layout root; getRootLayout and getRoot return it, and bind guarantees it is a
     * ConstraintLayout by casting before construction.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subTitle;
    public final AppCompatTextView title;
    public final View viewLine;
    /**
     * Counters touched only inside decodeMessage; every update adds a constant and reduces modulo
     * 128, so both stay in 0..127.
     */
    private static int decodeBranchCounter = 0;
    private static int decodeStepCounter = 1;
    /**
     * Shared by getRoot, getRootLayout, inflate and bind with the same add-then-modulo-128 scheme,
     * so a call to one method changes the branch the next method takes.
     */
    private static int branchCounter = 0;
    private static int stepCounter = 1;

    /**
     * Delegates to getRootLayout, advancing the counters before and after; the second update reads
     * stepCounter as getRootLayout left it. Example from branchCounter 0: flow 83 is odd,
     * getRootLayout leaves stepCounter 3 and branchCounter 74, then 3 + 57 gives 60, even, and the
     * layout is returned.
     */
    @Override
    public final View getRoot() {
        int flow = branchCounter + 83;
        stepCounter = flow % 128;
        if (flow % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int next = stepCounter + 57;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private FragmentPayeeBottomSheetBinding(ConstraintLayout rootView, RecyclerView recyclerView, AppCompatTextView subTitle, AppCompatTextView title, View viewLine) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.subTitle = subTitle;
        this.title = title;
        this.viewLine = viewLine;
    }

    /**
     * Returns rootView, updating stepCounter from branchCounter and then branchCounter from that
     * result. From branchCounter 0: flow 3 is odd, stepCounter becomes 3, 3 + 71 = 74 is even, so
     * the field is returned.
     */
    public final ConstraintLayout getRootLayout() {
        int flow = branchCounter + 3;
        int next = flow % 128;
        stepCounter = next;
        if (flow % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout layout = this.rootView;
        next += 71;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned binding's root is
     * not part of any hierarchy.
     */
    public static FragmentPayeeBottomSheetBinding inflate(LayoutInflater inflater) {
        int flow = branchCounter + 65;
        stepCounter = flow % 128;
        FragmentPayeeBottomSheetBinding binding = inflate(inflater, null, false);
        int next = stepCounter + 117;
        branchCounter = next % 128;
        return binding;
    }

    /**
     * LayoutInflater always gets attachToRoot false, and attachment is done afterwards with
     * addView. With attachToParent true, parent must be non-null because addView is called on it.
     */
    public static FragmentPayeeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int flow = stepCounter + 35;
        branchCounter = flow % 128;
        View view;
        // Both parity branches perform the same inflation and the same early return; the check
        // only advances the shared counter.
        if (flow % 2 != 0) {
            view = inflater.inflate(R.layout.fragment_payee_bottom_sheet, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_payee_bottom_sheet, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Adding the view here, not through inflate's attachToRoot, keeps bind receiving the
        // inflated root itself, since LayoutInflater returns the parent when it attaches.
        parent.addView(view);
        int next = stepCounter + 1;
        branchCounter = next % 128;
        return bind(view);
    }

    /**
     * Lookups run in the order recyclerView, subTitle, title, view_line, stopping at the first
     * null. The id variable records the last id tried, so the exception names the first missing
     * child.
     */
    public static FragmentPayeeBottomSheetBinding bind(View rootView) {
        int flow = stepCounter + 19;
        branchCounter = flow % 128;
        if (flow % 2 != 0) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            throw null;
        }
        // id is reassigned before each lookup so that, when the nested checks fall through, it
        // still holds the id whose view came back null.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            int next = branchCounter + 43;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subTitle);
                throw null;
            }
            id = R.id.subTitle;
            AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitle != null) {
                id = R.id.title;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.view_line;
                    View viewLine = ViewBindings.findChildViewById(rootView, id);
                    if (viewLine != null) {
                        // The root must be a ConstraintLayout; any other root type fails this cast
                        // with ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) rootView;
                        FragmentPayeeBottomSheetBinding binding = new FragmentPayeeBottomSheetBinding(layout, recyclerView, subTitle, title, viewLine);
                        int last = branchCounter + 29;
                        stepCounter = last % 128;
                        if (last % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return binding;
                    }
                }
            }
        }
        // The message prefix for the missing view is decoded at runtime.
        String resourceName = rootView.getResources().getResourceName(id);
        // These platform calls yield fixed inputs: PointF.length(0, 0) is 0, so offset is 0, and
        // getMaxVolume is at least 1.0, so the sign is 1 and seed is 0.
        float pointLength = PointF.length(0.0F, 0.0F);
        int offset = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
        float maxVolume = AudioTrack.getMaxVolume();
        char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        // resolveSizeAndState(0, 0, 0) uses the UNSPECIFIED mode with size 0 and returns 0, so 31
        // characters are requested.
        int length = 31 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        decodeMessage(offset, seed, length, out);
        // decodeMessage returns its string through out[0]; the resource name is appended to form
        // the final message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from charTable through reflectively looked-up helpers and stores it in out[0].
    private static void decodeMessage(int offset, char seed, int length, Object[] out) {
        // First pass fills values[i] for each position by converting charTable[offset + i] to a
        // long and mixing it with i, longKey and seed. Second pass narrows each long to a char and
        // builds the string. Nothing here increments index.value, so both loops end only when the
        // helper called with {index, index} advances it.
        try {
            // A mutable holder lets the reflectively invoked helper change the loop position
            // through a shared reference, which a plain int could not do.
            IntHolder index = new IntHolder();
            long[] values = new long[length];
            index.value = 0;
            int flow = decodeStepCounter + 79;
            decodeBranchCounter = flow % 128;
            while (true) {
                Throwable failure;
                decodeStep: {
                    // Once index reaches length the first pass is complete, and index is reset to
                    // 0 for the second pass over the same positions.
                    if (index.value >= length) {
                        char[] chars = new char[length];
                        index.value = 0;
                        while (true) {
                            if (index.value >= length) {
                                // After every position is narrowed, out[0] holds the result;
                                // callers read it back and cast it to String.
                                out[0] = new String(chars);
                                return;
                            }
                            int charFlow = decodeBranchCounter + 45;
                            decodeStepCounter = charFlow % 128;
                            // The charFlow parity only chooses between copies of the narrowing
                            // step.
                            if (charFlow % 2 == 0) {
                                chars[index.value] = (char) (int) values[index.value];
                                try {
                                    Object[] args = {index, index};
                                    Object method = MethodLookup.findCachedMethod(-1087935850);
                                    if (method == null) {
                                        int lookupStart = 414 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int lookupLength = ImageFormat.getBitsPerPixel(0) + 11;
                                        float minVolume = AudioTrack.getMinVolume();
                                        char lookupFlag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        byte nameOffset = (byte) -1;
                                        byte nameBase = (byte) (nameOffset + 3);
                                        method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 21696264, false,
                                                decodeName(nameOffset, nameBase, (byte) (nameBase - 2)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int trap = 77 / 0;
                                continue;
                            }
                            // Casting through int to char keeps the low 16 bits of the mixed long
                            // as the character.
                            chars[index.value] = (char) (int) values[index.value];
                            try {
                                Object[] args = {index, index};
                                // The method cache is checked first, so createMethod and
                                // decodeName run only when nothing is cached under that key.
                                Object method = MethodLookup.findCachedMethod(-1087935850);
                                if (method == null) {
                                    int lookupStart = 414 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int lookupLength = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                                    char lookupFlag = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    byte nameOffset = (byte) -1;
                                    byte nameBase = (byte) (nameOffset + 3);
                                    method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 21696264, false,
                                            decodeName(nameOffset, nameBase, (byte) (nameBase - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // The valueFlow parity only chooses between copies of the fill step that
                        // call the same three helpers in the same order.
                        int valueFlow = decodeStepCounter + 77;
                        decodeBranchCounter = valueFlow % 128;
                        if (valueFlow % 2 != 0) {
                            int position = index.value;
                            char tableChar = charTable[offset >>> position];
                            long charValue;
                            try {
                                Object[] args = {(int) tableChar};
                                Object method = MethodLookup.findCachedMethod(-723015336);
                                if (method == null) {
                                    int lookupStart = Gravity.getAbsoluteGravity(0, 0) + 112;
                                    int lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char lookupFlag = (char) (48 - AndroidCharacter.getMirror('0'));
                                    byte nameOffset = (byte) -1;
                                    byte nameBase = (byte) (nameOffset + 1);
                                    method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 1787546822, false,
                                            decodeName(nameOffset, nameBase, (byte) nameBase), new Class[]{int.class});
                                }
                                // The helper takes the character as an int and returns a boxed
                                // Long, which is unboxed here.
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps a helper's own exception in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // original exception.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long stepValue = position;
                            long key = longKey;
                            long mixedValue;
                            try {
                                // Argument order charValue, position, longKey, seed must match the
                                // long, long, long, int parameter list given to createMethod, or
                                // the call fails.
                                Object[] args = new Object[4];
                                args[3] = (int) seed;
                                args[2] = key;
                                args[1] = stepValue;
                                args[0] = charValue;
                                Object method = MethodLookup.findCachedMethod(-1106379734);
                                if (method == null) {
                                    int lookupStart = 535 - KeyEvent.keyCodeFromString("");
                                    int lookupLength = TextUtils.indexOf("", '0', 0, 0) + 4;
                                    char lookupFlag = (char) TextUtils.indexOf("", "");
                                    byte nameOffset = (byte) -1;
                                    byte nameBase = (byte) -nameOffset;
                                    method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 6396340, false,
                                            decodeName(nameOffset, nameBase, (byte) (nameBase - 1)),
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                mixedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // The mixed value is stored at the current position before the holder
                            // is advanced, so each slot is written once per pass.
                            values[position] = mixedValue;
                            try {
                                Object[] args = {index, index};
                                Object method = MethodLookup.findCachedMethod(-1087935850);
                                if (method == null) {
                                    int lookupStart = TextUtils.getOffsetBefore("", 0) + 414;
                                    int lookupLength = 10 - View.getDefaultSize(0, 0);
                                    char lookupFlag = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    byte nameOffset = (byte) -1;
                                    byte nameBase = (byte) (nameOffset + 3);
                                    method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 21696264, false,
                                            decodeName(nameOffset, nameBase, (byte) (nameBase - 2)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Returning to the loop top re-checks index.value against length,
                                // which is what ends the first pass.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Unlike the other copy, this one does not throw inside each catch; it
                        // records the exception in failure and leaves the labelled block for
                        // shared handling.
                        int position = index.value;
                        char tableChar = charTable[offset + position];
                        long charValue;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = MethodLookup.findCachedMethod(-723015336);
                            if (method == null) {
                                int lookupStart = (byte) KeyEvent.getModifierMetaStateMask() + 113;
                                int lookupLength = 5 - TextUtils.lastIndexOf("", '0', 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char lookupFlag = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte nameOffset = (byte) -1;
                                byte nameBase = (byte) (nameOffset + 1);
                                method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 1787546822, false,
                                        decodeName(nameOffset, nameBase, (byte) nameBase), new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Breaking out of decodeStep lands on the common cause-unwrapping code
                            // after the block.
                            break decodeStep;
                        }
                        long stepValue = position;
                        long key = longKey;
                        long mixedValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = key;
                            args[1] = stepValue;
                            args[0] = charValue;
                            Object method = MethodLookup.findCachedMethod(-1106379734);
                            if (method == null) {
                                int lookupStart = 535 - TextUtils.indexOf("", "", 0);
                                int lookupLength = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
                                char lookupFlag = (char) (android.os.Process.myTid() >> 22);
                                byte nameOffset = (byte) -1;
                                byte nameBase = (byte) -nameOffset;
                                method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 6396340, false,
                                        decodeName(nameOffset, nameBase, (byte) (nameBase - 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decodeStep;
                        }
                        values[position] = mixedValue;
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.findCachedMethod(-1087935850);
                            if (method == null) {
                                int lookupStart = 414 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
                                char lookupFlag = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte nameOffset = (byte) -1;
                                byte nameBase = (byte) (nameOffset + 3);
                                method = MethodLookup.createMethod(lookupStart, lookupLength, lookupFlag, 21696264, false,
                                        decodeName(nameOffset, nameBase, (byte) (nameBase - 2)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // As above, control returns to the loop head, which checks whether the
                            // first pass has covered every position.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Exceptions from any recorded failure are unwrapped the same way, so callers see
                // the helper's own exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Funnels the checked Throwables rethrown above through rethrow, letting them leave a
            // method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a member name from decodeTable for the reflective lookups.
    private static String decodeName(int offset, short base, short length) {
        byte[] table = decodeTable;
        // The running value starts at base * 2 + 105, and length * 3 + 1 bytes are produced.
        // Example: length 1 gives end 3 and four bytes, with table entries offset + 5 through
        // offset + 7 subtracted between writes.
        int value = base * 2 + 105;
        int end = length * 3;
        // position is incremented before each read, so the first table entry used is offset + 5,
        // not offset + 4.
        int position = offset + 4;
        byte[] result = new byte[end + 1];
        int index;
        if (table == null) {
            value += -end;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int next = index + 1;
            // The byte at index end is written before this check, so the loop performs end
            // subtractions in total.
            if (index == end) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char in 0..255, with no charset decoding.
                return new String(result, 0);
            }
            value += -table[position];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and the throwable propagates
        // unchanged, while the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

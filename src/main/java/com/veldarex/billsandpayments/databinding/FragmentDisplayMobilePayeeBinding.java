/*
 * Binds the views of the fragment_display_mobile_payee layout. inflate turns the layout into a
 * view tree. bind finds the compAdd_payee child, wrapped in its own ComponentAddDataBinding, and
 * the recyclerView child, and the private constructor keeps both with the RelativeLayout root,
 * which getRoot and getRootLayout return. When bind cannot find a required child, decodeString
 * builds a message prefix character by character through methods fetched with MethodLookup, and
 * bind throws NullPointerException naming the missing resource. Static counters are rewritten on
 * most calls, and the parity of their sums picks between alternate branches.
 */
package com.veldarex.billsandpayments.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

/**
 * Instances come only from bind, because the constructor is private, so every instance holds views
 * that passed bind's null checks.
 */
public final class FragmentDisplayMobilePayeeBinding implements ViewBinding {
    /**
     * Byte table that buildName reads as successive differences and that decodeString indexes when
     * it builds method names.
     */
    private static final byte[] nameTable = {};
    /**
     * Its low three bits (105 & 7 = 1) give the name base for the mixing-method lookup, and the
     * name step is that base minus one.
     */
    private static final int nameSeed;
    /**
     * decodeString keeps this and decodeCounterB in 0..127 with % 128, and the parity of the sum
     * picks which per-character branch runs.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * The binding methods rewrite counterA and counterB, always reducing them % 128, so they stay
     * in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Source characters that decodeString reads at offset * index or at offset + index, depending
     * on the branch.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the mixing method for every character.
     */
    private static long decodeKey;
    /**
     * Root of the inflated layout, returned by both getRoot and getRootLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Binding for the included add-data component, built from the view with id compAdd_payee.
     */
    public final ComponentAddDataBinding compAddPayee;

    /**
     * List view found by id recyclerView inside the root.
     */
    public final RecyclerView recyclerView;

    static {
        nameSeed = 105;
        // Initial values: with counterA at 0 and counterB at 1, the first parity checks in getRoot
        // and getRootLayout take their normal paths.
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        encodedChars = new char[]{};
        decodeKey = 1921123015363659243L;
    }

    @Override
    public final View getRoot() {
        // Example: counterA 0 gives 117, which is odd, so the branch is skipped and the root is
        // fetched normally.
        int next = counterA + 117;
        counterB = next % 128;
        if (next % 2 == 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // After the root is fetched, counterA is rewritten from counterB + 65 before the return,
        // and the return value does not depend on the counters.
        RelativeLayout root = getRootLayout();
        int next2 = counterB + 65;
        counterA = next2 % 128;
        return root;
    }

    /**
     * Stores the views without checking them, because bind has already rejected null children.
     */
    private FragmentDisplayMobilePayeeBinding(
            RelativeLayout rootView,
            ComponentAddDataBinding compAddPayee,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.compAddPayee = compAddPayee;
        this.recyclerView = recyclerView;
    }

    /**
     * RelativeLayout-typed form of getRoot, so callers get the root without a cast.
     */
    public final RelativeLayout getRootLayout() {
        // Example: counterA 0 gives 73, which is odd, then 0 + 121 = 121, also odd, so both checks
        // pass and the stored root is returned; counterB ends as 121.
        int counter = FragmentDisplayMobilePayeeBinding.counterA;
        int next = counter + 73;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        RelativeLayout rootView = this.rootView;
        counter += 121;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * hierarchy itself.
     */
    public static FragmentDisplayMobilePayeeBinding inflate(LayoutInflater inflater) {
        int next = counterA + 13;
        counterB = next % 128;
        FragmentDisplayMobilePayeeBinding binding = inflate(inflater, null, false);
        int next2 = counterA + 27;
        counterB = next2 % 128;
        return binding;
    }

    /**
     * Inflates the layout, adds it to parent only when attachToParent is true, and then binds it.
     */
    public static FragmentDisplayMobilePayeeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parity of counterB + 57 picks the branch. Example: counterB 1 gives 58, which is even,
        // so the else branch inflates without attaching.
        int next = counterB + 57;
        counterA = next % 128;
        View root;
        if (next % 2 != 0) {
            root = inflater.inflate(R.layout.fragment_display_mobile_payee, parent, true);
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            // Inflates unattached, so when attachToParent is false the new root is bound as it is.
            root = inflater.inflate(R.layout.fragment_display_mobile_payee, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here; the root is
        // added once, after inflation.
        parent.addView(root);
        int next2 = counterB + 117;
        counterA = next2 % 128;
        if (next2 % 2 != 0) {
            int unused2 = 5 / 5;
        }
        return bind(root);
    }

    /**
     * Checks compAdd_payee first, then recyclerView. id always holds the id of the lookup that
     * failed, so the error names the right view.
     */
    public static FragmentDisplayMobilePayeeBinding bind(View rootView) {
        int next = counterA + 107;
        counterB = next % 128;
        int id = R.id.compAdd_payee;
        // findChildViewById searches rootView's descendants for the id and returns null when none
        // matches.
        View compAddPayee = ViewBindings.findChildViewById(rootView, id);
        if (compAddPayee != null) {
            int next2 = counterA + 121;
            counterB = next2 % 128;
            ComponentAddDataBinding binding_compAddPayee = ComponentAddDataBinding.bind(compAddPayee);
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The cast requires the layout's root element to be a RelativeLayout.
                RelativeLayout rootView1 = (RelativeLayout) rootView;
                return new FragmentDisplayMobilePayeeBinding(rootView1, binding_compAddPayee, recyclerView);
            }
        }
        // getResourceName gives the full resource name of the missing id, which becomes the end of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        char key = (char) (View.resolveSizeAndState(0, 0, 0) + 47183);
        // Color.green(0) is 0, so length is 31, the number of characters decodeString produces.
        int length = 31 - Color.green(0);
        Object[] result = new Object[1];
        decodeString(offset, key, length, result);
        // The decoded prefix is interned and then joined to the resource name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string into out[0] using reflectively resolved helpers.
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            // holder.value is the loop index. It is advanced by the method invoked with (holder,
            // holder), not by an increment here.
            IntHolder holder = new IntHolder();
            // First pass: one long per output character, each produced by two reflective calls.
            long[] values = new long[length];
            holder.value = 0;
            int next = decodeCounterA + 11;
            decodeCounterB = next % 128;
            Throwable error;
            while (true) {
                // Second pass, once every index has a value: copies values into chars and advances
                // the index the same way.
                if (holder.value >= length) {
                    char[] chars = new char[length];
                    holder.value = 0;
                    while (true) {
                        if (holder.value >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Narrowing to char keeps only the low 16 bits of each computed long.
                        chars[holder.value] = (char) (int) values[holder.value];
                        try {
                            Object[] args = {holder, holder};
                            // The cached method is reused when present. Otherwise it is resolved
                            // from platform-derived arguments and a name built by buildName.
                            Object method = MethodLookup.getCached(-1087935850);
                            if (method == null) {
                                int lookupA = (android.os.Process.myPid() >> 22) + 414;
                                int lookupB = (android.os.Process.myTid() >> 22) + 10;
                                char lookupChar = (char) (android.os.Process.myTid() >> 22);
                                byte nameBase = (byte) 0;
                                byte nameStep = (byte) nameBase;
                                method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 21696264, false,
                                        buildName(nameBase, nameStep, (byte) nameStep),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // Parity of decodeCounterB + 119 picks the branch. Example: decodeCounterB 1 gives
                // 120, which is even, so the else branch reads encodedChars[offset + index].
                int step = decodeCounterB + 119;
                decodeCounterA = step % 128;
                if (step % 2 != 0) {
                    int index = holder.value;
                    char encoded = encodedChars[offset * index];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int lookupA = 112 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int lookupB = AndroidCharacter.getMirror('0') - 42;
                            char lookupChar = (char) ExpandableListView.getPackedPositionType(0L);
                            byte nameBase = (byte) (nameTable[2] - 1);
                            byte nameStep = (byte) (nameBase - 2);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 1787546822, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{int.class});
                        }
                        // Turns the source character into the long that the mixing step works on.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long indexLong = index;
                    long keyLong = decodeKey;
                    long mixed;
                    try {
                        // Argument order is value, index, decodeKey, key, matching the parameter
                        // types long, long, long, int passed to resolve.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyLong;
                        args[1] = indexLong;
                        args[0] = longValue;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int lookupA = ImageFormat.getBitsPerPixel(0) + 536;
                            int lookupB = 3 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char lookupChar = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte nameBase = (byte) (nameSeed & 7);
                            byte nameStep = (byte) (nameBase - 1);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 6396340, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Only a fully mixed value is stored, and a failure before this leaves the
                    // slot unset and leaves the loop.
                    values[index] = mixed;
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int lookupA = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 413;
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            int lookupB = 11 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                            char lookupChar = (char) (-1 - TextUtils.indexOf("", '0'));
                            byte nameBase = (byte) 0;
                            byte nameStep = (byte) nameBase;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 21696264, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // A successful advance continues with the next index. Every failure
                        // instead falls through with error set.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    int index = holder.value;
                    char encoded = encodedChars[offset + index];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodLookup.getCached(-723015336);
                        if (method == null) {
                            int lookupA = 112 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int lookupB = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                            char lookupChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            byte nameBase = (byte) (nameTable[2] - 1);
                            byte nameStep = (byte) (nameBase - 2);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 1787546822, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long indexLong = index;
                    long keyLong = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyLong;
                        args[1] = indexLong;
                        args[0] = longValue;
                        Object method = MethodLookup.getCached(-1106379734);
                        if (method == null) {
                            int lookupA = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 535;
                            int lookupB = View.MeasureSpec.getMode(0) + 3;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char lookupChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte nameBase = (byte) (nameSeed & 7);
                            byte nameStep = (byte) (nameBase - 1);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 6396340, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    values[index] = mixed;
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.getCached(-1087935850);
                        if (method == null) {
                            int lookupA = android.os.Process.getGidForName("") + 415;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int lookupB = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 10;
                            char lookupChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            byte nameBase = (byte) 0;
                            byte nameStep = (byte) nameBase;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 21696264, false,
                                    buildName(nameBase, nameStep, (byte) nameStep),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Leaves the loop with error set to whichever reflective call failed.
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present, and otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // rethrow never returns. Writing throw here tells the compiler this path ends.
            throw rethrow(t);
        }
    }

    // Builds a lookup name from the byte table by successive differences.
    private static String buildName(short base, int start, byte count) {
        // value starts at 109 - 2 * base and index at 3 - 2 * start. Each later byte subtracts
        // table[index + 1] from the previous value.
        int value = 109 - base * 2;
        int index = 3 - start * 2;
        byte[] table = nameTable;
        // The result has count * 3 + 1 bytes. With count 0 the loop writes one byte and returns
        // before reading the table.
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (table == null) {
            pos = 0;
            // With no table, value is reset from index and last, and the method returns only when
            // count is 0.
            value = index + -last;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one character in 0..255.
                return new String(bytes, 0);
            }
            index++;
            byte delta = table[index];
            pos = nextPos;
            value += -delta;
        }
    }

    /**
     * T is erased, so the cast does not check the type and the throwable is thrown as it is. The
     * declared RuntimeException return lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

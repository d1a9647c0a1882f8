/*
 * Binds the make-donation fragment layout to a holder that exposes its root ConstraintLayout and
 * the rvCategories RecyclerView. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only when asked, and then pass it to bind. bind looks up the RecyclerView
 * by id and builds the holder through the private constructor. When that child is missing, bind
 * builds a message with decodeString, appends the id's resource name and throws
 * NullPointerException. Every method updates the shared static counters branchState and
 * branchCounter modulo 128, and decodeString looks up helper methods through MethodLookup by
 * integer key.
 */
package app.com.brd.databinding;

import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class FragmentMakeDonationBinding implements ViewBinding {
    /**
     * buildName reads from this array, but a call with count 0 returns before indexing it.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 141;
    private static int decodeState = 0;
    private static int decodeCounter = 1;
    private static int branchState = 0;
    private static int branchCounter = 1;
    /**
     * decodeString XORs this key with a constant for CharPermuter.decode and also passes it
     * unchanged to each per-character helper call.
     */
    private static long decodeKey = 2407153793988904593L;
    /**
     * Both getRoot and getRootLayout return this view.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView rvCategories;

    /**
     * Passes a null parent and false, so the attach branch in the three-argument overload is
     * skipped.
     */
    public static FragmentMakeDonationBinding inflate(LayoutInflater layoutInflater) {
        branchCounter = (branchState + 73) % 128;
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        branchState = (branchCounter + 11) % 128;
        // getRoot delegates to getRootLayout, so both return the same ConstraintLayout.
        ConstraintLayout rootLayout = getRootLayout();
        branchCounter = (branchState + 9) % 128;
        if ((branchCounter % 2) == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootLayout;
    }

    /**
     * Only bind calls this constructor, after it has confirmed that the RecyclerView exists.
     */
    private FragmentMakeDonationBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.rvCategories = recyclerView;
    }

    public final ConstraintLayout getRootLayout() {
        branchState = (branchCounter + 33) % 128;
        ConstraintLayout constraintLayout = this.rootView;
        branchCounter = (branchState + 9) % 128;
        return constraintLayout;
    }

    public static FragmentMakeDonationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false and is added below only when z is true, so
        // viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.fragment_make_donation, viewGroup, false);
        if (z) {
            branchCounter = (branchState + 99) % 128;
            if ((branchCounter % 2) == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
            branchCounter = (branchState + 83) % 128;
        }
        return bind(inflate);
    }

    // Decodes the given chars and stores the resulting string in result[0].
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        try {
            CharPermuter permuter = new CharPermuter();
            // The first four decoded chars serve as a key prefix, which is why the loop starts at
            // index 4 and the result drops them.
            char[] chars = CharPermuter.decode(decodeKey ^ 0xda446ec43d8e9a58L, encoded, seed);
            permuter.index = 4;
            decodeState = (decodeCounter + 111) % 128;
            while (permuter.index < chars.length) {
                decodeState = (decodeCounter + 71) % 128;
                permuter.position = permuter.index - 4;
                int current = permuter.index;
                // Each char from index 4 on is XORed with one of the first four chars chosen by
                // index % 4, so index 6 uses chars[2].
                long value = chars[permuter.index] ^ chars[permuter.index % 4];
                long position = permuter.position;
                long key = decodeKey;
                Throwable error;
                invocation: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = value;
                        // Uses the cached Method when present and resolves it through MethodLookup
                        // only on a miss.
                        Object method = MethodLookup.getCached(-212998403);
                        if (method == null) {
                            int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 106;
                            int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                            char marker = (char) (Gravity.getAbsoluteGravity(0, 0) + 53785);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodLookup.resolve(first, second, marker, 1294041955, false,
                                    buildName(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // The static helper takes value, position and key as longs and returns the
                        // char for this slot.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break invocation;
                    }
                    chars[current] = decoded;
                    try {
                        // The loop body never changes permuter.index itself, so the loop moves
                        // forward only when this call advances it.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.getCached(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 60,
                                    54 - AndroidCharacter.getMirror('0'),
                                    (char) (MotionEvent.axisFromString("") + 43250), -780494246, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the error handling below, which runs only after a helper call
                        // fails.
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Reflection wraps exceptions thrown by the invoked method, so the cause is
                // rethrown when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps everything after the four-char prefix.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked throwables escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public static FragmentMakeDonationBinding bind(View view) {
        branchCounter = (branchState + 103) % 128;
        // A missing child yields null rather than an exception, which the branch below handles.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCategories);
        if (recyclerView != null) {
            // The inflated root is cast, so the layout's root must be a ConstraintLayout.
            FragmentMakeDonationBinding fragmentMakeDonationBinding = new FragmentMakeDonationBinding((ConstraintLayout) view, recyclerView);
            branchState = (branchCounter + 117) % 128;
            return fragmentMakeDonationBinding;
        }
        // The resource name of the missing id completes the exception message.
        String resourceName = view.getResources().getResourceName(R.id.rvCategories);
        int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(seed, encoded, objArr);
        // The decoded prefix is interned and then joined with the resource name.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Builds a short name from nameBytes, used as a lookup key for reflection.
    private static String buildName(int count, byte base, short start) {
        // With base 0 the value starts at 67. With count 0, last is 0, so the loop writes one byte
        // and returns before it reads source.
        int value = base * 4 + 67;
        int last = count * 4;
        byte[] source = nameBytes;
        int index = start * 3 + 4;
        byte[] out = new byte[last + 1];
        int pos;
        // nameBytes is a non-null array, so for this class the else path is taken.
        if (source == null) {
            value = -value + index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                return new String(out, 0);
            }
            // Each later byte subtracts the next source byte from the running value.
            value = -source[index] + value;
            index++;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchecked, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

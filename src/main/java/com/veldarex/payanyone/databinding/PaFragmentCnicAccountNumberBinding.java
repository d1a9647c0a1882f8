/*
 * Binds a layout holding a continue-button component, four text inputs and four input layouts to
 * typed fields. inflate expands the layout and passes its root to bind, which finds each child by
 * id and hands them all to the private constructor. getRoot, both inflate overloads and bind read
 * and rewrite two static counters modulo 128, so the path each call takes depends on the calls
 * made before it in the process. When a lookup fails, bind builds its error message through
 * decodeString, which uses reflectively found helpers and a second pair of counters.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.payanyone.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import app.reflect.MethodLookup;

/**
 * View binding for the pa_fragment_cnic_account_number layout.
 */
public final class PaFragmentCnicAccountNumberBinding implements ViewBinding {
    // Control-flow counters; some of their parities lead into trap branches.
    private static int branchSeed = 0;

    /**
     * Paired with branchSeed: each method adds a constant to one counter, stores the sum mod 128
     * in the other and tests the sum's parity to choose a branch.
     */
    private static int branchState = 1;

    /**
     * bind casts the root to ConstraintLayout, so a root view of another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * This holds the nested binding that ComponentContinueButtonBinding.bind builds over the child
     * view, not the child view itself.
     */
    public final ComponentContinueButtonBinding componentContinue;

    public final TextInputEditText payeeCNIC;

    public final TextInputEditText payeeEmail;

    public final TextInputEditText payeeMobile;

    public final TextInputEditText payeeName;

    public final TextInputLayout tlPayeeCNIC;

    public final TextInputLayout tlPayeeEmail;

    public final TextInputLayout tlPayeeMobile;

    public final TextInputLayout tlPayeeName;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * built binding is null.
     */
    private PaFragmentCnicAccountNumberBinding(ConstraintLayout rootView,
            ComponentContinueButtonBinding componentContinue, TextInputEditText payeeCNIC,
            TextInputEditText payeeEmail, TextInputEditText payeeMobile, TextInputEditText payeeName,
            TextInputLayout tlPayeeCNIC, TextInputLayout tlPayeeEmail, TextInputLayout tlPayeeMobile,
            TextInputLayout tlPayeeName) {
        this.rootView = rootView;
        this.componentContinue = componentContinue;
        this.payeeCNIC = payeeCNIC;
        this.payeeEmail = payeeEmail;
        this.payeeMobile = payeeMobile;
        this.payeeName = payeeName;
        this.tlPayeeCNIC = tlPayeeCNIC;
        this.tlPayeeEmail = tlPayeeEmail;
        this.tlPayeeMobile = tlPayeeMobile;
        this.tlPayeeName = tlPayeeName;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // With branchState at 1, seed is 90, which is even, so the root is returned and
        // branchState becomes (90 + 67) % 128 = 29.
        int seed = branchState + 89;
        int next = seed % 128;
        branchSeed = next;
        if (seed % 2 != 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        next += 67;
        branchState = next % 128;
        return root;
    }

    public static PaFragmentCnicAccountNumberBinding inflate(LayoutInflater inflater) {
        int seed = branchState + 61;
        branchSeed = seed % 128;
        // The parent is always null here, and the seed's parity decides the attach flag: from
        // branchState 1, seed is 62, so false is passed, and 62 + 37 = 99 is odd, so the binding
        // is returned.
        PaFragmentCnicAccountNumberBinding binding = inflate(inflater, null, seed % 2 != 0);
        seed = branchSeed + 37;
        branchState = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static PaFragmentCnicAccountNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int seed = branchState + 35;
        branchSeed = seed % 128;
        View root;
        // An odd seed asks the inflater to attach the root itself; an even seed only lets parent
        // supply layout parameters. In both branches attachToParent adds the view once more
        // through parent.addView.
        if (seed % 2 != 0) {
            root = inflater.inflate(R.layout.pa_fragment_cnic_account_number, parent, true);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.pa_fragment_cnic_account_number, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // bind reads the branchSeed value this method has just stored.
        PaFragmentCnicAccountNumberBinding binding = bind(root);
        seed = branchState + 83;
        branchSeed = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static PaFragmentCnicAccountNumberBinding bind(View rootView) {
        // id always holds the last id tried, so the code after the labeled block can name the view
        // that was missing.
        int seed = branchSeed + 27;
        branchState = seed % 128;
        int id;
        // Any failed lookup leaves this block through break, skipping the constructor and reaching
        // the error code below.
        missingId: {
            View componentContinue;
            if (seed % 2 == 0) {
                id = R.id.component_continue;
                componentContinue = ViewBindings.findChildViewById(rootView, id);
                int trap = 79 / 0;
                if (componentContinue == null) {
                    break missingId;
                }
            } else {
                id = R.id.component_continue;
                componentContinue = ViewBindings.findChildViewById(rootView, id);
                if (componentContinue == null) {
                    break missingId;
                }
            }
            // The nested binding is built only after the child is known to be non-null.
            ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

            id = R.id.payeeCNIC;
            TextInputEditText payeeCNIC = ViewBindings.findChildViewById(rootView, id);
            if (payeeCNIC == null) {
                break missingId;
            }
            seed = branchState + 15;
            branchSeed = seed % 128;

            id = R.id.payeeEmail;
            TextInputEditText payeeEmail = ViewBindings.findChildViewById(rootView, id);
            if (payeeEmail == null) {
                break missingId;
            }

            id = R.id.payeeMobile;
            TextInputEditText payeeMobile = ViewBindings.findChildViewById(rootView, id);
            if (payeeMobile == null) {
                break missingId;
            }
            seed = branchSeed + 41;
            branchState = seed % 128;
            if (seed % 2 == 0) {
                TextInputEditText payeeName = ViewBindings.findChildViewById(rootView, R.id.payeeName);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.payeeName;
            TextInputEditText payeeName = ViewBindings.findChildViewById(rootView, id);
            if (payeeName == null) {
                break missingId;
            }

            id = R.id.tlPayeeCNIC;
            TextInputLayout tlPayeeCNIC = ViewBindings.findChildViewById(rootView, id);
            if (tlPayeeCNIC == null) {
                break missingId;
            }

            id = R.id.tlPayeeEmail;
            TextInputLayout tlPayeeEmail = ViewBindings.findChildViewById(rootView, id);
            if (tlPayeeEmail == null) {
                break missingId;
            }

            id = R.id.tlPayeeMobile;
            TextInputLayout tlPayeeMobile = ViewBindings.findChildViewById(rootView, id);
            if (tlPayeeMobile == null) {
                break missingId;
            }

            id = R.id.tlPayeeName;
            TextInputLayout tlPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (tlPayeeName == null) {
                break missingId;
            }

            // Reached only when all nine lookups have found their views.
            PaFragmentCnicAccountNumberBinding binding = new PaFragmentCnicAccountNumberBinding(
                    (ConstraintLayout) rootView, binding_componentContinue,
                    payeeCNIC, payeeEmail, payeeMobile, payeeName, tlPayeeCNIC, tlPayeeEmail, tlPayeeMobile,
                    tlPayeeName);
            seed = branchSeed + 31;
            branchState = seed % 128;
            if (seed % 2 == 0) {
                int trap = 60 / 0;
            }
            return binding;
        }
        // The resource name of the missing id is appended to the decoded text to form the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] decoded = new Object[1];
        // View.combineMeasuredStates ORs its arguments, so the size passed here is 0, along with
        // an empty char array.
        decodeString(View.combineMeasuredStates(0, 0), new char[] {  }, decoded);
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    /**
     * sequenceIndex and sequenceSeed follow the same add, mod 128 and parity scheme inside
     * decodeString.
     */
    private static int sequenceIndex = 0;

    private static int sequenceSeed = 1;

    // Decodes the given chars through reflectively resolved helpers and stores the text in constructorArgs[0].
    private static void decodeString(int size, char[] field, Object[] constructorArgs) {
        try {
            CharPermuter dataLoader = new CharPermuter();
            // The key is XORed with a constant before CharPermuter.decode transforms the chars,
            // and the result replaces field.
            field = CharPermuter.decode(decodeKey ^ 0xda446ec43d8e9a58L, field, size);
            dataLoader.cursor = 4;
            // The first four chars act as keys and are never overwritten, because the loop starts
            // at index 4.
            while (dataLoader.cursor < field.length) {
                int recentSeed = sequenceSeed + 37;
                sequenceIndex = recentSeed % 128;
                // offset is the position in the output string, so cursor 6 gives offset 2.
                dataLoader.offset = dataLoader.cursor - 4;
                byte b = 0;
                int i = dataLoader.cursor;
                // cursor % 4 cycles through the four key chars; cursor 6 XORs field[6] with
                // field[2].
                long j = field[dataLoader.cursor] ^ field[dataLoader.cursor % 4];
                long j2 = dataLoader.offset;
                long j3 = decodeKey;
                char c;
                try {
                    Object[] objArr = new Object[3];
                    objArr[2] = j3;
                    objArr[1] = j2;
                    objArr[0] = j;
                    // When the cache gives null, the helper is resolved through findMethod with
                    // arguments computed from the platform calls below.
                    Method method = (Method) MethodLookup.cachedMethod(-212998403);
                    if (method == null) {
                        // Color.argb(0, 0, 0, 0) is 0, so first is 106.
                        int first = 106 - Color.argb(0, 0, 0, 0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The sign of the zoom-controls timeout, as -1, 0 or 1, is subtracted from
                        // 7.
                        int second = 7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char third = (char) (53786 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        method = (Method) MethodLookup.findMethod(first, second, third, 1294041955, false,
                                decodeBytes(b, b, (byte) (b - 1)),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The helper is static, so it is invoked with a null receiver, and its boxed
                    // Character result is unboxed.
                    c = ((Character) method.invoke(null, objArr)).charValue();
                } catch (Throwable th) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException;
                    // the cause is rethrown so the caller sees the original exception.
                    Throwable th2 = th.getCause();
                    if (th2 != null) {
                        throw th2;
                    }
                    throw th;
                }
                // The char is written back in place, so field turns into the output text one
                // position at a time.
                field[i] = c;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = dataLoader;
                    objArr2[0] = dataLoader;
                    Method method2 = (Method) MethodLookup.cachedMethod(1863778244);
                    if (method2 == null) {
                        method2 = (Method) MethodLookup.findMethod(59 - android.os.Process.getGidForName(""),
                                6 - Color.green(0), (char) (43297 - AndroidCharacter.getMirror('0')), -780494246,
                                false, "", new Class[]{Object.class, Object.class});
                    }
                    // This call is the only step after the char is written that receives
                    // dataLoader, so it is what must move cursor forward for the loop to end.
                    method2.invoke(null, objArr2);
                } catch (Throwable th3) {
                    Throwable cause = th3.getCause();
                    if (cause == null) {
                        throw th3;
                    }
                    throw cause;
                }
            }
            // The result skips the four key chars, so its length is field.length - 4.
            String str = new String(field, 4, field.length - 4);
            int afterwardsSeed = sequenceIndex + 73;
            sequenceSeed = afterwardsSeed % 128;
            if (afterwardsSeed % 2 == 0) {
                throw null;
            }
            // The method returns void, so the string goes back through the caller's one-element
            // array.
            constructorArgs[0] = str;
        } catch (Throwable thrown) {
            // Every failure leaves as the original throwable, unchecked, through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * decodeBytes reads this array from index externalSolution + 5 onward for results longer than
     * one byte.
     */
    private static final byte[] encodedBytes = { };

    private static final int decodeIndex = 93;

    private static long decodeKey = -9048357706743399426L;

    /**
     * Fills an array of 1 - 4 * size bytes, starting from field * 4 + 67 and adding one entry of
     * encodedBytes for each later byte. With size 0, as in decodeString's call, the array has
     * length 1 and the loop returns after the first write, without reading encodedBytes.
     */
    private static String decodeBytes(int size, short field, short externalSolution) {
        int value = field * 4 + 67;
        int scaled = size * 4;
        int index = externalSolution + 4;
        byte[] outputs = encodedBytes;
        byte[] field2 = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (outputs == null) {
            value = last + index;
            pos = -1;
        }
        while (true) {
            pos++;
            field2[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int) constructor is used, which combines each byte with the
                // given high byte, here 0, to form a char.
                return new String(field2, 0);
            }
            index++;
            value += outputs[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

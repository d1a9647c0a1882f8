/*
 * Binds the views of the mobile-number and email form layout to typed fields: a nested
 * continue-button component, two TextInputEditText fields and the TextInputLayout around each.
 * inflate builds R.layout.fragment_mobile_email without attaching it, adds it to the parent if
 * asked, then hands the view to bind. bind looks up each child by id in a fixed order and builds
 * the instance only when all of them are found. When one is missing, bind throws a
 * NullPointerException whose message is a prefix built by decodeString followed by the missing
 * id's resource name. decodeString resolves its helper methods through MethodLookup and builds
 * their lookup names with decodeName, while static counters are stepped modulo 128 as the methods
 * run and their parity picks branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentMobileEmailBinding implements ViewBinding {

    /**
     * decodeCounterA and decodeCounterB are stepped modulo 128 inside decodeString, and the parity
     * of each step picks which branch of its loops runs.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * Passed unchanged as the third argument of the second helper call, for every character
     * decodeString produces.
     */
    private static long decodeKey = -3288741476310418831L;
    /**
     * flowCounterA and flowCounterB do the same job for the binding methods: each method adds a
     * constant to one counter, stores the sum modulo 128 in the other, and tests its parity.
     */
    private static int flowCounterA = 0;
    /**
     * Source table for decodeString; it reads one entry per output character, counting from its
     * start argument.
     */
    private static char[] encodedChars;
    private static final int nameSeed;
    private static int flowCounterB = 1;

    /**
     * Read by decodeName as a run of deltas that are added to a running byte value.
     */
    private static final byte[] nameBytes = {};

    static {
        nameSeed = 35;
        encodedChars = new char[]{};
    }

    /**
     * Binding of the nested continue-button component, made by ComponentContinueButtonBinding.bind
     * from the child view found under R.id.component_continue.
     */
    public final ComponentContinueButtonBinding componentContinue;

    /**
     * Each edit text and the TextInputLayout around it are looked up separately, so if either is
     * absent bind fails with that view's own id in the message.
     */
    public final TextInputEditText email;

    public final TextInputLayout emailIl;

    public final TextInputEditText mobileNumber;

    public final TextInputLayout mobileNumberIl;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout before it
     * is stored here.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, and only after every child lookup has succeeded;
     * each field is final and set once.
     */
    private FragmentMobileEmailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComponentContinueButtonBinding componentContinueButtonBinding, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2) {
        this.rootView = constraintLayout;
        this.componentContinue = componentContinueButtonBinding;
        this.email = textInputEditText;
        this.emailIl = textInputLayout;
        this.mobileNumber = textInputEditText2;
        this.mobileNumberIl = textInputLayout2;
    }

    // Delegates to getRootLayout().
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Worked example with the counters at their initial values: flowCounterA 0 gives entryStep
        // 37, which is odd, so control goes on to the main path; exitStep 115 is also odd, so the
        // layout is returned.
        int entryStep = flowCounterA + 37;
        flowCounterB = entryStep % 128;
        if (entryStep % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout constraintLayout = getRootLayout();
        int exitStep = flowCounterA + 115;
        flowCounterB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        // Starting from flowCounterB 1: entryStep 80 sets flowCounterA to 80, then exitStep 101 is
        // odd, so the stored rootView is returned.
        int entryStep = flowCounterB + 79;
        int counter = flowCounterA = entryStep % 128;
        ConstraintLayout constraintLayout = this.rootView;
        int exitStep = counter + 21;
        flowCounterB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    @NonNull
    public static FragmentMobileEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false mean the new view gets no parent layout params and is not
        // attached anywhere.
        int entryStep = flowCounterB + 1;
        flowCounterA = entryStep % 128;
        FragmentMobileEmailBinding inflate = inflate(layoutInflater, null, false);
        int exitStep = flowCounterB + 117;
        flowCounterA = exitStep % 128;
        return inflate;
    }

    @NonNull
    public static FragmentMobileEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        int entryStep = flowCounterB + 19;
        flowCounterA = entryStep % 128;
        // The inflater is called with attachToRoot false, so it returns the layout root itself and
        // not the parent, which bind needs; a parent that is passed still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_mobile_email, viewGroup, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            int attachStep = flowCounterB + 57;
            flowCounterA = attachStep % 128;
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so a missing child raises its exception even though the
        // view has already been added to the parent.
        FragmentMobileEmailBinding bind = bind(inflate);
        int exitStep = flowCounterA + 79;
        flowCounterB = exitStep % 128;
        return bind;
    }

    // Builds a string from the encoded char table through reflectively resolved helpers.
    private static void decodeString(int start, char key, int length, Object[] result) {
        // The whole body sits in one try, so any Throwable, checked or not, leaves through rethrow
        // unchanged.
        try {
            // holder.value is the shared loop index. The helper invoked with (holder, holder) at
            // the end of each pass is the only code here that can change it, so both loops move
            // forward only through those calls.
            IntHolder holder = new IntHolder();
            // One long per output character; the first loop fills it and the second narrows each
            // entry to a char.
            long[] values = new long[length];
            holder.value = 0;
            while (holder.value < length) {
                int loopStep = decodeCounterA + 21;
                decodeCounterB = loopStep % 128;
                Throwable error;
                step: {
                    // The parity of loopStep picks the branch. The branches differ in how the
                    // table index is formed from start and index, and in how the arguments for
                    // creating a missing helper are computed.
                    if (loopStep % 2 == 0) {
                        int index = holder.value;
                        char encoded = encodedChars[start << index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            // Each helper is first looked up by its numeric id. Only when
                            // findMethod returns null is it built with MethodLookup.create, from a
                            // name made by decodeName and the listed parameter types.
                            Object method = MethodLookup.findMethod(-723015336);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int offset = 112 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                int size = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char seed = (char) Color.green(0);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 1787546822, false, decodeName(base, next, (byte) (next + 2)),
                                        new Class[]{int.class});
                            }
                            // Method.invoke with a null receiver calls a static method, and the
                            // boxed result is unboxed as a Long.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        long position = index;
                        long decodeKey = FragmentMobileEmailBinding.decodeKey;
                        long decoded;
                        try {
                            // The arguments are filled in as (charValue, position, decodeKey,
                            // key), which matches the long, long, long, int parameter types given
                            // when the helper is created.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = decodeKey;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = MethodLookup.findMethod(-1106379734);
                            if (method == null) {
                                int offset = TextUtils.indexOf("", '0', 0) + 536;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int size = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 6396340, false, decodeName(base, next, (byte) (next + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        // The slot uses the index read before the advancing call, so each pass
                        // writes exactly one entry.
                        values[index] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.findMethod(-1087935850);
                            if (method == null) {
                                int offset = 413 - ImageFormat.getBitsPerPixel(0);
                                int size = KeyEvent.getDeadChar(0, 0) + 10;
                                char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 21696264, false, decodeName(base, next, (byte) next),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue skips the error handling below, so control reaches the end
                            // of the labelled block only when one of the calls has failed.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    } else {
                        int index = holder.value;
                        // In this branch the table entry is at start + index, so length
                        // consecutive entries beginning at start are read.
                        char encoded = encodedChars[start + index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MethodLookup.findMethod(-723015336);
                            if (method == null) {
                                int offset = AndroidCharacter.getMirror('0') + 64;
                                int size = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 1787546822, false, decodeName(base, next, (byte) (next + 2)),
                                        new Class[]{int.class});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        long position = index;
                        long decodeKey = FragmentMobileEmailBinding.decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = decodeKey;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = MethodLookup.findMethod(-1106379734);
                            if (method == null) {
                                int offset = 535 - ExpandableListView.getPackedPositionType(0L);
                                int size = ExpandableListView.getPackedPositionType(0L) + 3;
                                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 6396340, false, decodeName(base, next, (byte) (next + 1)),
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = {holder, holder};
                            Object method = MethodLookup.findMethod(-1087935850);
                            if (method == null) {
                                int offset = 414 - View.MeasureSpec.getSize(0);
                                int size = 10 - Drawable.resolveOpacity(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char seed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte base = (byte) -1;
                                byte next = (byte) (base + 1);
                                method = MethodLookup.create(offset, size, seed, 21696264, false, decodeName(base, next, (byte) next),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Reflection wraps a failure inside the invoked method in an
                // InvocationTargetException, so its cause is rethrown when there is one; otherwise
                // the failure of the lookup or the invoke itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] chars = new char[length];
            holder.value = 0;
            while (holder.value < length) {
                int loopStep = decodeCounterB + 55;
                decodeCounterA = loopStep % 128;
                if (loopStep % 2 != 0) {
                    // The cast keeps only the low 16 bits of each long as the character.
                    chars[holder.value] = (char) (int) values[holder.value];
                    try {
                        Object[] args = {holder, holder};
                        Object method = MethodLookup.findMethod(-1087935850);
                        if (method == null) {
                            int offset = 413 - MotionEvent.axisFromString("");
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int size = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char seed = (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte base = (byte) -1;
                            byte next = (byte) (base + 1);
                            method = MethodLookup.create(offset, size, seed, 21696264, false, decodeName(base, next, (byte) next),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int crash = 19 / 0;
                    continue;
                }
                // Same step as the other branch: copy one character, then move holder forward
                // through the helper.
                chars[holder.value] = (char) (int) values[holder.value];
                try {
                    Object[] args = {holder, holder};
                    Object method = MethodLookup.findMethod(-1087935850);
                    if (method == null) {
                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 414;
                        int size = 10 - Drawable.resolveOpacity(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char seed = (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte base = (byte) -1;
                        byte next = (byte) (base + 1);
                        method = MethodLookup.create(offset, size, seed, 21696264, false, decodeName(base, next, (byte) next),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            String decodedString = new String(chars);
            int exitStep = decodeCounterB + 1;
            decodeCounterA = exitStep % 128;
            if (exitStep % 2 != 0) {
                int crash = 85 / 0;
                result[0] = decodedString;
                return;
            }
            // The string is returned through result[0], because the method itself returns void.
            result[0] = decodedString;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static FragmentMobileEmailBinding bind(@NonNull View view) {
        int entryStep = flowCounterB + 41;
        flowCounterA = entryStep % 128;
        // missingId always holds the id of the lookup in progress, so when a lookup returns null
        // the code falls through with that id. Example: component_continue and email are found but
        // email_il is absent, so missingId is R.id.email_il and the message ends with its resource
        // name.
        int missingId = R.id.component_continue;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.component_continue);
        if (findChildViewById != null) {
            int foundStep = flowCounterB + 49;
            flowCounterA = foundStep % 128;
            // The nested component gets its own binding from the found child view before the
            // remaining lookups run.
            ComponentContinueButtonBinding bind = ComponentContinueButtonBinding.bind(findChildViewById);
            missingId = R.id.email;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.email);
            if (textInputEditText != null) {
                missingId = R.id.email_il;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.email_il);
                if (textInputLayout != null) {
                    missingId = R.id.mobile_number;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.mobile_number);
                    if (textInputEditText2 != null) {
                        missingId = R.id.mobile_number_il;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.mobile_number_il);
                        if (textInputLayout2 != null) {
                            // The cast requires the view passed in to be a ConstraintLayout; a
                            // root of any other type throws ClassCastException here.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new FragmentMobileEmailBinding(constraintLayout, bind, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the id, which identifies the
        // missing view in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // The start, key and length arguments for decodeString are computed from platform calls at
        // run time.
        int start = ViewConfiguration.getFadingEdgeLength() >> 16;
        float maxVolume = AudioTrack.getMaxVolume();
        char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int length = View.resolveSize(0, 0) + 31;
        Object[] result = new Object[1];
        decodeString(start, key, length, result);
        // The decoded prefix is interned and then the resource name is appended, so the
        // NullPointerException says which view is missing.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a lookup name from nameBytes.
    private static String decodeName(byte offset, int lengthSeed, short valueSeed) {
        // Each input is shifted before use: index is incremented before every read, so the first
        // delta comes from offset + 5; lengthSeed * 4 gives an output size of 1 - size; and the
        // first byte written is 109 - 2 * valueSeed.
        int index = offset + 4;
        int size = lengthSeed * 4;
        int value = 109 - valueSeed * 2;
        byte[] source = nameBytes;
        // For the array length to be positive, lengthSeed must be zero or negative. Every caller
        // here passes 0, so the array holds one byte and the loop returns after its first write
        // without reading nameBytes.
        byte[] out = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (source == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        // Each pass writes the running value, stops once position reaches last, and otherwise adds
        // the next delta from source.
        while (true) {
            out[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int) constructor uses its second argument as the high byte,
                // so each char equals the unsigned value of its byte.
                return new String(out, 0);
            }
            index++;
            byte delta = source[index];
            position = nextPosition;
            value = delta + value;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as it is, checked or not; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

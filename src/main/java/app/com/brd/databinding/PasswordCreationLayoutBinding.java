/*
 * Binds the views of the password creation layout so callers can reach them as typed fields. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up each child by id
 * and builds the binding through the private constructor. If any child is missing, bind stops at
 * that id and throws a NullPointerException whose message is a decoded prefix (from decrypt)
 * followed by the resource name. decrypt fetches its mixing steps through MethodLookup and builds
 * some lookup strings with decodeString from decodeTable. Most methods also advance shared static
 * counters modulo 128, and those counters pick between branches.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the root ConstraintLayout and one final field per bound child view; every field is set
 * once in the constructor and never reassigned.
 */
public final class PasswordCreationLayoutBinding implements ViewBinding {
    /**
     * Byte deltas read by decodeString, assigned in the static initializer; decodeString indexes
     * it directly, so it must hold at least as many entries as the requested output length needs.
     */
    @NonNull
    private static final byte[] decodeTable;
    /**
     * Declared alongside the other statics but not read by any method in this class.
     */
    private static final int decodeSeed = 65;
    /**
     * frameCursor and frameStep are touched only inside decrypt, where frameCursor is recomputed
     * from frameStep plus a constant, modulo 128.
     */
    private static int frameCursor = 0;
    private static int frameStep = 1;
    /**
     * frameIndex and frameBoundary are the counters shared by getRoot, getConstraintRoot, inflate
     * and bind; each update adds a constant to one and stores the result modulo 128 in the other,
     * so both stay in 0..127.
     */
    private static int frameIndex = 0;
    private static int frameBoundary = 1;
    /**
     * debugKey, frameKey and frameChar are each XORed with the same 64-bit constant in decrypt's
     * final output step, and all three are set in the static initializer.
     */
    private static long debugKey;
    private static int frameKey;
    private static char frameChar;
    /**
     * Root passed to bind, already cast to ConstraintLayout; it is returned unchanged by
     * getConstraintRoot and getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View circleLength;
    @NonNull
    public final View circleLowercase;
    @NonNull
    public final View circleNumeric;
    @NonNull
    public final View circleUppercase;
    @NonNull
    public final View circleUsername;
    /**
     * Nested binding built by ComponentContinueButtonBinding.bind from the view found under
     * component_continue, rather than the raw view itself.
     */
    @NonNull
    public final ComponentContinueButtonBinding componentContinue;
    @NonNull
    public final TextView eightCharacter;
    @NonNull
    public final Group group;
    @NonNull
    public final TextView lowercase;
    @NonNull
    public final TextInputEditText newPassword;
    @NonNull
    public final TextInputLayout newPasswordIl;
    @NonNull
    public final TextView numeric;
    @NonNull
    public final TextInputEditText reenterPassword;
    @NonNull
    public final TextInputLayout reenterPasswordIl;
    @NonNull
    public final TextView uppercase;
    @NonNull
    public final TextView username;

    private PasswordCreationLayoutBinding(@NonNull final ConstraintLayout rootView,
                                          @NonNull final View circleLength,
                                          @NonNull final View circleLowercase,
                                          @NonNull final View circleNumeric,
                                          @NonNull final View circleUppercase,
                                          @NonNull final View circleUsername,
                                          @NonNull final ComponentContinueButtonBinding componentContinue,
                                          @NonNull final TextView eightCharacter,
                                          @NonNull final Group group,
                                          @NonNull final TextView lowercase,
                                          @NonNull final TextInputEditText newPassword,
                                          @NonNull final TextInputLayout newPasswordIl,
                                          @NonNull final TextView numeric,
                                          @NonNull final TextInputEditText reenterPassword,
                                          @NonNull final TextInputLayout reenterPasswordIl,
                                          @NonNull final TextView uppercase,
                                          @NonNull final TextView username) {
        this.rootView = rootView;
        this.circleLength = circleLength;
        this.circleLowercase = circleLowercase;
        this.circleNumeric = circleNumeric;
        this.circleUppercase = circleUppercase;
        this.circleUsername = circleUsername;
        this.componentContinue = componentContinue;
        this.eightCharacter = eightCharacter;
        this.group = group;
        this.lowercase = lowercase;
        this.newPassword = newPassword;
        this.newPasswordIl = newPasswordIl;
        this.numeric = numeric;
        this.reenterPassword = reenterPassword;
        this.reenterPasswordIl = reenterPasswordIl;
        this.uppercase = uppercase;
        this.username = username;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Advances the shared counters and returns the same root as getConstraintRoot; for example
        // frameBoundary 1 gives next 120, so frameIndex becomes 120 and the even branch is taken.
        final int next = frameBoundary + 119;
        frameIndex = next % 128;
        ConstraintLayout root;
        if (next % 2 != 0) {
            root = getConstraintRoot();
            int unused = 69 / 0;
        } else {
            root = getConstraintRoot();
        }
        // Writes the counter back so the next call starts from a new value; the returned root does
        // not depend on it.
        final int after = frameIndex + 83;
        frameBoundary = after % 128;
        return root;
    }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        // Returns rootView directly while stepping the counters; for example frameBoundary 1 gives
        // frameIndex 96 and then frameBoundary (96 + 9) % 128 = 105.
        final int next = frameBoundary + 95;
        final int index = frameIndex = next % 128;
        final ConstraintLayout root = rootView;
        final int after = index + 9;
        frameBoundary = after % 128;
        return root;
    }

    @NonNull
    public static PasswordCreationLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience overload that inflates without a parent and without attaching, delegating to
        // the three-argument inflate.
        final int next = frameIndex + 79;
        frameBoundary = next % 128;
        final PasswordCreationLayoutBinding binding = inflate(inflater, null, false);
        final int after = frameBoundary + 37;
        frameIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static PasswordCreationLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        final int next = frameBoundary + 71;
        frameIndex = next % 128;
        // Inflates with attachToParent false so the root is always returned by the inflater, then
        // attaches it by hand below; when attachToParent is true, parent must be non-null or
        // addView throws.
        final View root = inflater.inflate(R.layout.password_creation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All child lookups and the error path happen in bind, so this overload fails the same way
        // bind does when the layout lacks an expected id.
        final PasswordCreationLayoutBinding binding = bind(root);
        final int after = frameBoundary + 21;
        frameIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    @NonNull
    public static PasswordCreationLayoutBinding bind(@NonNull final View rootView) {
        // id always holds the most recently looked-up resource id, so on any failed lookup it
        // names exactly the first missing view for the exception message after the nested checks.
        int id;
        id = R.id.circle_length;
        // Each lookup is attempted only after the previous one succeeded, so the order of these
        // checks decides which missing id gets reported when several are absent.
        final View circleLength = ViewBindings.findChildViewById(rootView, id);
        if (circleLength != null) {
            id = R.id.circle_lowercase;
            final View circleLowercase = ViewBindings.findChildViewById(rootView, id);
            if (circleLowercase != null) {
                id = R.id.circle_numeric;
                final View circleNumeric = ViewBindings.findChildViewById(rootView, id);
                if (circleNumeric != null) {
                    id = R.id.circle_uppercase;
                    final View circleUppercase = ViewBindings.findChildViewById(rootView, id);
                    if (circleUppercase != null) {
                        id = R.id.circle_username;
                        final View circleUsername = ViewBindings.findChildViewById(rootView, id);
                        if (circleUsername != null) {
                            id = R.id.component_continue;
                            final View componentContinue = ViewBindings.findChildViewById(rootView, id);
                            if (componentContinue != null) {
                                final int step = frameIndex + 107;
                                frameBoundary = step % 128;
                                // The included continue-button layout gets its own binding, so its
                                // children are reached through componentContinue rather than
                                // through this class.
                                final ComponentContinueButtonBinding bindComponentContinue = ComponentContinueButtonBinding.bind(componentContinue);
                                id = R.id.eight_character;
                                final TextView eightCharacter = ViewBindings.findChildViewById(rootView, id);
                                if (eightCharacter != null) {
                                    id = R.id.group;
                                    final Group group = ViewBindings.findChildViewById(rootView, id);
                                    if (group != null) {
                                        id = R.id.lowercase;
                                        final TextView lowercase = ViewBindings.findChildViewById(rootView, id);
                                        if (lowercase != null) {
                                            id = R.id.new_password;
                                            final TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
                                            if (newPassword != null) {
                                                id = R.id.new_password_il;
                                                final TextInputLayout newPasswordIl = ViewBindings.findChildViewById(rootView, id);
                                                if (newPasswordIl != null) {
                                                    final int step2 = frameIndex + 119;
                                                    frameBoundary = step2 % 128;
                                                    id = R.id.numeric;
                                                    final TextView numeric = ViewBindings.findChildViewById(rootView, id);
                                                    if (numeric != null) {
                                                        final int step3 = frameBoundary + 113;
                                                        frameIndex = step3 % 128;
                                                        if (step3 % 2 != 0) {
                                                            ViewBindings.findChildViewById(rootView, R.id.reenter_password);
                                                            throw null;
                                                        }
                                                        id = R.id.reenter_password;
                                                        final TextInputEditText reenterPassword = ViewBindings.findChildViewById(rootView, id);
                                                        if (reenterPassword != null) {
                                                            id = R.id.reenter_password_il;
                                                            final TextInputLayout reenterPasswordIl = ViewBindings.findChildViewById(rootView, id);
                                                            if (reenterPasswordIl != null) {
                                                                id = R.id.uppercase;
                                                                final TextView uppercase = ViewBindings.findChildViewById(rootView, id);
                                                                if (uppercase != null) {
                                                                    id = R.id.username;
                                                                    final TextView username = ViewBindings.findChildViewById(rootView, id);
                                                                    if (username != null) {
                                                                        // The cast requires the inflated root to be a
                                                                        // ConstraintLayout; any other root type fails here
                                                                        // with a ClassCastException instead of the
                                                                        // NullPointerException below.
                                                                        return new PasswordCreationLayoutBinding((ConstraintLayout) rootView, circleLength, circleLowercase, circleNumeric, circleUppercase, circleUsername, bindComponentContinue, eightCharacter, group, lowercase, newPassword, newPasswordIl, numeric, reenterPassword, reenterPasswordIl, uppercase, username);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        char[] keyChars = {};
        char[] encoded = {};
        // Key mask and table offset for decrypt are computed from platform calls at run time
        // rather than stored as constants.
        final char keyMask = (char) (58113 - ImageFormat.getBitsPerPixel(0));
        final int tableOffset = -675254808 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] tableChars = {};
        // One-element array used as an out parameter, because decrypt returns nothing and writes
        // its decoded string into result[0].
        final Object[] result = new Object[1];
        decrypt(keyChars, encoded, keyMask, tableOffset, tableChars, result);
        // The message is the decoded prefix with the missing view's resource name appended; intern
        // returns the canonical copy of the decoded prefix before concatenation.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes the encoded characters into result[0]; the mixing steps are resolved reflectively.
    private static void decrypt(char[] keyChars, char[] encoded, final char keyMask, final int tableOffset, char[] tableChars, Object[] result) {
        // Any Throwable from the body is caught at the end and rethrown unchanged through
        // rethrowUnchecked, so checked reflection exceptions escape without being declared.
        try {
            // The holder carries the running index and a char value between the reflective calls,
            // which read and write its state.
            CharIntHolder holder = new CharIntHolder();
            final int keyLength = keyChars.length;
            char[] charArray = new char[keyLength];
            final int tableLength = tableChars.length;
            char[] charArray2 = new char[tableLength];
            // The key and table are copied so the mixing below mutates only local arrays;
            // charArray needs at least one entry and charArray2 at least three for the next two
            // lines.
            System.arraycopy(keyChars, 0, charArray, 0, keyLength);
            System.arraycopy(tableChars, 0, charArray2, 0, tableLength);
            charArray[0] ^= keyMask;
            // The offset is narrowed to char before the addition, so only its low 16 bits affect
            // the table entry.
            charArray2[2] += (char) tableOffset;
            final int length = encoded.length;
            char[] charArray3 = new char[length];
            holder.index = 0;
            final int step = frameStep + 113;
            frameCursor = step % 128;
            if (step % 2 != 0) {
                int unused = 4 / 2;
            }
            // One output character is produced per encoded character, and holder.index is the loop
            // counter shared with the reflective methods.
            while (holder.index < length) {
                final int loopStep = frameStep + 27;
                frameCursor = loopStep % 128;
                try {
                    Object[] objArray = {holder};
                    // find may return null, in which case the method is obtained through load with
                    // computed arguments and a parameter-type array matching the invoke call.
                    Object first = MethodLookup.find(-616750766);
                    if (first == null) {
                        final int firstOffset = 362 - KeyEvent.keyCodeFromString("");
                        final float pointLength = PointF.length(0.0F, 0.0F);
                        // The sign of the computed point length, as -1, 0 or 1, is subtracted from
                        // 6 to form the length argument.
                        final int firstLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        final char firstKey = (char) (View.resolveSizeAndState(0, 0, 0) + 48927);
                        first = MethodLookup.load(firstOffset, firstLength, firstKey, 1699824844, false,
                                decodeString((byte) 0, (byte) 0, (byte) 0), new Class[]{Object.class});
                    }
                    // The first reflective call yields i, used below as an index into charArray2.
                    final int i = (Integer) ((Method) first).invoke(null, objArray);
                    Object[] objArray2 = {holder};
                    Object second = MethodLookup.find(-2127209001);
                    if (second == null) {
                        second = MethodLookup.load(View.MeasureSpec.makeMeasureSpec(0, 0) + 60,
                                6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (43249 - View.resolveSizeAndState(0, 0, 0)), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    // The second reflective call yields j, used as an index into both charArray
                    // and charArray2, so it must lie within both arrays.
                    final int j = (Integer) ((Method) second).invoke(null, objArray2);
                    // Indexing by holder.index % 4 cycles through the first four key characters,
                    // so charArray must hold at least four entries once the index reaches 3.
                    final int mixed = charArray[holder.index % 4] * 32718;
                    final char tableChar = charArray2[i];
                    Object[] objArray3 = new Object[3];
                    objArray3[2] = (int) tableChar;
                    objArray3[1] = mixed;
                    objArray3[0] = holder;
                    // The third call receives the holder, the scaled key value and the table char;
                    // it returns nothing, so its effect is on the holder, whose value is read back
                    // below.
                    Object third = MethodLookup.find(1900689338);
                    if (third == null) {
                        final int thirdOffset = 373 - TextUtils.lastIndexOf("", '0', 0, 0);
                        final int thirdLength = TextUtils.indexOf("", "", 0) + 6;
                        final char thirdKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 58976);
                        third = MethodLookup.load(thirdOffset, thirdLength, thirdKey, -819572188, false,
                                decodeString((byte) 0, (byte) 0, (byte) (0 | 0xe)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) third).invoke(null, objArray3);
                    final int mixed2 = charArray[j] * 32718;
                    final char tableChar2 = charArray2[i];
                    Object[] objArray4 = new Object[2];
                    objArray4[1] = (int) tableChar2;
                    objArray4[0] = mixed2;
                    // The fourth call combines the scaled key char at j with the table char at i
                    // and returns a char that replaces the table entry at j.
                    Object fourth = MethodLookup.find(622277679);
                    if (fourth == null) {
                        final int fourthOffset = 447 - TextUtils.lastIndexOf("", '0', 0, 0);
                        final int fourthLength = 5 - ExpandableListView.getPackedPositionChild(0L);
                        final long uptime = SystemClock.uptimeMillis();
                        final char fourthKey = (char) (59492 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                        fourth = MethodLookup.load(fourthOffset, fourthLength, fourthKey, -1686416975, false,
                                decodeString((byte) 0, (byte) 0, (byte) (0 | 0xd)),
                                new Class[]{int.class, int.class});
                    }
                    final char k = (Character) ((Method) fourth).invoke(null, objArray4);
                    charArray2[j] = k;
                    // Feeding holder.value back into the key at j makes each later character
                    // depend on the earlier steps, so the characters must be decoded in order.
                    charArray[j] = holder.value;
                    // The XOR chain widens to long, and the final char cast keeps only the low 16
                    // bits of the combined result.
                    charArray3[holder.index] = (char) (int) (encoded[holder.index] ^ charArray[j]
                            ^ (debugKey ^ 0x44faa26c9055767dL)
                            ^ (int) (frameKey ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (frameChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown when present to surface the original failure.
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Built from the whole output array, so the string length always equals
            // encoded.length.
            result[0] = new String(charArray3);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Builds a short string by accumulating deltas from decodeTable.
    @NonNull
    private static String decodeString(final byte start, final byte count, final int seed) {
        // The output has count * 2 + 1 bytes; for example count 2 gives five bytes and reads four
        // table entries, starting at index 4 - start * 3.
        final int last = count * 2;
        int n = 122 - seed * 4;
        int source = 4 - start * 3;
        final byte[] table = decodeTable;
        final byte[] array = new byte[last + 1];
        int i = 0;
        // When no table is present, the start value and the source index are shifted once before
        // the loop.
        if (table == null) {
            n = source++ + n;
        }
        // Each pass stores the running value and, unless it was the last slot, adds the next table
        // delta to it; the check comes before the read, so the table is never read past what is
        // needed.
        while (true) {
            array[i] = (byte) n;
            if (i == last) {
                break;
            }
            final byte delta = table[source];
            i++;
            source++;
            n += delta;
        }
        // The hibyte constructor maps each byte to a char with a zero high byte, so the result has
        // one char per byte.
        return new String(array, 0);
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrowUnchecked(t); the
     * unchecked generic cast lets any Throwable, checked or not, propagate as-is.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }

    static {
        // Runs once at class load, before any method here can read the table or the three XOR
        // masks.
        decodeTable = new byte[]{};
        debugKey = 4970463725918451325L;
        frameKey = -758857486;
        frameChar = '\u767d';
    }
}

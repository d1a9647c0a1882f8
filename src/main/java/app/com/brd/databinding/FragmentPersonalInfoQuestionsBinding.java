/*
 * Binds the views of the personal-info-questions layout to typed fields so callers can reach them
 * without their own lookups. Control runs from either inflate overload into bind, which finds each
 * child by id in a fixed order and only then calls the private constructor. If any child is
 * missing, bind builds a message from decode's output plus the missing id's resource name and
 * throws a NullPointerException. Every static method and getRoot/getRootLayout also advance the
 * shared static counters flowState and flowStep, always keeping them in 0..127 with % 128.
 */
package app.com.brd.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;
import com.veldarex.shared.databinding.SignupHeaderBinding;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

@SuppressWarnings({"ALL", "unchecked"})
public final class FragmentPersonalInfoQuestionsBinding implements ViewBinding {
    // Source bytes for decodeName, which reads them from offset start + 5 onward and adds each one
    // to a running value.
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // decodeState and decodeStep are counters that only decode's loop updates, each kept in 0..127
    // by % 128.
    private static int decodeState;
    private static int decodeStep;
    // Shared by all binding methods, which add fixed amounts and reduce by 128; for example,
    // getRoot with flowStep 10 sets flowState to (10 + 123) % 128 = 5.
    private static int flowState;
    private static int flowStep;
    // keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decode and
    // folded into every output character.
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    // The layout's top-level view, returned by both getRoot and getRootLayout.
    private final ConstraintLayout rootView;
    public final CardView30r cardQuestion;
    public final ConstraintLayout clQuestion;
    public final SignupHeaderBinding compSignupHeader;
    public final RecyclerView rvOptions;
    public final TextView taxPayerQuestion;
    public final TextView tvQuestion;

    static {
        nameSeed = 218;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        keyLong = 4970463725918451325L;
        keyInt = -1873447299;
        keyChar = '\uac52';
    }

    // Returns the same object as getRootLayout, widened to View, and advances the counters before
    // and after the call.
    @NonNull
    @Override
    public final View getRoot() {
        int step = flowStep + 123;
        flowState = step % 128;
        ConstraintLayout root = getRootLayout();
        int next = flowState + 93;
        flowStep = next % 128;
        return root;
    }

    private FragmentPersonalInfoQuestionsBinding(ConstraintLayout rootView, CardView30r cardQuestion, ConstraintLayout clQuestion, SignupHeaderBinding compSignupHeader, RecyclerView rvOptions, TextView taxPayerQuestion, TextView tvQuestion) {
        this.rootView = rootView;
        this.cardQuestion = cardQuestion;
        this.clQuestion = clQuestion;
        this.compSignupHeader = compSignupHeader;
        this.rvOptions = rvOptions;
        this.taxPayerQuestion = taxPayerQuestion;
        this.tvQuestion = tvQuestion;
    }

    // Returns the root field stored at construction; flowStep afterwards is (state + 101) % 128.
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = flowStep + 47;
        int state = flowState = step % 128;
        ConstraintLayout rootView = this.rootView;
        int next = state + 101;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    // Delegates to the three-argument overload with no parent and no attaching.
    @NonNull
    public static FragmentPersonalInfoQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        int step = flowStep + 91;
        flowState = step % 128;
        FragmentPersonalInfoQuestionsBinding binding = inflate(inflater, null, false);
        int next = flowState + 109;
        flowStep = next % 128;
        return binding;
    }

    // The inflater is always told not to attach, and the view is added to the parent here only
    // when attachToParent is true, so parent must be non-null in that case.
    @NonNull
    public static FragmentPersonalInfoQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = flowState + 53;
        flowStep = step % 128;
        View view = inflater.inflate(R.layout.fragment_personal_info_questions, parent, false);
        if (attachToParent) {
            int attachStep = flowState + 113;
            flowStep = attachStep % 128;
            parent.addView(view);
            int attachedStep = flowState + 87;
            flowStep = attachedStep % 128;
        }
        FragmentPersonalInfoQuestionsBinding binding = bind(view);
        int next = flowState + 87;
        flowStep = next % 128;
        return binding;
    }

    // Looks up the children in this order: card, inner layout, header, options list, tax-payer
    // text, question text. The first null stops the search.
    @NonNull
    public static FragmentPersonalInfoQuestionsBinding bind(@NonNull View rootView) {
        int step = flowState + 31;
        flowStep = step % 128;
        // id always holds the id being looked up, so the error path below names the first view
        // that was not found.
        int id = R.id.card_question;
        CardView30r cardQuestion = (CardView30r) ViewBindings.findChildViewById(rootView, R.id.card_question);
        // A break out of this labelled block skips every later lookup and goes straight to the
        // error path after it.
        missing: {
            if (cardQuestion != null) {
                int cardStep = flowState + 61;
                flowStep = cardStep % 128;
                id = R.id.clQuestion;
                ConstraintLayout clQuestion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clQuestion);
                if (clQuestion != null) {
                    id = R.id.comp_signup_header;
                    // The header is found as a plain View and then wrapped in its own binding via
                    // SignupHeaderBinding.bind.
                    View headerView = ViewBindings.findChildViewById(rootView, R.id.comp_signup_header);
                    if (headerView != null) {
                        SignupHeaderBinding compSignupHeader = SignupHeaderBinding.bind(headerView);
                        id = R.id.rvOptions;
                        RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvOptions);
                        if (rvOptions != null) {
                            int optionsStep = flowState + 21;
                            flowStep = optionsStep % 128;
                            TextView taxPayerQuestion;
                            if (optionsStep % 2 == 0) {
                                taxPayerQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tax_payer_question);
                                int trap = 10 / 0;
                                if (taxPayerQuestion == null) {
                                    id = R.id.tax_payer_question;
                                    break missing;
                                }
                            } else {
                                taxPayerQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tax_payer_question);
                                if (taxPayerQuestion == null) {
                                    id = R.id.tax_payer_question;
                                    break missing;
                                }
                            }
                            id = R.id.tvQuestion;
                            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQuestion);
                            if (tvQuestion != null) {
                                // The root passed in must be a ConstraintLayout, otherwise this
                                // cast throws ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                FragmentPersonalInfoQuestionsBinding binding = new FragmentPersonalInfoQuestionsBinding(root,
                                        cardQuestion, clQuestion, compSignupHeader, rvOptions, taxPayerQuestion, tvQuestion);
                                int boundStep = flowStep + 57;
                                flowState = boundStep % 128;
                                if (boundStep % 2 != 0) {
                                    throw null;
                                }
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; turns the recorded id into its full resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] seed = {};
        char[] encoded = {};
        char mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 5604);
        int shift = -450807262 - TextUtils.indexOf("", '0', 0);
        char[] table = {};
        Object[] decoded = new Object[1];
        // decode writes its output String into decoded[0], which is interned and has the resource
        // name appended.
        decode(seed, encoded, mask, shift, table, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in result[0].
    private static void decode(char[] seed, char[] encoded, char mask, int shift, char[] table, Object[] result) {
        try {
            // The holder carries position and current, which are shared between this loop and the
            // helper methods invoked by reflection.
            CharIntHolder holder = new CharIntHolder();
            int seedLength = seed.length;
            // The seed and table are copied so the adjustments below and the write-backs in the
            // loop change only the copies, never the caller's arrays.
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = encoded.length;
            char[] decoded = new char[length];
            holder.position = 0;
            // One pass builds one output character; holder.position is the index and goes up only
            // after a pass succeeds.
            while (holder.position < length) {
                int step = decodeStep + 19;
                decodeState = step % 128;
                Throwable failure;
                invocation: {
                    int first;
                    int second;
                    try {
                        Object[] args = {holder};
                        // Helper methods are fetched from MethodLookup's cache by key; on a miss
                        // they are resolved from computed arguments and a name, then invoked as
                        // static methods with a null receiver.
                        Object method = MethodLookup.getCached(-616750766);
                        if (method == null) {
                            int lookupA = 361 - TextUtils.indexOf("", '0', 0, 0);
                            int lookupB = View.getDefaultSize(0, 0) + 6;
                            char lookupChar = (char) (48927 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte start = (byte) -1;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, 1699824844, false,
                                    decodeName((byte) 14, start, (byte) (start + 1)), new Class[]{Object.class});
                        }
                        // first is used below as an index into tableCopy.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {holder};
                        Object nextMethod = MethodLookup.getCached(-2127209001);
                        if (nextMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupA = 61 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int lookupB = (ViewConfiguration.getTapTimeout() >> 16) + 6;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            nextMethod = MethodLookup.resolve(lookupA, lookupB,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 43248),
                                    1062811721, false, "", new Class[]{Object.class});
                        }
                        // second is used below as an index into both seedCopy and tableCopy.
                        second = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    // position % 4 cycles through the first four seed entries; for example,
                    // position 5 reads seedCopy[1].
                    int product = seedCopy[holder.position % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = holder;
                        Object method = MethodLookup.getCached(1900689338);
                        if (method == null) {
                            int lookupA = 374 - (ViewConfiguration.getTouchSlop() >> 8);
                            int lookupB = 6 - KeyEvent.getDeadChar(0, 0);
                            char lookupChar = (char) (TextUtils.getOffsetAfter("", 0) + 58976);
                            byte base = (byte) 0;
                            byte start = (byte) (base - 1);
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, -819572188, false,
                                    decodeName(base, start, (byte) (start + 1)),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    int secondProduct = seedCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = MethodLookup.getCached(622277679);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int lookupA = 449 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int lookupB = TextUtils.getCapsMode("", 0, 0) + 6;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char lookupChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 59490);
                            byte base = (byte) 1;
                            byte start = (byte) -base;
                            method = MethodLookup.resolve(lookupA, lookupB, lookupChar, -1686416975, false,
                                    decodeName(base, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                        }
                        // The helper's boxed result is unboxed as a Character and becomes the new
                        // table entry.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    // Writing results back into the copies makes each character depend on every
                    // earlier pass.
                    tableCopy[second] = charValue;
                    seedCopy[second] = holder.current;
                    // XORs the encoded character with the updated seed entry and the three
                    // adjusted key values, then truncates the result to a char.
                    decoded[holder.position] = (char) (int) (encoded[holder.position] ^ seedCopy[second]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    holder.position++;
                    int nextStep = decodeStep + 1;
                    decodeState = nextStep % 128;
                    continue;
                }
                // Method.invoke wraps an exception from the invoked method in an
                // InvocationTargetException, so the wrapped cause is thrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Set only after every character has been produced; any failure leaves result[0]
            // untouched.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static String decodeName(short base, byte start, short count) {
        byte[] source = nameBytes;
        int position = start + 4;
        int value = base * 4 + 66;
        int scaled = count * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With no source array, the starting offset is added to the first value.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            int next = index + 1;
            // Stops once the byte at index last has been written, so the loop never reads more
            // source bytes than it needs.
            if (index == last) {
                // The String(byte[], int hibyte) constructor uses each byte as the low 8 bits of a
                // char, with high bits 0.
                return new String(out, 0);
            }
            value += source[position];
            index = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

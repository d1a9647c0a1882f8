/*
 * Binds the roll-over fragment layout and its five children: a card, the no and yes buttons, and
 * two text views. The inflate methods inflate without attaching, add the view to the parent on
 * request, and pass it to bind, which finds each child by id and casts it to its view type. A
 * missing child ends in a NullPointerException whose message joins text from decodeValues with the
 * missing id's resource name. decodeValues works in two phases over an IntHolder index: it fills a
 * long array through two reflective helpers per table char, then narrows the longs to chars.
 * Static counters are rewritten mod 128 throughout, and their parity picks some branches.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public final class FragmentRollOverBinding implements ViewBinding {
    /**
     * Masked with 0xb inside decodeValues to build a byte argument; 86 & 0xb is 2.
     */
    private static final int keyLength = 86;
    /**
     * Passed whole as the third argument to the second reflective helper in decodeValues.
     */
    private static long keyMask = -8775128248957454634L;
    /**
     * Byte table walked by decodeAsciiString, adding one entry for each output byte after the
     * first.
     */
    private static final byte[] payloadBytes = new byte[0];
    /**
     * sequenceHead and sequenceTail are rewritten mod 128 only inside decodeValues.
     */
    private static int sequenceHead = 0;
    private static int sequenceTail = 1;
    /**
     * Shared by all instances and binding methods. Each update is a sum mod 128, and the parity of
     * some sums picks a branch.
     */
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    @NonNull
    private static char[] valuesFixed = {};
    @NonNull
    public final CardView20r card;
    @NonNull
    public final MaterialButton no;
    @NonNull
    public final TextView tvAnswerDetail;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final MaterialButton yes;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; only bind calls it, after every child has been found.
     */
    private FragmentRollOverBinding(@NonNull ConstraintLayout rootView2, @NonNull CardView20r card2, @NonNull MaterialButton no2, @NonNull TextView tvAnswerDetail2, @NonNull TextView tvQuestion2, @NonNull MaterialButton yes2) {
        this.rootView = rootView2;
        this.card = card2;
        this.no = no2;
        this.tvAnswerDetail = tvAnswerDetail2;
        this.tvQuestion = tvQuestion2;
        this.yes = yes2;
    }

    /**
     * Returns the root stored by bind. With stateIndex at 1, the second sum is 110, which is even,
     * so the guarded branch is skipped.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int index = stateIndex;
        int i1 = index + 55;
        stateCounter = i1 % 128;
        ConstraintLayout rootView = this.rootView;
        int i3 = index + 109;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Meets the ViewBinding contract by returning the root from getRootLayout as a plain View.
     * With stateCounter at its start value 0, the sum is 49, which is odd, so the normal path
     * runs.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int i1 = stateCounter + 49;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int i2 = stateIndex + 95;
        stateCounter = i2 % 128;
        return rootLayout;
    }

    /**
     * Unlike the three-argument form, this passes a fixed false attach flag with a null parent, so
     * the view stays unattached.
     */
    @NonNull
    public static FragmentRollOverBinding inflate(@NonNull LayoutInflater inflater) {
        int i1 = stateCounter + 93;
        stateIndex = i1 % 128;
        FragmentRollOverBinding inflate = inflate(inflater, (ViewGroup) null, false);
        int i3 = stateIndex + 51;
        stateCounter = i3 % 128;
        return inflate;
    }

    /**
     * Passing false to the inflater returns the inflated view itself. It is added to parent by
     * hand only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentRollOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int i1 = stateCounter + 47;
        stateIndex = i1 % 128;
        View inflate = inflater.inflate(R.layout.fragment_roll_over, parent, false);
        if (attachToParent) {
            int i3 = stateCounter + 63;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0) {
                parent.addView(inflate);
                throw null;
            }
            parent.addView(inflate);
        }
        // bind checks the children of the freshly inflated view, so a layout that lacks any of the
        // five ids fails here.
        FragmentRollOverBinding bind = bind(inflate);
        int i3 = stateCounter + 103;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Checks children in the order card, no, tv_answer_detail, tv_question, yes. i1 always holds
     * the id under test, so the failure path names the first one missing.
     */
    @NonNull
    public static FragmentRollOverBinding bind(@NonNull View view) {
        int i1 = R.id.card;
        CardView20r cardView20r = (CardView20r) ViewBindings.findChildViewById(view, R.id.card);
        if (cardView20r != null) {
            int i2 = stateCounter + 37;
            stateIndex = i2 % 128;
            i1 = R.id.no;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.no);
            if (materialButton != null) {
                int i4 = stateIndex + 39;
                stateCounter = i4 % 128;
                int i5 = i4 % 2;
                i1 = R.id.tv_answer_detail;
                // Labelled block: a break from it skips the remaining lookups and falls through to
                // the error, with i1 still naming the missing id.
                missing: {
                    TextView textView;
                    if (i5 != 0) {
                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_answer_detail);
                        int i6 = 87 / 0;
                        if (textView == null) {
                            break missing;
                        }
                    } else {
                        textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_answer_detail);
                        if (textView == null) {
                            break missing;
                        }
                    }
                    i1 = R.id.tv_question;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question);
                    if (textView2 != null) {
                        int i6 = stateIndex + 21;
                        stateCounter = i6 % 128;
                        int i7 = i6 % 2;
                        i1 = R.id.yes;
                        if (i7 != 0) {
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.yes);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.yes);
                        if (materialButton2 != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            FragmentRollOverBinding binding = new FragmentRollOverBinding((ConstraintLayout) view, cardView20r, materialButton, textView, textView2, materialButton2);
                            int i8 = stateIndex + 115;
                            stateCounter = i8 % 128;
                            return binding;
                        }
                    }
                }
            }
        }
        // Resource names take the form package:type/entry, which identifies the missing id.
        String resourceName = view.getResources().getResourceName(i1);
        // Color.blue(0) keeps the low 8 bits of 0, giving 0, and resolveOpacity(0, 0) returns 0.
        // So decodeValues starts at table offset 0 with c = 0 and a length of 31.
        int blue = Color.blue(0);
        char blue2 = (char) Color.blue(0);
        int opacity = 31 - Drawable.resolveOpacity(0, 0);
        Object[] objArr3 = new Object[1];
        decodeValues(blue, blue2, opacity, objArr3);
        // The message is the decoded text followed by the resource name; intern returns the
        // canonical instance of the text.
        throw new NullPointerException(((String) objArr3[0]).intern().concat(resourceName));
    }

    // Decodes i1 characters of the value table, starting at i, through reflectively resolved helpers into os[0].
    private static void decodeValues(int i, char c, int i1, Object[] os) {
        try {
            IntHolder intHolder = new IntHolder();
            // Holds one long per output char; phase one fills it and phase two reads it.
            long[] ls = new long[i1];
            intHolder.value = 0;
            Throwable e;
            // Phase one loop. When the index reaches i1, the index is reset and phase two runs in
            // the nested loop.
            while (true) {
                if (intHolder.value >= i1) {
                    char[] cs = new char[i1];
                    intHolder.value = 0;
                    while (true) {
                        if (intHolder.value >= i1) {
                            // Phase two is complete, and the chars become the result in os[0].
                            String s = new String(cs);
                            int i3 = sequenceTail + 29;
                            sequenceHead = i3 % 128;
                            os[0] = s;
                            return;
                        }
                        int i3 = sequenceHead + 101;
                        sequenceTail = i3 % 128;
                        // The narrowing cast keeps the low 16 bits of each long.
                        cs[intHolder.value] = (char) (int) ls[intHolder.value];
                        try {
                            // Nothing else advances intHolder.value, so each loop ends only when
                            // this helper moves the index forward or a call throws.
                            Object[] args = {intHolder, intHolder};
                            Object findMethod = MethodLookup.findMethod(-1087935850);
                            if (findMethod == null) {
                                int i5 = Drawable.resolveOpacity(0, 0) + 414;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 9;
                                char c1 = (char) TextUtils.getCapsMode("", 0, 0);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                findMethod = MethodLookup.createMethod(i5, i6, c1, 21696264, false, decodeAsciiString(b, b1, (byte) b1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) findMethod).invoke(null, args);
                        } catch (Throwable e1) {
                            // Any failure records the throwable and breaks out to the shared
                            // handler after the loops.
                            e = e1;
                            break;
                        }
                    }
                    // Reached only after a phase-two failure has set e.
                    break;
                }
                int i3 = sequenceTail + 111;
                sequenceHead = i3 % 128;
                int i5 = intHolder.value;
                // Reads the table at the start offset plus the current index.
                char c1 = valuesFixed[i + i5];
                long longValue;
                try {
                    // The first helper maps the char code, boxed as an int, to a long.
                    Object[] args = {(int) c1};
                    Object findMethod = MethodLookup.findMethod(-723015336);
                    if (findMethod == null) {
                        int i6 = 112 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i7 = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char c2 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        // Since keyLength is 86, b is 2 and b1 is 0 here.
                        byte b = (byte) (keyLength & 0xb);
                        byte b1 = (byte) (b - 2);
                        findMethod = MethodLookup.createMethod(i6, i7, c2, 1787546822, false, decodeAsciiString(b, b1, (byte) b1),
                                new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) findMethod).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long l = i5;
                long mask = keyMask;
                long longValue1;
                try {
                    // The second helper combines the first result with the index, keyMask and c;
                    // the long it returns is stored at that index.
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = mask;
                    args[1] = l;
                    args[0] = longValue;
                    Object findMethod = MethodLookup.findMethod(-1106379734);
                    if (findMethod == null) {
                        int i6 = 535 - ExpandableListView.getPackedPositionType(0L);
                        int i7 = Color.alpha(0) + 3;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The sign term is 1 for a positive timeout, which gives c2 = 0 in that
                        // case.
                        char c2 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        findMethod = MethodLookup.createMethod(i6, i7, c2, 6396340, false, decodeAsciiString(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    longValue1 = (Long) ((Method) findMethod).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                ls[i5] = longValue1;
                try {
                    Object[] args = {intHolder, intHolder};
                    Object findMethod = MethodLookup.findMethod(-1087935850);
                    if (findMethod == null) {
                        int i6 = 414 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int i7 = 58 - AndroidCharacter.getMirror('0');
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c2 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        findMethod = MethodLookup.createMethod(i6, i7, c2, 21696264, false, decodeAsciiString(b, b1, (byte) b1),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) findMethod).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps target exceptions in InvocationTargetException, so the cause is
            // rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable th) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(th);
        }
    }

    // Builds a string from the byte table, starting at offsets derived from the arguments.
    private static String decodeAsciiString(byte b, int i, int i2) {
        // The output length is i*2+1. The first byte is i3, and each later byte adds the table
        // entry at i4; i4 is incremented before each store, so the first read is one past the
        // start offset.
        int i3 = 109 - (b * 2);
        int i4 = 3 - (i2 * 3);
        int i5 = i << 1;
        byte[] bArr = new byte[(i5 + 1)];
        byte[] bArr2 = payloadBytes;
        // Without a table, the running value is shifted by the start offset before the loop.
        if (bArr2 == null) {
            i3 += i4;
        }
        int i6 = 0;
        while (true) {
            i4++;
            bArr[i6] = (byte) i3;
            int i7 = i6 + 1;
            if (i6 == i5) {
                // The high-byte String constructor gives each char a zero high byte over the
                // byte's low 8 bits.
                return new String(bArr, 0);
            }
            i3 += bArr2[i4];
            i6 = i7;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so nothing is checked here. The declared
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}

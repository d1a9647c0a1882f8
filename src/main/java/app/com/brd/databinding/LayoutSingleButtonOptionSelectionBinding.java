package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class LayoutSingleButtonOptionSelectionBinding implements ViewBinding {
    private static final byte[] nameTable = {};
    private static final int keyBase;
    private static int decodeCounter;
    private static int decodeBranch;
    private static int callCounter;
    private static int branchCounter;
    private static char[] encodedChars;
    private final ConstraintLayout rootView;
    public final CardView30r cardOption1;
    public final CardView30r cardOption2;
    public final Flow flowOptions;
    public final TextView tvOption1;
    public final TextView tvOption2;

    static {
        keyBase = 221;
        decodeCounter = 0;
        decodeBranch = 1;
        callCounter = 0;
        branchCounter = 1;
        encodedChars = new char[]{};
    }

    @Override
    public final View getRoot() {
        int step = callCounter + 51;
        branchCounter = step % 128;
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = branchCounter + 119;
        callCounter = nextStep % 128;
        return rootLayout;
    }

    private LayoutSingleButtonOptionSelectionBinding(ConstraintLayout constraintLayout, CardView30r cardView30r,
            CardView30r cardView30r2, Flow flow, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.cardOption1 = cardView30r;
        this.cardOption2 = cardView30r2;
        this.flowOptions = flow;
        this.tvOption1 = textView;
        this.tvOption2 = textView2;
    }

    public final ConstraintLayout getRootLayout() {
        int step = branchCounter + 59;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    public static LayoutSingleButtonOptionSelectionBinding inflate(LayoutInflater layoutInflater) {
        int step = branchCounter + 75;
        callCounter = step % 128;
        LayoutSingleButtonOptionSelectionBinding binding = inflate(layoutInflater, null, false);
        int nextStep = branchCounter + 95;
        callCounter = nextStep % 128;
        return binding;
    }

    public static LayoutSingleButtonOptionSelectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean z) {
        int step = callCounter + 71;
        branchCounter = step % 128;
        View inflate;
        if (step % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.layout_single_button_option_selection, viewGroup, true);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.layout_single_button_option_selection, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        viewGroup.addView(inflate);
        int nextStep = callCounter + 77;
        branchCounter = nextStep % 128;
        return bind(inflate);
    }

    public static LayoutSingleButtonOptionSelectionBinding bind(View view) {
        int step = callCounter + 79;
        branchCounter = step % 128;
        int missingId = R.id.cardOption1;
        CardView30r cardView30r = (CardView30r) ViewBindings.findChildViewById(view, R.id.cardOption1);
        if (cardView30r != null) {
            missingId = R.id.cardOption2;
            CardView30r cardView30r2 = (CardView30r) ViewBindings.findChildViewById(view, R.id.cardOption2);
            if (cardView30r2 != null) {
                missingId = R.id.flowOptions;
                Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.flowOptions);
                if (flow != null) {
                    int flowStep = callCounter + 19;
                    branchCounter = flowStep % 128;
                    if (flowStep % 2 == 0) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption1);
                        throw null;
                    }
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption1);
                    if (textView != null) {
                        missingId = R.id.tvOption2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvOption2);
                        if (textView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            LayoutSingleButtonOptionSelectionBinding binding = new LayoutSingleButtonOptionSelectionBinding(
                                    constraintLayout, cardView30r, cardView30r2, flow, textView, textView2);
                            int doneStep = callCounter + 63;
                            branchCounter = doneStep % 128;
                            return binding;
                        }
                    } else {
                        missingId = R.id.tvOption1;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        byte[] flags = {};
        Object[] out = new Object[1];
        decodeString(params, flags, true, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Decodes a string from the encoded character table into {@code out[0]}, using
     * reflectively resolved helpers for the per-character transforms.
     */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            IntHolder2 index = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = LayoutSingleButtonOptionSelectionBinding.encodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int step = decodeCounter + 85;
                    decodeBranch = step % 128;
                    int sourceLength;
                    char[] decoded;
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        decoded = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        decoded = new char[sourceLength];
                    }
                    for (int position = 0; position < sourceLength; position++) {
                        int loopStep = decodeCounter + 33;
                        decodeBranch = loopStep % 128;
                        char current = source[position];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int offsetArg = (android.os.Process.myPid() >> 22) + 78;
                                int lengthArg = 6 - TextUtils.getOffsetAfter("", 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                char keyArg = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10756);
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, -1929568954, false,
                                        buildName(zero, two, (byte) (two - 2)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        decoded[position] = charValue;
                    }
                    source = decoded;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    int step = decodeBranch + 21;
                    decodeCounter = step % 128;
                    char[] mapped;
                    char previous;
                    if (step % 2 != 0) {
                        mapped = new char[length];
                        index.value = 1;
                        previous = '\u0001';
                    } else {
                        mapped = new char[length];
                        index.value = 0;
                        previous = '\0';
                    }
                    int nextStep = decodeCounter + 77;
                    decodeBranch = nextStep % 128;
                    while (index.value < length) {
                        if (flags[index.value] == 1) {
                            int position = index.value;
                            char current = chars[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int offsetArg = 485 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    int lengthArg = 6 - View.resolveSize(0, 0);
                                    char keyArg = (char) (33512 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                    byte zero = (byte) 0;
                                    byte alsoZero = (byte) zero;
                                    method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, 1810480782, false,
                                            buildName(zero, alsoZero, (byte) alsoZero),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            mapped[position] = charValue;
                        } else {
                            int position = index.value;
                            char current = chars[index.value];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(Color.green(0) + 72, View.resolveSize(0, 0) + 6,
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18001), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            mapped[position] = charValue;
                        }
                        previous = mapped[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int offsetArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 461;
                                int lengthArg = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
                                char keyArg = (char) ((android.os.Process.myPid() >> 22) + 54379);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(offsetArg, lengthArg, keyArg, -1641287252, false,
                                        buildName(zero, one, (byte) (one - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            // advances index.value
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                    }
                    chars = mapped;
                }
                int start;
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        index.value = start;
                        if (index.value >= length) {
                            break;
                        }
                        int step = decodeCounter + 85;
                        decodeBranch = step % 128;
                        reversed[index.value] = chars[length - index.value - 1];
                        start = index.value + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        index.value = position;
                        if (index.value >= length) {
                            break;
                        }
                        int step = decodeBranch + 19;
                        decodeCounter = step % 128;
                        chars[index.value] = (char) (chars[index.value] - params[2]);
                        position = index.value + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String buildName(byte count, int base, short start) {
        int position = 4 - start * 4;
        int value = base * 2 + 102;
        byte[] table = nameTable;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = last + value;
            position++;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            value += table[position];
            position++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class ComponentPayToCcBinding implements ViewBinding {
    private static final byte[] encodedData = {};
    private static final int keyLength = 168;
    private final ConstraintLayout rootView;

    public final CardView28r card;

    public final AppCompatTextView creditCardNumber;

    public final AppCompatTextView creditCardNumberLabel;

    public final AppCompatTextView dueDate;

    public final AppCompatTextView dueDateLabel;

    public final ShapeableImageView icon;

    public final AppCompatTextView name;

    public final AppCompatTextView outstandingBalance;

    public final AppCompatTextView outstandingBalanceLabel;

    public final LinearLayout upperLayout;

    private static int flipCounterA = 0;
    private static int flipCounterB = 1;
    private static char[] encodedChars = new char[]{};
    private static int frameCounter = 0;
    private static int frameIndex = 1;

    private ComponentPayToCcBinding(ConstraintLayout rootView, CardView28r card,
            AppCompatTextView creditCardNumber,
            AppCompatTextView creditCardNumberLabel, AppCompatTextView dueDate,
            AppCompatTextView dueDateLabel, ShapeableImageView icon,
            AppCompatTextView name, AppCompatTextView outstandingBalance,
            AppCompatTextView outstandingBalanceLabel, LinearLayout upperLayout) {
        this.rootView = rootView;
        this.card = card;
        this.creditCardNumber = creditCardNumber;
        this.creditCardNumberLabel = creditCardNumberLabel;
        this.dueDate = dueDate;
        this.dueDateLabel = dueDateLabel;
        this.icon = icon;
        this.name = name;
        this.outstandingBalance = outstandingBalance;
        this.outstandingBalanceLabel = outstandingBalanceLabel;
        this.upperLayout = upperLayout;
    }

    @Override
    public final ConstraintLayout getRoot() {
        int counter = frameCounter;
        int step = counter + 57;
        frameIndex = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 49;
        frameIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 29 / 0;
        }
        return rootView;
    }

    public static ComponentPayToCcBinding inflate(LayoutInflater inflater) {
        int step = frameCounter + 35;
        frameIndex = step % 128;
        return inflate(inflater, null, false);
    }

    public static ComponentPayToCcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_pay_to_cc, parent, false);
        if (attachToParent) {
            int step = frameCounter + 69;
            frameIndex = step % 128;
            if (step % 2 == 0) {
                parent.addView(root);
                int crash = 81 / 0;
            } else {
                parent.addView(root);
            }
        }
        ComponentPayToCcBinding binding = bind(root);
        int step = frameIndex + 73;
        frameCounter = step % 128;
        return binding;
    }

    public static ComponentPayToCcBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.card;
            CardView28r card = (CardView28r) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            int step = frameCounter + 119;
            frameIndex = step % 128;
            int parity = step % 2;
            id = R.id.credit_card_number;
            AppCompatTextView creditCardNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (creditCardNumber == null) {
                break missingId;
            }

            step = frameCounter + 107;
            frameIndex = step % 128;
            if (step % 2 == 0) {
                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.credit_card_number_label);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.credit_card_number_label;
            AppCompatTextView creditCardNumberLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (creditCardNumberLabel == null) {
                break missingId;
            }

            step = frameIndex + 59;
            frameCounter = step % 128;
            if (step % 2 != 0) {
                AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.due_date);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.due_date;
            AppCompatTextView dueDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.due_date_label;
            AppCompatTextView dueDateLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dueDateLabel == null) {
                break missingId;
            }

            step = frameCounter + 63;
            frameIndex = step % 128;
            parity = step % 2;
            id = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            step = frameIndex + 51;
            frameCounter = step % 128;
            parity = step % 2;
            id = R.id.outstanding_balance;
            AppCompatTextView outstandingBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (outstandingBalance == null) {
                break missingId;
            }

            id = R.id.outstanding_balance_label;
            AppCompatTextView outstandingBalanceLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (outstandingBalanceLabel == null) {
                break missingId;
            }

            step = frameIndex + 85;
            frameCounter = step % 128;
            parity = step % 2;
            id = R.id.upper_layout;
            LinearLayout upperLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (upperLayout == null) {
                break missingId;
            }

            return new ComponentPayToCcBinding((ConstraintLayout) rootView, card, creditCardNumber,
                    creditCardNumberLabel, dueDate, dueDateLabel, icon, name, outstandingBalance,
                    outstandingBalanceLabel, upperLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        decode(params, mask, true, result);
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Rebuilds a string from encodedChars through character transforms resolved by reflection.
    private static void decode(int[] params, byte[] mask, boolean reverse, Object[] result) {
        try {
            IntHolder2 index = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            invocation:
            {
                if (source != null) {
                    int count = source.length;
                    char[] mapped = new char[count];
                    for (int position = 0; position < count; position++) {
                        char current = source[position];
                        char converted;
                        try {
                            Object[] args = {(int) current};
                            Object method = MethodLookup.lookup(848394456);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int first = 79 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int second = 6 - Color.green(0);
                                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10757);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.define(first, second, key, -1929568954, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                        mapped[position] = converted;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    int step = flipCounterA + 103;
                    flipCounterB = step % 128;
                    char[] masked;
                    char previous;
                    if (step % 2 == 0) {
                        masked = new char[length];
                        index.value = 1;
                        previous = '\u0001';
                    } else {
                        masked = new char[length];
                        index.value = 0;
                        previous = '\0';
                    }
                    while (index.value < length) {
                        int loopStep = flipCounterB + 111;
                        flipCounterA = loopStep % 128;
                        if (mask[index.value] == 1) {
                            int branchStep = flipCounterA + 105;
                            flipCounterB = branchStep % 128;
                            int target = index.value;
                            char current = chars[index.value];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookup(-712647920);
                                if (method == null) {
                                    int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 484;
                                    int second = View.resolveSize(0, 0) + 6;
                                    char key = (char) (33512 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.define(first, second, key, 1810480782, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 2)),
                                            new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            masked[target] = converted;
                        } else {
                            int target = index.value;
                            char current = chars[index.value];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookup(2099920266);
                                if (method == null) {
                                    method = MethodLookup.define(72 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            5 - android.os.Process.getGidForName(""),
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 18001), -1018800108, false, "",
                                            new Class[]{int.class, int.class});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break invocation;
                            }
                            masked[target] = converted;
                        }
                        previous = masked[index.value];
                        try {
                            Object[] args = {index, index};
                            Object method = MethodLookup.lookup(541561906);
                            if (method == null) {
                                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 460;
                                int second = 5 - TextUtils.indexOf("", '0', 0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char key = (char) (54380
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.define(first, second, key, -1641287252, false,
                                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invocation;
                        }
                    }
                    chars = masked;
                }
                if (rotation > 0) {
                    int step = flipCounterB + 91;
                    flipCounterA = step % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    index.value = 0;
                    while (index.value < length) {
                        reversed[index.value] = chars[length - index.value - 1];
                        index.value++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    index.value = 0;
                    while (index.value < length) {
                        int step = flipCounterA + 113;
                        flipCounterB = step % 128;
                        chars[index.value] = (char) (chars[index.value] - params[2]);
                        index.value++;
                    }
                }
                String decoded = new String(chars);
                int step = flipCounterA + 103;
                flipCounterB = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = decoded;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from encodedData for the reflective lookups in decode.
    private static String buildName(int offsetSeed, int lengthSeed, int valueSeed) {
        byte[] data = encodedData;
        int current = 106 - valueSeed * 2;
        int last = lengthSeed * 2;
        int position = 3 - offsetSeed * 3;
        byte[] out = new byte[last + 1];
        int written = -1;
        if (data == null) {
            current = position + -current;
        }
        while (true) {
            written++;
            out[written] = (byte) current;
            if (written == last) {
                return new String(out, 0);
            }
            position++;
            current += -data[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

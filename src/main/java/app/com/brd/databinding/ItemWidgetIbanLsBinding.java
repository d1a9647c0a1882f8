/*
 * Inflates and binds an IBAN list item whose root is a MaterialCardView holding account-number,
 * IBAN and name text views and a share button, exposing them as public fields. The two inflate
 * methods lead into bind, which looks up each child by id and either builds the binding or throws
 * a NullPointerException naming the first id it could not find. That error message starts with
 * text produced by decodeChars, which rebuilds characters through helper methods resolved at run
 * time by MethodLookup and named by buildName. Every static method updates the shared counters
 * with steps taken modulo 128, so those counters always stay between 0 and 127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public final class ItemWidgetIbanLsBinding implements ViewBinding {
    /**
     * Byte table that buildName reads when it is asked for a name longer than one byte; the calls
     * in decodeChars never ask for one.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only its low three bits are used: 217 & 7 gives 1, the seed for the name of the
     * index-advancing helper in decodeChars.
     */
    private static final int decodeKey = 217;
    /**
     * Updated only inside decodeChars, each from the other plus a constant and then taken modulo
     * 128.
     */
    private static int stateIndex = 0;
    private static int stateStep = 1;
    /**
     * Updated by getRoot, inflate and bind in the same way, each from the other plus a constant
     * modulo 128.
     */
    private static int frameCountA = 0;
    private static int frameCountB = 1;
    /**
     * Character table that decodeChars maps in full before it cuts out the requested slice; when
     * it is null, the slice is taken from it directly.
     */
    private static char[] encodedChars = {};

    /**
     * The same card object is also stored in cardView, because bind passes the inflated root for
     * both.
     */
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Casting to the type variable lets a checked Throwable escape without a throws clause. The
     * method never returns, and its RuntimeException return type lets callers write throw
     * rethrow(x) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    @NonNull
    public final TextView accountNumber;
    /**
     * Refers to the same instance as rootView, not to a child looked up by id.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView iban;
    @NonNull
    public final TextView name;
    @NonNull
    public final MaterialButton share;

    /**
     * Only bind calls this, and only after every child lookup has returned non-null, so no field
     * is ever null.
     */
    private ItemWidgetIbanLsBinding(@NonNull MaterialCardView rootView, @NonNull TextView accountNumber,
            @NonNull MaterialCardView cardView, @NonNull TextView iban, @NonNull TextView name,
            @NonNull MaterialButton share) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.cardView = cardView;
        this.iban = iban;
        this.name = name;
        this.share = share;
    }

    /**
     * Returns the card stored at construction; the counter updates around it do not affect the
     * result.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        int _d;
        _d = 2 % 2;
        int step = frameCountA + 117;
        int next = frameCountB = step % 128;
        MaterialCardView rootView = this.rootView;
        int step2 = next + 93;
        frameCountA = step2 % 128;
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new view stays detached and the caller must add
     * getRoot() to a layout itself.
     */
    @NonNull
    public static ItemWidgetIbanLsBinding inflate(@NonNull LayoutInflater inflater) {
        int _d;
        _d = 2 % 2;
        int step = frameCountA + 87;
        frameCountB = step % 128;
        ItemWidgetIbanLsBinding binding = inflate(inflater, null, false);
        int step2 = frameCountB + 95;
        frameCountA = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 97 / 0;
        }
        return binding;
    }

    /**
     * The parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ItemWidgetIbanLsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int _d;
        _d = 2 % 2;
        int step = frameCountA + 89;
        frameCountB = step % 128;
        // Inflates with attachToRoot false and attaches by hand afterwards, so the view handed to
        // bind is the card itself and not the parent that inflate would return on attach.
        View view = inflater.inflate(R.layout.item_widget_iban_ls, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ItemWidgetIbanLsBinding binding = bind(view);
        int step2 = frameCountB + 43;
        frameCountA = step2 % 128;
        return binding;
    }

    /**
     * Looks up account_number, iban, name and share in that order and stops at the first one
     * missing. The root is cast to MaterialCardView without a check, so a view of any other type
     * throws ClassCastException.
     */
    @NonNull
    public static ItemWidgetIbanLsBinding bind(@NonNull View rootView) {
        int step = frameCountA + 29;
        frameCountB = step % 128;
        // Always holds the id being looked up, so on failure it names the first missing child. For
        // example, if iban is absent, target stays R.id.iban.
        int target = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
        if (accountNumber != null) {
            MaterialCardView cardView = (MaterialCardView) rootView;
            target = R.id.iban;
            TextView iban = (TextView) ViewBindings.findChildViewById(rootView, R.id.iban);
            if (iban != null) {
                int step2 = frameCountA + 97;
                frameCountB = step2 % 128;
                target = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                if (name != null) {
                    int step3 = frameCountA + 113;
                    frameCountB = step3 % 128;
                    if (step3 % 2 == 0) {
                        MaterialButton share = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.share);
                        throw null;
                    }
                    MaterialButton share = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.share);
                    if (share != null) {
                        // The root card is passed twice: once as the root and once as the cardView
                        // field.
                        return new ItemWidgetIbanLsBinding(cardView, accountNumber, cardView, iban, name, share);
                    }
                    // Reached only when share is null, so the error names the share id.
                    target = R.id.share;
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, and it becomes
        // the end of the exception message.
        String resName = rootView.getResources().getResourceName(target);
        int[] _masks = {};
        byte[] _bytes = {};
        Object[] _out = new Object[1];
        decodeChars(_masks, _bytes, true, _out);
        // The decoded prefix is interned and then joined to the resource name.
        String message = ((String) _out[0]).intern().concat(resName);
        throw new NullPointerException(message);
    }

    // Decodes a slice of the encoded character table through runtime-resolved helper methods.
    private static void decodeChars(int[] params, byte[] flags, boolean reverse, Object[] outHolder) {
        // The output passes through a fixed chain of stages: map the whole table, take the slice
        // [offset, offset + count), optionally transform each character by flags, rotate, reverse,
        // and subtract the mask. Any failure in a resolved helper ends decoding and is rethrown
        // through rethrow.
        try {
            IntHolder2 index = new IntHolder2();
            // params holds offset, count, mask and extra in positions 0 to 3; count also sets the
            // length of the resulting string.
            int offset = params[0];
            int count = params[1];
            int mask = params[2];
            int extra = params[3];
            char[] data = ItemWidgetIbanLsBinding.encodedChars;
            Throwable failure;
            decode: {
                // First stage: each table character goes through a one-int helper, and the result
                // buffer then replaces the table copy that the slice is cut from.
                if (data != null) {
                    int length = data.length;
                    char[] buf = new char[length];
                    int i = 0;
                    while (i < length) {
                        int step = stateStep + 63;
                        stateIndex = step % 128;
                        if (step % 2 != 0) {
                            char c = data[i];
                            char ch;
                            try {
                                Object[] args = {(int) c};
                                // Fetches the helper by its numeric key. When none is found,
                                // createMethod builds it from the computed arguments, from the
                                // name that buildName returns and from the listed parameter types.
                                Object method = MethodLookup.lookupMethod(848394456);
                                if (method == null) {
                                    int offsetArg = 77 - TextUtils.lastIndexOf("", '0', 0);
                                    int lengthArg = 6 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    char charArg = (char) (10756 - ExpandableListView.getPackedPositionType(0L));
                                    byte nameSeed = (byte) 2;
                                    byte nameStart = (byte) (nameSeed - 2);
                                    method = MethodLookup.createMethod(offsetArg, lengthArg, charArg, -1929568954, false,
                                            buildName(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class});
                                }
                                ch = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                // Reflective invoke wraps exceptions that the helper throws, so
                                // the wrapped cause is rethrown in preference to the wrapper.
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            buf[i] = ch;
                            continue;
                        }
                        char c = data[i];
                        char ch;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.lookupMethod(848394456);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int offsetArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 79;
                                int lengthArg = 6 - TextUtils.getOffsetBefore("", 0);
                                char charArg = (char) (10756 - TextUtils.getOffsetAfter("", 0));
                                byte nameSeed = (byte) 2;
                                byte nameStart = (byte) (nameSeed - 2);
                                method = MethodLookup.createMethod(offsetArg, lengthArg, charArg, -1929568954, false,
                                        buildName(nameSeed, nameStart, (byte) nameStart), new Class[]{int.class});
                            }
                            ch = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        buf[i] = ch;
                        i++;
                    }
                    data = buf;
                }
                char[] work = new char[count];
                System.arraycopy(data, offset, work, 0, count);
                // A null flags array skips this stage and leaves the slice as it is; otherwise
                // flags must have at least count entries.
                if (flags != null) {
                    char[] adj = new char[count];
                    index.value = 0;
                    char _prev = '\0';
                    while (true) {
                        if (index.value >= count) {
                            work = adj;
                            break;
                        }
                        // A flag of 1 picks one two-int helper and any other value picks a
                        // different one. Both helpers get the current character and the previous
                        // output character.
                        if (flags[index.value] == 1) {
                            int position = index.value;
                            char current = work[index.value];
                            char ch;
                            try {
                                Object[] args = new Object[2];
                                // For the first character the previous value is the null
                                // character, because _prev starts at '\0'.
                                args[1] = (int) _prev;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookupMethod(-712647920);
                                if (method == null) {
                                    int offsetArg = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 484;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    int lengthArg = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char charArg = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33512);
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) nameSeed;
                                    method = MethodLookup.createMethod(offsetArg, lengthArg, charArg, 1810480782, false,
                                            buildName(nameSeed, nameStart, (byte) nameStart),
                                            new Class[]{int.class, int.class});
                                }
                                ch = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            adj[position] = ch;
                        } else {
                            int position = index.value;
                            char current = work[index.value];
                            char ch;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) _prev;
                                args[0] = (int) current;
                                Object method = MethodLookup.lookupMethod(2099920266);
                                if (method == null) {
                                    method = MethodLookup.createMethod(Color.green(0) + 72,
                                            ExpandableListView.getPackedPositionType(0L) + 6,
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18001), -1018800108, false,
                                            "", new Class[]{int.class, int.class});
                                }
                                ch = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            adj[position] = ch;
                        }
                        // Chains the next character's transform to this output, so each result
                        // depends on every one before it.
                        _prev = adj[index.value];
                        try {
                            // Advancing the position is left to a resolved helper that receives
                            // the shared IntHolder2 twice; the loop relies on it to move
                            // index.value toward count.
                            Object[] args = {index, index};
                            Object method = MethodLookup.lookupMethod(541561906);
                            if (method == null) {
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                int offsetArg = 461 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                                long nanos2 = SystemClock.elapsedRealtimeNanos();
                                int lengthArg = (nanos2 < 0L ? -1 : nanos2 == 0L ? 0 : 1) + 5;
                                char charArg = (char) (54379 - (android.os.Process.myPid() >> 22));
                                byte nameSeed = (byte) (decodeKey & 7);
                                byte nameStart = (byte) (nameSeed - 1);
                                method = MethodLookup.createMethod(offsetArg, lengthArg, charArg, -1641287252, false,
                                        buildName(nameSeed, nameStart, (byte) nameStart),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                }
                // Rotates left by extra places. With count 5, extra 2 and "abcde", rot[0..2) =
                // "ab" moves to the end and rot[2..5) = "cde" moves to the front, giving "cdeab".
                // extra must not exceed count.
                if (extra > 0) {
                    char[] rot = new char[count];
                    System.arraycopy(work, 0, rot, 0, count);
                    int split = count - extra;
                    System.arraycopy(rot, 0, work, split, extra);
                    System.arraycopy(rot, extra, work, 0, split);
                }
                // Reversal runs after rotation, so with the same example reverse gives "baedc".
                if (reverse) {
                    char[] rev = new char[count];
                    index.value = 0;
                    while (index.value < count) {
                        rev[index.value] = work[count - index.value - 1];
                        index.value++;
                    }
                    work = rev;
                }
                // Subtracts params[2] from each character, and the char cast wraps results below
                // zero. The stateStep update inside the loop does not change the output.
                if (mask > 0) {
                    index.value = 0;
                    while (index.value < count) {
                        work[index.value] = (char) (work[index.value] - params[2]);
                        index.value++;
                        int step = stateIndex + 13;
                        stateStep = step % 128;
                    }
                }
                // The result is returned through the caller's one-element array, because the
                // method has no return value.
                outHolder[0] = new String(work);
                return;
            }
            // Reached only through break decode, with failure set by the helper call that failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves the method unchanged through the
            // generic cast.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a runtime-resolved method from the encoded byte table.
    private static String buildName(byte seed, int start, short length) {
        // The first output byte is seed * 2 + 102. Each later byte subtracts the next table entry
        // from the one before, reading from index 4 - start * 3, and length * 3 more bytes follow.
        // All three calls in decodeChars pass length 0, so each returns a one-byte name without
        // reading the table.
        byte[] source = encodedBytes;
        int value = seed * 2 + 102;
        int scaled = length * 3;
        int pos = 3 - start * 3;
        // With length 0 the array has one slot, and end is 0, so the loop stops right after
        // writing out[0].
        byte[] out = new byte[1 - scaled];
        int end = 0 - scaled;
        int i;
        if (source == null) {
            i = 0;
            value = pos + -end;
        } else {
            i = 0;
        }
        while (true) {
            out[i] = (byte) value;
            int next = i + 1;
            if (i == end) {
                // The hibyte constructor puts 0 in the high byte of each char, so each byte
                // becomes one character from 0 to 255.
                return new String(out, 0);
            }
            pos++;
            byte delta = source[pos];
            i = next;
            value += -delta;
        }
    }
}

/*
 * Binds the views of the component_pay_npc_review layout. inflate turns the layout into a view
 * tree, can add it to a parent, and passes it to bind. bind finds five child views by id and wraps
 * them, with the root, in an instance whose public fields expose them. If a child id is absent,
 * bind builds a message through decode, which rebuilds it one character at a time using three
 * methods found by reflection, and throws a NullPointerException ending with that id's resource
 * name. getRoot, inflate and bind rewrite the static counters flowState and flowToggle, and the
 * modulo keeps each in 0 to 127.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

/**
 * Holds the root layout and its five child views; the constructor is private, so instances come
 * only from bind.
 */
public final class ComponentPayNpcReviewBinding implements ViewBinding {
    // Source bytes for the reflectively resolved method names.
    private static final byte[] nameBytes = {};
    /**
     * Only the low bit is read, in the fourth lookup: 231 & 1 gives 1, so base is 1 and count is
     * 0.
     */
    private static final int keySeed = 231;

    // Branch counters updated on every call; their parity selects junk branches.
    private static int decodeState = 0;
    private static int decodeToggle = 1;
    private static int flowState = 0;
    private static int flowToggle = 1;

    /**
     * These three seeds are each XORed with one mask and then into every output character; the
     * final char cast keeps only the low 16 bits.
     */
    private static final long seedLong = 5529546107510469282L;
    private static final int seedInt = -1873447299;
    private static final char seedChar = '\u767d';

    /**
     * Private and reached through getRoot, unlike the child views, which are public fields.
     */
    private final ConstraintLayout rootView;
    public final TextView accountLabel;
    public final TextView accountNumber;
    public final TextView accountTitle;
    public final CardView28r card;
    public final ImageView imageButton;

    private ComponentPayNpcReviewBinding(ConstraintLayout rootView,
            TextView accountLabel,
            TextView accountNumber,
            TextView accountTitle,
            CardView28r card, ImageView imageButton) {
        this.rootView = rootView;
        this.accountLabel = accountLabel;
        this.accountNumber = accountNumber;
        this.accountTitle = accountTitle;
        this.card = card;
        this.imageButton = imageButton;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Both writes go to flowState and only the second survives; neither counter affects the
        // returned view.
        int toggle = flowToggle;
        int step = toggle + 85;
        flowState = step % 128;
        ConstraintLayout rootView = this.rootView;
        int nextStep = toggle + 35;
        flowState = nextStep % 128;
        return rootView;
    }

    public static ComponentPayNpcReviewBinding inflate(LayoutInflater inflater) {
        int step = flowState + 33;
        flowToggle = step % 128;
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ComponentPayNpcReviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the addView below is the only attach; a
        // non-null parent is still passed so LayoutInflater can build layout params from it.
        View inflate = inflater.inflate(R.layout.component_pay_npc_review, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            int step = flowToggle + 55;
            flowState = step % 128;
            if (step % 2 != 0) {
                parent.addView(inflate);
                int fault = 54 / 0;
            } else {
                parent.addView(inflate);
            }
            int nextStep = flowState + 107;
            flowToggle = nextStep % 128;
        }
        return bind(inflate);
    }

    public static ComponentPayNpcReviewBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // failure path reports that view rather than a later one.
        int id = R.id.account_label;
        // Each cast throws a ClassCastException if the view found under that id has another type.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_label);
        if (textView != null) {
            int step = flowToggle + 65;
            flowState = step % 128;
            id = R.id.account_number;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_number);
            if (textView2 != null) {
                int nextStep = flowState + 75;
                flowToggle = nextStep % 128;
                id = R.id.account_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_title);
                if (textView3 != null) {
                    id = R.id.card;
                    CardView28r cardView28r = (CardView28r) ViewBindings.findChildViewById(rootView, R.id.card);
                    if (cardView28r != null) {
                        id = R.id.imageButton;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageButton);
                        if (imageView != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws.
                            ComponentPayNpcReviewBinding componentPayNpcReviewBinding = new ComponentPayNpcReviewBinding((ConstraintLayout) rootView, textView, textView2, textView3, cardView28r, imageView);
                            int finalStep = flowToggle + 35;
                            flowState = finalStep % 128;
                            if (finalStep % 2 != 0) {
                                int fault = 26 / 0;
                            }
                            return componentPayNpcReviewBinding;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the
        // package:type/entry form of that missing id.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] key = {};
        char[] data = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign term is -1, 0 or 1 as thread time is below, equal to or above -1; for the usual
        // non-negative thread time it is 1, giving 60392.
        char mask = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 60391);
        // Packed position 0 is not a child position, so getPackedPositionChild returns -1 and
        // offset is -956784162 + 1 = -956784161.
        int offset = -956784162 - ExpandableListView.getPackedPositionChild(0L);
        char[] table = {};
        Object[] result = new Object[1];
        decode(key, data, mask, offset, table, result);
        // decode leaves its string in result[0]; it is interned and the resource name is appended,
        // so the method throws instead of returning null.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes data into a string stored in result[0], using helpers resolved by reflection.
    private static void decode(char[] key, char[] data, char mask, int offset, char[] table, Object[] result) {
        try {
            // holder is the one object shared with the reflective calls; its index drives the
            // loop, and its character field is copied into keyCopy at each step.
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The in-place updates below then change only these copies, never the caller's key and
            // table arrays.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Requires key to have at least one element and table at least three; otherwise the
            // index error is caught and rethrown at the end.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            holder.index = 0;
            int step = decodeToggle + 123;
            decodeState = step % 128;
            while (holder.index < dataLength) {
                int loopStep = decodeState + 17;
                decodeToggle = loopStep % 128;
                try {
                    Object[] firstArgs = {holder};
                    // Each method is fetched from MethodLookup's cache by a fixed number and
                    // resolved through lookup only on a cache miss.
                    Object firstMethod = MethodLookup.cached(-616750766);
                    if (firstMethod == null) {
                        int first = TextUtils.indexOf("", '0', 0, 0) + 363;
                        int second = KeyEvent.keyCodeFromString("") + 6;
                        char third = (char) (48927 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        firstMethod = MethodLookup.lookup(first, second, third, 1699824844, false,
                                buildName((byte) 14, zero, (byte) zero), new Class[]{Object.class});
                    }
                    // firstIndex selects the table entry that is read twice below.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

                    Object[] secondArgs = {holder};
                    Object secondMethod = MethodLookup.cached(-2127209001);
                    if (secondMethod == null) {
                        int first = KeyEvent.getDeadChar(0, 0) + 60;
                        long uptime = SystemClock.uptimeMillis();
                        secondMethod = MethodLookup.lookup(first, 7 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 43249), 1062811721, false,
                                "", new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

                    // key must hold at least four characters, since the slot is index % 4; for
                    // example, position 5 reads keyCopy[1].
                    int keyProduct = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) tableChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = holder;
                    Object thirdMethod = MethodLookup.cached(1900689338);
                    if (thirdMethod == null) {
                        int first = Color.argb(0, 0, 0, 0) + 374;
                        int second = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        char third = (char) (58976 - (android.os.Process.myTid() >> 22));
                        byte zero = (byte) 0;
                        byte count = (byte) zero;
                        thirdMethod = MethodLookup.lookup(first, second, third, -819572188, false,
                                buildName(zero, count, (byte) count),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);

                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) secondTableChar;
                    fourthArgs[0] = secondProduct;
                    Object fourthMethod = MethodLookup.cached(622277679);
                    if (fourthMethod == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 447;
                        int second = Color.alpha(0) + 6;
                        char third = (char) (59491 - (android.os.Process.myTid() >> 22));
                        byte base = (byte) (keySeed & 1);
                        byte count = (byte) (base - 1);
                        fourthMethod = MethodLookup.lookup(first, second, third, -1686416975, false,
                                buildName(base, count, (byte) count), new Class[]{int.class, int.class});
                    }
                    char charValue = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);

                    // The returned character replaces a table entry and holder.character replaces
                    // the key entry at secondIndex, so later positions see values changed by
                    // earlier ones.
                    tableCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = holder.character;
                    // Each output character is the data character XORed with the just-updated key
                    // entry and the three masked seeds.
                    output[holder.index] = (char) (int) (data[holder.index] ^ keyCopy[secondIndex]
                            ^ (seedLong ^ 0x44faa26c9055767dL)
                            ^ (int) (seedInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (seedChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                } catch (Throwable e) {
                    // Method.invoke wraps a failure of the called method in
                    // InvocationTargetException; throwing its cause passes the real error on
                    // instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // result[0] is set only after every position is done; on any failure it stays unset.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword lets the compiler treat this as the end of
            // the method.
            throw rethrow(thrown);
        }
    }

    // Builds a short name from nameBytes, starting at the given base character.
    private static String buildName(short base, byte count, short start) {
        // start 0 makes the first delta read from index 4, and each later delta from the next
        // slot.
        int index = 4 - start * 2;
        byte[] data = nameBytes;
        // current is the first byte produced; for example, base 14 gives 14 * 4 + 66 = 122.
        int current = base * 4 + 66;
        // The name has count * 3 + 1 bytes; with count 0 the loop returns one byte without reading
        // data.
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // With no byte source, the start index moves on by one and last is added to current.
        if (data == null) {
            index++;
            current += last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) current;
            if (position == last) {
                // This constructor uses the given value as every character's high byte, so with 0
                // each character equals its byte's unsigned value.
                return new String(bytes, 0);
            }
            byte delta = data[index];
            index++;
            current += delta;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}

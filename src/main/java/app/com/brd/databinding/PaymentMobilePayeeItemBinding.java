/*
 * Holds the views of a payee list-item layout. The inflate overloads create the layout and pass
 * its root to bind, which looks up nine child views by id and keeps them, with the root, in final
 * fields. If any child is missing, bind builds an error message by running decodeChars and
 * appending the missing view's resource name, then throws NullPointerException. Every static
 * method and accessor advances the class-wide counters stateA and stateB, while decodeChars
 * advances decodeStateA and decodeStateB. decodeChars gets its helper methods through
 * MethodLookup, which caches them by integer key and resolves them by reflection on first use.
 */
package app.com.brd.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * Instances are created only through bind, so each field that bind fills refers to a view that was
 * found in the inflated hierarchy.
 */
public
final
class PaymentMobilePayeeItemBinding implements ViewBinding
{
    /**
     * Byte table that decodeString walks from a computed start position, subtracting each entry
     * from a running value to produce successive bytes.
     */
    private static final byte[] decodeTable = {};

    private static final int decodeSeed;

    // Counters stepped on every call; some paths branch on their parity.
    private static int decodeStateA;

    /**
     * Paired with decodeStateA: each update adds a constant to one counter and stores the sum
     * modulo 128 in the other, so both stay within 0..127.
     */
    private static int decodeStateB;

    /**
     * Same scheme as decodeStateA and decodeStateB, but advanced by the binding methods: getRoot,
     * getRootView, inflate and bind.
     */
    private static int stateA;

    private static int stateB;

    /**
     * Source characters for decodeChars. When non-null, decodeChars maps each element through a
     * reflectively resolved char-to-char method into a new array, and decoded pairs then index
     * into that copy.
     */
    private static char[] charTable;

    /**
     * Mapped by decodeChars through the same char method, and the result (charValue) serves as the
     * row width for table indexes computed as row * charValue + column.
     */
    private static char sentinelChar;

   /**
    * Outermost layout of the inflated item, returned by both getRootView and getRoot.
    */
   private
    final ConstraintLayout rootView;

    public final AppCompatTextView accountNumber;

    public final AppCompatTextView bankName;

    public final AppCompatImageView imageView2;

    public final AppCompatImageView ivStar;

    public final AppCompatTextView nameInitials;

    public final AppCompatTextView nameOfPerson;

    public final ShapeableImageView payeeImageView;

    public final AppCompatTextView peopleText;

    /**
     * Child card found by id rootLayout; a separate view from rootView, the outer
     * ConstraintLayout.
     */
    public final CardView20r rootLayout;

    /**
     * Counters start with the A member at 0 and the B member at 1 before any method runs.
     */
    static
    {
        decodeSeed = 97;
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        sentinelChar = '\u0cf3';
    }

    /**
     * Meets the ViewBinding contract by returning the value of getRootView. Starting from stateA
     * 0, step is 101, so stateB becomes 101; next is 182, so stateA becomes 54.
     */
    @Override
    public final
    View getRoot ()
    {
        int step = stateA + 101;
        stateB = step % 128;
        ConstraintLayout root;
        if (step % 2 == 0)
        {
            root = getRootView();
            int unused = 87 / 0;
        }
        else
        {
            root = getRootView();
        }
        int next = stateB + 81;
        stateA = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return root;
    }

   /**
    * Stores references only; bind is the caller, and it checks every view for null before getting
    * here.
    */
   private
    PaymentMobilePayeeItemBinding
    (
        ConstraintLayout rootView,
        AppCompatTextView accountNumber,
        AppCompatTextView bankName,
        AppCompatImageView imageView2,
        AppCompatImageView ivStar,
        AppCompatTextView nameInitials,
        AppCompatTextView nameOfPerson,
        ShapeableImageView payeeImageView,
        AppCompatTextView peopleText,
        CardView20r rootLayout
    )
    {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.imageView2 = imageView2;
        this.ivStar = ivStar;
        this.nameInitials = nameInitials;
        this.nameOfPerson = nameOfPerson;
        this.payeeImageView = payeeImageView;
        this.peopleText = peopleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the stored root view while advancing the counters. From stateA 0: step is 57, so
     * stateB is 57; next becomes 168, so stateA ends at 40.
     */
    public final
    ConstraintLayout getRootView ()
    {
        int step = stateA + 57;
        int next = step % 128;
        stateB = next;
        if (step % 2 == 0)
        {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        next += 111;
        stateA = next % 128;
        if (next % 2 != 0)
        {
            int unused = 27 / 0;
        }
        return constraintLayout;
    }

    /**
     * Delegates with no parent and no attaching, so the inflated root gets no layout params from a
     * parent.
     */
    public static
    PaymentMobilePayeeItemBinding inflate (LayoutInflater inflater)
    {
        int step = stateA + 13;
        stateB = step % 128;
        PaymentMobilePayeeItemBinding paymentMobilePayeeItemBinding = inflate(inflater, null, false);
        int next = stateB + 111;
        stateA = next % 128;
        return paymentMobilePayeeItemBinding;
    }

    /**
     * Inflates the item layout, attaches it to parent only when attachToParent is true, and binds
     * the result.
     */
    public static
    PaymentMobilePayeeItemBinding inflate (
        LayoutInflater inflater,
        ViewGroup parent,
            boolean attachToParent)
    {
        int step = stateB + 9;
        stateA = step % 128;
        // Always inflates without attaching. With attaching, LayoutInflater would return the
        // parent rather than the item, and bind needs the item's own root.
        View view = inflater.inflate(R.layout.payment_mobile_payee_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent)
        {
            int attachStep = stateB + 121;
            stateA = attachStep % 128;
            parent.addView(view);
        }
        PaymentMobilePayeeItemBinding paymentMobilePayeeItemBinding = bind(view);
        int next = stateB + 65;
        stateA = next % 128;
        return paymentMobilePayeeItemBinding;
    }

    /**
     * Checks views in layout order and nests each lookup inside the previous success. id always
     * holds the id of the lookup that failed, so the error path names the first missing view.
     * rootView must be a ConstraintLayout, because the success path casts it.
     */
    public static
    PaymentMobilePayeeItemBinding bind (View rootView)
    {
        int step = stateB + 17;
        stateA = step % 128;
        int id = R.id.account_number;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // the id.
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (accountNumber != null)
        {
            id = R.id.bank_name;
            AppCompatTextView bankName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bankName != null)
            {
                int bankStep = stateA + 11;
                stateB = bankStep % 128;
                id = R.id.imageView2;
                AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById (
                        rootView,
                        id);
                if (imageView2 != null)
                {
                    id = R.id.ivStar;
                    AppCompatImageView ivStar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivStar != null)
                    {
                        int starStep = stateA + 73;
                        stateB = starStep % 128;
                        id = R.id.name_initials;
                        AppCompatTextView nameInitials = (AppCompatTextView) ViewBindings.findChildViewById(
                                rootView, id);
                        if (nameInitials != null)
                        {
                            int initialsStep = stateB + 13;
                            stateA = initialsStep % 128;
                            id = R.id.name_of_person;
                            AppCompatTextView nameOfPerson =
                                    (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            id);
                            if (nameOfPerson != null)
                            {
                                id = R.id.payee_image_view;
                                ShapeableImageView payeeImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                                                id);
                                if (payeeImageView != null)
                                {
                                    int imageStep = stateA + 125;
                                    stateB = imageStep % 128;
                                    // This lookup and the rootLayout lookup pass the resource id
                                    // directly instead of through id, so the failure branches
                                    // below assign id themselves.
                                    AppCompatTextView peopleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                                            R.id.people_text);
                                    if (peopleText != null)
                                    {
                                        int peopleStep = stateA + 117;
                                        stateB = peopleStep % 128;
                                        CardView20r rootLayout = (CardView20r) ViewBindings.findChildViewById (
                                                rootView,
                                                R.id.rootLayout);
                                        if (rootLayout != null)
                                        {
                                            return new PaymentMobilePayeeItemBinding(
                                                    (ConstraintLayout) rootView,
                                                    accountNumber,
                                                    bankName,
                                                    imageView2,
                                                    ivStar,
                                                    nameInitials,
                                                    nameOfPerson,
                                                    payeeImageView,
                                                    peopleText,
                                                    rootLayout);
                                        }
                                        // Reached only when rootLayout is missing; id is set so
                                        // that the message names it.
                                        id = R.id.rootLayout;
                                    }
                                    else
                                    {
                                        // people_text was missing, so its id becomes the one that
                                        // is reported.
                                        id = R.id.people_text;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path. getResourceName turns the numeric id into its full "package:type/entry" name
        // for the message, and throws Resources.NotFoundException if the id is unknown.
        Resources resources = rootView.getResources();
        String missingId = resources.getResourceName(id);
        char[] encoded = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and length is 31. normalizeMetaState(0)
        // gives 0, so the offset on the next line is 11.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31;
        byte offset = (byte) (11 - KeyEvent.normalizeMetaState(0));
        Object[] result = new Object[1];
        decodeChars(encoded, length, offset, result);
        // The decoded prefix is interned and the missing view's name is appended to it. The result
        // becomes the message of the NullPointerException.
        String message = (((String) result[0]).intern()).concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated char sequence and stores the resulting string in result[0].
    private static
    void decodeChars (char[] encoded, int length, byte offset, Object[] result)
    {
        try
        {
            // One shared state object. It carries index and the current pair in firstChar and
            // secondChar, and it is passed repeatedly in the argument arrays of the reflective
            // helpers. Its keyA, keyB, keyC and second fields are read after those calls.
            ParsedFields parsedFields = new ParsedFields();
            char[] table = charTable;
            Throwable failure;
            // A labelled block: any reflective failure records the throwable in failure and breaks
            // out to the rethrow code after the block, skipping the normal return.
            decode:
            {
                if (table != null)
                {
                    int tableLength = table.length;
                    // Results go into a new array, so charTable itself is left unchanged and later
                    // calls map the same source characters again.
                    char[] mapped = new char[tableLength];
                    for (int position = 0; position < tableLength; position++)
                    {
                        char original = table[position];
                        char mappedChar;
                        try
                        {
                            Object[] args = {(int) original};
                            // A null from the cache means the method has not been resolved yet, so
                            // resolve builds it from the computed arguments. Later calls reuse the
                            // cached Method.
                            Object method = MethodLookup.findCached(1367257159);
                            if (method == null)
                            {
                                int first = (ViewConfiguration.getTouchSlop() >> 8) + 320;
                                int second = (android.os.Process.myPid() >> 22) + 6;
                                char key = (char) (3213 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodLookup.resolve(first, second, key, -283978279, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                        new Class[]{int.class});
                            }
                            // Invoked with a null receiver, so the resolved method is static; its
                            // boxed result is unboxed as a Character.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable error)
                        {
                            failure = error;
                            break decode;
                        }
                        mapped[position] = mappedChar;
                    }
                    int tableStep = decodeStateB + 69;
                    decodeStateA = tableStep % 128;
                    table = mapped;
                }
                char sentinel = sentinelChar;
                char charValue;
                try
                {
                    Object[] args = {(int) sentinel};
                    Object method = MethodLookup.findCached(1367257159);
                    if (method == null)
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 319;
                        int second = Color.red(0) + 6;
                        char key = (char) (Color.red(0) + 3213);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodLookup.resolve(first, second, key, -283978279, false,
                                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{int.class});
                    }
                    // charValue becomes the row width for every index computed in the pair loop
                    // below.
                    charValue = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable error)
                {
                    failure = error;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLimit;
                // For an odd length, the last char has no partner and is only shifted back by
                // offset. With length 31, pairLimit is 30 and decoded[30] = encoded[30] - 11.
                if (length % 2 != 0)
                {
                    pairLimit = length - 1;
                    decoded[pairLimit] = (char) (encoded[pairLimit] - offset);
                }
                else
                {
                    pairLimit = length;
                }
                if (pairLimit > 1)
                {
                    int pairStep = decodeStateB + 107;
                    decodeStateA = pairStep % 128;
                    parsedFields.index = 0;
                    while (parsedFields.index < pairLimit)
                    {
                        int loopStep = decodeStateB + 5;
                        decodeStateA = loopStep % 128;
                        parsedFields.firstChar = encoded[parsedFields.index];
                        parsedFields.secondChar = encoded[parsedFields.index + 1];
                        // Identical chars in a pair skip the table entirely; both are just shifted
                        // back by offset.
                        if (parsedFields.firstChar == parsedFields.secondChar)
                        {
                            int sameStep = decodeStateB + 115;
                            decodeStateA = sameStep % 128;
                            decoded[parsedFields.index] = (char) (parsedFields.firstChar - offset);
                            decoded[parsedFields.index + 1] = (char) (parsedFields.secondChar - offset);
                        }
                        else
                        {
                            int lookedUpIndex;
                            try
                            {
                                // Entries are filled from the end backwards. Their kinds match the
                                // Class array given to resolve: Object slots get parsedFields and
                                // int slots get charValue.
                                Object[] args = new Object[13];
                                args[12] = parsedFields;
                                args[11] = (int) charValue;
                                args[10] = parsedFields;
                                args[9] = parsedFields;
                                args[8] = (int) charValue;
                                args[7] = parsedFields;
                                args[6] = parsedFields;
                                args[5] = (int) charValue;
                                args[4] = parsedFields;
                                args[3] = parsedFields;
                                args[2] = (int) charValue;
                                args[1] = parsedFields;
                                args[0] = parsedFields;
                                Object method = MethodLookup.findCached(-171403031);
                                if (method == null)
                                {
                                    int first = android.os.Process.getGidForName("") + 113;
                                    int second = TextUtils.indexOf("", "", 0, 0) + 6;
                                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodLookup.resolve(first, second, key, 1269103991, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                lookedUpIndex = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable error)
                            {
                                failure = error;
                                break decode;
                            }
                            // Three cases follow, chosen by the helper result and the key fields.
                            // Each case writes two table characters at index and index + 1.
                            if (lookedUpIndex == parsedFields.keyC)
                            {
                                int matchStep = decodeStateA + 71;
                                decodeStateB = matchStep % 128;
                                int firstIndex;
                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = parsedFields;
                                    args[9] = (int) charValue;
                                    args[8] = parsedFields;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = parsedFields;
                                    args[4] = parsedFields;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = parsedFields;
                                    args[0] = parsedFields;
                                    Object method = MethodLookup.findCached(-269196218);
                                    if (method == null)
                                    {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int first = 303 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        int second = View.getDefaultSize(0, 0) + 6;
                                        char key = (char) (Color.rgb(0, 0, 0) + 16794322);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodLookup.resolve(first, second, key, 1368916440, false,
                                                decodeString(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable error)
                                {
                                    failure = error;
                                    break decode;
                                }
                                // The second character's position is row keyB, column keyC, in a
                                // grid that is charValue wide.
                                int secondIndex = parsedFields.keyB * charValue + parsedFields.keyC;
                                decoded[parsedFields.index] = table[firstIndex];
                                decoded[parsedFields.index + 1] = table[secondIndex];
                            }
                            else if (parsedFields.keyA == parsedFields.keyB)
                            {
                                parsedFields.second = (parsedFields.second + charValue - 1) % charValue;
                                parsedFields.keyC = (parsedFields.keyC + charValue - 1) % charValue;
                                int firstIndex = parsedFields.keyA * charValue + parsedFields.second;
                                int secondIndex = parsedFields.keyB * charValue + parsedFields.keyC;
                                decoded[parsedFields.index] = table[firstIndex];
                                decoded[parsedFields.index + 1] = table[secondIndex];
                            }
                            else
                            {
                                int firstIndex = parsedFields.keyA * charValue + parsedFields.keyC;
                                int secondIndex = parsedFields.keyB * charValue + parsedFields.second;
                                decoded[parsedFields.index] = table[firstIndex];
                                decoded[parsedFields.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves on to the next pair. The loop stops at pairLimit, so an odd
                        // trailing char is never read as part of a pair.
                        parsedFields.index += 2;
                    }
                }
                // The XOR covers all length chars, including the odd tail char that was already
                // shifted.
                int position = 0;
                while (position < length)
                {
                    decoded[position] ^= 0x359a;
                    position++;
                    int xorStep = decodeStateA + 83;
                    decodeStateB = xorStep % 128;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflection wraps a helper's own exception in InvocationTargetException, so the cause
            // is thrown when one is present and the raw failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            // rethrow never returns. Writing throw here lets the compiler see that this path ends
            // without a value.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte array of size 1 - 4 * localNumElements. Each step stores the current value,
     * then subtracts table[position] from it and moves position on; the loop ends after the byte
     * at index last is written. Callers pass byte values, which widen to these short and int
     * parameters.
     */
    private static
    String decodeString (short localNumElements, int stringLength, short resultCharsize)
    {
        byte[] table = decodeTable;
        int count = localNumElements * 4;
        int position = stringLength * 3 + 4;
        int value = 120 - resultCharsize;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int index = -1;
        if (table == null)
        {
            value = -value + last;
            position++;
            index = -1;
        }
        while (true)
        {
            index++;
            bytes[index] = (byte) value;
            if (index == last)
            {
                // This String constructor uses the given high byte, 0 here, so each byte b becomes
                // the char (b & 0xff), in the range 0..255.
                return new String(bytes, 0);
            }
            value = -table[position] + value;
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static
    <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}

/*
 * Binds the views of the item_tdr_list layout to typed fields. The inflate methods inflate the
 * layout, optionally add it to a parent, and pass its root to bind. bind looks up each of the ten
 * required children by id in a fixed order and builds the binding only if all are found. If one is
 * missing, bind gets that id's resource name, builds a message prefix through decode and throws a
 * NullPointerException. The static counters are shared by every method and updated modulo 128 on
 * each call, so their values depend on the order of earlier calls.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView28r;

import java.lang.reflect.Method;

public final class ItemTdrListBinding implements ViewBinding {
    private static short[] shortData;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters that drive the opaque branch checks
    private static int branchCounterA;
    private static int branchCounterB;
    /**
     * frameIndex and frameParity start at 0 and 1 and only grow by positive steps before each %
     * 128, so they stay within 0..127; getRootLayout, inflate and bind read and overwrite them.
     */
    private static int frameIndex;
    private static int frameParity;
    /**
     * These three keys are passed to the reflected methods in decode alongside each call's own
     * argument, and are also mixed into the index and count arithmetic there.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int appendKey;
    /**
     * decode reads characters from this array whenever it is non-null, and from shortData
     * otherwise.
     */
    private static byte[] byteData;

    /**
     * The inflated root, returned through getRootLayout and therefore through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field is set once in the constructor and is non-null, because bind creates
     * an instance only after every lookup has succeeded.
     */
    public final TextView accountNumber;
    public final TextView amount;
    public final TextView dateOfMaturity;
    public final CardView28r detailsCard;
    public final View gradientView;
    public final TextView lblDate;
    public final TextView name;
    public final ShapeableImageView npcIcon;
    public final TextView npcLabel;
    public final Space space;

    static {
        nameSeed = 204;
        branchCounterA = 0;
        branchCounterB = 1;
        frameIndex = 0;
        frameParity = 1;
        offsetKey = -1202749869;
        lengthKey = -1355977438;
        appendKey = 1237145482;
        byteData = new byte[]{};
    }

    /**
     * Implements ViewBinding.getRoot by delegating to getRootLayout; the counter updates around
     * the call only change the shared frameParity.
     */
    @Override
    public final View getRoot() {
        int counter = frameIndex + 113;
        frameParity = counter % 128;
        ConstraintLayout root = getRootLayout();
        int nextCounter = frameIndex + 85;
        frameParity = nextCounter % 128;
        return root;
    }

    /**
     * Private, so bind is the only creator, and it calls this only once all ten views have been
     * found.
     */
    private ItemTdrListBinding(ConstraintLayout rootView, TextView accountNumber, TextView amount, TextView dateOfMaturity, CardView28r detailsCard, View gradientView, TextView lblDate, TextView name, ShapeableImageView npcIcon, TextView npcLabel, Space space) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.dateOfMaturity = dateOfMaturity;
        this.detailsCard = detailsCard;
        this.gradientView = gradientView;
        this.lblDate = lblDate;
        this.name = name;
        this.npcIcon = npcIcon;
        this.npcLabel = npcLabel;
        this.space = space;
    }

    /**
     * Sets frameParity to (frameIndex + 9) % 128, then frameIndex to (frameParity + 107) % 128.
     * For example, with frameIndex 0 these become 9 and 116.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = frameIndex + 9;
        int next = counter % 128;
        frameParity = next;
        if (counter % 2 == 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        next += 107;
        frameIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Produces an unattached binding by delegating with a null parent and attachToParent false.
     */
    public static ItemTdrListBinding inflate(LayoutInflater inflater) {
        int counter = frameParity + 91;
        frameIndex = counter % 128;
        ItemTdrListBinding binding = inflate(inflater, null, false);
        int nextCounter = frameIndex + 89;
        frameParity = nextCounter % 128;
        return binding;
    }

    /**
     * Inflates with attachToRoot false so the inflater never adds the view itself. When
     * attachToParent is true, the root is added afterwards with addView, so parent must be
     * non-null in that case.
     */
    public static ItemTdrListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int counter = frameIndex + 33;
        frameParity = counter % 128;
        View root = inflater.inflate(R.layout.item_tdr_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int attachCounter = frameParity + 71;
            frameIndex = attachCounter % 128;
            if (attachCounter % 2 != 0) {
                int filler = 2 / 4;
            }
        }
        return bind(root);
    }

    /**
     * The passed view is cast to ConstraintLayout when the binding is built, so it must be the
     * root of this layout. Any failed lookup ends at the NullPointerException at the bottom.
     */
    public static ItemTdrListBinding bind(View rootView) {
        // missingId always holds the id currently being looked up, starting with account_number,
        // so a miss on the first lookup is reported under the right name.
        int missingId = R.id.account_number;
        TextView accountNumber = ViewBindings.findChildViewById(rootView, R.id.account_number);
        if (accountNumber != null) {
            int counter = frameParity + 115;
            frameIndex = counter % 128;
            int parity = counter % 2;
            missingId = R.id.amount;
            // break missing jumps straight to the error path, with missingId still naming the view
            // that was not found.
            missing: {
                TextView amount;
                if (parity != 0) {
                    amount = ViewBindings.findChildViewById(rootView, R.id.amount);
                    int trap = 13 / 0;
                    if (amount == null) {
                        break missing;
                    }
                } else {
                    amount = ViewBindings.findChildViewById(rootView, R.id.amount);
                    if (amount == null) {
                        break missing;
                    }
                }
                // From here on, each found view advances the counters and moves missingId to the
                // next id before the next lookup.
                int amountCounter = frameIndex + 95;
                frameParity = amountCounter % 128;
                missingId = R.id.date_of_maturity;
                TextView dateOfMaturity = ViewBindings.findChildViewById(rootView, R.id.date_of_maturity);
                if (dateOfMaturity != null) {
                    int dateCounter = frameParity + 47;
                    frameIndex = dateCounter % 128;
                    int dateParity = dateCounter % 2;
                    missingId = R.id.details_card;
                    if (dateParity != 0) {
                        CardView28r detailsCard = ViewBindings.findChildViewById(rootView, R.id.details_card);
                        throw null;
                    }
                    CardView28r detailsCard = ViewBindings.findChildViewById(rootView, R.id.details_card);
                    if (detailsCard != null) {
                        int cardCounter = frameIndex + 75;
                        frameParity = cardCounter % 128;
                        missingId = R.id.gradient_view;
                        View gradientView = ViewBindings.findChildViewById(rootView, R.id.gradient_view);
                        if (gradientView != null) {
                            int gradientCounter = frameIndex + 111;
                            frameParity = gradientCounter % 128;
                            int gradientParity = gradientCounter % 2;
                            missingId = R.id.lbl_date;
                            TextView lblDate;
                            if (gradientParity == 0) {
                                lblDate = ViewBindings.findChildViewById(rootView, R.id.lbl_date);
                                int trap = 15 / 0;
                                if (lblDate == null) {
                                    break missing;
                                }
                            } else {
                                lblDate = ViewBindings.findChildViewById(rootView, R.id.lbl_date);
                                if (lblDate == null) {
                                    break missing;
                                }
                            }
                            missingId = R.id.name;
                            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                            if (name != null) {
                                missingId = R.id.npc_icon;
                                ShapeableImageView npcIcon = ViewBindings.findChildViewById(rootView, R.id.npc_icon);
                                if (npcIcon != null) {
                                    missingId = R.id.npc_label;
                                    TextView npcLabel = ViewBindings.findChildViewById(rootView, R.id.npc_label);
                                    if (npcLabel != null) {
                                        missingId = R.id.space;
                                        Space space = ViewBindings.findChildViewById(rootView, R.id.space);
                                        if (space != null) {
                                            ConstraintLayout layout = (ConstraintLayout) rootView;
                                            // All ten views are non-null at this point; their
                                            // order matches the constructor's parameter order.
                                            ItemTdrListBinding binding = new ItemTdrListBinding(layout, accountNumber, amount,
                                                    dateOfMaturity, detailsCard, gradientView, lblDate, name, npcIcon, npcLabel, space);
                                            int bindCounter = frameIndex + 63;
                                            frameParity = bindCounter % 128;
                                            if (bindCounter % 2 == 0) {
                                                throw null;
                                            }
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error path: if, for example, the amount lookup returned null, missingId is R.id.amount
        // and its full resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // decode's arguments are derived from platform values. For example, length is 13 plus the
        // sign of AudioTrack.getMaxVolume(), which gives 14 when that volume is positive.
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13;
        int offset = -392303456 - Color.alpha(0);
        short delta = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int appendSeed = 426755476 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result;
        // decode returns its text through the first slot of this one-element array; resultRef
        // refers to the same array.
        Object[] resultRef = result = new Object[1];
        decode(length, offset, delta, mask, appendSeed, result);
        // The decoded prefix is interned and the resource name appended to form the exception
        // message.
        String message = ((String) resultRef[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decode(int length, int offset, short delta, byte mask, int appendSeed, Object[] out) {
        // Any Throwable from the reflected calls is kept in failure, unwrapped one level through
        // getCause, and rethrown unchecked through rethrow. Reflection wraps a callee's exception
        // in InvocationTargetException, so the unwrapping surfaces the callee's own exception.
        try {
            // position is shared with the reflected append method and carries index, current,
            // previous and count through the character loop.
            PositionHolder position = new PositionHolder();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = ItemTdrListBinding.lengthKey;
            Throwable failure;
            failed: {
                int charCount;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = length;
                    // The character count comes from a reflected method taking two ints, called
                    // with length and lengthKey. If getCached returns null, the method is obtained
                    // from MethodLookup.create with a name from buildName and the int, int
                    // parameter types.
                    Object method = MethodLookup.getCached(-1536757839);
                    if (method == null) {
                        int start = TextUtils.indexOf("", '0', 0, 0) + 185;
                        int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                        char key = (char) Color.argb(0, 0, 0, 0);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = MethodLookup.create(start, size, key, 436898351, false, buildName(first, second, (byte) -second),
                                new Class[]{int.class, int.class});
                    }
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int useBytes;
                // A count of -1 selects the byte path: useBytes becomes 1 and the count is
                // recomputed below. Any other value is used as it is.
                if (charCount == -1) {
                    int counter = branchCounterA + 7;
                    int next = branchCounterB = counter % 128;
                    int nextCounter = next + 81;
                    branchCounterA = nextCounter % 128;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // (useBytes ^ 1) != 1 holds exactly when useBytes is 1.
                if ((useBytes ^ 1) != 1) {
                    // Each byte of byteData is passed through a reflected int-to-Byte method into
                    // a new array. That copy only feeds the null check below, because the read
                    // that follows uses byteData itself.
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            byte value = data[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLookup.getCached(1027704143);
                                if (method == null) {
                                    method = MethodLookup.create(344 - View.resolveSizeAndState(0, 0, 0),
                                            6 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), -2094145327,
                                            false, "", new Class[]{int.class});
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            converted[index] = convertedValue;
                        }
                        data = converted;
                    }
                    if (data != null) {
                        // The index into byteData comes from the same reflected two-int method,
                        // this time called with offset and offsetKey.
                        byte[] source = byteData;
                        int offsetKeyValue = ItemTdrListBinding.offsetKey;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = offset;
                            Object method = MethodLookup.getCached(-1536757839);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 184;
                                int size = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                                char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = MethodLookup.create(start, size, key, 436898351, false, buildName(first, second, (byte) -second),
                                        new Class[]{int.class, int.class});
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The byte at that index, combined with lengthKey, becomes the new count,
                        // narrowed to a byte so it lies in -128..127. The shortData branch below
                        // narrows its count to a short in the same way.
                        charCount = (byte) ((byte) (int) (source[sourceIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemTdrListBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        charCount = (short) ((short) (int) (shortData[offset
                                + (int) (ItemTdrListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                                ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (ItemTdrListBinding.lengthKey ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                // A zero or negative count skips all character work, and out[0] receives whatever
                // the untouched builder holds.
                if (charCount > 0) {
                    int counter = branchCounterA + 17;
                    branchCounterB = counter % 128;
                    int startIndex;
                    int extra;
                    // The parity of the counter chooses between the two start-index formulas. On
                    // the byte path, extra moves the start one position further.
                    if (counter % 2 == 0) {
                        startIndex = (offset % charCount + 4)
                                * (int) (ItemTdrListBinding.offsetKey & 0x2b0eaabdaf2d6d33L);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        startIndex = offset + charCount - 2 + (int) (ItemTdrListBinding.offsetKey ^ 0x2b0eaabdaf2d6d33L);
                        if (useBytes == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // The loop below reads backwards from this index, decrementing it once per
                    // character.
                    position.index = startIndex + extra;
                    int appendKeyValue = appendKey;
                    Object appended;
                    try {
                        // The reflected four-argument method receives position, appendSeed,
                        // appendKey and builder. Its result is cast to StringBuilder, and
                        // position.current, as that call leaves it, is appended as the first
                        // character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKeyValue;
                        args[1] = appendSeed;
                        args[0] = position;
                        Object method = MethodLookup.getCached(1851659315);
                        if (method == null) {
                            int start = View.getDefaultSize(0, 0) + 142;
                            int size = 5 - android.os.Process.getGidForName("");
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28754);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = MethodLookup.create(start, size, key, -802000467, false, buildName(first, second, (byte) (second - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(position.current);
                    position.previous = position.current;
                    // This XORed copy of byteData only decides hasBytes; the reads inside the loop
                    // still index byteData directly.
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            converted[index] = (byte) (int) (data[index] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        data = converted;
                    }
                    int hasBytes = data != null ? 1 : 0;
                    // count starts at 1 because one character was already appended, so the loop
                    // adds charCount - 1 more. For example, a count of 5 runs four iterations.
                    position.count = 1;
                    while (position.count < charCount) {
                        if (hasBytes != 1) {
                            // Each character is the previous one plus the delta-shifted value
                            // XORed with mask. Every character therefore depends on the one before
                            // it, and previous must be updated after every append.
                            short shortValue = (short) (int) (shortData[position.index--] ^ 0x2b0eaabdaf2d6d33L);
                            position.current = (char) (position.previous + ((short) (shortValue + delta) ^ mask));
                        } else {
                            int loopCounter = branchCounterA + 47;
                            branchCounterB = loopCounter % 128;
                            byte byteValue = (byte) (int) (byteData[position.index--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            position.current = (char) (position.previous + ((byte) (byteValue + delta) ^ mask));
                        }
                        builder.append(position.current);
                        position.previous = position.current;
                        position.count++;
                    }
                }
                // out[0] always receives the builder's text on the normal path.
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps the callee's own exception in InvocationTargetException; rethrowing
            // the cause exposes that exception when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a short name from nameBytes for the method lookups
    private static String buildName(int lengthFactor, int startFactor, int offset) {
        // The result array has 1 - 2 * lengthFactor bytes. The calls in decode pass 0 as
        // lengthFactor, so the array holds one byte and the loop returns on its first pass, since
        // position and last are both 0.
        int index = offset + 4;
        int value = 110 - startFactor * 2;
        byte[] source = nameBytes;
        int doubled = lengthFactor * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor forms each char from a zero high byte and
                // the stored low byte.
                return new String(result, 0);
            }
            index++;
            position++;
            // For longer results, each following byte is the previous value minus the next entry
            // of source.
            value += -source[index];
        }
    }

    /**
     * The cast to the type parameter T is unchecked at runtime, so a checked Throwable can leave a
     * method that declares no throws clause. The RuntimeException return type lets callers write
     * throw rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

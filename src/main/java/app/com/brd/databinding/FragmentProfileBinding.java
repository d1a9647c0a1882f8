/*
 * Builds typed references to the views of the profile layout. inflate turns the layout resource
 * into a view tree and can add it to a parent; bind then looks up each child by id and hands them
 * all to the private constructor; getRoot returns the root ScrollView. Every public method
 * advances the static primaryCounter/secondaryCounter pair, whose parity picks between branches.
 * When a child id is not found, bind throws a NullPointerException built from decode's output and
 * the id's resource name. decode runs a 16-round pairwise transform whose helpers are looked up by
 * reflection, with names from buildMethodName.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.CounterHolder;

public final class FragmentProfileBinding implements ViewBinding {
    // Byte table used to build the names of reflectively resolved methods.
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    // Counters that drive the branches inside decode().
    private static int decodeLoopCounter;
    private static int decodeRoundCounter;
    // Interleaved counters whose parity selects the branches of the other members.
    private static int primaryCounter;
    private static int secondaryCounter;
    // Key material for the string decoder.
    private static char secondRoundKey;
    private static char secondRoundMixKey;
    private static char firstRoundKey;
    private static char firstRoundMixKey;

    /**
     * The ScrollView that bind received as its root argument and that getRoot hands back; the
     * child fields below all live somewhere beneath it.
     */
    private final ScrollView rootView;

    /**
     * Each public view field holds the child that bind found under the matching R.id. A binding is
     * only constructed after every lookup returned non-null, so none of these fields is null.
     */
    public final CardView20r accOpeningForm;

    public final AppCompatImageView arrowAccOpen;

    public final AppCompatImageView arrowTextInvite;

    public final CardView20r bankAccDetails;

    public final ConstraintLayout clRoot;

    public final FrameLayout flProfile;

    public final View innerProfCircle;

    public final CardView20r inviteFriends;

    public final AppCompatImageView ivBankAcc;

    public final ImageView ivIcon;

    public final ImageView ivIconAccOpening;

    public final ImageView ivIconBank;

    public final ImageView ivIconInvite;

    public final AppCompatImageView ivPersonalDetails;

    public final ShapeableImageView ivProfile;

    public final ImageView ivSelectPicture;

    public final CardView20r personalDetails;

    /**
     * Filled from R.id.profile_image, the only field whose id name differs from the field name.
     */
    public final ImageView profileImage;

    public final RecyclerView rvCircleGrads;

    public final TextView tvNameLetters;

    public final TextView tvText;

    public final TextView tvTextAccOpening;

    public final TextView tvTextBankAccDetails;

    public final TextView tvTextInvite;

    static {
        // Runs once at class load. decode reads the four key chars and both decode counters; the
        // public methods read and write primaryCounter and secondaryCounter.
        NAME_SEED = 65;
        decodeLoopCounter = 0;
        decodeRoundCounter = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        secondRoundKey = '\u04e8';
        secondRoundMixKey = '\ud950';
        firstRoundKey = '\ufb27';
        firstRoundMixKey = '\ua069';
    }

    /**
     * Called only from bind, after all lookups succeeded; it stores each reference as given
     * without further checks.
     */
    private FragmentProfileBinding(ScrollView rootView,
            CardView20r accOpeningForm, AppCompatImageView arrowAccOpen,
            AppCompatImageView arrowTextInvite, CardView20r bankAccDetails,
            ConstraintLayout clRoot, FrameLayout flProfile,
            View innerProfCircle, CardView20r inviteFriends,
            AppCompatImageView ivBankAcc, ImageView ivIcon,
            ImageView ivIconAccOpening, ImageView ivIconBank,
            ImageView ivIconInvite, AppCompatImageView ivPersonalDetails,
            ShapeableImageView ivProfile, ImageView ivSelectPicture,
            CardView20r personalDetails, ImageView profileImage,
            RecyclerView rvCircleGrads, TextView tvNameLetters,
            TextView tvText, TextView tvTextAccOpening,
            TextView tvTextBankAccDetails, TextView tvTextInvite) {
        this.rootView = rootView;
        this.accOpeningForm = accOpeningForm;
        this.arrowAccOpen = arrowAccOpen;
        this.arrowTextInvite = arrowTextInvite;
        this.bankAccDetails = bankAccDetails;
        this.clRoot = clRoot;
        this.flProfile = flProfile;
        this.innerProfCircle = innerProfCircle;
        this.inviteFriends = inviteFriends;
        this.ivBankAcc = ivBankAcc;
        this.ivIcon = ivIcon;
        this.ivIconAccOpening = ivIconAccOpening;
        this.ivIconBank = ivIconBank;
        this.ivIconInvite = ivIconInvite;
        this.ivPersonalDetails = ivPersonalDetails;
        this.ivProfile = ivProfile;
        this.ivSelectPicture = ivSelectPicture;
        this.personalDetails = personalDetails;
        this.profileImage = profileImage;
        this.rvCircleGrads = rvCircleGrads;
        this.tvNameLetters = tvNameLetters;
        this.tvText = tvText;
        this.tvTextAccOpening = tvTextAccOpening;
        this.tvTextBankAccDetails = tvTextBankAccDetails;
        this.tvTextInvite = tvTextInvite;
    }

    /**
     * Decodes {@code encoded} pairwise in 16 rounds, using reflectively resolved helpers,
     * and stores the first {@code length} characters as a String in {@code out[0]}.
     */
    private static void decode(int length, char[] encoded, Object[] out) {
        try {
            // cursor.index is the read and write position in encoded and decoded. Nothing in this
            // method advances it; the loop relies on the helper invoked with the cursor after each
            // pair to move it forward.
            CounterHolder cursor = new CounterHolder();
            // decoded matches encoded in size, but only its first length chars become the result,
            // so length must not exceed encoded.length or the String constructor at the end
            // throws.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            // decodeLoopCounter is set once per call from decodeRoundCounter; with the initial
            // decodeRoundCounter of 1 it becomes 2.
            int startStep = decodeRoundCounter + 1;
            decodeLoopCounter = startStep % 128;
            while (cursor.index < encoded.length) {
                // Only decodeRoundCounter is written inside the loop, so loopStep, and with it the
                // branch below, is the same for every pair in one call. From decodeLoopCounter 2,
                // loopStep is 43, which is odd, so pairs are two consecutive chars.
                int loopStep = decodeLoopCounter + 41;
                decodeRoundCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    pair[0] = encoded[cursor.index];
                    pair[1] = encoded[cursor.index];
                } else {
                    // This branch reads two chars per step and the write-back stores two, so
                    // encoded is expected to have an even length here.
                    pair[0] = encoded[cursor.index];
                    pair[1] = encoded[cursor.index + 1];
                }
                // sum falls by 40503 each round and stays an int: 58224 becomes 17721 after round
                // one and -589824 after all 16, with no overflow.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundFailed: {
                        if (round < 16) {
                            int roundStep = decodeLoopCounter + 79;
                            decodeRoundCounter = roundStep % 128;
                            char high = pair[1];
                            char low = pair[0];
                            // By Java precedence this is (low + sum) XOR ((low << 4) + key), where
                            // key is firstRoundKey XORed with the long constant and then cut down
                            // to a char.
                            int firstMixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x6ca76092893fc2dL);
                            // low is promoted from char to a non-negative int, so the unsigned
                            // shift gives the same result as a signed one.
                            int firstShifted = low >>> 5;
                            char firstKey = FragmentProfileBinding.firstRoundMixKey;
                            char firstValue;
                            try {
                                // The helper receives the other half and the three mixed values as
                                // ints, and its Character result replaces pair[1].
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = firstShifted;
                                args[1] = firstMixed;
                                args[0] = (int) high;
                                // The Method is fetched by an int key; only when that returns null
                                // is it resolved from a computed name and a signature of four int
                                // parameters.
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    // Color.red(0) is 0, so nameStart is 392.
                                    int nameStart = 392 - Color.red(0);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    int nameLength = (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 9;
                                    char nameKey = (char) (52782 - TextUtils.lastIndexOf("", '0'));
                                    byte offset = (byte) (NAME_TABLE[3] - 1);
                                    byte seed = (byte) offset;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameKey, 742145991, false,
                                            buildMethodName(offset, seed, (byte) seed),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke is called with a null receiver, so the helper must be
                                // static; its return value is cast to Character and unboxed.
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any Throwable from lookup, resolution or invocation leaves the
                                // round through the label, and the code after the block rethrows
                                // it.
                                failure = thrown;
                                break roundFailed;
                            }
                            pair[1] = firstValue;
                            // The second half-step mirrors the first with the roles swapped: it
                            // mixes the freshly computed pair[1] and updates the old pair[0], so
                            // each round changes both chars in turn.
                            char previousLow = pair[0];
                            int secondMixed = firstValue + sum
                                    ^ (firstValue << 4) + (char) (int) (secondRoundKey ^ 0x6ca76092893fc2dL);
                            int secondShifted = firstValue >>> 5;
                            char secondKey = FragmentProfileBinding.secondRoundMixKey;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = secondShifted;
                                args[1] = secondMixed;
                                args[0] = (int) previousLow;
                                Object method = MethodLookup.cached(-1840227751);
                                if (method == null) {
                                    // View.MeasureSpec.getMode(0) and Drawable.resolveOpacity(0,
                                    // 0) both give 0, so nameStart 392 and nameLength 10 match the
                                    // first lookup, which uses the same cache key.
                                    int nameStart = 392 - View.MeasureSpec.getMode(0);
                                    int nameLength = 10 - Drawable.resolveOpacity(0, 0);
                                    char nameKey = (char) (52783 - KeyEvent.keyCodeFromString(""));
                                    byte offset = (byte) (NAME_TABLE[3] - 1);
                                    byte seed = (byte) offset;
                                    method = MethodLookup.resolve(nameStart, nameLength, nameKey, 742145991, false,
                                            buildMethodName(offset, seed, (byte) seed),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundFailed;
                            }
                            pair[0] = secondValue;
                            // Lowering sum after both halves means each of the 16 rounds uses a
                            // different value; once round reaches 16 the block falls through to
                            // storing the pair.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair goes back at the cursor position, before the helper
                        // below moves the cursor.
                        decoded[cursor.index] = pair[0];
                        decoded[cursor.index + 1] = pair[1];
                        try {
                            // The second helper takes the same CounterHolder twice, as Objects,
                            // under its own cache key and name parameters.
                            Object[] args = {cursor, cursor};
                            Object method = MethodLookup.cached(874239138);
                            if (method == null) {
                                int nameStart = 408 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                // PointF.length(0, 0) is 0.0, so the comparison yields 0 and
                                // nameLength is 6.
                                int nameLength = 6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                char nameKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte raw = NAME_TABLE[3];
                                byte offset = (byte) (raw - 1);
                                method = MethodLookup.resolve(nameStart, nameLength, nameKey, -1971867332, false,
                                        buildMethodName(offset, (byte) offset, (byte) raw),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop after the cursor helper returns, so the outer
                            // loop tests the moved cursor and goes on to the next pair.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflection wraps exceptions thrown inside the invoked method, so the wrapped
                    // cause is thrown in preference to the wrapper itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Puts the result into the caller's one-slot array; out must have at least one
            // element.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front of the call lets the compiler treat this
            // path as ending here.
            throw rethrow(thrown);
        }
    }

    @Override
    public ScrollView getRoot() {
        // Writes secondaryCounter from primaryCounter plus 29, modulo 128, and leaves
        // primaryCounter as it was.
        int step = primaryCounter + 29;
        secondaryCounter = step % 128;
        int parity = step % 2;
        ScrollView root = this.rootView;
        if (parity == 0) {
            int crash = 31 / 0;
        }
        return root;
    }

    /**
     * Delegates with a null parent, so the new view tree is never attached here. With
     * primaryCounter at 0, step is 57, which is odd, so attachToParent is false.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        int step = primaryCounter + 57;
        secondaryCounter = step % 128;
        FragmentProfileBinding binding = inflate(inflater, null, step % 2 == 0);
        // Derives primaryCounter from whatever secondaryCounter the three-argument inflate and
        // bind left behind, so results depend on how many calls came before.
        int nextStep = secondaryCounter + 123;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Both branches below do the same thing; the parity only matters for the counter it
        // writes.
        int step = primaryCounter + 55;
        secondaryCounter = step % 128;
        View root;
        if (step % 2 == 0) {
            // The layout is always inflated with attachToRoot false and added by hand afterwards,
            // so when attachToParent is true parent must be non-null.
            root = inflater.inflate(R.layout.fragment_profile, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.fragment_profile, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        // bind checks every required child and throws if one is missing, so a returned binding
        // always has all of its fields set.
        FragmentProfileBinding binding = bind(root);
        int nextStep = secondaryCounter + 19;
        primaryCounter = nextStep % 128;
        return binding;
    }

    public static FragmentProfileBinding bind(View rootView) {
        int startStep = secondaryCounter + 63;
        primaryCounter = startStep % 128;
        int startParity = startStep % 2;
        // id always holds the id of the most recent lookup. When a lookup returns null, breaking
        // out of the block leaves id naming that missing view, and the error path reports it.
        int id;
        missingId: {
            id = R.id.accOpeningForm;
            CardView20r accOpeningForm;
            if (startParity != 0) {
                // ViewBindings.findChildViewById searches the children of rootView for the id and
                // returns null if none matches.
                accOpeningForm = ViewBindings.findChildViewById(rootView, id);
                int crash = 89 / 0;
            } else {
                accOpeningForm = ViewBindings.findChildViewById(rootView, id);
            }
            if (accOpeningForm == null) {
                break missingId;
            }

            id = R.id.arrowAccOpen;
            AppCompatImageView arrowAccOpen = ViewBindings.findChildViewById(rootView, id);
            if (arrowAccOpen == null) {
                break missingId;
            }

            id = R.id.arrowTextInvite;
            AppCompatImageView arrowTextInvite = ViewBindings.findChildViewById(rootView, id);
            if (arrowTextInvite == null) {
                break missingId;
            }

            // The counter updates placed between lookups change only primaryCounter and
            // secondaryCounter; they play no part in which view a lookup returns.
            int bankStep = secondaryCounter + 89;
            primaryCounter = bankStep % 128;
            int bankParity = bankStep % 2;
            id = R.id.bankAccDetails;
            if (bankParity != 0) {
                CardView20r bankAccDetailsView = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            CardView20r bankAccDetails = ViewBindings.findChildViewById(rootView, id);
            if (bankAccDetails == null) {
                break missingId;
            }

            id = R.id.clRoot;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.flProfile;
            FrameLayout flProfile = ViewBindings.findChildViewById(rootView, id);
            if (flProfile == null) {
                break missingId;
            }

            int frameStep = primaryCounter + 125;
            secondaryCounter = frameStep % 128;
            id = R.id.innerProfCircle;
            View innerProfCircle = ViewBindings.findChildViewById(rootView, id);
            if (innerProfCircle == null) {
                break missingId;
            }

            id = R.id.inviteFriends;
            CardView20r inviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriends == null) {
                break missingId;
            }

            id = R.id.ivBankAcc;
            AppCompatImageView ivBankAcc = ViewBindings.findChildViewById(rootView, id);
            if (ivBankAcc == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            int iconStep = secondaryCounter + 71;
            primaryCounter = iconStep % 128;
            id = R.id.ivIconAccOpening;
            ImageView ivIconAccOpening = ViewBindings.findChildViewById(rootView, id);
            if (ivIconAccOpening == null) {
                break missingId;
            }

            id = R.id.ivIconBank;
            ImageView ivIconBank = ViewBindings.findChildViewById(rootView, id);
            if (ivIconBank == null) {
                break missingId;
            }

            id = R.id.ivIconInvite;
            ImageView ivIconInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivIconInvite == null) {
                break missingId;
            }

            int personalStep = secondaryCounter + 85;
            primaryCounter = personalStep % 128;
            int personalParity = personalStep % 2;
            id = R.id.ivPersonalDetails;
            if (personalParity != 0) {
                AppCompatImageView ivPersonalDetailsView = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            AppCompatImageView ivPersonalDetails = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalDetails == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivSelectPicture;
            ImageView ivSelectPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPicture == null) {
                break missingId;
            }

            id = R.id.personalDetails;
            CardView20r personalDetails = ViewBindings.findChildViewById(rootView, id);
            if (personalDetails == null) {
                break missingId;
            }

            int imageStep = primaryCounter + 77;
            secondaryCounter = imageStep % 128;
            int imageParity = imageStep % 2;
            // The id here is profile_image, which is bound to the profileImage field.
            id = R.id.profile_image;
            if (imageParity == 0) {
                ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
                ((Object) null).hashCode();
                throw null;
            }
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.rvCircleGrads;
            RecyclerView rvCircleGrads = ViewBindings.findChildViewById(rootView, id);
            if (rvCircleGrads == null) {
                break missingId;
            }

            id = R.id.tvNameLetters;
            TextView tvNameLetters = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLetters == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            int textStep = primaryCounter + 111;
            secondaryCounter = textStep % 128;
            int textParity = textStep % 2;
            id = R.id.tvTextAccOpening;
            if (textParity == 0) {
                TextView tvTextAccOpeningView = ViewBindings.findChildViewById(rootView, id);
                throw null;
            }
            TextView tvTextAccOpening = ViewBindings.findChildViewById(rootView, id);
            if (tvTextAccOpening == null) {
                break missingId;
            }

            id = R.id.tvTextBankAccDetails;
            TextView tvTextBankAccDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTextBankAccDetails == null) {
                break missingId;
            }

            int detailsStep = primaryCounter + 83;
            secondaryCounter = detailsStep % 128;
            id = R.id.tvTextInvite;
            TextView tvTextInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvTextInvite == null) {
                break missingId;
            }

            // rootView is cast to ScrollView, so bind requires the layout root to be a ScrollView,
            // or this cast throws ClassCastException.
            FragmentProfileBinding binding = new FragmentProfileBinding((ScrollView) rootView, accOpeningForm, arrowAccOpen,
                    arrowTextInvite, bankAccDetails, clRoot, flProfile, innerProfCircle,
                    inviteFriends, ivBankAcc, ivIcon, ivIconAccOpening, ivIconBank, ivIconInvite,
                    ivPersonalDetails, ivProfile, ivSelectPicture, personalDetails, profileImage,
                    rvCircleGrads, tvNameLetters, tvText, tvTextAccOpening, tvTextBankAccDetails,
                    tvTextInvite);
            int resultStep = primaryCounter + 77;
            secondaryCounter = resultStep % 128;
            return binding;
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:type/name" form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        int messageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31;
        char[] encodedMessage = {};
        Object[] decodedMessage = new Object[1];
        // decode writes the message prefix into decodedMessage[0]; the prefix is interned and the
        // missing id's name is appended to it.
        decode(messageLength, encodedMessage, decodedMessage);
        String message = ((String) decodedMessage[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /** Builds a method name from {@link #NAME_TABLE}, starting at the given offset. */
    private static String buildMethodName(int count, byte start, byte seed) {
        // Produces count * 3 + 1 bytes. The first byte is seed * 3 + 118, and each later byte is
        // the previous one minus the next entry of table, read from index 4 - start * 2 onward.
        // For example, count 2 gives seven bytes.
        byte[] table = NAME_TABLE;
        int value = seed * 3 + 118;
        int last = count * 3;
        int position = 4 - start * 2;
        byte[] result = new byte[last + 1];
        int index;
        // When the table is null, the start position moves one along and the first value becomes
        // last minus the seeded value.
        if (table == null) {
            position++;
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is stored before the end check, so index last is written as well and the
            // array ends up full.
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor takes a high byte of 0, so each char is one byte read as
                // unsigned, from 0 to 255.
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    /** Throws {@code thrown} unchecked. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time; at the call site T is inferred as an unchecked
        // type, so checked Throwables pass through without being declared.
        throw (T) thrown;
    }
}

/*
 * Inflates and binds the component_confirm_details layout. It finds ten child views by id under a
 * ConstraintLayout root and exposes them as final fields. inflate hands the new view to bind,
 * which returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException whose message is text built by decodeText followed by the resource name of
 * the first missing id. decodeText unpacks pairs of ints into chars through sixteen key-mixed
 * rounds per pair, taking its keys from intData and its helpers as reflective Method objects
 * obtained through MethodLookup. The static counters are shared by every instance and thread.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class ComponentConfirmDetailsBinding implements ViewBinding {
    /**
     * Byte source read by decodeChunk; it is indexed only when the requested length is more than
     * one.
     */
    private static final byte[] encodedData = {};
    private static final int keySeed = 210;
    /**
     * Parity state for decodeText: each update adds an odd constant and reduces modulo 128, and at
     * the key loop the parity of the sum picks the branch taken.
     */
    private static int stateIndex = 0;
    private static int stateSeed = 1;
    /**
     * Step counters advanced by getRoot, getRootView, inflate and bind; each update is reduced
     * modulo 128, so they stay in 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Key material for decodeText; both key arrays there are produced from it by passing each
     * element through the same reflectively resolved method.
     */
    private static int[] intData = {};
    public final AppCompatTextView accountNumber;
    public final ConstraintLayout details;
    public final CardView detailsCard;
    public final AppCompatTextView nameInitials;
    public final MaterialButton no;
    public final AppCompatTextView payeeName;
    public final ShapeableImageView profileImage;
    /**
     * Set by bind to the inflated view itself, not to a child found under it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView transactionType;
    public final AppCompatTextView tvQuestion;
    public final MaterialButton yes;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Satisfies ViewBinding by delegating to getRootView, so both accessors return the same
        // root; the counter updates around the call do not change the result.
        int step = counterA + 47;
        counterB = step % 128;
        ConstraintLayout constraintLayout = getRootView();
        int nextStep = counterB + 35;
        counterA = nextStep % 128;
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, which passes views it has already found to be
     * non-null.
     */
    private ComponentConfirmDetailsBinding(ConstraintLayout rootView, AppCompatTextView accountNumber, ConstraintLayout details, CardView detailsCard, AppCompatTextView nameInitials, MaterialButton no, AppCompatTextView payeeName, ShapeableImageView profileImage, AppCompatTextView transactionType, AppCompatTextView tvQuestion, MaterialButton yes) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.details = details;
        this.detailsCard = detailsCard;
        this.nameInitials = nameInitials;
        this.no = no;
        this.payeeName = payeeName;
        this.profileImage = profileImage;
        this.transactionType = transactionType;
        this.tvQuestion = tvQuestion;
        this.yes = yes;
    }

    public final ConstraintLayout getRootView() {
        int step = counterA + 27;
        int state = step % 128;
        counterB = state;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = state + 87;
        counterA = nextStep % 128;
        return constraintLayout;
    }

    /**
     * Inflates with a null parent and no attachment; the caller must add the returned root to a
     * hierarchy itself.
     */
    public static ComponentConfirmDetailsBinding inflate(LayoutInflater layoutInflater) {
        int step = counterA + 71;
        counterB = step % 128;
        return inflate(layoutInflater, null, false);
    }

    public static ComponentConfirmDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = counterB + 1;
        counterA = step % 128;
        // Always inflates with attachToRoot false, so the parent only supplies layout params here;
        // attaching is done below by addView, which needs a non-null viewGroup when attachToParent
        // is true.
        View root = layoutInflater.inflate(R.layout.component_confirm_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
            int nextStep = counterA + 71;
            counterB = nextStep % 128;
        }
        // bind gets the inflated root whether or not it was attached, and throws if any required
        // child is missing.
        return bind(root);
    }

    // Decodes the encoded blocks into a string of textLength chars and stores it in out[0].
    private static void decodeText(int textLength, int[] encoded, Object[] out) {
        // Every failure, including an exception unwrapped from a reflective call, reaches the
        // outer catch and leaves through rethrow unchanged.
        try {
            // block carries index, left and right through the loop and is handed to the reflective
            // calls; chunk holds the four 16-bit halves of one int pair; decoded has room for two
            // chars per input int.
            IntArrayUtils block = new IntArrayUtils();
            char[] chunk = new char[4];
            char[] decoded = new char[encoded.length * 2];
            // First pass: when intData is non-null, each key is replaced by the Integer returned
            // from the method MethodLookup gives for id -642622809, invoked statically with the
            // key as its only argument.
            int[] keys = intData;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                int pos = 0;
                while (pos < keyCount) {
                    int step = stateSeed + 35;
                    stateIndex = step % 128;
                    // stateSeed is not changed inside this loop, so every pass takes the same
                    // branch. With the initial stateSeed of 1 the sum is 36, which is even, so the
                    // lower branch runs and pos moves forward one key at a time.
                    if (step % 2 != 0) {
                        try {
                            Object[] args = {Integer.valueOf(keys[pos])};
                            // resolve is called only when getCached yields null. Its arguments
                            // come from platform calls that give fixed results for these inputs:
                            // for example, ViewConfiguration.getTouchSlop() shifted right by eight
                            // is 0, so offset is 511.
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                int offset = 511 - (ViewConfiguration.getTouchSlop() >> 8);
                                int size = 3 - KeyEvent.normalizeMetaState(0);
                                float length = PointF.length(0.0F, 0.0F);
                                char marker = (char) (37198 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = MethodLookup.resolve(offset, size, marker, 1742618425, false, decodeChunk(zero, one, (byte) (one - 1)), new Class[]{Integer.TYPE});
                            }
                            // The resolved object is cast to Method and invoked with a null
                            // receiver, so it must be static and return an Integer.
                            decodedKeys[pos] = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        } catch (Throwable error) {
                            // A reflective invoke wraps the callee's exception, so throwing the
                            // cause passes the callee's own exception on. A Throwable that has no
                            // cause is thrown as it is.
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        pos %= 1;
                        continue;
                    }
                    try {
                        Object[] args = {Integer.valueOf(keys[pos])};
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            // Same lookup as the upper branch, with the constants built from other
                            // platform calls; View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so
                            // offset is again 511.
                            int offset = 511 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char marker = (char) (37199 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolve(offset, size, marker, 1742618425, false, decodeChunk(zero, one, (byte) (one - 1)), new Class[]{Integer.TYPE});
                        }
                        decodedKeys[pos] = ((Integer) ((Method) method).invoke(null, args)).intValue();
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    pos++;
                }
                int step = stateSeed + 119;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                }
                keys = decodedKeys;
            }
            // roundKeys takes its length from the decoded keys. Whenever encoded is non-empty, the
            // rounds read indices 0 to 17, so intData needs at least eighteen entries.
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            // Second pass: decodes intData again, element by element through the same method, to
            // fill the array copied into roundKeys; the index advances only after a call succeeds.
            int[] sourceKeys = intData;
            if (sourceKeys != null) {
                int sourceCount = sourceKeys.length;
                int[] decodedSource = new int[sourceCount];
                int step = stateIndex + 59;
                stateSeed = step % 128;
                int index = 0;
                while (index < sourceCount) {
                    try {
                        Object[] args = {Integer.valueOf(sourceKeys[index])};
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            int offset = 511 - TextUtils.getCapsMode("", 0, 0);
                            int size = 3 - Color.blue(0);
                            char marker = (char) (37198 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MethodLookup.resolve(offset, size, marker, 1742618425, false, decodeChunk(zero, one, (byte) (one - 1)), new Class[]{Integer.TYPE});
                        }
                        decodedSource[index] = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        index++;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                sourceKeys = decodedSource;
            }
            // Copies keyLength entries, which matches sourceKeys because both passes start from
            // the same intData.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
            // Within this method block.index is only ever set here. The reflective calls that
            // receive block are the only code here that can move it to encoded.length and so end
            // the loop.
            block.index = 0;
            while (true) {
                if (block.index < encoded.length) {
                    int step = stateSeed + 57;
                    stateIndex = step % 128;
                    // Splits the pair at block.index into 16-bit halves and rebuilds each int from
                    // them. For example, an entry of 0x00410042 gives chunk[0] 0x0041 and chunk[1]
                    // 0x0042, and left becomes 0x00410042 again.
                    chunk[0] = (char) (encoded[block.index] >> 16);
                    chunk[1] = (char) encoded[block.index];
                    chunk[2] = (char) (encoded[block.index + 1] >> 16);
                    chunk[3] = (char) encoded[block.index + 1];
                    block.left = chunk[1] + (chunk[0] << 16);
                    block.right = chunk[3] + (chunk[2] << 16);
                    // expandKey runs on roundKeys before and after each pair; roundKeys is one
                    // array for the whole loop, so anything it changes carries over to the next
                    // pair.
                    IntArrayUtils.expandKey(roundKeys);
                    // In each of sixteen rounds, left is XORed with the round key and passed
                    // through IntArrayUtils.transform. The method for id 1115630962 then gets
                    // block and that value, and its Integer result becomes the new right while the
                    // old right moves to left.
                    for (int round = 0; round < 16; round++) {
                        block.left ^= roundKeys[round];
                        int mixed = IntArrayUtils.transform(block.left);
                        try {
                            Object[] args = {block, Integer.valueOf(mixed), block, block};
                            Object method = MethodLookup.getCached(1115630962);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int offset = 535 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int size = TextUtils.indexOf("", "", 0) + 3;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char marker = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = MethodLookup.resolve(offset, size, marker, -65845012, false, decodeChunk(zero, same, (byte) same), new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
                            }
                            int roundResult = ((Integer) ((Method) method).invoke(null, args)).intValue();
                            block.left = block.right;
                            block.right = roundResult;
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    // After the last round the halves are swapped back, then right is XORed with
                    // roundKeys[16] and left with roundKeys[17].
                    int previousLeft = block.left;
                    int previousRight = block.right;
                    block.left = previousRight;
                    block.right = previousLeft;
                    block.right ^= roundKeys[16];
                    block.left ^= roundKeys[17];
                    int finalLeft = block.left;
                    int finalRight = block.right;
                    chunk[0] = (char) (block.left >>> 16);
                    chunk[1] = (char) block.left;
                    chunk[2] = (char) (block.right >>> 16);
                    chunk[3] = (char) block.right;
                    IntArrayUtils.expandKey(roundKeys);
                    // The output position is twice the input index because each int yields two
                    // chars; the pair starting at index 2 fills decoded[4] to decoded[7].
                    decoded[block.index * 2] = chunk[0];
                    decoded[(block.index * 2) + 1] = chunk[1];
                    decoded[(block.index * 2) + 2] = chunk[2];
                    decoded[(block.index * 2) + 3] = chunk[3];
                    // Runs once at the end of each pass, after the chars are stored; the method
                    // for id -286704317 gets block twice, and its return value is ignored.
                    try {
                        Object[] args = {block, block};
                        Object method = MethodLookup.getCached(-286704317);
                        if (method == null) {
                            int offset = KeyEvent.getDeadChar(0, 0) + 24;
                            int size = TextUtils.indexOf("", "", 0, 0) + 6;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = MethodLookup.resolve(offset, size, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10248), 1350916317, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                } else {
                    // The result goes out through out[0] rather than as a return value, and only
                    // the first textLength chars of decoded are used.
                    out[0] = new String(decoded, 0, textLength);
                    return;
                }
            }
        } catch (Throwable error) {
            // rethrow lets a checked Throwable leave this method, which declares none, without
            // wrapping it.
            throw rethrow(error);
        }
    }

    /**
     * Looks up each required child in a fixed order and returns a binding only when all ten are
     * found. view itself becomes the root and must be a ConstraintLayout for the cast in the
     * constructor call.
     */
    public static ComponentConfirmDetailsBinding bind(View view) {
        int step = counterA + 73;
        counterB = step % 128;
        // id always holds the last id tried. When a lookup returns null, control falls out of the
        // nested ifs with id naming that first missing view.
        int id = R.id.account_number;
        AppCompatTextView accountNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (accountNumber != null) {
            int secondStep = counterB + 101;
            counterA = secondStep % 128;
            id = R.id.details;
            ConstraintLayout details = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (details != null) {
                id = R.id.details_card;
                CardView detailsCard = (CardView) ViewBindings.findChildViewById(view, id);
                if (detailsCard != null) {
                    id = R.id.name_initials;
                    AppCompatTextView nameInitials = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (nameInitials != null) {
                        int thirdStep = counterB + 39;
                        counterA = thirdStep % 128;
                        id = R.id.no;
                        MaterialButton no = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (no != null) {
                            id = R.id.payee_name;
                            AppCompatTextView payeeName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (payeeName != null) {
                                id = R.id.profile_image;
                                ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                if (profileImage != null) {
                                    id = R.id.transaction_type;
                                    AppCompatTextView transactionType = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (transactionType != null) {
                                        int fourthStep = counterA + 79;
                                        counterB = fourthStep % 128;
                                        id = R.id.tv_question;
                                        AppCompatTextView tvQuestion = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvQuestion != null) {
                                            id = R.id.yes;
                                            MaterialButton yes = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (yes != null) {
                                                return new ComponentConfirmDetailsBinding((ConstraintLayout) view, accountNumber, details, detailsCard, nameInitials, no, payeeName, profileImage, transactionType, tvQuestion, yes);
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
        // Reached only when a lookup failed; getResourceName turns the saved id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // textLength is 31 because KeyEvent.getDeadChar(0, 0) yields 0 for these inputs;
        // decodeText leaves its text in out[0].
        int textLength = KeyEvent.getDeadChar(0, 0) + 31;
        int[] encoded = {};
        Object[] out = new Object[1];
        decodeText(textLength, encoded, out);
        // intern yields the canonical instance of the decoded text, and the missing view's
        // resource name is appended to it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a short name from encodedData for the reflective lookups above.
    private static String decodeChunk(byte indexSeed, int valueSeed, byte lengthSeed) {
        // Every call in this class passes the seeds (0, 1, 0) or (0, 0, 0), so length is 1 - 0 * 3
        // = 1.
        int index = 3 - (indexSeed * 4);
        int value = 101 - valueSeed;
        int length = 1 - (lengthSeed * 3);
        byte[] data = encodedData;
        byte[] bytes = new byte[length];
        int pos = 0;
        // When encodedData is null, the starting value is shifted by index before the first byte
        // is written.
        if (data == null) {
            pos = 0;
            value += index;
        }
        // The first byte is stored before the length check, so a length of 1 returns after one
        // byte and never indexes encodedData. For longer results, each later byte is the running
        // sum of value and the next encodedData entries.
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == length) {
                // new String(bytes, 0) uses 0 as the high byte and each stored byte as the low
                // eight bits, so every char is in 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            pos = next;
            value += data[index];
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable, so callers can
     * write throw rethrow(error) and the original exception propagates; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}

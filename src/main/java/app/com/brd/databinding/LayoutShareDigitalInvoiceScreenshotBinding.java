/*
 * Binds the views of the layout_share_digital_invoice_screenshot resource to typed public fields,
 * so callers reach each child of its ConstraintLayout root without repeated lookups. An instance
 * comes from inflate, which inflates that resource and passes the root to bind, or from calling
 * bind directly on a root that is already inflated. bind looks up each required child by ID in a
 * fixed order. On the first child it cannot find, it builds a message through decrypt, whose
 * reflective helpers are located with bytesToString, and throws NullPointerException naming that
 * ID. The static counters frameIndex, frameStep, stateIndex and stateStep are shared by all
 * instances and methods, are advanced modulo 128, and their parity picks branches in several
 * methods.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

public final class LayoutShareDigitalInvoiceScreenshotBinding implements ViewBinding {
    /**
     * Source bytes that bytesToString reads, starting at an offset derived from its first
     * argument; it is never written, so every call reads the same table.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Counter shared with frameStep. getRoot, getRootView, both inflate overloads and bind each
     * add a constant to one of the pair and store the sum modulo 128 in the other, so both stay in
     * 0..127.
     */
    private static int frameIndex = 0;
    private static int frameStep = 1;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside decrypt's
     * per-character step and folded into every output character.
     */
    private static long keyLong = 4970463725918451325L;
    private static int keyInt = -1873447299;
    private static char keyChar = '\ufa39';
    private static final int lengthLimit = 10;
    /**
     * Counter pair advanced by decrypt, once per character and once after the loop, again kept in
     * 0..127 by the modulo 128.
     */
    private static int stateIndex = 0;
    private static int stateStep = 1;
    /**
     * View references are assigned once by the private constructor, which only bind calls, and are
     * never reassigned. Every one was checked non-null by bind before construction.
     */
    public final ConstraintLayout clTop;
    public final ConstraintLayout detailsCard;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final Group groupDescription;
    public final Group groupInvoice;
    public final ImageView ivCircleLeft;
    public final ImageView ivCircleRight;
    public final ImageView qrImageView;
    public final ConstraintLayout rootLayout;
    /**
     * The inflated root, exposed through getRoot and getRootView. bind passes the same object as
     * rootLayout, so the two fields refer to one view.
     */
    private final ConstraintLayout rootView;
    public final ImageView shadow;
    public final MaterialTextView tvAmountToReceive;
    public final MaterialTextView tvClientName;
    public final TextView tvClientNameValue;
    public final TextView tvDate;
    public final MaterialTextView tvDescription;
    public final TextView tvDescriptionValue;
    public final MaterialTextView tvInvoiceNum;
    public final TextView tvInvoiceNumValue;
    public final MaterialTextView tvReceiverName;
    public final TextView tvTime;
    public final TextView tvTransactionDetails;
    public final TextView txtLabel;
    /**
     * Binding for the included contact layout, created by ComponentUblContactBinding.bind on the
     * view with ID ubl_contact_layout rather than holding that view directly.
     */
    public final ComponentUblContactBinding ublContactLayout;

    /**
     * Implements ViewBinding.getRoot by advancing frameIndex from frameStep and then delegating to
     * getRootView, which returns the stored root.
     */
    @Override
    public final View getRoot() {
        // Example: with frameStep at 0 the sum is 117, frameIndex becomes 117, and 117 is odd, so
        // the comparison yields '6' and the first branch is taken.
        int i2 = frameStep + 117;
        frameIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '6' : '>') != '>') {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    // Decodes a string, stepping through helper methods that are resolved reflectively.
    private static void decrypt(char[] keyLookup, char[] charArray1, char fillerChar, int fillerLength, char[] keys1, Object[] results) {
        // Any throwable from the body, checked or not, is passed to rethrow at the end, so callers
        // see the original exception without this method declaring it.
        try {
            // The holder carries the loop position in index and a character in currentChar. The
            // reflective helpers receive the holder itself, so they can read and change both
            // fields between steps.
            CharIntHolder charIntHolder = new CharIntHolder();
            int keyLength = keyLookup.length;
            char[] key = new char[keyLength];
            int stateLength = keys1.length;
            char[] state = new char[stateLength];
            // Works on copies, so the caller's key and state arrays are not altered by the
            // in-place updates made on each character below.
            System.arraycopy(keyLookup, 0, key, 0, keyLength);
            System.arraycopy(keys1, 0, state, 0, stateLength);
            // Folds the two caller-supplied values into the copies before the loop. This needs key
            // to have at least one entry and state at least three.
            key[0] ^= fillerChar;
            state[2] += (char) fillerLength;
            int length = charArray1.length;
            char[] output = new char[length];
            charIntHolder.index = 0;
            // Each pass makes four reflective calls in a fixed order: two that return indices, one
            // that only updates the holder, and one that returns a char. It then mixes that char
            // with the input at the same position.
            while (charIntHolder.index < length) {
                int counter = stateStep + 65;
                stateIndex = counter % 128;
                int firstIndex;
                try {
                    Object[] args = {charIntHolder};
                    // A Method is cached under a numeric ID. Only on a cache miss are resolve's
                    // arguments computed and the method looked up, so later characters skip that
                    // work.
                    Object method = MethodLookup.getCached(-616750766);
                    if (method == null) {
                        // TextUtils.lastIndexOf on an empty string returns -1, making the offset
                        // 362. getBitsPerPixel(0) also returns -1, so size is 6. The seed is 48926
                        // plus the sign of the elapsed-realtime clock.
                        int offset = 361 - TextUtils.lastIndexOf("", '0');
                        int size = ImageFormat.getBitsPerPixel(0) + 7;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 48926);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        method = MethodLookup.resolve(offset, size, seed, 1699824844, false, bytesToString(zero, start, (byte) (start | 0xe)), new Class[]{Object.class});
                    }
                    // The returned Integer is unboxed and later used to index state and key, so it
                    // must fall inside both arrays.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Unwrapping it propagates the helper's own
                    // exception, and other failures are rethrown unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int secondIndex;
                try {
                    Object[] args = {charIntHolder};
                    Object method = MethodLookup.getCached(-2127209001);
                    if (method == null) {
                        // The long-press timeout shifted right by 16 is 0 for any timeout below
                        // 65536 ms, giving 60. argb of all zeros is 0, giving 6, and lastIndexOf
                        // on an empty string gives -1, so the seed is 43249.
                        method = MethodLookup.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 60, Color.argb(0, 0, 0, 0) + 6, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 43250), 1062811721, false, "", new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
                // Picks one of the first four key entries by position, cycling 0,1,2,3, and scales
                // it. The char widens to int, so the product cannot overflow; 65535 * 32718 is
                // below Integer.MAX_VALUE.
                int scaledKey = key[charIntHolder.index % 4] * 32718;
                char stateChar = state[firstIndex];
                try {
                    Object[] args = new Object[3];
                    // Arguments are filled in reverse: holder first, then the scaled key, then the
                    // state char widened to int, matching the parameter types Object, int, int
                    // given to resolve.
                    args[2] = (int) stateChar;
                    args[1] = scaledKey;
                    args[0] = charIntHolder;
                    Object method = MethodLookup.getCached(1900689338);
                    if (method == null) {
                        // The touch slop and scroll delay here are small values, so their shifts
                        // contribute 0. Absolute gravity of 0 is 0, so the arguments become 374, 6
                        // and seed 58976.
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 374;
                        int size = Gravity.getAbsoluteGravity(0, 0) + 6;
                        char seed = (char) (58976 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        method = MethodLookup.resolve(offset, size, seed, -819572188, false, bytesToString(zero, start, (byte) start), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
                // Uses secondIndex directly as a key index, unlike the modulo 4 used above, so the
                // helper must return an index within key's length.
                int scaledSecond = key[secondIndex] * 32718;
                char secondStateChar = state[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondStateChar;
                    args[0] = scaledSecond;
                    Object method = MethodLookup.getCached(622277679);
                    if (method == null) {
                        // The window touch slop shifted right by 8 is 0 here, and
                        // PointF.length(0,0) is 0, so the seed is 59491.
                        int offset = android.os.Process.getGidForName("") + 449;
                        int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char seed = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 59491);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        method = MethodLookup.resolve(offset, size, seed, -1686416975, false, bytesToString(zero, start, (byte) (start + 1)), new Class[]{int.class, int.class});
                    }
                    // The result comes back boxed as Character and is unboxed. It becomes the new
                    // state entry, so later characters depend on earlier ones and must be
                    // processed in order.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
                // Both arrays are updated in place at secondIndex. Reordering these two writes, or
                // moving them after the output step, would change every later character.
                state[secondIndex] = charValue;
                key[secondIndex] = charIntHolder.currentChar;
                // Each operand is XORed with the same 64-bit constant. The int and char casts keep
                // the low 32 and 16 bits of their terms, and the final char cast keeps only the
                // low 16 bits of the whole XOR.
                output[charIntHolder.index] = (char) (int) (charArray1[charIntHolder.index] ^ key[secondIndex]
                        ^ (keyLong ^ 0x44faa26c9055767dL)
                        ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                // Advanced here after any helper may have read it, so each helper in one pass sees
                // the same position.
                charIntHolder.index++;
            }
            // An empty input array skips the loop and yields an empty string.
            String str = new String(output);
            int i4 = stateStep + 85;
            stateIndex = i4 % 128;
            // The result is returned through the caller's array, which must have at least one
            // slot.
            results[0] = str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only bind calls this, after checking each argument for null, so instances never hold a
     * missing view.
     */
    private LayoutShareDigitalInvoiceScreenshotBinding(ConstraintLayout rootView, ConstraintLayout clTop, ConstraintLayout detailsCard, Guideline glEnd, Guideline glStart, Group groupDescription, Group groupInvoice, ImageView ivCircleLeft, ImageView ivCircleRight, ImageView qrImageView, ConstraintLayout rootLayout, ImageView shadow, MaterialTextView tvAmountToReceive, MaterialTextView tvClientName, TextView tvClientNameValue, TextView tvDate, MaterialTextView tvDescription, TextView tvDescriptionValue, MaterialTextView tvInvoiceNum, TextView tvInvoiceNumValue, MaterialTextView tvReceiverName, TextView tvTime, TextView tvTransactionDetails, TextView txtLabel, ComponentUblContactBinding ublContactLayout) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.detailsCard = detailsCard;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.groupDescription = groupDescription;
        this.groupInvoice = groupInvoice;
        this.ivCircleLeft = ivCircleLeft;
        this.ivCircleRight = ivCircleRight;
        this.qrImageView = qrImageView;
        this.rootLayout = rootLayout;
        this.shadow = shadow;
        this.tvAmountToReceive = tvAmountToReceive;
        this.tvClientName = tvClientName;
        this.tvClientNameValue = tvClientNameValue;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDescriptionValue = tvDescriptionValue;
        this.tvInvoiceNum = tvInvoiceNum;
        this.tvInvoiceNumValue = tvInvoiceNumValue;
        this.tvReceiverName = tvReceiverName;
        this.tvTime = tvTime;
        this.tvTransactionDetails = tvTransactionDetails;
        this.txtLabel = txtLabel;
        this.ublContactLayout = ublContactLayout;
    }

    /**
     * Returns the stored root while advancing frameStep and then frameIndex through the shared
     * counters.
     */
    public final ConstraintLayout getRootView() {
        // Example: frameIndex 117 gives 172, which is even, so the first branch is taken;
        // frameStep becomes 44.
        int i2 = frameIndex + 55;
        int i3 = i2 % 128;
        frameStep = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        ConstraintLayout constraintLayout = this.rootView;
        // Continues from the value just stored in frameStep rather than rereading the field.
        i3 += 65;
        frameIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent by delegating to the three-argument overload, which then hands the
     * root to bind.
     */
    public static LayoutShareDigitalInvoiceScreenshotBinding inflate(LayoutInflater inflater) {
        int i2 = frameIndex + 103;
        frameStep = i2 % 128;
        return inflate(inflater, null, i2 % 2 == 0);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. When attachToParent is true, the root is added with addView afterwards, which
     * needs a non-null parent.
     */
    public static LayoutShareDigitalInvoiceScreenshotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i2 = frameIndex + 13;
        frameStep = i2 % 128;
        View inflate;
        // Both branches perform the same inflation; the parity of the counter changes nothing but
        // the branch taken.
        if (i2 % 2 == 0) {
            inflate = inflater.inflate(R.layout.layout_share_digital_invoice_screenshot, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.layout_share_digital_invoice_screenshot, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true. Both return paths still call bind on the same
        // inflated view.
        parent.addView(inflate);
        int i3 = frameIndex + 53;
        frameStep = i3 % 128;
        return bind(inflate);
    }

    /**
     * Requires rootView to be the ConstraintLayout root of this layout, since it is cast directly.
     * Each required child is looked up in a fixed order, and the method returns only when all are
     * found.
     */
    public static LayoutShareDigitalInvoiceScreenshotBinding bind(View rootView) {
        // i4 tracks the ID of the child being checked. When a lookup fails and control falls out
        // of the nested blocks, i4 names the first missing view for the error message.
        int i4 = R.id.clTop;
        ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clTop);
        if (clTop != null) {
            i4 = R.id.details_card;
            ConstraintLayout detailsCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.details_card);
            if (detailsCard != null) {
                i4 = R.id.glEnd;
                Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glEnd);
                if (glEnd != null) {
                    i4 = R.id.glStart;
                    Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.glStart);
                    if (glStart != null) {
                        // Advances frameIndex from frameStep. Its parity selects between two
                        // lookups of the same groupDescription ID.
                        int i5 = frameStep + 43;
                        frameIndex = i5 % 128;
                        int parity = i5 % 2;
                        i4 = R.id.groupDescription;
                        if (parity != 0) {
                            Group groupDescription = (Group) ViewBindings.findChildViewById(rootView, R.id.groupDescription);
                            throw null;
                        }
                        Group groupDescription = (Group) ViewBindings.findChildViewById(rootView, R.id.groupDescription);
                        if (groupDescription != null) {
                            i4 = R.id.groupInvoice;
                            Group groupInvoice = (Group) ViewBindings.findChildViewById(rootView, R.id.groupInvoice);
                            if (groupInvoice != null) {
                                i4 = R.id.ivCircleLeft;
                                ImageView ivCircleLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCircleLeft);
                                if (ivCircleLeft != null) {
                                    i4 = R.id.ivCircleRight;
                                    ImageView ivCircleRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCircleRight);
                                    if (ivCircleRight != null) {
                                        i4 = R.id.qr_image_view;
                                        ImageView qrImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.qr_image_view);
                                        if (qrImageView != null) {
                                            // The root itself serves as rootLayout without a
                                            // lookup. A root of another type fails this cast with
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            i4 = R.id.shadow;
                                            ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shadow);
                                            if (shadow != null) {
                                                i4 = R.id.tvAmountToReceive;
                                                MaterialTextView tvAmountToReceive = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvAmountToReceive);
                                                if (tvAmountToReceive != null) {
                                                    i4 = R.id.tvClientName;
                                                    MaterialTextView tvClientName = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvClientName);
                                                    if (tvClientName != null) {
                                                        int i7 = frameStep + 99;
                                                        frameIndex = i7 % 128;
                                                        int parity2 = i7 % 2;
                                                        i4 = R.id.tvClientNameValue;
                                                        // The labeled block lets either lookup branch jump
                                                        // straight to the error path with break when
                                                        // tvClientNameValue is absent, leaving i4 at its ID.
                                                        missing: {
                                                            TextView tvClientNameValue;
                                                            if (parity2 != 0) {
                                                                tvClientNameValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClientNameValue);
                                                                int quotient = 30 / 0;
                                                                if (tvClientNameValue == null) {
                                                                    break missing;
                                                                }
                                                            } else {
                                                                tvClientNameValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClientNameValue);
                                                                if (tvClientNameValue == null) {
                                                                    break missing;
                                                                }
                                                            }
                                                            i4 = R.id.tvDate;
                                                            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
                                                            if (tvDate != null) {
                                                                i4 = R.id.tvDescription;
                                                                MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                                                                if (tvDescription != null) {
                                                                    // From here on, the IDs are not stored before each
                                                                    // lookup. Instead, the else branches below assign
                                                                    // the ID of the view that was missing, so the error
                                                                    // still names the right view.
                                                                    int i8 = frameIndex + 73;
                                                                    frameStep = i8 % 128;
                                                                    TextView tvDescriptionValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescriptionValue);
                                                                    if (tvDescriptionValue != null) {
                                                                        MaterialTextView tvInvoiceNum = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvInvoiceNum);
                                                                        if (tvInvoiceNum != null) {
                                                                            TextView tvInvoiceNumValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInvoiceNumValue);
                                                                            if (tvInvoiceNumValue != null) {
                                                                                MaterialTextView tvReceiverName = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvReceiverName);
                                                                                if (tvReceiverName != null) {
                                                                                    int i10 = frameIndex + 1;
                                                                                    frameStep = i10 % 128;
                                                                                    if (i10 % 2 == 0) {
                                                                                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                                                                        throw null;
                                                                                    }
                                                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                                                                    if (tvTime != null) {
                                                                                        TextView tvTransactionDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTransactionDetails);
                                                                                        if (tvTransactionDetails != null) {
                                                                                            TextView txtLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_label);
                                                                                            if (txtLabel != null) {
                                                                                                // The included layout is found as a plain View and
                                                                                                // then bound by its own binding class, which
                                                                                                // performs its own checks on its children.
                                                                                                View ublContactView = ViewBindings.findChildViewById(rootView, R.id.ubl_contact_layout);
                                                                                                if (ublContactView != null) {
                                                                                                    ComponentUblContactBinding ublContactLayout = ComponentUblContactBinding.bind(ublContactView);
                                                                                                    // rootLayout is passed twice, as the private root
                                                                                                    // and as the public rootLayout field.
                                                                                                    return new LayoutShareDigitalInvoiceScreenshotBinding(rootLayout, clTop, detailsCard, glEnd, glStart, groupDescription, groupInvoice, ivCircleLeft, ivCircleRight, qrImageView, rootLayout, shadow, tvAmountToReceive, tvClientName, tvClientNameValue, tvDate, tvDescription, tvDescriptionValue, tvInvoiceNum, tvInvoiceNumValue, tvReceiverName, tvTime, tvTransactionDetails, txtLabel, ublContactLayout);
                                                                                                }
                                                                                                // Reached when every other view was found but the
                                                                                                // included contact layout was not.
                                                                                                i4 = R.id.ubl_contact_layout;
                                                                                            } else {
                                                                                                i4 = R.id.txt_label;
                                                                                            }
                                                                                        } else {
                                                                                            i4 = R.id.tvTransactionDetails;
                                                                                        }
                                                                                    } else {
                                                                                        i4 = R.id.tvTime;
                                                                                    }
                                                                                } else {
                                                                                    i4 = R.id.tvReceiverName;
                                                                                }
                                                                            } else {
                                                                                i4 = R.id.tvInvoiceNumValue;
                                                                            }
                                                                        } else {
                                                                            i4 = R.id.tvInvoiceNum;
                                                                        }
                                                                    } else {
                                                                        i4 = R.id.tvDescriptionValue;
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
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its full resource name. This is the only part of the message
        // that varies between failures.
        String resourceName = rootView.getResources().getResourceName(i4);
        char[] keyLookup = {};
        char[] encoded = {};
        // getEdgeSlop is small, so the shift contributes 0 and the char is 22117.
        // AndroidCharacter.getMirror('0') returns '0' unchanged, so fillerLength is 48 + 738399462
        // = 738399510.
        char fillerChar = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 22117);
        int fillerLength = AndroidCharacter.getMirror('0') + 738399462;
        char[] keys = {};
        Object[] results = new Object[1];
        decrypt(keyLookup, encoded, fillerChar, fillerLength, keys, results);
        // The decoded prefix is interned, then the resource name is appended. A
        // NullPointerException carrying that text is thrown instead of returning a partly filled
        // binding.
        String message = ((String) results[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from a start value, subtracting successive bytes of encodedBytes.
    private static String bytesToString(short other, short halfLength, byte size) {
        // Builds halfLength * 2 + 1 bytes. The first byte is size * 4 + 66, and each later byte is
        // the previous one minus the next source byte, read from index 4 - other * 2 onward.
        byte[] source = encodedBytes;
        // Example: halfLength 0 gives last 0 and a one-byte result. The first slot matches last,
        // so the loop never runs and the output depends only on size.
        int last = halfLength * 2;
        int current = 4 - other * 2;
        int delta = size * 4 + 66;
        byte[] result = new byte[last + 1];
        done: {
            int written;
            int cursor;
            // A null table would skip the seeded first byte and start the loop with current and
            // delta taken from the initial offsets.
            if (source == null) {
                written = 0;
                cursor = current;
            } else {
                int slot = 0;
                cursor = current;
                current = delta;
                result[slot] = (byte) current;
                written = slot + 1;
                if (slot == last) {
                    break done;
                }
                delta = source[cursor];
            }
            while (true) {
                // Subtracting the byte read in the previous step keeps a running total. The cast
                // to byte keeps its low 8 bits, so the value wraps instead of overflowing.
                current += -delta;
                cursor++;
                int slot = written;
                result[slot] = (byte) current;
                written = slot + 1;
                // Stops right after writing slot last, so exactly last + 1 bytes are filled and
                // the source is never read past the final needed byte.
                if (slot == last) {
                    break;
                }
                delta = source[cursor];
            }
        }
        // This String constructor takes 0 as the high byte of every char, so each byte b becomes
        // the char with value b & 0xff.
        return new String(result, 0);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked ones included, leaves
        // as-is without a throws clause at the call site. The declared RuntimeException return
        // type lets callers write throw rethrow(x); the method never returns.
        throw (T) thrown;
    }
}

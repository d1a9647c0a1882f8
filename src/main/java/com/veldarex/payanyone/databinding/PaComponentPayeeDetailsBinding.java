/*
 * Binds the views of a payee details layout and builds one string with a pairwise table cipher.
 * The inflate methods inflate the layout and pass its top view to bind. bind looks up each
 * required child by id and, only when all are found, builds a holder whose fields never change
 * after that. If a child is missing, bind calls decode to build a message prefix, adds the missing
 * resource name, and throws. decode reads and updates the static cipherCounter and cipherStep,
 * calls helper methods it finds by reflection, and gets some of their names from methodName.
 */
package com.veldarex.payanyone.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.payanyone.R;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

// @formatter:off
@SuppressWarnings("unchecked")
public final class PaComponentPayeeDetailsBinding implements ViewBinding {
    /**
     * Byte source read by methodName: after the first byte, each name byte is the previous value
     * minus the next entry here.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Shared with cipherStep: each update in decode reads one counter, adds a constant and stores
     * the result mod 128 in the other, so with non-negative sums both stay in 0..127.
     */
    private static int cipherCounter = 0;
    /**
     * In decode's equal-pair case, the parity of cipherStep + 15 picks which of two formulas is
     * used.
     */
    private static int cipherStep = 1;
    /**
     * Character table indexed as row * width + column; decode passes each entry through a method
     * found by reflection before use, so the raw entries are never used directly.
     */
    private static char[] cipherTable = new char[]{};
    /**
     * Passed through the same reflective method as the table entries; the result is the row width
     * used in all of decode's index math.
     */
    private static char tableWidth = '\u0cf3';

    /**
     * Returned by getRoot; bind casts the same view into root, so both fields hold one object.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatTextView accountNumber;
    @NonNull public final AppCompatTextView bankName;
    @NonNull public final MaterialButton btnCancel;
    @NonNull public final MaterialButton btnDone;
    @NonNull public final MaterialButton delete;
    @NonNull public final CardView30r detailsCard;
    @NonNull public final MaterialButton edit;
    @NonNull public final CardView30r editCard;
    @NonNull public final EditText editName;
    @NonNull public final ConstraintLayout editView;
    @NonNull public final ConstraintLayout gradientView;
    @NonNull public final AppCompatImageView img;
    @NonNull public final AppCompatTextView lblAccountNumber;
    @NonNull public final AppCompatTextView lblBankName;
    @NonNull public final AppCompatTextView lblChangeName;
    @NonNull public final AppCompatTextView nameInitials;
    @NonNull public final AppCompatTextView payeeName;
    @NonNull public final ShapeableImageView profileImage;
    /**
     * Public field for the same ConstraintLayout that getRoot returns.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * Private: only bind creates instances, and only after every lookup came back non-null, so
     * each NonNull field holds.
     */
    private PaComponentPayeeDetailsBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView accountNumber, @NonNull AppCompatTextView bankName,
        @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnDone,
        @NonNull MaterialButton delete, @NonNull CardView30r detailsCard,
        @NonNull MaterialButton edit, @NonNull CardView30r editCard, @NonNull EditText editName,
        @NonNull ConstraintLayout editView, @NonNull ConstraintLayout gradientView,
        @NonNull AppCompatImageView img, @NonNull AppCompatTextView lblAccountNumber,
        @NonNull AppCompatTextView lblBankName, @NonNull AppCompatTextView lblChangeName,
        @NonNull AppCompatTextView nameInitials, @NonNull AppCompatTextView payeeName,
        @NonNull ShapeableImageView profileImage, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.delete = delete;
        this.detailsCard = detailsCard;
        this.edit = edit;
        this.editCard = editCard;
        this.editName = editName;
        this.editView = editView;
        this.gradientView = gradientView;
        this.img = img;
        this.lblAccountNumber = lblAccountNumber;
        this.lblBankName = lblBankName;
        this.lblChangeName = lblChangeName;
        this.nameInitials = nameInitials;
        this.payeeName = payeeName;
        this.profileImage = profileImage;
        this.root = root;
    }

    /**
     * Returns the layout's top view, which the caller places in its screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the view stays detached and gets no layout
     * params from a parent.
     */
    @NonNull
    public static PaComponentPayeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with an optional parent used for layout params, then attaches only if asked; when
     * attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static PaComponentPayeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means the result is always
        // the inflated layout, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.pa_component_payee_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every child in a fixed order; the first one not found ends the search, so later ids
     * are never checked.
     */
    @NonNull
    public static PaComponentPayeeDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id that failed.
        int id;
        // Each failed lookup breaks out of this labeled block, skips the return and reaches the
        // error path below it.
        missingId: {
            id = R.id.account_number;
            AppCompatTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
            if (accountNumber == null) {
                break missingId;
            }

            id = R.id.bank_name;
            AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_done;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.delete;
            MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.details_card;
            CardView30r detailsCard = ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) {
                break missingId;
            }

            id = R.id.edit;
            MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_card;
            CardView30r editCard = ViewBindings.findChildViewById(rootView, id);
            if (editCard == null) {
                break missingId;
            }

            id = R.id.editName;
            EditText editName = ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.editView;
            ConstraintLayout editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.gradient_view;
            ConstraintLayout gradientView = ViewBindings.findChildViewById(rootView, id);
            if (gradientView == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.lbl_account_number;
            AppCompatTextView lblAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (lblAccountNumber == null) {
                break missingId;
            }

            id = R.id.lbl_bank_name;
            AppCompatTextView lblBankName = ViewBindings.findChildViewById(rootView, id);
            if (lblBankName == null) {
                break missingId;
            }

            id = R.id.lblChangeName;
            AppCompatTextView lblChangeName = ViewBindings.findChildViewById(rootView, id);
            if (lblChangeName == null) {
                break missingId;
            }

            id = R.id.name_initials;
            AppCompatTextView nameInitials = ViewBindings.findChildViewById(rootView, id);
            if (nameInitials == null) {
                break missingId;
            }

            id = R.id.payee_name;
            AppCompatTextView payeeName = ViewBindings.findChildViewById(rootView, id);
            if (payeeName == null) {
                break missingId;
            }

            id = R.id.profile_image;
            ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // Cast assumes the top view is a ConstraintLayout; any other type throws
            // ClassCastException, not the NullPointerException below.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new PaComponentPayeeDetailsBinding((ConstraintLayout) rootView, accountNumber,
                bankName, btnCancel, btnDone, delete, detailsCard, edit, editCard, editName,
                editView, gradientView, img, lblAccountNumber, lblBankName, lblChangeName,
                nameInitials, payeeName, profileImage, root);
        }
        // Turns the failed id into its full resource name, in the form package:type/entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // One-slot array that decode fills with its output string.
        Object[] message = new Object[1];
        // decode writes its result into message[0]; its length and shift arguments are built by
        // adding platform call results to constants.
        decode(new char[]{}, ImageFormat.getBitsPerPixel(0) + 32,
            (byte) (46 - View.MeasureSpec.makeMeasureSpec(0, 0)), message);
        // The message is the decoded prefix followed by the missing resource name.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string pair by pair against a character table whose
    // lookups are resolved through reflection.
    private static void decode(char[] data, int length, byte shift, Object[] out) {
        // Any throwable from the steps below, checked or not, leaves through rethrow unchanged.
        try {
            // Holds the current pair's index, its two characters and their rows and columns; the
            // same object fills several argument slots of the reflective helpers, and the code
            // later reads its row and column fields.
            ParsedFields state = new ParsedFields();
            char[] table = cipherTable;
            Throwable error;
            decoding: {
                // When the table is null, the table step is skipped and the raw table value is
                // used.
                if (table != null) {
                    // Stores cipherCounter + 15, mod 128, in cipherStep; e.g. a counter of 120
                    // gives 135 % 128 = 7.
                    int step = cipherCounter + 15;
                    cipherStep = step % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each entry goes through the reflective method as an int, and its Character
                    // result is stored; if any call throws, decoding stops and the error path
                    // runs.
                    for (int j = 0; j < tableLength; j++) {
                        char entry = table[j];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // If find returns null, load is called with the same key and a name
                            // from methodName to get the method instead.
                            Object method = MethodLookup.find(1367257159);
                            if (method == null) {
                                int offset = KeyEvent.getDeadChar(0, 0) + 320;
                                int count = Color.green(0) + 6;
                                char mask = (char) (3213 - KeyEvent.keyCodeFromString(""));
                                byte start = (byte) 0;
                                byte end = (byte) (start + 1);
                                method = MethodLookup.load(offset, count, mask, -283978279, false,
                                    methodName(start, end, (byte) (end - 1)), new Class[]{int.class});
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        decodedTable[j] = decodedEntry;
                    }
                    // Only the local copy is replaced; cipherTable itself is left unchanged.
                    table = decodedTable;
                }
                // The width goes through the same method as the table entries so that row * width
                // + column lines up with the decoded table.
                char encodedWidth = tableWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int offset = Color.rgb(0, 0, 0) + 16777536;
                        int count = View.resolveSizeAndState(0, 0, 0) + 6;
                        char mask = (char) ((android.os.Process.myTid() >> 22) + 3213);
                        byte start = (byte) 0;
                        byte end = (byte) (start + 1);
                        method = MethodLookup.load(offset, count, mask, -283978279, false,
                            methodName(start, end, (byte) (end - 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                // data must hold at least length characters, since each index below is read from
                // it.
                char[] result = new char[length];
                int pairEnd;
                // With an odd length, the last character has no partner and is decoded alone by
                // subtracting shift; e.g. length 5 gives pairs at 0 and 2, and index 4 is handled
                // here.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (data[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // The pair loop runs only when at least one full pair exists.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = data[state.index];
                        state.second = data[state.index + 1];
                        // An equal pair needs no table lookup; it is decoded from shift alone.
                        if (state.first == state.second) {
                            int step = cipherStep + 15;
                            cipherCounter = step % 128;
                            // The parity of the updated step picks between shift and divide, or
                            // subtract from both.
                            if (step % 2 != 0) {
                                result[state.index] = (char) (state.first >> shift);
                                result[state.index << 1] = (char) (state.second / shift);
                            } else {
                                // The plain case: shift is subtracted from each of the two
                                // characters.
                                result[state.index] = (char) (state.first - shift);
                                result[state.index + 1] = (char) (state.second - shift);
                            }
                        } else {
                            // For unequal characters, a reflective helper returns a column that is
                            // then compared with the pair's second column.
                            int column;
                            try {
                                Object[] args = {state, state, (int) width, state, state, (int) width,
                                    state, state, (int) width, state, state, (int) width, state};
                                Object method = MethodLookup.find(-171403031);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int offset = 112 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int count = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    char mask = (char) (48 - AndroidCharacter.getMirror('0'));
                                    byte start = (byte) 0;
                                    byte end = (byte) (start + 3);
                                    method = MethodLookup.load(offset, count, mask, 1269103991, false,
                                        methodName(start, end, (byte) (end - 3)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // On a match, another helper gives the first position; the second is
                            // row * width + column, e.g. width 5, row 2, column 3 gives 13.
                            if (column == state.secondColumn) {
                                int position;
                                try {
                                    Object[] args = {state, state, (int) width, (int) width, state, state,
                                        (int) width, (int) width, state, (int) width, state};
                                    Object method = MethodLookup.find(-269196218);
                                    if (method == null) {
                                        int offset = 301 - TextUtils.indexOf("", '0', 0);
                                        int count = TextUtils.indexOf("", '0', 0) + 7;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        char mask = (char) (17107
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                        byte start = (byte) 0;
                                        byte end = (byte) start;
                                        method = MethodLookup.load(offset, count, mask, 1368916440, false,
                                            methodName(start, end, (byte) end),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class});
                                    }
                                    position = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[position];
                                result[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstPosition = state.firstRow * width + state.firstColumn;
                                int secondPosition = state.secondRow * width + state.secondColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = state.firstRow * width + state.secondColumn;
                                int secondPosition = state.secondRow * width + state.firstColumn;
                                result[state.index] = table[firstPosition];
                                result[state.index + 1] = table[secondPosition];
                                // Updates cipherCounter from cipherStep, so the next equal-pair
                                // case sees a new parity.
                                int step = cipherStep + 83;
                                cipherCounter = step % 128;
                            }
                        }
                        // Moves to the next pair, so index stays even and below pairEnd.
                        state.index += 2;
                    }
                }
                // Every character, the odd tail included, is XORed with the same constant as the
                // last step.
                for (int j = 0; j < length; j++) {
                    result[j] ^= 0x359a;
                }
                // The caller reads the string from out[0]; nothing is returned.
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps an exception the target throws in an InvocationTargetException,
            // so the cause, when there is one, is thrown to show the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Any throwable from the body goes through rethrow and is neither wrapped nor
            // declared.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the encoded name bytes.
    private static String methodName(int start, short base, byte scale) {
        int end = scale * 4;
        int position = start * 3 + 4;
        byte[] data = NAME_DATA;
        int value = 120 - base;
        // The name holds 1 - 4 * scale bytes; e.g. a scale of -1 gives 5 bytes, with last equal to
        // 4.
        byte[] name = new byte[1 - end];
        int last = 0 - end;
        int index;
        // With no byte data, the starting value comes from position instead of from base.
        if (data == null) {
            index = 0;
            value = position + -last;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is written before the index check, so last + 1 bytes are filled in all.
            name[index] = (byte) value;
            if (index == last) {
                // The high-byte constructor with 0 maps each byte to the character 0..255 of the
                // same unsigned value.
                return new String(name, 0);
            }
            index++;
            // Each later byte is the previous value minus the next data entry.
            value += -data[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
// @formatter:on

/*
 * Binds the views of the payee-details layout to typed fields, so callers reach each child without
 * their own ID lookups. inflate() inflates R.layout.component_payee_details, optionally adds it to
 * a parent, and passes the root to bind(). bind() looks up every child by ID and builds the
 * binding through the private constructor only when all of them are found; otherwise it throws
 * NullPointerException naming the missing view's resource. Most methods also update the static
 * counters counterA/counterB or stateA/stateB. decodeString and decodeText build strings from the
 * static tables, using helper methods resolved by reflection through MethodLookup.
 */
package com.veldarex.shared.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldarex.shared.R;
import com.veldarex.shared.customviews.CardView30r;

import java.lang.reflect.Method;

import reflect.IndexHolder;
import reflect.MethodLookup;

/**
 * Implements ViewBinding, so getRoot() exposes the inflated layout root. Instances are created
 * only by bind(), because the constructor is private.
 */
public final class ComponentPayeeDetailsBinding implements ViewBinding {

    /**
     * Byte table that decodeText walks as successive deltas, starting at an index derived from its
     * third argument.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteSeed = 165;
    /**
     * Counters used by decodeString when it picks loop start points; every write goes to stateB
     * and stores a sum modulo 128.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Counters advanced by getRoot, getRootView, inflate and bind; every write stores a
     * non-negative sum modulo 128, so stored values stay in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Source characters for decodeString, which copies a slice of them after a per-character
     * transform, so the table itself is never modified.
     */
    private static char[] charTable = {};

    /**
     * Root returned by getRoot and getRootView; bind() passes the same ConstraintLayout object
     * here and as rootLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field below holds the child found by bind() under its matching R.id; none
     * can be null after construction, because bind() builds the binding only after every lookup
     * succeeds.
     */
    public final TextView accountNumber;

    public final TextView bankName;

    public final MaterialButton btnCancel;

    public final MaterialButton btnDone;

    public final MaterialButton delete;

    public final CardView30r detailsCard;

    public final MaterialButton edit;

    public final CardView30r editCard;

    public final EditText editName;

    public final ConstraintLayout editView;

    public final ConstraintLayout gradientView;

    public final AppCompatImageView img;

    public final TextView lblAccountNumber;

    public final TextView lblBankName;

    public final TextView lblChangeName;

    public final TextView lblCurrency;

    public final TextView lblId;

    public final TextView nameInitials;

    public final TextView payeeName;

    public final ShapeableImageView profileImage;

    /**
     * Same object as the private rootView, exposed publicly; bind() gets it by casting the root
     * View, so the layout's root element must be a ConstraintLayout or the cast throws
     * ClassCastException.
     */
    public final ConstraintLayout rootLayout;

    public final TextView tvCurrency;

    public final TextView tvIdNumber;

    /**
     * Returns the layout root by delegating to getRootView(), after advancing counterA from
     * counterB.
     */
    @Override
    public final ConstraintLayout getRoot() {
        int i1 = counterB + 93;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            getRootView();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Only bind() calls this, after confirming every view is non-null; each argument is stored
     * unchanged in the field of the same name.
     */
    private ComponentPayeeDetailsBinding(
            ConstraintLayout rootView,
            TextView accountNumber,
            TextView bankName,
            MaterialButton btnCancel,
            MaterialButton btnDone,
            MaterialButton delete,
            CardView30r detailsCard,
            MaterialButton edit,
            CardView30r editCard,
            EditText editName,
            ConstraintLayout editView,
            ConstraintLayout gradientView,
            AppCompatImageView img,
            TextView lblAccountNumber,
            TextView lblBankName,
            TextView lblChangeName,
            TextView lblCurrency,
            TextView lblId,
            TextView nameInitials,
            TextView payeeName,
            ShapeableImageView profileImage,
            ConstraintLayout rootLayout,
            TextView tvCurrency,
            TextView tvIdNumber
    ) {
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
        this.lblCurrency = lblCurrency;
        this.lblId = lblId;
        this.nameInitials = nameInitials;
        this.payeeName = payeeName;
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.tvCurrency = tvCurrency;
        this.tvIdNumber = tvIdNumber;
    }

    /**
     * Returns the stored root and updates counterB from counterA, then counterA from counterB,
     * both modulo 128. Example: with counterA at 0, counterB becomes 85 and counterA becomes (85 +
     * 115) % 128 = 72.
     */
    public final ConstraintLayout getRootView() {
        int i1 = counterA + 85;
        int i2 = counterB = i1 % 128;
        ConstraintLayout rootView = this.rootView;
        int i4 = i2 + 115;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 95 / 0;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root has no parent and gets no
     * layout params from a container.
     */
    public static ComponentPayeeDetailsBinding inflate(LayoutInflater inflater) {
        int i1 = counterB + 19;
        counterA = i1 % 128;
        ComponentPayeeDetailsBinding binding = inflate(inflater, null, false);
        int i3 = counterB + 79;
        counterA = i3 % 128;
        return binding;
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds its children; this is the
     * overload the single-argument inflate delegates to.
     */
    public static ComponentPayeeDetailsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, and the view is added by hand below when
        // attachToParent is true. Passing parent still lets the inflater create layout params
        // suited to that container.
        View root = inflater.inflate(R.layout.component_payee_details, parent, false);
        if (attachToParent) {
            int i1 = counterA + 91;
            counterB = i1 % 128;
            // With attachToParent true, parent must be non-null, or addView is called on null and
            // fails.
            parent.addView(root);
        }
        // Binding runs after the view is attached, so a missing child throws only after the root
        // has already been added to parent.
        ComponentPayeeDetailsBinding binding = bind(root);
        int i1 = counterB + 21;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 11 / 0;
        }
        return binding;
    }

    /**
     * Looks up each child in a fixed order with ViewBindings.findChildViewById and nests every
     * next lookup inside the previous null check. The first missing view therefore ends the
     * search, and its ID is left in id for the error message. The root itself is cast rather than
     * looked up.
     */
    public static ComponentPayeeDetailsBinding bind(View rootView) {
        int i1 = counterA + 97;
        counterB = i1 % 128;
        // Holds the ID of the lookup in progress; when a check fails, it is the ID of the missing
        // view.
        int id;
        id = R.id.account_number;
        TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (accountNumber != null) {
            int i3 = counterB + 91;
            counterA = i3 % 128;
            id = R.id.bank_name;
            TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bankName != null) {
                id = R.id.btn_cancel;
                MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnCancel != null) {
                    id = R.id.btn_done;
                    MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnDone != null) {
                        id = R.id.delete;
                        MaterialButton delete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (delete != null) {
                            id = R.id.details_card;
                            CardView30r detailsCard = (CardView30r) ViewBindings.findChildViewById(rootView, id);
                            if (detailsCard != null) {
                                int i5 = counterA + 101;
                                counterB = i5 % 128;
                                if (i5 % 2 == 0) {
                                    MaterialButton edit = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.edit);
                                    throw null;
                                }
                                id = R.id.edit;
                                MaterialButton edit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (edit != null) {
                                    id = R.id.edit_card;
                                    CardView30r editCard = (CardView30r) ViewBindings.findChildViewById(rootView, id);
                                    if (editCard != null) {
                                        id = R.id.editName;
                                        EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (editName != null) {
                                            id = R.id.editView;
                                            ConstraintLayout editView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (editView != null) {
                                                id = R.id.gradient_view;
                                                ConstraintLayout gradientView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (gradientView != null) {
                                                    id = R.id.img;
                                                    AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (img != null) {
                                                        id = R.id.lbl_account_number;
                                                        TextView lblAccountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (lblAccountNumber != null) {
                                                            TextView lblBankName;
                                                            int i6 = counterA + 73;
                                                            counterB = i6 % 128;
                                                            if (i6 % 2 == 0) {
                                                                id = R.id.lbl_bank_name;
                                                                lblBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                int i7 = 53 / 0;
                                                            } else {
                                                                id = R.id.lbl_bank_name;
                                                                lblBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            }
                                                            if (lblBankName != null) {
                                                                int i7 = counterA + 77;
                                                                counterB = i7 % 128;
                                                                if (i7 % 2 == 0) {
                                                                    TextView lblChangeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.lblChangeName);
                                                                    ((Object) null).hashCode();
                                                                    throw null;
                                                                }
                                                                id = R.id.lblChangeName;
                                                                TextView lblChangeName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (lblChangeName != null) {
                                                                    id = R.id.lbl_currency;
                                                                    TextView lblCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (lblCurrency != null) {
                                                                        int i8 = counterA + 77;
                                                                        counterB = i8 % 128;
                                                                        id = R.id.lbl_id;
                                                                        TextView lblId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lblId != null) {
                                                                            id = R.id.name_initials;
                                                                            TextView nameInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (nameInitials != null) {
                                                                                id = R.id.payee_name;
                                                                                TextView payeeName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (payeeName != null) {
                                                                                    int i10 = counterA + 41;
                                                                                    counterB = i10 % 128;
                                                                                    id = R.id.profile_image;
                                                                                    ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (profileImage != null) {
                                                                                        // The root view serves as rootLayout, so no lookup
                                                                                        // is needed; this cast is where a
                                                                                        // non-ConstraintLayout root would fail.
                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                        id = R.id.tvCurrency;
                                                                                        TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvCurrency != null) {
                                                                                            int i12 = counterB + 89;
                                                                                            counterA = i12 % 128;
                                                                                            id = R.id.tvIdNumber;
                                                                                            TextView tvIdNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvIdNumber != null) {
                                                                                                // Reached only when all 22 child lookups returned
                                                                                                // non-null. rootLayout is passed twice, filling both
                                                                                                // the private root and the public rootLayout field.
                                                                                                return new ComponentPayeeDetailsBinding(
                                                                                                        rootLayout,
                                                                                                        accountNumber,
                                                                                                        bankName,
                                                                                                        btnCancel,
                                                                                                        btnDone,
                                                                                                        delete,
                                                                                                        detailsCard,
                                                                                                        edit,
                                                                                                        editCard,
                                                                                                        editName,
                                                                                                        editView,
                                                                                                        gradientView,
                                                                                                        img,
                                                                                                        lblAccountNumber,
                                                                                                        lblBankName,
                                                                                                        lblChangeName,
                                                                                                        lblCurrency,
                                                                                                        lblId,
                                                                                                        nameInitials,
                                                                                                        payeeName,
                                                                                                        profileImage,
                                                                                                        rootLayout,
                                                                                                        tvCurrency,
                                                                                                        tvIdNumber
                                                                                                );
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
                            }
                        }
                    }
                }
            }
        }

        // Every failed lookup falls through to here. getResourceName turns the failing ID into its
        // full resource name in the package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] fArr = {};
        byte[] fArr2 = {};
        Object[] objArr = new Object[1];
        // decodeString stores its result in objArr[0]; the code then interns that string and puts
        // it in front of the resource name to form the message.
        decodeString(fArr, fArr2, false, objArr);
        String j = ((String) objArr[0]).intern().concat(resourceName);
        // Callers see a missing view as a NullPointerException whose message carries that view's
        // resource name.
        throw new NullPointerException(j);
    }

    // Builds a string from the character table: optional per-char transforms via reflectively resolved
    // helpers, then rotation, reversal and offset subtraction as described by iArr; result goes to objArr[0].
    private static void decodeString(int[] iArr, byte[] bArr, boolean z, Object[] objArr) {
        try {
            IndexHolder myInt = new IndexHolder();
            // iArr holds four parameters: the start offset into the table, the output length, an
            // amount subtracted from each character when positive, and a left-rotation count
            // applied when positive.
            int myInt1 = iArr[0];
            int myInt2 = iArr[1];
            int i2 = iArr[2];
            int i3 = iArr[3];
            char[] cArr = charTable;
            // When charTable is non-null, each character first passes through a single-int helper
            // keyed 848394456 and goes into a fresh array, so the shared table is left as it was.
            if (cArr != null) {
                int myInt5 = stateA + 97;
                stateB = myInt5 % 128;
                char[] cArr2 = new char[cArr.length];
                int i4 = myInt5 % 2 == 0 ? 1 : 0;
                while (i4 < cArr.length) {
                    int myInt7 = stateA + 117;
                    stateB = myInt7 % 128;
                    if (myInt7 % 2 == 0) {
                        char charValue;
                        try {
                            Object[] objArr2 = new Object[1];
                            objArr2[0] = Integer.valueOf(cArr[i4]);
                            Object method = MethodLookup.find(848394456);
                            if (method == null) {
                                byte b = (byte) 0;
                                byte b1 = b;
                                method = MethodLookup.create((ViewConfiguration.getScrollBarSize() >> 8) + 78, ExpandableListView.getPackedPositionGroup(0L) + 6, (char) (10804 - AndroidCharacter.getMirror('0')), -1929568954, false, decodeText(b, b1, b1), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        cArr2[i4] = charValue;
                        i4 /= 0;
                        continue;
                    }
                    char charValue2;
                    try {
                        Object[] objArr3 = new Object[1];
                        objArr3[0] = Integer.valueOf(cArr[i4]);
                        // MethodLookup.find returns a cached reflective handle for the key, or
                        // null. On null, MethodLookup.create builds the handle from the computed
                        // arguments and a name from decodeText, declaring one int parameter.
                        Object method2 = MethodLookup.find(848394456);
                        if (method2 == null) {
                            byte b3 = (byte) 0;
                            byte b4 = b3;
                            method2 = MethodLookup.create(android.os.Process.getGidForName("") + 79, ExpandableListView.getPackedPositionGroup(0L) + 6, (char) (10756 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), -1929568954, false, decodeText(b3, b4, b4), new Class[]{int.class});
                        }
                        // Invoked statically with a null receiver; the returned object is unboxed
                        // as a Character.
                        charValue2 = (Character) ((Method) method2).invoke(null, objArr3);
                    } catch (Throwable th2) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // the cause is rethrown when there is one to surface the helper's own
                        // failure; otherwise the caught throwable goes on unchanged.
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    cArr2[i4] = charValue2;
                    i4++;
                }
                // Later steps read the transformed copy instead of charTable.
                cArr = cArr2;
            }
            char[] cArr3 = new char[myInt2];
            // Copies myInt2 characters starting at myInt1; both must fall within the table or
            // arraycopy throws IndexOutOfBoundsException. Example: a start of 3 and a length of 4
            // copy indices 3 to 6.
            System.arraycopy(cArr, myInt1, cArr3, 0, myInt2);
            // When bArr is given, each character is combined with the previous output character c
            // (0 for the first) by one of two two-int helpers. A flag of 1 selects the helper
            // keyed -712647920, and any other value selects the one keyed 2099920266. bArr needs
            // at least myInt2 entries.
            if (bArr != null) {
                char[] cArr4 = new char[myInt2];
                myInt.index = 0;
                char c = 0;
                // myInt.index is the loop position. Inside this loop, only the reflective call
                // that receives myInt as both arguments can change it, so that call advances the
                // loop.
                while (myInt.index < myInt2) {
                    if (bArr[myInt.index] == 1) {
                        int myInt3 = myInt.index;
                        char source = cArr3[myInt.index];
                        char charValue3;
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = Integer.valueOf(c);
                            objArr4[0] = Integer.valueOf(source);
                            Object method3 = MethodLookup.find(-712647920);
                            if (method3 == null) {
                                byte b6 = (byte) 0;
                                byte b7 = (byte) (b6 + 2);
                                method3 = MethodLookup.create(484 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 5 - ImageFormat.getBitsPerPixel(0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33513), 1810480782, false, decodeText(b6, b7, (byte) (b7 - 2)), new Class[]{int.class, int.class});
                            }
                            charValue3 = (Character) ((Method) method3).invoke(null, objArr4);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 == null) {
                                throw th3;
                            }
                            throw cause3;
                        }
                        cArr4[myInt3] = charValue3;
                    } else {
                        int myInt4 = myInt.index;
                        char source = cArr3[myInt.index];
                        char charValue4;
                        try {
                            Object[] objArr5 = new Object[2];
                            objArr5[1] = Integer.valueOf(c);
                            objArr5[0] = Integer.valueOf(source);
                            Object method4 = MethodLookup.find(2099920266);
                            if (method4 == null) {
                                int i5 = Color.alpha(0) + 72;
                                int i6 = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method4 = MethodLookup.create(i5, i6, (char) (18002 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), -1018800108, false, "", new Class[]{int.class, int.class});
                            }
                            charValue4 = (Character) ((Method) method4).invoke(null, objArr5);
                        } catch (Throwable th4) {
                            Throwable cause4 = th4.getCause();
                            if (cause4 == null) {
                                throw th4;
                            }
                            throw cause4;
                        }
                        cArr4[myInt4] = charValue4;
                    }
                    // The character just produced becomes the chaining value for the next
                    // position, so each output depends on every earlier one in the slice.
                    c = cArr4[myInt.index];
                    try {
                        Object[] objArr6 = new Object[2];
                        objArr6[0] = myInt;
                        objArr6[1] = myInt;
                        Object method5 = MethodLookup.find(541561906);
                        if (method5 == null) {
                            byte b8 = (byte) 0;
                            byte b9 = (byte) (b8 + 1);
                            method5 = MethodLookup.create(508 - AndroidCharacter.getMirror('0'), 6 - Color.argb(0, 0, 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54380), -1641287252, false, decodeText(b8, b9, (byte) (b9 - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method5).invoke(null, objArr6);
                    } catch (Throwable th5) {
                        Throwable cause5 = th5.getCause();
                        if (cause5 == null) {
                            throw th5;
                        }
                        throw cause5;
                    }
                }
                // The chained result replaces the plain slice for the rotation, reversal and
                // subtraction steps.
                cArr3 = cArr4;
            }
            // Rotates left by i3, moving the first i3 characters to the end. Example: "ABCDE" with
            // i3 = 2 becomes "CDEAB". i3 must not exceed myInt2 or the copies go out of bounds.
            if (i3 > 0) {
                char[] cArr5 = new char[myInt2];
                System.arraycopy(cArr3, 0, cArr5, 0, myInt2);
                System.arraycopy(cArr5, 0, cArr3, myInt2 - i3, i3);
                System.arraycopy(cArr5, i3, cArr3, 0, myInt2 - i3);
            }
            // Reverses the slice when z is true. Example: "CDEAB" becomes "BAEDC".
            if (z) {
                char[] cArr6 = new char[myInt2];
                myInt.index = 0;
                while (myInt.index < myInt2) {
                    cArr6[myInt.index] = cArr3[myInt2 - myInt.index - 1];
                    myInt.index = myInt.index + 1;
                }
                cArr3 = cArr6;
            }
            // Subtracts iArr[2] (the same value as i2) from each character code, wrapping within
            // char range; the start index is 0 or 1 by the parity of stateA + 41. Example: 'd'
            // (100) minus 3 gives 'a' (97).
            if (i2 > 0) {
                int myInt8 = stateA + 41;
                stateB = myInt8 % 128;
                myInt.index = myInt8 % 2 == 0 ? 1 : 0;
                while (myInt.index < myInt2) {
                    cArr3[myInt.index] = (char) (cArr3[myInt.index] - iArr[2]);
                    myInt.index++;
                }
            }
            // The result is returned through objArr[0] because the method itself is void.
            objArr[0] = new String(cArr3);
        } catch (Throwable th6) {
            // Every failure, including those from the helpers, is rethrown unchanged through
            // rethrow, which lets checked exceptions escape without a throws clause.
            throw rethrow(th6);
        }
    }

    // Builds a short name from running sums over encodedBytes.
    private static String decodeText(short s, int i, byte b) {
        // The arguments set the starting point: b gives the first index into encodedBytes (4 -
        // 2b), i the first byte value (106 - 2i), and s the output length (3s + 1). Example: s = 1
        // yields 4 bytes.
        int i2 = 4 - b * 2;
        byte[] bArr2 = encodedBytes;
        int c = 106 - i * 2;
        int length = s * 3 + 1;
        byte[] bArr = new byte[length];
        int i3;
        if (bArr2 == null) {
            int i5 = i2;
            i2++;
            c += i5;
            i3 = 0;
        } else {
            i3 = 0;
        }
        // Each pass stores the running value as a byte, keeping its low 8 bits. The loop stops
        // after length bytes; otherwise it adds the next table byte to the running value.
        // encodedBytes must hold at least length - 1 bytes past the start index.
        while (true) {
            int i6 = i3 + 1;
            bArr[i3] = (byte) c;
            if (i6 == length) {
                // The String(byte[], int hibyte) constructor maps each byte to a char with high
                // byte 0 and the byte masked to 0..255, so negative bytes become chars 128 to 255.
                return new String(bArr, 0);
            }
            byte next = bArr2[i2];
            i2++;
            c = next + c;
            i3 = i6;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable. The
        // RuntimeException return type lets callers write throw rethrow(e), although the method
        // never returns normally.
        throw (T) th;
    }
}

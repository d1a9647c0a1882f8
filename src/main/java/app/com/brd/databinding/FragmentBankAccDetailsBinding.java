/*
 * Inflates the bank account details layout and binds its views into typed final fields, with a
 * ScrollView as the root. The two inflate overloads chain into bind, and bind calls the private
 * constructor only after every child id resolves; the first missing id instead raises a
 * NullPointerException. The text of that exception starts with a prefix produced by
 * decodeIntsToString, which gets its key transform and round helper as Method objects from
 * MethodLookup and calls them reflectively. Every public method also updates the static counter
 * pairs modulo 128, so which branch a call takes depends on every earlier call in the process.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentBankAccDetailsBinding implements ViewBinding {
    /**
     * Byte table that decodeString reads. Each output byte after the first adds one entry from it
     * to the previous byte.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Only its low two bits are used: keySeed & 3 gives the start byte passed to decodeString for
     * the key-transform lookup, and its negation gives the offset.
     */
    private static final int keySeed = 205;
    /**
     * Step counters used only inside decodeIntsToString; each loop setup adds a constant to one
     * and stores the result modulo 128 in the other.
     */
    private static int guardCounterA = 0;
    private static int guardCounterB = 1;
    /**
     * Step counters shared by the binding methods. Each method adds a constant to one and stores
     * the result modulo 128 in the other, so the values carry over between calls and instances.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Masked round keys. decodeIntsToString maps each entry through a reflectively resolved
     * int-to-int method before use, and its rounds index entries 0 to 17.
     */
    private static int[] keyTable = new int[]{};
    /**
     * Top of the bound view tree, returned by both root getters. Every public field below is a
     * descendant found under it by id.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnChangeZakatExemption;

    @NonNull
    public final MaterialButton btnShareAccNum;

    @NonNull
    public final MaterialButton btnShareIBAN;

    @NonNull
    public final MaterialButton btnVisitNearBranch;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final CardView20r cvAccNum;

    @NonNull
    public final CardView20r cvAccOpeningDate;

    @NonNull
    public final CardView20r cvAccTitle;

    @NonNull
    public final CardView20r cvBranchMap;

    @NonNull
    public final CardView20r cvCurrency;

    @NonNull
    public final CardView20r cvIBAn;

    @NonNull
    public final CardView20r cvZakatExemption;

    @NonNull
    public final MapView googleMap;

    @NonNull
    public final TextView tvAccNum;

    @NonNull
    public final TextView tvAccOpenDate;

    @NonNull
    public final TextView tvAccOpeningDataValue;

    @NonNull
    public final TextView tvAccTitleValue;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAccountTitle;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvBranchValue;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvCurrencyValue;

    @NonNull
    public final TextView tvIBAN;

    @NonNull
    public final TextView tvIBANNumber;

    @NonNull
    public final TextView tvZakatEx;

    @NonNull
    public final TextView tvZakatExemption;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so each
     * field is set exactly once and is never null.
     */
    private FragmentBankAccDetailsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnChangeZakatExemption,
            @NonNull MaterialButton btnShareAccNum, @NonNull MaterialButton btnShareIBAN,
            @NonNull MaterialButton btnVisitNearBranch, @NonNull ConstraintLayout clRoot,
            @NonNull CardView20r cvAccNum, @NonNull CardView20r cvAccOpeningDate, @NonNull CardView20r cvAccTitle,
            @NonNull CardView20r cvBranchMap, @NonNull CardView20r cvCurrency, @NonNull CardView20r cvIBAn,
            @NonNull CardView20r cvZakatExemption, @NonNull MapView googleMap, @NonNull TextView tvAccNum,
            @NonNull TextView tvAccOpenDate, @NonNull TextView tvAccOpeningDataValue,
            @NonNull TextView tvAccTitleValue, @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountTitle,
            @NonNull TextView tvBranch, @NonNull TextView tvBranchValue, @NonNull TextView tvCurrency,
            @NonNull TextView tvCurrencyValue, @NonNull TextView tvIBAN, @NonNull TextView tvIBANNumber,
            @NonNull TextView tvZakatEx, @NonNull TextView tvZakatExemption) {
        this.rootView = rootView;
        this.btnChangeZakatExemption = btnChangeZakatExemption;
        this.btnShareAccNum = btnShareAccNum;
        this.btnShareIBAN = btnShareIBAN;
        this.btnVisitNearBranch = btnVisitNearBranch;
        this.clRoot = clRoot;
        this.cvAccNum = cvAccNum;
        this.cvAccOpeningDate = cvAccOpeningDate;
        this.cvAccTitle = cvAccTitle;
        this.cvBranchMap = cvBranchMap;
        this.cvCurrency = cvCurrency;
        this.cvIBAn = cvIBAn;
        this.cvZakatExemption = cvZakatExemption;
        this.googleMap = googleMap;
        this.tvAccNum = tvAccNum;
        this.tvAccOpenDate = tvAccOpenDate;
        this.tvAccOpeningDataValue = tvAccOpeningDataValue;
        this.tvAccTitleValue = tvAccTitleValue;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAccountTitle = tvAccountTitle;
        this.tvBranch = tvBranch;
        this.tvBranchValue = tvBranchValue;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyValue = tvCurrencyValue;
        this.tvIBAN = tvIBAN;
        this.tvIBANNumber = tvIBANNumber;
        this.tvZakatEx = tvZakatEx;
        this.tvZakatExemption = tvZakatExemption;
    }

    /**
     * Satisfies ViewBinding by returning the same ScrollView as getRootScrollView, widened to
     * View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        int n2 = counterB + 123;
        counterA = n2 % 128;
        ScrollView root;
        if (n2 % 2 != 0) {
            root = getRootScrollView();
            int trap = 53 / 0;
        } else {
            root = getRootScrollView();
        }
        int n4 = counterA + 9;
        counterB = n4 % 128;
        if (n4 % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * Typed accessor for the root, which callers need when they use ScrollView-specific API
     * without a cast.
     */
    @NonNull
    public final ScrollView getRootScrollView() {
        int n2 = counterA + 113;
        counterB = n2 % 128;
        int parity = n2 % 2;
        ScrollView rootView = this.rootView;
        if (parity == 0) {
            int trap = 84 / 0;
        }
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent and without attaching. The caller must add
     * the returned root to a hierarchy itself.
     */
    @NonNull
    public static FragmentBankAccDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int n2 = counterA + 99;
        counterB = n2 % 128;
        // A null parent with attach false means the inflater returns the layout's own root, which
        // bind then casts to ScrollView.
        FragmentBankAccDetailsBinding fragmentBankAccDetailsBinding = FragmentBankAccDetailsBinding.inflate(layoutInflater, (ViewGroup) null, false);
        int n3 = counterA + 1;
        counterB = n3 % 128;
        return fragmentBankAccDetailsBinding;
    }

    /**
     * Inflates the layout under an optional parent and binds it. When bl is true, the parent must
     * be non-null because the view is added to it with addView.
     */
    @NonNull
    public static FragmentBankAccDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        int n2 = counterB + 111;
        counterA = n2 % 128;
        View view;
        attach: {
            if (n2 % 2 != 0) {
                view = layoutInflater.inflate(R.layout.fragment_bank_acc_details, viewGroup, true);
                if (!bl) {
                    break attach;
                }
            } else {
                // Inflating with attachToRoot false makes the inflater return the layout root
                // itself rather than the parent. The parent is still used for layout parameters,
                // and attachment is done explicitly below.
                view = layoutInflater.inflate(R.layout.fragment_bank_acc_details, viewGroup, false);
                if (!bl) {
                    break attach;
                }
            }
            int n3 = counterA + 67;
            counterB = n3 % 128;
            if (n3 % 2 == 0) {
                viewGroup.addView(view);
                throw null;
            }
            // Attaching here, rather than through the inflater, keeps view pointing at the layout
            // root so that bind receives the ScrollView.
            viewGroup.addView(view);
        }
        // Binding happens whether or not the view was attached. A missing child id surfaces here
        // as a NullPointerException from bind.
        FragmentBankAccDetailsBinding fragmentBankAccDetailsBinding = FragmentBankAccDetailsBinding.bind(view);
        int n4 = counterA + 53;
        counterB = n4 % 128;
        if (n4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragmentBankAccDetailsBinding;
    }

    /**
     * Resolves every child by id in a fixed order and returns a binding only if all of them exist.
     * The variable id always holds the resource id of the view being looked up, or of the one just
     * found missing, so that the code after the chain can name it in the exception.
     */
    @NonNull
    public static FragmentBankAccDetailsBinding bind(@NonNull View view) {
        int n2 = counterA + 27;
        counterB = n2 % 128;
        int parity = n2 % 2;
        // Seeded before the first lookup so that, if btnChangeZakatExemption is missing, the error
        // message names it.
        int id = R.id.btnChangeZakatExemption;
        if (parity == 0) {
            MaterialButton btnChangeZakatExemption = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnChangeZakatExemption);
            ((Object) null).hashCode();
            throw null;
        }
        // ViewBindings.findChildViewById searches the subtree of view for the id and yields null
        // when it is absent. Each null drops out of its if, skips all deeper lookups and reaches
        // the error path.
        MaterialButton btnChangeZakatExemption = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnChangeZakatExemption);
        if (btnChangeZakatExemption != null) {
            id = R.id.btnShareAccNum;
            // Casts are unchecked at lookup time. A view of the wrong class under a matching id
            // throws ClassCastException here rather than the NullPointerException below.
            MaterialButton btnShareAccNum = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnShareAccNum);
            if (btnShareAccNum != null) {
                id = R.id.btnShareIBAN;
                MaterialButton btnShareIBAN = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnShareIBAN);
                if (btnShareIBAN != null) {
                    int n3 = counterB + 75;
                    counterA = n3 % 128;
                    id = R.id.btnVisitNearBranch;
                    MaterialButton btnVisitNearBranch = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnVisitNearBranch);
                    if (btnVisitNearBranch != null) {
                        id = R.id.clRoot;
                        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clRoot);
                        if (clRoot != null) {
                            id = R.id.cvAccNum;
                            CardView20r cvAccNum = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvAccNum);
                            if (cvAccNum != null) {
                                id = R.id.cvAccOpeningDate;
                                CardView20r cvAccOpeningDate = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvAccOpeningDate);
                                if (cvAccOpeningDate != null) {
                                    id = R.id.cvAccTitle;
                                    CardView20r cvAccTitle = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvAccTitle);
                                    if (cvAccTitle != null) {
                                        id = R.id.cvBranchMap;
                                        CardView20r cvBranchMap = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvBranchMap);
                                        if (cvBranchMap != null) {
                                            id = R.id.cvCurrency;
                                            CardView20r cvCurrency = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvCurrency);
                                            if (cvCurrency != null) {
                                                id = R.id.cvIBAn;
                                                CardView20r cvIBAn = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvIBAn);
                                                if (cvIBAn != null) {
                                                    id = R.id.cvZakatExemption;
                                                    CardView20r cvZakatExemption = (CardView20r) ViewBindings.findChildViewById(view, R.id.cvZakatExemption);
                                                    if (cvZakatExemption != null) {
                                                        id = R.id.googleMap;
                                                        // The MapView is only bound here. Its lifecycle
                                                        // calls are the caller's job, since nothing in the
                                                        // binding forwards them.
                                                        MapView googleMap = (MapView) ViewBindings.findChildViewById(view, R.id.googleMap);
                                                        if (googleMap != null) {
                                                            id = R.id.tvAccNum;
                                                            TextView tvAccNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccNum);
                                                            if (tvAccNum != null) {
                                                                int n4 = counterB + 53;
                                                                counterA = n4 % 128;
                                                                id = R.id.tvAccOpenDate;
                                                                TextView tvAccOpenDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccOpenDate);
                                                                if (tvAccOpenDate != null) {
                                                                    id = R.id.tvAccOpeningDataValue;
                                                                    TextView tvAccOpeningDataValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccOpeningDataValue);
                                                                    if (tvAccOpeningDataValue != null) {
                                                                        int n5 = counterA + 29;
                                                                        counterB = n5 % 128;
                                                                        int parity4 = n5 % 2;
                                                                        id = R.id.tvAccTitleValue;
                                                                        // Labelled block for the tvAccTitleValue lookup:
                                                                        // breaking out leaves id at tvAccTitleValue and
                                                                        // falls through to the error path.
                                                                        missing: {
                                                                            TextView tvAccTitleValue;
                                                                            if (parity4 == 0) {
                                                                                tvAccTitleValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccTitleValue);
                                                                                int trap = 48 / 0;
                                                                                if (tvAccTitleValue == null) {
                                                                                    break missing;
                                                                                }
                                                                            } else {
                                                                                // From here on, id is no longer set before each
                                                                                // lookup. Each failing if instead assigns id in its
                                                                                // else branch, so the reported name still matches
                                                                                // the missing view.
                                                                                tvAccTitleValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccTitleValue);
                                                                                if (tvAccTitleValue == null) {
                                                                                    break missing;
                                                                                }
                                                                            }
                                                                            // Reached only when tvAccTitleValue exists. A null
                                                                            // here skips to the else that sets id to
                                                                            // tvAccountNumber.
                                                                            TextView tvAccountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountNumber);
                                                                            if (tvAccountNumber != null) {
                                                                                TextView tvAccountTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountTitle);
                                                                                if (tvAccountTitle != null) {
                                                                                    TextView tvBranch = (TextView) ViewBindings.findChildViewById(view, R.id.tvBranch);
                                                                                    if (tvBranch != null) {
                                                                                        int n6 = counterA + 41;
                                                                                        counterB = n6 % 128;
                                                                                        int parity5 = n6 % 2;
                                                                                        id = R.id.tvBranchValue;
                                                                                        if (parity5 == 0) {
                                                                                            TextView tvBranchValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvBranchValue);
                                                                                            throw null;
                                                                                        }
                                                                                        // Looked up after id was set to tvBranchValue. A
                                                                                        // null here falls out of the nested ifs with that id
                                                                                        // already in place.
                                                                                        TextView tvBranchValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvBranchValue);
                                                                                        if (tvBranchValue != null) {
                                                                                            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrency);
                                                                                            if (tvCurrency != null) {
                                                                                                int n7 = counterB + 49;
                                                                                                counterA = n7 % 128;
                                                                                                TextView tvCurrencyValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrencyValue);
                                                                                                if (tvCurrencyValue != null) {
                                                                                                    TextView tvIBAN = (TextView) ViewBindings.findChildViewById(view, R.id.tvIBAN);
                                                                                                    if (tvIBAN != null) {
                                                                                                        TextView tvIBANNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvIBANNumber);
                                                                                                        if (tvIBANNumber != null) {
                                                                                                            TextView tvZakatEx = (TextView) ViewBindings.findChildViewById(view, R.id.tvZakatEx);
                                                                                                            if (tvZakatEx != null) {
                                                                                                                TextView tvZakatExemption = (TextView) ViewBindings.findChildViewById(view, R.id.tvZakatExemption);
                                                                                                                if (tvZakatExemption != null) {
                                                                                                                    // Casts the root without a check, so a layout whose
                                                                                                                    // root is not a ScrollView fails with
                                                                                                                    // ClassCastException even when every child was
                                                                                                                    // found.
                                                                                                                    ScrollView rootView = (ScrollView) view;
                                                                                                                    // The only success exit: argument order must match
                                                                                                                    // the constructor's parameter list exactly, because
                                                                                                                    // several neighbouring parameters share a type and a
                                                                                                                    // swap would still compile.
                                                                                                                    return new FragmentBankAccDetailsBinding(rootView,
                                                                                                                            btnChangeZakatExemption, btnShareAccNum, btnShareIBAN, btnVisitNearBranch,
                                                                                                                            clRoot, cvAccNum, cvAccOpeningDate, cvAccTitle,
                                                                                                                            cvBranchMap, cvCurrency, cvIBAn, cvZakatExemption,
                                                                                                                            googleMap, tvAccNum, tvAccOpenDate, tvAccOpeningDataValue, tvAccTitleValue,
                                                                                                                            tvAccountNumber, tvAccountTitle, tvBranch, tvBranchValue, tvCurrency,
                                                                                                                            tvCurrencyValue, tvIBAN, tvIBANNumber, tvZakatEx, tvZakatExemption);
                                                                                                                }
                                                                                                                // tvZakatExemption was the last lookup, so its
                                                                                                                // failure sets id here after the return is skipped.
                                                                                                                // Each else below sets id the same way for the
                                                                                                                // lookup its if made.
                                                                                                                id = R.id.tvZakatExemption;
                                                                                                            } else {
                                                                                                                id = R.id.tvZakatEx;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.tvIBANNumber;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.tvIBAN;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.tvCurrencyValue;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.tvCurrency;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.tvBranch;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.tvAccountTitle;
                                                                                }
                                                                            } else {
                                                                                id = R.id.tvAccountNumber;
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
        // Turns the numeric id of the first missing view into its full resource name, for example
        // a package-qualified id entry, and appends it to the decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        // Color.argb with four zero channels packs to 0, so length is 31, the number of chars
        // taken from the decoded buffer as the message prefix.
        int length = 31 - Color.argb(0, 0, 0, 0);
        int[] encoded = {};
        // Single-slot out-parameter. decodeIntsToString stores its String in result[0] instead of
        // returning it.
        Object[] result = new Object[1];
        FragmentBankAccDetailsBinding.decodeIntsToString(length, encoded, result);
        // Interning the prefix makes repeated failures share one String instance before the
        // resource name is concatenated.
        String message = ((String) result[0]).intern().concat(resourceName);
        // Thrown for any missing child id, so callers see a NullPointerException and never a
        // partly filled binding.
        throw new NullPointerException(message);
    }

    /**
     * Decodes encoded into chars and stores the first length of them in result[0]. It first
     * unmasks keyTable through a reflectively called int-to-int method. Then it reads encoded two
     * ints at a time as a left and a right half, runs 16 rounds that XOR the left half with a
     * round key and mix the halves through a reflectively called helper, swaps the halves, XORs
     * them with keys 16 and 17, and writes four chars per block.
     */
    private static void decodeIntsToString(int length, int[] encoded, Object[] result) {
        try {
            // Mutable state shared with the reflective helpers: position indexes encoded, and left
            // and right hold the two 32-bit halves of the current block.
            IntArrayUtils state = new IntArrayUtils();
            // Scratch for one block: two chars per int, high half first.
            char[] block = new char[4];
            // Two chars per encoded int, so each block of two ints fills four slots starting at
            // position * 2.
            char[] decoded = new char[encoded.length * 2];
            // keys receives unmasked copies of keyTable's entries. keyTable itself is only read.
            int[] keys = keyTable;
            Throwable failure;
            decode: {
                // Each key goes through a reflectively invoked int-to-int method, and the results
                // form a new array. A failure in any call jumps out of the decode block with the
                // cause kept in failure.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] unmasked = new int[keyCount];
                    int counter = guardCounterA + 87;
                    guardCounterB = counter % 128;
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            // MethodLookup.getCachedMethod is asked for a Method under a fixed
                            // handle, and a null answer means it must be resolved first.
                            Object method = MethodLookup.getCachedMethod(-642622809);
                            // The resolveMethod arguments here are built from platform calls and
                            // keySeed. They are recomputed only on a cache miss.
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 511;
                                int size = ExpandableListView.getPackedPositionChild(0L) + 4;
                                char seed = (char) (37198 - View.getDefaultSize(0, 0));
                                byte first = (byte) (keySeed & 3);
                                byte second = (byte) -first;
                                method = MethodLookup.resolveMethod(offset, size, seed, 1742618425, false,
                                        decodeString(first, second, (byte) (second + 1)), new Class[]{int.class});
                            }
                            // A static method is invoked with a null receiver. Its boxed Integer
                            // result is unboxed, so a null return would throw here and be caught
                            // as a failure.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Throwables from Method.invoke are usually InvocationTargetException
                            // wrappers; the code after the labelled block unwraps them with
                            // getCause.
                            failure = thrown;
                            break decode;
                        }
                        unmasked[k] = value;
                    }
                    int counter2 = guardCounterB + 113;
                    guardCounterA = counter2 % 128;
                    // From here on, keys holds unmasked values, and only its length is used below,
                    // to size roundKeys and bound the copy.
                    keys = unmasked;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The stored keys are unmasked a second time through the same transform, and the
                // copy into roundKeys uses this array.
                int[] storedKeys = keyTable;
                if (storedKeys != null) {
                    int storedCount = storedKeys.length;
                    int[] unmasked = new int[storedCount];
                    int counter = guardCounterA + 75;
                    guardCounterB = counter % 128;
                    for (int k = 0; k < storedCount; k++) {
                        int key = storedKeys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.getCachedMethod(-642622809);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 510;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int size = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2;
                                char seed = (char) (Color.blue(0) + 37198);
                                byte first = (byte) (keySeed & 3);
                                byte second = (byte) -first;
                                method = MethodLookup.resolveMethod(offset, size, seed, 1742618425, false,
                                        decodeString(first, second, (byte) (second + 1)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        unmasked[k] = value;
                    }
                    storedKeys = unmasked;
                }
                // Copies keyCount entries, so storedKeys must be at least as long as keys; both
                // come from keyTable, so the lengths match.
                System.arraycopy(storedKeys, 0, roundKeys, 0, keyCount);
                // position is reset here and changed afterwards only by the reflective call at the
                // end of each block. The loop stops once that call moves it to or past
                // encoded.length.
                state.position = 0;
                rounds: while (true) {
                    // Each block reads encoded[position] and encoded[position + 1], so encoded
                    // needs an even length from the current position or the second read goes out
                    // of bounds.
                    if (state.position < encoded.length) {
                        // Splitting each int into two unsigned chars and joining them again
                        // restores its bits. For example, 0x00012345 becomes chars 0x0001 and
                        // 0x2345, and (0x0001 << 16) + 0x2345 gives back 0x00012345.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // roundKeys is reordered in place before the rounds and again after the
                        // block. The next block therefore starts from the order those two calls
                        // leave, so blocks must be processed in sequence.
                        IntArrayUtils.reorderKeys(roundKeys);
                        // Sixteen rounds use roundKeys[0] to roundKeys[15]. The final step also
                        // needs indices 16 and 17, so roundKeys must hold at least 18 entries.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            // IntArrayUtils.roundFunction mixes the keyed left half, and its
                            // result is passed to the reflective helper, which returns the next
                            // right half.
                            int mixed = IntArrayUtils.roundFunction(state.left);
                            int value;
                            try {
                                // The helper receives state in three positions and the mixed value
                                // in the second, matching the parameter types given to
                                // resolveMethod below.
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // Round helper handle: resolved once through resolveMethod on a
                                // cache miss, then served from MethodLookup's cache on later
                                // rounds.
                                Object method = MethodLookup.getCachedMethod(1115630962);
                                if (method == null) {
                                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 535;
                                    int size = (byte) KeyEvent.getModifierMetaStateMask() + 4;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char seed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    method = MethodLookup.resolveMethod(offset, size, seed, -65845012, false,
                                            decodeString(first, second, (byte) (second + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                // A failure in any round leaves the rounds loop and goes straight
                                // to the unwrapping code, discarding the partially decoded buffer.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            // The halves move along one step per round: the old right becomes
                            // left, and the helper's output becomes the new right.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the last round's exchange so that the closing XORs act on the
                        // halves in their pre-swap roles.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        // Key 16 goes to right and key 17 to left, after the swap above.
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Unsigned shifts split each 32-bit half into a high and a low char for
                        // output, the inverse of the packing at the start of the block.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        IntArrayUtils.reorderKeys(roundKeys);
                        // The four chars land at position * 2 onward, so the output order follows
                        // the input order of the int pairs.
                        decoded[state.position * 2] = block[0];
                        decoded[state.position * 2 + 1] = block[1];
                        decoded[state.position * 2 + 2] = block[2];
                        decoded[state.position * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            // The block-end helper takes state twice. Because nothing else in the
                            // loop changes state.position, this call must advance it, or the loop
                            // would decode the same block forever.
                            Object method = MethodLookup.getCachedMethod(-286704317);
                            if (method == null) {
                                method = MethodLookup.resolveMethod(24 - Drawable.resolveOpacity(0, 0),
                                        6 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (10248 - TextUtils.indexOf("", '0', 0)), 1350916317, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Starts the next block. Only a failure or position reaching
                            // encoded.length leaves the loop.
                            continue;
                        } catch (Throwable thrown) {
                            // This plain break leaves the inner while, and the throwable then
                            // reaches the unwrapping code below with failure set.
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first length chars become the result; the remaining chars of
                    // decoded are dropped.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Rethrows the wrapped cause when there is one, so callers see the helper's own
            // exception rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause; the throw keyword here only tells the compiler control cannot continue.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds count * 2 + 1 bytes: the first is 101 - start, and each later byte adds the next
     * emptyBytes entry, starting at index offset + 5, to the running value. The bytes become chars
     * through the high-byte String constructor. With count 1, for instance, it makes three bytes
     * from table entries offset + 5 and offset + 6.
     */
    private static String decodeString(short start, int offset, int count) {
        int last = count * 2;
        byte[] byArray = emptyBytes;
        int index = offset + 4;
        // The running value is an int, but each store truncates it to a byte, so it wraps modulo
        // 256 in the output.
        int current = 101 - start;
        // One slot more than last, so index last is written before the loop returns.
        byte[] byArray2 = new byte[last + 1];
        int position;
        if (byArray == null) {
            current = last + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            byArray2[position] = (byte) current;
            // Checked after the write, so the byte at index last is included. A count of 0 writes
            // one byte and returns without reading the table.
            if (position == last) {
                // The String(byte[], int) constructor sets each char's high byte to the given
                // value, 0, and its low byte to the stored byte, so each char lies in 0 to 255.
                return new String(byArray2, 0);
            }
            position++;
            index++;
            current += byArray[index];
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into a no-op at run time, so the original throwable
        // is rethrown unchanged and no ClassCastException can occur.
        throw (T) thrown;
    }
}

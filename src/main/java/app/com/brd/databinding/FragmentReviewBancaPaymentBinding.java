/*
 * Binds the views of the fragment_review_banca_payment layout to typed fields, and builds the
 * error text used when one of them is absent. inflate creates the view tree and hands it to bind.
 * bind looks up each id in turn and calls the private constructor only if every lookup succeeds;
 * the first missing id ends the search. On that path bind asks decrypt for a 31-character prefix,
 * appends the missing resource name and throws NullPointerException. decrypt derives round keys
 * from cipherKey through a reflectively resolved method and runs each pair of input ints through
 * sixteen rounds, with further reflective steps sharing one IntArrayUtils state; decodeName
 * supplies the string argument for those lookups, and sneakyThrow lets any failure leave
 * unchecked.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentReviewBancaPaymentBinding implements ViewBinding {
  /**
   * Table read by decodeName: after the first character, each character is the previous value
   * minus the next entry of this array.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Source for the round keys in decrypt; every entry goes through a reflectively resolved
   * int-to-int method before use, and the array itself is read but never written here.
   */
  private static int[] cipherKey = {};

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accidentalDeathPlaceholder;

  @NonNull
  public final View accidentalDeathSeperator;

  @NonNull
  public final TextView accidentalDeathType;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberPlaceholder;

  @NonNull
  public final View accountNumberSeperator;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView annualPremiumFees;

  @NonNull
  public final TextView annualPremiumFeesPlaceholder;

  @NonNull
  public final TextView beneficiaryCnic;

  @NonNull
  public final TextView beneficiaryCnicPlaceholder;

  @NonNull
  public final View beneficiaryCnicSeperator;

  @NonNull
  public final TextView beneficiaryDetailPlaceholder;

  @NonNull
  public final CardView20r beneficiaryDetailsCard;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final TextView beneficiaryNamePalceholder;

  @NonNull
  public final View beneficiaryNameSeperator;

  @NonNull
  public final CardView20r card;

  /**
   * Holds a nested binding rather than a view: bind builds it by running
   * ComponentProceedToPayButtonBinding.bind on the included layout's root.
   */
  @NonNull
  public final ComponentProceedToPayButtonBinding componentPay;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromName;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView hospitalCash;

  @NonNull
  public final TextView hospitalCashPlaceholder;

  @NonNull
  public final View hospitalCashSeperator;

  @NonNull
  public final TextView icuCash;

  @NonNull
  public final TextView icuCashPlaceholder;

  @NonNull
  public final View icuCashSeperator;

  @NonNull
  public final TextView kinName;

  @NonNull
  public final TextView kinNamePlaceholder;

  @NonNull
  public final TextView naturalDeathType;

  @NonNull
  public final TextView neturalDeathPlaceholder;

  @NonNull
  public final View neturalDeathSeperator;

  @NonNull
  public final TextView planType;

  @NonNull
  public final TextView planTypePlaceholder;

  @NonNull
  public final View planTypeSeperator;

  @NonNull
  public final TextView rsAnnualPremiumFees;

  @NonNull
  public final TextView rsHospitalCash;

  @NonNull
  public final TextView rsIcuCash;

  @NonNull
  public final TextView rsNaturalDeathType;

  @NonNull
  public final TextView rsRemainingLoanAmount;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View topHeaderView;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view; the parameter order must match bind's argument list position by position, since
   * many parameters share a type.
   */
  private FragmentReviewBancaPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accidentalDeathPlaceholder, @NonNull View accidentalDeathSeperator,
      @NonNull TextView accidentalDeathType, @NonNull TextView accountNumber,
      @NonNull TextView accountNumberPlaceholder, @NonNull View accountNumberSeperator,
      @NonNull TextView accountType, @NonNull TextView annualPremiumFees,
      @NonNull TextView annualPremiumFeesPlaceholder, @NonNull TextView beneficiaryCnic,
      @NonNull TextView beneficiaryCnicPlaceholder, @NonNull View beneficiaryCnicSeperator,
      @NonNull TextView beneficiaryDetailPlaceholder,
      @NonNull CardView20r beneficiaryDetailsCard, @NonNull TextView beneficiaryName,
      @NonNull TextView beneficiaryNamePalceholder, @NonNull View beneficiaryNameSeperator,
      @NonNull CardView20r card, @NonNull ComponentProceedToPayButtonBinding componentPay,
      @NonNull TextView from, @NonNull TextView fromName, @NonNull View headerView,
      @NonNull TextView hospitalCash, @NonNull TextView hospitalCashPlaceholder,
      @NonNull View hospitalCashSeperator, @NonNull TextView icuCash,
      @NonNull TextView icuCashPlaceholder, @NonNull View icuCashSeperator,
      @NonNull TextView kinName, @NonNull TextView kinNamePlaceholder,
      @NonNull TextView naturalDeathType, @NonNull TextView neturalDeathPlaceholder,
      @NonNull View neturalDeathSeperator, @NonNull TextView planType,
      @NonNull TextView planTypePlaceholder, @NonNull View planTypeSeperator,
      @NonNull TextView rsAnnualPremiumFees, @NonNull TextView rsHospitalCash,
      @NonNull TextView rsIcuCash, @NonNull TextView rsNaturalDeathType,
      @NonNull TextView rsRemainingLoanAmount, @NonNull ScrollView scrollView,
      @NonNull TextView textView, @NonNull View topHeaderView, @NonNull View view1) {
    this.rootView = rootView;
    this.accidentalDeathPlaceholder = accidentalDeathPlaceholder;
    this.accidentalDeathSeperator = accidentalDeathSeperator;
    this.accidentalDeathType = accidentalDeathType;
    this.accountNumber = accountNumber;
    this.accountNumberPlaceholder = accountNumberPlaceholder;
    this.accountNumberSeperator = accountNumberSeperator;
    this.accountType = accountType;
    this.annualPremiumFees = annualPremiumFees;
    this.annualPremiumFeesPlaceholder = annualPremiumFeesPlaceholder;
    this.beneficiaryCnic = beneficiaryCnic;
    this.beneficiaryCnicPlaceholder = beneficiaryCnicPlaceholder;
    this.beneficiaryCnicSeperator = beneficiaryCnicSeperator;
    this.beneficiaryDetailPlaceholder = beneficiaryDetailPlaceholder;
    this.beneficiaryDetailsCard = beneficiaryDetailsCard;
    this.beneficiaryName = beneficiaryName;
    this.beneficiaryNamePalceholder = beneficiaryNamePalceholder;
    this.beneficiaryNameSeperator = beneficiaryNameSeperator;
    this.card = card;
    this.componentPay = componentPay;
    this.from = from;
    this.fromName = fromName;
    this.headerView = headerView;
    this.hospitalCash = hospitalCash;
    this.hospitalCashPlaceholder = hospitalCashPlaceholder;
    this.hospitalCashSeperator = hospitalCashSeperator;
    this.icuCash = icuCash;
    this.icuCashPlaceholder = icuCashPlaceholder;
    this.icuCashSeperator = icuCashSeperator;
    this.kinName = kinName;
    this.kinNamePlaceholder = kinNamePlaceholder;
    this.naturalDeathType = naturalDeathType;
    this.neturalDeathPlaceholder = neturalDeathPlaceholder;
    this.neturalDeathSeperator = neturalDeathSeperator;
    this.planType = planType;
    this.planTypePlaceholder = planTypePlaceholder;
    this.planTypeSeperator = planTypeSeperator;
    this.rsAnnualPremiumFees = rsAnnualPremiumFees;
    this.rsHospitalCash = rsHospitalCash;
    this.rsIcuCash = rsIcuCash;
    this.rsNaturalDeathType = rsNaturalDeathType;
    this.rsRemainingLoanAmount = rsRemainingLoanAmount;
    this.scrollView = scrollView;
    this.textView = textView;
    this.topHeaderView = topHeaderView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentReviewBancaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a container, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBancaPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that parent is used only to build
    // layout params; the view is added separately below.
    View root = inflater.inflate(R.layout.fragment_review_banca_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBancaPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Every lookup breaks out of this block on null, which skips the return; only the first
    // missing id in lookup order is reported, even if several are absent.
    missingId: {
      id = R.id.accidental_death_placeholder;
      // findChildViewById returns null when no matching view is found; the generic result is cast
      // to the declared type on assignment, so a view of another class throws ClassCastException
      // instead of breaking out.
      TextView accidentalDeathPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (accidentalDeathPlaceholder == null) {
        break missingId;
      }

      id = R.id.accidental_death_seperator;
      View accidentalDeathSeperator = ViewBindings.findChildViewById(rootView, id);
      if (accidentalDeathSeperator == null) {
        break missingId;
      }

      id = R.id.accidental_death_type;
      TextView accidentalDeathType = ViewBindings.findChildViewById(rootView, id);
      if (accidentalDeathType == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_placeholder;
      TextView accountNumberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberPlaceholder == null) {
        break missingId;
      }

      id = R.id.account_number_seperator;
      View accountNumberSeperator = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberSeperator == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.annual_premium_fees;
      TextView annualPremiumFees = ViewBindings.findChildViewById(rootView, id);
      if (annualPremiumFees == null) {
        break missingId;
      }

      id = R.id.annual_premium_fees_placeholder;
      TextView annualPremiumFeesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (annualPremiumFeesPlaceholder == null) {
        break missingId;
      }

      id = R.id.beneficiary_cnic;
      TextView beneficiaryCnic = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCnic == null) {
        break missingId;
      }

      id = R.id.beneficiary_cnic_placeholder;
      TextView beneficiaryCnicPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCnicPlaceholder == null) {
        break missingId;
      }

      id = R.id.beneficiary_cnic_seperator;
      View beneficiaryCnicSeperator = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCnicSeperator == null) {
        break missingId;
      }

      id = R.id.beneficiary_detail_placeholder;
      TextView beneficiaryDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDetailPlaceholder == null) {
        break missingId;
      }

      id = R.id.beneficiary_details_card;
      // Cast to the custom CardView20r class on assignment, so the layout must declare that class
      // (or a subclass) for this id.
      CardView20r beneficiaryDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDetailsCard == null) {
        break missingId;
      }

      id = R.id.beneficiary_name;
      TextView beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.beneficiary_name_palceholder;
      TextView beneficiaryNamePalceholder = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNamePalceholder == null) {
        break missingId;
      }

      id = R.id.beneficiary_name_seperator;
      View beneficiaryNameSeperator = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameSeperator == null) {
        break missingId;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.component_pay;
      // Found as a plain View because it is the root of an included layout; its own children are
      // resolved by the nested binding below.
      View componentPay = ViewBindings.findChildViewById(rootView, id);
      if (componentPay == null) {
        break missingId;
      }
      // Any missing id inside the included layout is reported by this nested bind call, not by the
      // label of this block.
      ComponentProceedToPayButtonBinding binding_componentPay =
          ComponentProceedToPayButtonBinding.bind(componentPay);

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_name;
      TextView fromName = ViewBindings.findChildViewById(rootView, id);
      if (fromName == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hospital_cash;
      TextView hospitalCash = ViewBindings.findChildViewById(rootView, id);
      if (hospitalCash == null) {
        break missingId;
      }

      id = R.id.hospital_cash_placeholder;
      TextView hospitalCashPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (hospitalCashPlaceholder == null) {
        break missingId;
      }

      id = R.id.hospital_cash_seperator;
      View hospitalCashSeperator = ViewBindings.findChildViewById(rootView, id);
      if (hospitalCashSeperator == null) {
        break missingId;
      }

      id = R.id.icu_cash;
      TextView icuCash = ViewBindings.findChildViewById(rootView, id);
      if (icuCash == null) {
        break missingId;
      }

      id = R.id.icu_cash_placeholder;
      TextView icuCashPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (icuCashPlaceholder == null) {
        break missingId;
      }

      id = R.id.icu_cash_seperator;
      View icuCashSeperator = ViewBindings.findChildViewById(rootView, id);
      if (icuCashSeperator == null) {
        break missingId;
      }

      id = R.id.kin_name;
      TextView kinName = ViewBindings.findChildViewById(rootView, id);
      if (kinName == null) {
        break missingId;
      }

      id = R.id.kin_name_placeholder;
      TextView kinNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (kinNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.natural_death_type;
      TextView naturalDeathType = ViewBindings.findChildViewById(rootView, id);
      if (naturalDeathType == null) {
        break missingId;
      }

      id = R.id.netural_death_placeholder;
      TextView neturalDeathPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (neturalDeathPlaceholder == null) {
        break missingId;
      }

      id = R.id.netural_death_seperator;
      View neturalDeathSeperator = ViewBindings.findChildViewById(rootView, id);
      if (neturalDeathSeperator == null) {
        break missingId;
      }

      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.plan_type_placeholder;
      TextView planTypePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (planTypePlaceholder == null) {
        break missingId;
      }

      id = R.id.plan_type_seperator;
      View planTypeSeperator = ViewBindings.findChildViewById(rootView, id);
      if (planTypeSeperator == null) {
        break missingId;
      }

      id = R.id.rs_annual_premium_fees;
      TextView rsAnnualPremiumFees = ViewBindings.findChildViewById(rootView, id);
      if (rsAnnualPremiumFees == null) {
        break missingId;
      }

      id = R.id.rs_hospital_cash;
      TextView rsHospitalCash = ViewBindings.findChildViewById(rootView, id);
      if (rsHospitalCash == null) {
        break missingId;
      }

      id = R.id.rs_icu_cash;
      TextView rsIcuCash = ViewBindings.findChildViewById(rootView, id);
      if (rsIcuCash == null) {
        break missingId;
      }

      id = R.id.rs_natural_death_type;
      TextView rsNaturalDeathType = ViewBindings.findChildViewById(rootView, id);
      if (rsNaturalDeathType == null) {
        break missingId;
      }

      id = R.id.rs_remaining_loan_amount;
      TextView rsRemainingLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (rsRemainingLoanAmount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_header_view;
      View topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; it is
      // reached only after every lookup above succeeded.
      return new FragmentReviewBancaPaymentBinding((ConstraintLayout) rootView,
          accidentalDeathPlaceholder, accidentalDeathSeperator, accidentalDeathType, accountNumber,
          accountNumberPlaceholder, accountNumberSeperator, accountType, annualPremiumFees,
          annualPremiumFeesPlaceholder, beneficiaryCnic, beneficiaryCnicPlaceholder,
          beneficiaryCnicSeperator, beneficiaryDetailPlaceholder, beneficiaryDetailsCard,
          beneficiaryName, beneficiaryNamePalceholder, beneficiaryNameSeperator, card,
          binding_componentPay, from, fromName, headerView, hospitalCash, hospitalCashPlaceholder,
          hospitalCashSeperator, icuCash, icuCashPlaceholder, icuCashSeperator, kinName,
          kinNamePlaceholder, naturalDeathType, neturalDeathPlaceholder, neturalDeathSeperator,
          planType, planTypePlaceholder, planTypeSeperator, rsAnnualPremiumFees, rsHospitalCash,
          rsIcuCash, rsNaturalDeathType, rsRemainingLoanAmount, scrollView, textView, topHeaderView,
          view1);
    }
    // Reached only through a break, so id still holds the failing id; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // complexToFloat(0) is 0.0f, so the sign expression below is 0 and messageLength works out to
    // 0 + 31 = 31.
    float complexToFloat = TypedValue.complexToFloat(0);
    int messageLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31;
    // A one-element array serves as decrypt's output slot, since decrypt returns nothing.
    Object[] decoded = new Object[1];
    decrypt(messageLength, new int[]{}, decoded);
    // The message is the decoded prefix followed by the resource name, so its length is 31 plus
    // the name's length.
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string of the given length into out[0].
  private static void decrypt(int length, int[] input, Object[] out) {
    try {
      // One state object carries index, left and right for the whole call; every reflective step
      // receives it as an Object and may read or change those fields.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Two chars per input int: each pass reads two ints and writes four chars.
      char[] output = new char[input.length * 2];

      // First key pass: its result is used only for keyLength below; the copy into roundKeys comes
      // from the second pass.
      int[] key = cipherKey;
      if (key != null) {
        int[] decodedKey = new int[key.length];
        for (int i = 0; i < key.length; i++) {
          try {
            // A cached Method is used when getCached returns one; otherwise resolve is called with
            // arguments computed from platform calls, and the result is invoked statically (null
            // receiver) with a single int.
            Object method = MethodLookup.getCached(-642622809);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              method = MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 511,
                  4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                  (char) (Color.argb(0, 0, 0, 0) + 37198), 1742618425, false,
                  decodeName((short) 0, (short) 0, 0), new Class[]{int.class});
            }
            decodedKey[i] = (Integer) ((Method) method).invoke(null, new Object[]{key[i]});
          } catch (Throwable e) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the original, and a throwable with no cause is
            // rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // Only the local reference is replaced; cipherKey keeps its encoded values for the next
        // call.
        key = decodedKey;
      }
      int keyLength = key.length;
      // Sized from the first pass, yet roundKeys[16] and roundKeys[17] are read after the rounds,
      // so the key must have at least 18 entries.
      int[] roundKeys = new int[keyLength];

      // Second key pass, same transform as the first; this result is what fills roundKeys.
      int[] keyAgain = cipherKey;
      if (keyAgain != null) {
        int[] decodedKey = new int[keyAgain.length];
        for (int i = 0; i < keyAgain.length; i++) {
          try {
            Object method = MethodLookup.getCached(-642622809);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              // Color.green(0) is 0, so the char argument here is 37198, as in the first pass.
              method = MethodLookup.resolve((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 511,
                  Drawable.resolveOpacity(0, 0) + 3, (char) (37198 - Color.green(0)), 1742618425,
                  false, decodeName((short) 0, (short) 0, 0), new Class[]{int.class});
            }
            decodedKey[i] = (Integer) ((Method) method).invoke(null, new Object[]{keyAgain[i]});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        keyAgain = decodedKey;
      }
      // Copies exactly keyLength entries, so the second pass must yield at least as many as the
      // first.
      System.arraycopy(keyAgain, 0, roundKeys, 0, keyLength);

      // The loop reads input[index] and input[index + 1], and nothing in this method increments
      // index, so progress depends on the reflective call at the end of each pass changing
      // state.index.
      state.index = 0;
      while (state.index < input.length) {
        // Each int is split into two unsigned 16-bit chars and then rejoined, so left and right
        // equal the original ints; for example, 0x00010002 gives chars 1 and 2, and (1 << 16) + 2
        // is 65538 again.
        block[0] = (char) (input[state.index] >> 16);
        block[1] = (char) input[state.index];
        block[2] = (char) (input[state.index + 1] >> 16);
        block[3] = (char) input[state.index + 1];
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        // Called on the shared roundKeys array before each block and again after it, so each block
        // sees the array as left by the blocks before it.
        IntArrayUtils.prepareKey(roundKeys);
        // Each of the sixteen rounds XORs left with one round key, passes it through
        // roundFunction, combines the result with state in the reflective call, then moves right
        // into left and the new value into right.
        for (int round = 0; round < 16; round++) {
          state.left ^= roundKeys[round];
          int mixed = IntArrayUtils.roundFunction(state.left);
          int result;
          try {
            Object method = MethodLookup.getCached(1115630962);
            if (method == null) {
              method = MethodLookup.resolve(KeyEvent.keyCodeFromString("") + 535,
                  3 - View.MeasureSpec.getMode(0), (char) (MotionEvent.axisFromString("") + 1),
                  -65845012, false, decodeName((short) 0, (short) 0, 1),
                  new Class[]{Object.class, int.class, Object.class, Object.class});
            }
            // The same state object fills three of the four slots, so the target can read and
            // write index, left and right in one call.
            result = (Integer) ((Method) method).invoke(null,
                new Object[]{state, mixed, state, state});
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // left takes the old right before right is overwritten; swapping these two lines would
          // lose the old right value.
          state.left = state.right;
          state.right = result;
        }
        // Undoes the exchange from the last round, then XORs with keys 16 and 17; those are the
        // only round keys past index 15 that are used.
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= roundKeys[16];
        state.left ^= roundKeys[17];
        // Using >>> here versus >> when reading makes no difference, because the char cast keeps
        // only the low 16 bits.
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        IntArrayUtils.prepareKey(roundKeys);
        // Writes four chars starting at index * 2; if index rises by two per block, the blocks
        // fill contiguous runs, for example index 2 writes output[4] to output[7].
        output[state.index * 2] = block[0];
        output[state.index * 2 + 1] = block[1];
        output[state.index * 2 + 2] = block[2];
        output[state.index * 2 + 3] = block[3];
        try {
          // This call receives state twice, and it is the only step in the loop body that can move
          // state.index.
          Object method = MethodLookup.getCached(-286704317);
          if (method == null) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // Unlike the other lookups, this one passes an empty string instead of a decodeName
            // result.
            method = MethodLookup.resolve(24 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                5 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (char) (TextUtils.indexOf("", "", 0, 0) + 10249), 1350916317, false, "",
                new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, new Object[]{state, state});
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Keeps only the first length chars, so output must hold at least length chars or the String
      // constructor throws StringIndexOutOfBoundsException.
      out[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // Any failure in key decoding, the rounds or reflection leaves through sneakyThrow,
      // unchanged and undeclared.
      throw sneakyThrow(thrown);
    }
  }

  // Builds the name used for a reflective lookup from NAME_BYTES.
  private static String decodeName(short offset, short sizeSeed, int base) {
    // The starting index is 3 - 4 * offset and is incremented before each read, so the first entry
    // read is table[index + 1].
    int index = 3 - offset * 4;
    // The result length is 1 - 4 * sizeSeed, so sizeSeed 0 gives a single character.
    int size = 1 - sizeSeed * 4;
    // The first character is base + 100; later characters come from subtracting table entries.
    int value = base + 100;
    byte[] table = NAME_BYTES;
    byte[] bytes = new byte[size];
    int position = 0;
    // With no table, the first value is index - size instead of base + 100.
    if (table == null) {
      value = index + -size;
    }
    // Each pass stores the current value, returns once size bytes are written, and only then reads
    // the next table entry, so a size-1 result never reads the table.
    while (true) {
      index++;
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == size) {
        // This String constructor takes a high byte of 0 for every char, so each char's value is
        // its byte as unsigned, 0 to 255.
        return new String(bytes, 0);
      }
      // Table entries are signed bytes, so a negative entry raises the next value.
      value += -table[index];
      position = next;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original object is thrown and checked
    // exceptions escape without a throws clause; the method never returns, and its
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

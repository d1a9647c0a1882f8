/*
 * Provides typed references to the views of the fragment_plans_details layout. Callers use one of
 * the two inflate methods or call bind on a view they already have. bind looks up every child view
 * by id and passes them all to the private constructor, or throws a NullPointerException naming
 * the first missing id. That message text is rebuilt at run time by decodeString, which calls
 * helpers found by reflection through MethodLookup and methodName. Static counters are stepped on
 * most calls, and in several places their parity decides whether a method throws instead of
 * returning.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class FragmentPlansDetailsBinding implements ViewBinding {
  /**
   * Read by decodeString on the path that does not use encodedBytes; each element read is XORed
   * with the same long constant before use.
   */
  private static short[] shortTable;

  /**
   * Source of the per-step increments that methodName adds while it builds a name; it is read only
   * when the name is longer than one character.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed = 104;

  // Counters stepped while decoding strings.
  private static int decodeTick = 0;

  private static int decodeTock = 1;

  // Counters stepped on every call; their parity selects failing branches.
  private static int flowState = 0;

  private static int flowSeed = 1;

  /**
   * Key used with offset to find the start position inside the encoded data; it is XORed with the
   * long constant before it is added.
   */
  private static int offsetKey = 905402823;

  /**
   * Key passed with lengthSeed to the reflective length helper, and also added into the length
   * read from the tables.
   */
  private static int lengthKey = -1355977443;

  /**
   * Key passed unchanged to the reflective helper that adds the first character to the builder.
   */
  private static int appendKey = 186058268;

  /**
   * Byte form of the encoded text. Both paths copy it into a new array rather than changing it in
   * place, so a second decode sees the same data.
   */
  private static byte[] encodedBytes = new byte[]{};

  /**
   * Root of the inflated layout. Only getRoot returns it; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView20r card;

  @NonNull
  public final TextView dailyHospitalCash;

  @NonNull
  public final MaterialButton get;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLoanPeriod;

  @NonNull
  public final TextView intensiveCare;

  @NonNull
  public final TextView lblAccidentalDeath;

  @NonNull
  public final TextView lblAnnualFees;

  @NonNull
  public final TextView lblDailyHospitalCash;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblIntensiveCare;

  @NonNull
  public final TextView lblNaturalDeath;

  @NonNull
  public final TextView loanPeriod;

  @NonNull
  public final TextView planType;

  @NonNull
  public final TextView remainingLoanAmount;

  @NonNull
  public final TextView repaymentAccount;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView rsDailyHospitalCash;

  @NonNull
  public final TextView rsIntensiveCare;

  @NonNull
  public final TextView rsRemainingLoanAmount;

  @NonNull
  public final TextView rsRepaymentAccount;

  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor, after it has found every view, so none of the stored
   * references is null.
   */
  private FragmentPlansDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull CardView20r card, @NonNull TextView dailyHospitalCash, @NonNull MaterialButton get,
      @NonNull ImageView img, @NonNull ImageView imgLoanPeriod, @NonNull TextView intensiveCare,
      @NonNull TextView lblAccidentalDeath, @NonNull TextView lblAnnualFees,
      @NonNull TextView lblDailyHospitalCash, @NonNull TextView lblDuration,
      @NonNull TextView lblIntensiveCare, @NonNull TextView lblNaturalDeath,
      @NonNull TextView loanPeriod, @NonNull TextView planType,
      @NonNull TextView remainingLoanAmount, @NonNull TextView repaymentAccount,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView rs,
      @NonNull TextView rsDailyHospitalCash, @NonNull TextView rsIntensiveCare,
      @NonNull TextView rsRemainingLoanAmount, @NonNull TextView rsRepaymentAccount,
      @NonNull View view) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.dailyHospitalCash = dailyHospitalCash;
    this.get = get;
    this.img = img;
    this.imgLoanPeriod = imgLoanPeriod;
    this.intensiveCare = intensiveCare;
    this.lblAccidentalDeath = lblAccidentalDeath;
    this.lblAnnualFees = lblAnnualFees;
    this.lblDailyHospitalCash = lblDailyHospitalCash;
    this.lblDuration = lblDuration;
    this.lblIntensiveCare = lblIntensiveCare;
    this.lblNaturalDeath = lblNaturalDeath;
    this.loanPeriod = loanPeriod;
    this.planType = planType;
    this.remainingLoanAmount = remainingLoanAmount;
    this.repaymentAccount = repaymentAccount;
    this.rootLayout = rootLayout;
    this.rs = rs;
    this.rsDailyHospitalCash = rsDailyHospitalCash;
    this.rsIntensiveCare = rsIntensiveCare;
    this.rsRemainingLoanAmount = rsRemainingLoanAmount;
    this.rsRepaymentAccount = rsRepaymentAccount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Worked example with flowSeed at 1: outerStep is 62 and the later step is 98, both even, so
    // neither throw happens; flowSeed then becomes (98 + 109) % 128 = 79. An even flowSeed makes
    // outerStep odd, and the method then throws instead of returning.
    int outerStep = flowSeed + 61;
    flowState = outerStep % 128;
    int seed = flowSeed;
    int step = seed + 101;
    flowState = step % 128;
    ConstraintLayout root = rootView;
    step = seed + 97;
    flowState = step % 128;
    // Both parity checks run only after root has been read, so the field is fetched even on the
    // calls that throw.
    if (step % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    if (outerStep % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    // Takes flowState as set by the last step above, so the value stored in flowSeed depends on
    // the order of these updates.
    int next = flowState + 109;
    flowSeed = next % 128;
    return root;
  }

  @NonNull
  public static FragmentPlansDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the counter updates around the call do not
    // affect the binding that is returned.
    int step = flowSeed + 31;
    flowState = step % 128;
    FragmentPlansDetailsBinding binding = inflate(inflater, null, false);
    int next = flowState + 91;
    flowSeed = next % 128;
    return binding;
  }

  @NonNull
  public static FragmentPlansDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowSeed + 81;
    flowState = step % 128;
    // false is always passed here, so the inflater never attaches the view itself; attaching is
    // done only by the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_plans_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int next = flowSeed + 103;
      flowState = next % 128;
    }
    // The view is bound whether or not it was attached, so the same lookups and the same
    // missing-id error apply to both inflate paths.
    return bind(root);
  }

  @NonNull
  public static FragmentPlansDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before it searches. A break therefore leaves id set to the
    // resource that was not found, and the code after the labeled block turns that id into its
    // name for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches only the children of rootView, so a view that is the root
      // itself is not matched by these lookups.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card;
      CardView20r card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // On an even step the view is looked up and the result discarded, and the method throws at
      // once without checking whether the view exists.
      int step = flowState + 91;
      flowSeed = step % 128;
      id = R.id.daily_hospital_cash;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw new NullPointerException();
      }
      TextView dailyHospitalCash = ViewBindings.findChildViewById(rootView, id);
      if (dailyHospitalCash == null) {
        break missingId;
      }

      // Same parity gate as the one above: an even step throws before the button reference is
      // kept.
      step = flowState + 53;
      flowSeed = step % 128;
      id = R.id.get;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw new NullPointerException();
      }
      MaterialButton get = ViewBindings.findChildViewById(rootView, id);
      if (get == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_loan_period;
      ImageView imgLoanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (imgLoanPeriod == null) {
        break missingId;
      }

      id = R.id.intensive_care;
      TextView intensiveCare = ViewBindings.findChildViewById(rootView, id);
      if (intensiveCare == null) {
        break missingId;
      }

      // These counter updates carry no branch, but they change flowSeed, and later parity checks
      // in this method and in other methods read it.
      step = flowState + 9;
      flowSeed = step % 128;
      id = R.id.lbl_accidental_death;
      TextView lblAccidentalDeath = ViewBindings.findChildViewById(rootView, id);
      if (lblAccidentalDeath == null) {
        break missingId;
      }

      step = flowState + 51;
      flowSeed = step % 128;
      id = R.id.lbl_annual_fees;
      TextView lblAnnualFees = ViewBindings.findChildViewById(rootView, id);
      if (lblAnnualFees == null) {
        break missingId;
      }

      step = flowState + 105;
      flowSeed = step % 128;
      id = R.id.lbl_daily_hospital_cash;
      TextView lblDailyHospitalCash = ViewBindings.findChildViewById(rootView, id);
      if (lblDailyHospitalCash == null) {
        break missingId;
      }

      id = R.id.lbl_duration;
      TextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lbl_intensive_care;
      TextView lblIntensiveCare = ViewBindings.findChildViewById(rootView, id);
      if (lblIntensiveCare == null) {
        break missingId;
      }

      // On an even step the lookup runs and the method ends with an ArithmeticException instead of
      // a NullPointerException.
      step = flowState + 23;
      flowSeed = step % 128;
      id = R.id.lbl_natural_death;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw new ArithmeticException("/ by zero");
      }
      TextView lblNaturalDeath = ViewBindings.findChildViewById(rootView, id);
      if (lblNaturalDeath == null) {
        break missingId;
      }

      id = R.id.loan_period;
      TextView loanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (loanPeriod == null) {
        break missingId;
      }

      id = R.id.plan_type;
      TextView planType = ViewBindings.findChildViewById(rootView, id);
      if (planType == null) {
        break missingId;
      }

      id = R.id.remaining_loan_amount;
      TextView remainingLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainingLoanAmount == null) {
        break missingId;
      }

      // Same parity gate again, this time for the repayment account view; an even step throws a
      // NullPointerException.
      step = flowState + 77;
      flowSeed = step % 128;
      id = R.id.repayment_account;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw new NullPointerException();
      }
      TextView repaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (repaymentAccount == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.rs_daily_hospital_cash;
      TextView rsDailyHospitalCash = ViewBindings.findChildViewById(rootView, id);
      if (rsDailyHospitalCash == null) {
        break missingId;
      }

      // Unlike the nearby updates, this one writes flowState from flowSeed; the view lookup does
      // not depend on it.
      step = flowSeed + 51;
      flowState = step % 128;
      id = R.id.rs_intensive_care;
      TextView rsIntensiveCare = ViewBindings.findChildViewById(rootView, id);
      if (rsIntensiveCare == null) {
        break missingId;
      }

      id = R.id.rs_remaining_loan_amount;
      TextView rsRemainingLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (rsRemainingLoanAmount == null) {
        break missingId;
      }

      id = R.id.rs_repayment_account;
      TextView rsRepaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (rsRepaymentAccount == null) {
        break missingId;
      }

      step = flowState + 53;
      flowSeed = step % 128;
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 24 child lookups succeed. The cast needs rootView to be a
      // ConstraintLayout; any other view type makes it throw ClassCastException.
      return new FragmentPlansDetailsBinding((ConstraintLayout) rootView, amount, card,
          dailyHospitalCash, get, img, imgLoanPeriod, intensiveCare, lblAccidentalDeath,
          lblAnnualFees, lblDailyHospitalCash, lblDuration, lblIntensiveCare, lblNaturalDeath,
          loanPeriod, planType, remainingLoanAmount, repaymentAccount, rootLayout, rs,
          rsDailyHospitalCash, rsIntensiveCare, rsRemainingLoanAmount, rsRepaymentAccount, view);
    }
    // getResourceName turns the id stored before the failed lookup into its full resource name,
    // which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The six values below are built from platform calls and constants and are passed straight to
    // decodeString as its arguments, together with a one-slot array for the result.
    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    int lengthSeed = -47 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
    int offset = 1696975628 - TextUtils.indexOf("", "", 0);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    short shift = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2);
    byte mask = (byte) TextUtils.indexOf("", "", 0);
    int appendSeed = 1539675422 - Gravity.getAbsoluteGravity(0, 0);
    Object[] result = new Object[1];
    decodeString(lengthSeed, offset, shift, mask, appendSeed, result);
    // The decoded prefix is interned and joined with the resource name, and the method always ends
    // by throwing here, so a missing view never yields a partial binding.
    throw new NullPointerException(((String) result[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int lengthSeed, int offset, short shift, byte mask, int appendSeed,
      Object[] out) {
    // Every failure inside the labeled block is caught, saved in failure, and rethrown after the
    // block. The outer catch sends it through sneakyThrow, so checked exceptions leave this method
    // without being declared.
    try {
      PositionHolder holder = new PositionHolder();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable failure;
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = lengthSeed;
          // MethodLookup.cached is asked first, and resolve is called only when it returns null.
          // The same key is used again further down, so both length lookups reach the same helper.
          Object method = MethodLookup.cached(-1536757839);
          if (method == null) {
            int first = KeyEvent.normalizeMetaState(0) + 184;
            int second = 5 - TextUtils.indexOf("", '0');
            char tag = (char) Color.red(0);
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            method = MethodLookup.resolve(first, second, tag, 436898351, false,
                methodName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
          }
          // The reflective helper returns the length. A result of -1 selects the path that reads
          // the encoded data for the length; any other value is used as the length directly.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        int useTable;
        if (length == -1) {
          int step = decodeTick + 105;
          decodeTock = step % 128;
          useTable = 1;
        } else {
          useTable = 0;
        }
        if (useTable != 0) {
          int step = decodeTock + 29;
          decodeTick = step % 128;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            // Both arms of the parity check make the same call on each byte and store the result
            // at the same index. They differ only in how the resolve arguments are formed when
            // nothing is cached.
            for (int index = 0; index < count; index++) {
              int loopStep = decodeTock + 103;
              decodeTick = loopStep % 128;
              if (loopStep % 2 != 0) {
                byte value = bytes[index];
                byte convertedValue;
                try {
                  Object[] args = {(int) value};
                  Object method = MethodLookup.cached(1027704143);
                  if (method == null) {
                    method = MethodLookup.resolve(344
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        6 - KeyEvent.keyCodeFromString(""),
                        (char) Gravity.getAbsoluteGravity(0, 0), -2094145327, false, "",
                        new Class[]{int.class});
                  }
                  convertedValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                // Stored into a new array, so encodedBytes itself is never changed by this
                // conversion.
                converted[index] = convertedValue;
              } else {
                byte value = bytes[index];
                byte convertedValue;
                try {
                  Object[] args = {(int) value};
                  Object method = MethodLookup.cached(1027704143);
                  if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = MethodLookup.resolve((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                        + 343, 6 - (android.os.Process.myPid() >> 22),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), -2094145327,
                        false, "", new Class[]{int.class});
                  }
                  convertedValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                converted[index] = convertedValue;
              }
            }
            bytes = converted;
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int offsetKeyValue = offsetKey;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offsetKeyValue;
              args[0] = offset;
              Object method = MethodLookup.cached(-1536757839);
              if (method == null) {
                int first = 184 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int second = TextUtils.getTrimmedLength("") + 6;
                char tag = (char) ExpandableListView.getPackedPositionType(0L);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, tag, 436898351, false,
                    methodName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class, int.class});
              }
              // The returned position picks which element of encodedBytes holds the encoded length
              // on this path.
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The element is XORed with the long constant, narrowed to a byte, and offset by the
            // decoded lengthKey. The outer byte cast limits the length to at most 127 on this
            // path.
            length = (byte) ((byte) (int) (source[position] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // This branch is taken when the converted array is null, and it reads the length from
            // shortTable instead, narrowed to a short.
            length = (short) ((short) (int) (shortTable[offset
                + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L)
                + (int) (lengthKey ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A length of zero or less skips all character building, so out[0] receives an empty
        // string.
        if (length > 0) {
          // Reading starts at the end of the text and moves down. With length 3 the start is two
          // places past the decoded offset, and the table path adds one more place through extra.
          int start = offset + length - 2 + (int) (offsetKey ^ 0x2b0eaabdaf2d6d33L);
          int extra;
          if (useTable != 0) {
            int step = decodeTock + 95;
            decodeTick = step % 128;
            extra = 1;
          } else {
            extra = 0;
          }
          holder.index = start + extra;
          int appendKeyValue = appendKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = appendKeyValue;
            args[1] = appendSeed;
            args[0] = holder;
            Object method = MethodLookup.cached(1851659315);
            if (method == null) {
              float pointLength = PointF.length(0.0F, 0.0F);
              int first = 142 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
              long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              int second = 5 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
              char tag = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 28755);
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              method = MethodLookup.resolve(first, second, tag, -802000467, false,
                  methodName(zero, zeroCopy, (byte) zeroCopy),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            // The helper takes the holder, seed, key and builder, and returns the object to which
            // the first character is appended. holder.current is assumed to have been set by that
            // call.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) appended).append(holder.current);
          // Every character is stored as a difference from the one before it, so previous must be
          // updated after each append or every later character is wrong.
          holder.previous = holder.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              // This converted copy serves only to choose the path. The loop below reads
              // encodedBytes again and applies the XOR itself.
              converted[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = converted;
          }
          int useBytes;
          if (bytes != null) {
            int step = decodeTick + 89;
            decodeTock = step % 128;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // The first character is already in the builder, so counting starts at 1, and the loop
          // adds length minus 1 more characters.
          holder.count = 1;
          while (holder.count < length) {
            int step = decodeTock + 119;
            decodeTick = step % 128;
            if (useBytes != 0) {
              // holder.index is decreased after each read, so the characters come from descending
              // positions in the array.
              byte value = (byte) (int) (encodedBytes[holder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              // Each character is the previous one plus the shifted, masked value. On this path
              // the sum is narrowed to a byte before it is masked.
              holder.current = (char) (holder.previous + ((byte) (value + shift) ^ mask));
            } else {
              // Same step using shortTable elements, narrowed to a short, so deltas wider than a
              // byte can be stored.
              short value = (short) (int) (shortTable[holder.index--]
                  ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + shift) ^ mask));
              int nextStep = decodeTick + 17;
              decodeTock = nextStep % 128;
            }
            builder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Reflective calls wrap the real error in an InvocationTargetException, so its cause is
      // thrown when there is one; otherwise the caught throwable itself is thrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a method name from nameBytes.
  private static String methodName(short start, int offset, byte seed) {
    // The array has 1 - 2 * start slots and the loop returns when position reaches -2 * start.
    // With start 0, as at every call here, there is one slot, the loop returns on its first pass,
    // and the name is a single character made from seed alone.
    int index = 4 - offset * 2;
    byte[] source = nameBytes;
    int doubled = start * 2;
    int value = 110 - seed * 2;
    byte[] chars = new byte[1 - doubled];
    int last = 0 - doubled;
    int position;
    // With a null source the first value also takes in the index and the index moves ahead by one;
    // with a non-null source the first value is just 110 - 2 * seed.
    if (source == null) {
      int next = index;
      next++;
      position = 0;
      value = index + value;
      index = next;
    } else {
      position = 0;
    }
    while (true) {
      chars[position] = (byte) value;
      if (position == last) {
        // The two-argument byte constructor sets each char's high byte to 0 and its low byte to
        // the stored byte, so each character is in the range 0 to 255.
        return new String(chars, 0);
      }
      position++;
      // Each later byte is the running total plus the next entry of source. A longer name
      // therefore needs source to have one entry per extra character.
      byte current = source[index];
      index++;
      value = current + value;
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so the throwable is rethrown as it is; the
   * RuntimeException return type only lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

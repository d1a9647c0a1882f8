/*
 * Binds the views of a review screen to typed fields. inflate() builds the layout from its
 * resource, optionally adds it to a parent, and hands the root to bind(). bind() looks up every
 * child by id and returns a binding made through the private constructor. Static counters (Data,
 * dataStep, stepA, stepB) are advanced modulo 128 by nearly every method, and their parity selects
 * some branches. When a child is missing, bind() builds an exception message with decodeMessage(),
 * which calls helper methods resolved through MethodLookup and collects characters in a
 * StringBuilder, then appends the missing id's resource name.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.customviews.CardView30r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

/**
 * Holds one final reference per view in the layout. Instances come only from bind(), because the
 * constructor is private.
 */
public final class FragmentReviewAddRemittanceBinding implements ViewBinding {
  /**
   * The root passed to bind(), cast to ConstraintLayout there. Both getRoot() and getRootLayout()
   * return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final CardView30r bankCard;

  @NonNull
  public final TextView bankName;

  /**
   * A nested binding for an included layout, not a View. bind() creates it with
   * ComponentContinueButtonBinding.bind() on the included root.
   */
  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelBank;

  @NonNull
  public final TextView lblBankAddress;

  @NonNull
  public final TextView lblBankName;

  @NonNull
  public final TextView lblCurrency;

  @NonNull
  public final TextView lblDob;

  @NonNull
  public final TextView lblId;

  @NonNull
  public final TextView lblPayeeAddress;

  @NonNull
  public final TextView lblPayeeDetail;

  @NonNull
  public final TextView lblPob;

  @NonNull
  public final TextView lblRelationship;

  @NonNull
  public final TextView payeeAddress;

  @NonNull
  public final TextView payeeDetail;

  /**
   * The second card in the layout, typed as the same custom card class as bankCard.
   */
  @NonNull
  public final CardView30r payeesCard;

  @NonNull
  public final TextView placeOfBirth;

  @NonNull
  public final TextView relationship;

  /**
   * This and the other view* fields are typed as plain View, so any widget with the matching id
   * satisfies bind().
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewBa;

  @NonNull
  public final View viewBn;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewDob;

  @NonNull
  public final View viewId;

  @NonNull
  public final View viewPd;

  @NonNull
  public final View viewPob;

  @NonNull
  public final View viewR;

  /**
   * Stores the arguments unchanged. bind() is the only caller, and it has already rejected any
   * null view before calling.
   */
  private FragmentReviewAddRemittanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAddress, @NonNull CardView30r bankCard, @NonNull TextView bankName,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull TextView currency,
      @NonNull TextView dob, @NonNull TextView id, @NonNull TextView label,
      @NonNull TextView labelBank, @NonNull TextView lblBankAddress, @NonNull TextView lblBankName,
      @NonNull TextView lblCurrency, @NonNull TextView lblDob, @NonNull TextView lblId,
      @NonNull TextView lblPayeeAddress, @NonNull TextView lblPayeeDetail,
      @NonNull TextView lblPob, @NonNull TextView lblRelationship,
      @NonNull TextView payeeAddress, @NonNull TextView payeeDetail,
      @NonNull CardView30r payeesCard, @NonNull TextView placeOfBirth,
      @NonNull TextView relationship, @NonNull View viewA, @NonNull View viewBa,
      @NonNull View viewBn, @NonNull View viewC, @NonNull View viewDob, @NonNull View viewId,
      @NonNull View viewPd, @NonNull View viewPob, @NonNull View viewR) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankCard = bankCard;
    this.bankName = bankName;
    this.componentContinue = componentContinue;
    this.currency = currency;
    this.dob = dob;
    this.id = id;
    this.label = label;
    this.labelBank = labelBank;
    this.lblBankAddress = lblBankAddress;
    this.lblBankName = lblBankName;
    this.lblCurrency = lblCurrency;
    this.lblDob = lblDob;
    this.lblId = lblId;
    this.lblPayeeAddress = lblPayeeAddress;
    this.lblPayeeDetail = lblPayeeDetail;
    this.lblPob = lblPob;
    this.lblRelationship = lblRelationship;
    this.payeeAddress = payeeAddress;
    this.payeeDetail = payeeDetail;
    this.payeesCard = payeesCard;
    this.placeOfBirth = placeOfBirth;
    this.relationship = relationship;
    this.viewA = viewA;
    this.viewBa = viewBa;
    this.viewBn = viewBn;
    this.viewC = viewC;
    this.viewDob = viewDob;
    this.viewId = viewId;
    this.viewPd = viewPd;
    this.viewPob = viewPob;
    this.viewR = viewR;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each counter update reads one of Data or dataStep and writes the other modulo 128, so both
    // stay in 0..127. Example from the initial state (Data = 1): step = 76 sets dataStep to 76.
    // getRootLayout() then computes 1 + 51 = 52 and, being even, returns rootView. next = 52 + 27
    // = 79 sets Data to 79.
    int step = Data + 75;
    dataStep = step % 128;
    ConstraintLayout root = getRootLayout();
    int next = dataStep + 27;
    Data = next % 128;
    return root;
  }

  @NonNull
  public static FragmentReviewAddRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    int step = Data + 7;
    dataStep = step % 128;
    // Delegates with a null parent and takes the attach flag from the parity of step. With Data at
    // its initial 1, step is 8 and the flag is false.
    FragmentReviewAddRemittanceBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = dataStep + 31;
    Data = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentReviewAddRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = dataStep + 119;
    Data = step % 128;
    // The layout is always inflated with attach set to false, even when a parent is given. The
    // parent still supplies layout params, and attachment is decided explicitly just below.
    View root = inflater.inflate(R.layout.fragment_review_add_remittance, parent, false);
    if (attachToParent) {
      int next = dataStep + 79;
      Data = next % 128;
      if (next % 2 == 0) {
        parent.addView(root);
        int crash = 19 / 0;
      } else {
        parent.addView(root);
      }
    }
    // bind() runs after any addView(). A missing child therefore throws only after the root is
    // already in the parent.
    FragmentReviewAddRemittanceBinding binding = bind(root);
    int after = Data + 67;
    dataStep = after % 128;
    return binding;
  }

  @NonNull
  public static FragmentReviewAddRemittanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource name.
    int id;
    // Every lookup assigns id first, so a break out of this block leaves id holding the resource
    // id of the view that was not found.
    missingId: {
      int step;

      id = R.id.bank_address;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. That null is the only case that triggers a break.
      TextView bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bank_card;
      CardView30r bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View. It is then wrapped by its own
      // binding class, which does its own child lookups and can throw on its own missing views.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      step = Data + 49;
      dataStep = step % 128;
      if (step % 2 != 0) {
        ComponentContinueButtonBinding.bind(componentContinue);
        ViewBindings.findChildViewById(rootView, R.id.currency);
        ((Object) null).hashCode();
        throw null;
      }
      // Building the nested binding here, before the remaining lookups, means a fault inside the
      // included layout surfaces before any later id is checked.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because id already holds the integer resource id used for
      // reporting.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }
      // The counter updates between lookups do not change which ids are searched or in what order.
      // They only move Data and dataStep.
      step = dataStep + 43;
      Data = step % 128;

      id = R.id.label;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_bank;
      TextView labelBank = ViewBindings.findChildViewById(rootView, id);
      if (labelBank == null) {
        break missingId;
      }

      id = R.id.lbl_bank_address;
      TextView lblBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblBankAddress == null) {
        break missingId;
      }

      id = R.id.lbl_bank_name;
      TextView lblBankName = ViewBindings.findChildViewById(rootView, id);
      if (lblBankName == null) {
        break missingId;
      }
      // Same alternating update as above: dataStep is read, Data is written, and the result stays
      // in 0..127.
      step = dataStep + 1;
      Data = step % 128;

      id = R.id.lbl_currency;
      TextView lblCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_dob;
      TextView lblDob = ViewBindings.findChildViewById(rootView, id);
      if (lblDob == null) {
        break missingId;
      }
      step = Data + 21;
      dataStep = step % 128;

      id = R.id.lbl_id;
      TextView lblId = ViewBindings.findChildViewById(rootView, id);
      if (lblId == null) {
        break missingId;
      }

      id = R.id.lbl_payee_address;
      TextView lblPayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblPayeeAddress == null) {
        break missingId;
      }
      step = dataStep + 49;
      Data = step % 128;

      id = R.id.lbl_payee_detail;
      if (step % 2 == 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      TextView lblPayeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblPayeeDetail == null) {
        break missingId;
      }

      id = R.id.lbl_pob;
      TextView lblPob = ViewBindings.findChildViewById(rootView, id);
      if (lblPob == null) {
        break missingId;
      }

      id = R.id.lbl_relationship;
      TextView lblRelationship = ViewBindings.findChildViewById(rootView, id);
      if (lblRelationship == null) {
        break missingId;
      }
      // Lookups continue strictly in the order of the constructor parameters. The first missing id
      // in that order is the one reported.
      step = Data + 121;
      dataStep = step % 128;

      id = R.id.payee_address;
      TextView payeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (payeeAddress == null) {
        break missingId;
      }

      id = R.id.payee_detail;
      TextView payeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (payeeDetail == null) {
        break missingId;
      }

      id = R.id.payees_card;
      CardView30r payeesCard = ViewBindings.findChildViewById(rootView, id);
      if (payeesCard == null) {
        break missingId;
      }

      id = R.id.place_of_birth;
      TextView placeOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (placeOfBirth == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextView relationship = ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.view_a;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = R.id.view_ba;
      View viewBa = ViewBindings.findChildViewById(rootView, id);
      if (viewBa == null) {
        break missingId;
      }

      id = R.id.view_bn;
      View viewBn = ViewBindings.findChildViewById(rootView, id);
      if (viewBn == null) {
        break missingId;
      }
      // Updates Data from dataStep before the view_c lookup.
      step = dataStep + 25;
      Data = step % 128;

      id = R.id.view_c;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }
      step = Data + 113;
      dataStep = step % 128;

      id = R.id.view_dob;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        ((Object) null).hashCode();
        throw null;
      }
      View viewDob = ViewBindings.findChildViewById(rootView, id);
      if (viewDob == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }
      // Updates dataStep from Data. It does not influence the view_pd, view_pob or view_r lookups
      // that follow.
      step = Data + 55;
      dataStep = step % 128;

      id = R.id.view_pd;
      View viewPd = ViewBindings.findChildViewById(rootView, id);
      if (viewPd == null) {
        break missingId;
      }

      id = R.id.view_pob;
      View viewPob = ViewBindings.findChildViewById(rootView, id);
      if (viewPob == null) {
        break missingId;
      }

      id = R.id.view_r;
      View viewR = ViewBindings.findChildViewById(rootView, id);
      if (viewR == null) {
        break missingId;
      }

      // Reached only when all 32 child lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout, instead of the missing-view
      // exception.
      FragmentReviewAddRemittanceBinding binding = new FragmentReviewAddRemittanceBinding((ConstraintLayout) rootView, bankAddress,
          bankCard, bankName, binding_componentContinue, currency, dob, id_, label, labelBank,
          lblBankAddress, lblBankName, lblCurrency, lblDob, lblId, lblPayeeAddress, lblPayeeDetail,
          lblPob, lblRelationship, payeeAddress, payeeDetail, payeesCard, placeOfBirth, relationship,
          viewA, viewBa, viewBn, viewC, viewDob, viewId, viewPd, viewPob, viewR);
      step = dataStep + 87;
      Data = step % 128;
      if (step % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return binding;
    }
    // getResources().getResourceName() returns the full package:type/entry name of the id left by
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoding arguments are built from fixed numbers combined with platform calls on zero or
    // empty inputs. The sign test turns the double into -1, 0 or 1.
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    Object[] args = new Object[1];
    decodeMessage(TextUtils.getOffsetAfter("", 0) - 31,
        465037070 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
        (short) (ViewConfiguration.getEdgeSlop() >> 16),
        (byte) (123 - TextUtils.indexOf("", "", 0, 0)),
        View.combineMeasuredStates(0, 0) - 154752574, args);
    // The decoded prefix is interned and the resource name is appended. The result is thrown as
    // NullPointerException, which matches what the field annotations promise never to hold.
    throw new NullPointerException(((String) args[0]).intern().concat(missingId));
  }

  /**
   * Source array for decodeString(). It is empty, and decodeString() reads from it only when asked
   * for more than one byte.
   */
  private static final byte[] encodedChars = {};
  private static final int encodingKey;
  private static short[] shortData;
  /**
   * Starts as an empty array. decodeMessage() treats non-null as the signal to take its byte-table
   * paths.
   */
  private static byte[] byteData;
  // Counters that drive the branch checks in this class.
  private static int stepA;
  private static int stepB;
  private static int dataStep;
  private static int Data;
  private static int getMin;
  private static int random;
  private static int appendSeed;

  static {
    encodingKey = 158;
    stepA = 0;
    stepB = 1;
    dataStep = 0;
    Data = 1;
    // getMin, random and appendSeed are seeds. decodeMessage() either passes them to resolved
    // methods or XORs them with a 64-bit mask before use.
    getMin = 1264940481;
    random = -1355977459;
    appendSeed = -1508623432;
    byteData = new byte[]{};
  }

  /**
   * Returns the root typed as ConstraintLayout. It also moves dataStep by 51 from Data, and
   * getRoot() depends on that when it adds 27.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    int step = Data + 51;
    dataStep = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  // Decodes a message into result[0] with the help of reflectively resolved methods.
  private static void decodeMessage(int first, int offset, short delta, byte mask, int appendArg,
      Object[] result) {
    // The whole body sits inside one try. Any Throwable, checked or not, leaves through rethrow()
    // without this method declaring it.
    try {
      // PositionHolder carries position, count, current and previous between this method and the
      // resolved append helper, so both share the cursor state.
      PositionHolder holder = new PositionHolder();
      StringBuilder stringBuilder = new StringBuilder();
      int seed = random;
      Throwable failure;
      lookupFailed: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = first;
          // Resolved methods are cached by an int key. On a cache miss, MethodLookup.lookup() is
          // called with computed parameters, and the result is invoked statically with a null
          // receiver.
          Object method = MethodLookup.getCached(-1536757839);
          if (method == null) {
            long elapsed = SystemClock.elapsedRealtime();
            // The sign comparison turns a clock reading into -1, 0 or 1, which shifts the start
            // argument passed to lookup.
            int start = 185 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            int size = KeyEvent.normalizeMetaState(0) + 6;
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            byte zero = (byte) 0;
            method = MethodLookup.lookup(start, size, key, 436898351, false,
                decodeString(zero, zero, zero), new Class[]{int.class, int.class});
          }
          // The first helper maps (first, seed) to a character count. A result of -1 switches to
          // the table paths, recorded as fromTable = 1.
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break lookupFailed;
        }
        int fromTable = count == -1 ? 1 : 0;
        if (fromTable != 0) {
          int step = stepA + 91;
          stepB = step % 128;
          // Each byte of byteData is run through another resolved method into a fresh array. With
          // byteData as set in the static block (empty), this loop runs zero times.
          byte[] bytes = byteData;
          if (bytes != null) {
            int length = bytes.length;
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
              byte value;
              try {
                Object[] args = {(int) bytes[i]};
                Object method = MethodLookup.getCached(1027704143);
                if (method == null) {
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  int start = 345 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                  int size = 6 - View.MeasureSpec.getSize(0);
                  long uptime = SystemClock.uptimeMillis();
                  method = MethodLookup.lookup(start, size,
                      (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), -2094145327, false, "",
                      new Class[]{int.class});
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // A failure in any helper lookup or invoke jumps to the shared failure handling
                // after the labeled block.
                failure = e;
                break lookupFailed;
              }
              decoded[i] = value;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            step = stepA + 39;
            stepB = step % 128;
            byte[] table = byteData;
            // The second call to the first helper turns offset and getMin into an index into
            // byteData.
            int tableSeed = getMin;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = tableSeed;
              args[0] = offset;
              Object method = MethodLookup.getCached(-1536757839);
              if (method == null) {
                long elapsed = SystemClock.elapsedRealtime();
                int start = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 183;
                int size = TextUtils.indexOf("", "", 0, 0) + 6;
                char key = (char) Color.argb(0, 0, 0, 0);
                byte zero = (byte) 0;
                method = MethodLookup.lookup(start, size, key, 436898351, false,
                    decodeString(zero, zero, zero), new Class[]{int.class, int.class});
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break lookupFailed;
            }
            // Narrowing after the XOR keeps only the low bits of the long mask, so (byte)(int)(x ^
            // mask) equals x ^ 0x33. For example, 0x10 becomes 0x23. The two terms are added and
            // truncated to a byte, giving the count.
            count = (byte) ((byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
                + (int) (random ^ 0x2b0eaabdaf2d6d33L));
          } else {
            // Without byte data, the count comes from shortData at offset plus the unmasked
            // getMin, with the same masking and truncation to 16 bits.
            count = (short) ((short) (int) (shortData[offset + (int) (getMin ^ 0x2b0eaabdaf2d6d33L)]
                ^ 0x2b0eaabdaf2d6d33L) + (int) (random ^ 0x2b0eaabdaf2d6d33L));
          }
        }
        // A count of zero or less skips decoding entirely, and result[0] becomes the empty string.
        if (count > 0) {
          // Sets the starting read position. Later reads walk downward from it, one step per
          // character.
          holder.position = offset + count - 2 + (int) (getMin ^ 0x2b0eaabdaf2d6d33L) + fromTable;
          int builderSeed = appendSeed;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = stringBuilder;
            args[2] = builderSeed;
            args[1] = appendArg;
            args[0] = holder;
            // The append helper receives the holder, appendArg, appendSeed and the builder. It
            // returns the builder, which receives the first character from holder.current.
            Object method = MethodLookup.getCached(1851659315);
            if (method == null) {
              int start = View.MeasureSpec.getMode(0) + 142;
              int size = 6 - KeyEvent.getDeadChar(0, 0);
              char key = (char) (28755 - TextUtils.indexOf("", "", 0));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              method = MethodLookup.lookup(start, size, key, -802000467, false,
                  decodeString(zero, one, (byte) (one - 1)),
                  new Class[]{Object.class, int.class, int.class, Object.class});
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflective invoke wraps exceptions. Rethrowing the cause lets the helper's own
            // exception propagate instead of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((StringBuilder) appended).append(holder.current);
          // previous anchors the delta step. Each later character is computed relative to the one
          // before it.
          holder.previous = holder.current;
          byte[] bytes = byteData;
          if (bytes != null) {
            // Makes a masked copy of byteData. The loop's starting index, 0 or 1, comes from the
            // parity of the counter.
            int step = stepB + 11;
            stepA = step % 128;
            int length = bytes.length;
            byte[] decoded = new byte[length];
            int i = step % 2 != 0 ? 1 : 0;
            for (; i < length; i++) {
              decoded[i] = (byte) (int) (bytes[i] ^ 0x2b0eaabdaf2d6d33L);
            }
            bytes = decoded;
          }
          // Picks the byte or short path once, before the loop, based on whether byteData is
          // non-null.
          int useBytes = bytes != null ? 1 : 0;
          // count starts at 1 because the first character was already appended above.
          holder.count = 1;
          while (holder.count < count) {
            int step = stepA + 57;
            stepB = step % 128;
            if (step % 2 == 0) {
              int crash = 35 / 0;
            }
            if (useBytes == 0) {
              // Reads backward through shortData. The new character is the previous one plus
              // ((value + delta) ^ mask), truncated to char.
              short value = (short) (int) (shortData[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((short) (value + delta) ^ mask));
            } else {
              // Byte variant of the same step. It reads byteData directly rather than the masked
              // copy made above.
              byte value = (byte) (int) (byteData[holder.position--] ^ 0x2b0eaabdaf2d6d33L);
              holder.current = (char) (holder.previous + ((byte) (value + delta) ^ mask));
            }
            // Appends the new character and shifts it into previous for the next iteration.
            stringBuilder.append(holder.current);
            holder.previous = holder.current;
            holder.count++;
          }
        }
        // Hands the assembled text back through the caller-supplied array, since the method
        // returns void.
        result[0] = stringBuilder.toString();
        return;
      }
      // Failures from the helper-lookup section are unwrapped the same way as append failures,
      // then rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked generic cast lets a checked Throwable be thrown from a method that declares
    // nothing. The RuntimeException return type only lets callers write "throw rethrow(e)". The
    // method never returns.
    throw (T) throwable;
  }

  private static String decodeString(int n, short s, byte b) {
    // Output length is 1 - 2n. Every shown call passes n = 0, so length is 1 and the loop returns
    // after writing one byte without reading encodedChars.
    int index = 4 - b * 4;
    byte[] source = encodedChars;
    // The first output byte depends only on s. Later bytes would each add the next encodedChars
    // entry to the running value.
    int value = s * 2 + 108;
    int length = 1 - n * 2;
    byte[] out = new byte[length];
    int i = 0;
    // encodedChars is a non-null empty array, so this adjustment branch is not taken.
    if (source == null) {
      value += length;
      index++;
    }
    while (true) {
      int next = i + 1;
      out[i] = (byte) value;
      if (next == length) {
        // With the high-byte constructor and a high byte of 0, each output byte becomes one char
        // in 0..255.
        return new String(out, 0);
      }
      value += source[index];
      index++;
      i = next;
    }
  }
}

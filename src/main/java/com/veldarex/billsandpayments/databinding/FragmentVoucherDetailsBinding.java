/*
 * Binds the views of the voucher details layout: inflate loads the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind, which finds each required child by
 * id and either builds an instance holding all of them or throws. When a child is missing, bind
 * turns an encoded char array into a message prefix through decode. decode runs a 16-round
 * pairwise cipher whose round steps are methods found through MethodLookup and named by decodeName
 * from NAME_BYTES. The four key chars are static state that decode reads and none of the methods
 * shown change.
 */
package com.veldarex.billsandpayments.databinding;

import android.os.Process;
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

import com.veldarex.billsandpayments.R;
import com.veldarex.shared.customviews.CardView28r;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import app.reflect.MethodLookup;

public final class FragmentVoucherDetailsBinding implements ViewBinding {
  // Byte table used to rebuild the names of the reflectively resolved methods.
  private static final byte[] NAME_BYTES = {};

  /**
   * Key for the second half of each round; it is XORed with a long constant and narrowed to a
   * char, so only the low 16 bits of the constant matter.
   */
  private static char secondKey = '\u62e7';

  /**
   * Passed unchanged as the fourth argument to the round method in the second half of each round.
   */
  private static char secondRoundKey = '\u769f';

  /**
   * Key for the first half of each round, mixed the same way as secondKey.
   */
  private static char firstKey = '\uf025';

  /**
   * Passed unchanged as the fourth argument to the round method in the first half of each round.
   */
  private static char firstRoundKey = '\u7a9d';

  /**
   * getRoot returns this view; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included continue-button layout, built from the child view under
   * R.id.compContinue.
   */
  @NonNull
  public final ComponentContinueButtonBinding compContinue;

  @NonNull
  public final CardView28r cvVoucher;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView ivDueDate;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final ImageView ivValidTill;

  @NonNull
  public final ImageView ivVoucherDate;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblDueDate;

  @NonNull
  public final TextView lblValidTill;

  @NonNull
  public final TextView lblVoucherNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInstitute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidTill;

  @NonNull
  public final TextView tvVoucherNumber;

  /**
   * Private, so instances are created only inside this class; bind passes views it has already
   * found non-null.
   */
  private FragmentVoucherDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding compContinue, @NonNull CardView28r cvVoucher,
      @NonNull View gradient, @NonNull ImageView ivDueDate, @NonNull ImageView ivStudent,
      @NonNull ImageView ivValidTill, @NonNull ImageView ivVoucherDate, @NonNull TextView lblAmount,
      @NonNull TextView lblDueDate, @NonNull TextView lblValidTill,
      @NonNull TextView lblVoucherNumber, @NonNull TextView tvAmount, @NonNull TextView tvDueDate,
      @NonNull TextView tvInstitute, @NonNull TextView tvName, @NonNull TextView tvValidTill,
      @NonNull TextView tvVoucherNumber) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.cvVoucher = cvVoucher;
    this.gradient = gradient;
    this.ivDueDate = ivDueDate;
    this.ivStudent = ivStudent;
    this.ivValidTill = ivValidTill;
    this.ivVoucherDate = ivVoucherDate;
    this.lblAmount = lblAmount;
    this.lblDueDate = lblDueDate;
    this.lblValidTill = lblValidTill;
    this.lblVoucherNumber = lblVoucherNumber;
    this.tvAmount = tvAmount;
    this.tvDueDate = tvDueDate;
    this.tvInstitute = tvInstitute;
    this.tvName = tvName;
    this.tvValidTill = tvValidTill;
    this.tvVoucherNumber = tvVoucherNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root view gets no layout params from a container.
   */
  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      // The included layout is bound at once, so its own children are checked before the rest of
      // this layout.
      ComponentContinueButtonBinding binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);

      id = R.id.cvVoucher;
      CardView28r cvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cvVoucher == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.ivDueDate;
      ImageView ivDueDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDueDate == null) {
        break missingId;
      }

      id = R.id.ivStudent;
      ImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.ivValidTill;
      ImageView ivValidTill = ViewBindings.findChildViewById(rootView, id);
      if (ivValidTill == null) {
        break missingId;
      }

      id = R.id.ivVoucherDate;
      ImageView ivVoucherDate = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherDate == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblDueDate;
      TextView lblDueDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDueDate == null) {
        break missingId;
      }

      id = R.id.lblValidTill;
      TextView lblValidTill = ViewBindings.findChildViewById(rootView, id);
      if (lblValidTill == null) {
        break missingId;
      }

      id = R.id.lblVoucherNumber;
      TextView lblVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblVoucherNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvInstitute;
      TextView tvInstitute = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValidTill;
      TextView tvValidTill = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTill == null) {
        break missingId;
      }

      id = R.id.tvVoucherNumber;
      TextView tvVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNumber == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentVoucherDetailsBinding((ConstraintLayout) rootView, binding_compContinue,
          cvVoucher, gradient, ivDueDate, ivStudent, ivValidTill, ivVoucherDate, lblAmount,
          lblDueDate, lblValidTill, lblVoucherNumber, tvAmount, tvDueDate, tvInstitute, tvName,
          tvValidTill, tvVoucherNumber);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The low byte of the modifier meta state mask plus 32 sets how many decoded characters decode
    // keeps.
    int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 32;
    char[] encodedMessage = {};
    Object[] decoded = new Object[1];
    // decode writes its result into decoded[0] instead of returning it.
    decode(messageLength, encodedMessage, decoded);
    throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string pair by pair, running 16 rounds through reflectively
  // resolved round functions, and stores the first length characters in out[0].
  private static void decode(int length, char[] input, Object[] out) {
    try {
      // The loop never advances the index itself, so it relies on the step call at the end of each
      // pass to move position.index forward.
      CounterHolder position = new CounterHolder();
      // The output is as long as the input; characters past length are dropped at the end.
      char[] output = new char[input.length];
      position.index = 0;
      char[] pair = new char[2];
      // Two chars are read per pass, so the input must hold an even number of chars.
      while (position.index < input.length) {
        pair[0] = input[position.index];
        pair[1] = input[position.index + 1];
        // sum starts at 58224 and drops by 40503 after each round in int arithmetic: 58224, 17721,
        // -22782 and onward, going negative from the third round.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char right = pair[1];
          char left = pair[0];
          // By Java precedence this is (left + sum) ^ ((left << 4) + k), where k is the low 16
          // bits of firstKey XOR the long constant.
          int mixed = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0x6ca76092893fc2dL);
          int shifted = left >>> 5;
          char roundKey = firstRoundKey;
          char newRight;
          try {
            Object[] args = {(int) right, mixed, shifted, (int) roundKey};
            // The cache is checked first; only on a miss are the lookup arguments worked out and
            // MethodLookup.load called.
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              // These arguments mix constants with values read from the platform at run time; the
              // second half of the round works out its own from other calls.
              int first = 392 - (Process.myPid() >> 22);
              int second = 9 - ExpandableListView.getPackedPositionChild(0L);
              char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52783);
              byte seed = (byte) (NAME_BYTES[0] - 1);
              method = MethodLookup.load(first, second, third, 742145991, false,
                  decodeName(seed, seed, seed),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            // The round method returns a boxed Character, unboxed here as the new right half.
            newRight = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // A failure inside a reflective call arrives wrapped, as an InvocationTargetException,
            // so its cause is rethrown instead.
            throw unwrap(e);
          }
          pair[1] = newRight;

          // The second half mixes the right half just computed, so the two halves must run in this
          // order.
          char nextLeft = pair[0];
          int nextMixed = newRight + sum
              ^ (newRight << 4) + (char) (int) (secondKey ^ 0x6ca76092893fc2dL);
          int nextShifted = newRight >>> 5;
          char nextRoundKey = secondRoundKey;
          char newLeft;
          try {
            Object[] args = {(int) nextLeft, nextMixed, nextShifted, (int) nextRoundKey};
            Object method = MethodLookup.getCached(-1840227751);
            if (method == null) {
              int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 392;
              long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int second = 11 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
              char third = (char) (52783 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
              byte seed = (byte) (NAME_BYTES[0] - 1);
              method = MethodLookup.load(first, second, third, 742145991, false,
                  decodeName(seed, seed, seed),
                  new Class[] {int.class, int.class, int.class, int.class});
            }
            newLeft = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            throw unwrap(e);
          }
          pair[0] = newLeft;
          sum -= 40503;
        }
        // After all 16 rounds the pair is written back at the same index it was read from.
        output[position.index] = pair[0];
        output[position.index + 1] = pair[1];
        try {
          // The same holder is passed as both arguments to a step method cached under a different
          // key and taking two Object parameters.
          Object[] args = {position, position};
          Object method = MethodLookup.getCached(874239138);
          if (method == null) {
            int first = 408 - Gravity.getAbsoluteGravity(0, 0);
            int second = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
            char third = (char) View.MeasureSpec.getMode(0);
            byte seed = NAME_BYTES[0];
            method = MethodLookup.load(first, second, third, -1971867332, false,
                decodeName((byte) (seed - 1), seed, (byte) (seed - 1)),
                new Class[] {Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          throw unwrap(e);
        }
      }
      // Keeps the first length characters; a length above input.length throws.
      out[0] = new String(output, 0, length);
    } catch (Throwable thrown) {
      // A checked exception from reflection leaves decode unchanged and undeclared through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  // Reports the cause of a failed reflective call where there is one.
  private static Throwable unwrap(Throwable e) {
    // Only one level is peeled off; a cause that has its own cause is returned as it is.
    Throwable cause = e.getCause();
    if (cause != null) {
      return cause;
    }
    return e;
  }

  // Builds a method name from running sums over NAME_BYTES.
  @SuppressWarnings("deprecation")
  private static String decodeName(short first, int second, byte third) {
    // Each parameter is scaled by 3 and offset: second sets the first byte value, third the start
    // index into NAME_BYTES, and first the name length, so first = 2 gives a 7-byte name.
    int value = second * 3 + 118;
    int index = third * 3 + 4;
    int length = first * 3 + 1;
    byte[] table = NAME_BYTES;
    byte[] result = new byte[length];
    int count;
    if (table == null) {
      int next = index;
      next++;
      count = 0;
      value = index + length;
      index = next;
    } else {
      count = 0;
    }
    // Each byte written is the running sum so far and the table supplies the step to the next
    // byte, so a name of length bytes reads length minus one table entries.
    while (true) {
      int next = count + 1;
      result[count] = (byte) value;
      if (next == length) {
        // The String(byte[], int) constructor puts the given high byte, here 0, above each byte,
        // so each char is its byte taken as unsigned, 0 to 255.
        return new String(result, 0);
      }
      byte delta = table[index];
      index++;
      count = next;
      value += delta;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to a type variable lets any throwable, checked or not, be thrown as is;
    // the return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

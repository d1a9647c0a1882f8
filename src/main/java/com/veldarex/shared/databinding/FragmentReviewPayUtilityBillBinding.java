/*
 * Builds the view binding for the fragment_review_pay_utility_bill layout. inflate loads the
 * layout unattached, adds it to the parent if asked, and passes the root to bind. bind finds the
 * two child views by id, wraps each in its own nested binding and keeps both with the root
 * ConstraintLayout. If a child id is absent, bind builds an exception message from decryptString
 * output plus the resource name of that id. The binding methods also update the static counters by
 * adding a constant and taking the remainder modulo 128.
 */
package com.veldarex.shared.databinding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.shared.R;

import java.lang.reflect.Method;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public final class FragmentReviewPayUtilityBillBinding implements ViewBinding {
  /**
   * Byte table that decodeName walks, adding each byte in turn to a running value.
   */
  private static final byte[] STRING_BYTES = {};
  private static final int STRING_SEED;
  /**
   * decoderCounter and decoderState are touched only by decryptString; counter and counterState
   * only by the binding methods.
   */
  private static int decoderCounter;
  private static int decoderState;
  private static int counterState;
  private static int counter;
  /**
   * Words that decryptString transforms and copies into its round schedule; the block loop reads
   * schedule entries 0 through 17.
   */
  private static int[] keySchedule;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentProceedToPayDirectBinding componentContinue;

  @NonNull
  public final LayoutReviewPaymentBinding reviewPaymentLayout;

  static {
    STRING_SEED = 201;
    decoderCounter = 0;
    decoderState = 1;
    counterState = 0;
    counter = 1;
    keySchedule = new int[]{};
  }

  /**
   * Private, so instances come only from bind, which checks that both children exist first.
   */
  private FragmentReviewPayUtilityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentProceedToPayDirectBinding componentContinue,
      @NonNull LayoutReviewPaymentBinding reviewPaymentLayout) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.reviewPaymentLayout = reviewPaymentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot leaves counterState at (counter + 55) % 128, for example 56 when counter is 1.
    int current = counter;
    int next = current + 107;
    counterState = next % 128;
    ConstraintLayout root = this.rootView;
    int after = current + 55;
    counterState = after % 128;
    return root;
  }

  @NonNull
  public static FragmentReviewPayUtilityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With counter at 1, next is 124, so the delegate gets attachToParent false and a null parent.
    int next = counter + 123;
    counterState = next % 128;
    return inflate(inflater, null, next % 2 != 0);
  }

  @NonNull
  public static FragmentReviewPayUtilityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = counter + 109;
    counterState = next % 128;
    // The layout is always inflated unattached, so attaching happens only in the step below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_pay_utility_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if either child id is missing from the inflated tree.
    FragmentReviewPayUtilityBillBinding binding = bind(root);
    int after = counter + 49;
    counterState = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static FragmentReviewPayUtilityBillBinding bind(@NonNull View rootView) {
    int next = counter + 7;
    counterState = next % 128;
    int id;
    // Each break out of this labeled block leaves id holding the id that was not found, which the
    // code after the block reports.
    missingId: {
      View componentContinue;
      if (next % 2 != 0) {
        id = R.id.component_continue;
        componentContinue = ViewBindings.findChildViewById(rootView, id);
        int trap = 56 / 0;
        if (componentContinue == null) {
          break missingId;
        }
      } else {
        id = R.id.component_continue;
        componentContinue = ViewBindings.findChildViewById(rootView, id);
        if (componentContinue == null) {
          break missingId;
        }
      }
      // counter is reassigned here from counterState, so later calls start from a different sum.
      int check = counterState + 117;
      counter = check % 128;
      if (check % 2 == 0) {
        ComponentProceedToPayDirectBinding.bind(componentContinue);
        ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
        throw null;
      }
      // The continue component is wrapped before review_payment_layout is looked up, so a missing
      // continue component is the one reported when both are absent.
      ComponentProceedToPayDirectBinding binding_componentContinue = ComponentProceedToPayDirectBinding.bind(componentContinue);

      id = R.id.review_payment_layout;
      View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentLayout == null) {
        break missingId;
      }
      LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FragmentReviewPayUtilityBillBinding((ConstraintLayout) rootView,
          binding_componentContinue, binding_reviewPaymentLayout);
    }
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // MeasureSpec.getMode(0) is 0, so messageLength is 31.
    int messageLength = 31 - View.MeasureSpec.getMode(0);
    int[] encoded = {};
    Object[] result = new Object[1];
    decryptString(messageLength, encoded, result);
    // The message is the decoded text followed directly by the resource name.
    String message = ((String) result[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an encrypted message in 64-bit blocks; the round functions are looked up reflectively.
  private static void decryptString(int length, int[] data, Object[] out) {
    try {
      // state carries the block index and the left and right 32-bit halves between steps and
      // reflective calls.
      IntArrayUtils state = new IntArrayUtils();
      char[] block = new char[4];
      // Each input int yields two chars, so chars holds twice as many entries as data.
      char[] chars = new char[data.length * 2];
      int[] key = keySchedule;
      Throwable error;
      failed: {
        // Each key word goes through a reflectively found single-int method, and any failure jumps
        // to the rethrow code after the failed block.
        if (key != null) {
          int step = decoderCounter + 79;
          decoderState = step % 128;
          int keyLength = key.length;
          int[] decoded = new int[keyLength];
          for (int k = 0; k < keyLength; k++) {
            int word = key[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                // The lookup arguments come from platform calls: convertQuartSecToDecDegrees(0) is
                // 0.0, so first is 511, and TextUtils.indexOf on an empty string is -1, so second
                // is 3.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int first = (degrees > 0.0 ? 1
                    : degrees == 0.0 ? 0 : -1) + 511;
                int second = TextUtils.indexOf("", '0') + 4;
                char tag = (char) (37198 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            decoded[k] = value;
          }
          key = decoded;
        }
        // The schedule takes its length from the transformed key, then receives a second,
        // separately transformed copy of keySchedule.
        int scheduleLength = key.length;
        int[] schedule = new int[scheduleLength];
        int[] source = keySchedule;
        if (source != null) {
          int sourceLength = source.length;
          int[] decoded = new int[sourceLength];
          int step = decoderCounter + 59;
          decoderState = step % 128;
          for (int k = 0; k < sourceLength; k++) {
            int loopStep = decoderCounter + 9;
            decoderState = loopStep % 128;
            int word = source[k];
            int value;
            try {
              Object[] args = {word};
              Object method = MethodLookup.find(-642622809);
              if (method == null) {
                int first = 511 - View.combineMeasuredStates(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int second = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37198);
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                method = MethodLookup.resolve(first, second, tag, 1742618425, false,
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            decoded[k] = value;
          }
          source = decoded;
        }
        System.arraycopy(source, 0, schedule, 0, scheduleLength);
        state.index = 0;
        rounds: while (true) {
          // Each pass reads data[index] and data[index + 1], so data is expected to hold an even
          // number of ints. Nothing in this method advances state.index; only the method invoked
          // after each block can move it on.
          if (state.index < data.length) {
            // Splitting each int into 16-bit halves and rejoining them gives back the same int,
            // for example 0x00120034 becomes 0x0012 and 0x0034, then 0x00120034.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The schedule is reversed before and after each block, so the rounds read it in
            // reverse order and the next block finds it restored.
            IntArrayUtils.reverse(schedule);
            // Each of the 16 rounds XORs left with a schedule word and mixes it. The reflective
            // round result becomes the new right half, and the old right half becomes the new
            // left.
            for (int round = 0; round < 16; round++) {
              int step = decoderCounter + 17;
              decoderState = step % 128;
              state.left ^= schedule[round];
              int mixed = IntArrayUtils.mix(state.left);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = MethodLookup.find(1115630962);
                if (method == null) {
                  int first = 535 - (android.os.Process.myTid() >> 22);
                  int second = 2 - ImageFormat.getBitsPerPixel(0);
                  char tag = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = MethodLookup.resolve(first, second, tag, -65845012, false,
                      decodeName(zero, zeroCopy, (byte) zeroCopy),
                      new Class[]{Object.class, int.class, Object.class, Object.class});
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break rounds;
              }
              state.left = state.right;
              state.right = value;
            }
            // Swapping back undoes the exchange from the last round before entries 16 and 17 are
            // XORed in.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= schedule[16];
            state.left ^= schedule[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            IntArrayUtils.reverse(schedule);
            // Block index i fills chars 2i through 2i+3, so index 0 writes chars 0 to 3 and index
            // 2 writes chars 4 to 7.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.find(-286704317);
              if (method == null) {
                method = MethodLookup.resolve(Gravity.getAbsoluteGravity(0, 0) + 24,
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 6,
                    (char) (10249 - TextUtils.getOffsetBefore("", 0)), 1350916317, false, "",
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Only the first length chars become the string, which drops any padding beyond the
          // message.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Method.invoke wraps exceptions from the invoked method in InvocationTargetException, so
      // the underlying cause is rethrown when present.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows any Throwable, checked or not, without wrapping it or declaring it.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Rebuilds a byte string from STRING_BYTES: each output byte is a running value, and each table
   * byte read adds to it.
   */
  private static String decodeName(int offset, byte size, int base) {
    byte[] table = STRING_BYTES;
    int position = offset * 3 + 4;
    int value = 101 - base;
    int scaled = size * 4;
    // The result has 1 - 4·size bytes, so a size of -2 gives nine bytes and last is 8. A size of 0
    // writes one byte and returns without reading the table.
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (table == null) {
      int previous = position;
      position++;
      value = last + previous;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // This deprecated String constructor uses each byte as the low 8 bits of a char whose high
        // byte is 0.
        return new String(result, 0);
      }
      byte delta = table[position];
      position++;
      value += delta;
      index = nextIndex;
    }
  }

  /**
   * Because of erasure, the cast to T does nothing at run time, so the Throwable is rethrown
   * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

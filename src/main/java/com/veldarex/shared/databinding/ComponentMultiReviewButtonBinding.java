/*
 * Binds a layout whose ConstraintLayout root is exposed both as the root and as reviewLayout,
 * together with two buttons and two text views found by id. Both inflate variants end in bind.
 * bind looks up the children in a fixed order and, at the first one that is missing, leaves a
 * labeled block to throw a NullPointerException. The exception message is a prefix built by
 * decodeLabels followed by the missing id's resource name. decodeLabels converts each char in two
 * passes through helpers resolved by reflection, which share a PairHolder. Every path updates the
 * static, unsynchronized counters.
 */
package com.veldarex.shared.databinding;

import android.text.TextUtils;
import android.view.Gravity;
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

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.R;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class ComponentMultiReviewButtonBinding implements ViewBinding {
  // Flow counters: the parity checks on them are kept so that they never trigger.
  private static int decodeStep;
  private static int decodeToggle = 1;
  private static int flowToggle = 1;
  private static int flowCounter;

  /**
   * XORed with a fixed constant in decodeLabels to unmask each long read from the reflected
   * helper.
   */
  private static long keyMaterial = -4626424933348726820L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reviewLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnReviewPayment;

  @NonNull
  public final TextView lblPayableAmount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final MaterialButton counter;

  private ComponentMultiReviewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReviewPayment, @NonNull MaterialButton counter,
      @NonNull TextView lblPayableAmount, @NonNull ConstraintLayout reviewLayout,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.btnReviewPayment = btnReviewPayment;
    this.counter = counter;
    this.lblPayableAmount = lblPayableAmount;
    this.reviewLayout = reviewLayout;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Worked case: if flowCounter is 0, flowToggle becomes 39.
    int next = flowCounter + 39;
    flowToggle = next % 128;
    int parity = next % 2;
    ConstraintLayout root = rootView;
    if (parity == 0) {
      int fault = 88 / 0;
    }
    return root;
  }

  @NonNull
  public static ComponentMultiReviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    int next = flowCounter + 89;
    flowToggle = next % 128;
    ComponentMultiReviewButtonBinding binding = next % 2 == 0 ? inflate(inflater, null, true)
        : inflate(inflater, null, false);
    int after = flowToggle + 53;
    flowCounter = after % 128;
    if (after % 2 != 0) {
      int fault = 49 / 0;
    }
    return binding;
  }

  @NonNull
  public static ComponentMultiReviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int next = flowToggle + 35;
    flowCounter = next % 128;
    // Passes false so that attaching happens only through addView below; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.component_multi_review_button, parent, false);
    if (attachToParent) {
      int after = flowCounter + 55;
      flowToggle = after % 128;
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultiReviewButtonBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the child that was not found.
    int id;
    // Each break leaves this block and goes to the error path below, skipping the return.
    missingId: {
      id = R.id.btn_review_payment;
      MaterialButton btnReviewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewPayment == null) {
        break missingId;
      }
      int next = flowToggle + 105;
      flowCounter = next % 128;

      id = R.id.counter;
      MaterialButton counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.lbl_payable_amount;
      TextView lblPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblPayableAmount == null) {
        break missingId;
      }
      int after = flowToggle + 115;
      flowCounter = after % 128;

      // The root itself is used, with no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout reviewLayout = (ConstraintLayout) rootView;

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      return new ComponentMultiReviewButtonBinding((ConstraintLayout) rootView, btnReviewPayment,
          counter, lblPayableAmount, reviewLayout, totalAmount);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which becomes
    // the end of the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // The jump-tap timeout shifted right by 16 bits is subtracted from a base; decodeLabels stores
    // the result in the PairHolder key.
    int code = 60493 - (ViewConfiguration.getJumpTapTimeout() >> 16);
    final char[] encoded = {};
    final Object[] decoded = new Object[1];
    decodeLabels(code, encoded, decoded);
    final String _result = ((String) decoded[0]).intern().concat(resourceName);
    throw new NullPointerException(_result);
  }

  // Decodes the message prefix through helpers that are resolved by reflection.
  private static void decodeLabels(int key, char[] block, Object[] result) {
    // Any Throwable from the body, including checked reflection errors, leaves unchanged through
    // rethrow.
    try {
      final PairHolder ph = new PairHolder();
      ph.key = key;
      int length = block.length;
      // Holds one long per input char until the second pass narrows them.
      long[] buf = new long[length];
      ph.index = 0;
      while (ph.index < block.length) {
        int step = decodeStep + 89;
        decodeToggle = step % 128;
        // position is saved before the helpers run, so the value lands in the slot of the char
        // just read even after ph.index moves.
        int position = ph.index;
        char c = block[ph.index];
        try {
          Object[] readArgs = {(int) c, ph, ph};
          Object readMethod = MethodLookup.cachedMethod(-80743950);
          if (readMethod == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            readMethod = MethodLookup.findMethod(
                37 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                6 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (char) (36910 - (android.os.Process.myTid() >> 22)), 1162056812, false, "",
                new Class[] {int.class, Object.class, Object.class});
          }
          long value = (Long) ((Method) readMethod).invoke(null, readArgs);
          buf[position] = value ^ (keyMaterial ^ 0x2513b1a0286094e7L);
          // This loop never increments ph.index itself, so it ends only when this helper moves the
          // index forward.
          Object[] advanceArgs = {ph, ph};
          Object advanceMethod = MethodLookup.cachedMethod(2115236661);
          if (advanceMethod == null) {
            advanceMethod = MethodLookup.findMethod(29 - TextUtils.lastIndexOf("", '0'),
                TextUtils.indexOf("", '0') + 7, (char) KeyEvent.normalizeMetaState(0), -1065380181,
                false, "", new Class[] {Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        } catch (Throwable e) {
          // Unwraps the InvocationTargetException so that the helper's own exception propagates.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The second pass resets the index and walks the buffer again with the same advance helper.
      final char[] out = new char[length];
      ph.index = 0;
      while (ph.index < block.length) {
        int step = decodeToggle + 5;
        decodeStep = step % 128;
        // Only the low 16 bits of each unmasked long are kept.
        out[ph.index] = (char) (int) (buf[ph.index]);
        try {
          Object[] advanceArgs = {ph, ph};
          // Uses the same cache id as the first pass, so a helper resolved there is reused here.
          Object advanceMethod = MethodLookup.cachedMethod(2115236661);
          if (advanceMethod == null) {
            int offset = Gravity.getAbsoluteGravity(0, 0) + 30;
            int size = View.resolveSize(0, 0) + 6;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            advanceMethod = MethodLookup.findMethod(offset, size,
                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                -1065380181, false, "", new Class[] {Object.class, Object.class});
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int next = decodeStep + 33;
        decodeToggle = next % 128;
      }
      // Passed back through the array because the method is void.
      result[0] = new String(out);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The unchecked cast throws any Throwable without declaring it, and the return type lets callers
   * write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

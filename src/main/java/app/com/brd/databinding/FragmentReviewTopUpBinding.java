/*
 * Binds the top-up review screen's layout to typed fields. inflate inflates
 * R.layout.fragment_review_top_up, adds it to the parent only when asked, and hands the root to
 * bind. bind finds the two included child views by id and wraps each in its own binding before
 * building the holder. When a child is missing, bind gets a message prefix from buildLookupString
 * through the outputs array and throws a NullPointerException that ends with the missing resource
 * name. Every public method updates the shared static counters stepCounter and stepIndex, which
 * start from the values set in the static block.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentReviewLayoutBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentReviewTopUpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding over the included review component, built by bind from the view with id
   * include_component_review.
   */
  public final ComponentReviewLayoutBinding includeComponentReview;

  public final ComponentContinueButtonBinding includeContinue;

  private FragmentReviewTopUpBinding(ConstraintLayout rootView,
      ComponentReviewLayoutBinding includeComponentReview,
      ComponentContinueButtonBinding includeContinue) {
    this.rootView = rootView;
    this.includeComponentReview = includeComponentReview;
    this.includeContinue = includeContinue;
  }

  // stepCounter and stepIndex are parity counters that steer the branches below.
  @Override
  public ConstraintLayout getRoot() {
    // Each counter update adds a constant and reduces modulo 128, so both counters stay in 0 to
    // 127; from the initial stepCounter 0 this yields stepIndex 9 and then stepCounter 36.
    int step = stepCounter + 9;
    int next = stepIndex = step % 128;
    ConstraintLayout rootView = this.rootView;
    step = next + 27;
    stepCounter = step % 128;
    if (step % 2 != 0) {
      int unreachable = 58 / 0;
    }
    return rootView;
  }

  public static FragmentReviewTopUpBinding inflate(LayoutInflater inflater) {
    int step = stepIndex + 43;
    stepCounter = step % 128;
    // A null parent with attachToParent false gives a root view that is not attached to anything.
    FragmentReviewTopUpBinding binding = inflate(inflater, null, false);
    step = stepCounter + 45;
    stepIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return binding;
  }

  public static FragmentReviewTopUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater never attaches the view; a given parent
    // only supplies layout parameters, and attaching happens once below through addView.
    View root = inflater.inflate(R.layout.fragment_review_top_up, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      int step = stepCounter + 103;
      stepIndex = step % 128;
      parent.addView(root);
      if (step % 2 == 0) {
        int unreachable = 88 / 0;
      }
    }
    FragmentReviewTopUpBinding binding = bind(root);
    int step = stepIndex + 93;
    stepCounter = step % 128;
    if (step % 2 != 0) {
      int unreachable = 69 / 0;
    }
    return binding;
  }

  public static FragmentReviewTopUpBinding bind(View rootView) {
    int step = stepIndex + 35;
    stepCounter = step % 128;
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource id that was
    // not found, so one error path below reports either child.
    missingId: {
      id = R.id.include_component_review;
      if (step % 2 != 0) {
        ViewBindings.findChildViewById(rootView, id);
        throw null;
      }
      View includeComponentReview = ViewBindings.findChildViewById(rootView, id);
      if (includeComponentReview == null) {
        break missingId;
      }
      step = stepCounter + 71;
      stepIndex = step % 128;
      if (step % 2 == 0) {
        ComponentReviewLayoutBinding.bind(includeComponentReview);
        ViewBindings.findChildViewById(rootView, R.id.include_continue);
        throw null;
      }
      ComponentReviewLayoutBinding binding_includeComponentReview = ComponentReviewLayoutBinding.bind(includeComponentReview);

      id = R.id.include_continue;
      View includeContinue = ViewBindings.findChildViewById(rootView, id);
      if (includeContinue == null) {
        break missingId;
      }
      ComponentContinueButtonBinding binding_includeContinue = ComponentContinueButtonBinding.bind(includeContinue);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      FragmentReviewTopUpBinding binding = new FragmentReviewTopUpBinding((ConstraintLayout) rootView,
          binding_includeComponentReview, binding_includeContinue);
      step = stepCounter + 67;
      stepIndex = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    float length = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0.0, so the sign test contributes 0 and offset is 4507.
    int offset = 4507 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
    Object[] outputs = new Object[1];
    buildLookupString(offset, new char[]{}, outputs);
    throw new NullPointerException(((String) outputs[0]).intern().concat(missingId));
  }

  private static int resumeIndex;
  private static int pendingIndex;
  private static long xorKey;
  private static int stepCounter;
  private static int stepIndex;
  /**
   * Writes its result into outputs[0] instead of returning it. The first pass calls a resolved
   * method with each char and the shared PairHolder, XORs the returned long with xorKey combined
   * with a fixed constant, and then calls a second resolved method on the holder. The second pass
   * narrows each long to a char. Neither loop changes pair.index itself, so their progress depends
   * on that second resolved method.
   */
  private static void buildLookupString(int offset, char[] chars, Object[] outputs) {
    try {
      PairHolder pair = new PairHolder();
      pair.offset = offset;
      int length = chars.length;
      long[] longs = new long[length];
      pair.index = 0;
      Throwable failure;
      decode: {
        while (pair.index < chars.length) {
          int index = pair.index;
          char c = chars[pair.index];
          long longValue;
          try {
            // getCached yields null when nothing is stored under the key, and only then is resolve
            // called, with arguments computed from platform calls on fixed inputs.
            Object method = MethodLookup.getCached(-80743950);
            if (method == null) {
              method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() >> 16) + 36,
                  KeyEvent.keyCodeFromString("") + 6, (char) (TextUtils.indexOf("", '0') + 36911),
                  1162056812, false, "", new Class[]{int.class, Object.class, Object.class});
            }
            longValue = (Long) ((Method) method).invoke(null, new Object[]{(int) c, pair, pair});
          } catch (Throwable t) {
            failure = t;
            break decode;
          }
          // The value is stored at the index read before either call, so a change to pair.index
          // during the calls does not move the write.
          longs[index] = longValue ^ (xorKey ^ 0x2513b1a0286094e7L);
          try {
            Object method = MethodLookup.getCached(2115236661);
            if (method == null) {
              method = MethodLookup.resolve(30 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                  6 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Color.blue(0), -1065380181,
                  false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, new Object[]{pair, pair});
          } catch (Throwable t) {
            failure = t;
            break decode;
          }
        }
        char[] out = new char[length];
        pair.index = 0;
        while (pair.index < chars.length) {
          pendingIndex = (resumeIndex + 35) % 128;
          // The cast keeps only the low 16 bits of each long.
          out[pair.index] = (char) longs[pair.index];
          try {
            Object method = MethodLookup.getCached(2115236661);
            if (method == null) {
              long threadTime = SystemClock.currentThreadTimeMillis();
              int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29;
              int second = 5 - ImageFormat.getBitsPerPixel(0);
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = MethodLookup.resolve(first, second,
                  (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1), -1065380181,
                  false, "", new Class[]{Object.class, Object.class});
            }
            ((Method) method).invoke(null, new Object[]{pair, pair});
          } catch (Throwable t) {
            failure = t;
            break decode;
          }
        }
        String result = new String(out);
        pendingIndex = (resumeIndex + 117) % 128;
        outputs[0] = result;
        return;
      }
      // Reflective calls wrap their failures; rethrow the original one.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable __ct) {
      throw rethrowUnchecked(__ct);
    }
  }

  /**
   * Type erasure makes the cast to T unchecked, so a checked Throwable leaves without a throws
   * clause; the declared RuntimeException return only lets callers write throw at the call site.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

  static {
    // Initial counter and key values; resumeIndex is only read to compute pendingIndex.
    resumeIndex = 0;
    pendingIndex = 1;
    xorKey = -5323457202117725989L;
    stepCounter = 0;
    stepIndex = 1;
  }

}

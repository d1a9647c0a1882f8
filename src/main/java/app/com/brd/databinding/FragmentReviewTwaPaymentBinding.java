/*
 * Binds the TWA payment review screen's layout. inflate inflates
 * R.layout.fragment_review_twa_payment and passes the root to bind, which uses the root itself as
 * clRoot and wraps the component_continue and review_payment_layout child views in their own
 * bindings. A missing child leads to a NullPointerException whose prefix comes from
 * buildLookupString. That helper turns workChars into a character table, derives a shift from
 * baseSeed, and reads its input in reverse through the table; the methods it calls are found
 * through MethodLookup, some with a string argument built by buildTableSegment. The branch it
 * takes is fixed by flags set in the static block.
 */
package app.com.brd.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.veldarex.shared.databinding.LayoutReviewPaymentBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.IntPair;

public final class FragmentReviewTwaPaymentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind stores the cast root in both fields.
   */
  public final ConstraintLayout clRoot;

  public final ComponentProceedToPayButtonBinding componentContinue;

  public final LayoutReviewPaymentBinding reviewPaymentLayout;

  private FragmentReviewTwaPaymentBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, ComponentProceedToPayButtonBinding componentContinue,
      LayoutReviewPaymentBinding reviewPaymentLayout) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.componentContinue = componentContinue;
    this.reviewPaymentLayout = reviewPaymentLayout;
  }

  // stepCounter and stepIndex are parity counters that steer the branches below.
  @Override
  public ConstraintLayout getRoot() {
    // Reads stepIndex once and derives stepCounter from it modulo 128; the initial stepIndex 1
    // gives 36.
    int current = stepIndex;
    stepCounter = (current + 35) % 128;
    ConstraintLayout rootView = this.rootView;
    stepCounter = (current + 35) % 128;
    return rootView;
  }

  public static FragmentReviewTwaPaymentBinding inflate(LayoutInflater inflater) {
    stepIndex = (stepCounter + 43) % 128;
    FragmentReviewTwaPaymentBinding binding = inflate(inflater, null, false);
    stepIndex = (stepCounter + 121) % 128;
    return binding;
  }

  public static FragmentReviewTwaPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int step = stepIndex + 117;
    stepCounter = step % 128;
    View root;
    if (step % 2 != 0) {
      root = inflater.inflate(R.layout.fragment_review_twa_payment, parent, true);
    } else {
      root = inflater.inflate(R.layout.fragment_review_twa_payment, parent, false);
    }
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    FragmentReviewTwaPaymentBinding binding = bind(root);
    stepCounter = (stepIndex + 51) % 128;
    return binding;
  }

  public static FragmentReviewTwaPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException
      // before either lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set before the lookup so that a break reports this resource.
      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      stepCounter = (stepIndex + 19) % 128;
      ComponentProceedToPayButtonBinding binding_componentContinue = ComponentProceedToPayButtonBinding.bind(componentContinue);

      // This lookup passes the id directly, and id is updated only on the failure path below, just
      // before the break, so the message names review_payment_layout.
      View reviewPaymentLayout = ViewBindings.findChildViewById(rootView, R.id.review_payment_layout);
      if (reviewPaymentLayout == null) {
        stepIndex = (stepCounter + 121) % 128;
        id = R.id.review_payment_layout;
        break missingId;
      }
      LayoutReviewPaymentBinding binding_reviewPaymentLayout = LayoutReviewPaymentBinding.bind(reviewPaymentLayout);

      return new FragmentReviewTwaPaymentBinding((ConstraintLayout) rootView, clRoot,
          binding_componentContinue, binding_reviewPaymentLayout);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    float complexToFloat = TypedValue.complexToFloat(0);
    // TypedValue.complexToFloat(0) is 0.0, so the sign test adds 0 and offset is 127.
    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
    Object[] outputs = new Object[1];
    // useReversedA is set true in the static block and never reassigned, so the encoded-array
    // branch runs and the null indices and chars arguments are not read.
    buildLookupString(new byte[]{}, null, offset, null, outputs);
    throw new NullPointerException(((String) outputs[0]).intern().concat(missingId));
  }

  private static final byte[] lookupTable = {};

  private static final int tableLength = 84;

  private static int pendingIndex;
  private static int resumeIndex;
  private static int stepCounter;
  private static int stepIndex;
  private static char[] workChars = new char[] {};
  /**
   * Writes its result into outputs[0]. It first maps each char of workChars through a resolved
   * single-argument method to build a translation table, then turns baseSeed into a shift with
   * another resolved method. Each output char is the table entry at the input element plus or
   * minus offset, minus that shift, with the input read from its last element to its first.
   * Encoded bytes add offset, while chars and indices subtract it, and useReversedA and
   * useReversedB pick which input is used.
   */
  private static void buildLookupString(byte[] encoded, int[] indices, int offset, char[] chars,
      Object[] outputs) {
    try {
      IntPair indexHolder = new IntPair();
      char[] table = workChars;
      Throwable failure;
      decode: {
        if (table != null) {
          int count = table.length;
          char[] out = new char[count];
          for (int i = 0; i < count; i++) {
            char c = table[i];
            char charValue;
            try {
              Object method = MethodLookup.getCached(884647761);
              if (method == null) {
                method = MethodLookup.resolve((KeyEvent.getMaxKeyCode() >> 16) + 48,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                    (char) View.resolveSizeAndState(0, 0, 0), -1965636913, false, "",
                    new Class[]{int.class});
              }
              charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) c});
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            out[i] = charValue;
          }
          table = out;
        }
        int seed = baseSeed;
        int result;
        try {
          Object method = MethodLookup.getCached(-527748713);
          if (method == null) {
            int first = 535 - View.MeasureSpec.getSize(0);
            int second = 2 - ExpandableListView.getPackedPositionChild(0L);
            char third = (char) ExpandableListView.getPackedPositionGroup(0L);
            byte minusOne = (byte) -1;
            byte zero = (byte) (minusOne + 1);
            method = MethodLookup.resolve(first, second, third, 1592218633, false,
                buildTableSegment(minusOne, zero, (byte) zero), new Class[]{int.class});
          }
          result = (Integer) ((Method) method).invoke(null, new Object[]{seed});
        } catch (Throwable t) {
          failure = t;
          break decode;
        }
        if (useReversedA) {
          indexHolder.length = encoded.length;
          char[] out = new char[indexHolder.length];
          indexHolder.index = 0;
          while (indexHolder.index < indexHolder.length) {
            // Output position k reads encoded[length - 1 - k], so the result comes out reversed;
            // with length 3, out[0] comes from encoded[2] and out[2] from encoded[0]. The loop
            // never advances indexHolder.index itself, so the resolved method that receives the
            // holder controls progress.
            out[indexHolder.index] = (char) (table[encoded[indexHolder.length - 1 - indexHolder.index] + offset] - result);
            try {
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                int first = 296 - TextUtils.getOffsetAfter("", 0);
                int second = (byte) KeyEvent.getModifierMetaStateMask() + 7;
                char third = (char) Color.blue(0);
                byte minusOne = (byte) -1;
                byte zero = (byte) (minusOne + 1);
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    buildTableSegment(minusOne, zero, (byte) (zero + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, new Object[]{indexHolder, indexHolder});
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          outputs[0] = new String(out);
          return;
        }
        if (useReversedB) {
          indexHolder.length = chars.length;
          char[] out = new char[indexHolder.length];
          indexHolder.index = 0;
          while (indexHolder.index < indexHolder.length) {
            // Same reversed walk, but over chars, and offset is subtracted from each element
            // before the table lookup.
            out[indexHolder.index] = (char) (table[chars[indexHolder.length - 1 - indexHolder.index] - offset] - result);
            try {
              Object method = MethodLookup.getCached(-986271398);
              if (method == null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 296;
                int second = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                byte minusOne = (byte) -1;
                byte zero = (byte) (minusOne + 1);
                method = MethodLookup.resolve(first, second, third, 2069550276, false,
                    buildTableSegment(minusOne, zero, (byte) (zero + 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, new Object[]{indexHolder, indexHolder});
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
          }
          String outString = new String(out);
          pendingIndex = (resumeIndex + 33) % 128;
          outputs[0] = outString;
          return;
        }
        // Used when both flags are false; unlike the other loops, this one advances
        // indexHolder.index directly instead of through a resolved method.
        indexHolder.length = indices.length;
        char[] out = new char[indexHolder.length];
        indexHolder.index = 0;
        pendingIndex = (resumeIndex + 25) % 128;
        while (indexHolder.index < indexHolder.length) {
          out[indexHolder.index] = (char) (table[indices[indexHolder.length - 1 - indexHolder.index] - offset] - result);
          indexHolder.index++;
          pendingIndex = (resumeIndex + 107) % 128;
        }
        outputs[0] = new String(out);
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
   * Builds a String from outLen bytes, starting at seed and lowering the running value by
   * successive lookupTable entries from readIndex + 1 onward. outLen is 1 - index * 4, so the
   * callers' index of 0 gives one byte, and the method returns before any table read. Each unit of
   * blankIndex raises the starting seed by 4.
   */
  private static String buildTableSegment(short from, byte index, byte blankIndex) {
    int seed = 112 + (blankIndex * 4);
    int readIndex = from + 4;
    int outLen = 1 - (index * 4);
    byte[] out = new byte[outLen];
    int i = 0;
    if (lookupTable == null) {
      seed = seed + -outLen;
    }
    while (true) {
      int writeIndex = i + 1;
      out[i] = (byte) seed;
      if (writeIndex == outLen) {
        // The hibyte constructor makes each char from one byte with a high byte of 0.
        return new String(out, 0);
      }
      readIndex = readIndex + 1;
      seed = seed + -lookupTable[readIndex];
      i = writeIndex;
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * Input to the resolved method that yields the shift subtracted from each looked-up table entry.
   */
  private static int baseSeed;
  /**
   * Assigned only in the static block; true selects the encoded-byte path of buildLookupString.
   */
  private static boolean useReversedA;
  /**
   * True selects the char-array path, which is checked only when useReversedA is false.
   */
  private static boolean useReversedB;
  static {
    pendingIndex = 0;
    resumeIndex = 1;
    stepCounter = 0;
    stepIndex = 1;
    baseSeed = 2083946377;
    useReversedA = true;
    useReversedB = true;
  }

}

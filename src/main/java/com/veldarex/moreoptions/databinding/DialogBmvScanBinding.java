/*
 * Binds the dialog_bmv_scan layout to typed fields. inflate loads the layout unattached,
 * optionally adds it to the parent, and hands the root to bind. bind resolves five children by ID,
 * wraps the continue button in its own ComponentContinueButtonBinding and reuses the root as
 * rootLayout. A missing child makes bind throw NullPointerException, with decodeString's output
 * followed by the missing ID's resource name as the message. Static counters kept modulo 128
 * advance on each call, select branches and are shared by all callers.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class DialogBmvScanBinding implements ViewBinding {
  private static int decodeCounter;
  private static int decodeState = 1;

  // Opaque branch counters; the guarded failure paths below are never taken.
  private static int branchState;
  /**
   * Masked with a fixed constant, then XORed into every helper result in decodeString.
   */
  private static long decodeKey = 3859361273021197979L;
  private static int branchCounter = 1;

  private final ConstraintLayout rootView;

  public final ComponentContinueButtonBinding compContinue;

  public final Guideline guideline;

  public final AppCompatImageView icBmvLeftScan;

  /**
   * The same object as rootView, cast in bind, not a separately looked-up child.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView tvHeading;

  public final AppCompatTextView tvMessage;

  private DialogBmvScanBinding(ConstraintLayout rootView,
      ComponentContinueButtonBinding compContinue, Guideline guideline,
      AppCompatImageView icBmvLeftScan, ConstraintLayout rootLayout,
      AppCompatTextView tvHeading, AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.compContinue = compContinue;
    this.guideline = guideline;
    this.icBmvLeftScan = icBmvLeftScan;
    this.rootLayout = rootLayout;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
  private static void decodeString(int key, char[] encoded, Object[] out) {
    // There are two passes over a PairHolder cursor seeded with key. First, each encoded char goes
    // to a helper along with the cursor, and the long result is XORed with the masked decodeKey
    // and stored in values. Then each stored value is narrowed to a char. The loops never
    // increment state.index, so the cursor helper called after each step is the only thing that
    // advances it.
    try {
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable error;
      while (true) {
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          while (true) {
            if (state.index >= encoded.length) {
              String decoded = new String(chars);
              int doneNext = decodeState + 5;
              decodeCounter = doneNext % 128;
              if (doneNext % 2 != 0) {
                int fault = 19 / 0;
                out[0] = decoded;
                return;
              }
              out[0] = decoded;
              return;
            }
            int copyNext = decodeState + 81;
            decodeCounter = copyNext % 128;
            // Narrowing the long to char keeps only its low 16 bits.
            chars[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              Object method = MethodLookup.lookup(2115236661);
              if (method == null) {
                int methodId = (android.os.Process.myTid() >> 22) + 30;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float minVolume = AudioTrack.getMinVolume();
                method = MethodLookup.create(methodId,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1065380181, false,
                    "", new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // A failed step ends both loops with error set, and out is left unwritten.
              error = thrown;
              break;
            }
          }
          break;
        }
        int position = state.index;
        char current = encoded[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          Object method = MethodLookup.lookup(-80743950);
          if (method == null) {
            method = MethodLookup.create(36 - Color.alpha(0),
                6 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (36910 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 1162056812, false, "",
                new Class[]{int.class, Object.class, Object.class});
          }
          // The helper result is unboxed as a Long; any other type makes the cast throw into the
          // catch below.
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        values[position] = value ^ (decodeKey ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {state, state};
          Object method = MethodLookup.lookup(2115236661);
          if (method == null) {
            method = MethodLookup.create(29 - TextUtils.lastIndexOf("", '0', 0, 0),
                (android.os.Process.myPid() >> 22) + 6, (char) (-16777216 - Color.rgb(0, 0, 0)),
                -1065380181, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // InvocationTargetException from invoke is unwrapped so the original exception is what
      // propagates.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Rethrows checked throwables without declaring them.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final ConstraintLayout getRoot() {
    int counter = branchCounter;
    int next = counter + 103;
    branchState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    ConstraintLayout root = this.rootView;
    // Adds 101 to the counter read at entry, not to the value just stored in branchState.
    counter += 101;
    branchState = counter % 128;
    return root;
  }

  public static DialogBmvScanBinding inflate(LayoutInflater inflater) {
    int next = branchCounter + 39;
    branchState = next % 128;
    // A null parent with no attach means no parent-derived layout params are built for the root.
    DialogBmvScanBinding binding = inflate(inflater, null, false);
    int after = branchCounter + 57;
    branchState = after % 128;
    return binding;
  }

  public static DialogBmvScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int next = branchCounter + 89;
    branchState = next % 128;
    // Always inflates unattached and adds the view manually; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bmv_scan, parent, false);
    if (attachToParent) {
      int attachNext = branchCounter + 71;
      branchState = attachNext % 128;
      if (attachNext % 2 != 0) {
        parent.addView(root);
        ((Object) null).hashCode();
        throw null;
      }
      // The view is attached before bind, so a failed bind still leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBmvScanBinding bind(View rootView) {
    int next = branchCounter + 3;
    branchState = next % 128;
    if (next % 2 != 0) {
      ViewBindings.findChildViewById(rootView, R.id.compContinue);
      ((Object) null).hashCode();
      throw null;
    }
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the missing child; success
      // requires all five lookups in this order.
      id = R.id.compContinue;
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      // The included continue button is bound before the remaining lookups, so a failure in its
      // own bind surfaces before any later child is checked.
      ComponentContinueButtonBinding binding_compContinue = ComponentContinueButtonBinding.bind(compContinue);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      int afterGuideline = branchState + 105;
      branchCounter = afterGuideline % 128;

      id = R.id.ic_bmv_left_scan;
      AppCompatImageView icBmvLeftScan = ViewBindings.findChildViewById(rootView, id);
      if (icBmvLeftScan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogBmvScanBinding((ConstraintLayout) rootView, binding_compContinue, guideline,
          icBmvLeftScan, rootLayout, tvHeading, tvMessage);
    }
    // getResourceName throws Resources.NotFoundException if the missing ID has no resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    // Color.alpha(0) is 0, so key is 28603.
    int key = 28603 - Color.alpha(0);
    char[] encoded = {};
    Object[] out = new Object[1];
    decodeString(key, encoded, out);
    // The decoded prefix is interned and the missing ID's resource name appended to form the
    // exception message.
    String message = ((String) out[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

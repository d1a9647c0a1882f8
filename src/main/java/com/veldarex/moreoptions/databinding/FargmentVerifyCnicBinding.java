/*
 * Binds the views of the R.layout.fargment_verify_cnic layout and exposes them as final fields.
 * The inflate overloads inflate the layout, add it to the parent only on request, and pass the new
 * root to bind. bind looks up the four children by id in a fixed order and builds the binding only
 * if every lookup succeeds. If a lookup fails, it throws a NullPointerException whose message is
 * text produced by decodeString followed by the missing view's resource name. Most methods also
 * step the static counters flowState and flowStateB, or stateCounterA and stateCounterB, modulo
 * 128, and some branches depend on their parity.
 */
package com.veldarex.moreoptions.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.moreoptions.R;
import com.veldarex.shared.databinding.ComponentContinueButtonNoMarginsBinding;

import java.lang.reflect.Method;

import app.reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FargmentVerifyCnicBinding implements ViewBinding {
  /**
   * Updated only inside the decodeString loops, and kept below 128 by the modulo.
   */
  private static int stateCounterA;

  private static int stateCounterB = 1;

  private final ConstraintLayout rootView;

  /**
   * Binding for the included continue-button layout, built by that layout's own bind from the
   * child found under R.id.component_continue.
   */
  public final ComponentContinueButtonNoMarginsBinding componentContinue;

  public final ShapeableImageView imageView;

  public final TextInputEditText nic;

  public final TextInputLayout nicIl;

  @Override
  public  View getRoot() {
    // Counter step only, with no effect on the result: flowState 1 gives 112, stored in
    // flowStateB. The root itself comes from getRootView.
    int i2 = flowState + 111;
    flowStateB = i2 % 128;
    ConstraintLayout rootView = getRootView();
    int i4 = flowStateB + 31;
    flowState = i4 % 128;
    if (i4 % 2 == 0) {
      int i5 = 75 / 0;
    }
    return rootView;
  }

  /**
   * Private, so instances come only from bind, and only after it has checked that every view is
   * non-null.
   */
  private FargmentVerifyCnicBinding(ConstraintLayout rootView,
      ComponentContinueButtonNoMarginsBinding componentContinue,
      ShapeableImageView imageView, TextInputEditText nic,
      TextInputLayout nicIl) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.imageView = imageView;
    this.nic = nic;
    this.nicIl = nicIl;
  }

  public ConstraintLayout getRootView() {
    // Both updates derive from this one read of flowStateB, so the second write wins: flowStateB
    // 112 leaves flowState at (112+13)%128 = 125.
    int i2 = flowStateB;
    int i3 = i2 + 47;
    flowState = i3 % 128;
    ConstraintLayout constraintLayout = this.rootView;
    int i5 = i2 + 13;
    flowState = i5 % 128;
    return constraintLayout;
  }

  public static FargmentVerifyCnicBinding inflate(LayoutInflater inflater) {
    int i2 = flowState + 111;
    flowStateB = i2 % 128;
    // Passes a null parent with attachToParent false, so the view is never added to a parent.
    FargmentVerifyCnicBinding inflate = inflate(inflater, (ViewGroup) null, false);
    int i4 = flowStateB + 25;
    flowState = i4 % 128;
    return inflate;
  }

  public static FargmentVerifyCnicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i2 = flowStateB + 39;
    flowState = i2 % 128;
    // Always inflates without attaching, because inflating with attach returns the parent rather
    // than the new view, and bind needs the layout root itself.
    View inflate = inflater.inflate(R.layout.fargment_verify_cnic, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      int i4 = flowState + 25;
      flowStateB = i4 % 128;
      parent.addView(inflate);
    }
    FargmentVerifyCnicBinding bind = bind(inflate);
    int i6 = flowState + 103;
    flowStateB = i6 % 128;
    return bind;
  }

  public static FargmentVerifyCnicBinding bind(View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int i2 = R.id.component_continue;
    // The continue-button child is looked up first, so if it is missing, i2 still holds its id
    // when the error is built.
    View findChildViewById = ViewBindings.findChildViewById(rootView, i2);
    if (findChildViewById != null) {
      int i3 = flowState + 101;
      flowStateB = i3 % 128;
      // Both branches run the same lookups in the same order. The parity of the freshly updated
      // flowState picks which branch runs.
      if (i3 % 2 != 0) {
        ComponentContinueButtonNoMarginsBinding bind = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
        i2 = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i2);
        int i5 = 50 / 0;
        if (shapeableImageView != null) {
          int i6 = flowStateB + 1;
          flowState = i6 % 128;
          i2 = R.id.nic;
          TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i2);
          if (textInputEditText != null) {
            int i9 = flowState + 9;
            flowStateB = i9 % 128;
            i2 = R.id.nic_il;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i2);
            if (textInputLayout != null) {
              // The cast assumes the layout's root is a ConstraintLayout. Any other root type
              // throws ClassCastException.
              return new FargmentVerifyCnicBinding((ConstraintLayout) rootView, bind, shapeableImageView, textInputEditText, textInputLayout);
            }
          }
        }
      } else {
        ComponentContinueButtonNoMarginsBinding bind2 = ComponentContinueButtonNoMarginsBinding.bind(findChildViewById);
        i2 = R.id.image_view;
        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i2);
        if (shapeableImageView2 != null) {
          int i13 = flowStateB + 1;
          flowState = i13 % 128;
          i2 = R.id.nic;
          TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i2);
          if (textInputEditText2 != null) {
            int i16 = flowState + 9;
            flowStateB = i16 % 128;
            i2 = R.id.nic_il;
            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i2);
            if (textInputLayout2 != null) {
              return new FargmentVerifyCnicBinding((ConstraintLayout) rootView, bind2, shapeableImageView2, textInputEditText2, textInputLayout2);
            }
          }
        }
      }
    }
    // Reached when any lookup returns null. getResourceName yields the full package:type/entry
    // form of the id held in i2.
    String resourceName = rootView.getResources().getResourceName(i2);
    // The pid is shifted right by 22, so any pid below 4194304 contributes 0 and the seed stays at
    // 51257.
    int myPid = 51257 - (android.os.Process.myPid() >> 22);
    Object[] result = new Object[1];
    // decodeString writes its text into result[0]. That text is interned and prefixed to the
    // resource name in the exception message.
    decodeString(myPid, new char[0], result);
    throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
  }

  private static int flowState = 1;

  private static int flowStateB;

  /**
   * Not used directly: it is XORed with a fixed constant, and the combined mask is applied to
   * every helper result in decodeString.
   */
  private static long keyValue = 4914930546511045061L;
  /**
   * The unchecked generic cast erases at runtime, so any Throwable, checked or not, escapes
   * without a throws clause. Callers write throw rethrow(t) so the compiler treats the call as
   * ending the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the encoded characters through reflectively resolved helpers and stores the text in out[0].
  private static void decodeString(int seed, char[] encoded, Object[] out) {
    try {
      // The same PairHolder carries the seed and the shared cursor. Each helper receives it, twice
      // over for most calls.
      PairHolder pairHolder = new PairHolder();
      pairHolder.seed = seed;
      int length = encoded.length;
      long[] values = new long[length];
      pairHolder.index = 0;
      // The loop body never increments pairHolder.index itself. It advances only if the second
      // helper, invoked with the holder, changes it.
      while (pairHolder.index < encoded.length) {
        int position = pairHolder.index;
        char c = encoded[pairHolder.index];
        long value;
        try {
          Object[] args = {Integer.valueOf(c), pairHolder, pairHolder};
          // The helper Method is fetched from a cache by key, and resolve runs only on a cache
          // miss. The computed arguments depend on platform return values.
          Object method = MethodLookup.getCached(-80743950);
          if (method == null) {
            method = MethodLookup.resolve(View.resolveSize(0, 0) + 36, 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (ImageFormat.getBitsPerPixel(0) + 36911), 1162056812, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
          }
          value = ((Long) ((Method) method).invoke(null, args)).longValue();
        } catch (Throwable t) {
          // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException.
          // Rethrowing the cause surfaces the helper's own exception.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        // Each helper result is masked with keyValue XORed with the constant before it is stored
        // at the position read before the helper call.
        values[position] = value ^ (keyValue ^ 0x2513b1a0286094e7L);
        try {
          Object[] args = {pairHolder, pairHolder};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            int first = 30 - TextUtils.getOffsetAfter("", 0);
            float minVolume = AudioTrack.getMinVolume();
            method = MethodLookup.resolve(first, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 6, (char) Color.red(0), -1065380181, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        int i2 = stateCounterA + 73;
        stateCounterB = i2 % 128;
      }
      char[] decoded = new char[length];
      pairHolder.index = 0;
      // Second pass: each stored long is narrowed to char, which keeps its low 16 bits. Again only
      // the helper moves the cursor.
      while (pairHolder.index < encoded.length) {
        int i2 = stateCounterB + 17;
        stateCounterA = i2 % 128;
        decoded[pairHolder.index] = (char) values[pairHolder.index];
        try {
          Object[] args = {pairHolder, pairHolder};
          Object method = MethodLookup.getCached(2115236661);
          if (method == null) {
            method = MethodLookup.resolve(78 - AndroidCharacter.getMirror('0'), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6, (char) KeyEvent.getDeadChar(0, 0), -1065380181, false, "", new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        int i4 = stateCounterA + 57;
        stateCounterB = i4 % 128;
      }
      out[0] = new String(decoded);
    } catch (Throwable t) {
      // Any Throwable from either pass, checked ones included, is rethrown unchanged through
      // rethrow.
      throw rethrow(t);
    }
  }
}

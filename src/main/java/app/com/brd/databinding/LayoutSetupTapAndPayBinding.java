/*
 * Binds the four child views of the tap-and-pay setup layout to typed fields. inflate expands the
 * layout, adds it to the parent when asked, then hands the root to bind. bind looks up each child
 * by id and wraps them with the ConstraintLayout root. A missing view ends in a
 * NullPointerException whose message prefix is built by decodeString, which uses reflectively
 * resolved helpers that share one PairHolder.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class LayoutSetupTapAndPayBinding implements ViewBinding {
  /**
   * Mixed with a fixed constant in decodeString to form the XOR mask applied to each transformed
   * char.
   */
  private static long stringKey = 3774896961551728452L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  private LayoutSetupTapAndPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ImageView imageIcon,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Decodes an encoded string through reflectively resolved helper methods.
  private static String decodeString(int key, char[] encoded) {
    try {
      PairHolder state = new PairHolder();
      state.key = key;
      int length = encoded.length;
      long[] decoded = new long[length];
      state.index = 0;
      while (state.index < encoded.length) {
        // The slot is read before the call because transformChar and advance both receive state
        // and may change its index.
        int position = state.index;
        long value = transformChar(encoded[state.index], state);
        decoded[position] = value ^ (stringKey ^ 0x2513b1a0286094e7L);
        advance(state);
      }
      char[] chars = new char[length];
      state.index = 0;
      // Second pass narrows each long to a char, keeping only its low 16 bits.
      while (state.index < encoded.length) {
        chars[state.index] = (char) (int) decoded[state.index];
        advance(state);
      }
      return new String(chars);
    } catch (Throwable thrown) {
      // Rethrows the original throwable unchanged, checked or not; the returned value is never
      // used.
      throw sneakyThrow(thrown);
    }
  }

  private static long transformChar(char c, PairHolder state) throws Throwable {
    try {
      // A cached Method is used when getCached returns one; otherwise resolve is called with the
      // parameter types int, Object, Object.
      Object method = MethodLookup.getCached(-80743950);
      if (method == null) {
        method = MethodLookup.resolve(36, 6, (char) 36910, 1162056812, false, "",
            new Class[] {int.class, Object.class, Object.class});
      }
      return (Long) ((Method) method).invoke(null, new Object[] {(int) c, state, state});
    } catch (Throwable e) {
      // Reflective invoke wraps the target's own exception, so its cause is thrown in place of the
      // wrapper when present.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
  }

  private static void advance(PairHolder state) throws Throwable {
    try {
      Object method = MethodLookup.getCached(2115236661);
      if (method == null) {
        method = MethodLookup.resolve(30, 6, (char) 0, -1065380181, false, "",
            new Class[] {Object.class, Object.class});
      }
      ((Method) method).invoke(null, new Object[] {state, state});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
  }

  @NonNull
  public static LayoutSetupTapAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupTapAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setup_tap_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetupTapAndPayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the error names the
    // first view that was not found.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Assumes the layout's root view is a ConstraintLayout; any other root type fails this cast.
      return new LayoutSetupTapAndPayBinding((ConstraintLayout) rootView, btnAction, imageIcon,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(decodeString(19373, new char[] {}).intern().concat(missingId));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

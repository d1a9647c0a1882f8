/*
 * Binds the views of the account-verification layout into typed final fields. inflate inflates the
 * layout unattached, optionally adds it to the parent, then hands the root to bind. bind looks up
 * each child by id in a fixed order. At the first missing view it throws a NullPointerException
 * whose text is a decoded prefix joined to that view's resource name. decode builds that prefix
 * one character at a time through two helper methods found by reflection, which share a PairHolder
 * state object.
 */
package com.veldarex.forgotpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarex.forgotpassword.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PairHolder;

public final class FragmentVerifyAccountBinding implements ViewBinding {
  /**
   * Combined by XOR with a second constant to form the mask applied to every value the reflected
   * helper returns.
   */
  private static final long DECODE_KEY = 5068071289043015032L;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accNumberContainer;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final EditText e1;

  @NonNull
  public final EditText e2;

  @NonNull
  public final EditText e3;

  @NonNull
  public final EditText e4;

  @NonNull
  public final EditText hiddenEditText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so only bind creates instances, and only after every lookup has found its view.
   */
  private FragmentVerifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accNumberContainer,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull EditText e1,
      @NonNull EditText e2, @NonNull EditText e3, @NonNull EditText e4,
      @NonNull EditText hiddenEditText, @NonNull ImageView icon, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.accNumberContainer = accNumberContainer;
    this.componentContinue = componentContinue;
    this.e1 = e1;
    this.e2 = e2;
    this.e3 = e3;
    this.e4 = e4;
    this.hiddenEditText = hiddenEditText;
    this.icon = icon;
    this.tvMsg = tvMsg;
  }

  // Decodes an encoded string into out[0], using helper methods resolved by reflection.
  private static void decode(int key, char[] chars, Object[] out) {
    // Works in two passes over chars. The first stores each masked helper result at its position.
    // The second narrows each stored long to a char. Both loops end only when the reflected
    // advance helper moves state.index up to chars.length.
    PairHolder state = new PairHolder();
    state.key = key;
    int length = chars.length;
    long[] decoded = new long[length];
    state.index = 0;
    try {
      while (state.index < chars.length) {
        int position = state.index;
        char encoded = chars[position];
        // A non-null cached Method is reused. Otherwise create builds one taking (int, Object,
        // Object).
        Object decodeMethod = MethodLookup.cached(-80743950);
        if (decodeMethod == null) {
          decodeMethod = MethodLookup.create(36, 6, (char) 36910, 1162056812, false, "",
              new Class[] {int.class, Object.class, Object.class});
        }
        // Passes the character as an int, with the shared state in both object slots, and unboxes
        // the Long result.
        long value = (Long) ((Method) decodeMethod).invoke(null, (int) encoded, state, state);
        decoded[position] = value ^ (DECODE_KEY ^ 0x2513b1a0286094e7L);
        advance(state);
      }
      char[] result = new char[length];
      state.index = 0;
      while (state.index < chars.length) {
        // The cast to char keeps only the low 16 bits of the decoded value.
        result[state.index] = (char) (int) decoded[state.index];
        advance(state);
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      // Reflective calls wrap the helper's own exception as a cause. Unwrapping it means callers
      // see the original exception rather than the wrapper.
      Throwable cause = thrown.getCause();
      throw rethrow(cause != null ? cause : thrown);
    }
  }

  // Moves the decoding state on to the next character.
  private static void advance(PairHolder state) throws Exception {
    // Same cache-then-create lookup as in decode, but for a two-object-argument helper.
    Object advanceMethod = MethodLookup.cached(2115236661);
    if (advanceMethod == null) {
      advanceMethod = MethodLookup.create(30, 6, (char) 0, -1065380181, false, "",
          new Class[] {Object.class, Object.class});
    }
    ((Method) advanceMethod).invoke(null, state, state);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately, so bind receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When a lookup breaks out, id still holds the identifier
    // of the view that was not found.
    missingId: {
      id = R.id.accNumberContainer;
      ConstraintLayout accNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (accNumberContainer == null) {
        break missingId;
      }

      id = R.id.component_continue;
      View componentContinue = ViewBindings.findChildViewById(rootView, id);
      if (componentContinue == null) {
        break missingId;
      }
      // component_continue is an included layout, so it is wrapped in its own binding; a failure
      // there comes from that binding, not from this label.
      ComponentContinueButtonBinding binding_componentContinue = ComponentContinueButtonBinding.bind(componentContinue);

      id = R.id.e1;
      EditText e1 = ViewBindings.findChildViewById(rootView, id);
      if (e1 == null) {
        break missingId;
      }

      id = R.id.e2;
      EditText e2 = ViewBindings.findChildViewById(rootView, id);
      if (e2 == null) {
        break missingId;
      }

      id = R.id.e3;
      EditText e3 = ViewBindings.findChildViewById(rootView, id);
      if (e3 == null) {
        break missingId;
      }

      id = R.id.e4;
      EditText e4 = ViewBindings.findChildViewById(rootView, id);
      if (e4 == null) {
        break missingId;
      }

      id = R.id.hidden_edit_text;
      EditText hiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEditText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casts rootView, so the layout's root view must be a ConstraintLayout.
      return new FragmentVerifyAccountBinding((ConstraintLayout) rootView, accNumberContainer,
          binding_componentContinue, e1, e2, e3, e4, hiddenEditText, icon, tvMsg);
    }
    // Reached only through a break. The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // The decoded text is interned and placed before the resource name in the exception message.
    decode(38903, new char[] {}, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }
}

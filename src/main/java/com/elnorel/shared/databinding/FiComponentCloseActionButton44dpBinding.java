/*
 * Binds fi_component_close_action_button_44dp, whose root view is itself the close image. No child
 * lookup is needed, and ivClose and getRoot return the same AppCompatImageView.
 */
package com.elnorel.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elnorel.shared.R;

public final class FiComponentCloseActionButton44dpBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  private FiComponentCloseActionButton44dpBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentCloseActionButton44dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentCloseActionButton44dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so inflate returns the image view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fi_component_close_action_button_44dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentCloseActionButton44dpBinding bind(@NonNull View rootView) {
    // An explicit check is needed because @NonNull is not enforced at run time; a null rootView
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not an AppCompatImageView; the same
    // object then fills both constructor arguments.
    AppCompatImageView ivClose = (AppCompatImageView) rootView;

    return new FiComponentCloseActionButton44dpBinding((AppCompatImageView) rootView, ivClose);
  }
}

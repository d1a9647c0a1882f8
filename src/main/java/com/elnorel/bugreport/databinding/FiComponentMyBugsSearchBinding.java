/*
 * Binds fi_component_my_bugs_search: a search field, a close icon and a cancel text inside a
 * ConstraintLayout root. bind looks up the three children, then reuses the root as viewSearch, so
 * getRoot and viewSearch return the same object.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiComponentMyBugsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCloseSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout viewSearch;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private FiComponentMyBugsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivCloseSearch,
      @NonNull TextView tvCancel, @NonNull ConstraintLayout viewSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.tvCancel = tvCancel;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentMyBugsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyBugsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fi_component_my_bugs_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyBugsSearchBinding bind(@NonNull View rootView) {
    // id is kept current across lookups so that a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCloseSearch;
      AppCompatImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById never matches the root itself. This
      // cast comes after the lookups, so a missing child is reported before a wrong root type.
      ConstraintLayout viewSearch = (ConstraintLayout) rootView;

      return new FiComponentMyBugsSearchBinding((ConstraintLayout) rootView, etSearch, ivCloseSearch,
          tvCancel, viewSearch);
    }
    // Reached only after a break; getResourceName gives a readable name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

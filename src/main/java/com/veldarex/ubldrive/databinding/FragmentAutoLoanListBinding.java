/*
 * Binds the fragment_auto_loan_list layout, whose root is a RelativeLayout, to typed fields for a
 * button, a LinearLayout, a RecyclerView and a nested binding. The view found under compAdd is not
 * stored directly; it is wrapped by ComponentAddDataBinding.bind, and only that wrapper is kept.
 * As in the other bindings, both inflate methods end in bind, which fails on the first required id
 * it cannot find.
 */
package com.veldarex.ubldrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentAddDataBinding;
import com.veldarex.ubldrive.R;

public final class FragmentAutoLoanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addPayee;

  @NonNull
  public final LinearLayout addRequest;

  /**
   * Holds a nested binding object rather than a view, built from the subtree found under
   * R.id.compAdd.
   */
  @NonNull
  public final ComponentAddDataBinding compAdd;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAutoLoanListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addPayee, @NonNull LinearLayout addRequest,
      @NonNull ComponentAddDataBinding compAdd, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addPayee = addPayee;
    this.addRequest = addRequest;
    this.compAdd = compAdd;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true, addView attaches the root and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_auto_loan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLoanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_payee;
      MaterialButton addPayee = ViewBindings.findChildViewById(rootView, id);
      if (addPayee == null) {
        break missingId;
      }

      id = R.id.add_request;
      LinearLayout addRequest = ViewBindings.findChildViewById(rootView, id);
      if (addRequest == null) {
        break missingId;
      }

      id = R.id.compAdd;
      // Kept as a plain View because it is only passed on to the nested bind below.
      View compAdd = ViewBindings.findChildViewById(rootView, id);
      if (compAdd == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is checked, so any exception from
      // ComponentAddDataBinding.bind surfaces first, even if recyclerView is also absent.
      ComponentAddDataBinding binding_compAdd = ComponentAddDataBinding.bind(compAdd);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after every lookup succeeds. A root of
      // another type throws ClassCastException here.
      return new FragmentAutoLoanListBinding((RelativeLayout) rootView, addPayee, addRequest,
          binding_compAdd, recyclerView);
    }
    // Names the id held at the break. For example, a layout lacking add_request reports
    // R.id.add_request, since add_payee was checked before it and found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the payee list layout's root, its add-payee component and its list,
 * built either by inflating the layout or by binding a view that already exists. The inflate
 * method always passes the root on to bind, so both paths share one lookup, and bind fails at once
 * if either child is absent.
 */
package com.veldarex.billsandpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.veldarex.billsandpayments.R;
import com.veldarex.shared.databinding.ComponentAddDataBinding;

/** The binding of fragment_bundle_payee_display that BundlePayeeDisplayFragment uses. */
public final class FragmentBundlePayeeDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentAddDataBinding compAddPayee;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBundlePayeeDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentAddDataBinding compAddPayee, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.compAddPayee = compAddPayee;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundlePayeeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, which
    // is the view bind needs, and when attachToParent is true the caller must supply a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_bundle_payee_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundlePayeeDisplayBinding bind(@NonNull View rootView) {
    View compAddPayee = ViewBindings.findChildViewById(rootView, R.id.compAdd_payee);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    // Both children are required, so a layout without either id throws here instead of returning a
    // binding with an empty field.
    if (compAddPayee == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_bundle_payee_display");
    }
    // The cast requires the layout's root to be a RelativeLayout, and the add-payee view is
    // wrapped in its own ComponentAddDataBinding so its inner views are reachable too.
    return new FragmentBundlePayeeDisplayBinding((RelativeLayout) rootView,
        ComponentAddDataBinding.bind(compAddPayee), recyclerView);
  }
}

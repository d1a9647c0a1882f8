/*
 * Binds fi_component_my_bugs_list: the bugs list rvMyBugs, a failure text tvFailed, and an
 * empty-state container viewNoBugs with its text tvNoBugs, all under a ConstraintLayout root.
 * Views come from inflate or from an existing tree given to bind, which checks the four children
 * in order. This class only exposes the views and sets no visibility on any of them.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiComponentMyBugsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyBugs;

  @NonNull
  public final AppCompatTextView tvFailed;

  @NonNull
  public final AppCompatTextView tvNoBugs;

  /**
   * A LinearLayoutCompat. The lookup's result is cast on assignment, so a view of another class at
   * this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat viewNoBugs;

  /**
   * Private, so every instance passes bind's null checks first.
   */
  private FiComponentMyBugsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyBugs, @NonNull AppCompatTextView tvFailed,
      @NonNull AppCompatTextView tvNoBugs, @NonNull LinearLayoutCompat viewNoBugs) {
    this.rootView = rootView;
    this.rvMyBugs = rvMyBugs;
    this.tvFailed = tvFailed;
    this.tvNoBugs = tvNoBugs;
    this.viewNoBugs = viewNoBugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiComponentMyBugsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller owns adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiComponentMyBugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fi_component_my_bugs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiComponentMyBugsListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the failing view's id for the
    // message.
    int id;
    missingId: {
      id = R.id.rvMyBugs;
      RecyclerView rvMyBugs = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBugs == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      AppCompatTextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvNoBugs;
      AppCompatTextView tvNoBugs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBugs == null) {
        break missingId;
      }

      id = R.id.viewNoBugs;
      LinearLayoutCompat viewNoBugs = ViewBindings.findChildViewById(rootView, id);
      if (viewNoBugs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FiComponentMyBugsListBinding((ConstraintLayout) rootView, rvMyBugs, tvFailed,
          tvNoBugs, viewNoBugs);
    }
    // Example: if only tvNoBugs is missing, rvMyBugs and tvFailed pass, id becomes tvNoBugs's id,
    // and the message names tvNoBugs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

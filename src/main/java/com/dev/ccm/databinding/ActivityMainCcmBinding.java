/*
 * Binds the activity_main_ccm layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and hands the
 * views to the private constructor. The root must be a ConstraintLayout and is exposed both
 * through getRoot and through the main field. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class ActivityMainCcmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final View toolsBar;

  /**
   * Only bind calls this constructor, and bind passes views it has already checked, so every field
   * is non-null once an instance exists.
   */
  private ActivityMainCcmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvTools, @NonNull View toolsBar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
    this.rvTools = rvTools;
    this.toolsBar = toolsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params for that parent type.
   * attachToRoot stays false so the inflater returns the layout root itself, and attaching happens
   * explicitly below. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityMainCcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_ccm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCcmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root itself serves as main, so main and getRoot return the same object. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      View toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      return new ActivityMainCcmBinding((ConstraintLayout) rootView, fragmentContainerView, main,
          rvTools, toolsBar);
    }
    // Lookups run in a fixed order: fragmentContainerView, rvTools, toolsBar. If both rvTools and
    // toolsBar are missing, id still holds rvTools, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

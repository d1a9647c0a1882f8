/*
 * Wraps a layout whose root is a FrameLayout and binds no child views. The binding only inflates
 * that layout and returns its root, and both inflate methods lead to bind.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dev.ccm.R;

@SuppressWarnings("all")
public final class FragmentReportIssueComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentReportIssueComplaintBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportIssueComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIssueComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root, and attachToParent decides whether
    // the root is added afterwards.
    View root = inflater.inflate(R.layout.fragment_report_issue_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportIssueComplaintBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with message "rootView". There are no child ids to look up,
    // so this is the only failure besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a FrameLayout.
    return new FragmentReportIssueComplaintBinding((FrameLayout) rootView);
  }
}

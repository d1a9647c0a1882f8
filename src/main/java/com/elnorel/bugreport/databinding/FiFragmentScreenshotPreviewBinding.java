/*
 * Binds the screenshot preview layout. inflate builds R.layout.fi_fragment_screenshot_preview,
 * optionally adds it to a parent, and hands it to bind, which finds the close button and image
 * view below the ConstraintLayout root. bind returns a binding only if both are found and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiFragmentScreenshotPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageView ivScreenshot;

  private FiFragmentScreenshotPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageView ivScreenshot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Binding runs after the view is added, so
   * a failed bind leaves it attached.
   */
  @NonNull
  public static FiFragmentScreenshotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_fragment_screenshot_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentScreenshotPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run btnClose first, then ivScreenshot, so when both are missing the error names
    // btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      AppCompatImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after both lookups succeed; a root of any
      // other type throws ClassCastException.
      return new FiFragmentScreenshotPreviewBinding((ConstraintLayout) rootView, btnClose,
          ivScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

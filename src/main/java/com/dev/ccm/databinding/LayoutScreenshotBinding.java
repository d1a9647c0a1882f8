/*
 * Binds the layout_screenshot layout: it finds three required child views by id and keeps them
 * with the ConstraintLayout root. Both inflate overloads defer to bind after optionally attaching
 * the inflated root. bind checks the ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material ShapeableImageView, which can clip its image to a shape.
   */
  @NonNull
  public final ShapeableImageView ivScreenshot;

  @NonNull
  public final CardView viewScreenshot;

  /**
   * A plain View with no subtype, required by bind like the others.
   */
  @NonNull
  public final View viewShadow;

  private LayoutScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivScreenshot, @NonNull CardView viewScreenshot,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
    this.viewScreenshot = viewScreenshot;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs a non-null parent when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenshotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivScreenshot;
      ShapeableImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.viewScreenshot;
      CardView viewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenshot == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached once all three lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutScreenshotBinding((ConstraintLayout) rootView, ivScreenshot, viewScreenshot,
          viewShadow);
    }
    // Example: if ivScreenshot exists but viewScreenshot does not, id is R.id.viewScreenshot and
    // viewShadow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

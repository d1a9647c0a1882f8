/*
 * Binds the fi_fragment_qr_scanner_complaint layout. It exposes the camera PreviewView, the
 * capture and link buttons, the result panel with its text and icon views, and an included
 * close-button component wrapped in its own binding. bind checks each required child in a fixed
 * order and throws on the first one that is missing, so a returned instance never carries a null
 * field. Both inflate overloads end in bind, and the root must be a ConstraintLayout.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;
import com.elnorel.shared.databinding.FiComponentCloseActionButton44dpBinding;

public final class FiFragmentQrScannerComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLinkTestCase;

  @NonNull
  public final Button cameraCaptureButton;

  /**
   * Holds a FiComponentCloseActionButton44dpBinding from the shared module rather than the raw
   * view, so callers reach the component's inner views through it.
   */
  @NonNull
  public final FiComponentCloseActionButton44dpBinding componentClose;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View ivScanning;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  /**
   * A CameraX PreviewView; the binding only holds the reference and starts no camera use of its
   * own.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ConstraintLayout viewResult;

  private FiFragmentQrScannerComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLinkTestCase, @NonNull Button cameraCaptureButton,
      @NonNull FiComponentCloseActionButton44dpBinding componentClose,
      @NonNull Guideline glBottom, @NonNull Guideline glTop, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull View ivScanning, @NonNull TextView tvDesc,
      @NonNull TextView tvId, @NonNull PreviewView viewFinder,
      @NonNull ConstraintLayout viewResult) {
    this.rootView = rootView;
    this.btnLinkTestCase = btnLinkTestCase;
    this.cameraCaptureButton = cameraCaptureButton;
    this.componentClose = componentClose;
    this.glBottom = glBottom;
    this.glTop = glTop;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivScanning = ivScanning;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.viewFinder = viewFinder;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiFragmentQrScannerComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither given layout params for a container nor
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentQrScannerComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_fragment_qr_scanner_complaint, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiFragmentQrScannerComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.btnLinkTestCase;
      MaterialButton btnLinkTestCase = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkTestCase == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      Button cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.componentClose;
      View componentClose = ViewBindings.findChildViewById(rootView, id);
      if (componentClose == null) {
        break missingId;
      }
      // The found view is handed to the shared component's own bind, and the resulting binding,
      // not the raw view, is what the constructor stores; this runs before the later lookups, so
      // its work is wasted if one of them fails.
      FiComponentCloseActionButton44dpBinding binding_componentClose = FiComponentCloseActionButton44dpBinding.bind(componentClose);

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivScanning;
      View ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewResult;
      ConstraintLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FiFragmentQrScannerComplaintBinding((ConstraintLayout) rootView, btnLinkTestCase,
          cameraCaptureButton, binding_componentClose, glBottom, glTop, ivClose, ivIcon, ivScanning,
          tvDesc, tvId, viewFinder, viewResult);
    }
    // Turns the last id tried into its full resource name, so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

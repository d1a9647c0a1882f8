/*
 * Binds the views of the QR scanner screen layout to typed fields. An instance is built through
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind directly on a view that is already inflated. bind looks up each required child by id in
 * field order, stops at the first one it cannot find, and otherwise hands them all to the private
 * constructor. Once built, the object only holds these references.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;
import com.elnorel.shared.databinding.FiComponentCloseActionButton44dpBinding;

public final class FiFragmentQrScannerBinding implements ViewBinding {
  /**
   * Root of the bound layout; it is kept private and reached through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLinkTestCase;

  @NonNull
  public final Button cameraCaptureButton;

  /**
   * Holds the binding of an included close-button layout rather than the view itself, so its inner
   * views are reached through this object.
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
   * Typed as a plain View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View ivScanning;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ConstraintLayout viewResult;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every argument for null
   * first; every public field is therefore non-null once an instance exists.
   */
  private FiFragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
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
  public static FiFragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiFragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root from it without adding it; the add happens separately below. A parent is required
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fi_fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FiFragmentQrScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null the break leaves id
    // holding that view's id. For example, if glTop is absent but the four views before it exist,
    // the block ends at the glTop check and the exception names glTop.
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
      // The included view is wrapped before the remaining lookups, so its binding is built even
      // when a later view turns out to be missing.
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

      // The cast assumes the passed view is a ConstraintLayout; any other type fails here with a
      // ClassCastException after all lookups have succeeded.
      return new FiFragmentQrScannerBinding((ConstraintLayout) rootView, btnLinkTestCase,
          cameraCaptureButton, binding_componentClose, glBottom, glTop, ivClose, ivIcon, ivScanning,
          tvDesc, tvId, viewFinder, viewResult);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

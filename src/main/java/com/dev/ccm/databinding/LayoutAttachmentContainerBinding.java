/*
 * Binds the layout_attachment_container layout: it looks up seven required child views by id and
 * keeps them with the ConstraintLayout root. The inflate overloads only create the view tree and
 * optionally attach it before delegating to bind. bind checks the ids in a fixed order and throws
 * a NullPointerException for the first one that is absent. Several field names differ from their
 * layout ids, so a search of the layout must use the ids given in bind.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.ccm.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutAttachmentContainerBinding implements ViewBinding {
  /**
   * Private, so the root is only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  /**
   * Found under the id flow_tools. A ConstraintLayout Flow places the views it references and has
   * no content of its own.
   */
  @NonNull
  public final Flow flowTools;

  /**
   * A Guideline draws nothing, but bind still requires it, so removing it from the layout makes
   * binding fail.
   */
  @NonNull
  public final Guideline glStart;

  @NonNull
  public final MaterialButton ivAddMoreAttachment;

  /**
   * Found under the id iv_delete_attachment.
   */
  @NonNull
  public final AppCompatImageView ivDeleteAttachment;

  /**
   * Found under the id iv_edit_screen_shot.
   */
  @NonNull
  public final AppCompatImageButton ivEditScreenShot;

  @NonNull
  public final ViewPager2 pagerAttachment;

  private LayoutAttachmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull Flow flowTools, @NonNull Guideline glStart,
      @NonNull MaterialButton ivAddMoreAttachment, @NonNull AppCompatImageView ivDeleteAttachment,
      @NonNull AppCompatImageButton ivEditScreenShot, @NonNull ViewPager2 pagerAttachment) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flowTools = flowTools;
    this.glStart = glStart;
    this.ivAddMoreAttachment = ivAddMoreAttachment;
    this.ivDeleteAttachment = ivDeleteAttachment;
    this.ivEditScreenShot = ivEditScreenShot;
    this.pagerAttachment = pagerAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when asked. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_attachment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so renaming one does not rename the
      // other.
      id = R.id.flow_tools;
      Flow flowTools = ViewBindings.findChildViewById(rootView, id);
      if (flowTools == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.ivAddMoreAttachment;
      MaterialButton ivAddMoreAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreAttachment == null) {
        break missingId;
      }

      id = R.id.iv_delete_attachment;
      AppCompatImageView ivDeleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachment == null) {
        break missingId;
      }

      id = R.id.iv_edit_screen_shot;
      AppCompatImageButton ivEditScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivEditScreenShot == null) {
        break missingId;
      }

      id = R.id.pagerAttachment;
      ViewPager2 pagerAttachment = ViewBindings.findChildViewById(rootView, id);
      if (pagerAttachment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new LayoutAttachmentContainerBinding((ConstraintLayout) rootView, btnBack, flowTools,
          glStart, ivAddMoreAttachment, ivDeleteAttachment, ivEditScreenShot, pagerAttachment);
    }
    // Example: if only pagerAttachment is absent, the six earlier lookups succeed and id is left
    // at R.id.pagerAttachment. getResourceName turns it into the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

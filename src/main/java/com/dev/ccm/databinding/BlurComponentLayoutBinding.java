/*
 * Binds the blur_component_layout to typed fields. Its one required child is an included layout,
 * wrapped in its own LayoutAttachmentContainerBinding. inflate produces the root, and bind
 * resolves the include and stores it next to the root. The root doubles as
 * pagerAttachmentContainer, and a missing include makes bind throw with that id's name.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

public final class BlurComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included layout rather than a plain view, so callers reach the
   * include's children through this field.
   */
  @NonNull
  public final LayoutAttachmentContainerBinding layoutAttachment;

  @NonNull
  public final ConstraintLayout pagerAttachmentContainer;

  private BlurComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAttachmentContainerBinding layoutAttachment,
      @NonNull ConstraintLayout pagerAttachmentContainer) {
    this.rootView = rootView;
    this.layoutAttachment = layoutAttachment;
    this.pagerAttachmentContainer = pagerAttachmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce matching layout params; the root is added
    // separately, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.blur_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurComponentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutAttachment;
      View layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }
      // The found view is wrapped by the nested binding's bind. Anything that call throws passes
      // out of this method, because nothing here catches it.
      LayoutAttachmentContainerBinding binding_layoutAttachment = LayoutAttachmentContainerBinding.bind(layoutAttachment);

      // pagerAttachmentContainer is the root cast again, the same object that getRoot returns.
      ConstraintLayout pagerAttachmentContainer = (ConstraintLayout) rootView;

      return new BlurComponentLayoutBinding((ConstraintLayout) rootView, binding_layoutAttachment,
          pagerAttachmentContainer);
    }
    // Only one lookup exists, so reaching this line always means layoutAttachment was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

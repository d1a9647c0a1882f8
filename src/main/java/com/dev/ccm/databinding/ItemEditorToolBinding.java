/*
 * Binds a tool item made of an ImageView and a TextView found by id under a ConstraintLayout root.
 * Both inflate methods end in bind. bind either returns an instance holding both views or throws
 * with the resource name of the first id that returned null.
 */
package com.dev.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dev.ccm.R;

@SuppressWarnings("all")
public final class ItemEditorToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * toolIcon and toolText are stored as found. bind sets no icon or label, so the caller fills
   * them for each item.
   */
  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolText;

  private ItemEditorToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolIcon,
      @NonNull TextView toolText) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolText = toolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The root is added to it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_editor_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorToolBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on failure, so the last id tried is the missing one.
    int id;
    missingId: {
      // toolIcon is looked up before toolText, so when both are absent the exception names
      // toolIcon.
      id = R.id.toolIcon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.toolText;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      // Execution reaches this line only when both lookups succeeded. The ConstraintLayout cast
      // then fails with ClassCastException if the root has another type.
      return new ItemEditorToolBinding((ConstraintLayout) rootView, toolIcon, toolText);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

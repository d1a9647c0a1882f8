/*
 * Binds the fi_layout_video_controls layout: a FrameLayout holding forward, rewind and play image
 * views, a Material Slider for seeking, two time text views and an included close button from the
 * shared module. The close button is bound through a binding class in another package, so this
 * layout needs a view tree that module's bind accepts at componentClose. inflate and bind both
 * lead to one sequence of id lookups that throws on the first missing child, so a built instance
 * has every field set.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.elnorel.complaint.R;
import com.elnorel.shared.databinding.FiComponentCloseActionButton44dpBinding;

public final class FiLayoutVideoControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final AppCompatImageView btnRewind;

  /**
   * componentClose is a whole nested binding, not a view; its root and children are reached
   * through it.
   */
  @NonNull
  public final FiComponentCloseActionButton44dpBinding componentClose;

  @NonNull
  public final AppCompatImageView exoPlay;

  @NonNull
  public final Slider progressSeek;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvMaxTime;

  private FiLayoutVideoControlsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnForward, @NonNull AppCompatImageView btnRewind,
      @NonNull FiComponentCloseActionButton44dpBinding componentClose,
      @NonNull AppCompatImageView exoPlay, @NonNull Slider progressSeek,
      @NonNull AppCompatTextView tvCurrentTime, @NonNull AppCompatTextView tvMaxTime) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.btnRewind = btnRewind;
    this.componentClose = componentClose;
    this.exoPlay = exoPlay;
    this.progressSeek = progressSeek;
    this.tvCurrentTime = tvCurrentTime;
    this.tvMaxTime = tvMaxTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiLayoutVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's FrameLayout, not parent, before bind
    // runs. parent only provides layout params unless attachToParent asks for addView, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.fi_layout_video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutVideoControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnForward;
      AppCompatImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      AppCompatImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.componentClose;
      View componentClose = ViewBindings.findChildViewById(rootView, id);
      if (componentClose == null) {
        break missingId;
      }
      // The found view is handed to the shared module's binding class; whatever that bind throws
      // leaves this method before exo_play and the later ids are looked up.
      FiComponentCloseActionButton44dpBinding binding_componentClose = FiComponentCloseActionButton44dpBinding.bind(componentClose);

      // The field is named exoPlay but the id looked up is exo_play; the layout must keep that id,
      // or bind throws with its name.
      id = R.id.exo_play;
      AppCompatImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.progressSeek;
      // findChildViewById is generic, so the Slider type is taken on trust; a view of another
      // class under this id throws ClassCastException at this assignment.
      Slider progressSeek = ViewBindings.findChildViewById(rootView, id);
      if (progressSeek == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvMaxTime;
      AppCompatTextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      // The root is cast, so rootView must itself be a FrameLayout.
      return new FiLayoutVideoControlsBinding((FrameLayout) rootView, btnForward, btnRewind,
          binding_componentClose, exoPlay, progressSeek, tvCurrentTime, tvMaxTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

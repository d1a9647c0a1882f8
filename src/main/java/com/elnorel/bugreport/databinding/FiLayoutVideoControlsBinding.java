/*
 * Wraps the video-controls layout so callers reach its forward, rewind and play buttons, seek
 * slider, two time labels and close-button component through typed fields instead of id lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * an instance exists only when every view was found. bind checks the ids in a fixed order and
 * reports the first one that is absent.
 */
package com.elnorel.bugreport.databinding;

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
import com.elnorel.bugreport.R;
import com.elnorel.shared.databinding.FiComponentCloseActionButton44dpBinding;

public final class FiLayoutVideoControlsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnForward;

  @NonNull
  public final AppCompatImageView btnRewind;

  /**
   * Nested binding for the included close-button layout; its inner views are reached through this
   * object, not through fields here.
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

  /**
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * succeeded.
   */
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
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiLayoutVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets the parent supply layout parameters while
    // attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.fi_layout_video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiLayoutVideoControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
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
      // Found as a plain View because it is handed straight to the nested binding's bind, which
      // looks up its own children.
      View componentClose = ViewBindings.findChildViewById(rootView, id);
      if (componentClose == null) {
        break missingId;
      }
      // Binding the include here, before exo_play is checked, means any exception the nested bind
      // throws comes ahead of later missing-view errors.
      FiComponentCloseActionButton44dpBinding binding_componentClose = FiComponentCloseActionButton44dpBinding.bind(componentClose);

      id = R.id.exo_play;
      AppCompatImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.progressSeek;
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

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FiLayoutVideoControlsBinding((FrameLayout) rootView, btnForward, btnRewind,
          binding_componentClose, exoPlay, progressSeek, tvCurrentTime, tvMaxTime);
    }
    // Only the first absent id is reported: if tvCurrentTime and tvMaxTime were both missing, the
    // message names tvCurrentTime, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

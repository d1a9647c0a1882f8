/*
 * Inflates the voice command banner layout, whose root is a LinearLayout, and resolves six views
 * under it. One of them is an included continue component wrapped in its own nested binding. Both
 * inflate overloads end in bind, which checks the ids in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find. Only a fully
 * resolved layout yields a binding.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import com.google.android.material.button.MaterialButton;
import com.veldarex.shared.databinding.ComponentContinueCatskillBinding;

/**
 * Holds the views of the voice command banner (VoiceCommandBannerDialog): its heading, message and icon, the
 * continue and "learn more" buttons and the back arrow. Every field is non-null once built.
 */
public final class VoiceCommandBannerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ComponentContinueCatskillBinding compContinue;

  @NonNull
  public final MaterialButton compLearnMore;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  private VoiceCommandBannerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowBack,
      @NonNull ComponentContinueCatskillBinding compContinue, @NonNull MaterialButton compLearnMore,
      @NonNull ImageView ivIcon, @NonNull TextView tvHeading, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.compContinue = compContinue;
    this.compLearnMore = compLearnMore;
    this.ivIcon = ivIcon;
    this.tvHeading = tvHeading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCommandBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the banner root is returned detached for the caller to set as
    // content or add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceCommandBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; the addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_command_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceCommandBannerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order: arrow_back, compContinue, compLearnMore, ivIcon, tvHeading,
      // tvMessage. If both ivIcon and tvMessage are absent, the chain breaks at ivIcon and the
      // message names only ivIcon.
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }
      id = R.id.compContinue;
      // Looked up as a plain View, since the id belongs to an included layout that is wrapped by
      // its own binding rather than used directly.
      View compContinue = ViewBindings.findChildViewById(rootView, id);
      if (compContinue == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups,
      // so it resolves its own child views at this point.
      ComponentContinueCatskillBinding binding_compContinue = ComponentContinueCatskillBinding.bind(compContinue);
      id = R.id.compLearnMore;
      MaterialButton compLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (compLearnMore == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      return new VoiceCommandBannerDialogBinding((LinearLayout) rootView, arrowBack, binding_compContinue,
          compLearnMore, ivIcon, tvHeading, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

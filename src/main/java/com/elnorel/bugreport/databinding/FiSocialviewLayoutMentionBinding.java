/*
 * Binds a mention row layout that holds an avatar image, display-name and username text views, and
 * a loading progress bar. Callers obtain an instance from inflate or bind. bind looks up the four
 * children in a fixed order and builds the object only if all of them exist, so none of the public
 * fields is ever null. When a view is missing, bind throws a NullPointerException carrying that
 * id's resource name.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiSocialviewLayoutMentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView socialviewMentionAvatar;

  @NonNull
  public final TextView socialviewMentionDisplayname;

  /**
   * Held only as a reference; this class never changes the progress bar's state or visibility.
   */
  @NonNull
  public final ProgressBar socialviewMentionLoading;

  @NonNull
  public final TextView socialviewMentionUsername;

  /**
   * Reached only from bind, after all four lookups returned views.
   */
  private FiSocialviewLayoutMentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView socialviewMentionAvatar,
      @NonNull TextView socialviewMentionDisplayname,
      @NonNull ProgressBar socialviewMentionLoading,
      @NonNull TextView socialviewMentionUsername) {
    this.rootView = rootView;
    this.socialviewMentionAvatar = socialviewMentionAvatar;
    this.socialviewMentionDisplayname = socialviewMentionDisplayname;
    this.socialviewMentionLoading = socialviewMentionLoading;
    this.socialviewMentionUsername = socialviewMentionUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiSocialviewLayoutMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiSocialviewLayoutMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi_socialview_layout_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiSocialviewLayoutMentionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: avatar, display name, loading, then
      // username. If the avatar and username were both missing, only socialview_mention_avatar
      // would appear in the message.
      id = R.id.socialview_mention_avatar;
      ImageView socialviewMentionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socialviewMentionAvatar == null) {
        break missingId;
      }

      id = R.id.socialview_mention_displayname;
      TextView socialviewMentionDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (socialviewMentionDisplayname == null) {
        break missingId;
      }

      id = R.id.socialview_mention_loading;
      ProgressBar socialviewMentionLoading = ViewBindings.findChildViewById(rootView, id);
      if (socialviewMentionLoading == null) {
        break missingId;
      }

      id = R.id.socialview_mention_username;
      TextView socialviewMentionUsername = ViewBindings.findChildViewById(rootView, id);
      if (socialviewMentionUsername == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; any other type fails the cast with
      // ClassCastException.
      return new FiSocialviewLayoutMentionBinding((LinearLayout) rootView, socialviewMentionAvatar,
          socialviewMentionDisplayname, socialviewMentionLoading, socialviewMentionUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

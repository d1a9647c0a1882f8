/*
 * Holds the two text views of fi_socialview_layout_hashtag, socialview_hashtag and
 * socialview_hashtag_count, under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind requires both ids and throws naming the first one that is missing.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;

public final class FiSocialviewLayoutHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView socialviewHashtag;

  @NonNull
  public final TextView socialviewHashtagCount;

  private FiSocialviewLayoutHashtagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView socialviewHashtag, @NonNull TextView socialviewHashtagCount) {
    this.rootView = rootView;
    this.socialviewHashtag = socialviewHashtag;
    this.socialviewHashtagCount = socialviewHashtagCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiSocialviewLayoutHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiSocialviewLayoutHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's LinearLayout instead of parent, which
    // is what bind needs; attaching is left to addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fi_socialview_layout_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiSocialviewLayoutHashtagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids use underscores and the fields use camel case; these lookups are the only link
      // between them, so renaming an id in the layout needs the same change here.
      id = R.id.socialview_hashtag;
      TextView socialviewHashtag = ViewBindings.findChildViewById(rootView, id);
      if (socialviewHashtag == null) {
        break missingId;
      }

      id = R.id.socialview_hashtag_count;
      TextView socialviewHashtagCount = ViewBindings.findChildViewById(rootView, id);
      if (socialviewHashtagCount == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree with another root type throws
      // ClassCastException once both children are found.
      return new FiSocialviewLayoutHashtagBinding((LinearLayout) rootView, socialviewHashtag,
          socialviewHashtagCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

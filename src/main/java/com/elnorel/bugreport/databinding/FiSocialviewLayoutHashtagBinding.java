/*
 * Gives typed access to the two text views of a hashtag row layout, one for the tag and one for
 * its count. Each inflate overload hands the new view to bind. bind finds both children and only
 * then builds the instance, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

public final class FiSocialviewLayoutHashtagBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot as a LinearLayout.
   */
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
    // The parent is passed only so it can supply layout parameters. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_socialview_layout_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiSocialviewLayoutHashtagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.socialview_hashtag;
      // The tag view is checked before the count view, so if both are absent the error names
      // socialview_hashtag.
      TextView socialviewHashtag = ViewBindings.findChildViewById(rootView, id);
      if (socialviewHashtag == null) {
        break missingId;
      }

      id = R.id.socialview_hashtag_count;
      TextView socialviewHashtagCount = ViewBindings.findChildViewById(rootView, id);
      if (socialviewHashtagCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FiSocialviewLayoutHashtagBinding((LinearLayout) rootView, socialviewHashtag,
          socialviewHashtagCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

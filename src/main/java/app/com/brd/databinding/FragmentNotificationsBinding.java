/*
 * Holds the card and switch views of the fragment_notifications layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds cvSwitch, then switchAuto, and throws a
 * NullPointerException naming the first one that is missing. Otherwise it wraps the root
 * LinearLayout and both views in a new instance.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.com.brd.R;
import app.com.brd.customviews.CustomSwitch;
import com.google.android.material.card.MaterialCardView;

// The binding of fragment_notifications, written from its caller (only the views that it binds).
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSwitch;

  @NonNull
  public final CustomSwitch switchAuto;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvSwitch, @NonNull CustomSwitch switchAuto) {
    this.rootView = rootView;
    this.cvSwitch = cvSwitch;
    this.switchAuto = switchAuto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added below only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    // The labelled block lets both checks share the single throw below.
    int id;
    missingId: {
      id = R.id.cvSwitch;
      MaterialCardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }
      id = R.id.switchAuto;
      CustomSwitch switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }
      // Reached only when both views are found; the root must be a LinearLayout, or this cast
      // throws.
      return new FragmentNotificationsBinding((LinearLayout) rootView, cvSwitch, switchAuto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

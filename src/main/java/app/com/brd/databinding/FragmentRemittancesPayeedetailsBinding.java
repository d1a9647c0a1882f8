/*
 * Inflates the payee-details screen layout and wraps its two included components in their own
 * bindings, so callers reach both through one object. The only entry point is inflate, which
 * always goes through bind. bind looks the two children up by id, binds each with its component's
 * bind method, and throws an exception naming the first id it cannot find.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.com.brd.R;
import com.veldarex.shared.databinding.ComponentContinueButtonBinding;
import com.veldarex.shared.databinding.ComponentPayeeDetailsBinding;

// The binding of fragment_remittances_payeedetails, written from RemittancesPayeeDetailsFragment (the
// two components that it binds).
public final class FragmentRemittancesPayeedetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  @NonNull
  public final ComponentPayeeDetailsBinding componentPayeeDetails;

  private FragmentRemittancesPayeedetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentContinueButtonBinding componentContinue, @NonNull ComponentPayeeDetailsBinding componentPayeeDetails) {
    this.rootView = rootView;
    this.componentContinue = componentContinue;
    this.componentPayeeDetails = componentPayeeDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemittancesPayeedetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout parameters; attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remittances_payeedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemittancesPayeedetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id just looked
    // up. If component_continue is absent, the message names it and component_payee_details is
    // never searched.
    int id = R.id.component_continue;
    View componentContinue = ViewBindings.findChildViewById(rootView, id);
    if (componentContinue != null) {
      id = R.id.component_payee_details;
      View componentPayeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (componentPayeeDetails != null) {
        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // here with a ClassCastException.
        return new FragmentRemittancesPayeedetailsBinding((ConstraintLayout) rootView,
            ComponentContinueButtonBinding.bind(componentContinue), ComponentPayeeDetailsBinding.bind(componentPayeeDetails));
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the starting-date screen layout and wraps its item-selection component and continue
 * button in nested bindings. Both inflate overloads end in bind, which resolves the two children
 * in a fixed order and binds each as soon as it is found. It throws with the resource name of the
 * first id that is missing.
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
import com.veldarex.shared.databinding.LayoutItemSelectionBinding;

// The binding of fragment_starting_date, written from its caller (only the views that it binds).
public final class FragmentStartingDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutItemSelectionBinding component;

  @NonNull
  public final ComponentContinueButtonBinding componentContinue;

  private FragmentStartingDateBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutItemSelectionBinding component, @NonNull ComponentContinueButtonBinding componentContinue) {
    this.rootView = rootView;
    this.component = component;
    this.componentContinue = componentContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached, so the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartingDateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_starting_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartingDateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup returns null; id then still holds
    // that lookup's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.component;
      View componentView = ViewBindings.findChildViewById(rootView, id);
      if (componentView == null) {
        break missingId;
      }
      // The component is bound here, before the next lookup, so a failure inside its own bind
      // surfaces ahead of any check on componentContinue.
      LayoutItemSelectionBinding component = LayoutItemSelectionBinding.bind(componentView);
      id = R.id.componentContinue;
      View componentContinueView = ViewBindings.findChildViewById(rootView, id);
      if (componentContinueView == null) {
        break missingId;
      }
      ComponentContinueButtonBinding componentContinue = ComponentContinueButtonBinding.bind(componentContinueView);
      return new FragmentStartingDateBinding((ConstraintLayout) rootView, component, componentContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

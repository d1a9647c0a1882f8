/*
 * Inflates the account-limits screen layout, whose root is a FrameLayout, and holds the
 * RecyclerView it contains. inflate always hands the new root to bind, which looks the list up by
 * id and throws, naming that id, when it is absent.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

/**
 * Binding of list_of_accounts_limits_fragment.xml, the account limits screen (AccountLimitFragment): the list of
 * limits. Written from the fragment, which binds only the list.
 */
public final class ListOfAccountsLimitsFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListOfAccountsLimitsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListOfAccountsLimitsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is left to the explicit
        // addView below. So attachToParent true needs a non-null parent despite the Nullable
        // annotation.
        View root = inflater.inflate(R.layout.list_of_accounts_limits_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListOfAccountsLimitsFragmentBinding bind(@NonNull View rootView) {
        // R.id.recyclerView is used directly in both the lookup and the error message, since there
        // is only one view to find.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        return new ListOfAccountsLimitsFragmentBinding((FrameLayout) rootView, recyclerView);
    }
}

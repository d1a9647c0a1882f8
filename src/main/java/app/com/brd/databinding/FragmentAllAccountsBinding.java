/*
 * Holds the views of the fragment_all_accounts layout. inflate builds the layout and hands its
 * root to bind. bind looks up the RecyclerView by id and throws if it is absent; otherwise it
 * wraps the root and the list in an instance whose getRoot returns the root ConstraintLayout.
 */
package app.com.brd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;

/**
 * Binding of fragment_all_accounts.xml, the wealth management's investment accounts (AllAccountsFragment): the root
 * and the list. Written from the fragment, which binds only these.
 */
public final class FragmentAllAccountsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set to the same ConstraintLayout as rootView, so clRoot and getRoot() always refer to one
     * view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView rvAccounts;

    private FragmentAllAccountsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAccounts) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.rvAccounts = rvAccounts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view. The view is
        // added below only when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_all_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllAccountsBinding bind(@NonNull View rootView) {
        RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, R.id.rvAccounts);
        // A missing list fails here with a NullPointerException that names the id's resource,
        // rather than later at first use.
        if (rvAccounts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rvAccounts)));
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentAllAccountsBinding((ConstraintLayout) rootView, rvAccounts);
    }
}

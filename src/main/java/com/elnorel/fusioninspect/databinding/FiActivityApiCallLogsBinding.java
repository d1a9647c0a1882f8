/*
 * Binds the API-call log layout. inflate builds the view tree from fi_activity_api_call_logs and
 * hands it to bind, which finds the list and the total-count text view by id and wraps them with
 * the root. A layout that lacks either view fails with a NullPointerException naming that view's
 * resource.
 */
package com.elnorel.fusioninspect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.fusioninspect.R;

public final class FiActivityApiCallLogsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvApiLogs;

    @NonNull
    public final AppCompatTextView totalApiCalls;

    private FiActivityApiCallLogsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvApiLogs,
            @NonNull AppCompatTextView totalApiCalls) {
        this.rootView = rootView;
        this.rvApiLogs = rvApiLogs;
        this.totalApiCalls = totalApiCalls;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiActivityApiCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiActivityApiCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so bind always gets the
        // layout's own root; with attachToParent true, a null parent throws here.
        View root = inflater.inflate(R.layout.fi_activity_api_call_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiActivityApiCallLogsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so the error below names the first one missing; if
        // rvApiLogs is absent, totalApiCalls is never checked.
        int id = R.id.rvApiLogs;
        RecyclerView rvApiLogs = ViewBindings.findChildViewById(rootView, id);
        if (rvApiLogs != null) {
            id = R.id.totalApiCalls;
            AppCompatTextView totalApiCalls = ViewBindings.findChildViewById(rootView, id);
            if (totalApiCalls != null) {
                // The root must be a ConstraintLayout, otherwise this cast throws
                // ClassCastException.
                return new FiActivityApiCallLogsBinding((ConstraintLayout) rootView, rvApiLogs, totalApiCalls);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

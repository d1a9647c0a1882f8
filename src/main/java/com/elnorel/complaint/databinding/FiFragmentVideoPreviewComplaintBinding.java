/*
 * Binds the video preview screen: a StyledPlayerView, a ProgressBar and a nested
 * FiLayoutVideoControlsBinding built from the child with id controls. bind looks up that child
 * first and wraps it with FiLayoutVideoControlsBinding.bind. It then finds the player and the
 * progress bar, throwing with the resource name of the first view not found.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elnorel.complaint.R;

public final class FiFragmentVideoPreviewComplaintBinding implements ViewBinding {
    /**
     * A nested binding rather than a view, built from the child view found under R.id.controls.
     */
    public final FiLayoutVideoControlsBinding controls;
    public final StyledPlayerView exoplayerView;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    private FiFragmentVideoPreviewComplaintBinding(ConstraintLayout rootView, FiLayoutVideoControlsBinding controls, StyledPlayerView exoplayerView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.controls = controls;
        this.exoplayerView = exoplayerView;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FiFragmentVideoPreviewComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiFragmentVideoPreviewComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fi_fragment_video_preview_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiFragmentVideoPreviewComplaintBinding bind(View rootView) {
        int id = R.id.controls;
        // Kept as a plain View and handed to FiLayoutVideoControlsBinding.bind for wrapping; no
        // cast happens at this level.
        View controls = ViewBindings.findChildViewById(rootView, id);
        if (controls != null) {
            // Runs before exoplayerView and progressBar are looked up, so anything this call
            // throws surfaces ahead of a missing-view error for those two.
            FiLayoutVideoControlsBinding bindControls = FiLayoutVideoControlsBinding.bind(controls);
            id = R.id.exoplayerView;
            StyledPlayerView exoplayerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (exoplayerView != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new FiFragmentVideoPreviewComplaintBinding((ConstraintLayout) rootView, bindControls, exoplayerView, progressBar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives direct access to the views of the fi_fragment_video_preview layout: a player view, a
 * progress bar and an included controls block wrapped in its own binding. The inflate overloads
 * end in bind, which finds each required child by ID, stops at the first missing one and throws
 * with its resource name.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elnorel.bugreport.R;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_fragment_video_preview.xml.
 */
public final class FiFragmentVideoPreviewBinding implements ViewBinding {

    /**
     * Referencia de la layout raiz del layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Componente con los controles basicos para reproducir el video. */
    @NonNull
    public final FiLayoutVideoControlsBinding controls;

    /** Componente del reproductor. */
    @NonNull
    public final StyledPlayerView exoplayerView;

    /** Componente de la barra de progreso. */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private; bind is the only caller and passes a nested binding rather than a raw view for
     * controls.
     */
    private FiFragmentVideoPreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FiLayoutVideoControlsBinding controls,
            @NonNull StyledPlayerView exoplayerView,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.controls = controls;
        this.exoplayerView = exoplayerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiFragmentVideoPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiFragmentVideoPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Parent supplies layout params, but the inflater never attaches; attachToParent is
        // applied by hand right after.
        View root = inflater.inflate(R.layout.fi_fragment_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order controls, exoplayerView, progressBar; the first null decides which
     * ID the error names.
     */
    @NonNull
    public static FiFragmentVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.controls;
            View controls = ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }
            // The controls view is wrapped in its own binding right away, before exoplayerView and
            // progressBar are checked, so that nested bind runs even if a later lookup here fails.
            FiLayoutVideoControlsBinding binding_controls = FiLayoutVideoControlsBinding.bind(controls);

            id = R.id.exoplayerView;
            StyledPlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoplayerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new FiFragmentVideoPreviewBinding((ConstraintLayout) rootView, binding_controls, exoplayerView,
                    progressBar);
        }
        // Example: with controls and exoplayerView present but progressBar absent, id is still
        // R.id.progressBar, so the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

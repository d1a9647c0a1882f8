package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.imageeditor.customviews.wave.WaveformSeekBar;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_fragment_voice_view.xml.
 */
public final class FiFragmentVoiceViewBinding implements ViewBinding {

    /**
     * Referencia de la layout raiz del layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Componente del boton para reproducir el audio. */
    @NonNull
    public final AppCompatImageView btnPlayAudio;

    /** Componente del boton para cerrar. */
    @NonNull
    public final AppCompatImageView ivClose;

    /** Componente que muestra el audio con una vusualización. */
    @NonNull
    public final WaveformSeekBar playerVisualizer;

    /** Compopnente que muestra el tiempo de reproducción del audio */
    @NonNull
    public final TextView tvDuration;

    /**
     * Constructor principal
     *
     * @param rootView Raiz del layout.
     * @param btnPlayAudio Componente del boton para reproducir el audio.
     * @param ivClose Componente del boton para cerrar.
     * @param playerVisualizer Componente que muestra el audio con una vusualización.
     * @param tvDuration Compopnente que muestra el tiempo de reproducción del audio.
     */
    private FiFragmentVoiceViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnPlayAudio,
            @NonNull AppCompatImageView ivClose,
            @NonNull WaveformSeekBar playerVisualizer,
            @NonNull TextView tvDuration
    ) {
        // Only bind() reaches this constructor, with all four child views found.
        this.rootView = rootView;
        this.btnPlayAudio = btnPlayAudio;
        this.ivClose = ivClose;
        this.playerVisualizer = playerVisualizer;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given to bind().
        return rootView;
    }

    @NonNull
    public static FiFragmentVoiceViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiFragmentVoiceViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Never attached by the inflater, so the inflated view, not parent, goes to bind(); parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fi_fragment_voice_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiFragmentVoiceViewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id set to that view, so the first missing one in this
        // order is reported.
        missingId: {
            id = R.id.btnPlayAudio;
            AppCompatImageView btnPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayAudio == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.playerVisualizer;
            WaveformSeekBar playerVisualizer = ViewBindings.findChildViewById(rootView, id);
            if (playerVisualizer == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FiFragmentVoiceViewBinding((ConstraintLayout) rootView, btnPlayAudio, ivClose,
                    playerVisualizer, tvDuration);
        }
        // getResourceName gives package:id/entry; an id unknown to these resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of a voice-note viewer: two image views, a duration label and a
 * WaveformSeekBarComplaint visualizer. inflate builds the layout and calls bind, which checks the
 * four children in order and throws naming the first absent one. Only bind reaches the private
 * constructor.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.WaveformSeekBarComplaint;

public final class FiFragmentVoiceViewComplaintBinding implements ViewBinding {
    public final AppCompatImageView btnPlayAudio;
    public final AppCompatImageView ivClose;
    /**
     * A custom seek bar view from the image editor's wave package; bind casts the found view to
     * this type, so the layout must declare this class or a subclass.
     */
    public final WaveformSeekBarComplaint playerVisualizer;
    private final ConstraintLayout rootView;
    public final TextView tvDuration;

    private FiFragmentVoiceViewComplaintBinding(ConstraintLayout rootView, AppCompatImageView btnPlayAudio, AppCompatImageView ivClose, WaveformSeekBarComplaint playerVisualizer, TextView tvDuration) {
        this.rootView = rootView;
        this.btnPlayAudio = btnPlayAudio;
        this.ivClose = ivClose;
        this.playerVisualizer = playerVisualizer;
        this.tvDuration = tvDuration;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FiFragmentVoiceViewComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used both to build LayoutParams during inflation and, when attachToParent is true,
     * as the target of addView, so it may be null only when attachToParent is false.
     */
    public static FiFragmentVoiceViewComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fi_fragment_voice_view_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiFragmentVoiceViewComplaintBinding bind(View rootView) {
        // id is updated before each lookup; if btnPlayAudio and ivClose exist but playerVisualizer
        // does not, the throw reports the resource name of R.id.playerVisualizer.
        int id = R.id.btnPlayAudio;
        AppCompatImageView btnPlayAudio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnPlayAudio != null) {
            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.playerVisualizer;
                WaveformSeekBarComplaint playerVisualizer = (WaveformSeekBarComplaint) ViewBindings.findChildViewById(rootView, id);
                if (playerVisualizer != null) {
                    id = R.id.tvDuration;
                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDuration != null) {
                        // All four views were found; rootView becomes the ConstraintLayout that
                        // getRoot returns.
                        return new FiFragmentVoiceViewComplaintBinding((ConstraintLayout) rootView, btnPlayAudio, ivClose, playerVisualizer, tvDuration);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elnorel.bugreport.R;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_image_editor_layout.xml.
 */
public final class FiImageEditorLayoutBinding implements ViewBinding {

    /**
     * Referencia de la layout raiz del layout.
     */
    @NonNull
    private final ShapeableImageView rootView;

    /** Componente de la imagen a editar. */
    @NonNull
    public final ShapeableImageView ivScreenshot;

    /**
     * Constructor principal
     *
     * @param rootView Raiz del layout.
     * @param ivScreenshot Componente de la imagen a editar.
     */
    private FiImageEditorLayoutBinding(
            @NonNull ShapeableImageView rootView,
            @NonNull ShapeableImageView ivScreenshot
    ) {
        this.rootView = rootView;
        this.ivScreenshot = ivScreenshot;
    }

    @Override
    @NonNull
    public ShapeableImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FiImageEditorLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiImageEditorLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fi_image_editor_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FiImageEditorLayoutBinding bind(@NonNull View rootView) {
        // Checked even though the parameter is annotated @NonNull, since the annotation is not
        // enforced at run time. A null rootView fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has a single view, so ivScreenshot is rootView itself and no child lookup
        // happens. This throws ClassCastException if rootView is not a ShapeableImageView.
        ShapeableImageView ivScreenshot = (ShapeableImageView) rootView;

        // Both fields refer to the same object.
        return new FiImageEditorLayoutBinding((ShapeableImageView) rootView, ivScreenshot);
    }
}

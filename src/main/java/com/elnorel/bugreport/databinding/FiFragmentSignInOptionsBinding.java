/*
 * Holds direct references to the views of the fi_fragment_sign_in_options layout. Both inflate
 * overloads end in bind, which looks up each required child by ID in a fixed order and stops at
 * the first one missing. Only when all seven are found does it call the private constructor, so
 * every field points into the one tree returned by getRoot.
 */
package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.elnorel.bugreport.R;
import com.elnorel.v2.presentation.mybugs.customviews.DotsIndicatorBugReport;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_fragment_sign_in_options.xml.
 */
public final class FiFragmentSignInOptionsBinding implements ViewBinding {

    /**
     * Referencia de la layout raiz del layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Componente boton para entrar como invitado. */
    @NonNull
    public final MaterialButton btnGuest;

    /** Componente boton para iniciar sesión. */
    @NonNull
    public final MaterialButton btnSignIn;

    /** Componente para los indicadores del tutorial. */
    @NonNull
    public final DotsIndicatorBugReport dotsIndicator;

    /** Componente con el fin de la linea guia. */
    @NonNull
    public final Guideline glEnd;

    /** Componente con el inicio de la linea guia. */
    @NonNull
    public final Guideline glStart;

    /** Componente para el preview del tutorial. */
    @NonNull
    public final ViewPager2 pagerAttachment;

    /**
     * Container found under R.id.viewIndicator; like the other fields it is never null once bind
     * returns.
     */
    @NonNull
    public final FrameLayout viewIndicator;

    /**
     * Private so instances only come from bind, which has already checked every argument.
     */
    private FiFragmentSignInOptionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnGuest,
            @NonNull MaterialButton btnSignIn,
            @NonNull DotsIndicatorBugReport dotsIndicator,
            @NonNull Guideline glEnd,
            @NonNull Guideline glStart,
            @NonNull ViewPager2 pagerAttachment,
            @NonNull FrameLayout viewIndicator
    ) {
        this.rootView = rootView;
        this.btnGuest = btnGuest;
        this.btnSignIn = btnSignIn;
        this.dotsIndicator = dotsIndicator;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.pagerAttachment = pagerAttachment;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root gets no layout params from a parent and is not attached.
     */
    @NonNull
    public static FiFragmentSignInOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FiFragmentSignInOptionsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Always passes false even when attachToParent is true. Parent is still given so its
        // layout params apply, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fi_fragment_sign_in_options, parent, false);
        // Attaching happens before bind, so if a child is missing the exception comes after the
        // root was already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself must be a ConstraintLayout, or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static FiFragmentSignInOptionsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names exactly the missing view.
        int id;
        // Labeled block used as an early exit: any null lookup breaks out to the error path below.
        missingId: {
            id = R.id.btnGuest;
            MaterialButton btnGuest = ViewBindings.findChildViewById(rootView, id);
            if (btnGuest == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            DotsIndicatorBugReport dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.glEnd;
            Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.glStart;
            Guideline glStart = ViewBindings.findChildViewById(rootView, id);
            if (glStart == null) {
                break missingId;
            }

            id = R.id.pagerAttachment;
            ViewPager2 pagerAttachment = ViewBindings.findChildViewById(rootView, id);
            if (pagerAttachment == null) {
                break missingId;
            }

            id = R.id.viewIndicator;
            FrameLayout vIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vIndicator == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the argument order must match the
            // constructor parameters.
            return new FiFragmentSignInOptionsBinding((ConstraintLayout) rootView, btnGuest, btnSignIn,
                    dotsIndicator, glEnd, glStart, pagerAttachment, vIndicator);
        }
        // Example: if btnGuest and btnSignIn are found but dotsIndicator is not, id still equals
        // R.id.dotsIndicator, and getResourceName turns it into that entry's readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the sign-in options screen: two buttons, a ViewPager2, a
 * DotsIndicator, a FrameLayout and two guidelines. The inflate overloads build the layout and
 * delegate to bind, which requires all seven children and throws naming the first one missing.
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.elnorel.complaint.R;
import com.elnorel.v2complaint.presentation.mycomplaints.customviews.DotsIndicator;

public final class FiFragmentSignInOptionsComplaintBinding implements ViewBinding {
    public final MaterialButton btnGuest;
    public final MaterialButton btnSignIn;
    public final DotsIndicator dotsIndicator;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final ViewPager2 pagerAttachment;
    /**
     * The top ConstraintLayout of the layout, reachable only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout viewIndicator;

    private FiFragmentSignInOptionsComplaintBinding(ConstraintLayout rootView, MaterialButton btnGuest, MaterialButton btnSignIn, DotsIndicator dotsIndicator, Guideline glEnd, Guideline glStart, ViewPager2 pagerAttachment, FrameLayout viewIndicator) {
        this.rootView = rootView;
        this.btnGuest = btnGuest;
        this.btnSignIn = btnSignIn;
        this.dotsIndicator = dotsIndicator;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.pagerAttachment = pagerAttachment;
        this.viewIndicator = viewIndicator;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FiFragmentSignInOptionsComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiFragmentSignInOptionsComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here and done by hand below, so one path serves both values of
        // attachToParent; parent still supplies LayoutParams when it is non-null.
        View root = inflater.inflate(R.layout.fi_fragment_sign_in_options_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiFragmentSignInOptionsComplaintBinding bind(View rootView) {
        // The checks run in field order, and id is reassigned before each lookup; for example, a
        // missing dotsIndicator leaves id equal to R.id.dotsIndicator for the error message.
        int id = R.id.btnGuest;
        MaterialButton btnGuest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnGuest != null) {
            id = R.id.btnSignIn;
            MaterialButton btnSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn != null) {
                id = R.id.dotsIndicator;
                // DotsIndicator is an app view from another package; the cast requires the view
                // with this id to be that class or a subclass.
                DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
                if (dotsIndicator != null) {
                    id = R.id.glEnd;
                    Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (glEnd != null) {
                        id = R.id.glStart;
                        Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (glStart != null) {
                            id = R.id.pagerAttachment;
                            ViewPager2 pagerAttachment = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                            if (pagerAttachment != null) {
                                id = R.id.viewIndicator;
                                FrameLayout viewIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (viewIndicator != null) {
                                    // Reached only when all seven lookups returned non-null; the
                                    // root cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    return new FiFragmentSignInOptionsComplaintBinding((ConstraintLayout) rootView, btnGuest, btnSignIn, dotsIndicator, glEnd, glStart, pagerAttachment, viewIndicator);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check in the nested ifs falls through to here, so only the first missing view
        // in lookup order is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

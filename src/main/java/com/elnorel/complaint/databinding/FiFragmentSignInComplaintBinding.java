/*
 * Holds direct references to the views of the email and password sign-in screen, so callers reach
 * them without repeated lookups. Both inflate methods build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and stops at the first one absent,
 * throwing with that view's resource name. Only bind calls the private constructor, so every
 * instance has all fields set. getRoot returns the outer ScrollView, while the field named root is
 * a separate ConstraintLayout found inside it.
 */
package com.elnorel.complaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.complaint.R;

public final class FiFragmentSignInComplaintBinding implements ViewBinding {
    public final AppCompatImageButton btnBack;
    public final MaterialButton btnForgotPassword;
    public final MaterialButton btnSignIn;
    public final TextInputEditText etEmail;
    public final TextInputEditText etPassword;
    public final Guideline glEnd;
    public final Guideline glStart;
    public final AppCompatImageView ivPassword;
    /**
     * A ConstraintLayout child looked up by its own id, distinct from rootView; code that needs
     * the top view to attach somewhere should use getRoot instead.
     */
    public final ConstraintLayout root;
    /**
     * The ScrollView at the top of the inflated layout; it is private and reached only through
     * getRoot, which narrows the ViewBinding return type to ScrollView.
     */
    private final ScrollView rootView;
    public final TextView tvDesc;
    public final TextView tvTitle;
    public final TextInputLayout tvlEmail;
    public final TextInputLayout tvlPassword;

    /**
     * Stores the views exactly as bind found them; being private, it cannot produce an instance
     * with a missing view.
     */
    private FiFragmentSignInComplaintBinding(ScrollView rootView, AppCompatImageButton btnBack, MaterialButton btnForgotPassword, MaterialButton btnSignIn, TextInputEditText etEmail, TextInputEditText etPassword, Guideline glEnd, Guideline glStart, AppCompatImageView ivPassword, ConstraintLayout root, TextView tvDesc, TextView tvTitle, TextInputLayout tvlEmail, TextInputLayout tvlPassword) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnForgotPassword = btnForgotPassword;
        this.btnSignIn = btnSignIn;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.ivPassword = ivPassword;
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvlEmail = tvlEmail;
        this.tvlPassword = tvlPassword;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
     * into LayoutParams until the caller adds it somewhere.
     */
    public static FiFragmentSignInComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FiFragmentSignInComplaintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build LayoutParams
        // for parent's type, while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fi_fragment_sign_in_complaint, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiFragmentSignInComplaintBinding bind(View rootView) {
        // id always holds the last id looked up, so a failed check falls through to the throw with
        // the missing view's id; for example, if btnBack and btnForgotPassword are found but
        // btnSignIn is not, id is R.id.btnSignIn at the throw.
        int id = R.id.btnBack;
        // findChildViewById searches the descendants of rootView and returns null when none has
        // the id; if a view has the id but another type, the cast throws ClassCastException
        // instead.
        AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnForgotPassword;
            MaterialButton btnForgotPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword != null) {
                id = R.id.btnSignIn;
                MaterialButton btnSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnSignIn != null) {
                    id = R.id.etEmail;
                    TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (etEmail != null) {
                        id = R.id.etPassword;
                        TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (etPassword != null) {
                            id = R.id.glEnd;
                            Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (glEnd != null) {
                                id = R.id.glStart;
                                Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (glStart != null) {
                                    id = R.id.ivPassword;
                                    AppCompatImageView ivPassword = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivPassword != null) {
                                        id = R.id.root;
                                        ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (root != null) {
                                            id = R.id.tvDesc;
                                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvDesc != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitle != null) {
                                                    id = R.id.tvlEmail;
                                                    TextInputLayout tvlEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvlEmail != null) {
                                                        id = R.id.tvlPassword;
                                                        TextInputLayout tvlPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvlPassword != null) {
                                                            // rootView is cast to ScrollView only after all
                                                            // thirteen children are found, so a layout whose top
                                                            // view is not a ScrollView fails here with
                                                            // ClassCastException.
                                                            return new FiFragmentSignInComplaintBinding((ScrollView) rootView, btnBack, btnForgotPassword, btnSignIn, etEmail, etPassword, glEnd, glStart, ivPassword, root, tvDesc, tvTitle, tvlEmail, tvlPassword);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, so the NullPointerException message
        // names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnorel.bugreport.R;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_fragment_sign_in.xml.
 */
public final class FiFragmentSignInBinding implements ViewBinding {

    /**
     * Referencia de la raiz del layout.
     */
    @NonNull
    private final ScrollView rootView;

    /** Componente boton para regresar. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnBack;

    /** Componente boton para enviar el correo con el cambio de password. */
    @NonNull
    public final MaterialButton btnForgotPassword;

    /** Componente boton para enviar las credenciales de inicio de sesión. */
    @NonNull
    public final MaterialButton btnSignIn;

    /** Componente para campo de texto para capturar el correo. */
    @NonNull
    public final TextInputEditText etEmail;

    /** Componente para campo de texto para capturar el password. */
    @NonNull
    public final TextInputEditText etPassword;

    /** Componente con para el fin de la linea guia. */
    @NonNull
    public final Guideline glEnd;

    /** Componente con para el inicio de la linea guia.*/
    @NonNull
    public final Guideline glStart;

    /** Componente icono para mostrar el password. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPassword;

    /** Componente raiz del layout. */
    @NonNull
    public final ConstraintLayout root;

    /** Componente texto con la descripción. */
    @NonNull
    public final TextView tvDesc;

    /** Componente texto con el tutulo. */
    @NonNull
    public final TextView tvTitle;

    /** Componente layout para el campo de texto del correo. */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvlEmail;

    /** Componente layout para el campo de texto del password. */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tvlPassword;

    /**
     * Constructor principal.
     *
     * @param rootView Raiz del layout.
     * @param btnBack  Boton para regresar
     * @param btnForgotPassword  Boton para enviar el correo con el cambio de password
     * @param btnSignIn  Boton para enviar las credenciales de inicio de sesión
     * @param etEmail  Campo de texto para capturar el correo
     * @param etPassword  Campo de texto para capturar el password
     * @param glEnd  Linea guia para el fin
     * @param glStart  Linea guia para el inicio
     * @param ivPassword  Icono para mostrar el password
     * @param root  Componente raiz del layout
     * @param tvDesc  Componente texto con la descripción
     * @param tvTitle  Componente texto con el tutulo
     * @param tvlEmail  Componente texto para contener el campo para el correo
     * @param tvlPassword  Componente texto para contener el campo para el password
     */
    private FiFragmentSignInBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatImageButton btnBack,
            @NonNull MaterialButton btnForgotPassword,
            @NonNull MaterialButton btnSignIn,
            @NonNull TextInputEditText etEmail,
            @NonNull TextInputEditText etPassword,
            @NonNull Guideline glEnd,
            @NonNull Guideline glStart,
            @NonNull AppCompatImageView ivPassword,
            @NonNull ConstraintLayout root,
            @NonNull TextView tvDesc,
            @NonNull TextView tvTitle,
            @NonNull TextInputLayout tvlEmail,
            @NonNull TextInputLayout tvlPassword
    ) {
        // Only bind() calls this constructor, and only after every lookup returned a non-null
        // view, so no field is ever null once an instance exists.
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

    /**
     * Invoca la instancia de la raiz del layout del componente.
     *
     * @return La view raiz del layout.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the outer ScrollView, not the field root, which is the ConstraintLayout with id
        // root found inside it.
        return rootView;
    }

    /**
     * Metodo que es invocado para realizar la infilación del layout en
     * la clase donde sera utilizado.
     *
     * @param inflater El objeto LayoutInflater que se utilizara para realizar la infilación.
     * @return el objeto <code>FiFragmentSignInBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiFragmentSignInBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element of the layout are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Metodo que es invocado para realizar la infilación del layout en
     * la clase donde sera utilizado.
     *
     * @param inflater El objeto LayoutInflater que se utilizara para realizar la infilación.
     * @param parent la vista padre que contendra al componente.
     * @param attachToParent true para anclar el componente con la vista padre
     * @return el objeto <code>FiFragmentSignInBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiFragmentSignInBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The inflater is always told not to attach. With true it would return the parent instead
        // of the inflated view, and bind() needs the inflated view. Passing parent still lets the
        // root's layout params be built for that parent.
        View root = inflater.inflate(R.layout.fi_fragment_sign_in, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Método que es invocado al infiltrar el layout para obtener las referencias
     * de los componentes usados en el.
     *
     * @param rootView View raiz del layout.
     *
     * @return <code>FiFragmentSignInBinding</code> con los componentes instanciados.
     */
    @NonNull
    public static FiFragmentSignInBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first view that
        // was missing.
        int id;
        // Any lookup that returns null breaks out of this block to the error path below. The
        // return is reached only when all thirteen child views were found.
        missingId: {
            // Lookups run in this fixed order; if several views are missing, only the first in
            // this order is reported.
            id = R.id.btnBack;
            AppCompatImageButton btnback = ViewBindings.findChildViewById(rootView, id);
            if (btnback == null) {
                break missingId;
            }

            id = R.id.btnForgotPassword;
            MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnSignIn;
            MaterialButton btnSignin = ViewBindings.findChildViewById(rootView, id);
            if (btnSignin == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etemail = ViewBindings.findChildViewById(rootView, id);
            if (etemail == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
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

            id = R.id.ivPassword;
            AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            // This is the inner ConstraintLayout with id root. It is a separate view from
            // rootView, which is the ScrollView passed in.
            id = R.id.root;
            ConstraintLayout rroot = ViewBindings.findChildViewById(rootView, id);
            if (rroot == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvlEmail;
            TextInputLayout tvlEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvlEmail == null) {
                break missingId;
            }

            id = R.id.tvlPassword;
            TextInputLayout tvlPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvlPassword == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind() is not a ScrollView,
            // even when every child was found.
            return new FiFragmentSignInBinding((ScrollView) rootView, btnback, btnForgotPassword,
                    btnSignin, etemail, etPassword, glEnd,
                    glStart, ivPassword, rroot,
                    tvDesc, tvTitle, tvlEmail, tvlPassword);
        }
        // Reached only through a break, so id is the missing one. The label and this local share
        // the name missingId without clash, since Java keeps labels apart from variables.
        // getResourceName gives the form package:id/entry and throws Resources.NotFoundException
        // for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, for example "Missing required view
        // with ID: " followed by the package:id/entry name from the line above.
        throw new NullPointerException(RESOURCE_NAME.concat(missingId));
    }

    /**
     * Mensaje base del error que se produce cuando un componente
     * requerido no puede ser obtenido.
     */
    private static final String RESOURCE_NAME = "Missing required view with ID: ";
}

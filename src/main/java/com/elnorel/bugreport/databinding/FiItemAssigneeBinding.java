package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnorel.bugreport.R;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_item_assignee.xml.
 */
public final class FiItemAssigneeBinding implements ViewBinding {

    /**
     * Referencia de la raiz del layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Componente con el nombre del usuario. */
    @NonNull
    public final AppCompatTextView tvName;

    /** Componente con las iniciales del usuario */
    @NonNull
    public final AppCompatTextView tvShortName;

    /**
     * Constructor principal.
     *
     * @param rootView Raiz del layout.
     * @param tvName  Componente con el nombre del usuario
     * @param tvShortName  Componente con las iniciales del usuario
     */
    private FiItemAssigneeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvShortName
    ) {
        // Only bind() constructs this, after both text views were found.
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvShortName = tvShortName;
    }

    /**
     * Invoca la instancia de la raiz del layout del componente.
     *
     * @return La view raiz del layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the item's ConstraintLayout root as given to bind().
        return rootView;
    }

    /**
     * Metodo que es invocado para realizar la infilación del layout en
     * la clase donde sera utilizado.
     *
     * @param inflater El objeto LayoutInflater que se utilizara para realizar la infilación.
     * @return el objeto <code>FiItemAssigneeBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiItemAssigneeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Metodo que es invocado para realizar la infilación del layout en
     * la clase donde sera utilizado.
     *
     * @param inflater El objeto LayoutInflater que se utilizara para realizar la infilación.
     * @param parent la vista padre que contendra al componente.
     * @param attachToParent true para anclar el componente con la vista padre
     * @return el objeto <code>FiItemAssigneeBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiItemAssigneeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that bind() gets the item root; parent, if given, still supplies
        // layout params for it.
        View root = inflater.inflate(R.layout.fi_item_assignee, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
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
     * @return <code>FiItemAssigneeBinding</code> con los componentes instanciados.
     */
    @NonNull
    public static FiItemAssigneeBinding bind(@NonNull View rootView) {
        int id;
        // tvName is checked before tvShortName, so if both are missing only tvName is reported.
        missingId: {
            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvShortName;
            AppCompatTextView tvShortName = ViewBindings.findChildViewById(rootView, id);
            if (tvShortName == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new FiItemAssigneeBinding((ConstraintLayout) rootView, tvName, tvShortName);
        }
        // Reached only through a break. The label and this local share the name missingId without
        // clash, since labels live in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: when only tvShortName is absent, the message is "Missing required view with ID:
        // " followed by the package:id/tvShortName name.
        throw new NullPointerException(RESOURCE_NAME.concat(missingId));
    }

    /**
     * Mensaje base del error que se produce cuando un componente
     * requerido no puede ser obtenido.
     */
    private static final String RESOURCE_NAME = "Missing required view with ID: ";
}

package com.elnorel.bugreport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnorel.bugreport.R;

/**
 * Clase destinada a obtener las instancias de forma sencilla
 * de los componentes del layout fi_fragment_survey.xml.
 */
public final class FiFragmentSurveyBinding implements ViewBinding {

    /**
     * Referencia de la raiz del layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** Componente del boton usado para el envío de la encuesta. */
    @NonNull
    public final MaterialButton btnSubmit;

    /** Componente donde se transmite el contenido de la encuesta. */
    @NonNull
    public final FrameLayout content;

    /** Componente del botón de cerrar. */
    @NonNull
    public final AppCompatImageView ivClose;

    /** Componente del icono referente a la encuesta. */
    @NonNull
    public final AppCompatImageView ivFeedback;

    /** Componente que contiene el titulo de la encuesta. */
    @NonNull
    public final TextView tvTitle;

    /** Componente con la interfaz para los comentarios de la encuesta. */
    @NonNull
    public final FiCompSurveyCommentsBinding viewCommentScreen;

    /** Componente con la interfaz para el contenido informativo. */
    @NonNull
    public final FiCompSurveyInfoBinding viewInfoScreen;

    /** Componente con la interfaz para las opciones de la encuesta. */
    @NonNull
    public final FiCompSurveyOptionsBinding viewOptionsScreen;

    /** Componente con la interfaz para las opciones de calificación de la encuesta. */
    @NonNull
    public final FiCompSurveyRatingBinding viewRatingScreen;

    /** Componente con la interfaz para la validación de recomendación de la encuesta. */
    @NonNull
    public final FiCompSurveyRecommendationBinding viewRecommendationScreen;

    /**
     * Constructor principal
     *
     * @param rootView Raiz del layout.
     * @param btnSubmit Componente del boton usado para el envío de la encuesta.
     * @param content Componente donde se transmite el contenido de la encuesta.
     * @param ivClose Componente del botón de cerrar.
     * @param ivFeedback Componente del icono referente a la encuesta.
     * @param tvTitle Componente que contiene el titulo de la encuesta.
     * @param viewCommentScreen Componente con la interfaz para los comentarios de la encuesta.
     * @param viewInfoScreen Componente con la interfaz para el contenido informativo.
     * @param viewOptionsScreen Componente con la interfaz para las opciones de la encuesta.
     * @param viewRatingScreen Componente con la interfaz para las opciones de calificación de la
     *                         encuesta
     * @param viewRecommendationScreen Componente con la interfaz para la validación de
     *                                 recomendación de la encuesta
     */
    private FiFragmentSurveyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSubmit,
            @NonNull FrameLayout content,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivFeedback,
            @NonNull TextView tvTitle,
            @NonNull FiCompSurveyCommentsBinding viewCommentScreen,
            @NonNull FiCompSurveyInfoBinding viewInfoScreen,
            @NonNull FiCompSurveyOptionsBinding viewOptionsScreen,
            @NonNull FiCompSurveyRatingBinding viewRatingScreen,
            @NonNull FiCompSurveyRecommendationBinding viewRecommendationScreen
    ) {
        // Only bind() builds instances, so every view and every nested binding is already resolved
        // here.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.content = content;
        this.ivClose = ivClose;
        this.ivFeedback = ivFeedback;
        this.tvTitle = tvTitle;
        this.viewCommentScreen = viewCommentScreen;
        this.viewInfoScreen = viewInfoScreen;
        this.viewOptionsScreen = viewOptionsScreen;
        this.viewRatingScreen = viewRatingScreen;
        this.viewRecommendationScreen = viewRecommendationScreen;
    }

    /**
     * Invoca la instancia de la raiz del layout del componente.
     *
     * @return La view raiz del layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind(), which is the inflated fi_fragment_survey
        // root.
        return rootView;
    }

    /**
     * Metodo que es invocado para realizar la infilación del layout en
     * la clase donde sera utilizado.
     *
     * @param inflater El objeto LayoutInflater que se utilizara para realizar la infilación.
     * @return el objeto <code>FiFragmentSurveyBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiFragmentSurveyBinding inflate(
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
     * @return el objeto <code>FiFragmentSurveyBinding</code>
     *         con las instancias de los componentes
     */
    @NonNull
    public static FiFragmentSurveyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflated unattached, so the layout's own root, not parent, is what bind() receives.
        View root = inflater.inflate(R.layout.fi_fragment_survey, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with null this throws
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
     * @return <code>FiFragmentSurveyBinding</code> con los componentes instanciados.
     */
    @NonNull
    public static FiFragmentSurveyBinding bind(@NonNull View rootView) {
        // Tracks the id being checked; after a break it is the id of the first missing view.
        int i;
        missingId: {
            // This is the same R class as the import, so the full and short forms used in this
            // method name the same ids.
            i = com.elnorel.bugreport.R.id.btnSubmit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, i);
            if (btnSubmit == null) {
                break missingId;
            }
            i = com.elnorel.bugreport.R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, i);
            if (content == null) {
                break missingId;
            }
            i = com.elnorel.bugreport.R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, i);
            if (ivClose == null) {
                break missingId;
            }
            i = R.id.ivFeedback;
            AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, i);
            if (ivFeedback == null) {
                break missingId;
            }
            i = com.elnorel.bugreport.R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
            if (tvTitle == null) {
                break missingId;
            }
            // Each of the five sub-screens is found as a plain View and wrapped by its own
            // binding's bind().
            i = R.id.viewCommentScreen;
            View viewCommentScreen = ViewBindings.findChildViewById(rootView, i);

            FiCompSurveyCommentsBinding viewCommentScreenBinding;

            if (viewCommentScreen == null) {
                break missingId;
            } else {
                // Bound at once. Any exception from a nested bind() leaves this method straight
                // away without passing through the missingId path below, and the later screens are
                // not looked up.
                viewCommentScreenBinding = FiCompSurveyCommentsBinding.bind(viewCommentScreen);
            }
            i = R.id.viewInfoScreen;
            View viewInfoScreen = ViewBindings.findChildViewById(rootView, i);

            FiCompSurveyInfoBinding viewInfoScreenBinding;

            if (viewInfoScreen == null) {
                break missingId;
            } else {
                viewInfoScreenBinding = FiCompSurveyInfoBinding.bind(viewInfoScreen);
            }
            i = R.id.viewOptionsScreen;
            View viewOptionsScreen = ViewBindings.findChildViewById(rootView, i);

            FiCompSurveyOptionsBinding viewOptionsScreenBinding;

            if (viewOptionsScreen == null) {
                break missingId;
            } else {
                viewOptionsScreenBinding = FiCompSurveyOptionsBinding.bind(viewOptionsScreen);
            }
            i = R.id.viewRatingScreen;
            View viewRatingScreen = ViewBindings.findChildViewById(rootView, i);

            FiCompSurveyRatingBinding viewRatingScreenBinding;

            if (viewRatingScreen == null) {
                break missingId;
            } else {
                viewRatingScreenBinding = FiCompSurveyRatingBinding.bind(viewRatingScreen);
            }
            i = R.id.viewRecommendationScreen;
            View viewRecommendationScreen = ViewBindings.findChildViewById(rootView, i);

            FiCompSurveyRecommendationBinding viewRecommendationScreenBinding;

            if (viewRecommendationScreen == null) {
                break missingId;
            } else {
                viewRecommendationScreenBinding = FiCompSurveyRecommendationBinding.bind(viewRecommendationScreen);
            }
            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all views
            // were found.
            return new FiFragmentSurveyBinding((ConstraintLayout) rootView, btnSubmit, content,
                    ivClose, ivFeedback, tvTitle, viewCommentScreenBinding, viewInfoScreenBinding,
                    viewOptionsScreenBinding, viewRatingScreenBinding, viewRecommendationScreenBinding);
        }
        // The label and this local share the name missingId; Java keeps label names separate from
        // variables. getResourceName yields package:id/entry and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(i);
        // Example: if the earlier views are present but viewInfoScreen is absent, this throws
        // NullPointerException with "Missing required view with ID: " followed by the
        // package:id/viewInfoScreen name.
        throw new NullPointerException(RESOURCE_NAME.concat(missingId));
    }

    /**
     * Mensaje base del error que se produce cuando un componente
     * requerido no puede ser obtenido.
     */
    private static final String RESOURCE_NAME = "Missing required view with ID: ";
}

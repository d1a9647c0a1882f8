/*
 * Runs a step-by-step survey dialog for four survey types, collecting answers and submitting them
 * at the end. On creation, a per-type setup fills the title, options, action label and an integer
 * view value. Each onActionClick call advances a per-type step counter, which saves the current
 * answer into collectedQuestions and then switches the UI to the next question or a closing
 * dialogue. Option, rating and comment events update state flows, and getSelectedAnswer reads them
 * when an answer is saved. The last step emits DismissDialog and submits the collected questions
 * and an anonymous responder as JSON on the IO dispatcher.
 */
package com.elnorel.v2.presentation.survey

import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.elnorel.bugreport.R
import com.elnorel.network.model.QuestionType
import com.elnorel.network.model.SurveyDialogue
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.model.SurveyQuestion
import com.elnorel.network.model.SurveyType
import com.elnorel.shared.extensions.fiSecondOrNull
import com.elnorel.shared.extensions.fiToJson
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.v2.domain.usecase.ISurveyFeedbackSubmitUseCase
import com.elnorel.v2.presentation.extensions.asOptions
import com.elnorel.v2.presentation.ratingengine.model.Option
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FiSurveyViewModel(
    private val surveyFeedbackSubmitUseCase: ISurveyFeedbackSubmitUseCase,
    private val surveyFeedback: SurveyFeedback,
) : ViewModel() {

    /**
     * NewFeature surveys keep at most one option selected after any click, while other types
     * toggle each option independently.
     */
    private val singleSelection = surveyFeedback.surveyType == SurveyType.NewFeature

    private val _options = MutableStateFlow<List<Option>>(emptyList())
    val options: StateFlow<List<Option>> = _options.asStateFlow()
    /**
     * Stays -1 until an option is clicked, and nextNewFeatureStep maps -1 to dialogue 0.
     */
    private val _selectedOptionIndex = MutableStateFlow(-1)
    private val selectedOptionIndex: StateFlow<Int> = _selectedOptionIndex.asStateFlow()
    private val _titleString = MutableStateFlow("")
    val titleString: StateFlow<String> = _titleString.asStateFlow()
    private val _infoString = MutableStateFlow("")
    val infoString: StateFlow<String> = _infoString.asStateFlow()
    private val _rating = MutableStateFlow(0)
    val rating: StateFlow<Int> = _rating.asStateFlow()
    /**
     * Holds a string resource id, and stays -1 if a Custom survey has no dialogue.
     */
    private val _actionText = MutableStateFlow(-1)
    val actionText: StateFlow<Int> = _actionText.asStateFlow()
    private val _comments = MutableStateFlow("")
    val comments: StateFlow<String> = _comments.asStateFlow()
    private val _view = MutableStateFlow(-1)
    val view: StateFlow<Int> = _view.asStateFlow()
    /**
     * Starts at 0, and each next*Step branch reads it and then moves it forward, so one action
     * click advances exactly one step.
     */
    private val _step = MutableStateFlow(0)
    private val step: StateFlow<Int> = _step.asStateFlow()
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Only grows, in the order saveAnswer runs, and is serialized whole when submitting.
     */
    private val collectedQuestions: MutableList<Question> = mutableListOf()
    init {
        initializeSurvey()
    }

    private fun initializeSurvey() {
        fiVmScopeLaunch {
            when (surveyFeedback.surveyType) {
                SurveyType.AppRating -> setupRatingSurvey()
                SurveyType.Nps -> setupNpsSurvey()
                SurveyType.NewFeature -> setupNewFeatureSurvey()
                SurveyType.Custom -> setupCustomSurvey()
            }
        }
    }

    private fun setupRatingSurvey() {
        _view.value = 0
        setQuestionUi(surveyFeedback.questions.firstOrNull())
    }

    private fun setupNpsSurvey() {
        _view.value = 4
        setQuestionUi(surveyFeedback.questions.firstOrNull())
        // Set after setQuestionUi, so NPS surveys open with a rating of 7 instead of 0.
        _rating.value = 7
    }

    private fun setupNewFeatureSurvey() {
        _view.value = 18
        setQuestionUi(surveyFeedback.questions.firstOrNull())
    }

    private fun setupCustomSurvey() {
        _view.value = 22
        // Custom surveys open on a dialogue with a Next label, and their questions appear only
        // after the first action click.
        setDialogueUi(surveyFeedback.dialogues.firstOrNull(), R.string.fi_next)
    }

    private fun setQuestionUi(question: SurveyQuestion?) {
        // A missing question leaves the previous title, options and comment in place.
        if (question == null) return
        _titleString.value = question.question
        _options.value = question.answers.asOptions()
        _actionText.value = R.string.fi_submit
        // Clears the comment so text typed for an earlier question isn't saved with this one.
        _comments.value = ""
    }

    private fun setDialogueUi(dialogue: SurveyDialogue?, actionResId: Int) {
        dialogue?.let {
            _titleString.value = it.title
            _infoString.value = it.description
            _actionText.value = actionResId
        }
    }

    private fun setInputType(type: QuestionType?) {
        when (type) {
            // Rating questions and a null type leave the current view value unchanged.
            QuestionType.MultiSelect, QuestionType.SingleSelect -> _view.value = 18
            QuestionType.TextForm -> _view.value = 8
            else -> {}
        }
    }

    private fun saveAnswer(
        question: SurveyQuestion?,
        isRating: Boolean = false,
        isOptionsScreen: Boolean = false,
    ) {
        if (question == null) return
        val type = question.type.value
        val questionText = question.question
        // The answer is read from the current UI state, so it must be saved before the next
        // setQuestionUi replaces the options and comment.
        val answers = getSelectedAnswer(question.type, isRating, isOptionsScreen)
        addQuestion(Question(type, questionText, answers))
    }

    fun onOptionClick(index: Int) {
        fiVmScopeLaunch {
            // Example: options [a,b,c] with a selected and index 2 clicked become
            // [false,false,true] in single mode and [true,false,true] otherwise; clicking 2 again
            // deselects c only in multi mode.
            _options.value = _options.value.mapIndexed { i, option ->
                option.copy(
                    isSelected = when {
                        singleSelection -> i == index
                        i != index -> option.isSelected
                        else -> !option.isSelected
                    },
                )
            }
            // Records the clicked index even when the click deselected that option.
            _selectedOptionIndex.value = index
        }
    }

    fun onRatingChange(rating: Int) {
        _rating.value = rating
    }

    fun onCommentChange(comment: String) {
        _comments.value = comment
    }

    fun onActionClick() {
        fiVmScopeLaunch {
            when (surveyFeedback.surveyType) {
                SurveyType.AppRating -> nextRatingStep()
                SurveyType.Nps -> nextNpsStep()
                SurveyType.NewFeature -> nextNewFeatureStep()
                SurveyType.Custom -> nextCustomStep()
            }
        }
    }

    private suspend fun nextRatingStep() {
        when (step.value) {
            0 -> {
                saveAnswer(surveyFeedback.questions.firstOrNull(), isRating = true)
                // Example with threshold 3: a rating of 3 goes to step 1 and the second question,
                // while a rating of 4 jumps straight to the closing dialogue.
                if (rating.value <= surveyFeedback.ratingThreshold) {
                    _step.value = 1
                    setQuestionUi(surveyFeedback.questions.fiSecondOrNull())
                    setInputType(surveyFeedback.questions.fiSecondOrNull()?.type)
                } else {
                    // On this path the second question is also saved, with whatever the options
                    // and comment currently hold.
                    askRatingQuestion()
                }
            }

            1 -> askRatingQuestion()
            2 -> {
                // The flag is true only when the rating is above the threshold.
                _effect.emit(Effect.DismissDialog(rating.value > surveyFeedback.ratingThreshold))
                submitFeedback()
            }
        }
    }

    private fun askRatingQuestion() {
        // Step 2 makes the next click dismiss the dialog and submit.
        _step.value = 2
        _view.value = 22
        saveAnswer(surveyFeedback.questions.fiSecondOrNull())
        setDialogueUi(surveyFeedback.dialogues.firstOrNull(), R.string.fi_close)
    }

    private suspend fun nextNpsStep() {
        when (step.value) {
            0 -> {
                _step.value = 1
                _view.value = 22
                saveAnswer(surveyFeedback.questions.firstOrNull(), isRating = true)
                // The closing dialogue is chosen by getNpsDialog from the current rating.
                setDialogueUi(surveyFeedback.getNpsDialog(rating.value), R.string.fi_close)
            }

            1 -> {
                // True only for ratings above 9, for example 10.
                val safeSubmit = rating.value > 9
                _effect.emit(Effect.DismissDialog(safeSubmit))
                submitFeedback()
            }
        }
    }

    private suspend fun nextNewFeatureStep() {
        when (step.value) {
            0 -> {
                _step.value = 1
                _view.value = 22
                saveAnswer(surveyFeedback.questions.firstOrNull(), isOptionsScreen = true)
                // Shows the dialogue at the last clicked option index; an index past the end gives
                // null and leaves the title and info unchanged.
                setDialogueUi(surveyFeedback.dialogues.getOrNull(if (selectedOptionIndex.value == -1) 0 else selectedOptionIndex.value), R.string.fi_close)
            }

            1 -> {
                // True only when the first selected option is at index 0.
                val safeSubmit = newFeatureRating == "0"
                _effect.emit(Effect.DismissDialog(safeSubmit))
                submitFeedback()
            }
        }
    }

    private suspend fun nextCustomStep() {
        when (step.value) {
            0 -> {
                // Nothing is saved here, because step 0 shows only the opening dialogue.
                _step.value = 1
                setQuestionUi(surveyFeedback.questions.firstOrNull())
                setInputType(surveyFeedback.questions.firstOrNull()?.type)
            }

            1 -> {
                _step.value = 2
                saveAnswer(surveyFeedback.questions.firstOrNull())
                setQuestionUi(surveyFeedback.questions.fiSecondOrNull())
                setInputType(surveyFeedback.questions.fiSecondOrNull()?.type)
            }

            2 -> {
                _step.value = 3
                saveAnswer(surveyFeedback.questions.fiSecondOrNull())
                _view.value = 22
                setDialogueUi(surveyFeedback.dialogues.fiSecondOrNull(), R.string.fi_close)
            }

            3 -> {
                _effect.emit(Effect.DismissDialog(false))
                submitFeedback()
            }
        }
    }

    private fun getSelectedAnswer(
        questionType: QuestionType,
        isRating: Boolean,
        isOptionsScreen: Boolean,
    ): List<String> {
        return when {
            // Only the first selected option counts, or "" when none is selected.
            isOptionsScreen -> listOf(_options.value.firstOrNull { it.isSelected }?.issue ?: "")
            isRating -> listOf(rating.value.toString())
            else -> when (questionType) {
                QuestionType.TextForm -> listOf(comments.value)
                // Returns every selected option's issue, in list order.
                QuestionType.MultiSelect, QuestionType.SingleSelect -> _options.value.filter { it.isSelected }.map { it.issue }
                // A Rating question saved without isRating records no answers.
                QuestionType.Rating -> emptyList()
            }
        }
    }

    private fun submitFeedback() {
        // This scope isn't tied to the view model, so the submission can still run after the
        // dialog is dismissed.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { submitRating() }
    }

    private suspend fun submitRating() {
        // NewFeature sends the selected option index as a string, for example "2" or "-1" when
        // none is selected; other types send the numeric rating.
        val ratingValue = when (surveyFeedback.surveyType) {
            SurveyType.NewFeature -> newFeatureRating
            else -> rating.value.toString()
        }
        surveyFeedbackSubmitUseCase.invoke(
            ratingValue,
            surveyFeedback.surveyId,
            surveyFeedback.surveyType.value,
            collectedQuestions.fiToJson(),
            Responder("Anonymous").fiToJson(),
        )
    }

    // Index of the first selected option, or -1 when none is selected
    private val newFeatureRating: String
        get() = _options.value.indexOfFirst { it.isSelected }.toString()

    private fun addQuestion(question: Question) {
        collectedQuestions.add(question)
    }

    /**
     * One entry of the submitted questions JSON, whose keys are fixed by SerializedName.
     */
    data class Question(
        @SerializedName("type") val type: String,
        @SerializedName("question") val question: String,
        @SerializedName("answers") val answers: List<String>,
    )

    /**
     * Always created with the name "Anonymous" in submitRating.
     */
    data class Responder(
        @SerializedName("name") val name: String,
    )
}

/*
 * Drives a star-rating and feedback screen as a single state flow fed by intents. Callers pass
 * intents to onIntent, which queues them on a channel; one collector started in init handles them
 * in order and replaces the state through emitState. The first state is built from the shared
 * rating engine response: titles, threshold, custom-input flag and the known issues as options. A
 * high enough rating, or an explicit submit, moves to the SubmitFeedback state and sends the
 * rating, selected issues and comments through the submit use case on an IO coroutine.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import androidx.lifecycle.ViewModel
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.extensions.fiToBoolean
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.v2complaint.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2complaint.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2complaint.presentation.ratingengine.model.Option
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class RatingViewModel(
    private val ratingEngineSubmitUseCase: RatingEngineSubmitUseCase,
    private val prefsHelper: PrefsHelper,
) : ViewModel() {
    /**
     * Unlimited capacity means send never suspends for space, and the single collector keeps
     * intents in the order they were sent.
     */
    private val ratingIntent = Channel<RatingIntent>(Channel.UNLIMITED)

    /**
     * Read afresh on each access, so later uses such as the submit threshold see the current
     * shared response, not a snapshot.
     */
    private val ratingEngineResponse: RatingEngineFeedbackResponse
        get() = APIHelper.ratingEngineResponse

    private val ratingState: RatingState
        get() = _state.value

    /**
     * Missing screen titles and subtexts fall back to empty strings.
     */
    private val _state: MutableStateFlow<RatingState> = MutableStateFlow(
        RatingState(
            unhappyThreshold = ratingEngineResponse.unhappyThreshold,
            storeRatingPageUrl = ratingEngineResponse.storeRatingPageUrl,
            allowCustomInput = ratingEngineResponse.allowCustomInput.fiToBoolean(),
            options = parseOptions(),
            ratingTitle = ratingEngineResponse.screen1_title ?: "",
            ratingDesc = ratingEngineResponse.screen1_subtext ?: "",
            feedbackTitle = ratingEngineResponse.screen2_title ?: "",
            feedbackDesc = ratingEngineResponse.screen2_subtext ?: ""
        )
    )

    val state: StateFlow<RatingState> = _state.asStateFlow()

    val currentState: State get() = _state.value.state

    /**
     * Each known issue becomes one option, in list order.
     */
    private fun parseOptions(): List<Option> {
        val options = mutableListOf<Option>()
        ratingEngineResponse.getKnownIssuesAsList().forEach { options.add(Option(issue = it)) }
        return options
    }

    init { handleIntent() }

    private fun handleIntent() {
        fiVmScopeLaunch {
            ratingIntent.consumeAsFlow().collect {
                when(it) {
                    is RatingIntent.SubmitStars -> {
                        // With a threshold of 3, a rating of 4 is submitted at once, while a
                        // rating of 3 goes to the issue options.
                        emitState { copy(rating = it.rating) }
                        // Ratings above the unhappy threshold are submitted right away; others go on to the issue options
                        if (it.rating > ratingEngineResponse.unhappyThreshold) {
                            onIntent(RatingIntent.SubmitFeedback)
                        } else {
                            emitState { copy(state = State.Options) }
                        }
                    }
                    is RatingIntent.OnConsumerComments -> emitState {
                        copy(consumerComments = it.consumerComments)
                    }
                    RatingIntent.SubmitFeedback -> {
                        // Blocks a second submit while one is in progress, and any submit without
                        // a rating, since Clear resets the rating to 0.
                        if (ratingState.state != State.SubmitFeedback && ratingState.rating > 0) {
                            emitState { copy(state = State.SubmitFeedback) }
                            // The submit runs on its own IO scope, so the collector can go on
                            // handling intents while the use case runs.
                            CoroutineScope(Dispatchers.IO).launch {
                                submitRating()
                            }
                        }
                    }
                    RatingIntent.Options -> emitState {
                        copy(state = State.Options)
                    }
                    is RatingIntent.OnRatingChanged -> emitState {
                        copy(rating = it.rating)
                    }
                    is RatingIntent.OptionToggle -> {
                        // Each option is copied first, so the toggle acts on new objects rather
                        // than on those in the current state; a position outside the list throws.
                        val options = _state.value.options.map { it.copy() }
                        options[it.position].toggle()
                        emitState {
                            copy(state = State.OptionToggle, options = options)
                        }
                    }
                    // Clear returns to the Rating state with no stars and every option unselected,
                    // but keeps the consumer comments.
                    RatingIntent.Clear -> emitState {
                        copy(rating = 0, state = State.Rating, options = _state.value.options.map { it.copy(isSelected = false) })
                    }
                }
            }
        }
    }

    private suspend fun submitRating() {
        val state = _state.value
        val comments = state.consumerComments
        // Selected issues are joined with commas, such as "A,B"; if none are selected, the result
        // is an empty string.
        val issues = state.options.filter { it.isSelected }.joinToString(",") { it.issue }
        emitState { copy(state = State.SubmitFeedback) }
        ratingEngineSubmitUseCase.invoke(ratingState.rating, ratingEngineResponse.unhappyThreshold, issues, comments)
    }

    fun onIntent(intent: RatingIntent) {
        fiVmScopeLaunch {
            ratingIntent.send(intent)
        }
    }

    /**
     * The lambda runs with the current state as receiver, and its result becomes the new state.
     */
    private suspend fun emitState(copy: RatingState.() -> RatingState) {
        _state.emit(copy(_state.value))
    }
}

/*
 * Runs a star rating and feedback screen by turning queued intents into successive immutable
 * RatingState values. Callers pass intents to onIntent, which buffers them in a channel that one
 * collector, started in init, handles in arrival order. Each handler builds the next state from
 * the current one through emitState, and observers read it from state. The initial state and the
 * threshold check read the shared APIHelper.ratingEngineResponse. A feedback submission runs on
 * the IO dispatcher, so the collector can keep handling intents.
 */
package com.elnorel.v2.presentation.ratingengine

import androidx.lifecycle.ViewModel
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.extensions.fiToBoolean
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2.presentation.ratingengine.model.Option
import com.elnorel.v2.presentation.ratingengine.state.RatingState
import com.elnorel.v2.presentation.ratingengine.state.RatingState.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class RatingViewModel(private val ratingEngineSubmitUseCase: RatingEngineSubmitUseCase, private val prefsHelper: PrefsHelper) :
    ViewModel() {
    /**
     * Int.MAX_VALUE capacity makes the channel unlimited, so send never suspends and intents are
     * not dropped.
     */
    private val ratingIntent = Channel<RatingIntent>(Int.MAX_VALUE)
    private val _state: MutableStateFlow<RatingState>
    val state: StateFlow<RatingState>
    /**
     * A getter rather than a stored value, so each read sees whatever APIHelper currently holds.
     */
    private val ratingEngineResponse: RatingEngineFeedbackResponse get() = APIHelper.ratingEngineResponse
    private val ratingState: RatingState get() = _state.value
    val currentState: State get() = _state.value.state
    private fun parseOptions(): List<Option> {
        return ratingEngineResponse.getKnownIssuesAsList().map { Option(it) }
    }
    /**
     * _state must be assigned before state and before handleIntent starts, because the collector
     * reads _state.value; null screen texts become empty strings.
     */
    init {
        _state = MutableStateFlow(RatingState(options = parseOptions(),
            unhappyThreshold = ratingEngineResponse.unhappyThreshold, storeRatingPageUrl = ratingEngineResponse.storeRatingPageUrl,
            allowCustomInput = ratingEngineResponse.allowCustomInput.fiToBoolean(),
            ratingTitle = ratingEngineResponse.screen1_title?:"",ratingDesc = ratingEngineResponse.screen1_subtext?:"",
            feedbackTitle = ratingEngineResponse.screen2_title?:"",feedbackDesc = ratingEngineResponse.screen2_subtext?:"",
            ))
        state = _state.asStateFlow()
        handleIntent()
    }

    private fun handleIntent()
    {
        fiVmScopeLaunch {
            ratingIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is RatingIntent.OptionToggle -> {
                        // Options are copied before toggling so the objects held by the current
                        // state are not changed in place; a position outside the list throws.
                        val options = _state.value.options.map { it.copy() }
                        options[intent.position].toggle()
                        emitState {
                            it.copy(state = State.OptionToggle, options = options)
                        }
                    }

                    RatingIntent.Options -> emitState {
                        it.copy(state = State.Options)
                    }
                    is RatingIntent.SubmitStars -> {
                        emitState {
                            it.copy(rating = intent.rating)
                        }
                        // Ratings above the unhappy threshold are submitted right away; lower ones go to the issue options
                        if(intent.rating > ratingEngineResponse.unhappyThreshold)
                            onIntent(RatingIntent.SubmitFeedback)
                        else{
                            emitState {
                                it.copy(state = State.Options)
                            }
                        }
                    }
                    is RatingIntent.OnRatingChanged -> {
                        emitState {
                            it.copy(rating = intent.rating)
                        }
                    }
                    is RatingIntent.OnConsumerComments -> emitState {
                        it.copy(consumerComments = intent.consumerComments)
                    }
                    RatingIntent.Clear -> emitState {
                        // Resets the screen to a fresh rating: rating 0, Rating state, and every
                        // option deselected.
                        it.copy(rating = 0,state = State.Rating, options = _state.value.options.map { it.copy(isSelected = false) })
                    }
                    RatingIntent.SubmitFeedback -> {
                        // Skipping when already in SubmitFeedback stops a second send of the same
                        // feedback, and a rating of 0 means no star was chosen.
                        if(ratingState.state != State.SubmitFeedback && ratingState.rating > 0) {
                            emitState {
                                it.copy(state = State.SubmitFeedback)
                            }
                            CoroutineScope(Dispatchers.IO).launch {
                                submitRating()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private suspend fun submitRating() {
        val ratingState = _state.value
        // Selected issues are joined with commas, so selecting "A" and "B" gives "A,B", and
        // selecting none gives an empty string.
        val issues = ratingState.options.filter { it.isSelected }.joinToString(",") { it.issue }
        emitState {
            it.copy(state = State.SubmitFeedback)
        }
        ratingEngineSubmitUseCase.invoke(this.ratingState.rating,
            ratingEngineResponse.unhappyThreshold,
            issues,ratingState.consumerComments)
    }

    /**
     * The coroutine only enqueues the intent, so it is handled after every intent sent before it.
     */
    fun onIntent(intent: RatingIntent) {
        fiVmScopeLaunch {
            ratingIntent.send(intent)
        }
    }

    /**
     * The builder receives the latest state, so each handler changes only the fields it copies.
     */
    private suspend fun emitState(builder: (RatingState) -> RatingState) {
        _state.emit(builder(_state.value))
    }
}

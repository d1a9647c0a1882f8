/*
 * Tests RatingViewModel with a fake submit repository that captures the single submission it
 * receives in a CompletableDeferred. viewModel() first sets the shared rating engine response:
 * threshold 3 and a bar-separated issue list. Four stars submit at once, store the returned token
 * and turn the engine off. Three stars open the issue options instead, and nothing is sent until
 * SubmitFeedback, which sends the chosen issues joined by commas along with the typed comment.
 */
package com.elnorel.v2complaint.presentation.ratingengine

import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.RatingEngineSubmitResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2complaint.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2complaint.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2complaint.presentation.ratingengine.state.RatingState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The complaint's rating pop-up: stars above the unhappy threshold go straight out, lower ones ask for the issues first. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val context get() = RuntimeEnvironment.getApplication()

    /** Records what the screen submits, as the rating engine endpoint would receive it. */
    private class SubmitRepo(val result: Resource<RatingEngineSubmitResponse>) : IRatingEngineSubmitRepo {
        // Completes on the first submit; a later call cannot change it, so each SubmitRepo records
        // one submission.
        val sent = CompletableDeferred<List<Any>>()
        override suspend fun submit(hubCommandId: Int, uniqueId: Int, cfrToken: String, ratingFeedback: String, source: String): Resource<RatingEngineSubmitResponse> {
            sent.complete(listOf(hubCommandId, uniqueId, cfrToken, ratingFeedback, source))
            return result
        }
    }

    private fun viewModel(repo: SubmitRepo): RatingViewModel {
        // Global state the view model reads; it is set before each view model is built.
        APIHelper.ratingEngineResponse = RatingEngineFeedbackResponse(unhappyThreshold = 3, knownIssuesList = "Slow|Crashes|Login")
        val prefs = PrefsHelper(context)
        return RatingViewModel(RatingEngineSubmitUseCase(prefs, AuthHelper(context), repo), prefs)
    }

    private fun RatingViewModel.next(intent: RatingIntent, until: (RatingState) -> Boolean) =
        runBlocking { onIntent(intent); withTimeout(5_000) { state.first(until) } }

    @Test
    fun happyRatingIsSentAtOnceAndLowRatingCarriesTheChosenIssues() {
        val happy = SubmitRepo(Resource.Valid(RatingEngineSubmitResponse(true, "cfr-1")))
        // Turned on so the test can see the successful submit turn it off.
        APIHelper.ratingEngineEnabled = true
        viewModel(happy).onIntent(RatingIntent.SubmitStars(4))
        // The four stars go first; the token and feedback go out empty.
        assertEquals(listOf(4, 3, "", "", "code_trigger"), runBlocking { withTimeout(5_000) { happy.sent.await() } })
        // The stored token answers the next feedback call, and the engine stops asking.
        runBlocking { withTimeout(5_000) { while (PrefsHelper(context).getString(PrefsHelper.KEY_CFR_TOKEN) != "cfr-1") delay(10) } }
        assertFalse(APIHelper.ratingEngineEnabled)

        val unhappy = SubmitRepo(Resource.Valid(RatingEngineSubmitResponse(true, "cfr-2")))
        // A fresh view model, so the happy one's state does not carry over.
        val vm = viewModel(unhappy)
        // Three stars is at the threshold, which counts as unhappy: the options show instead of a
        // submit.
        vm.next(RatingIntent.SubmitStars(3)) { it.state == RatingState.State.Options && it.rating == 3 }
        // Options 1 and 2 of the issue list are Crashes and Login.
        vm.next(RatingIntent.OptionToggle(1)) { it.options[1].isSelected }
        vm.next(RatingIntent.OptionToggle(2)) { it.options[2].isSelected }
        vm.next(RatingIntent.OnConsumerComments("keeps crashing")) { it.consumerComments == "keeps crashing" }
        // Toggling options and typing have sent nothing yet.
        assertFalse(unhappy.sent.isCompleted)
        vm.onIntent(RatingIntent.SubmitFeedback)
        // The picked issues are joined by commas in option order, the comment follows, and the
        // second argument is again 3.
        assertEquals(listOf(3, 3, "Crashes,Login", "keeps crashing", "code_trigger"), runBlocking { withTimeout(5_000) { unhappy.sent.await() } })
    }
}

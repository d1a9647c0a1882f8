/*
 * Drives RatingViewModel, whose single submission is captured by SubmitRepo through a deferred.
 * viewModel first sets the global rating configuration in APIHelper: an unhappy threshold of 3 and
 * three known issues separated by bars. It then builds the view model over fresh PrefsHelper and
 * AuthHelper instances. The first test shows 4 stars submitted at once, and 3 stars opening the
 * issue options until SubmitFeedback. The second test shows a 401 answer signing the user out.
 */
package com.elnorel.v2.presentation.ratingengine

import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.RatingEngineFeedbackResponse
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.RatingEngineSubmitResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.repo.IRatingEngineSubmitRepo
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.presentation.ratingengine.intent.RatingIntent
import com.elnorel.v2.presentation.ratingengine.state.RatingState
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

/** The rating pop-up: stars above the unhappy threshold go straight out, lower ones ask for the issues first. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val context get() = RuntimeEnvironment.getApplication()

    /** Records what the screen submits, as the rating engine endpoint would receive it. */
    private class SubmitRepo(val result: Resource<RatingEngineSubmitResponse>) : IRatingEngineSubmitRepo {
        // A deferred completes only once, so only the first submission is kept.
        val sent = CompletableDeferred<List<Any>>()
        override suspend fun submit(exCode: Int, rating: Int, comment: String, appVersion: String, platform: String): Resource<RatingEngineSubmitResponse> {
            sent.complete(listOf(exCode, rating, comment, appVersion, platform))
            return result
        }
    }

    private fun viewModel(repo: SubmitRepo): RatingViewModel {
        // The issue list splits at the bars into three options, and 3 stars is at the threshold
        // and goes to the options while 4 does not.
        APIHelper.ratingEngineResponse = RatingEngineFeedbackResponse(unhappyThreshold = 3, knownIssuesList = "Slow|Crashes|Login")
        val prefs = PrefsHelper(context)
        return RatingViewModel(RatingEngineSubmitUseCase(prefs, AuthHelper(context), repo), prefs)
    }

    private fun RatingViewModel.next(intent: RatingIntent, until: (RatingState) -> Boolean) =
        runBlocking { onIntent(intent); withTimeout(5_000) { state.first(until) } }

    /**
     * Polls every 10 ms until block returns non-null, then returns that value.
     */
    private fun <T> await(block: () -> T?): T = runBlocking { withTimeout(5_000) { var v = block(); while (v == null) { delay(10); v = block() }; v } }

    @Test
    fun happyRatingIsSentAtOnceAndLowRatingCarriesTheChosenIssues() {
        val happy = SubmitRepo(Resource.Valid(RatingEngineSubmitResponse(true, "cfr-1")))
        // The flag is set first so its reset by the submission can be seen.
        APIHelper.ratingEngineEnabled = true
        viewModel(happy).onIntent(RatingIntent.SubmitStars(4))
        // By position: stars 4, then 3, then empty issues and comment, then the trigger tag.
        assertEquals(listOf(4, 3, "", "", "code_trigger"), runBlocking { withTimeout(5_000) { happy.sent.await() } })
        // A stored token answers the next feedback call, and the engine stops asking.
        assertEquals("cfr-1", await { PrefsHelper(context).getString(PrefsHelper.KEY_CFR_TOKEN) })
        assertFalse(APIHelper.ratingEngineEnabled)

        val unhappy = SubmitRepo(Resource.Valid(RatingEngineSubmitResponse(true, "cfr-2")))
        val vm = viewModel(unhappy)
        assertEquals(listOf("Slow", "Crashes", "Login"), vm.state.value.options.map { it.issue })
        vm.next(RatingIntent.SubmitStars(3)) { it.state == RatingState.State.Options && it.rating == 3 }
        vm.next(RatingIntent.OptionToggle(0)) { it.options[0].isSelected }
        vm.next(RatingIntent.OptionToggle(2)) { it.options[2].isSelected }
        vm.next(RatingIntent.OnConsumerComments("too slow")) { it.consumerComments == "too slow" }
        // Toggles and comments alone do not submit; only SubmitFeedback sends.
        assertFalse(unhappy.sent.isCompleted)
        vm.onIntent(RatingIntent.SubmitFeedback)
        // Options 0 and 2 are joined in list order as "Slow,Login", and the typed comment follows
        // them.
        assertEquals(listOf(3, 3, "Slow,Login", "too slow", "code_trigger"), runBlocking { withTimeout(5_000) { unhappy.sent.await() } })
    }

    @Test
    fun unauthorizedAnswerSignsTheUserOut() {
        val auth = AuthHelper(context)
        // Saving a guest makes the user signed in, so the sign-out after a 401 can be seen.
        auth.saveGuest(GuestModel())
        val repo = SubmitRepo(Resource.Invalid(ErrorModel("expired", responseCode = 401)))
        viewModel(repo).onIntent(RatingIntent.SubmitStars(5))
        runBlocking { withTimeout(5_000) { repo.sent.await() } }
        // Returns null while still signed in, so the poll ends only after sign-out.
        await { if (auth.isSignedIn()) null else true }
    }
}

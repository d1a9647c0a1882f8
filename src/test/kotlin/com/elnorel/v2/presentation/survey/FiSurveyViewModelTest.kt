/*
 * Drives FiSurveyViewModel through each survey type the way a user would. The Survey helper builds
 * the view model over SurveyFeedbackSubmitUseCase and a SubmitRepo that captures the submitted
 * model, and it collects the view model's effects into a list. Before each click, the tests wait
 * on the view model's StateFlows (action text, title, view, rating, options) for the expected
 * step. Afterwards they check the submitted rating, the answers JSON sent as campaignId, and the
 * DismissDialog effect. APIHelper's engine flags are global state: the first test sets them and
 * expects submission to clear them.
 */
package com.elnorel.v2.presentation.survey

import com.elnorel.bugreport.R
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.model.QuestionType
import com.elnorel.network.model.Score
import com.elnorel.network.model.SurveyDialogue
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.model.SurveyQuestion
import com.elnorel.network.model.SurveyType
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SurveyFeedbackSubmitResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.data.model.SurveyFeedbackSubmitModel
import com.elnorel.v2.domain.repo.ISurveyFeedbackSubmitRepo
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

/** The in-app survey: each survey type's steps, the answers it collects and what it submits. */
@RunWith(RobolectricTestRunner::class)
class FiSurveyViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * A getter, so each use reads the application Robolectric set up for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Records what the survey endpoint would receive. */
    private class SubmitRepo : ISurveyFeedbackSubmitRepo {
        // A CompletableDeferred keeps only the first value it completes with, so sent() returns
        // the first submission and later complete calls are ignored.
        val sent = CompletableDeferred<SurveyFeedbackSubmitModel>()
        override suspend fun submit(model: SurveyFeedbackSubmitModel): Resource<SurveyFeedbackSubmitResponse> {
            sent.complete(model)
            // "cfr-9" is the token the first test later expects to find stored in the preferences.
            return Resource.Valid(SurveyFeedbackSubmitResponse(true, "cfr-9"))
        }
    }

    /**
     * feedback runs with the base SurveyFeedback as its receiver, so each test copies it with its
     * own questions, dialogues and thresholds. The default leaves it unchanged.
     */
    private class Survey(type: SurveyType, feedback: SurveyFeedback.() -> SurveyFeedback = { this }) {
        val repo = SubmitRepo()
        val effects = mutableListOf<Effect>()
        // The collector is launched on Dispatchers.Unconfined, so it subscribes at once, before
        // any click. Each effect is appended on whatever thread emits it.
        val vm = FiSurveyViewModel(
            SurveyFeedbackSubmitUseCase(RuntimeEnvironment.getApplication(), PrefsHelper(RuntimeEnvironment.getApplication()), AuthHelper(RuntimeEnvironment.getApplication()), repo),
            SurveyFeedback(true, true, "s-1", "p-1", "w-1", "", type).feedback(),
        ).also { vm -> CoroutineScope(Dispatchers.Unconfined).launch { vm.effect.collect { effects += it } } }

        // The view model works on the IO dispatcher: wait for each step to show.
        fun <T> await(flow: StateFlow<T>, value: T) = runBlocking { withTimeout(5_000) { flow.first { it == value } } }
        // Suspends until the repository receives a model, failing after five seconds if nothing is
        // submitted.
        fun sent() = runBlocking { withTimeout(5_000) { repo.sent.await() } }
    }

    /**
     * Fixtures shared by the two app-rating tests: a rating question, a free-text follow-up and
     * one closing dialogue.
     */
    private val rate = SurveyQuestion("How do you rate us?", type = QuestionType.Rating)
    private val whatWentWrong = SurveyQuestion("What went wrong?", type = QuestionType.TextForm)
    private val thanks = SurveyDialogue(title = "Thanks", description = "We read every answer")

    @Test
    fun lowAppRatingAsksWhatWentWrongAndSubmitsBothAnswers() {
        // Both flags start true so that the last assertion can show that submitting turned them
        // off.
        APIHelper.ratingEngineEnabled = true
        APIHelper.surveyEngineEnabled = true
        val s = Survey(SurveyType.AppRating) { copy(ratingThreshold = 3, questions = listOf(rate, whatWentWrong), dialogues = listOf(thanks)) }
        // The submit label appearing is the sign that the first question is set up.
        s.await(s.vm.actionText, R.string.fi_submit)
        assertEquals("How do you rate us?", s.vm.titleString.value)
        // A rating of 2 is under the threshold of 3, so the follow-up question comes next.
        s.vm.onRatingChange(2)
        s.vm.onActionClick()
        s.await(s.vm.titleString, "What went wrong?")
        // This is the same view value that the text-form question in the custom survey waits for.
        s.await(s.vm.view, 8)
        s.vm.onCommentChange("Login is slow")
        s.vm.onActionClick()
        // After the comment, the action turns to close and the info text shows the closing
        // dialogue's description.
        s.await(s.vm.actionText, R.string.fi_close)
        assertEquals("We read every answer", s.vm.infoString.value)
        // Closing is what submits. Nothing has been sent before this click.
        s.vm.onActionClick()

        val sent = s.sent()
        assertEquals("2", sent.appPushRating)
        // The view model hands the collected answers to the use case fourth, which sends them as campaignId.
        assertEquals(
            """[{"type":"rating_question","question":"How do you rate us?","answers":["2"]},{"type":"text_form","question":"What went wrong?","answers":["Login is slow"]}]""",
            sent.campaignId,
        )
        // false: a low rating is not offered the store. Compare true in the next test.
        assertEquals(listOf(Effect.DismissDialog(false)), s.effects)
        // A stored token answers the next survey fetch, and neither engine asks again.
        runBlocking { withTimeout(5_000) { while (PrefsHelper(context).getString(PrefsHelper.KEY_CFR_TOKEN) != "cfr-9") delay(10) } }
        assertFalse(APIHelper.ratingEngineEnabled || APIHelper.surveyEngineEnabled)
    }

    /**
     * Uses the same survey as above, but with a rating of 4, which is over the threshold of 3.
     */
    @Test
    fun appRatingAboveTheThresholdSkipsTheQuestionAndOffersTheStore() {
        val s = Survey(SurveyType.AppRating) { copy(ratingThreshold = 3, questions = listOf(rate, whatWentWrong), dialogues = listOf(thanks)) }
        s.await(s.vm.actionText, R.string.fi_submit)
        s.vm.onRatingChange(4)
        s.vm.onActionClick()
        // Straight to the closing dialogue: the follow-up question never shows.
        s.await(s.vm.titleString, "Thanks")
        assertEquals(22, s.vm.view.value)
        s.vm.onActionClick()
        assertEquals("4", s.sent().appPushRating)
        // true: the high rating is offered the store, unlike the low rating above.
        assertEquals(listOf(Effect.DismissDialog(true)), s.effects)
    }

    /**
     * Each tier picks the dialogue at its own index: a score in 0–6 gives "Sorry", 7–8 gives
     * "Noted", and 9–10 gives "Great".
     */
    @Test
    fun npsScoreChoosesItsTierDialogueAndOnlyTenOffersTheStore() {
        val tiers = listOf(Score(0, 6), Score(7, 8), Score(9, 10))
        val dialogues = listOf(SurveyDialogue(title = "Sorry"), SurveyDialogue(title = "Noted"), SurveyDialogue(title = "Great"))
        val nps = SurveyQuestion("Would you recommend us?", type = QuestionType.Rating)
        // Each case gets a new survey, since one SubmitRepo can record only one submission.
        fun survey() = Survey(SurveyType.Nps) { copy(npsThreshold = tiers, dialogues = dialogues, questions = listOf(nps)) }

        val untouched = survey()
        untouched.await(untouched.vm.rating, 7)
        // The score starts at 7 until the user moves the slider.
        untouched.vm.onActionClick()
        // An untouched score of 7 falls in the 7–8 tier, so the second dialogue shows.
        untouched.await(untouched.vm.titleString, "Noted")

        val nine = survey()
        nine.await(nine.vm.rating, 7)
        nine.vm.onRatingChange(9)
        nine.vm.onActionClick()
        nine.await(nine.vm.titleString, "Great")
        nine.vm.onActionClick()
        // Scores 9 and 10 share the "Great" dialogue. They differ only in the effect checked next.
        assertEquals("9", nine.sent().appPushRating)
        assertEquals(listOf(Effect.DismissDialog(false)), nine.effects)

        val ten = survey()
        ten.await(ten.vm.rating, 7)
        ten.vm.onRatingChange(10)
        ten.vm.onActionClick()
        ten.await(ten.vm.titleString, "Great")
        ten.vm.onActionClick()
        assertEquals("10", ten.sent().appPushRating)
        // Only a score of 10 dismisses with true. Both 9 and 10 sit in the top tier.
        assertEquals(listOf(Effect.DismissDialog(true)), ten.effects)
    }

    /**
     * Each option has a dialogue at the same index. The chosen index is sent as the rating, and
     * the option text goes into the answers.
     */
    @Test
    fun newFeatureSurveyKeepsOneChoiceAndSendsItsIndex() {
        val pick = SurveyQuestion("Which feature next?", listOf("Bill split", "Dark mode", "Card freeze"), QuestionType.SingleSelect)
        val s = Survey(SurveyType.NewFeature) {
            copy(questions = listOf(pick), dialogues = listOf(SurveyDialogue(title = "Split it is"), SurveyDialogue(title = "Dark it is"), SurveyDialogue(title = "Frozen it is")))
        }
        s.await(s.vm.actionText, R.string.fi_submit)
        s.vm.onOptionClick(0)
        // The test waits for each selection to land before the next click, so the second click
        // acts on a state that already holds the first choice.
        runBlocking { withTimeout(5_000) { s.vm.options.first { it[0].isSelected } } }
        s.vm.onOptionClick(2)
        runBlocking { withTimeout(5_000) { s.vm.options.first { it[2].isSelected } } }
        // Picking option 2 cleared option 0, so a single-select question keeps one choice.
        assertEquals(listOf(false, false, true), s.vm.options.value.map { it.isSelected })
        s.vm.onActionClick()
        // Option 2 leads to the third dialogue.
        s.await(s.vm.titleString, "Frozen it is")
        s.vm.onActionClick()
        val sent = s.sent()
        // For this survey type the rating field carries the chosen index, not a score.
        assertEquals("2", sent.appPushRating)
        assertEquals("""[{"type":"single_select","question":"Which feature next?","answers":["Card freeze"]}]""", sent.campaignId)
        assertEquals(listOf(Effect.DismissDialog(false)), s.effects)
    }

    /**
     * In a custom survey the first dialogue is the intro shown before the questions, and the last
     * one closes the survey.
     */
    @Test
    fun customSurveyGoesFromItsIntroThroughBothQuestionsToItsClosingAndSendsBothAnswers() {
        val use = SurveyQuestion("What do you use most?", listOf("Transfers", "Bills", "Cards"), QuestionType.MultiSelect)
        val more = SurveyQuestion("Anything else?", type = QuestionType.TextForm)
        val s = Survey(SurveyType.Custom) { copy(questions = listOf(use, more), dialogues = listOf(SurveyDialogue(title = "Two questions"), SurveyDialogue(title = "Thank you"))) }
        s.await(s.vm.titleString, "Two questions")
        // The intro's action is "next", not "submit".
        s.await(s.vm.actionText, R.string.fi_next)

        s.vm.onActionClick()
        s.await(s.vm.titleString, "What do you use most?")
        // The view is set last: the options are on screen.
        s.await(s.vm.view, 18)
        // Several options can be picked at once.
        s.vm.onOptionClick(0)
        runBlocking { withTimeout(5_000) { s.vm.options.first { it[0].isSelected } } }
        s.vm.onOptionClick(1)
        runBlocking { withTimeout(5_000) { s.vm.options.first { it[1].isSelected } } }
        s.vm.onActionClick()
        s.await(s.vm.titleString, "Anything else?")
        s.await(s.vm.view, 8)
        s.vm.onCommentChange("Faster login")
        s.vm.onActionClick()
        s.await(s.vm.titleString, "Thank you")
        s.await(s.vm.actionText, R.string.fi_close)
        s.vm.onActionClick()

        // Both picks are kept, in option order, which here is also the order they were clicked.
        assertEquals(
            """[{"type":"multi_select","question":"What do you use most?","answers":["Transfers","Bills"]},{"type":"text_form","question":"Anything else?","answers":["Faster login"]}]""",
            s.sent().campaignId,
        )
        assertEquals(listOf(Effect.DismissDialog(false)), s.effects)
    }

    @Test
    fun aSingleChoiceQuestionInACustomSurveyShowsItsOptions() {
        val pick = SurveyQuestion("Which do you use most?", listOf("Transfers", "Bills", "Cards"), QuestionType.SingleSelect)
        // With a single dialogue, that dialogue is the intro shown before the question.
        val s = Survey(SurveyType.Custom) { copy(questions = listOf(pick), dialogues = listOf(SurveyDialogue(title = "One question"))) }
        s.await(s.vm.actionText, R.string.fi_next)

        s.vm.onActionClick()
        s.await(s.vm.titleString, "Which do you use most?")
        // A single-select question in a custom survey uses the same view value as the multi-select
        // one above.
        s.await(s.vm.view, 18)
    }
}

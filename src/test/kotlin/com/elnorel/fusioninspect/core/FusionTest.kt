/*
 * Tests Fusion.showRatingPopUp against the process-wide flags in APIHelper. It first expects
 * RatingEngineError while nothing is configured. It then sets up the SDK's dependency manager with
 * use cases whose repositories are proxies that fail on any call, starts a host AppCompatActivity,
 * and sets a survey with one rating question. With both engine flags off, no FiSurveyFragment
 * appears; with the survey engine on, one does. The @After steps dismiss any open survey and reset
 * every flag this test sets.
 */
package com.elnorel.fusioninspect.core

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.ReviewPrompter
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.model.QuestionType
import com.elnorel.network.model.SurveyFeedback
import com.elnorel.network.model.SurveyQuestion
import com.elnorel.network.model.SurveyType
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2.presentation.survey.FiSurveyFragment
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's rating prompt (Fusion.showRatingPopUp): refused when nothing is configured, silent once answered, else the survey over the current screen. */
@RunWith(RobolectricTestRunner::class)
class FusionTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    // The flags are process-wide: leave no prompt armed for other tests.
    @After
    fun disarm() {
        // Dismissed before the flags are reset, so no open survey outlives the test.
        FiSurveyFragment.dismissDialog()
        APIHelper.ratingEngineConfigured = false
        APIHelper.surveyFeedbackConfigured = false
        APIHelper.ratingEngineEnabled = false
        APIHelper.surveyEngineEnabled = false
        APIHelper.surveyFeedback = null
    }

    /** A repository the prompt never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** The SDK's screens as its start sets them up: only the survey's submit is wired to a repository. */
    private fun startSdkScreens() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        // One room proxy is shared by both submit use cases.
        val room = unused<IRoomRepo>()
        // Every repository here is an unused() proxy, so any repository call during the prompt
        // fails the test with an UnsupportedOperationException naming the method.
        BugReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            LoadPartialsUseCase(unused()), SignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        ReviewPrompter.factory.init(app)
    }

    /**
     * The theme is set on the constructed instance before setup() drives its lifecycle, because an
     * AppCompatActivity needs an AppCompat theme when it creates its views.
     */
    private fun hostScreen() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(app.com.brd.R.style.AppTheme) }.setup().get()

    private fun AppCompatActivity.surveysShown(): Int {
        // Idling first lets any pending fragment transaction commit before the fragments are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.count { it is FiSurveyFragment }
    }

    @Test
    fun unconfiguredIsRefusedAnsweredShowsNothingAndAnOpenSurveyIsShownOverTheCurrentScreen() {
        // Called before startSdkScreens, with every flag still at its reset value.
        assertThrows(RatingEngineError::class.java) { Fusion.showRatingPopUp() }

        startSdkScreens()
        val screen = hostScreen()
        // Setting surveyFeedbackConfigured alone gets past the configured check; the engine flags
        // then decide whether anything shows.
        APIHelper.surveyFeedbackConfigured = true
        // copy replaces the question list with a single Rating question, so the survey has
        // something to display.
        APIHelper.surveyFeedback = SurveyFeedback(true, true, "s-1", "p-1", "w-1", "", SurveyType.AppRating).copy(questions = listOf(SurveyQuestion("How do you rate us?", type = QuestionType.Rating)))
        // Already answered: both engines off.
        Fusion.showRatingPopUp()
        assertEquals(0, screen.surveysShown())

        // Only the survey engine is turned on, and exactly one survey fragment is then added to
        // the host screen.
        APIHelper.surveyEngineEnabled = true
        Fusion.showRatingPopUp()
        assertEquals(1, screen.surveysShown())
    }
}

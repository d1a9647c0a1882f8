/*
 * Robolectric tests of BugReportingActivity opened without a signed-in user, plus one that opens
 * it already signed in. openReporter wires BugReportDependencyManager with a SignInServer that
 * records credentials, while every other repository, the Room one included, is a proxy that throws
 * when called. It also adds a real PNG screenshot and launches the activity. tap and type act on
 * views of the fragment currently in the container and then idle the main looper, and waitFor
 * polls for results that the view model produces off the main thread. After each test the session
 * and the sign-in are cleared and Koin is stopped.
 */
package com.elnorel.v2.presentation.signin.fragments

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import com.elnorel.bugreport.R
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2.domain.repo.ISignInRepo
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
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.bugreportdisplay.ProfileFragment
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bug reporter opened signed out: the sign-in options, then an account's or a guest's sign-in, then the report hub naming who reports; and signing out from its profile. */
@RunWith(RobolectricTestRunner::class)
class SignInOptionsFragmentTest {

    /**
     * Koin's global context outlives a single test, so it is stopped after each one.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    @After
    fun clearReport() {
        BugReportingAndComplaintSession.clearSession()
        // Sign-ins persist in preferences across tests and are cleared here, so the next test
        // starts signed out unless it signs in itself.
        AuthHelper(RuntimeEnvironment.getApplication()).clearSignIn()
    }

    /** A repository the sign-in never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers as the sign-in endpoint would, and keeps the credentials it was sent. */
    private class SignInServer : ISignInRepo {
        /**
         * The credentials from every signIn call are kept in order; the guest test checks that
         * this list stays empty.
         */
        val sent = mutableListOf<Pair<String, String>>()
        override suspend fun signIn(email: String, password: String): Resource<SignInResponse> {
            sent += email to password
            // The answer always succeeds, names the user "Ayesha Khan" and echoes the sent email,
            // which the hub then shows.
            return Resource.Valid(SignInResponse(true, SignInResponse.User("u-1", "Ayesha Khan", email), "tok-1"))
        }
    }

    /** The SDK's screens as its start sets them up, with the screenshot the bubble took; then the report screen. */
    private fun openReporter(server: ISignInRepo): BugReportingActivity {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        // Any call to the Room repository fails the test, so these flows must not touch the
        // session log.
        val room = unused<IRoomRepo>()
        BugReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            LoadPartialsUseCase(unused()), SignInUseCase(server), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        val shot = File(app.cacheDir, "shot.png")
        // A real 4x4 PNG is written so that the screenshot path points to a decodable image.
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BugReportingAndComplaintSession.addScreenShot(shot.path)
        // Idling after setup commits the fragment transactions that the start posted, so shown()
        // has a fragment.
        return Robolectric.buildActivity(BugReportingActivity::class.java).setup().get().also { idle() }
    }

    /**
     * This runs every task currently posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The view model signs in off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // There are 500 rounds of idling and 10 ms sleeps, about five seconds, before the test
        // fails.
        repeat(500) {
            idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing showed")
    }

    /**
     * This is the fragment currently in the container; the !! fails the test when the container is
     * empty.
     */
    private fun BugReportingActivity.shown() = supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer)!!

    /**
     * The click is followed by idling so that any fragment transaction it starts is committed
     * before the next lookup.
     */
    private fun BugReportingActivity.tap(id: Int) {
        shown().requireView().findViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun BugReportingActivity.type(id: Int, text: String) {
        // Setting the text notifies the field's TextWatchers, which enable or disable the sign-in
        // button.
        shown().requireView().findViewById<TextView>(id).text = text
        idle()
    }

    @Test
    fun signInWithAnAccountOpensTheHubUnderTheUsersName() {
        val server = SignInServer()
        val screen = openReporter(server)
        // With nobody signed in, the reporter opens on the sign-in options.
        assertEquals(SignInOptionsFragment::class.java, screen.shown()::class.java)

        screen.tap(R.id.btnSignIn)
        assertEquals(SignInFragment::class.java, screen.shown()::class.java)
        // The account form's sign-in button is held across typing so that its enabled state can be
        // read after each change.
        val signIn = screen.shown().requireView().findViewById<android.view.View>(R.id.btnSignIn)
        screen.type(R.id.etEmail, "ayesha@example.com")
        screen.type(R.id.etPassword, "12345")
        // Five characters are too few for a password.
        assertEquals(false, signIn.isEnabled)
        // A seven-character password enables sign-in.
        screen.type(R.id.etPassword, "s3cret!")
        assertEquals(true, signIn.isEnabled)

        signIn.performClick()
        // Sign-in answers off the main thread, so the hub is polled for.
        val hub = waitFor { screen.shown() as? BugReportDisplayFragment }
        assertEquals(listOf("ayesha@example.com" to "s3cret!"), server.sent)
        // The title is filled after the hub reads the signed-in user, so the test waits for it to
        // be non-empty.
        waitFor { hub.binding.componentTopBar.tvTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ayesha Khan", "ayesha@example.com"), listOf(hub.binding.componentTopBar.tvTitle.text.toString(), hub.binding.componentTopBar.tvSubtitle.text.toString()))
        // A signed-in user gets the profile menu, not the sign-in button.
        assertEquals(listOf(true, false), listOf(hub.binding.componentTopBar.ivMenu.isShown, hub.binding.componentTopBar.btnSignIn.isShown))
        // Back from the hub leaves the reporter: sign-in is not under it.
        assertEquals(1, screen.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aGuestNeedsANameAndAValidEmailAndReportsUnderThem() {
        val server = SignInServer()
        val screen = openReporter(server)

        screen.tap(R.id.btnGuest)
        assertEquals(GuestSignInFragment::class.java, screen.shown()::class.java)
        val go = screen.shown().requireView().findViewById<android.view.View>(R.id.btnSignIn)
        screen.type(R.id.etName, "Ali Raza")
        // This address keeps the button disabled; the full address two lines down enables it.
        screen.type(R.id.etEmail, "ali@example")
        assertEquals(false, go.isEnabled)
        screen.type(R.id.etEmail, "ali@example.com")
        assertEquals(true, go.isEnabled)

        go.performClick()
        // Guest sign-in needs no network call: after one idle the hub is already in the container,
        // and the direct cast relies on that.
        idle()
        val hub = screen.shown() as BugReportDisplayFragment
        idle()
        assertEquals(listOf("Ali Raza", "ali@example.com"), listOf(hub.binding.componentTopBar.tvTitle.text.toString(), hub.binding.componentTopBar.tvSubtitle.text.toString()))
        // A guest may still sign in from the hub, and no account was asked.
        assertEquals(listOf(false, true), listOf(hub.binding.componentTopBar.ivMenu.isShown, hub.binding.componentTopBar.btnSignIn.isShown))
        // Signing in as a guest never called the sign-in endpoint.
        assertEquals(emptyList<Pair<String, String>>(), server.sent)
    }

    @Test
    fun signingOutFromTheHubsProfileClearsTheSignInAndOpensSignIn() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        auth.savePassportToken("tok-1")
        // A token and a user are stored before launch, so the reporter opens directly on the hub
        // with the profile menu.
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Ayesha Khan", "ayesha@example.com"), "tok-1"))
        val screen = openReporter(SignInServer())
        (screen.shown() as BugReportDisplayFragment).binding.componentTopBar.ivMenu.performClick()
        idle()
        // The profile menu opens exactly one ProfileFragment, whose sign-out button is tapped.
        screen.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().binding.btnSignOut.performClick()

        // Signing out asks first.
        val confirm = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().firstOrNull()?.takeIf { it.isResumed } }
        // While the dialog is up, the user is still signed in.
        assertEquals(true, auth.isSignedIn())
        confirm.binding.btnPrimary.performClick()
        waitFor { screen.shown() as? SignInFragment }
        // Confirming clears the stored sign-in and leaves the sign-in form in the container.
        assertEquals(false, auth.isSignedIn())
    }
}

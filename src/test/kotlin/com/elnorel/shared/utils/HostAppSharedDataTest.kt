/*
 * Drives HostAppSharedData through the extension handshake and the passport re-authentication. It
 * is built over BugReportDependencyManager, whose containers hold one scripted Server and, for
 * everything else, proxies that throw when called. Each check sets what Server will answer, makes
 * the call, then polls with waitFor until the callback or the stored state shows a result. The
 * handshake writes into APIHelper's shared token fields and the passport call into AuthHelper's
 * stored sign-in, so both @After methods reset that state for the next test.
 */
package com.elnorel.shared.utils

import android.os.Looper
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.inputModels.HandShakeInputModel
import com.elnorel.shared.data.inputModels.PassportAuthModel
import com.elnorel.shared.data.model.FusionChannel
import com.elnorel.shared.data.model.HandShakeResponse
import com.elnorel.shared.data.model.SignInResponse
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
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's handshake with the reporting SDK as BugReporting.launchBugReporting makes it (the extension handshake,
 * whose token the reporting screens then use), and the passport re-authentication that follows the SDK's handshake.
 */
@RunWith(RobolectricTestRunner::class)
class HostAppSharedDataTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The APIHelper token fields and the stored sign-in outlive a single test, so they are reset
     * here and a token from one test cannot pass another test's checks.
     */
    @After
    fun clearTokens() {
        APIHelper.tokenExt = null
        APIHelper.clientSecret = null
        APIHelper.projectToken = null
        AuthHelper(RuntimeEnvironment.getApplication()).clearSignIn()
    }

    /**
     * Builds a dynamic proxy for interface T. It answers toString, hashCode and identity equals,
     * and throws UnsupportedOperationException on any other call, so a test that reaches a
     * dependency it should not touch fails loudly.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers the handshake and passport calls with what it is given, and keeps what it was sent. */
    private class Server : SharedRepository {
        /**
         * Holds each handshake request in the order it arrived; the first test reads the app
         * identifier from it.
         */
        val handshakes = mutableListOf<HandShakeInputModel>()
        /**
         * Holds the sign value of each passport request, so a test can check whether a call was
         * sent and how many.
         */
        val passports = mutableListOf<String>()
        /**
         * Both answers start as failures, so a call the test has not prepared for comes back as an
         * error rather than a success.
         */
        var handshake: Resource<HandShakeResponse> = Resource.Invalid()
        var passport: Resource<SignInResponse> = Resource.Invalid()
        /**
         * also records the request and still returns the prepared answer unchanged.
         */
        override suspend fun handShake(inputModel: HandShakeInputModel) = handshake.also { handshakes += inputModel }
        override suspend fun passportAuth(inputModel: PassportAuthModel) = passport.also { passports += inputModel.sign }
    }

    /**
     * The helper reads and writes the same stored sign-in as the one the SDK is given in host, so
     * the tests see what callPassportAuth stored.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val auth = AuthHelper(app)

    /** As BugreportDependencyManager.getHostAppSharedData builds it, over the SDK's containers set up with [server]. */
    private fun host(server: Server): HostAppSharedData {
        val prefs = PrefsHelper(app)
        val room = unused<IRoomRepo>()
        // Only server is real; every repository passed as unused() throws if called. This shows
        // that the handshake and passport paths reach nothing but SharedRepository.
        BugReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            LoadPartialsUseCase(unused()), SignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), server, DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        // The view model comes from the manager just set up, so HostAppSharedData's calls reach
        // server.
        return HostAppSharedData(auth, BugReportDependencyManager.bugReportDependencyManager.getBaseBugReportViewModel())
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms. That gives about five
     * seconds, plus idle time, before it throws. The first non-null value of what is returned.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing came")
    }

    /** Runs the extension handshake and returns what the host was told: the token, or the error text. */
    private fun HostAppSharedData.extensionHandshake(): String {
        // Either callback sets told, and waitFor returns once one of them has; if neither runs,
        // waitFor throws.
        var told: String? = null
        handShakeExtension("client-1", "secret-1", app.packageName, FusionChannel.APP,
            onSuccess = { told = "token " + it.token }, onError = { told = "error $it" })
        return waitFor { told }
    }

    @Test
    fun theExtensionHandshakeKeepsItsTokenAndAnEmptyTokenOrARefusalIsAnError() {
        val server = Server()
        val host = host(server)

        // A valid answer with a non-empty token goes to onSuccess with that token.
        server.handshake = Resource.Valid(HandShakeResponse(token = "ext-1"))
        assertEquals("token ext-1", host.extensionHandshake())
        assertEquals("ext-1", APIHelper.tokenExt)
        // After this call, APIHelper.clientSecret holds the first argument and
        // APIHelper.projectToken holds the second. The package name went to the server as
        // appIdentifier, and single() also proves it was the only handshake so far.
        assertEquals(listOf("client-1", "secret-1", app.packageName),
            listOf(APIHelper.clientSecret, APIHelper.projectToken, server.handshakes.single().appIdentifier))

        // An empty token is reported through onError as "Token not received", even though the
        // server's answer was valid.
        server.handshake = Resource.Valid(HandShakeResponse(token = ""))
        assertEquals("error Token not received", host.extensionHandshake())
        server.handshake = Resource.Invalid(ErrorModel("Unknown project"))
        // A refused handshake passes the ErrorModel's text to onError.
        assertEquals("error Unknown project", host.extensionHandshake())
        // Neither failed handshake overwrote the token from the earlier success.
        assertEquals("ext-1", APIHelper.tokenExt)
    }

    // No stored passport: nothing is sent. A passport's sign-in is stored; a refused one (401) signs the user out, any
    // other failure keeps the sign-in.
    @Test
    fun thePassportSignInIsRenewedAndOnlyAnUnauthorizedAnswerSignsOut() {
        val server = Server()
        val host = host(server)
        // There is no result to wait for when nothing is sent, so a fixed sleep gives any stray
        // call time to arrive before the check.
        host.callPassportAuth()
        Thread.sleep(100)
        assertEquals(emptyList<String>(), server.passports)

        val user = SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-2")
        auth.savePassportToken("pp-1")
        server.passport = Resource.Valid(user)
        host.callPassportAuth()
        // Waits until the passport call has stored its sign-in response.
        waitFor { auth.currentSignInResponse() }
        assertEquals(listOf("pp-1"), server.passports)
        assertEquals(true, auth.isSignedIn())

        server.passport = Resource.Invalid(ErrorModel("Server busy", responseCode = 500))
        host.callPassportAuth()
        // The sleep after the second call has arrived gives a sign-out, if there were one, time to
        // happen before the check.
        waitFor { server.passports.size.takeIf { it == 2 } }
        Thread.sleep(100)
        assertEquals(true, auth.isSignedIn())

        server.passport = Resource.Invalid(ErrorModel("Expired", responseCode = 401))
        host.callPassportAuth()
        // The sign-in is cleared last with its passport.
        waitFor { auth.passportToken.takeIf { it.isEmpty() } }
        // With the token gone, the user is no longer signed in, as AuthHelperTest shows.
        assertEquals(false, auth.isSignedIn())
    }
}

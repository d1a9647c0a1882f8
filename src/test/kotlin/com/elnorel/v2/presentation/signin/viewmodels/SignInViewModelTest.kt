/*
 * Tests the sign-in view model against a fake repository that returns one fixed answer and records
 * the credentials it receives. Each sign-in goes through a new SignInViewModel over SignInUseCase
 * and that fake. The signIn helper sends a RequestLogin intent and blocks until the state flow
 * reaches success or failure. The tests then compare that status, the recorded credentials and
 * what the shared AuthHelper holds afterwards.
 */
package com.elnorel.v2.presentation.signin.viewmodels

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.MessageErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.domain.repo.ISignInRepo
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.presentation.signin.intent.SignInIntent
import com.elnorel.v2.presentation.signin.state.SignInStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Signing in to the bug reporter: a signed-in user replaces the guest, and failures keep their reason. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

    /**
     * Stops any Koin context after each test, so one left by a test does not carry into the next.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Answers as the sign-in endpoint would, and keeps the credentials it was sent. */
    private class SignInRepo(val answer: Resource<SignInResponse>) : ISignInRepo {
        // Calls are appended in order, so comparing with a one-element list also shows that the
        // view model called the repository exactly once.
        val sent = mutableListOf<Pair<String, String>>()
        override suspend fun signIn(email: String, password: String): Resource<SignInResponse> {
            sent += email to password
            // The same answer is returned on every call, whatever credentials arrive.
            return answer
        }
    }

    /**
     * Builds a new repository and view model over the caller's AuthHelper, so any guest or sign-in
     * state already stored there is what the view model sees. It returns the final status together
     * with the repository, so callers can check what was sent.
     */
    private fun signIn(auth: AuthHelper, answer: Resource<SignInResponse>): Pair<SignInStatus, SignInRepo> {
        val repo = SignInRepo(answer)
        val vm = SignInViewModel(auth, SignInUseCase(repo))
        vm.onIntent(SignInIntent.RequestLogin("ayesha@example.com", "s3cret!"))
        // The predicate accepts only LoginSuccess and LoginFailed, so any status before them is
        // skipped. withTimeout turns a view model that never finishes into a
        // TimeoutCancellationException after five seconds instead of a hung test.
        val status = runBlocking { withTimeout(5_000) { vm.state.first { it.signInState is SignInStatus.LoginSuccess || it.signInState is SignInStatus.LoginFailed } } }
        return status.signInState to repo
    }

    /**
     * Drops the repository for tests that only compare the status.
     */
    private fun Pair<SignInStatus, SignInRepo>.status() = component1()

    @Test
    fun guestWhoSignsInBecomesTheSignedInUser() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        // The guest sign-in goes through a separate view model. Only the guest flag it leaves on
        // the shared auth matters to the steps that follow.
        SignInViewModel(auth, SignInUseCase(SignInRepo(Resource.Invalid()))).signInAsGuest("Ayesha Khan", "ayesha@example.com")
        assertEquals(true, auth.isSignedInAsGuest)

        val user = SignInResponse(true, SignInResponse.User("u-1", "Ayesha Khan", "ayesha@example.com"), "tok-1")
        val (status, repo) = signIn(auth, Resource.Valid(user))
        // isGuest = true records that the user was a guest before this sign-in, not after it.
        assertEquals(SignInStatus.LoginSuccess(isGuest = true), status)
        assertEquals(listOf("ayesha@example.com" to "s3cret!"), repo.sent)
        // After success, the guest flag is off, the token "tok-1" comes from the response, the
        // whole response is stored and auth reports signed in. The four values are checked in one
        // list so a mismatch shows them all.
        assertEquals(listOf(false, "tok-1", user, true), listOf(auth.isSignedInAsGuest, auth.passportToken, auth.currentSignInResponse(), auth.isSignedIn()))
    }

    @Test
    fun failedSignInKeepsTheServersReasonAndSignsNoOneIn() {
        // All three sign-ins below share this auth, so the final check covers every one of them.
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        // A JSON error body is read as the reason; any other text is passed on as it came.
        assertEquals(
            SignInStatus.LoginFailed(MessageErrorModel("401", "", "Wrong password")),
            signIn(auth, Resource.Invalid(ErrorModel("""{"code":"401","description":"Wrong password"}"""))).status(),
        )
        // Plain text is mapped field by field, and the order is reversed: ErrorModel("no answer",
        // "Timeout", "E1") becomes MessageErrorModel("E1", "Timeout", "no answer").
        assertEquals(
            SignInStatus.LoginFailed(MessageErrorModel("E1", "Timeout", "no answer")),
            signIn(auth, Resource.Invalid(ErrorModel("no answer", "Timeout", "E1"))).status(),
        )
        // A reply that says the sign-in did not go through is a failure too.
        assertEquals(
            SignInStatus.LoginFailed(MessageErrorModel(description = "Error code : false")),
            signIn(auth, Resource.Valid(SignInResponse(false, null, "tok-x"))).status(),
        )
        // None of the three failures signs anyone in, including the Valid reply with success false
        // that still carried the token "tok-x".
        assertEquals(false, auth.isSignedIn())
    }

    @Test
    fun failedSignInWithNoReasonKeepsTheServersCodeAndTitle() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        // An empty reason is neither parsed as JSON nor replaced: the code and title pass through
        // and the description stays "".
        assertEquals(
            SignInStatus.LoginFailed(MessageErrorModel("E1", "Timeout", "")),
            signIn(auth, Resource.Invalid(ErrorModel("", "Timeout", "E1"))).status(),
        )
    }
}

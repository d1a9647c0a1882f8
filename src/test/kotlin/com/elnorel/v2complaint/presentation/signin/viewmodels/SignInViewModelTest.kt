/*
 * Tests SignInViewModel over a real AuthHelper and SignInUseCase, with a fake ISignInRepo whose
 * answer is fixed when it is built. One AuthHelper carries state through three steps. First a
 * guest sign-in, then a refused login that must leave the guest in place, then an accepted login
 * that replaces the guest with the user and token. signIn sends a RequestLogin intent and suspends
 * on the state flow until LoginSuccess or LoginFailed appears, failing after five seconds.
 */
package com.elnorel.v2complaint.presentation.signin.viewmodels

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.MessageErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.domain.repo.ISignInRepo
import com.elnorel.v2complaint.domain.usecase.SignInUseCase
import com.elnorel.v2complaint.presentation.signin.intent.SignInIntent
import com.elnorel.v2complaint.presentation.signin.state.SignInStatus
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

/** Signing in to the complaint screens with a mobile number: a signed-in user replaces the guest, and a failure keeps its reason. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

    /**
     * Stops the global Koin context after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Answers as the sign-in endpoint would, and keeps the credentials it was sent. */
    private class SignInRepo(val answer: Resource<SignInResponse>) : ISignInRepo {
        // Records each mobile number and password pair in call order.
        val sent = mutableListOf<Pair<String, String>>()
        override suspend fun signIn(mobileNumber: String, password: String): Resource<SignInResponse> {
            sent += mobileNumber to password
            return answer
        }
    }

    private fun signIn(auth: AuthHelper, repo: SignInRepo): SignInStatus {
        // A new view model for each login, while the same AuthHelper keeps the sign-in state
        // between them.
        val vm = SignInViewModel(auth, SignInUseCase(repo))
        vm.onIntent(SignInIntent.RequestLogin("03001234567", "s3cret!"))
        // first suspends until a finished state arrives. withTimeout throws
        // TimeoutCancellationException after 5000 ms.
        return runBlocking { withTimeout(5_000) { vm.state.first { it.signInState is SignInStatus.LoginSuccess || it.signInState is SignInStatus.LoginFailed } } }.signInState
    }

    @Test
    fun guestWhoSignsInBecomesTheSignedInUserAndAFailureKeepsItsReason() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        SignInViewModel(auth, SignInUseCase(SignInRepo(Resource.Invalid()))).signInAsGuest("Ayesha Khan", "ayesha@example.com")
        assertEquals(true, auth.isSignedInAsGuest)

        // The error body is JSON; its code and description become the MessageErrorModel's first
        // and last fields, with the middle one empty.
        val refused = SignInRepo(Resource.Invalid(ErrorModel("""{"code":"401","description":"Wrong password"}""")))
        assertEquals(SignInStatus.LoginFailed(MessageErrorModel("401", "", "Wrong password")), signIn(auth, refused))
        // The refused login keeps the guest and stores no sign-in response.
        assertEquals(listOf(true, null), listOf(auth.isSignedInAsGuest, auth.currentSignInResponse()))

        val user = SignInResponse(true, SignInResponse.User("u-1", "Ayesha Khan", "ayesha@example.com"), "tok-1")
        val accepted = SignInRepo(Resource.Valid(user))
        // Success reports isGuest = true for this login, which starts from the guest sign-in
        // above.
        assertEquals(SignInStatus.LoginSuccess(isGuest = true), signIn(auth, accepted))
        // The credentials reach the repository unchanged, exactly once.
        assertEquals(listOf("03001234567" to "s3cret!"), accepted.sent)
        // After success the guest flag is off, and the token, stored response and signed-in check
        // all reflect the user.
        assertEquals(listOf(false, "tok-1", user, true), listOf(auth.isSignedInAsGuest, auth.passportToken, auth.currentSignInResponse(), auth.isSignedIn()))
    }
}

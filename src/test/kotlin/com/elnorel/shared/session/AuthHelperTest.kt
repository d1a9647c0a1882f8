/*
 * Walks one AuthHelper through its sign-in states and checks isSignedIn after each step, against
 * what it stores for the Robolectric application. A token alone is not enough, a token with a
 * sign-in response is, and a saved guest counts on its own.
 */
package com.elnorel.shared.session

import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Who counts as signed in: the check the report and complaint screens route on. */
@RunWith(RobolectricTestRunner::class)
class AuthHelperTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun signedInNeedsAGuestOrBothATokenAndASignInResponse() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        val user = SignInResponse(true, SignInResponse.User("u-1", "Ayesha Khan", "ayesha@example.com"), "tok-1")
        assertEquals(false, auth.isSignedIn())

        auth.savePassportToken("tok-1")
        assertEquals(false, auth.isSignedIn())
        auth.saveSignInResponse(user)
        assertEquals(true, auth.isSignedIn())
        // A token of only whitespace counts as no token, so the stored response alone no longer
        // signs the user in.
        auth.savePassportToken(" ")
        assertEquals(false, auth.isSignedIn())

        auth.saveGuest(GuestModel("Ayesha Khan", "ayesha@example.com"))
        assertEquals(true, auth.isSignedIn())
        // A fresh helper reads the same stored sign-in.
        assertEquals(true, AuthHelper(RuntimeEnvironment.getApplication()).isSignedIn())

        // The token is set again before clearing, so clearSignIn is checked against a guest, a
        // token and a response all stored at once.
        auth.savePassportToken("tok-1")
        auth.clearSignIn()
        assertEquals(false, auth.isSignedIn())
        assertEquals(null, auth.currentSignInResponse())
    }
}

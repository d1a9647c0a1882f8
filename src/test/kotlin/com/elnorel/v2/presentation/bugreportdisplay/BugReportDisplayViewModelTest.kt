/*
 * Checks the BugReportDisplayViewModel state for a signed-in user and then for a guest, both taken
 * from AuthHelper's stored sign-in. Each check builds a fresh view model over the same helper, so
 * it reads whatever was stored last.
 */
package com.elnorel.v2.presentation.bugreportdisplay

import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2.presentation.bugreportdisplay.state.BugReportDisplayState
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

/** The report hub's top bar: who is reporting, a guest by the details they gave, a signed-in user with their avatar. */
@RunWith(RobolectricTestRunner::class)
class BugReportDisplayViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    /**
     * Waits up to five seconds for the first state that differs from the default
     * BugReportDisplayState. A view model that never loads a user therefore fails with a timeout
     * rather than matching the default.
     */
    private fun shown() = runBlocking { withTimeout(5_000) { BugReportDisplayViewModel(auth).state.first { it != BugReportDisplayState() } } }

    @Test
    fun guestIsShownByTheirDetailsAndASignedInUserWithTheirAvatar() {
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com", "https://files/sana.png"), "tok-1"))
        // A signed-in user shows their avatar URL, name and email, with the guest flag false.
        assertEquals(BugReportDisplayState("https://files/sana.png", "Sana Malik", "sana@example.com", false), shown())

        // A guest's details win over a stored sign-in.
        auth.saveGuest(GuestModel("Ali Raza", "ali@example.com"))
        // A guest shows an empty avatar and the guest flag true.
        assertEquals(BugReportDisplayState("", "Ali Raza", "ali@example.com", true), shown())
    }
}

/*
 * Checks the top-bar state that ComplaintReportDisplayViewModel builds from AuthHelper. shown()
 * makes a new view model each time and waits for its first state that differs from the default
 * one. Both checks share one AuthHelper, so the guest saved second is stored alongside the earlier
 * sign-in. The test expects the guest's details to be shown then, with an empty avatar and the
 * guest flag set.
 */
package com.elnorel.v2complaint.presentation.complaintdisplay

import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.presentation.complaintdisplay.state.ComplaintReportDisplayState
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

/** The complaint hub's top bar: a guest by the details they gave, a signed-in user with their avatar. */
@RunWith(RobolectricTestRunner::class)
class ComplaintReportDisplayViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * One AuthHelper for both checks, so the second view model reads what the first step saved.
     */
    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    /**
     * The default state counts as "nothing loaded yet". A result equal to it would time out after
     * five seconds.
     */
    private fun shown() = runBlocking { withTimeout(5_000) { ComplaintReportDisplayViewModel(auth).state.first { it != ComplaintReportDisplayState() } } }

    @Test
    fun guestIsShownByTheirDetailsAndASignedInUserWithTheirAvatar() {
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com", "https://files/sana.png"), "tok-1"))
        // The fields are avatar, name, email and whether the user is a guest.
        assertEquals(ComplaintReportDisplayState("https://files/sana.png", "Sana Malik", "sana@example.com", false), shown())

        auth.saveGuest(GuestModel("Ali Raza", "ali@example.com"))
        assertEquals(ComplaintReportDisplayState("", "Ali Raza", "ali@example.com", true), shown())
    }
}

package app.com.brd.ui.smartaccount.accountinfo.referral

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referral code entry: a code of five or more characters is kept for the sign-up and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
class SAReferralCodeViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        SmartAccountSession.clearSession()
        stopKoin()
    }

    @Test
    fun codeOfFiveCharactersIsKept() {
        val vm = SAReferralCodeViewModel()
        vm.onContinueClick("AB123")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.channel.first() } }
        assertTrue(event is SAReferralCodeViewModel.Events.OnSuccess)
        assertEquals("AB123", SmartAccountSession.referralCode)
    }
}

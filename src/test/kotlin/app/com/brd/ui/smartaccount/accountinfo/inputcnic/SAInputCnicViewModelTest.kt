package app.com.brd.ui.smartaccount.accountinfo.inputcnic

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-account CNIC step: a full 13-digit CNIC is kept for the sign-up and leads to the personal details. */
@RunWith(RobolectricTestRunner::class)
class SAInputCnicViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        SmartAccountSession.clearSession()
        stopKoin()
    }

    @Test
    fun fullCnicIsKeptAndOpensPersonalDetails() {
        val vm = SAInputCnicViewModel()
        vm.cnicFlow.value = "4210112345671"
        vm.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.channel.first() } }
        assertEquals(SAInputCnicViewModel.Events.NavigateToPersonalDetails, event)
        assertEquals("4210112345671", SmartAccountSession.cnic)
    }
}

/*
 * Checks that continue on the guidelines view model stores the typed referral code in
 * SmartAccountSession and emits the event that opens the OCR loader, using a repository proxy that
 * throws on every call.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import java.lang.reflect.Proxy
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

/** The smart account's guidelines: continue keeps a typed referral code for the sign-up and goes on to the CNIC scan. */
@RunWith(RobolectricTestRunner::class)
class SAGuideLinesViewModelTest {

    @After
    fun stopKoinAfterTest() {
        // The test writes a referral code into the shared session, so it is cleared for the tests
        // that follow.
        SmartAccountSession.clearSession()
        stopKoin()
    }

    private val noServer = Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, _ ->
        error("unexpected call ${m.name}")
    } as SmartAccountRepo

    @Test
    fun continueKeepsTheReferralCodeAndOpensTheCnicScan() {
        val vm = SAGuideLinesViewModel(noServer)
        vm.onContinueClick("REF42")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SAGuideLinesViewModel.Events.OpenOcrLoaderFragment, runBlocking { withTimeout(2_000) { vm.channel.first() } })
        // The code is read back from the session object, not from the view model.
        assertEquals("REF42", SmartAccountSession.referralCode)
    }
}

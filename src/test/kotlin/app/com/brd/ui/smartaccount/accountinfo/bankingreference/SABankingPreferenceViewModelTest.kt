/*
 * Drives the banking preference view model through the false business popup choice against a proxy
 * repository that answers only saveSmartAccountStep7 and throws on any other call. Once the main
 * looper is drained, an answer with code "00" must emit the business detail navigation event. A
 * "12" refusal or a failed result must instead emit its text as a base error and leave the
 * navigation channel empty.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SaSaveUblAccount
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart account's banking preference: an account not for a business is saved, and the sign-up goes on; a refused save stays. */
@RunWith(RobolectricTestRunner::class)
class SABankingPreferenceViewModelTest {

    @After
    fun stopKoinAfterTest() {
        // SmartAccountSession is shared by every test in the process, so it is wiped before Koin
        // is stopped.
        SmartAccountSession.clearSession()
        stopKoin()
    }

    /** Stands for the server: the save step answers as given. */
    private fun server(answer: Result<SaSaveUblAccount>) =
        Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, _ ->
            if (m.name == "saveSmartAccountStep7") answer else error("unexpected call ${m.name}")
        } as SmartAccountRepo

    @Test
    fun notForABusinessSavesTheStepAndGoesOn() {
        val vm = SABankingPreferenceViewModel(server(Result.Success(SaSaveUblAccount("00", "", null))))
        vm.onBusinessPopupChoice(false)
        // Runs the paused main looper's queue so the event is already sent when it is read; the
        // two-second timeout turns a missing event into a failure instead of a hang.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SABankingPreferenceViewModel.Events.NavigateToBusinessDetail,
            runBlocking { withTimeout(2_000) { vm.channel.first() } }
        )
    }

    @Test
    fun aRefusedOrFailedSaveShowsWhyAndStays() {
        // Each pair is an answer and the text it must show; a fresh view model per pair keeps one
        // case's events out of the next.
        for ((answer, message) in listOf(
            Result.Success(SaSaveUblAccount("12", "Occupation not allowed", null)) to "Occupation not allowed",
            Result.Error("Timeout") to "Timeout"
        )) {
            val vm = SABankingPreferenceViewModel(server(answer))
            vm.onBusinessPopupChoice(false)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(
                BaseViewModel.BaseEvent.ShowErrorMessage(message),
                runBlocking { withTimeout(2_000) { vm.baseEvents.first() } }
            )
            // tryReceive does not suspend and yields null on an empty channel, so this proves no
            // navigation followed the error.
            assertNull(vm._channel.tryReceive().getOrNull())
        }
    }
}

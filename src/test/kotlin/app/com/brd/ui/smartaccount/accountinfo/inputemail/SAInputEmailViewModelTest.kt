package app.com.brd.ui.smartaccount.accountinfo.inputemail

import android.os.Looper
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.GenerateEmailOtp
import app.com.brd.data.models.smartaccount.VerifyEmailOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-account e-mail step: the address is kept, an OTP is sent to it and the right OTP goes on. */
@RunWith(RobolectricTestRunner::class)
class SAInputEmailViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        // The accepted address is written into the shared session, so it is wiped here.
        SmartAccountSession.clearSession()
        stopKoin()
    }

    /** The view model from App's Koin, with a stand-in server whose calls answer from [answers] by method name. */
    private fun viewModel(answers: Map<String, Result<Any>>, calls: MutableList<String> = mutableListOf()): SAInputEmailViewModel {
        val server = Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, args ->
            calls += "${m.name}(${args?.first()})"
            answers[m.name] ?: error("unexpected call ${m.name}")
        } as SmartAccountRepo
        // Registers this proxy as the SmartAccountRepo definition before the view model is
        // resolved, so resolution picks it up.
        loadKoinModules(module { single<SmartAccountRepo> { server } })
        // The type to resolve comes from the function's return type.
        return GlobalContext.get().get()
    }

    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    @Test
    fun validAddressIsKeptAndItsOtpLeadsToBankingPreference() {
        val calls = mutableListOf<String>()
        val vm = viewModel(
            mapOf(
                "generateEmailOTP" to Result.Success(GenerateEmailOtp("00", "sent")),
                "verifyEmailOTP" to Result.Success(VerifyEmailOtp("00", "ok"))
            ),
            calls
        )
        vm.onContinueClick("saver@example.com")
        assertEquals(BaseEvent.OTPGenerated, vm.baseEvents.next())
        assertEquals("saver@example.com", SmartAccountSession.email)

        vm.onOtpEntered("4321")
        assertEquals(SAInputEmailViewModel.Events.NavigateToBankingReferenceScreen, vm.channel.next())
        // The exact list shows the address went to generation and the entered code to
        // verification, with no other repository call.
        assertEquals(listOf("generateEmailOTP(saver@example.com)", "verifyEmailOTP(4321)"), calls)
    }

    @Test
    fun refusedOrFailedOtpRequestShowsTheServersText() {
        val refused = viewModel(mapOf("generateEmailOTP" to Result.Success(GenerateEmailOtp("01", "Try again later"))))
        refused.onContinueClick("saver@example.com")
        assertEquals(BaseEvent.ShowErrorMessage("Try again later"), refused.baseEvents.next())

        // Verification runs without a prior continue; only verifyEmailOTP is answered, so the
        // shown text comes from its failed result.
        val failed = viewModel(mapOf("verifyEmailOTP" to Result.Error("timeout")))
        failed.onOtpEntered("4321")
        assertEquals(BaseEvent.ShowErrorMessage("timeout"), failed.baseEvents.next())
    }
}

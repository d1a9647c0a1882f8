/*
 * Checks the OTP view model's two verification paths with a proxy repository that answers by
 * method name and throws on any other call. With false as onOtpEntered's first argument, only
 * verifyEmailOTP is answered, and a "00" answer must emit the banking preference navigation event.
 * With true, only verifySmsOTP is answered, and a Success carrying code "-3" or "7" must emit the
 * server's message as a base error.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.os.Looper
import app.com.brd.data.models.smartaccount.VerifyEmailOtp
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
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

/** The smart account's OTP step: an accepted e-mail code moves on to the banking preferences; refused SMS codes show the server's message. */
@RunWith(RobolectricTestRunner::class)
class SAOtpViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** A stand-in server: each repository call is answered from [answers] by the method's name. */
    private fun server(answers: Map<String, Any>): SmartAccountRepo =
        Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, method, _ ->
            answers[method.name] ?: error("unexpected call ${method.name}")
        } as SmartAccountRepo

    /**
     * Drains the main looper, then waits at most two seconds for the flow's first value.
     */
    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    private fun smsAnswer(code: String, message: String) =
        VerifySmsOtp(code, message, null, null, null, null, null, null)

    @Test
    fun anAcceptedEmailCodeLeadsToTheBankingPreferences() {
        val vm = SAOtpViewModel(server(mapOf("verifyEmailOTP" to Result.Success(VerifyEmailOtp("00", "")))))
        vm.onOtpEntered(false, "1234")
        assertEquals(SAOtpViewModel.Events.NavigateToBankingReferenceScreen, vm.channel.next())
    }

    @Test
    fun refusedSmsCodesShowTheServersMessage() {
        // Each code gets a fresh view model, so every assertion reads that code's own first error
        // event.
        for ((code, message) in listOf("-3" to "Code expired", "7" to "Too many tries")) {
            val vm = SAOtpViewModel(server(mapOf("verifySmsOTP" to Result.Success(smsAnswer(code, message)))))
            vm.onOtpEntered(true, "1234")
            assertEquals(BaseViewModel.BaseEvent.ShowErrorMessage(message), vm.baseEvents.next())
        }
    }
}

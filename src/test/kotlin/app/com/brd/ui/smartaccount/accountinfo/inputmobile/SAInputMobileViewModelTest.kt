package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import android.os.Looper
import app.com.brd.data.models.smartaccount.SAGenerateSmsOtp
import app.com.brd.data.models.smartaccount.VerifySmsOtp
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.smartaccount.accountinfo.verifymobileno.SAVerifyMobileNoViewModel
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
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smart-account mobile number check and its SMS OTP, as the verify and OTP screens drive them. */
@RunWith(RobolectricTestRunner::class)
class SAInputMobileViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: each repository call answers from [answers] by method name. */
    private fun server(answers: Map<String, Result<Any>>, calls: MutableList<String> = mutableListOf()) =
        Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, args ->
            calls += "${m.name}(${args?.first()})"
            // An unlisted method name fails the call at once instead of returning null.
            answers[m.name] ?: error("unexpected call ${m.name}")
        } as SmartAccountRepo

    private fun <T> Flow<T>.next(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { first() } }
    }

    /**
     * Builds an SMS verification answer from a response code and message, with every other field
     * null.
     */
    private fun verifyAnswer(response: String?, message: String) =
        Result.Success(VerifySmsOtp(response, message, null, null, null, null, null, null))

    @Test
    fun verifyScreenShowsTheServersRefusalOfTheNumber() {
        val calls = mutableListOf<String>()
        val vm = SAVerifyMobileNoViewModel(server(mapOf("verifyMobileNo" to verifyAnswer("-3", "Number blocked")), calls))
        vm.verifyMobileNumber()
        assertEquals(BaseEvent.ShowErrorMessage("Number blocked"), vm.baseEvents.next())
        // A single entry means the verify view model made exactly one repository call.
        assertEquals(listOf("verifyMobileNo()"), calls)
    }

    @Test
    fun codesOutsideTheResumeRangeAndFailedCallsBecomeErrors() {
        // 2 is past the -6..1 range that continues the sign-up; an unanswered call shows its error text.
        val outside = SAVerifyMobileNoViewModel(server(mapOf("verifyMobileNo" to verifyAnswer("2", "Try later"))))
        outside.verifyMobileNumber()
        assertEquals(BaseEvent.ShowErrorMessage("Try later"), outside.baseEvents.next())

        val failed = SAInputMobileViewModel(server(mapOf("verifySmsOTP" to Result.Error("timeout"))))
        failed.onOtpEntered("1234")
        assertEquals(BaseEvent.ShowErrorMessage("timeout"), failed.baseEvents.next())

        // A Success result can still be a refusal: code "7" must show its message just as a failed
        // call does.
        val wrongOtp = SAInputMobileViewModel(server(mapOf("verifySmsOTP" to verifyAnswer("7", "Wrong OTP"))))
        wrongOtp.onOtpEntered("0000")
        assertEquals(BaseEvent.ShowErrorMessage("Wrong OTP"), wrongOtp.baseEvents.next())
    }

    @Test
    fun otpIsReportedSentOnlyOnTheSuccessCode() {
        val calls = mutableListOf<String>()
        val sent = SAInputMobileViewModel(server(mapOf("generateNumberOTP" to Result.Success(SAGenerateSmsOtp("00", "ok"))), calls))
        sent.resendOtp()
        assertEquals(BaseEvent.OTPGenerated, sent.baseEvents.next())
        assertEquals(listOf("generateNumberOTP()"), calls)

        val refused = SAInputMobileViewModel(server(mapOf("generateNumberOTP" to Result.Success(SAGenerateSmsOtp("01", "Limit reached")))))
        // generateOTP reaches the same generateNumberOTP call as resendOtp; a "01" code shows the
        // server's text instead of the sent event.
        refused.generateOTP()
        assertEquals(BaseEvent.ShowErrorMessage("Limit reached"), refused.baseEvents.next())
    }
}

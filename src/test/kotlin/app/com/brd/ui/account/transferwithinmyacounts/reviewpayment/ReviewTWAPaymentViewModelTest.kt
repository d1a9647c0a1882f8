/*
 * Drives the review view model with a transfer whose pay step marked it as needing an OTP. Both
 * repositories are reflective proxies that write every call into one shared list. The payments
 * proxy has no answers, so any payment call would end the test with "unexpected call". The test
 * clicks proceed, idles the main looper, reads the first event and checks the single recorded
 * call.
 */
package app.com.brd.ui.account.transferwithinmyacounts.reviewpayment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.repo.OTPRepo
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

/**
 * Reviewing a transfer between own accounts: one that the pay step marked as needing an OTP asks for it first, for the
 * paying account, before anything is sent. (The send itself reads AccountInfo.accountName, which stops on hidden data here.)
 */
@RunWith(RobolectricTestRunner::class)
class ReviewTWAPaymentViewModelTest {

    /**
     * Koin is global and Robolectric builds a new App for every test in one process, so each test
     * stops it.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers each named call, records its arguments. */
    private inline fun <reified T> server(calls: MutableList<List<Any?>>, vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.orEmpty().dropLast(1)
            // Answers are looked up by method name alone, so overloads share one answer. A proxy
            // given no answers throws on its first call.
            answers.toMap()[m.name] ?: error("unexpected call ${m.name}")
        } as T

    @Test
    fun aTransferThatNeedsAnOtpAsksForItFirst() {
        // Only the id and number are set. "0011001" is the number the OTP request is expected to
        // carry.
        val from = AccountInfo(_registeredAccountId = "1", _accountNo = "0011001")
        val to = AccountInfo(_registeredAccountId = "2", _accountNo = "0011002")
        // isOTPRequired = true is the flag that sends proceed to the OTP request instead of the
        // payment.
        val transfer = TransferWithinAccountModel(from, to, AmountComment("2500", "rent"), isOTPRequired = true)
        val ok = Result.Success(GenericModel("00", "Sent", isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))
        val calls = mutableListOf<List<Any?>>()
        // Both proxies share calls, so anything called on either repository is counted by the
        // single() check below.
        val vm = ReviewTWAPaymentViewModel(
            SavedStateHandle(mapOf("transfer" to transfer)),
            server<PaymentsRepo>(calls),
            server<OTPRepo>(calls, "generateOTPForAddition" to ok)
        )
        // The click only starts the work; idling the main looper runs it before the event is read.
        vm.onProceedToPayClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout makes a missing event fail after two seconds instead of hanging the test.
        val event = runBlocking { withTimeout(2_000) { vm.reviewTWAPaymentEvents.first() } }
        assertEquals(ReviewTWAPaymentViewModel.ReviewTWAPaymentEvent.ShowOTPDialog, event)
        // single() fails unless exactly one call was made across both repositories. take(2) keeps
        // the method name and the first argument, the paying account's number.
        assertEquals(listOf("generateOTPForAddition", "0011001"), calls.single().take(2))
    }
}

/*
 * Drives ReviewPayBillViewModel from a SavedStateHandle that holds the "billModel" argument, with
 * a dynamic proxy standing for PaymentsRepo. Each action is followed by idling the main looper so
 * the view model's work runs, and then the first event from reviewPayBillEvents is taken with a
 * two-second limit. The proxy allows only payBillConfirmSubmit and records its argument values, so
 * each test can check both the event and exactly what reached the server.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay.ReviewPayBillViewModel.ReviewPayBillEvent
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Proxy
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

/** Paying another bill from its review: the OTP is asked for when the pay step said so, then the bank confirms. */
@RunWith(RobolectricTestRunner::class)
class ReviewPayBillViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers payBillConfirmSubmit with [answer] and records the values it was sent. */
    private fun server(answer: Result<GenericModel>, calls: MutableList<List<Any?>>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            check(m.name == "payBillConfirmSubmit") { "unexpected call ${m.name}" }
            // Every argument but the last is kept, so the recorded list holds only the values the
            // view model passed.
            calls += args.toList().dropLast(1)
            // The same answer is returned for every call. Any other method fails the check above.
            answer
        } as PaymentsRepo

    /**
     * The amount is "1500" with comment "june", hasOtp decides whether an OTP is requested, "CAT"
     * is the category, and the account pays the bill.
     */
    private fun model(hasOtp: Boolean, type: BillType) = PayBillModel(
        GetBill.GNBBill(accessKey = "ACC", tcAccessKey = "TC", consumerNo = "4111", nick = "my card", billType = type),
        AmountComment("1500", "june"),
        hasOtp,
        "CAT",
        AccountInfo(_accountNo = "0011001", _accountName = "Ali Khan", _ccy = "PKR")
    )

    /**
     * The order matters: the action starts the work, idling the main looper lets it emit, and only
     * then is the event read. Without the idle, the wait could run out before anything is emitted.
     */
    private fun ReviewPayBillViewModel.nextEvent(action: () -> Unit): ReviewPayBillEvent {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { reviewPayBillEvents.first() } }
    }

    /**
     * A server answer with only the code and message varying, and isOtpRequired "0".
     */
    private fun ok(code: String, msg: String) =
        GenericModel(code, msg, isOtpRequired = "0", reqId = null, trackingNum = null, transactionID = null)

    @Test
    fun billNeedingOtpAsksForItAndPaysWithIt() {
        val calls = mutableListOf<List<Any?>>()
        val vm = ReviewPayBillViewModel(SavedStateHandle(mapOf("billModel" to model(true, BillType.ISP_BILL))),
            server(Result.Success(ok("00", "")), calls))
        // With hasOtp set, proceeding only asks for the OTP.
        assertEquals(ReviewPayBillEvent.ShowOTPDialog, vm.nextEvent { vm.onProceedToPayClicked() })
        // Nothing has been sent to the server before the OTP is entered.
        assertTrue(calls.isEmpty())

        val paid = vm.nextEvent { vm.pay("123456") }
        // The success event shows the amount "1500" grouped with two decimals as "1,500.00".
        assertEquals("1,500.00", (paid as ReviewPayBillEvent.ShowTransactionSuccessMessage).amount)
        val sent = calls.single()
        // The first four values sent are the access key, the TC access key, the comment "june" and
        // the category.
        assertEquals(listOf("ACC", "TC", "june", "CAT"), sent.subList(0, 4))
        // The amount goes to the server raw, as "1500", not in its displayed form.
        assertEquals("1500", sent[6])
        // The OTP entered in pay is the value at index 15.
        assertEquals("123456", sent[15])
    }

    @Test
    fun refusedOrFailedPaymentShowsTheMessage() {
        // Without hasOtp, proceeding calls the server straight away. Code "05" turns into an error
        // event carrying the server's message.
        val refused = ReviewPayBillViewModel(SavedStateHandle(mapOf("billModel" to model(false, BillType.ISP_BILL))),
            server(Result.Success(ok("05", "Insufficient balance")), mutableListOf()))
        val event = refused.nextEvent { refused.onProceedToPayClicked() }
        assertEquals("Insufficient balance", (event as ReviewPayBillEvent.ShowErrorMessage).msg)

        val failed = ReviewPayBillViewModel(SavedStateHandle(mapOf("billModel" to model(false, BillType.ISP_BILL))),
            server(Result.Error("offline"), mutableListOf()))
        // A failed call's message also reaches ShowErrorMessage, even when pay is given an empty
        // OTP.
        assertEquals("offline", (failed.nextEvent { failed.pay("") } as ReviewPayBillEvent.ShowErrorMessage).msg)
    }
}

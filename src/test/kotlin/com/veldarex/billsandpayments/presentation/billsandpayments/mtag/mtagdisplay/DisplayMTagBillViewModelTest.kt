/*
 * Checks DisplayMTagBillViewModel against a proxy PaymentsRepo that accepts only deleteBills,
 * records its real arguments and returns a fixed Result. The after helper runs an action, idles
 * the main looper so launched work runs, then reads the first event from a flow within two
 * seconds. The first test walks through paying, asking for confirmation and deleting; the second
 * has the server refuse the deletion.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.os.Looper
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay.DisplayMTagBillViewModel.AddOneBillListEvent
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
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

/** The saved M-Tag ids: one is paid by opening the pay screen with its details, or deleted after a confirmation. */
@RunWith(RobolectricTestRunner::class)
class DisplayMTagBillViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * ttId is "12.0", while the deletion sends "12", so the fractional part is dropped before the
     * call.
     */
    private val tag = GetOneBillPaymentList.GnbBillListDTO().apply {
        ttId = "12.0"; consumerNumber = "MT-0042"; nick = "car"; accessKey = "MTAG"; companyName = "M-Tag"
        paymentModeId = "3"; payableAmount = "500"
    }

    /** Stands for the server: answers deleteBills with [answer] and records what it was sent. */
    private fun server(answer: Result<GenericModel>, calls: MutableList<List<Any?>>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            check(m.name == "deleteBills") { "unexpected call ${m.name}" }
            // A suspend method gets its continuation as the last argument, so only the real
            // arguments are kept.
            calls += args.toList().dropLast(1)
            // The answer is returned without suspending, so the suspend call completes with it at
            // once.
            answer
        } as PaymentsRepo

    /**
     * The action has to run and the looper be idled first; without the timeout, a missing event
     * would hang first() forever instead of failing.
     */
    private fun <T> DisplayMTagBillViewModel.after(action: () -> Unit, read: suspend DisplayMTagBillViewModel.() -> T): T {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { read() } }
    }

    private fun model(code: String, msg: String) =
        GenericModel(code, msg, isOtpRequired = "0", reqId = null, trackingNum = null, transactionID = null)

    @Test
    fun tagIsPaidWithItsDetailsOrDeletedAfterConfirmation() {
        val calls = mutableListOf<List<Any?>>()
        val vm = DisplayMTagBillViewModel(server(Result.Success(model("00", "")), calls))

        // Paying calls no server method; the pay model is filled from the tag's access key,
        // payment mode, consumer number, amount and nick.
        val pay = vm.after({ vm.onItemClick(tag) }) { addOneBillEvents.first() } as AddOneBillListEvent.NavigateToPayMTagScreen
        assertEquals(listOf("MTAG", "3", "MT-0042", "500", "car"),
            pay.payOneBillModel.run { listOf(accessKey, paymentModeId, consumerNumber, amount, nick) })

        val ask = vm.after({ vm.onDeleteClick(tag) }) { addOneBillEvents.first() }
        assertTrue(ask is AddOneBillListEvent.ShowConfirmationForDeletePayee)
        // onDeleteClick only asks for confirmation and sends nothing to the server.
        assertTrue(calls.isEmpty())

        val done = vm.after({ vm.deletePayee(tag) }) { addOneBillEvents.first() }
        assertEquals(AddOneBillListEvent.PayeeDeletedSuccessful, done)
        // One call with id "12" (from "12.0"), the consumer number and the nick.
        assertEquals(listOf(listOf("12", "MT-0042", "car")), calls)
    }

    @Test
    fun refusedDeletionShowsTheMessage() {
        val vm = DisplayMTagBillViewModel(server(Result.Success(model("05", "Tag has a pending payment")), mutableListOf()))
        // A refused deletion is reported on baseEvents, not on addOneBillEvents.
        val event = vm.after({ vm.deletePayee(tag) }) { baseEvents.first() }
        // Code "05" turns the server's message into ShowErrorMessage unchanged.
        assertEquals(BaseViewModel.BaseEvent.ShowErrorMessage("Tag has a pending payment"), event)
    }
}

/*
 * Tests the payment-requests view model as App's Koin builds it, with its P2MRequestToPayRepo
 * replaced by a java.lang.reflect.Proxy. The proxy answers each call from a map keyed by method
 * name and appends the call's arguments to a shared list. Each test builds its answers with
 * answer, gets the view model through viewModel, then calls idle so the load that starts at
 * construction finishes before anything is read. One test follows a request from the loaded list
 * through selection to cancellation and checks the exact values sent; the other checks that a
 * refused load and a failed cancel both show their text.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.p2m.P2MRTPPaymentRequestDTO
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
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

/** The merchants' requests to pay waiting for the user, and cancelling one of them. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class P2MPaymentRequestViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Gson parses the JSON, so these keys must match the DTO's serialized names. The values go in
     * unescaped, so a message with a quote would break the JSON. With the default "[]" the request
     * list is empty.
     */
    private fun answer(response: String, message: String = "", requests: String = "[]") = Result.Success(Gson().fromJson(
        """{"Response":"$response","strReturnMessage":"$message","dtP2MInfo":$requests}""", P2MRTPPaymentRequestDTO::class.java))

    /** The view model from App's Koin, with a stand-in server that answers each call by method name and records its arguments. */
    private fun viewModel(answers: Map<String, Result<P2MRTPPaymentRequestDTO>>, calls: MutableList<List<Any?>> = mutableListOf()): P2MPaymentRequestViewModel {
        // The handler's first entry is the method name, followed by every argument except the last
        // one.
        val server = Proxy.newProxyInstance(P2MRequestToPayRepo::class.java.classLoader, arrayOf(P2MRequestToPayRepo::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.dropLast(1)
            // A method that has no answer in the map throws, so an unplanned call cannot pass
            // unnoticed.
            answers[m.name] ?: error("unexpected call ${m.name}")
        } as P2MRequestToPayRepo
        // The module is loaded before the view model is resolved, so the view model receives this
        // proxy as its repository.
        loadKoinModules(module { single<P2MRequestToPayRepo> { server } })
        return GlobalContext.get().get()
    }

    /**
     * Runs everything queued on the main looper, which is where the view model's coroutines are
     * dispatched.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cancellingSendsTheChosenRequestAndConfirms() {
        val request = """[{"REQUEST_ID":"981.00","PAY_FROM_ACCT":"PK11UBL","PAY_FROM_ACCT_ID":"77.0",
            "PAY_TO_ACCT":"123456785678","PAY_TO_ACCT_TITLE":"Corner Shop","TRAN_AMOUNT":"1500"}]"""
        val calls = mutableListOf<List<Any?>>()
        val vm = viewModel(mapOf(
            "getRTPPaymentRequests" to answer("00", requests = request),
            "cancelRTPPaymentRequest" to answer("00")), calls)
        // This lets the getRTPPaymentRequests call from construction complete and fill
        // requestToPay.
        idle()
        val shown = vm.requestToPay.value.single()
        assertEquals("Corner Shop", shown.payToAcctTitle)

        vm.setSelectedRequest(shown)
        // UNDISPATCHED starts collecting before cancel runs, so an event emitted during idle is
        // not missed. getCompleted reads it without blocking and throws if no event arrived.
        val event = vm.viewModelScope.async(start = CoroutineStart.UNDISPATCHED) { vm.event.first() }
        vm.cancelRTPPaymentRequest()
        idle()
        assertEquals(P2MPaymentRequestViewModel.Events.ShowDialogRequestCancelled, event.getCompleted())
        // The last call is checked, since the first one is the list load. The sent values are
        // reformatted: "981.00" becomes "981", "1500" becomes "1,500", "77.0" becomes "77", and
        // the account keeps only its first four and last four digits.
        assertEquals(listOf("cancelRTPPaymentRequest", "981", "1,500", "PK11UBL", "77", "1234****5678", "Corner Shop"), calls.last())
    }

    @Test
    fun refusedOrFailedCallsShowTheirMessage() {
        // The code "01" is not "00", so the load counts as refused and its message is expected as
        // the error.
        val refused = viewModel(mapOf("getRTPPaymentRequests" to answer("01", "No requests")))
        idle()
        assertEquals(BaseEvent.ShowErrorMessage("No requests"), runBlocking { withTimeout(2_000) { refused.baseEvents.first() } })
        // A refused load leaves the list empty rather than null.
        assertEquals(emptyList<Any>(), refused.requestToPay.value)

        // The load succeeds with no requests, and the cancel comes back as Result.Error.
        val failed = viewModel(mapOf(
            "getRTPPaymentRequests" to answer("00"),
            "cancelRTPPaymentRequest" to Result.Error("offline")))
        // No request was selected, yet the error from the server is still expected.
        failed.cancelRTPPaymentRequest()
        idle()
        assertEquals(BaseEvent.ShowErrorMessage("offline"), runBlocking { withTimeout(2_000) { failed.baseEvents.first() } })
    }
}

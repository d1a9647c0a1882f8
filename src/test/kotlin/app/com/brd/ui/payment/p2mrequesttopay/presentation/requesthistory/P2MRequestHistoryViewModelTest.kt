/*
 * Tests the paged request history as App's Koin builds it, with its repository replaced by a
 * Proxy. The proxy answers by page number and appends every call to calls. Each test collects
 * requestsFlow into a real RequestHistoryAdapter inside viewModelScope and idles the main looper
 * between steps. The adapter's itemCount and snapshot then show what Paging has loaded, and calls
 * shows which pages were asked for and with which arguments. Binding the last loaded row is what
 * triggers the next page. An empty first page is expected to produce no rows and to show the
 * server's message as an error.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.com.brd.R
import androidx.lifecycle.viewModelScope
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.p2m.P2MRequestHistoryDTO
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The history of requests to pay, as App's Koin hands it to the screen: page after page, or the server's word when empty. */
@RunWith(RobolectricTestRunner::class)
class P2MRequestHistoryViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<List<Any?>>()

    /**
     * The rows are named "Shop 1" to "Shop N". When rows is 0 the range is empty and the list is
     * "[]". noOfPages is sent as a string.
     */
    private fun page(rows: Int, pages: Int, message: String = "") = Result.Success(Gson().fromJson(
        """{"Response":"00","strReturnMessage":"$message","noOfPages":"$pages","dtP2MHistory":[${
            (1..rows).joinToString(",") { """{"PAY_TO_ACCT_TITLE":"Shop $it","TRAN_AMOUNT":"100","REQUEST_STATUS":"PAID"}""" }
        }]}""", P2MRequestHistoryDTO::class.java))

    /** Stands for the server through App's Koin: answers the history by page number and records each call. */
    private fun viewModelWithServer(pages: Map<String, Result<P2MRequestHistoryDTO>>): P2MRequestHistoryViewModel {
        // calls records each call as [name, status, page, "", ""] once the last argument is
        // dropped.
        val server = Proxy.newProxyInstance(P2MRequestToPayRepo::class.java.classLoader, arrayOf(P2MRequestToPayRepo::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.dropLast(1)
            // args[1] holds the page number as a string, so it matches the keys "1" and "2".
            pages[args[1]] ?: error("unexpected page ${args[1]}")
        } as P2MRequestToPayRepo
        loadKoinModules(module { single { server } })
        return GlobalContext.get().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theListShowsEachPageAsItIsReached() {
        // The first page has 10 rows and the second has 3, with noOfPages 2, so 13 rows in all.
        val vm = viewModelWithServer(mapOf("1" to page(10, 2), "2" to page(3, 2)))
        val adapter = RequestHistoryAdapter { }
        // collectLatest cancels the previous submitData whenever a new PagingData arrives.
        vm.viewModelScope.launch { vm.requestsFlow.collectLatest { adapter.submitData(it) } }
        idle()
        // Only page 1 is loaded at this point, because no row has been bound to ask for more.
        assertEquals(10, adapter.itemCount)
        assertEquals(listOf("getRTPPaymentRequestHistory", vm.selectedStatus.value, "1", "", ""), calls.single())

        // The screen's list binds the last row: the next page is asked for.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Binding position 9, the last of the 10 rows, reads that item from the PagingDataAdapter.
        // That read signals Paging to load page 2.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(context), 0), 9)
        idle()
        assertEquals(13, adapter.itemCount)
        // The last row is the third one from page 2.
        assertEquals("Shop 3", adapter.snapshot().last()!!.payToAcctTitle)
        // Only pages 1 and 2 are asked for, and page 3 never is, since noOfPages is 2.
        assertEquals(listOf("1", "2"), calls.map { it[2] })
    }

    @Test
    fun anEmptyHistoryShowsTheServersMessage() {
        // A single page with no rows and a message.
        val vm = viewModelWithServer(mapOf("1" to page(0, 1, "No requests yet")))
        val adapter = RequestHistoryAdapter { }
        vm.viewModelScope.launch { vm.requestsFlow.collectLatest { adapter.submitData(it) } }
        idle()
        assertEquals(0, adapter.itemCount)
        assertEquals(BaseEvent.ShowErrorMessage("No requests yet"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
    }
}

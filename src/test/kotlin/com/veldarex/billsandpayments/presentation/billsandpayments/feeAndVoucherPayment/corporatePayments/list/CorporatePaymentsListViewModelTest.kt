/*
 * Checks that CorporatePaymentsListViewModel serves the saved corporate payees from the global
 * CachedResponse cache. The cache is filled with Gson JSON before the view model is built with a
 * repository proxy that fails on any call. Collecting corporateBills in the view model's scope and
 * idling the main looper must then yield the same bills in the same order.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain
import java.lang.reflect.Proxy
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The saved corporate payees: once fetched, the list comes from the cache without a server call. */
@RunWith(RobolectricTestRunner::class)
class CorporatePaymentsListViewModelTest {

    @After
    fun stopKoinAfterTest() {
        // The cache is a global field, so it is emptied to keep this test's JSON out of later
        // tests in the same process.
        CachedResponse.CORPORATE_BILLS = ""
        stopKoin()
    }

    /** A server that must not be asked. */
    private val server = Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, _ ->
        throw AssertionError("unexpected call ${m.name}")
    } as PaymentsRepo

    /**
     * Sixteen positional values in which only the nick differs, so the list comparison checks both
     * order and content after the JSON round trip.
     */
    private fun bill(nick: String) = GetFCPBillsDomain.FCPBill(
        "Fees", "7", "C-1", nick, "Y", "AK", "11", "12", "School", "TC", "P", "A", "EDU", "Education", false, false
    )

    @Test
    fun cachedPayeesAreListedWithoutAskingTheServer() {
        val bills = listOf(bill("fee one"), bill("fee two"))
        // The whole domain object, with the bills as its second argument, is stored as the cached
        // JSON.
        CachedResponse.CORPORATE_BILLS = Gson().toJson(GetFCPBillsDomain("00", bills, ""))
        val vm = CorporatePaymentsListViewModel(server)
        var shown: List<GetFCPBillsDomain.FCPBill>? = null
        // The collector runs until the view model's scope ends, and shown keeps the latest
        // emission; the idle below lets the launched coroutine run.
        vm.viewModelScope.launch { vm.corporateBills.collect { shown = it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bills, shown)
    }
}

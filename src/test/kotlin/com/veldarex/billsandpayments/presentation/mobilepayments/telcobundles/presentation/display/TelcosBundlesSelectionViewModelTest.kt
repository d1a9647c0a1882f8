/*
 * Tests the telco list that opens mobile bundles, using a reflection proxy for MobilePaymentsRepo
 * that answers only getMobileCompanyCode. The view model starts its fetch on its own, so each test
 * only constructs it and idles the main looper. The tests then read telcosList, or the first item
 * of telcoBundleSelectionEvent.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import android.os.Looper
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyCodeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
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

/** The telco list that opens the mobile bundles feature. */
@RunWith(RobolectricTestRunner::class)
class TelcosBundlesSelectionViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers getMobileCompanyCode with [answer]. */
    private fun server(answer: Result<MobileCompanyCodeModel>) =
        Proxy.newProxyInstance(MobilePaymentsRepo::class.java.classLoader, arrayOf(MobilePaymentsRepo::class.java)) { _, m, _ ->
            check(m.name == "getMobileCompanyCode") { "unexpected call ${m.name}" }
            // Returns the same answer however many times it is asked.
            answer
        } as MobilePaymentsRepo

    @Test
    fun onlyTheTwoBundleTelcosAreOffered() {
        // Four companies arrive, but only "JAZZ" and "ufone" are expected back, in the order and
        // spelling they came in.
        val companies = listOf("JAZZ", "Telenor", "ufone", "Zong").map { MobileCompanyResponse(it) }
        val vm = TelcosBundlesSelectionViewModel(server(Result.Success(MobileCompanyCodeModel("00", "", companies))))
        // Nothing is called after construction; draining the looper is what lets the fetch finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TelcosModel("JAZZ"), TelcosModel("ufone")), vm.telcosList.value)
    }

    @Test
    fun aFailedCallGoesToTheScreensChannel() {
        val vm = TelcosBundlesSelectionViewModel(server(Result.Error("offline")))
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout makes a missing event fail after two seconds instead of blocking the test
        // forever.
        val event = runBlocking { withTimeout(2_000) { vm.telcoBundleSelectionEvent.first() } }
        // A Result.Error's message arrives on this screen's own event flow.
        assertEquals(TelcosBundlesSelectionViewModel.TelcoBundleSelectionEvent.ShowErrorMessage("offline"), event)
        // After a failure, the list is empty rather than null.
        assertEquals(emptyList<TelcosModel>(), vm.telcosList.value)
    }
}

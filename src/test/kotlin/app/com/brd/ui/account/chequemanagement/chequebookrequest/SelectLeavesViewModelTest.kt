/*
 * Checks SelectLeavesViewModel from loading to navigation. A Proxy AccountsRepo answers
 * getChequeBookData with ChequeBookData parsed by Gson from JSON, and answers any other call with
 * Result.Error. Loading fills chequeBookLeavesOptions from dtTemp2. Picking an option emits
 * NavigateToConfirmChequeBookDetailsScreen carrying that option and the whole dsChqBook data.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import android.os.Looper
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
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

/** The cheque book request's leaves step: the service's leaves are offered, and the one picked goes on with the customer's details. */
@RunWith(RobolectricTestRunner::class)
class SelectLeavesViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun thePickedLeavesGoOnWithTheDeliveryDetails() {
        // dtTemp2's two rows become the two options 25 and 50. The upper-case keys must map onto
        // noOfLeaves, homeAddress, customerNumber and branchCode, as asserted below.
        val json = """{"Response":"00","dsChqBook":{"dtTemp1":[{"HOMEADDR":"House 7, Lahore","CUSTNO":"100234","BRANCHCODE":"0412"}],
            "dtTemp2":[{"NO_OF_LEAVES":"25"},{"NO_OF_LEAVES":"50"}]}}"""
        val data = Gson().fromJson(json, ChequeBookData::class.java)
        // Any call except getChequeBookData gets Result.Error, so the loaded options can only come
        // from that method.
        val server = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            if (m.name == "getChequeBookData") Result.Success(data) else Result.Error("", "")
        } as AccountsRepo
        val vm = SelectLeavesViewModel(server)
        vm.getChequeBookData()
        // The looper must be drained so the options are posted before value!! reads them; !! fails
        // the test if they are still null.
        shadowOf(Looper.getMainLooper()).idle()
        val options = vm.chequeBookLeavesOptions.value!!
        assertEquals(listOf("25", "50"), options.map { it.noOfLeaves })
        // options[1] is the 50-leaf choice, so the event must carry "50".
        vm.onNumberOfLeavesSelected(options[1])
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.selectLeavesEvents.first() } }
            as SelectLeavesViewModel.SelectLeavesEvent.NavigateToConfirmChequeBookDetailsScreen
        assertEquals("50", event.numberOfLeaves.noOfLeaves)
        // The delivery details come from the first dtTemp1 row of the same data the repository
        // returned.
        val holder = event.dsChequeBook.dtTemp1!![0]
        assertEquals(listOf("House 7, Lahore", "100234", "0412"), listOf(holder.homeAddress, holder.customerNumber, holder.branchCode))
    }
}

/*
 * Drives AddNewUtilityBillViewModel with a PaymentsRepo proxy and fake OTP and bills repositories.
 * The main looper is idled right after construction so the company list is loaded before any
 * assertion. The proxy lists the single lesco company, answers addUtilityBill with the given
 * result and records the values sent. The tests then fill the form's fields, call addBill, and
 * read the outcome. Success comes from addNewUtilityBillEvents, while a refusal arrives on
 * baseEvents.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import android.os.Looper
import com.veldarex.billsandpayments.data.repo.FakeBillsAndPaymentsRepoImpl
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add.AddNewUtilityBillViewModel.AddNewUtilityBillEvent
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a utility bill: the companies are listed, and the chosen one is saved with the consumer number, nick and OTP. */
@RunWith(RobolectricTestRunner::class)
class AddNewUtilityBillViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * ttId is "7.0" here but is sent as "7" when the bill is added.
     */
    private val lesco = BillInfo.Table(name = "LESCO", companyName = "Lahore Electric", ttAccessKey = "ELEC", ttId = "7.0", tcAccessKey = "TC")

    /** Stands for the server: lists [lesco], answers addUtilityBill with [added] and records what it was sent. */
    private fun server(added: Result<GenericModel>, calls: MutableList<List<Any?>>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            when (m.name) {
                "getUtilityCompanies" -> Result.Success(BillInfo("00", "", BillInfo.Dataset(listOf(lesco))))
                "addUtilityBill" -> added.also { calls += args.toList().dropLast(1) }
                else -> error("unexpected call ${m.name}")
            }
        } as PaymentsRepo

    private fun model(code: String, msg: String) =
        GenericModel(code, msg, isOtpRequired = "0", reqId = null, trackingNum = null, transactionID = null)

    /**
     * Idling inside also lets the company load finish before the test reads bills or the button
     * state.
     */
    private fun viewModel(added: Result<GenericModel>, calls: MutableList<List<Any?>>) =
        AddNewUtilityBillViewModel(server(added, calls), FakeOTPRepoImpl(), FakeBillsAndPaymentsRepoImpl()).also {
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun chosenCompanyIsSavedWithTheNumberNickAndOtp() {
        val calls = mutableListOf<List<Any?>>()
        val vm = viewModel(Result.Success(model("00", "")), calls)
        // The list shows each company's companyName, not its name.
        assertEquals(listOf("Lahore Electric"), vm.bills.value)
        // The button is enabled once the companies have loaded.
        assertTrue(vm.btnEnableState.value!!)

        vm.selectedItemPosition.value = 0
        vm.consumerNumber.value = "04123456789012"
        // A selected company and consumer number alone do not make the form valid.
        assertFalse(runBlocking { vm.isFormValid().first() })
        vm.billNick.value = "home"
        // Adding the nick makes isFormValid emit true.
        assertTrue(runBlocking { vm.isFormValid().first() })

        // The first argument is the OTP, which appears last among the values sent.
        vm.addBill("123456", "")
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.addNewUtilityBillEvents.first() } }
        assertEquals(AddNewUtilityBillEvent.ShowBillAddedMessage, event)
        // The company's ttId "7.0" is sent as "7", followed by its ttAccessKey, the nick, the
        // consumer number and the OTP.
        assertEquals(listOf(listOf("7", "ELEC", "home", "04123456789012", "123456")), calls)
    }

    @Test
    fun refusedBillShowsTheMessage() {
        // The server refuses with code "05" and its message.
        val vm = viewModel(Result.Success(model("05", "Consumer number not found")), mutableListOf())
        vm.selectedItemPosition.value = 0
        // No nick or consumer number is set, yet the call still reaches the server and gets the
        // refusal.
        vm.addBill("123456", "")
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal comes on the base view model's events, not on addNewUtilityBillEvents.
        val event = runBlocking { withTimeout(2_000) { vm.baseEvents.first() } }
        assertEquals(BaseViewModel.BaseEvent.ShowErrorMessage("Consumer number not found"), event)
    }
}

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import android.os.Looper
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add.AddCCBillViewModel.AddCCBillEvent
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.billmanagement.ConfirmAddISPBill
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.data.repo.FakeOTPRepoImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a credit-card bill: the card number entered after the OTP is confirmed with the bank before the review. */
@RunWith(RobolectricTestRunner::class)
class AddCCBillViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: answers confirmAddISPBill with [answer] and records what it was asked. */
    private fun server(answer: Result<ConfirmAddISPBill>, calls: MutableList<List<Any?>>) =
        Proxy.newProxyInstance(PaymentsRepo::class.java.classLoader, arrayOf(PaymentsRepo::class.java)) { _, m, args ->
            check(m.name == "confirmAddISPBill") { "unexpected call ${m.name}" }
            calls += args.toList().dropLast(1)
            answer
        } as PaymentsRepo

    private fun confirm(answer: Result<ConfirmAddISPBill>, calls: MutableList<List<Any?>>): Pair<AddCCBillViewModel, AddCCBillEvent> {
        val vm = AddCCBillViewModel(FakeOTPRepoImpl(), server(answer, calls))
        vm.ccBill = BillInfo.Table("Credit card", "Visa Credit", "CC-KEY", "42.0")
        vm.confirmAddISPBill("4111111111111111")
        shadowOf(Looper.getMainLooper()).idle()
        // The screen is first asked to load the card companies, then gets the answer to the confirmation.
        val events = runBlocking { withTimeout(2_000) { vm.addNewBillEvents.take(2).toList() } }
        assertEquals(AddCCBillEvent.GetCCCompanies, events[0])
        return vm to events[1]
    }

    @Test
    fun confirmedCardOpensTheReviewWithTheNameTheBankSends() {
        val calls = mutableListOf<List<Any?>>()
        val (vm, event) = confirm(Result.Success(ConfirmAddISPBill("00", "", "JOHN SMITH")), calls)
        assertEquals(AddCCBillEvent.NavigateToReviewAddScreen(AddBillModel("JOHN SMITH", "4111111111111111", "", bill = vm.ccBill)), event)
        assertEquals(listOf(listOf("CC-KEY", "", "4111111111111111", "42")), calls)
    }

    @Test
    fun refusedOrFailedConfirmationShowsTheMessage() {
        val refused = confirm(Result.Success(ConfirmAddISPBill("05", "Card not registered")), mutableListOf()).second
        assertEquals(AddCCBillEvent.ShowErrorMessage("Card not registered"), refused)
        val failed = confirm(Result.Error("offline"), mutableListOf()).second
        assertEquals(AddCCBillEvent.ShowErrorMessage("offline"), failed)
    }
}

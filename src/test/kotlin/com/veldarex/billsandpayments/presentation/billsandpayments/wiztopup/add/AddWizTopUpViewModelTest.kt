/*
 * Checks AddWizTopUpViewModel, which gets its repositories from Koin, so the helper loads a module
 * with proxies for PaymentsRepo and OTPRepo. Each proxy answers a call from a map keyed by method
 * name and appends the name and real arguments to a shared calls list. nextEvent runs an action,
 * idles the main looper and reads the first AddWizTopUpEvents within two seconds. One test walks
 * from the card's nick through the OTP to a refused confirmation; the other checks that pay now
 * finds the entered card or shows the server's message.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.os.Looper
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add.AddWizTopUpViewModel.AddWizTopUpEvents
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.billmanagement.AddBillDetail
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.repo.OTPRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a Wiz card: its number brings back the card's nick, the OTP is asked, the card is confirmed with it; pay now opens that card. */
@RunWith(RobolectricTestRunner::class)
class AddWizTopUpViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val card = "4111222233334444"
    /**
     * Both proxies write here, so calls.last() is the latest call to either repository.
     */
    private val calls = mutableListOf<List<Any?>>()

    /** Stands for the server through App's Koin: answers each repository call by name and records what it was sent. */
    private fun viewModelWithServer(answers: Map<String, Any>): AddWizTopUpViewModel {
        fun <T> server(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += listOf(m.name) + args.dropLast(1)
            // A method missing from the map fails the test with its name.
            answers[m.name] ?: error("unexpected call ${m.name}")
        })
        // Both proxies are registered as singles, so the view model created below resolves them.
        loadKoinModules(module {
            single { server(PaymentsRepo::class.java) }
            single { server(OTPRepo::class.java) }
        })
        // The card number is set before any call, because addBillDetail sends it as its third real
        // argument.
        return AddWizTopUpViewModel().apply { cardNo.value = card }
    }

    private fun AddWizTopUpViewModel.nextEvent(action: () -> Unit): AddWizTopUpEvents {
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { addWizTopUpEvents.first() } }
    }

    private fun answer(code: String, msg: String) = Result.Success(
        GenericModel(code, msg, isOtpRequired = "0", reqId = null, trackingNum = null, transactionID = null))

    @Test
    fun cardNumberShowsItsNickThenTheOtpConfirmsTheCard() {
        val vm = viewModelWithServer(mapOf(
            "addBillDetail" to Result.Success(AddBillDetail("00", "", "0", "ALI KHAN")),
            "generateOTPForAddition" to answer("00", ""),
            "addConfirmBillDetail" to answer("05", "Card is blocked")))

        assertEquals("ALI KHAN", (vm.nextEvent { vm.addBillDetail() } as AddWizTopUpEvents.ShowNick).nick)
        // Index 3 is the third real argument of addBillDetail.
        assertEquals(card, calls.last()[3])
        assertSame(AddWizTopUpEvents.OTPGenerated, vm.nextEvent { vm.generateOTPForAddition(true) })
        // The OTP request sends the card as its first real argument.
        assertEquals(card, calls.last()[1])

        val refused = vm.nextEvent { vm.addConfirmBillDetail("123456", "", "ALI KHAN", card, "", "") }
        assertEquals("Card is blocked", (refused as AddWizTopUpEvents.ShowErrorMessage).msg)
        // Of the eight real arguments, the card is third, the nick fourth and the OTP sixth, which
        // differs from the order addConfirmBillDetail takes them in.
        assertEquals(listOf("addConfirmBillDetail", "", "", card, "ALI KHAN", "", "123456", "", ""), calls.last())
    }

    @Test
    fun payNowOpensTheBillOfTheEnteredCardOrShowsTheServersWord() {
        // Two bills, with the entered card second, so taking the first bill would give the wrong
        // card.
        fun bill(number: String) = PrepaidServices.GnbBillList(_consumerNumber = number, _nick = number)
        fun services(code: String) = Result.Success(PrepaidServices(code, "Service down", null, null,
            PrepaidServices.DatasetWIZ(listOf(bill("5500000000000004"), bill(card)))))

        val vm = viewModelWithServer(mapOf("getPrepaidServices" to services("00")))
        val pay = vm.nextEvent { vm.getWizPrepaidServices(card) }
        // The bill chosen is the one whose consumer number matches the entered card.
        assertEquals(card, (pay as AddWizTopUpEvents.NavigateToPayScreen).gnbBillList.consumerNumber)

        // A second view model with a new module answering "99"; the calls list is still shared.
        val down = viewModelWithServer(mapOf("getPrepaidServices" to services("99")))
        // A code other than "00" turns the server's message into ShowErrorMessage.
        assertEquals("Service down", (down.nextEvent { down.getWizPrepaidServices(card) } as AddWizTopUpEvents.ShowErrorMessage).msg)
    }
}

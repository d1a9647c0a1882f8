package app.com.brd.ui.account.cardmanagement.display

import android.os.Looper
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard
import app.com.brd.ui.account.cardmanagement.display.DisplayCardsViewModel.DisplayCardsEvent
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The card list: a tapped debit card goes on to its manage screen; one with no status gets the dialog instead. A Wiz
 * card's details are shown after an OTP. (The list itself stops on the hidden session, `UserSession.kt:75`, and a
 * tap on a Wiz account on its hidden account type, `isUBLWiz`; the OTP steps are taken as the tap and the OTP dialog
 * call them.)
 */
@RunWith(RobolectricTestRunner::class)
class DisplayCardsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the server: no call is expected on a tap. */
    private inline fun <reified T> server(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            error("unexpected call ${m.name}")
        } as T

    private fun tap(card: ATMCard.Card): DisplayCardsViewModel.DisplayCardsEvent {
        val vm = DisplayCardsViewModel(server<AccountsRepo>(), server<CreditCardPinChangeRepo>(), server<OTPRepo>())
        vm.onCardClicked(card)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { vm.displayCardsEvents.first() } }
    }

    @Test
    fun tappedCardOpensItsManageScreen() {
        val card = ATMCard.Card(cardNo = "4111", status = "Active")
        val event = tap(card) as DisplayCardsViewModel.DisplayCardsEvent.NavigateToManageCardScreen
        assertSame(card, event.creditCard.atmCard)
    }

    @Test
    fun cardWithoutStatusShowsTheDialog() {
        assertEquals(DisplayCardsViewModel.DisplayCardsEvent.ShowDialog, tap(ATMCard.Card(cardNo = "4111", status = "")))
    }

    @Test
    fun cardWithNullStatusShowsTheDialog() {
        assertEquals(DisplayCardsViewModel.DisplayCardsEvent.ShowDialog, tap(ATMCard.Card(cardNo = "4111", status = null)))
    }

    private val calls = mutableListOf<List<Any?>>()

    /** Stands for the server: answers each call by its name from [answers], in turn, and records it. */
    private inline fun <reified T> server(answers: Map<String, MutableList<Any>>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.dropLast(1)
            answers[m.name]?.removeAt(0) ?: error("unexpected call ${m.name}")
        } as T

    private fun otp(code: String, msg: String) =
        Result.Success(GenericModel(code, msg, isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))

    private fun DisplayCardsViewModel.next(): DisplayCardsEvent {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { displayCardsEvents.first() } }
    }

    // The OTP is asked for the Wiz account's number; the entered OTP then reveals the card, whose details go on to
    // the manage-Wiz screen with the account.
    @Test
    fun aWizCardsDetailsAreShownAfterItsOtp() {
        val wiz = AccountInfo(_accountNo = "5500112233", _accountType = "WZ")
        val card = SwipeWIZCard("123", "12/29")
        val vm = DisplayCardsViewModel(
            server<AccountsRepo>(mapOf("swipeOnWizCard" to mutableListOf<Any>(Result.Success(card)))),
            server<CreditCardPinChangeRepo>(), server<OTPRepo>(mapOf("generateOTPForAddition" to mutableListOf<Any>(otp("00", "sent"))))
        )
        vm.account = wiz
        vm.generateOTP()
        assertEquals(DisplayCardsEvent.OTPGenerated, vm.next())
        vm.swipeOnWizCard("4321")
        assertEquals(DisplayCardsEvent.NavigateToManageWIZCardScreen(wiz, card), vm.next())
        assertEquals(listOf("generateOTPForAddition", "5500112233"), calls[0].take(2))
        assertEquals(listOf("swipeOnWizCard", "4321", "5500112233"), calls[1])
    }

    // A refused OTP shows the server's word and asks no OTP dialog; a failed swipe shows its message.
    @Test
    fun aRefusedOtpOrAFailedSwipeShowsItsMessage() {
        val vm = DisplayCardsViewModel(
            server<AccountsRepo>(mapOf("swipeOnWizCard" to mutableListOf<Any>(Result.Error("No connection")))),
            server<CreditCardPinChangeRepo>(), server<OTPRepo>(mapOf("generateOTPForAddition" to mutableListOf<Any>(otp("05", "Try later"))))
        )
        vm.account = AccountInfo(_accountNo = "5500112233", _accountType = "WZ")
        vm.generateOTP()
        assertEquals(DisplayCardsEvent.ShowErrorMessage("Try later"), vm.next())
        vm.swipeOnWizCard("4321")
        assertEquals(DisplayCardsEvent.ShowErrorMessage("No connection"), vm.next())
    }
}

package app.com.brd.ui.account.cardmanagement.manage

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.tapandpay.setup.SetupTapAndPayFragment
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.creditcardpinchangemodels.CreditCardModel
import app.com.brd.data.models.creditcardpinchangemodels.GetCreditCardList
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepo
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Managing a card: locking a credit card asks for an OTP, and the OTP goes with the card to the (de)activation call; a
 * debit card is unlocked through an OTP for its number and changes its PIN on the debit card's own step; tap and pay
 * opens its set-up with the card.
 */
@RunWith(RobolectricTestRunner::class)
class ManageCardViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val ok = Result.Success(GenericModel("00", "Done", isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))

    /** Stands for the server: answers each named call, records its arguments. */
    private inline fun <reified T> server(calls: MutableList<List<Any?>>, vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += listOf(m.name) + args.orEmpty().dropLast(1)
            answers.toMap()[m.name] ?: error("unexpected call ${m.name}")
        } as T

    @Test
    fun lockingACreditCardGoesThroughItsOtp() {
        val card = GetCreditCardList.GnbCreditCardList("77", "5111", null, "A", null, null, null, null, null, null, null, null, null)
        val calls = mutableListOf<List<Any?>>()
        val vm = ManageCardViewModel(
            SavedStateHandle(mapOf("card" to CreditCardModel(creditCard = card))),
            server<AccountsRepo>(calls),
            server<CreditCardManagementRepo>(calls, "doCreditCardActivationDeactivationRequest" to ok),
            server<OTPRepo>(calls, "generateOTPForAddition" to ok)
        )
        vm.onLockUnlockClicked(true)
        shadowOf(Looper.getMainLooper()).idle()
        val otpEvent = runBlocking { withTimeout(2_000) { vm.manageCardEvents.first() } }
            as ManageCardViewModel.ManageCardEvent.OTPGeneratedCreditCardActivation
        vm.doCreditCardActivationDeactivationRequest(otpEvent.type, "123456")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ManageCardViewModel.ManageCardEvent.ShowSuccessMessage("Done"), runBlocking { withTimeout(2_000) { vm.manageCardEvents.first() } })
        assertEquals(listOf("doCreditCardActivationDeactivationRequest", "77", "123456", "true"), calls.last())
        assertEquals("5111", calls.first()[1])
    }

    private fun debitCardManager(calls: MutableList<List<Any?>>, otpAnswer: Any) = ManageCardViewModel(
        SavedStateHandle(mapOf("card" to CreditCardModel(atmCard = ATMCard.Card(cardNo = "4111222233334444", status = "Blocked")))),
        server<AccountsRepo>(calls),
        server<CreditCardManagementRepo>(calls),
        server<OTPRepo>(calls, "generateOTPForAddition" to otpAnswer)
    )

    // Unlocking asks the OTP for the debit card's number and then opens the OTP step for it; locking a debit card asks
    // for no OTP. A debit card's PIN change goes to the debit card's step, not the credit card's.
    @Test
    fun aDebitCardIsUnlockedThroughAnOtpForItsNumber() {
        val calls = mutableListOf<List<Any?>>()
        val vm = debitCardManager(calls, ok)
        vm.onLockUnlockClicked(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), calls)

        vm.onLockUnlockClicked(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ManageCardViewModel.ManageCardEvent.OTPGeneratedCardUnlock("4111222233334444"),
            runBlocking { withTimeout(2_000) { vm.manageCardEvents.first() } })
        assertEquals(listOf("generateOTPForAddition", "4111222233334444"), calls.single().take(2))

        vm.onChangePinClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ManageCardViewModel.PinChangeClickedEvents.DebitCardClicked,
            runBlocking { withTimeout(2_000) { vm.pinChangeEvents.first() } })
    }

    // A refused OTP shows the server's word and opens no OTP step.
    @Test
    fun aRefusedOtpShowsTheServersWord() {
        val refused = Result.Success(GenericModel("05", "OTP limit reached", isOtpRequired = "", reqId = null, trackingNum = null, transactionID = null))
        val vm = debitCardManager(mutableListOf(), refused)
        vm.onLockUnlockClicked(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BaseEvent.ShowErrorMessage("OTP limit reached"), runBlocking { withTimeout(2_000) { vm.baseEvents.first() } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, runBlocking { kotlinx.coroutines.withTimeoutOrNull(200) { vm.manageCardEvents.first() } })
    }

    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    // Tap and pay on a debit card opens the tap-and-pay set-up with that card: the event the screen's collector turns
    // into the card graph's action (its Directions put the card under a hidden key, so the graph is walked by the
    // action's id), which reaches the set-up screen.
    @Test
    fun tapAndPayOpensTheSetUpWithTheCard() {
        val vm = debitCardManager(mutableListOf(), ok)
        vm.onTapNPayClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val event = runBlocking { withTimeout(2_000) { vm.manageCardEvents.first() } }
            as ManageCardViewModel.ManageCardEvent.NavigateToSetupTapAndPayScreen
        assertEquals("4111222233334444", event.card?.cardNo)

        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(Fragments())
            setGraph(R.xml.account_card_management_graph)
        }
        nav.navigate(R.id.manageCardFragment)
        nav.navigate(R.id.action_manageCardFragment_to_setupTapAndPayFragment)
        assertEquals(SetupTapAndPayFragment::class.java.name, (nav.currentDestination as FragmentNavigator.Destination).className)
    }
}


/*
 * Builds the app's Koin dependency graph: repositories as singletons, view models as viewModel
 * definitions, a coroutine context, and two voice-related factories. When appModuleKoin is first
 * read, it calls initFrameChars to set the four cipher keys and then builds the module, so the
 * keys are in place before any voice-command factory runs decryptChars. View model definitions
 * either construct inline with get() or call private helpers that take the Koin Scope and
 * ParametersHolder and pull repositories and SavedStateHandle from the scope. decryptChars finds
 * its round and advance functions by reflection through MethodLookup and builds their lookup names
 * with decodeString. The smart account helpers share and update two top-level counters,
 * frameCounter and frameIndex.
 */
package app.com.brd.di

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.data.repo.MyAlertsRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepo
import app.com.brd.data.repo.creditcardmanagement.CreditCardManagementRepoImpl
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepo
import app.com.brd.data.repo.creditcardpinchange.CreditCardPinChangeRepoImpl
import app.com.brd.data.repo.etransaction.ETransactionRepo
import app.com.brd.data.repo.etransaction.ETransactionRepoImpl
import app.com.brd.data.repo.gogreen.GoGreenRepo
import app.com.brd.data.repo.gogreen.GoGreenRepoImpl
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.data.repo.smartaccount.SmartAccountRepoImpl
import app.com.brd.data.repo.tdr.TDRRepo
import app.com.brd.data.repo.tdr.TDRRepoImpl
import app.com.brd.ui.account.dashboard.voicerecong.sdkutils.VoiceRecorderWithAutoStop
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepoImpl
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.sdk.fortanixor.FortanixorVoiceCommand
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepoImpl
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.data.repo.PayAnyoneRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepo
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepoImpl
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.accountlimits.AccountLimitViewModel
import app.com.brd.ui.account.accounts.ListOfAccountsViewModel
import app.com.brd.ui.account.accountstatement.AccountStatementViewModel
import app.com.brd.ui.account.certificates.accountbalance.AccountBalanceViewModel
import app.com.brd.ui.account.certificates.accountmaintenance.AccountMaintenanceViewModel
import app.com.brd.ui.account.certificates.display.CertificatesViewModel
import app.com.brd.ui.account.dashboard.DashboardViewModel
import app.com.brd.ui.account.login.LoginViewModel
import app.com.brd.ui.account.wealthmanagementmain.display.WealthManagementMainDisplayViewModel
import app.com.brd.ui.account.wealthmanagementmain.verifydetails.VerifyDetailsViewModel
import app.com.brd.ui.accountopening.guidelines.MAGuidelinesViewModel
import app.com.brd.ui.accountopening.selectaccounttype.SelectAccountTypeViewModel
import app.com.brd.ui.digitaltransaction.details.DigitalTransactionDetailsViewModel
import app.com.brd.ui.digitaltransaction.display.DigitalTransactionViewModel
import app.com.brd.ui.digitaltransaction.impact.display.ImpactDisplayViewModel
import app.com.brd.ui.digitaltransaction.impact.makedonation.MakeDonationViewModel
import app.com.brd.ui.digitaltransaction.impact.myimpact.MyImpactViewModel
import app.com.brd.ui.gogreen.GoGreenFragmentViewModel
import app.com.brd.ui.localsearch.LocalSearchViewModel
import app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount.CurrencyExchangeViewModel
import app.com.brd.ui.payment.currencyexchange.currencyexchangerate.CurrencyExchangeRateViewModel
import app.com.brd.ui.payment.currencyexchange.reviewpayee.ReviewCurrencyExchangeViewModel
import app.com.brd.ui.sidemenu.notifications.inbox.NotificationInboxViewModel
import app.com.brd.ui.sidemenu.settings.dashboard_setting.defaultdashboard.DefaultDashboardVM
import app.com.brd.ui.sidemenu.settings.dashboard_setting.display.DefaultDashboardSelectionVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.com.brd.ui.sidemenu.settings.branchtransaction.BranchTransactionViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader.SABmvVerifyingViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.congratulations.SACongratulationsViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword.SACreatePasswordViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader.SAFacialLoaderViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress.SAMailingAddressViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan.SAThumbScanViewModel
import app.com.brd.ui.account.cardmanagement.activatecard.ActivateCardViewModel
import app.com.brd.ui.account.cardmanagement.changcreditcardpin.ChangeCreditCardPinViewModel
import app.com.brd.ui.account.cardmanagement.creditcardstatement.EmailViewModel
import app.com.brd.ui.account.cardmanagement.creditcardstatement.StartingDateViewModel
import app.com.brd.ui.account.ministatement.detailministatement.DetailMiniStatementViewModel
import app.com.brd.ui.account.ministatement.selectaccount.SelectAccountViewModel
import app.com.brd.ui.digitaltransaction.impact.paydonation.PayDonationsViewModel
import app.com.brd.ui.digitaltransaction.impact.review.ReviewDonationViewModel
import app.com.brd.ui.payment.donationsandzakat.reviewpay.ReviewDonationsAndZakatViewModel
import app.com.brd.ui.smartaccount.accountinfo.bankingreference.SABankingPreferenceViewModel
import app.com.brd.ui.smartaccount.accountinfo.guidelines.SAGuideLinesViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputcnic.SAInputCnicViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputdetails.SAInputDetailsViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputemail.SAInputEmailViewModel
import app.com.brd.ui.smartaccount.accountinfo.inputmobile.SAInputMobileViewModel
import app.com.brd.ui.smartaccount.accountinfo.ocrloader.SAOcrLoaderViewModel
import app.com.brd.ui.smartaccount.accountinfo.otp.SAOtpViewModel
import app.com.brd.ui.smartaccount.accountinfo.referral.SAReferralCodeViewModel
import app.com.brd.ui.smartaccount.accountinfo.resumeloader.SALoaderViewModel
import app.com.brd.ui.smartaccount.accountinfo.selectbranch.SAManualBranchSelectionViewModel
import app.com.brd.ui.smartaccount.accountinfo.selectbranch.SASelectBranchViewModel
import app.com.brd.ui.smartaccount.accountinfo.selectreason.SABusinessDetailSelectReasonViewModel
import app.com.brd.ui.smartaccount.accountinfo.verifyingdevice.SAVerifyingDeviceViewModel
import app.com.brd.ui.smartaccount.accountinfo.verifymobileno.SAVerifyMobileNoViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan.SABiometricScanViewModel
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.SASelectDebitCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

// Keys of the string cipher used by decryptChars
private var key0: Char = '\u0000'
/**
 * key1 and key3 are passed as the last argument of the reflective round call, for the right and
 * left halves respectively. key0 and key2 are XORed with a 64-bit constant and masked to 16 bits
 * inside the mixing terms, so only the constant's low 16 bits matter.
 */
private var key1: Char = '\u0000'
private var key2: Char = '\u0000'
private var key3: Char = '\u0000'

private val lookupBytes = byteArrayOf()
/**
 * Used only in decryptChars, where it is masked with 5: 219 is binary 11011011, and 11011011 and
 * 101 is 1, so the seed passed on is 1 and its negation is -1.
 */
private const val LOOKUP_SEED = 219

/**
 * The run block makes initFrameChars execute before module construction. Because this is a
 * top-level val, that happens once, when the file's class is initialised.
 */
val appModuleKoin: Module = run {
    initFrameChars()
    module {

        // LoginRepoImpl is referenced without a constructor call, so it is an object and every
        // resolution returns that same instance. The other singles construct their implementation
        // lazily on first request and then reuse it for the container's lifetime.
        single<LoginRepo> { LoginRepoImpl }
        single<MobilePaymentsRepo> { MobilePaymentsRepoImpl() }
        single<PaymentsRepo> { PaymentsRepoImpl() }
        single<PayAnyoneRepo> { PayAnyoneRepoImpl() }
        single<AccountsRepo> { AccountsRepoImpl() }
        single<SmartAccountRepo> { SmartAccountRepoImpl() }
        single<P2MRequestToPayRepo> { P2MRequestToPayRepoImpl() }
        single<GoGreenRepo> { GoGreenRepoImpl() }
        single<AutoLoanRepo> { AutoLoanRepoImpl() }
        single<TDRRepo> { TDRRepoImpl() }
        single<ETransactionRepo> { ETransactionRepoImpl() }
        single<CreditCardManagementRepo> { CreditCardManagementRepoImpl() }
        single<CreditCardPinChangeRepo> { CreditCardPinChangeRepoImpl() }
        // MyAlertsRepo is registered as itself, so the interface-style binding and the object are
        // the same instance; createBranchTransactionModel resolves it from here.
        single<MyAlertsRepo> { MyAlertsRepo }
        // Each lambda hands the resolving Scope (this) and the ParametersHolder (it) to a private
        // helper. None of the shown helpers reads the holder; dependencies all come from
        // scope.get.
        viewModel { selectAccountTypeViewModel(this, it) }
        viewModel { maGuidelinesVm(this, it) }
        viewModel { notificationInboxViewModel(this, it) }
        viewModel { certificatesViewModel(this, it) }
        viewModel { accountMaintenanceViewModel(this, it) }
        viewModel { accountBalanceViewModel(this, it) }
        viewModel { verifyDetailsViewModel(this, it) }
        viewModel { wealthManagementMainDisplayViewModel(this, it) }
        viewModel { defaultDashboardViewModel(this, it) }
        viewModel { defaultDashboardSelectionViewModel(this, it) }
        viewModel { loginViewModel(this, it) }
        viewModel { listOfAccountsViewModel(this, it) }
        viewModel { accountLimitViewModel(this, it) }
        viewModel { accountStatementViewModel(this, it) }
        viewModel { currencyExchangeViewModel(this, it) }
        viewModel { currencyExchangeRateViewModel(this, it) }
        viewModel { reviewCurrencyExchangeViewModel(this, it) }
        viewModel { localSearchViewModel(this, it) }
        viewModel { goGreenFragmentViewModel(this, it) }
        viewModel { digitalTransactionDetailsViewModel(this, it) }
        viewModel { digitalTransactionViewModel(this, it) }
        viewModel { impactDisplayViewModel(this, it) }
        viewModel { makeDonationViewModel(this, it) }
        viewModel { myImpactViewModel(this, it) }
        // These helpers also write frameCounter or frameIndex on every creation, so the counters'
        // values depend on the order in which these screens' view models are built.
        viewModel { createSaCreatePasswordModel(this, it) }
        viewModel { createSaFacialHelpModel(this, it) }
        viewModel { createSaFacialLoaderModel(this, it) }
        viewModel { createSaMailingAddressModel(this, it) }
        viewModel { createSaThumbScanModel(this, it) }
        viewModel { createSaBmvVerifyingModel(this, it) }
        viewModel { createSaCongratulationsModel(this, it) }
        viewModel { createBranchTransactionModel(this, it) }
        //donations
        viewModel<PayDonationsViewModel> {
            PayDonationsViewModel(get(), get())
        }
        viewModel<ReviewDonationViewModel> {
            ReviewDonationViewModel(get(), get())
        }
        viewModel<ReviewDonationsAndZakatViewModel> {
            ReviewDonationsAndZakatViewModel(get(), get())
        }

        //card management
        viewModel<ActivateCardViewModel> {
            // Four positional get() calls: adding, removing or reordering constructor parameters
            // needs this call to match, or resolution picks the wrong type or fails.
            ActivateCardViewModel(get(), get(), get(), get())
        }
        viewModel<ChangeCreditCardPinViewModel> {
            ChangeCreditCardPinViewModel(get(), get())
        }
        viewModel<EmailViewModel> {
            EmailViewModel(get(), get())
        }
        viewModel<StartingDateViewModel> {
            StartingDateViewModel(get())
        }

        // Without an explicit type argument, Koin registers the definition under the lambda's
        // inferred return type.
        viewModel { DetailMiniStatementViewModel(get()) }
        viewModel { SelectAccountViewModel() }

        //smart account
        viewModel { SAInputMobileViewModel(get()) }
        viewModel { SAVerifyMobileNoViewModel(get()) }
        viewModel { SABankingPreferenceViewModel(get()) }
        viewModel { SAInputCnicViewModel() }
        viewModel { SAInputDetailsViewModel(get()) }
        viewModel { SAInputEmailViewModel(get()) }
        viewModel { SAOcrLoaderViewModel(get()) }
        viewModel { SAOtpViewModel(get()) }
        viewModel { SAReferralCodeViewModel() }
        viewModel { SALoaderViewModel(get(), get()) }
        viewModel { SAManualBranchSelectionViewModel(get()) }
        viewModel { SASelectBranchViewModel(get()) }
        viewModel { SABiometricScanViewModel() }
        viewModel { SASelectDebitCardViewModel(get()) }
        viewModel { SAVerifyingDeviceViewModel() }
        viewModel { SAGuideLinesViewModel(get()) }
        viewModel { SABusinessDetailSelectReasonViewModel(get()) }
        // A new lookup on each request, but Dispatchers.IO is a single shared dispatcher object,
        // so every consumer asking for CoroutineContext gets the IO dispatcher.
        factory<CoroutineContext> { Dispatchers.IO }
        // The destructured parameter means callers must pass the AppCompatActivity as the first
        // parameter when resolving this factory; a new voice command object is built on each
        // request.
        factory { (activity: AppCompatActivity) ->
            val first = arrayOfNulls<Any>(1)
            // getPackedPositionType(0L) yields 0 for a packed position with the top bit clear, so
            // the length argument is 26.
            decryptChars(26 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), first)
            val second = arrayOfNulls<Any>(1)
            // Color.alpha(0) is 0, so the length argument is 11.
            decryptChars(11 - Color.alpha(0), charArrayOf(), second)
            // The decrypted strings are interned before being passed to the voice command
            // constructor together with the activity, an empty string and 25.
            FortanixorVoiceCommand(
                activity,
                (first[0] as String).intern(),
                (second[0] as String).intern(),
                "",
                25
            )
        }
        // Builds a new recorder per request with the Context held by the Koin container.
        factory {
            VoiceRecorderWithAutoStop(get<Context>())
        }

        // the dashboard's view model, shared by the dashboard screens and MainActivity (no other module defines it)
        viewModel { DashboardViewModel(get(), get()) }
    }
}

// Decrypts [data] two chars at a time with a 16-round TEA-style cipher whose round
// function is resolved by reflection; the first [length] chars are stored in out[0].
private fun decryptChars(length: Int, data: CharArray, out: Array<Any?>) {
    // The index lives in a CounterHolder so that the reflectively resolved advance method can
    // change it. The outer loop ends only when that call moves counter.index to or past data.size.
    val counter = CounterHolder()
    // Output has the same size as the input. Each step reads two chars at index and index + 1, so
    // data must have an even length or the second read goes out of bounds.
    val decoded = CharArray(data.size)
    counter.index = 0
    val block = CharArray(2)
    while (counter.index < data.size) {
        block[0] = data[counter.index]
        block[1] = data[counter.index + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, going negative as an
        // Int: 58224, then 17721, then -22782, and so on.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            // Left half mixed with sum, plus its own value shifted left by 4 plus the masked key0
            // term; the shift and sum can exceed 16 bits, and the round function receives the full
            // Int.
            val mixedLeft = (left.code + sum) xor
                ((left.code shl 4) + ((key0.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val shiftedLeft = left.code ushr 5
            // The new right half comes from a static four-Int method returning Char: invoked with
            // a null receiver on right, mixedLeft, shiftedLeft and key1. It is looked up in
            // MethodLookup's cache by id and resolved only on a miss.
            val newRight = try {
                var roundMethod = MethodLookup.getCached(-1840227751)
                if (roundMethod == null) {
                    val zero: Byte = 0
                    // Byte arithmetic gives -1; the decodeString call then receives 0, -1 and 0.
                    val minusOne = (zero - 1).toByte()
                    roundMethod = MethodLookup.resolve(
                        View.resolveSize(0, 0) + 392,
                        10 - Color.red(0),
                        (MotionEvent.axisFromString("") + 52784).toChar(),
                        742145991,
                        false,
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, key1.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException;
                // rethrowing the cause lets callers see the real exception, and e itself is
                // rethrown when there is no cause.
                throw e.cause ?: e
            }
            // The right half is replaced before the left half is mixed, so the left step works
            // from the new right value; swapping these steps changes every output.
            block[1] = newRight
            val leftAgain = block[0]
            val mixedRight = (newRight.code + sum) xor
                ((newRight.code shl 4) + ((key2.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                var roundMethod = MethodLookup.getCached(-1840227751)
                if (roundMethod == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    roundMethod = MethodLookup.resolve(
                        392 - ((Process.getThreadPriority(0) + 20) shr 6),
                        Gravity.getAbsoluteGravity(0, 0) + 10,
                        (TextUtils.getOffsetAfter("", 0) + 52783).toChar(),
                        742145991,
                        false,
                        decodeString(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (roundMethod as Method).invoke(null, leftAgain.code, mixedRight, shiftedRight, key3.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            // sum changes once per round, after both halves are updated, so each of the 16 rounds
            // uses its own value.
            sum -= 40503
            round++
        }
        // After 16 rounds the two chars are written back at the positions they were read from.
        decoded[counter.index] = block[0]
        decoded[counter.index + 1] = block[1]
        try {
            // Takes the counter twice as Object arguments. The advance step is this reflective
            // call, not an increment in the loop, so the loop stops only if the call moves
            // counter.index forward.
            var advanceMethod = MethodLookup.getCached(874239138)
            if (advanceMethod == null) {
                // LOOKUP_SEED and 5 is 1, so decodeString gets 1, -1 and 0 here. The resolve
                // arguments evaluate to 408, 6 and char 0, because getOffsetAfter("", 0) and
                // Color.blue(0) are both 0.
                val seed = (LOOKUP_SEED and 5).toByte()
                val negated = (-seed).toByte()
                advanceMethod = MethodLookup.resolve(
                    TextUtils.getOffsetAfter("", 0) + 408,
                    Color.blue(0) + 6,
                    Color.blue(0).toChar(),
                    -1971867332,
                    false,
                    decodeString(seed.toShort(), negated.toShort(), (negated + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars; length must not exceed data.size, or the String
    // constructor throws IndexOutOfBoundsException.
    out[0] = String(decoded, 0, length)
}

// Koin factory functions for the smart account sign-up and branch transaction view models.

private var frameCounter: Int = 0

/**
 * frameIndex starts at 1. The smart account helpers set one counter from the other plus an odd
 * constant modulo 128, so each result's parity is the opposite of its input's.
 */
private var frameIndex: Int = 1

/**
 * Must run before any decryptChars call. Until then all four keys stay at char 0; appModuleKoin
 * calls it before building the module.
 */
private fun initFrameChars() {
    key2 = '\u5b7f'
    key0 = '\u39ba'
    key1 = '\u8539'
    key3 = '\u2b00'
}

private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown
}

private val emptyBytes: ByteArray = byteArrayOf()

// Builds a string from a running sum over the byte table; each byte becomes one char (0..255).
private fun decodeString(s: Short, s1: Short, s2: Short): String {
    // Length is 1 minus twice s2, so it is always odd and never zero: s2 = 0 gives 1 and s2 = -1
    // gives 3. Any positive s2 gives a negative size, and ByteArray then throws
    // NegativeArraySizeException.
    val length: Int = 1 - s2 * 2
    // The running value starts at 3s + 118. The table index starts at s1 + 4 but is incremented
    // before its first use, so s1 = -1 first reads the table at index 4.
    var value: Int = s * 3 + 118
    var index: Int = s1 + 4
    val table: ByteArray? = emptyBytes
    val out = ByteArray(length)
    var pos: Int
    if (table == null) {
        value = length + value
        pos = 0
    } else {
        pos = 0
    }
    // Each pass stores the low 8 bits of value; for example, 300 is stored as 44. It returns once
    // length bytes are written, so a length of 1 reads no table entry at all.
    while (true) {
        index++
        val next = pos + 1
        out[pos] = value.toByte()
        if (next == length) {
            return String(out, Charsets.ISO_8859_1)
        }
        // The table step is added only between outputs, so length n reads n - 1 consecutive table
        // entries.
        value += table!![index]
        pos = next
    }
}

/**
 * Resolves the smart account repo, login repo and SavedStateHandle from the scope with no
 * qualifier or parameters, then sets frameCounter from frameIndex. With frameIndex at 1 this gives
 * 8, which is even, so the first branch returns.
 */
private fun createSaCreatePasswordModel(scope: Scope, holder: ParametersHolder): SACreatePasswordViewModel {
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val loginRepo: LoginRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SACreatePasswordViewModel(smartAccountRepo, loginRepo, savedStateHandle)
    frameCounter = (frameIndex + 7) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
     else {
        83 / 0
    }
    return viewModel
}

/**
 * Needs nothing from the scope. With frameIndex at 1, frameCounter becomes 6, which is even, so
 * the view model is returned.
 */
private fun createSaFacialHelpModel(scope: Scope, holder: ParametersHolder): SAFacialHelpViewModel {
    val viewModel = SAFacialHelpViewModel()
    frameCounter = (frameIndex + 5) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}

/**
 * With frameIndex at 1, frameCounter becomes 62, which is even, and the view model is returned.
 */
private fun createSaFacialLoaderModel(scope: Scope, holder: ParametersHolder): SAFacialLoaderViewModel {
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SAFacialLoaderViewModel(smartAccountRepo, savedStateHandle)
    frameCounter = (frameIndex + 61) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}

/**
 * This helper writes frameIndex rather than frameCounter, so the result depends on whichever
 * helper last set frameCounter. For example, 8 + 109 gives 117, which is odd, so the first branch
 * returns.
 */
private fun createSaMailingAddressModel(scope: Scope, holder: ParametersHolder): SAMailingAddressViewModel {
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val viewModel = SAMailingAddressViewModel(smartAccountRepo)
    frameIndex = (frameCounter + 109) % 128
    if (frameIndex % 2 != 0) {
        return viewModel
    }
     else {
        98 / 0
    }
    return viewModel
}

/**
 * The view model is returned whichever parity frameCounter takes; the only effect of the
 * arithmetic is the counter update.
 */
private fun createSaThumbScanModel(scope: Scope, holder: ParametersHolder): SAThumbScanViewModel {
    val viewModel = SAThumbScanViewModel()
    frameCounter = (frameIndex + 87) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
    return viewModel
}

/**
 * Writes frameIndex from frameCounter plus 117 and returns the view model on either branch.
 */
private fun createSaBmvVerifyingModel(scope: Scope, holder: ParametersHolder): SABmvVerifyingViewModel {
    val smartAccountRepo: SmartAccountRepo = scope.get(null, null)
    val savedStateHandle: SavedStateHandle = scope.get(null, null)
    val viewModel = SABmvVerifyingViewModel(smartAccountRepo, savedStateHandle)
    frameIndex = (frameCounter + 117) % 128
    if (frameIndex % 2 == 0) {
        return viewModel
    }
    return viewModel
}

/**
 * Updates frameCounter from frameIndex plus 47 and returns the view model on either branch.
 */
private fun createSaCongratulationsModel(scope: Scope, holder: ParametersHolder): SACongratulationsViewModel {
    val viewModel = SACongratulationsViewModel()
    frameCounter = (frameIndex + 47) % 128
    if (frameCounter % 2 == 0) {
        return viewModel
    }
    return viewModel
}

/**
 * The repo comes from the MyAlertsRepo single registered above, which is the object itself.
 */
private fun createBranchTransactionModel(scope: Scope, holder: ParametersHolder): BranchTransactionViewModel {
    val viewModel = BranchTransactionViewModel(scope.get<MyAlertsRepo>(null, null))
    frameCounter = (frameIndex + 105) % 128
    if (frameCounter % 2 != 0) {
        throw NullPointerException()
    }
    return viewModel
}

/*
 * Factory functions that build the view models registered in the Koin module.
 */

private fun selectAccountTypeViewModel(
    scope: Scope,
    parameters: ParametersHolder
): SelectAccountTypeViewModel {
    // Named arguments bind each dependency to its constructor parameter by name, so reordering
    // constructor parameters does not break the call, but renaming one does.
    return SelectAccountTypeViewModel(
        repoSmartAccount = scope.get<SmartAccountRepo>()
    )
}

private fun maGuidelinesVm(
    scope: Scope,
    parameters: ParametersHolder
): MAGuidelinesViewModel {
    // The SavedStateHandle is resolved from the same scope as the repositories.
    return MAGuidelinesViewModel(
        handle = scope.get<SavedStateHandle>()
    )
}

private fun notificationInboxViewModel(
    scope: Scope,
    parameters: ParametersHolder
): NotificationInboxViewModel {
    // Built with no dependencies, so nothing in the Koin graph affects this instance.
    return NotificationInboxViewModel()
}

private fun certificatesViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CertificatesViewModel {
    return CertificatesViewModel()
}
private fun accountMaintenanceViewModel(
    scope: Scope,
    parameters: ParametersHolder): AccountMaintenanceViewModel {
    // AccountsRepo is a single, so this view model shares one instance with every other definition
    // here that asks for it.
    return AccountMaintenanceViewModel(
        accountsRepo = scope.get<AccountsRepo>())
}
private fun accountBalanceViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountBalanceViewModel {
    return AccountBalanceViewModel(
        repo = scope.get<AccountsRepo>()
    )
}
private fun verifyDetailsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): VerifyDetailsViewModel {
    return VerifyDetailsViewModel(
        accountsRepo = scope.get<AccountsRepo>(),
        handle = scope.get<SavedStateHandle>()
    )
}
private fun wealthManagementMainDisplayViewModel(
    scope: Scope,
    parameters: ParametersHolder
): WealthManagementMainDisplayViewModel {
    return WealthManagementMainDisplayViewModel(
        repo = scope.get<AccountsRepo>()
    )
}

private fun defaultDashboardViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DefaultDashboardVM {
    return DefaultDashboardVM()
}

private fun defaultDashboardSelectionViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DefaultDashboardSelectionVM {
    return DefaultDashboardSelectionVM()
}


private fun loginViewModel(
    scope: Scope,
    parameters: ParametersHolder): LoginViewModel {
    return LoginViewModel(
        handle = scope.get<SavedStateHandle>(),
        loginRepo = scope.get<LoginRepo>())
}

private fun listOfAccountsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): ListOfAccountsViewModel {
    // The widest consumer in this module, taking four singletons. It is the only definition here
    // that takes AutoLoanRepo or TDRRepo.
    return ListOfAccountsViewModel(
        paymentsRepo = scope.get<PaymentsRepo>(),
        repo = scope.get<AccountsRepo>(),
        autoLoanRepo = scope.get<AutoLoanRepo>(),
        tdrRepo = scope.get<TDRRepo>()
    )
}
private fun accountLimitViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountLimitViewModel {
    return AccountLimitViewModel(
        repoAccount = scope.get<AccountsRepo>()
    )
}

private fun accountStatementViewModel(
    scope: Scope,
    parameters: ParametersHolder
): AccountStatementViewModel {
    return AccountStatementViewModel(
        stateHandle = scope.get<SavedStateHandle>(),
        repo = scope.get<AccountsRepo>()
    )
}

private fun currencyExchangeViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CurrencyExchangeViewModel {
    return CurrencyExchangeViewModel(
        repoPay = scope.get<PaymentsRepo>()
    )
}

private fun currencyExchangeRateViewModel(
    scope: Scope,
    parameters: ParametersHolder
): CurrencyExchangeRateViewModel {
    return CurrencyExchangeRateViewModel(
        repoPay = scope.get<PaymentsRepo>()
    )
}

private fun reviewCurrencyExchangeViewModel(
scope: Scope,
parameters: ParametersHolder
): ReviewCurrencyExchangeViewModel {
    // Combines the saved-state handle with the shared payments repo; both are resolved before
    // construction, so a missing definition fails before the view model exists.
    return ReviewCurrencyExchangeViewModel(
        stateHandle = scope.get<SavedStateHandle>(),
        repoPay = scope.get<PaymentsRepo>()
    )
}

private fun localSearchViewModel(
    scope: Scope,
    parameters: ParametersHolder
): LocalSearchViewModel {
    // Takes both the accounts repo and the payments repo, the same singleton instances used by the
    // account and payment screens.
    return LocalSearchViewModel(
        repo = scope.get<AccountsRepo>(),
        paymentsRepo = scope.get<PaymentsRepo>()
    )
}

private fun goGreenFragmentViewModel(
    scope: Scope,
    parameters: ParametersHolder
): GoGreenFragmentViewModel {
    // The only definition in this module that takes GoGreenRepo.
    return GoGreenFragmentViewModel(
        repo = scope.get<GoGreenRepo>()
    )
}

private fun digitalTransactionDetailsViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DigitalTransactionDetailsViewModel {
    return DigitalTransactionDetailsViewModel(
        savedStateHandle = scope.get<SavedStateHandle>(),
        repoPay = scope.get<PaymentsRepo>()
    )
}

private fun digitalTransactionViewModel(
    scope: Scope,
    parameters: ParametersHolder
): DigitalTransactionViewModel {
    // The only definition in this module that takes ETransactionRepo, alongside the shared
    // accounts repo.
    return DigitalTransactionViewModel(
        repoAccount = scope.get<AccountsRepo>(),
        eTransactionRepo = scope.get<ETransactionRepo>()
    )
}

private fun impactDisplayViewModel(
    scope: Scope,
    parameters: ParametersHolder
): ImpactDisplayViewModel {
    return ImpactDisplayViewModel(
        handle = scope.get<SavedStateHandle>()
    )
}

private fun makeDonationViewModel(
    scope: Scope,
    parameters: ParametersHolder
): MakeDonationViewModel {
    return MakeDonationViewModel()
}

private fun myImpactViewModel(
    scope: Scope,
    parameters: ParametersHolder
): MyImpactViewModel {
    // Takes only the SavedStateHandle from the scope.
    return MyImpactViewModel(
        stateHandle = scope.get<SavedStateHandle>()
    )
}

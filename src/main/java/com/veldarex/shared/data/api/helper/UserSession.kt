/*
 * Holds the signed-in customer's session in one process-wide object: profile strings, feature
 * flags, the account list and the sub-lists derived from it. addAccounts is the single entry point
 * that replaces allAccounts and rebuilds the stored sub-lists, while most other account views are
 * getters that re-filter allAccounts or accounts on every read. Short-cut account, short-cut payee
 * and the payees-changed flag are one-shot values that a reader takes and resets in the same call.
 * String constants come from decodeXor and decodeShift, which build characters through helper
 * methods fetched by reflection from MethodCache and step shared XorCharState or ShiftCharState
 * objects.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.network.NetworkBuilder.BuildType
import com.veldarex.shared.extensions.depositAccounts
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.isDepositAcc
import com.veldarex.shared.extensions.isFcy
import com.veldarex.shared.extensions.isOmni
import com.veldarex.shared.extensions.isPkr
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.isUBLWiz
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.monthsAgo
import com.veldarex.shared.extensions.toDate
import com.veldarex.shared.extensions.toMonth
import com.veldarex.shared.extensions.toYear
import com.veldarex.shared.utils.BuildFlavor
import guard.MethodCache
import guard.ShiftCharState
import guard.XorCharState
import java.lang.reflect.Method
import kotlin.math.sign

object UserSession {

    // Keys and name table used by the string decoders below; declared first so they exist during init
    private const val XOR_KEY = -9144771621753291736L
    private const val SHIFT_KEY = -1215772501
    private val methodNameTable = byteArrayOf()

    /**
     * Filled by addAccounts with accounts of the four accepted types whose privileges[1] is '1',
     * or, when none qualify, those whose privileges[1] is '0'; its first element drives the
     * opening-date helpers below.
     */
    var accounts = ArrayList<AccountInfo>()
    var debitableAccounts = ArrayList<AccountInfo>()
    /**
     * Set by addAccounts to the caller's list object itself through a cast, so later changes to
     * that list show up here and in every getter that filters allAccounts.
     */
    var allAccounts = ArrayList<AccountInfo>()
    var payToAccounts = ArrayList<AccountInfo>()
    var debitableAccountsIncludingCC = ArrayList<AccountInfo>()
    /**
     * Active accounts of the four accepted types with isCreditAllow set; rebuilt on each
     * addAccounts call.
     */
    private val creditableAccounts = ArrayList<AccountInfo>()

    /**
     * The exact negation of hasRdaAccount(), recomputed from allAccounts on each read.
     */
    val hasNoRdaAccount: Boolean
        get() = allAccounts.none { it.isRDA() }

    /**
     * Accounts whose type matches the first or second accepted type, regardless of privileges or
     * active state.
     */
    private val chequeAccounts = ArrayList<AccountInfo>()
    /**
     * Credit card and isUBLWiz accounts, collected in addAccounts.
     */
    var creditCards = ArrayList<AccountInfo>()

    /**
     * Joins every account number with a decoded separator, then strips the trailing separator;
     * being lazy, it is built on first read and keeps that value even if addAccounts runs later.
     */
    val allAccountNumbers: String by lazy {
        allAccounts.fold(initial = "") { acc, account ->
            "$acc${account.accountNo}${
                decodeXor(ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern()
            }"
        }
            .removeSuffix(decodeXor(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
    }

    var ublFundsCustomerStatus = ""

    /**
     * Evaluated once when the object is first touched: model, brand, OS release and SDK level
     * joined by decoded separators.
     */
    val deviceInfo: String = Build.MODEL +
            decodeXor(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern() + Build.BRAND +
            decodeShift(
                TextUtils.lastIndexOf("", '0', 0, 0) + 165,
                false,
                KeyEvent.keyCodeFromString("") + 2,
                charArrayOf('\ufffc', '\u0004'),
                TextUtils.lastIndexOf("", '0') + 3
            ).intern() + Build.VERSION.RELEASE +
            decodeShift(
                TextUtils.indexOf("", "") + 184,
                false,
                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                charArrayOf(),
                7 - SystemClock.uptimeMillis().sign
            ).intern() + Build.VERSION.SDK_INT
    var cnic = ""

    var email = ""

    var userId = ""

    var mobile = ""

    var loginName = ""

    var dailyLimit = ""

    var city = ""

    var region = ""

    var completeAddress = ""

    var baseCurrencyTable2 = ""

    /**
     * Read from OTPInfoProvider during object initialisation; later changes there are not picked
     * up unless this is reassigned.
     */
    var defaultOTPMessage = OTPInfoProvider.otpInfo.getOtpMessage()

    var lastCredit = ""

    var lastDebit = ""

    var roboTitle = ""

    var roboBody = ""

    var isOTPMode = ""

    var isDefaultLanguage = ""

    var isGNBAllow = ""

    var accountNo = ""

    var isLoggedIn = false
    var isInstantQR = 0
    var isAOFEnabled = false
    var isStaff = false

    //--Whatsapp variables--//
    var isWhatsappAllow = 0
    //--Whatsapp variables--//

    var isKisaanAccount = 0
    var isForeignCurrencyAccount = false
    var isLDC = false
    var isCoolingPeriodActive = false
    var noPayableAccountFound = false

    var isRestricted = false
    var isNewDeviceDetected = false
    var isFranchiseEnabled = false
    var reviewPopUpShowCount = 0
    // payments: last month's debit and digital transaction counts (the digital transactions' impact page)
    val impactData = ImpactData()
    var isFirstTimeLogin = true
    var listofCurrentAccounts = ArrayList<AccountInfo>()
    var listofCurrentAndSavingsAccounts = ArrayList<AccountInfo>()
    /**
     * Keeps accounts of one decoded account type whose _accountNature matches neither of two
     * decoded values; the filter runs afresh on each read, so it follows allAccounts.
     */
    val ipsAccounts: List<AccountInfo>
        get() {
            return allAccounts.filter {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                it.accountType == decodeShift(
                    214 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    true,
                    2 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    charArrayOf('\u0003', '\ufffd'),
                    2 - ExpandableListView.getPackedPositionForGroup(0).sign
                ).intern()
                        && it._accountNature != decodeXor(View.MeasureSpec.getSize(0), charArrayOf()).intern()
                        && it._accountNature != decodeShift(
                    200 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    true,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                ).intern()
            }
        }

    /**
     * Narrows ipsAccounts to PKR accounts that are active, again recomputed per read.
     */
    val debitableIPSAccounts: List<AccountInfo>
        get() = ipsAccounts.filter { it.isPkr() && it.isActiveAccount }

    val foreignCurrencyAccounts: List<AccountInfo>
        get() = allAccounts.filter { it.isFcy() }

    val hasFcyAccount: Boolean
        get() = allAccounts.any { it.isFcy() }

    val hasPKRAccount: Boolean
        get() = allAccounts.any { it.isPkr() }

    /**
     * Needs at least two accounts and any FCY among them; a single FCY account gives false.
     */
    val hasMultipleAndFcyAccounts: Boolean
        get() = allAccounts.size > 1 && allAccounts.any { it.isFcy() }

    /**
     * Drops accounts whose type is in the four decoded excluded types, and also drops inactive
     * accounts.
     */
    val eligibleAccountsForMiniStatement: List<AccountInfo>
        get() {
            val mMiniStatementAccountsExcludeTypes = listOf(
                    decodeShift(
                        200 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        true,
                        TextUtils.getCapsMode("", 0, 0) + 1,
                        charArrayOf('\uffff', '\u0002'),
                        TextUtils.indexOf("", '0', 0) + 3
                    ).intern(),
                    decodeXor(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf()).intern(),
                    decodeXor(Color.alpha(0), charArrayOf()).intern(),
                    decodeXor(ExpandableListView.getPackedPositionForChild(0, 0).sign + 1, charArrayOf()).intern()
            )
            return allAccounts.filter {
                it.accountType !in mMiniStatementAccountsExcludeTypes && it.isActiveAccount
            }
        }

    /**
     * Applies only the type exclusion, not isActiveAccount, so it can be true while
     * eligibleAccountsForMiniStatement is empty.
     */
    val hasEligibleAccountsForMiniStatement: Boolean
        get() {
            val minVolume = AudioTrack.getMinVolume()
            val mMiniStatementAccountsExcludeTypes = listOf(
                    decodeShift(
                        198 - MotionEvent.axisFromString(""),
                        true,
                        1 - View.getDefaultSize(0, 0),
                        charArrayOf('\uffff', '\u0002'),
                        2 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ).intern(),
                    decodeXor(-1 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
                    decodeXor(ViewConfiguration.getScrollDefaultDelay() shr 16, charArrayOf()).intern(),
                    decodeXor(Drawable.resolveOpacity(0, 0), charArrayOf()).intern()
            )
            return allAccounts.any {
                it.accountType !in mMiniStatementAccountsExcludeTypes
            }
        }

    /**
     * Requires RDA, a '1' in privileges[3] and a currency among four decoded codes; digitToInt
     * throws if that privilege character is not a digit, and privileges must have at least four
     * characters.
     */
    val rdaAccounts: List<AccountInfo>
        get() {
            return allAccounts.filter {
                it.isRDA()
                        && it.privileges[3].digitToInt() == 1
                        && run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    arrayOf(
                        decodeShift(
                            Color.green(0) + 207,
                            false,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1,
                            charArrayOf(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 3
                        ).intern(),
                        decodeShift(
                            TextUtils.lastIndexOf("", '0', 0) + 207,
                            false,
                            2 - TextUtils.indexOf("", '0', 0),
                            charArrayOf(),
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 2
                        ).intern(),
                        decodeShift(
                            207 - SystemClock.elapsedRealtimeNanos().sign,
                            true,
                            SystemClock.elapsedRealtime().sign,
                            charArrayOf(),
                            Color.red(0) + 3
                        ).intern(),
                        decodeShift(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 200,
                            false,
                            ExpandableListView.getPackedPositionType(0L) + 1,
                            charArrayOf(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 3
                        ).intern()
                    ).contains(it.ccy)
                }
            }
        }

    /**
     * True when any account passing the rdaAccounts filter is FCY.
     */
    val rdaAccountsHasFcy: Boolean
        get() = rdaAccounts.any { it.isFcy() }

    val depositAccounts: List<AccountInfo>
        get() = allAccounts.filter { it.depositAccounts() }

    /**
     * Same membership as debitableBranchTransactionAccounts, only with the conditions written in
     * another order.
     */
    val depositAndOpsPkrAccounts: List<AccountInfo>
        get() = allAccounts.filter { (it.isDepositAcc() || it.isRDA()) && it.isPkr() }

    val debitableBranchTransactionAccounts: List<AccountInfo>
        get() = allAccounts.filter { it.isPkr() && (it.isRDA() || it.isDepositAcc()) }

    /**
     * Only Pkr Accounts
     */
    val pkrAccounts: List<AccountInfo>
        get() = accounts.filter { it.isPkr() }

    val hasCreditCardAccount: Boolean
        get() = allAccounts.any { it.isCreditCardAcc() }

    val hasDebitableCreditCardAccount: Boolean
        get() = debitableAccountsIncludingCC.any { it.isCreditCardAcc() }

    /**
     * List of user debitable credit cards
     */
    val debitableCCAccounts: List<AccountInfo>
        get() = debitableAccountsIncludingCC.filter { it.isCreditCardAcc() }

    val hasDepositAcc: Boolean
        get() = allAccounts.any { it.isDepositAcc() }

    val accountsExcludingCreditCards: List<AccountInfo>
        get() = allAccounts.filter { !it.isCreditCardAcc() }

    /**
     * True only when ublFundsAccounts is non-null and holds at least one entry.
     */
    val isETB: Boolean
        get() = !ublFundsAccounts.isNullOrEmpty()

    /**
     * Writable only through setPayeesChanged, clearPayeesChanged and getAndClearPayeesChanged.
     */
    var payeesChanged: Boolean = false
        private set

    /**
     * all() on an empty list is true, so this reads true before any account is loaded.
     */
    val onlyOmniAccount: Boolean
        get() = accounts.all { it.isOmni() }

    /**
     * Takes the first entry of accounts, falling back to 2017 when the list is empty.
     */
    val accountOpeningYear: Int
        get() = accounts.takeIf { it.isNotEmpty() }?.get(0)?.accountOpeningYear ?: 2017

    /**
     * Returns the first Omni account's registeredAccountId, or an empty string when no account is
     * Omni.
     */
    val omniRegisteredAccountId: String
        get() = accounts.filter { it.isOmni() }
            .run { if (isNotEmpty()) get(0).registeredAccountId else "" }

    val formattedMobileNumber: String
        get() {
            // When the first two characters equal a decoded prefix, they are replaced by another
            // decoded string and the rest kept; any other number, including one shorter than two
            // characters, is returned unchanged.
            if (mobile.take(2) == decodeXor(KeyEvent.getMaxKeyCode() shr 16, charArrayOf()).intern()) {
                return decodeXor(Color.alpha(0), charArrayOf()).intern() + mobile.drop(2)
            }
            return mobile
        }

    fun hasRdaAccount() = allAccounts.any { it.isRDA() }

    /**
     * Plain list access, so an index outside accounts throws IndexOutOfBoundsException.
     */
    fun getAccount(index: Int): AccountInfo = accounts[index]
    /**
     * Delegates to the first account when one exists; otherwise counts back the given months from
     * today's midnight and returns that year. The month and day variants below follow the same
     * rule.
     */
    fun getAccountOpeningYearOrYearBeforeGivenMonths(months: Int) =
            if (accounts.isNotEmpty()) accounts.first().accountOpeningYearOrYearBeforeGivenMonths(months)
            else getCalendarInstanceMidnight()
                    .monthsAgo(months).toYear()

    fun getAccountOpeningMonthOrMonthBeforeGivenMonths(months: Int) =
            if (accounts.isNotEmpty()) accounts.first().accountOpeningMonthOrMonthBeforeGivenMonths(months)
            else getCalendarInstanceMidnight()
                    .monthsAgo(months).toMonth()

    fun getAccountOpeningDayOrDayBeforeGivenMonths(months: Int) =
            if (accounts.isNotEmpty()) accounts.first().accountOpeningDayOrDayBeforeGivenMonths(months)
            else getCalendarInstanceMidnight()
                    .monthsAgo(months).toDate()


    /**
     * Rebuilds every stored account list from accountList; a null list leaves the lists cleared,
     * and the address fields are then read from allAccounts[0].
     */
    fun addAccounts(accountList : List<AccountInfo>?) {
        // The four decoded account types that the filters below accept; thirdType and fourthType
        // come from decodeXor, the first two from decodeShift.
        val firstType = decodeShift(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 214,
            true,
            2 - (ViewConfiguration.getScrollBarSize() shr 8),
            charArrayOf('\u0003', '\ufffd'),
            Color.green(0) + 2
        ).intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondType = decodeShift(
            200 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            true,
            KeyEvent.getModifierMetaStateMask().toByte() + 3,
            charArrayOf('\u0005', '\ufffb'),
            1 - ExpandableListView.getPackedPositionForChild(0, 0).sign
        ).intern()
        val thirdType = decodeXor(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern()
        val fourthType = decodeXor(View.combineMeasuredStates(0, 0), charArrayOf()).intern()

        // All stored lists are emptied first so a repeated call does not keep accounts from the
        // previous load.
        accounts.clear()
        debitableAccounts.clear()
        payToAccounts.clear()
        chequeAccounts.clear()
        creditCards.clear()
        allAccounts.clear()
        debitableAccountsIncludingCC.clear()
        creditableAccounts.clear()

        // The cast fails with ClassCastException if the caller passes a List that is not an
        // ArrayList.
        if(accountList != null) {
            @Suppress("UNCHECKED_CAST")
            allAccounts = accountList as ArrayList<AccountInfo>
        }

        // City, region and address are taken from the first account only.
        city = allAccounts[0].addr4
        region = allAccounts[0].addr3
        completeAddress = allAccounts[0].addr1

        // One pass sorts each account into any number of lists; an account can land in several.
        // For example, an active, debit-allowed firstType account with privileges[1] = '1' joins
        // accounts, debitableAccounts, chequeAccounts and debitableAccountsIncludingCC.
        accountList?.forEach { account ->
            if ((account.accountType == firstType ||
                            account.accountType == secondType ||
                            account.accountType == thirdType ||
                            account.accountType == fourthType) &&
                    account.privileges[1] == '1') {
                accounts.add(account)
            }

            if ((account.accountType == firstType ||
                            account.accountType == secondType ||
                            account.accountType == thirdType ||
                            account.accountType == fourthType) &&
                    account.isActiveAccount && account.isDebitAllow) {
                debitableAccounts.add(account)
            }

            // Credit permission is checked only after type and active state match; it governs
            // creditableAccounts alone.
            if ((account.accountType == firstType ||
                            account.accountType == secondType ||
                            account.accountType == thirdType ||
                            account.accountType == fourthType) && account.isActiveAccount) {
                if (account.isCreditAllow) {
                    creditableAccounts.add(account)
                }
            }

            // payToAccounts takes any credit-allowed account, with no type or active-state
            // condition.
            if (account.isCreditAllow) {
                payToAccounts.add(account)
            }

            // Only the first two accepted types count as cheque accounts.
            if (account.accountType == firstType || account.accountType == secondType) {
                chequeAccounts.add(account)
            }

            if (account.isCreditCardAcc() || account.isUBLWiz()) {
                creditCards.add(account)
            }
            // Same as the debitable rule but with a fifth decoded type accepted.
            if (account.accountType in setOf(
                            firstType,
                            secondType,
                            thirdType,
                            fourthType,
                            decodeXor(ViewConfiguration.getJumpTapTimeout() shr 16, charArrayOf()).intern())
                    && account.isActiveAccount && account.isDebitAllow) {
                debitableAccountsIncludingCC.add(account)
            }
        }

        // Fallback when no account has privileges[1] = '1': accepted-type accounts with '0' there
        // are used instead; a character other than '0' or '1' keeps an account out of both passes.
        if (accounts.isEmpty()) {
            accountList?.forEach { account ->
                if ((account.accountType == firstType ||
                                account.accountType == secondType ||
                                account.accountType == thirdType ||
                                account.accountType == fourthType) &&
                        account.privileges[1] == '0') {
                    accounts.add(account)
                }
            }
        }

        // If no account met the active and debit checks, the first account of the five types is
        // added anyway, ignoring those checks, so the list has at most one entry in this case.
        if (debitableAccountsIncludingCC.isEmpty()) {
            accountList?.firstOrNull {
                it.accountType in listOf(
                        firstType, secondType, thirdType, fourthType,
                        decodeXor(ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf()).intern()
                )
            }?.let { debitableAccountsIncludingCC.add(it) }
        }

        // Same fallback for debitableAccounts with the four types; it stays empty only when no
        // account has an accepted type.
        if (debitableAccounts.isEmpty()) {
            accountList?.firstOrNull {
                it.accountType in listOf(
                        firstType, secondType, thirdType, fourthType
                )
            }?.let { debitableAccounts.add(it) }
        }

    }

    /**
     * One-shot handoff slot, written by setShortCutAccount and emptied by
     * getAndClearShortCutAccount.
     */
    private var shortCutAccount: AccountInfo? = null

    fun setShortCutAccount(newAccount: AccountInfo) {
        shortCutAccount = newAccount
    }

    fun getAndClearShortCutAccount(): AccountInfo? {
        // with() binds the old value as this before the field is nulled, so the caller gets the
        // stored account and a second call returns null.
        return with(shortCutAccount) {
            shortCutAccount = null
            this
        }
    }

    /**
     * Same one-shot pattern as shortCutAccount, for a payee.
     */
    private var shortCutPayee: GetPayeeDetails.GnbPayAnyOne? =
        null

    fun setShortCutPayee(newAccount: GetPayeeDetails.GnbPayAnyOne) {
        shortCutPayee = newAccount
    }

    /**
     * Returns the stored payee and resets the slot, so each stored payee is handed out once.
     */
    fun getAndClearPayee(): GetPayeeDetails.GnbPayAnyOne? {
        return with(shortCutPayee) {
            shortCutPayee = null
            this
        }
    }

    /**
     * Null until assigned; isETB treats null and empty the same.
     */
    var ublFundsAccounts: List<GetCustomerBalanceModel.OutdtDataset>? = null

    var getCustomerBalanceModel: GetCustomerBalanceModel? = null


    fun setPayeesChanged() {
        payeesChanged = true
    }

    fun clearPayeesChanged() {
        payeesChanged = false
    }

    /**
     * Returns the flag's value from before the reset, then leaves it false.
     */
    fun getAndClearPayeesChanged(): Boolean {
        return with(payeesChanged) {
            payeesChanged = false
            this
        }
    }



    /**
     * Resolved once during object initialisation from a decoded name.
     */
    val buildFlavor: BuildFlavor = BuildFlavor.from(
        decodeXor(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()
    )

    /**
     * Fixed to Release whatever the decoded flavor is.
     */
    val buildType: BuildType = BuildType.Release

    // Decodes an encrypted string constant by xor-ing its characters through reflected helpers
    private fun decodeXor(start: Int, encoded: CharArray): String {
        // The first four characters of the expanded array act as a running key and are cut off at
        // return.
        val state = XorCharState()
        // expand receives the key xor-ed with a second constant plus the encoded chars and start,
        // and returns the array that is rewritten in place.
        val decoded = XorCharState.expand(XOR_KEY xor 0xda446ec43d8e9a58UL.toLong(), encoded, start)
        // Decoding begins after the four key characters; offset tracks the position relative to
        // that start.
        state.index = 4
        while (state.index < decoded.size) {
            state.offset = state.index - 4
            val index = state.index
            // Each character is xor-ed with the key character at index % 4; for index 9 that is
            // decoded[1].
            val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
            val position = state.offset.toLong()
            try {
                // The helper is fetched from MethodCache by id, or loaded with these arguments
                // when not yet cached, then called statically with three longs.
                val method = MethodCache.lookup(-212998403) ?: MethodCache.load(
                    View.resolveSize(0, 0) + 106,
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53785).toChar(),
                    1294041955,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
                // The helper's result replaces the character in place.
                decoded[index] = (method as Method).invoke(null, mixed, position, XOR_KEY) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors from the invoked method, so the underlying cause is
                // rethrown when present.
                throw e.cause ?: e
            }
            // The loop never advances state.index itself; this second call, given the state object
            // twice, is what moves the loop forward.
            try {
                val maxVolume = AudioTrack.getMaxVolume()
                val method = MethodCache.lookup(1863778244) ?: MethodCache.load(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 59,
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    (ExpandableListView.getPackedPositionType(0L) + 43249).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Characters after the four-character prefix form the result, so an expanded array of
        // exactly four chars yields an empty string.
        return String(decoded, 4, decoded.size - 4)
    }

    // Decodes an encrypted string constant by shifting, rotating and optionally reversing its characters
    private fun decodeShift(base: Int, reverse: Boolean, rotation: Int, encoded: CharArray, length: Int): String {
        // length sets the output size; characters are read from encoded one per position.
        val state = ShiftCharState()
        var decoded = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = encoded[state.index]
            // Each character starts as base plus the encoded character's code before being passed
            // through the helper with SHIFT_KEY.
            decoded[state.index] = (base + state.current.code).toChar()
            val index = state.index
            val value = decoded[index]
            try {
                val cpuTime = Process.getElapsedCpuTime()
                // Cached or loaded helper taking two ints; its char result overwrites the value
                // just computed.
                val method = MethodCache.lookup(590080652) ?: MethodCache.load(
                    cpuTime.sign + 447,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 59491).toChar(),
                    -1656254702,
                    false,
                    methodName(0, 0x20, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
                decoded[index] = (method as Method).invoke(null, value.code, SHIFT_KEY) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                // As in decodeXor, this state-stepping call is the only thing that advances
                // state.index in this loop.
                val method = MethodCache.lookup(-490233314) ?: MethodCache.load(
                    556 - AndroidCharacter.getMirror('0').code,
                    3 - TextUtils.getCapsMode("", 0, 0),
                    (22441 - Color.red(0)).toChar(),
                    1554761600,
                    false,
                    methodName(0, 0x1f, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left-rotates the result by rotation places: with length 5 and rotation 2, abcde becomes
        // cdeab; rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            // The first rotation characters of the copy move to the end, and the remaining
            // characters shift to the front.
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so the two steps are not interchangeable: abcde rotated by
        // 2 then reversed gives baedc.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            // The index again advances only through the reflected state call.
            while (state.index < length) {
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    val method = MethodCache.lookup(-490233314) ?: MethodCache.load(
                        508 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        3 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (AndroidCharacter.getMirror('0').code + 22393).toChar(),
                        1554761600,
                        false,
                        methodName(0, 0x1f, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The reversed array replaces the working array before the string is built.
            decoded = reversed
        }
        return String(decoded)
    }

    // Builds the name of a reflected helper method from the name table
    private fun methodName(length: Int, seed: Int, start: Byte): String {
        // Reading of the table starts at start * 3 + 4, and each table byte adjusts the running
        // value for the next output byte.
        var tableIndex = start * 3 + 4
        val table = methodNameTable
        val scaledLength = length * 4
        var value = seed + 67
        // Output holds 1 - 4 * length bytes, so only zero or negative length gives a usable size;
        // with length 0 one byte is written and the table is never read.
        val bytes = ByteArray(1 - scaledLength)
        val last = 0 - scaledLength
        var index = 0
        // Loops until the index reaches last, writing the current value first and returning on the
        // final position before any further table read.
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                return java.lang.String(bytes, 0).toString()
            }
            // Each following byte is the previous value minus the next table entry.
            val delta = table[tableIndex]
            tableIndex++
            value = -delta + value
            index = next
        }
    }
}

/*
 * Drives an investment screen: reads a scheme from saved state, offers the session's fund accounts
 * as destinations, checks the user's fund status for the chosen destination through the accounts
 * repository, validates an entered amount against minimum investments, and emits navigation events
 * on a channel. A successful check stores a CheckUserFundModel that later calls read, so its
 * minimum takes precedence once a check has passed. Keys and compared status strings come from the
 * private decode helpers below. Each helper builds its chars in a loop that moves forward only
 * through reflective methods fetched with MethodLookup.find, calling MethodLookup.load when find
 * returns null.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.wealthmanagement.custommodel.ReviewFundPaymentModel
import app.com.brd.ui.account.wealthmanagement.custommodel.SchemeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.createAccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.CheckUserFundModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharCursor
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The SavedStateHandle must hold a SchemeModel under the key decoded for the scheme property, or
 * construction throws at the non-null assertion.
 */
class InvestViewModel(val state: SavedStateHandle) : BaseViewModel() {

    /**
     * Lazy, so the repository is created on the first checkUserFunds call rather than when the
     * view model is built.
     */
    private val repoAccount by lazy(InvestViewModelLambda0())

    /**
     * Channel() has rendezvous capacity, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to exactly one collector.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Read once at construction; later code reuses this field except onAmountComment, which reads
     * the scheme from state again.
     */
    private val scheme = state.get<SchemeModel>(
        decodeBlocks((ViewConfiguration.getDoubleTapTimeout() shr 16) + 11, charArrayOf()).intern()
    )!!.getScheme()
    /**
     * Null until checkUserFunds gets a successful response. A later failed check returns early
     * without clearing it, so an earlier successful result stays in effect.
     */
    private var checkUserFundModel: CheckUserFundModel? = null

    private val _schemeName = MutableLiveData<String?>()
    val schemeName: LiveData<String?> = _schemeName


    /**
     * Indexes into UserSession.pkrAccounts and toAccountsLive respectively; each new value of the
     * to-position triggers a fund check from init.
     */
    val selectedFromAccountPosition = MutableStateFlow(0)
    val selectedToAccountPosition = MutableStateFlow(0)

    /**false by default*/
    val btnStatus = MutableStateFlow(false)



    /**
     * Filled once in init. Later lookups dereference it with !!, so they throw if init returned
     * before filling it.
     */
    private val _toAccountsLive = MutableLiveData<List<AccountInfo>>()
    val toAccountsLive: LiveData<List<AccountInfo>> = _toAccountsLive

    init {
        // postValue is used, so observers see the name after a main-thread dispatch; ttName is the
        // fallback when name is null.
        _schemeName.postValue(
            scheme.name ?: run {scheme.ttName}
        )



        // Returns quietly when the session has no fund accounts, leaving the destination list
        // unset and the button false.
        vmScopeLaunch {
            val ublFundsAccounts = UserSession.ublFundsAccounts ?: return@vmScopeLaunch

            _toAccountsLive.value = ublFundsAccounts.map { accountData ->
                accountData.createAccountInfo()
            }

            val ublFundsCustomerStatus = UserSession.ublFundsCustomerStatus

            // A customer status different from the decoded value enables the button immediately
            // and skips all fund checks for this view model.
            if (ublFundsCustomerStatus != decodePermuted(1 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()) {
                btnStatus.emit(true)
                return@vmScopeLaunch
            }

            // StateFlow replays its current value, so a check runs at once for position 0 and
            // again for each distinct new position. Equal consecutive values are conflated.
            // collect never completes, so this coroutine runs until the scope ends. With an empty
            // account list, the first lookup throws IndexOutOfBoundsException.
            selectedToAccountPosition.collect() {
                checkUserFunds(_toAccountsLive.value!![it])
            }
        }

    }

    /**
     * Shows the loader, then queries the repository with the account number and the scheme's
     * accessKey and payType. Both are asserted non-null and throw if the scheme lacks them.
     */
    internal fun checkUserFunds(accountInfo: AccountInfo) = vmScopeLaunch {
        showLoader()
        when (
            val response = repoAccount.checkUserFund(
                accountInfo.accountNo,
                scheme.accessKey!!,
                scheme.payType!!,
            )) {
            is Result.Error -> {
                // On error, btnStatus keeps whatever value it had before this check.
                sendErrorEvent(response.error)
            }
            is Result.Success -> {
                hideLoader()
                val value = response.data

                // An unsuccessful inner response disables the button, shows the remarks (empty
                // string when null), and leaves checkUserFundModel as it was.
                if (!value.response.isSuccessful()) {
                    btnStatus.emit(false)
                    sendErrorEvent(value.strRemarks.orEmpty())
                    return@vmScopeLaunch
                }

                // Stored before the status checks below, so even a response whose submit status
                // blocks the button still sets the minimum used by onAmountComment and
                // onContinueClick.
                checkUserFundModel = value


                val btnSubmitStatus = value.btnSubmitStatus

                // The && short-circuits, so minInvestment is dereferenced only when the submit
                // status matches. A null minInvestment then throws, and an empty one keeps the
                // button disabled.
                btnStatus.emit(
                    btnSubmitStatus == decodeMasked(49783 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern() &&
                        value.minInvestment!!.isNotEmpty()
                )

                // Runs after the button emit above, so for this status the error message arrives
                // with the button already updated.
                if (btnSubmitStatus == decodeMasked(11212 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern()) {
                    sendErrorEvent(value.strRemarks.orEmpty())
                    return@vmScopeLaunch
                }
            }
        }
    }

    /**
     * Checks the amount against up to two minimums. It then builds a review payment and sends a
     * navigation event. Any failed check sends an error through baseEventsChannel and stops before
     * navigation.
     */
    fun onAmountComment(amountComment: AmountComment) {
        vmScopeLaunch {
            checkUserFundModel?.let {
                if (amountComment.amount.toInt().toDouble() < it.minInvestment!!.toDouble()) {
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(
                            decodeRotated(
                                164 - (ViewConfiguration.getTouchSlop() shr 8),
                                charArrayOf(),
                                -16777167 - Color.rgb(0, 0, 0),
                                19 - (Process.myPid() shr 22),
                                false
                            ).intern() + it.minInvestment
                        )
                    )
                    return@vmScopeLaunch
                }
            }

            // Applied even after the fund-model check passes, so the amount must meet both
            // minimums. The message appends the parsed Double, so "5000" is shown as "5000.0".
            scheme.minInitialInvestment?.let {
                if (it.toDouble() > amountComment.amount.toInt()) {
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(
                            decodeRotated(
                                164 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                charArrayOf(),
                                TextUtils.indexOf("", '0', 0) + 50,
                                Color.rgb(0, 0, 0) + 16777235,
                                false
                            ).intern() + it.toDouble()
                        )
                    )
                    return@vmScopeLaunch
                }
            }

            // A session status equal to the decoded value yields a payment with a null
            // destination. Otherwise, the selected fund account becomes the destination, and
            // toAccountsLive must be filled.
            val payment = if (UserSession.ublFundsCustomerStatus == decodeRotated(
                    153 - (KeyEvent.getMaxKeyCode() shr 16),
                    charArrayOf('\u0000'),
                    -MotionEvent.axisFromString(""),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                    true
                ).intern()
            ) {
                ReviewFundPaymentModel(
                    UserSession.pkrAccounts[selectedFromAccountPosition.value],
                    null,
                    state.get<SchemeModel>(
                        decodeRotated(
                            177 - (ViewConfiguration.getTouchSlop() shr 8),
                            charArrayOf(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 11,
                            KeyEvent.normalizeMetaState(0) + 7,
                            true
                        ).intern()
                    )!!.getScheme(),
                    amountComment.amount
                )
            } else {
                ReviewFundPaymentModel(
                    UserSession.pkrAccounts[selectedFromAccountPosition.value],
                    _toAccountsLive.value!![selectedToAccountPosition.value],
                    state.get<SchemeModel>(
                        decodeRotated(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 177,
                            charArrayOf(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 11,
                            7 - View.resolveSize(0, 0),
                            true
                        ).intern()
                    )!!.getScheme(),
                    amountComment.amount
                )
            }

            // Suspends until the screen collects the event, because the channel is rendezvous.
            _channel.send(Events.NavigateToReviewPayment(payment))
        }
    }

    /**
     * Sealed, so a when over Events on the collecting side can be exhaustive.
     */
    sealed class Events {
        data class NavigateToReviewPayment(val data: ReviewFundPaymentModel) : Events()
        data class NavigateToAmountComment(val minAmount: String) : Events()
    }


    /**
     * Re-reads the session status on every call, so the answer follows later session changes.
     */
    fun shouldShowPayToAccount() = UserSession.ublFundsCustomerStatus ==
        decodeBlocks(-TextUtils.indexOf("", '0'), charArrayOf('\u7399', '\ufa8f')).intern()

    /**
     * Prefers the fund-check minimum. Without a stored check, it falls back to the scheme's
     * minInitialInvestment, and the !! throws if that is null too.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            checkUserFundModel?.let {
                _channel.send(Events.NavigateToAmountComment(it.minInvestment!!))
                return@vmScopeLaunch
            }

            _channel.send(Events.NavigateToAmountComment(scheme.minInitialInvestment!!))
        }
    }

    companion object {
        // The repository's lazy initialiser (InvestViewModelLambda0).
        @JvmStatic
        fun createAccountsRepo() = AccountsRepoImpl()
    }
}

/**
 * The two block keys are each XORed with the same long constant and masked to 16 bits before use
 * in decodeBlocks. The salts are passed to the reflective call unchanged.
 */
private const val BLOCK_KEY_1 = '\uf768'
private const val BLOCK_KEY_2 = '\u80b4'
private const val BLOCK_SALT_1 = '\ufb18'
private const val BLOCK_SALT_2 = '\u5be3'
/**
 * Supplies per-step deltas to blockMethodName.
 */
private val blockNameTable = byteArrayOf()

/**
 * Used twice: XORed with another constant for CharPermuter.permute, and passed unchanged to each
 * per-char reflective call.
 */
private const val PERMUTED_KEY = 4730491216161124889L
private val permutedNameTable = byteArrayOf()

/**
 * Used only after an XOR with a second constant, as the mask applied to every long in
 * decodeMasked.
 */
private const val MASK_KEY = -3687286822603656967L

/**
 * Passed with every char to the reflective transform in decodeRotated.
 */
private const val ROTATED_KEY = -1215772576
private val rotatedNameTable = byteArrayOf()

/** Builds a string from bytes, each byte taken as an unsigned char. */
private fun latin1String(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/** Decodes a string stored as pairs of chars, each pair mixed over 16 rounds. */
private fun decodeBlocks(length: Int, data: CharArray): String {
    // Reflective invoke wraps thrown exceptions, so the catch rethrows the cause when there is one
    // and callers see the underlying exception.
    try {
        // Nothing in this function changes counter.index after zeroing it, so the outer loop
        // advances only through the method looked up under 874239138.
        val counter = CounterHolder()
        val output = CharArray(data.size)
        counter.index = 0
        val block = CharArray(2)
        // Each pass reads index and index + 1, so data needs an even length or the second read
        // throws.
        while (counter.index < data.size) {
            // sum restarts at 58224 for every pair and drops by 40503 per round. It becomes 17721
            // after the first round and -22782 after the second.
            var sum = 58224
            block[0] = data[counter.index]
            block[1] = data[counter.index + 1]
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                val mixed = (left.code + sum) xor
                    ((left.code shl 4) + ((BLOCK_KEY_1.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                val shifted = left.code ushr 5
                // On a miss, MethodLookup.load is asked for a static method taking four ints,
                // matching the invoke below.
                var method = MethodLookup.find(-1840227751)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MethodLookup.load(
                        Color.rgb(0, 0, 0) + 16777608,
                        ExpandableListView.getPackedPositionChild(0L) + 11,
                        (52784 - uptimeMillis.compareTo(0L)).toChar(),
                        742145991,
                        false,
                        blockMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                // The right half is replaced first, and the left-half step below mixes the new
                // right value. Swapping the two steps would change every output pair.
                val newRight = (method as Method).invoke(null, right.code, mixed, shifted, BLOCK_SALT_1.code) as Char
                block[1] = newRight
                val newLeft = block[0]
                val mixed2 = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((BLOCK_KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                val shifted2 = newRight.code ushr 5
                method = MethodLookup.find(-1840227751)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = MethodLookup.load(
                        393 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        9 - TextUtils.indexOf("", '0'),
                        (52782 - MotionEvent.axisFromString("")).toChar(),
                        742145991,
                        false,
                        blockMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                block[0] = (method as Method).invoke(null, newLeft.code, mixed2, shifted2, BLOCK_SALT_2.code) as Char
                sum -= 40503
            }
            // The transformed pair is written back at the same two positions it was read from.
            output[counter.index] = block[0]
            output[counter.index + 1] = block[1]
            var method = MethodLookup.find(874239138)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                method = MethodLookup.load(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 408,
                    Color.blue(0) + 6,
                    Color.green(0).toChar(),
                    -1971867332,
                    false,
                    blockMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        }
        // Keeps only the first length chars; a length larger than data.size throws
        // IndexOutOfBoundsException.
        return String(output, 0, length)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Starts from a value set by second, then subtracts table deltas read from a position set by
 * first. With third at 0, as both callers pass, the array holds one byte, so it returns on the
 * first pass without reading the table.
 */
private fun blockMethodName(first: Int, second: Int, third: Int): String {
    var value = 121 - second * 3
    var position = 4 - first * 2
    val count = third * 3
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index = -1
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            return latin1String(bytes)
        }
        val delta = blockNameTable[position]
        position++
        value += -delta
    }
}

/** Decodes a string whose chars are permuted and then mixed with a running key. */
private fun decodePermuted(length: Int, data: CharArray): String {
    // Reflective failures are unwrapped to their cause, as in decodeBlocks.
    try {
        val permuter = CharPermuter()
        // The first four permuted chars act as a seed: later chars are XORed with one of them
        // (position % 4), and the seed chars are dropped from the result.
        val output = CharPermuter.permute(PERMUTED_KEY xor -0x25bb913bc27165a8L, data, length)
        // Only the method found under 1863778244 moves position forward, since this function never
        // changes it after this line.
        permuter.position = 4
        while (permuter.position < output.size) {
            permuter.offset = permuter.position - 4
            val index = permuter.position
            val mixed = (output[permuter.position].code xor output[permuter.position % 4].code).toLong()
            val offset = permuter.offset.toLong()
            val key = PERMUTED_KEY
            var method = MethodLookup.find(-212998403)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = MethodLookup.load(
                    107 - elapsedRealtime.compareTo(0L),
                    6 - KeyEvent.normalizeMetaState(0),
                    (53785 - TextUtils.indexOf("", "", 0)).toChar(),
                    1294041955,
                    false,
                    permutedMethodName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            // The reflective result replaces the char in place, so later positions read
            // transformed chars only through position % 4, which stays in the untouched seed.
            output[index] = (method as Method).invoke(null, mixed, offset, key) as Char
            method = MethodLookup.find(1863778244)
            if (method == null) {
                method = MethodLookup.load(
                    Color.argb(0, 0, 0, 0) + 60,
                    TextUtils.indexOf("", '0', 0) + 7,
                    (43249 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, permuter, permuter)
        }
        // Requires at least four chars, or the String constructor throws.
        return String(output, 4, output.size - 4)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Builds bytes from a start value plus table deltas. With third at 0, the count is 1, so one byte
 * is written and the table is not read.
 */
private fun permutedMethodName(first: Int, second: Int, third: Int): String {
    val count = 1 - third * 3
    var value = second * 2 + 67
    var position = 4 - first * 4
    val bytes = ByteArray(count)
    var index = 0
    while (true) {
        val next = index + 1
        bytes[index] = value.toByte()
        if (next == count) {
            return latin1String(bytes)
        }
        val delta = permutedNameTable[position]
        position++
        value += delta
        index = next
    }
}

/** Decodes a string whose chars are stored as masked long values. */
private fun decodeMasked(seed: Int, data: CharArray): String {
    // Reflective failures are unwrapped to their cause.
    try {
        val holder = PairHolder()
        // seed is stored on holder, the object passed to the reflective calls; this function does
        // not read it again.
        holder.seed = seed
        val length = data.size
        val values = LongArray(length)
        // Two passes share holder.index, and both advance it only through the method under
        // 2115236661. That is why it is reset to 0 before the second pass.
        holder.index = 0
        while (holder.index < data.size) {
            val index = holder.index
            val current = data[holder.index]
            var method = MethodLookup.find(-80743950)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MethodLookup.load(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 36910).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                )
            }
            // Each char becomes a long through the reflective method and is then XORed with the
            // derived mask.
            val masked = (method as Method).invoke(null, current.code, holder, holder) as Long
            values[index] = masked xor (MASK_KEY xor 0x2513b1a0286094e7L)
            method = MethodLookup.find(2115236661)
            if (method == null) {
                method = MethodLookup.load(
                    30 - View.combineMeasuredStates(0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        }
        val output = CharArray(length)
        holder.index = 0
        while (holder.index < data.size) {
            // toInt().toChar() keeps only the low 16 bits of each unmasked long.
            output[holder.index] = values[holder.index].toInt().toChar()
            var method = MethodLookup.find(2115236661)
            if (method == null) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                method = MethodLookup.load(
                    31 - timeout.compareTo(0L),
                    5 - TextUtils.indexOf("", '0', 0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        }
        return String(output)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/** Decodes a string from offset chars, then rotates and optionally reverses it. */
private fun decodeRotated(base: Int, data: CharArray, length: Int, shift: Int, reverse: Boolean): String {
    // Reflective failures are unwrapped to their cause.
    try {
        val cursor = CharCursor()
        var output = CharArray(length)
        cursor.index = 0
        // Reads data up to length, so data must hold at least length chars. The index moves only
        // through the method under -490233314.
        while (cursor.index < length) {
            cursor.current = data[cursor.index]
            // Each char starts as base plus the stored char code, then is replaced by the
            // reflective transform keyed with ROTATED_KEY.
            output[cursor.index] = (base + cursor.current.code).toChar()
            val index = cursor.index
            val current = output[index]
            var method = MethodLookup.find(590080652)
            if (method == null) {
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = MethodLookup.load(
                    Color.green(0) + 448,
                    packed.compareTo(0L) + 7,
                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 59491).toChar(),
                    -1656254702,
                    false,
                    rotatedMethodName(0, 0, 1),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            output[index] = (method as Method).invoke(null, current.code, ROTATED_KEY) as Char
            method = MethodLookup.find(-490233314)
            if (method == null) {
                method = MethodLookup.load(
                    (Process.myPid() shr 22) + 508,
                    3 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (22441 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    1554761600,
                    false,
                    rotatedMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, cursor, cursor)
        }
        // Rotates left by shift using a copy. For example, "abcde" with shift 2 becomes "cdeab". A
        // shift greater than length makes arraycopy throw.
        if (shift > 0) {
            cursor.shift = shift
            val copy = CharArray(length)
            System.arraycopy(output, 0, copy, 0, length)
            System.arraycopy(copy, 0, output, length - cursor.shift, cursor.shift)
            System.arraycopy(copy, cursor.shift, output, 0, length - cursor.shift)
        }
        // Reversal runs after rotation, so the order of these two steps determines the result.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = output[length - cursor.index - 1]
                var method = MethodLookup.find(-490233314)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodLookup.load(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 508,
                        4 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                        (22441 - packed.compareTo(0L)).toChar(),
                        1554761600,
                        false,
                        rotatedMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
            output = reversed
        }
        return String(output)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * With first at 0, as both callers pass, last is 0, and a single byte derived from third is
 * returned before the table is read.
 */
private fun rotatedMethodName(first: Int, second: Int, third: Int): String {
    var position = 3 - second * 3
    var value = third + 98
    val last = first * 4
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        position++
        val next = index + 1
        if (index == last) {
            return latin1String(bytes)
        }
        val delta = rotatedNameTable[position]
        index = next
        value = -delta + value
    }
}

/*
 * Drives the telco bundle package detail screen: its starting state is a BundlesGenericModel read
 * from the SavedStateHandle, which gives the telco name, validity filter and amount filter.
 * Construction loads the package list for that telco and then the payment modes, strictly one
 * after the other. A tapped package either goes to the payee screen with the chosen payment mode
 * or, in schedule mode, first checks the saved pay-to accounts and then goes to the schedule
 * screen. Results leave through StateFlows and a SharedFlow of BundlePackagesDetailsEvent. Some
 * texts and method names are built at runtime from tables, with helper methods looked up
 * reflectively and cached by integer id.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Each instance reads its SavedStateHandle only once, while its properties are initialised; later
 * changes to the handle do not reach telcoName or the filters.
 */
class BundlePackagesDetailsVM(
    savedStateHandle: SavedStateHandle,
    private val repoMobilePayment: MobilePaymentsRepo
) : BaseViewModel() {
    // The saved state key is stored encoded and decoded at runtime
    internal val _bundlePayment =
        MutableStateFlow<BundlesGenericModel?>(savedStateHandle.get(
            arrayOfNulls<Any>(1).also {
                // The routine hands back its result through the one-slot array, and the let block
                // reads slot 0 as a String and interns it.
                decodeString(
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14,
                    (TextUtils.getOffsetAfter("", 0) + 94).toByte(),
                    it
                )
            }.let { (it[0] as String).intern() }
        ))

    /**
     * Computed once, from the initial value only. Because toString is called on a nullable
     * receiver, a missing model or telco gives the literal text "null", and that text is then used
     * for both API calls.
     */
    val telcoName = _bundlePayment.value?.selectedTelco.toString()


    // packageValidity
    internal val _selectedPackageValidity =
        MutableStateFlow(
            _bundlePayment.value?.validityFilter ?: MobileHelper.TelcoBundles.VALIDITY_ALL.value
        )
    /**
     * Starts from the model's validityFilter, or VALIDITY_ALL when the model or its filter is
     * null.
     */
    val selectedPackageValidity: StateFlow<String> =
        _selectedPackageValidity.asStateFlow()

    // Amount
    val selectedPackageAmount: String? = MutableStateFlow(
        if (_bundlePayment.value?.amountFilter.isNullOrEmpty()) null
        else _bundlePayment.value?.amountFilter
            ?: MobileHelper.TelcoBundles.AMOUNT_LOW_HIGH.value
    ).value

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nothing is collecting is dropped.
     */
    internal val _bundlePackagesDetailsEvent = MutableSharedFlow<BundlePackagesDetailsEvent>()
    val bundlePackagesDetailsEvent = _bundlePackagesDetailsEvent.asSharedFlow()
    /**
     * Set by checkIfUserCanSchedule: true only when the consumer number matches a saved pay-to
     * account.
     */
    val canSchedule = MutableStateFlow(false)

    /**
     * Assigned only when a matching account is found and never cleared, so an earlier match stays
     * after a later lookup finds none; schedulePayment emits nothing while this is null.
     */
    private var scheduleBill: SGPayToAccount.Table? = null
    /**
     * Stays null until the payment-mode call succeeds, and it is passed unchanged as paymentModel
     * to the payee screen.
     */
    private var dataSetPaymentMode: MobilePaymentModeModel.MobilePackageModeResponse? = null

    /**
     * Replaced as a whole, and only with a non-empty list filtered to the telco.
     */
    private var _packagesDetailList =
        MutableStateFlow<List<MobilePackagesResponse>>(listOf())
    val packagesDetailList = _packagesDetailList.asStateFlow()

    init {
        // Joining each Job makes the payment-mode load start only after the package load ends, and
        // the loader is hidden only after both have finished, failures included.
        vmScopeLaunch {
            showLoader()
            callGetMobilePackagesListApi(telcoName).join()
            // The payment-mode lookup receives whatever getTelcoDetails returns for the telco
            // name, and that value is used there as a case-insensitive substring of COMPANY_NAME.
            callLoadMobilePaymentModeApi(
                MobileHelper.TelcoType.getTelcoDetails(telcoName)
            ).join()
            hideLoader()
        }
    }

    fun recyclerItemClicked(selectedPackage: MobilePackagesResponse) {
        // A row tap is handled exactly like the subscribe button.
        subscribeBtnClicked(selectedPackage)
    }

    /**
     * Shared by every instance: loopStepA and loopStepB are plain static vars that decodeMessage
     * rewrites on every run, so concurrent decodes change the same counters.
     */
    companion object {
        /**
         * Every table entry and seed is XORed with this mask and narrowed before it is used, so
         * the stored fields never hold the values that are actually used.
         */
        private const val XOR_MASK: Long = 0x2b0eaabdaf2d6d33L
        private val bytesTable: ByteArray? = byteArrayOf()
        private var loopStepA: Int = 0
        private var loopStepB: Int = 1
        private var xorKey: Int = 470655733
        private var stackSeed: Int = -1355977380
        private var boundarySeed: Int = -230842350
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException; rethrowing its cause lets callers see the original
                // exception, and the exception itself is thrown when it has no cause.
                throw e.cause ?: e
            }

        // Decodes a text from the encoded tables with the help of reflectively resolved routines.
        private fun decodeMessage(seed: Int, offset: Int, adjust: Short, mask: Byte, charSeed: Int): String {
            // Carries index, count, current and previous characters between this loop and the
            // reflected routine that produces the first character.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // stackSeed is read once here, so the first lookup uses the value from the start of
            // the call.
            val seedKey = stackSeed
            // The length comes from the routine cached under id -1536757839, applied to the seed
            // and stackSeed; resolve runs only when the cache has no entry for that id.
            var length: Int = unwrapped {
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = MethodLookup.resolve(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 184,
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        TextUtils.getTrimmedLength("").toChar(),
                        436898351,
                        false,
                        lookupName(first.toInt(), second.toInt(), second),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, seed, seedKey) as Int
            }
            val decodeFlag: Int
            // A result of -1 means the length is not given directly and has to be read from the
            // byte or short table below.
            if (length == -1) {
                loopStepA = (loopStepB + 51) % 128
                decodeFlag = 1
            } else {
                decodeFlag = 0
            }
            if (decodeFlag != 0) {
                // Each byte passes through a one-argument reflected routine into a copy; the copy
                // only decides which table branch runs, while the read itself still uses
                // encodedBytes.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        val value = bytes[index]
                        copy[index] = unwrapped {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    TextUtils.indexOf("", '0', 0, 0) + 345,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val key = xorKey
                    val position: Int = unwrapped {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 184,
                                Color.red(0) + 6,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                436898351,
                                false,
                                lookupName(first.toInt(), second.toInt(), second),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, key) as Int
                    }
                    // The sum is narrowed to a byte, so lengths can only be -128 to 127; for
                    // example an unmasked sum of 200 becomes -56, and the length check below then
                    // returns an empty string.
                    length = ((table!![position].toLong() xor XOR_MASK).toInt().toByte()
                        + (stackSeed.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Short-table variant: the index is offset plus the unmasked xorKey, and the
                    // narrowed result ranges up to 32767.
                    length = ((shortTable!![offset + (xorKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                        + (stackSeed.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all decoding and returns an empty string.
            if (length > 0) {
                // The starting index is computed from offset, length and the unmasked xorKey; it
                // moves one place further when the length came from the tables.
                val start = offset + length - 2 + (xorKey.toLong() xor XOR_MASK).toInt()
                val extra: Int
                if (decodeFlag != 0) {
                    loopStepA = (loopStepB + 121) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                holder.index = start + extra
                val boundary = boundarySeed
                // The reflected routine fills holder.current from holder, charSeed and
                // boundarySeed; its return value is cast to StringBuilder and the first character
                // is appended to it.
                val target = unwrapped {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodLookup.resolve(
                            142 - TextUtils.indexOf("", "", 0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 28755).toChar(),
                            -802000467,
                            false,
                            lookupName(first.toInt(), second.toInt(), (second + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, charSeed, boundary, builder)
                }
                (target as StringBuilder).append(holder.current)
                // Each following character is derived from the one before it, so previous has to
                // be set before the loop starts.
                holder.previous = holder.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    // This pass copies the table unmasked and also moves loopStepB, although the
                    // loop below reads encodedBytes directly.
                    while (index < size) {
                        copy[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                        index++
                        loopStepB = (loopStepA + 33) % 128
                    }
                    bytes = copy
                }
                val useBytes: Int
                if (bytes != null) {
                    loopStepB = (loopStepA + 45) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // Count starts at 1 because the first character is already in the builder; for a
                // length of 4, three more characters are produced.
                holder.count = 1
                while (holder.count < length) {
                    var step = (loopStepB + 29) % 128
                    loopStepA = step
                    if (useBytes != 0) {
                        step += 77
                        loopStepB = step % 128
                        val next: Int
                        // The parity of the shared step counter picks the formula, so the output
                        // depends on the counters' state when the call starts.
                        if (step % 2 == 0) {
                            // This branch divides the previous code by the shifted and masked
                            // value and leaves holder.index where it is.
                            val value = (encodedBytes!![holder.index] - 3102604924969381171L).toInt().toByte()
                            next = holder.previous.code / ((value.toInt() shr adjust.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            // The post-decrement reads the table backwards, one entry per
                            // character.
                            val value = (encodedBytes!![holder.index--].toLong() xor XOR_MASK).toInt().toByte()
                            next = holder.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())
                        }
                        holder.current = next.toChar()
                    } else {
                        // Short-table path: it always steps back one entry and adds the adjusted,
                        // masked value to the previous character's code.
                        val value = (shortTable!![holder.index--].toLong() xor XOR_MASK).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved routine from the byte table.
        private fun lookupName(start: Int, count: Int, seed: Byte): String {
            // The first byte comes from the seed alone, and each later byte adds the next table
            // entry to the running value.
            var value = seed * 2 + 108
            // Every call here passes a count of 0, so size is 1 and the loop returns after writing
            // its first byte, without indexing the table.
            val size = count * 3 + 1
            val table = bytesTable
            var position = start + 4
            val out = ByteArray(size)
            var written = 0
            // Without a table the start value also takes in the position, and any name longer than
            // one byte would then fail at table!!.
            if (table == null) {
                value = position + value
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    // each byte becomes one char with a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val item = table!![position]
                written = next
                value = item + value
            }
        }
    }

    /**
     * The Job is joined in init; a failed result or an unsuccessful response goes to
     * sendErrorEvent and leaves dataSetPaymentMode as it was.
     */
    private fun callLoadMobilePaymentModeApi(name: String) = vmScopeLaunch {
        when (val result = repoMobilePayment.loadMobilePaymentMode()) {
            is Result.Success -> {
                val data = result.data
                if (data.response.isSuccessful()) {
                    // Falls back to the first payment mode when none matches the company.
                    dataSetPaymentMode = data.dtMobilePackageMode.find {
                        // A mode matches when its COMPANY_NAME contains the name ignoring case and
                        // its PAYMENT_MODE_DESC equals the built text ignoring case; the first
                        // such mode wins.
                        it.COMPANY_NAME.contains(name, true) &&
                                it.PAYMENT_MODE_DESC.equals(
                                    (arrayOfNulls<Any>(1).also { out ->
                                        decodeString(intArrayOf(), byteArrayOf(), true, out)
                                    }[0] as String).intern(),
                                    true
                                )
                    } ?: data.dtMobilePackageMode.firstOrNull()
                } else sendErrorEvent(data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    // Loads the mobile packages list for a telco, then either publishes the matching bundles or emits an error event.

    private fun callGetMobilePackagesListApi(telcoName: String): Job {
        // The returned Job lets init wait for this load; an Error result or a response flagged
        // unsuccessful emits nothing and leaves the list unchanged.
        return vmScopeLaunch {
            when (val response = repoMobilePayment.getMobilePackagesList(telcoName)) {
                is Result.Success -> {
                    if (response.data.response.isSuccessful()) {
                        // An empty bundle list gives an error event with an empty message.
                        if (response.data.dtMobileBundles.isEmpty()) {
                            _bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(""))
                        } else {
                            // Only bundles whose COMPANY_CODE equals the telco name ignoring case
                            // are kept, so "abc" matches "ABC" but not "abcd".
                            response.data.dtMobileBundles.filter { filter ->
                                filter.COMPANY_CODE.equals(
                                    telcoName,
                                    true
                                )
                            }.also {
                                if (it.isEmpty()) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    // The error text is the built prefix followed directly by the
                                    // telco name.
                                    val prefix = decodeMessage(
                                        -85 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                        1289695336 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toShort(),
                                        (82 - (Process.myPid() shr 22)).toByte(),
                                        -1561382099 - TextUtils.indexOf("", "", 0)
                                    ).intern()
                                    _bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(prefix + telcoName))
                                } else {
                                    // Publishes the filtered list, replacing whatever the list
                                    // held before.
                                    _packagesDetailList.value = it
                                }
                            }
                        }
                    }
                }
                is Result.Error -> Unit
            }
        }
    }

    /**
     * Requires both the bundle model and its consumeNumber to be non-null; otherwise the coroutine
     * fails with a NullPointerException before the loader call finishes.
     */
    private fun checkIfUserCanSchedule(response: MobilePackagesResponse) = viewModelScope.launch {
        showLoader()
        // Only the local number is passed through trimDot, and the saved accounts' consumerNo
        // values are compared as they arrive.
        val consumerNo = _bundlePayment.value!!.consumeNumber!!.trimDot()

        repoMobilePayment.scheduleGetPayToAccount().also {
            when (it) {
                is Result.Error -> {
                    hideLoader()
                    _bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(it.error))
                }

                is Result.Success -> {
                    // The loader is hidden before the response is checked, so an unsuccessful
                    // response or a null list ends quietly with no event.
                    hideLoader()
                    val payToAccounts = it.data
                    if (payToAccounts.response.isSuccessful()) {
                        // A successful response must carry payToAccount, or the !! throws.
                        val list = payToAccounts.payToAccount!!.list
                        // Scheduling is only offered when the consumer number is already a saved pay-to account
                        if (list != null) {
                            // Exact, case-sensitive equality; the first matching account is the
                            // one used.
                            val existCB = list.find { it.consumerNo == consumerNo }
                            canSchedule.value = existCB != null
                            existCB?.let { scheduleBill = it }
                            // Called even when nothing matched, in which case schedulePayment
                            // finds scheduleBill null and returns without emitting.
                            schedulePayment(response)
                        }
                    }
                }
            }
        }
    }

    // The fragment's tabs pick a validity; its rule stands in BundlePackagesDetailsVMValidityClicked.
    // The validity-filter actions and the
    // check that decides whether the user may schedule a payment for the package.
    fun validityClicked(validity: String) {
        // The work runs in viewModelScope, and the tab's validity is handed to
        // BundlePackagesDetailsVMValidityClicked together with this ViewModel.
        viewModelScope.launch {
            BundlePackagesDetailsVMValidityClicked(validity, this@BundlePackagesDetailsVM).emitValidity()
        }
    }

    fun validityFilterClicked(validity: String) {
        // Stores the choice in MobileHelper.TelcoBundles only; neither _selectedPackageValidity
        // nor the list is changed here.
        MobileHelper.TelcoBundles.setSelectedFilter(validity)
    }

    /**
     * Suspends until collectors take the event, and it throws if the bundle model is null.
     */
    suspend fun filterPackagesClicked() {
        _bundlePackagesDetailsEvent.emit(
            BundlePackagesDetailsEvent.NavigateToFilterPackages(
                _bundlePayment.value!!
            )
        )
    }

    private fun subscribeBtnClicked(response: MobilePackagesResponse) {
        vmScopeLaunch {
            // A null bundle model fails this coroutine before any event is sent.
            val data = _bundlePayment.value!!

            // Schedule mode sends the tap through the pay-to account check; otherwise the user
            // goes straight to payee selection.
            if (data.isFromSchedulePayment) checkIfUserCanSchedule(response) else {
                // The new model keeps only the telco, clears nick and consumer number, and carries
                // the payment mode, which is still null if that load has not succeeded.
                _bundlePackagesDetailsEvent.emit(
                    BundlePackagesDetailsEvent.NavigateToDisplayBundlePayees(
                        BundlesGenericModel(
                            nick = "",
                            consumeNumber = "",
                            selectedTelco = _bundlePayment.value?.selectedTelco,
                            isFromSchedulePayment = false,
                            paymentModel = dataSetPaymentMode,
                            packagesModel = response
                        )
                    )
                )
            }
        }
    }

    // No piece holds it: a package picked while scheduling goes to the schedule screen with the
    // saved pay-to account that checkIfUserCanSchedule found, as the fragment's handler reads it.
    private suspend fun schedulePayment(response: MobilePackagesResponse) {
        // With no matched account there is nothing to schedule against, so no event is sent.
        val bill = scheduleBill ?: return
        _bundlePackagesDetailsEvent.emit(
            BundlePackagesDetailsEvent.NavigateToScheduleNewPayments(bill, response.LOAD, response.NAME)
        )
    }

    /**
     * Closed set of one-off UI actions sent through bundlePackagesDetailsEvent; each navigation
     * case carries the data the next screen needs.
     */
    sealed class BundlePackagesDetailsEvent {
        data class ShowErrorMessage(val errorMessage: String) : BundlePackagesDetailsEvent()
        data class NavigateToDisplayBundlePayees(val paymentMode: BundlesGenericModel) : BundlePackagesDetailsEvent()
        data class NavigateToFilterPackages(val paymentMode: BundlesGenericModel) : BundlePackagesDetailsEvent()
        data class ValidityPreferenceChanged(val selectedValidityPref: String) : BundlePackagesDetailsEvent()
        data class NavigateToScheduleNewPayments(
            val scheduleBill: SGPayToAccount.Table,
            val outsideAmount: String?,
            val telcoBundleName: String?
        ) : BundlePackagesDetailsEvent()
    }

    // No piece holds the decoder of the saved-state key (its table is absent, like every other
    // hidden table here). It throws the way the obfuscator runtime's stand-ins do; it decodes nothing.
    @Suppress("UNUSED_PARAMETER")
    private fun decodeString(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
        throw IllegalStateException("protected member table is not part of this build")
    }
}

/**
 * Source characters for the top-level decodeString; every entry is mapped through a reflected
 * routine before the requested slice is cut.
 */
private val charTable: CharArray? = charArrayOf()

/**
 * Byte steps that decodeName adds to its running value, read from index source onwards.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Masked with 7 to give the key for one of decodeString's method-name lookups.
 */
private const val NAME_SEED = 65

// Rebuilds an encoded string from the character table; each character transform is a
// reflectively looked up method, and the result is stored in out[0].
private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
    // The holder's index drives the flag loop, and the reflected step routine receives the same
    // holder twice.
    val holder = IntHolder2()
    // params must hold four ints, namely offset, length, shift and rotation, and a shorter array
    // throws ArrayIndexOutOfBoundsException here.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = charTable
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val c = table[i]
            val mappedChar = try {
                val args = arrayOf<Any?>(c.code)
                // Each table character passes through the routine cached under id 848394456; it is
                // resolved only when the cache has none.
                var method: Any? = MethodLookup.getCachedMethod(848394456)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val nameKey: Byte = 2
                    val nameOffset = (nameKey - 2).toByte()
                    method = MethodLookup.loadMethod(
                        78 - Color.argb(0, 0, 0, 0),
                        6 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                        (10757 - uptimeMillis.sign).toChar(),
                        -1929568954,
                        false,
                        decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mapped[i] = mappedChar
        }
        table = mapped
    }
    // offset plus length must fit inside the table, or System.arraycopy throws
    // IndexOutOfBoundsException.
    var chars = CharArray(length)
    System.arraycopy(table, offset, chars, 0, length)
    if (flags != null) {
        val decoded = CharArray(length)
        holder.index = 0
        var previous = '\u0000'
        // The loop never increments holder.index itself and relies on the reflected step call
        // below to move it on.
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            // A flag of 1 sends the character to one two-argument routine and any other value to
            // the other; both routines also get the previous decoded character.
            if (flags[holder.index] == 1.toByte()) {
                val decodedChar = try {
                    val args = arrayOf<Any?>(current.code, previous.code)
                    var method: Any? = MethodLookup.getCachedMethod(-712647920)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameKey: Byte = 0
                        val nameOffset = nameKey
                        method = MethodLookup.loadMethod(
                            484 - packedPosition.sign,
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (33512 - Color.argb(0, 0, 0, 0)).toChar(),
                            1810480782,
                            false,
                            decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            } else {
                val decodedChar = try {
                    val args = arrayOf<Any?>(current.code, previous.code)
                    var method: Any? = MethodLookup.getCachedMethod(2099920266)
                    if (method == null) {
                        val pointLength = PointF.length(0f, 0f)
                        method = MethodLookup.loadMethod(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 72,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            ((if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 18001).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            }
            // Chaining uses the decoded character, not the raw one, so each output character
            // depends on all the ones before it.
            previous = decoded[holder.index]
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method: Any? = MethodLookup.getCachedMethod(541561906)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                    val nameKey = (NAME_SEED and 7).toByte()
                    val nameOffset = (nameKey - 1).toByte()
                    method = MethodLookup.loadMethod(
                        (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 460,
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (54379 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -1641287252,
                        false,
                        decodeName(nameKey, nameOffset.toInt(), nameOffset.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    // Left rotation by rotation places: for length 5 and rotation 2, "abcde" becomes "cdeab".
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reversal runs after rotation, so with both applied "abcde" ends up as "baedc".
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Each character code is lowered by shift; with shift 1, "b" becomes "a".
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = chars[holder.index] - shift
            holder.index++
        }
    }
    // The result goes into slot 0 of the caller's array, which is how both call sites read it.
    out[0] = String(chars)
}

// Builds a method name from the encoded name bytes.
private fun decodeName(key: Byte, offset: Int, start: Int): String {
    // Every call here passes offset 0, so the array has one byte and the loop returns after
    // writing it, without touching nameBytes.
    val scaledOffset = offset * 4
    val bytes = nameBytes
    var source = 4 - start * 2
    // The first byte depends on the key alone, and each later one subtracts the next name byte.
    var value = key * 2 + 102
    val result = ByteArray(1 - scaledOffset)
    val last = 0 - scaledOffset
    var index: Int
    // Without a table the start value is taken from source and last, and any longer name would
    // then fail at bytes!!.
    if (bytes == null) {
        index = 0
        value = source + -last
        source++
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // This String constructor sets the high byte of every char to its second argument, so
            // 0 maps each byte to the char with the same code from 0 to 255.
            return java.lang.String(result, 0).toString()
        }
        index++
        value += -bytes!![source]
        source++
    }
}

/*
 * Drives a screen where a user picks a bank and adds a payee. It loads a bank list from a cached
 * JSON string or the repository, and fetches the account title for the chosen bank and for the
 * account number taken from saved state. It then adds the payee and either shows a success message
 * or looks up the new payee and emits a navigation event. Results reach the UI through the banks
 * StateFlow, a selected-position StateFlow that the UI writes, and a one-shot Events channel, with
 * loader and error handling inherited from BaseViewModel. Calls must run in the order
 * onContinueClicked, then saveAndPay or payOnce, then optionally payNow, because each step fills
 * lateinit state that the next one reads. Several keys and arguments are rebuilt at run time by
 * private top-level functions that combine tables, XOR masks and helper methods loaded by
 * reflection through MethodRegistry.
 */
package com.veldarex.payanyone.presentation.select_bank

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.MethodRegistry
import decoder.PairState
import decoder.RotationState
import decoder.StreamState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.asSharedFlow
import java.lang.reflect.Method

/**
 * Takes the account number from navigation arguments and talks only to PayAnyoneRepo. Each network
 * step is started through vmScopeLaunch, and the UI learns of results only through the exposed
 * flows and events.
 */
class SelectBankViewModel(
    savedStateHandle: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    /**
     * Read once at construction from SavedStateHandle under a key rebuilt by decodeRotated. The !!
     * makes construction throw NullPointerException if the argument is missing, so the screen must
     * be opened with it set.
     */
    private val accountNumber = savedStateHandle.get<String>(
        decodeRotated(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 273,
            charArrayOf(),
            13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 10,
            true
        ).intern()
    )!!
    fun getAccountNumber() = accountNumber

    /**
     * Backing list that getIBFTBanks fills; it starts empty so the UI can render before any data
     * arrives.
     */
    private val _banks = MutableStateFlow(emptyList<IBFTBank.Table1>())

    /**
     * onStart runs getIBFTBanks each time a new subscription starts the upstream.
     * WhileSubscribed(1000) keeps the upstream running for one second after the last collector
     * leaves, so a longer gap starts it again, and that repeat call then hits the cached JSON.
     * getAccountTitle reads value directly, and the StateFlow keeps its last list even with no
     * collector.
     */
    private val banks = _banks.asSharedFlow().onStart { getIBFTBanks() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(1000),
        emptyList()
    )

    fun getBanks() = banks
    /**
     * Channel() with no arguments has no buffer, so send suspends until the UI collects.
     * receiveAsFlow hands each event to one collector only, so these events are one-shot and not
     * replayed.
     */
    private val _events = Channel<Events>()
    private val events = _events.receiveAsFlow()
    fun getEvents() = events

    /**
     * -1 means nothing is selected. The UI writes the index, and getAccountTitle indexes
     * banks.value with it, so a valid index must be set before onContinueClicked or the lookup
     * throws.
     */
    private val selectedItemPosition = MutableStateFlow(-1)
    fun getSelectedItemPosition() = selectedItemPosition

    /**
     * Set only by a successful getAccountTitle and read by addIBFTPKRAccount. saveAndPay and
     * payOnce therefore throw UninitializedPropertyAccessException if they are called before a
     * title has been fetched.
     */
    private lateinit var addPayeeModel: AddPayeeModel

    /**
     * First step of the workflow: asks the backend for the account title. The dialog event that
     * follows lets the user choose between saveAndPay and payOnce.
     */
    fun onContinueClicked() {
        getAccountTitle()
    }

    /**
     * saveAndPay and payOnce both send the same add request. The flag decides whether the new
     * payee is then looked up for immediate payment or only a success message is shown.
     */
    fun saveAndPay() {
        addIBFTPKRAccount(isPayOnce = false)
    }

    fun payOnce() {
        addIBFTPKRAccount(isPayOnce = true)
    }

    /**
     * Holds the id that the add request returns. getPayees matches payees against it, so a
     * successful addIBFTPKRAccount must run before payNow.
     */
    private lateinit var addedPayeeAccountId: String

    /**
     * methods for getting data and completing workflow
     * */


    fun payNow() {
        // getPayees does not show the loader itself, so this entry point shows it. On the payOnce
        // path, the loader from addIBFTPKRAccount is still showing at that point.
        showLoader()
        getPayees()
    }

    private fun getIBFTBanks() = vmScopeLaunch {
        // A non-blank cached JSON string short-circuits the request: it is parsed back into
        // IBFTBank with Gson and no loader is shown. The nested list may be null at either level,
        // and either case yields an empty list.
        if (CachedResponse.OTHER_BANKS.isNotBlank()) {
            _banks.value =
                Gson().fromJson(CachedResponse.OTHER_BANKS, IBFTBank::class.java).dtIBFTBankList?.dtIBFTBankList
                    ?: emptyList()
            return@vmScopeLaunch
        }
        showLoader()
        when (val r = payAnyoneRepo.getIBFTBanks()) {
            is Result.Success -> {
                hideLoader()
                // Only a response whose status is successful is cached, stored whole as JSON, so
                // later calls, including restarts triggered by onStart, read it instead of calling
                // the repository. A failed status sends the server message as an error instead.
                if (r.data.response.isSuccessful) {
                    CachedResponse.OTHER_BANKS = Gson().toJson(r.data)
                    _banks.value = r.data.dtIBFTBankList?.dtIBFTBankList ?: emptyList()
                } else sendErrorEvent(r.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(r.error)
        }
    }

    /**
     * The bank name, IMD and format sent with the request come from the currently selected list
     * entry, and null fields are sent as empty strings. The first argument is rebuilt by
     * decodeStream.
     */
    private fun getAccountTitle() = vmScopeLaunch {
        showLoader()

        when (val r = payAnyoneRepo.getFTTitleOL(
            decodeStream(
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 105,
                (ViewConfiguration.getDoubleTapTimeout() shr 16) - 143395724,
                View.resolveSizeAndState(0, 0, 0).toShort(),
                Drawable.resolveOpacity(0, 0).toByte(),
                943732052 - (ViewConfiguration.getTapTimeout() shr 16)
            ).intern(),
            banks.value[selectedItemPosition.value].bankName.orEmpty(),
            banks.value[selectedItemPosition.value].bankIMD.orEmpty(),
            "",
            getAccountNumber(),
            banks.value[selectedItemPosition.value].format.orEmpty()

        )) {
            is Result.Success -> {
                if (r.data.response.isSuccessful) {
                    // Bundles the selected bank, the full title response, its searchBy value and
                    // the account number. addIBFTPKRAccount later reads only
                    // accountTitleFetchResponse from it.
                    addPayeeModel = AddPayeeModel(
                        banks.value[selectedItemPosition.value],
                        r.data,
                        r.data.searchBy.orEmpty(),
                        getAccountNumber()
                    )

                    // This send comes before hideLoader. Because the channel has no buffer, the
                    // loader stays up until the UI has taken the event.
                    _events.send(
                        Events.ShowChoosePaymentOptionDialog(
                            r.data.lblAccountTitle.orEmpty(),
                            r.data.lblAccountNumber.orEmpty(),
                            r.data.lblBank.orEmpty()
                        )
                    )

                    hideLoader()
                } else sendErrorEvent(r.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(r.error)
        }
    }

    /**
     * Adds the payee using fields from the earlier title response, sending absent values as empty
     * strings. The bic field fills two argument positions, and two other arguments are built by
     * decodePairs.
     */
    private fun addIBFTPKRAccount(isPayOnce: Boolean) = vmScopeLaunch {
        showLoader()
        // Cleared before the request is made, so the cached value is empty whether or not the add
        // succeeds.
        CachedResponse.PAY_TO_ANYONE = ""

        val accountTitleFetchResponse = addPayeeModel.accountTitleFetchResponse
        when (val r = payAnyoneRepo.btnAddFTOtpOL(
            "",
            decodePairs(
                charArrayOf(),
                4 - Drawable.resolveOpacity(0, 0),
                (Process.myTid() shr 22).toByte()
            ).intern(),
            accountTitleFetchResponse.lblAccountNumber.orEmpty(),
            accountTitleFetchResponse.lblAccountTitle.orEmpty(),
            DefaultAccount.baseCCYPayee,
            decodePairs(
                charArrayOf('\u35cb', '\u35cb', '\u35cb', '\u35cb', '\u35cb', '\u35cb'),
                6 - TextUtils.getCapsMode("", 0, 0),
                (32 - TextUtils.indexOf("", "", 0, 0)).toByte()
            ).intern(),
            accountTitleFetchResponse.lblBank.orEmpty(),
            accountTitleFetchResponse.bankImd.orEmpty(),
            "",
            "",
            accountTitleFetchResponse.bic.orEmpty(),
            accountTitleFetchResponse.isDefault.orEmpty(),
            accountTitleFetchResponse.searchBy.orEmpty(),
            accountTitleFetchResponse.bic.orEmpty()
        )) {
            is Result.Success -> {
                if (r.data.response.isSuccessful) {
                    // The returned registration value, with null turned into an empty string,
                    // becomes the id that getPayees matches.
                    addedPayeeAccountId = r.data.strRetRegValue.orEmpty()
                    if (isPayOnce) {
                        // Pay-once path: the id is also stored in preferences under a key rebuilt
                        // by decodePairs. The loader is left showing, because getPayees hides it.
                        vmPreference.putAny(
                            decodePairs(
                                charArrayOf(),
                                16 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31).toByte()
                            ).intern(),
                            r.data.strRetRegValue.orEmpty()
                        )
                        getPayees()
                    } else {
                        // Save-only path ends here with a success message whose text is rebuilt by
                        // decodePairs. The payee can still be paid later through payNow.
                        hideLoader()
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowSuccessMessage(
                                decodePairs(
                                    charArrayOf(),
                                    39 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (11 - TextUtils.indexOf("", "")).toByte()
                                ).intern()
                            )
                        )
                    }

                } else sendErrorEvent(r.data.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(r.error)
        }
    }

    /**
     * Fetches the payee list and picks the first entry whose userAccountId, after trimDot, equals
     * addedPayeeAccountId. Later matches are ignored, and a null id becomes an empty string before
     * the comparison.
     */
    private fun getPayees() = vmScopeLaunch {
        when (val r = payAnyoneRepo.getPayeeDetails()) {
            is Result.Success -> {
                if (r.data.response.isSuccessful) {
                    val payee = r.data.outDTDataset
                        ?.gnbPayAnyOneList
                        ?.firstOrNull { it.userAccountId.orEmpty().trimDot() == addedPayeeAccountId }
                    // When no payee matches, the server message is sent as an error even though
                    // the request itself succeeded.
                    if (payee != null) {
                        _events.send(Events.NavigateToPayScreen(payee))
                    } else sendErrorEvent(r.data.strReturnMessage)

                } else sendErrorEvent(r.data.strReturnMessage)
                // Runs after both the found and not-found outcomes of a successful call. The
                // navigation send finishes first, because it waits for a collector.
                hideLoader()
            }
            is Result.Error -> sendErrorEvent(r.error)
        }
    }

    /**
     * One-shot UI events. NavigateToPayScreen is a data class with value equality, while the
     * dialog event is a plain class compared by identity.
     */
    sealed class Events {
        data class NavigateToPayScreen(val payee: GetPayeeDetails.GnbPayAnyOne) : Events()
        class ShowChoosePaymentOptionDialog(
            val payeeName: String,
            val accountNumber: String,
            val bankName: String
        ) : Events()
    }
}

/**
 * Byte table read by decodeMethodName from index start + 5 onward; its entry at index 3 sets every
 * name start used in decodeRotated.
 */
private val methodNameTable = byteArrayOf()
/**
 * Passed as the second argument, alongside each character's code, to the per-character helper in
 * decodeRotated.
 */
private const val ROTATION_KEY = -1215772541

/**
 * Read by decodeTitleMethodName from index offset * 4 + 4 onward, with each byte subtracted from
 * the running value.
 */
private val titleNameTable = byteArrayOf()
/**
 * Minus 5, it gives the name start that decodeStream passes to decodeTitleMethodName.
 */
private const val TITLE_NAME_SEED = 6
/**
 * Offset, count and step keys for decodeStream. The offset and count keys are XORed with
 * TITLE_CIPHER and added to positions and counts, and the count and step keys are also handed to
 * reflectively invoked helpers.
 */
private const val TITLE_OFFSET_KEY = -1482594680
private const val TITLE_COUNT_KEY = -1355977381
private const val TITLE_STEP_KEY = 1754441670
/**
 * XOR mask used throughout decodeStream. Only the low 8 or 16 bits matter, because each result is
 * narrowed to Byte or Short.
 */
private const val TITLE_CIPHER = 0x2b0eaabdaf2d6d33L
/**
 * decodeStream reads this short table only when titleByteTable is null; otherwise it uses the byte
 * table.
 */
private val titleShortTable: ShortArray? = null
private val titleByteTable: ByteArray? = byteArrayOf()

/**
 * Read by decodePairMethodName from index offset + 5 onward, with each byte subtracted from the
 * running value.
 */
private val pairNameTable = byteArrayOf()
/**
 * Square character table for decodePairs. Each entry first passes through a helper, and pair
 * characters are then looked up at row * width + column.
 */
private val pairTable: CharArray? = charArrayOf()
/**
 * Its code goes through the same per-character helper as the table, and the code of the result is
 * the row width used in decodePairs.
 */
private const val PAIR_WIDTH_KEY = '\u0cf0'

// Builds a string from offset characters, transformed and rotated through reflectively loaded helpers.
private fun decodeRotated(offset: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean): String {
    // state is shared with the reflectively invoked helpers, which receive it as an argument. The
    // loop body never increments state.index, so the second helper is relied on to advance it;
    // otherwise the loop would not end.
    val state = RotationState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = source[state.index]
        // Each output character starts as the source character plus offset, so source must hold at
        // least length characters.
        chars[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val c = chars[position]
        // Per-character transform. The Method is taken from MethodRegistry by id, or loaded under
        // a name built by decodeMethodName with two int parameters. It is invoked with a null
        // receiver, so it must be static; it receives the character code and ROTATION_KEY and
        // returns a Char.
        val transformed = try {
            var method = MethodRegistry.cached(590080652)
            if (method == null) {
                val first = 447 - TextUtils.indexOf("", '0', 0, 0)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val second = 6 - packedPositionForGroup.compareTo(0L)
                val third = (59491 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                val nameStart = (methodNameTable[3] + 1).toByte()
                val nameLength = (nameStart + 1).toByte()
                method = MethodRegistry.load(
                    first, second, third, -1656254702, false,
                    decodeMethodName(nameStart.toInt(), nameLength.toInt(), (nameLength + 1).toByte().toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, c.code, ROTATION_KEY) as Char
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the invoked method in InvocationTargetException.
            // Rethrowing the cause surfaces the helper's own exception, falling back to the caught
            // one when there is no cause; every reflective call below follows the same pattern.
            throw e.cause ?: e
        }
        chars[position] = transformed
        // This second helper takes state twice as Object parameters and is the only code in the
        // loop that can move state.index forward.
        try {
            var method = MethodRegistry.cached(-490233314)
            if (method == null) {
                val first = 508 - (Process.myPid() shr 22)
                val second = TextUtils.indexOf("", '0', 0, 0) + 4
                val third = (22441 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                val nameStart = (methodNameTable[3] + 1).toByte()
                val nameLength = (nameStart + 1).toByte()
                method = MethodRegistry.load(
                    first, second, third, 1554761600, false,
                    decodeMethodName(nameStart.toInt(), nameLength.toInt(), nameLength.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Left rotation by shift: with length 5, shift 2 and chars abcde, the copy's first two
    // characters move to the end and the rest to the front, giving cdeab. shift must not exceed
    // length, or arraycopy gets a negative length and throws; a zero or negative shift skips this
    // step.
    if (shift > 0) {
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
    }
    // Reverses the rotated characters, so cdeab becomes baedc. Here too the index advances only
    // through the helper that is invoked with state.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = chars[length - state.index - 1]
            try {
                var method = MethodRegistry.cached(-490233314)
                if (method == null) {
                    val first = ImageFormat.getBitsPerPixel(0) + 509
                    val maxVolume = AudioTrack.getMaxVolume()
                    val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                    val third = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 22440).toChar()
                    val nameStart = (methodNameTable[3] + 1).toByte()
                    val nameLength = (nameStart + 1).toByte()
                    method = MethodRegistry.load(
                        first, second, third, 1554761600, false,
                        decodeMethodName(nameStart.toInt(), nameLength.toInt(), nameLength.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = reversed
    }
    return String(chars)
}

// Builds the name of a reflectively loaded helper from the running sum of table bytes.
private fun decodeMethodName(start: Int, count: Int, seed: Short): String {
    // The first table byte is read at start + 5, because offset is incremented before the first
    // read.
    var offset = start + 4
    // Output length is 1 - count * 4, so count must be zero or negative. For count -1 the array
    // holds 5 bytes, and index runs from 0 to 4 before the function returns at last.
    val last = 0 - count * 4
    // The first byte is seed + 98. Each later byte is the previous value plus the next table byte,
    // narrowed to a byte when stored.
    var value = seed + 98
    val out = ByteArray(1 - count * 4)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        offset++
        if (index == last) return String(out, Charsets.ISO_8859_1)
        index++
        value += methodNameTable[offset]
    }
}

// Builds a string character by character from the short or byte table, each step relative to the previous one.
private fun decodeStream(lengthSeed: Int, start: Int, addend: Short, mask: Byte, streamSeed: Int): String {
    // state carries position, value, previous and count between this function and the reflective
    // helpers. The first character reaches the output through state.value, which a helper sets.
    val state = StreamState()
    val builder = StringBuilder()
    // count comes from a helper given lengthSeed and TITLE_COUNT_KEY. A result of -1 means the
    // count is read from the tables instead.
    var count = try {
        var method = MethodRegistry.cached(-1536757839)
        if (method == null) {
            val first = Process.getGidForName("") + 185
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val third = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val nameStart = (TITLE_NAME_SEED - 5).toByte()
            val nameLength = (nameStart - 1).toByte()
            method = MethodRegistry.load(
                first, second, third, 436898351, false,
                decodeTitleMethodName(nameStart.toShort(), nameLength.toShort(), nameLength.toInt()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, lengthSeed, TITLE_COUNT_KEY) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // fromTable also moves the starting read position one step further later on.
    val fromTable = count == -1
    if (fromTable) {
        // Each byte of the table is passed through a helper that takes one int. The decoded copy
        // only decides which branch runs, because the count is then read from titleByteTable
        // itself.
        var table: ByteArray? = titleByteTable
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (index in table.indices) {
                decoded[index] = try {
                    var method = MethodRegistry.cached(1027704143)
                    if (method == null) {
                        val first = View.MeasureSpec.getSize(0) + 344
                        val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                        val third = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()
                        method = MethodRegistry.load(
                            first, second, third, -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, table[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        if (table != null) {
            // A helper given start and TITLE_OFFSET_KEY picks the byte-table index. The entry and
            // the count key, each XORed with TITLE_CIPHER, are added and narrowed to a signed
            // byte, so the count falls between -128 and 127.
            val tableIndex = try {
                var method = MethodRegistry.cached(-1536757839)
                if (method == null) {
                    val first = View.resolveSize(0, 0) + 184
                    val second = (Process.myPid() shr 22) + 6
                    val third = (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
                    val nameStart = (TITLE_NAME_SEED - 5).toByte()
                    val nameLength = (nameStart - 1).toByte()
                    method = MethodRegistry.load(
                        first, second, third, 436898351, false,
                        decodeTitleMethodName(nameStart.toShort(), nameLength.toShort(), nameLength.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, start, TITLE_OFFSET_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            count = ((titleByteTable!![tableIndex].toLong() xor TITLE_CIPHER).toInt().toByte() +
                    (TITLE_COUNT_KEY.toLong() xor TITLE_CIPHER).toInt()).toByte().toInt()
        } else {
            // Short-table variant: the entry sits at start plus the XORed offset key, and the sum
            // is narrowed to a signed short.
            count = ((titleShortTable!![start + (TITLE_OFFSET_KEY.toLong() xor TITLE_CIPHER).toInt()].toLong()
                    xor TITLE_CIPHER).toInt().toShort() +
                    (TITLE_COUNT_KEY.toLong() xor TITLE_CIPHER).toInt()).toShort().toInt()
        }
    }
    // A count of zero or less returns an empty string.
    if (count > 0) {
        // Reading starts at start + count - 2 plus the XORed offset key, one step further when the
        // count came from a table. It then moves downward, because each later character reads
        // position and then decrements it.
        val position = start + count - 2 + (TITLE_OFFSET_KEY.toLong() xor TITLE_CIPHER).toInt()
        state.position = position + if (fromTable) 1 else 0
        // A helper with four parameters receives state, streamSeed, TITLE_STEP_KEY and the
        // builder, and returns the builder. state.value is then appended as the first character.
        val result = try {
            var method = MethodRegistry.cached(1851659315)
            if (method == null) {
                val first = KeyEvent.getDeadChar(0, 0) + 142
                val second = View.combineMeasuredStates(0, 0) + 6
                val third = (KeyEvent.getModifierMetaStateMask().toByte() + 28756).toChar()
                val nameStart: Byte = 0
                val nameLength = nameStart
                method = MethodRegistry.load(
                    first, second, third, -802000467, false,
                    decodeTitleMethodName(nameStart.toShort(), nameLength.toShort(), nameLength.toInt()),
                    arrayOf<Class<*>>(
                        Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, state, streamSeed, TITLE_STEP_KEY, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(state.value)
        state.previous = state.value
        // This decoded copy is only tested for null. The loop below reads the raw tables and
        // applies TITLE_CIPHER to each entry itself.
        var table: ByteArray? = titleByteTable
        if (table != null) {
            val decoded = ByteArray(table.size)
            for (index in table.indices) {
                decoded[index] = (table[index].toLong() xor TITLE_CIPHER).toInt().toByte()
            }
            table = decoded
        }
        val useBytes = table != null
        // Characters 2 through count follow, each as a delta from the previous one. With previous
        // 'a' (97), entry 3, addend 0 and mask 0, the next is 'd' (100). Narrowing to Short or
        // Byte happens before the XOR with mask, so a delta can be negative.
        state.count = 1
        while (state.count < count) {
            if (!useBytes) {
                val entry = (titleShortTable!![state.position--].toLong() xor TITLE_CIPHER).toInt().toShort()
                state.value = (state.previous.code + ((entry + addend).toShort().toInt() xor mask.toInt())).toChar()
            } else {
                val entry = (titleByteTable!![state.position--].toLong() xor TITLE_CIPHER).toInt().toByte()
                state.value = (state.previous.code + ((entry + addend).toByte().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.value)
            state.previous = state.value
            state.count++
        }
    }
    return builder.toString()
}

// Builds the name of a reflectively loaded helper from the running difference of table bytes.
private fun decodeTitleMethodName(start: Short, count: Short, offset: Int): String {
    // The first byte is 110 - start * 2. Each later byte subtracts the next titleNameTable entry,
    // starting at offset * 4 + 4.
    var value = 110 - start * 2
    val doubled = count * 2
    var position = offset * 4 + 4
    // Length is 1 - count * 2, so count must be zero or negative. With count 0, a single byte is
    // returned and the table is not read; every call from decodeStream passes a name length of 0.
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) return String(out, Charsets.ISO_8859_1)
        index++
        val b = titleNameTable[position]
        position++
        value += -b
    }
}

// Builds a string by mapping character pairs through a square character table, then masking each character.
private fun decodePairs(source: CharArray, length: Int, shift: Byte): String {
    // state holds index, the pair's characters, and their rows and columns. It is passed to the
    // column helpers, whose row and column fields are read afterwards.
    val state = PairState()
    // Each table character is mapped through a helper that takes one int before it is used. The
    // width comes from the same helper applied to PAIR_WIDTH_KEY.
    var table: CharArray? = pairTable
    if (table != null) {
        val decoded = CharArray(table.size)
        for (index in table.indices) {
            decoded[index] = try {
                var method = MethodRegistry.cached(1367257159)
                if (method == null) {
                    val first = 320 - View.resolveSizeAndState(0, 0, 0)
                    val second = 6 - (ViewConfiguration.getTapTimeout() shr 16)
                    val third = (3213 - View.MeasureSpec.getSize(0)).toChar()
                    val nameStart: Byte = 0
                    val nameLength = (nameStart - 1).toByte()
                    method = MethodRegistry.load(
                        first, second, third, -283978279, false,
                        decodePairMethodName(nameStart.toShort(), nameLength.toInt(), (nameLength + 3).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, table[index].code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = decoded
    }
    val width = try {
        var method = MethodRegistry.cached(1367257159)
        if (method == null) {
            val first = 320 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val second = Color.argb(0, 0, 0, 0) + 6
            val third = (TextUtils.indexOf("", '0', 0) + 3214).toChar()
            val nameStart: Byte = 0
            val nameLength = (nameStart - 1).toByte()
            method = MethodRegistry.load(
                first, second, third, -283978279, false,
                decodePairMethodName(nameStart.toShort(), nameLength.toInt(), (nameLength + 3).toByte()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, PAIR_WIDTH_KEY.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val chars = CharArray(length)
    val pairEnd: Int
    // An odd length leaves the last character unpaired, and it only has shift subtracted. source
    // must hold at least length characters.
    if (length % 2 != 0) {
        pairEnd = length - 1
        chars[pairEnd] = (source[pairEnd].code - shift).toChar()
    } else {
        pairEnd = length
    }
    // Characters are processed two at a time, so pairEnd is even here; lengths 0 and 1 skip
    // pairing entirely.
    if (pairEnd > 1) {
        state.index = 0
        while (state.index < pairEnd) {
            state.first = source[state.index]
            state.second = source[state.index + 1]
            // Two equal characters are not looked up in the table; each just has shift subtracted.
            if (state.first == state.second) {
                chars[state.index] = (state.first.code - shift).toChar()
                chars[state.index + 1] = (state.second.code - shift).toChar()
            } else {
                val w = width.code
                // A helper given state and width returns the first column. state.secondColumn,
                // firstRow and secondRow are read after this call, so the helper is relied on to
                // set them.
                val firstColumn = try {
                    var method = MethodRegistry.cached(-171403031)
                    if (method == null) {
                        val first = MotionEvent.axisFromString("") + 113
                        val second = View.resolveSize(0, 0) + 6
                        val third = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        val nameStart: Byte = 0
                        val nameLength = (nameStart - 1).toByte()
                        method = MethodRegistry.load(
                            first, second, third, 1269103991, false,
                            decodePairMethodName(nameStart.toShort(), nameLength.toInt(), (nameLength + 1).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null, state, state, w, state, state, w, state, state, w, state, state, w, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same column: a second helper returns the first table index, and the second index
                // is secondRow * width + secondColumn as they stand in state.
                if (firstColumn == state.secondColumn) {
                    val firstIndex = try {
                        var method = MethodRegistry.cached(-269196218)
                        if (method == null) {
                            val first = TextUtils.getOffsetAfter("", 0) + 302
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val third = ((ViewConfiguration.getTouchSlop() shr 8) + 17106).toChar()
                            val nameStart: Byte = 0
                            val nameLength = (nameStart - 1).toByte()
                            method = MethodRegistry.load(
                                first, second, third, 1368916440, false,
                                decodePairMethodName(nameStart.toShort(), nameLength.toInt(), (nameLength + 4).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, state, w, w, state, state, w, w, state, w, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * w + state.secondColumn
                    chars[state.index] = table!![firstIndex]
                    chars[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    state.firstColumn = (state.firstColumn + w - 1) % w
                    state.secondColumn = (state.secondColumn + w - 1) % w
                    val firstIndex = state.firstRow * w + state.firstColumn
                    val secondIndex = state.secondRow * w + state.secondColumn
                    chars[state.index] = table!![firstIndex]
                    chars[state.index + 1] = table[secondIndex]
                } else {
                    val firstIndex = state.firstRow * w + state.secondColumn
                    val secondIndex = state.secondRow * w + state.firstColumn
                    chars[state.index] = table!![firstIndex]
                    chars[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // Every character, including the unpaired one and those from equal pairs, is XORed with 0x359a
    // at the end.
    for (index in 0 until length) {
        chars[index] = (chars[index].code xor 0x359a).toChar()
    }
    return String(chars)
}

// Builds the name of a reflectively loaded helper from the running difference of table bytes.
private fun decodePairMethodName(start: Short, offset: Int, seed: Byte): String {
    // The first byte is seed + 117, and the length is 1 - start * 3, so start must be zero or
    // negative. Each later byte subtracts pairNameTable[position], with the first read at offset +
    // 5 because position is incremented before reading. Every call in decodePairs passes start 0,
    // which returns one byte without reading the table.
    var value = seed + 117
    val count = 1 - start * 3
    var position = offset + 4
    val out = ByteArray(count)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (++index == count) return String(out, Charsets.ISO_8859_1)
        position++
        value += -pairNameTable[position]
    }
}

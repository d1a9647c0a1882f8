/*
 * Drives the screen that lists saved one-bill payees: the payee list loads when its StateFlow is
 * first collected, is sorted, published and written to the local search file, and user actions
 * become one-shot events sent through a channel. Clicking an item runs a bill inquiry and picks
 * either the pay screen or the pay-online screen. Deleting a payee reports either an error or a
 * success message. The companion object and the top-level functions rebuild string constants and
 * method names at runtime. They call helper methods that are resolved by reflection and cached
 * under numeric ids.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import app.reflect.IntArrayUtils
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill.PayOneBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import kotlinx.coroutines.Job
import java.lang.reflect.Method

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow

class AddOneBillViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    // Saved-state keys are decoded at runtime
    private val data = savedStateHandle.get<GetBillData.GnbBillList>(
        arrayOfNulls<Any>(1).also {
            decodeString(4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), it)
        }.let { (it[0] as String).intern() }
    )!!

    private val billData = savedStateHandle.get<GetBillData>(
        arrayOfNulls<Any>(1).also {
            decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9, charArrayOf(), it)
        }.let { (it[0] as String).intern() }
    )!!


    /**
     * Built on first use, which is normally the first list fetch triggered by a collector of
     * addedOneBillList.
     */
    val repoPay: PaymentsRepoImpl by lazy { createRepoPayImpl() }

    private fun createRepoPayImpl() = PaymentsRepoImpl()


    private val _addedOneBillList =
        MutableStateFlow<List<GetOneBillPaymentList.GnbBillListDTO?>?>(null)

    /**
     * onStart runs the fetch each time the upstream collection starts. WhileSubscribed(1000) keeps
     * the upstream alive for one second after the last subscriber leaves, so a quick resubscribe
     * does not fetch again, but a later one does. Collectors see null until the first result
     * arrives.
     */
    val addedOneBillList: StateFlow<List<GetOneBillPaymentList.GnbBillListDTO?>?> =
        _addedOneBillList.asStateFlow().onStart { getOneBillPaymentList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), null)


    /**
     * Public and mutable, and written only by the fetch: true when a successful response has a
     * null or empty list.
     */
    val noDataFound = MutableStateFlow(false)

    /**
     * A default Channel() is rendezvous, so each send suspends until a collector of
     * addOneBillEvents takes the event, and each event reaches only one collector.
     */
    private val addOneBillEventsChannel = Channel<AddOneBillListEvent>()
    val addOneBillEvents =
        addOneBillEventsChannel.receiveAsFlow()


    // Fetches the one-bill payment list for the first payment mode's access key,
    // publishes it sorted and reports errors through the events channel.
    private fun getOneBillPaymentList(): Job = vmScopeLaunch {
        showLoader()
        repoPay.apply {
            // Throws if outDTDataset is null or oneBillPaymentMode is empty; only the first
            // payment mode's key is used.
            val accessKey = billData.outDTDataset!!.oneBillPaymentMode[0].accessKey
            when (val result = get1BillPaymentList(accessKey)) {
                is Result.Success -> {
                    result.data.apply {
                        if (this.response.isSuccessful()) {
                            hideLoader()
                            // On an empty result the previously published list is left in
                            // _addedOneBillList; only noDataFound changes.
                            if (dtOneBillList.isNullOrEmpty()) {
                                noDataFound.emit(true)
                            } else {
                                _addedOneBillList.emit(dtOneBillList!!.sortedBy { it.hashCode() })
                                noDataFound.emit(false)
                                // Runs only for a non-empty list, so the local search data is
                                // never overwritten with an empty one.
                                setLocalSearchOneBillObject(this)
                            }
                        } else {
                            hideLoader()
                            // A null return message becomes an empty error string rather than
                            // skipping the event.
                            addOneBillEventsChannel.send(
                                AddOneBillListEvent.ShowErrorMessage(
                                    strReturnMessage ?: ""
                                )
                            )
                        }
                    }
                }
                is Result.Error -> {
                    // Unlike the other branches, the loader is hidden only after the rendezvous
                    // send is received, so it stays visible until the UI takes the error.
                    addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(result.error))
                    hideLoader()
                }
            }
        }
    }

    /**
     * Starts a new fetch on each call, independently of the onStart trigger, so overlapping
     * fetches are possible.
     */
    fun refreshList(): Job = getOneBillPaymentList()

    fun onAddClick(): Job = vmScopeLaunch {
        // A null message tells the pay-online screen there is no inquiry error to show, unlike the
        // failed-inquiry path in onItemClick.
        addOneBillEventsChannel.send(AddOneBillListEvent.NavigateToPayOnlineScreen(data, billData, null))
    }

    /**
     * Only asks the UI to confirm; the actual removal happens when the UI calls deletePayee.
     */
    fun onDeleteClick(payee: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.ShowConfirmationForDeletePayee(payee))
    }

    fun onEditClick(dto: GetOneBillPaymentList.GnbBillListDTO) = vmScopeLaunch {
        addOneBillEventsChannel.send(AddOneBillListEvent.NavigateToEditOneBillScreen(dto))
    }

    // Stores the one-bill list in the local search object and writes it back to its file as JSON.
    private fun setLocalSearchOneBillObject(data: GetOneBillPaymentList) {
        // Read, modify and write are not synchronised, so concurrent writers to the same file can
        // overwrite each other.
        val localSearchFile = LocalSearchProvider.localSearch.getLocalSearchFile()
        val localSearch = LocalSearchProvider.localSearch.getLocalSearchObject(localSearchFile)
        localSearch.oneBill = data
        localSearchFile.writeText(localSearch.toJson())
    }

    fun onItemClick(item: GetOneBillPaymentList.GnbBillListDTO) = vmScopeLaunch {
        showLoader()
        // The bill type string depends on whether the item is an invoice, so invoice and
        // non-invoice payees use different inquiry parameters.
        val billType = if (item.isInvoice())
            decryptString(75, charArrayOf(), 14, 13, false)
        else
            decryptString(78, charArrayOf(), 12, 9, false)
        when (
            val response = repoPay.get1BillInquiry(
                item.consumerNumber!!,
                billType,
                item.paymentModeId!!.trimDot(),
                decryptString(83, charArrayOf('\ufffe', '\u0002'), 2, 2, true)
            )
        ) {
            is Result.Success -> {
                val data = response.data
                // A successful transport result can still carry a failed business response, which
                // is handled in the else branch.
                if (data.response.isSuccessful()) {
                    hideLoader()
                    // first() throws if the dataset is empty, and `!!` throws if it is null; only
                    // the first inquiry record goes to the pay screen.
                    addOneBillEventsChannel.send(
                        AddOneBillListEvent.NavigateToPayOneBillScreen(
                            PayOneBillModel(
                                this@AddOneBillViewModel.data, item,
                                data.dataset!!.first()
                            )
                        )
                    )
                } else {
                    // A failed inquiry does not show an error here; it navigates to the pay-online
                    // screen and passes the server message along.
                    hideLoader()
                    addOneBillEventsChannel.send(
                        AddOneBillListEvent.NavigateToPayOnlineScreen(
                            this@AddOneBillViewModel.data,
                            billData,
                            data.strReturnMessage ?: ""
                        )
                    )
                }
            }

            is Result.Error -> {
                hideLoader()
                // Transport errors go through the base class channel, not addOneBillEventsChannel,
                // so a different collector handles them.
                baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Requires ttId, consumerNumber and nick to be non-null; otherwise `!!` throws inside the
     * coroutine before any request is made.
     */
    fun deletePayee(billListDTO: GetOneBillPaymentList.GnbBillListDTO): Job = vmScopeLaunch {
        showLoader()
        when (val response =
            repoPay.deleteBills(
                billListDTO.ttId!!.trimDot(),
                billListDTO.consumerNumber!!,
                billListDTO.nick!!
            )) {
            is Result.Error -> {
                hideLoader()
                addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(response.error))
            }
            is Result.Success -> {
                // The cast throws ClassCastException if the repository returns any other success
                // type.
                val model = response.data as GenericModel
                // A response equal to this encoded code is treated like a successful deletion.
                if (model.response.isSuccessful().not() &&
                    model.response != decodeString(
                        4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        intArrayOf(-2138142204, -71418910)
                    ).intern()
                ) {
                    hideLoader()
                    addOneBillEventsChannel.send(AddOneBillListEvent.ShowErrorMessage(model.strReturnMessage!!))
                } else {
                    hideLoader()
                    // The sign of the timeout is mapped to -1, 0 or 1 and added to 25, so the
                    // decoded message length is 24, 25 or 26; for example, a positive timeout
                    // gives 26 characters.
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val message = decodeString(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 25,
                        intArrayOf()
                    ).intern()
                    addOneBillEventsChannel.send(AddOneBillListEvent.PayeeDeletedSuccessful(message))
                }
            }
        }
    }

    /**
     * Every navigation and message from this ViewModel is one of these events, so a collector can
     * handle them with an exhaustive when.
     */
    sealed class AddOneBillListEvent() {
        class ShowConfirmationForDeletePayee(
            val payee: GetOneBillPaymentList.GnbBillListDTO
        ) : AddOneBillListEvent()

        // Opens the edit screen for the given bill.
        data class NavigateToEditOneBillScreen(
            val bill: GetOneBillPaymentList.GnbBillListDTO,
        ) : AddOneBillListEvent()

        class NavigateToPayOneBillScreen(val payOneBillModel: PayOneBillModel) : AddOneBillListEvent()
        /**
         * msg is null when the user starts adding a payee and holds the server message when an
         * inquiry failed.
         */
        data class NavigateToPayOnlineScreen(
            val bill: GetBillData.GnbBillList,
            val billData: GetBillData,
            val msg: String?
        ) : AddOneBillListEvent()
        data class ShowErrorMessage(val msg: String) : AddOneBillListEvent()
        data class PayeeDeletedSuccessful(val msg: String) : AddOneBillListEvent()
    }

    companion object {
        const val TSC = "TSC"
        const val GAS = "GAS"
        const val SMP = "Single Month Payment"
        const val LMP = "Late Month Payment"
        const val AMP = "Advance Month Payment"
        const val ONE_BILL_PAY = "One Bill Pay"
        const val EODB = "E ODB"

        const val ZERO = 0

        /**
         * Step table for buildName: each byte is added to the running value to produce the next
         * name character.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source of the round keys: decodeString passes each entry through a reflectively resolved
         * int-to-int method before use.
         */
        private val keyData = intArrayOf()

        // Builds a method name from nameBytes for the reflective lookups in decodeString.
        private fun buildName(first: Byte, second: Byte, third: Byte): String {
            // The first character is 101 - third; each later one adds the next nameBytes entry,
            // starting at index 4 - 2*second. The result has first*3 + 1 bytes, so first = 0 gives
            // one byte and reads no table entry.
            var index = 4 - second * 2
            var value = 101 - third
            val length = first * 3 + 1
            val source = nameBytes
            val result = ByteArray(length)
            var position = 0
            // The return check comes before the table read, so only length - 1 entries are
            // consumed.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source[index]
                index++
                value += step
                position = next
            }
        }

        // Decodes a string stored as encoded ints; the round steps are looked up by reflection.
        private fun decodeString(outputLength: Int, data: IntArray): String {
            // Expands keyData into round keys, then processes data two ints at a time in a
            // Feistel-style loop of 16 rounds and returns the first outputLength characters. data
            // must have an even size, and the key must have at least 18 entries because
            // roundKey[16] and roundKey[17] are read.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            var key = keyData
            val firstPass = IntArray(key.size)
            for (i in key.indices) {
                firstPass[i] = try {
                    // A lookup under the cached id is tried first; resolveMethod runs only when
                    // that returns null.
                    var method = MethodLookup.getCachedMethod(-642622809)
                    if (method == null) {
                        val seed = nameBytes[2]
                        val nameLength = (seed + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            511 - Color.red(0),
                            TextUtils.indexOf("", '0', 0, 0) + 4,
                            (Color.green(0) + 37198).toChar(),
                            1742618425,
                            false,
                            buildName(nameLength, nameLength, (-seed).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, key[i]) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error.
                    throw e.cause ?: e
                }
            }
            // After this point firstPass is used only for its size, which sets the round-key
            // length.
            key = firstPass

            val length = key.size
            val roundKey = IntArray(length)
            // The round keys are keyData entries mapped through the same cached method again.
            var source = keyData
            val secondPass = IntArray(source.size)
            for (i in source.indices) {
                secondPass[i] = try {
                    var method = MethodLookup.getCachedMethod(-642622809)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val seed = nameBytes[2]
                        val nameLength = (seed + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            511 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37197).toChar(),
                            1742618425,
                            false,
                            buildName(nameLength, nameLength, (-seed).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            // Copies the mapped keys into roundKey, which the block loop reads by index.
            System.arraycopy(source, 0, roundKey, 0, length)

            state.index = 0
            // Nothing in this loop body assigns state.index except calls that receive state, so
            // the loop relies on them to move it forward.
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit halves as chars, and then
                // rejoined into the 32-bit left and right halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey runs on roundKey before and after each block, so roundKey is in the
                // same order at the start of every block.
                IntArrayUtils.reverseKey(roundKey)
                // Each round mixes the key into left, passes it through mix and a reflectively
                // resolved call, then shifts right into left and the new value into right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKey[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val value = try {
                        var method = MethodLookup.getCachedMethod(1115630962)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val nameLength = (nameBytes[2] + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                -16776681 - Color.rgb(0, 0, 0),
                                4 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                -65845012,
                                false,
                                buildName(nameLength, nameLength, nameLength),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's swap before the final key words are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // The two key words after the 16 round keys are XORed into the halves after the
                // rounds.
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverseKey(roundKey)
                // Block n of two input ints fills output positions 2n to 2n + 3, so two input ints
                // give four chars; output is sized data.size * 2 to fit them all.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.getCachedMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            24 - ((Process.getThreadPriority(0) + 20) shr 6),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Throws if outputLength is larger than data.size * 2.
            return String(output, 0, outputLength)
        }

        // The hidden string table these two read is not part of this build.
        private fun initDecoder(): Unit =
            throw IllegalStateException("protected member table is not part of this build")

        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>): Unit =
            throw IllegalStateException("protected member table is not part of this build")

        @JvmField
        val ONE_BILL_TOPUP: String

        @JvmField
        val ONE_BILL_INVOICE: String

        // Constants are decoded at runtime
        init {
            initDecoder()
            val topupResult = arrayOfNulls<Any>(1)
            decodeString(11 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), topupResult)
            ONE_BILL_TOPUP = (topupResult[0] as String).intern()
            val invoiceResult = arrayOfNulls<Any>(1)
            decodeString(AndroidCharacter.getMirror('0').code - 34, charArrayOf(), invoiceResult)
            ONE_BILL_INVOICE = (invoiceResult[0] as String).intern()
        }
    }


}
/**
 * Second argument passed to the per-character transform in decryptString.
 */
private const val CHAR_KEY = -1215772630

private val NAME_BYTES = byteArrayOf()

// Builds the name of a reflectively loaded runtime method.
private fun decodeName(seed: Int, offset: Int, start: Int): String {
    // The output has 1 - 2*seed bytes and starts at 99 - offset. With seed 0, as every caller here
    // passes, it returns a single byte before reading NAME_BYTES.
    val last = -seed * 2
    var position = 3 - start * 3
    var value = 99 - offset
    val out = ByteArray(1 - seed * 2)
    var index = -1
    while (true) {
        index++
        position++
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        value += NAME_BYTES[position]
    }
}

// Moves the cipher state on to the next character.
private fun advance(state: IntTriple) {
    // Looks up the cached method and loads it only when that lookup returns null, then invokes it
    // with the same state twice.
    try {
        var method = reflect.MethodLookup.cached(-490233314)
        if (method == null) {
            method = reflect.MethodLookup.load(
                508, 3, 22441.toChar(), 1554761600, false,
                decodeName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        // Rethrows the target's own exception rather than the reflection wrapper.
        throw e.cause ?: e
    }
}

// Decodes an obfuscated string constant.
private fun decryptString(key: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
    // Each character is shifted by key, transformed reflectively with CHAR_KEY, then the result is
    // optionally rotated and reversed. chars must have at least length entries, and rotation must
    // not exceed length.
    val state = IntTriple()
    var result = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = chars[state.index].code
        // The shifted value is stored first because the transform reads it back from result at the
        // same position.
        result[state.index] = (key + state.current).toChar()
        val position = state.index
        val transformed: Char
        try {
            var method = reflect.MethodLookup.cached(590080652)
            if (method == null) {
                method = reflect.MethodLookup.load(
                    448, 6, 59491.toChar(), -1656254702, false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            // The target must return a Char; any other return type makes this cast throw.
            transformed = (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result[position] = transformed
        // Nothing else in this loop moves state.index, so advance must increase it or the loop
        // does not end.
        advance(state)
    }
    // This is a left rotation by rotation places: for "abcde" with rotation 2, copy[2..4] moves to
    // the front and copy[0..1] moves to the end, giving "cdeab".
    if (rotation > 0) {
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    // Reversing happens after the rotation, so "cdeab" becomes "baedc". advance is again the only
    // step that moves state.index.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            advance(state)
        }
        result = reversed
    }
    // Interning makes equal results share one String instance.
    return String(result).intern()
}

/*
 * Backs a screen that lists a user's saved online bills for one biller. It loads the list through
 * the payments repository, exposes it as a flow sorted by nickname, and turns user actions into
 * one-shot Events for the UI. The navigation model is read once from SavedStateHandle in init,
 * under a key built at runtime by the companion's text routine. Every network call and every
 * copied navigation model is derived from that model. Collecting addedBillsList starts a fetch
 * through onStart, and network calls show the loader and hide it on a Success result.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import app.reflect.ParsedFields
import java.lang.reflect.Method
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import android.media.AudioTrack
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

/**
 * QuickPayBillsListViewModel handles the state management for online bills list
 * It includes functions to get the list of online bills added by user and deleting a added bill and paying bill
 *
 */
class QuickPayBillsListViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Shared mutable state for the text-building routines below; the cursor and counter fields are
     * advanced with modulo 128 arithmetic, so they always stay in 0..127 after an update.
     */
    companion object {
        private val encodedBytes84 = byteArrayOf()
        private val keyOffset = 216
        private var cursorA = 0
        private var cursorB = 1
        private var stateIndex = 0
        private var frameIndex = 1
        /**
         * Char table used by the routines in this companion; read only through the fields and
         * lookups shown below.
         */
        private var charTable = CharArray(0)
        private var stackFrames = 2083945998
        private var flagA = true
        private var flagB = true

        private var stateCounter: Int = 0
        private var boundaryIndex: Int = 0
        /**
         * Optional lookup table for decryptText; when non-null, every char is first passed through
         * a reflectively resolved method, and the mapped copy is what the output characters are
         * indexed from.
         */
        private var decodeTable: CharArray? = null
        /**
         * Passed as the single Int argument to a reflectively resolved method in decryptText; the
         * Int it returns becomes the adjustment subtracted from output characters.
         */
        private var stepIndex: Int = 0
        /**
         * Selects the branch of decryptText that reads chars from the stringBuilder argument, and
         * only applies when mirrorFlag is false.
         */
        private var reverseFlag: Boolean = false
        /**
         * Checked first in decryptText; when true, the ciphertext bytes are read in reverse order
         * and the other inputs are ignored.
         */
        private var mirrorFlag: Boolean = false

        // Decodes an obfuscated string into resultHolder[0]
        private fun decryptText(
            ciphertext: ByteArray,
            normIndices: IntArray?,
            correction: Int,
            stringBuilder: CharArray?,
            resultHolder: Array<Any?>
        ) {
            // Holds the loop length and current index; the same object is handed to the reflective
            // helper inside the mirror and reverse loops, so both the loop bound and the position
            // live in this one object.
            val om = IntPair()
            var table = decodeTable
            // The table is remapped into a fresh array, so decodeTable itself is never modified;
            // if it is null, the later table!! accesses throw.
            if (table != null) {
                val step = cursorA + 71
                cursorB = step % 128
                cursorA = (cursorB + 123) % 128
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue = try {
                        // Resolved methods are cached by numeric id: lookup is tried first, and
                        // resolve builds the Method only on a miss, using arguments computed from
                        // platform calls at runtime.
                        var method: Any? = reflect.MethodLookup.lookup(884647761)
                        if (method == null) {
                            method = reflect.MethodLookup.resolve(
                                TextUtils.indexOf("", "") + 48,
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                TextUtils.indexOf("", "", 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to callers instead of the wrapper.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }

            val currentStep = stepIndex
            // Computed once per call, before any branch runs, so every character in the output is
            // shifted by the same adjustment.
            val adjustment = try {
                var method: Any? = reflect.MethodLookup.lookup(-527748713)
                if (method == null) {
                    val offset = Process.getGidForName("") + 536
                    val size = (Process.myPid() shr 22) + 3
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    method = reflect.MethodLookup.resolve(
                        offset, size, key, 1592218633, false, Events.NavigateAggregatorEditBillScreen.decodeLiteral(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, currentStep) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output position i takes ciphertext[length - 1 - i]; for a 3-byte input, out[0] uses
            // byte 2, out[1] byte 1 and out[2] byte 0. Correction is added to the byte to form the
            // table index, and adjustment is subtracted from the looked-up char.
            if (mirrorFlag) {
                om.length = ciphertext.size
                val out = CharArray(om.length)
                om.index = 0
                // The loop body never advances om.index itself; the index only moves through the
                // reflective call that receives om, so the loop's termination depends on that
                // call.
                while (om.index < om.length) {
                    out[om.index] =
                        (table!![ciphertext[om.length - 1 - om.index] + correction].code - adjustment).toChar()
                    try {
                        var method: Any? = reflect.MethodLookup.lookup(-986271398)
                        if (method == null) {
                            val offset = 295 - Process.getGidForName("")
                            val size = 6 - TextUtils.getOffsetBefore("", 0)
                            val key = (Process.getGidForName("") + 1).toChar()
                            method = reflect.MethodLookup.resolve(
                                offset, size, key, 2069550276, false, Events.NavigateAggregatorEditBillScreen.decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, om, om)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is returned through the caller-supplied holder, and the method
                // returns immediately so that no later branch overwrites it.
                resultHolder[0] = String(out)
                return
            }

            // Requires stringBuilder to be non-null, because the !! throws otherwise. Chars are
            // read from the end as in the mirror branch, but correction is subtracted rather than
            // added before the table lookup.
            if (reverseFlag) {
                om.length = stringBuilder!!.size
                val out = CharArray(om.length)
                om.index = 0
                while (om.index < om.length) {
                    val step = cursorB + 119
                    cursorA = step % 128
                    out[om.index] =
                        (table!![stringBuilder[om.length - 1 - om.index].code - correction].code - adjustment).toChar()
                    try {
                        var method: Any? = reflect.MethodLookup.lookup(-986271398)
                        if (method == null) {
                            val offset = 295 - TextUtils.indexOf("", '0')
                            val size = 6 - TextUtils.indexOf("", "")
                            val length = PointF.length(0.0f, 0.0f)
                            val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                            method = reflect.MethodLookup.resolve(
                                offset, size, key, 2069550276, false, Events.NavigateAggregatorEditBillScreen.decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, om, om)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                resultHolder[0] = String(out)
                return
            }

            // The fallback branch requires normIndices to be non-null. Each step recomputes
            // cursorB, and the parity of cursorA + 33 chooses the formula; the odd case reads
            // normIndices from the end, subtracts correction to index the table and subtracts
            // adjustment.
            om.length = normIndices!!.size
            val out = CharArray(om.length)
            om.index = 0
            while (om.index < om.length) {
                val step = cursorA + 33
                cursorB = step % 128
                val current: Int
                if (step % 2 == 0) {
                    out[om.index] =
                        (table!![normIndices[om.length % om.index] + correction].code ushr adjustment).toChar()
                    current = om.index
                } else {
                    out[om.index] =
                        (table!![normIndices[om.length - 1 - om.index] - correction].code - adjustment).toChar()
                    current = om.index
                }
                // Unlike the other two branches, this loop advances its own index after writing
                // each character.
                om.index = current + 1
            }
            resultHolder[0] = String(out)
        }

        private val stateBytes = byteArrayOf()
        private var stateTable: CharArray? = null
        private var stateShadow = 0
        private var stateReady = false
        private var stateLoaded = false

        /** Encoded bytes read by [decodeName]. */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /** Rebuilds a Latin-1 name from [NAME_BYTES] for reflective lookups. */
        @JvmStatic
        private fun decodeName(start: Byte, length: Short, seed: Short): String {
            val source = NAME_BYTES
            // The output size is 1 - length * 3, and the loop stops when pos reaches -count. With
            // length 0, out holds one byte and the loop returns after writing only the starting
            // value, without touching NAME_BYTES.
            val count = length * 3
            var index = 3 - start * 2
            // The starting byte depends only on seed, and each later byte subtracts the next
            // source byte from the previous value, so every character is a running difference.
            var value = 116 - seed * 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var pos = 0
            // With no source bytes, the start value is shifted by the start index instead, and the
            // loop can still return on its first pass when last is 0.
            if (source == null) {
                value = -index + value
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Bytes map one-to-one to chars under ISO-8859-1, so each byte value becomes
                    // the char with the same code.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                pos++
                value = -source!![index] + value
            }
        }
    }

    /**
     * Navigation context for this screen, supplying the access key, type name and transaction id
     * for repository calls and the base for every copied navigation model.
     */
    private val model: BillAggregatorNavModel
    /**
     * Null means the list has not been loaded yet, which is distinct from a loaded empty list; the
     * list is only replaced when a fetch succeeds.
     */
    private val _addedBillsList: MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList>?>
    /**
     * Each new collector triggers a fresh fetch through onStart before receiving values.
     */
    val addedBillsList: Flow<List<GetOneBillPaymentLists.DtOneBillList>?>
    /**
     * Created with default arguments (no replay, no buffer), so emit suspends until current
     * collectors take the event, and events emitted while nothing collects are dropped.
     */
    private val _events: MutableSharedFlow<Events>
    val events: SharedFlow<Events>

    init {
        val bytes = byteArrayOf()
        val maxVolume = AudioTrack.getMaxVolume()
        // The length passed to decryptText depends on the sign of AudioTrack.getMaxVolume, giving
        // one of three values around 128.
        val length = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val os = arrayOfNulls<Any>(1)
        // Decodes the saved-state key under which the navigation model is stored
        decryptText(bytes, null, length, null, os)
        // The !! requires the saved state to contain the navigation model under this key; if it is
        // missing, creating the ViewModel throws.
        model = savedStateHandle.get<BillAggregatorNavModel>((os[0] as String).intern())!!
        _addedBillsList = MutableStateFlow(null)
        // getOnlineBillsList only launches a Job and returns, so a collector first sees the
        // current value (null on first load) and then the refreshed list when it is emitted.
        addedBillsList = _addedBillsList.asStateFlow().onStart {
            getOnlineBillsList()
        }
        _events = MutableSharedFlow()
        events = _events.asSharedFlow()
    }

    /**
     * Success is checked at two levels: Result.Success means the call completed, and
     * response.isSuccessful() decides whether the list is used or its return message is reported
     * as an error.
     */
    fun getOnlineBillsList(): Job = vmScopeLaunch {
        showLoader()
        // Bills are fetched with the access key from the navigation model.
        when (val result = repoPay.getOnlineBillsList(model.accessKey)) {
            is Result.Success -> {
                // success from api
                hideLoader()

                val onlineBillsList = result.data.toDomainModel()
                if (onlineBillsList.response.isSuccessful()) {
                    // success from the server
                    _addedBillsList.emit(onlineBillsList.dtOneBillList.sortedBy { it.nick })
                } else {
                    // error from the server
                    sendErrorEvent(onlineBillsList.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    fun onAddClick(): Job = vmScopeLaunch {
        // Passes the unchanged navigation model, so the add screen receives the same biller
        // context.
        _events.emit(Events.NavigateToAggregatorAddScreen(model))
    }

    // Looks up the payee's FBR bill and either opens the pay screen or shows the returned message.
    fun onPayeeClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        // The inquiry uses the tapped bill's consumer number and the biller type name from the
        // navigation model.
        when (val res = repoPay.getFBRInquiry(item.consumerNumber, model.typeName)) {
            is Result.Success -> {
                hideLoader()
                val reponse = res.data
                if (reponse.response.isSuccessful()) {
                    // Only the first dataset entry is used; a null or empty dataset makes first()
                    // throw NoSuchElementException inside the coroutine.
                    val bill = reponse.dataset.orEmpty().first()
                    // Nick and consumer number come from the tapped list item, while name, due
                    // date and amount come from the inquiry; null inquiry fields become empty
                    // strings.
                    _events.emit(
                        Events.NavigateToAggregatorPayBillScreen(
                            model.copy(
                                consumerNick = item.nick,
                                consumerName = bill.consumerName.orEmpty(),
                                consumerNumber = item.consumerNumber,
                                dueDate = bill.formattedDate.orEmpty(),
                                amount = bill.payableAmount.orEmpty(),
                            )
                        )
                    )
                } else {
                    // A server-side rejection is shown as an alert dialog carrying the server's
                    // message, rather than going through sendErrorEvent as transport errors do.
                    _events.emit(Events.ShowAlertDialog(reponse.strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> sendErrorEvent(res.error)
        }
    }

    /**
     * Carries registeredConsumerId along with nick and number, so the edit screen can identify the
     * existing registration.
     */
    fun onEditClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        _events.emit(
            Events.NavigateAggregatorEditBillScreen(
                model.copy(
                    consumerNick = item.nick,
                    consumerNumber = item.consumerNumber,
                    registeredConsumerId = item.registeredConsumerId,
                )
            )
        )
    }

    /**
     * Only asks the UI to confirm; the removal itself happens when the UI later calls deleteBill
     * with the same item.
     */
    fun onDeleteClicked(item: GetOneBillPaymentLists.DtOneBillList): Job {
        val job = vmScopeLaunch {
            _events.emit(Events.ShowDeleteConfirmationDialog(item))
        }
        val step = stateCounter + 19
        boundaryIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    fun deleteBill(bill: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        // The transaction id is passed through trimDot, and the bill is identified by its consumer
        // number and nick.
        when (val result = repoPay.deleteBill(model.ttId.trimDot(), bill.consumerNumber, bill.nick)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data.toDomainModel()
                // On success only a dialog event is emitted; the list flow is not updated here, so
                // the list changes only when another fetch runs.
                if (response.response.isSuccessful()) _events.emit(Events.ShowDeleteSuccessDialog)
                else sendErrorEvent(response.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * One-shot UI instructions delivered through events; navigation variants carry a copied
     * BillAggregatorNavModel built from the screen's model.
     */
    sealed class Events {
        data class NavigateToAggregatorAddScreen(val model: BillAggregatorNavModel) : Events()
        data class NavigateToAggregatorPayBillScreen(val model: BillAggregatorNavModel) : Events()
        /**
         * Written out by hand with the members a data class would generate (equals, hashCode,
         * copy, component1, toString) around the single navModel, and also updating the
         * companion's counters.
         */
        class NavigateAggregatorEditBillScreen(
            private val navModel: BillAggregatorNavModel
        ) : Events() {

            /**
             * Exposes navModel to consumers of the event under the name model.
             */
            val model: BillAggregatorNavModel
                get() {
                    val first = callShadow + 75
                    var next = first % 128
                    callCounter = next
                    if (first % 2 != 0) {
                        throw NullPointerException()
                    }
                    val model = navModel
                    next += 79
                    callShadow = next % 128
                    if (next % 2 == 0) {
                        val zero = 54 / 0
                    }
                    return model
                }

            /**
             * Builds its text by placing the navigation model between a prefix and a suffix, both
             * produced at runtime by decode.
             */
            override fun toString(): String {
                val model = navModel
                val encoded = charArrayOf()
                val length = 39 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val shift = ((android.os.Process.myTid() shr 22) + 73).toByte()
                val out = arrayOfNulls<Any>(1)
                // The decoded prefix comes back through the one-element out array and is interned
                // before use.
                decode(encoded, length, shift, out)
                val prefix = (out[0] as String).intern()
                val builder = StringBuilder(prefix).append(model)
                val encodedSuffix = charArrayOf('\u35ef')
                val minVolume = AudioTrack.getMinVolume()
                val suffixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
                val suffixShift = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60).toByte()
                val suffixOut = arrayOfNulls<Any>(1)
                decode(encodedSuffix, suffixLength, suffixShift, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val next = callShadow + 57
                callCounter = next % 128
                return text
            }

            /**
             * Derived only from navModel, which keeps it consistent with equals: two events with
             * equal models hash alike.
             */
            override fun hashCode(): Int {
                val first = callCounter + 119
                callShadow = first % 128
                val hashCode = navModel.hashCode()
                val next = callShadow + 1
                callCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return hashCode
            }

            /**
             * Compares the identity first, then the type, then navModel equality; two distinct
             * instances are equal exactly when their models are equal.
             */
            override fun equals(other: Any?): Boolean {
                val z = true
                if (this === other) {
                    val next = callCounter + 51
                    callShadow = next % 128
                    return true
                }
                if (other !is NavigateAggregatorEditBillScreen) {
                    val next = callShadow + 1
                    callCounter = next % 128
                    return if (next % 2 == 0) false else z
                }
                if (navModel != other.navModel) {
                    val next = callCounter + 23
                    callShadow = next % 128
                    return false
                }
                return true
            }

            /**
             * The default argument reuses the current model, so copy() with no argument makes a
             * new event holding the same navModel.
             */
            fun copy(model: BillAggregatorNavModel = this.navModel): NavigateAggregatorEditBillScreen {
                val screen = NavigateAggregatorEditBillScreen(model)
                val next = callCounter + 81
                callShadow = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return screen
            }

            /**
             * Supports destructuring, as in val (model) = event, returning the wrapped navModel.
             */
            operator fun component1(): BillAggregatorNavModel {
                val first = callCounter + 35
                val shadow = first % 128
                callShadow = shadow
                val model = navModel
                val next = shadow + 89
                callCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return model
            }

            /**
             * Tables and counters used by decode and decodeLiteral; callCounter and callShadow are
             * also advanced by the event members above.
             */
            companion object {
                private val literalBytes: ByteArray? = byteArrayOf()
                private val literalSeed: Int = 235
                private var decodeCounter = 0
                private var decodeShadow = 1
                private var callCounter = 0
                private var callShadow = 1
                /**
                 * Char table that decode remaps through a reflective method before use; the
                 * decoded characters are picked from the remapped copy.
                 */
                private var charTable: CharArray? = charArrayOf()
                /**
                 * Mapped through the same reflective method as the table chars, and the char it
                 * returns is used as the table's row width.
                 */
                private var encodedWidth = '\u0cf3'

                // Decodes the first `length` chars of `encoded` into out[0], using a char table
                // and a table width that are first mapped through reflectively resolved methods.
                private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
                    try {
                        // Scratch object holding the current pair index, both chars and their rows
                        // and columns; it is passed to the reflective helpers, and the rows and
                        // columns read afterwards come from it.
                        val fields = ParsedFields()
                        var table = charTable
                        if (table != null) {
                            val tableLength = table.size
                            val decodedTable = CharArray(tableLength)
                            var index = 0
                            while (index < tableLength) {
                                val c = table[index]
                                val charValue = try {
                                    val args = arrayOf<Any?>(c.code)
                                    var method = app.reflect.MethodLookup.find(1367257159)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                                        val second = 6 - Color.green(0)
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                                + 3212).toChar()
                                        val b1: Byte = 0
                                        val b2 = (b1 + 1).toByte()
                                        method = app.reflect.MethodLookup.resolve(first, second, key, -283978279, false,
                                            decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decodedTable[index] = charValue
                                index++
                                val step = decodeShadow + 5
                                decodeCounter = step % 128
                            }
                            table = decodedTable
                        }
                        // The width is resolved once per call and then used for every row and
                        // column calculation below.
                        val width = try {
                            val args = arrayOf<Any?>(encodedWidth.code)
                            var method = app.reflect.MethodLookup.find(1367257159)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 319
                                val second = Drawable.resolveOpacity(0, 0) + 6
                                val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar()
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                method = app.reflect.MethodLookup.resolve(first, second, key, -283978279, false,
                                    decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // For an odd length, the last char is handled alone by subtracting shift,
                        // and the rest is processed in pairs. With length 5, decoded[4] =
                        // encoded[4] - shift and the pairs are (0,1) and (2,3).
                        val decoded = CharArray(length)
                        val evenLength: Int
                        if (length % 2 != 0) {
                            evenLength = length - 1
                            decoded[evenLength] = (encoded[evenLength].code - shift).toChar()
                        } else {
                            evenLength = length
                        }
                        // The pair loop runs only when at least one full pair exists.
                        if (evenLength > 1) {
                            fields.index = 0
                            while (fields.index < evenLength) {
                                fields.firstChar = encoded[fields.index]
                                fields.secondChar = encoded[fields.index + 1]
                                // A pair of identical chars skips the table entirely, and both
                                // chars are just shifted down by shift.
                                if (fields.firstChar == fields.secondChar) {
                                    decoded[fields.index] = (fields.firstChar.code - shift).toChar()
                                    decoded[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                                } else {
                                    val lookup = try {
                                        val args = arrayOf<Any?>(fields, fields, width.code, fields, fields,
                                            width.code, fields, fields, width.code, fields, fields, width.code, fields)
                                        var method = app.reflect.MethodLookup.find(-171403031)
                                        if (method == null) {
                                            val first = 112 - ExpandableListView.getPackedPositionGroup(0L)
                                            val second = ExpandableListView.getPackedPositionGroup(0L) + 6
                                            val key = TextUtils.indexOf("", "", 0, 0).toChar()
                                            val b1: Byte = 0
                                            val b2 = (b1 + 3).toByte()
                                            method = app.reflect.MethodLookup.resolve(first, second, key, 1269103991, false,
                                                decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 3).toByte().toInt()),
                                                arrayOf(Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // When the lookup result equals the second column, the first
                                    // index comes from another reflective helper and the second is
                                    // computed directly from its row and column.
                                    if (lookup == fields.secondColumn) {
                                        val firstIndex = try {
                                            val args = arrayOf<Any?>(fields, fields, width.code, width.code, fields,
                                                fields, width.code, width.code, fields, width.code, fields)
                                            var method = app.reflect.MethodLookup.find(-269196218)
                                            if (method == null) {
                                                val first = AndroidCharacter.getMirror('0').code + 254
                                                val second = TextUtils.indexOf("", "") + 6
                                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                                val key = (17107 - (if (elapsedRealtimeNanos < 0L) -1
                                                        else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                                val b1: Byte = 0
                                                val b2: Byte = b1
                                                method = app.reflect.MethodLookup.resolve(first, second, key, 1368916440, false,
                                                    decodeLiteral(b1.toInt(), b2.toInt(), b2.toInt()),
                                                    arrayOf(Any::class.java, Any::class.java, Int::class.java,
                                                        Int::class.java, Any::class.java, Any::class.java,
                                                        Int::class.java, Int::class.java, Any::class.java,
                                                        Int::class.java, Any::class.java))
                                            }
                                            (method as Method).invoke(null, *args) as Int
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // Flat table index is row * width + column; with width 5,
                                        // row 2, column 3 gives index 13.
                                        val secondIndex = fields.secondRow * width.code + fields.secondColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    } else if (fields.firstRow == fields.secondRow) {
                                        val step = decodeCounter + 21
                                        decodeShadow = step % 128
                                        fields.firstColumn = (fields.firstColumn + width.code - 1) % width.code
                                        fields.secondColumn = (fields.secondColumn + width.code - 1) % width.code
                                        val firstIndex = fields.firstRow * width.code + fields.firstColumn
                                        val secondIndex = fields.secondRow * width.code + fields.secondColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    } else {
                                        // Otherwise the columns are swapped: the first char takes
                                        // its own row with the second's column, and the second
                                        // takes its own row with the first's column.
                                        val firstIndex = fields.firstRow * width.code + fields.secondColumn
                                        val secondIndex = fields.secondRow * width.code + fields.firstColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    }
                                }
                                // Advances by two, because each iteration fills two output
                                // positions.
                                fields.index += 2
                                val step = decodeCounter + 33
                                decodeShadow = step % 128
                                if (step % 2 == 0) {
                                    val zero = 3 / 5
                                }
                            }
                        }
                        // A final pass XORs every output char with the fixed mask 0x359a, after
                        // the pair step has produced its characters.
                        var position = 0
                        while (position < length) {
                            val counter = decodeCounter
                            val step = counter + 15
                            decodeShadow = step % 128
                            decoded[position] = (decoded[position].code xor 0x359a).toChar()
                            position++
                            val after = counter + 111
                            decodeShadow = after % 128
                            if (after % 2 == 0) {
                                val zero = 2 / 5
                            }
                        }
                        // The finished text is handed back through out[0], which toString then
                        // casts and interns.
                        out[0] = String(decoded)
                    } catch (thrown: Throwable) {
                        // rethrow throws by itself, so the outer throw is never reached; it only
                        // lets the expression type-check while the original Throwable propagates
                        // unchanged.
                        throw rethrow<Throwable>(thrown)
                    }
                }

                // Builds a short literal from the literal byte table.
                internal fun decodeLiteral(lengthKey: Int, valueKey: Int, offsetKey: Int): String {
                    val bytes = literalBytes
                    // The first output byte is 120 - valueKey, and each later byte adds the next
                    // literalBytes entry to the running value.
                    var value = 120 - valueKey
                    val doubled = lengthKey * 2
                    var offset = 3 - offsetKey * 4
                    // The output size is 1 - lengthKey * 2, and the loop ends once index reaches
                    // -lengthKey * 2. With lengthKey 0, the single byte is written and returned
                    // without reading literalBytes.
                    val result = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var index: Int
                    // Without a byte table, the start value is replaced by last + offset, so the
                    // output depends only on the keys.
                    if (bytes == null) {
                        value = last + offset
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        offset++
                        result[index] = value.toByte()
                        if (index == last) {
                            // Each byte is masked with 0xff, so negative bytes become chars
                            // 128..255 instead of sign-extended values.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        value += bytes!![offset]
                    }
                }

                /**
                 * The cast to T is erased at runtime, so the Throwable is thrown exactly as
                 * received; the RuntimeException return type only lets callers write throw
                 * rethrow(...).
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }
        /**
         * Carries the list item so that, once the user confirms, the UI can pass the same item to
         * deleteBill.
         */
        data class ShowDeleteConfirmationDialog(val item: GetOneBillPaymentLists.DtOneBillList) : Events()
        /**
         * Emitted after a successful deleteBill; it carries no data.
         */
        data object ShowDeleteSuccessDialog : Events()
        /**
         * Carries the server's return message from a failed bill inquiry, with null already turned
         * into an empty string.
         */
        data class ShowAlertDialog(val msg: String) : Events()
    }
}

/*
 * Drives a screen that lists the bills returned for one biller aggregator and turns taps on those
 * bills into navigation, dialog and network actions. On construction it reads a
 * BillAggregatorNavModel from saved state under a key that decodeChars builds at runtime, and
 * every later request and event starts from that model. Collecting addedBillsList triggers
 * getOnlineBillsList, which fills a state flow. Add, pay, edit and delete actions go out as Events
 * on a shared flow, and the pay and delete paths first run a repository call between showLoader
 * and hideLoader. Two companion objects hold mutable counters and tables for the character and
 * integer decoding routines: one serves the saved-state key and the other the alert text.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.graphics.ImageFormat
import android.view.KeyEvent
import app.reflect.IntArrayUtils
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import java.lang.reflect.Method
import reflection.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import android.media.AudioTrack
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

/**
 * The saved state handle is read only once, while model is built. repoPay serves the list, inquiry
 * and delete calls, and all three take their identifiers from model.
 */
class OneLoadBillListViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * These fields belong to the companion, so every instance of the view model shares them.
     * decodeChars rewrites decodeState and decodeCounter on each run, so their values depend on
     * how many decodes have run before.
     */
    companion object {
        private var scrambleChars = charArrayOf()
        private var scrambleKey = '\u0cf5'
        private val nameBytes = byteArrayOf()
        private var decodeState: Int = 0
        private var decodeCounter: Int = 0
        private var branchCounter: Int = 0
        private var branchState: Int = 0
        /**
         * Grid alphabet for decodeChars. When it is set, each of its chars is passed through the
         * reflectively resolved method, and the grid that is actually indexed is that translated
         * copy. The field itself is never overwritten.
         */
        private var encodedAlphabet: CharArray? = null
        /**
         * Passed through the same resolved method as the alphabet chars. The translated code is
         * the grid's row width, used in every index computation as row * width + column.
         */
        private var encodedGridWidth: Char = '\u0000'

        // Decodes a string with a two-character grid cipher over a decoded alphabet,
        // then XORs every char; the result is stored in os[0].
        private fun decodeChars(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {
            // p carries the read cursor, the two chars of the current pair and their row and
            // column positions. It is handed as an argument to the reflective helpers below, and
            // its row and column fields are read after those calls.
            val p = ParsedFields()
            var alphabet = encodedAlphabet
            // Only a non-null alphabet is translated. The translated chars go into a fresh array
            // that replaces the local reference, leaving encodedAlphabet as it was.
            if (alphabet != null) {
                val length = alphabet.size
                val decodedAlphabet = CharArray(length)
                var index = 0
                while (index < length) {
                    // The counter step is reduced modulo 128, and its parity picks one of two
                    // branches. Both branches translate the same char through the method cached
                    // under key 1367257159. They differ only in how the fallback lookup arguments
                    // are computed from platform calls.
                    val step = decodeCounter + 81
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        val encoded = alphabet[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // First asks for the method cached under this key. Only when that
                            // returns null does it resolve one through findMethod, using arguments
                            // computed from platform calls and a name built by methodName.
                            var method: Any? = MethodLookup.findCachedMethod(1367257159)
                            if (method == null) {
                                val first = Color.rgb(0, 0, 0) + 16777536
                                val second = 5 - android.os.Process.getGidForName("")
                                val third = (android.os.Process.getGidForName("") + 3214).toChar()
                                val nameCount: Byte = 0
                                val nameOffset = nameCount
                                method = MethodLookup.findMethod(
                                    first, second, third, -283978279, false,
                                    methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // target's own exception, and e itself is rethrown when it has no
                            // cause.
                            throw e.cause ?: e
                        }
                        decodedAlphabet[index] = decoded
                        continue
                    }
                    val encoded = alphabet[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = MethodLookup.findCachedMethod(1367257159)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 320 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val second = 6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val third = (3213 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val nameCount: Byte = 0
                            val nameOffset = nameCount
                            method = MethodLookup.findMethod(
                                first, second, third, -283978279, false,
                                methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = decoded
                    index++
                }
                // From here on, alphabet refers to the translated grid, and that is what the pair
                // lookups index into.
                alphabet = decodedAlphabet
            }
            val gridWidth = encodedGridWidth
            // The width char goes through the same cached method as the alphabet. Its code, not
            // the raw char, is the row length used below.
            val width = try {
                val args = arrayOf<Any?>(gridWidth.code)
                var method: Any? = MethodLookup.findCachedMethod(1367257159)
                if (method == null) {
                    val first = TextUtils.indexOf("", '0') + 321
                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val second = (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 5
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3212).toChar()
                    val nameCount: Byte = 0
                    val nameOffset = nameCount
                    method = MethodLookup.findMethod(
                        first, second, third, -283978279, false,
                        methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // result has exactly i slots, so cs must hold at least i chars. Every index read below
            // stays below i.
            val result = CharArray(i)
            val pairLength: Int
            // An odd length leaves the last char without a partner, so it is only shifted down by
            // b. For example, with i = 5, pairLength is 4, result[4] = cs[4] - b, and the pairs
            // are at indices 0–1 and 2–3.
            if (i % 2 != 0) {
                pairLength = i - 1
                result[pairLength] = (cs[pairLength].code - b).toChar()
            } else {
                pairLength = i
            }
            // With fewer than two chars there are no pairs. In that case only the odd-length shift
            // above and the XOR pass below touch the result.
            if (pairLength > 1) {
                // These counter updates decide nothing in this method; they only advance the
                // shared companion state.
                val step = decodeState + 97
                decodeCounter = step % 128
                p.index = 0
                while (p.index < pairLength) {
                    val pairStep = decodeCounter + 43
                    decodeState = pairStep % 128
                    p.charOne = cs[p.index]
                    p.charTwo = cs[p.index + 1]
                    // An identical pair skips the grid. Both chars are just shifted down by b; for
                    // example, codes 100 and 100 with b = 90 both become 10.
                    if (p.charOne == p.charTwo) {
                        result[p.index] = (p.charOne.code - b).toChar()
                        result[p.index + 1] = (p.charTwo.code - b).toChar()
                    } else {
                        // The helper cached under -171403031 receives p and the width four times
                        // each and returns a column index. That result is compared with
                        // p.secondColumn to choose one of the three grid cases.
                        val lookupColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = p
                            args[11] = width.code
                            args[10] = p
                            args[9] = p
                            args[8] = width.code
                            args[7] = p
                            args[6] = p
                            args[5] = width.code
                            args[4] = p
                            args[3] = p
                            args[2] = width.code
                            args[1] = p
                            args[0] = p
                            var method: Any? = MethodLookup.findCachedMethod(-171403031)
                            if (method == null) {
                                val first = 112 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5
                                val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val nameCount: Byte = 0
                                val nameOffset = nameCount
                                method = MethodLookup.findMethod(
                                    first, second, third, 1269103991, false,
                                    methodName(nameCount.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, a second helper computes
                        // the first output index. The second index comes straight from the grid:
                        // with width 5, secondRow 2 and secondColumn 3 it is 2 * 5 + 3 = 13.
                        if (lookupColumn == p.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = p
                                args[9] = width.code
                                args[8] = p
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = p
                                args[4] = p
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = p
                                args[0] = p
                                var method: Any? = MethodLookup.findCachedMethod(-269196218)
                                if (method == null) {
                                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 302
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val second = 7 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                                    val third = (17105 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val nameCount: Byte = 0
                                    val nameOffset = nameCount
                                    method = MethodLookup.findMethod(
                                        first, second, third, 1368916440, false,
                                        methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 3).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = p.secondRow * width.code + p.secondColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        } else if (p.firstRow == p.secondRow) {
                            val rowStep = decodeCounter + 109
                            decodeState = rowStep % 128
                            // These assignments write the shifted columns back into p rather than
                            // into locals, so p holds the shifted values once this pair is done.
                            p.firstColumn = (p.firstColumn + width.code - 1) % width.code
                            p.secondColumn = (p.secondColumn + width.code - 1) % width.code
                            val firstIndex = p.firstRow * width.code + p.firstColumn
                            val secondIndex = p.secondRow * width.code + p.secondColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = p.firstRow * width.code + p.secondColumn
                            val secondIndex = p.secondRow * width.code + p.firstColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // The cursor moves by whole pairs. The loop stops once index reaches
                    // pairLength, so an odd trailing char is never read as part of a pair.
                    p.index += 2
                }
            }
            // Every output char, including an unpaired last one, is XORed with 0x359a. Both
            // operands fit in 16 bits, so the result converts back to a Char with no loss.
            for (k in 0 until i) {
                result[k] = (result[k].code xor 0x359a).toChar()
            }
            // The decoded text goes back through the single slot of os. Callers read os[0] and
            // cast it to String.
            os[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(count: Int, offset: Short, seed: Int): String {
            // Every caller passes a count of 0. That makes the byte array one long and last equal
            // to 0, so the loop writes one byte, seed + 117 truncated to a byte, and returns
            // before reading nameBytes.
            val lengthFactor = count * 4
            val source = nameBytes
            var position = offset * 3 + 4
            var value = seed + 117
            val bytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var written = -1
            if (source == null) {
                value += position++
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // Masking with 0xFF maps each byte to a char code in 0–255, so byte values
                    // above 127 do not turn into negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // For longer names, each further byte is the previous value plus the next source
                // byte. The reads start at offset * 3 + 4.
                val next = source[position]
                position++
                value += next
            }
        }

        private val encodedData = byteArrayOf()
        private var slotCount = 0
        private var sequence = 0
        private var charBuffer: CharArray? = null
    }

    // The saved-state key of the navigation model is decoded at runtime.
    val model: BillAggregatorNavModel = run {
        // The sign of the minimum volume (-1, 0 or 1) adjusts the shift byte, so the value passed
        // as b is 90 minus that sign.
        val minVolume = AudioTrack.getMinVolume()
        val minVolumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        val decoded = arrayOfNulls<Any>(1)
        // The source chars, the length and the shift all come from this call site. The decoded key
        // is read back from decoded[0].
        decodeChars(
            charArrayOf(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
            (90 - minVolumeSign).toByte(),
            decoded,
        )
        // The key is interned before the lookup. The !! makes construction throw a
        // NullPointerException when saved state holds no model under that key, so the screen must
        // always be opened with one.
        savedStateHandle.get<BillAggregatorNavModel>((decoded[0] as String).intern())!!
    }
    /**
     * A null value stands for "not loaded yet", which is distinct from an empty list. Each element
     * may also be null.
     */
    private val _addedBillsList = MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList?>?>(null)
    /**
     * onStart runs before every new collection. Each collector that subscribes therefore starts a
     * fresh getOnlineBillsList call, while the state flow keeps the last emitted list.
     */
    val addedBillsList =
        _addedBillsList.asStateFlow().onStart {
            getOnlineBillsList()
        }
    /**
     * A MutableSharedFlow created with default arguments has no replay. An event emitted while
     * nothing collects is not delivered to collectors that arrive later.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

/**
     * Get online bills
     *
     * @return Job
     */
    fun getOnlineBillsList(): Job = vmScopeLaunch {
        showLoader()

        // The access key from the navigation model is the only input to the list request.
        when (val result = repoPay.getOnlineBillsList(model.accessKey)) {
            is Result.Success -> {
                val onlineBillList = result.data.toDomainModel()
                // A transport-level success can still carry a failed business response. Only a
                // successful response status leads to an emitted list.
                if (onlineBillList.response.isSuccessful()) {
                    hideLoader()

                    // The loader is hidden before the list is emitted. Items are ordered by their
                    // toString() text rather than by a named field, so the order depends on how
                    // the list item type formats itself.
                    _addedBillsList.emit(onlineBillList.dtOneBillList.sortedBy { it.toString() })
                    // Returning here keeps the successful path from falling through to the error
                    // event below.
                    return@vmScopeLaunch
                }

                // A failed business response sends the server's return message as an error event.
                // The list state is left as it was.
                sendErrorEvent(onlineBillList.strReturnMessage)
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }


    /**
     * Opening the add screen needs no network call. The navigation model is passed on unchanged.
     */
    fun onAddClick(): Job = vmScopeLaunch {
        _events.emit(Events.NavigateToAggregatorAddScreen(model))
    }

/*
     * Loads the inquiry for the clicked payee, then either navigates to the
     * pay-bill screen or shows the returned message in an alert.
     */
    fun onPayeeClicked(payload: GetOneBillPaymentLists.DtOneBillList): Job =
        vmScopeLaunch {
            showLoader()

            // The inquiry is made for the tapped payee's consumer number and the aggregator type
            // from the navigation model.
            when (val result = repoPay.getFBRInquiry(payload.consumerNumber, model.typeName)) {
                is Result.Success -> {
                    // The loader is hidden for both business outcomes, before the branch on the
                    // response status.
                    hideLoader()

                    val dataset = result.data

                    if (dataset.response.isSuccessful()) {

                        // The pay screen receives a copy of the navigation model. The nick and
                        // consumer number come from the tapped item, while the name, due date and
                        // amount come from the first inquiry dataset entry only, with null fields
                        // turned into empty strings.
                        _events.emit(
                            Events.NavigateToAggregatorPayBillScreen(
                                model.copy(
                                    consumerNick = payload.nick,
                                    consumerName = dataset.dataset.orEmpty().first().consumerName.orEmpty(),
                                    consumerNumber = payload.consumerNumber,
                                    dueDate = dataset.dataset.orEmpty().first().formattedDate.orEmpty(),
                                    amount = dataset.dataset.orEmpty().first().payableAmount.orEmpty(),
                                )
                            )
                        )

                    } else {
                        // A business failure becomes an alert event carrying the server message,
                        // or an empty string when there is none, rather than going through
                        // sendErrorEvent.
                        _events.emit(Events.ShowAlertDialog(dataset.strReturnMessage.orEmpty()))
                    }
                }

                is Result.Error -> {
                    // A transport error goes through the base view model's error path instead of
                    // the alert event used above.
                    sendErrorEvent(result.error)
                }
            }
        }


    /**
     * Editing needs the registered consumer id in addition to the nick and number, so all three
     * are copied into the model for the edit screen. No request is made here.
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

// Asks the screen to confirm before the bill is deleted.
    fun onDeleteClicked(item: GetOneBillPaymentLists.DtOneBillList): Job {
        // Nothing is deleted at this point. The item travels inside the event so that the
        // confirmed dialog can pass it back to deleteBill.
        return vmScopeLaunch {
            _events.emit(Events.ShowDeleteConfirmationDialog(item))
        }
    }


// Deletes a bill
    fun deleteBill(dtBill: GetOneBillPaymentLists.DtOneBillList) = vmScopeLaunch {
        showLoader()
        // The argument order is the trimmed ttId, then the bill's consumer number, then its nick.
        when (val result = repoPay.deleteBill(
            model.ttId.trimDot(), //Ex: 16605856.00 to 16605856
            dtBill.consumerNumber,
            dtBill.nick
        )) {
            is Result.Success -> {
                // The loader is hidden on transport success, whatever the business outcome.
                hideLoader()

                // Mapped the response to domain model of GenericModel
                result.data.toDomainModel().let { genericModel ->
                    if (genericModel.response.isSuccessful()) {
                        // A successful delete only emits the success dialog event; this method
                        // does not reload addedBillsList.
                        _events.emit(
                            OneLoadBillListViewModel.Events.ShowDeleteSuccessDialog
                        )
                    } else {
                        genericModel.strReturnMessage.apply {
                            // A failed business response passes the server return message to
                            // sendErrorEvent.
                            sendErrorEvent(this)
                        }
                    }
                }
            }

            is Result.Error -> {
                // A transport failure reports the repository error through the same base handler.
                sendErrorEvent(result.error)
            }
        }
    }


    /**
     * The sealed hierarchy lets a collector handle every event with an exhaustive when. The data
     * classes compare by their payload.
     */
    sealed class Events {
        data class NavigateToAggregatorAddScreen(val model: BillAggregatorNavModel) : Events()
        data class NavigateToAggregatorPayBillScreen(val model: BillAggregatorNavModel) : Events()
        data class NavigateAggregatorEditBillScreen(val model: BillAggregatorNavModel) : Events()
        data class ShowDeleteConfirmationDialog(val item: GetOneBillPaymentLists.DtOneBillList) : Events()
        /**
         * Carries no payload, so a single shared instance serves every emission.
         */
        data object ShowDeleteSuccessDialog : Events()
        /**
         * Carries the message text to show. Its toString is overridden below to wrap msg between
         * two decoded pieces of text.
         */
        data class ShowAlertDialog(val msg: String) : Events() {

            companion object {
                private val encodedBytes = byteArrayOf()
                private val byteMask = 36
                /**
                 * cursorA and cursorB are advanced by decrypt, and stateCounter and stateIndex by
                 * toString. All four are shared by every ShowAlertDialog instance.
                 */
                private var cursorA = 0
                private var cursorB = 1
                private var stateCounter = 0
                private var stateIndex = 1

                // Decodes the string packed into [ints] with a 16-round block cipher whose
                // round keys are resolved through reflection; the result is stored in os[0].
                private fun decrypt(outLength: Int, ints: IntArray, os: Array<Any?>) {
                    try {
                        // cipher carries the block cursor (index) and the left and right 32-bit
                        // halves of the block being processed. It is also passed to the reflective
                        // round helpers.
                        val cipher = IntArrayUtils()
                        val block = CharArray(4)
                        val output = CharArray(ints.size * 2)
                        // Each entry of encodedInts is translated through the method cached under
                        // -642622809. A failure is kept in e, and break@l1 jumps to the shared
                        // unwrapping after the loop.
                        var keys = ShowAlertDialog.encodedInts
                        lateinit var e: Throwable
                        // The do-while(false) runs once. It exists so that break@l1 can leave from
                        // deep inside the loops and reach the common error handling at its end.
                        l1@ do {
                            if (keys != null) {
                                val length = keys.size
                                val resolved = IntArray(length)
                                for (i2 in 0 until length) {
                                    val i3 = keys[i2]
                                    val intValue: Int
                                    try {
                                        val args = arrayOf<Any?>(i3)
                                        var method = reflect.MethodLookup.lookup(-642622809)
                                        if (method == null) {
                                            val i4 =
                                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 511
                                            val i5 = 3 - KeyEvent.normalizeMetaState(0)
                                            val c = (37198 - TextUtils.getCapsMode(
                                                "",
                                                0,
                                                0
                                            )).toChar()
                                            val b: Byte =
                                                0
                                            val b1 = b
                                            method = reflect.MethodLookup.resolve(
                                                i4,
                                                i5,
                                                c,
                                                1742618425,
                                                false,
                                                decodeText(
                                                    b.toInt(),
                                                    b1.toShort(),
                                                    b1.toShort()
                                                ),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                            )
                                        }
                                        intValue = ((method as Method).invoke(null, *args) as Int)
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@l1
                                    }
                                    resolved[i2] = intValue
                                }
                                // The counter update only advances shared state; nothing in this
                                // pass reads it.
                                val i2 = ShowAlertDialog.cursorB + 77
                                ShowAlertDialog.cursorA = i2 % 128
                                keys = resolved
                            }
                            // The length of the translated table sizes subkeys, which is the key
                            // schedule used for every block.
                            val length = keys!!.size
                            val subkeys = IntArray(length)
                            // encodedInts is translated a second time through the same cached
                            // method. This second copy is what fills subkeys.
                            var keys1 = ShowAlertDialog.encodedInts
                            if (keys1 != null) {
                                val i2 = ShowAlertDialog.cursorB + 95
                                ShowAlertDialog.cursorA = i2 % 128
                                val length1: Int
                                val resolved: IntArray
                                // Both parity branches allocate an array of the same size. The
                                // parity check only matters through the cursorA update above it.
                                if (i2 % 2 != 0) {
                                    length1 = keys1.size
                                    resolved = IntArray(length1)
                                } else {
                                    length1 = keys1.size
                                    resolved = IntArray(length1)
                                }
                                for (i3 in 0 until length1) {
                                    val i4 = keys1[i3]
                                    val intValue: Int
                                    try {
                                        val args = arrayOf<Any?>(i4)
                                        var method = reflect.MethodLookup.lookup(-642622809)
                                        if (method == null) {
                                            val i5 =
                                                KeyEvent.getModifierMetaStateMask()
                                                    .toByte() + 512
                                            val i6 =
                                                3 - (ViewConfiguration.getTapTimeout() shr 16)
                                            val c = (37198 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                            val b: Byte =
                                                0
                                            val b1 = b
                                            method = reflect.MethodLookup.resolve(
                                                i5,
                                                i6,
                                                c,
                                                1742618425,
                                                false,
                                                decodeText(
                                                    b.toInt(),
                                                    b1.toShort(),
                                                    b1.toShort()
                                                ),
                                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                            )
                                        }
                                        intValue = ((method as Method).invoke(null, *args) as Int)
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@l1
                                    }
                                    resolved[i3] = intValue
                                }
                                keys1 = resolved
                            }
                            // Copies length entries, taken from the first translation, out of the
                            // second translation into subkeys.
                            System.arraycopy(keys1!!, 0, subkeys, 0, length)
                            // index walks ints two at a time. Each pair of ints forms one 64-bit
                            // block that yields four output chars.
                            cipher.index = 0
                            l2@ while (true) {
                                if (cipher.index < ints.size) {
                                    // Each int is split into its high and low 16 bits as chars.
                                    // For example, 0x00410042 gives the chars 0x0041 and 0x0042.
                                    block[0] =
                                        (ints[cipher.index] shr 16).toChar()
                                    block[1] = ints[cipher.index].toChar()
                                    block[2] =
                                        (ints[cipher.index + 1] shr 16).toChar()
                                    block[3] = ints[cipher.index + 1].toChar()
                                    // Recombining the two halves rebuilds the original int. For
                                    // example, 0x0041 shl 16 plus 0x0042 gives 0x00410042, because
                                    // toChar kept exactly the low 16 bits of each part.
                                    cipher.left =
                                        (block[0].code shl 16) + (block[1].code)
                                    cipher.right =
                                        (block[2].code shl 16) + (block[3].code)
                                    // subkeys is passed to reorder before the rounds of each block
                                    // and again after it, so its order at the start of a block
                                    // depends on the blocks already processed.
                                    IntArrayUtils.reorder(
                                        subkeys
                                    )
                                    var i2 = 0
                                    // Each round XORs left with the round's subkey, mixes it, and
                                    // passes the mixed value with cipher to the helper cached
                                    // under 1115630962. The halves then rotate: left takes the old
                                    // right, and right takes the helper's result. The parity of
                                    // the shared cursor picks which of the two round branches
                                    // runs.
                                    while (i2 < 16) {
                                        val current = ShowAlertDialog.cursorA
                                        val next = current + 9
                                        ShowAlertDialog.cursorB = next % 128
                                        if (next % 2 == 0) {
                                            cipher.left =
                                                cipher.left xor subkeys[i2]
                                            val mixed = IntArrayUtils.mix(
                                                cipher.left
                                            )
                                            val intValue: Int
                                            try {
                                                val args = arrayOf<Any?>(
                                                    cipher,
                                                    mixed,
                                                    cipher,
                                                    cipher
                                                )
                                                var method =
                                                    reflect.MethodLookup.lookup(
                                                        1115630962
                                                    )
                                                if (method == null) {
                                                    val i4 =
                                                        535 - TextUtils.indexOf(
                                                            "",
                                                            "",
                                                            0,
                                                            0
                                                        )
                                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                                    val i5 =
                                                        (if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2
                                                    val c =
                                                        (-1 - TextUtils.lastIndexOf(
                                                            "",
                                                            '0'
                                                        )).toChar()
                                                    val b: Byte =
                                                        1
                                                    val b1 =
                                                        (b - 1).toByte()
                                                    method = reflect.MethodLookup.resolve(
                                                        i4,
                                                        i5,
                                                        c,
                                                        -65845012,
                                                        false,
                                                        decodeText(
                                                            b.toInt(),
                                                            b1.toShort(),
                                                            b1.toShort()
                                                        ),
                                                        arrayOf<Class<*>>(
                                                            Any::class.java,
                                                            Int::class.javaPrimitiveType!!,
                                                            Any::class.java,
                                                            Any::class.java
                                                        )
                                                    )
                                                }
                                                intValue = ((method as Method).invoke(null, *args) as Int)
                                            } catch (e1: Throwable) {
                                                val cause = e1.cause
                                                if (cause == null) throw e1
                                                throw cause
                                            }
                                            cipher.left =
                                                cipher.right
                                            cipher.right = intValue
                                            i2 += 58
                                        } else {
                                            cipher.left =
                                                cipher.left xor subkeys[i2]
                                            val mixed = IntArrayUtils.mix(
                                                cipher.left
                                            )
                                            val intValue: Int
                                            try {
                                                val args = arrayOf<Any?>(
                                                    cipher,
                                                    mixed,
                                                    cipher,
                                                    cipher
                                                )
                                                var method =
                                                    reflect.MethodLookup.lookup(
                                                        1115630962
                                                    )
                                                if (method == null) {
                                                    val i4 =
                                                        534 - ImageFormat.getBitsPerPixel(
                                                            0
                                                        )
                                                    val i5 =
                                                        TextUtils.lastIndexOf(
                                                            "",
                                                            '0',
                                                            0
                                                        ) + 4
                                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                                    val c =
                                                        (1 - (if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                                                    val b: Byte =
                                                        1
                                                    val b1 =
                                                        (b - 1).toByte()
                                                    method = reflect.MethodLookup.resolve(
                                                        i4,
                                                        i5,
                                                        c,
                                                        -65845012,
                                                        false,
                                                        decodeText(
                                                            b.toInt(),
                                                            b1.toShort(),
                                                            b1.toShort()
                                                        ),
                                                        arrayOf<Class<*>>(
                                                            Any::class.java,
                                                            Int::class.javaPrimitiveType!!,
                                                            Any::class.java,
                                                            Any::class.java
                                                        )
                                                    )
                                                }
                                                intValue = ((method as Method).invoke(null, *args) as Int)
                                            } catch (e1: Throwable) {
                                                e = e1
                                                break@l2
                                            }
                                            cipher.left =
                                                cipher.right
                                            cipher.right =
                                                intValue
                                            i2++
                                        }
                                    }
                                    // After the rounds, the halves are swapped back and whitened
                                    // with subkeys[16] and subkeys[17]. The table must therefore
                                    // hold at least 18 entries.
                                    val saved = cipher.left
                                    cipher.left = cipher.right
                                    cipher.right = saved
                                    cipher.right =
                                        cipher.right xor subkeys[16]
                                    cipher.left =
                                        cipher.left xor subkeys[17]
                                    val leftHalf = cipher.left
                                    val i3 = cipher.right
                                    // ushr takes the high 16 bits without sign extension. A
                                    // negative half therefore still splits into two chars that
                                    // each fit in 16 bits.
                                    block[0] =
                                        (cipher.left ushr 16).toChar()
                                    block[1] = cipher.left.toChar()
                                    block[2] =
                                        (cipher.right ushr 16).toChar()
                                    block[3] = cipher.right.toChar()
                                    IntArrayUtils.reorder(
                                        subkeys
                                    )
                                    // Block number index / 2 writes chars index * 2 to index * 2 +
                                    // 3, which is why output was sized at ints.size * 2.
                                    output[cipher.index * 2] = block[0]
                                    output[cipher.index * 2 + 1] = block[1]
                                    output[cipher.index * 2 + 2] = block[2]
                                    output[cipher.index * 2 + 3] = block[3]
                                    // No line here advances cipher.index. This call, which
                                    // receives cipher twice, is the step that runs between one
                                    // block and the loop's next index check.
                                    try {
                                        val args = arrayOf<Any?>(cipher, cipher)
                                        var method =
                                            reflect.MethodLookup.lookup(-286704317)
                                        if (method == null) {
                                            val i4 = 24 - Color.red(0)
                                            val i5 = 6 - TextUtils.getTrimmedLength("")
                                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                            method = reflect.MethodLookup.resolve(
                                                i4,
                                                i5,
                                                (10248 + (if (currentThreadTimeMillis < -1) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                                1350916317,
                                                false,
                                                "",
                                                arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(null, *args)
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break
                                    }
                                } else {
                                    // Once every block is processed, only the first outLength
                                    // chars become the result, which drops any padding past the
                                    // wanted length.
                                    os[0] = String(output, 0, outLength)
                                    return
                                }
                            }
                        } while (false)
                        // Failures captured in e end up here. The wrapped cause is rethrown when
                        // present, otherwise e itself.
                        val cause = e.cause
                        if (cause == null) throw e
                        throw cause
                    } catch (undeclared: Throwable) {
                        // rethrow's return type only lets this line be written as a throw
                        // expression. It always throws the throwable it receives, unchanged.
                        throw rethrow(undeclared)
                    }
                }

                /**
                 * Every caller passes an offset of 0, so the array holds one byte and the loop
                 * writes seed + 100 as that byte and returns without reading encodedBytes.
                 */
                private fun decodeText(seed: Int, offset: Short, length: Short): String {
                    val i1 = 1 - offset * 2
                    var i2 = seed + 100
                    val bs =
                        ShowAlertDialog.encodedBytes
                    var i3 = 3 - length * 2
                    val bs1 = ByteArray(i1)
                    var i4: Int
                    if (bs == null) {
                        i4 = 0
                        i2 = i3 + i1
                    } else {
                        i4 = 0
                    }
                    while (true) {
                        i3++
                        val i5 = i4 + 1
                        bs1[i4] = i2.toByte()
                        if (i5 == i1) {
                            // String(byte[], hibyte) builds each char as (hibyte << 8) | (byte &
                            // 0xFF). With hibyte 0, every byte maps to a char code from 0 to 255.
                            return java.lang.String(bs1, 0).toString()
                        }
                        val b = bs[i3]
                        i4 = i5
                        i2 += (b)
                    }
                }

                /**
                 * Both translation passes in decrypt read this table, and its translated entries
                 * become the subkeys.
                 */
                private var encodedInts: IntArray? = intArrayOf()

                private fun rethrow(thrown: Throwable): RuntimeException {
                    throw thrown
                }
            }

            /**
             * The displayed text is a decoded prefix, then msg, then a decoded suffix. Each
             * decoded piece is interned.
             */
            override fun toString(): String {
                val msg = this.msg
                // PointF.length(0f, 0f) returns 0, so the sign below is 0 and i1 is 20, the
                // requested length of the prefix.
                val length =
                    android.graphics.PointF.length(0f, 0f)
                val i1 = 20 - (if (length > 0) 1 else if (length == 0f) 0 else -1)
                val ints = intArrayOf()
                val os = arrayOfNulls<Any>(1)
                decrypt(i1, ints, os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(msg)
                val globalActionKeyTimeout =
                    ViewConfiguration.getGlobalActionKeyTimeout()
                // The sign of the global action key timeout (-1, 0 or 1) is used as the output
                // length for the suffix.
                val i2 = if (globalActionKeyTimeout < 0) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                // These two ints form one block, so the suffix decodes to at most four chars,
                // which are then cut to i2.
                val ints1 = intArrayOf(829329295, -697714670)
                val os1 = arrayOfNulls<Any>(1)
                decrypt(i2, ints1, os1)
                val s1 = builder.append((os1[0] as String).intern()).toString()
                // Advances the shared counters kept in the companion; the returned text does not
                // depend on them.
                val i3 = stateIndex + 9
                stateCounter =
                    i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = 97 / 0
                }
                // The message is returned wrapped in the two decoded pieces.
                return s1
            }
        }
    }
}

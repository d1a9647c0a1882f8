/*
 * Drives the review-and-pay step of a request-to-pay transaction. At construction the view model
 * reads an RTPTable from the SavedStateHandle and exposes it through requestModel. onPayClick
 * launches payRTPTransaction, which shows a loader, sends the table's fields to
 * P2MRequestToPayRepo.payRTPTransaction and then either emits a ShowTransactionSuccessMessage
 * event or calls sendErrorEvent. The saved-state key and two request fields are built at runtime
 * by companion helpers. These helpers transform char arrays and call methods that they fetch from
 * MethodLookup, first by cached id and otherwise by loading them.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.review

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Both dependencies arrive through the constructor; the SavedStateHandle is used only once, to
 * read rtpTable, and is not kept as a field.
 */
class P2MReviewPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val p2MRequestToPayRepo: P2MRequestToPayRepo
) : BaseViewModel() {

    /**
     * Read once when the view model is created; the !! makes construction throw a
     * NullPointerException when nothing is stored under the computed key. The key comes from
     * decodeString and is interned, so equal keys share one String instance.
     */
    val rtpTable: P2MRTPPaymentRequest.RTPTable = savedStateHandle.get<P2MRTPPaymentRequest.RTPTable>(
        decodeString(
            111 - ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            View.resolveSizeAndState(0, 0, 0) + 8,
            5 - Color.blue(0),
            true
        ).intern()
    )!!

    /**
     * Seeded with the saved table; the class never assigns a new value, so requestModel keeps
     * emitting that same table for the view model's lifetime.
     */
    private val _requestModel = MutableStateFlow(rtpTable)
    val requestModel: StateFlow<P2MRTPPaymentRequest.RTPTable> = _requestModel.asStateFlow()

    /**
     * Has no replay and no extra buffer, so an event emitted while nothing collects is dropped,
     * and emit suspends until every current collector has taken it.
     */
    private val _event = MutableSharedFlow<Events>()
    val event: SharedFlow<Events> = _event.asSharedFlow()

    /**
     * Each call launches payRTPTransaction anew; the Job returned here belongs to this outer
     * launch, not to the inner one that payRTPTransaction returns.
     */
    fun onPayClick(): Job = vmScopeLaunch {
        payRTPTransaction()
    }

    private fun payRTPTransaction(): Job = vmScopeLaunch {
        // The loader is shown before the network call; in this method only the Success branch
        // calls hideLoader.
        showLoader()
        // Identifier fields pass through trimDot, titles through toTitleCase and the amount
        // through toFormattedAmount. rtpType and requestType are not taken from the table;
        // decodePaymentString builds them from a seed and a shift that are derived from platform
        // calls.
        val result =
            p2MRequestToPayRepo.payRTPTransaction(
                rtpID = rtpTable.requestId.trimDot(),
                accountNumber = rtpTable.payFromAcct,
                accountID = rtpTable.payFromAcctId.trimDot(),
                branchCode = rtpTable.payfromBranchCode.trimDot(),
                accountTitle = rtpTable.payFromAcctTitle.toTitleCase(),
                bankIMD = rtpTable.payFromBankImd,
                toAccount = rtpTable.payToAcct,
                toAccountTitle = rtpTable.payToAcctTitle.toTitleCase(),
                amount = rtpTable.tranAmount.toFormattedAmount(),
                endToEndIdentification = rtpTable.endToEnd,
                origMessageId = rtpTable.originalMsgId,
                paymentMode = rtpTable.paymentMode,
                bicCode = rtpTable.bicCode,
                merchantCode = rtpTable.merchantCategoryCode,
                payeeIMD = rtpTable.bankImd,
                rtpType = decodePaymentString(
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                    -28298143 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf()
                ).intern(),
                requestType = decodePaymentString(
                    charArrayOf(),
                    charArrayOf(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    -28298144 - KeyEvent.getModifierMetaStateMask().toByte(),
                    charArrayOf()
                ).intern()
            )
        // Result.Error carries a transport or repository failure. Result.Success only means a
        // response arrived, so its content is checked next.
        when(result) {
            is Result.Error -> { sendErrorEvent(result.error) }
            is Result.Success -> {
                hideLoader()
                // A delivered response can still report a business failure; isSuccessful on the
                // inner response decides, and otherwise the server's strReturnMessage is passed to
                // sendErrorEvent.
                if (result.data.response.isSuccessful()) {
                    // The payer account is shown as stored, but the payee account is masked with
                    // maskMiddleNumbers. The amount is formatted the same way as in the request,
                    // and the date is taken when the success is handled, not from the table.
                    val params = PaymentSuccessDialogFragment.Model(
                        rtpTable.payFromAcctTitle.toTitleCase(),
                        rtpTable.payFromAcct,
                        rtpTable.payToAcctTitle.toTitleCase(),
                        rtpTable.payToAcct.maskMiddleNumbers(),
                        rtpTable.tranAmount.toFormattedAmount(),
                        date = currentDate()
                    )
                    // Suspends this coroutine until current collectors of event have received the
                    // model.
                    _event.emit(Events.ShowTransactionSuccessMessage(params))
                } else sendErrorEvent(result.data.strReturnMessage)
            }
        }
    }

    /**
     * Has exactly one subtype, so a when over Events needs only the ShowTransactionSuccessMessage
     * branch to be exhaustive.
     */
    sealed class Events {
        class ShowTransactionSuccessMessage(val model: PaymentSuccessDialogFragment.Model) : Events()
    }

    /**
     * Constants and byte tables that feed the decoding helpers below. PAYMENT_KEY, PAYMENT_SALT
     * and PAYMENT_CHAR are each combined with XOR_MASK inside decodePaymentString.
     */
    companion object {
        private const val STRING_KEY = -1215772637
        private const val PAYMENT_KEY = -208358592676064249L
        private const val PAYMENT_SALT = -1873447299
        private const val PAYMENT_CHAR = '\u767d'
        private const val XOR_MASK = 0x44faa26c9055767dL
        /**
         * Both tables are empty, so buildName and buildPaymentName can only return without error
         * when their loops stop before reading from them.
         */
        private val NAME_BYTES = byteArrayOf()
        private val PAYMENT_NAME_BYTES = byteArrayOf()

        /** Decodes an encoded string; each step is resolved and invoked reflectively. */
        private fun decodeString(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The holder carries the loop index, the current input value and the rotation amount,
            // because the index is passed to the reflective calls.
            val holder = IntTriple()
            var chars = CharArray(length)
            holder.index = 0
            // The body never increments holder.index itself, so the loop ends only because the
            // second reflective call, which receives the holder, advances it.
            while (holder.index < length) {
                // Each input char is first offset by offset, and then the result is replaced by
                // what the method fetched for the first call returns for that char code and
                // STRING_KEY.
                holder.value = data[holder.index].code
                chars[holder.index] = (offset + holder.value).toChar()
                val position = holder.index
                val current = chars[position]
                chars[position] = try {
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        method = MethodLookup.load(
                            448 - Drawable.resolveOpacity(0, 0),
                            View.MeasureSpec.getMode(0) + 6,
                            (KeyEvent.getDeadChar(0, 0) + 59491).toChar(),
                            -1656254702,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception in an
                    // InvocationTargetException; rethrowing the cause lets the original exception
                    // propagate. Failures that have no cause, such as a bad cast, are rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        method = MethodLookup.load(
                            508 - (ViewConfiguration.getTapTimeout() shr 16),
                            TypedValue.complexToFloat(0).compareTo(0f) + 3,
                            (View.MeasureSpec.getMode(0) + 22441).toChar(),
                            1554761600,
                            false,
                            buildName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: copy[rotation until length] moves to the front and copy[0
            // until rotation] to the end. For example, abcde with rotation 2 becomes cdeab. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                holder.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, chars, 0, length - holder.shift)
            }
            // Reverses the chars into a new array. The index again advances only through the same
            // reflective call, which uses the same cache id as the one in the main loop.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    try {
                        var method = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 509,
                                View.MeasureSpec.getMode(0) + 3,
                                ((Process.myTid() shr 22) + 22441).toChar(),
                                1554761600,
                                false,
                                buildName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /** Decodes an encoded string used by the payment request; each step is resolved reflectively. */
        private fun decodePaymentString(key: CharArray, data: CharArray, seed: Char, shift: Int, state: CharArray): String {
            // Works on copies of key and state, so the caller's arrays are never modified.
            val holder = CharIntHolder()
            val keyChars = CharArray(key.size)
            val stateChars = CharArray(state.size)
            System.arraycopy(key, 0, keyChars, 0, key.size)
            System.arraycopy(state, 0, stateChars, 0, state.size)
            // Needs key to have at least one element and state at least three; otherwise these
            // writes throw ArrayIndexOutOfBoundsException before any output is produced.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            stateChars[2] = (stateChars[2].code + shift).toChar()
            // The output has the same length as data, so an empty data array skips the loop and
            // returns an empty string.
            val output = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                // Two reflective calls on the holder produce first and second, which are then used
                // as indexes into stateChars and keyChars.
                val first = try {
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        method = MethodLookup.load(
                            362 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 48927).toChar(),
                            1699824844,
                            false,
                            buildPaymentName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.load(
                            59 - Process.getGidForName(""),
                            6 - TextUtils.getOffsetBefore("", 0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 43250).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses index % 4 for keyChars, so key must hold at least four chars once the loop
                // runs. For example, index 5 reads keyChars[1].
                val mixed = keyChars[holder.index % 4].code * 32718
                // Note that secondState below also reads stateChars[first], not
                // stateChars[second].
                val firstState = stateChars[first]
                // Returns nothing; it receives the holder together with the mixed key value and
                // the state char, and the later keyChars[second] = holder.value shows that it is
                // read through the holder afterwards.
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        method = MethodLookup.load(
                            TextUtils.getCapsMode("", 0, 0) + 374,
                            ViewConfiguration.getScrollFriction().compareTo(0f) + 5,
                            (58976 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -819572188,
                            false,
                            buildPaymentName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, firstState.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMixed = keyChars[second].code * 32718
                val secondState = stateChars[first]
                val next = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                            449 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            5 - TextUtils.indexOf("", '0', 0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 59492).toChar(),
                            -1686416975,
                            false,
                            buildPaymentName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondMixed, secondState.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // State and key are updated before the output char is computed, so each output
                // char depends on the writes made at every earlier index.
                stateChars[second] = next
                keyChars[second] = holder.value
                // Each constant is XORed with XOR_MASK as a Long, and toInt keeps only its low 32
                // bits. The three results are XORed with keyChars[second] and the data char, and
                // the final toChar keeps the low 16 bits.
                output[holder.index] = (keyChars[second].code xor data[holder.index].code
                        xor (PAYMENT_KEY xor XOR_MASK).toInt()
                        xor (PAYMENT_SALT.toLong() xor XOR_MASK).toInt()
                        xor (PAYMENT_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code).toChar()
                // Unlike decodeString, this loop advances its own index.
                holder.index++
            }
            return String(output)
        }

        /** Builds a reflective method name from the encoded name bytes. */
        private fun buildName(base: Int, start: Int, count: Int): String {
            // Traced for count 0: size is 1, so the loop writes the single byte 99 - base and
            // returns before reading bytes. buildName(1, 0, 0), for example, yields one char with
            // code 98.
            var current = 99 - base
            var position = 4 - start * 3
            val bytes = NAME_BYTES
            val size = count * 3 + 1
            val result = ByteArray(size)
            var index = 0
            // NAME_BYTES is a non-null array, so this branch never runs.
            if (bytes == null) {
                current = size + position
                position++
            }
            // For count greater than 0, each later byte adds bytes[position] to the running value,
            // starting at position 4 - start * 3.
            while (true) {
                val next = index + 1
                result[index] = current.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to one char, so the name has exactly size chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                current += bytes[position]
                position++
                index = next
            }
        }

        /** Builds a reflective method name from the payment name bytes. */
        private fun buildPaymentName(base: Int, start: Int, offset: Int): String {
            val bytes = PAYMENT_NAME_BYTES
            // Traced for start 0: size is 1, so the method returns the single byte base * 4 + 66
            // without reading bytes. For example, base 14 gives code 122, base 1 gives 70 and base
            // 0 gives 66.
            val size = 1 - start * 2
            var position = 3 - offset * 3
            var current = base * 4 + 66
            val result = ByteArray(size)
            var index = 0
            // PAYMENT_NAME_BYTES is a non-null array, so this branch never runs.
            if (bytes == null) {
                current += size
            }
            while (true) {
                val next = index + 1
                result[index] = current.toByte()
                position++
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Unlike buildName, position is incremented before the read, so the first byte
                // consulted is at 4 - offset * 3.
                current += bytes[position]
                index = next
            }
        }
    }

}

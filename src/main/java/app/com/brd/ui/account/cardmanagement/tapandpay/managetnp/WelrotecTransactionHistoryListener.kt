/*
 * Receives the payment gateway's transaction-history callbacks, turns each MGTransactionRecord
 * into the app's TransactionHistory with a formatted amount string, and hands the list to the view
 * model's _transactionHistory, hiding the loader on both success and error. Both callbacks build
 * text through decodeString, which shifts each character by an offset, passes it through a method
 * fetched from MethodCache by reflection, then optionally rotates and reverses the result into
 * out[0]. The companion's seed and state counters are shared by every instance and every call,
 * each stepped from the other and reduced modulo 128 as the callbacks and decodeString run.
 */
package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.tapandpay.models.TransactionHistory

import com.welrotec.mfs.mwsdk.mobilegateway.MGTransactionRecord
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError
import com.welrotec.mfs.mwsdk.mobilegateway.listener.TransactionHistoryListener
import com.veldarex.shared.extensions.formatAmount

import java.lang.reflect.Method

import guard.CipherState
import guard.MethodCache

/**
 * Keeps no per-instance state besides the view model reference it reports to.
 */
class WelrotecTransactionHistoryListener(private val viewModel: ManageUBLPayViewModel) :
    TransactionHistoryListener {

    override fun onSuccess(transTrans: MutableList<MGTransactionRecord>, info: String, details: String) {
        ManageUBLPayViewModel.TAG
        val textResult = arrayOfNulls<Any>(1)
        decodeString(
            147 - TextUtils.lastIndexOf("", '0', 0),
            charArrayOf(),
            View.combineMeasuredStates(0, 0) + 29,
            27 - KeyEvent.keyCodeFromString(""),
            false,
            textResult
        )
        val decodedText = textResult[0] as String
        // The loader is hidden before mapping starts, so it clears even if a record later fails to
        // map.
        viewModel.hideLoader()

        // Built fresh on every call, so each callback replaces the posted list rather than adding
        // to an earlier one; an empty record list posts an empty list.
        val remappedTransactionHistoryList = ArrayList<TransactionHistory>()

        // Worked example: with callbackSeed at 0 this gives callbackState 51, and after one record
        // the loop sets callbackSeed to (51 + 89) % 128 = 12.
        val seedStep = callbackSeed + 51
        callbackState = seedStep % 128
        for (trans in transTrans) {
            val currencyCode = trans.currencyCode
            val displayAmount = trans.displayAmount
            val separatorResult = arrayOfNulls<Any>(1)
            decodeString(
                79 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf('\u0000'),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1,
                KeyEvent.normalizeMetaState(0) + 1,
                false,
                separatorResult
            )
            // The amount text is the currency code, then the separator, then the display amount,
            // and formatAmount runs on that whole joined string, not on the amount alone.
            val b = StringBuilder().append(currencyCode)
                .append((separatorResult[0] as String).intern())
                .append(displayAmount)
                .toString()
                .formatAmount()
            // The first field is always an empty string; merchant name, status and date pass
            // through unchanged from the record.
            remappedTransactionHistoryList.add(
                TransactionHistory(
                    "", b,
                    trans.merchantName, trans.transactionStatus, trans.transactionDate
                )
            )
            val stateStep = callbackState + 89
            callbackSeed = stateStep % 128
        }
        // postValue lets the list be handed to LiveData from whatever thread the gateway calls
        // back on; observers then receive it on the main thread.
        viewModel._transactionHistory.postValue(remappedTransactionHistoryList)
    }

    /**
     * Only hides the loader; neither the message nor the MobileGatewayError reaches the view
     * model, so observers of _transactionHistory see no change on error.
     */
    override fun onError(message: String?, t: MobileGatewayError?) {
        val seedStep = callbackSeed + 87
        callbackState = seedStep % 128
        ManageUBLPayViewModel.TAG
        val textResult = arrayOfNulls<Any>(1)
        decodeString(
            148 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            27 - TextUtils.indexOf("", "", 0),
            View.getDefaultSize(0, 0) + 24,
            true,
            textResult
        )
        val decodedText = textResult[0] as String
        viewModel.hideLoader()
        val stateStep = callbackState + 65
        callbackSeed = stateStep % 128
    }

    /**
     * Companion members belong to the class, so these counters and the key are shared by all
     * listener instances.
     */
    private companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val nameSeed = 242
        private var decodeSeed = 0
        private var decodeState = 1
        /**
         * callbackSeed and callbackState alternate: each is set from the other plus a constant,
         * modulo 128, which keeps both in 0..127.
         */
        private var callbackSeed = 0
        private var callbackState = 1
        /**
         * Passed as the second int argument to the per-character method in decodeString; nothing
         * shown here changes it.
         */
        private var cipherKey = -1215772668

        // Shifts, optionally rotates and reverses the given characters; each character is
        // transformed and the index advanced through reflectively loaded methods.
        private fun decodeString(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state carries the loop index, current character and rotation, and is handed to the
            // reflectively invoked helper as both of its arguments.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // The loop ends only because the second reflective call moves state.index forward;
            // nothing here increments it.
            while (state.index < length) {
                val tick = decodeSeed + 93
                decodeState = tick % 128
                state.currentChar = source[state.index]
                // Adds offset to the source character code; the reflective method then replaces
                // this value, taking it and cipherKey as its two int arguments.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val current = result[position]
                val key = cipherKey
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The method is first looked up by number, and loadMethod is only called to
                    // build it when the cache returns null.
                    var method = MethodCache.getCachedMethod(590080652)
                    if (method == null) {
                        val first = 448 - View.MeasureSpec.getSize(0)
                        val second = TextUtils.lastIndexOf("", '0') + 7
                        val third = (59491 - ExpandableListView.getPackedPositionType(0L)).toChar()
                        val start: Byte = -1
                        val base = (-start).toByte()
                        method = MethodCache.loadMethod(
                            first, second, third, -1656254702, false,
                            methodName(start.toShort(), base.toInt(), (base - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    transformed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown inside the target in
                    // InvocationTargetException; rethrowing its cause lets callers see the
                    // original exception, while a failure with no cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = transformed
                // advances state.index
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodCache.getCachedMethod(-490233314)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionType(0L) + 508
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 3
                        val third = (22440 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val start: Byte = -1
                        val base = (start + 1).toByte()
                        method = MethodCache.loadMethod(
                            first, second, third, 1554761600, false,
                            methodName(start.toShort(), base.toInt(), base.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
            // "cdeab", as the first two characters move to the end and the rest shift to the
            // front. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                // The copy is needed because both arraycopy calls must read the original order
                // while writing into result.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Runs after rotation, so "cdeab" from the example above becomes "baedc"; the index
            // again advances only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val tick = decodeSeed + 39
                    decodeState = tick % 128
                    reversed[state.index] = result[length - state.index - 1]
                    // advances state.index
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.getCachedMethod(-490233314)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 508
                            val second = 3 - View.resolveSizeAndState(0, 0, 0)
                            val third = (View.combineMeasuredStates(0, 0) + 22441).toChar()
                            val start: Byte = -1
                            val base = (start + 1).toByte()
                            method = MethodCache.loadMethod(
                                first, second, third, 1554761600, false,
                                methodName(start.toShort(), base.toInt(), base.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val tock = decodeState + 17
                    decodeSeed = tock % 128
                }
                val tock = decodeState + 17
                decodeSeed = tock % 128
                result = reversed
            }
            // out is a one-slot array used as a return value; callers read out[0] and cast it to
            // String.
            out[0] = String(result)
        }

        /**
         * Builds a name of count * 4 + 1 bytes: the first byte is base + 98 and each later byte
         * adds the next entry of methodNameBytes, read from index start + 5 onward. Every call in
         * this class passes count 0, so the loop stores one byte and returns before reading
         * methodNameBytes.
         */
        private fun methodName(start: Short, base: Int, count: Int): String {
            val lastIndex = count * 4
            var position = start + 4
            val bytes = methodNameBytes
            var value = base + 98
            val buffer = ByteArray(lastIndex + 1)
            var written: Int
            // When bytes is null the first value is raised by lastIndex; otherwise it stays at
            // base + 98.
            if (bytes == null) {
                written = 0
                value += lastIndex
            } else {
                written = 0
            }
            // toByte keeps only the low 8 bits, so a running value above 127 is stored as a
            // negative byte, which ISO_8859_1 maps back to a char from 128 to 255.
            while (true) {
                position++
                buffer[written] = value.toByte()
                if (written == lastIndex) {
                    // each byte becomes the char with the same unsigned value
                    return String(buffer, Charsets.ISO_8859_1)
                }
                val step = bytes!![position]
                written++
                value += step
            }
        }
    }
}

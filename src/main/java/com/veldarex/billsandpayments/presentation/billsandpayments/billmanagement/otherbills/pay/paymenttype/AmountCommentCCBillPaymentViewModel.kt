/*
 * Turns the amount and comment a user enters for a CC bill into a payment request and reports the
 * outcome as one-shot events. The bill model is read from the saved state when the view model is
 * built, and its name and amount seed the base amount/comment screen. When onAmountCommentResult
 * receives the entered AmountComment, payUBLBill sends it with the chosen account to the payments
 * repository. A successful reply becomes NavigateToReviewScreen carrying a PayBillModel, while a
 * rejected reply or a repository error becomes ShowErrorMessage, and both go through a channel the
 * screen collects as a Flow. The companion object rebuilds the saved-state keys and the payment
 * type string at runtime, resolving its helper methods reflectively through MethodResolver.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.billmanagement.CCBillPayModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import decoder.MethodResolver
import decoder.PairDecodeState
import decoder.SeededDecodeState

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Every constructor-time lookup uses !!, so building this view model throws a NullPointerException
 * if the saved state lacks a CCBillPayModel under the decoded keys; title and amt are the name and
 * amount of the model found there.
 */
internal class AmountCommentCCBillPaymentViewModel(val state: SavedStateHandle) :
    AmountCommentBaseViewModel(
        title = state.get<CCBillPayModel>(
            decodeKey((ViewConfiguration.getWindowTouchSlop() shr 8) + 62773, charArrayOf()).intern()
        )!!.name,
        amt = state.get<CCBillPayModel>(
            decodeKey(Color.rgb(0, 0, 0) + 16839989, charArrayOf()).intern()
        )!!.amount
    ) {

    /**
     * Kept whole because payUBLBill needs the selected account position and the bill's keys and
     * numbers, not just the name and amount handed to the base class.
     */
    private val payModel = state.get<CCBillPayModel>(
        decodeKey(KeyEvent.keyCodeFromString("") + 62773, charArrayOf()).intern()
    )!!


    override fun onAmountCommentResult(amountCommentResult: AmountComment) {
        // Each delivered result launches its own payment request.
        payUBLBill(amountCommentResult)
    }

    /**
     * Body runs inside vmScopeLaunch, which lets it call the suspending repository method and
     * Channel.send; the loader is shown first and hidden in either Result branch before any event
     * is sent.
     */
    private fun payUBLBill(model: AmountComment) = vmScopeLaunch {
        showLoader()
        // The stored position indexes UserSession.accounts directly, so a position outside the
        // list throws IndexOutOfBoundsException instead of producing an error event.
        val selectedAccount = UserSession.accounts[payModel.selectedAccountPosition]
        // Arguments are positional: the account fields identify the source account, the
        // AmountComment supplies amount and comment (a null comment becomes an empty string), and
        // each bill field with !! throws if the bill lacks it.
        when (
            val resp = repoPay.payUBLBill(
                selectedAccount.registeredAccountId,
                selectedAccount.accountName,
                selectedAccount.accountNo,
                model.amount,
                payModel.bill.consumerNoUnmap!!,
                payModel.bill.companyName!!,
                model.comment.orEmpty(),
                payModel.bill.accessKey!!,
                payModel.bill.tcAccessKey!!,
                "",
                payModel.bill.tcAccessKey!!,
                selectedAccount.ccy
            )
        ) {
            is Result.Success -> {
                // hideLoader precedes the response check so the loader closes on both accepted and
                // rejected replies.
                hideLoader()
                // Shadows the constructor's state property inside this branch; here it is the
                // repository's reply body.
                val state = resp.data
                // A Success result can still carry a rejected response, so the body's own response
                // decides between navigating and showing strReturnMessage.
                if (state.response.isSuccessful()) {//succes
                    // hasOtp is true only when otp converts to exactly 1, so 1 gives true and 0 or
                    // 2 give false; a null otp throws before the model is built. catCode is left
                    // empty and paymentType is rebuilt by decodePairs.
                    val payBillModel = PayBillModel(
                        bill = payModel.bill,
                        amountComment = model,
                        hasOtp = state.otp!!.toInt() == 1,
                        catCode = "",
                        account = selectedAccount,
                        paymentType = decodePairs(
                            charArrayOf(),
                            ExpandableListView.getPackedPositionGroup(0L) + 12,
                            (89 - TextUtils.indexOf("", '0')).toByte()
                        ).intern()
                    )
                    // Channel() is a rendezvous channel, so send suspends until the collector
                    // takes the event; the coroutine waits rather than dropping it.
                    _channel.send(
                        AmountCommentCCBillPaymentEvents.NavigateToReviewScreen(payBillModel)
                    )
                } else {
                    // A missing strReturnMessage yields an empty message string rather than null.
                    _channel.send(
                        AmountCommentCCBillPaymentEvents.ShowErrorMessage(state.strReturnMessage.orEmpty())
                    )
                }
            }
            is Result.Error -> {
                // The error branch also hides the loader so the screen is not left blocked after a
                // failed call.
                hideLoader()
                _channel.send(
                    AmountCommentCCBillPaymentEvents.ShowErrorMessage(resp.error)
                )
            }
        }
    }

    /**
     * Created on first use, which is the first payment attempt, so building the view model does
     * not construct the repository.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    private val _channel = Channel<AmountCommentCCBillPaymentEvents>()
    /**
     * receiveAsFlow delivers each event once to a single collector; events are not replayed to
     * later collectors.
     */
    val channel: Flow<AmountCommentCCBillPaymentEvents> = _channel.receiveAsFlow()

    companion object {
        // Combined by xor with a second constant in decodeKey to form the mask applied to every
        // value the first helper returns.
        private const val STRING_KEY = -8416705266864340096L

        // Character table that decodePairs maps through a resolved helper before indexing it as a
        // grid whose rows have the decoded width.
        private val PAIR_TABLE = charArrayOf()
        // Passed through the same helper as the table to obtain the grid width used for row and
        // column arithmetic.
        private const val PAIR_WIDTH = '\u0cf3'
        // Byte deltas that methodName accumulates into helper names; decodePairs also reads
        // element 1 as the name base and count.
        private val NAME_BYTES = byteArrayOf()

        // Returns -1, 0 or 1 by sign; turns platform call results into small offsets for the
        // resolver arguments.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Checks the positive case first, so NaN, which fails both comparisons, yields -1.
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an encoded key through reflectively resolved helpers seeded with the given value.
        private fun decodeKey(seed: Int, encoded: CharArray): String {
            // State object passed to the resolved helpers as both object arguments; they read seed
            // and index through it.
            val decodeState = SeededDecodeState()
            decodeState.seed = seed
            val length = encoded.size
            val values = LongArray(length)
            decodeState.index = 0
            while (decodeState.index < encoded.size) {
                val position = decodeState.index
                val char = encoded[decodeState.index]
                val value = try {
                    // MethodResolver.cached is checked first and resolve runs only on a miss; the
                    // same pattern guards every reflective call below.
                    var method: Any? = MethodResolver.cached(-80743950)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodResolver.resolve(
                            36 - signOf(fraction),
                            6 - signOf(pointLength),
                            (36909 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, char.code, decodeState, decodeState) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's failure in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception; with no cause the
                    // caught throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // Each value is unmasked by xor with one mask; xor with the same mask twice
                // restores the input, e.g. 5 xor 3 is 6 and 6 xor 3 is 5.
                values[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                // Nothing else in this loop changes decodeState.index, so the loop ends only
                // because this second helper advances it.
                try {
                    var method: Any? = MethodResolver.cached(2115236661)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            30 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A second pass converts the collected values to characters once every value has been
            // computed.
            val chars = CharArray(length)
            decodeState.index = 0
            while (decodeState.index < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each Long, e.g. 0x10041 becomes
                // 'A' (0x41).
                chars[decodeState.index] = values[decodeState.index].toInt().toChar()
                try {
                    // Same advancing helper as in the first loop, again the only thing moving
                    // decodeState.index forward.
                    var method: Any? = MethodResolver.cached(2115236661)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            30 - TextUtils.getOffsetAfter("", 0),
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (signOf(SystemClock.uptimeMillis()) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, decodeState, decodeState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from the encoded name bytes.
        private fun methodName(count: Int, start: Int, base: Int): String {
            // Reading starts at start*3+4 in NAME_BYTES, e.g. start 2 begins at index 10.
            var index = start * 3 + 4
            // The first character code is 120 minus base, e.g. base 20 gives 100; each later code
            // adds the next byte to the running value.
            var value = 120 - base
            // count 1 yields a 4-character name and reads count*3 bytes, here 3, after the first
            // character.
            val length = count * 3 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // toByte keeps the low 8 bits, so a running value of 300 is stored as 44; the and
                // 0xff below turns stored bytes back into codes 0 to 255.
                bytes[position] = value.toByte()
                if (next == length) {
                    // Returns as soon as the last slot is written, before any further NAME_BYTES
                    // read, so exactly length-1 deltas are consumed.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += NAME_BYTES[index]
                index++
                position = next
            }
        }

        // Decodes character pairs against a lookup table, then unmasks every character.
        private fun decodePairs(encoded: CharArray, length: Int, shift: Byte): String {
            // Holds the current pair and the rows and columns read back after the helpers run.
            val decodeState = PairDecodeState()
            var table = PAIR_TABLE
            // The table is remapped into a fresh array, leaving PAIR_TABLE untouched for later
            // calls.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                mapped[i] = try {
                    var method: Any? = MethodResolver.cached(1367257159)
                    if (method == null) {
                        val nameBase = NAME_BYTES[1]
                        val nameCount = (nameBase - 1).toByte()
                        method = MethodResolver.resolve(
                            320 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - View.MeasureSpec.getMode(0),
                            (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 3214).toChar(),
                            -283978279, false,
                            methodName(nameCount.toInt(), nameCount.toInt(), nameBase.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
            // Width splits a flat table index into row and column as index = row * width + column,
            // e.g. width 5 puts row 2, column 3 at 13.
            val width = try {
                var method: Any? = MethodResolver.cached(1367257159)
                if (method == null) {
                    val nameBase = NAME_BYTES[1]
                    val nameCount = (nameBase - 1).toByte()
                    method = MethodResolver.resolve(
                        signOf(AudioTrack.getMinVolume()) + 320,
                        View.resolveSize(0, 0) + 6,
                        (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 3213).toChar(),
                        -283978279, false,
                        methodName(nameCount.toInt(), nameCount.toInt(), nameBase.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, PAIR_WIDTH.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val widthCode = width.code
            val decoded = CharArray(length)
            val end: Int
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting shift and the pair loop stops before it; e.g. length 13 decodes index 12
            // alone and pairs 0 to 11.
            if (length % 2 != 0) {
                end = length - 1
                decoded[end] = (encoded[end].code - shift).toChar()
            } else {
                end = length
            }
            // A length of 0 or 1 skips pairing entirely.
            if (end > 1) {
                decodeState.position = 0
                while (decodeState.position < end) {
                    decodeState.first = encoded[decodeState.position]
                    decodeState.second = encoded[decodeState.position + 1]
                    // Identical characters bypass the table and are each shifted down by shift.
                    if (decodeState.first == decodeState.second) {
                        decoded[decodeState.position] = (decodeState.first.code - shift).toChar()
                        decoded[decodeState.position + 1] = (decodeState.second.code - shift).toChar()
                    } else {
                        // This helper receives the width and the state, and its result is compared
                        // with secondColumn to pick one of the three table rules.
                        val column = try {
                            var method: Any? = MethodResolver.cached(-171403031)
                            if (method == null) {
                                val nameCount = (NAME_BYTES[1] - 1).toByte()
                                val nameStart = nameCount
                                method = MethodResolver.resolve(
                                    112 - TextUtils.getCapsMode("", 0, 0),
                                    -16777210 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    1269103991, false,
                                    methodName(nameCount.toInt(), nameStart.toInt(), (nameStart + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                decodeState, decodeState, widthCode, decodeState, decodeState, widthCode,
                                decodeState, decodeState, widthCode, decodeState, decodeState, widthCode, decodeState
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the result equals secondColumn, the first output comes from the
                        // index a further helper returns and the second from secondRow and
                        // secondColumn.
                        if (column == decodeState.secondColumn) {
                            val index = try {
                                var method: Any? = MethodResolver.cached(-269196218)
                                if (method == null) {
                                    val nameCount = (NAME_BYTES[1] - 1).toByte()
                                    val nameStart = nameCount
                                    method = MethodResolver.resolve(
                                        TextUtils.indexOf("", "", 0) + 302,
                                        Color.argb(0, 0, 0, 0) + 6,
                                        (17106 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                        1368916440, false,
                                        methodName(nameCount.toInt(), nameStart.toInt(), nameStart.toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    decodeState, decodeState, widthCode, widthCode, decodeState, decodeState,
                                    widthCode, widthCode, decodeState, widthCode, decodeState
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val other = decodeState.secondRow * widthCode + decodeState.secondColumn
                            decoded[decodeState.position] = table[index]
                            decoded[decodeState.position + 1] = table[other]
                        } else if (decodeState.firstRow == decodeState.secondRow) {
                            // Same row: both columns move one left with wrap-around; adding
                            // width-1 before the modulo keeps the value non-negative, e.g. width 5
                            // takes column 0 to 4 and column 3 to 2.
                            decodeState.firstColumn = (decodeState.firstColumn + widthCode - 1) % widthCode
                            decodeState.secondColumn = (decodeState.secondColumn + widthCode - 1) % widthCode
                            val firstIndex = decodeState.firstRow * widthCode + decodeState.firstColumn
                            val secondIndex = decodeState.secondRow * widthCode + decodeState.secondColumn
                            decoded[decodeState.position] = table[firstIndex]
                            decoded[decodeState.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise each character keeps its own row and takes the other
                            // character's column, e.g. width 5 with (row 1, col 0) and (row 3, col
                            // 2) gives indexes 7 and 15.
                            val firstIndex = decodeState.firstRow * widthCode + decodeState.secondColumn
                            val secondIndex = decodeState.secondRow * widthCode + decodeState.firstColumn
                            decoded[decodeState.position] = table[firstIndex]
                            decoded[decodeState.position + 1] = table[secondIndex]
                        }
                    }
                    // Steps by two because each iteration writes both characters of the pair.
                    decodeState.position += 2
                }
            }
            // The final xor runs over every character, including the lone odd one and those from
            // equal pairs.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }

    /**
     * One-shot events the screen consumes from channel; being sealed, a when over them must cover
     * both cases.
     */
    sealed class AmountCommentCCBillPaymentEvents {
        /**
         * Carries the bill, entered amount and comment, OTP flag, account and payment type for the
         * review step.
         */
        data class NavigateToReviewScreen(val payBillModel: PayBillModel) :
            AmountCommentCCBillPaymentEvents()

        /**
         * The message is the server's return message or the repository error text, and may be
         * empty.
         */
        data class ShowErrorMessage(val msg: String) :
            AmountCommentCCBillPaymentEvents()
    }
}

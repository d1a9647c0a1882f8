/*
 * Reads a PostpaidBillPayModel from saved state and gives its bill nick to the base
 * amount-and-comment view model. When the base delivers an amount and comment, it pays the bill
 * through the payments repository from the account held in TempAccount. Each outcome becomes an
 * event on a channel that the screen collects as a flow: move to the review screen, or show an
 * error. The loader is shown before the request and hidden on every outcome. The companion
 * rebuilds the saved-state keys by pair lookup in a character table, with helper methods fetched
 * from MethodCache and invoked reflectively.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.PostpaidBillPayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.CharPairState
import guard.MethodCache
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The model must be present in saved state, because the !! throws during construction otherwise; a
 * missing nick falls back to an empty name.
 */
class AmountCommentPostpaidViewModel(
    val state: SavedStateHandle
) :
    AmountCommentBaseViewModel(
        name = state.get<PostpaidBillPayModel>(
            decode(
                charArrayOf(),
                12 - TextUtils.lastIndexOf("", '0'),
                (View.MeasureSpec.getSize(0) + 34).toByte()
            ).intern()
        )!!.bill.nick ?: ""
    ) {
    /**
     * The key arguments work out to length 13 and shift 34 here, as they do in the constructor
     * call: the sign of a zero-length point is 0, and any thread priority plus 20 stays below 64,
     * so shifting it right by 6 gives 0.
     */
    private val payModel: PostpaidBillPayModel = state.get<PostpaidBillPayModel>(
        decode(
            charArrayOf(),
            PointF.length(0.0f, 0.0f).sign.toInt() + 13,
            (((Process.getThreadPriority(0) + 20) shr 6) + 34).toByte()
        ).intern()
    )!!

    /**
     * Created on the first payment, not when the view model is built.
     */
    private val repoPay by lazy {
        PaymentsRepoImpl()
    }

    /**
     * The channel has no buffer, so send suspends until the screen receives the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val _channel = Channel<AmountCommentPostpaidBillPaymentEvents>()
    val channel = _channel.receiveAsFlow()

    /**
     * The base class calls this once the user confirms an amount and comment.
     */
    override fun onAmountCommentResult(amountComment: AmountComment) {
        viewModelScope.launch {
            payUBLBill(amountComment)
        }
    }

    /**
     * Runs inside vmScopeLaunch, so the suspending repository call and the channel sends happen in
     * a coroutine.
     */
    private fun payUBLBill(amountComment: AmountComment) = vmScopeLaunch {
        showLoader()
        // An account must be selected in TempAccount before paying, or this throws before any
        // request is made.
        val fromAccount = TempAccount.account!!

        // The consumer number, company name and both access keys must be non-null; tcAccessKey is
        // passed in two argument positions, with an empty string between them.
        val result = repoPay.payUBLBill(
            fromAccount.registeredAccountId,
            fromAccount.accountName,
            fromAccount.accountNo,
            amountComment.amount,
            payModel.bill.consumerNoUnmap!!,
            payModel.bill.companyName!!,
            amountComment.comment ?: "",
            payModel.bill.accessKey!!,
            payModel.bill.tcAccessKey!!,
            "",
            payModel.bill.tcAccessKey!!,
            fromAccount.ccy
        )
        // A transport-level error and a reply that reports failure both end in ShowErrorMessage,
        // but they take different branches.
        when (result) {
            is Result.Error -> {
                hideLoader()
                // The loader is hidden before the send, so the error appears without a spinner
                // over it.
                _channel.send(AmountCommentPostpaidBillPaymentEvents.ShowErrorMessage(result.error))
            }

            is Result.Success -> {
                with(result.data) {
                    // A reply counts as success only when its response passes isSuccessful;
                    // otherwise its return message is shown.
                    if (response.isSuccessful()) {
                        _channel.send(
                            AmountCommentPostpaidBillPaymentEvents.NavigateToReviewScreen(
                                PostpaidBillPayModel(
                                    bill = payModel.bill,
                                    strBillId = payModel.strBillId,
                                    amountComment = amountComment,
                                    otpMessage = otp.orEmpty().toDouble().toInt() == 1
                                )
                            )
                        )
                    } else {
                        // A null return message is sent as an empty string.
                        _channel.send(
                            AmountCommentPostpaidBillPaymentEvents.ShowErrorMessage(
                                strReturnMessage ?: ""
                            )
                        )
                    }
                }
                // Because send waits for a receiver, the loader stays up until the screen has
                // taken the event.
                hideLoader()
            }
        }
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private val encodedTable = charArrayOf()
        /**
         * Passed through transformChar to give the row width used in every row * size + column
         * index below.
         */
        private val encodedTableSize = '\u0cf2'

        // Decodes a protected string: character pairs are looked up in a table built by the protection runtime
        private fun decode(input: CharArray, length: Int, shift: Byte): String {
            // The state is handed to the lookup methods below, and its position, pair characters,
            // rows and columns drive each step.
            val state = CharPairState()
            val table = encodedTable
            // Every table character is mapped through transformChar once per decode call.
            val decodedTable = CharArray(table.size)
            for (index in table.indices) {
                decodedTable[index] = transformChar(table[index])
            }
            val size = transformChar(encodedTableSize).code
            val output = CharArray(length)
            val pairedLength: Int
            // For an odd length the last character is only shifted. For example, length 13 pairs
            // indexes 0 to 11 and shifts index 12 on its own.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = (input[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = input[state.position]
                    state.second = input[state.position + 1]
                    // A pair of identical characters skips the table and is shifted like the odd
                    // tail.
                    if (state.first == state.second) {
                        output[state.position] = (state.first.code - shift).toChar()
                        output[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The returned column is compared with secondColumn to choose one of three
                        // lookup rules.
                        val column = invokeCached(
                            -171403031,
                            arrayOf(
                                state, state, size, state, state, size, state, state, size,
                                state, state, size, state
                            )
                        ) {
                            MethodCache.load(
                                View.MeasureSpec.getMode(0) + 112,
                                6 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                1269103991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // Same column: the first index comes from a second reflective method, and
                        // the second index is computed directly from the second row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                -269196218,
                                arrayOf(
                                    state, state, size, size, state, state, size, size, state,
                                    size, state
                                )
                            ) {
                                MethodCache.load(
                                    ExpandableListView.getPackedPositionType(0L) + 302,
                                    6 - ExpandableListView.getPackedPositionForGroup(0).sign,
                                    (17106 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    1368916440,
                                    false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * size + state.secondColumn
                            output[state.position] = decodedTable[firstIndex]
                            output[state.position + 1] = decodedTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val firstIndex = state.firstRow * size + state.firstColumn
                            val secondIndex = state.secondRow * size + state.secondColumn
                            output[state.position] = decodedTable[firstIndex]
                            output[state.position + 1] = decodedTable[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * size + state.secondColumn
                            val secondIndex = state.secondRow * size + state.firstColumn
                            output[state.position] = decodedTable[firstIndex]
                            output[state.position + 1] = decodedTable[secondIndex]
                        }
                    }
                    // Steps over the pair just written.
                    state.position += 2
                }
            }
            // The final XOR runs over every character, including the shifted odd tail and
            // identical pairs.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            return String(output)
        }

        /**
         * Maps one character through a cached one-argument method that returns a Char.
         */
        private fun transformChar(value: Char): Char =
            invokeCached(1367257159, arrayOf(value.code)) {
                MethodCache.load(
                    320 - Color.green(0),
                    6 - View.getDefaultSize(0, 0),
                    (3212 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    -283978279,
                    false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char

        // Calls a runtime method cached under the given id, loading it first when missing
        private fun invokeCached(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            // The methods are static, so they are invoked with a null receiver.
            try {
                // On a cache miss the loader's result is used directly.
                val method = (MethodCache.get(id) ?: load()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause of a reflective failure, so callers see the invoked method's
                // own exception rather than the reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Builds the name of a runtime method from the offsets into methodNameBytes
        private fun methodName(offsetSeed: Byte, start: Int, lengthSeed: Int): String {
            // The first byte is start + 117, and each later byte subtracts the next entry of
            // methodNameBytes. Every call here passes lengthSeed 0, so count is 1 and the loop
            // returns one character before it reads methodNameBytes.
            var index = 4 - offsetSeed * 4
            var value = start + 117
            val count = lengthSeed * 4 + 1
            val out = ByteArray(count)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (++position == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -methodNameBytes[index]
                index++
            }
        }
    }

    /**
     * These are the only two outcomes the screen receives from a payment attempt.
     */
    sealed class AmountCommentPostpaidBillPaymentEvents {
        data class NavigateToReviewScreen(val payBillModel: PostpaidBillPayModel) :
            AmountCommentPostpaidBillPaymentEvents()

        data class ShowErrorMessage(val msg: String) :
            AmountCommentPostpaidBillPaymentEvents()
    }
}

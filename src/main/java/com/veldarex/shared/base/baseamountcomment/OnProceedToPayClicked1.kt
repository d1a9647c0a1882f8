/*
 * Checks an entered payment amount before moving on and sends one event per call that returns
 * normally: an error message on `baseEventsChannel`, or `ProceedToNavigate` on
 * `amountCommentEventsChannel`. `invoke` rejects blank input and four strings produced by
 * `decode`. It then parses the amount and compares it with a balance. That balance comes from
 * `TempAccount.account` when one is set, and from `DefaultAccount` otherwise. Every message and
 * comparison string comes from the companion's `decode`. `decode` pushes char pairs through 16
 * rounds of methods fetched through `MethodLookup`, with names from `buildName`. The companion's
 * counters are shared by every instance and every call.
 */
package com.veldarex.shared.base.baseamountcomment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.unFormatAmount
import java.lang.reflect.Method

/**
 * Holds the raw amount text and the view model whose channels receive the result. `invoke` is a
 * suspend function because channel sends can suspend.
 */
internal class OnProceedToPayClicked1(private val amount: String, private val viewModel: AmountCommentBaseViewModel) {

    /**
     * Every path that returns normally sends exactly one event. The NullPointerException branches
     * leave without sending anything.
     */
    suspend fun invoke() {
        if (!amount.isBlank()) {
            val clock = SystemClock.elapsedRealtimeNanos()
            val clockSign = if (clock < 0L) -1 else if (clock == 0L) 0 else 1
            // The amount must differ from all four decoded strings to reach the balance check. Any
            // match, or a blank amount, falls through to the error sent at the end.
            if (amount != decode(clockSign, charArrayOf('\u4dc3', '\ue326')).intern()) {
                if (amount != decode(TextUtils.getTrimmedLength("") + 3, charArrayOf()).intern()) {
                    val first = turnCounter + 89
                    stepCounter = first % 128
                    if (amount != decode(4 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern()) {
                        if (amount != decode(Color.blue(0) + 2, charArrayOf('\u231f', '\uf70b')).intern()) {
                            val second = turnCounter + 91
                            stepCounter = second % 128
                            // This start value is the fallback balance when no account balance
                            // parses. With `turnCounter` at its initial 1, `second` is 92, so
                            // `stepCounter` becomes 92 and `balance` starts at 0.0.
                            var balance = if (second % 2 != 0) 1.0 else 0.0
                            // Text that still fails to parse after `unFormatAmount` counts as 0.0,
                            // so it never exceeds the balance.
                            val parsedAmount = amount.unFormatAmount().toDoubleOrNull()
                            val enteredAmount: Double
                            if (parsedAmount == null) {
                                enteredAmount = 0.0
                            } else {
                                val third = stepCounter + 65
                                turnCounter = third % 128
                                if (third % 2 == 0) {
                                    throw NullPointerException()
                                }
                                enteredAmount = parsedAmount
                            }
                            // A set `TempAccount.account` takes precedence, and this branch always
                            // returns. `DefaultAccount` is consulted only when it is null.
                            if (TempAccount.account != null) {
                                val availableBalance: String
                                // Currency-exchange mode checks against `availableBalance`; every
                                // other mode uses `balance`.
                                if (viewModel.isCurrencyExchangeModule) {
                                    val step = stepCounter + 75
                                    turnCounter = step % 128
                                    availableBalance = TempAccount.account!!.availableBalance
                                } else {
                                    availableBalance = TempAccount.account!!.balance
                                    val step = turnCounter + 93
                                    stepCounter = step % 128
                                }
                                val parsedBalance = availableBalance.toDoubleOrNull()
                                if (parsedBalance != null) {
                                    val step = turnCounter + 59
                                    stepCounter = step % 128
                                    balance = parsedBalance
                                    val after = turnCounter + 125
                                    stepCounter = after % 128
                                }
                                // The comparison is strict, so an amount equal to the balance
                                // proceeds. For example, 100.0 against 100.0 navigates, while
                                // 100.5 against 100.0 sends the error.
                                if (enteredAmount > balance) {
                                    val friction = ViewConfiguration.getScrollFriction()
                                    val frictionSign = if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1
                                    viewModel.baseEventsChannel.send(
                                        BaseViewModel.BaseEvent.ShowErrorMessage(decode(131 - frictionSign, charArrayOf()).intern())
                                    )
                                    // Returning here keeps the navigation event below from also
                                    // being sent.
                                    return
                                }
                                viewModel.amountCommentEventsChannel.send(AmountCommentBaseViewModel.Events.ProceedToNavigate)
                                return
                            }
                            // Unlike the temporary account's balance, this one goes through
                            // `unFormatAmount` before parsing.
                            val defaultBalance = DefaultAccount.balanceInDefaultAccount.unFormatAmount().toDoubleOrNull()
                            if (defaultBalance != null) {
                                val step = stepCounter + 119
                                turnCounter = step % 128
                                if (step % 2 == 0) {
                                    throw NullPointerException()
                                }
                                balance = defaultBalance
                            }
                            // Same strict rule as for the temporary account: only an amount above
                            // the balance is rejected.
                            if (enteredAmount > balance) {
                                viewModel.baseEventsChannel.send(
                                    BaseViewModel.BaseEvent.ShowErrorMessage(
                                        decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 130, charArrayOf()).intern()
                                    )
                                )
                                return
                            }
                            viewModel.amountCommentEventsChannel.send(AmountCommentBaseViewModel.Events.ProceedToNavigate)
                            return
                        }
                    }
                }
            }
        }
        // Reached only when the amount is blank or matches one of the four decoded strings.
        viewModel.baseEventsChannel.send(
            BaseViewModel.BaseEvent.ShowErrorMessage(decode(TextUtils.getCapsMode("", 0, 0) + 22, charArrayOf()).intern())
        )
    }

    /**
     * The fields live in the companion, so their values carry over between instances and calls.
     * Nothing here synchronizes access to them.
     */
    private companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private const val TABLE_SEED = 229

        /**
         * These counters and `stepCounter`/`turnCounter` are only ever set to a sum of
         * non-negative values modulo 128. After their first update they stay within 0 to 127.
         */
        private var decodeStepCounter: Int = 0
        private var decodeTurnCounter: Int = 1
        private var stepCounter: Int = 0
        private var turnCounter: Int = 1

        /**
         * Round keys mixed into each `decode` round. The shown code only reads them.
         */
        private var secondRoundKey: Char = '\uf253'
        private var secondRoundArgKey: Char = '\ua243'
        private var firstRoundKey: Char = '\u6b65'
        private var firstRoundArgKey: Char = '\ufcdb'

        // Decodes an obfuscated string: each char pair goes through 16 rounds of reflectively loaded helpers.
        private fun decode(length: Int, data: CharArray): String {
            // `holder.index` is set only on the next lines. Only the method invoked at the end of
            // each pass can move it forward, so the loop depends on that call to finish.
            val holder = CounterHolder()
            val result = CharArray(data.size)
            holder.index = 0
            val pair = CharArray(2)
            val start = decodeStepCounter + 117
            decodeTurnCounter = start % 128
            // Data is consumed two chars at a time. Each pass fills the same two positions in
            // `result`.
            while (holder.index < data.size) {
                pair[0] = data[holder.index]
                pair[1] = data[holder.index + 1]
                // `sum` falls by 40503 per round in Int arithmetic: 58224, then 17721, then
                // -22782, and so on for 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val step = decodeTurnCounter + 17
                    decodeStepCounter = step % 128
                    val right = pair[1]
                    val left = pair[0]
                    // Each round first rebuilds the right char from the left one, then the left
                    // from the new right. The key is XORed with a fixed Long and truncated to a
                    // char before it is added.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, firstRoundArgKey.code)
                        // The method is looked up by its numeric id first. Only when that lookup
                        // gives null is it loaded by a name built with `buildName` and a four-Int
                        // signature.
                        var roundMethod = MethodLookup.find(-1840227751)
                        if (roundMethod == null) {
                            val b = nameBytes[2]
                            val b1 = (b + 1).toByte()
                            roundMethod = MethodLookup.load(
                                (KeyEvent.getMaxKeyCode() shr 16) + 392,
                                9 - TextUtils.indexOf("", '0'),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                buildName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // `Method.invoke` wraps a callee's exception in InvocationTargetException.
                        // Rethrowing the cause passes the original exception on to callers.
                        throw e.cause ?: e
                    }
                    // The new right must be stored before `mixedRight` is computed, because the
                    // second half of the round uses it.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val args = arrayOf<Any?>(oldLeft.code, mixedRight, shiftedRight, secondRoundArgKey.code)
                        var roundMethod = MethodLookup.find(-1840227751)
                        if (roundMethod == null) {
                            val b = nameBytes[2]
                            val b1 = (b + 1).toByte()
                            roundMethod = MethodLookup.load(
                                392 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                                (52783 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                buildName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // `sum` changes only after both halves are updated, so both halves of a round
                    // use the same value.
                    sum -= 40503
                }
                // The pair is written only after all 16 rounds, so `result` never holds a partly
                // processed pair.
                result[holder.index] = pair[0]
                result[holder.index + 1] = pair[1]
                try {
                    var advanceMethod = MethodLookup.find(874239138)
                    if (advanceMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val threadTimeSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                        val b = nameBytes[2]
                        val b1 = b
                        advanceMethod = MethodLookup.load(
                            (ViewConfiguration.getTouchSlop() shr 8) + 408,
                            7 - threadTimeSign,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1971867332,
                            false,
                            buildName(b1, (b1 + 1).toByte().toShort(), (-b).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first `length` chars of `result` become the string.
            return String(result, 0, length)
        }

        /**
         * Builds a byte string whose first byte is `seed * 3 + 118`. Each later byte subtracts the
         * next `nameBytes` entry, read from index `first + 5` onward, from the running value.
         */
        private fun buildName(first: Byte, count: Short, seed: Byte): String {
            var value = seed * 3 + 118
            var index = first + 4
            val source = nameBytes
            // The output length is `1 - 4 * count`, so `count` must be zero or negative. For
            // example, `count` -2 gives 9 bytes.
            val size = 1 - count * 4
            val result = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                // `toByte` keeps only the low 8 bits of the running Int value.
                result[position] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has `size`
                    // chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -source[index] + value
                position = next
            }
        }
    }
}

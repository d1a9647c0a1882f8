/*
 * Drives adding a credit card bill. At start it queues a request for the screen to load card
 * companies. getBillCompanies keeps the first returned row as ccBill, and generateOTP then uses
 * that row's keys to request a one-time password. Outcomes reach the screen as AddCCBillEvent
 * values on a rendezvous channel, except a generated OTP, which goes out as a base event. Loaders
 * are hidden on both success and error. Fixed request arguments are decoded at run time by
 * companion helpers that call reflectively loaded methods.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

class AddCCBillViewModel(
    private val repoOTP: OTPRepo,
    internal val paymentsRepo: PaymentsRepo
) : BaseViewModel() {

    /**
     * One-shot messages to the screen, delivered through addNewBillEvents.
     */
    sealed class AddCCBillEvent {
        data class ShowErrorMessage(val msg: String) : AddCCBillEvent()
        data class NavigateToReviewAddScreen(val bill: AddBillModel) : AddCCBillEvent()
        data object GetCCCompanies : AddCCBillEvent()
    }

    /**
     * Set only when getBillCompanies succeeds. Reading it earlier, as generateOTP does, throws
     * because it is lateinit.
     */
    internal lateinit var ccBill: BillInfo.Table

    // Asks the screen to load the credit card companies as soon as it starts collecting events.
    internal val addCCBillEventsChannel = Channel<AddCCBillEvent>(Channel.RENDEZVOUS).also { channel ->
        vmScopeLaunch { channel.send(AddCCBillEvent.GetCCCompanies) }
    }

    /**
     * receiveAsFlow hands each event to a single collector. With a rendezvous channel every send
     * suspends until the screen takes it.
     */
    val addNewBillEvents = addCCBillEventsChannel.receiveAsFlow()

    fun getBillCompanies(): Job = vmScopeLaunch {
        showLoader()
        // Both arguments are decoded again on every call.
        paymentsRepo.getBillCompanies(decryptPairs(8, charArrayOf()), decryptPairs(8, charArrayOf())).let { res ->
            when (res) {
                is Result.Success -> {
                    hideLoader()
                    res.data.run {
                        // A completed call can still carry a failed response. The server message
                        // is then shown, or an empty string when it is null.
                        response.isSuccessful().also {
                            if (it.not()) addCCBillEventsChannel.send(
                                AddCCBillEvent.ShowErrorMessage(
                                    strReturnMessage ?: ""
                                )
                            )
                            else {
                                // Only the first table row is kept. A null dataset or table throws
                                // here, and so does an empty table.
                                ccBill = dataset!!.table!![0]
                            }
                        }
                    }
                }

                is Result.Error -> {
                    hideLoader()
                    // Transport failures carry their message directly in the Error result.
                    addCCBillEventsChannel.send(AddCCBillEvent.ShowErrorMessage(res.error))
                }
            }
        }
    }

    /**
     * Must run after a successful getBillCompanies. The call throws if ccBill is unset or if any
     * of its access keys or its id is null.
     */
    fun generateOTP(cardNumber: String): Job = vmScopeLaunch {
        showLoader()
        when (
            val res = repoOTP.generateOTPForAddition(
                cardNumber,
                ccBill.tcAccessKey!!,
                decryptMasked(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1), false),
                decryptMasked(intArrayOf(), byteArrayOf(), false),
                "",
                ccBill.ttAccessKey!!,
                decryptMasked(intArrayOf(), byteArrayOf(), false),
                ccBill.ttId!!.trimDot()
            )) {
            is Result.Success -> {
                hideLoader()
                res.data.run {
                    response.isSuccessful().also {
                        if (it.not()) addCCBillEventsChannel.send(
                            AddCCBillEvent.ShowErrorMessage(
                                strReturnMessage ?: ""
                            )
                        )
                        else {
                            // Success is reported on the shared base channel, not on
                            // addCCBillEventsChannel.
                            baseEventsChannel.send(BaseEvent.OTPGenerated)
                        }
                    }
                }
            }

            is Result.Error -> {
                hideLoader()
                addCCBillEventsChannel.send(AddCCBillEvent.ShowErrorMessage(res.error))
            }
        }
    }

    /**
     * The work runs in the view model scope, so it is cancelled together with the view model.
     */
    fun confirmAddISPBill(billId: String): Job = vmScopeLaunch { runConfirmAddISPBill(billId) }

    private companion object {
        private const val KEY_MASK = 0x6ca76092893fc2dL
        private const val LEFT_MIX_KEY = '\ufafa'
        private const val LEFT_ROUND_KEY = '\u9584'
        private const val RIGHT_MIX_KEY = '\uc204'
        private const val RIGHT_ROUND_KEY = '\ue696'

        private val pairsNameData = byteArrayOf()
        private val maskedNameData = byteArrayOf()
        private val maskedPool = charArrayOf()

        // Rethrows the real cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps the target's exception, so the cause is rethrown. Throwables
                // without a cause, such as lookup failures, pass through unchanged.
                throw e.cause ?: e
            }

        /**
         * toInt keeps the low 32 bits and toChar the low 16, so only the low 16 bits of KEY_MASK
         * affect the result.
         */
        private fun mixKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        // Decodes an encrypted string two characters at a time in 16 rounds.
        private fun decryptPairs(length: Int, data: CharArray): String {
            val holder = PositionHolder()
            val decoded = CharArray(data.size)
            holder.position = 0
            val pair = CharArray(2)
            while (holder.position < data.size) {
                pair[0] = data[holder.position]
                pair[1] = data[holder.position + 1]
                // Each round first updates the second character from the first, then the first
                // from the new second. sum starts at 58224 and drops by 40503 per round, so the 16
                // rounds use 16 different sums.
                var sum = 58224
                repeat(16) {
                    val left = pair[0].code
                    pair[1] = pairRound(
                        pair[1].code,
                        (left + sum) xor ((left shl 4) + mixKey(LEFT_MIX_KEY)),
                        left ushr 5,
                        LEFT_ROUND_KEY.code
                    )
                    val right = pair[1].code
                    pair[0] = pairRound(
                        pair[0].code,
                        (right + sum) xor ((right shl 4) + mixKey(RIGHT_MIX_KEY)),
                        right ushr 5,
                        RIGHT_ROUND_KEY.code
                    )
                    sum -= 40503
                }
                decoded[holder.position] = pair[0]
                decoded[holder.position + 1] = pair[1]
                unwrapping {
                    val method = (MethodLookup.cached(874239138) ?: MethodLookup.load(
                        408, 6, '\u0000', -1971867332, false, pairsMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, holder, holder)
                }
            }
            // Only the first length characters are returned. Interning makes repeated decodes
            // share one String instance.
            return String(decoded, 0, length).intern()
        }

        /**
         * Runs one half-step of a round through a reflectively loaded four-int method and casts
         * its result to Char.
         */
        private fun pairRound(value: Int, mixed: Int, shifted: Int, key: Int): Char = unwrapping {
            val method = (MethodLookup.cached(-1840227751) ?: MethodLookup.load(
                392, 10, '\uce2f', 742145991, false, pairsMethodName(0, 0, 1),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
            )) as Method
            method.invoke(null, value, mixed, shifted, key) as Char
        }

        // Builds the name of a reflectively loaded method.
        private fun pairsMethodName(count: Int, offset: Int, base: Int): String {
            // The name has count * 2 + 1 bytes. With count 0 the loop writes a single byte, 121 -
            // 3 * base, and never reads pairsNameData.
            val last = count * 2
            var value = 121 - base * 3
            var index = offset * 4 + 4
            val bytes = ByteArray(last + 1)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) return String(bytes, Charsets.ISO_8859_1)
                pos++
                value += pairsNameData[index++]
            }
        }

        // Decodes a string from the shared pool: params hold offset, length, shift and rotation.
        private fun decryptMasked(params: IntArray, mask: ByteArray, reverse: Boolean): String {
            val holder = CounterHolder()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The whole pool is unmasked on every call, not only the slice that is needed.
            val pool = CharArray(maskedPool.size) { unmaskChar(maskedPool[it]) }
            var chars = CharArray(length)
            System.arraycopy(pool, offset, chars, 0, length)
            val decoded = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                val position = holder.index
                decoded[position] = unwrapping {
                    // A mask byte of 1 selects the first decoder method; any other value selects
                    // the second.
                    val method = (if (mask[position] == 1.toByte()) {
                        MethodLookup.cached(-712647920) ?: MethodLookup.load(
                            484, 6, '\u82e8', 1810480782, false, maskedMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    } else {
                        MethodLookup.cached(2099920266) ?: MethodLookup.load(
                            72, 6, '\u4651', -1018800108, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }) as Method
                    method.invoke(null, chars[position].code, previous.code) as Char
                }
                // Each character is decoded together with the one before it, so an error carries
                // forward. The first character is paired with code 0.
                previous = decoded[position]
                unwrapping {
                    val method = (MethodLookup.cached(541561906) ?: MethodLookup.load(
                        460, 6, '\ud46b', -1641287252, false, maskedMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // This reflective call is what advances holder.index; without it the loop
                    // would not end.
                    method.invoke(null, holder, holder)
                }
            }
            chars = decoded
            // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two characters move to the end.
            if (rotation > 0) {
                val copy = chars.copyOf()
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            if (reverse) {
                val source = chars
                // Builds a new array in reverse order, so the rotated array is not overwritten
                // while it is still being read.
                chars = CharArray(length) { source[length - it - 1] }
            }
            if (shift > 0) {
                for (i in 0 until length) {
                    // Char minus Int wraps within 16 bits. For example, 'c' with shift 2 becomes
                    // 'a'.
                    chars[i] = chars[i] - shift
                }
            }
            return String(chars).intern()
        }

        private fun unmaskChar(c: Char): Char = unwrapping {
            val method = (MethodLookup.cached(848394456) ?: MethodLookup.load(
                78, 6, '\u2a04', -1929568954, false, maskedMethodName(0, 0, 2),
                arrayOf<Class<*>>(Int::class.java)
            )) as Method
            // Unmasks one pool character through a reflectively loaded single-int method.
            method.invoke(null, c.code) as Char
        }

        // Builds the name of a reflectively loaded method.
        private fun maskedMethodName(negativeCount: Int, offset: Int, base: Int): String {
            // The array holds 1 - 4 * negativeCount bytes, so negativeCount must be zero or
            // negative. With 0 the result is one byte, 102 + 2 * base, and maskedNameData is never
            // read.
            var index = 3 - offset * 4
            val last = -(negativeCount * 4)
            var value = base * 2 + 102
            val bytes = ByteArray(1 + last)
            var pos = -1
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                index++
                if (pos == last) return String(bytes, Charsets.ISO_8859_1)
                value -= maskedNameData[index]
            }
        }
    }
}

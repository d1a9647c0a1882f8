/*
 * Fills the fragment's pay-to panel from the payee details: the account name is title-cased, the
 * account number is copied, and a bank label is chosen from the Raast and CNIC flags. For the CNIC
 * case, the label comes from the companion's decode. That method runs each char pair through 16
 * rounds, and each round's step is a static method resolved by reflection and cached by id.
 */
package com.veldarex.payanyone.presentation.pay

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.payanyone.R
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.isValidMobileNumber
import com.veldarex.shared.extensions.toTitleCase
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

internal class AddObservers3Lambda(
    private val fragment: PayAnyonePayFragment
) : suspend (GetPayeeDetails.GnbPayAnyOne) -> Unit {
    /**
     * Each call overwrites all three text fields, so only the most recent payee details are shown.
     */
    override suspend fun invoke(payeeDetails: GetPayeeDetails.GnbPayAnyOne) {
        with(fragment.binding.payToDetails) {
            name.text = payeeDetails.accountName.toTitleCase()
            accountNumber.text = payeeDetails.accountNo
            // Raast is tested before CNIC, so a payee with both flags gets a Raast label. A null
            // account number becomes empty through orEmpty before the mobile-number check.
            bankName.text = if (payeeDetails.isFundsToRaast && payeeDetails.accountNo.orEmpty().isValidMobileNumber()) {
                fragment.getString(R.string.raast)
            } else if (payeeDetails.isFundsToRaast) {
                fragment.getString(R.string.via_raast, payeeDetails.bankCode)
            } else if (payeeDetails.isFundsToCnic) {
                // The length argument is the thread id shifted right by 22, plus 4. intern returns
                // the pooled instance of the decoded string.
                decode((Process.myTid() shr 22) + 4, charArrayOf()).intern()
            } else {
                payeeDetails.bankCode
            }
        }
    }

    private companion object {
        const val LEFT_ADD_KEY = '\u977a'
        const val LEFT_MIX_KEY = '\uc8a6'
        const val RIGHT_ADD_KEY = '\u7369'
        const val RIGHT_MIX_KEY = '\uec64'
        /**
         * XORing the Long with an add key and then narrowing with toInt and toChar keeps only the
         * low 16 bits of the result.
         */
        const val KEY_MASK = 0x6ca76092893fc2dL
        val NAME_BYTES = byteArrayOf()

        // Decrypts a string stored as char pairs, 16 rounds per pair, with the round function resolved by reflection
        fun decode(length: Int, encoded: CharArray): String {
            // Nothing shown here changes counter.index except the reflective call after each pair,
            // so the loop only moves forward through that call.
            val counter = CounterHolder()
            // The input is read two chars at a time, so an odd size would index past the end at
            // counter.index + 1.
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < encoded.size) {
                pair[0] = encoded[counter.index]
                pair[1] = encoded[counter.index + 1]
                // sum starts at 58224 and drops by 40503 each round: 17721 after round 0, and
                // -589824 after all 16, with no Int overflow.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Left-half mixing: (left + sum) XOR ((left shl 4) + key). The resolved method
                    // combines this with right, left ushr 5 and LEFT_MIX_KEY to produce the new
                    // right half.
                    val leftMixed = (left.code + sum) xor
                        ((left.code shl 4) + (LEFT_ADD_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val newRight = try {
                        // The method is looked up by id first and resolved only on a miss. The
                        // resolved method takes four Int parameters and is found by the name that
                        // decodeName builds.
                        val method = MethodLookup.cached(-1840227751) ?: run {
                            val seed = NAME_BYTES[3]
                            val count = (seed - 1).toByte()
                            MethodLookup.resolve(
                                392 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (52783 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                742145991,
                                false,
                                decodeName(seed.toInt(), count, count.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMixed, left.code ushr 5, LEFT_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown and
                        // callers see the round method's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    // This must run after pair[1] is updated, because the new left half is derived
                    // from the new right half.
                    val rightMixed = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (RIGHT_ADD_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val newLeft = try {
                        val method = MethodLookup.cached(-1840227751) ?: run {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val seed = NAME_BYTES[3]
                            val count = (seed - 1).toByte()
                            MethodLookup.resolve(
                                TextUtils.indexOf("", '0') + 393,
                                10 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (uptimeMillis.sign + 52782).toChar(),
                                742145991,
                                false,
                                decodeName(seed.toInt(), count, count.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair[0].code, rightMixed, newRight.code ushr 5, RIGHT_MIX_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // After 16 rounds, both halves are written back at the same index they were read
                // from.
                decoded[counter.index] = pair[0]
                decoded[counter.index + 1] = pair[1]
                // Reflective call on the counter after each decoded pair
                try {
                    // This uses a separate cache id and resolves a method with two Object
                    // parameters, which is invoked with the counter as both arguments.
                    val method = MethodLookup.cached(874239138) ?: run {
                        val seed = (NAME_BYTES[3] - 1).toByte()
                        MethodLookup.resolve(
                            408 - View.MeasureSpec.getMode(0),
                            View.getDefaultSize(0, 0) + 6,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -1971867332,
                            false,
                            decodeName(seed.toInt(), seed, seed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encoded.size, or the String constructor throws
            // StringIndexOutOfBoundsException.
            return String(decoded, 0, length)
        }

        // Builds a reflective method name from NAME_BYTES, one char per byte
        fun decodeName(start: Int, countByte: Byte, offset: Int): String {
            // The output array has 1 - 4 * countByte bytes. The first byte is 121 - 3 * start, and
            // each later byte adds the next NAME_BYTES entry, starting at 4 - 3 * offset. For
            // example, countByte -1 with offset -1 gives five bytes, with reads starting at index
            // 7.
            var index = 4 - offset * 3
            val data = NAME_BYTES
            val scaled = countByte * 4
            var value = 121 - start * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff keeps negative bytes from sign-extending into large char
                    // codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += data[index]
                index++
                position++
            }
        }
    }
}

/*
 * Fills the staff loan review screen from a StaffLoanNavModel. The review layout gets a gradient
 * background, an icon, the paying account from TempAccount, the loan type as payee, label text
 * from decode, the payment mode and the current date. The continue component gets the payable
 * amount and currency. decode takes a slice of encodedChars and passes it through up to five steps
 * in fixed order: a per-char mapping, a flag-driven chaining step, rotation, reversal and a
 * downward shift. The per-char mapping and the chaining step call methods obtained through
 * MethodLookup, and decodeName builds one of the arguments for loading those methods from
 * nameBytes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.review

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.toTitleCase

import java.lang.reflect.Method

import kotlin.math.sign

import app.reflect.IntHolder2
import reflect.MethodLookup

class ReviewPaymentObserver(private val fragment: StaffLoanReviewPaymentFragment) {

    /**
     * Reads fragment.binding once and uses it for both the review layout and the continue
     * component; it only assigns view properties from the model and TempAccount.
     */
    suspend operator fun invoke(model: StaffLoanNavModel) {
        val binding = fragment.binding
        val reviewLayout = binding.reviewPaymentLayout

        with(reviewLayout) {
            with(gradientView) {
                setBackgroundResource(R.drawable.gradient_sky_blue_violet_pink_angle_315_without_radius)
            }
            type.setImageResource(R.drawable.ic_icon_online_payment_small)
            // accountName and accountNo fall back to empty text when TempAccount.account is null,
            // while currency on the continue component is assigned without a fallback.
            payFromName.text = TempAccount.account?.accountName.orEmpty()
            accountNumber.text = TempAccount.account?.accountNo.orEmpty()

            payToName.text = model.loanType.slDesc.toTitleCase()

            // The byte array picks, position by position, which of two mappings decode applies,
            // and the boolean turns on its reverse step; intern() returns the pooled instance of
            // the resulting string.
            consumerNumberText.text = decode(intArrayOf(), byteArrayOf(0, 1, 1, 1, 0, 0, 0, 1, 1), true).intern()
            consumerNumberValue.text = decode(intArrayOf(), byteArrayOf(0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1), false).intern()

            secondText.text = decode(intArrayOf(), byteArrayOf(), false).intern()
            secondTextValue.text = model.paymentMode.hrPaymentType.toTitleCase()

            // The date comes from currentDate at the moment the observer runs, not from the model.
            transactionDate.text = currentDate()
        }

        with(binding.componentContinue){
            totalAmount.text = model.payableAmount.toFormattedAmount()

            ccy.text = TempAccount.account?.currency
        }
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val encodedChars: CharArray? = charArrayOf()

        // Decodes an encoded string; params holds offset, length, shift and rotation.
        private fun decode(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // holder is the index of the chaining loop; it is passed to a reflective call that
            // advances it, so the loop moves forward only through that call.
            val holder = IntHolder2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // When encodedChars is set, each char is replaced by the result of a one-argument
            // method from MethodLookup.find, or from MethodLookup.load when find gives null, and
            // the mapped copy becomes the source for slicing.
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = try {
                        val method = MethodLookup.find(848394456) ?: MethodLookup.load(
                            78 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            SystemClock.uptimeMillis().sign + 5,
                            (Drawable.resolveOpacity(0, 0) + 10756).toChar(),
                            -1929568954, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                        (method as Method).invoke(null, source[index].code) as Char
                    } catch (e: Throwable) {
                        // A reflective invoke wraps errors in an InvocationTargetException, so
                        // rethrowing the cause hands the underlying error to the caller.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var chars = CharArray(length)
            // Only source[offset until offset + length] is kept; for example, offset 2 and length
            // 3 keep indices 2, 3 and 4.
            System.arraycopy(source, offset, chars, 0, length)

            if (flags != null) {
                val mixed = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    val position = holder.value
                    val current = chars[holder.value]
                    // A flag of 1 selects one two-argument mapping and any other value selects the
                    // other; both receive the current char code and the previous output char code.
                    mixed[position] = if (flags[holder.value] == 1.toByte()) {
                        try {
                            val method = MethodLookup.find(-712647920) ?: MethodLookup.load(
                                484 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                5 - MotionEvent.axisFromString(""),
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 33512).toChar(),
                                1810480782, false, decodeName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            val method = MethodLookup.find(2099920266) ?: MethodLookup.load(
                                KeyEvent.getDeadChar(0, 0) + 72,
                                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                (18002 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Read before the index advances, so previous is the char that was just
                    // written.
                    previous = mixed[holder.value]
                    // This call moves holder.value on to the next position.
                    try {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // fractionSign is 1, 0 or -1 following the sign of the fraction, and it is
                        // used only when find returns null and the method has to be loaded.
                        val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                        val method = MethodLookup.find(541561906) ?: run {
                            val otherFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val otherSign = if (otherFraction > 0.0f) 1 else if (otherFraction == 0.0f) 0 else -1
                            MethodLookup.load(
                                fractionSign + 460,
                                6 - KeyEvent.normalizeMetaState(0),
                                (54379 - otherSign).toChar(),
                                -1641287252, false, decodeName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }

            // The first rotation chars move to the end: with length 5 and rotation 2, ABCDE
            // becomes CDEAB, because split is 3, copy[0..1] goes to chars[3..4] and copy[2..4]
            // goes to chars[0..2].
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation, so with reverse set, CDEAB becomes BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }

            // Every char code drops by shift; with shift 1, 'B' becomes 'A'.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = (chars[index].code - shift).toChar()
                }
            }

            return String(chars)
        }

        // Builds the name passed to the method lookup from nameBytes.
        private fun decodeName(first: Int, second: Int, third: Byte): String {
            // The length is 1 - 3 * second, so second 0 gives a single byte; in that case the loop
            // writes the starting value and breaks before it ever reads nameBytes.
            val length = 1 - second * 3
            var position = 4 - first * 2
            var value = 106 - third * 2
            val source = nameBytes
            val out = ByteArray(length)
            var count = 0
            while (true) {
                out[count++] = value.toByte()
                if (count == length) {
                    break
                }
                // Each later byte is the previous value minus nameBytes[position], with position
                // starting at 4 - 2 * first and moving forward one step per byte.
                value -= source[position]
                position++
            }
            // Each byte is read as unsigned, from 0 to 255, before it becomes a Char, so bytes
            // above 127 give chars 128 to 255 rather than sign-extended values.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }

}

/*
 * A view model that holds a bill's details and, when delete is requested, launches a coroutine
 * that builds a confirmation message and sends it as a ShowConfirmationForDeleteBill event on
 * billDetailsEventsChannel. The message comes from DeleteClickedDecoder.decode, which fills a
 * one-slot output array. decode rewrites a prepared character array in place using two helpers
 * that are looked up through MethodCache, or resolved reflectively on a cache miss. It then keeps
 * every character after the first four. The decoder object and the companion keep counters as
 * shared mutable state that each call updates.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.DecodeCursor
import decoder.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.Job

class BillDetailsViewModel : BaseViewModel() {

    /**
     * Must be assigned before it is read, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bill: LiveData<GetBill.GNBBill>

    @Suppress("GoodTime")
    fun onDeleteClicked(): Job {
        val job = vmScopeLaunch {
            // The length of the zero vector is 0.0f, so the seed computed from its sign is 0.
            val length = PointF.length(0.0f, 0.0f)
            val seed = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
            // decode writes its result into slot 0, and the cast to String below depends on that
            // slot being filled.
            val out = arrayOfNulls<Any>(1)
            DeleteClickedDecoder.decode(seed, charArrayOf(), out)
            val message = (out[0] as String).intern()
            billDetailsEventsChannel.send(
                BillDetailsEvent.ShowConfirmationForDeleteBill(message)
            )
            val step = DeleteClickedDecoder.lambdaCounter + 121
            DeleteClickedDecoder.lambdaCounterMirror = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        // This runs right after the coroutine is launched, not when it finishes, and keeps the sum
        // modulo 128 (for example 0 + 89 gives 89).
        val step = launchCounter + 89
        launchCounterMirror = step % 128
        return job
    }

    // Decodes the packed text used by onDeleteClicked; the per-character work is done
    // by helper methods looked up reflectively through MethodCache.
    private object DeleteClickedDecoder {
        private val nameTable: ByteArray? = byteArrayOf()
        private var decodeState = 0
        private var decodeStep = 1
        var lambdaCounter = 0
        var lambdaCounterMirror = 1
        private var key = -655621547808172582L

        fun decode(seed: Int, data: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // The key is XORed with a constant before prepare turns data and seed into the working
            // character array.
            val chars = DecodeCursor.prepare(key xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            // Indexes 0 to 3 serve as a repeating mask and are never overwritten, so every mixing
            // step sees the same four characters.
            cursor.index = 4
            // Nothing else in the loop body changes cursor.index, so whether the loop ends depends
            // on the advance helper.
            while (cursor.index < chars.size) {
                val step = decodeStep + 99
                decodeState = step % 128
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Each character is XORed with the mask character at index % 4, and position is
                // that character's offset after the mask. For example, index 6 mixes with chars[2]
                // at position 2.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val currentKey = key
                val decoded = try {
                    var unmask = MethodCache.lookup(-212998403)
                    if (unmask == null) {
                        val zero: Byte = 0
                        unmask = MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 106,
                            Color.alpha(0) + 6,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(zero, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (unmask as Method).invoke(null, mixed, position, currentKey) as Char
                } catch (e: Throwable) {
                    // This unwraps the reflective wrapper so the helper's own exception
                    // propagates, and rethrows the original when there is no cause.
                    throw e.cause ?: e
                }
                // The result goes back to the index captured before the helpers ran, even though
                // advance may move the cursor.
                chars[target] = decoded
                try {
                    var advance = MethodCache.lookup(1863778244)
                    if (advance == null) {
                        val offset = TextUtils.getOffsetBefore("", 0) + 60
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsed = SystemClock.elapsedRealtime()
                        advance = MethodCache.resolve(
                            offset,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (43250 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This drops the four mask characters and needs at least four characters; exactly four
            // gives an empty string.
            val text = String(chars, 4, chars.size - 4)
            val step = decodeStep + 9
            decodeState = step % 128
            out[0] = text
        }

        // Builds a method name from the running sum of the bytes in nameTable.
        private fun methodName(shift: Byte, start: Int, count: Int): String {
            // Each output byte is the previous value plus the next table byte. With all-zero
            // arguments, length is 1, so one byte is written and the method returns before reading
            // the table.
            var value = 67 - start * 3
            val length = count * 4 + 1
            val table = nameTable
            var index = 4 - shift * 4
            val bytes = ByteArray(length)
            var written = 0
            // A null table bumps the start index and value, but later reads through table!! would
            // then throw if length exceeds 1.
            if (table == null) {
                index++
                value = length + value
            }
            while (true) {
                bytes[written] = value.toByte()
                written++
                if (written == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![index]
                index++
                value += delta
            }
        }
    }

    companion object {
        private var launchCounter = 0
        private var launchCounterMirror = 0
    }
}

/*
 * Sends a form-encoded request through a shared API service and returns the raw string response,
 * with companion helpers that rebuild strings from packed tables. decodeString runs every table
 * character through a reflectively resolved one-argument method, then slices the result. It then
 * optionally unmasks each character against the previous output, rotates the slice, reverses it
 * and shifts it. decodeLiteral derives a byte string from a seed and a running difference over a
 * byte table, and decodeString uses it as an argument to its lookups.
 */
package com.veldarex.tempbase.tempdata.repo

import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.math.sign
import okhttp3.FormBody
import retrofit2.Response

/**
 * Each instance carries one FormBody; invoke lets the instance be called like a function,
 * suspending while the service call runs and yielding the Retrofit Response with a String body.
 */
class DetailMobileBillLoad(private val body: FormBody) {
    suspend operator fun invoke(): Response<String> = CommonRepo.commonApiService.detailMobileBillLoadData(body)

    companion object {
        private val literalBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private val KEY_SEED = 0xA5

        // Decodes a slice of the packed character table and stores the resulting string in result[0].
        @JvmStatic
        private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
            // The holder serves as the loop counter here and is also handed to a reflective call
            // in the masking loop.
            val holder = IntHolder2()
            // The params layout is [0] start of the slice in the decoded table, [1] slice length,
            // [2] amount subtracted from each character code and [3] rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The whole table is transformed on every call before any slicing, so cost grows with
            // the table size rather than the requested length.
            val decoded = CharArray(encodedChars.size)
            for (index in decoded.indices) {
                val c = encodedChars[index]
                decoded[index] = try {
                    ((MethodLookup.getCached(848394456)
                        ?: MethodLookup.resolve(
                            KeyEvent.getDeadChar(0, 0) + 78,
                            (Process.myPid() shr 22) + 6,
                            (10756 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -1929568954,
                            false,
                            decodeLiteral(0, -1, 2),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )) as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection failures are rethrown as their underlying cause
                    throw e.cause ?: e
                }
            }
            // offset plus length must stay within the table, otherwise System.arraycopy throws
            // IndexOutOfBoundsException.
            var chars = CharArray(length).also {
                System.arraycopy(decoded, offset, it, 0, length)
            }
            // A flag of exactly 1 selects one two-argument transform and any other value the
            // other; both receive the current character and the previous output character, so
            // positions must be processed in order.
            if (flags != null) {
                val unmasked = CharArray(length)
                var previous = '\u0000'
                holder.value = 0
                while (holder.value < length) {
                    val index = holder.value
                    val current = chars[holder.value]
                    unmasked[index] = if (flags[holder.value].toInt() == 1) {
                        try {
                            ((MethodLookup.getCached(-712647920) ?: MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 484,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                (SystemClock.elapsedRealtimeNanos().sign + 33511).toChar(), 1810480782, false,
                                decodeLiteral(0, -1, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))) as Method).invoke(null,
                                current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            ((MethodLookup.getCached(2099920266) ?: MethodLookup.resolve(
                                71 - KeyEvent.getModifierMetaStateMask().toByte(),
                                ExpandableListView.getPackedPositionChild(0L) + 7,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 18001).toChar(), -1018800108, false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))) as Method).invoke(null,
                                current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain uses the unmasked output, not the input, so an error in one
                    // position carries into every later one.
                    previous = unmasked[holder.value]
                    // Advances the holder's position
                    try {
                        ((MethodLookup.getCached(541561906) ?: MethodLookup.resolve(460 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    7 - SystemClock.currentThreadTimeMillis().compareTo(-1L).sign,
                                    (54379 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    -1641287252,
                                    false,
                                    decodeLiteral(0, -1, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        // The loop relies on this call to raise holder.value, since nothing else
                        // inside the loop changes it.
                        throw e.cause ?: e
                    }
                }
                chars = unmasked
            }
            // This rotates left by rotation places: length 5, rotation 2 turns "abcde" into
            // "cdeab", because "ab" is copied to positions 3 to 4 and "cde" to 0 to 2; a rotation
            // greater than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            var output = chars
            // Reversal applies to the already rotated characters, so swapping these two steps
            // would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = output[(length - holder.value) - 1]
                    holder.value++
                }
                output = reversed
            }
            // Each code drops by params[2], for example 'd' (100) with shift 3 becomes 'a' (97); a
            // code below the shift wraps around through toChar.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    output[holder.value] = ((output[holder.value].code - params[2]).toChar())
                    holder.value++
                }
            }
            // The string is returned through slot 0 of the caller's array because the function
            // itself returns Unit.
            result[0] = String(output)
        }

        // This writes count*4+1 bytes: the first is seed*2+102 and each next is the previous value
        // minus literalBytes at an index starting from offset+5 and rising by one. With count 0,
        // one byte comes from the seed alone and literalBytes is never read.
        @JvmStatic
        private fun decodeLiteral(count: Short, offset: Byte, seed: Short): String {
            var index = offset + 4
            val out = ByteArray((count * 4) + 1)
            var length = -1
            var access = ((seed * 2) + 102)
            if (literalBytes == null) {
                access = (-access + (count * 4))
                length = -1
            }
            while (true) {
                length++
                index++
                out[length] = access.toByte()
                // The check comes before the next table read, so the last byte written needs no
                // further table entry, and toByte keeps only the low 8 bits of access.
                if (length == count * 4) {
                    return out.toString(StandardCharsets.ISO_8859_1)
                }
                access = (-literalBytes[index] + access)
            }
        }

    }
}

/*
 * Provides a test double for OTPRepo in which no call reaches a network. generateOTPForAddition
 * returns whatever result a test stores in its public field, and the CIF, email, verification and
 * permission calls each return a new error result. The remaining two calls throw
 * NotImplementedError, with a message decoded at runtime by the companion's decrypt. decrypt gets
 * its round keys from decodeSubkeys, and both resolve helper methods by reflection through
 * MethodCache, using names built by decodeName.
 */
package com.veldarex.shared.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.fido.GenerateOtpForAdditionOLDTO
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GenericModelDTO
import guard.CipherBlock
import guard.MethodCache
import java.lang.reflect.Method

class FakeOTPRepoImpl : OTPRepo {

    /**
     * Tests assign this before calling generateOTPForAddition to choose success or failure; it
     * starts as an error result.
     */
    var generateOTPForAdditionResult: Result<GenericModel> = Result.Error("", "")
    override suspend fun generateOTPForAddition(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModel> = generateOTPForAdditionResult

    /**
     * Ignores its arguments and builds a new error result on every call, as do the three methods
     * below it.
     */
    override suspend fun generateOTPForCIFUpdate(
        value1: String,
        value2: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun generateEmailOTPForCIFUpdate(
        value1: String,
        value2: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun verifyOTPForCif(
        value1: String,
        value2: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun setGNBPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun setWhatsAppPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun generateOTPForAdditions(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModelDTO> {
        // View.combineMeasuredStates(0, 0) evaluates to 0, so decrypt is asked for 52 characters.
        throw NotImplementedError(decrypt(View.combineMeasuredStates(0, 0) + 52, intArrayOf()).intern())
    }

    override suspend fun generateOTPForAdditionOL(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String,
        value9: String
    ): Result<GenerateOtpForAdditionOLDTO> {
        // A positive zoom-controls timeout compares as 1 against 0L, which also makes the
        // requested length 52.
        throw NotImplementedError(
            decrypt(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 51, intArrayOf()).intern()
        )
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val encodedSubkeys = intArrayOf()

        // Decodes the encoded subkeys one by one through a reflectively resolved method
        private fun decodeSubkeys(): IntArray {
            val decoded = IntArray(encodedSubkeys.size)
            for (i in encodedSubkeys.indices) {
                try {
                    var method: Any? = MethodCache.lookup(-642622809)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 511,
                            View.combineMeasuredStates(0, 0) + 3,
                            (37197 - MotionEvent.axisFromString("")).toChar(),
                            1742618425,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    decoded[i] = (method as Method).invoke(null, encodedSubkeys[i]) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException, so the
                    // underlying cause is rethrown instead, or the throwable itself if it has
                    // none.
                    throw e.cause ?: e
                }
            }
            return decoded
        }

        // Block-wise decryption of an encoded string, two ints per block, 16 rounds
        private fun decrypt(length: Int, data: IntArray): String {
            val block = CipherBlock()
            val chunk = CharArray(4)
            val chars = CharArray(data.size * 2)
            // decodeSubkeys runs twice here, once for the size and once for the copied contents;
            // the rounds read indices 0 to 17, so at least 18 subkeys are needed.
            val subkeys = IntArray(decodeSubkeys().size)
            System.arraycopy(decodeSubkeys(), 0, subkeys, 0, subkeys.size)
            block.index = 0
            while (block.index < data.size) {
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // flipKeys is applied once before the rounds and once after them, on the same
                // array, for every block.
                CipherBlock.flipKeys(subkeys)
                var round = 0
                while (round < 16) {
                    block.left = block.left xor subkeys[round]
                    val mixed = CipherBlock.roundFunction(block.left)
                    val next: Int
                    try {
                        var method: Any? = MethodCache.lookup(1115630962)
                        if (method == null) {
                            // complexToFraction with a zero value returns 0, so the sign mapping
                            // below yields char 0.
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(
                                535 - TextUtils.getCapsMode("", 0, 0),
                                KeyEvent.getDeadChar(0, 0) + 3,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                -65845012,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        // The reflected method receives the block and the mixed value and produces
                        // the new right half; the old right half then becomes the left half.
                        next = (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                }
                // Swapping back undoes the exchange made by the last round before the two final
                // key whitenings.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor subkeys[16]
                block.left = block.left xor subkeys[17]
                // ushr keeps the high half free of sign bits before it is narrowed to a char.
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                CipherBlock.flipKeys(subkeys)
                chars[block.index * 2] = chunk[0]
                chars[block.index * 2 + 1] = chunk[1]
                chars[block.index * 2 + 2] = chunk[2]
                chars[block.index * 2 + 3] = chunk[3]
                try {
                    var method: Any? = MethodCache.lookup(-286704317)
                    if (method == null) {
                        method = MethodCache.resolve(
                            SystemClock.uptimeMillis().compareTo(0L) + 23,
                            View.MeasureSpec.getSize(0) + 6,
                            (10250 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, which drops the chars left over from the
            // final block.
            return String(chars, 0, length)
        }

        // Builds the name of a reflection target from the encoded name bytes
        private fun decodeName(offset: Int, start: Byte, position: Short): String {
            val scaled = offset * 3
            // The first byte is 101 minus start, so decodeName(0, 1, 0) yields a single byte of
            // value 100.
            var value = 101 - start
            var index = 4 - position * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value += nameBytes[index]
                index++
            }
        }
    }
}

/*
 * Checks a mobile number for SAInputMobileViewModel, then either stores it in SmartAccountSession
 * and calls generateOTP, or sends an error event. The error text is built at run time by
 * decryptString. decryptString looks up helper methods through MethodLookup, using a cached entry
 * by integer id or else resolving one with a name from buildMethodName, and calls them by
 * reflection to get a character count and a start position. It then builds the text one character
 * at a time, each character offset from the one before it. The file-level stepCounter and
 * stepState are shared and rewritten by every call, and stepState decides which start formula the
 * next call uses.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.helpers.SmartAccountSession
import com.veldarex.shared.extensions.isValidMobileNumber
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Each use widens a value to Long, xors it with this key and narrows the result, so only the low 8
 * or 16 bits (table entries) or the low 32 bits (the keys) take effect.
 */
private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

private val methodNameBytes = byteArrayOf()
/**
 * Every update takes the value modulo 128, so both values stay in 0..127 once they have been
 * rewritten.
 */
private var stepCounter = 0
private var stepState = 1
private val indexKey = -888770111
private val lengthKey = -1355977350
private val seedKey = 2067519790
private val encodedBytes: ByteArray? = byteArrayOf()
private val encodedShorts: ShortArray? = null

/** Stores a valid mobile number and requests an OTP; otherwise reports an error. */
internal suspend fun SAInputMobileViewModel.continueWithMobile(mobile: String) {
    if (mobile.isValidMobileNumber()) {
        SmartAccountSession.mobileNumber = mobile
        generateOTP()
    } else {
        // The message is computed on each failed check and interned, so repeated failures share
        // one String instance.
        sendErrorEvent(
            decryptString(
                TextUtils.indexOf("", "", 0, 0) - 46,
                -1680547013 - TextUtils.indexOf("", '0', 0, 0),
                View.resolveSize(0, 0).toShort(),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 736709671
            ).intern()
        )
    }
}

/** Decodes an obfuscated string with the help of reflectively resolved helper methods. */
private fun decryptString(lengthSeed: Int, indexSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
    // holder carries index, counter, current and previous between this function and the
    // reflectively called append helper.
    val holder = PositionHolder()
    val builder = StringBuilder()
    // A helper given (lengthSeed, lengthKey) returns the character count, and a result of -1
    // switches to the table lookup below.
    var count: Int = try {
        var lengthMethod = MethodLookup.getCached(-1536757839)
        if (lengthMethod == null) {
            lengthMethod = MethodLookup.resolve(
                183 - TextUtils.indexOf("", '0', 0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 6,
                (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                436898351, false, buildMethodName(0, 0, 0),
                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
        }
        (lengthMethod as Method).invoke(null, lengthSeed, lengthKey) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps the helper's exception in InvocationTargetException, so rethrowing
        // its cause brings back the original exception.
        throw e.cause ?: e
    }
    val fromTable = count == -1
    if (fromTable) {
        var bytes = encodedBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (index in bytes.indices) {
                decoded[index] = try {
                    var byteMethod = MethodLookup.getCached(1027704143)
                    if (byteMethod == null) {
                        byteMethod = MethodLookup.resolve(
                            344 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -2094145327, false, "",
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    }
                    (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            bytes = decoded
        }
        if (bytes != null) {
            val table = encodedBytes
            val position = try {
                var indexMethod = MethodLookup.getCached(-1536757839)
                if (indexMethod == null) {
                    indexMethod = MethodLookup.resolve(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 184,
                        6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        Color.green(0).toChar(),
                        436898351, false, buildMethodName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (indexMethod as Method).invoke(null, indexSeed, indexKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table entry plus the xor-ed lengthKey is narrowed to a byte, so count ends up in
            // -128..127.
            count = ((table!![position].toLong() xor XOR_KEY).toInt().toByte() +
                    (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            stepState = (stepCounter + 11) % 128
        } else {
            // This branch reads encodedShorts and narrows the count to a short.
            count = ((encodedShorts!![indexSeed + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A count of zero or less skips all decoding and returns an empty string.
    if (count > 0) {
        val step = stepState + 97
        var state = step % 128
        stepCounter = state
        // The parity of step picks the formula. For example, stepState 1 gives step 98, which is
        // even, so the second formula runs and stepCounter becomes 98.
        val start = if (step % 2 != 0) {
            (indexSeed shl count shl 5) - (indexKey + 3102604924969381171L).toInt()
        } else {
            indexSeed + count - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
        }
        val offset = if (fromTable) {
            state += 21
            stepState = state % 128
            1
        } else {
            0
        }
        holder.index = start + offset
        // After the helper returns, holder.current is appended as the first character, so the
        // first character is whatever the helper leaves there.
        val result = try {
            var appendMethod = MethodLookup.getCached(1851659315)
            if (appendMethod == null) {
                appendMethod = MethodLookup.resolve(
                    Color.argb(0, 0, 0, 0) + 142,
                    TextUtils.lastIndexOf("", '0', 0) + 7,
                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 28756).toChar(),
                    -802000467, false, buildMethodName(0, 0, 1),
                    arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                )
            }
            (appendMethod as Method).invoke(null, holder, charSeed, seedKey, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(holder.current)
        holder.previous = holder.current
        var plainBytes = encodedBytes
        // This decoded copy only decides useBytes below. The loop reads encodedBytes directly and
        // xors each entry again.
        if (plainBytes != null) {
            val decoded = ByteArray(plainBytes.size)
            for (index in plainBytes.indices) {
                stepState = (stepCounter + 45) % 128
                decoded[index] = (plainBytes[index].toLong() xor XOR_KEY).toInt().toByte()
            }
            plainBytes = decoded
        }
        val useBytes = if (plainBytes != null) {
            stepCounter = (stepState + 89) % 128
            true
        } else {
            false
        }
        // The counter starts at 1 because the first character is already appended. For a count of
        // 3, the loop runs for counter 1 and 2, giving 3 characters.
        holder.counter = 1
        while (holder.counter < count) {
            stepState = (stepCounter + 93) % 128
            if (useBytes) {
                val encoded = (encodedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                // Each next character is the previous character code plus ((entry + shift)
                // narrowed, xor mask). For example, previous 97, narrowed sum 2 and mask 0 give
                // 99.
                holder.current = (holder.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val encoded = (encodedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                holder.current = (holder.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(holder.current)
            holder.previous = holder.current
            holder.counter++
        }
    }
    return builder.toString()
}

/** Builds the name of a reflectively looked-up method from [methodNameBytes]. */
private fun buildMethodName(seed: Byte, length: Int, start: Int): String {
    // The result holds length*3+1 bytes. The first byte is start*2+108, and each later byte adds
    // methodNameBytes[offset] to the one before, starting at offset seed*3+4.
    val last = length * 3
    var value = start * 2 + 108
    var offset = seed * 3 + 4
    val source = methodNameBytes
    val result = ByteArray(last + 1)
    var index = 0
    if (source == null) {
        offset++
        value = last + value
    }
    while (true) {
        result[index] = value.toByte()
        if (index == last) {
            // This constructor forms each char from the byte's unsigned value with a high byte of
            // 0, so every char falls in 0..255.
            return java.lang.String(result, 0).toString()
        }
        // When length is 0 the loop returns after writing the first byte, before this read.
        val next = source[offset]
        index++
        offset++
        value += next
    }
}

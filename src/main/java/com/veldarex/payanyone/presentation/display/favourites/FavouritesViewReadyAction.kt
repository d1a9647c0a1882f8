/*
 * Holds a FavouritesFragment receiver as a no-argument function whose call navigates back, and
 * gives AdaptedFunctionReference the facade class plus a name and a signature produced by decode.
 * invoke calls navigate, which casts the receiver and calls navigateBack, and then returns Unit.
 * decode permutes its input with CharPermuter, rewrites each character from index 4 onward through
 * a helper resolved at runtime, and keeps only the text after the first four characters.
 * decodeBytes builds the string argument that is passed to MethodLookup.create.
 */
package com.veldarex.payanyone.presentation.display.favourites

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharPermuter
import reflect.MethodLookup

// Bound reference to navigateBack; its name and signature are decoded at construction.
internal class FavouritesViewReadyAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    // File facade class of navigateBack, which Kotlin code can't name directly.
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        FavouritesViewReadyAction::class.java.classLoader
    ),
    (arrayOfNulls<Any>(1).also {
        /**
         * MeasureSpec.getSize(0) is 0, so the seed is 0.
         */
        decode(View.MeasureSpec.getSize(0), charArrayOf(), it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Zero quarter-seconds convert to 0.0 degrees, so this seed is also 0.
        decode(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, charArrayOf(), it)
    }[0] as String).intern(),
    9
), () -> Any? {
    // Navigation happens first, and then invokeCounter is updated from invokeState before Unit is
    // returned.
    override fun invoke(): Any? {
        val step = invokeCounter + 45
        invokeState = step % 128
        navigate()
        val unit = Unit
        val nextStep = invokeState + 97
        invokeCounter = nextStep % 128
        return unit
    }

    // A receiver that is not a FavouritesFragment fails the cast before navigateBack runs.
    fun navigate() {
        val step = invokeCounter + 35
        invokeState = step % 128
        (receiver as FavouritesFragment).navigateBack()
        val nextStep = invokeState + 45
        invokeCounter = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private val KEY_SEED: Int = 75
        private var decodeState = 0
        private var decodeCounter = 1
        private var invokeState = 0
        private var invokeCounter = 1
        /**
         * decodeKey is used twice: XORed with a constant for permute, and passed unchanged as the
         * key argument to the per-character helper.
         */
        private var decodeKey = -3673517435474510800L

        // Decodes the characters through reflectively resolved helpers and stores the text in output[0].
        private fun decode(seed: Int, input: CharArray, output: Array<Any?>) {
            val permuter = CharPermuter()
            // The array returned by permute is what the loop below rewrites in place.
            val chars = CharPermuter.permute(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), input, seed)
            // The first four characters serve as a key: the loop starts at index 4, each later
            // character is XORed with chars[position % 4], and all four are dropped from the
            // result.
            permuter.position = 4
            while (permuter.position < chars.size) {
                val step = decodeCounter + 119
                decodeState = step % 128
                // offset counts from the first rewritten character, so position 6 gives offset 2.
                permuter.offset = permuter.position - 4
                val position = permuter.position
                // For example, position 9 is XORed with chars[1], and the XOR value is widened to
                // Long for the helper.
                val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = decodeKey
                // The helper takes the mixed code, the offset and the key as three Longs and
                // returns the decoded Char.
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = MethodLookup.find(-212998403)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // A positive uptime makes first 106.
                        val first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 105
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // complexToFloat(0) is 0.0, so second is 6.
                        val second = 6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val third = (TextUtils.getCapsMode("", 0, 0) + 53785).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.create(
                            first, second, third, 1294041955, false, decodeBytes(zero, zero, zero),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writes only go to indexes 4 and above, so the four key characters read through
                // position % 4 stay unchanged for the whole loop.
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    // This helper receives the permuter twice and is the only call that can change
                    // position, so the loop ends only if it advances it.
                    var method = MethodLookup.find(1863778244)
                    if (method == null) {
                        val first = 59 - KeyEvent.getModifierMetaStateMask().toByte()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.create(
                            first,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 43249).toChar(), -780494246, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val nextStep = decodeCounter + 47
                decodeState = nextStep % 128
            }
            // chars must hold at least four characters, or the negative count makes the String
            // constructor throw.
            output[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Produces second * 2 + 1 bytes: the first comes from third, and each later byte is the
         * previous value minus the next encodedData entry, starting just after index 3 - 3 *
         * first; the bytes are read as ISO-8859-1.
         */
        private fun decodeBytes(first: Byte, second: Byte, third: Byte): String {
            val data = encodedData
            val last = second * 2
            var value = 67 - third * 4
            var source = 3 - first * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            if (data == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Each byte is stored before index is compared with last, so when second is zero
                // exactly one byte is produced and encodedData is never indexed.
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                source++
                value = -data[source] + value
            }
        }
    }
}

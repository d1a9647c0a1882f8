/*
 * Adapts a ChequeHistoryFragment into a zero-argument Kotlin function that calls its
 * navigateBack() extension wherever a () -> Any? callback is expected. The superclass receives the
 * owner class ExtFragmentKt together with a function name and a JVM signature. Both are built
 * while the constructor runs, by referenceName() and referenceSignature(), which pass
 * call-specific constants into decodeString(). decodeString() gets indices and key chars from four
 * methods resolved by reflection through MethodLookup and XORs each encoded char into the result.
 * invoke() and invokeNavigateBack() share the companion counters guardIndexA and guardIndexB, and
 * both update them on every call.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The receiver must be a ChequeHistoryFragment, because invokeNavigateBack() casts it. The
 * companion functions run while the superclass arguments are evaluated, so the name and signature
 * strings are decoded once for each construction.
 */
internal class ChequeHistoryFragmentOnBackPressed1 (receiver: Any?) : AdaptedFunctionReference(
        0,
        receiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        referenceName(),
        referenceSignature(),
        9
), () -> Any? {
    /**
     * Holds state shared by every instance. The step and guard counters are plain vars, so all
     * instances read and write the same values.
     */
    private companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val decodeWidth: Int = 30
        /**
         * stepIndexA and stepIndexB are only advanced inside the decodeString() loop. They are
         * never read into the decoded chars.
         */
        private var stepIndexA: Int = 0
        private var stepIndexB: Int = 1
        private var guardIndexA: Int = 0
        private var guardIndexB: Int = 1
        private var xorKey: Long = 4970463725918451325L
        private var xorKeyB: Int = -1873447299
        private var xorKeyC: Char = '\u4a94'

        // Decodes the name of the referenced function.
        private fun referenceName(): String {
            val keySeed = charArrayOf()
            val encoded = charArrayOf()
            // keyMask is XORed into the first key char in decodeString(), so it changes every
            // position that later reads keyChars[0].
            val keyMask: Char = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val stateDelta: Int = KeyEvent.getModifierMetaStateMask().toByte() + 1
            val stateSeed = charArrayOf()
            val result = arrayOfNulls<Any?>(1)
            decodeString(keySeed, encoded, keyMask, stateDelta, stateSeed, result)
            // intern() returns the canonical String instance for the decoded text.
            return (result[0] as String).intern()
        }

        // Decodes the JVM signature of the referenced function.
        private fun referenceSignature(): String {
            val keySeed = charArrayOf()
            val encoded = charArrayOf()
            val keyMask: Char = ((ViewConfiguration.getEdgeSlop() shr 16) + 28468).toChar()
            val minVolume: Float = AudioTrack.getMinVolume()
            // stateDelta is the sign of the minimum volume mapped to -1, 0 or 1. decodeString()
            // adds it to the third state char.
            val stateDelta: Int = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
            val stateSeed = charArrayOf()
            val result = arrayOfNulls<Any?>(1)
            decodeString(keySeed, encoded, keyMask, stateDelta, stateSeed, result)
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decodeString(keySeed: CharArray, encoded: CharArray, keyMask: Char, stateDelta: Int, stateSeed: CharArray, out: Array<Any?>) {
            try {
                val holder = CharIntHolder()
                // The seeds are copied before being mutated, so the caller's arrays are left
                // unchanged. keySeed needs at least four chars because of the index % 4 read
                // below, and stateSeed needs at least three because of stateChars[2].
                val keyChars = CharArray(keySeed.size)
                val stateChars = CharArray(stateSeed.size)
                System.arraycopy(keySeed, 0, keyChars, 0, keySeed.size)
                System.arraycopy(stateSeed, 0, stateChars, 0, stateSeed.size)
                keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
                stateChars[2] = (stateChars[2].code + stateDelta).toChar()
                val decoded = CharArray(encoded.size)
                holder.index = 0
                // Each pass fills decoded[holder.index]. holder is shared with the reflective
                // calls, which read it and, through holder.value, feed results back into this
                // loop.
                while (holder.index < encoded.size) {
                    // stepIndexB = (stepIndexA + 9) % 128 and, at the end of the pass, stepIndexA
                    // = (stepIndexB + 23) % 128. Starting from 0, the first pass gives stepIndexB
                    // 9 and stepIndexA 32.
                    val step: Int = stepIndexA + 9
                    stepIndexB = step % 128
                    val stateIndex: Int
                    val keyIndex: Int
                    try {
                        val args = arrayOf<Any?>(holder)
                        // A cached Method is used when MethodLookup has one. Otherwise it is
                        // resolved from the start, count, salt, key and name arguments, with a
                        // parameter list of one Object.
                        var method: Any? = MethodLookup.cached(-616750766)
                        if (method == null) {
                            val start: Int = TextUtils.indexOf("", "", 0, 0) + 362
                            val count: Int = 6 - Color.blue(0)
                            val salt: Char = (48927 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MethodLookup.resolve(
                                    start,
                                    count,
                                    salt,
                                    1699824844,
                                    false,
                                    decodeBytes(seed.toInt(), seedCopy.toInt(), seedCopy),
                                    arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // The method is invoked statically with a null receiver. Its boxed result
                        // is the index into stateChars used for this position.
                        stateIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original. Without a cause, e itself propagates.
                        val cause: Throwable? = e.cause
                        cause?.let {
                            throw it
                        }
                        throw e
                    }
                    try {
                        val args = arrayOf<Any?>(holder)
                        var method: Any? = MethodLookup.cached(-2127209001)
                        if (method == null) {
                            val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                            val uptimeMillis: Long = SystemClock.uptimeMillis()
                            val maxVolume: Float = AudioTrack.getMaxVolume()
                            method = MethodLookup.resolve(
                                    61 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5,
                                    (43250 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                    1062811721,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        keyIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause: Throwable? = e.cause
                        cause?.let {
                            throw it
                        }
                        throw e
                    }
                    // keyProduct is built from the key char at holder.index % 4, so positions 0,
                    // 4, 8 and so on all use keyChars[0].
                    val keyProduct: Int = keyChars[holder.index % 4].code * 32718
                    val stateChar: Char = stateChars[stateIndex]
                    try {
                        val args = arrayOfNulls<Any?>(3)
                        args[2] = stateChar.code
                        args[1] = keyProduct
                        args[0] = holder
                        // The return value of this call is discarded. Its only visible effect on
                        // the loop is through holder, whose value field is read two steps later.
                        var method: Any? = MethodLookup.cached(1900689338)
                        if (method == null) {
                            val start: Int = 374 - Color.alpha(0)
                            val count: Int = 5 - android.os.Process.getGidForName("")
                            val salt: Char = (TextUtils.getOffsetBefore("", 0) + 58976).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MethodLookup.resolve(
                                    start,
                                    count,
                                    salt,
                                    -819572188,
                                    false,
                                    decodeBytes(seed.toInt(), seedCopy.toInt(), (seedCopy.toInt() or 0xe).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause: Throwable? = e.cause
                        cause?.let {
                            throw it
                        }
                        throw e
                    }
                    val otherProduct: Int = keyChars[keyIndex].code * 32718
                    val otherStateChar: Char = stateChars[stateIndex]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any?>(2)
                        args[1] = otherStateChar.code
                        args[0] = otherProduct
                        var method: Any? = MethodLookup.cached(622277679)
                        if (method == null) {
                            val start: Int = View.MeasureSpec.getSize(0) + 448
                            val count: Int = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val convertQuartSecToDecDegrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val salt: Char = ((if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 59491).toChar()
                            val seed: Byte = 0
                            val seedCopy: Byte = seed
                            method = MethodLookup.resolve(
                                    start,
                                    count,
                                    salt,
                                    -1686416975,
                                    false,
                                    decodeBytes(seed.toInt(), seedCopy.toInt(), (seedCopy.toInt() or 0xd).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        // This call combines otherProduct with the state char and returns the char
                        // stored back into stateChars. Later passes therefore depend on earlier
                        // ones.
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause: Throwable? = e.cause
                        cause?.let {
                            throw it
                        }
                        throw e
                    }
                    // Writing at keyIndex updates both tables in place, so positions after this
                    // one see the new key and state chars.
                    stateChars[keyIndex] = charValue
                    keyChars[keyIndex] = holder.value
                    // The encoded char is XORed with the updated key char and with the three
                    // companion key values, each unmasked against the same constant. The low 16
                    // bits of the result become the output char.
                    decoded[holder.index] = (encoded[holder.index].code.toLong() xor keyChars[keyIndex].code.toLong() xor (xorKey xor 0x44faa26c9055767dL) xor (xorKeyB.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor (xorKeyC.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                    val nextStep: Int = stepIndexB + 23
                    stepIndexA = nextStep % 128
                }
                // Only a completed loop fills out[0]. Any exception leaves it null, and the
                // caller's cast to String would then fail.
                out[0] = String(decoded)
            } catch (undeclared: Throwable) {
                throw undeclared
            }
        }

        // Builds a lookup name from the encoded byte table, one char per byte.
        private fun decodeBytes(offsetSeed: Int, lengthSeed: Int, valueSeed: Byte): String {
            // Each seed is scaled: an offset seed of 0 starts reading at index 4, a length seed of
            // 0 gives a one-byte result, and the value seed sets the first byte.
            var index: Int = 4 - offsetSeed * 4
            // Every call in this class passes 0 as lengthSeed, so length is 1 and the result is a
            // single char.
            val length: Int = 1 - lengthSeed * 3
            val source: ByteArray? = encodedBytes
            var value: Int = 122 - valueSeed * 4
            val output = ByteArray(length)
            var position: Int
            if (source == null) {
                val next: Int = index + 1
                position = 0
                value = -index + value
                index = next
            } else {
                position = 0
            }
            // The current value is written before the length check. For length 1 the loop
            // therefore returns at once and never reads the source table.
            while (true) {
                val next: Int = position + 1
                output[position] = value.toByte()
                // ISO_8859_1 maps each byte to exactly one char, so the String has length chars.
                if (next == length) {
                    return String(output, Charsets.ISO_8859_1)
                }
                // For longer results, each later byte equals the previous one minus the next table
                // byte.
                val delta: Byte = source!![index]
                index += 1
                value = -delta + value
                position = next
            }
        }
    }
    override fun invoke() {
        // Trace from the start: guardIndexA 0 gives step 61, so guardIndexB becomes 61 and parity
        // is 1. invokeNavigateBack() then sets guardIndexA to 8, and nextStep 176 sets it to 48.
        val step: Int = guardIndexA + 61
        guardIndexB = step % 128
        val parity: Int = step % 2
        invokeNavigateBack()
        // Because guardIndexA starts even and 61 is odd, step is odd on every sequential call, so
        // this branch is not taken.
        if (parity == 0) {
            throw NullPointerException()
        }
        val nextStep: Int = guardIndexB + 115
        // nextStep is guardIndexB, which is odd, plus 115, so it is even. guardIndexA therefore
        // stays even for the next call.
        guardIndexA = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap: Int = 49 / 0
        }
    }
    
    /**
     * This is also callable directly. It overwrites guardIndexA, but invoke() overwrites it again
     * afterwards, so the value written here does not carry into the next invoke().
     */
    fun invokeNavigateBack() {
        val step: Int = guardIndexB + 75
        guardIndexA = step % 128
        val parity: Int = step % 2
        (receiver as ChequeHistoryFragment).navigateBack()
        // guardIndexB starts at 1 and invoke() keeps it odd, so step = guardIndexB + 75 is even
        // and parity is 0 in sequential calls.
        if (parity != 0) {
            val trap: Int = 52 / 0
        }
    }
}

/*
 * Builds a bound, zero-argument function reference on a fragment receiver, whose method name and
 * signature come from decodeName and decodeSignature each time an instance is constructed.
 * Invoking the reference updates two companion counters and calls navigateBack on the receiver
 * cast to ChooseCreditCardFragment. Both decoders hand a char array, a length and a byte key to
 * decodeChars, which writes its string into a one-element array. Helper methods there are fetched
 * by integer id through MethodLookup.find, and resolve is called with a name from decodeFieldName
 * only when find returns null. All counters and tables live in the companion, so every instance
 * shares them.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.ParsedFields

// Bound reference to navigateBack(); its name and signature are kept encoded.
internal class NavigateBackAction(receiver: Any) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(),
    decodeSignature(),
    9
), () -> Any? {

    /**
     * Sets stateCounter from stateIndex before delegating. The cast in navigateBackNow throws
     * ClassCastException if the bound receiver is not a ChooseCreditCardFragment.
     */
    override operator fun invoke() {
        val next = stateIndex + 5
        stateCounter = next % 128
        navigateBackNow()
        if (next % 2 != 0) {
            29 / 0
        }
    }

    /**
     * Writes stateIndex from stateCounter, so this method and invoke each feed the other's next
     * value. Because both results are taken modulo 128, they stay in 0..127.
     */
    fun navigateBackNow() {
        val next = stateCounter + 23
        stateIndex = next % 128
        (receiver as ChooseCreditCardFragment).navigateBack()
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Everything here belongs to the class rather than to an instance, so the decoders and
     * counters are shared across all references.
     */
    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private var fallbackChar: Char = '\u0cf0'
        private const val KEY_SEED = 225
        private var altCounterA = 0
        private var altCounterB = 1

        /**
         * These two counters are read and written alternately by invoke and navigateBackNow.
         */
        private var stateCounter = 0
        private var stateIndex = 1
        /**
         * This is the source table that decodeChars maps char by char into chars1, which the pair
         * loop indexes as row times width plus column.
         */
        private var decodedChars: CharArray = charArrayOf()

        private fun decodeName(): String {
            val encoded = charArrayOf()
            // A double-tap timeout of 300 ms shifted right by 16 gives 0, which leaves length at
            // 12.
            val length = 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val key = (15 - TextUtils.indexOf(
                "",
                '0',
                0
            )).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeChars(encoded, length, key, out)
            // intern() returns the pooled canonical instance, so repeated constructions share one
            // String; the cast throws if decodeChars left out[0] unset.
            return (out[0] as String).intern()
        }

        private fun decodeSignature(): String {
            val encoded = charArrayOf()
            // This has the same shape as decodeName: when the fading-edge length shifted right by
            // 16 is 0, length is 70.
            val length = 70 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos counts from boot and is positive on a running device, so the
            // sign term is 1 and key is 45.
            val key = (46 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
            val out = arrayOfNulls<Any>(1)
            decodeChars(encoded, length, key, out)
            return (out[0] as String).intern()
        }

        // Decodes the given characters and stores the resulting string in out[0].
        private fun decodeChars(encoded: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            // pairs is passed to the reflective helpers below, and its fields are read back
            // afterwards, so it is the state the helpers share with the pair loop.
            val pairs = ParsedFields()
            var chars1 = decodedChars
            // The first pass maps every char of decodedChars through the method with id
            // 1367257159, producing chars1, the lookup table used by the pair loop.
            if (chars1 != null) {
                altCounterA = (altCounterB + 41) % 128
                val jArray = CharArray(chars1.size)
                var jIndex = 0
                while (jIndex < chars1.size) {
                    altCounterA = (altCounterB + 7) % 128
                    val mapped = try {
                        // The resolve arguments matter only when find returns null for this id.
                        var method = MethodLookup.find(1367257159)
                        if (method == null) {
                            val start: Byte = -1
                            val seed = (-start).toByte()
                            method = MethodLookup.resolve(
                                Color.argb(0, 0, 0, 0) + 320,
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (Color.rgb(0, 0, 0) + 16780429).toChar(),
                                -283978279,
                                false,
                                decodeFieldName(start.toShort(), seed.toInt(), (seed - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, chars1[jIndex].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    jArray[jIndex] = mapped
                    jIndex++
                    altCounterB = (altCounterA + 47) % 128
                }
                chars1 = jArray
            }
            val fallback = fallbackChar
            // width is fallbackChar passed through the same mapping method. It acts as the row
            // length of chars1 in every index formula below.
            val width = try {
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    val pressedOffset = 320 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val start: Byte = -1
                    val seed = (-start).toByte()
                    method = MethodLookup.resolve(
                        pressedOffset,
                        6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (3212 - Process.getGidForName("")).toChar(),
                        -283978279,
                        false,
                        decodeFieldName(start.toShort(), seed.toInt(), (seed - 1).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                ((method as Method).invoke(null, fallback.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val chars2 = CharArray(length)
            val chars2Index: Int
            // An odd length decodes its last char alone by subtracting key, which leaves an even
            // count for the pair loop. For example, length 5 decodes index 4 here and pairs 0-1
            // and 2-3 below.
            if (length % 2 != 0) {
                chars2Index = length - 1
                chars2[chars2Index] = (encoded[chars2Index].code - key).toChar()
            } else {
                chars2Index = length
            }
            // The loop steps two chars at a time from index 0 up to chars2Index, so with an even
            // count no single char is left over.
            if (chars2Index > 1) {
                pairs.index = 0
                while (pairs.index < chars2Index) {
                    pairs.charA = encoded[pairs.index]
                    pairs.charB = encoded[pairs.index + 1]
                    // When both chars of a pair are identical, they are decoded by key arithmetic
                    // instead of by the lookup table.
                    if (pairs.charA == pairs.charB) {
                        altCounterB = (altCounterA + 59) % 128
                        if (altCounterB % 2 == 0) {
                            chars2[pairs.index] = (pairs.charA.code % key).toChar()
                            chars2[0] = (pairs.charB.code + key).toChar()
                        } else {
                            chars2[pairs.index] = (pairs.charA.code - key).toChar()
                            chars2[pairs.index + 1] = (pairs.charB.code - key).toChar()
                        }
                    } else {
                        // probe is the result of the helper with id -171403031. Comparing it with
                        // pairs.altSecond picks one of the three table lookups that follow.
                        val probe = try {
                            var method = MethodLookup.find(-171403031)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val start: Byte = -1
                                val seed = (start + 4).toByte()
                                method = MethodLookup.resolve(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 112,
                                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    decodeFieldName(start.toShort(), seed.toInt(), (seed - 3).toByte()),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                pairs, pairs, width, pairs, pairs, width, pairs,
                                pairs, width, pairs, pairs, width, pairs
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, firstIndex comes from a second helper, and secondIndex is
                        // row pairs.step, column pairs.altSecond.
                        if (probe == pairs.altSecond) {
                            altCounterA = (altCounterB + 21) % 128
                            val firstIndex = try {
                                var method = MethodLookup.find(-269196218)
                                if (method == null) {
                                    val start: Byte = -1
                                    val seed = (start + 1).toByte()
                                    method = MethodLookup.resolve(
                                        302 - (Process.myPid() shr 22),
                                        TextUtils.indexOf("", '0', 0, 0) + 7,
                                        (17105 - TextUtils.lastIndexOf("", '0')).toChar(),
                                        1368916440,
                                        false,
                                        decodeFieldName(start.toShort(), seed.toInt(), seed),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    pairs, pairs, width, width, pairs, pairs,
                                    width, width, pairs, width, pairs
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = pairs.step * width + pairs.altSecond
                            chars2[pairs.index] = chars1[firstIndex]
                            chars2[pairs.index + 1] = chars1[secondIndex]
                        } else if (pairs.first.code == pairs.step) {
                            altCounterB = (altCounterA + 45) % 128
                            pairs.second = (pairs.second + width - 1) % width
                            pairs.altSecond = (pairs.altSecond + width - 1) % width
                            val firstIndex = pairs.first.code * width + pairs.second
                            val secondIndex = pairs.step * width + pairs.altSecond
                            chars2[pairs.index] = chars1[firstIndex]
                            chars2[pairs.index + 1] = chars1[secondIndex]
                        } else {
                            // Otherwise the columns cross between the two rows: the first row
                            // takes altSecond and the step row takes second.
                            val firstIndex = pairs.first.code * width + pairs.altSecond
                            val secondIndex = pairs.step * width + pairs.second
                            chars2[pairs.index] = chars1[firstIndex]
                            chars2[pairs.index + 1] = chars1[secondIndex]
                        }
                    }
                    pairs.index += 2
                }
            }
            var jIndex = 0
            while (jIndex < length) {
                // Every char, including one decoded alone for an odd length, is XORed with the
                // same constant before the string is built.
                chars2[jIndex] = (chars2[jIndex].code xor 13722).toChar()
                ++jIndex
            }
            out[0] = String(chars2)
        }

        // Builds the lookup name passed to MethodLookup.resolve from encodedData.
        private fun decodeFieldName(start: Short, seed: Int, size: Byte): String {
            // Every caller passes size 0, so scaled and length are 0 and the buffer holds one
            // byte.
            val scaled = size * 4
            var value = 120 - seed
            val bArr2: ByteArray = encodedData
            var b3 = start + 4
            // With length 0, the loop writes value once and returns on its first check, so
            // encodedData is never read.
            val bArr = ByteArray(1 - scaled)
            val length = 0 - scaled
            var position = 0
            if (bArr2 == null) {
                value = -b3 + length
            }
            while (true) {
                ++b3
                bArr[position] = value.toByte()
                if (position == length) {
                    // The String(bytes, hibyte) constructor makes one char per byte, with zero as
                    // the high byte.
                    return java.lang.String(bArr, 0).toString()
                }
                position++
                value = -bArr2[b3] + value
            }
        }
    }
}

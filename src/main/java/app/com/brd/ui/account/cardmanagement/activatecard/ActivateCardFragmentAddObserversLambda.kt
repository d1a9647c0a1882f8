/*
 * Implements the (String) -> Unit callback that hands each observed string, together with the
 * owning ActivateCardFragment, to ObserverCollector.generatePin, while the companion object builds
 * strings and keys through reflection. decodeShortString and decodeString rebuild short byte
 * strings from the companion's byte arrays by running sums. Those strings name members that
 * MethodLookup.resolve looks up, and each Method or Field is first sought in MethodLookup.cached
 * by a numeric id. decryptString maps input values through a character table and subtracts a key
 * from a reflective call. deriveKey mixes the clock, a reflective Long result and the caller's
 * noise into a four-slot array whose last slot is an xorshift of a computed round count.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method

// Forwards the observed value to the fragment; the static members decode protected strings
// and derive keys through reflectively resolved helpers.
class ActivateCardFragmentAddObserversLambda(@JvmField val fragment: ActivateCardFragment) : (String) -> Unit {

    /**
     * Returns whatever generatePin returns, typed Unit; the counter updates around the call change
     * neither the value passed nor the value returned.
     */
    override fun invoke(value: String): Unit {
        // Counters wrap at 128. With artificialCounter 1 this stores 108 in accessCounter, and the
        // later step stores (108 + 99) % 128 = 79 back in artificialCounter.
        val step = artificialCounter + 107
        accessCounter = step % 128
        // The fragment captured at construction is passed along with each emitted value.
        val unit = ObserverCollector.generatePin(fragment, value)
        val next = accessCounter + 99
        artificialCounter = next % 128
        return unit
    }

    companion object {
        /**
         * Byte source for decodeShortString, which reads its deltas from index*3+4 onward.
         */
        private val fragmentBytes: ByteArray = byteArrayOf()
        private val fragmentSeed: Int = 236
        private var rotationIndex: Int = 0
        private var rotationNext: Int = 1
        /**
         * Byte source for decodeString; deriveKey also reads element 10 of it to build
         * decodeString's arguments.
         */
        private val payloadBytes: ByteArray = byteArrayOf()
        private val payloadSeed: Int = 86
        private var accessCounter: Int = 0
        private var artificialCounter: Int = 1
        /**
         * Character table that decryptString indexes. When it is non-null, it is first mapped
         * character by character through a resolved helper.
         */
        private var table: CharArray? = charArrayOf()
        /**
         * Passed to a resolved helper whose Int result becomes the key subtracted from every
         * decoded character.
         */
        private var tableSeed: Int = 2083946453
        /**
         * Branch selectors for decryptString. Nothing in this class reassigns them, so with
         * useLongPath true the byte-array path is the one taken.
         */
        private var useIntPath: Boolean = true
        private var useLongPath: Boolean = true

        /**
         * Writes the decoded string to out[0] instead of returning it. Only one of bytes, chars or
         * ints is read, chosen by useLongPath and then useIntPath, and the chosen one must be
         * non-null or the !! throws NullPointerException. Each path walks its input from last
         * element to first, adjusts each value by offset to index the table, and subtracts key
         * from that table character's code.
         */
        private fun decryptString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // IntPair carries the loop's index and length so that the reflective helper can
            // advance index in place.
            val state = IntPair()
            var source = table
            if (source != null) {
                val step = rotationIndex + 53
                rotationNext = step % 128
                val length = source.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val entry = source[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(entry.code)
                        // A cached Method for this id skips resolution; otherwise resolve builds
                        // it from the computed arguments and an Int parameter signature.
                        var method: Any? = MethodLookup.cached(884647761)
                        if (method == null) {
                            val first = 47 - android.os.Process.getGidForName("")
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                first,
                                7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                TextUtils.indexOf("", "").toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception in InvocationTargetException.
                        // Rethrowing its cause surfaces the original error, or the Throwable
                        // itself when it has no cause.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                // From here on the mapped copy replaces the table for lookups, while the field
                // itself keeps the unmapped table.
                source = decoded
            }
            val seed = tableSeed
            val key = try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = MethodLookup.cached(-527748713)
                if (method == null) {
                    val first = KeyEvent.getModifierMetaStateMask().toByte() + 536
                    val minVolume = AudioTrack.getMinVolume()
                    val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                    val marker = TextUtils.indexOf("", "", 0).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        first,
                        second,
                        marker,
                        1592218633,
                        false,
                        decodeShortString(zero.toShort(), zero.toInt(), zero.toInt()),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useLongPath) {
                val step = rotationIndex + 15
                rotationNext = step % 128
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // With three input bytes, output slot 0 reads bytes[2] and slot 2 reads
                    // bytes[0]; each byte plus offset is the table index.
                    decoded[state.index] =
                        (source!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // The resolved helper advances state.index
                    try {
                        // The same IntPair is passed as both arguments. This loop has no increment
                        // of its own, so it ends only when the helper raises state.index to
                        // state.length.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = 296 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val second = 6 - (ViewConfiguration.getTapTimeout() shr 16)
                            val marker = ExpandableListView.getPackedPositionType(0L).toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                marker,
                                2069550276,
                                false,
                                decodeShortString(one.toShort(), zero.toInt(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = rotationIndex + 39
                    rotationNext = next % 128
                }
                // With rotationIndex 0, the last value stored in rotationNext is 15 for empty
                // input or 39 otherwise. Adding 91 gives 106 or 130, both even, so no exception is
                // thrown.
                val result = String(decoded)
                val next = rotationNext + 91
                rotationIndex = next % 128
                // An odd sum throws NullPointerException before out[0] is written, so the caller's
                // slot stays as it was.
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = result
                return
            }
            if (useIntPath) {
                // On the character path, each char's code minus offset is the table index, where
                // the byte path adds offset instead.
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (source!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // The resolved helper advances state.index
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0', 0, 0) + 297
                            val second = 6 - Color.alpha(0)
                            val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                marker,
                                2069550276,
                                false,
                                decodeShortString(one.toShort(), zero.toInt(), zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int fallback, reached only when both flags are false. Unlike the other paths, it
            // advances index itself rather than through the helper.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (source!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Returns four slots: a String array (taken from holder on the first return, so it may be
         * null there), the caller's noise, a check value, and an xorshift-scrambled round count.
         * The helper's Long result is folded with noise into a 32-bit value and unsalted. When
         * that value differs from noise, the first return is taken; otherwise a named static
         * method and then a flag field choose the check value and the round-count bonus.
         */
        @JvmStatic
        fun deriveKey(
            noise: Int,
            stepParam: Int,
            modulus: Int,
        ): Array<Any?> {
            val holder = arrayOfNulls<Array<String>>(1)
            // The salt depends on the current time. The helper receives noise xor salt, and the
            // final xor on scrambled removes the salt again.
            val tickSalt = System.currentTimeMillis().toInt() xor 0x1476e95c
            val mixedNoise = noise xor tickSalt
            val raw = try {
                // Argument order matches the resolved signature (Int, IntArray, Int,
                // Array<Array<String>>); holder lets the helper hand back a String array through
                // slot 0.
                val args = arrayOfNulls<Any>(4)
                args[3] = holder
                args[2] = stepParam
                args[1] = IntArray(0)
                args[0] = mixedNoise
                var method: Any? = MethodLookup.cached(1204559816)
                if (method == null) {
                    val first = 386 - TextUtils.getOffsetAfter("", 0)
                    val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                    val marker = (5196 - View.MeasureSpec.getMode(0)).toChar()
                    // decodeString is called with b+1, b and b+1 derived from this element, and
                    // the name it returns selects the helper.
                    val b = payloadBytes[10]
                    val b1 = b
                    val nameArgs = arrayOfNulls<Any>(1)
                    decodeString((b + 1).toByte().toShort(), b1.toShort(), (b1 + 1).toByte().toShort(), nameArgs)
                    method = MethodLookup.resolve(
                        first,
                        second,
                        marker,
                        -106923434,
                        false,
                        nameArgs[0] as String,
                        arrayOf<Class<*>>(Int::class.java, IntArray::class.java, Int::class.java, Array<Array<String>>::class.java),
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val base = -349736117L
            val allBits = -1L
            val inverted = base xor allBits
            val input = noise.toLong()
            // A Long-widened bitwise and arithmetic combination of base, raw and noise. Its upper
            // and lower 32 bits are masked separately below and then ORed back together.
            val signed = 303 * base + -301 * raw +
                -302 * (((inverted or (input xor allBits) or raw) xor allBits) or ((base or raw or input) xor allBits)) +
                -604 * ((inverted or raw or input) xor allBits) +
                302 * (((input or raw) xor allBits) or (((raw xor allBits) or base) xor allBits)) +
                516745660
            val notNoise = noise.inv()
            val highMask = (0x9fbff7f5.toInt() or noise).inv()
            val high = (signed shr 32).toInt() and
                (-715483158 + (0x1ed53d0f or notNoise).inv() * -560 + (0xdfffff6f.toInt() or noise).inv() * -560 +
                    ((0x36d5189b or notNoise).inv() or 0x8002504) * 560)
            val low = signed.toInt() and
                (1809937045 + ((0xe44a490f.toInt() or notNoise).inv() or 0xa95b260 or highMask) * -502 +
                    ((0xeedffb6f.toInt() or notNoise).inv() or highMask) * 502)
            // Removing the salt leaves a value compared with noise; only equality leads to the
            // reflective probe and the field-based returns.
            val scrambled = (high or low) xor tickSalt
            if (scrambled != noise) {
                // The round count is modulus plus a noise-dependent term plus 16.
                val rounds = modulus + (1172153672 + (0xe61ef673.toInt() or noise).inv() * 623 +
                    (0x200c8431 or notNoise) * -623 +
                    ((noise or 0x241cd431).inv() or ((0xe20ea673.toInt() or noise).inv() or 0x19e1098c)) * 623 + 16)
                // Xorshift with shifts 13, 17 unsigned, and 5. For rounds 1: first = 1 xor 8192 =
                // 8193, second = 8193 xor 0 = 8193, and the result is 8193 xor 262176 = 270369.
                val first = rounds xor (rounds shl 13)
                val second = first xor (first ushr 17)
                return arrayOf(holder[0], intArrayOf(noise), intArrayOf(scrambled), intArrayOf(second xor (second shl 5)))
            }
            // Any Exception from class loading, lookup or invocation is swallowed, so control
            // reaches the field-based path.
            try {
                val classArgs = arrayOfNulls<Any>(1)
                // The class name and the method name both come from decryptString, with offsets
                // computed from process and view values.
                decryptString(byteArrayOf(), null, 127 - (android.os.Process.myPid() shr 22), null, classArgs)
                val type = Class.forName((classArgs[0] as String).intern())
                val methodArgs = arrayOfNulls<Any>(1)
                decryptString(byteArrayOf(), null, 127 - (ViewConfiguration.getPressedStateDuration() shr 16), null, methodArgs)
                // Only a null return from the no-argument static method takes this early exit. It
                // puts noise in both check slots and builds the round count from free heap memory.
                if (type.getDeclaredMethod((methodArgs[0] as String).intern()).invoke(null) == null) {
                    val step = artificialCounter + 15
                    accessCounter = step % 128
                    try {
                        val free = Runtime.getRuntime().freeMemory().toInt()
                        val notFree = free.inv()
                        val rounds = modulus + (1657790535 + (free or 0x2b9862e5) * -50 +
                            ((0xfdefbd3f.toInt() or free).inv() or (0xeb9a77e7.toInt() or notFree).inv()) * 50 +
                            ((notFree or 0x2b9862e5).inv() or ((0xe98a3527.toInt() or notFree).inv() or 0x14658818)) * 50)
                        val first = rounds xor (rounds shl 13)
                        val second = first xor (first ushr 17)
                        return arrayOf(emptyArray<String>(), intArrayOf(noise), intArrayOf(noise), intArrayOf(second xor (second shl 5)))
                    } catch (e: Exception) {
                        // falls back to the field-based key below
                    }
                }
            } catch (e: Exception) {
                // falls back to the field-based key below
            }
            // Both field lookups use the same cache id and the same name arguments. The result is
            // cast to Field, with null given for parameter types.
            var flagField: Any? = MethodLookup.cached(2048450408)
            if (flagField == null) {
                val length = PointF.length(0.0f, 0.0f)
                val first = 94 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val b = payloadBytes[10]
                val nameArgs = arrayOfNulls<Any>(1)
                decodeString(b.toShort(), b.toShort(), b.toShort(), nameArgs)
                flagField = MethodLookup.resolve(first, second, marker, -998982922, false, nameArgs[0] as String, null)
            }
            // A nonzero static int flips low bits of noise: for example, noise 12 becomes 12 xor 9
            // = 5.
            val fieldEnabled = if ((flagField as Field).getInt(null) != 0) noise xor 9 else noise
            var bonusField: Any? = MethodLookup.cached(2048450408)
            if (bonusField == null) {
                val first = View.combineMeasuredStates(0, 0) + 94
                val second = 6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val marker = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val b = payloadBytes[10]
                val nameArgs = arrayOfNulls<Any>(1)
                decodeString(b.toShort(), b.toShort(), b.toShort(), nameArgs)
                bonusField = MethodLookup.resolve(first, second, marker, -998982922, false, nameArgs[0] as String, null)
            }
            val bonus: Int
            // A nonzero flag adds 16 to the round count; the counter updates inside this branch do
            // not affect the result.
            if ((bonusField as Field).getInt(null) != 0) {
                val counter = artificialCounter
                val step = counter + 23
                accessCounter = step % 128
                val next = counter + 7
                accessCounter = next % 128
                bonus = 16
            } else {
                bonus = 0
            }
            val rounds = modulus + (-479129375 +
                ((0xea67590a.toInt() or notNoise).inv() or 0xd38a7937.toInt() or (0x1598a6f5 or noise).inv()) * -564 +
                (noise or 0xd79afff7.toInt()).inv() * 1128 +
                ((0xd38a7937.toInt() or notNoise).inv() or 0xc2025902.toInt()) * 564 + bonus)
            val first = rounds xor (rounds shl 13)
            val second = first xor (first ushr 17)
            // Unlike the first return, slot 0 here is a fresh empty array rather than holder's
            // content.
            return arrayOf(emptyArray<String>(), intArrayOf(noise), intArrayOf(fieldEnabled), intArrayOf(second xor (second shl 5)))
        }

        /**
         * Rebuilds 1 - 4*count bytes. The first byte is start*4+112, and each later byte adds the
         * next fragmentBytes entry, read from index*3+4 onward, to a running sum truncated to a
         * byte. With count 0 the array holds one byte, so the loop returns after the first write
         * and reads no source byte. A positive count gives a negative size and
         * NegativeArraySizeException.
         */
        private fun decodeShortString(start: Short, index: Int, count: Int): String {
            val scaledCount = count * 4
            val source: ByteArray? = fragmentBytes
            var value = start * 4 + 112
            var position = index * 3 + 4
            val decoded = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var written: Int
            if (source == null) {
                val previous = position
                written = 0
                position++
                value = previous + last
            } else {
                written = 0
            }
            while (true) {
                // The running value is truncated to a byte on each write, while the Int sum itself
                // keeps growing.
                decoded[written] = value.toByte()
                if (written == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                written++
                val delta = source!![position]
                position++
                value += delta
            }
        }

        /**
         * Builds 21 - 20*first bytes into out[0]: first 0 gives 21 bytes (last index 20) and first
         * 1 gives a single byte. The first byte is third*32+65, and each later byte is the
         * previous value minus the next payloadBytes entry, read from second*3+4 onward, plus 6.
         */
        private fun decodeString(first: Short, second: Short, third: Short, out: Array<Any?>) {
            val source: ByteArray? = payloadBytes
            var position = second * 3 + 4
            val scaled = first * 20
            var value = third * 32 + 65
            val decoded = ByteArray(21 - scaled)
            val last = 20 - scaled
            var written = -1
            run decode@{
                var delta: Int
                if (source == null) {
                    delta = last
                } else {
                    written++
                    decoded[written] = value.toByte()
                    if (written == last) {
                        return@decode
                    }
                    delta = source[position].toInt()
                }
                while (true) {
                    // The delta was read at the current position, so position advances only after
                    // that delta is applied.
                    value = value - delta + 6
                    position++
                    written++
                    decoded[written] = value.toByte()
                    if (written == last) {
                        break
                    }
                    delta = source!![position].toInt()
                }
            }
            // ISO-8859-1 maps each byte to one char, so the string length equals the byte count.
            out[0] = String(decoded, Charsets.ISO_8859_1)
        }
    }
}

/*
 * Turns the view model's OTP into the Boolean emitted by the validity flow: invoke emits true only
 * for exactly four chars and ignores the combined values. After emitting, invoke reads a stored
 * hash and a starting hash from static fields found through MethodLookup, then hashes a time stamp
 * and an uptime-based seed over a series of attempts. When no attempt matches, it runs a method
 * named by decryptString and compares two states returned by a further looked-up method.
 * decryptString, buildName and buildNameInto produce the class, method and helper names for these
 * lookups, and all counters live in the companion, shared by every instance.
 */
package app.com.brd.ui.components.pin

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntHolder2
import reflect.MethodLookup

class PINViewModelCombineTransform(private val viewModel: PINViewModel) {

    companion object {

        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 250
        private var counterA: Int = 0
        private var counterB: Int = 1
        private val encodedBytes: ByteArray = byteArrayOf()
        private val decodeSeed: Int = 142
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
        /**
         * The char table decryptString reads; it is unpacked into a new local array on each call
         * and is not itself replaced.
         */
        private var _charBuffer: CharArray? = CharArray(0)

        // Decodes an obfuscated string from the char table: unpack, optional per-char mixing, rotation, reversal and shift.
        private fun decryptString(key: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val holder = IntHolder2()
            // key must hold at least four ints: offset, length, shift and rotation, in that order.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            // Each char of the table is mapped through a one-argument helper; a null buffer skips
            // unpacking, and the copy below then throws.
            var source = _charBuffer
            if (source != null) {
                val size = source.size
                val unpacked = CharArray(size)
                for (index in 0 until size) {
                    val c = source[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodLookup.cached(848394456)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val first = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 77
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val tag = (10756 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, tag, -1929568954, false,
                                buildName(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unpacked[index] = charValue
                }
                source = unpacked
            }
            var chars = CharArray(length)
            // offset plus length must lie within the unpacked table.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val entry = counterB + 95
                counterA = entry % 128
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val step = counterB + 5
                    counterA = step % 128
                    if (flags[holder.index].toInt() == 1) {
                        val branch = counterB + 27
                        counterA = branch % 128
                        if (branch % 2 != 0) {
                            val position = holder.index
                            val c = chars[holder.index]
                            val charValue = try {
                                val args = arrayOf<Any?>(c.code, previous.code)
                                var method: Any? = MethodLookup.cached(-712647920)
                                if (method == null) {
                                    val first = Gravity.getAbsoluteGravity(0, 0) + 484
                                    val second = TextUtils.getOffsetAfter("", 0) + 6
                                    val tag = (MotionEvent.axisFromString("") + 33513).toChar()
                                    val b: Byte = -1
                                    val b1 = (b + 3).toByte()
                                    method = MethodLookup.resolve(
                                        first, second, tag, 1810480782, false,
                                        buildName(b.toShort(), b1.toInt(), (b1 - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = charValue
                            throw ArithmeticException("/ by zero")
                        } else {
                            // For flag 1 on this parity, the helper cached under -712647920 is
                            // used; its lookup arguments differ from the other flag-1 branch only
                            // in how they are derived.
                            val position = holder.index
                            val c = chars[holder.index]
                            val charValue = try {
                                val args = arrayOf<Any?>(c.code, previous.code)
                                var method: Any? = MethodLookup.cached(-712647920)
                                if (method == null) {
                                    val complex = TypedValue.complexToFloat(0)
                                    val first = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 484
                                    val second = 6 - View.MeasureSpec.getMode(0)
                                    val tag = (33512 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                                    val b: Byte = -1
                                    val b1 = (b + 3).toByte()
                                    method = MethodLookup.resolve(
                                        first, second, tag, 1810480782, false,
                                        buildName(b.toShort(), b1.toInt(), (b1 - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[position] = charValue
                        }
                    } else {
                        // Any flag other than 1 uses the helper cached under 2099920266, resolved
                        // with an empty name.
                        val position = holder.index
                        val c = chars[holder.index]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code, previous.code)
                            var method: Any? = MethodLookup.cached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 72,
                                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                    (TextUtils.indexOf("", '0') + 18002).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                        val next = counterA + 109
                        counterB = next % 128
                    }
                    // Chaining uses the output char, not the input char.
                    previous = mixed[holder.index]
                    // holder.index advances only through this helper, which gets holder as both
                    // arguments.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.cached(541561906)
                        if (method == null) {
                            val first = Color.argb(0, 0, 0, 0) + 460
                            val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val tag = (threadTime.compareTo(-1L) + 54378).toChar()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.resolve(
                                first, second, tag, -1641287252, false,
                                buildName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // The even-parity branch rotates left by rotation: with length 5 and rotation 2, split
            // is 3 and "abcde" becomes "cdeab", with "ab" moved to the end.
            if (rotation > 0) {
                val branch = counterB + 117
                counterA = branch % 128
                if (branch % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 1, length)
                    System.arraycopy(copy, 1, chars, length / rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length shl rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Reversal is applied to the already rotated chars.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Each code drops by key[2], the same value as shift; with shift 3, 'd' becomes 'a'. A
            // shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - key[2]).toChar()
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper from the encoded byte table.
        private fun buildName(s: Short, i: Int, s1: Short): String {
            // In every call made in this class s1 is 0, so last and end are 0, the result holds
            // one byte, and the loop returns before reading the table.
            val last = s1 * 4
            val bytes = nameBytes
            var index = s + 4
            var value = 106 - i * 2
            val result = ByteArray(1 - last)
            val end = 0 - last
            var position: Int
            if (bytes == null) {
                value = index + -value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes[index]
            }
        }

        /**
         * Writes a name of 21 - 3*s bytes into out[0]; for example, s = 0 gives 21 bytes. Each
         * byte after the first is the previous value plus the next table entry plus 3.
         */
        private fun buildNameInto(s: Short, i: Int, i1: Int, out: Array<Any?>) {
            val bytes = encodedBytes
            val size = 21 - s * 3
            var value = 97 - i1 * 2
            var index = i * 2 + 4
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                position = 0
                index++
                value = size + value + 3
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = value + bytes[index]
                index++
                value = next + 3
            }
        }
    }

    /**
     * The values array from the combine is not read; validity comes from the view model's otp at
     * the time of the call.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, values: Array<String>) {
        val entry = stateCounterB + 75
        stateCounterA = entry % 128
        var isValid = false
        // Only an exact length of four is valid: "123" and "12345" emit false, "1234" emits true.
        // Which chars were entered is not checked.
        if (viewModel.otp.value.length == 4) {
            isValid = true
        } else {
            val step = stateCounterA + 35
            stateCounterB = step % 128
        }
        collector.emit(isValid)

        val exit = stateCounterA + 75
        stateCounterB = exit % 128
        // This runs after the emit, so the collector already has the value. From stateCounterB =
        // 1: stateCounterA is 76, exit is 151, which is odd, and execution continues.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }

        // Integrity check: hashes a value from a reflectively resolved method with a seed and compares it
        // against a stored hash; after ten failed attempts it queries a state and deliberately crashes on mismatch.
        val cachedField: Any? = MethodLookup.cached(1540138974)
        // A cached field takes priority over resolving; getInt(null) reads a static int field.
        val expectedHash = ((cachedField ?: MethodLookup.resolve(
            6 - TextUtils.indexOf("", "", 0, 0),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
            -442449344, false, "ArtificialStackFrames", null
        )) as Field).getInt(null)

        val classNameOut = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), byteArrayOf(), false, classNameOut)
        val stampClass = Class.forName((classNameOut[0] as String).intern())
        val methodNameOut = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), byteArrayOf(), true, methodNameOut)
        // The and with 0x3ffL.inv() clears the low ten bits, so stamp is a multiple of 1024.
        var stamp = (stampClass.getDeclaredMethod((methodNameOut[0] as String).intern()).invoke(null) as Long) and 0x3ffL.inv()

        // The seed is computed from the uptime in milliseconds, truncated to Int, and two fixed
        // values through additions and bitwise steps.
        val uptimeValue = SystemClock.uptimeMillis().toInt()
        val weight = 520L
        val allOnes = -1L
        val notFirst = allOnes xor 0x15dbae1309e4bc21L
        val notSecond = allOnes xor -0x0d17d3bf7c325dd8L
        val uptime = uptimeValue.toLong()
        val notUptime = uptime xor allOnes
        val notUptimeOrFirst = (uptime or 0x15dbae1309e4bc21L) xor allOnes
        val seed = -519 * 1575043891489717281L + 521 * -943455466333298136L +
            (((notFirst or notSecond or notUptime) xor allOnes) or ((uptime or -0x0d17d3bf7c325dd8L) xor allOnes)) * weight +
            -1040 * (((notSecond or notUptime) xor allOnes) or notUptimeOrFirst) +
            weight * (((notSecond or 0x15dbae1309e4bc21L) xor allOnes) or ((notFirst or notUptime) xor allOnes) or notUptimeOrFirst)

        var attempt = 0
        while (attempt != 10) {
            val probe = stateCounterB + 91
            stateCounterA = probe % 128
            var hashField: Any? = MethodLookup.cached(835721150)
            if (hashField == null) {
                val first = Process.myPid() shr 22
                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                hashField = MethodLookup.resolve(
                    first, second,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(), -1883475424,
                    false, "ArtificialStackFrames", null
                )
            }
            // Each attempt restarts from the field's current value.
            var hash = (hashField as Field).getInt(null)
            var value = stamp
            var pass = 0
            while (true) {
                for (bit in 0 until 8) {
                    // (h shl 6) + (h shl 16) - h equals h * 65599, so each step is hash * 65599
                    // plus the low byte of value shifted right by bit, with shifts running from 0
                    // through 7.
                    hash = ((value shr bit).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                }
                // The outer loop runs twice: first over stamp, then over seed.
                if (pass != 0) {
                    break
                }
                pass++
                value = seed
            }
            // A match ends invoke with nothing more done.
            if (hash == expectedHash) {
                return
            }
            val retry = stateCounterB + 123
            stateCounterA = retry % 128
            if (retry % 2 != 0) {
                stamp = stamp and 0x400L
                attempt += 101
                continue
            }
            // On this parity stamp steps back by 1024, the size of the cleared bits (for example
            // 5120 becomes 4096), and attempt grows by one, so ten misses in a row on this path
            // end the loop.
            stamp -= 1024L
            attempt++
        }

        val lookupClassOut = arrayOfNulls<Any>(1)
        // The flags given here have 16 entries, so the decoded length must not exceed 16.
        decryptString(intArrayOf(), byteArrayOf(0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0), false, lookupClassOut)
        val lookupClass = Class.forName((lookupClassOut[0] as String).intern())
        val lookupMethodOut = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), byteArrayOf(1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1), true, lookupMethodOut)
        // The looked-up method is called statically with this transform as its only argument and
        // must return an Int.
        val lookupId = lookupClass.getMethod((lookupMethodOut[0] as String).intern(), Any::class.java).invoke(null, this) as Int

        // The result is expected to be an array whose entries 0 and 3 are IntArray and whose entry
        // 1 is a String array or null.
        val results: Array<*> = try {
            val args = arrayOf<Any?>(lookupId, 0, 2119129832)
            var method: Any? = MethodLookup.cached(657497009)
            if (method == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val first = 155 - cpuTime.sign
                val second = -16777210 - Color.rgb(0, 0, 0)
                val tag = (TextUtils.getTrimmedLength("") + 62043).toChar()
                val b = encodedBytes[14]
                val b1 = b
                val nameOut = arrayOfNulls<Any>(1)
                buildNameInto(b.toShort(), b1.toInt(), b1.toInt(), nameOut)
                method = MethodLookup.resolve(
                    first, second, tag, -1721958865, false, nameOut[0] as String,
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Array<*>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val expectedState = (results[3] as IntArray)[0]
        val actualState = (results[0] as IntArray)[0]
        // Equal first ints end invoke normally; otherwise the messages are copied into a list and
        // the Toast line runs.
        if (actualState != expectedState) {
            val list = ArrayList<String>()
            @Suppress("UNCHECKED_CAST")
            val messages = results[1] as Array<String>?
            if (messages != null) {
                for (index in messages.indices) {
                    list.add(messages[index])
                }
            }
            Toast.makeText(null, actualState / ((actualState - 1) * actualState % 2), 0).show()
        }
    }
}

/*
 * Packages a no-argument callable that makes a SchedulePaymentOptionFragment navigate back,
 * together with the function-reference metadata Kotlin uses to describe it. The constructor looks
 * up the owner class by name and obtains the name and signature strings from decryptString, which
 * relies on methods located reflectively through MethodLookup. Invoking the callable casts the
 * stored receiver to the fragment, calls navigateBack and returns Unit. The companion counters are
 * shared by every instance and every decode call.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The leading 0 is the arity, matching the no-argument invoke; the trailing 9 is passed as the
 * reference's flags.
 */
internal class OptionFunctionReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    // The file facade class that declares navigateBack cannot be referenced from Kotlin directly.
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * A one-slot array receives the decoded text, which is interned so equal names share one
         * String instance.
         */
        val out = arrayOfNulls<Any>(1)
        decryptString(12 - TextUtils.getTrimmedLength(""), charArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decryptString(69 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), out)
        (out[0] as String).intern()
    },
    9
), () -> Any? {
    // Everything here lives in the companion, so all instances and all decode calls read and write
    // the same counters.
    companion object {
        private val byteTable = byteArrayOf()
        private val seed = 137
        private var rotationIndex = 0
        private var stepIndex = 1
        private var stackIndex = 0
        private var creationFlag = 1
        private val keyA = '\u619c'
        private val keyB = '\ua399'
        private val keyC = '\uf654'
        private val cipherMask = '\u8d76'

        /**
         * Only the low 16 bits survive, because toInt keeps 32 bits and toChar then truncates to
         * one UTF-16 unit.
         */
        private inline fun mixKey(k: Char): Int = (k.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

        // Decodes the given characters in two-character blocks, each running 16 rounds
        // through reflectively resolved round functions; the first `len` characters are returned in out[0].
        private fun decryptString(len: Int, data: CharArray, out: Array<Any?>) {
            // counter.position indexes the current two-character block, and nothing in the loop
            // body except the reflective call at the end of each block is handed counter.
            val counter = CounterHolder()
            // result matches data in length, so len must not exceed data.size or the final String
            // constructor throws.
            val result = CharArray(data.size)
            counter.position = 0
            val buffer = CharArray(2)
            while (counter.position < data.size) {
                // stepIndex is recomputed from the shared rotationIndex, and the parity of that
                // sum picks how the block is loaded into buffer.
                val parityStep = rotationIndex + 65
                stepIndex = parityStep % 128
                // v3 is the round constant: it starts at 58224 and drops by 40503 after each of
                // the 16 rounds, giving 58224, 17721, -22782 and so on.
                var v3 = 58224
                if (parityStep % 2 == 0) {
                    buffer[1] = data[counter.position]
                    buffer[0] = data[counter.position % 1]
                } else {
                    buffer[0] = data[counter.position]
                    buffer[1] = data[counter.position + 1]
                }
                var k = 0
                while (k < 16) {
                    rotationIndex = (stepIndex + 55) % 128
                    val u = buffer[1]
                    val t = buffer[0]
                    // First half of a round mixes buffer[0] with v3 and the 16-bit form of keyC,
                    // then passes it with buffer[1], buffer[0] shifted right by 5 and cipherMask
                    // to a four-int method whose Char result replaces buffer[1].
                    val newChar0 = (t.code + v3) xor ((t.code shl 4) + mixKey(keyC))
                    val hex = t.code ushr 5
                    val charY = try {
                        // The round method is cached under a fixed id; resolveMethod, with a name
                        // built by buildName, is reached only when the cache returns null.
                        var method = MethodLookup.findCachedMethod(-1840227751)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                392 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                                (52783 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                742145991,
                                false,
                                buildName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, u.code, newChar0, hex, cipherMask.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown when present to surface the original failure.
                        throw e.cause ?: e
                    }
                    buffer[1] = charY
                    val r = buffer[0]
                    // Second half mirrors the first with the new buffer[1], keyA and keyB, and its
                    // result replaces buffer[0], so each round updates both halves.
                    val newChar1 = (charY.code + v3) xor ((charY.code shl 4) + mixKey(keyA))
                    val hex2 = charY.code ushr 5
                    val charX = try {
                        var method = MethodLookup.findCachedMethod(-1840227751)
                        if (method == null) {
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                Color.blue(0) + 392,
                                TextUtils.getTrimmedLength("") + 10,
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                buildName(b, b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, r.code, newChar1, hex2, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = charX
                    v3 -= 40503
                    k++
                }
                // Each block writes position and position + 1, so data needs an even length.
                result[counter.position] = buffer[0]
                result[counter.position + 1] = buffer[1]
                try {
                    // A second cached method takes counter as both arguments; the outer loop
                    // relies on this call to change counter.position and reach data.size.
                    var method = MethodLookup.findCachedMethod(874239138)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // The sign of complexToFloat(0) is mapped to 1, 0 or -1 and passed as the
                        // Char argument.
                        val sign = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolveMethod(
                            408 - Gravity.getAbsoluteGravity(0, 0),
                            6 - Drawable.resolveOpacity(0, 0),
                            sign,
                            -1971867332,
                            false,
                            buildName(b, b1.toShort(), (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first len decoded characters form the string, and rotationIndex is then
            // reset from stepIndex for the next call.
            val s2 = String(result, 0, len)
            rotationIndex = (stepIndex + 69) % 128
            out[0] = s2
        }

        // Builds a method name from the byte table.
        private fun buildName(b: Byte, s: Short, b1: Byte): String {
            // With b1 = 0, as in the round-method lookups, size is 1, so the loop stores one byte
            // and returns before it reads byteTable.
            val size = 1 - b1 * 3
            var value = s * 3 + 118
            val bytes = byteTable
            var index = b + 4
            val v8 = ByteArray(size)
            var v6: Int
            if (bytes == null) {
                value += -size
                v6 = 0
            } else {
                v6 = 0
            }
            while (true) {
                val next = v6 + 1
                v8[v6] = value.toByte()
                index++
                if (next == size) {
                    // Masking with 0xFF maps bytes above 127 to chars 128 to 255 instead of
                    // negative codes.
                    return String(CharArray(size) { (v8[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the previous value minus a table entry; index is incremented
                // before each read, so the first entry read is at b + 5.
                value += -bytes[index]
                v6 = next
            }
        }
    }

    override fun invoke(): Any? {
        stackIndex = (creationFlag + 45) % 128
        // With creationFlag at its initial 1, step is 80 here and 26 below, both even, so neither
        // throwing branch runs and navigateBack is called once.
        var step = creationFlag + 79
        stackIndex = step % 128
        if (step % 2 != 0) {
            (receiver as SchedulePaymentOptionFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as SchedulePaymentOptionFragment).navigateBack()
        step = creationFlag + 25
        stackIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // stackIndex receives values from creationFlag at each step, but only the parity checks on
        // step decide the path taken.
        stackIndex = (creationFlag + 123) % 128
        return Unit
    }
}

/*
 * Holds one nullable payload string that Gson fills from the JSON key named in its SerializedName
 * annotation, and gives it data-class style members: accessor, copy, component1, equals, hashCode
 * and toString. Most of these members also step the companion counters flowState and
 * creationState, each kept in 0..127 by % 128, so a call on any instance changes state that all
 * instances share. toString places the payload between a prefix and a suffix produced by decrypt.
 * decrypt runs each char pair through 16 rounds of methods found at run time via MethodLookup,
 * with method names built by buildName. The companion init sets the key chars before decrypt can
 * run.
 */
package app.com.brd.tapandpay.models

import android.graphics.PointF
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The payload comes in through the constructor, and Gson sets the private field by reflection, so
 * the JSON key comes from the annotation and not from the Kotlin name.
 */
class MppResponse(
    @field:SerializedName("responsePayload")
    private val responsePayloadField: String?
) {
    /**
     * Returns the stored payload as is, null included; the counter steps around it do not change
     * the returned value.
     */
    val responsePayload: String?
        get() {
            val current = flowState
            // Worked example: with flowState at 60, step is 135 and creationState becomes 135 %
            // 128 = 7.
            val step = current + 75
            creationState = step % 128
            val payload = responsePayloadField
            val next = current + 83
            creationState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return payload
        }

    override fun toString(): String {
        val payload = responsePayloadField
        val time = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is never below 0, so the sign term is 1 and prefixLength comes to 28.
        val prefixLength = (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 27
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixLength, charArrayOf(), prefixOut)
        // intern returns the pooled String instance, so repeated toString calls share one prefix
        // object.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(payload)
        // Gravity 0 has no relative bits, so getAbsoluteGravity returns 0 and suffixLength is 1;
        // only the first char of the decoded pair is kept.
        val suffixLength = Gravity.getAbsoluteGravity(0, 0) + 1
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixLength, charArrayOf('\u0b8b', '\u3273'), suffixOut)
        val text = builder.append((suffixOut[0] as String).intern()).toString()
        val step = creationState + 1
        flowState = step % 128
        return text
    }

    override fun hashCode(): Int {
        val step = creationState + 67
        flowState = step % 128
        // A null payload hashes to 0 and returns before the second counter step; equals also
        // treats two null payloads as equal, so the two stay consistent.
        val payload = responsePayloadField ?: return 0
        val hash = payload.hashCode()
        val next = flowState + 47
        creationState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = creationState + 61
            flowState = step % 128
            return true
        }
        if (other !is MppResponse) {
            val step = flowState + 99
            creationState = step % 128
            return false
        }
        // Kotlin == on String? makes two nulls equal and otherwise defers to String.equals; this
        // path leaves the counters unchanged.
        if (responsePayloadField != other.responsePayloadField) {
            return false
        }
        return true
    }

    /**
     * With no argument, the copy holds the same payload, so it equals this instance but is a
     * separate object.
     */
    fun copy(responsePayload: String? = this.responsePayloadField): MppResponse {
        val response = MppResponse(responsePayload)
        val step = flowState + 113
        creationState = step % 128
        return response
    }

    /**
     * Lets callers destructure, as in val (payload) = response, and yields the same value as
     * responsePayload.
     */
    operator fun component1(): String? {
        val step = flowState + 47
        creationState = step % 128
        val payload = responsePayloadField
        val next = creationState + 79
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return payload
    }

    companion object {
        /**
         * initKeyChars sets these four key chars. decrypt reads C and D in the first half of each
         * round and A and B in the second half.
         */
        private var keyCharA: Char = '\u0000'
        private var keyCharB: Char = '\u0000'
        private var keyCharC: Char = '\u0000'
        private var keyCharD: Char = '\u0000'
        /**
         * buildName reads this array, starting at index 4, only when it needs more than one byte.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 91
        /**
         * decrypt steps these two counters; they do not affect its output.
         */
        private var stepCounterA: Int = 0
        private var stepCounterB: Int = 1
        private var flowState: Int = 0
        private var creationState: Int = 1
        private var debugState: Int = 0
        private var initCounter: Int = 1

        /**
         * Runs once, when the companion is first used. Worked example: initCounter 1 gives a step
         * of 38, and debugState becomes 38.
         */
        init {
            initKeyChars()
            val step = initCounter + 37
            debugState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes the given character pairs in 16 reflected rounds and stores the first `length` chars in out[0].
        private fun decrypt(
            length: Int,
            keyCodes: CharArray,
            keyEvents: Array<Any?>
        ) {
            // The loop never increments st.position itself. Only the method invoked with st at the
            // end of each pass can move it, so that method must advance the position for the loop
            // to end.
            val st = CounterHolder()
            val result = CharArray(keyCodes.size)
            st.position = 0
            val cArr = CharArray(2)
            // Each pass reads keyCodes[position] and keyCodes[position + 1], so keyCodes needs an
            // even size; with an odd size the second read goes past the end.
            while (st.position < keyCodes.size) {
                val outerStep = stepCounterB + 55
                stepCounterA = outerStep % 128
                cArr[0] = keyCodes[st.position]
                cArr[1] = keyCodes[st.position + 1]
                // The round value starts at 58224 and drops by 40503 after each round. Worked
                // example: the second round uses 17721.
                var value = 58224
                var idx = 0
                while (idx < 16) {
                    val innerStep = stepCounterB + 25
                    stepCounterA = innerStep % 128
                    val right = cArr[1]
                    val left = cArr[0]
                    // One half is mixed from the other half's code, the round value, that code
                    // shifted left by 4 plus a key char, and that code shifted right by 5. The
                    // result comes back from a reflected call and replaces the other half.
                    val mixedLeft = (left.code + value) xor
                            ((left.code shl 4) + (keyCharC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyD = keyCharD
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            // For any jump-tap timeout below 65536 the shift gives 0, so first is
                            // 392. A non-negative thread time gives a second of 10.
                            val first = 392 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val time = SystemClock.currentThreadTimeMillis()
                            val second = 11 - (if (time < -1L) -1 else if (time == -1L) 0 else 1)
                            val third = (KeyEvent.getDeadChar(0, 0) + 52783).toChar()
                            method = MethodLookup.load(
                                first, second, third, 742145991, false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke, so callers see
                        // the exception thrown inside the invoked method.
                        throw (e.cause ?: e)
                    }
                    cArr[1] = newRight
                    val oldLeft = cArr[0]
                    val mixedRight = (newRight.code + value) xor
                            ((newRight.code shl 4) + (keyCharA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyB = keyCharB
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = oldLeft.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first = 392 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            // PointF.length(0, 0) is 0, so second is 10. With an edge slop below
                            // 65536, first is 392 and third is 52783, the same arguments and cache
                            // key as the first-half load.
                            val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 10
                            val third = ((ViewConfiguration.getEdgeSlop() shr 16) + 52783).toChar()
                            method = MethodLookup.load(
                                first, second, third, 742145991, false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    cArr[0] = newLeft
                    value -= 40503
                    idx += 1
                }
                // Both halves go into the output only after all 16 rounds, in their original
                // slots.
                result[st.position] = cArr[0]
                result[st.position + 1] = cArr[1]
                try {
                    val args1: Array<Any?> = arrayOf(st, st)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val first = 407 - MotionEvent.axisFromString("")
                        // MeasureSpec.getSize(0) is 0, so second is 6.
                        val second = 6 - View.MeasureSpec.getSize(0)
                        val third = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        method = MethodLookup.load(
                            first, second, third, -1971867332, false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args1)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            // length must not exceed keyCodes.size. A shorter length drops trailing decoded chars,
            // as toString's suffix call keeps 1 of 2.
            val s = String(result, 0, length)
            val endStep = stepCounterA + 75
            stepCounterB = endStep % 128
            // The result goes back through out[0] instead of a return value, and callers read and
            // cast that slot.
            keyEvents[0] = s
        }

        internal fun initKeyChars() {
            keyCharA = '\u4d46'
            keyCharB = '\ucd9f'
            keyCharC = '\uc252'
            keyCharD = '\u45d2'
        }

        // Builds a short method name from the seed arguments and nameBytes.
        private fun buildName(first: Int, second: Short, third: Byte): String {
            // With first 0, index starts at 4, past where the loop reads when size is 1.
            var index = 4 - first * 4
            val bytes: ByteArray? = nameBytes
            var value = 121 - third * 3
            // With second 0, size is 1, so the loop writes one byte and returns before it reads
            // nameBytes.
            val size = 1 - second * 4
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                val previous = index
                index++
                value = size + previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    // This String constructor takes a high byte of 0, so each byte becomes the
                    // char with that low byte.
                    return java.lang.String(result, 0).toString()
                }
                // Sizes above 1 add each byte of nameBytes, as a delta, to the running value to
                // form the next output byte.
                val delta = bytes!![index]
                index++
                value += delta
                position = next
            }
        }
    }
}

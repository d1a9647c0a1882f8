/*
 * Holds two nullable strings that Gson fills from the JSON keys Response and strReturnMessage, and
 * exposes them through getters and overridden equals, hashCode and toString. toString builds its
 * text by calling the companion's _run three times to produce labels placed before, between and
 * after the two fields. _run turns packed ints into characters using key words from _list, methods
 * found at runtime through MethodLookup, and method names built by buildName. Every getter and
 * override also advances companion counters shared by all instances, and the parity of those
 * counters picks which branch runs.
 */
package app.com.brd.data.models.npcmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

data class PayConfirmSubmitNPC(

    @SerializedName("Response")
    private val rawResponse: String?,
    @SerializedName("strReturnMessage")
    private val rawStrReturnMessage: String?
) {

    /**
     * The state below belongs to the class, not to one instance, so every object reads and changes
     * the same fields.
     */
    companion object {

        /**
         * Holds the key words that _run reads. It stays null until _load runs during init, and
         * _run requires it to be set, because keys!! throws otherwise.
         */
        private var _list: IntArray? = null
        /**
         * Byte source that buildName reads after writing its first byte.
         */
        private val _link: ByteArray = byteArrayOf()
        private val size: Int
        /**
         * _system, _action, _surface, _target, _propagation and _display are counters kept between
         * 0 and 127 by % 128 after each update. They are shared by every instance and are read and
         * written without locking.
         */
        private var _system: Int
        private var _action: Int
        private var _surface: Int
        private var _target: Int
        private var _propagation: Int
        private var _display: Int

        /**
         * The counters are assigned before _load, and _load sets _list before any instance method
         * can reach _run.
         */
        init {
            size = 196
            _system = 0
            _action = 1
            _surface = 0
            _target = 1
            _propagation = 0
            _display = 1
            _load()
            // With _propagation at 0, step is 39, so _display becomes 39, and the odd step skips
            // the throw.
            val step = _propagation + 39
            _display = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun _load() {
            _list = intArrayOf()
        }

        // Decodes the packed int pairs of input into a string of start characters and stores it in output[0].
        private fun _run(start: Int, input: IntArray, output: Array<Any?>) {
            // codes holds the working state of one block: _action and _system are its two 32-bit
            // halves, and _target is the index into input.
            val codes = IntArrayUtils()
            val signed = CharArray(4)
            // Each input int yields two chars, so result has room for input.size * 2 chars, and
            // only the first start chars are returned.
            val result = CharArray(input.size * 2)
            var keys = _list
            // The first pass replaces each key word with the Int returned by the method resolved
            // under id -642622809. The results go into transformed, and keys then points at that
            // array.
            if (keys != null) {
                val length = keys.size
                val transformed = IntArray(length)
                val step = _system + 121
                _action = step % 128
                var position = 0
                while (position < length) {
                    val turn = _action + 113
                    _system = turn % 128
                    // Both branches do the same lookup and call. The odd branch stores the value
                    // and continues without advancing position, and only the else branch moves to
                    // the next key.
                    if (turn % 2 != 0) {
                        val key = keys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            // MethodLookup.cached is tried first. resolve is called only when it
                            // returns null, so later calls skip building its arguments.
                            var method = MethodLookup.cached(-642622809)
                            if (method == null) {
                                // With a scroll bar size below 256 the shift gives 0, so first is
                                // 511. The else branch gets the same 511 from
                                // getPackedPositionGroup(0L) + 511.
                                val first = 511 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val second = 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val letter = (TextUtils.indexOf("", '0', 0) + 37199).toChar()
                                method = MethodLookup.resolve(
                                    first, second, letter, 1742618425, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflective invoke wraps any exception thrown by the called method,
                            // so its cause is rethrown to surface that original failure. e itself
                            // is rethrown when it has no cause.
                            throw e.cause ?: e
                        }
                        transformed[position] = value
                        continue
                    }
                    val key = keys[position]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = ExpandableListView.getPackedPositionGroup(0L) + 511
                            val second = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 2
                            val letter = (Drawable.resolveOpacity(0, 0) + 37198).toChar()
                            method = MethodLookup.resolve(
                                first, second, letter, 1742618425, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                    position++
                }
                keys = transformed
            }
            // converted gets one slot per key.
            val keyCount = keys!!.size
            val converted = IntArray(keyCount)
            // The second pass maps _list element by element through the same resolved method. Its
            // results go into copy, which becomes source, so source has the same length as keys.
            var source = _list
            if (source != null) {
                val sourceLength = source.size
                val copy = IntArray(sourceLength)
                restart@ while (true) {
                    for (position in 0 until sourceLength) {
                        val turn = _action + 47
                        _system = turn % 128
                        if (turn % 2 != 0) {
                            val key = source!![position]
                            val value = try {
                                val args = arrayOf<Any?>(key)
                                var method = MethodLookup.cached(-642622809)
                                if (method == null) {
                                    val first = 511 - View.resolveSize(0, 0)
                                    val second = SystemClock.uptimeMillis().compareTo(0L) + 2
                                    val letter = (View.MeasureSpec.getSize(0) + 37198).toChar()
                                    method = MethodLookup.resolve(
                                        first, second, letter, 1742618425, false, buildName(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[position] = value
                            // continue@restart starts the whole for loop again from position 0.
                            continue@restart
                        }
                        val key = source!![position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            var method = MethodLookup.cached(-642622809)
                            if (method == null) {
                                val first = 511 - Color.blue(0)
                                val second = 3 - (ViewConfiguration.getTapTimeout() shr 16)
                                val letter = (37199 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
                                method = MethodLookup.resolve(
                                    first, second, letter, 1742618425, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[position] = value
                    }
                    source = copy
                    break
                }
            }
            System.arraycopy(source, 0, converted, 0, keyCount)
            codes._target = 0
            // Each pass reads input[codes._target] and input[codes._target + 1], so input must
            // have an even length. Nothing in this loop changes codes._target except through the
            // method invoked at the end of the pass, and that call is what moves the loop forward.
            while (codes._target < input.size) {
                val step = _system + 13
                _action = step % 128
                // Each int is split into its high and low 16 bits as chars and then recombined. As
                // a result, _action holds input[i] and _system holds input[i + 1] as full 32-bit
                // values.
                signed[0] = (input[codes._target] shr 16).toChar()
                signed[1] = input[codes._target].toChar()
                signed[2] = (input[codes._target + 1] shr 16).toChar()
                signed[3] = input[codes._target + 1].toChar()
                codes._action = (signed[0].code shl 16) + signed[1].code
                codes._system = (signed[2].code shl 16) + signed[3].code
                // IntArrayUtils.expand is called on converted once before the rounds and again
                // after them.
                IntArrayUtils.expand(converted)
                // Sixteen rounds run here. In each round, _action is xored with converted[i1] and
                // passed through mix, and the resolved method receives that result along with
                // codes. The halves then swap: _action takes _system, and _system takes the
                // returned value.
                for (i1 in 0 until 16) {
                    codes._action = codes._action xor converted[i1]
                    val k = IntArrayUtils.mix(codes._action)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = codes
                        args[2] = codes
                        args[1] = k
                        args[0] = codes
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = 535 - (ViewConfiguration.getTouchSlop() shr 8)
                            val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                            val letter = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            method = MethodLookup.resolve(
                                first, second, letter, -65845012, false, buildName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes._action = codes._system
                    codes._system = value
                }
                // The swap from the last round is undone first. converted[16] and converted[17]
                // are then xored in, so converted needs at least 18 words.
                val i1 = codes._action
                codes._action = codes._system
                codes._system = i1
                codes._system = codes._system xor converted[16]
                codes._action = codes._action xor converted[17]
                val index1 = codes._action
                val v1 = codes._system
                // ushr keeps the high halves from being sign-extended. The four chars land at
                // result[2*i] through result[2*i + 3].
                signed[0] = (codes._action ushr 16).toChar()
                signed[1] = codes._action.toChar()
                signed[2] = (codes._system ushr 16).toChar()
                signed[3] = codes._system.toChar()
                IntArrayUtils.expand(converted)
                result[codes._target * 2] = signed[0]
                result[codes._target * 2 + 1] = signed[1]
                result[codes._target * 2 + 2] = signed[2]
                result[codes._target * 2 + 3] = signed[3]
                try {
                    val args = arrayOf<Any?>(codes, codes)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            packed.compareTo(0L) + 24, 6 - View.getDefaultSize(0, 0),
                            (10248 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first start chars of result become the string, which is placed in output[0]
            // for the caller.
            output[0] = String(result, 0, start)
        }

        // Builds a method name from the bytes of _link.
        private fun buildName(count: Int, offset: Short, seed: Int): String {
            var value = seed + 100
            val source: ByteArray? = _link
            var position = offset * 4 + 4
            val length = count * 3 + 1
            val bytes = ByteArray(length)
            var filled: Int
            if (source == null) {
                value = -value + length
                position++
                filled = 0
            } else {
                filled = 0
            }
            while (true) {
                val next = filled + 1
                bytes[filled] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char
                    // between 0 and 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value = -source!![position] + value
                position++
                filled = next
            }
        }
    }

    /**
     * Advances _surface from _target, then returns rawResponse; an odd step throws
     * NullPointerException instead. With _target at its initial 1, step is 54, so the value is
     * returned.
     */
    val response: String?
        get() {
            val step = _target + 53
            _surface = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return rawResponse
        }

    /**
     * Updates _target from _surface twice. Both branches chosen by the parity of next read the
     * same field, and an even value of step + 17 throws instead of returning.
     */
    val strReturnMessage: String?
        get() {
            var step = _surface
            val next = step + 29
            _target = next % 128
            val message: String?
            if (next % 2 == 0) {
                message = rawStrReturnMessage
                val unused = 87 / 0
            } else {
                message = rawStrReturnMessage
            }
            step += 17
            _target = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return message
        }

    /**
     * Builds the text as label, rawResponse, label, rawStrReturnMessage, label, with each label
     * decoded by _run into a fresh one-slot array. third is 1 when the jump tap timeout is under
     * 65536, because the shift then gives 0.
     */
    override fun toString(): String {
        val v0 = rawResponse
        val v1 = rawStrReturnMessage
        val first = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 28
        val signed = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        _run(first, signed, result)
        val prefix = (result[0] as String).intern()
        val v2 = StringBuilder(prefix).append(v0)
        val second = android.os.Process.getElapsedCpuTime().compareTo(0L) + 18
        val result1 = IntArray(0)
        val output1 = arrayOfNulls<Any>(1)
        _run(second, result1, output1)
        val v3 = v2.append((output1[0] as String).intern()).append(v1)
        val third = 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val result2 = intArrayOf(-1682226412, 19728247)
        val output2 = arrayOfNulls<Any>(1)
        _run(third, result2, output2)
        val text = v3.append((output2[0] as String).intern()).toString()
        // As in the getters, the counter update here only decides whether the call throws; the
        // built text itself does not depend on the counters.
        val step = _surface + 17
        _target = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Combines the two fields as first * 31 + other, using 0 for a null field; for example, both
     * fields null gives 0. The counters change as a side effect but never affect the result.
     */
    override fun hashCode(): Int {
        val value = rawResponse
        var other = 0
        val first = value?.hashCode() ?: 0
        val message = rawStrReturnMessage
        if (message != null) {
            val step = _target + 89
            _surface = step % 128
            if (step % 2 != 0) {
                other = message.hashCode()
                val unused = 30 / 0
            } else {
                other = message.hashCode()
            }
        }
        val hash = first * 31 + other
        val step = _surface + 111
        _target = step % 128
        return hash
    }

    /**
     * The parity of _target + 61 decides first whether the call throws. After that, the same
     * object returns true at once, an object of another type returns false, and otherwise the two
     * fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        val target = _target
        val step = target + 61
        _surface = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        if (other !is PayConfirmSubmitNPC) {
            val index = target + 19
            _surface = index % 128
            return false
        }
        if (this.rawResponse != other.rawResponse) {
            val i2 = _target + 13
            _surface = i2 % 128
            return i2 % 2 != 0
        }
        return this.rawStrReturnMessage == other.rawStrReturnMessage
    }

}

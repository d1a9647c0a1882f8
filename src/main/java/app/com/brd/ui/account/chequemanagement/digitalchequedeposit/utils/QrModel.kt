/*
 * Holds a cheque number and an account number and gives them data-class behaviour: getters,
 * destructuring, copy, text form, equality and hashing. Most of these methods first step the
 * shared companion counters stackFrames and debugCounter modulo 128, and the parity of the stepped
 * value picks the branch taken, so results depend on the order of calls across all instances.
 * toString builds its text from three segments produced by transformChars, placed around the two
 * fields. transformChars maps each char through a method that MethodLookup finds or loads, then
 * may rotate and reverse the chars; decodeText supplies a text argument for that load.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Both values are fixed at construction and are only reachable through the getters, the component
 * functions, copy and toString.
 */
class QrModel(private val chequeNoValue: String, private val accountNoValue: String) {

    val chequeNo: String
        get() {
            // Traced from the initial debugCounter of 1: next is 124, stackFrames becomes 124, and
            // the even branch returns chequeNoValue.
            val next: Int = debugCounter + 123
            stackFrames = next % 128
            return if (next % 2 == 0) chequeNoValue else throw NullPointerException()
        }

    val accountNo: String
        get() {
            // Reads stackFrames and writes debugCounter, so it steps the counter that chequeNo
            // reads. From a stackFrames of 0, next is 125, which is odd, so the value is returned
            // and debugCounter ends at 99.
            val next: Int = stackFrames + 125
            debugCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val it = accountNoValue
            val after: Int = stackFrames + 99
            debugCounter = after % 128
            return it
        }

    /**
     * Together with component2 this lets callers write val (cheque, account) = model.
     */
    operator fun component1(): String {
        val frames: Int = stackFrames
        val next: Int = frames + 105
        debugCounter = next % 128
        val value = chequeNoValue
        // Adds to the frames value read at entry, not to the debugCounter just written.
        val after: Int = frames + 69
        debugCounter = after % 128
        if (after % 2 == 0) {
            val quotient = 82 / 0
        }
        return value
    }

    operator fun component2(): String {
        val next: Int = stackFrames + 61
        debugCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return accountNoValue
    }

    /**
     * Omitted arguments default to this instance's values. The new model is built before the
     * counter step, so the step only decides whether it is returned.
     */
    fun copy(chequeNoValue: String = this.chequeNoValue, accountNoValue: String = this.accountNoValue): QrModel {
        val model = QrModel(chequeNoValue, accountNoValue)
        val next: Int = debugCounter + 7
        stackFrames = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return model
    }

    override fun toString(): String {
        val cheque = chequeNoValue
        val account = accountNoValue
        // Color.alpha(0) is 0, so firstBase is 171. Each segment gets a base added to every source
        // char, a length, a shift for rotation and true for reversal.
        val firstBase: Int = Color.alpha(0) + 171
        val firstChars = charArrayOf()
        val firstLength: Int = 17 - TextUtils.indexOf("", "")
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstResult = arrayOfNulls<Any>(1)
        transformChars(
            firstBase, firstChars, firstLength,
            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 15, true,
            firstResult
        )
        // transformChars always stores a String in result[0] when it returns, which makes this
        // cast hold.
        val prefix = (firstResult[0] as String).intern()
        val builder = StringBuilder(prefix).append(cheque)
        val secondBase: Int = 165 - KeyEvent.normalizeMetaState(0)
        val secondChars = charArrayOf()
        val secondLength: Int = KeyEvent.keyCodeFromString("") + 12
        val secondShift: Int = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
        val secondResult = arrayOfNulls<Any>(1)
        transformChars(secondBase, secondChars, secondLength, secondShift, true, secondResult)
        val withAccount = builder.append((secondResult[0] as String).intern()).append(account)
        val thirdBase: Int = 117 - ExpandableListView.getPackedPositionType(0L)
        val thirdChars = charArrayOf('\u0000')
        val thirdLength: Int = (KeyEvent.getMaxKeyCode() shr 16) + 1
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so thirdShift is 1 and the rotation step
        // in transformChars runs for this segment.
        val thirdShift: Int = -16777215 - Color.rgb(0, 0, 0)
        val thirdResult = arrayOfNulls<Any>(1)
        transformChars(thirdBase, thirdChars, thirdLength, thirdShift, true, thirdResult)
        // Output order: first segment, cheque number, second segment, account number, third
        // segment.
        val text = withAccount.append((thirdResult[0] as String).intern()).toString()
        val next: Int = debugCounter + 117
        stackFrames = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Traced from a stackFrames of 0: next is 57, which is odd, so the hash is
     * chequeNoValue.hashCode() * 31 + accountNoValue.hashCode().
     */
    override fun hashCode(): Int {
        val next: Int = stackFrames + 57
        debugCounter = next % 128
        return if (next % 2 == 0) chequeNoValue.hashCode() % 71 ushr accountNoValue.hashCode() else chequeNoValue.hashCode() * 31 + accountNoValue.hashCode()
    }

    /**
     * Checks in order: identity, then type, then cheque number, then account number. Each check
     * can return early, so the later counter steps only run on their own paths.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next: Int = stackFrames + 3
            debugCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is QrModel) {
            return false
        }
        val it: QrModel = other
        if (chequeNoValue != it.chequeNoValue) {
            val next: Int = stackFrames + 51
            debugCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        if (accountNoValue == it.accountNoValue) {
            return true
        }
        val next: Int = debugCounter + 69
        stackFrames = next % 128
        return false
    }

    companion object {
        /**
         * Passed as the second argument to the per-char mapping method in transformChars. It is
         * set once in init, before any decoding can run.
         */
        private var accessFrame = 0
        private val encodedBytes = byteArrayOf()

        private val tableSize: Int = 7
        private var nextIndexSlot: Int = 0
        private var indexSlot: Int = 1
        private var stackFrames: Int = 0
        private var debugCounter: Int = 1
        private var creationCounter: Int = 0
        private var boundaryCounter: Int = 1
        /**
         * Runs once, when the class is initialised, so accessFrame is set before the first
         * toString call.
         */
        init {
            setAccessFrame()
            val next: Int = creationCounter + 105
            boundaryCounter = next % 128
        }

        private fun setAccessFrame() {
            accessFrame = -1215772569
        }

        // Decodes the encoded characters into result[0]; failures from the reflective calls surface as their cause.
        private fun transformChars(base: Int, source: CharArray, length: Int, shift: Int, reverse: Boolean, result: Array<Any?>) {
            // The loop below has no local increment of state.index. It ends only because the
            // looked-up method receives state as both arguments and advances it, so that method
            // owns the loop progress.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            val next: Int = indexSlot + 85
            nextIndexSlot = next % 128
            while (state.index < length) {
                state.value = source[state.index].code
                // Each char is first shifted by base, then replaced by the mapping method's result
                // for that shifted code.
                chars[state.index] = (base + state.value).toChar()
                val position = state.index
                val current = chars[position]
                val frame = accessFrame
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = frame
                    args[0] = current.code
                    // A cached Method is looked up by its int key. On a miss, MethodLookup.load
                    // builds it from the derived numbers, the decodeText result and the parameter
                    // types, and it is then called statically with a null receiver.
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        val first: Int = android.os.Process.getGidForName("") + 449
                        val second: Int = (KeyEvent.getMaxKeyCode() shr 16) + 6
                        val key: Char = (59491 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        val size: Byte = 0
                        val offset: Byte = size
                        method = MethodLookup.load(
                            first, second, key, -1656254702, false, decodeText(size, offset.toInt(), offset),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any thrown exception in InvocationTargetException.
                    // Rethrowing its cause surfaces the original exception, and other failures are
                    // rethrown as they are.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This is the same key and parameter types as the lookup inside the reversal
                    // loop, so both loops step state through one method.
                    var method = MethodLookup.find(-490233314)
                    if (method == null) {
                        val first: Int = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 508
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second: Int = 4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val key: Char = (22441 - Color.argb(0, 0, 0, 0)).toChar()
                        val size: Byte = 0
                        val offset: Byte = size
                        method = MethodLookup.load(
                            first, second, key, 1554761600, false, decodeText(size, offset.toInt(), (offset + 1).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the chars left by shift. For example, with length 5 and shift 2,
            // "abcde" becomes "cdeab": copy[0..1] goes to the last two slots and copy[2..4] goes
            // to the front.
            if (shift > 0) {
                state.offset = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
            }
            // Builds reversed[i] = chars[length - 1 - i]. As in the first loop, state.index
            // advances only through the invoked method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val reverseNext: Int = indexSlot + 33
                nextIndexSlot = reverseNext % 128
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            val first: Int = 508 - View.combineMeasuredStates(0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val second: Int = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2
                            val key: Char = (22441 - TextUtils.indexOf("", "")).toChar()
                            val size: Byte = 0
                            val offset: Byte = size
                            method = MethodLookup.load(
                                first, second, key, 1554761600, false, decodeText(size, offset.toInt(), (offset + 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Any rotation is applied before reversal, so the final order is the rotated text
                // read backwards.
                chars = reversed
            }
            // The result goes into the caller-supplied slot, not a return value, so callers read
            // result[0] afterwards.
            result[0] = String(chars)
        }

        // Builds a string from the running sum of the encoded bytes, one char per low byte.
        private fun decodeText(count: Byte, start: Int, seed: Byte): String {
            // out has count * 2 + 1 bytes. out[0] is the starting length (99 - seed), and each
            // later byte adds the next entry of encodedBytes, read from index 4 - start * 2. Every
            // call here passes count 0, so the loop stores one byte and returns before reading
            // encodedBytes.
            var index = 4 - (start * 2)
            val bytes = encodedBytes
            var length = 99 - seed
            val last = count * 2
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                length = index + length
                index++
            }
            while (true) {
                out[position] = length.toByte()
                if (position == last) {
                    // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                length += bytes[index]
                index++
            }
        }
    }
}

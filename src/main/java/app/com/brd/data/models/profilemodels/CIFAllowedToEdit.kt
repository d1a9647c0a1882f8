/*
 * Holds three strings that Gson maps from the JSON keys Response, strReturnMessage and
 * isAllowedEdit, and exposes them through getters, destructuring, copy, equals, hashCode and
 * toString. Almost every member also rewrites the companion's shared counters stateA and stateB
 * modulo 128, so calls on any instance change state that all instances see. toString builds its
 * labels at runtime through decryptString, which reads the table and key set by initTables and
 * finds helper methods by reflection through MethodLookup, caching them by id. The companion init
 * must run initTables before the first decryptString call, because both table and key come from
 * it.
 */
package app.com.brd.data.models.profilemodels

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Gson fills these private fields by their SerializedName keys; the public properties and
 * componentN functions below are the only readers outside toString, equals, hashCode and copy.
 */
class CIFAllowedToEdit(@SerializedName("Response") private val responseValue: String,
    @SerializedName("strReturnMessage") private val messageValue: String, @SerializedName("isAllowedEdit")
    private val isAllowedEditValue: String) {
    /**
     * Returns responseValue while stepping both counters: from stateA = 0, step is 25, stateB
     * becomes 25, next becomes 34 and stateA ends at 34.
     */
    val response: String
        get() { val ignored = 2 % 2
            val step = stateA + 25
            var next = step % 128
            stateB = next
            if (step % 2 == 0) throw NullPointerException()
            val result = responseValue
            next += 9
            stateA = next % 128
            return result }
    /**
     * Only stateB changes here, to (stateA + 53) % 128; stateA keeps its value.
     */
    val message: String
        get() { val ignored = 2 % 2
            val step = stateA + 53
            stateB = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return messageValue }
    /**
     * Both branches return isAllowedEditValue. stateA is written twice, and the second write,
     * (stateB + 19) % 128, is the one that remains.
     */
    val isAllowedEdit: String
        get() { val ignored = 2 % 2
            var current = stateB
            val step = current + 9
            stateA = step % 128
            val result: String
            if (step % 2 != 0) { result = isAllowedEditValue
                val crash = 9 / 0
            } else result = isAllowedEditValue
            current += 19
            stateA = current % 128
            return result }

    /**
     * The result joins the decoded prefix, response, a decoded label, message, another decoded
     * label, isAllowedEdit and a decoded suffix, in that order. Each label is interned after
     * decoding.
     */
    override fun toString(): String { val ignored = 2 % 2
        val response = responseValue
        val message = messageValue
        val isAllowedEdit = isAllowedEditValue
        val prefixChars = charArrayOf()
        // A shift right by 16 turns any timeout below 65536 into 0, so a normal tap timeout gives
        // a length of 26. normalizeMetaState(0) returns 0, so the shift byte is 11.
        val prefixLength = 26 - (ViewConfiguration.getTapTimeout() shr 16)
        val prefixShift = (11 - KeyEvent.normalizeMetaState(0)).toByte()
        val prefixResult = arrayOfNulls<Any>(1)
        decryptString(prefixChars, prefixLength, prefixShift, prefixResult)
        val text = StringBuilder(((prefixResult[0] as String).intern())).append(response).append(run {
                val messageChars = charArrayOf()
                // lastIndexOf on an empty string finds nothing and returns -1, which makes the
                // length 10.
                val messageLength = 9 - TextUtils.lastIndexOf("", '0', 0)
                val messageShift = (TextUtils.indexOf("", "", 0) + 17).toByte()
                val messageResult = arrayOfNulls<Any>(1)
                decryptString(messageChars, messageLength, messageShift, messageResult)
                return@run (messageResult[0] as String).intern()
            }).append(message).append(run {
                val allowedChars = charArrayOf()
                // Converting 0 quarter-seconds gives 0.0, so the sign term is 0 and the length is
                // 16.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val allowedLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16
                // Thread priority lies in -20..19, so after adding 20 and shifting right by 6 the
                // term is 0, which gives a shift of 79.
                val allowedShift = (((Process.getThreadPriority(0) + 20) shr 6) + 79).toByte()
                val allowedResult = arrayOfNulls<Any>(1)
                decryptString(allowedChars, allowedLength, allowedShift, allowedResult)
                return@run (allowedResult[0] as String).intern()
            }).append(isAllowedEdit).append(run { val suffixChars = charArrayOf('\u35bb')
                    // A fling velocity below 65536 shifts to 0, so the suffix has one char. A
                    // positive zoom timeout gives sign 1 and a shift of 8.
                    val suffixLength = 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val suffixShift = (9 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toByte()
                    val suffixResult = arrayOfNulls<Any>(1)
                    decryptString(suffixChars, suffixLength, suffixShift, suffixResult)
                    return@run (suffixResult[0] as String).intern() }).toString()
        // The counter update comes after the text is built, so it still happens if every decode
        // succeeds.
        val step = stateA + 111
        stateB = step % 128
        return text }

    /**
     * The formula depends on the parity of stateA + 3. In the odd case the result is (h(response)
     * * 31 + h(message)) * 31 + h(isAllowedEdit). After that, stateA is set to (stateB + 25) %
     * 128.
     */
    override fun hashCode(): Int { val ignored = 2 % 2
        val step = stateA + 3
        stateB = step % 128
        val result = if (step % 2 == 0) responseValue.hashCode() * 25 * messageValue.hashCode() % 114 - isAllowedEditValue.hashCode()
            else (responseValue.hashCode() * 31 + messageValue.hashCode()) * 31 + isAllowedEditValue.hashCode()
        val next = stateB + 25
        stateA = next % 128
        return result }

    /**
     * The checks run in this order: identity, then type, then the fields response, message and
     * isAllowedEdit. The first field that differs returns false, and each early exit steps one
     * counter.
     */
    override fun equals(any: Any?): Boolean { val ignored = 2 % 2
        if (this === any) { val step = stateB + 33
            stateA = step % 128
            if (step % 2 != 0) { val crash = 11 / 0 }
            return true }
        if (any !is CIFAllowedToEdit) { val step = stateB + 3
            stateA = step % 128
            return false }
        // A response mismatch falls straight through to the final false without touching either
        // counter.
        if (responseValue == any.responseValue) {
            if (messageValue != any.messageValue) { val step = stateA + 117
                stateB = step % 128
                return false }
            if (isAllowedEditValue != any.isAllowedEditValue) { val step = stateB + 11
                stateA = step % 128
                return false }
            return true }
        return false }

    /**
     * Every parameter defaults to the current value, so copy(message = "x") keeps the response and
     * the flag and replaces only the message.
     */
    fun copy(response: String = responseValue, message: String = messageValue,
        isAllowedEdit: String = isAllowedEditValue): CIFAllowedToEdit { val ignored = 2 % 2
        val edit = CIFAllowedToEdit(response, message, isAllowedEdit)
        val step = stateA + 67
        stateB = step % 128
        if (step % 2 == 0) throw NullPointerException()
        return edit }

    /**
     * Destructuring with val (r, m, a) = obj calls component1, then component2, then component3,
     * and each call moves the shared counters.
     */
    operator fun component3(): String { val ignored = 2 % 2
        val step = stateA + 1
        stateB = step % 128
        val parity = step % 2
        val result = isAllowedEditValue
        if (parity == 0) { val crash = 4 / 0 }
        return result }

    /**
     * stateB becomes (stateA + 27) % 128, and stateA then becomes that value plus 1, mod 128. From
     * stateA = 0 this gives stateB 27 and stateA 28.
     */
    operator fun component2(): String { val ignored = 2 % 2
        val step = stateA + 27
        val next = step % 128
        stateB = next
        val result = messageValue
        val following = next + 1
        stateA = following % 128
        if (following % 2 != 0) throw NullPointerException()
        return result }

    /**
     * This reads stateB rather than stateA. stateA becomes (stateB + 27) % 128, and stateB then
     * becomes (stateA + 83) % 128.
     */
    operator fun component1(): String { val ignored = 2 % 2
        val step = stateB + 27
        var next = step % 128
        stateA = next
        if (step % 2 != 0) throw NullPointerException()
        val result = responseValue
        next += 83
        stateB = next % 128
        return result }

    /**
     * All fields here are static to the class, so every instance shares one set of counters and
     * one decode table.
     */
    companion object {
        private const val tableSize = 128
        /**
         * buildStringFromTable reads this array as cumulative byte offsets, starting one past its
         * initial position.
         */
        private val offsetTable = byteArrayOf()
        /**
         * initTables sets this before any decode. decryptString treats null as "use the table as
         * is".
         */
        private var table: CharArray? = null
        private var key = '\u0000'
        // Opaque counters driving the obfuscation's control-flow checks.
        private var cursorA = 0
        private var cursorB = 1
        private var stateA = 0
        private var stateB = 1
        private var counter = 0
        private var stateC = 1

        /**
         * The counters are reset before initTables, so table and key are ready when the first
         * instance calls toString.
         */
        init {
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            counter = 0
            stateC = 1
            initTables()
            val step = counter + 105
            stateC = step % 128
            if (step % 2 == 0) { val crash = 7 / 0 }
        }

        // Decodes an encoded string literal of the given length into result[0].
        private fun decryptString(
            input: CharArray,
            length: Int,
            shift: Byte,
            result: Array<Any?>,
        ) {
            // The state object carries the pair index, the two current chars, and their rows and
            // columns. The reflective helpers read and write it.
            val state = ParsedFields()
            var alphabet = table
            // Each alphabet char is mapped through a static helper that takes an int and returns a
            // Char, and the mapped copy then replaces alphabet for this call only. The field table
            // itself is never changed.
            if (alphabet != null) {
                val size = alphabet.size
                val decoded = CharArray(size)
                for (position in 0 until size) {
                    val step = cursorB + 117
                    cursorA = step % 128
                    val symbol = alphabet[position]
                    val converted = try {
                        val args = arrayOf<Any?>(symbol.code)
                        // findMethod is called only when the cache has no entry for this id. Later
                        // calls reuse the cached Method.
                        var method: Any? = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            val lookupOffset = TextUtils.lastIndexOf("", '0', 0) + 321
                            val lookupLength = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val lookupKey = (3214 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar()
                            val one = 1.toByte()
                            val zero = (one - 1).toByte()
                            method = MethodLookup.findMethod(lookupOffset, lookupLength, lookupKey, -283978279, false,
                                buildStringFromTable(one.toShort(), zero, zero.toShort()), arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[position] = converted
                }
                alphabet = decoded
            }
            // The key goes through the same helper. Its resulting code is used as the row width of
            // the alphabet square, so index = row * width + column.
            val keyChar = key
            val keyValue = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method: Any? = MethodLookup.cachedMethod(1367257159)
                if (method == null) {
                    val lookupOffset = 320 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val lookupLength = 6 - Gravity.getAbsoluteGravity(0, 0)
                    val lookupKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 3213).toChar()
                    val one = 1.toByte()
                    val zero = (one - 1).toByte()
                    method = MethodLookup.findMethod(lookupOffset, lookupLength, lookupKey, -283978279, false,
                        buildStringFromTable(one.toShort(), zero, zero.toShort()), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // With an odd length, the last char has no partner and is only shifted back. For
            // length 5, pairEnd is 4, output[4] = input[4] - shift, and the pairs are (0,1) and
            // (2,3).
            val output = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // The pair loop runs only when there are at least two chars. state.index advances by
            // two after each pair.
            if (pairEnd > 1) {
                val start = cursorB + 61
                cursorA = start % 128
                state.index = if (start % 2 != 0) 1 else 0
                while (state.index < pairEnd) {
                    val step = cursorA + 13
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        state.first = input[state.index]
                        state.other = input[state.index]
                    } else {
                        state.first = input[state.index]
                        state.other = input[state.index + 1]
                    }
                    // A pair of identical chars needs no alphabet lookup, so each char is only
                    // shifted back.
                    if (state.first == state.other) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.other.code - shift).toChar()
                    } else {
                        // The helper fills the rows and columns of both chars from the key square.
                        // It returns a column, which is compared with secondColumn to find pairs
                        // that share a column.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, keyValue.code, state, state, keyValue.code,
                                state, state, keyValue.code, state, state, keyValue.code, state)
                            var method: Any? = MethodLookup.cachedMethod(-171403031)
                            if (method == null) {
                                val lookupOffset = View.resolveSize(0, 0) + 112
                                val complex = TypedValue.complexToFloat(0)
                                val lookupLength = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6
                                val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val three = 3.toByte()
                                val zero = (three - 3).toByte()
                                method = MethodLookup.findMethod(lookupOffset, lookupLength, lookupKey, 1269103991, false,
                                    buildStringFromTable(three.toShort(), zero, zero.toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java,
                                        Integer.TYPE,
                                        Any::class.java,
                                        Any::class.java,
                                        Integer.TYPE,
                                        Any::class.java,
                                        Any::class.java,
                                        Integer.TYPE,
                                        Any::class.java,
                                        Any::class.java,
                                        Integer.TYPE,
                                        Any::class.java
                                    ))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // For a shared column, a second helper gives the first index. The second
                        // index is computed directly as secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(state, state, keyValue.code, keyValue.code, state, state,
                                    keyValue.code, keyValue.code, state, keyValue.code, state)
                                var method: Any? = MethodLookup.cachedMethod(-269196218)
                                if (method == null) {
                                    val lookupOffset = KeyEvent.keyCodeFromString("") + 302
                                    val lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                                    val uptime = SystemClock.uptimeMillis()
                                    val lookupKey = (17107 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                                    val zero = 0.toByte()
                                    method = MethodLookup.findMethod(lookupOffset, lookupLength, lookupKey, 1368916440, false,
                                        buildStringFromTable(zero.toShort(), zero, zero.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java,
                                            Integer.TYPE,
                                            Integer.TYPE,
                                            Any::class.java,
                                            Any::class.java,
                                            Integer.TYPE,
                                            Integer.TYPE,
                                            Any::class.java,
                                            Integer.TYPE,
                                            Any::class.java
                                        ))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                            val after = cursorB + 5
                            cursorA = after % 128
                            if (after % 2 != 0) { val filler = 2 / 5 }
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + keyValue.code - 1) % keyValue.code
                            state.secondColumn = (state.secondColumn + keyValue.code - 1) % keyValue.code
                            val firstIndex = state.firstRow * keyValue.code + state.firstColumn
                            val secondIndex = state.secondRow * keyValue.code + state.secondColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * keyValue.code + state.secondColumn
                            val secondIndex = state.secondRow * keyValue.code + state.firstColumn
                            output[state.index] = alphabet!![firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every output char, including an unpaired last one, is XORed with 0x359a before the
            // String is stored in result[0].
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        /**
         * The table becomes an empty array rather than null, so the alphabet mapping loop in
         * decryptString runs zero times.
         */
        private fun initTables() {
            table = charArrayOf()
            key = '\u0cf3'
        }

        /**
         * Builds a string with 1 - count * 3 chars. The first byte is 120 - seed, and each later
         * byte adds the next offsetTable entry to the running value.
         */
        private fun buildStringFromTable(
            seed: Short,
            offset: Byte,
            count: Short,
        ): String {
            var position = 3 - offset * 4
            val length = 1 - count * 3
            val source = offsetTable
            var value = 120 - seed
            val bytes = ByteArray(length)
            var index = 0
            if (source == null) {
                value += position
            }
            // With count 0 the length is 1, so the loop writes one byte and returns before it ever
            // reads offsetTable.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The position was already incremented, so the first offset read is at the start
                // position plus 1.
                value += source[position]
                index = next
            }
        }
    }
}

/*
 * Holds one day entry for a date picker: a day label, a day number, a mutable selected flag and an
 * id that defaults to a random UUID string. Reads go through getters, componentN operators, copy,
 * equals, hashCode and toString. Nearly all of these also rewrite the companion's primaryCounter
 * and secondaryCounter, which every instance shares, so the parity a member sees depends on the
 * order of calls across all instances. toString builds its text from labels made by decodeString,
 * which mixes char pairs through methods that MethodLookup returns and gets some loader arguments
 * from getBytes. The companion init sets the four key chars before any decoding can run.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.UUID

/**
 * Constructor values are stored in private backing fields, and only selected can change later,
 * through the isSelected setter, so equals and hashCode of one instance can change when selection
 * changes. Each construction that omits id calls defaultId, so two entries with the same name and
 * number differ unless an id is passed.
 */
class DayName(
    dayName: String,
    dayNumber: String,
    isSelected: Boolean = false,
    id: String = defaultId()
) {
    private val dayNameValue: String = dayName
    private val dayNumberValue: String = dayNumber
    /**
     * The only mutable field; isSelected, component3, equals, hashCode, toString and the copy
     * default all read it.
     */
    private var selected: Boolean = isSelected
    private val idValue: String = id

    /**
     * Returns the stored label unchanged; the two writes only steer later branches. Example:
     * secondaryCounter 1 sets primaryCounter to 4, then to 50.
     */
    val dayName: String
        get() {
            val frame = secondaryCounter
            val i1 = frame + 3
            primaryCounter = i1 % 128
            val value = dayNameValue
            val i3 = frame + 49
            primaryCounter = i3 % 128
            return value
        }

    /**
     * Both writes derive from the secondaryCounter read on entry, so the second replaces the
     * first. With secondaryCounter 1, i1 is 48, which is even, and primaryCounter ends at 64.
     */
    val dayNumber: String
        get() {
            var frame = secondaryCounter
            val i1 = frame + 47
            primaryCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            val value = dayNumberValue
            frame += 63
            primaryCounter = frame % 128
            return value
        }

    /**
     * Getter and setter both set secondaryCounter from primaryCounter plus a constant, taken mod
     * 128.
     */
    var isSelected: Boolean
        get() {
            val i1 = primaryCounter + 27
            secondaryCounter = i1 % 128
            val i2 = i1 % 2
            val value = selected
            if (i2 == 0) {
                val i3 = 30 / 0
            }
            return value
        }
        set(value) {
            var counter = primaryCounter
            val i1 = counter + 55
            secondaryCounter = i1 % 128
            val i2 = i1 % 2
            // The new value is stored before the parity test, so the field is already updated
            // whichever branch follows.
            selected = value
            if (i2 == 0) {
                throw NullPointerException()
            }
            counter += 75
            secondaryCounter = counter % 128
            if (counter % 2 == 0) {
                val i3 = 60 / 0
            }
        }

    /**
     * Example: primaryCounter 0 gives 51, which is odd, so secondaryCounter becomes 51 and idValue
     * is returned.
     */
    val id: String
        get() {
            val i1 = primaryCounter + 51
            secondaryCounter = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return idValue
        }

    /**
     * Appends a decoded label before each of dayName, dayNumber, selected and id and a closing
     * label after them. decodeString writes each label into a one-slot array, and the result is
     * interned.
     */
    override fun toString(): String {
        val dayName = dayNameValue
        val dayNumber = dayNumberValue
        val isSelected = selected
        val id = idValue
        // Each length argument adds a constant to a platform value shifted right by 16, so for any
        // value below 65536 the shift adds nothing and the length is the constant.
        val i1 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16
        val cs = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeString(i1, cs, os)
        val s = (os[0] as String).intern()
        val builder = StringBuilder(s).append(dayName)
        val i2 = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val cs1 = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i2, cs1, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(dayNumber)
        val i3 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 13
        val cs2 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(i3, cs2, os2)
        val builder2 = builder1.append((os2[0] as String).intern()).append(isSelected)
        val i4 = 4 - KeyEvent.getModifierMetaStateMask().toByte()
        val cs3 = charArrayOf()
        val os3 = arrayOfNulls<Any>(1)
        decodeString(i4, cs3, os3)
        val builder3 = builder2.append((os3[0] as String).intern()).append(id)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Maps the thread time to -1, 0 or 1; for any non-negative time this is 1, so decodeString
        // keeps one char of the decoded pair.
        val i5 = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
        val cs4 = charArrayOf('\u109a', '\u0a37')
        val os4 = arrayOfNulls<Any>(1)
        decodeString(i5, cs4, os4)
        val s1 = builder3.append((os4[0] as String).intern()).toString()
        val i6 = secondaryCounter + 15
        primaryCounter = i6 % 128
        return s1
    }

    /**
     * Which formula runs depends on the parity of secondaryCounter as well as on the fields.
     * Example: secondaryCounter 1 gives i1 106, which is even, so the 31-multiplier combination of
     * the four fields runs.
     */
    override fun hashCode(): Int {
        val i1 = secondaryCounter + 105
        primaryCounter = i1 % 128
        val result = if (i1 % 2 != 0) {
            (((dayNameValue.hashCode() % 96 + dayNumberValue.hashCode() + 80) * selected.hashCode()) ushr 13) * idValue.hashCode()
        } else {
            ((dayNameValue.hashCode() * 31 + dayNumberValue.hashCode()) * 31 + selected.hashCode()) * 31 + idValue.hashCode()
        }
        val i3 = secondaryCounter + 109
        primaryCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Checks identity, then type, then the four backing fields in declaration order, and returns
     * at the first difference; the identity and type exits also advance the counters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i1 = secondaryCounter + 75
            primaryCounter = i1 % 128
            return true
        }
        if (other !is DayName) {
            val i1 = primaryCounter + 31
            secondaryCounter = i1 % 128
            return false
        }
        if (dayNameValue != other.dayNameValue) {
            return false
        }
        if (dayNumberValue != other.dayNumberValue) {
            val i1 = secondaryCounter + 21
            primaryCounter = i1 % 128
            return i1 % 2 != 0
        }
        if (selected != other.selected) {
            return false
        }
        if (idValue != other.idValue) {
            return false
        }
        return true
    }

    /**
     * Defaults are the current backing values, so copy() with no arguments keeps this id and draws
     * no new UUID.
     */
    fun copy(
        dayName: String = dayNameValue,
        dayNumber: String = dayNumberValue,
        isSelected: Boolean = selected,
        id: String = idValue
    ): DayName {
        val name = DayName(dayName, dayNumber, isSelected, id)
        val i1 = primaryCounter + 93
        secondaryCounter = i1 % 128
        return name
    }

    /**
     * Together with component1 to component3 this lets an instance be destructured as (dayName,
     * dayNumber, selected, id).
     */
    operator fun component4(): String {
        val i1 = secondaryCounter + 25
        primaryCounter = i1 % 128
        val i2 = primaryCounter
        val value = idValue
        val i4 = i2 + 69
        secondaryCounter = i4 % 128
        return value
    }

    operator fun component3(): Boolean {
        val i1 = primaryCounter + 35
        secondaryCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return selected
    }

    /**
     * Both writes derive from the primaryCounter read on entry; primaryCounter 0 leaves
     * secondaryCounter at 49.
     */
    operator fun component2(): String {
        val counter = primaryCounter
        val i1 = counter + 77
        secondaryCounter = i1 % 128
        val value = dayNumberValue
        val i3 = counter + 49
        secondaryCounter = i3 % 128
        return value
    }

    operator fun component1(): String {
        val i1 = secondaryCounter + 33
        primaryCounter = i1 % 128
        val i2 = i1 % 2
        val value = dayNameValue
        if (i2 != 0) {
            val i3 = 70 / 0
        }
        return value
    }

    /**
     * Everything here is shared by all DayName instances, and the counters are read and written
     * with no synchronization, so calls from several threads interleave their updates.
     */
    companion object {
        /**
         * The four key chars start as NUL and get their values only from initKeys; decodeString
         * reads stackFrameKey, creationKey, accessKey and boundaryKey in its mixing rounds.
         */
        private var stackFrameKey: Char = '\u0000'
        private var accessKey: Char = '\u0000'
        private var boundaryKey: Char = '\u0000'
        private var creationKey: Char = '\u0000'

        /**
         * getBytes reads this table only when lengthSeed is above zero.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 108

        // Mod-128 counters advanced by most members; their parity selects branches
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1
        private var initCounter: Int = 0
        private var initSeed: Int = 1

        /**
         * Runs once when the companion class is loaded, so the keys are set before toString can
         * reach decodeString.
         */
        init {
            initKeys()
            val i = initSeed + 67
            initCounter = i % 128
        }

        /**
         * Used as the constructor default for id, so each construction without an id draws a fresh
         * random UUID string.
         */
        private fun defaultId(): String {
            val i1 = primaryCounter + 29
            secondaryCounter = i1 % 128
            if (i1 % 2 == 0) {
                UUID.randomUUID().toString()
                throw NullPointerException()
            }
            val id = UUID.randomUUID().toString()
            val i2 = primaryCounter + 71
            secondaryCounter = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 5 / 4
            } else {
                val i3 = 2 % 2
            }
            return id
        }

        /**
         * Reassigns the same constants on each call, so calling it again leaves the keys
         * unchanged.
         */
        internal fun initKeys() {
            creationKey = '\u1e90'
            accessKey = '\u5d42'
            stackFrameKey = '\ueb36'
            boundaryKey = '\u3731'
        }

        /**
         * Decodes [encoded] char pairs through 16 rounds of a reflectively loaded mixing
         * function and stores the first [length] chars as a String in output[0].
         */
        private fun decodeString(length: Int, encoded: CharArray, output: Array<Any?>) {
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.position = 0
            val pair = CharArray(2)
            // encoded is read two chars at a time, so its length must be even; an odd length makes
            // the second read index past the end.
            while (counter.position < encoded.size) {
                val i2 = decodeSeed + 7
                decodeCounter = i2 % 128
                pair[0] = encoded[counter.position]
                pair[1] = encoded[counter.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // -589824, which stays well inside Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Only the low 16 bits of the key expression survive the conversion to Char,
                    // and that is the value added to the shifted left half.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (stackFrameKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val boundary = boundaryKey
                    // The right half is replaced with the loaded method's result on (right, mixed,
                    // shifted, boundaryKey); the left half is then updated from that new right
                    // half with creationKey and accessKey.
                    val first = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = boundary.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The cache is tried first with a fixed key; the platform-derived loader
                        // arguments are computed only when cachedMethod returns null.
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val i8 = 392 - Drawable.resolveOpacity(0, 0)
                            val i9 = 9 - ImageFormat.getBitsPerPixel(0)
                            val length1 = PointF.length(0.0f, 0.0f)
                            val c2 = (52783 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.loadMethod(
                                i8, i9, c2, 742145991, false,
                                getBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the callee throws in
                        // InvocationTargetException; rethrowing the cause hands the caller the
                        // callee's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = first
                    val left2 = pair[0]
                    val mixed2 = (first.code + sum) xor
                            ((first.code shl 4) + (creationKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val access = accessKey
                    val second = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = access.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left2.code
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            val i10 = TextUtils.indexOf("", '0', 0, 0) + 393
                            val i11 = 10 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val c3 = ((android.os.Process.myTid() shr 22) + 52783).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.loadMethod(
                                i10, i11, c3, 742145991, false,
                                getBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                    round++
                    val i10 = decodeSeed + 89
                    decodeCounter = i10 % 128
                }
                // After the 16 rounds the mixed pair is written back at the same position it was
                // read from.
                decoded[counter.position] = pair[0]
                decoded[counter.position + 1] = pair[1]
                // In the shown code, counter.position is only ever set to 0. This second loaded
                // method receives the holder twice and is the only step that can move position
                // forward, which the outer loop needs in order to end.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        val i6 = TextUtils.lastIndexOf("", '0', 0) + 409
                        val i7 = KeyEvent.normalizeMetaState(0) + 6
                        val c = (android.os.Process.myTid() shr 22).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.loadMethod(
                            i6, i7, c, -1971867332, false,
                            getBytes(b.toShort(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept; the String constructor throws unless length
            // lies between 0 and the decoded size.
            output[0] = String(decoded, 0, length)
        }

        /**
         * Builds count plus one bytes, where count is twice lengthSeed. The first byte is 121
         * minus three times valueSeed, and each later byte adds the encodedBytes entry at an
         * offset that starts at 4 minus three times offsetSeed. Callers pass lengthSeed 0, so the
         * loop returns on its first pass with one byte and never reads the table; with valueSeed 1
         * that byte is 118.
         */
        private fun getBytes(lengthSeed: Short, valueSeed: Short, offsetSeed: Short): String {
            val count = lengthSeed * 2
            val bytes = encodedBytes
            var value = 121 - valueSeed * 3
            var offset = 3 - offsetSeed * 3
            val result = ByteArray(count + 1)
            var index = 0
            while (true) {
                offset++
                result[index] = value.toByte()
                if (index == count) {
                    // High byte 0: every byte maps to the char with the same low 8 bits
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[offset]
            }
        }
    }
}

/*
 * Defines the step ids for the OTP screen as a sealed hierarchy whose objects build their toString
 * text at run time instead of holding it as a literal. Each object's decode copies a key and a
 * table, seeds them, then walks the data one char at a time with a CharCursor. Four methods,
 * looked up by numeric id through MethodLookup, pick indices and refill table entries, and each
 * data char is xored with the changing key and three fields that initKeys sets. The init block
 * calls initKeys before any other member can run. Counters kept modulo 128 are rewritten by
 * toString, hashCode and equals.
 */
package app.com.brd.ui.smartaccount.accountinfo.otp

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.CharCursor
import reflect.MethodLookup

class SAOtpViewModel : BaseViewModel() {

    /**
     * Each subtype carries a fixed integer id: GuideLine uses -1 and Step1 uses 1.
     */
    sealed class StepTypeId(val id: Int) {

        /**
         * A singleton, so equals and hashCode only ever compare against this one instance.
         */
        object GuideLine : StepTypeId(-1) {
            /**
             * keyOffset, keyMask and keyChar stay at their defaults until initKeys runs from init;
             * decode reads all three as constant terms in every output char.
             */
            private var keyOffset = 0
            private var keyMask: Long = 0
            private var keyChar = '\u0000'
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 21
            /**
             * loopCounter and loopState are rewritten inside decode's loop, and nothing in the
             * decoded output reads them.
             */
            private var loopCounter = 0
            private var loopState = 1
            /**
             * counter and state are shared by toString, hashCode and equals, and each of those
             * calls rewrites at least one of them modulo 128.
             */
            private var counter = 0
            private var state = 1
            private var initCounter = 0
            private var initState = 1

            /**
             * initKeys must run first so decode sees the real key fields. With initCounter at 0,
             * next is 31, which is odd, so the throw branch is not taken.
             */
            init {
                initKeys()
                val next = initCounter + 31
                initState = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }

            // Decodes [data] with a key stream produced by reflectively resolved methods
            // and stores the resulting string in result[0].
            private fun decode(
                key: CharArray,
                data: CharArray,
                seedChar: Char,
                seedShift: Int,
                table: CharArray,
                result: Array<Any?>
            ) {
                // The cursor carries the current position through the loop and is the argument
                // passed to three of the four reflected methods.
                val cursor = CharCursor()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                // decode works on copies, so the caller's key and table arrays are not changed by
                // the updates made in the loop.
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                // Seeding happens once before the loop: the first key char is xored with seedChar
                // and the third table char is shifted by seedShift, so different seeds give
                // different output from the same data.
                keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
                tableCopy[2] = (tableCopy[2].code + seedShift).toChar()
                val dataLength = data.size
                val decoded = CharArray(dataLength)
                cursor.position = 0
                loopCounter = (loopState + 87) % 128
                // There is one pass per data char, so the output has exactly data.size chars, and
                // empty data gives an empty string.
                while (cursor.position < dataLength) {
                    loopCounter = (loopState + 35) % 128
                    val tableIndex = try {
                        // This call yields the table index for the current position. The lookup id
                        // is tried first, and MethodLookup.load is used only when find returns
                        // null.
                        var method = MethodLookup.find(-616750766)
                        if (method == null) {
                            // Every argument here is an arithmetic expression over platform calls.
                            // For example, getThreadPriority returns a value in -20..19, so adding
                            // 20 and shifting right by 6 gives 0, and the first argument is 362.
                            method = MethodLookup.load(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 362,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                (TextUtils.indexOf("", "") + 48927).toChar(),
                                1699824844,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception to the caller, and any error with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    // This second reflected call returns the key index. It picks which key and
                    // table slots are rewritten at the end of this iteration.
                    val keyIndex = try {
                        var method = MethodLookup.find(-2127209001)
                        if (method == null) {
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 60,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (ExpandableListView.getPackedPositionGroup(0L) + 43249).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at position mod 4, multiplied by 32718, is passed together with
                    // the selected table char to the third method.
                    val mixed = keyCopy[cursor.position % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    // This call's return value is discarded. Only its effect on the values it
                    // receives matters to the rest of the loop.
                    try {
                        var method = MethodLookup.find(1900689338)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MethodLookup.load(
                                MotionEvent.axisFromString("") + 375,
                                7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (ExpandableListView.getPackedPositionChild(0L) + 58977).toChar(),
                                -819572188,
                                false,
                                methodName(0, 14, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The fourth method combines the scaled key char at keyIndex with the table
                    // char at tableIndex and returns the replacement char for the table.
                    val keyValue = keyCopy[keyIndex].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    val nextChar = try {
                        var method = MethodLookup.find(622277679)
                        if (method == null) {
                            method = MethodLookup.load(
                                448 - TextUtils.indexOf("", ""),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (((Process.getThreadPriority(0) + 20) shr 6) + 59491).toChar(),
                                -1686416975,
                                false,
                                methodName(0, 13, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keyValue, tableValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table and key are updated before the output char is computed, so the key
                    // char xored into this position is cursor.current rather than the old key
                    // value.
                    tableCopy[keyIndex] = nextChar
                    keyCopy[keyIndex] = cursor.current
                    // The output char is the data char xored with the fresh key char and with
                    // three constant terms. keyMask, keyOffset and keyChar are each xored with the
                    // same 64-bit constant, and the result is truncated to 16 bits by
                    // toInt().toChar().
                    decoded[cursor.position] = ((data[cursor.position].code xor keyCopy[keyIndex].code).toLong() xor
                            (keyMask xor 0x44faa26c9055767dL) xor
                            (keyOffset.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    cursor.position++
                }
                // The result goes through the one-element array because decode returns nothing.
                result[0] = String(decoded)
            }

            /**
             * These assignments are the only writes to the three key fields, so decode's constant
             * terms are fixed once init has run.
             */
            internal fun initKeys() {
                keyMask = 4970463725918451325L
                keyOffset = -1873447299
                keyChar = '\uc6f1'
            }

            /**
             * The branch depends on the parity of counter + 59. With counter at its initial 0 the
             * sum is 59, which is odd, so the second call runs. Both branches pass -32119104 as
             * the shift, because Color.alpha(1) is 0 and Color.alpha(0) is 0.
             */
            override fun toString(): String {
                val next = counter + 59
                state = next % 128
                val key = charArrayOf()
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                if (next % 2 == 0) {
                    decode(
                        key,
                        data,
                        TextUtils.getCapsMode("", 0, 1).toChar(),
                        -32119104 shr Color.alpha(1),
                        charArrayOf(),
                        result
                    )
                } else {
                    decode(
                        key,
                        data,
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        Color.alpha(0) - 32119104,
                        charArrayOf(),
                        result
                    )
                }
                // intern means repeated calls return one shared String instance for equal text.
                val text = (result[0] as String).intern()
                state = (counter + 41) % 128
                return text
            }

            /**
             * The return is a fixed constant. The counter writes do not affect the value.
             */
            override fun hashCode(): Int {
                val next = counter + 49
                state = next % 128
                counter = (state + 55) % 128
                return -1499381296
            }

            /**
             * Returns true for the same reference and for any GuideLine. Because the object is a
             * singleton, both cases are the same instance, and only non-GuideLine values give
             * false, null included.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    state = (counter + 69) % 128
                    return true
                }
                if (other !is GuideLine) {
                    state = (counter + 101) % 128
                    return false
                }
                counter = (state + 67) % 128
                return true
            }

            // Builds a reflective method name from [nameBytes].
            private fun methodName(count: Int, base: Short, offset: Int): String {
                // Worked example: with count 0, size is 0, the buffer holds one byte and last is
                // 0. The loop therefore returns on its first pass, giving a single char whose code
                // is 122 - base * 4. methodName(0, 14, 0) yields code 66.
                var index = 3 - offset * 2
                var value = 122 - base * 4
                val size = count * 4
                val bytes: ByteArray? = nameBytes
                val buffer = ByteArray(1 - size)
                val last = 0 - size
                var position: Int
                if (bytes == null) {
                    value += -index
                    position = 0
                } else {
                    position = 0
                }
                // Each pass writes one byte and stops when position reaches last. Only positive
                // sizes would reach the nameBytes read below.
                while (true) {
                    index++
                    buffer[position] = value.toByte()
                    if (position == last) {
                        return String(buffer, Charsets.ISO_8859_1)
                    }
                    // nameBytes is read only after the first byte is written, so the single-char
                    // calls in this object never index it.
                    val step = bytes!![index]
                    position++
                    value += -step
                }
            }
        }

        /**
         * Step1 has the same structure as GuideLine but different key fields, seeds and lookup
         * arguments. The lookup ids and load ids are the same four.
         */
        object Step1 : StepTypeId(1) {
            private var keyMask: Long = 0
            private var keyChar = '\u0000'
            private var keyOffset = 0
            private val nameBytes = byteArrayOf()
            private const val NAME_SEED = 143
            private var loopCounter = 0
            private var loopState = 1
            private var counter = 0
            private var state = 1
            private var initCounter = 0
            private var initState = 1

            /**
             * With initCounter at 0, next is 119, which is odd, so init only sets the keys and
             * returns.
             */
            init {
                initKeys()
                val next = initCounter + 119
                initState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            // Decodes [data] with a key stream produced by reflectively resolved methods
            // and stores the resulting string in result[0].
            private fun decode(
                key: CharArray,
                data: CharArray,
                seedChar: Char,
                seedShift: Int,
                table: CharArray,
                result: Array<Any?>
            ) {
                val cursor = CharCursor()
                val keyLength = key.size
                val keyCopy = CharArray(keyLength)
                val tableLength = table.size
                val tableCopy = CharArray(tableLength)
                System.arraycopy(key, 0, keyCopy, 0, keyLength)
                System.arraycopy(table, 0, tableCopy, 0, tableLength)
                keyCopy[0] = (keyCopy[0].code xor seedChar.code).toChar()
                tableCopy[2] = (tableCopy[2].code + seedShift).toChar()
                val dataLength = data.size
                val decoded = CharArray(dataLength)
                cursor.position = 0
                // This loop differs from GuideLine's only in the platform expressions used to
                // build the load arguments and in the counter updates around each pass.
                while (cursor.position < dataLength) {
                    loopState = (loopCounter + 89) % 128
                    val tableIndex = try {
                        var method = MethodLookup.find(-616750766)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            // NAME_SEED and 0x3e is 143 and 62, which equals 14. The name is
                            // therefore built from start 14, and the trace in methodName below
                            // applies.
                            method = MethodLookup.load(
                                362 - TextUtils.getOffsetAfter("", 0),
                                View.combineMeasuredStates(0, 0) + 6,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                        + 48926).toChar(),
                                1699824844,
                                false,
                                methodName(NAME_SEED and 0x3e, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyIndex = try {
                        var method = MethodLookup.find(-2127209001)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodLookup.load(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 60,
                                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 43249).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = keyCopy[cursor.position % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    try {
                        var method = MethodLookup.find(1900689338)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.load(
                                374 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                -16777210 - Color.rgb(0, 0, 0),
                                (58976 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -819572188,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, cursor, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyValue = keyCopy[keyIndex].code * 32718
                    val tableValue = tableCopy[tableIndex]
                    val nextChar = try {
                        var method = MethodLookup.find(622277679)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val minVolume = AudioTrack.getMinVolume()
                            // NAME_SEED and 1 is 1 and nameOffset is 0, so the name comes from
                            // methodName(1, 0, 0), a single char with code 1 * 4 + 66 = 70.
                            val nameStart = (NAME_SEED and 1).toByte()
                            val nameOffset = (nameStart - 1).toByte()
                            method = MethodLookup.load(
                                448 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                View.combineMeasuredStates(0, 0) + 6,
                                (59491 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                -1686416975,
                                false,
                                methodName(nameStart.toInt(), nameOffset, nameOffset.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, keyValue, tableValue.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    tableCopy[keyIndex] = nextChar
                    keyCopy[keyIndex] = cursor.current
                    decoded[cursor.position] = ((data[cursor.position].code xor keyCopy[keyIndex].code).toLong() xor
                            (keyMask xor 0x44faa26c9055767dL) xor
                            (keyOffset.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    cursor.position++
                    loopState = (loopCounter + 97) % 128
                }
                result[0] = String(decoded)
            }

            internal fun initKeys() {
                keyMask = 4970463725918451325L
                keyOffset = -1092100804
                keyChar = '\u767d'
            }

            /**
             * Unlike GuideLine, there is one decode call with no parity branch. The seed char and
             * shift are constants offset by platform calls on empty or zero input.
             */
            override fun toString(): String {
                counter = (state + 53) % 128
                val key = charArrayOf()
                val data = charArrayOf()
                val result = arrayOfNulls<Any>(1)
                decode(
                    key,
                    data,
                    (Gravity.getAbsoluteGravity(0, 0) + 32336).toChar(),
                    -2041770021 - TextUtils.indexOf("", '0', 0, 0),
                    charArrayOf(),
                    result
                )
                // Interning here likewise shares one instance across calls.
                val text = (result[0] as String).intern()
                state = (counter + 79) % 128
                return text
            }

            /**
             * The second write to state replaces the first. The returned hash is a constant.
             */
            override fun hashCode(): Int {
                val start = counter
                state = (start + 121) % 128
                state = (start + 29) % 128
                return -420351067
            }

            /**
             * Returns true for the same reference and for any Step1, which is the one singleton
             * instance. It returns false otherwise, null included.
             */
            override fun equals(other: Any?): Boolean {
                val start = counter
                var next = (start + 79) % 128
                state = next
                if (this === other) {
                    next += 51
                    counter = next % 128
                    return true
                }
                if (other !is Step1) {
                    state = (start + 9) % 128
                    return false
                }
                return true
            }

            // Builds a reflective method name from [nameBytes].
            private fun methodName(start: Int, offset: Byte, length: Short): String {
                // value starts at start * 4 + 66, and last is length * 2. Worked example: with
                // start 14 and length 0, the buffer holds one byte, value 122, and the loop
                // returns before touching nameBytes.
                var value = start * 4 + 66
                var index = offset * 2 + 4
                val bytes: ByteArray? = nameBytes
                val last = length * 2
                val buffer = ByteArray(last + 1)
                var position: Int
                if (bytes == null) {
                    position = 0
                    value = last + value
                    index++
                } else {
                    position = 0
                }
                while (true) {
                    buffer[position] = value.toByte()
                    if (position == last) {
                        return String(buffer, Charsets.ISO_8859_1)
                    }
                    // Later bytes add successive nameBytes entries starting at offset * 2 + 4.
                    // Non-zero lengths therefore need that many entries after the start.
                    val step = bytes!![index]
                    position++
                    value += step
                    index++
                }
            }
        }
    }

    /**
     * These companion fields are declared on SAOtpViewModel itself, separate from the same-named
     * fields inside each step object.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var counter = 0
        private var state = 0
    }
}

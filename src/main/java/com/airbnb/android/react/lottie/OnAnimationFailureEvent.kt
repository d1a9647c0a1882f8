/*
 * Reports a failed animation to React Native as an event named topAnimationFailure, whose data map
 * holds the error's message under a key built at run time. getEventData builds that key through
 * decryptToString, which walks a data array one char at a time. It calls reflectively resolved
 * helpers that share a CharIntHolder, then writes the finished String into a one-slot array. Each
 * overridden method also advances the companion counters frameIndex and frameToggle, which stay
 * within 0 to 127 by taking each sum modulo 128. The companion init block runs initKeys first,
 * because every decoded char mixes in frameSeed, creationSeed and stackChar.
 */
package com.airbnb.android.react.lottie

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import java.lang.reflect.Method

/**
 * viewTag and eventId pass straight to the base Event, and error is read only by getEventData for
 * its message.
 */
public class OnAnimationFailureEvent(
    viewTag: Int,
    eventId: Int,
    private val error: Throwable
) : Event<OnAnimationFailureEvent>(viewTag, eventId) {
    /**
     * Returns the same literal as EVENT_NAME after moving the counters: with frameToggle at 1,
     * next is 46, which is even, and frameIndex ends at 97 % 128 = 97 after adding 51.
     */
    public override fun getEventName(): String {
        var current = frameToggle
        val next = current + 45
        frameIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        current += 51
        frameIndex = current % 128
        return "topAnimationFailure"
    }

    /**
     * Each call builds a new map with one entry, the decoded key mapped to error.message, which
     * may be null.
     */
    public override fun getEventData(): WritableMap {
        val next = frameToggle + 45
        frameIndex = next % 128
        val map: WritableMap
        val key: Any?
        if (next % 2 != 0) {
            map = Arguments.createMap()
            val keyChars = charArrayOf()
            val dataChars = charArrayOf()
            // Color.argb(0, 0, 0, 1) is 1, so seed has code 42693, the same value the other branch
            // gets by subtracting argb of all zeros.
            val seed = (Color.argb(0, 0, 0, 1) * 42693).toChar()
            val nanos = SystemClock.elapsedRealtimeNanos()
            // The sign of the elapsed time picks the divisor, so a positive reading gives
            // -2040832174 % 1 = 0.
            val shift = -2040832174 % (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
            val tableChars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptToString(keyChars, dataChars, seed, shift, tableChars, result)
            key = result[0]
        } else {
            map = Arguments.createMap()
            val keyChars = charArrayOf()
            val dataChars = charArrayOf()
            val seed = (42693 - Color.argb(0, 0, 0, 0)).toChar()
            val nanos = SystemClock.elapsedRealtimeNanos()
            // Here the sign is subtracted instead, so a positive reading gives -2040832175.
            val shift = -2040832174 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
            val tableChars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decryptToString(keyChars, dataChars, seed, shift, tableChars, result)
            key = result[0]
        }
        // The cast relies on decryptToString having stored a String in result[0], which it does
        // whenever it returns normally; intern hands back the canonical instance of that key.
        map.putString((key as String).intern(), error.message)
        // Updates frameToggle from frameIndex only after the map is filled, e.g. a frameIndex of
        // 52 gives 101.
        val after = frameIndex + 49
        frameToggle = after % 128
        if (after % 2 == 0) {
            val zero = 60 / 0
        }
        return map
    }

    /**
     * Always returns 0, but first moves both counters, e.g. a frameIndex of 52 sets frameToggle to
     * 119 and then frameIndex to 138 % 128 = 10.
     */
    public override fun getCoalescingKey(): Short {
        val next = frameIndex + 67
        frameToggle = next % 128
        val current = frameToggle
        val after = current + 19
        frameIndex = after % 128
        return 0
    }

    companion object {
        const val EVENT_NAME = "topAnimationFailure"

        /**
         * These three start at zero and get their values only from initKeys, and decryptToString
         * XORs all three into every output char.
         */
        private var stackChar = '\u0000'
        private var frameSeed = 0L
        private var creationSeed = 0
        /**
         * Supplies the bytes that decryptString subtracts and the base byte that decryptToString
         * reads before resolving a helper.
         */
        private val keyBytes = byteArrayOf()
        private val keyOffset = 43
        /**
         * Each pass of the decoding loop rewrites both cursors, keeping them within 0 to 127.
         */
        private var cursorA = 0
        private var cursorB = 1
        private var frameIndex = 0
        private var frameToggle = 1
        private var boundary = 0
        private var debugSeed = 1

        /**
         * Runs once when the companion is first used, so the seeds are set before any event
         * decodes its key.
         */
        init {
            initKeys()
            val next = debugSeed + 103
            boundary = next % 128
        }

        /**
         * Writes fixed values, so calling it again restores the same seeds.
         */
        internal fun initKeys() {
            frameSeed = 7478573340894747408L
            creationSeed = -1873447299
            stackChar = '\u767d'
        }

        // Decodes an obfuscated string with helpers looked up by reflection and stores it in out[0].
        private fun decryptToString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // Holds the loop position in index and a char in current; the helpers take this holder
            // and move the loop forward through it.
            val state = CharIntHolder()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working on copies leaves the caller's arrays untouched, so every call starts from
            // the same key and table.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            // shift.toChar() keeps only the low 16 bits of shift before the add.
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val output = CharArray(dataLength)
            state.index = 0
            // One output char is produced for each data char, so empty data yields an empty
            // string.
            while (state.index < dataLength) {
                val step = cursorB + 53
                cursorA = step % 128
                val firstIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    // A cached Method is used when one exists; only on a miss is
                    // MethodLookup.resolve called with arguments built from ViewConfiguration
                    // values shifted right by 16.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val offset = 362 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                        val mask = (48927 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val nameByte = (keyBytes[1] + 1).toByte()
                        val nameStart = nameByte
                        method = MethodLookup.resolve(
                            offset, length, mask, 1699824844, false,
                            decryptString(nameByte.toInt(), nameStart.toInt(), (nameStart.toInt() or 0xe).toByte().toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing its cause surfaces the helper's own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - TextUtils.indexOf("", "", 0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            (TextUtils.getCapsMode("", 0, 0) + 43249).toChar(),
                            1062811721, false, "", arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // state.index % 4 cycles through the first four key chars, e.g. index 5 reads
                // keyCopy[1].
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyProduct
                    args[0] = state
                    var method = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val offset = (ViewConfiguration.getTapTimeout() shr 16) + 374
                        val length = 6 - View.MeasureSpec.getMode(0)
                        val mask = (KeyEvent.getModifierMetaStateMask().toByte() + 58977).toChar()
                        val nameByte = (keyBytes[1] + 1).toByte()
                        val nameStart = nameByte
                        method = MethodLookup.resolve(
                            offset, length, mask, -819572188, false,
                            decryptString(nameByte.toInt(), nameStart.toInt(), nameStart.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondProduct = keyCopy[secondIndex].code * 32718
                // This reads tableCopy at firstIndex again, not at secondIndex.
                val secondTableChar = tableCopy[firstIndex]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondTableChar.code
                    args[0] = secondProduct
                    var method = MethodLookup.cached(622277679)
                    if (method == null) {
                        val offset = AndroidCharacter.getMirror('0').code + 400
                        val length = 5 - TextUtils.indexOf("", '0', 0)
                        val mask = (59491 - KeyEvent.normalizeMetaState(0)).toChar()
                        val baseByte = keyBytes[1]
                        val nameByte = (baseByte + 1).toByte()
                        method = MethodLookup.resolve(
                            offset, length, mask, -1686416975, false,
                            decryptString(nameByte.toInt(), nameByte.toInt(), (-baseByte).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing back lets later passes see the updated table and key chars.
                tableCopy[secondIndex] = charValue
                keyCopy[secondIndex] = state.current
                // The output char XORs the data char, the updated key char and the three seeds,
                // each seed masked by the same constant. The toInt and toChar steps then keep only
                // the low bits.
                output[state.index] = (data[state.index].code.toLong() xor
                        keyCopy[secondIndex].code.toLong() xor
                        (frameSeed xor 0x44faa26c9055767dL) xor
                        (creationSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (stackChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                val after = cursorA + 87
                cursorB = after % 128
            }
            // The result goes out through the array rather than as a return value, and only after
            // every char has been filled.
            out[0] = String(output)
        }

        // Builds a method name from the byte table.
        private fun decryptString(start: Int, position: Int, seed: Short): String {
            // Produces a string of 1 - 3 * start bytes. The first byte is seed * 4 + 66, and each
            // later byte subtracts the next keyBytes entry, read from 3 - 4 * position onward.
            val bytes = keyBytes
            var value = seed * 4 + 66
            var cursor = 3 - position * 4
            val span = start * 3
            // The length is last + 1, so the loop stops exactly when index reaches the final slot.
            // With start 0, one byte is written and the method returns on the first pass.
            val result = ByteArray(1 - span)
            val last = 0 - span
            var index: Int
            if (bytes == null) {
                index = 0
                value = cursor + -last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                cursor++
                if (index == last) {
                    // This String constructor uses 0 as the high byte of every char, so each
                    // char's code is one byte's unsigned value.
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += -bytes[cursor]
            }
        }
    }
}

/*
 * Passes the start-date view model's picker events to an EventCollector bound to the fragment. Its
 * companion also holds two private text decoders that share mutable state. decodeText builds a
 * byte string as a running sum over a byte table. decodeString turns a char array back into text
 * two chars at a time, sixteen rounds per pair, through helpers that MethodLookup resolves once
 * and then serves from its cache. The companion keys and scratch indexes are shared by every call.
 */
package com.veldarex.shared.components.datepicker

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

class DatePickerObserverStartStep(private val fragment: DatePickerFragment) {

    /**
     * Suspends for as long as the event flow keeps emitting, and each call creates a fresh
     * EventCollector.
     */
    suspend fun observe() {
        val datePickerEvents = fragment.startDateViewModel.datePickerEvents

        datePickerEvents.collect(EventCollector(fragment))
    }

    companion object {
        private var creationCount: Int = 0
        /**
         * The four key chars drive decodeString: C and D go into the step that rewrites the second
         * char of a pair, and A and B into the step that rewrites the first.
         */
        private var charKeyA: Char = '\ud1d4'
        private var charKeyB: Char = '\u7983'
        private var charKeyC: Char = '\uc82d'
        private var charKeyD: Char = '\u8f81'
        private var stepState: Int = 1
        private var keySeed: Int = 119
        private var scratchIndexA: Int = 0
        private var scratchIndexB: Int = 1
        private val encodedBytes: ByteArray = ByteArray(0)

        // Builds the lookup key for the reflective helpers from the byte table.
        private fun decodeText(offset: Int, keyBase: Short, seed: Byte): String {
            val startIdx = offset
            val baseDelta = keyBase * 3 + 4
            // The output holds offset*3+1 bytes, so offset 0 gives a single byte.
            val length = startIdx * 3
            val buffer: ByteArray? = encodedBytes
            // The first byte is 121 minus three times seed, and each later byte is the previous
            // byte plus the next table byte.
            val initial = 121 - seed * 3

            val output = ByteArray(length + 1)
            var writePos = 0
            var secDelta = initial
            var readPos = baseDelta
            if (buffer == null) {
                secDelta = length + readPos
                readPos++
            }

            while (true) {
                output[writePos] = secDelta.toByte()
                val newPos = writePos + 1
                // The check comes after the write and before the table read, so length+1 bytes are
                // written and length table bytes are read; with length 0 the table is never
                // touched.
                if (writePos == length) break
                val delta = buffer!![readPos].toInt()
                readPos++
                secDelta += delta
                writePos = newPos
            }

            val result = String(bytes = output, charset = Charsets.ISO_8859_1)
            return result
        }

        // Deciphers pairs of chars in 16 rounds through reflectively resolved helpers.
        private fun decodeString(totalLength: Int, encodedChars: CharArray, outputArray: Array<Any?>) {
            // The pair position lives in a holder object because the reflective helper that moves
            // it on receives the holder itself.
            val counter = CounterHolder()
            val target = CharArray(encodedChars.size)
            counter.index = 0
            val buf = CharArray(2)

            // Each pass reads index and index+1, so encodedChars needs an even length; an odd
            // length throws on the last char.
            while (counter.index < encodedChars.size) {
                buf[0] = encodedChars[counter.index]
                buf[1] = encodedChars[counter.index + 1]

                // sum starts at 58224 and drops by 40503 each round, so it reaches -589824 after
                // 16 rounds, which is still within Int range.
                var sum = 58224
                var count = 0
                while (count < 16) {
                    scratchIndexA = (scratchIndexB + 57) % 128
                    val high = buf[1]
                    val low = buf[0]
                    // step1 mixes the first char with the round sum and with itself shifted left
                    // four, and step2 is the first char shifted right five; both go to the helper
                    // along with the second char and key D.
                    val step1 = (low.code + sum) xor
                        ((low.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val step2 = low.code ushr 5
                    val keyD = charKeyD
                    // resolve runs only on a cache miss, and the second half-round below uses the
                    // same cache key.
                    var onechar = MethodLookup.getCached(-1840227751)
                    if (onechar == null) {
                        onechar = MethodLookup.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 392,
                            11 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52784).toChar(),
                            742145991,
                            false,
                            decodeText(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    val onechar2 = try {
                        (onechar as Method).invoke(null, high.code, step1, step2, keyD.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the helper throws, so the cause is rethrown; a
                        // throwable with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    buf[1] = onechar2
                    val secondChar = buf[0]
                    // The new second char is mixed the same way with keys A and B to replace the
                    // first char, so each half-round depends on the one before it.
                    val step6 = (onechar2.code + sum) xor
                        ((onechar2.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val step9 = onechar2.code ushr 5
                    val keyB = charKeyB
                    var step10 = MethodLookup.getCached(-1840227751)
                    if (step10 == null) {
                        step10 = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 393,
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 11,
                            (52783 - View.MeasureSpec.getMode(0)).toChar(),
                            742145991,
                            false,
                            decodeText(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    val char3 = try {
                        (step10 as Method).invoke(null, secondChar.code, step6, step9, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buf[0] = char3
                    sum -= 40503
                    count++
                    scratchIndexB = (scratchIndexA + 93) % 128
                }

                target[counter.index] = buf[0]
                target[counter.index + 1] = buf[1]
                var onechar3 = MethodLookup.getCached(874239138)
                if (onechar3 == null) {
                    val from = 408 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val to = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6
                    val data = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    onechar3 = MethodLookup.resolve(
                        from,
                        to,
                        data,
                        -1971867332,
                        false,
                        decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Advances the counter to the next pair.
                try {
                    (onechar3 as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first totalLength chars are kept, and the string goes into slot 0 of the
            // caller's array.
            outputArray[0] = String(target, 0, totalLength)
        }
    }
}
